/*
 * Holds one task as a tree of records. The bean holds a TaskInfo, which holds the SceneDataFiles
 * and TaskFiles lists; a list of ExecutorList entries, each with its own list of File records; and
 * a list of ExecutorManager entries. Every level only stores and returns references, so getters
 * hand out the live objects and lists. Reference fields stay null until set and int fields start
 * at 0. No method depends on another having been called first.
 */
package com.jalneria.secol.model.AppManage;

import com.jalneria.secol.model.BaseBean;

import java.util.List;

public class TaskDetailBean extends BaseBean {


    /**
     * TaskInfo : {"TaskID":0,"TaskName":"string","TaskType":"string","EmergencyLevel":"string","TaskDescription":"string","TaskPlaceType":"string","TaskPlaceName":"string","TaskPlaceLongitude":"string","TaskPlaceLatitude":"string","PublishTime":"string","FinishTime":"string","TaskStatus":"string","SceneDataFiles":[{"SceneDataID":0,"FileType":"string","FilePath":"string","FileThumbPath":"string"}],"TaskFiles":[{"FileType":"string","FilePath":"string","FileThumbPath":"string"}]}
     * ExecutorList : [{"UIdentifyID":"string","UserName":"string","UserPhone":"string","HandleDescription":"string","HandleStatus":"string","HandleTime":"string","Files":[{"ExecutorID":0,"FileType":"string","FilePath":"string","FileThumbPath":"string"}]}]
     */

    private TaskInfo TaskInfo;
    /**
     * ExecutorList here is this class's nested type, with handling status and files. It is not the
     * ExecutorList of ScheduleDetailBean or TaskExecutorBean.
     */
    private List<ExecutorList> ExecutorList;

    /**
     * This list is not among the keys in the sketch above. Its entries carry only an ID, a name
     * and a phone, with no handling status or files.
     */
    private List<ExecutorManager> ExecutorManagerList;

    public List<ExecutorManager> getExecutorManagerList() {
        return ExecutorManagerList;
    }

    /**
     * The parameter name is lower-case and so does not shadow the field, which is why the
     * assignment works without this.
     */
    public void setExecutorManagerList(List<ExecutorManager> executorManagerList) {
        ExecutorManagerList = executorManagerList;
    }

    public void setTaskInfo(TaskInfo TaskInfo) {
        this.TaskInfo = TaskInfo;
    }

    public TaskInfo getTaskInfo() {
        return TaskInfo;
    }

    public void setExecutorList(List<ExecutorList> ExecutorList) {
        this.ExecutorList = ExecutorList;
    }

    public List<ExecutorList> getExecutorList() {
        return ExecutorList;
    }

    public static class TaskInfo {
        /**
         * TaskID : 0
         * TaskName : string
         * TaskType : string
         * EmergencyLevel : string
         * TaskDescription : string
         * TaskPlaceType : string
         * TaskPlaceName : string
         * TaskPlaceLongitude : string
         * TaskPlaceLatitude : string
         * PublishTime : string
         * FinishTime : string
         * TaskStatus : string
         * SceneDataFiles : [{"SceneDataID":0,"FileType":"string","FilePath":"string","FileThumbPath":"string"}]
         * TaskFiles : [{"FileType":"string","FilePath":"string","FileThumbPath":"string"}]
         */

        private int TaskID;
        private String TaskName;
        private String TaskType;
        /**
         * EmergencyLevel, like TaskType, TaskPlaceType and TaskStatus, is a free String; no set of
         * values is checked here.
         */
        private String EmergencyLevel;
        private String TaskDescription;
        private String TaskPlaceType;
        private String TaskPlaceName;
        /**
         * Coordinates are strings and must be parsed before any map use; they may be null when the
         * place has none.
         */
        private String TaskPlaceLongitude;
        private String TaskPlaceLatitude;
        /**
         * Both times are unparsed strings; nothing checks their order, and FinishTime may be null
         * for an unfinished task.
         */
        private String PublishTime;
        private String FinishTime;
        private String TaskStatus;
        /**
         * Two independent lists with different element types; a file in one does not appear in the
         * other, and either may be null or empty.
         */
        private List<SceneDataFiles> SceneDataFiles;
        private List<TaskFiles> TaskFiles;

        public int getTaskID() {
            return TaskID;
        }

        public void setTaskID(int TaskID) {
            this.TaskID = TaskID;
        }

        public String getTaskName() {
            return TaskName;
        }

        public void setTaskName(String TaskName) {
            this.TaskName = TaskName;
        }

        public String getTaskType() {
            return TaskType;
        }

        public void setTaskType(String TaskType) {
            this.TaskType = TaskType;
        }

        public String getEmergencyLevel() {
            return EmergencyLevel;
        }

        public void setEmergencyLevel(String EmergencyLevel) {
            this.EmergencyLevel = EmergencyLevel;
        }

        public String getTaskDescription() {
            return TaskDescription;
        }

        public void setTaskDescription(String TaskDescription) {
            this.TaskDescription = TaskDescription;
        }

        public String getTaskPlaceType() {
            return TaskPlaceType;
        }

        public void setTaskPlaceType(String TaskPlaceType) {
            this.TaskPlaceType = TaskPlaceType;
        }

        public String getTaskPlaceName() {
            return TaskPlaceName;
        }

        public void setTaskPlaceName(String TaskPlaceName) {
            this.TaskPlaceName = TaskPlaceName;
        }

        public String getTaskPlaceLongitude() {
            return TaskPlaceLongitude;
        }

        public void setTaskPlaceLongitude(String TaskPlaceLongitude) {
            this.TaskPlaceLongitude = TaskPlaceLongitude;
        }

        public String getTaskPlaceLatitude() {
            return TaskPlaceLatitude;
        }

        public void setTaskPlaceLatitude(String TaskPlaceLatitude) {
            this.TaskPlaceLatitude = TaskPlaceLatitude;
        }

        public String getPublishTime() {
            return PublishTime;
        }

        public void setPublishTime(String PublishTime) {
            this.PublishTime = PublishTime;
        }

        public String getFinishTime() {
            return FinishTime;
        }

        public void setFinishTime(String FinishTime) {
            this.FinishTime = FinishTime;
        }

        public String getTaskStatus() {
            return TaskStatus;
        }

        public void setTaskStatus(String TaskStatus) {
            this.TaskStatus = TaskStatus;
        }

        public List<SceneDataFiles> getSceneDataFiles() {
            return SceneDataFiles;
        }

        public void setSceneDataFiles(List<SceneDataFiles> SceneDataFiles) {
            this.SceneDataFiles = SceneDataFiles;
        }

        public List<TaskFiles> getTaskFiles() {
            return TaskFiles;
        }

        public void setTaskFiles(List<TaskFiles> TaskFiles) {
            this.TaskFiles = TaskFiles;
        }

        /**
         * One scene file. It also carries FileNo, which the sketch above does not list.
         */
        public static class SceneDataFiles {
            /**
             * SceneDataID : 0
             * FileType : string
             * FilePath : string
             * FileThumbPath : string
             */
            private String FileNo;
            /**
             * An int, so an entry without an ID reads 0.
             */
            private int SceneDataID;
            private String FileType;
            /**
             * FilePath and FileThumbPath are set separately; nothing derives the thumbnail path
             * from the file path.
             */
            private String FilePath;
            private String FileThumbPath;

            public String getFileNo() {
                return FileNo;
            }

            public void setFileNo(String fileNo) {
                FileNo = fileNo;
            }

            public int getSceneDataID() {
                return SceneDataID;
            }

            public void setSceneDataID(int SceneDataID) {
                this.SceneDataID = SceneDataID;
            }

            public String getFileType() {
                return FileType;
            }

            public void setFileType(String FileType) {
                this.FileType = FileType;
            }

            public String getFilePath() {
                return FilePath;
            }

            public void setFilePath(String FilePath) {
                this.FilePath = FilePath;
            }

            public String getFileThumbPath() {
                return FileThumbPath;
            }

            public void setFileThumbPath(String FileThumbPath) {
                this.FileThumbPath = FileThumbPath;
            }
        }

        /**
         * One task attachment. It has no SceneDataID, but it does have FileNo and an int AnnexID
         * beyond the keys in the sketch.
         */
        public static class TaskFiles {
            /**
             * FileType : string
             * FilePath : string
             * FileThumbPath : string
             */

            private String FileNo;
            private String FileType;
            private String FilePath;
            private String FileThumbPath;

            public String getFileNo() {
                return FileNo;
            }

            public void setFileNo(String fileNo) {
                FileNo = fileNo;
            }

            /**
             * Declared between accessors, which has no effect on behaviour. As an int it reads 0
             * until set.
             */
            private int AnnexID;

            public int getAnnexID() {
                return AnnexID;
            }

            public void setAnnexID(int annexID) {
                AnnexID = annexID;
            }

            public String getFileType() {
                return FileType;
            }

            public void setFileType(String FileType) {
                this.FileType = FileType;
            }

            public String getFilePath() {
                return FilePath;
            }

            public void setFilePath(String FilePath) {
                this.FilePath = FilePath;
            }

            public String getFileThumbPath() {
                return FileThumbPath;
            }

            public void setFileThumbPath(String FileThumbPath) {
                this.FileThumbPath = FileThumbPath;
            }
        }
    }

    /**
     * One executor's handling record: who handled the task, what they reported, its status and
     * time, and the files they attached.
     */
    public static class ExecutorList {
        /**
         * UIdentifyID : string
         * UserName : string
         * UserPhone : string
         * HandleDescription : string
         * HandleStatus : string
         * HandleTime : string
         * Files : [{"ExecutorID":0,"FileType":"string","FilePath":"string","FileThumbPath":"string"}]
         */

        private String UIdentifyID;
        private String UserName;
        private String UserPhone;
        private String HandleDescription;
        /**
         * HandleStatus, HandleTime and HandleDescription are unchecked strings; an executor who
         * has not handled the task may leave all of them null.
         */
        private String HandleStatus;
        private String HandleTime;
        /**
         * File resolves to the nested ExecutorList.File, which shadows java.io.File inside this
         * class, so code here that needs java.io.File must use its full name.
         */
        private List<File> Files;

        public String getUIdentifyID() {
            return UIdentifyID;
        }

        public void setUIdentifyID(String UIdentifyID) {
            this.UIdentifyID = UIdentifyID;
        }

        public String getUserName() {
            return UserName;
        }

        public void setUserName(String UserName) {
            this.UserName = UserName;
        }

        public String getUserPhone() {
            return UserPhone;
        }

        public void setUserPhone(String UserPhone) {
            this.UserPhone = UserPhone;
        }

        public String getHandleDescription() {
            return HandleDescription;
        }

        public void setHandleDescription(String HandleDescription) {
            this.HandleDescription = HandleDescription;
        }

        public String getHandleStatus() {
            return HandleStatus;
        }

        public void setHandleStatus(String HandleStatus) {
            this.HandleStatus = HandleStatus;
        }

        public String getHandleTime() {
            return HandleTime;
        }

        public void setHandleTime(String HandleTime) {
            this.HandleTime = HandleTime;
        }

        public List<File> getFiles() {
            return Files;
        }

        public void setFiles(List<File> Files) {
            this.Files = Files;
        }

        /**
         * One file attached by an executor. FileNo and AnnexID are held here beyond the keys in
         * the sketch above.
         */
        public static class File {
            /**
             * ExecutorID : 0
             * FileType : string
             * FilePath : string
             * FileThumbPath : string
             */

            private String FileNo;
            private int AnnexID;
            /**
             * An int that reads 0 when unset. The enclosing ExecutorList names its user by the
             * string UIdentifyID, and nothing here links the two.
             */
            private int ExecutorID;
            private String FileType;
            private String FilePath;
            private String FileThumbPath;

            public String getFileNo() {
                return FileNo;
            }

            public void setFileNo(String fileNo) {
                FileNo = fileNo;
            }

            public int getAnnexID() {
                return AnnexID;
            }

            public void setAnnexID(int annexID) {
                AnnexID = annexID;
            }

            public int getExecutorID() {
                return ExecutorID;
            }

            public void setExecutorID(int ExecutorID) {
                this.ExecutorID = ExecutorID;
            }

            public String getFileType() {
                return FileType;
            }

            public void setFileType(String FileType) {
                this.FileType = FileType;
            }

            public String getFilePath() {
                return FilePath;
            }

            public void setFilePath(String FilePath) {
                this.FilePath = FilePath;
            }

            public String getFileThumbPath() {
                return FileThumbPath;
            }

            public void setFileThumbPath(String FileThumbPath) {
                this.FileThumbPath = FileThumbPath;
            }
        }
    }


    /**
     * A manager entry with ID, name and phone strings. It is the same shape as
     * ScheduleDetailBean.ExecutorList but a separate type.
     */
    public static class ExecutorManager {
        private String UIdentifyID;
        private String UserName;
        private String UserPhone;

        public String getUIdentifyID() {
            return UIdentifyID;
        }

        public void setUIdentifyID(String UIdentifyID) {
            this.UIdentifyID = UIdentifyID;
        }

        public String getUserName() {
            return UserName;
        }

        public void setUserName(String UserName) {
            this.UserName = UserName;
        }

        public String getUserPhone() {
            return UserPhone;
        }

        public void setUserPhone(String UserPhone) {
            this.UserPhone = UserPhone;
        }
    }
}
