/*
 * Wraps each call of the Retrofit AppService interface in a method that returns an RxJava 1
 * Observable. Every result is passed through the shared ObservableTransformer.compose() step
 * before the caller sees it. One instance exists per process, created lazily through a holder
 * class, and it keeps a single AppService built by RetrofitServiceManager. resetManager swaps that
 * service after changing the base address. Most methods forward their arguments unchanged, but
 * several insert constants or reorder arguments, so the parameter order here does not always match
 * the order the service receives.
 */
package com.jalneria.secol.netHelper;

import com.jalneria.secol.model.AppManage.AlarmListBean;
import com.jalneria.secol.model.AppManage.AssetRecordBean;
import com.jalneria.secol.model.AppManage.AttendanceListBean;
import com.jalneria.secol.model.AppManage.BadgeInfoBean;
import com.jalneria.secol.model.AppManage.BannerListBean;
import com.jalneria.secol.model.AppManage.CompanyBuyVIPInfoBean;
import com.jalneria.secol.model.AppManage.CompanyUserJoinBean;
import com.jalneria.secol.model.AppManage.CompanyVipPayBean;
import com.jalneria.secol.model.AppManage.DailyListBean;
import com.jalneria.secol.model.AppManage.DutyAbnormalReportBean;
import com.jalneria.secol.model.AppManage.DutyAssignDetailBean;
import com.jalneria.secol.model.AppManage.DutyAssignListBean;
import com.jalneria.secol.model.AppManage.DutyExecutorLocationAllBean;
import com.jalneria.secol.model.AppManage.DutyInfoBean;
import com.jalneria.secol.model.AppManage.DutyRecordDetailBean;
import com.jalneria.secol.model.AppManage.DutyRecordListBean;
import com.jalneria.secol.model.AppManage.DutyRecordLocationBean;
import com.jalneria.secol.model.AppManage.ExecutorAlarmInfoBean;
import com.jalneria.secol.model.AppManage.ExecutorLocationBean;
import com.jalneria.secol.model.AppManage.HandOverInfoBean;
import com.jalneria.secol.model.AppManage.ScheduleDetailBean;
import com.jalneria.secol.model.AppManage.ScheduleListBean;
import com.jalneria.secol.model.AppManage.SentryDetailBean;
import com.jalneria.secol.model.AppManage.SentryListBean;
import com.jalneria.secol.model.AppManage.TaskDetailBean;
import com.jalneria.secol.model.AppManage.TaskExecutorBean;
import com.jalneria.secol.model.AppManage.TaskListBean;
import com.jalneria.secol.model.AppManage.TaskPlaceSceneSearchBean;
import com.jalneria.secol.model.AppManage.TaskRecordBean;
import com.jalneria.secol.model.AppManage.TaskRecordDetailBean;
import com.jalneria.secol.model.AppManage.TaskStatisticInfoBean;
import com.jalneria.secol.model.AppManage.UserDepartmentGroupListBean;
import com.jalneria.secol.model.AppManage.UserInfoBean;
import com.jalneria.secol.model.AppManage.UserMyInfoBean;
import com.jalneria.secol.model.AppManage.attendance.AttendanceAndDutyInfoBean;
import com.jalneria.secol.model.AppManage.attendance.AttendanceInfoBean;
import com.jalneria.secol.model.AppManage.attendance.AttendanceRecord;
import com.jalneria.secol.model.AppManage.attendance.AttendanceRecordDetailBean;
import com.jalneria.secol.model.AppManage.attendance.AttendanceRecordDutyDetailsBean;
import com.jalneria.secol.model.AppManage.attendance.AttendanceRecordDutyListBean;
import com.jalneria.secol.model.AppManage.attendance.AttendanceRecordSentryBean;
import com.jalneria.secol.model.AppManage.trace.TraceSettingsBean;
import com.jalneria.secol.model.BaseBean;
import com.jalneria.secol.model.DutyLocationConfigInfoBean;
import com.jalneria.secol.netHelper.services.AppService;
import com.jalneria.secol.netHelper.util.ObservableTransformer;
import com.jalneria.secol.netHelper.util.RetrofitServiceManager;

import retrofit2.http.Query;

import rx.Observable;

/**
 * 在APP中真正进行网络请求的类
 * <p>
 * 它通过RetrofitServiceManager获取创建的AppService接口对象
 */
public class AppServiceManager {
    /**
     * The one service proxy that every method calls. Only resetManager replaces it, and each
     * method reads it at call time, so calls made after a reset go through the new instance.
     */
    private AppService mAppService;

    /**
     * Returns the same instance on every call. The holder class is first initialized when this
     * runs, so the constructor, and the AppService creation inside it, runs only at that point.
     */
    public static AppServiceManager getInstance(){
        return SingletonHolder.INSTANCE;
    }

    /**
     * The JVM initializes this nested class lazily and only once, which gives thread-safe lazy
     * creation of INSTANCE without explicit locking.
     */
    private static class SingletonHolder {
        private static final AppServiceManager INSTANCE = new AppServiceManager();
    }

    /**
     * Private, so the holder field is the only way to obtain an instance.
     */
    private AppServiceManager() {
        // Builds the service proxy through RetrofitServiceManager with whatever base address it
        // holds at the moment of first use.
        mAppService = RetrofitServiceManager.getInstance().appCreate(AppService.class);
    }

    /**
     * 重设基础地址并重新创建AppService
     */
    public void resetManager(String url) {
        // The base address is changed before the service is rebuilt on the next line, so the new
        // proxy is created after the reset.
        RetrofitServiceManager.getInstance().resetAppBaseUrl(url);
        // Observables handed out before this line were created from the previous service object;
        // only calls made after it use the new one.
        mAppService = RetrofitServiceManager.getInstance().appCreate(AppService.class);
    }

    /**
     * 更新用户信息
     *
     * @param name
     * @param iconURL
     * @param email
     */
    public Observable<BaseBean> UserInfoUpdate(String name, String iconURL,String email) {
        // Arguments pass straight through in order. Every method in this class applies the same
        // composed transformer, so post-processing changes belong in ObservableTransformer, not
        // here.
        return mAppService.UserInfoUpdate(name, iconURL,email).compose(ObservableTransformer.<BaseBean>compose());
    }

    /**
     * 获取自己的用户信息
     *
     * @return
     */
    public Observable<UserMyInfoBean> userMyInfo() {
        return mAppService.userMyInfo().compose(ObservableTransformer.<UserMyInfoBean>compose());
    }

    /**
     * 获取用户信息
     */
    public Observable<UserInfoBean> UserInfoGet() {
        return mAppService.UserInfoGet().compose(ObservableTransformer.<UserInfoBean>compose());
    }
    /**
     * 申请加入公司
     */
    public Observable<CompanyUserJoinBean> CompanyUserJoin(String code,String remark) {
        return mAppService.CompanyUserJoin(code,remark).compose(ObservableTransformer.<CompanyUserJoinBean>compose());
    }

    /**
     * Banner列表
     */
    public Observable<BannerListBean> BannerList() {
        // The banner type is fixed to WORK_MENU, so this method only ever requests that one list
        // and callers cannot choose another.
        return mAppService.BannerList("WORK_MENU").compose(ObservableTransformer.<BannerListBean>compose());
    }
    /**
     * 用户分组部门人员
     */
    public Observable<UserDepartmentGroupListBean> userDepartmentGroupList() {
        return mAppService.userDepartmentGroupList().compose(ObservableTransformer.<UserDepartmentGroupListBean>compose());
    }

    /**
     * 获取任务执行人信息
     * @param beginIndex
     * @param size
     * @param id
     * @return
     */
    public Observable<TaskExecutorBean> TaskExecutorList(String beginIndex, String size,String id) {
        // id is the last parameter here but is passed first to the service, followed by beginIndex
        // and size. For example, TaskExecutorList("0", "20", "7") sends 7, 0, 20.
        return mAppService.TaskExecutorList(id,beginIndex, size).compose(ObservableTransformer.<TaskExecutorBean>compose());
    }

    /**
     * 任务场所场景搜索
     * @return
     */
    public Observable<TaskPlaceSceneSearchBean> TaskPlaceSceneSearch(String placeSceneName, String beginIndex, String dataCount) {
        // placeSceneName is the first parameter here but goes last in the service call, after the
        // two paging values.
        return mAppService.TaskPlaceSceneSearch(beginIndex, dataCount, placeSceneName).compose(ObservableTransformer.<TaskPlaceSceneSearchBean>compose());
    }

    //任务下发
    public Observable<BaseBean> TaskPublish(String taskName, String taskDescription, String taskPlaceType, String selectSceneDataIds,
                                            String taskPlaceName,
                                            String taskLongitude,
                                            String taskLatitude,
                                            String publishTime, String finishTime, String executorUIdentifyIds,
                                            String managerUIdentifyIds, String taskType, String emergencyLevel) {
        // All thirteen values pass through in the same order as the parameters. Coordinates and
        // times stay strings, so any formatting is the caller's job.
        return mAppService.TaskPublish(taskName, taskDescription, taskPlaceType, selectSceneDataIds, taskPlaceName, taskLongitude, taskLatitude, publishTime, finishTime, executorUIdentifyIds, managerUIdentifyIds, taskType,emergencyLevel).compose(ObservableTransformer.<BaseBean>compose());
    }

    /**
     * 任务分派执行人
     * @param taskid
     * @param executorId
     * @return
     */
    public Observable<BaseBean> TaskAssignExecutor(int taskid, String executorId) {
        // taskid stays an int through this call; the service method name starts in lower case,
        // unlike this wrapper.
        return mAppService.taskAssignExecutor(taskid, executorId).compose(ObservableTransformer.<BaseBean>compose());
    }

    /**
     * 任务列表
     * @param taskType
     * @param emergencyLevel
     * @param taskDate
     * @param beginIndex
     * @param dataCount
     */
    public Observable<TaskListBean> TaskList(String taskType, String emergencyLevel, String taskDate,String beginIndex,String dataCount) {
        return mAppService.TaskList(taskType, emergencyLevel, taskDate,beginIndex,dataCount).compose(ObservableTransformer.<TaskListBean>compose());
    }

    /**
     * 根据短码检测公司
     */
    public Observable<BaseBean> CompanyInfoByCode(String Code) {
        return mAppService.CompanyInfoByCode(Code).compose(ObservableTransformer.<BaseBean>compose());
    }

    //充值
    public Observable<CompanyVipPayBean> CompanyVIPPay(String VipTime, String Dollar, String BusinessId) {
        // Only three values come from the caller. The first service argument is always the string
        // APP and the third is always empty. A call with VipTime 12, Dollar 99 and BusinessId 5
        // therefore sends APP, 12, empty, 99, 5.
        return mAppService.CompanyVIPPay("APP", VipTime, "",Dollar,BusinessId).compose(ObservableTransformer.<CompanyVipPayBean>compose());
    }
    //公司购买套餐信息
    public Observable<CompanyBuyVIPInfoBean> CompanyBuyVIPInfo() {
        return mAppService.CompanyBuyVIPInfo().compose(ObservableTransformer.<CompanyBuyVIPInfoBean>compose());
    }
    //员工工点
    public Observable<BaseBean> UserAssetsInfo() {
        return mAppService.UserAssetsInfo().compose(ObservableTransformer.<BaseBean>compose());
    }

    //员工工点记录
    public Observable<AssetRecordBean> UserAssetsRecord(String BeginIndex,String DataCount) {
        return mAppService.UserAssetsRecord(BeginIndex,DataCount).compose(ObservableTransformer.<AssetRecordBean>compose());
    }

    //任务签收记录
    public Observable<TaskRecordBean> TaskRecordList(String StartTime, String EndTime, String InPlaceTimeOri, String BeginIndex, String DataCount) {
        return mAppService.TaskRecordList(StartTime, EndTime, InPlaceTimeOri, BeginIndex, DataCount).compose(ObservableTransformer.<TaskRecordBean>compose());
    }

    //任务签收详情
    public Observable<TaskDetailBean> TaskDetails(String recordId) {
        // Takes a record id, while TaskRecordDetails below takes a task id, even though both carry
        // the same label.
        return mAppService.TaskDetails(recordId).compose(ObservableTransformer.<TaskDetailBean>compose());
    }

    //任务签收详情
    public Observable<TaskRecordDetailBean> TaskRecordDetails(String TaskId) {
        return mAppService.TaskRecordDetails(TaskId).compose(ObservableTransformer.<TaskRecordDetailBean>compose());
    }

    //任务批注
    public Observable<BaseBean> TaskRecordAnnotation(String taskId, String Content) {
        return mAppService.TaskRecordAnnotation(taskId, Content).compose(ObservableTransformer.<BaseBean>compose());
    }

    //任务状态修改
    public Observable<TaskDetailBean> TaskStatusAlter(String taskId, String Status) {
        // A status change answers with a TaskDetailBean rather than a plain BaseBean.
        return mAppService.TaskStatusAlter(taskId, Status).compose(ObservableTransformer.<TaskDetailBean>compose());
    }

    /**
     * 任务处理上报
     */
    public Observable<BaseBean> TaskHandle(String TaskId, String TaskActionList, String Radius,
                                           String ExceptionReason, String ExceptionContent, String ExceptionPhoto,
                                           String FinishTaskFlag) {
        // Seven strings pass through in order. Radius, FinishTaskFlag and the exception fields are
        // all sent as text, and nothing is checked here.
        return mAppService.taskHandle(TaskId, TaskActionList, Radius, ExceptionReason, ExceptionContent, ExceptionPhoto,FinishTaskFlag).compose(ObservableTransformer.<BaseBean>compose());
    }

    /**
     * 签到人员列表
     */
    public Observable<ScheduleListBean> DutyList(String beginTime, String endTime,int begin,int dataCount) {
        // Paging here uses ints, unlike the string paging of the task methods above.
        return mAppService.dutyList(beginTime, endTime, begin, dataCount)
                .compose(ObservableTransformer.<ScheduleListBean>compose());
    }

    /**
     * 人员定位所有数据
     */
    public Observable<DutyExecutorLocationAllBean> dutyExecutorLocationAll(int begin,int dataCount) {
        return mAppService.dutyExecutorLocationAll(begin, dataCount)
                .compose(ObservableTransformer.<DutyExecutorLocationAllBean>compose());
    }
    /**
     *  人员定位搜索数据
     */
    public Observable<DutyExecutorLocationAllBean> dutyExecutorLocationSearch(String taskId, String realName,
                                                                              String nearTime, String sceneId,
                                                                              String sceneNote, String phone) {
        // All six search fields are forwarded as given, and none is checked or defaulted here.
        return mAppService.dutyExecutorLocationSearch(taskId, realName, nearTime, sceneId, sceneNote, phone).compose(ObservableTransformer.<DutyExecutorLocationAllBean>compose());
    }

    /**
     * 异常上报
     */
    public Observable<DutyAbnormalReportBean> dutyAbnormalReport(int sentryId, int dutyId,String reportPlaceName,double latitude,double longitude,String description) {
        // The caller supplies latitude before longitude, but the service receives longitude first.
        // For latitude 31.2 and longitude 121.5, the call sends 121.5 then 31.2. Keep this mapping
        // if either signature changes.
        return mAppService.dutyAbnormalReport(sentryId, dutyId, reportPlaceName, longitude, latitude, description)
                .compose(ObservableTransformer.<DutyAbnormalReportBean>compose());
    }

    /**
     * 任务分派列表
     */
    public Observable<DutyAssignListBean> dutyAssignList(String taskId,int begin,int dataCount) {
        return mAppService.dutyAssignList(taskId,begin, dataCount)
                .compose(ObservableTransformer.<DutyAssignListBean>compose());
    }

    /**
     * 任务分派详情
     */
    public Observable<DutyAssignDetailBean> dutyAssignDetails(int executor,int taskId,int assignFlag,String userPosition) {
        // executor, taskId and assignFlag pass as ints in the same order, with userPosition last.
        return mAppService.dutyAssignDetails(executor,taskId, assignFlag,userPosition)
                .compose(ObservableTransformer.<DutyAssignDetailBean>compose());
    }


    /**
     * 任务分派
     */
    public Observable<BaseBean> dutyAssignExecutor(int userId,int taskId,int makeType,String type,String realName,String phone) {
        // realName and phone swap places on the way through: this method takes realName before
        // phone, while the service gets phone before realName.
        return mAppService.dutyAssignExecutor(userId, taskId, makeType, type, phone, realName)
                .compose(ObservableTransformer.<BaseBean>compose());
    }
    /**
     * 签到记录
     * @param type WORKING-签到未签退列表  WORKED-签到已签退列表
     */
    public Observable<DutyRecordListBean> dutyRecordList(String type,String taskId,int begin,int dataCount) {
        // type is forwarded unchecked, so a value other than the two documented ones reaches the
        // service as is.
        return mAppService.dutyRecordList(type, taskId, begin, dataCount)
                .compose(ObservableTransformer.<DutyRecordListBean>compose());
    }
    /**
     * 签到详情
     * @param typeCode -0-已签收列表 1-未签收列表 2-未签收列表（自动隐藏已超时与未超时）
     */
    public Observable<ScheduleDetailBean> dutyDetails(String taskId,String typeCode,String timeRange) {
        // typeCode and timeRange pass unchecked; typeCode is a string even though its documented
        // values are digits.
        return mAppService.dutyDetails(taskId,typeCode,timeRange)
                .compose(ObservableTransformer.<ScheduleDetailBean>compose());
    }

    /**
     * 签退-签到记录详情
     */
    public Observable<DutyRecordDetailBean> dutyRecordDetails(String companyId,String id) {
        // Both the company id and the record id are required and pass in order.
        return mAppService.dutyRecordDetails(companyId,id)
                .compose(ObservableTransformer.<DutyRecordDetailBean>compose());
    }

    /**
     * 签到
     */
    public Observable<BaseBean> dutySingV2(String dutyId, String signMac, String wifiAddress, String deviceModel,
                                           String deviceId, String longitude, String latitude, String locationType,
                                           String province, String city, String district, String area, String location,
                                           String mark) {
        // Fourteen strings are forwarded in order. The wrapper is named dutySingV2 while the
        // service method is dutySignV2, so search for both when tracing callers.
        return mAppService.dutySignV2(dutyId,signMac,wifiAddress,deviceModel,deviceId,longitude,latitude,locationType,province,city,district,
                area,location,mark).compose(ObservableTransformer.<BaseBean>compose());
    }


    /**
     * 签到
     */
    public Observable<BaseBean> dutyReportSign(String sentryId, String dutyId, String signPlaceName, String signPlaceLongitude,
                                               String signPlaceLatitude,String signMode, String signWifiName, String signWifiBssid,
                                               String signIBeaconName, String signIBeaconIdentity, String signQrCode, String signElevation,
                                               String signImgInfo) {
        // A null is inserted as the sixth service argument, between signPlaceLatitude and
        // signMode. The service therefore takes one more value than this wrapper, and callers
        // cannot set it.
        return mAppService.dutyReportSign(sentryId,dutyId,signPlaceName,signPlaceLongitude,signPlaceLatitude,null,signMode,signWifiName,signWifiBssid,signIBeaconName,signIBeaconIdentity,signQrCode,signElevation,signImgInfo)
                .compose(ObservableTransformer.<BaseBean>compose());
    }


    /**
     * 上报用户定位记录
     */
    public Observable<BaseBean> userLocationRecord(String longitude, String latitude, String wifiName, String wifiBssid,
                                                   String elevation, float speed, float bearing, long time, String deviceModel,
                                                   String osVersion, String locationType, float accuracy) {
        // speed, bearing and accuracy stay floats and time stays a long all the way to the
        // service, unlike the coordinates, which the caller must pass as strings.
        return mAppService.userLocationRecord(longitude, latitude, wifiName, wifiBssid, elevation, speed,
                bearing, time, deviceModel, osVersion, locationType, accuracy).compose(ObservableTransformer.<BaseBean>compose());
    }


    /**
     * 查看保安app人员当前位置
     *
     * @param startTime 起始时间
     * @param endTime   结束时间
     */
    public Observable<ExecutorLocationBean> dutyExecutorLocation(String startTime, String endTime) {
        // The window bounds are strings forwarded unparsed, so their format must already match
        // what the service expects.
        return mAppService.dutyExecutorLocation(startTime, endTime).compose(ObservableTransformer.<ExecutorLocationBean>compose());
    }

    /**
     * 执勤首页
     */
    public Observable<DutyInfoBean> dutyInfo() {
        return mAppService.dutyInfo().compose(ObservableTransformer.<DutyInfoBean>compose());
    }

    /**
     * 报警联动人员信息上报
     */
    public Observable<ExecutorAlarmInfoBean> dutyExecutorAlarmInfo() {
        return mAppService.dutyExecutorAlarmInfo().compose(ObservableTransformer.<ExecutorAlarmInfoBean>compose());
    }


    /**
     * 执勤首页
     */
    public Observable<AttendanceInfoBean> attendanceInfo() {
        // Carries the same label as dutyInfo, but it calls attendanceInfo and yields an
        // AttendanceInfoBean.
        return mAppService.attendanceInfo().compose(ObservableTransformer.<AttendanceInfoBean>compose());
    }

    /**
     * 获取签到人员列表
     * @param begin
     * @param dataCount
     * @return
     */
    public Observable<AttendanceListBean> attendanceList(int begin, int dataCount) {
        return mAppService.attendanceList(begin, dataCount).compose(ObservableTransformer.<AttendanceListBean>compose());
    }

    /**
     * 签到详情
     * @param begin
     * @param dataCount
     * @return
     */
    public Observable<AttendanceInfoBean> attendanceDetails(int begin, int dataCount,String type) {
        // Reuses AttendanceInfoBean, the same result type as attendanceInfo, with type passed
        // after the paging values.
        return mAppService.attendanceDetails(begin, dataCount,type).compose(ObservableTransformer.<AttendanceInfoBean>compose());
    }

    /**
     * 签到记录
     */
    public Observable<AttendanceRecord> attendanceRecord() {
        return mAppService.attendanceRecord().compose(ObservableTransformer.<AttendanceRecord>compose());
    }

    /**
     * 保安签到列表
     * @return
     */
    public Observable<AttendanceRecordSentryBean> attendanceRecordSentryList(int begin, int dataCount) {
        return mAppService.attendanceRecordSentryList(begin,dataCount).compose(ObservableTransformer.<AttendanceRecordSentryBean>compose());
    }

    /**
     * 执勤人员签到列表
     * @return
     */
    public Observable<AttendanceRecordDutyListBean> attendanceRecordDutyList(int userId, int begin,int dataCount,String keyWords,String date) {
        // keyWords and date move ahead of the paging values. A call with userId 3, begin 0 and
        // dataCount 20 sends 3, keyWords, date, 0, 20.
        return mAppService.attendanceRecordDutyList(userId,keyWords,date,begin,dataCount).compose(ObservableTransformer.<AttendanceRecordDutyListBean>compose());
    }

    /**
     * 签到详情
     * @param attendanceId
     * @return
     */
    public Observable<AttendanceRecordDetailBean> attendanceRecordDetails(String attendanceId) {
        return mAppService.attendanceRecordDetails(attendanceId).compose(ObservableTransformer.<AttendanceRecordDetailBean>compose());
    }

    /**
     * 签到详情
     * @param begin
     * @param dataCount
     * @param attendanceID
     * @return
     */
    public Observable<AttendanceRecordDutyDetailsBean> attendanceRecordDutyDetails(int begin,int dataCount, String attendanceID) {
        // Unlike attendanceRecordDetails above, this adds paging values ahead of the attendance
        // id.
        return mAppService.attendanceRecordDutyDetails(begin,dataCount,attendanceID).compose(ObservableTransformer.<AttendanceRecordDutyDetailsBean>compose());
    }

    /**
     * 签到
     * @return
     */
    public Observable<BaseBean> attendanceSign(String sentryId, String dutyId,String signImgInfo, String signType,
                                               String signPlaceName, String signPlaceLongitude,String signPlaceLatitude, String attendanceDate) {
        // Eight strings are forwarded in the same order as the parameters.
        return mAppService.attendanceSign(sentryId, dutyId,signImgInfo, signType,signPlaceName, signPlaceLongitude,signPlaceLatitude, attendanceDate).compose(ObservableTransformer.<BaseBean>compose());
    }

    /**
     * 交接班信息
     *
     */
    public Observable<HandOverInfoBean> shiftInfo() {
        // Every argument is fixed: two zeros, an empty string and FROM, so each call sends an
        // identical request.
        return mAppService.shiftInfo("0", "0", "","FROM").compose(ObservableTransformer.<HandOverInfoBean>compose());
    }

    /**
     * 交接班处理
     */
    public Observable<BaseBean> shiftHandle
    (String isNoWakeSentries, String isSafeMeasureEffectively, String isFollowCommandOrder,
     String isWakeConscious,String isTimingPunch,  String handoverTimes,
     String abandonPostIssue, String handoverId, String goawayPostTime,String goawayPostSource ) {
        // handoverId is the eighth parameter here but is passed last, after goawayPostTime and
        // goawayPostSource. The other values keep their order.
        return mAppService.shiftHandle(isNoWakeSentries,
                isSafeMeasureEffectively,
                isFollowCommandOrder,
                isWakeConscious,
                isTimingPunch,
                handoverTimes,
                abandonPostIssue,
                goawayPostTime,
                goawayPostSource,
                handoverId).compose(ObservableTransformer.<BaseBean>compose());
    }

    /**
     * 获取领班大块信息
     * @param page
     * @param size
     */
    public Observable<AlarmListBean> alarmRecordList(@Query("BeginIndex")int page, @Query("DataCount")int size) {
        // Retrofit reads request annotations only on the AppService interface, so the Query tags
        // here just label which request field each value feeds; page and size pass through
        // unchanged.
        return mAppService.alarmRecordList(page,size).compose(ObservableTransformer.<AlarmListBean>compose());
    }

    /**
     * 注册保安公司
     * @param ShortName
     * @param Name
     * @param Logo
     * @param Address
     * @param phone
     * @return
     */
    public Observable<BaseBean> createCompany(@Query("ShortName") String ShortName,
                                              @Query("Name") String Name,
                                              @Query("Logo") String Logo,
                                              @Query("Address") String Address,
                                              @Query("ContactNumber") String phone,
                                              @Query("GManagerName") String GManagerName,
                                              @Query("GManagerPhone") String GManagerPhone) {
        // Seven strings pass in order; phone lands in the position the tag names ContactNumber.
        return mAppService.createCompany(ShortName, Name, Logo, Address,phone,GManagerName,GManagerPhone)
                .compose(ObservableTransformer.<BaseBean>compose());
    }

    /**
     * 报警上报
     */
    public Observable<BaseBean> alarmReport(String reportContent,String reportPlaceName,String reportLongitude,String reportLatitude,String alarmAnnexList) {
        // alarmAnnexList is sent as a single string, so a list of attachments must be turned into
        // text by the caller first.
        return mAppService.alarmReport(reportContent,reportPlaceName,reportLongitude,reportLatitude,alarmAnnexList)
                .compose(ObservableTransformer.<BaseBean>compose());
    }


    /**
     * 工作日志上报
     */
    public Observable<BaseBean> workingReport(String contentToday,String contentTomorrow,String reportPlaceName,String reportLongitude,String reportLatitude,String annexList) {
        // annexList is likewise one string; the two content fields and the place data pass in
        // order.
        return mAppService.workingReport(contentToday, contentTomorrow,reportPlaceName,reportLongitude,reportLatitude,annexList)
                .compose(ObservableTransformer.<BaseBean>compose());
    }

    /**
     * 工作日志记录列表
     */
    public Observable<DailyListBean> workingReportRecordList(int begin,int dataCount) {
        return mAppService.workingReportRecordList(begin,dataCount)
                .compose(ObservableTransformer.<DailyListBean>compose());
    }

    /**
     * 保安列表
     * @param page
     * @param size
     */
    public Observable<SentryListBean> dutySentryList(@Query("BeginIndex")int page, @Query("DataCount")int size) {
        // Follows the same paging pattern as alarmRecordList, with two ints forwarded unchanged.
        return mAppService.dutySentryList(page,size).compose(ObservableTransformer.<SentryListBean>compose());
    }

    /**
     * 保安详情
     * @param page
     */
    public Observable<SentryDetailBean> dutySentryDetails(int page) {
        // Passes its single int unchanged as the only value of the request.
        return mAppService.dutySentryDetails(page).compose(ObservableTransformer.<SentryDetailBean>compose());
    }

    /**
     * 增加保安
     * @param page
     * @param size
     */
    public Observable<BaseBean> dutySentrySetting(int page,String size) {
        // The int and the string pass through in order without conversion.
        return mAppService.dutySentrySetting(page,size).compose(ObservableTransformer.<BaseBean>compose());
    }

    /**
     * 获取定位器日志
     * @param Direction 0-从前向后 1-从后向前
     * @param UserId
     * @param Length 5/10/15分钟
     * @param companyId 企业id
     * @param taskId 任务id
     */
    public Observable<DutyRecordLocationBean> dutyRecordLocation(String Direction,String UserId,String Length,String taskId,String start,String dataCount,String companyId) {
        // The service receives the values in exactly this method's parameter order: Direction,
        // UserId, Length, taskId, start, dataCount, companyId. The position, not the order of the
        // doc tags, is what the request uses.
        return mAppService.dutyRecordLocation(Direction,UserId, Length,taskId,start, dataCount,companyId)
                .compose(ObservableTransformer.<DutyRecordLocationBean>compose());
    }


    /**
     * 执勤主页(勤务界面内置点击获取信息 )
     */
    public Observable<AttendanceAndDutyInfoBean> attendanceAndDutyInfo() {
        return mAppService.attendanceAndDutyInfo()
                .compose(ObservableTransformer.<AttendanceAndDutyInfoBean>compose());
    }

    /**
     * 绑定推送
     */
    public Observable<BaseBean> UserPushBinding(String userId, String clientId) {
        // The user id and the push client id are forwarded in order, with no check that either is
        // present.
        return mAppService.UserPushBinding(userId,clientId)
                .compose(ObservableTransformer.<BaseBean>compose());
    }

    /**
     * 员工工作数量
     */
    public Observable<TaskStatisticInfoBean> taskStatisticInfo(
            String beginTime,String endTime,String notFinishedHours) {
        // notFinishedHours is sent as a string along with the two time bounds, unparsed.
        return mAppService.taskStatisticInfo(beginTime,endTime,notFinishedHours)
                .compose(ObservableTransformer.<TaskStatisticInfoBean>compose());
    }

    /**
     * 徽标数量
     */
    public Observable<BadgeInfoBean> badgeInfo(String source) {
        // source is forwarded unchecked, so the service alone decides which badge counts to
        // return.
        return mAppService.badgeInfo(source)
                .compose(ObservableTransformer.<BadgeInfoBean>compose());
    }

    /**
     * 获取委托配置信息
     */
    public Observable<DutyLocationConfigInfoBean> dutyLocationConfigInfo() {
        return mAppService.dutyLocationConfigInfo()
                .compose(ObservableTransformer.<DutyLocationConfigInfoBean>compose());
    }


    /**
     * 获取轨迹设置信息
     * @param sentryId
     * @param dutyId
     * @return
     */
    public Observable<TraceSettingsBean> trackSettingInfo(Integer sentryId, Integer dutyId) {
        // The parameters are boxed Integers, so null can reach the service unchanged. The service
        // method name starts with a capital T.
        return mAppService.TrackSettingInfo( sentryId, dutyId)
                .compose(ObservableTransformer.<TraceSettingsBean>compose());
    }


    /**
     * 提交定位信息
     * @param sentryId
     * @param dutyId
     * @param dutyBeginTime
     * @param dutyEndTime
     * @param trackServiceId
     * @param trackTerminalId
     * @param trackId
     * @param trackName
     * @return
     */
    public Observable<BaseBean> submitTrackInfo(Integer sentryId, Integer dutyId, String dutyBeginTime, String dutyEndTime, Long trackServiceId, Long trackTerminalId, Long trackId, String trackName) {
        // Boxed Integer and Long values pass through in order, so any of them may be null at this
        // layer. The two time strings are forwarded unparsed.
        return mAppService.SubmitTrackInfo( sentryId, dutyId, dutyBeginTime, dutyEndTime, trackServiceId,trackTerminalId,trackId, trackName)
                .compose(ObservableTransformer.<BaseBean>compose());
    }







}
