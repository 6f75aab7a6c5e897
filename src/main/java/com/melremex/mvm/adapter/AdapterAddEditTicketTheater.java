/*
 * Fills a choice list with theater names from BeanGetTheater and passes the chosen theater's name
 * and id to the AddEQback, if one is set.
 */
package com.melremex.mvm.adapter;

import android.app.Activity;

import com.melremex.mvm.bean.BeanGetTheater;

import java.util.List;

/**
 * 影院下拉列表，选中后回传影院名称和id
 */
public class AdapterAddEditTicketTheater extends AdapterChooseText<BeanGetTheater.ListBean> {
    private AddEQback addEQback;

    public AdapterAddEditTicketTheater(Activity activity, List<BeanGetTheater.ListBean> list) {
        super(activity, list);
    }

    public void setAddEQback(AddEQback addEQback) {
        this.addEQback = addEQback;
    }

    @Override
    protected String getText(BeanGetTheater.ListBean item) {
        // Adding to "" turns a null theater name into the text "null" instead of passing null on.
        return "" + item.getTheaterName();
    }

    @Override
    protected void choose(BeanGetTheater.ListBean item) {
        // With no callback set, choosing an item does nothing; the id goes into the parameter
        // named cinemaId.
        if (addEQback != null) {
            addEQback.chooseEQ("" + item.getTheaterName(), "" + item.getTheaterId());
        }
    }

    public interface AddEQback {
        void chooseEQ(String name, String cinemaId);
    }
}
