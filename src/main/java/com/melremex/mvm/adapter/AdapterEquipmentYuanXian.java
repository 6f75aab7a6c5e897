/*
 * Uses the same TheaterModelBean type as the theater list, but each row shows the circuit name,
 * and a pick passes only that name to AddEQback.
 */
package com.melremex.mvm.adapter;

import android.content.Context;

import com.melremex.mvm.bean.BeanEquitmentThreaterName;

import java.util.List;

/**
 * 院线下拉列表
 */
public class AdapterEquipmentYuanXian extends AdapterChooseText<BeanEquitmentThreaterName.TheaterModelBean> {
    private AddEQback addEQback;

    public interface AddEQback {
        void chooseEQ(String name);
    }

    public AdapterEquipmentYuanXian(Context context, List<BeanEquitmentThreaterName.TheaterModelBean> list) {
        super(context, list);
    }

    public void setAddEQback(AddEQback addEQback) {
        this.addEQback = addEQback;
    }

    @Override
    protected String getText(BeanEquitmentThreaterName.TheaterModelBean item) {
        return item.getCircuitName();
    }

    @Override
    protected void choose(BeanEquitmentThreaterName.TheaterModelBean item) {
        // Unlike the theater adapter, no id is passed here, and nothing happens if no listener is
        // set.
        if (addEQback != null) {
            addEQback.chooseEQ(item.getCircuitName());
        }
    }
}
