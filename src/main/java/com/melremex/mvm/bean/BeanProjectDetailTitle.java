/*
 * Pairs a fixed title with a boolean state, both set by the only constructor.
 */
package com.melremex.mvm.bean;


public class BeanProjectDetailTitle {

    private String title;
    /**
     * state can change through setState, while title has no setter.
     */
    private boolean state;

    public String getTitle() {
        return title;
    }

    public boolean isState() {
        return state;
    }

    public void setState(boolean state) {
        this.state = state;
    }

public BeanProjectDetailTitle(String title, boolean state) {
    this.title = title;
    this.state = state;
}
}
