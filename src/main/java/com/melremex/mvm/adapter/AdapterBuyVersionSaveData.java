package com.melremex.mvm.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melremex.mvm.R;
import com.melremex.mvm.bean.BeanBuyVersionInfoSave;
import com.melremex.mvm.utils.Constant;

import java.util.List;

/**
 * 已添加的版权组合，每条可删除
 */
public class AdapterBuyVersionSaveData extends BaseAdapter {
    private Activity activity;
    private List<BeanBuyVersionInfoSave> list;
    private DeleteItem deleteItem;

    public AdapterBuyVersionSaveData(Activity activity, List<BeanBuyVersionInfoSave> list) {
        this.activity = activity;
        this.list = list;
    }

    public void setDeleteItem(DeleteItem deleteItem) {
        this.deleteItem = deleteItem;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_buy_version_save, parent, false);
        }
        // Every hyphen in the start and end values is turned into a dot before the two are joined
        // with one hyphen, so the joining hyphen is the only one left. The price shows one amount
        // when the min and max strings are equal and a range otherwise: min "100" and max "200"
        // gives 100-200元, while both "100" gives 100元.
        BeanBuyVersionInfoSave bean = list.get(position);
        ((TextView) convertView.findViewById(R.id.name)).setText(bean.getAuthorizedTypeName() + " / " + bean.getCopyrightTypeName() + " / " + bean.getBuyTypeName());
        ((TextView) convertView.findViewById(R.id.time)).setText(Constant.isEmpty(bean.getStartTime()).replace("-", ".") + "-" + Constant.isEmpty(bean.getEndTime()).replace("-", "."));
        ((TextView) convertView.findViewById(R.id.price)).setText(bean.getMinPrice().equals(bean.getMaxPrice()) ? bean.getMinPrice() + "元" : bean.getMinPrice() + "-" + bean.getMaxPrice() + "元");
        convertView.findViewById(R.id.delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position captured when this row was bound is the one reported.
                deleteItem.delete(position);
            }
        });
        return convertView;
    }

    public interface DeleteItem {
        void delete(int position);
    }
}
