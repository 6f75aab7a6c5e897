/*
 * Holds one category tag with a name, an id, a selected flag and an int count. Every field except
 * nameId has a getter and setter; nameId has only a setter.
 */
package com.melremex.mvm.bean;

import java.io.Serializable;

/**
 * 个人作品的类别标签：名称、类别id、是否选中、作品数
 */
public class WorkTypeBean implements Serializable {
    private boolean select;
    private String name;
    private String nameId;
    private int number;

    /**
     * Leaves name and nameId null, select false and number 0.
     */
    public WorkTypeBean() {
    }

    /**
     * nameId is not set here and stays null until setNameId is called.
     */
    public WorkTypeBean(String name, boolean select, int number) {
        this.name = name;
        this.select = select;
        this.number = number;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNameId(String nameId) {
        this.nameId = nameId;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }
}
