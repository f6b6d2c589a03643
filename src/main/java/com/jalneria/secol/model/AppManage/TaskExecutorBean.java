/*
 * Holds a list of ExecutorList entries, each with a user ID string and a name; the accessors store
 * and return the list itself.
 */
package com.jalneria.secol.model.AppManage;

import com.jalneria.secol.model.BaseBean;

import java.util.ArrayList;

public class TaskExecutorBean extends BaseBean {
    /**
     * Declared as ArrayList rather than List, so the setter accepts only an ArrayList; any other
     * List must first be copied into one.
     */
    private ArrayList<ExecutorList> ExecutorList;
    public void setExecutorList(ArrayList<TaskExecutorBean.ExecutorList> ExecutorList) {
        this.ExecutorList = ExecutorList;
    }
    public ArrayList<TaskExecutorBean.ExecutorList> getExecutorList() {
        return ExecutorList;
    }
    /**
     * A distinct type from the other ExecutorList classes in this package, holding only an ID and
     * a name.
     */
    public static class ExecutorList {
        private String UIdentifyID;
        private String UserName;
        public void setUIdentifyID(String UIdentifyID) {
            this.UIdentifyID = UIdentifyID;
        }
        public String getUIdentifyID() {
            return UIdentifyID;
        }
        public void setUserName(String UserName) {
            this.UserName = UserName;
        }
        public String getUserName() {
            return UserName;
        }
    }

}
