/*
 * Shows each string as one row of the shared text drop-down and forwards the tapped string to
 * AddEQback, so the row text and the value handed back are always the same string.
 */
package com.melremex.mvm.adapter;

import android.content.Context;

import java.util.List;

/**
 * 影厅号下拉列表
 */
public class AdapterAddEquipmentList extends AdapterChooseText<String> {
    private AddEQback addEQback;

    public interface AddEQback {
        void chooseEQ(String name);
    }

    public AdapterAddEquipmentList(Context context, List<String> list) {
        super(context, list);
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
}
