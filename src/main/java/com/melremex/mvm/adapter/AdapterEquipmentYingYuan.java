/*
 * Gives the AdapterChooseText base theater beans, showing each theater's name and, on a pick,
 * passing both that name and the theater id to AddEQback when a listener is set.
 */
package com.melremex.mvm.adapter;

import android.content.Context;

import com.melremex.mvm.bean.BeanEquitmentThreaterName;

import java.util.List;

/**
 * 影院下拉列表，选中时给出影院名称和影院id
 */
public class AdapterEquipmentYingYuan extends AdapterChooseText<BeanEquitmentThreaterName.TheaterModelBean> {
    private AddEQback addEQback;

    public interface AddEQback {
        /**
         * Receives the displayed name and the picked bean's theater id; the id is never shown in
         * the row.
         */
        void chooseEQ(String name, String threater_id);
    }

    public AdapterEquipmentYingYuan(Context context, List<BeanEquitmentThreaterName.TheaterModelBean> list) {
        super(context, list);
    }

    public void setAddEQback(AddEQback addEQback) {
        this.addEQback = addEQback;
    }

    @Override
    protected String getText(BeanEquitmentThreaterName.TheaterModelBean item) {
        return item.getTheaterName();
    }

    @Override
    protected void choose(BeanEquitmentThreaterName.TheaterModelBean item) {
        if (addEQback != null) {
            addEQback.chooseEQ(item.getTheaterName(), item.getTheaterId());
        }
    }
}
