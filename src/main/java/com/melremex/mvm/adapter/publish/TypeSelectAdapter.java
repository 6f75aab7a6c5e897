/*
 * Shows a single-column list of names from a raw List whose elements may be any of several
 * AllBoxBean option types, such as country, nation, blood type or currency. getView passes each
 * element to getTypeName, which finds the matching bean type by instanceof and reads its name, so
 * one adapter serves each of these pickers.
 */
package com.melremex.mvm.adapter.publish;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melremex.mvm.R;
import com.melremex.mvm.bean.AllBoxBean;

import java.util.List;

public class TypeSelectAdapter extends BaseAdapter {
    private Context context;
    /**
     * Raw type: element types are not checked when the list is built, only when getTypeName
     * inspects them.
     */
    private List jobList;

    public TypeSelectAdapter(Context context, List jobList) {
        this.context = context;
        this.jobList = jobList;
    }

    @Override
    public int getCount() {
        return jobList.size();
    }

    @Override
    public Object getItem(int position) {
        return jobList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A holder is built on every call; for recycled views it is replaced by the one kept in
        // the tag.
        ViewHolder viewHolder = new ViewHolder();
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_job_pick, parent, false);
            viewHolder.mTvItemjobname = (TextView) convertView.findViewById(R.id.tv_item_job_name);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        
        // Fetched as Object because the raw list carries no element type.
        Object o = jobList.get(position);
        viewHolder.mTvItemjobname.setText(getTypeName(o));
        return convertView;
    }

    /**
     * Tests each known type in turn and returns the first match's name; any other element,
     * including null, falls through to null, which TextView.setText shows as empty text.
     */
    public String getTypeName(Object o){
        if(o instanceof AllBoxBean.DataBean.CountryListBean){
            return ((AllBoxBean.DataBean.CountryListBean)o).getName();
        }else if(o instanceof AllBoxBean.DataBean.NationListBean){
            return ((AllBoxBean.DataBean.NationListBean)o).getName();
        }else if (o instanceof AllBoxBean.DataBean.BloodTypeListBean){
            return ((AllBoxBean.DataBean.BloodTypeListBean)o).getName();
        }else if(o instanceof AllBoxBean.DataBean.TypeListBean){
            return ((AllBoxBean.DataBean.TypeListBean)o).getName();
        }else if (o instanceof AllBoxBean.DataBean.CurrencyTypeListBean){
            return ((AllBoxBean.DataBean.CurrencyTypeListBean)o).getName();
        }else if (o instanceof AllBoxBean.DataBean.SubjectListBean){
            return ((AllBoxBean.DataBean.SubjectListBean)o).getName();
        }else if (o instanceof AllBoxBean.DataBean.ProfessionListBean){
            return ((AllBoxBean.DataBean.ProfessionListBean)o).getName();
        }else if (o instanceof AllBoxBean.DataBean.WorkSubjectListBean){
            return ((AllBoxBean.DataBean.WorkSubjectListBean)o).getName();
        }
        return null;
    }
    class ViewHolder {
        private TextView mTvItemjobname;
    }

}
