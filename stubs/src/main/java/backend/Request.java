// Stand-in for the app's back-end server, which is not part of this source: one request as the
// handlers see it — the query (which the app signs), the form fields or multipart parts (which it
// does not sign), and, for the app service, the caller's account, company and group.
package backend;

import java.io.ByteArrayOutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Request {

    /** One part of a multipart body. */
    public static class Part {
        public String name;
        public String fileName;
        public String contentType;
        public byte[] bytes;
    }

    /** A failing answer a handler gives by throwing; the server writes it as the response. */
    public static class Failure extends RuntimeException {
        private static final long serialVersionUID = 1L;
        public final int code;

        public Failure(int code, String message) {
            super(message);
            this.code = code;
        }

        public Failure(String message) {
            this(Reply.FAIL, message);
        }
    }

    public final String method;
    public final String path;
    /** Query names and values in order, decoded the way OkHttp's HttpUrl.queryParameter gives them. */
    public final List<String[]> query = new ArrayList<>();
    public final Map<String, String> form = new LinkedHashMap<>();
    public final List<Part> parts = new ArrayList<>();
    /** The server's own address, "http://127.0.0.1:port/". */
    public final String baseUrl;
    public final State state;

    // Set by the server for app-service requests once the session is checked.
    public State.Account account;
    public State.Membership membership;
    public State.Group group;
    public String role = "";

    Request(String method, String path, String rawQuery, String baseUrl, State state) {
        this.method = method;
        this.path = path;
        this.baseUrl = baseUrl;
        this.state = state;
        if (rawQuery != null && !rawQuery.isEmpty()) {
            for (String pair : rawQuery.split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                String name = decode(eq < 0 ? pair : pair.substring(0, eq));
                String value = eq < 0 ? null : decode(pair.substring(eq + 1));
                query.add(new String[]{name, value});
            }
        }
    }

    static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    void readForm(String body) {
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String name = decode(eq < 0 ? pair : pair.substring(0, eq));
            String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
            form.putIfAbsent(name, value);
        }
    }

    /** Splits a multipart/form-data body at its boundary into parts. */
    void readMultipart(byte[] body, String boundary) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF after the boundary
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd < 0) break;
            int next = indexOf(body, delimiter, headerEnd + 4);
            if (next < 0) break;
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            int dataEnd = next - 2; // CRLF before the next boundary
            Part part = new Part();
            part.bytes = new byte[Math.max(0, dataEnd - (headerEnd + 4))];
            System.arraycopy(body, headerEnd + 4, part.bytes, 0, part.bytes.length);
            for (String line : headers.split("\r\n")) {
                String lower = line.toLowerCase();
                if (lower.startsWith("content-disposition:")) {
                    part.name = attribute(line, "name");
                    part.fileName = attribute(line, "filename");
                } else if (lower.startsWith("content-type:")) {
                    part.contentType = line.substring(line.indexOf(':') + 1).trim();
                }
            }
            if (part.fileName == null && part.name != null) {
                form.putIfAbsent(part.name, new String(part.bytes, StandardCharsets.UTF_8));
            } else {
                parts.add(part);
            }
            pos = next;
        }
    }

    /** The value of name="..." in a Content-Disposition line (name and filename kept apart). */
    private static String attribute(String header, String name) {
        for (String key : new String[]{"; " + name + "=\"", ";" + name + "=\""}) {
            int i = header.indexOf(key);
            if (i >= 0) {
                int from = i + key.length();
                int to = header.indexOf('"', from);
                return to < 0 ? null : header.substring(from, to);
            }
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    static byte[] readAll(java.io.InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }

    // ------------------------------------------------------------------------------------------
    // Reading parameters.

    /** The first query value of a name, or null. */
    public String q(String name) {
        for (String[] p : query) {
            if (p[0].equals(name)) return p[1];
        }
        return null;
    }

    /** A form field, or null. */
    public String f(String name) {
        return form.get(name);
    }

    /** A query value or form field, or null. */
    public String param(String name) {
        String v = q(name);
        return v != null ? v : f(name);
    }

    /** A parameter that must be there and not blank; else the request fails with a message. */
    public String need(String name) {
        String v = param(name);
        if (v == null || v.trim().isEmpty() || "null".equals(v)) throw new Failure("缺少参数" + name);
        return v.trim();
    }

    /** A parameter that must be a whole number. */
    public int needInt(String name) {
        String v = need(name);
        try {
            return Integer.parseInt(v);
        } catch (NumberFormatException e) {
            throw new Failure("参数" + name + "不是有效的数字");
        }
    }

    public double needDouble(String name) {
        String v = need(name);
        try {
            return Double.parseDouble(v);
        } catch (NumberFormatException e) {
            throw new Failure("参数" + name + "不是有效的坐标");
        }
    }

    public int intParam(String name, int def) {
        String v = param(name);
        if (v == null || v.trim().isEmpty()) return def;
        try {
            return Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public String str(String name) {
        String v = param(name);
        return v == null || "null".equals(v) ? "" : v;
    }

    /** True for the "T" of the Obtain* flags; a missing flag counts as given. */
    public boolean flag(String name) {
        String v = param(name);
        return v == null || "T".equalsIgnoreCase(v);
    }

    // ------------------------------------------------------------------------------------------
    // The caller (app service only).

    public String uid() {
        return account.uIdentifyID;
    }

    /** The caller's company; fails with code 4 when the caller is in none. */
    public State.Membership needCompany() {
        if (membership == null) throw new Failure(Reply.NOT_JOINED, "您还未加入任何公司，请联系管理员");
        return membership;
    }

    /** The caller's department group; fails when the caller is in none. */
    public State.Group needGroup() {
        needCompany();
        if (group == null) throw new Failure("您还未加入任何部门组，请联系管理员");
        return group;
    }

    /** The groups the caller sees: a manager the whole project, others their own group. */
    public List<State.Group> scopeGroups() {
        List<State.Group> list = new ArrayList<>();
        State.Group g = needGroup();
        if (Reply.isManagerRole(role)) {
            for (State.Group other : state.groups) {
                if (other.projectID == g.projectID) list.add(other);
            }
        } else {
            list.add(g);
        }
        return list;
    }

    public List<State.Sentry> scopeSentries() {
        List<State.Sentry> list = new ArrayList<>();
        for (State.Group g : scopeGroups()) list.addAll(state.sentriesOfGroup(g.departmentGroupID));
        return list;
    }

    public List<State.Account> scopeMembers() {
        List<State.Account> list = new ArrayList<>();
        for (State.Group g : scopeGroups()) {
            for (State.Account a : state.groupMembers(g.departmentGroupID)) {
                if (!list.contains(a)) list.add(a);
            }
        }
        return list;
    }

    /** A file URL served by this server. */
    public String fileUrl(String fileNo) {
        return baseUrl + "files/" + fileNo;
    }

    public String thumbUrl(String fileNo) {
        return baseUrl + "files/" + fileNo + "/thumb";
    }
}
