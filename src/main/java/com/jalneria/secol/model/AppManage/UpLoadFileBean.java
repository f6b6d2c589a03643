/*
 * Holds the files returned for an upload as a list of `FileList` entries, each with a number,
 * type, original name, file and thumbnail URLs and an extent string. The outer bean stores the
 * given `List` reference without copying, and the nested accessors only store and return strings.
 * Nothing here builds, checks or fetches the URLs.
 */
package com.jalneria.secol.model.AppManage;

import com.jalneria.secol.model.BaseBean;

import java.util.List;

public class UpLoadFileBean extends BaseBean {

    /**
     * The getter returns this same list object. Changes made through it are visible to every
     * holder of the bean, and it is null until set.
     */
    private List<FileList> FileList;

    public void setFileList(List<FileList> FileList) {
        this.FileList = FileList;
    }

    public List<FileList> getFileList() {
        return FileList;
    }

    /**
     * One uploaded file's metadata, all kept as strings. It is a separate type from the `FileList`
     * in `TaskPlaceSceneSearchBean`, though both share the simple name.
     */
    public static class FileList {
        private String FileNo;
        private String FileType;
        private String FileOrgName;
        /**
         * The full file URL and the thumbnail URL are independent fields. Either may be null, and
         * nothing here derives one from the other.
         */
        private String FileUrl;
        private String ThumbUrl;
        /**
         * Stored as given with no parsing, so its format is set by whoever fills the bean.
         */
        private String FileExtent;

        public void setFileNo(String FileNo) {
            this.FileNo = FileNo;
        }

        public String getFileNo() {
            return FileNo;
        }

        public void setFileType(String FileType) {
            this.FileType = FileType;
        }

        public String getFileType() {
            return FileType;
        }

        public void setFileOrgName(String FileOrgName) {
            this.FileOrgName = FileOrgName;
        }

        public String getFileOrgName() {
            return FileOrgName;
        }

        public void setFileUrl(String FileUrl) {
            this.FileUrl = FileUrl;
        }

        public String getFileUrl() {
            return FileUrl;
        }

        public void setThumbUrl(String ThumbUrl) {
            this.ThumbUrl = ThumbUrl;
        }

        public String getThumbUrl() {
            return ThumbUrl;
        }

        public void setFileExtent(String FileExtent) {
            this.FileExtent = FileExtent;
        }

        public String getFileExtent() {
            return FileExtent;
        }

    }
}
