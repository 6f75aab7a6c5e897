/*
 * Fills a choice list with cinema names from BeanGetAllCinema and passes the chosen item's name
 * and id to the AddEQback, if one is set.
 */
package com.melremex.mvm.adapter;

import android.app.Activity;

import com.melremex.mvm.bean.BeanGetAllCinema;

import java.util.List;

/**
 * 院线下拉列表，选中后回传院线名称和id
 */
public class AdapterAddEditTicketCinema extends AdapterChooseText<BeanGetAllCinema.ListBean> {
    private AddEQback addEQback;

    public AdapterAddEditTicketCinema(Activity activity, List<BeanGetAllCinema.ListBean> list) {
        super(activity, list);
    }

    public void setAddEQback(AddEQback addEQback) {
        this.addEQback = addEQback;
    }

    @Override
    protected String getText(BeanGetAllCinema.ListBean item) {
        // Adding to "" turns a null name into the text "null" instead of passing null on.
        return "" + item.getCinemaName();
    }

    @Override
    protected void choose(BeanGetAllCinema.ListBean item) {
        // With no callback set, choosing an item does nothing.
        if (addEQback != null) {
            addEQback.chooseEQ("" + item.getCinemaName(), "" + item.getCinemaId());
        }
    }

    public interface AddEQback {
        void chooseEQ(String name, String cinemaId);
    }
}
