// Stand-in for the app's back-end server, which is not part of this source: the live duty map and
// what is posted on duty — the current duty with its sign points, the members' positions and
// tracks, patrol signs and on-duty reports, abnormal reports, shift hand-over, report alarms and the
// track service settings.
package backend;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static backend.Reply.obj;

/**
 * Registers thirteen app-service endpoints whose handlers read a Request's parameters, read or
 * change its shared State and return maps built with Reply. The round helpers divide the minutes
 * since the duty began by the route's round length: 95 minutes with 30-minute rounds is round 3,
 * which runs from 90 to 120 minutes in, capped at the duty's end. signable keeps each sign point
 * not yet signed in that round, in Num order, and stops after the first on a REGULAR route.
 * dutySign and dutyAbnormalReport first pass runningDuty, then append their record and call moveTo
 * with the posted coordinates.
 */
final class DutyApi {

    private DutyApi() {
    }

    static void register(BackendServer s) {
        s.app("Attendance/AttendanceAndDutyInfo.ashx", DutyApi::attendanceAndDutyInfo);
        s.app("Duty/DutyExecutorLocationSearch.ashx", DutyApi::dutyExecutorLocationSearch);
        s.app("Duty/DutySignV2.ashx", r -> dutySign(r, "SIGN"));
        s.app("Duty/DutyLocationReportSign.ashx", r -> dutySign(r, "REPORT"));
        s.app("Duty/DutyAbnormalReport.ashx", DutyApi::dutyAbnormalReport);
        s.app("Duty/DutyExecutorAlarmInfo.ashx", DutyApi::dutyExecutorAlarmInfo);
        s.app("Duty/DutyLocationConfigInfo.ashx", DutyApi::dutyLocationConfigInfo);
        s.app("Duty/DutyRecordLocation.ashx", DutyApi::dutyRecordLocation);
        s.app("Shift/ShiftInfoV2.ashx", DutyApi::shiftInfo);
        s.app("Shift/ShiftHandle.ashx", DutyApi::shiftHandle);
        s.app("Track/TrackSettingInfo.ashx", DutyApi::trackSettingInfo);
        s.app("Track/SubmitTrackInfo.ashx", DutyApi::submitTrackInfo);
        s.app("UserLocationRecord.ashx", DutyApi::userLocationRecord);
    }

    // ------------------------------------------------------------------------------------------
    // Shared pieces of the duty answers.

    static String roleIn(State state, State.Account a, int groupId) {
        State.GroupRole gr = state.groupRole(a, groupId);
        if (gr != null) return gr.roleSpecKey;
        String oid = state.companyOfGroup(groupId);
        State.Membership m = oid == null ? null : state.membership(a, oid);
        return m == null ? "" : m.roleSpecKey;
    }

    static String executorNumType(State.Duty d) {
        return d.executors.size() <= 1 ? "ONE" : d.executors.size() == 2 ? "TWO" : "MORE";
    }

    /** The inspection round a time falls in (minutes since the duty began / round length). */
    static long periodIndex(State.DutyInstance inst, State.Route route, LocalDateTime t) {
        if (route.periodInspection <= 0) return 0;
        return Math.max(0, Duration.between(inst.begin, t).toMinutes()) / route.periodInspection;
    }

    static LocalDateTime periodBegin(State.DutyInstance inst, State.Route route, long index) {
        return route.periodInspection <= 0 ? inst.begin : inst.begin.plusMinutes(index * route.periodInspection);
    }

    static LocalDateTime periodEnd(State.DutyInstance inst, State.Route route, long index) {
        if (route.periodInspection <= 0) return inst.end;
        LocalDateTime e = inst.begin.plusMinutes((index + 1) * route.periodInspection);
        return e.isAfter(inst.end) ? inst.end : e;
    }

    /** True when the user signed the point in the round that is running now. */
    static boolean signedNow(State state, String uid, State.DutyInstance inst, State.Route route, State.RouteLocation loc) {
        long currentRound = periodIndex(inst, route, state.now());
        for (State.DutySign s : state.signsOf(uid, inst.duty.dutyID, inst.dutyDate(), "SIGN")) {
            if (s.routeLocationID == loc.routeLocationID && periodIndex(inst, route, s.time) == currentRound) return true;
        }
        return false;
    }

    /** The sign points the user may sign now: unsigned ones this round; on a REGULAR line only the next. */
    static Set<Integer> signable(State state, String uid, State.DutyInstance inst, State.Route route) {
        Set<Integer> ids = new HashSet<>();
        List<State.RouteLocation> points = new ArrayList<>();
        for (State.RouteLocation l : route.locations) {
            if (l.isSign()) points.add(l);
        }
        points.sort(Comparator.comparingInt(l -> l.num));
        for (State.RouteLocation l : points) {
            if (signedNow(state, uid, inst, route, l)) continue;
            ids.add(l.routeLocationID);
            if ("REGULAR".equalsIgnoreCase(route.routeType)) break;
        }
        return ids;
    }

    static Map<String, Object> currentDutyInfo(State.DutyInstance inst) {
        if (inst == null) {
            return obj("CurrentDutyId", 0, "CurrentSentryTypeName", "", "CurrentDutyTypeName", "", "CurrentDutyTypeInfo", "");
        }
        return obj("CurrentDutyId", inst.duty.dutyID, "CurrentSentryTypeName", inst.sentry.sentryTypeName,
                "CurrentDutyTypeName", inst.sentry.name + " " + inst.duty.dutyName,
                "CurrentDutyTypeInfo", inst.timeInfo());
    }

    static Map<String, Object> dutyInfo(State state, State.DutyInstance inst) {
        State.Sentry s = inst.sentry;
        // The countdown of an unordered (POINT) route runs to the end of its round, else to the duty's end.
        LocalDateTime until = inst.end;
        for (State.Route route : s.routes) {
            if ("POINT".equalsIgnoreCase(route.routeType) && route.periodInspection > 0) {
                until = periodEnd(inst, route, periodIndex(inst, route, state.now()));
                break;
            }
        }
        long remaining = Math.max(0, Duration.between(state.now(), until).getSeconds());
        return obj("SentryID", s.sentryID, "SentryName", s.name, "SentryType", s.sentryType,
                "SentryTypeName", s.sentryTypeName, "ExecutorNumType", executorNumType(inst.duty),
                "SentryPlaceType", "OUTDOOR", "SentryAddress", Reply.nz(s.address), "SentryPlaceName", s.placeName,
                "SentryLatitude", s.latitude, "SentryLongitude", s.longitude, "SentryStatus", "NORMAL",
                "EnableBeginTime", s.enableFrom.format(State.DATE), "EnableEndTime", "",
                "DutyID", inst.duty.dutyID, "DutyName", inst.duty.dutyName, "DutyShiftType", inst.duty.shiftType,
                "DutyBeginTime", inst.begin.format(State.DATETIME), "DutyEndTime", inst.end.format(State.DATETIME),
                "DutyStatus", inst.end.isBefore(state.now()) ? "S0A" : "S0I",
                "DutyAssignName", s.name + " " + inst.duty.dutyName, "RemainingTime", (int) remaining);
    }

    static List<Object> executors(State state, State.DutyInstance inst) {
        List<Object> list = new ArrayList<>();
        for (String uid : inst.duty.executors) {
            State.Account a = state.account(uid);
            if (a == null) continue;
            String role = roleIn(state, a, inst.sentry.departmentGroupID);
            list.add(obj("UIdentifyID", a.uIdentifyID, "UserName", a.name, "UserPhone", a.phone,
                    "RoleSpecKey", role, "RoleSpecName", Reply.roleName(role)));
        }
        return list;
    }

    // ------------------------------------------------------------------------------------------
    // AttendanceAndDutyInfo: the caller's current duty, its attendance and its sign points.

    static Map<String, Object> attendanceAndDutyInfo(Request r) {
        State state = r.state;
        State.Membership m = r.needCompany();
        State.DutyInstance inst = state.currentDutyOf(r.uid(), m.oIdentifyID);
        if (inst == null) {
            return Reply.ok("", "DutyDate", state.now().toLocalDate().format(State.DATE),
                    "CurrentDutyInfo", currentDutyInfo(null), "PlaceSceneDataList", Reply.list(),
                    "SceneDataFiles", Reply.list(), "ExecutorList", Reply.list());
        }
        List<Object> routes = new ArrayList<>();
        for (State.Route route : inst.sentry.routes) {
            Set<Integer> signable = signable(state, r.uid(), inst, route);
            long index = periodIndex(inst, route, state.now());
            String from = periodBegin(inst, route, index).format(State.HM);
            String to = periodEnd(inst, route, index).format(State.HM);
            List<Object> locations = new ArrayList<>();
            Map<Integer, List<Object>> inside = new HashMap<>();
            for (State.RouteLocation l : route.locations) {
                boolean sign = l.isSign();
                (l.routeSceneID > 0 ? inside.computeIfAbsent(l.routeSceneID, k -> new ArrayList<>()) : locations).add(obj("RouteLocationID", l.routeLocationID, "Num", l.num, "PlaceType", l.placeType,
                        "LocationType", l.locationType, "LocationName", Reply.nz(l.locationName),
                        "Address", Reply.nz(l.address), "Longitude", l.longitude, "Latitude", l.latitude,
                        "SignBeginTime", sign ? from : "", "SignEndTime", sign ? to : "",
                        "WifiName", Reply.nz(l.wifiName), "WifiBSSID", Reply.nz(l.wifiBSSID), "QRCode", Reply.nz(l.qrCode),
                        "Elevation", Reply.nz(l.elevation), "IbeaconName", Reply.nz(l.ibeaconName),
                        "IbeaconIdentity", Reply.nz(l.ibeaconIdentity),
                        "CanSignFlag", signable.contains(l.routeLocationID) ? 1 : 0,
                        "SignStatus", sign ? (signedNow(state, r.uid(), inst, route, l) ? "SIGN" : "UNSIGN") : "",
                        "EffectiveDistance", l.effectiveDistance));
            }
            routes.add(obj("SentryRouteID", route.sentryRouteID, "RouteName", route.routeName,
                    "RouteType", route.routeType, "RouteSceneList", routeScenes(r, route, inside), "LocationList", locations));
        }
        return Reply.ok("", "DutyDate", inst.dutyDate(),
                "CurrentDutyInfo", currentDutyInfo(inst),
                "AttendanceInfo", WorkApi.attendanceInfo(r, inst, r.account),
                "DutyInfo", dutyInfo(state, inst),
                "PlaceSceneDataList", routes,
                "SceneDataFiles", Reply.list(),
                "ExecutorList", executors(state, inst));
    }

    // ------------------------------------------------------------------------------------------
    // DutyExecutorLocationSearch: the members, their positions and tracks, the duties running now.

    static Map<String, Object> dutyExecutorLocationSearch(Request r) {
        State state = r.state;
        String search = r.str("SearchName").trim();
        LocalDateTime now = state.now();
        List<State.Account> members = new ArrayList<>();
        for (State.Account a : r.scopeMembers()) {
            if (search.isEmpty() || (a.name != null && a.name.contains(search))) members.add(a);
        }
        Set<String> uids = new HashSet<>();
        for (State.Account a : members) uids.add(a.uIdentifyID);
        List<State.DutyInstance> running = state.instancesAt(r.scopeSentries(), now);

        List<Object> groups = new ArrayList<>();
        for (State.Group g : r.scopeGroups()) {
            List<Object> users = new ArrayList<>();
            for (State.Account a : state.groupMembers(g.departmentGroupID)) {
                if (!uids.contains(a.uIdentifyID)) continue;
                List<Object> duties = new ArrayList<>();
                for (State.DutyInstance inst : running) {
                    if (inst.duty.executors.contains(a.uIdentifyID)) duties.add(obj("DutyID", inst.duty.dutyID));
                }
                users.add(obj("UIdentifyID", a.uIdentifyID, "UserName", a.name,
                        "RoleSpecKey", roleIn(state, a, g.departmentGroupID), "DutyList", duties));
            }
            groups.add(obj("TopDepartmentGroupID", g.upperDepartmentGroupID == 0 ? g.departmentGroupID : g.upperDepartmentGroupID,
                    "UpperDepartmentGroupID", g.upperDepartmentGroupID, "DepartmentGroupID", g.departmentGroupID,
                    "DepartmentGroupLevel", g.level, "DepartmentGroupName", g.name, "UserList", users));
        }

        List<Object> locations = new ArrayList<>();
        if (r.flag("ObtainLocation")) {
            for (State.Account a : members) {
                if (a.position == null) continue;
                State.DutyInstance current = state.currentDutyOf(a.uIdentifyID, r.membership.oIdentifyID);
                LocalDateTime since = current != null ? current.begin : now.minusHours(12);
                locations.add(userLocation(r, a, r.flag("ObtainLocus"), since, null));
            }
        }

        List<Object> executorLocations = new ArrayList<>();
        if (r.flag("ObtainSentryInfo")) {
            for (State.DutyInstance inst : running) {
                Map<String, Object> el = executorLocation(r, inst, uids, r.flag("ObtainAttendanceSign"), r.flag("ObtainDutySign"));
                if (!((List<?>) el.get("ExecutorList")).isEmpty()) executorLocations.add(el);
            }
        }
        return Reply.ok("", "DepartmentGroupList", groups, "UserLocationList", locations,
                "ExecutorLocationList", executorLocations);
    }

    /** One member's last position and, when asked, their track since a time (until a time). */
    static Map<String, Object> userLocation(Request r, State.Account a, boolean withLocus, LocalDateTime since, LocalDateTime until) {
        State state = r.state;
        State.Position p = a.position;
        int diff = p == null || p.time == null ? 0 : (int) Math.max(0, Duration.between(p.time, state.now()).toMinutes());
        String role = r.group != null ? roleIn(state, a, r.group.departmentGroupID) : "";
        List<Object> locus = new ArrayList<>();
        List<Object> corrected = new ArrayList<>();
        if (withLocus) {
            for (State.LocusPoint lp : state.locus(a.uIdentifyID, since)) {
                if (until != null && lp.time.isAfter(until)) continue;
                locus.add(obj("LocationInfoID", (int) (lp.timeMillis / 1000 % 100000000), "Longitude", String.valueOf(lp.longitude),
                        "Latitude", String.valueOf(lp.latitude), "AddTime", lp.time.format(State.DATETIME),
                        "Speed", lp.speed, "Time", lp.timeMillis, "Bearing", lp.bearing, "Accuracy", lp.accuracy));
                corrected.add(obj("Longitude", String.valueOf(lp.longitude), "Latitude", String.valueOf(lp.latitude),
                        "Time", lp.timeMillis));
            }
        }
        return obj("UIdentifyID", a.uIdentifyID, "UserName", a.name,
                "CurLongitude", p == null ? null : String.valueOf(p.longitude),
                "CurLatitude", p == null ? null : String.valueOf(p.latitude),
                "CurLastTimeDiff", diff, "CurOnlineStatus", diff <= 10 ? "ONLINE" : "OFFLINE",
                "RoleSpecKey", role, "RoleSpecName", Reply.roleName(role),
                "Accuracy", p == null ? 0f : p.accuracy,
                "UserLocusList", locus, "UserLocusCorrectionList", corrected);
    }

    /**
     * A duty on one date as the map draws it: the post, its attendance and hand-over points, its
     * routes with their points, and each executor (of the given ones) with what they signed.
     */
    static Map<String, Object> executorLocation(Request r, State.DutyInstance inst, Set<String> onlyUsers,
                                                boolean withAttendance, boolean withDutySign) {
        State state = r.state;
        State.Sentry s = inst.sentry;
        State.AttendancePoint ap = s.attendance;
        List<Object> routes = new ArrayList<>();
        for (State.Route route : s.routes) {
            List<Object> locations = new ArrayList<>();
            Map<Integer, List<Object>> inside = new HashMap<>();
            for (State.RouteLocation l : route.locations) {
                List<Object> signers = new ArrayList<>();
                Set<String> seen = new HashSet<>();
                for (String uid : inst.duty.executors) {
                    for (State.DutySign sign : state.signsOf(uid, inst.duty.dutyID, inst.dutyDate(), "SIGN")) {
                        if (sign.routeLocationID == l.routeLocationID && seen.add(uid)) {
                            signers.add(obj("UIdentifyID", uid, "UserName", state.nameOf(uid)));
                        }
                    }
                }
                (l.routeSceneID > 0 ? inside.computeIfAbsent(l.routeSceneID, k -> new ArrayList<>()) : locations).add(obj("RouteLocationID", l.routeLocationID, "Num", String.valueOf(l.num),
                        "PlaceType", l.placeType, "LocationType", l.locationType, "LocationName", Reply.nz(l.locationName),
                        "WifiName", Reply.nz(l.wifiName), "WifiBSSID", Reply.nz(l.wifiBSSID), "QRCode", Reply.nz(l.qrCode),
                        "Elevation", Reply.nz(l.elevation), "Address", Reply.nz(l.address),
                        "Longitude", l.longitude, "Latitude", l.latitude,
                        "SignExecutorNum", signers.size(), "SignExecutorList", signers));
            }
            routes.add(obj("SentryRouteID", route.sentryRouteID, "RouteName", route.routeName, "RouteType", route.routeType,
                    "PeriodInspection", route.periodInspection, "PeriodInterval", route.periodInterval,
                    "RouteSceneList", routeScenes(r, route, inside), "LocationList", locations));
        }
        List<Object> executors = new ArrayList<>();
        for (String uid : inst.duty.executors) {
            State.Account a = state.account(uid);
            if (a == null || (onlyUsers != null && !onlyUsers.contains(uid))) continue;
            executors.add(obj("UIdentifyID", uid, "UserName", a.name,
                    "OvertimeStartTime", inst.duty.overtimeStartTime, "OvertimeEffectiveTime", inst.duty.overtimeEffectiveTime,
                    "OvertimeStartFlag", Reply.nz(inst.duty.overtimeStartFlag),
                    "AttendanceSignRecordList", withAttendance ? attendanceSigns(r, inst, uid) : Reply.list(),
                    "DutySignRecordList", withDutySign ? dutySigns(r, inst, uid) : Reply.list(),
                    "DutyLocationReportSignRecordList", withDutySign ? reportSigns(r, inst, uid) : Reply.list(),
                    "DutyAbnormalRecordList", withDutySign ? abnormalRecords(state, inst, uid) : Reply.list()));
        }
        return obj("SentryID", s.sentryID, "SentryName", s.name, "SentryType", s.sentryType,
                "SentryTypeName", s.sentryTypeName, "SentryPlaceName", s.placeName,
                "SentryLatitude", s.latitude, "SentryLongitude", s.longitude,
                "ShiftPlaceName", s.shift.placeName, "ShiftLatitude", s.shift.latitude,
                "Shiftongitude", s.shift.longitude, "ShiftLongitude", s.shift.longitude,
                "AttendancePlaceName", ap.placeName, "AttendanceLatitude", ap.latitude, "AttendanceLongitude", ap.longitude,
                "AttendanceWifiName", Reply.nz(ap.wifiName), "AttendanceWifiBSSID", Reply.nz(ap.wifiBSSID),
                "AttendanceQRCode", Reply.nz(ap.qrCode), "AttendanceElevation", Reply.nz(ap.elevation),
                "AttendanceEffectiveBeginTime", ap.effectiveBeginTime, "AttendanceEffectiveEndTime", ap.effectiveEndTime,
                "AttendanceCrossDays", inst.crossesDay() ? 1 : 0,
                "DutyID", inst.duty.dutyID, "DutyName", inst.duty.dutyName, "DutyShiftType", inst.duty.shiftType,
                "DutyBeginTime", inst.begin.format(State.DATETIME), "DutyEndTime", inst.end.format(State.DATETIME),
                "ExecutorNum", inst.duty.executors.size(),
                "SentryRouteList", routes, "ExecutorList", executors);
    }

    /** The buildings of a route: their scene's floor plans, the points inside on the first plan. */
    static List<Object> routeScenes(Request r, State.Route route, Map<Integer, List<Object>> inside) {
        List<Object> list = new ArrayList<>();
        for (State.RouteScene rs : route.scenes) {
            State.Scene scene = r.state.scene(rs.sceneID);
            List<Object> plans = new ArrayList<>();
            for (State.SceneFile f : scene.files) {
                plans.add(obj("RouteSceneDataID", f.sceneDataID, "SceneDataName", scene.sceneName + " " + (plans.size() + 1),
                        "SceneDataType", f.fileType, "SceneDataFloor", plans.size() + 1, "SceneDataFileNo", f.fileNo,
                        "SceneDataFileType", f.fileType, "SceneDataFilePath", r.fileUrl(f.fileNo),
                        "SceneDataFileThumbPath", r.thumbUrl(f.fileNo),
                        "LocationList", plans.isEmpty() ? inside.getOrDefault(rs.routeSceneID, Reply.list()) : Reply.list()));
            }
            list.add(obj("RouteSceneID", rs.routeSceneID, "RouteSceneName", scene.sceneName, "RouteSceneType", "BUILDING",
                    "RouteSceneAddress", "", "RouteSceneLongitude", rs.longitude, "RouteSceneLatitude", rs.latitude,
                    "RouteSceneDataList", plans));
        }
        return list;
    }

    static List<Object> attendanceSigns(Request r, State.DutyInstance inst, String uid) {
        List<Object> list = new ArrayList<>();
        State.AttendanceRecord rec = r.state.attendanceRecord(uid, inst.duty.dutyID, inst.dutyDate());
        if (rec == null) return list;
        State.AttendancePoint ap = inst.sentry.attendance;
        String[] types = {"START", "OFF"};
        State.AttendanceSign[] signs = {rec.start, rec.off};
        for (int i = 0; i < 2; i++) {
            State.AttendanceSign s = signs[i];
            if (s == null) continue;
            State.Annex img = s.images.isEmpty() ? null : s.images.get(0);
            list.add(obj("SignRecordID", rec.attendanceRecordID + (i == 0 ? "01" : "02"), "SignType", types[i],
                    "SignMode", s.signMode, "SignWifiName", Reply.nz(s.wifiName), "SignWifiBSSID", Reply.nz(s.wifiBSSID),
                    "SignQRCode", Reply.nz(s.qrCode), "SignEffectiveDistance", ap.effectiveDistance,
                    "SignDistanceStatus", s.distanceStatus, "SignElevation", Reply.nz(s.elevation),
                    "SignImg", img == null ? "" : Reply.fileUrl(r, img), "SignImgThumb", img == null ? "" : Reply.thumbUrl(r, img),
                    "SignPlaceName", Reply.nz(s.placeName), "SignLongitude", s.longitude, "SignLatitude", s.latitude,
                    "SignDistance", String.valueOf(s.distance), "SignStatus", s.status,
                    "SignTime", s.time.format(State.HM), "SignDate", s.time.format(State.DATETIME)));
        }
        return list;
    }

    static List<Object> dutySigns(Request r, State.DutyInstance inst, String uid) {
        List<Object> list = new ArrayList<>();
        for (State.DutySign s : r.state.signsOf(uid, inst.duty.dutyID, inst.dutyDate(), "SIGN")) {
            State.Annex img = s.images.isEmpty() ? null : s.images.get(0);
            State.RouteLocation loc = r.state.routeLocation(inst.sentry, s.routeLocationID);
            list.add(obj("SentryRouteID", s.sentryRouteID, "RouteLocationID", String.valueOf(s.routeLocationID),
                    "LocationSignID", String.valueOf(s.locationSignID), "LocationName", Reply.nz(s.locationName),
                    "SignPlaceType", loc == null ? "OUTDOOR" : loc.placeType, "EffectiveDistance", s.effectiveDistance,
                    "SignDate", s.time.format(State.DATETIME_MS), "SignStatus", "SIGN", "SignTime", s.time.format(State.HM),
                    "SignPlaceName", Reply.nz(s.placeName), "SignPlaceLongitude", s.longitude, "SignPlaceLatitude", s.latitude,
                    "SignPlaceDistance", String.valueOf(s.distance), "SignPlaceDistanceStatus", s.distanceStatus,
                    "SignMode", s.signMode, "SignWifiName", Reply.nz(s.wifiName), "SignWifiBSSID", Reply.nz(s.wifiBSSID),
                    "SignElevation", Reply.nz(s.elevation), "SignQRCode", Reply.nz(s.qrCode),
                    "SignIBeaconName", Reply.nz(s.ibeaconName), "SignIBeaconIdentity", Reply.nz(s.ibeaconIdentity),
                    "SignImg", img == null ? "" : Reply.fileUrl(r, img), "SignImgThumb", img == null ? "" : Reply.thumbUrl(r, img)));
        }
        return list;
    }

    static List<Object> reportSigns(Request r, State.DutyInstance inst, String uid) {
        List<Object> list = new ArrayList<>();
        for (State.DutySign s : r.state.signsOf(uid, inst.duty.dutyID, inst.dutyDate(), "REPORT")) {
            State.Annex img = s.images.isEmpty() ? null : s.images.get(0);
            list.add(obj("SignDate", s.time.format(State.DATETIME), "SignTime", s.time.format(State.HM), "SignStatus", "SIGN",
                    "SignPlaceName", Reply.nz(s.placeName), "SignPlaceLongitude", s.longitude, "SignPlaceLatitude", s.latitude,
                    "SignPlaceType", "OUTDOOR", "LocationName", Reply.nz(s.locationName),
                    "EffectiveDistance", String.valueOf(s.effectiveDistance), "SignPlaceDistance", String.valueOf(s.distance),
                    "SignPlaceDistanceStatus", s.distanceStatus, "SignMode", s.signMode,
                    "SignWifiName", Reply.nz(s.wifiName), "SignWifiBSSID", Reply.nz(s.wifiBSSID),
                    "SignIBeaconIdentity", Reply.nz(s.ibeaconIdentity), "SignIBeaconName", Reply.nz(s.ibeaconName),
                    "SignQRCode", Reply.nz(s.qrCode), "SignElevation", Reply.nz(s.elevation),
                    "SignImg", img == null ? "" : Reply.fileUrl(r, img), "SignImgThumb", img == null ? "" : Reply.thumbUrl(r, img),
                    "RouteLocationID", s.routeLocationID == 0 ? "" : String.valueOf(s.routeLocationID),
                    "LocationSignID", String.valueOf(s.locationSignID)));
        }
        return list;
    }

    static List<Object> abnormalRecords(State state, State.DutyInstance inst, String uid) {
        List<Object> list = new ArrayList<>();
        for (State.AbnormalRecord a : state.abnormalRecordsOf(uid, inst.duty.dutyID, inst.dutyDate())) {
            list.add(obj("AbnormalRecordID", String.valueOf(a.abnormalRecordID), "Longitude", a.longitude,
                    "Latitude", a.latitude, "RecordStatus", a.recordStatus, "Content", a.content,
                    "AddTime", a.time.format(State.DATETIME)));
        }
        return list;
    }

    /** One person's record of a duty on a date, as DutyRecordList and the sign answers show it. */
    static Map<String, Object> dutyRecord(State state, State.DutyInstance inst, String uid) {
        int abnormal = state.abnormalRecordsOf(uid, inst.duty.dutyID, inst.dutyDate()).size();
        State.Route first = inst.sentry.routes.isEmpty() ? null : inst.sentry.routes.get(0);
        return obj("DutyRecordID", state.dutyRecordId(inst.duty.dutyID, uid, inst.dutyDate()),
                "RecordStatus", abnormal == 0 ? "NORMAL" : abnormal < 3 ? "LEAVE0" : "LEAVE1",
                "SentryID", inst.sentry.sentryID, "SentryType", inst.sentry.sentryType, "SentryName", inst.sentry.name,
                "DutyID", inst.duty.dutyID, "DutyName", inst.duty.dutyName, "DutyShiftType", inst.duty.shiftType,
                "DutyBeginTime", inst.begin.format(State.DATETIME), "DutyEndTime", inst.end.format(State.DATETIME),
                "DutyStatus", inst.end.isBefore(state.now()) ? "S0A" : "S0I",
                "ExecutorID", inst.duty.executors.indexOf(uid) + 1, "UIdentifyID", uid, "UserName", state.nameOf(uid),
                "SentryRouteID", first == null ? 0 : first.sentryRouteID, "RouteName", first == null ? "" : first.routeName);
    }

    /** The caller's duty running now with the given ids; fails when there is none. */
    private static State.DutyInstance runningDuty(Request r, String what) {
        int sentryId = r.needInt("SentryID");
        int dutyId = r.needInt("DutyID");
        State.Sentry s = r.state.sentry(sentryId);
        State.Duty d = r.state.duty(dutyId);
        if (s == null || d == null || r.state.sentryOfDuty(dutyId) != s) throw new Request.Failure("岗位或班次不存在");
        if (!d.executors.contains(r.uid())) throw new Request.Failure("您不是该班次的执勤人员");
        State.DutyInstance inst = r.state.instanceAt(dutyId, r.state.now());
        if (inst == null) throw new Request.Failure("当前不在执勤时间内，无法" + what);
        return inst;
    }

    // ------------------------------------------------------------------------------------------
    // DutySignV2 (kind SIGN) and DutyLocationReportSign (kind REPORT).

    static Map<String, Object> dutySign(Request r, String kind) {
        State state = r.state;
        boolean isSign = kind.equals("SIGN");
        State.DutyInstance inst = runningDuty(r, isSign ? "签到" : "上报");
        String mode = r.need("SignMode");
        double lng = r.needDouble("SignPlaceLongitude");
        double lat = r.needDouble("SignPlaceLatitude");

        State.RouteLocation loc = null;
        State.Route route = null;
        String locationParam = r.str("RouteLocationID");
        if (isSign || !locationParam.isEmpty()) {
            int locationId = r.needInt("RouteLocationID");
            loc = state.routeLocation(inst.sentry, locationId);
            route = state.routeOfLocation(inst.sentry, locationId);
            if (loc == null || !loc.isSign()) throw new Request.Failure("签到点不存在");
        }
        if (isSign && !signable(state, r.uid(), inst, route).contains(loc.routeLocationID)) {
            if (signedNow(state, r.uid(), inst, route, loc)) throw new Request.Failure("该签到点本轮已签到");
            throw new Request.Failure("请按顺序签到，下一个签到点尚未签到");
        }
        List<State.Annex> images = Reply.parseFiles(r, r.f("SignImgInfo"));
        switch (mode) {
            case "ORDINARY":
                break;
            case "PHOTO":
                if (images.isEmpty()) throw new Request.Failure("缺少签到照片");
                break;
            case "QR_CODE":
                String code = r.str("SignQRCode");
                if (code.isEmpty()) throw new Request.Failure("缺少二维码内容");
                if (loc != null && !code.equalsIgnoreCase(Reply.nz(loc.qrCode))) throw new Request.Failure("二维码与签到点不符");
                break;
            case "IBEACON":
                String beacon = r.str("SignIBeaconIdentity");
                if (beacon.isEmpty()) throw new Request.Failure("缺少iBeacon标识");
                if (loc != null && !beacon.equalsIgnoreCase(Reply.nz(loc.ibeaconIdentity))) throw new Request.Failure("iBeacon与签到点不符");
                break;
            default:
                throw new Request.Failure("不支持的签到方式" + mode);
        }

        State.DutySign s = new State.DutySign();
        s.locationSignID = state.nextId();
        s.kind = kind;
        s.uIdentifyID = r.uid();
        s.sentryID = inst.sentry.sentryID;
        s.dutyID = inst.duty.dutyID;
        s.dutyDate = inst.dutyDate();
        s.sentryRouteID = route == null ? 0 : route.sentryRouteID;
        s.routeLocationID = loc == null ? 0 : loc.routeLocationID;
        s.locationName = loc == null ? inst.sentry.name : loc.locationName;
        s.signMode = mode;
        s.placeName = r.str("SignPlaceName");
        s.longitude = String.valueOf(lng);
        s.latitude = String.valueOf(lat);
        // A point inside a building is measured from the building.
        State.RouteScene building = null;
        for (State.RouteScene rs : route == null ? List.<State.RouteScene>of() : route.scenes) {
            if (rs.routeSceneID == loc.routeSceneID) building = rs;
        }
        String targetLatText = building != null ? building.latitude : loc != null ? loc.latitude : inst.sentry.latitude;
        String targetLngText = building != null ? building.longitude : loc != null ? loc.longitude : inst.sentry.longitude;
        double targetLat = Reply.toDouble(targetLatText, lat);
        double targetLng = Reply.toDouble(targetLngText, lng);
        s.distance = (int) Math.round(Reply.distance(lat, lng, targetLat, targetLng));
        s.effectiveDistance = loc != null ? loc.effectiveDistance : inst.sentry.attendance.effectiveDistance;
        s.distanceStatus = s.effectiveDistance > 0 && s.distance > s.effectiveDistance ? "BEYOND" : "NORMAL";
        s.wifiName = r.str("SignWifiName");
        s.wifiBSSID = r.str("SignWifiBSSID");
        s.ibeaconName = r.str("SignIBeaconName");
        s.ibeaconIdentity = r.str("SignIBeaconIdentity");
        s.qrCode = r.str("SignQRCode");
        s.elevation = r.str("SignElevation");
        s.images = images;
        s.time = state.now();
        state.dutySigns().add(s);
        state.moveTo(r.uid(), lat, lng, 0f, s.time);

        String message = isSign ? "签到成功" : "上报成功";
        if ("BEYOND".equals(s.distanceStatus)) message += "（距离" + (isSign ? "签到点" : "岗位") + s.distance + "米，超出范围）";
        return Reply.ok(message, "DutyDate", inst.dutyDate(), "DutyRecordList", Reply.list(dutyRecord(state, inst, r.uid())));
    }

    // ------------------------------------------------------------------------------------------
    // DutyAbnormalReport: out of the area (超出范围) or not moving for long (长时不动).

    static Map<String, Object> dutyAbnormalReport(Request r) {
        State state = r.state;
        State.DutyInstance inst = runningDuty(r, "上报异常");
        String content = r.need("ReportContent");
        double lng = r.needDouble("ReportLongitude");
        double lat = r.needDouble("ReportLatitude");
        State.AbnormalRecord a = new State.AbnormalRecord();
        a.abnormalRecordID = state.nextId();
        a.uIdentifyID = r.uid();
        a.sentryID = inst.sentry.sentryID;
        a.dutyID = inst.duty.dutyID;
        a.dutyDate = inst.dutyDate();
        a.content = content;
        a.placeName = r.str("ReportPlaceName");
        a.longitude = String.valueOf(lng);
        a.latitude = String.valueOf(lat);
        a.recordStatus = "ABNORMAL";
        a.time = state.now();
        state.abnormalRecords().add(a);
        state.moveTo(r.uid(), lat, lng, 0f, a.time);
        return Reply.ok("异常已上报", "AbnormalContent", content, "AbnormalFlag", "T");
    }

    // ------------------------------------------------------------------------------------------
    // DutyExecutorAlarmInfo, DutyLocationConfigInfo.

    /** Today's duties of the caller with their report interval, for the on-duty report alarms. */
    static Map<String, Object> dutyExecutorAlarmInfo(Request r) {
        State state = r.state;
        State.Membership m = r.needCompany();
        LocalDateTime now = state.now();
        LocalDate today = now.toLocalDate();
        List<Object> list = new ArrayList<>();
        for (State.DutyInstance inst : state.dutiesOf(r.uid(), m.oIdentifyID, today.minusDays(1), today)) {
            if (inst.end.isBefore(now)) continue;
            LocalDateTime next = inst.begin;
            if (inst.duty.reportInterval > 0) {
                while (next.isBefore(now) && next.isBefore(inst.end)) next = next.plusMinutes(inst.duty.reportInterval);
            }
            list.add(obj("DutyBeginTime", inst.begin.format(State.DATETIME), "DutyEndTime", inst.end.format(State.DATETIME),
                    "ReportInterval", inst.duty.reportInterval, "SentryID", inst.sentry.sentryID,
                    "SentryName", inst.sentry.name, "DutyID", inst.duty.dutyID, "DutyName", inst.duty.dutyName,
                    "DutyAssignName", inst.sentry.name + " " + inst.duty.dutyName,
                    "AlarmTime", next.format(State.HM), "AlarmFlag", Reply.nz(inst.duty.alarmFlag)));
        }
        return Reply.ok("", "DutyDate", today.format(State.DATE), "DutyAlarmList", list);
    }

    static Map<String, Object> dutyLocationConfigInfo(Request r) {
        State.LocationConfig lc = r.state.locationConfig;
        return Reply.ok("", "LocusRemovePointsDistanceXM", lc.locusRemoveDistance,
                "LocusRemovePointsWithinXSeconds", lc.locusRemoveSeconds);
    }

    // ------------------------------------------------------------------------------------------
    // DutyRecordLocation: one person's track and signs on a duty of a date (the track map).

    static Map<String, Object> dutyRecordLocation(Request r) {
        State state = r.state;
        int dutyId = r.needInt("DutyID");
        String dateText = r.need("RecordDate");
        LocalDate date;
        try {
            date = LocalDate.parse(dateText.length() >= 10 ? dateText.substring(0, 10) : dateText, State.DATE);
        } catch (RuntimeException e) {
            return Reply.fail("日期格式不正确");
        }
        State.DutyInstance inst = state.instance(dutyId, date);
        if (inst == null) return Reply.fail("该日期没有此班次");
        String target = r.str("TargetUIdentifyID").isEmpty() ? r.uid() : r.str("TargetUIdentifyID");
        State.Account a = state.account(target);
        if (a == null) return Reply.fail("人员不存在");
        Map<String, Object> user = userLocation(r, a, r.flag("ObtainLocus"), inst.begin, inst.end);
        String role = roleIn(state, a, inst.sentry.departmentGroupID);
        Map<String, Object> info = obj("UIdentifyID", a.uIdentifyID, "UserName", a.name, "RoleSpecKey", role,
                "RoleSpecName", Reply.roleName(role), "UserLocusList", user.get("UserLocusList"),
                "UserLocusCorrectionList", user.get("UserLocusCorrectionList"));
        List<Object> executorLocations = new ArrayList<>();
        if (r.flag("ObtainSentryInfo")) {
            Set<String> only = new HashSet<>();
            only.add(target);
            executorLocations.add(executorLocation(r, inst, only, r.flag("ObtainAttendanceSign"), r.flag("ObtainDutySign")));
        }
        return Reply.ok("", "UserLocationInfo", info, "ExecutorLocationList", executorLocations);
    }

    // ------------------------------------------------------------------------------------------
    // Shift hand-over.

    /**
     * The hand-over of the caller's current duty: FROM (the caller hands over to the next duty of
     * the post) or TO (the caller takes over from the duty before).
     */
    static Map<String, Object> shiftInfo(Request r) {
        State state = r.state;
        State.Membership m = r.needCompany();
        String type = r.str("ShiftType").isEmpty() ? "FROM" : r.str("ShiftType").toUpperCase();
        State.DutyInstance from;
        int sentryId = r.intParam("SentryID", 0);
        int fromDutyId = r.intParam("FromDutyID", 0);
        if (sentryId > 0 && fromDutyId > 0) {
            String fromDate = r.str("FromDutyDate");
            from = fromDate.isEmpty() ? state.instanceAt(fromDutyId, state.now())
                    : state.instance(fromDutyId, LocalDate.parse(fromDate.substring(0, 10), State.DATE));
        } else if (type.equals("TO")) {
            from = previousOfCaller(r, m);
        } else {
            from = state.currentDutyOf(r.uid(), m.oIdentifyID);
        }
        Map<String, Object> counts = handOverCounts(r, from);
        if (from == null) {
            return Reply.ok("当前没有交接班信息", "ShiftType", type, "CurrentDutyInfo",
                    obj("CurrentDutyTypeName", "", "CurrentDutyTypeInfo", ""),
                    "ShiftContentList", Reply.list(), "DaichuliYichang", counts.get("DaichuliYichang"),
                    "TodayZhuanjiao", counts.get("TodayZhuanjiao"), "UnReadMessageNumber", counts.get("UnReadMessageNumber"));
        }
        State.DutyInstance to = state.nextDutyOfPost(from);
        State.Shift shift = state.shift(from.sentry.sentryID, from.duty.dutyID, from.dutyDate());
        State.Account fromUser = state.account(from.duty.executors.isEmpty() ? null : from.duty.executors.get(0));
        if (type.equals("FROM")) fromUser = r.account;
        State.Account toUser = to == null || to.duty.executors.isEmpty() ? null : state.account(to.duty.executors.get(0));
        if (type.equals("TO")) toUser = r.account;
        List<Object> contents = new ArrayList<>();
        for (int i = 0; i < from.sentry.shiftContents.size(); i++) {
            boolean chosen = shift != null && shift.contentList != null && shift.contentList.contains(from.sentry.shiftContents.get(i));
            contents.add(obj("ContentID", i + 1, "Content", from.sentry.shiftContents.get(i), "Chose", chosen));
        }
        State.Point sp = from.sentry.shift;
        Map<String, Object> info = obj("SentryID", from.sentry.sentryID, "SentryName", from.sentry.name,
                "SentryType", from.sentry.sentryType, "SentryTypeName", from.sentry.sentryTypeName,
                "ShiftTime", from.end.format(State.MINUTE), "ShiftPlaceType", "OUTDOOR",
                "ShiftPlaceName", sp.placeName, "ShiftLongitude", sp.longitude, "ShiftLatitude", sp.latitude,
                "FromDutyID", from.duty.dutyID, "FromRemard", shift == null ? "" : Reply.nz(shift.fromRemark),
                "ToDutyID", to == null ? 0 : to.duty.dutyID, "HandleStatus", shift == null ? "" : shift.handleStatus);
        State.DutyInstance current = type.equals("TO") && to != null ? to : from;
        return Reply.ok("", "ShiftType", type,
                "CurrentDutyInfo", obj("CurrentDutyTypeName", current.sentry.name + " " + current.duty.dutyName,
                        "CurrentDutyTypeInfo", current.timeInfo()),
                "ShiftInfo", info,
                "FromUserInfo", fromUser == null ? null : obj("UIdentifyID", fromUser.uIdentifyID, "UserName", fromUser.name, "UserPhone", fromUser.phone),
                "ToUserInfo", toUser == null ? null : obj("UIdentifyID", toUser.uIdentifyID, "UserName", toUser.name, "UserPhone", toUser.phone),
                "ShiftContentList", contents,
                "DaichuliYichang", counts.get("DaichuliYichang"), "TodayZhuanjiao", counts.get("TodayZhuanjiao"),
                "UnReadMessageNumber", counts.get("UnReadMessageNumber"));
    }

    /** The duty before the caller's current (or next) duty at the same post, for a take-over. */
    private static State.DutyInstance previousOfCaller(Request r, State.Membership m) {
        State state = r.state;
        LocalDateTime now = state.now();
        for (State.DutyInstance mine : state.dutiesOf(r.uid(), m.oIdentifyID, now.toLocalDate().minusDays(1), now.toLocalDate().plusDays(1))) {
            if (mine.end.isBefore(now)) continue;
            for (State.DutyInstance other : state.instancesOn(List.of(mine.sentry), mine.date.minusDays(1))) {
                State.DutyInstance next = state.nextDutyOfPost(other);
                if (next != null && next.duty == mine.duty && next.date.equals(mine.date)) return other;
            }
            for (State.DutyInstance other : state.instancesOn(List.of(mine.sentry), mine.date)) {
                State.DutyInstance next = state.nextDutyOfPost(other);
                if (next != null && next.duty == mine.duty && next.date.equals(mine.date)) return other;
            }
        }
        return null;
    }

    /** The numbers the home screen's hand-over entry shows: open abnormal records, today's shifts. */
    private static Map<String, Object> handOverCounts(Request r, State.DutyInstance inst) {
        State state = r.state;
        int open = 0;
        if (inst != null) open = state.abnormalRecordsOf(r.uid(), inst.duty.dutyID, inst.dutyDate()).size();
        String today = state.now().toLocalDate().format(State.DATE);
        int shifts = 0;
        for (State.Shift s : state.shifts()) {
            if (s.time.toLocalDate().format(State.DATE).equals(today) && r.uid().equals(s.fromUID)) shifts++;
            else if (s.time.toLocalDate().format(State.DATE).equals(today) && r.uid().equals(s.toUID)) shifts++;
        }
        return obj("DaichuliYichang", open, "TodayZhuanjiao", shifts, "UnReadMessageNumber", 0);
    }

    /**
     * HandleStatus S0I: the caller hands the post over (FROM); S0A: the next executor confirms the
     * take-over (TO); S0R: not now.
     */
    static Map<String, Object> shiftHandle(Request r) {
        State state = r.state;
        int sentryId = r.needInt("SentryID");
        String type = r.need("ShiftType").toUpperCase();
        String status = r.need("HandleStatus").toUpperCase();
        int fromDutyId = r.needInt("FromDutyID");
        State.Sentry sentry = state.sentry(sentryId);
        State.Duty fromDuty = state.duty(fromDutyId);
        if (sentry == null || fromDuty == null || state.sentryOfDuty(fromDutyId) != sentry) return Reply.fail("岗位或班次不存在");
        if (!status.equals("S0I") && !status.equals("S0A") && !status.equals("S0R")) return Reply.fail("交接状态不正确");
        LocalDateTime now = state.now();
        State.DutyInstance from = state.instanceAt(fromDutyId, now);
        if (from == null) {
            // A take-over may come just after the handed-over duty ended.
            from = state.instanceAt(fromDutyId, now.minusHours(2));
        }
        if (from == null) return Reply.fail("当前没有可交接的班次");
        State.DutyInstance to = state.nextDutyOfPost(from);
        State.Shift shift = state.shift(sentryId, fromDutyId, from.dutyDate());
        if (type.equals("FROM")) {
            if (!fromDuty.executors.contains(r.uid())) return Reply.fail("您不是该班次的执勤人员");
            if (shift != null && "S0A".equals(shift.handleStatus)) return Reply.fail("该班次已完成交接");
            if (shift == null) {
                shift = new State.Shift();
                shift.shiftID = state.nextId();
                shift.sentryID = sentryId;
                shift.fromDutyID = fromDutyId;
                shift.fromDate = from.dutyDate();
                shift.toDutyID = to == null ? 0 : to.duty.dutyID;
                shift.toDate = to == null ? "" : to.dutyDate();
                shift.toUID = to == null || to.duty.executors.isEmpty() ? null : to.duty.executors.get(0);
                state.shifts().add(shift);
            }
            shift.fromUID = r.uid();
            shift.handleStatus = status;
            shift.fromRemark = r.str("Remard");
            shift.contentList = r.str("ContentList");
        } else if (type.equals("TO")) {
            if (to == null || !to.duty.executors.contains(r.uid())) return Reply.fail("您不是接班人员");
            if (shift == null || !"S0I".equals(shift.handleStatus)) {
                if (!status.equals("S0R")) return Reply.fail("对方尚未交班");
                if (shift == null) {
                    shift = new State.Shift();
                    shift.shiftID = state.nextId();
                    shift.sentryID = sentryId;
                    shift.fromDutyID = fromDutyId;
                    shift.fromDate = from.dutyDate();
                    shift.toDutyID = to.duty.dutyID;
                    shift.toDate = to.dutyDate();
                    state.shifts().add(shift);
                }
            }
            shift.toUID = r.uid();
            shift.handleStatus = status;
            shift.toRemark = r.str("Remard");
            if (!r.str("ContentList").isEmpty()) shift.contentList = r.str("ContentList");
        } else {
            return Reply.fail("交接类型不正确");
        }
        shift.placeName = r.str("PlaceName");
        shift.longitude = r.str("PlaceLongitude");
        shift.latitude = r.str("PlaceLatitude");
        shift.time = now;
        switch (status) {
            case "S0I":
                return Reply.ok("交班成功，等待接班人员确认");
            case "S0A":
                return Reply.ok("接班成功");
            default:
                return Reply.ok("已暂不交接班");
        }
    }

    // ------------------------------------------------------------------------------------------
    // The track service (猎鹰) and location records.

    static Map<String, Object> trackSettingInfo(Request r) {
        State state = r.state;
        State.Membership m = r.needCompany();
        int sentryId = r.needInt("SentryID");
        int dutyId = r.needInt("DutyID");
        State.Duty duty = state.duty(dutyId);
        if (duty == null || state.sentryOfDuty(dutyId) == null || state.sentryOfDuty(dutyId).sentryID != sentryId) {
            return Reply.fail("岗位或班次不存在");
        }
        if (!duty.executors.contains(r.uid())) return Reply.fail("您不是该班次的执勤人员");
        State.DutyInstance inst = state.instanceAt(dutyId, state.now());
        if (inst == null) inst = state.instance(dutyId, state.now().toLocalDate());
        State.Company c = state.company(m.oIdentifyID);
        State.Track t = state.track(r.uid(), sentryId, dutyId);
        long terminal = terminalId(r.uid());
        return Reply.ok("", "TrackServiceID", t != null ? t.trackServiceID : c.trackServiceID,
                "TrackTerminalID", t != null ? t.trackTerminalID : terminal, "TrackTerminalName", r.uid(),
                "TrackID", t != null ? t.trackID : 0L,
                "TrackName", t != null ? t.trackName : sentryId + "_" + dutyId + "_" + inst.dutyDate(),
                "UIdentifyID", r.uid(), "DutyID", dutyId,
                "DutyBeginTime", inst.begin.format(State.MINUTE), "DutyEndTime", inst.end.format(State.MINUTE));
    }

    private static long terminalId(String uid) {
        String digits = uid.replaceAll("[^0-9]", "");
        return 800000L + (digits.isEmpty() ? Math.abs(uid.hashCode() % 100000) : Long.parseLong(digits) % 100000);
    }

    static Map<String, Object> submitTrackInfo(Request r) {
        State state = r.state;
        int sentryId = r.needInt("SentryID");
        int dutyId = r.needInt("DutyID");
        long serviceId = Long.parseLong(r.need("TrackServiceID"));
        long terminal = Long.parseLong(r.need("TrackTerminalID"));
        long trackId = Long.parseLong(r.need("TrackID"));
        if (state.duty(dutyId) == null) return Reply.fail("班次不存在");
        State.Track t = state.track(r.uid(), sentryId, dutyId);
        if (t == null) {
            t = new State.Track();
            t.uIdentifyID = r.uid();
            t.sentryID = sentryId;
            t.dutyID = dutyId;
            state.tracks().add(t);
        }
        t.trackServiceID = serviceId;
        t.trackTerminalID = terminal;
        t.trackID = trackId;
        t.trackName = r.str("TrackName");
        t.dutyBeginTime = r.str("DutyBeginTime");
        t.dutyEndTime = r.str("DutyEndTime");
        return Reply.ok("");
    }

    /** A position from the location service: the user's track and last position. */
    static Map<String, Object> userLocationRecord(Request r) {
        State state = r.state;
        State.LocusPoint p = new State.LocusPoint();
        p.uIdentifyID = r.uid();
        p.longitude = r.needDouble("Longitude");
        p.latitude = r.needDouble("Latitude");
        p.speed = (float) Reply.toDouble(r.str("Speed"), 0);
        p.bearing = (float) Reply.toDouble(r.str("Bearing"), 0);
        p.accuracy = (float) Reply.toDouble(r.str("Accuracy"), 0);
        long time = (long) Reply.toDouble(r.str("Time"), 0);
        p.time = time > 0 ? State.fromMillis(time) : state.now();
        p.timeMillis = time > 0 ? time : State.millis(p.time);
        p.wifiName = r.str("WifiName");
        p.wifiBSSID = r.str("WifiBSSID");
        p.elevation = r.str("Elevation");
        p.locationType = r.str("LocationType");
        state.addLocus(p);
        return Reply.ok("");
    }
}
