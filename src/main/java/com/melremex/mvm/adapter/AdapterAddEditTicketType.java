/*
 * Feeds a list of plain strings into the shared text drop-down rows and, when a row is tapped,
 * hands that same string to the registered AddEQback listener.
 */
package com.melremex.mvm.adapter;

import android.app.Activity;

import java.util.List;

/**
 * 添加/编辑售票：接入类型下拉列表
 */
public class AdapterAddEditTicketType extends AdapterChooseText<String> {
    private AddEQback addEQback;

    public AdapterAddEditTicketType(Activity activity, List<String> list) {
        super(activity, list);
    }

    public void setAddEQback(AddEQback addEQback) {
        this.addEQback = addEQback;
    }

    @Override
    protected String getText(String item) {
        return item;
    }

    @Override
    protected void choose(String item) {
        if (addEQback != null) {
            addEQback.chooseEQ(item);
        }
    }

    public interface AddEQback {
        void chooseEQ(String name);
    }
}
