/*
 * Holds the result of a scene search as plain data: a total count plus a list of scenes, each
 * scene carrying a list of files. The outer bean owns one `ArrayList` of `SceneList` items, and
 * each `SceneList` owns one `ArrayList` of `FileList` items, so a file is reached through
 * `getSceneList()` and then `getFileList()`. No method checks, copies or derives anything. Each
 * getter returns exactly the reference or value its setter last stored, and returns null for lists
 * that were never set.
 */
package com.jalneria.secol.model.AppManage;

import com.jalneria.secol.model.BaseBean;

import java.util.ArrayList;

public class TaskPlaceSceneSearchBean extends BaseBean {

    /**
     * In type positions such as `ArrayList<SceneList>`, `SceneList` names the nested class below.
     * In expressions it names this field, so the shared name compiles but needs care when the code
     * is edited.
     */
    private ArrayList<SceneList> SceneList;
    /**
     * Stored separately from the list, and nothing here keeps it equal to `SceneList.size()`. It
     * defaults to 0 when never set.
     */
    private int TotalCount;

    public void setSceneList(ArrayList<SceneList> SceneList) {
        this.SceneList = SceneList;
    }

    public ArrayList<SceneList> getSceneList() {
        return SceneList;
    }

    public void setTotalCount(int TotalCount) {
        this.TotalCount = TotalCount;
    }

    public int getTotalCount() {
        return TotalCount;
    }

    /**
     * One scene in the search result, pairing its id and name with its own file list. `SceneID`
     * defaults to 0, and `FileList` stays null until it is set.
     */
    public static class SceneList {
        private ArrayList<FileList> FileList;
        private int SceneID;
        private String SceneName;


        public void setFileList(ArrayList<FileList> FileList) {
            this.FileList = FileList;
        }

        public ArrayList<FileList> getFileList() {
            return FileList;
        }

        public void setSceneID(int SceneID) {
            this.SceneID = SceneID;
        }

        public int getSceneID() {
            return SceneID;
        }

        public void setSceneName(String SceneName) {
            this.SceneName = SceneName;
        }

        public String getSceneName() {
            return SceneName;
        }

    }

    /**
     * One file inside a scene, holding paths, a type string and the id of its scene data entry. It
     * is a different class from any other `FileList` nested elsewhere, so instances cannot be
     * passed between the two.
     */
    public static class FileList {
        private String AnnexNo;
        private String FilePath;
        private String FileThumbPath;
        private String FileType;
        private int SceneDataID;
        /**
         * This is the only field in the file with no counterpart elsewhere in the bean. It
         * defaults to false and changes only through `setSelected`.
         */
        private boolean Selected;

        public boolean isSelected() {
            return Selected;
        }

        /**
         * The parameter's lower-case name does not shadow the field, so no `this.` is needed here.
         * Setters whose parameter shares the field's name must keep `this.`, or the assignment
         * only rewrites the parameter.
         */
        public void setSelected(boolean selected) {
            Selected = selected;
        }

        public void setSceneDataID(int SceneDataID) {
            this.SceneDataID = SceneDataID;
        }

        public int getSceneDataID() {
            return SceneDataID;
        }


        public void setAnnexNo(String AnnexNo) {
            this.AnnexNo = AnnexNo;
        }

        public String getAnnexNo() {
            return AnnexNo;
        }

        public void setFileType(String FileType) {
            this.FileType = FileType;
        }

        public String getFileType() {
            return FileType;
        }

        public void setFilePath(String FilePath) {
            this.FilePath = FilePath;
        }

        public String getFilePath() {
            return FilePath;
        }

        public void setFileThumbPath(String FileThumbPath) {
            this.FileThumbPath = FileThumbPath;
        }

        public String getFileThumbPath() {
            return FileThumbPath;
        }

    }
}
