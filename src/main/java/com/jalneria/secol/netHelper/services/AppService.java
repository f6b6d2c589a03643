/*
 * Declares the Retrofit endpoints of the app-management server API, each returning an RxJava 1
 * Observable of a response model. Every path is relative, so Retrofit resolves it against the base
 * URL of whichever Retrofit instance builds this interface. GET methods pass all of their
 * arguments in the query string. The form-encoded POSTs put free text, place names and ID or
 * attachment lists in the body, and pass other arguments such as identifiers, coordinates and
 * times in the query string. Paged lists take a BeginIndex and DataCount pair, typed as String in
 * some methods and int in others.
 */
package com.jalneria.secol.netHelper.services;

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

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface AppService {


    /**
     * 指定TaskID的任务详细信息
     * @param TaskID TaskInfoID
     * @return TaskDetailBean
     */
    @GET("SecOLServerV3/AppManage/Task/TaskDetails.ashx")
    Observable<TaskDetailBean> TaskDetails(@Query("TaskID") String TaskID);

    /**
     * 当前Task监护申请所能选择的场所信息
     * @param BeginIndex
     * @param DataCount
     * @param PlaceSceneName
     * @return
     */
    @FormUrlEncoded
    @POST("SecOLServerV3/AppManage/Task/TaskPlaceSceneSearch.ashx")
    Observable<TaskPlaceSceneSearchBean> TaskPlaceSceneSearch(@Query("BeginIndex") String BeginIndex, @Query("DataCount") String DataCount,
                                                              @Field("PlaceSceneName") String PlaceSceneName);

    /**
     * 任务发布
     */
    @FormUrlEncoded
    @POST("SecOLServerV3/AppManage/Task/TaskPublish.ashx")
    Observable<BaseBean> TaskPublish(@Field("TaskName") String TaskName, @Field("TaskDescription") String TaskDescription,
                                     @Query("TaskPlaceType") String TaskPlaceType, @Field("SelectSceneDataIDs") String SelectSceneDataIDs,
                                     @Field("TaskPlaceName") String TaskPlaceName, @Query("TaskLongitude") String TaskLongitude,
                                     @Query("TaskLatitude") String TaskLatitude, @Query("PublishTime") String PublishTime,
                                     @Query("FinishTime") String FinishTime, @Field("ExecutorUIdentifyIDs") String ExecutorUIdentifyIDs,
                                     @Field("ManagerUIdentifyIDs") String ManagerUIdentifyIDs, @Query("TaskType") String TaskType,
                                     @Query("EmergencyLevel") String EmergencyLevel);

    /**
     * 指定查询条件的任务的统计信息
     * @param TaskType
     * @param EmergencyLevel
     * @param TaskDate
     * @return
     */
    @GET("SecOLServerV3/AppManage/Task/TaskStatisticInfo.ashx")
    Observable<TaskStatisticInfoBean> taskStatisticInfo(@Query("TaskType") String TaskType, @Query("EmergencyLevel") String EmergencyLevel,
                                                        @Query("TaskDate") String TaskDate);

    /**
     * Task list
     * @param TaskType
     * @param EmergencyLevel {0,1}
     * @param TaskDate yyyy-MM-dd HH:mm
     * @param BeginIndex
     * @param DataCount
     * @return
     */
    @GET("SecOLServerV3/AppManage/Task/TaskList.ashx")
    Observable<TaskListBean> TaskList(@Query("TaskType") String TaskType, @Query("EmergencyLevel") String EmergencyLevel,
                                      @Query("TaskDate") String TaskDate, @Query("BeginIndex") String BeginIndex,
                                      @Query("DataCount") String DataCount);


    /**
     * Task Execution Record List
     * @param TaskType
     * @param EmergencyLevel
     * @param TaskDate
     * @param BeginIndex
     * @param DataCount
     * @return List
     */
    @GET("SecOLServerV3/AppManage/Task/TaskRecordList.ashx")
    Observable<TaskRecordBean> TaskRecordList(@Query("TaskType") String TaskType, @Query("EmergencyLevel") String EmergencyLevel,
                                              @Query("TaskDate") String TaskDate, @Query("BeginIndex") String BeginIndex,
                                              @Query("DataCount") String DataCount);

    /**
     * Task Executor list
     * @param Type
     * @param BeginIndex
     * @param DataCount
     * @return
     */
    @GET("SecOLServerV3/AppManage/Task/TaskExecutorList.ashx")
    Observable<TaskExecutorBean> TaskExecutorList(@Query("Type") String Type, @Query("BeginIndex") String BeginIndex,
                                                  @Query("DataCount") String DataCount);


    /**
     * Alter TaskStatus
     * @param TaskID Task ID
     * @param TaskStatus {0:Executing,1:Suspension,2:End}
     * @return
     */
    @GET("SecOLServerV3/AppManage/Task/TaskStatusAlter.ashx")
    Observable<TaskDetailBean> TaskStatusAlter(@Query("TaskID") String TaskID, @Query("TaskStatus") String TaskStatus);


    /**
     * 指定TaskRecord记录的任务执行信息详细内容
     * @param TaskRecordID TaskRecordInfoID
     * @return TaskRecordDetailBean
     */
    @GET("SecOLServerV3/AppManage/Task/TaskRecordDetails.ashx")
    Observable<TaskRecordDetailBean> TaskRecordDetails(@Query("TaskRecordID") String TaskRecordID);


    /**
     * 对任务执行记录进行批注
     * @param TaskRecordID
     * @param AnnotationContent
     * @return
     */
    @FormUrlEncoded
    @POST("SecOLServerV3/AppManage/Task/TaskRecordAnnotation.ashx")
    Observable<BaseBean> TaskRecordAnnotation(@Query("TaskRecordID") String TaskRecordID, @Field("AnnotationContent") String AnnotationContent);


    /**
     * 指定用户AvatarForType的Banner的列表
     * @param BannerFor {1：IOS ；2：Android}
     * @return
     */
    @GET("SecOLServerV3/AppManage/Banner/BannerList.ashx")
    Observable<BannerListBean> BannerList(@Query("BannerFor") String BannerFor);


    /**
     * 指定BadgeKey的角标信息
     * @param BadgeKey
     * @return
     */
    @GET("SecOLServerV3/AppManage/Badge/BadgeInfo.ashx")
    Observable<BadgeInfoBean> badgeInfo(@Query("BadgeKey") String BadgeKey);


    /**
     * 获取当前指定用户在集团组织中的用户信息
     * @return
     */
    @GET("SecOLServerV3/AppManage/UserMyInfo.ashx")
    Observable<UserMyInfoBean> userMyInfo();


    /**
     * Takes no arguments, so the request URL is the bare path with no query string. Nothing in
     * this method names a user, so any caller identity has to come from outside this interface.
     * The same holds for userMyInfo, UserInfoGet, attendanceInfo and the other parameterless GETs
     * declared here.
     */
    @GET("SecOLServerV3/AppManage/UserDepartmentGroupList.ashx")
    Observable<UserDepartmentGroupListBean> userDepartmentGroupList();

    /**
     * 指定集团编码的集团的加入判断
     * @param OrganizationCode OrganizationInfoID
     * @return BaseBean
     */
    @GET("SecOLServerV3/AppManage/Company/CompanyInfoByCode.ashx")
    Observable<BaseBean> CompanyInfoByCode(@Query("OrganizationCode") String OrganizationCode);

    /**
     * 用户加入集团
     * @param OrganizationCode 集团编码
     * @param UserName 用户名称
     * @return
     */
    @GET("SecOLServerV3/AppManage/Company/CompanyUserJoin.ashx")
    Observable<CompanyUserJoinBean> CompanyUserJoin(@Query("OrganizationCode") String OrganizationCode, @Query("UserName") String UserName);



    /**
     * 用户自主创建集团申请时使用的集团信息更新处理
     * @param ShortName
     * @param Name
     * @param Logo
     * @param Address
     * @param ContactNumber
     * @param GManagerName
     * @param GManagerPhone
     * @return
     */
    @GET("SecOLServerV3/AppManage/Company/CompanyAddByUser.ashx")
    Observable<BaseBean> createCompany(@Query("ShortName")String ShortName,@Query("Name")String Name,
                                       @Query("Logo")String Logo,@Query("Address")String Address,
                                       @Query("ContactNumber")String ContactNumber,@Query("GManagerName")String GManagerName,
                                       @Query("GManagerPhone")String GManagerPhone);

    /**
     * 获取指定集团用户的集团VIP信息。
     * @return
     */
    @GET("SecOLServerV3/AppManage/Company/CompanyBuyVIPInfo.ashx")
    Observable<CompanyBuyVIPInfoBean> CompanyBuyVIPInfo();


    /**
     * 生成指定集团用户当前集团VIP购买订单
     * @param TradeType
     * @param AppID
     * @param OpenID
     * @param VipInfoID
     * @param OrderMemo 订单描述
     * @return
     */
    @GET("SecOLServerV3/AppManage/Company/CompanyVIPPay.ashx")
    Observable<CompanyVipPayBean> CompanyVIPPay(@Query("TradeType") String TradeType, @Query("AppID") String AppID,
                                                @Query("OpenID") String OpenID, @Query("VipInfoID") String VipInfoID,
                                                @Query("OrderMemo") String OrderMemo);


    /**
     * 提交当前指定用户的签到轨迹（轨迹设置中）
     * @param SentryID
     * @param DutyID
     * @param DutyBeginTime yyyy-MM-dd HH:mm
     * @param DutyEndTime yyyy-MM-dd HH:mm
     * @param TrackServiceID
     * @param TrackTerminalID
     * @param TrackID
     * @param TrackName
     * @return BaseBean
     */
    @GET("SecOLServerV3/AppManage/Track/SubmitTrackInfo.ashx")
    Observable<BaseBean> SubmitTrackInfo(@Query("SentryID") Integer SentryID, @Query("DutyID") Integer DutyID,
                                         @Query("DutyBeginTime") String DutyBeginTime, @Query("DutyEndTime") String DutyEndTime,
                                         @Query("TrackServiceID") Long TrackServiceID, @Query("TrackTerminalID") Long TrackTerminalID,
                                         @Query("TrackID") Long TrackID, @Query("TrackName") String TrackName);
    /**
     * 用户当前任务终端轨迹服务设置
     * @param SentryID
     * @param DutyID
     * @return TraceSettingsBean
     */
    @GET("SecOLServerV3/AppManage/Track/TrackSettingInfo.ashx")
    Observable<TraceSettingsBean> TrackSettingInfo(@Query("SentryID") Integer SentryID, @Query("DutyID") Integer DutyID);


    /**
     * 指定用户情形的资产价值信息
     * @return
     */
    @GET("SecOLServerV3/AppManage/Assets/UserAssetsInfo.ashx")
    Observable<BaseBean> UserAssetsInfo();


    /**
     * 指定用户的资产记录
     * @param RecordType
     * @param RecordInfo
     * @return
     */
    @GET("SecOLServerV3/AppManage/Assets/UserAssetsRecord.ashx")
    Observable<AssetRecordBean> UserAssetsRecord(@Query("RecordType") String RecordType, @Query("RecordInfo") String RecordInfo);


    /**
     * 用户注册并通过IdentityFileList验证用户基本信息和身份证明和联系方式
     * @param UserName
     * @param IdentityNo
     * @param file
     * @return
     */
    @FormUrlEncoded
    @POST("SecOLServerV3/AppManage/UserInfoUpdate.ashx")
    Observable<BaseBean> UserInfoUpdate(@Field("UserName") String UserName, @Query("IdentityNo") String IdentityNo,
                                        @Field("IdentityFileList") String file);


    /**
     * 获取当前指定用户sessionID的账户的基本信息
     * @return
     */
    @GET("SecOLServerV3/AppManage/UserInfoGet.ashx")
    Observable<UserInfoBean> UserInfoGet();


    /**
     * 用户当前情形的记录处理
     */
    @GET("SecOLServerV3/AppManage/UserLocationRecord.ashx")
    Observable<BaseBean>userLocationRecord(@Query("Longitude")String Longitude, @Query("Latitude")String Latitude,
                                           @Query("WifiName")String WifiName, @Query("WifiBSSID")String WifiBSSID, @Query("Elevation")String Elevation,
                                           @Query("Speed")float Speed, @Query("Bearing")float Bearing, @Query("Time")long Time,
                                           @Query("DeviceModel")String DeviceModel, @Query("OSVersion")String OSVersion,
                                           @Query("LocationType")String LocationType, @Query("Accuracy")float Accuracy);


    /**
     * 指定用户情形的工作日报处理
     * @param ContentToday
     * @param ContentTomorrow
     * @param ReportPlaceName
     * @param ReportLongitude
     * @param ReportLatitude
     * @param AnnexList
     * @return
     */
    @FormUrlEncoded
    @POST("SecOLServerV3/AppManage/WorkingReport/WorkingReport.ashx")
    Observable<BaseBean>workingReport(@Field("ContentToday") String ContentToday, @Field("ContentTomorrow") String ContentTomorrow,
                                      @Field("ReportPlaceName") String ReportPlaceName, @Query("ReportLongitude") String ReportLongitude,
                                      @Query("ReportLatitude") String ReportLatitude, @Field("AnnexList") String AnnexList);


    /**
     *  指定用户情形的系统记录
     * @param BeginIndex
     * @param DataCount
     * @return
     */
    @GET("SecOLServerV3/AppManage/WorkingReport/WorkingReportRecordList.ashx")
    Observable<DailyListBean>workingReportRecordList(@Query("BeginIndex") int BeginIndex, @Query("DataCount") int DataCount);


    /**
     * 用户的推送绑定信息记录
     * @param DeviceType
     * @param DeviceIdentity
     * @return
     */
    @GET("SecOLServerV3/AppManage/Push/UserPushBinding.ashx")
    Observable<BaseBean>UserPushBinding(@Query("DeviceType") String DeviceType, @Query("DeviceIdentity") String DeviceIdentity);


    /**
     * 获取指定User的报警列表信息
     * @param BeginIndex
     * @param DataCount
     * @return
     */
    @GET("SecOLServerV3/AppManage/Alarm/AlarmRecordList.ashx")
    Observable<AlarmListBean> alarmRecordList(@Query("BeginIndex") int BeginIndex, @Query("DataCount")int DataCount);

    /**
     * 当前用户向当前的组织机构进行的报警申报处理
     * @param ReportContent
     * @param ReportPlaceName
     * @param ReportLongitude
     * @param ReportLatitude
     * @param AlarmAnnexList
     * @return
     */
    @FormUrlEncoded
    @POST("SecOLServerV3/AppManage/Alarm/AlarmReport.ashx")
    Observable<BaseBean>alarmReport(@Field("ReportContent") String ReportContent, @Field("ReportPlaceName") String ReportPlaceName,
                                    @Query("ReportLongitude")String ReportLongitude, @Query("ReportLatitude") String ReportLatitude,
                                    @Field("AlarmAnnexList") String AlarmAnnexList );

    /**
     *
     * 导入当前Token用户的基本签到信息
     * @return
     */
    @GET("SecOLServerV3/AppManage/Attendance/AttendanceInfo.ashx")
    Observable<AttendanceInfoBean>attendanceInfo();


    /**
     * 指定用户签到标记信息处理
     * @param SentryID
     * @param DutyID
     * @param SignImgInfo
     * @param SignType
     * @param SignPlaceName
     * @param SignPlaceLongitude
     * @param SignPlaceLatitude
     * @param AttendanceDate
     * @return
     */
    @FormUrlEncoded
    @POST("SecOLServerV3/AppManage/Attendance/AttendanceSign.ashx")
    Observable<AttendanceInfoBean>attendanceSign(@Query("SentryID") String SentryID, @Query("DutyID")String DutyID, @Field("SignImgInfo") String SignImgInfo,
                                                 @Query("SignType") String SignType, @Field("SignPlaceName") String SignPlaceName,
                                                 @Query("SignPlaceLongitude")String SignPlaceLongitude, @Query("SignPlaceLatitude")String SignPlaceLatitude,
                                                 @Query("AttendanceDate")String AttendanceDate);

    /**
     * 指定用户当日期的签到信息获取
     * @param SentryID
     * @param DutyID
     * @param AttendanceDate
     * @return
     */
    @GET("SecOLServerV3/AppManage/Attendance/AttendanceDetails.ashx")
    Observable<AttendanceInfoBean>attendanceDetails(@Query("SentryID") int SentryID, @Query("DutyID")int DutyID, @Query("AttendanceDate") String AttendanceDate);


    /**
     * 当前在职岗位人员考勤列表
     * @param BeginIndex
     * @param DataCount
     * @return
     */
    @GET("SecOLServerV3/AppManage/Attendance/AttendanceList.ashx")
    Observable<AttendanceListBean>attendanceList(@Query("BeginIndex") int BeginIndex, @Query("DataCount") int DataCount);


    /**
     * 获取当前用户对应的岗位的考勤信息
     * @return
     */
    @GET("SecOLServerV3/AppManage/Attendance/AttendanceAndDutyInfo.ashx")
    Observable<AttendanceAndDutyInfoBean>attendanceAndDutyInfo();


    /**
     * 指定数据情形下岗位签到详细信息列表（用户查看）
     * @param SentryID
     * @param BeginDate
     * @param EndDate
     * @param BeginIndex
     * @param DataCount
     * @return
     */
    @GET("SecOLServerV3/AppManage/Attendance/AttendanceRecordDutyList.ashx")
    Observable<AttendanceRecordDutyListBean>attendanceRecordDutyList(@Query("SentryID") int SentryID, @Query("BeginDate") String BeginDate,
                                                                     @Query("EndDate") String EndDate,
                                                                     @Query("BeginIndex") int BeginIndex,
                                                                     @Query("DataCount") int DataCount);


    /**
     * 指定数据详细信息处理
     * @param AttendanceRecordID
     * @return
     */
    @GET("SecOLServerV3/AppManage/Attendance/AttendanceRecordDetails.ashx")
    Observable<AttendanceRecordDetailBean>attendanceRecordDetails(@Query("AttendanceRecordID") String AttendanceRecordID);


    /**
     * 指定岗位标识的岗位考勤列表信息获取(只是岗位ID)
     * @param SentryID
     * @param DutyID
     * @param DutyDate
     * @return
     */
    @GET("SecOLServerV3/AppManage/Attendance/AttendanceRecordDutyDetails.ashx")
    Observable<AttendanceRecordDutyDetailsBean>attendanceRecordDutyDetails(@Query("SentryID") int SentryID, @Query("DutyID") int DutyID,
                                                                           @Query("DutyDate") String DutyDate);


    /**
     * 当前用户签到岗位在当前界别的岗位信息和签到情况（组织维护）
     * @return
     */
    @GET("SecOLServerV3/AppManage/Attendance/AttendanceRecordSentryList.ashx")
    Observable<AttendanceRecordSentryBean>attendanceRecordSentryList(@Query("BeginIndex") int BeginIndex, @Query("DataCount") int DataCount);


    /**
     * Parameterless GET, unlike attendanceRecordSentryList just above, which pages with int
     * BeginIndex and DataCount. Because those two are primitives, that list always sends an
     * explicit page: for example, (0, 20) yields ?BeginIndex=0&DataCount=20. This call sends no
     * paging keys at all and receives whatever the endpoint returns in one response.
     */
    @GET("SecOLServerV3/AppManage/Attendance/AttendanceRecord.ashx")
    Observable<AttendanceRecord>attendanceRecord();



    /**
     * 移交信息导入
     * @return
     */
    @GET("SecOLServerV3/AppManage/Shift/ShiftInfoV2.ashx")
    Observable<HandOverInfoBean>shiftInfo(@Query("SentryID") String SentryID, @Query("FromDutyID") String FromDutyID,
                                          @Query("FromDutyDate") String FromDutyDate, @Query("ShiftType") String ShiftType);


    /**
     *  移交权创建，移交任务过程信息创建处理
     * @param SentryID
     * @param ShiftType 0 Shift Out 1 Shift IN
     * @param PlaceName
     * @param PlaceLongitude
     * @param PlaceLatitude
     * @param Remard
     * @param HandleStatus
     * @param FromDutyID
     * @param ToDutyID
     * @param ContentList
     * @return
     */
    @FormUrlEncoded
    @POST("SecOLServerV3/AppManage/Shift/ShiftHandle.ashx")
    Observable<BaseBean>shiftHandle(@Query("SentryID") String SentryID,@Query("ShiftType") String ShiftType,
                                    @Field("PlaceName") String PlaceName,@Query("PlaceLongitude") String PlaceLongitude,
                                    @Query("PlaceLatitude") String PlaceLatitude,@Field("Remard") String Remard,
                                    @Query("HandleStatus") String HandleStatus,@Query("FromDutyID") String FromDutyID,
                                    @Query("ToDutyID") String ToDutyID,@Field("ContentList") String ContentList);

    /**
     * 为指定任务分配执行人
     * @param TaskID
     * @param ExecutorUIdentifyIDs
     * @return
     */
    @FormUrlEncoded
    @POST("SecOLServerV3/AppManage/Task/TaskAssignExecutor.ashx")
    Observable<BaseBean>taskAssignExecutor(@Query("TaskID") int TaskID,@Field("ExecutorUIdentifyIDs") String ExecutorUIdentifyIDs);

    /**
     * 指定汇报情形处理
     * @param TaskID
     * @param FileType
     * @param HandleDescription
     * @param HandlAnnexList
     * @param HandlePlaceName
     * @param HandleLongitude
     * @param HandleLatitude
     * @return
     */
    @FormUrlEncoded
    @POST("SecOLServerV3/AppManage/Task/taskHandle.ashx")
    Observable<BaseBean>taskHandle(@Query("TaskID") String TaskID,@Query("FileType") String FileType,
                                   @Field("HandleDescription") String HandleDescription,@Field("HandlAnnexList") String HandlAnnexList,
                                   @Field("HandlePlaceName") String HandlePlaceName,@Query("HandleLongitude") String HandleLongitude,
                                   @Query("HandleLatitude") String HandleLatitude);


    /**
     * 指定集团用户的岗位列表获取处理
     * @return
     */
    @GET("SecOLServerV3/AppManage/Duty/DutyList.ashx")
    Observable<ScheduleListBean>dutyList(@Query("DutyType") String DutyType,@Query("DutyDate") String DutyDate,
                                         @Query("BeginIndex") int BeginIndex,@Query("DataCount") int DataCount);



    /**
     *指定岗位的任务内容基础信息
     * @return
     */
    @GET("SecOLServerV3/AppManage/Duty/DutyDetails.ashx")
    Observable<ScheduleDetailBean>dutyDetails(@Query("DutyID") String DutyID,@Query("ExecutorUIdentifyID") String ExecutorUIdentifyID,
                                              @Query("DutyDate") String DutyDate);


    /**
     * 指定任务的任务执行过程中的GPS当前情形
     * @param DutyId
     * @return
     */
    @GET("SecOLServerV3/AppManage/Duty/DutyExecutorLocation.ashx")
    Observable<ExecutorLocationBean>dutyExecutorLocation(@Query("DutyID") String DutyId,@Query("ExecutorUIdentifyID") String ExecutorUIdentifyID);


    /**
     * 指定任务的轨迹列表处理
     * @param SentryID
     * @param DutyId
     * @return
     */
    @GET("SecOLServerV3/AppManage/Duty/DutyExecutorLocationAll.ashx")
    Observable<DutyExecutorLocationAllBean>dutyExecutorLocationAll(@Query("SentryID")int SentryID,@Query("DutyID") int DutyId);


    /**
     * 指定任务的执行人位置列表
     *
     * @return
     */
    @POST("SecOLServerV3/AppManage/Duty/DutyExecutorLocationAll.ashx")
    Observable<DutyExecutorLocationAllBean> dutyExecutorLocationAll(@Query("DutyID") String DutyId);


    /**
     * 检索指定用户的user信息，并返回服务器端相关联的岗位信息列表和当前情形下的岗位Run情形
     * @param SearchName
     * @param ObtainSentryInfo
     * @param ObtainLocation
     * @param ObtainLocus
     * @param ObtainAttendanceSign
     * @param ObtainDutySign
     * @return
     */
    @FormUrlEncoded
    @POST("SecOLServerV3/AppManage/Duty/DutyExecutorLocationSearch.ashx")
    Observable<DutyExecutorLocationAllBean> dutyExecutorLocationSearch(
            @Field("SearchName") String SearchName,
            @Query("ObtainSentryInfo") String ObtainSentryInfo,
            @Query("ObtainLocation") String ObtainLocation, @Query("ObtainLocus") String ObtainLocus,
            @Query("ObtainAttendanceSign") String ObtainAttendanceSign,
            @Query("ObtainDutySign") String ObtainDutySign
    );


    /**
     *指定岗位记录的详细信息
     * @return
     */
    @GET("SecOLServerV3/AppManage/Duty/DutyRecordDetails.ashx")
    Observable<DutyRecordDetailBean>dutyRecordDetails(@Query("DutyRecordID")String DutyID,
                                                         @Query("DutyDate")String DutyDate);

    /**
     * 指定任务的记录列表处理
     * @param DutyType
     * @param DutyDate
     * @param BeginIndex
     * @param DataCount
     */
    @GET("SecOLServerV3/AppManage/Duty/DutyRecordList.ashx")
    Observable<DutyRecordListBean>dutyRecordList(@Query("DutyType") String DutyType, @Query("DutyDate") String DutyDate,
                                                 @Query("BeginIndex") int BeginIndex,
                                                 @Query("DataCount") int DataCount);



    /**
     * All seven arguments are Strings placed in the query string of a GET, so any argument passed
     * as null drops out. For example, ("5", d, "9", "1", null, null, null) sends only DutyID=5,
     * RecordDate=d, TargetUIdentifyID=9 and ObtainSentryInfo=1. The ObtainSentryInfo, ObtainLocus,
     * ObtainAttendanceSign and ObtainDutySign keys match those of dutyExecutorLocationSearch. That
     * method also sends them as query parameters, but it places SearchName in a form body.
     */
    @GET("SecOLServerV3/AppManage/Duty/DutyRecordLocation.ashx")
    Observable<DutyRecordLocationBean>dutyRecordLocation(@Query("DutyID") String DutyID,
                                                         @Query("RecordDate") String RecordDate,
                                                         @Query("TargetUIdentifyID") String TargetUIdentifyID,
                                                         @Query("ObtainSentryInfo") String ObtainSentryInfo,
                                                         @Query("ObtainLocus") String ObtainLocus,
                                                         @Query("ObtainAttendanceSign") String ObtainAttendanceSign,
                                                         @Query("ObtainDutySign") String ObtainDutySign);


    /**
     * 指定岗位对应的岗位信息获取处理
     */
    @GET("SecOLServerV3/AppManage/Duty/DutyInfo.ashx")
    Observable<DutyInfoBean>dutyInfo();


    /**
     * 任务执行情况进行申报处理
     * @param SentryID
     * @param DutyID
     * @param ReportPlaceName
     * @param ReportLongitude
     * @param ReportLatitude
     * @param ReportContent
     * @return
     */
    @FormUrlEncoded
    @POST("SecOLServerV3/AppManage/Duty/DutyAbnormalReport.ashx")
    Observable<DutyAbnormalReportBean>dutyAbnormalReport(@Query("SentryID") int SentryID,
                                                         @Query("DutyID") int DutyID,
                                                         @Field("ReportPlaceName") String ReportPlaceName,
                                                         @Query("ReportLongitude") double ReportLongitude,
                                                         @Query("ReportLatitude") double ReportLatitude,
                                                         @Field("ReportContent") String ReportContent);

    /**
     * 指定岗位的岗位信息
     * @param SentryID
     * @return
     */
    @GET("SecOLServerV3/AppManage//Duty/DutySentryDetails.ashx")
    Observable<SentryDetailBean>dutySentryDetails(@Query("SentryID") int SentryID);


    /**
     * 指定集团用户的岗位信息处理
     * @param BeginIndex
     * @param DataCount
     * @return
     */
    @GET("SecOLServerV3/AppManage//Duty/DutySentryList.ashx")
    Observable<SentryListBean>dutySentryList(@Query("BeginIndex") int BeginIndex,
                                             @Query("DataCount") int DataCount);


    /**
     * 指定岗位的任务设置
     * @param SentryID
     * @param DutyList
     * @return
     */
    @FormUrlEncoded
    @POST("SecOLServerV3/AppManage//Duty/DutySentrySetting.ashx")
    Observable<BaseBean>dutySentrySetting(@Query("SentryID") int SentryID,
                                          @Field("DutyList") String DutyList);



    /**
     * Every argument except DutyDate is an int, so DutyID, SentryID and SentryRouteID are always
     * in the query string, even when zero. For example, (3, 7, 0, d) sends
     * DutyID=3&SentryID=7&SentryRouteID=0&DutyDate=d. dutyAssignExecutor below sends the same four
     * keys, so values used to read details here can be passed back unchanged when assigning
     * executors.
     */
    @GET("SecOLServerV3/AppManage/Duty/DutyAssignDetails.ashx")
    Observable<DutyAssignDetailBean>dutyAssignDetails(@Query("DutyID") int DutyID,
                                                         @Query("SentryID") int SentryID,
                                                         @Query("SentryRouteID") int SentryRouteID,
                                                         @Query("DutyDate") String DutyDate);

    /**
     * Form-encoded POST: the four keys shared with dutyAssignDetails go into the URL, together
     * with AlarmDate. Only ExecutorUIdentifyIDs is written to the form body. For example, (3, 7,
     * 0, d, a, "11,12") posts to the path with
     * ?DutyID=3&SentryID=7&SentryRouteID=0&DutyDate=d&AlarmDate=a, and the body carries
     * ExecutorUIdentifyIDs set to the whole string 11,12 after form encoding. The executor list
     * travels as one string, so the caller must build it in whatever separator format the server
     * expects.
     */
    @FormUrlEncoded
    @POST("SecOLServerV3/AppManage/Duty/DutyAssignExecutor.ashx")
    Observable<BaseBean>dutyAssignExecutor(@Query("DutyID") int DutyID, @Query("SentryID") int SentryID,
                                           @Query("SentryRouteID") int SentryRouteID,
                                           @Query("DutyDate") String DutyDate,
                                           @Query("AlarmDate") String AlarmDate,
                                           @Field("ExecutorUIdentifyIDs") String ExecutorUIdentifyIDs);


    /**
     * No arguments, so every subscription sends the identical request. Any difference between
     * results comes from state outside this method.
     */
    @GET("SecOLServerV3/AppManage/Duty/DutyExecutorAlarmInfo.ashx")
    Observable<ExecutorAlarmInfoBean>dutyExecutorAlarmInfo();


    /**
     * Pages through assignments for one DutyDate. BeginIndex and DataCount are ints and therefore
     * always sent. A null DutyDate is dropped, and the request then carries only the paging pair:
     * for example, (null, 20, 20) sends ?BeginIndex=20&DataCount=20.
     */
    @GET("SecOLServerV3/AppManage/Duty/DutyAssignList.ashx")
    Observable<DutyAssignListBean>dutyAssignList(@Query("DutyDate") String DutyDate,
                                                 @Query("BeginIndex") int BeginIndex,
                                                 @Query("DataCount") int DataCount);

    /**
     * Parameterless GET with no paging. The whole configuration comes back in a single response.
     */
    @GET("SecOLServerV3/AppManage/Duty/DutyLocationConfigInfo.ashx")
    Observable<DutyLocationConfigInfoBean>dutyLocationConfigInfo();

    /**
     * 岗位位置签到处理
     * @param SentryID
     * @param DutyID
     * @param SignPlaceName
     * @param SignPlaceLongitude
     * @param SignPlaceLatitude
     * @param RouteLocationID
     * @param SignType
     * @param SignWifiName
     * @param SignWifiBSSID
     * @param SignIBeaconName
     * @param SignIBeaconIdentity
     * @param SignQRCode
     * @param SignElevation
     * @param SignImgInfo
     * @return
     */
    @FormUrlEncoded
    @POST("SecOLServerV3/AppManage/Duty/DutyLocationReportSign.ashx")
    Observable<DutyRecordListBean>dutyReportSign(
            @Query("SentryID") String SentryID, @Query("DutyID") String DutyID,
            @Field("SignPlaceName") String SignPlaceName, @Query("SignPlaceLongitude") String SignPlaceLongitude,
            @Query("SignPlaceLatitude") String SignPlaceLatitude, @Query("RouteLocationID") String RouteLocationID,
            @Query("SignMode") String SignType, @Field("SignWifiName") String SignWifiName,
            @Query("SignWifiBSSID") String SignWifiBSSID, @Field("SignIBeaconName") String SignIBeaconName,
            @Query("SignIBeaconIdentity") String SignIBeaconIdentity,
            @Field("SignQRCode") String SignQRCode, @Query("SignElevation") String SignElevation,
            @Field("SignImgInfo") String SignImgInfo
    );

    /**
     * Takes the same fourteen arguments, query keys and query/body split as dutyReportSign above,
     * but posts to a different path. The Java parameter named SignType is sent under the key
     * SignMode. Place name, Wi-Fi name, iBeacon name, QR code and image info go in the form body.
     * SentryID, DutyID, coordinates, RouteLocationID, BSSID, iBeacon identity and elevation go in
     * the URL. Arguments that do not apply can be null. For example, a call with SignQRCode,
     * SignIBeaconName, SignIBeaconIdentity and SignImgInfo all null sends neither those keys nor
     * empty values for them.
     */
    @FormUrlEncoded
    @POST("SecOLServerV3/AppManage/Duty/DutySignV2.ashx")
    Observable<DutyRecordListBean>dutySignV2(
            @Query("SentryID") String SentryID, @Query("DutyID") String DutyID,
            @Field("SignPlaceName") String SignPlaceName, @Query("SignPlaceLongitude") String SignPlaceLongitude,
            @Query("SignPlaceLatitude") String SignPlaceLatitude, @Query("RouteLocationID") String RouteLocationID,
            @Query("SignMode") String SignType, @Field("SignWifiName") String SignWifiName,
            @Query("SignWifiBSSID") String SignWifiBSSID, @Field("SignIBeaconName") String SignIBeaconName,
            @Query("SignIBeaconIdentity") String SignIBeaconIdentity,
            @Field("SignQRCode") String SignQRCode, @Query("SignElevation") String SignElevation,
            @Field("SignImgInfo") String SignImgInfo
    );

}
