/*
 * Holds a wallet summary and its list of trade records as two nested plain holders, with no logic
 * beyond getters and setters. The outer model keeps one WalletBean and one list of
 * WallettradeBean; both start null, and the getter returns the same list reference that was set.
 * Fields keep the upper-case spelling they are declared with, and accessor names follow that
 * spelling, as in getWALLET_ID and getMONEY.
 */
package com.evdelia.education.trusteeship.model;

import java.util.List;

public class MyWalletModel {

    /**
     * Null until set, so getWallet().getMONEY() throws NullPointerException on a model that never
     * received a wallet.
     */
    private WalletBean wallet;
    private List<WallettradeBean> wallettrade;

    public WalletBean getWallet() {
        return wallet;
    }

    public void setWallet(WalletBean wallet) {
        this.wallet = wallet;
    }

    public List<WallettradeBean> getWallettrade() {
        return wallettrade;
    }

    public void setWallettrade(List<WallettradeBean> wallettrade) {
        this.wallettrade = wallettrade;
    }

    public static class WalletBean {

        private String WALLET_ID;
        /**
         * A primitive double, so it reads 0.0 when never set, which looks the same as a real zero
         * balance.
         */
        private double MONEY;
        private String USERID;

        public String getWALLET_ID() {
            return WALLET_ID;
        }

        public void setWALLET_ID(String WALLET_ID) {
            this.WALLET_ID = WALLET_ID;
        }

        public double getMONEY() {
            return MONEY;
        }

        public void setMONEY(double MONEY) {
            this.MONEY = MONEY;
        }

        public String getUSERID() {
            return USERID;
        }

        public void setUSERID(String USERID) {
            this.USERID = USERID;
        }
    }

    /**
     * One trade record: string fields for ids, names, times, statuses and remark, plus a double
     * MONEY. Times and statuses are kept as unparsed text.
     */
    public static class WallettradeBean {

        /**
         * TYPE and the status fields are strings, and no allowed values are enforced on them here.
         */
        private String TYPE;
        private String WALLETTRADE_ID;
        private String FETCH_TIME;
        private String RECORD_SN;
        private String FETCH_STATUS;
        private String FROM_UID;
        /**
         * to_uname and from_uname use lower-case names, unlike the other fields. from_uname is
         * declared after its accessors, and declaration order does not change behaviour.
         */
        private String to_uname;

        public String getTo_uname() {
            return to_uname;
        }

        public void setTo_uname(String to_uname) {
            this.to_uname = to_uname;
        }

        public String getFrom_uname() {
            return from_uname;
        }

        public void setFrom_uname(String from_uname) {
            this.from_uname = from_uname;
        }

        private String from_uname;
        private String TO_UID;
        private String REMARK;
        private String CHECK_TIME;
        private String PAY_STATUS;
        private String PAY_TYPE;
        /**
         * Reads 0.0 if never set. This class fixes no sign convention for the amount.
         */
        private double MONEY;
        private String CHECK_STATUS;
        private String PAY_TIME;

        public String getTYPE() {
            return TYPE;
        }

        public void setTYPE(String TYPE) {
            this.TYPE = TYPE;
        }

        public String getWALLETTRADE_ID() {
            return WALLETTRADE_ID;
        }

        public void setWALLETTRADE_ID(String WALLETTRADE_ID) {
            this.WALLETTRADE_ID = WALLETTRADE_ID;
        }

        public String getFETCH_TIME() {
            return FETCH_TIME;
        }

        public void setFETCH_TIME(String FETCH_TIME) {
            this.FETCH_TIME = FETCH_TIME;
        }

        public String getRECORD_SN() {
            return RECORD_SN;
        }

        public void setRECORD_SN(String RECORD_SN) {
            this.RECORD_SN = RECORD_SN;
        }

        public String getFETCH_STATUS() {
            return FETCH_STATUS;
        }

        public void setFETCH_STATUS(String FETCH_STATUS) {
            this.FETCH_STATUS = FETCH_STATUS;
        }

        public String getFROM_UID() {
            return FROM_UID;
        }

        public void setFROM_UID(String FROM_UID) {
            this.FROM_UID = FROM_UID;
        }

        public String getTO_UID() {
            return TO_UID;
        }

        public void setTO_UID(String TO_UID) {
            this.TO_UID = TO_UID;
        }

        public String getREMARK() {
            return REMARK;
        }

        public void setREMARK(String REMARK) {
            this.REMARK = REMARK;
        }

        public String getCHECK_TIME() {
            return CHECK_TIME;
        }

        public void setCHECK_TIME(String CHECK_TIME) {
            this.CHECK_TIME = CHECK_TIME;
        }

        public String getPAY_STATUS() {
            return PAY_STATUS;
        }

        public void setPAY_STATUS(String PAY_STATUS) {
            this.PAY_STATUS = PAY_STATUS;
        }

        public String getPAY_TYPE() {
            return PAY_TYPE;
        }

        public void setPAY_TYPE(String PAY_TYPE) {
            this.PAY_TYPE = PAY_TYPE;
        }

        public double getMONEY() {
            return MONEY;
        }

        public void setMONEY(double MONEY) {
            this.MONEY = MONEY;
        }

        public String getCHECK_STATUS() {
            return CHECK_STATUS;
        }

        public void setCHECK_STATUS(String CHECK_STATUS) {
            this.CHECK_STATUS = CHECK_STATUS;
        }

        public String getPAY_TIME() {
            return PAY_TIME;
        }
    }
}
