/*
 * Gives the AdapterChooseText base a list of plain strings, showing each string unchanged and
 * passing the picked one to AddEQback.
 */
package com.melremex.mvm.adapter;

import android.content.Context;

import java.util.List;

/**
 * 设备类别下拉列表（传统影院/点播影院）
 */
public class AdapterEquipmentLeiBie extends AdapterChooseText<String> {
    private AddEQback addEQback;

    public interface AddEQback {
        void chooseEQ(String name);
    }

    public AdapterEquipmentLeiBie(Context context, List<String> list) {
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
        // With no listener set, a pick is ignored instead of throwing.
        if (addEQback != null) {
            addEQback.chooseEQ(item);
        }
    }
}
