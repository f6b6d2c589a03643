/*
 * Models one task record in detail, split into a `TaskRecordInfo` block and a list of executors.
 * The info block holds the task's descriptive, place, status and annotation fields, plus two
 * separate file lists: scene data files and task files. Each executor entry holds a user's
 * handling status, description and time, plus its own file list. All three file classes share the
 * file number, type, path and thumbnail path fields but differ in their id field, so they are
 * distinct types and not interchangeable. Every accessor is a plain store or return of the given
 * reference or value.
 */
package com.jalneria.secol.model.AppManage;

import com.jalneria.secol.model.BaseBean;

import java.util.List;

public class TaskRecordDetailBean extends BaseBean {

    /**
     * The field name matches the nested type name. In `TaskRecordInfo TaskRecordInfo` the first
     * occurrence is the class and the second is the field.
     */
    private TaskRecordInfo TaskRecordInfo;
    /**
     * Each entry is one executor, not a list, despite the class name. The getter returns the
     * stored list object itself, or null if it was never set.
     */
    private List<ExecutorList> ExecutorList;

    public TaskRecordInfo getTaskRecordInfo() {
        return TaskRecordInfo;
    }

    public void setTaskRecordInfo(TaskRecordInfo TaskRecordInfo) {
        this.TaskRecordInfo = TaskRecordInfo;
    }

    public List<ExecutorList> getExecutorList() {
        return ExecutorList;
    }

    public void setExecutorList(List<ExecutorList> ExecutorList) {
        this.ExecutorList = ExecutorList;
    }

    /**
     * One person's handling of the task, identified both by a numeric `ExecutorID` and a string
     * `UIdentifyID`. Nothing here ties the two ids together.
     */
    public static class ExecutorList {

        private int ExecutorID;
        private String UIdentifyID;
        private String UserName;
        private String UserPhone;
        private String HandleDescription;
        private String HandleStatus;
        private String HandleTime;
        /**
         * This list holds the nested `ExecutorList.Files` type. That type is separate from the
         * `TaskFiles` and `SceneDataFiles` lists held under `TaskRecordInfo`.
         */
        private List<Files> Files;

        public int getExecutorID() {
            return ExecutorID;
        }

        public void setExecutorID(int ExecutorID) {
            this.ExecutorID = ExecutorID;
        }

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

        /**
         * The qualified name `ExecutorList.Files` appears in the getter and setter, while the
         * field declaration uses the simple name. Both resolve to the same nested class because
         * the accessors sit inside `ExecutorList`.
         */
        public List<ExecutorList.Files> getFiles() {
            return Files;
        }

        public void setFiles(List<ExecutorList.Files> Files) {
            this.Files = Files;
        }

        /**
         * A file attached to one executor's handling entry. It carries its own `AnnexID` and
         * `ExecutorID`.
         */
        public static class Files {

            private String FileNo;
            private int AnnexID;
            /**
             * The file's own copy of an executor id. No code here keeps it equal to the enclosing
             * `ExecutorList.ExecutorID`, so a file moved between executors keeps whatever value it
             * was given.
             */
            private int ExecutorID;
            private String FileType;
            private String FilePath;
            private String FileThumbPath;

            public String getFileNo() {
                return FileNo;
            }

            /**
             * The lower-case parameter does not shadow the field, which is why this setter, and
             * `setAnnexID`, can assign without `this.`.
             */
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
     * The task-level half of the detail: name, type, level, description, place, status and
     * annotation, plus two file lists. `TaskRecordID` defaults to 0, and every reference field
     * defaults to null.
     */
    public static class TaskRecordInfo {
        private int TaskRecordID;
        private String TaskName;
        private String TaskType;
        private String EmergencyLevel;
        private String TaskDescription;
        private String TaskPlaceType;
        private String TaskPlaceName;
        /**
         * Longitude and latitude are stored as strings, and nothing here parses them or checks
         * their range. A caller placing the task on a map must convert them and handle null or
         * unparsable text.
         */
        private String TaskPlaceLongitude;
        private String TaskPlaceLatitude;
        /**
         * As in `TaskRecordBean`, publish and finish times are unparsed strings. Any ordering by
         * time must be done by the caller, after parsing.
         */
        private String PublishTime;
        private String FinishTime;
        private String TaskStatus;
        /**
         * The annotation content, status and status time are three independent fields. Setting one
         * does not update the others.
         */
        private String AnnotationContent;
        private String AnnotationStatus;
        private String AnnotationStatusTime;
        /**
         * The files tied to scene data entries, each identified by `SceneDataID`. This list is
         * kept apart from `TaskFiles` below.
         */
        private List<SceneDataFiles> SceneDataFiles;
        /**
         * The files attached to the task itself, identified by `AnnexID`. Their class has the same
         * path and type fields as `SceneDataFiles`, but it is a separate type.
         */
        private List<TaskFiles> TaskFiles;

        public int getTaskRecordID() {
            return TaskRecordID;
        }

        public void setTaskRecordID(int TaskRecordID) {
            this.TaskRecordID = TaskRecordID;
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

        public String getAnnotationContent() {
            return AnnotationContent;
        }

        public void setAnnotationContent(String AnnotationContent) {
            this.AnnotationContent = AnnotationContent;
        }

        public String getAnnotationStatus() {
            return AnnotationStatus;
        }

        public void setAnnotationStatus(String AnnotationStatus) {
            this.AnnotationStatus = AnnotationStatus;
        }

        public String getAnnotationStatusTime() {
            return AnnotationStatusTime;
        }

        public void setAnnotationStatusTime(String AnnotationStatusTime) {
            this.AnnotationStatusTime = AnnotationStatusTime;
        }

        /**
         * Qualified as `TaskRecordInfo.SceneDataFiles` because the field, the getter and the class
         * share one name. The qualifier makes the nested type explicit in the signature.
         */
        public List<TaskRecordInfo.SceneDataFiles> getSceneDataFiles() {
            return SceneDataFiles;
        }

        public void setSceneDataFiles(List<TaskRecordInfo.SceneDataFiles> SceneDataFiles) {
            this.SceneDataFiles = SceneDataFiles;
        }

        public List<TaskRecordInfo.TaskFiles> getTaskFiles() {
            return TaskFiles;
        }

        public void setTaskFiles(List<TaskRecordInfo.TaskFiles> TaskFiles) {
            this.TaskFiles = TaskFiles;
        }


        /**
         * A file attached to the task, carrying an `AnnexID` but no executor or scene data id.
         * That set of fields is the only difference from `ExecutorList.Files`.
         */
        public static class TaskFiles {

            private String FileNo;
            /**
             * `AnnexID` defaults to 0 when never set. The setter above it and this field use
             * different letter cases, so no `this.` is needed.
             */
            private int AnnexID;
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
         * A file linked to a scene data entry by `SceneDataID` in place of an annex id. Otherwise
         * its fields match those of `TaskFiles`.
         */
        public static class SceneDataFiles {

            private String FileNo;
            /**
             * `SceneDataID` defaults to 0 if the setter is never called. The field also appears on
             * `TaskPlaceSceneSearchBean.FileList`, but nothing here links the two classes.
             */
            private int SceneDataID;
            private String FileType;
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
    }
}
