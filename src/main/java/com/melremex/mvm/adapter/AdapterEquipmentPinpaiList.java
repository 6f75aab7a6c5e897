/*
 * Gives the AdapterChooseText base a list of brand strings, showing each one unchanged and passing
 * the picked string to AddEQback.
 */
package com.melremex.mvm.adapter;

import android.content.Context;

import java.util.List;

/**
 * 设备品牌下拉列表
 */
public class AdapterEquipmentPinpaiList extends AdapterChooseText<String> {
    private AddEQback addEQback;

    public interface AddEQback {
        void chooseEQ(String name);
    }

    public AdapterEquipmentPinpaiList(Context context, List<String> list) {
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
