/*
 * Fills a choice list with ticket system brand names from BeanTicketSystemInfo and passes the
 * chosen brand's name and id to the AddEQback, if one is set.
 */
package com.melremex.mvm.adapter;

import android.app.Activity;

import com.melremex.mvm.bean.BeanTicketSystemInfo;

import java.util.List;

/**
 * 售票系统品牌下拉列表，选中后回传品牌名称和id
 */
public class AdapterAddEditTicketPinPai extends AdapterChooseText<BeanTicketSystemInfo.ListBean> {
    private AddEQback addEQback;

    public AdapterAddEditTicketPinPai(Activity activity, List<BeanTicketSystemInfo.ListBean> list) {
        super(activity, list);
    }

    public void setAddEQback(AddEQback addEQback) {
        this.addEQback = addEQback;
    }

    @Override
    protected String getText(BeanTicketSystemInfo.ListBean item) {
        // Adding to "" turns a null brand name into the text "null" instead of passing null on.
        return "" + item.getPosBrandName();
    }

    @Override
    protected void choose(BeanTicketSystemInfo.ListBean item) {
        if (addEQback != null) {
            // The second argument carries the brand id, even though the parameter is named
            // cinemaId.
            addEQback.chooseEQ("" + item.getPosBrandName(), "" + item.getPosBrandId());
        }
    }

    public interface AddEQback {
        void chooseEQ(String name, String cinemaId);
    }
}
