/*
 * Holds a paged list of connection records, a totalSize, a totaPage count and a status string.
 * Each record in the nested ListBean carries theater identifiers and login fields plus
 * point-of-sale brand connection fields: name, version, IP, port, user name and password. The
 * outer object only stores the list reference it is given. Nothing here counts, pages or
 * validates, so totalSize and totaPage are plain ints that start at 0 and need not agree with the
 * list's size. Several ListBean fields are typed Object, so readers must check the runtime type
 * before casting.
 */
package com.melremex.mvm.bean;

import java.util.List;

public class BeanTicketConnect {

    /**
     * Starts at 0 when never set, so 0 cannot be told apart from a missing value; it is not
     * derived from list.size().
     */
    private int totalSize;
    /**
     * The accessors are getTotaPage and setTotaPage, so any code that looks this value up by name
     * must match that exact spelling.
     */
    private int totaPage;
    private String status;
    /**
     * Null until setList is called, so callers must check for null before iterating.
     */
    private List<ListBean> list;

    public int getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(int totalSize) {
        this.totalSize = totalSize;
    }

    public int getTotaPage() {
        return totaPage;
    }

    public void setTotaPage(int totaPage) {
        this.totaPage = totaPage;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Stores the given list by reference, so later changes the caller makes to that list show
     * through getList.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Static nested type, so records can be built and filled without an outer BeanTicketConnect
     * instance.
     */
    public static class ListBean {

        private int posTheaterId;
        /**
         * Typed Object, like posBrandId, theaterChainName and theaterName, so it can hold a
         * number, a string, a structure or null; cast only after an instanceof check.
         */
        private Object theaterId;
        private Object posBrandId;
        private String theaterNum;
        private String theaterUserName;
        private String theaterPassword;
        /**
         * Plain int that is 0 by default; the shown code gives no meaning to its values and checks
         * no range.
         */
        private int flag;
        private Object theaterChainName;
        private Object theaterName;
        private String posBrandName;
        private String posBrandVersion;
        private String posBrandIp;
        private String posBrandPort;
        private String posBrandUserName;
        private String posBrandPassword;

        public int getPosTheaterId() {
            return posTheaterId;
        }

        public void setPosTheaterId(int posTheaterId) {
            this.posTheaterId = posTheaterId;
        }

        public Object getTheaterId() {
            return theaterId;
        }

        public void setTheaterId(Object theaterId) {
            this.theaterId = theaterId;
        }

        public Object getPosBrandId() {
            return posBrandId;
        }

        public void setPosBrandId(Object posBrandId) {
            this.posBrandId = posBrandId;
        }

        public String getTheaterNum() {
            return theaterNum;
        }

        public void setTheaterNum(String theaterNum) {
            this.theaterNum = theaterNum;
        }

        public String getTheaterUserName() {
            return theaterUserName;
        }

        public void setTheaterUserName(String theaterUserName) {
            this.theaterUserName = theaterUserName;
        }

        public String getTheaterPassword() {
            return theaterPassword;
        }

        public void setTheaterPassword(String theaterPassword) {
            this.theaterPassword = theaterPassword;
        }

        public int getFlag() {
            return flag;
        }

        public void setFlag(int flag) {
            this.flag = flag;
        }

        public Object getTheaterChainName() {
            return theaterChainName;
        }

        public void setTheaterChainName(Object theaterChainName) {
            this.theaterChainName = theaterChainName;
        }

        public Object getTheaterName() {
            return theaterName;
        }

        public void setTheaterName(Object theaterName) {
            this.theaterName = theaterName;
        }

        public String getPosBrandName() {
            return posBrandName;
        }

        public void setPosBrandName(String posBrandName) {
            this.posBrandName = posBrandName;
        }

        public String getPosBrandVersion() {
            return posBrandVersion;
        }

        public void setPosBrandVersion(String posBrandVersion) {
            this.posBrandVersion = posBrandVersion;
        }

        public String getPosBrandIp() {
            return posBrandIp;
        }

        public void setPosBrandIp(String posBrandIp) {
            this.posBrandIp = posBrandIp;
        }

        public String getPosBrandPort() {
            return posBrandPort;
        }

        public void setPosBrandPort(String posBrandPort) {
            this.posBrandPort = posBrandPort;
        }

        public String getPosBrandUserName() {
            return posBrandUserName;
        }

        public void setPosBrandUserName(String posBrandUserName) {
            this.posBrandUserName = posBrandUserName;
        }

        public String getPosBrandPassword() {
            return posBrandPassword;
        }

        public void setPosBrandPassword(String posBrandPassword) {
            this.posBrandPassword = posBrandPassword;
        }
    }
}
