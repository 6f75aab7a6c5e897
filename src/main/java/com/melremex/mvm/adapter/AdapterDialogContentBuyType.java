/*
 * Shows buy-type parameters in the shared text drop-down by their parameter names and, on a tap,
 * hands both the name and the parameter id to the AddEQback listener, so the caller gets both
 * without looking the item up again.
 */
package com.melremex.mvm.adapter;

import android.content.Context;

import com.melremex.mvm.bean.BeanGoodContentParam;

import java.util.List;

/**
 * 添加内容版权时的购买方式下拉列表，选中时给出名称和参数id
 */
public class AdapterDialogContentBuyType extends AdapterChooseText<BeanGoodContentParam.DataBean.BuyTypetListBean> {
    private AddEQback addEQback;

    public interface AddEQback {
        void chooseEQ(String name, String id);
    }

    public AdapterDialogContentBuyType(Context context, List<BeanGoodContentParam.DataBean.BuyTypetListBean> list) {
        super(context, list);
    }

    public void setAddEQback(AddEQback addEQback) {
        this.addEQback = addEQback;
    }

    @Override
    protected String getText(BeanGoodContentParam.DataBean.BuyTypetListBean item) {
        return item.getParaName();
    }

    @Override
    protected void choose(BeanGoodContentParam.DataBean.BuyTypetListBean item) {
        if (addEQback != null) {
            addEQback.chooseEQ(item.getParaName(), item.getParaId());
        }
    }
}
