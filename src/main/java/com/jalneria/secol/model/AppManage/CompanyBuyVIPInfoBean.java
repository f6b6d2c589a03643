/*
 * Bundles one CompanyInfo record with a list of VIPInfoList options, each holding an ID, a Days
 * value and a Price. Every field in both nested classes is a String, including flags, dates, days
 * and prices, so callers must convert values before any arithmetic or comparison. The classes only
 * store and return values. Nothing here parses, checks, or relates Days to Price or to
 * VipDeadline.
 */
package com.jalneria.secol.model.AppManage;

import com.jalneria.secol.model.BaseBean;

import java.util.List;

public class CompanyBuyVIPInfoBean extends BaseBean{

    /**
     * The field and its type share the name CompanyInfo, and the type resolves to the nested
     * class. Null until setCompanyInfo is called.
     */
    private CompanyInfo CompanyInfo;
    private List<VIPInfoList> VIPInfoList;

    public void setCompanyInfo(CompanyInfo CompanyInfo) {
        this.CompanyInfo = CompanyInfo;
    }

    public CompanyInfo getCompanyInfo() {
        return CompanyInfo;
    }

    public void setVIPInfoList(List<VIPInfoList> VIPInfoList) {
        this.VIPInfoList = VIPInfoList;
    }

    public List<VIPInfoList> getVIPInfoList() {
        return VIPInfoList;
    }

    /**
     * Static nested, so it can be built without an enclosing CompanyBuyVIPInfoBean.
     */
    public static class CompanyInfo {
        private String OrganizationID;
        private String OrganizationIdentifierID;
        private String OrganizationCode;
        private String Type;
        private String ShortName;
        private String Name;
        private String Logo;
        private String LogoUrl;
        /**
         * A String, not a boolean, so comparing it needs String.equals. No mapping of its values
         * appears here.
         */
        private String IsVip;
        /**
         * Stored as a raw String. No date parsing or comparison with the current time happens in
         * this class.
         */
        private String VipDeadline;
        private String Status;

        public void setOrganizationID(String OrganizationID) {
            this.OrganizationID = OrganizationID;
        }

        public String getOrganizationID() {
            return OrganizationID;
        }

        public void setOrganizationIdentifierID(String OrganizationIdentifierID) {
            this.OrganizationIdentifierID = OrganizationIdentifierID;
        }

        public String getOrganizationIdentifierID() {
            return OrganizationIdentifierID;
        }

        public void setOrganizationCode(String OrganizationCode) {
            this.OrganizationCode = OrganizationCode;
        }

        public String getOrganizationCode() {
            return OrganizationCode;
        }

        public void setType(String Type) {
            this.Type = Type;
        }

        public String getType() {
            return Type;
        }

        public void setShortName(String ShortName) {
            this.ShortName = ShortName;
        }

        public String getShortName() {
            return ShortName;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getName() {
            return Name;
        }

        public void setLogo(String Logo) {
            this.Logo = Logo;
        }

        public String getLogo() {
            return Logo;
        }

        public void setLogoUrl(String LogoUrl) {
            this.LogoUrl = LogoUrl;
        }

        public String getLogoUrl() {
            return LogoUrl;
        }

        public void setIsVip(String IsVip) {
            this.IsVip = IsVip;
        }

        public String getIsVip() {
            return IsVip;
        }

        public void setVipDeadline(String VipDeadline) {
            this.VipDeadline = VipDeadline;
        }

        public String getVipDeadline() {
            return VipDeadline;
        }

        public void setStatus(String Status) {
            this.Status = Status;
        }

        public String getStatus() {
            return Status;
        }
    }

    public static class VIPInfoList {
        private String VipInfoID;
        /**
         * Days and Price are Strings. A Days of "30", for example, must go through
         * Integer.parseInt before any arithmetic, and that call throws on non-numeric text.
         */
        private String Days;
        private String Price;

        public void setVipInfoID(String VipInfoID) {
            this.VipInfoID = VipInfoID;
        }

        public String getVipInfoID() {
            return VipInfoID;
        }

        public void setDays(String Days) {
            this.Days = Days;
        }

        public String getDays() {
            return Days;
        }

        public void setPrice(String Price) {
            this.Price = Price;
        }

        public String getPrice() {
            return Price;
        }
    }
}
