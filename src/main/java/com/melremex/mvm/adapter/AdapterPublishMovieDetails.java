/*
 * Fills a ListView with one summary row per BeanFeatureMovie: file type, language, mode, format,
 * conversion targets and transport type, each with a fixed text prefix. Views are reused through
 * convertView, with the ViewHolder kept in the view's tag. Each row's delete text removes that
 * entry at the same index from this adapter's list and from two static lists on
 * PublishSetPriceActivity, then redraws. Those three lists must therefore stay index-aligned.
 */
package com.melremex.mvm.adapter;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melremex.mvm.R;
import com.melremex.mvm.activity.publish.movie.PublishSetPriceActivity;
import com.melremex.mvm.bean.BeanFeatureMovie;
import com.melremex.mvm.utils.Constant;

import java.util.List;

public class AdapterPublishMovieDetails extends BaseAdapter {
    private Activity activity;
    /**
     * The caller's list is kept as is, so a delete here also shrinks the caller's list.
     */
    private List<BeanFeatureMovie> list;
    ViewHolder holder;

    public AdapterPublishMovieDetails(Activity activity, List<BeanFeatureMovie> mListHeader) {
        this.activity = activity;
        this.list = mListHeader;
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
        // The position doubles as the id, so ids shift when an earlier entry is deleted.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View v = convertView;
        if (v == null) {
            // Passing the parent with attachToRoot false gives the row layout parameters from the
            // ListView without adding it to the parent, which ListView does itself.
            v = LayoutInflater.from(activity).inflate(R.layout.item, parent, false);
            holder = new ViewHolder(v);
            // The holder is stored in the tag so a recycled view skips the findViewById lookups.
            v.setTag(holder);
        } else {
            holder = (ViewHolder) v.getTag();
        }
        // The delete listener is created once per view, so it reads this field to know which entry
        // the view shows now.
        holder.setPosition(position);

        holder.fileType.setText("文件类型：" + list.get(position).getStorageType());
        holder.language.setText("语        言：" + list.get(position).getProductLanguage());
        // Mode and format values pass through Constant.isEmpty before display. Other fields are
        // appended exactly as returned.
        holder.zhishi.setText("制        式：" + Constant.isEmpty(list.get(position).getProductMode()));
        // When Constant.isEmpty returns an empty string for the format, a dash is shown after the
        // prefix instead of nothing.
        if (Constant.isEmpty(list.get(position).getProductFormat()).equals(""))
            holder.format.setText("格        式：-");
        else
            holder.format.setText("格        式：" + Constant.isEmpty(list.get(position).getProductFormat()));
        String sName = "";
        // Targets are listed only when the storage type is present and differs from the literal
        // compared here. Otherwise sName stays empty and only the prefix is shown.
        if (list.get(position).getStorageType() != null && !list.get(position).getStorageType().equals("正片文件")) {
            for (int i = 0; i < list.get(position).getConvertParam().size(); i++) {
                Log.d("转制目标", list.get(position).getConvertParam().get(i).getFormat() + "");
                // The parts are joined with no separator between entries. For example, if the mode
                // comes back as M and the formats are F1 and F2, the text is M-F1M-F2.
                sName += Constant.isEmpty(list.get(position).getProductMode()) + "-" + list.get(position).getConvertParam().get(i).getFormat();
            }
        }
        holder.target.setText("转制目标：" + sName);
        holder.transport.setText("方        式：" + list.get(position).getTransportType());


        return v;
    }

    class ViewHolder {
        TextView fileType;
        TextView language;
        TextView zhishi;
        TextView format;
        TextView target;
        TextView transport;
        TextView edit;
        TextView delete;
        int position;

        public void setPosition(int position) {
            this.position = position;
        }

        public ViewHolder(View view) {
            fileType = (TextView) view.findViewById(R.id.fileType);
            language = (TextView) view.findViewById(R.id.language);
            zhishi = (TextView) view.findViewById(R.id.zhishi);
            format = (TextView) view.findViewById(R.id.format);
            target = (TextView) view.findViewById(R.id.target);
            transport = (TextView) view.findViewById(R.id.transport);
            edit = (TextView) view.findViewById(R.id.edit);
            delete = (TextView) view.findViewById(R.id.delete);
            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The same index is removed from all three lists. If one of them were ordered
                    // differently, a delete would drop unrelated entries from the others.
                    list.remove(position);
                    PublishSetPriceActivity.movieDetailsList.remove(position);
                    PublishSetPriceActivity.beanFeatureMovieList.remove(position);
                    // The data changes come first so the redraw sees the new count.
                    AdapterPublishMovieDetails.this.notifyDataSetChanged();
                }
            });

        }
    }


}
