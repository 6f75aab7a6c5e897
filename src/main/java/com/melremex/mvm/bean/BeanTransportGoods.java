/*
 * Holds four strings, sendState, chengyunlaiyuan, sendNum and phone, set together by the only
 * constructor and readable or replaceable one at a time through the accessors.
 */
package com.melremex.mvm.bean;

public class BeanTransportGoods {

    /**
     * Fields are package-private, so classes in this package can read or write them directly
     * without going through the setters.
     */
    String sendState;
    String chengyunlaiyuan;
    String sendNum;

    public BeanTransportGoods(String sendState, String chengyunlaiyuan, String sendNum, String phone) {

        this.sendState = sendState;
        this.chengyunlaiyuan = chengyunlaiyuan;
        this.sendNum = sendNum;
        this.phone = phone;
    }

    /**
     * Declared after the constructor, which still assigns it, because field order in a class does
     * not limit where a field can be used.
     */
    String phone;

    public String getSendState() {
        return sendState;
    }

    public void setSendState(String sendState) {
        this.sendState = sendState;
    }

    public String getChengyunlaiyuan() {
        return chengyunlaiyuan;
    }

    public void setChengyunlaiyuan(String chengyunlaiyuan) {
        this.chengyunlaiyuan = chengyunlaiyuan;
    }

    public String getSendNum() {
        return sendNum;
    }

    public void setSendNum(String sendNum) {
        this.sendNum = sendNum;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
