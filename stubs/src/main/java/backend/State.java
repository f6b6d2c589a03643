// Stand-in for the app's back-end server, which is not part of this source: the data it keeps in
// memory. It is loaded from seed.json beside it; what the app posts is added here, and every answer
// is computed from it. Tests read it through BackendServer.state().
package backend;

import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.Clock;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public class State {

    public static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    public static final DateTimeFormatter DATETIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    public static final DateTimeFormatter DATETIME_MS = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss.SSS");
    public static final DateTimeFormatter MINUTE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    public static final DateTimeFormatter HM = DateTimeFormatter.ofPattern("HH:mm");

    /** A verify code or dynamic password is good for this long. */
    public static final Duration CODE_LIFETIME = Duration.ofMinutes(5);
    /** After VerifyCode succeeds, Registration and ChangePasswordByPhone may follow within this time. */
    public static final Duration VERIFIED_LIFETIME = Duration.ofMinutes(10);

    // ------------------------------------------------------------------------------------------
    // The model. Field names are the keys of seed.json; transient fields are worked out at load.

    public static class AppVersion {
        public String latestVersion;
        public String minVersion;
        public int forceUpdateFlag;
        public String versionTip;
        public String linkAddr;
        public String jumpType;
    }

    public static class LocationConfig {
        public int intervals;
        public int effectiveDistance;
        public int uploadTrackIntervals;
        public int collectTrackIntervals;
        public int rangeEffectiveDistance;
        public int updateIntervals;
        public int locusIntervals;
        public int locusRemoveDistance;
        public int locusRemoveSeconds;
    }

    public static class Platform {
        public String platforms;
        public int close;
    }

    public static class Company {
        public String oIdentifyID;
        public String name;
        public String shortName;
        public String organizationCode;
        public String organizationType;
        public String enableTrackCorrection;
        public String isVip;
        public String vipDeadline;
        public String logo;
        public String address;
        public String contactNumber;
        public long trackServiceID;
    }

    public static class Department {
        public int departmentSpecID;
        public String oIdentifyID;
        public String name;
    }

    public static class Project {
        public int projectID;
        public String oIdentifyID;
        public String name;
        public String projectType;
    }

    public static class Group {
        public int departmentGroupID;
        public int projectID;
        public int upperDepartmentGroupID;
        public int level;
        public String name;
    }

    public static class GroupRole {
        public int departmentGroupID;
        public String roleSpecKey;
    }

    public static class Membership {
        public String oIdentifyID;
        public int departmentSpecID;
        public String roleSpecKey;
        public String memberNo;
        public List<GroupRole> groups = new ArrayList<>();
    }

    public static class Position {
        public double latitude;
        public double longitude;
        public float accuracy;
        public int minutesAgo;
        public transient LocalDateTime time;
    }

    public static class Account {
        public String uIdentifyID;
        public String phone;
        /** Plain password as the seed gives it; only its MD5 is kept for checks. */
        public String password;
        public String name;
        public String sex;
        public String identityNo;
        public String isFinish;
        /** False for a person a company added who has not joined the platform yet. */
        public boolean registered;
        /** True for a person who has left every company. */
        public boolean quit;
        public List<Membership> memberships = new ArrayList<>();
        public Position position;
        /** Seed track: points given as minutes ago, oldest first. */
        public List<Position> track = new ArrayList<>();
        public transient String passwordMd5;
        public transient String sessionID;
        public transient List<Annex> identityFiles = new ArrayList<>();
    }

    public static class Point {
        public String placeName;
        public String latitude;
        public String longitude;
    }

    public static class AttendancePoint {
        public String placeName;
        public String latitude;
        public String longitude;
        public String wifiName;
        public String wifiBSSID;
        public String qrCode;
        public String elevation;
        /** Minutes after the duty begins that a start sign is still on time. */
        public int effectiveBeginTime;
        /** Minutes before the duty ends that an off sign is no longer early. */
        public int effectiveEndTime;
        public int effectiveDistance;
    }

    public static class RouteLocation {
        public int routeLocationID;
        public int num;
        /** SIGN for a sign point; RANGE for a corner of an area, PATH for a point of a line. */
        public String locationType;
        public String locationName;
        public String address;
        public String latitude;
        public String longitude;
        public String placeType = "OUTDOOR";
        public int effectiveDistance;
        public String qrCode;
        public String wifiName;
        public String wifiBSSID;
        public String ibeaconName;
        public String ibeaconIdentity;
        public String elevation;
        /** The building (RouteScene) the point is in, 0 outdoors; then latitude/longitude are on its plan. */
        public int routeSceneID;

        public boolean isSign() {
            return "SIGN".equalsIgnoreCase(locationType);
        }
    }

    public static class Route {
        public int sentryRouteID;
        public String routeName;
        /** RANGE (an area), REGULAR (a line signed in order) or POINT (points signed in any order). */
        public String routeType;
        /** Minutes of one inspection round; 0 for one round per duty. */
        public int periodInspection;
        public int periodInterval;
        public List<RouteLocation> locations = new ArrayList<>();
        public List<RouteScene> scenes = new ArrayList<>();
    }

    /** A building on a route: a scene's floor plans at a place on the map. */
    public static class RouteScene {
        public int routeSceneID;
        public int sceneID;
        public String latitude;
        public String longitude;
    }

    public static class Duty {
        public int dutyID;
        public String dutyName;
        public String shiftType;
        /** HH:mm; an end not after the begin is on the next day. */
        public String beginTime;
        public String endTime;
        /** Minutes between on-duty reports. */
        public int reportInterval;
        public String alarmFlag;
        public int overtimeStartTime;
        public int overtimeEffectiveTime;
        public String overtimeStartFlag;
        public List<String> executors = new ArrayList<>();
    }

    public static class Sentry {
        public int sentryID;
        public int departmentGroupID;
        public String name;
        public String sentryType;
        public String sentryTypeName;
        public String placeName;
        public String address;
        public String latitude;
        public String longitude;
        /** Days from today (negative: past) since the post is in use. */
        public int enableFromDay;
        public Point shift;
        public AttendancePoint attendance;
        public List<String> shiftContents = new ArrayList<>();
        public List<Route> routes = new ArrayList<>();
        public List<Duty> duties = new ArrayList<>();
        public transient LocalDate enableFrom;
    }

    /** One file a record refers to; its URLs are made from the server address when shown. */
    public static class Annex {
        public int annexID;
        public String fileNo;
        public String fileType;
        /** Seed only: the colour of a placeholder picture made at load. */
        public String color;
        public transient String fileUrl;
        public transient String thumbUrl;
    }

    public static class StoredFile {
        public String fileNo;
        public String orgName;
        public String contentType;
        public String fileType;
        public String serverName;
        public String uploader;
        public byte[] bytes;
        public LocalDateTime time;
    }

    /** A patrol sign (kind SIGN, DutySignV2) or an on-duty report (kind REPORT, DutyLocationReportSign). */
    public static class DutySign {
        public int locationSignID;
        public String kind;
        public String uIdentifyID;
        public int sentryID;
        public int dutyID;
        public String dutyDate;
        public int sentryRouteID;
        public int routeLocationID;
        public String locationName;
        public String signMode;
        public String placeName;
        public String longitude;
        public String latitude;
        public int distance;
        public int effectiveDistance;
        public String distanceStatus;
        public String wifiName;
        public String wifiBSSID;
        public String ibeaconName;
        public String ibeaconIdentity;
        public String qrCode;
        public String elevation;
        public List<Annex> images = new ArrayList<>();
        public LocalDateTime time;
    }

    public static class AbnormalRecord {
        public int abnormalRecordID;
        public String uIdentifyID;
        public int sentryID;
        public int dutyID;
        public String dutyDate;
        public String content;
        public String placeName;
        public String longitude;
        public String latitude;
        public String recordStatus;
        public LocalDateTime time;
    }

    public static class AttendanceSign {
        public String signMode = "PHOTO";
        public String placeName;
        public String longitude;
        public String latitude;
        public String wifiName;
        public String wifiBSSID;
        public String qrCode;
        public String elevation;
        public String status;
        public String distanceStatus;
        public int distance;
        /** Seed only: HH:mm on the duty date (or the next day for a time before the duty begins). */
        public String at;
        public List<Annex> images = new ArrayList<>();
        public transient LocalDateTime time;
    }

    public static class AttendanceRecord {
        public int attendanceRecordID;
        public String uIdentifyID;
        public int sentryID;
        public int dutyID;
        public String dutyDate;
        /** Seed only: days from today of the duty date. */
        public int day;
        public AttendanceSign start;
        public AttendanceSign off;
    }

    public static class Alarm {
        public int alarmID;
        public String uIdentifyID;
        public int departmentGroupID;
        public String content;
        public String placeName;
        public String longitude;
        public String latitude;
        /** S0I not handled yet, S0A handled. */
        public String alarmStatus;
        public List<Annex> annexes = new ArrayList<>();
        public int day;
        public String at;
        public transient LocalDateTime time;
    }

    public static class WorkingReport {
        public int workingReportID;
        public String uIdentifyID;
        public int departmentGroupID;
        public String contentToday;
        public String contentTomorrow;
        public String placeName;
        public String longitude;
        public String latitude;
        public List<Annex> annexes = new ArrayList<>();
        public int day;
        public String at;
        public transient LocalDateTime time;
    }

    public static class TaskHandle {
        public String uIdentifyID;
        public int executorID;
        public String description;
        /** S0I waiting, S0A handled. */
        public String handleStatus = "S0I";
        public String placeName;
        public String longitude;
        public String latitude;
        public List<Annex> files = new ArrayList<>();
        public int day;
        public String at;
        public transient LocalDateTime time;
    }

    public static class Task {
        public int taskID;
        public int departmentGroupID;
        public String taskName;
        public String taskType;
        public String emergencyLevel;
        public String taskDescription;
        public String taskPlaceType;
        public String taskPlaceName;
        public String taskLongitude;
        public String taskLatitude;
        /** A0U waiting for executors, A0A assigned, S0I executed, S0A finished, S0D deleted. */
        public String taskStatus;
        public String publisher;
        public List<String> managers = new ArrayList<>();
        public List<TaskHandle> handles = new ArrayList<>();
        public List<Integer> sceneDataIDs = new ArrayList<>();
        public List<Annex> taskFiles = new ArrayList<>();
        public String annotationContent;
        /** S0I not annotated, S0A annotated. */
        public String annotationStatus = "S0I";
        public int publishDay;
        public String publishAt;
        public int finishDay;
        public String finishAt;
        public transient LocalDateTime publishTime;
        public transient LocalDateTime finishTime;
        public transient LocalDateTime annotationTime;

        public TaskHandle handleOf(String uid) {
            for (TaskHandle h : handles) {
                if (h.uIdentifyID.equals(uid)) return h;
            }
            return null;
        }
    }

    public static class Shift {
        public int shiftID;
        public int sentryID;
        public int fromDutyID;
        public String fromDate;
        public int toDutyID;
        public String toDate;
        public String fromUID;
        public String toUID;
        /** S0I handed over, S0A taken over, S0R put off. */
        public String handleStatus;
        public String fromRemark;
        public String toRemark;
        public String contentList;
        public String placeName;
        public String longitude;
        public String latitude;
        public LocalDateTime time;
    }

    public static class LocusPoint {
        public String uIdentifyID;
        public double latitude;
        public double longitude;
        public float speed;
        public float bearing;
        public float accuracy;
        public long timeMillis;
        public String wifiName;
        public String wifiBSSID;
        public String elevation;
        public String locationType;
        public LocalDateTime time;
    }

    public static class Track {
        public String uIdentifyID;
        public int sentryID;
        public int dutyID;
        public long trackServiceID;
        public long trackTerminalID;
        public long trackID;
        public String trackName;
        public String dutyBeginTime;
        public String dutyEndTime;
    }

    public static class SceneFile {
        public int sceneDataID;
        public String fileType = "IMG";
        public String color;
        public transient String fileNo;
    }

    public static class Scene {
        public int sceneID;
        public int departmentGroupID;
        public String sceneName;
        public List<SceneFile> files = new ArrayList<>();
    }

    public static class Leave {
        public int leaveID;
        public String uIdentifyID;
        public int departmentGroupID;
        public String reason;
        /** S0I waiting for approval. */
        public String status;
        public int day;
    }

    public static class VipPlan {
        public String vipInfoID;
        public String days;
        public String price;
    }

    public static class Banner {
        public String bannerID;
        public String intro;
        public String url;
        public String jumpType;
        public String color;
        public transient String fileNo;
    }

    /** A code sent by "SMS"; purpose CODE (GetVerifyCode) or PASSWORD (GetVerifyPassword). */
    public static class VerifyCode {
        public String phone;
        public String purpose;
        public String code;
        public LocalDateTime created;
        public boolean used;
    }

    /** One request the server answered, for tests. */
    public static class RequestRecord {
        public String method;
        public String path;
        public Map<String, String> query;
        public Map<String, String> form;
        public int code;
        public LocalDateTime time;
    }

    /** A duty on one date: its times worked out from the duty's HH:mm. */
    public static class DutyInstance {
        public final Sentry sentry;
        public final Duty duty;
        public final LocalDate date;
        public final LocalDateTime begin;
        public final LocalDateTime end;

        DutyInstance(Sentry sentry, Duty duty, LocalDate date) {
            this.sentry = sentry;
            this.duty = duty;
            this.date = date;
            LocalTime b = LocalTime.parse(duty.beginTime, HM);
            LocalTime e = LocalTime.parse(duty.endTime, HM);
            this.begin = date.atTime(b);
            this.end = e.isAfter(b) ? date.atTime(e) : date.plusDays(1).atTime(e);
        }

        public boolean crossesDay() {
            return !end.toLocalDate().equals(date);
        }

        public String dutyDate() {
            return date.format(DATE);
        }

        public boolean contains(LocalDateTime t) {
            return !t.isBefore(begin) && !t.isAfter(end);
        }

        public String timeInfo() {
            return duty.beginTime + "-" + (crossesDay() ? "次日" : "") + duty.endTime;
        }
    }

    // ------------------------------------------------------------------------------------------
    // Seed content and what is added at run time.

    public AppVersion appVersion;
    public LocationConfig locationConfig;
    public Platform platform;
    public List<Company> companies = new ArrayList<>();
    public List<Department> departments = new ArrayList<>();
    public List<Project> projects = new ArrayList<>();
    public List<Group> groups = new ArrayList<>();
    public List<Account> accounts = new ArrayList<>();
    public List<Sentry> sentries = new ArrayList<>();
    public List<Task> tasks = new ArrayList<>();
    public List<Alarm> alarms = new ArrayList<>();
    public List<WorkingReport> workingReports = new ArrayList<>();
    public List<AttendanceRecord> attendanceRecords = new ArrayList<>();
    public List<Scene> scenes = new ArrayList<>();
    public List<Leave> leaves = new ArrayList<>();
    public List<Banner> banners = new ArrayList<>();
    public List<VipPlan> vipPlans = new ArrayList<>();

    private transient Clock clock = Clock.systemDefaultZone();
    private transient int nextId = 10000;
    private transient List<DutySign> dutySigns = new ArrayList<>();
    private transient List<AbnormalRecord> abnormalRecords = new ArrayList<>();
    private transient List<Shift> shifts = new ArrayList<>();
    private transient List<LocusPoint> locus = new ArrayList<>();
    private transient List<Track> tracks = new ArrayList<>();
    private transient List<VerifyCode> verifyCodes = new ArrayList<>();
    private transient Map<String, LocalDateTime> verifiedPhones = new HashMap<>();
    private transient Map<String, StoredFile> files = new LinkedHashMap<>();
    private transient Map<String, Integer> dutyRecordIds = new HashMap<>();
    private transient Map<String, LocalDateTime> reportsSeen = new HashMap<>();
    private transient List<RequestRecord> requests = new ArrayList<>();
    private transient SecureRandom random = new SecureRandom();

    /** The state of seed.json, with its relative times counted from now. */
    public static State fromSeed() {
        return fromSeed(null);
    }

    /** The state of seed.json as seen at the given time, which stays the server's "now". */
    public static State fromSeed(LocalDateTime now) {
        try (InputStream in = State.class.getResourceAsStream("/backend/seed.json")) {
            if (in == null) throw new IllegalStateException("backend/seed.json not on the class path");
            return fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), now);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static State fromJson(Reader json, LocalDateTime now) {
        State s = new Gson().fromJson(json, State.class);
        s.initTransients();
        if (now != null) s.setNow(now);
        s.prepare();
        return s;
    }

    private void initTransients() {
        clock = Clock.systemDefaultZone();
        nextId = 10000;
        dutySigns = new ArrayList<>();
        abnormalRecords = new ArrayList<>();
        shifts = new ArrayList<>();
        locus = new ArrayList<>();
        tracks = new ArrayList<>();
        verifyCodes = new ArrayList<>();
        verifiedPhones = new HashMap<>();
        files = new LinkedHashMap<>();
        dutyRecordIds = new HashMap<>();
        reportsSeen = new HashMap<>();
        requests = new ArrayList<>();
        random = new SecureRandom();
    }

    /** Turns the seed's relative days and minutes into times, hashes passwords, makes placeholder pictures. */
    private void prepare() {
        LocalDateTime now = now();
        LocalDate today = now.toLocalDate();
        for (Account a : accounts) {
            a.identityFiles = new ArrayList<>();
            if (a.password != null) a.passwordMd5 = md5(a.password);
            if (a.position != null) a.position.time = now.minusMinutes(a.position.minutesAgo);
            for (Position p : a.track) {
                LocusPoint lp = new LocusPoint();
                lp.uIdentifyID = a.uIdentifyID;
                lp.latitude = p.latitude;
                lp.longitude = p.longitude;
                lp.accuracy = p.accuracy;
                lp.time = now.minusMinutes(p.minutesAgo);
                lp.timeMillis = millis(lp.time);
                lp.locationType = "1";
                locus.add(lp);
            }
        }
        for (Sentry s : sentries) {
            s.enableFrom = today.plusDays(s.enableFromDay);
        }
        for (AttendanceRecord r : attendanceRecords) {
            LocalDate date = today.plusDays(r.day);
            r.dutyDate = date.format(DATE);
            DutyInstance inst = instance(r.dutyID, date);
            for (AttendanceSign sign : new AttendanceSign[]{r.start, r.off}) {
                if (sign == null) continue;
                LocalTime t = LocalTime.parse(sign.at, HM);
                sign.time = inst != null && inst.crossesDay() && t.isBefore(inst.begin.toLocalTime())
                        ? date.plusDays(1).atTime(t) : date.atTime(t);
                placeholders(sign.images);
            }
        }
        for (Alarm a : alarms) {
            a.time = today.plusDays(a.day).atTime(LocalTime.parse(a.at, HM));
            placeholders(a.annexes);
        }
        for (WorkingReport w : workingReports) {
            w.time = today.plusDays(w.day).atTime(LocalTime.parse(w.at, HM));
            placeholders(w.annexes);
        }
        for (Task t : tasks) {
            t.publishTime = today.plusDays(t.publishDay).atTime(LocalTime.parse(t.publishAt, HM));
            t.finishTime = today.plusDays(t.finishDay).atTime(LocalTime.parse(t.finishAt, HM));
            placeholders(t.taskFiles);
            for (TaskHandle h : t.handles) {
                if (h.at != null) h.time = today.plusDays(h.day).atTime(LocalTime.parse(h.at, HM));
                h.executorID = nextId();
                placeholders(h.files);
            }
        }
        for (Scene sc : scenes) {
            for (SceneFile f : sc.files) {
                f.fileNo = placeholderFile(f.color, "scene" + f.sceneDataID + ".png");
            }
        }
        for (Banner b : banners) {
            b.fileNo = placeholderFile(b.color, "banner" + b.bannerID + ".png");
        }
    }

    private void placeholders(List<Annex> annexes) {
        for (Annex a : annexes) {
            if (a.fileNo == null) a.fileNo = placeholderFile(a.color, "annex" + a.annexID + ".png");
            if (a.fileType == null) a.fileType = "IMG";
        }
    }

    private String placeholderFile(String color, String name) {
        StoredFile f = new StoredFile();
        f.fileNo = "F" + nextId();
        f.orgName = name;
        f.contentType = "image/png";
        f.fileType = "IMG";
        f.serverName = "seed";
        f.bytes = solidPng(color == null ? "#808080" : color);
        f.time = now();
        files.put(f.fileNo, f);
        return f.fileNo;
    }

    // ------------------------------------------------------------------------------------------
    // Time, ids, hashing.

    public LocalDateTime now() {
        return LocalDateTime.now(clock);
    }

    /** Fixes the server's clock at the given time (tests). */
    public void setNow(LocalDateTime now) {
        clock = Clock.fixed(now.atZone(ZoneId.systemDefault()).toInstant(), ZoneId.systemDefault());
    }

    /** Lets the server's clock run again from the given time (tests). */
    public void setNowRunning(LocalDateTime now) {
        Clock base = Clock.systemDefaultZone();
        Duration offset = Duration.between(LocalDateTime.now(base), now);
        clock = Clock.offset(base, offset);
    }

    public static long millis(LocalDateTime t) {
        return t.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    public static LocalDateTime fromMillis(long millis) {
        return LocalDateTime.ofInstant(java.time.Instant.ofEpochMilli(millis), ZoneId.systemDefault());
    }

    public int nextId() {
        return ++nextId;
    }

    public static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) sb.append(String.format("%02x", b & 0xff));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // ------------------------------------------------------------------------------------------
    // Look-ups.

    public Account accountByPhone(String phone) {
        if (phone == null) return null;
        for (Account a : accounts) {
            if (phone.equals(a.phone)) return a;
        }
        return null;
    }

    public Account account(String uid) {
        if (uid == null) return null;
        for (Account a : accounts) {
            if (uid.equals(a.uIdentifyID)) return a;
        }
        return null;
    }

    public String nameOf(String uid) {
        Account a = account(uid);
        return a == null ? "" : a.name;
    }

    public Company company(String oIdentifyID) {
        for (Company c : companies) {
            if (c.oIdentifyID.equals(oIdentifyID)) return c;
        }
        return null;
    }

    public Company companyByCode(String code) {
        for (Company c : companies) {
            if (c.organizationCode != null && c.organizationCode.equalsIgnoreCase(code)) return c;
        }
        return null;
    }

    public Department department(int id) {
        for (Department d : departments) {
            if (d.departmentSpecID == id) return d;
        }
        return null;
    }

    public Project project(int id) {
        for (Project p : projects) {
            if (p.projectID == id) return p;
        }
        return null;
    }

    public Group group(int id) {
        for (Group g : groups) {
            if (g.departmentGroupID == id) return g;
        }
        return null;
    }

    /** The company a group belongs to, through its project. */
    public String companyOfGroup(int groupId) {
        Group g = group(groupId);
        Project p = g == null ? null : project(g.projectID);
        return p == null ? null : p.oIdentifyID;
    }

    public Membership membership(Account a, String oIdentifyID) {
        for (Membership m : a.memberships) {
            if (m.oIdentifyID.equals(oIdentifyID)) return m;
        }
        return null;
    }

    public GroupRole groupRole(Account a, int groupId) {
        for (Membership m : a.memberships) {
            for (GroupRole gr : m.groups) {
                if (gr.departmentGroupID == groupId) return gr;
            }
        }
        return null;
    }

    /** The people of a group, in seed order. */
    public List<Account> groupMembers(int groupId) {
        List<Account> list = new ArrayList<>();
        for (Account a : accounts) {
            if (groupRole(a, groupId) != null) list.add(a);
        }
        return list;
    }

    public Sentry sentry(int id) {
        for (Sentry s : sentries) {
            if (s.sentryID == id) return s;
        }
        return null;
    }

    public Sentry sentryOfDuty(int dutyId) {
        for (Sentry s : sentries) {
            for (Duty d : s.duties) {
                if (d.dutyID == dutyId) return s;
            }
        }
        return null;
    }

    public Duty duty(int dutyId) {
        Sentry s = sentryOfDuty(dutyId);
        if (s == null) return null;
        for (Duty d : s.duties) {
            if (d.dutyID == dutyId) return d;
        }
        return null;
    }

    public List<Sentry> sentriesOfGroup(int groupId) {
        List<Sentry> list = new ArrayList<>();
        for (Sentry s : sentries) {
            if (s.departmentGroupID == groupId) list.add(s);
        }
        return list;
    }

    public Route routeOfLocation(Sentry s, int routeLocationId) {
        for (Route r : s.routes) {
            for (RouteLocation l : r.locations) {
                if (l.routeLocationID == routeLocationId) return r;
            }
        }
        return null;
    }

    public Scene scene(int sceneId) {
        for (Scene sc : scenes) {
            if (sc.sceneID == sceneId) return sc;
        }
        return null;
    }

    public RouteLocation routeLocation(Sentry s, int routeLocationId) {
        for (Route r : s.routes) {
            for (RouteLocation l : r.locations) {
                if (l.routeLocationID == routeLocationId) return l;
            }
        }
        return null;
    }

    // ------------------------------------------------------------------------------------------
    // Duties on dates.

    /** The duty on the given date, or null when the duty is unknown or the post not yet in use. */
    public DutyInstance instance(int dutyId, LocalDate date) {
        Sentry s = sentryOfDuty(dutyId);
        Duty d = duty(dutyId);
        if (s == null || d == null) return null;
        if (s.enableFrom != null && date.isBefore(s.enableFrom)) return null;
        return new DutyInstance(s, d, date);
    }

    /** The duty running at the given time (today's, or yesterday's when it crosses midnight). */
    public DutyInstance instanceAt(int dutyId, LocalDateTime t) {
        for (int back = 0; back <= 1; back++) {
            DutyInstance inst = instance(dutyId, t.toLocalDate().minusDays(back));
            if (inst != null && inst.contains(t)) return inst;
        }
        return null;
    }

    /** Every duty of the given posts that runs at the given time. */
    public List<DutyInstance> instancesAt(List<Sentry> posts, LocalDateTime t) {
        List<DutyInstance> list = new ArrayList<>();
        for (Sentry s : posts) {
            for (Duty d : s.duties) {
                DutyInstance inst = instanceAt(d.dutyID, t);
                if (inst != null) list.add(inst);
            }
        }
        return list;
    }

    /** Every duty of the given posts on one date. */
    public List<DutyInstance> instancesOn(List<Sentry> posts, LocalDate date) {
        List<DutyInstance> list = new ArrayList<>();
        for (Sentry s : posts) {
            for (Duty d : s.duties) {
                DutyInstance inst = instance(d.dutyID, date);
                if (inst != null) list.add(inst);
            }
        }
        list.sort(Comparator.comparing(i -> i.begin));
        return list;
    }

    /** The user's duty that runs now within the given company, or null. */
    public DutyInstance currentDutyOf(String uid, String oIdentifyID) {
        DutyInstance best = null;
        for (Sentry s : sentries) {
            if (oIdentifyID != null && !oIdentifyID.equals(companyOfGroup(s.departmentGroupID))) continue;
            for (Duty d : s.duties) {
                if (!d.executors.contains(uid)) continue;
                DutyInstance inst = instanceAt(d.dutyID, now());
                if (inst != null && (best == null || inst.begin.isBefore(best.begin))) best = inst;
            }
        }
        return best;
    }

    /** The user's duties between two dates (inclusive) within the given company, by begin time. */
    public List<DutyInstance> dutiesOf(String uid, String oIdentifyID, LocalDate from, LocalDate to) {
        List<DutyInstance> list = new ArrayList<>();
        for (Sentry s : sentries) {
            if (oIdentifyID != null && !oIdentifyID.equals(companyOfGroup(s.departmentGroupID))) continue;
            for (Duty d : s.duties) {
                if (!d.executors.contains(uid)) continue;
                for (LocalDate date = from; !date.isAfter(to); date = date.plusDays(1)) {
                    DutyInstance inst = instance(d.dutyID, date);
                    if (inst != null) list.add(inst);
                }
            }
        }
        list.sort(Comparator.comparing(i -> i.begin));
        return list;
    }

    /** The duty of the same post that follows the given one (the one a shift is handed to). */
    public DutyInstance nextDutyOfPost(DutyInstance from) {
        DutyInstance next = null;
        for (Duty d : from.sentry.duties) {
            for (int day = 0; day <= 1; day++) {
                DutyInstance inst = instance(d.dutyID, from.date.plusDays(day));
                if (inst == null || !inst.begin.isAfter(from.begin)) continue;
                if (next == null || inst.begin.isBefore(next.begin)) next = inst;
            }
        }
        return next;
    }

    /** A stable number for "this user on this duty on this date", as DutyRecordList shows it. */
    public int dutyRecordId(int dutyId, String uid, String dutyDate) {
        return dutyRecordIds.computeIfAbsent(dutyId + "|" + uid + "|" + dutyDate, k -> nextId());
    }

    /** The (dutyID, uid, dutyDate) of a number given by dutyRecordId, or null. */
    public String[] dutyRecordKey(int recordId) {
        for (Map.Entry<String, Integer> e : dutyRecordIds.entrySet()) {
            if (e.getValue() == recordId) return e.getKey().split("\\|", -1);
        }
        return null;
    }

    // ------------------------------------------------------------------------------------------
    // Records the app posts.

    public List<DutySign> dutySigns() {
        return dutySigns;
    }

    /** The patrol signs (kind SIGN) and on-duty reports (kind REPORT) of one user. */
    public List<DutySign> signsOf(String uid) {
        List<DutySign> list = new ArrayList<>();
        for (DutySign s : dutySigns) {
            if (s.uIdentifyID.equals(uid)) list.add(s);
        }
        return list;
    }

    public List<DutySign> signsOf(String uid, int dutyId, String dutyDate, String kind) {
        List<DutySign> list = new ArrayList<>();
        for (DutySign s : dutySigns) {
            if (s.uIdentifyID.equals(uid) && s.dutyID == dutyId && s.dutyDate.equals(dutyDate) && s.kind.equals(kind)) {
                list.add(s);
            }
        }
        return list;
    }

    public List<AbnormalRecord> abnormalRecords() {
        return abnormalRecords;
    }

    public List<AbnormalRecord> abnormalRecordsOf(String uid, int dutyId, String dutyDate) {
        List<AbnormalRecord> list = new ArrayList<>();
        for (AbnormalRecord r : abnormalRecords) {
            if (r.uIdentifyID.equals(uid) && r.dutyID == dutyId && r.dutyDate.equals(dutyDate)) list.add(r);
        }
        return list;
    }

    public List<AttendanceRecord> attendanceRecords() {
        return attendanceRecords;
    }

    public AttendanceRecord attendanceRecord(String uid, int dutyId, String dutyDate) {
        for (AttendanceRecord r : attendanceRecords) {
            if (r.uIdentifyID.equals(uid) && r.dutyID == dutyId && dutyDate.equals(r.dutyDate)) return r;
        }
        return null;
    }

    public AttendanceRecord attendanceRecord(int id) {
        for (AttendanceRecord r : attendanceRecords) {
            if (r.attendanceRecordID == id) return r;
        }
        return null;
    }

    public List<Alarm> alarms() {
        return alarms;
    }

    public List<WorkingReport> workingReports() {
        return workingReports;
    }

    public List<Task> tasks() {
        return tasks;
    }

    public Task task(int id) {
        for (Task t : tasks) {
            if (t.taskID == id) return t;
        }
        return null;
    }

    public List<Shift> shifts() {
        return shifts;
    }

    public Shift shift(int sentryId, int fromDutyId, String fromDate) {
        for (Shift s : shifts) {
            if (s.sentryID == sentryId && s.fromDutyID == fromDutyId && s.fromDate.equals(fromDate)) return s;
        }
        return null;
    }

    public List<Track> tracks() {
        return tracks;
    }

    public Track track(String uid, int sentryId, int dutyId) {
        for (Track t : tracks) {
            if (t.uIdentifyID.equals(uid) && t.sentryID == sentryId && t.dutyID == dutyId) return t;
        }
        return null;
    }

    public List<Leave> leaves() {
        return leaves;
    }

    // ------------------------------------------------------------------------------------------
    // Positions and tracks.

    /** The last known position of a user (seed, a location record or a sign), or null. */
    public Position position(String uid) {
        Account a = account(uid);
        return a == null ? null : a.position;
    }

    public void moveTo(String uid, double latitude, double longitude, float accuracy, LocalDateTime time) {
        Account a = account(uid);
        if (a == null) return;
        Position p = new Position();
        p.latitude = latitude;
        p.longitude = longitude;
        p.accuracy = accuracy;
        p.time = time;
        a.position = p;
    }

    public void addLocus(LocusPoint p) {
        locus.add(p);
        moveTo(p.uIdentifyID, p.latitude, p.longitude, p.accuracy, p.time);
    }

    /** The user's track points since the given time, oldest first. */
    public List<LocusPoint> locus(String uid, LocalDateTime since) {
        List<LocusPoint> list = new ArrayList<>();
        for (LocusPoint p : locus) {
            if (p.uIdentifyID.equals(uid) && (since == null || !p.time.isBefore(since))) list.add(p);
        }
        list.sort(Comparator.comparingLong(p -> p.timeMillis));
        return list;
    }

    public List<LocusPoint> locus(String uid) {
        return locus(uid, null);
    }

    // ------------------------------------------------------------------------------------------
    // SMS codes: nothing is sent; the codes stay here for tests and the start command.

    /** A 4-digit code: the code screens take exactly four digits. */
    public String newCode(String phone, String purpose) {
        VerifyCode v = new VerifyCode();
        v.phone = phone;
        v.purpose = purpose;
        v.code = String.format("%04d", random.nextInt(10000));
        v.created = now();
        verifyCodes.add(v);
        return v.code;
    }

    /** The last code GetVerifyCode made for the phone, or null. */
    public String lastVerifyCode(String phone) {
        return lastCode(phone, "CODE");
    }

    /** The last dynamic password GetVerifyPassword made for the phone, or null. */
    public String lastVerifyPassword(String phone) {
        return lastCode(phone, "PASSWORD");
    }

    private String lastCode(String phone, String purpose) {
        for (int i = verifyCodes.size() - 1; i >= 0; i--) {
            VerifyCode v = verifyCodes.get(i);
            if (v.phone.equals(phone) && v.purpose.equals(purpose)) return v.code;
        }
        return null;
    }

    /** Checks a code against the newest one of its purpose; null when it is good, else the reason. */
    public String checkCode(String phone, String purpose, String code) {
        VerifyCode last = null;
        for (int i = verifyCodes.size() - 1; i >= 0; i--) {
            VerifyCode v = verifyCodes.get(i);
            if (v.phone.equals(phone) && v.purpose.equals(purpose)) {
                last = v;
                break;
            }
        }
        if (last == null) return "请先获取验证码";
        if (code == null || !last.code.equals(code.trim())) return "验证码错误";
        if (last.used || Duration.between(last.created, now()).compareTo(CODE_LIFETIME) > 0) {
            return "验证码已过期，请重新获取";
        }
        last.used = true;
        return null;
    }

    public void markVerified(String phone) {
        verifiedPhones.put(phone, now());
    }

    /** True once, within VERIFIED_LIFETIME after the phone passed VerifyCode. */
    public boolean takeVerified(String phone) {
        LocalDateTime at = verifiedPhones.remove(phone);
        return at != null && Duration.between(at, now()).compareTo(VERIFIED_LIFETIME) <= 0;
    }

    // ------------------------------------------------------------------------------------------
    // Files.

    public StoredFile storeFile(String orgName, String contentType, byte[] bytes, String fileType, String serverName, String uploader) {
        StoredFile f = new StoredFile();
        f.fileNo = "F" + nextId();
        f.orgName = orgName;
        f.contentType = contentType;
        f.bytes = bytes;
        f.fileType = fileType;
        f.serverName = serverName;
        f.uploader = uploader;
        f.time = now();
        files.put(f.fileNo, f);
        return f;
    }

    public StoredFile file(String fileNo) {
        return fileNo == null ? null : files.get(fileNo);
    }

    /** Every stored file: the seed's placeholder pictures and the uploads, in order. */
    public List<StoredFile> files() {
        return new ArrayList<>(files.values());
    }

    /** The files that FileUpload received (not the seed's pictures). */
    public List<StoredFile> uploads() {
        List<StoredFile> list = new ArrayList<>();
        for (StoredFile f : files.values()) {
            if (!"seed".equals(f.serverName)) list.add(f);
        }
        return list;
    }

    // ------------------------------------------------------------------------------------------
    // Working report read marks, request log.

    public LocalDateTime reportsSeenBy(String uid) {
        return reportsSeen.get(uid);
    }

    public void markReportsSeen(String uid) {
        reportsSeen.put(uid, now());
    }

    public List<RequestRecord> requests() {
        return Collections.unmodifiableList(new ArrayList<>(requests));
    }

    void logRequest(RequestRecord r) {
        requests.add(r);
    }

    /** Sets the version the update check offers and the lowest version that may still log in. */
    public void setAppVersion(String latestVersion, String minVersion, int forceUpdateFlag) {
        appVersion.latestVersion = latestVersion;
        appVersion.minVersion = minVersion;
        appVersion.forceUpdateFlag = forceUpdateFlag;
    }

    public String sessionOf(String uid) {
        Account a = account(uid);
        return a == null ? null : a.sessionID;
    }

    // ------------------------------------------------------------------------------------------
    // A small one-colour PNG, the placeholder picture of seeded records.

    static byte[] solidPng(String color) {
        int rgb = Integer.parseInt(color.replace("#", ""), 16);
        int w = 48, h = 48;
        byte[] raw = new byte[h * (1 + w * 3)];
        int i = 0;
        for (int y = 0; y < h; y++) {
            raw[i++] = 0;
            for (int x = 0; x < w; x++) {
                raw[i++] = (byte) (rgb >> 16);
                raw[i++] = (byte) (rgb >> 8);
                raw[i++] = (byte) rgb;
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        while (!deflater.finished()) z.write(buf, 0, deflater.deflate(buf));
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'}, 0, 8);
        byte[] ihdr = {0, 0, 0, (byte) w, 0, 0, 0, (byte) h, 8, 2, 0, 0, 0};
        chunk(png, "IHDR", ihdr);
        chunk(png, "IDAT", z.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        int len = data.length;
        out.write(len >>> 24);
        out.write(len >>> 16);
        out.write(len >>> 8);
        out.write(len);
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        out.write(t, 0, 4);
        out.write(data, 0, data.length);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        long c = crc.getValue();
        out.write((int) (c >>> 24));
        out.write((int) (c >>> 16));
        out.write((int) (c >>> 8));
        out.write((int) c);
    }
}
