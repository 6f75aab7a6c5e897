/*
 * Holds up to ten string values by position, para1 to para10, with no meaning tied to any slot.
 * The constructors chain: the ten-argument one calls the six-argument one, which calls the
 * five-argument one. So the first five slots always come from constructor arguments, and every
 * field also has a getter and setter.
 */
package com.melremex.mvm.bean;

public class TenParaBeen {
    private String para1;
    private String para2;
    private String para3;
    private String para4;
    private String para5;
    private String para6;
    private String para7;
    private String para8;
    private String para9;
    private String para10;

    /**
     * Slots para6 to para10 stay null. For example, new TenParaBeen("a","b","c","d","e") gives
     * getPara6() == null.
     */
    public TenParaBeen(String para1, String para2, String para3, String para4, String para5) {
        this.para1 = para1;
        this.para2 = para2;
        this.para3 = para3;
        this.para4 = para4;
        this.para5 = para5;
    }

    /**
     * Delegates the first five values to the five-argument constructor, then sets para6; para7 to
     * para10 remain null.
     */
    public TenParaBeen(String para1, String para2, String para3, String para4, String para5, String para6) {
        this(para1, para2, para3, para4, para5);
        this.para6 = para6;
    }

    /**
     * There is no seven-, eight- or nine-argument form. Callers with that many values use this one
     * and pass null for the rest, or fill the extra slots later with setters.
     */
    public TenParaBeen(String para1, String para2, String para3, String para4, String para5, String para6,
                       String para7, String para8, String para9, String para10) {
        this(para1, para2, para3, para4, para5, para6);
        this.para7 = para7;
        this.para8 = para8;
        this.para9 = para9;
        this.para10 = para10;
    }

    public String getPara1() {
        return para1;
    }

    public void setPara1(String para1) {
        this.para1 = para1;
    }

    public String getPara2() {
        return para2;
    }

    public void setPara2(String para2) {
        this.para2 = para2;
    }

    public String getPara3() {
        return para3;
    }

    public void setPara3(String para3) {
        this.para3 = para3;
    }

    public String getPara4() {
        return para4;
    }

    public void setPara4(String para4) {
        this.para4 = para4;
    }

    public String getPara5() {
        return para5;
    }

    public void setPara5(String para5) {
        this.para5 = para5;
    }

    public String getPara6() {
        return para6;
    }

    public void setPara6(String para6) {
        this.para6 = para6;
    }

    public String getPara7() {
        return para7;
    }

    public void setPara7(String para7) {
        this.para7 = para7;
    }

    public String getPara8() {
        return para8;
    }

    public void setPara8(String para8) {
        this.para8 = para8;
    }

    public String getPara9() {
        return para9;
    }

    public void setPara9(String para9) {
        this.para9 = para9;
    }

    public String getPara10() {
        return para10;
    }

    public void setPara10(String para10) {
        this.para10 = para10;
    }
}
