// Stand-in for the app's back-end server, which is not part of this source: attendance punches and
// statistics, incidents (警情), daily reports (工作日报), tasks (工单), duty schedules and records,
// the work-tab badges, and the upload service with the files it serves.
package backend;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static backend.Reply.obj;

final class WorkApi {

    private WorkApi() {
    }

    static void register(BackendServer s) {
        s.app("Attendance/AttendanceInfo.ashx", WorkApi::attendanceInfoAnswer);
        s.app("Attendance/AttendanceSign.ashx", WorkApi::attendanceSign);
        s.app("Attendance/AttendanceDetails.ashx", WorkApi::attendanceDetails);
        s.app("Attendance/AttendanceList.ashx", WorkApi::attendanceList);
        s.app("Attendance/AttendanceRecord.ashx", WorkApi::attendanceRecord);
        s.app("Attendance/AttendanceRecordDetails.ashx", WorkApi::attendanceRecordDetails);
        s.app("Attendance/AttendanceRecordSentryList.ashx", WorkApi::attendanceRecordSentryList);
        s.app("Attendance/AttendanceRecordDutyList.ashx", WorkApi::attendanceRecordDutyList);
        s.app("Attendance/AttendanceRecordDutyDetails.ashx", WorkApi::attendanceRecordDutyDetails);

        s.app("Alarm/AlarmRecordList.ashx", WorkApi::alarmRecordList);
        s.app("Alarm/AlarmReport.ashx", WorkApi::alarmReport);
        s.app("WorkingReport/WorkingReport.ashx", WorkApi::workingReport);
        s.app("WorkingReport/WorkingReportRecordList.ashx", WorkApi::workingReportRecordList);

        s.app("Task/TaskList.ashx", WorkApi::taskList);
        s.app("Task/TaskRecordList.ashx", WorkApi::taskRecordList);
        s.app("Task/TaskDetails.ashx", WorkApi::taskDetails);
        s.app("Task/TaskRecordDetails.ashx", WorkApi::taskRecordDetails);
        s.app("Task/TaskStatusAlter.ashx", WorkApi::taskStatusAlter);
        s.app("Task/TaskRecordAnnotation.ashx", WorkApi::taskRecordAnnotation);
        s.app("Task/TaskAssignExecutor.ashx", WorkApi::taskAssignExecutor);
        s.app("Task/taskHandle.ashx", WorkApi::taskHandle);
        s.app("Task/TaskPublish.ashx", WorkApi::taskPublish);
        s.app("Task/TaskExecutorList.ashx", WorkApi::taskExecutorList);
        s.app("Task/TaskPlaceSceneSearch.ashx", WorkApi::taskPlaceSceneSearch);

        s.app("Duty/DutyList.ashx", WorkApi::dutyList);
        s.app("Duty/DutyRecordList.ashx", WorkApi::dutyRecordList);
        s.app("Duty/DutyRecordDetails.ashx", WorkApi::dutyRecordDetails);
        s.app("Duty/DutyDetails.ashx", WorkApi::dutyDetails);
        s.app("Duty/DutyExecutorLocation.ashx", WorkApi::dutyExecutorLocation);

        s.app("Badge/BadgeInfo.ashx", WorkApi::badgeInfo);
        s.root("FileUpload.ashx", WorkApi::fileUpload);
    }

    private static LocalDate date(Request r, String name, LocalDate def) {
        String v = r.str(name).trim();
        if (v.isEmpty()) return def;
        try {
            return LocalDate.parse(v.length() > 10 ? v.substring(0, 10) : v, State.DATE);
        } catch (DateTimeParseException e) {
            throw new Request.Failure("日期格式不正确: " + v);
        }
    }

    private static LocalDateTime dateTime(String v, String what) {
        String t = v.trim();
        try {
            if (t.length() == 10) return LocalDate.parse(t, State.DATE).atStartOfDay();
            if (t.length() == 16) return LocalDateTime.parse(t, State.MINUTE);
            return LocalDateTime.parse(t.length() > 19 ? t.substring(0, 19) : t, State.DATETIME);
        } catch (DateTimeParseException e) {
            throw new Request.Failure(what + "格式不正确: " + v);
        }
    }

    private static void needManager(Request r, String what) {
        if (!Reply.isManagerRole(r.role)) throw new Request.Failure("您没有" + what + "的权限");
    }

    private static Set<Integer> scopeGroupIds(Request r) {
        Set<Integer> ids = new LinkedHashSet<>();
        for (State.Group g : r.scopeGroups()) ids.add(g.departmentGroupID);
        return ids;
    }

    // ------------------------------------------------------------------------------------------
    // Attendance.

    /**
     * One person's attendance of a duty on its date, with the keys of both attendance beans
     * (AttendanceInfoBean.AttendanceInfo and AttendanceAndDutyInfoBean.AttendanceInfoBean).
     */
    static Map<String, Object> attendanceInfo(Request r, State.DutyInstance inst, State.Account a) {
        State.AttendanceRecord rec = r.state.attendanceRecord(a.uIdentifyID, inst.duty.dutyID, inst.dutyDate());
        State.AttendancePoint ap = inst.sentry.attendance;
        String signType = rec == null || rec.start == null ? "START" : rec.off == null ? "OFF" : "";
        Map<String, Object> m = obj("SentryID", inst.sentry.sentryID, "SentryName", inst.sentry.name,
                "DutyID", inst.duty.dutyID, "DutyName", inst.duty.dutyName, "CurrentSignType", signType,
                "SignPlaceName", ap.placeName, "SignLongitude", ap.longitude, "SignLatitude", ap.latitude,
                "WorkStartTime", inst.begin.format(State.HM), "WorkOffTime", inst.end.format(State.HM),
                "AttendanceWifiName", Reply.nz(ap.wifiName), "AttendanceWifiBSSID", Reply.nz(ap.wifiBSSID),
                "AttendanceQRCode", Reply.nz(ap.qrCode), "AttendanceElevation", Reply.nz(ap.elevation),
                "CurrentDate", inst.dutyDate(), "CurrentAttendanceDate", inst.dutyDate(),
                "AttendanceUIdentifyID", a.uIdentifyID, "AttendanceUserName", a.name);
        putSign(r, m, "Start", rec == null ? null : rec.start, rec == null ? 0 : rec.attendanceRecordID);
        putSign(r, m, "Off", rec == null ? null : rec.off, rec == null ? 0 : rec.attendanceRecordID);
        return m;
    }

    private static void putSign(Request r, Map<String, Object> m, String prefix, State.AttendanceSign s, int recordId) {
        State.Annex img = s == null || s.images.isEmpty() ? null : s.images.get(0);
        m.put(prefix + "SignRecordID", s == null ? "" : String.valueOf(recordId));
        m.put(prefix + "SignMode", s == null ? "" : s.signMode);
        m.put(prefix + "SignWifiName", s == null ? "" : Reply.nz(s.wifiName));
        m.put(prefix + "SignWifiBSSID", s == null ? "" : Reply.nz(s.wifiBSSID));
        m.put(prefix + "SignQRCode", s == null ? "" : Reply.nz(s.qrCode));
        m.put(prefix + "SignElevation", s == null ? "" : Reply.nz(s.elevation));
        m.put(prefix + "SignImg", img == null ? null : Reply.fileUrl(r, img));
        m.put(prefix + "SignImgThumb", img == null ? null : Reply.thumbUrl(r, img));
        m.put(prefix + "SignPlaceName", s == null ? "" : Reply.nz(s.placeName));
        m.put(prefix + "SignLongitude", s == null ? "" : s.longitude);
        m.put(prefix + "SignLatitude", s == null ? "" : s.latitude);
        m.put(prefix + "SignStatus", s == null ? "UNSIGN" : s.status);
        m.put(prefix + "SignTime", s == null ? "" : s.time.format(State.HM));
    }

    private static Map<String, Object> attendanceAnswer(Request r, String message, State.DutyInstance inst, State.Account a) {
        return Reply.ok(message,
                "CurrentDutyInfo", obj("CurrentDutyTypeName", inst.sentry.name + " " + inst.duty.dutyName,
                        "CurrentDutyTypeInfo", inst.timeInfo()),
                "AttendanceInfo", attendanceInfo(r, inst, a));
    }

    /** Today's attendance of the caller's current duty; no AttendanceInfo when no duty runs now. */
    static Map<String, Object> attendanceInfoAnswer(Request r) {
        State.Membership m = r.needCompany();
        State.DutyInstance inst = r.state.currentDutyOf(r.uid(), m.oIdentifyID);
        if (inst == null) return Reply.ok("当前没有执勤");
        return attendanceAnswer(r, "", inst, r.account);
    }

    /** The caller's duties that have not ended, from yesterday on for a week. */
    static Map<String, Object> attendanceList(Request r) {
        State.Membership m = r.needCompany();
        LocalDateTime now = r.state.now();
        List<Object> list = new ArrayList<>();
        for (State.DutyInstance inst : r.state.dutiesOf(r.uid(), m.oIdentifyID, now.toLocalDate().minusDays(1), now.toLocalDate().plusDays(6))) {
            if (inst.end.isBefore(now)) continue;
            list.add(obj("SentryID", inst.sentry.sentryID, "SentryName", inst.sentry.name,
                    "SentryType", inst.sentry.sentryType, "SentryTypeName", inst.sentry.sentryTypeName,
                    "DutyID", inst.duty.dutyID, "DutyName", inst.duty.dutyName, "DutyDate", inst.dutyDate(),
                    "DutyTypeName", inst.sentry.name + " " + inst.duty.dutyName, "DutyTypeInfo", inst.timeInfo()));
        }
        return Reply.ok("", "AttendanceList", Reply.page(list, r));
    }

    private static State.DutyInstance dutyOn(Request r, String dateParam) {
        int sentryId = r.needInt("SentryID");
        int dutyId = r.needInt("DutyID");
        State.Sentry s = r.state.sentryOfDuty(dutyId);
        if (s == null || s.sentryID != sentryId) throw new Request.Failure("岗位或班次不存在");
        LocalDate date = date(r, dateParam, null);
        if (date == null) throw new Request.Failure("缺少参数" + dateParam);
        State.DutyInstance inst = r.state.instance(dutyId, date);
        if (inst == null) throw new Request.Failure("该日期没有此班次");
        return inst;
    }

    static Map<String, Object> attendanceDetails(Request r) {
        State.DutyInstance inst = dutyOn(r, "AttendanceDate");
        if (!inst.duty.executors.contains(r.uid())) return Reply.fail("您不是该班次的执勤人员");
        return attendanceAnswer(r, "", inst, r.account);
    }

    /** A start (上班) or off (下班) punch with its photo at the post's attendance point. */
    static Map<String, Object> attendanceSign(Request r) {
        State state = r.state;
        State.DutyInstance inst = dutyOn(r, "AttendanceDate");
        if (!inst.duty.executors.contains(r.uid())) return Reply.fail("您不是该班次的执勤人员");
        String type = r.need("SignType").toUpperCase();
        if (!type.equals("START") && !type.equals("OFF")) return Reply.fail("打卡类型不正确");
        double lng = r.needDouble("SignPlaceLongitude");
        double lat = r.needDouble("SignPlaceLatitude");
        List<State.Annex> images = Reply.parseFiles(r, r.f("SignImgInfo"));
        if (images.isEmpty()) return Reply.fail("缺少打卡照片");
        LocalDateTime now = state.now();
        if (now.isBefore(inst.begin.minusHours(2)) || now.isAfter(inst.end.plusHours(2))) {
            return Reply.fail("不在打卡时间内（" + inst.timeInfo() + "）");
        }
        State.AttendanceRecord rec = state.attendanceRecord(r.uid(), inst.duty.dutyID, inst.dutyDate());
        if (type.equals("START") && rec != null && rec.start != null) return Reply.fail("已打过上班卡");
        if (type.equals("OFF") && (rec == null || rec.start == null)) return Reply.fail("请先打上班卡");
        if (type.equals("OFF") && rec.off != null) return Reply.fail("已打过下班卡");
        State.AttendancePoint ap = inst.sentry.attendance;
        State.AttendanceSign s = new State.AttendanceSign();
        s.signMode = "PHOTO";
        s.placeName = r.str("SignPlaceName");
        s.longitude = String.valueOf(lng);
        s.latitude = String.valueOf(lat);
        s.distance = (int) Math.round(Reply.distance(lat, lng, Reply.toDouble(ap.latitude, lat), Reply.toDouble(ap.longitude, lng)));
        s.distanceStatus = ap.effectiveDistance > 0 && s.distance > ap.effectiveDistance ? "BEYOND" : "NORMAL";
        s.images = images;
        s.time = now;
        if (type.equals("START")) {
            s.status = now.isAfter(inst.begin.plusMinutes(ap.effectiveBeginTime)) ? "LATE" : "SIGN";
        } else {
            s.status = now.isBefore(inst.end.minusMinutes(ap.effectiveEndTime)) ? "EARLY" : "SIGN";
        }
        if (rec == null) {
            rec = new State.AttendanceRecord();
            rec.attendanceRecordID = state.nextId();
            rec.uIdentifyID = r.uid();
            rec.sentryID = inst.sentry.sentryID;
            rec.dutyID = inst.duty.dutyID;
            rec.dutyDate = inst.dutyDate();
            state.attendanceRecords().add(rec);
        }
        if (type.equals("START")) rec.start = s;
        else rec.off = s;
        state.moveTo(r.uid(), lat, lng, 0f, now);
        String message = type.equals("START") ? "上班打卡成功" : "下班打卡成功";
        if (s.status.equals("LATE")) message += "（迟到）";
        if (s.status.equals("EARLY")) message += "（早退）";
        if (s.distanceStatus.equals("BEYOND")) message += "（超出打卡范围）";
        return attendanceAnswer(r, message, inst, r.account);
    }

    /** The caller's attendance this month: counts and the days with a record. */
    static Map<String, Object> attendanceRecord(Request r) {
        State state = r.state;
        State.Membership m = r.needCompany();
        LocalDateTime now = state.now();
        LocalDate first = now.toLocalDate().withDayOfMonth(1);
        int records = 0, late = 0, early = 0, lack = 0, absent = 0;
        List<State.AttendanceRecord> list = new ArrayList<>();
        for (State.DutyInstance inst : state.dutiesOf(r.uid(), m.oIdentifyID, first, now.toLocalDate())) {
            State.AttendanceRecord rec = state.attendanceRecord(r.uid(), inst.duty.dutyID, inst.dutyDate());
            boolean ended = inst.end.isBefore(now);
            if (rec == null) {
                if (ended) absent++;
                continue;
            }
            records++;
            list.add(rec);
            if (rec.start != null && "LATE".equals(rec.start.status)) late++;
            if (rec.off != null && "EARLY".equals(rec.off.status)) early++;
            if (ended && (rec.start == null || rec.off == null)) lack++;
        }
        list.sort(Comparator.comparing((State.AttendanceRecord x) -> x.dutyDate).reversed());
        List<Object> items = new ArrayList<>();
        for (State.AttendanceRecord rec : list) {
            items.add(obj("AttendanceRecordID", rec.attendanceRecordID, "AttendanceRecordDate", rec.dutyDate));
        }
        return Reply.ok("", "AttendanceRecordCount", records, "LateSignCount", late, "EarlySignCount", early,
                "LackSignCount", lack, "AbsentSignCount", absent,
                "AttendanceUserInfo", obj("AttendanceUIdentifyID", r.uid(), "AttendanceUserName", r.account.name),
                "CurrentDate", now.toLocalDate().format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM")),
                "AttendanceRecordList", items);
    }

    static Map<String, Object> attendanceRecordDetails(Request r) {
        State.AttendanceRecord rec = r.state.attendanceRecord(r.needInt("AttendanceRecordID"));
        if (rec == null) return Reply.fail("考勤记录不存在");
        if (!rec.uIdentifyID.equals(r.uid()) && !Reply.isManagerRole(r.role)) return Reply.fail("无权查看该考勤记录");
        State.DutyInstance inst = r.state.instance(rec.dutyID, LocalDate.parse(rec.dutyDate, State.DATE));
        State.Account a = r.state.account(rec.uIdentifyID);
        Map<String, Object> info = attendanceInfo(r, inst, a);
        info.put("AttendanceRecordID", rec.attendanceRecordID);
        info.put("AttendanceName", inst.sentry.name + " " + inst.duty.dutyName);
        return Reply.ok("", "AttendanceRecordInfo", info);
    }

    static Map<String, Object> attendanceRecordSentryList(Request r) {
        List<Object> list = new ArrayList<>();
        for (State.Sentry s : r.scopeSentries()) {
            list.add(obj("SentryID", s.sentryID, "SentryName", s.name, "SentryType", s.sentryType,
                    "SentryTypeName", s.sentryTypeName, "SentryStatus", "NORMAL",
                    "EnableBeginTime", s.enableFrom.format(State.DATE), "EnableEndTime", ""));
        }
        return Reply.ok("", "SentryList", Reply.page(list, r));
    }

    private static State.Sentry scopeSentry(Request r) {
        int id = r.needInt("SentryID");
        for (State.Sentry s : r.scopeSentries()) {
            if (s.sentryID == id) return s;
        }
        throw new Request.Failure("岗位不存在");
    }

    /** For each date and duty of a post: executors due, executors who punched, punches all normal. */
    static Map<String, Object> attendanceRecordDutyList(Request r) {
        State state = r.state;
        State.Sentry s = scopeSentry(r);
        LocalDate today = state.now().toLocalDate();
        LocalDate end = date(r, "EndDate", today);
        LocalDate begin = date(r, "BeginDate", end.minusDays(6));
        if (end.isAfter(today)) end = today;
        if (begin.isBefore(s.enableFrom)) begin = s.enableFrom;
        List<Object> list = new ArrayList<>();
        for (LocalDate d = end; !d.isBefore(begin); d = d.minusDays(1)) {
            for (State.DutyInstance inst : state.instancesOn(List.of(s), d)) {
                int actual = 0, normal = 0;
                for (String uid : inst.duty.executors) {
                    State.AttendanceRecord rec = state.attendanceRecord(uid, inst.duty.dutyID, inst.dutyDate());
                    if (rec == null || rec.start == null) continue;
                    actual++;
                    if ("SIGN".equals(rec.start.status) && rec.off != null && "SIGN".equals(rec.off.status)) normal++;
                }
                list.add(obj("SentryID", s.sentryID, "SentryName", s.name, "SentryType", s.sentryType,
                        "SentryTypeName", s.sentryTypeName, "DutyID", inst.duty.dutyID, "DutyName", inst.duty.dutyName,
                        "DutyDate", inst.dutyDate(), "TotalRecordNum", inst.duty.executors.size(),
                        "ActualRecordNum", actual, "NormalRecordNum", normal));
            }
        }
        return Reply.ok("", "BeginDate", begin.format(State.DATE), "EndDate", end.format(State.DATE),
                "RecordDutyList", Reply.page(list, r));
    }

    static Map<String, Object> attendanceRecordDutyDetails(Request r) {
        State state = r.state;
        State.Sentry s = scopeSentry(r);
        State.DutyInstance inst = dutyOn(r, "DutyDate");
        if (inst.sentry != s) return Reply.fail("岗位或班次不存在");
        List<Object> list = new ArrayList<>();
        for (String uid : inst.duty.executors) {
            State.Account a = state.account(uid);
            State.AttendanceRecord rec = state.attendanceRecord(uid, inst.duty.dutyID, inst.dutyDate());
            Map<String, Object> m = attendanceInfo(r, inst, a);
            String status;
            if (rec == null) status = inst.end.isBefore(state.now()) ? "ABSENCE" : "UNSIGN";
            else if (rec.start != null && "SIGN".equals(rec.start.status) && rec.off != null && "SIGN".equals(rec.off.status)) status = "NORMAL";
            else status = "ABNORMAL";
            m.put("AttendanceRecordID", rec == null ? 0 : rec.attendanceRecordID);
            m.put("AttendanceName", a.name);
            m.put("RecordStatus", status);
            list.add(m);
        }
        return Reply.ok("", "DutyInfo", obj("SentryID", s.sentryID, "SentryName", s.name, "SentryType", s.sentryType,
                        "SentryTypeName", s.sentryTypeName, "DutyID", inst.duty.dutyID, "DutyName", inst.duty.dutyName,
                        "DutyDate", inst.dutyDate()),
                "AttendanceRecordList", list);
    }

    // ------------------------------------------------------------------------------------------
    // Incidents and daily reports.

    static Map<String, Object> alarmRecordList(Request r) {
        Set<Integer> groups = scopeGroupIds(r);
        List<State.Alarm> alarms = new ArrayList<>();
        for (State.Alarm a : r.state.alarms()) {
            if (groups.contains(a.departmentGroupID)) alarms.add(a);
        }
        alarms.sort(Comparator.comparing((State.Alarm a) -> a.time).reversed());
        List<Object> list = new ArrayList<>();
        for (State.Alarm a : Reply.page(alarms, r)) {
            list.add(obj("AlarmID", a.alarmID, "UserName", r.state.nameOf(a.uIdentifyID), "Content", a.content,
                    "PlaceName", Reply.nz(a.placeName), "AlarmStatus", a.alarmStatus,
                    "AddTime", a.time.format(State.DATETIME), "AnnexList", Reply.annexes(r, a.annexes)));
        }
        return Reply.ok("", "AlarmList", list);
    }

    static Map<String, Object> alarmReport(Request r) {
        State.Group g = r.needGroup();
        String content = r.need("ReportContent");
        State.Alarm a = new State.Alarm();
        a.alarmID = r.state.nextId();
        a.uIdentifyID = r.uid();
        a.departmentGroupID = g.departmentGroupID;
        a.content = content;
        a.placeName = r.str("ReportPlaceName");
        a.longitude = r.str("ReportLongitude");
        a.latitude = r.str("ReportLatitude");
        a.alarmStatus = "S0I";
        a.annexes = Reply.parseFiles(r, r.f("AlarmAnnexList"));
        a.time = r.state.now();
        r.state.alarms().add(a);
        return Reply.ok("警情上报成功");
    }

    static Map<String, Object> workingReport(Request r) {
        State.Group g = r.needGroup();
        State.WorkingReport w = new State.WorkingReport();
        w.workingReportID = r.state.nextId();
        w.uIdentifyID = r.uid();
        w.departmentGroupID = g.departmentGroupID;
        w.contentToday = r.need("ContentToday");
        w.contentTomorrow = r.str("ContentTomorrow");
        w.placeName = r.str("ReportPlaceName");
        w.longitude = r.str("ReportLongitude");
        w.latitude = r.str("ReportLatitude");
        w.annexes = Reply.parseFiles(r, r.f("AnnexList"));
        w.time = r.state.now();
        r.state.workingReports().add(w);
        return Reply.ok("日报提交成功");
    }

    /** A member's own reports; a leader's those of the people they lead. Newest first. */
    static Map<String, Object> workingReportRecordList(Request r) {
        Set<Integer> groups = scopeGroupIds(r);
        boolean manager = Reply.isManagerRole(r.role);
        List<State.WorkingReport> reports = new ArrayList<>();
        for (State.WorkingReport w : r.state.workingReports()) {
            if (manager ? groups.contains(w.departmentGroupID) : w.uIdentifyID.equals(r.uid())) reports.add(w);
        }
        reports.sort(Comparator.comparing((State.WorkingReport w) -> w.time).reversed());
        List<Object> list = new ArrayList<>();
        for (State.WorkingReport w : Reply.page(reports, r)) {
            list.add(obj("WorkingReportID", w.workingReportID, "UserName", r.state.nameOf(w.uIdentifyID),
                    "ContentToday", w.contentToday, "ContentTomorrow", Reply.nz(w.contentTomorrow),
                    "PlaceName", Reply.nz(w.placeName), "AddTime", w.time.format(State.DATETIME),
                    "AnnexList", Reply.annexes(r, w.annexes)));
        }
        r.state.markReportsSeen(r.uid());
        return Reply.ok("", "WorkingReportList", list);
    }

    // ------------------------------------------------------------------------------------------
    // Tasks (工单).

    private static boolean matches(State.Task t, String type, String level, LocalDate date) {
        if (!type.isEmpty() && !type.equalsIgnoreCase("ALL") && !type.equalsIgnoreCase(t.taskType)) return false;
        if (!level.isEmpty() && !level.equalsIgnoreCase("ALL") && !level.equalsIgnoreCase(t.emergencyLevel)) return false;
        return date == null || (!date.isBefore(t.publishTime.toLocalDate()) && !date.isAfter(t.finishTime.toLocalDate()));
    }

    /** The tasks the caller sees: a leader those of the groups they lead, others those given to them. */
    private static List<State.Task> visibleTasks(Request r) {
        Set<Integer> groups = scopeGroupIds(r);
        boolean manager = Reply.isManagerRole(r.role);
        List<State.Task> list = new ArrayList<>();
        for (State.Task t : r.state.tasks()) {
            if ("S0D".equals(t.taskStatus) || !groups.contains(t.departmentGroupID)) continue;
            if (manager || t.handleOf(r.uid()) != null || t.managers.contains(r.uid())) list.add(t);
        }
        list.sort(Comparator.comparing((State.Task t) -> t.publishTime).reversed());
        return list;
    }

    private static State.Task visibleTask(Request r, String param) {
        int id = r.needInt(param);
        for (State.Task t : visibleTasks(r)) {
            if (t.taskID == id) return t;
        }
        throw new Request.Failure("任务不存在或已删除");
    }

    static Map<String, Object> taskList(Request r) {
        LocalDate date = date(r, "TaskDate", null);
        List<Object> list = new ArrayList<>();
        for (State.Task t : visibleTasks(r)) {
            if (!matches(t, r.str("TaskType"), r.str("EmergencyLevel"), date)) continue;
            list.add(obj("TaskID", t.taskID, "TaskName", t.taskName, "TaskType", t.taskType,
                    "EmergencyLevel", t.emergencyLevel, "PublishTime", t.publishTime.format(State.MINUTE),
                    "FinishTime", t.finishTime.format(State.MINUTE), "TaskStatus", t.taskStatus));
        }
        return Reply.ok("", "TaskList", Reply.page(list, r));
    }

    /** Tasks that have been carried out (S0I or S0A), with their annotation state. */
    static Map<String, Object> taskRecordList(Request r) {
        LocalDate date = date(r, "TaskDate", null);
        List<Object> list = new ArrayList<>();
        for (State.Task t : visibleTasks(r)) {
            if (!"S0I".equals(t.taskStatus) && !"S0A".equals(t.taskStatus)) continue;
            if (!matches(t, r.str("TaskType"), r.str("EmergencyLevel"), date)) continue;
            list.add(obj("TaskRecordID", t.taskID, "TaskName", t.taskName, "TaskType", t.taskType,
                    "EmergencyLevel", t.emergencyLevel, "PublishTime", t.publishTime.format(State.MINUTE),
                    "FinishTime", t.finishTime.format(State.MINUTE), "TaskStatus", t.taskStatus,
                    "AnnotationStatus", t.annotationStatus,
                    "AnnotationStatusTime", t.annotationTime == null ? "" : t.annotationTime.format(State.MINUTE)));
        }
        return Reply.ok("", "TaskRecordList", Reply.page(list, r));
    }

    private static List<Object> sceneFiles(Request r, State.Task t) {
        List<Object> list = new ArrayList<>();
        for (State.Scene sc : r.state.scenes) {
            for (State.SceneFile f : sc.files) {
                if (t.sceneDataIDs.contains(f.sceneDataID)) {
                    list.add(obj("FileNo", f.fileNo, "SceneDataID", f.sceneDataID, "FileType", f.fileType,
                            "FilePath", r.fileUrl(f.fileNo), "FileThumbPath", r.thumbUrl(f.fileNo)));
                }
            }
        }
        return list;
    }

    private static Map<String, Object> taskInfo(Request r, State.Task t) {
        return obj("TaskID", t.taskID, "TaskName", t.taskName, "TaskType", t.taskType, "EmergencyLevel", t.emergencyLevel,
                "TaskDescription", Reply.nz(t.taskDescription), "TaskPlaceType", t.taskPlaceType,
                "TaskPlaceName", Reply.nz(t.taskPlaceName), "TaskPlaceLongitude", t.taskLongitude,
                "TaskPlaceLatitude", t.taskLatitude, "PublishTime", t.publishTime.format(State.MINUTE),
                "FinishTime", t.finishTime.format(State.MINUTE), "TaskStatus", t.taskStatus,
                "SceneDataFiles", sceneFiles(r, t), "TaskFiles", Reply.annexes(r, t.taskFiles));
    }

    private static List<Object> taskExecutors(Request r, State.Task t) {
        List<Object> list = new ArrayList<>();
        for (State.TaskHandle h : t.handles) {
            State.Account a = r.state.account(h.uIdentifyID);
            List<Object> files = new ArrayList<>();
            for (State.Annex f : h.files) {
                files.add(obj("FileNo", f.fileNo, "AnnexID", f.annexID, "ExecutorID", h.executorID, "FileType", f.fileType,
                        "FilePath", Reply.fileUrl(r, f), "FileThumbPath", Reply.thumbUrl(r, f)));
            }
            list.add(obj("ExecutorID", h.executorID, "UIdentifyID", h.uIdentifyID, "UserName", a == null ? "" : a.name,
                    "UserPhone", a == null ? "" : a.phone, "HandleDescription", Reply.nz(h.description),
                    "HandleStatus", h.handleStatus, "HandleTime", h.time == null ? "" : h.time.format(State.MINUTE),
                    "Files", files));
        }
        return list;
    }

    private static Map<String, Object> taskDetailAnswer(Request r, String message, State.Task t) {
        List<Object> managers = new ArrayList<>();
        for (String uid : t.managers) {
            State.Account a = r.state.account(uid);
            if (a != null) managers.add(obj("UIdentifyID", uid, "UserName", a.name, "UserPhone", a.phone));
        }
        return Reply.ok(message, "TaskInfo", taskInfo(r, t), "ExecutorList", taskExecutors(r, t), "ExecutorManagerList", managers);
    }

    static Map<String, Object> taskDetails(Request r) {
        return taskDetailAnswer(r, "", visibleTask(r, "TaskID"));
    }

    static Map<String, Object> taskRecordDetails(Request r) {
        State.Task t = visibleTask(r, "TaskRecordID");
        Map<String, Object> info = taskInfo(r, t);
        info.remove("TaskID");
        Map<String, Object> record = obj("TaskRecordID", t.taskID);
        record.putAll(info);
        record.put("AnnotationContent", Reply.nz(t.annotationContent));
        record.put("AnnotationStatus", t.annotationStatus);
        record.put("AnnotationStatusTime", t.annotationTime == null ? "" : t.annotationTime.format(State.MINUTE));
        return Reply.ok("", "TaskRecordInfo", record, "ExecutorList", taskExecutors(r, t));
    }

    static Map<String, Object> taskStatusAlter(Request r) {
        needManager(r, "修改任务状态");
        State.Task t = visibleTask(r, "TaskID");
        String status = r.need("TaskStatus").toUpperCase();
        if (!List.of("A0U", "A0A", "S0I", "S0A", "S0D").contains(status)) return Reply.fail("任务状态不正确");
        t.taskStatus = status;
        return taskDetailAnswer(r, "S0D".equals(status) ? "任务已删除" : "任务状态已更新", t);
    }

    static Map<String, Object> taskRecordAnnotation(Request r) {
        needManager(r, "批注任务");
        State.Task t = visibleTask(r, "TaskRecordID");
        t.annotationContent = r.need("AnnotationContent");
        t.annotationStatus = "S0A";
        t.annotationTime = r.state.now();
        return Reply.ok("批注成功");
    }

    private static List<String> ids(String text) {
        List<String> list = new ArrayList<>();
        for (String id : text.split("[,;|\\s]+")) {
            if (!id.isEmpty() && !list.contains(id)) list.add(id);
        }
        return list;
    }

    private static void checkMembers(Request r, List<String> uids, int groupId) {
        for (String uid : uids) {
            State.Account a = r.state.account(uid);
            if (a == null || r.state.groupRole(a, groupId) == null) throw new Request.Failure("人员不存在或不在本组: " + uid);
        }
    }

    static Map<String, Object> taskAssignExecutor(Request r) {
        needManager(r, "分配任务");
        State.Task t = visibleTask(r, "TaskID");
        if (!"A0U".equals(t.taskStatus) && !"A0A".equals(t.taskStatus)) return Reply.fail("任务已执行，不能再分配");
        List<String> uids = ids(r.need("ExecutorUIdentifyIDs"));
        checkMembers(r, uids, t.departmentGroupID);
        List<State.TaskHandle> handles = new ArrayList<>();
        for (String uid : uids) {
            State.TaskHandle h = t.handleOf(uid);
            if (h == null) {
                h = new State.TaskHandle();
                h.uIdentifyID = uid;
                h.executorID = r.state.nextId();
            }
            handles.add(h);
        }
        t.handles = handles;
        t.taskStatus = "A0A";
        return Reply.ok("分配成功");
    }

    /**
     * An executor hands in what they did (the task becomes S0I when all have); a leader then
     * closes an executed task (S0A).
     */
    static Map<String, Object> taskHandle(Request r) {
        State.Task t = visibleTask(r, "TaskID");
        String description = r.str("HandleDescription");
        State.TaskHandle mine = t.handleOf(r.uid());
        if (mine != null && "S0I".equals(mine.handleStatus) && "A0A".equals(t.taskStatus)) {
            if (description.trim().isEmpty()) return Reply.fail("请填写处理情况");
            mine.description = description;
            mine.files = Reply.parseFiles(r, r.f("HandlAnnexList"));
            mine.placeName = r.str("HandlePlaceName");
            mine.longitude = r.str("HandleLongitude");
            mine.latitude = r.str("HandleLatitude");
            mine.handleStatus = "S0A";
            mine.time = r.state.now();
            boolean all = true;
            for (State.TaskHandle h : t.handles) all &= "S0A".equals(h.handleStatus);
            if (all) t.taskStatus = "S0I";
            return Reply.ok("任务处理已提交");
        }
        if (Reply.isManagerRole(r.role) && "S0I".equals(t.taskStatus)) {
            if (!description.trim().isEmpty() && !t.handles.isEmpty()) t.handles.get(0).description = description;
            t.taskStatus = "S0A";
            return Reply.ok("任务已完成");
        }
        if (mine == null && !Reply.isManagerRole(r.role)) return Reply.fail("您不是该任务的执行人");
        return Reply.fail("当前任务状态不能处理");
    }

    static Map<String, Object> taskPublish(Request r) {
        needManager(r, "发布任务");
        State.Group g = r.needGroup();
        State.Task t = new State.Task();
        t.taskName = r.need("TaskName");
        t.taskDescription = r.str("TaskDescription");
        t.taskPlaceType = r.need("TaskPlaceType").toUpperCase();
        if (!t.taskPlaceType.equals("INDOOR") && !t.taskPlaceType.equals("OUTDOOR")) return Reply.fail("任务地点类型不正确");
        t.taskPlaceName = r.str("TaskPlaceName");
        t.taskLongitude = String.valueOf(r.needDouble("TaskLongitude"));
        t.taskLatitude = String.valueOf(r.needDouble("TaskLatitude"));
        t.publishTime = dateTime(r.need("PublishTime"), "发布时间");
        t.finishTime = dateTime(r.need("FinishTime"), "截止时间");
        if (!t.finishTime.isAfter(t.publishTime)) return Reply.fail("截止时间必须晚于发布时间");
        t.taskType = r.need("TaskType").toUpperCase();
        t.emergencyLevel = r.need("EmergencyLevel").toUpperCase();
        List<String> executors = ids(r.str("ExecutorUIdentifyIDs"));
        List<String> managers = ids(r.str("ManagerUIdentifyIDs"));
        if (executors.isEmpty() && managers.isEmpty()) return Reply.fail("请选择任务执行人");
        checkMembers(r, executors, g.departmentGroupID);
        checkMembers(r, managers, g.departmentGroupID);
        for (String id : ids(r.str("SelectSceneDataIDs"))) {
            try {
                t.sceneDataIDs.add(Integer.parseInt(id));
            } catch (NumberFormatException e) {
                return Reply.fail("场所图片编号不正确: " + id);
            }
        }
        t.taskID = r.state.nextId();
        t.departmentGroupID = g.departmentGroupID;
        t.publisher = r.uid();
        t.managers = managers;
        for (String uid : executors) {
            State.TaskHandle h = new State.TaskHandle();
            h.uIdentifyID = uid;
            h.executorID = r.state.nextId();
            t.handles.add(h);
        }
        t.taskStatus = executors.isEmpty() ? "A0U" : "A0A";
        r.state.tasks().add(t);
        return Reply.ok("任务发布成功");
    }

    /** The people a task can be given to: Type EXECUTOR the guards and their captains, MANAGER the leaders. */
    static Map<String, Object> taskExecutorList(Request r) {
        State.Group g = r.needGroup();
        boolean managers = "MANAGER".equalsIgnoreCase(r.str("Type"));
        List<Object> list = new ArrayList<>();
        for (State.Account a : r.state.groupMembers(g.departmentGroupID)) {
            if (!a.registered) continue;
            String role = DutyApi.roleIn(r.state, a, g.departmentGroupID);
            boolean fits = managers ? Reply.isManagerRole(role)
                    : List.of("", "MEMBER", "STAFF", "MONITOR", "CAPTAIN", "CAPTAIN_Z", "CAPTAIN_D").contains(role);
            if (!fits) continue;
            list.add(obj("UIdentifyID", a.uIdentifyID, "UserName", a.name, "RoleSpecKey", role));
        }
        return Reply.ok("", "ExecutorList", Reply.page(list, r));
    }

    static Map<String, Object> taskPlaceSceneSearch(Request r) {
        Set<Integer> groups = scopeGroupIds(r);
        String name = r.str("PlaceSceneName").trim();
        List<Object> scenes = new ArrayList<>();
        for (State.Scene sc : r.state.scenes) {
            if (!groups.contains(sc.departmentGroupID) || (!name.isEmpty() && !sc.sceneName.contains(name))) continue;
            List<Object> files = new ArrayList<>();
            for (State.SceneFile f : sc.files) {
                files.add(obj("AnnexNo", f.fileNo, "FilePath", r.fileUrl(f.fileNo), "FileThumbPath", r.thumbUrl(f.fileNo),
                        "FileType", f.fileType, "SceneDataID", f.sceneDataID, "Selected", false));
            }
            scenes.add(obj("SceneID", sc.sceneID, "SceneName", sc.sceneName, "FileList", files));
        }
        return Reply.ok("", "TotalCount", scenes.size(), "SceneList", Reply.page(scenes, r));
    }

    // ------------------------------------------------------------------------------------------
    // Duty schedules and records.

    private static String routeTypeOf(State.Sentry s) {
        return s.routes.isEmpty() ? "PREPARE" : s.routes.get(0).routeType;
    }

    private static String routeTypeName(String type) {
        switch (type) {
            case "REGULAR": return "有序巡查";
            case "RANGE": return "范围巡查";
            case "POINT": return "无序巡查";
            case "PREPARE": return "备班";
            default: return "";
        }
    }

    private static boolean typeMatches(Request r, State.Sentry s) {
        String type = r.str("DutyType");
        return type.isEmpty() || type.equalsIgnoreCase("ALL") || type.equalsIgnoreCase(routeTypeOf(s));
    }

    /** The duties of a date: a member's own, a leader's those of the posts they lead. */
    static Map<String, Object> dutyList(Request r) {
        State state = r.state;
        LocalDate date = date(r, "DutyDate", state.now().toLocalDate());
        boolean manager = Reply.isManagerRole(r.role);
        List<Object> list = new ArrayList<>();
        for (State.DutyInstance inst : state.instancesOn(r.scopeSentries(), date)) {
            if (!typeMatches(r, inst.sentry)) continue;
            for (String uid : inst.duty.executors) {
                if (!manager && !uid.equals(r.uid())) continue;
                State.AttendanceRecord rec = state.attendanceRecord(uid, inst.duty.dutyID, inst.dutyDate());
                String sign = rec != null && rec.start != null ? "SIGN" : inst.end.isBefore(state.now()) ? "ABSENCE" : "UNSIGN";
                String type = routeTypeOf(inst.sentry);
                list.add(obj("DutyDate", inst.dutyDate(), "DutyID", inst.duty.dutyID,
                        "DutyName", inst.sentry.name + " " + inst.duty.dutyName,
                        "DutyTypeSpecKey", type, "DutyTypeSpecName", routeTypeName(type),
                        "DutyStatus", inst.end.isBefore(state.now()) ? "S0A" : "S0I",
                        "ExecutorUIdentifyID", uid, "ExecutorUserName", state.nameOf(uid), "SignStatus", sign));
            }
        }
        return Reply.ok("", "DutyDate", date.format(State.DATE), "DutyList", Reply.page(list, r));
    }

    /** The records of the duties of a date that have begun. */
    static Map<String, Object> dutyRecordList(Request r) {
        State state = r.state;
        LocalDate date = date(r, "DutyDate", state.now().toLocalDate());
        boolean manager = Reply.isManagerRole(r.role);
        List<Object> list = new ArrayList<>();
        for (State.DutyInstance inst : state.instancesOn(r.scopeSentries(), date)) {
            if (!typeMatches(r, inst.sentry) || inst.begin.isAfter(state.now())) continue;
            for (String uid : inst.duty.executors) {
                if (!manager && !uid.equals(r.uid())) continue;
                list.add(DutyApi.dutyRecord(state, inst, uid));
            }
        }
        return Reply.ok("", "DutyDate", date.format(State.DATE), "DutyRecordList", Reply.page(list, r));
    }

    private static List<State.RouteLocation> allLocations(State.Sentry s) {
        List<State.RouteLocation> list = new ArrayList<>();
        for (State.Route route : s.routes) {
            // Points inside a building lie on its plan, not on the map.
            for (State.RouteLocation l : route.locations) if (l.routeSceneID == 0) list.add(l);
        }
        return list;
    }

    static Map<String, Object> dutyRecordDetails(Request r) {
        State state = r.state;
        String[] key = state.dutyRecordKey(r.needInt("DutyRecordID"));
        if (key == null) return Reply.fail("执勤记录不存在");
        State.DutyInstance inst = state.instance(Integer.parseInt(key[0]), LocalDate.parse(key[2], State.DATE));
        if (inst == null) return Reply.fail("执勤记录不存在");
        String uid = key[1];
        State.Sentry s = inst.sentry;
        List<State.RouteLocation> points = allLocations(s);
        State.RouteLocation first = points.isEmpty() ? null : points.get(0);
        State.RouteLocation last = points.isEmpty() ? null : points.get(points.size() - 1);
        String type = routeTypeOf(s);
        Map<String, Object> info = obj("DutyRecordID", state.dutyRecordId(inst.duty.dutyID, uid, inst.dutyDate()),
                "SignLongitude", s.attendance.longitude, "SignLatitude", s.attendance.latitude,
                "SignPlaceName", s.attendance.placeName,
                "SignBeginTime", inst.begin.format(State.HM), "SignEndTime", inst.end.format(State.HM),
                "DutyName", s.name + " " + inst.duty.dutyName, "DutyTypeSpecKey", type, "DutyTypeSpecName", routeTypeName(type),
                "ExecutorNumType", DutyApi.executorNumType(inst.duty), "DutyPlaceType", "OUTDOOR",
                "StartLongitude", first == null ? "" : first.longitude, "StartLatitude", first == null ? "" : first.latitude,
                "EndLongitude", last == null ? "" : last.longitude, "EndLatitude", last == null ? "" : last.latitude,
                "DutyBeginTime", inst.begin.format(State.DATETIME), "DutyEndTime", inst.end.format(State.DATETIME),
                "EnableBeginTime", s.enableFrom.format(State.DATE), "EnableEndTime", "",
                "DutyStatus", inst.end.isBefore(state.now()) ? "S0A" : "S0I");
        List<Object> locations = new ArrayList<>();
        for (State.RouteLocation l : points) {
            locations.add(obj("LocationInfoID", l.routeLocationID, "PlaceType", l.placeType, "LocationType", l.locationType,
                    "Address", Reply.nz(l.address), "Longitude", l.longitude, "Latitude", l.latitude,
                    "SignBeginTime", inst.begin.format(State.HM), "SignEndTime", inst.end.format(State.HM)));
        }
        State.Account a = state.account(uid);
        List<Object> signs = new ArrayList<>();
        for (State.DutySign sign : state.signsOf(uid, inst.duty.dutyID, inst.dutyDate(), "SIGN")) {
            signs.add(obj("LocationSignID", String.valueOf(sign.locationSignID), "UserName", a.name, "UserPhone", a.phone,
                    "SignPlaceName", Reply.nz(sign.placeName), "SignPlaceLongitude", sign.longitude,
                    "SignPlaceLatitude", sign.latitude, "SignStatus", "SIGN", "SignTime", sign.time.format(State.HM)));
        }
        List<Object> executors = Reply.list(obj("UIdentifyID", uid, "UserName", a.name, "UserPhone", a.phone,
                "LocationSignList", signs));
        return Reply.ok("", "DutyDate", inst.dutyDate(), "DutyRecordInfo", info, "LocationList", locations,
                "SceneDataFiles", Reply.list(), "ExecutorList", executors);
    }

    /** One executor's duty on a date: its sign point, whether they signed, its route. */
    static Map<String, Object> dutyDetails(Request r) {
        State state = r.state;
        int dutyId = r.needInt("DutyID");
        LocalDate date = date(r, "DutyDate", state.now().toLocalDate());
        State.DutyInstance inst = state.instance(dutyId, date);
        if (inst == null) return Reply.ok("该日期没有此班次", "DutyDate", date.format(State.DATE));
        String uid = r.str("ExecutorUIdentifyID").isEmpty() ? r.uid() : r.str("ExecutorUIdentifyID");
        if (!inst.duty.executors.contains(uid)) return Reply.ok("该人员不在此班次", "DutyDate", date.format(State.DATE));
        State.Sentry s = inst.sentry;
        List<State.RouteLocation> points = allLocations(s);
        State.RouteLocation first = points.isEmpty() ? null : points.get(0);
        State.RouteLocation last = points.isEmpty() ? null : points.get(points.size() - 1);
        String type = routeTypeOf(s);
        State.AttendanceRecord rec = state.attendanceRecord(uid, dutyId, inst.dutyDate());
        State.AttendanceSign start = rec == null ? null : rec.start;
        String signStatus = start != null ? "SIGN" : inst.end.isBefore(state.now()) ? "ABSENCE" : "UNSIGN";
        List<Object> locations = new ArrayList<>();
        for (State.RouteLocation l : points) {
            locations.add(obj("LocationInfoID", String.valueOf(l.routeLocationID), "Longitude", l.longitude, "Latitude", l.latitude));
        }
        List<Object> executors = new ArrayList<>();
        for (String id : inst.duty.executors) {
            State.Account a = state.account(id);
            if (a != null) executors.add(obj("UIdentifyID", id, "UserName", a.name, "UserPhone", a.phone));
        }
        return Reply.ok("", "DutyDate", inst.dutyDate(),
                "DutyInfo", obj("DutyID", dutyId, "DutyName", s.name + " " + inst.duty.dutyName,
                        "DutyTypeSpecKey", type, "DutyTypeSpecName", routeTypeName(type),
                        "StartLongitude", first == null ? "" : first.longitude, "StartLatitude", first == null ? "" : first.latitude,
                        "EndLongitude", last == null ? "" : last.longitude, "EndLatitude", last == null ? "" : last.latitude,
                        "SignPlaceName", s.attendance.placeName, "SignLongitude", s.attendance.longitude,
                        "SignLatitude", s.attendance.latitude,
                        "SignBeginTime", inst.begin.format(State.HM), "SignEndTime", inst.end.format(State.HM),
                        "EnableBeginTime", s.enableFrom.format(State.DATE), "EnableEndTime", "",
                        "DutyStatus", inst.end.isBefore(state.now()) ? "S0A" : "S0I"),
                "SignInfo", obj("SignPlaceName", start == null ? "" : Reply.nz(start.placeName),
                        "SignPlaceLongitude", start == null ? "" : start.longitude,
                        "SignPlaceLatitude", start == null ? "" : start.latitude,
                        "SignStatus", signStatus, "SignTime", start == null ? "" : start.time.format(State.HM)),
                "LocationList", locations, "ExecutorList", executors);
    }

    /** The last position of an executor of a duty. */
    static Map<String, Object> dutyExecutorLocation(Request r) {
        int dutyId = r.needInt("DutyID");
        String uid = r.need("ExecutorUIdentifyID");
        State.Duty d = r.state.duty(dutyId);
        if (d == null) return Reply.fail("班次不存在");
        if (!d.executors.contains(uid)) return Reply.fail("该人员不在此班次");
        State.Position p = r.state.position(uid);
        if (p == null) return Reply.fail("暂无该人员的位置");
        return Reply.ok("", "LocationInfo", obj("Latitude", String.valueOf(p.latitude), "Longitude", String.valueOf(p.longitude),
                "AddTime", p.time == null ? "" : p.time.format(State.DATETIME)));
    }

    // ------------------------------------------------------------------------------------------
    // Badges of the work tab.

    private static Map<String, Object> badge(String key, String idKey, List<Object[]> items) {
        List<Object> data = new ArrayList<>();
        for (Object[] item : items) data.add(obj("DataIDKey", idKey, "DataID", item[0], "DayDate", item[1]));
        return obj("Key", key, "Num", items.size(), "ItemDataList", data);
    }

    /**
     * DUTY_ASSIGN: today's duties without executors; WORKING_REPORT: others' reports since the
     * caller last read the list; ALARM: incidents not handled; TASK: tasks waiting for the caller
     * (a leader: tasks to assign or close); LEAVE: leave requests waiting (a leader: to approve).
     */
    static Map<String, Object> badgeInfo(Request r) {
        State state = r.state;
        Set<Integer> groups = scopeGroupIds(r);
        boolean manager = Reply.isManagerRole(r.role);
        LocalDate today = state.now().toLocalDate();

        List<Object[]> duties = new ArrayList<>();
        for (State.DutyInstance inst : state.instancesOn(r.scopeSentries(), today)) {
            if (inst.duty.executors.isEmpty()) duties.add(new Object[]{inst.duty.dutyID, inst.dutyDate()});
        }
        List<Object[]> reports = new ArrayList<>();
        LocalDateTime seen = state.reportsSeenBy(r.uid());
        for (State.WorkingReport w : state.workingReports()) {
            if (!manager || !groups.contains(w.departmentGroupID) || w.uIdentifyID.equals(r.uid())) continue;
            if (!w.time.toLocalDate().equals(today) || (seen != null && !w.time.isAfter(seen))) continue;
            reports.add(new Object[]{w.workingReportID, w.time.toLocalDate().format(State.DATE)});
        }
        List<Object[]> alarms = new ArrayList<>();
        for (State.Alarm a : state.alarms()) {
            if (groups.contains(a.departmentGroupID) && "S0I".equals(a.alarmStatus)) {
                alarms.add(new Object[]{a.alarmID, a.time.toLocalDate().format(State.DATE)});
            }
        }
        List<Object[]> tasks = new ArrayList<>();
        for (State.Task t : state.tasks()) {
            if (!groups.contains(t.departmentGroupID)) continue;
            State.TaskHandle mine = t.handleOf(r.uid());
            boolean waiting = mine != null && "A0A".equals(t.taskStatus) && "S0I".equals(mine.handleStatus);
            if (manager && ("A0U".equals(t.taskStatus) || "S0I".equals(t.taskStatus))) waiting = true;
            if (waiting) tasks.add(new Object[]{t.taskID, t.publishTime.toLocalDate().format(State.DATE)});
        }
        List<Object[]> leaves = new ArrayList<>();
        for (State.Leave l : state.leaves()) {
            boolean mine = l.uIdentifyID.equals(r.uid());
            if ("S0I".equals(l.status) && groups.contains(l.departmentGroupID) && (manager ? !mine : mine)) {
                leaves.add(new Object[]{l.leaveID, today.plusDays(l.day).format(State.DATE)});
            }
        }
        String key = r.str("BadgeKey");
        List<Object> items = new ArrayList<>();
        if (key.isEmpty() || key.equalsIgnoreCase("ALL") || key.equals("DUTY_ASSIGN")) items.add(badge("DUTY_ASSIGN", "DutyID", duties));
        if (key.isEmpty() || key.equalsIgnoreCase("ALL") || key.equals("WORKING_REPORT")) items.add(badge("WORKING_REPORT", "WorkingReportID", reports));
        if (key.isEmpty() || key.equalsIgnoreCase("ALL") || key.equals("ALARM")) items.add(badge("ALARM", "AlarmID", alarms));
        if (key.isEmpty() || key.equalsIgnoreCase("ALL") || key.equals("TASK")) items.add(badge("TASK", "TaskID", tasks));
        if (key.isEmpty() || key.equalsIgnoreCase("ALL") || key.equals("LEAVE")) items.add(badge("LEAVE", "LeaveID", leaves));
        return Reply.ok("", "ItemList", items);
    }

    // ------------------------------------------------------------------------------------------
    // Upload service: FileUpload.ashx, parts File1..n; the files are served at /files/<FileNo>.

    static Map<String, Object> fileUpload(Request r) {
        String fileType = r.str("FileType").isEmpty() ? "IMG" : r.str("FileType");
        List<Object> list = new ArrayList<>();
        for (Request.Part p : r.parts) {
            if (p.name == null || !p.name.matches("File\\d+")) continue;
            if (p.bytes.length == 0) return Reply.fail("上传的文件为空: " + Reply.nz(p.fileName));
            String name = p.fileName == null || p.fileName.isEmpty() ? p.name : p.fileName;
            String type = p.contentType == null || p.contentType.startsWith("multipart") ? guessType(name) : p.contentType;
            State.StoredFile f = r.state.storeFile(name, type, p.bytes, fileType, r.str("ServerName"), r.uid());
            int dot = name.lastIndexOf('.');
            list.add(obj("FileNo", f.fileNo, "FileType", fileType, "FileOrgName", name,
                    "FileUrl", r.fileUrl(f.fileNo), "ThumbUrl", r.thumbUrl(f.fileNo),
                    "FileExtent", dot < 0 ? "" : name.substring(dot + 1).toLowerCase()));
        }
        if (list.isEmpty()) return Reply.fail("没有收到上传的文件");
        return Reply.ok("上传成功", "FileList", list);
    }

    private static String guessType(String name) {
        String n = name.toLowerCase();
        if (n.endsWith(".png")) return "image/png";
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) return "image/jpeg";
        if (n.endsWith(".mp4")) return "video/mp4";
        return "application/octet-stream";
    }
}
