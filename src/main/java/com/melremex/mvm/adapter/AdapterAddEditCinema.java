/*
 * Fills a choice list with cinema entries from BeanCinemaManager and reports the chosen item's
 * name and id to the AddEQback, if one is set.
 */
package com.melremex.mvm.adapter;

import android.content.Context;

import com.melremex.mvm.bean.BeanCinemaManager;

import java.util.List;

/**
 * 院线下拉列表（编辑影院时），选中时给出院线名称和院线id
 */
public class AdapterAddEditCinema extends AdapterChooseText<BeanCinemaManager.ListBean> {
    private AddEQback addEQback;

    public interface AddEQback {
        void chooseEQ(String name, String cinemaId);
    }

    public AdapterAddEditCinema(Context context, List<BeanCinemaManager.ListBean> list) {
        super(context, list);
    }

    public void setAddEQback(AddEQback addEQback) {
        this.addEQback = addEQback;
    }

    @Override
    protected String getText(BeanCinemaManager.ListBean item) {
        // The name is returned as the getter gives it, without adding to "", so a null name is
        // passed on as null.
        return item.getCinemaName();
    }

    @Override
    protected void choose(BeanCinemaManager.ListBean item) {
        if (addEQback != null) {
            // Name and id are passed exactly as the getters return them; with no callback set
            // nothing happens.
            addEQback.chooseEQ(item.getCinemaName(), item.getCinemaId());
        }
    }
}
