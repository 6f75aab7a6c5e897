package com.melremex.mvm.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melremex.mvm.R;
import com.melremex.mvm.bean.BeanScriptSaveType;
import com.melremex.mvm.dialog.DialogScriptSaveData;

import java.util.List;

/**
 * 已保存的版权出售方式，点一行查看详情，可在详情里删除
 */
public class AdapterScriptVersionData extends BaseAdapter {

    private Activity activity;
    private List<BeanScriptSaveType> list;
    /**
     * Listener typed by AdapterAddEditCinema's interface; it receives the authorized type name and
     * code of the deleted entry.
     */
    private AdapterAddEditCinema.AddEQback addEQback;

    public AdapterScriptVersionData(Activity activity, List<BeanScriptSaveType> list) {
        this.activity = activity;
        this.list = list;
    }

    /**
     * 删除一条后回调
     */
    public void setAddEQback(AdapterAddEditCinema.AddEQback addEQback) {
        this.addEQback = addEQback;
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
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_one_text_center, parent, false);
        }
        final BeanScriptSaveType bean = list.get(position);
        ((TextView) convertView.findViewById(R.id.textView)).setText(bean.getAuthorizedTypeName() + "  "
                + bean.getCopyrightTypeName() + "  " + bean.getBuyTypeName());
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final DialogScriptSaveData dialog = new DialogScriptSaveData(activity, bean);
                dialog.setDeleteback(new DialogScriptSaveData.Deleteback() {
                    @Override
                    public void delete() {
                        // Removal is by object rather than by position, so it hits the intended
                        // entry even if the list changed while the dialog was open.
                        list.remove(bean);
                        // This must follow the removal so getCount and the visible rows reflect
                        // the shorter list.
                        notifyDataSetChanged();
                        dialog.dismiss();
                        // The listener is optional; the list is still updated when none is set.
                        if (addEQback != null) {
                            addEQback.chooseEQ(bean.getAuthorizedTypeName(), bean.getAuthorizedType());
                        }
                    }
                });
                dialog.show();
            }
        });
        return convertView;
    }
}
