/*
 * Holds the result of a VIP purchase in two parts. OrderInfo has the order number, amount and
 * memo. PayInfo holds app ID, partner ID, prepay ID, nonce, timestamp, package, sign type, pay
 * signature and trade type. Every value is a String, stored and returned unchanged, and nothing
 * here builds, checks or recomputes the signature.
 */
package com.jalneria.secol.model.AppManage;

import com.jalneria.secol.model.BaseBean;

public class CompanyVipPayBean extends BaseBean{

    private OrderInfo OrderInfo;
    private PayInfo PayInfo;

    public void setOrderInfo(OrderInfo OrderInfo) {
        this.OrderInfo = OrderInfo;
    }

    public OrderInfo getOrderInfo() {
        return OrderInfo;
    }

    public void setPayInfo(PayInfo PayInfo) {
        this.PayInfo = PayInfo;
    }

    public PayInfo getPayInfo() {
        return PayInfo;
    }

    public static class OrderInfo {
        private String OrderNo;
        /**
         * A String, so convert it before any arithmetic, for example with new BigDecimal("9.90").
         * Comparing the raw strings would put "10" before "9".
         */
        private String PayMoney;
        private String PayMemo;

        public void setOrderNo(String OrderNo) {
            this.OrderNo = OrderNo;
        }

        public String getOrderNo() {
            return OrderNo;
        }

        public void setPayMoney(String PayMoney) {
            this.PayMoney = PayMoney;
        }

        public String getPayMoney() {
            return PayMoney;
        }

        public void setPayMemo(String PayMemo) {
            this.PayMemo = PayMemo;
        }

        public String getPayMemo() {
            return PayMemo;
        }
    }

    /**
     * Static nested, like OrderInfo, so both can be built without a CompanyVipPayBean.
     */
    public static class PayInfo {
        private String AppID;
        private String NonceStr;
        private String PrepayID;
        private String TimeStamp;
        private String PartnerID;
        /**
         * A legal Java field name, because only the lowercase word package is reserved.
         */
        private String Package;
        private String SignType;
        /**
         * Held exactly as set. Changing any other PayInfo field here does not update it.
         */
        private String PaySign;
        private String TradeType;

        public void setTradeType(String TradeType) {
            this.TradeType = TradeType;
        }

        public String getTradeType() {
            return TradeType;
        }

        public void setAppID(String AppID) {
            this.AppID = AppID;
        }

        public String getAppID() {
            return AppID;
        }

        public void setPackage(String Package) {
            this.Package = Package;
        }

        public String getPackage() {
            return Package;
        }

        public void setPartnerID(String PartnerID) {
            this.PartnerID = PartnerID;
        }

        public String getPartnerID() {
            return PartnerID;
        }

        public void setPrepayID(String PrepayID) {
            this.PrepayID = PrepayID;
        }

        public String getPrepayID() {
            return PrepayID;
        }

        public void setTimeStamp(String TimeStamp) {
            this.TimeStamp = TimeStamp;
        }

        public String getTimeStamp() {
            return TimeStamp;
        }

        public void setSignType(String SignType) {
            this.SignType = SignType;
        }

        public String getSignType() {
            return SignType;
        }

        public void setNonceStr(String NonceStr) {
            this.NonceStr = NonceStr;
        }

        public String getNonceStr() {
            return NonceStr;
        }

        public void setPaySign(String PaySign) {
            this.PaySign = PaySign;
        }

        public String getPaySign() {
            return PaySign;
        }
    }
}
