/*
 * Holds a single count of pending tasks, defaulting to 0.
 */
package com.jalneria.secol.model.AppManage;

import com.jalneria.secol.model.BaseBean;

public class TaskStatisticInfoBean extends BaseBean {

    public int PendingTaskCount;
}
