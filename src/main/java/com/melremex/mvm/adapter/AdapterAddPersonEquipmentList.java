/*
 * Shows a list of device-type strings as rows of the shared text drop-down and, on a tap, passes
 * the chosen string unchanged to the AddEQback listener, if one has been set.
 */
package com.melremex.mvm.adapter;

import android.content.Context;

import java.util.List;

/**
 * 个人设备类型的下拉列表（手机、电脑、平板……），选中时给出类型名称
 */
public class AdapterAddPersonEquipmentList extends AdapterChooseText<String> {
    private AddEQback addEQback;

    public interface AddEQback {
        void chooseEQ(String name);
    }

    public AdapterAddPersonEquipmentList(Context context, List<String> list) {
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
