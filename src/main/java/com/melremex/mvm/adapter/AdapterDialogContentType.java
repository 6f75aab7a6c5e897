/*
 * Shows authorization-type parameters in the shared text drop-down by their parameter names and,
 * on a tap, hands both the name and the parameter id to the AddEQback listener.
 */
package com.melremex.mvm.adapter;

import android.content.Context;

import com.melremex.mvm.bean.BeanTypeParam;

import java.util.List;

/**
 * 添加内容版权时的授权类型下拉列表，选中时给出名称和参数id
 */
public class AdapterDialogContentType extends AdapterChooseText<BeanTypeParam.DataBean.ListBean> {
    private AddEQback addEQback;

    public interface AddEQback {
        void chooseEQ(String name, String id);
    }

    public AdapterDialogContentType(Context context, List<BeanTypeParam.DataBean.ListBean> list) {
        super(context, list);
    }

    public void setAddEQback(AddEQback addEQback) {
        this.addEQback = addEQback;
    }

    @Override
    protected String getText(BeanTypeParam.DataBean.ListBean item) {
        return item.getParaName();
    }

    @Override
    protected void choose(BeanTypeParam.DataBean.ListBean item) {
        if (addEQback != null) {
            addEQback.chooseEQ(item.getParaName(), item.getParaId());
        }
    }
}
