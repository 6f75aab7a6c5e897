/*
 * Gives the AdapterChooseText base model-rank beans; each row and each pick use only the bean's
 * model string, so the listener never receives the bean itself.
 */
package com.melremex.mvm.adapter;

import android.content.Context;

import com.melremex.mvm.bean.BeanEQTypeRank;

import java.util.List;

/**
 * 设备型号下拉列表（所选品牌的型号）
 */
public class AdapterEquipmentXinghaoList extends AdapterChooseText<BeanEQTypeRank> {
    private AddEQback addEQback;

    public interface AddEQback {
        void chooseEQ(String name);
    }

    public AdapterEquipmentXinghaoList(Context context, List<BeanEQTypeRank> list) {
        super(context, list);
    }

    public void setAddEQback(AddEQback addEQback) {
        this.addEQback = addEQback;
    }

    @Override
    protected String getText(BeanEQTypeRank item) {
        return item.getModel();
    }

    @Override
    protected void choose(BeanEQTypeRank item) {
        // The listener gets the same text the row shows, and a missing listener means the pick is
        // dropped.
        if (addEQback != null) {
            addEQback.chooseEQ(item.getModel());
        }
    }
}
