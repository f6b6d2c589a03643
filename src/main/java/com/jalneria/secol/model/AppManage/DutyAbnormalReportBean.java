/*
 * Holds two string values, an abnormal content text and a flag, on top of BaseBean, with plain
 * getters and setters that store whatever is passed, including null.
 */
package com.jalneria.secol.model.AppManage;

import com.jalneria.secol.model.BaseBean;

public class DutyAbnormalReportBean extends BaseBean {
    private String AbnormalContent;
    private String AbnormalFlag;

    public String getAbnormalContent() {
        return AbnormalContent;
    }

    public void setAbnormalContent(String AbnormalContent) {
        this.AbnormalContent = AbnormalContent;
    }

    public String getAbnormalFlag() {
        return AbnormalFlag;
    }

    public void setAbnormalFlag(String AbnormalFlag) {
        this.AbnormalFlag = AbnormalFlag;
    }
}
