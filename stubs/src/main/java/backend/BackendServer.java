// Stand-in for the app's back-end server, which is not part of this source. A small HTTP server on
// 127.0.0.1 that answers the endpoints the app calls, at the same paths, with the JSON the app's
// beans read. It checks each request's signature (Auth) and, for the app service, the session, and
// computes every answer from its State. Tests and the start command run it; the app is pointed at
// url() through ApiConfig's server settings.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BackendServer {

    /** Prefix of the login service (LoginService). */
    public static final String LOGIN = "CommunityServerV3/AccountManage/";
    /** Prefix of the app service (AppService). */
    public static final String APP = "SecOLServerV3/AppManage/";
    /** The app name every request signs. */
    public static final String APP_NAME = "SecurityOnline";

    /** A handler computes the JSON answer of one endpoint. */
    public interface Handler {
        Map<String, Object> handle(Request r);
    }

    private static class Route {
        final Handler handler;
        final boolean session;

        Route(Handler handler, boolean session) {
            this.handler = handler;
            this.session = session;
        }
    }

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private volatile State state;
    private final HttpServer server;
    private final ExecutorService executor;
    private final Map<String, Route> routes = new HashMap<>();
    private final String url;

    private BackendServer(int port, State state) throws IOException {
        this.state = state;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        executor = Executors.newCachedThreadPool(runnable -> {
            Thread t = new Thread(runnable, "backend-server");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::serve);
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        AccountApi.register(this);
        DutyApi.register(this);
        WorkApi.register(this);
    }

    /** Starts the server with the seed state on 127.0.0.1 (port 0: any free port). */
    public static BackendServer start(int port) {
        return start(port, State.fromSeed());
    }

    /** Starts the server on 127.0.0.1 with the given state. */
    public static BackendServer start(int port, State state) {
        try {
            BackendServer s = new BackendServer(port, state);
            s.server.start();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("cannot start the back-end server on port " + port, e);
        }
    }

    /** "http://127.0.0.1:port/", the address the app uses for the login, app and upload services. */
    public String url() {
        return url;
    }

    public State state() {
        return state;
    }

    /** Replaces the state, e.g. with a fresh seed for the next test. */
    public void setState(State state) {
        this.state = state;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** For the start command: starts the server (port from args[0], else any) and prints its URL. */
    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        BackendServer s = start(port);
        System.out.println(s.url());
        System.out.flush();
    }

    // ------------------------------------------------------------------------------------------
    // Routes.

    /** A login-service endpoint: signed, no session. */
    void login(String name, Handler handler) {
        routes.put(key(LOGIN + name), new Route(handler, false));
    }

    /** An app-service endpoint: signed, and the session must be the account's current one. */
    void app(String name, Handler handler) {
        routes.put(key(APP + name), new Route(handler, true));
    }

    /** An endpoint at the root of the server (the upload service). */
    void root(String name, Handler handler) {
        routes.put(key(name), new Route(handler, true));
    }

    /** Paths are matched without case and with repeated slashes folded ("AppManage//Duty"). */
    private static String key(String path) {
        String p = path.replaceAll("/+", "/");
        if (p.startsWith("/")) p = p.substring(1);
        return p.toLowerCase();
    }

    // ------------------------------------------------------------------------------------------
    // Serving.

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath();
            String k = key(path);
            if (k.startsWith("files/")) {
                serveFile(ex, k.substring("files/".length()));
                return;
            }
            Route route = routes.get(k);
            if (route == null) {
                write(ex, 404, Reply.fail("接口不存在: " + path));
                return;
            }
            Request r = new Request(ex.getRequestMethod(), path, ex.getRequestURI().getRawQuery(), url, state);
            byte[] body = Request.readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.toLowerCase().startsWith("multipart/")) {
                int b = type.indexOf("boundary=");
                if (b >= 0) r.readMultipart(body, type.substring(b + "boundary=".length()).replace("\"", "").trim());
            } else if (body.length > 0) {
                r.readForm(new String(body, StandardCharsets.UTF_8));
            }
            Map<String, Object> answer;
            synchronized (state) {
                answer = answer(route, r);
                log(r, answer);
            }
            write(ex, 200, answer);
        } catch (RuntimeException e) {
            e.printStackTrace();
            write(ex, 500, Reply.fail("服务器内部错误: " + e));
        } finally {
            ex.close();
        }
    }

    private Map<String, Object> answer(Route route, Request r) {
        try {
            String signError = checkSignature(r);
            if (signError != null) return Reply.fail(signError);
            if (route.session) {
                Map<String, Object> sessionError = checkSession(r);
                if (sessionError != null) return sessionError;
            }
            return route.handler.handle(r);
        } catch (Request.Failure f) {
            return Reply.code(f.code, f.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            return Reply.fail("服务器内部错误: " + e.getMessage());
        }
    }

    /**
     * The app signs every request: Auth is the lower-case hex MD5 of "name=value" of every query
     * parameter but Auth (the first value of a repeated name), sorted by name and joined with '&'.
     */
    private String checkSignature(Request r) {
        String auth = r.q("Auth");
        if (auth == null || r.q("T") == null || r.q("AppName") == null || r.q("PlatformID") == null) {
            return "请求缺少签名参数";
        }
        if (!APP_NAME.equals(r.q("AppName"))) return "应用名称不正确";
        if (!auth.equalsIgnoreCase(State.md5(signedString(r)))) return "签名验证失败";
        return null;
    }

    /** The string the app signs, made from the request's query. */
    public static String signedString(Request r) {
        Map<String, String> first = new LinkedHashMap<>();
        for (String[] p : r.query) {
            if (!p[0].equals("Auth")) first.putIfAbsent(p[0], p[1]);
        }
        List<String> names = new ArrayList<>(first.keySet());
        names.sort(null);
        StringBuilder sb = new StringBuilder();
        for (String name : names) {
            if (sb.length() > 0) sb.append('&');
            sb.append(name).append('=').append(first.get(name));
        }
        return sb.toString();
    }

    /** The session must be the account's newest; then the caller's company, group and role are set. */
    private Map<String, Object> checkSession(Request r) {
        State.Account a = state.account(r.q("UIdentifyID"));
        String session = r.q("SessionID");
        if (a == null || a.sessionID == null || !a.sessionID.equals(session)) {
            return Reply.code(Reply.MULTI_LOGIN, "您的账号已在其他设备登录，请重新登录");
        }
        r.account = a;
        r.membership = state.membership(a, Reply.nz(r.q("OIdentifyID")));
        if (r.membership == null && !a.memberships.isEmpty()) r.membership = a.memberships.get(0);
        if (r.membership != null) {
            r.role = Reply.nz(r.membership.roleSpecKey);
            State.GroupRole chosen = null;
            for (State.GroupRole gr : r.membership.groups) {
                if (String.valueOf(gr.departmentGroupID).equals(r.q("DepartmentGroupID"))) chosen = gr;
            }
            if (chosen == null && !r.membership.groups.isEmpty()) chosen = r.membership.groups.get(0);
            if (chosen != null) {
                r.group = state.group(chosen.departmentGroupID);
                r.role = Reply.nz(chosen.roleSpecKey);
            }
        }
        return null;
    }

    private void serveFile(HttpExchange ex, String rest) throws IOException {
        String fileNo = rest.split("/")[0];
        State.StoredFile f;
        synchronized (state) {
            f = null;
            for (State.StoredFile candidate : state.files()) {
                if (candidate.fileNo.equalsIgnoreCase(fileNo)) f = candidate;
            }
        }
        if (f == null) {
            write(ex, 404, Reply.fail("文件不存在"));
            return;
        }
        ex.getResponseHeaders().set("Content-Type", f.contentType == null ? "application/octet-stream" : f.contentType);
        ex.sendResponseHeaders(200, f.bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(f.bytes);
        }
    }

    private void log(Request r, Map<String, Object> answer) {
        State.RequestRecord rec = new State.RequestRecord();
        rec.method = r.method;
        rec.path = r.path;
        rec.query = new LinkedHashMap<>();
        for (String[] p : r.query) rec.query.putIfAbsent(p[0], p[1]);
        rec.form = new LinkedHashMap<>(r.form);
        Object code = answer.get("Code");
        rec.code = code instanceof Integer ? (Integer) code : 0;
        rec.time = state.now();
        state.logRequest(rec);
    }

    private static void write(HttpExchange ex, int status, Object json) throws IOException {
        byte[] bytes = GSON.toJson(json).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
