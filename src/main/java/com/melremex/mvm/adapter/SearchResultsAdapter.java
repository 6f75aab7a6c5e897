/*
 * Lists search results grouped by type. Each row shows the type with its result count as a title
 * above an inner list driven by its own SearchAllResultsAdapter for that group. Every holder
 * registers itself in holders when it is created, which lets setTimeReset reach the inner adapter
 * of every row built so far. Tapping a row's title opens SearchAllResultsActivity with that type
 * and the search keyword.
 */
package com.melremex.mvm.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melremex.mvm.R;
import com.melremex.mvm.activity.home.SearchAllResultsActivity;
import com.melremex.mvm.bean.SearchResultBean;
import com.melremex.mvm.widget.ListViewInScrollView;

import java.util.ArrayList;
import java.util.List;

public class SearchResultsAdapter extends BaseAdapter {

    private Activity context;
    private List<SearchResultBean> data;
    private SearchAllResultsAdapter searchAllResultsAdapter;
    private String keyWord;
    /**
     * Gains one entry each time getView inflates a new row. Because holders stay with their views
     * when rows are recycled, it holds one entry per row view created.
     */
    private final List<ViewHolder> holders = new ArrayList<ViewHolder>();

    public SearchResultsAdapter(Activity context, List<SearchResultBean> data, String keyWord) {
        this.context = context;
        this.data = data;
        this.keyWord = keyWord;
    }

    /**
     * This forwards to the nested adapter currently shown by each bound row. It does nothing if
     * no row has been bound yet.
     */
    public void setTimeReset() {
        for (ViewHolder holder : holders) {
            holder.adapter.setTimeReset();
        }
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.search_result_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Called on every getView, so a recycled row is rebuilt for its new position before the
        // title text is set.
        viewHolder.setPosition(position);
        // The title joins the group's type and count in full-width parentheses; for example, a
        // type "Movie" with num 3 gives "Movie（3）".
        viewHolder.mTv_type.setText(data.get(position).getType()+"（"+data.get(position).getNum()+"）");
        return convertView;
    }

    class ViewHolder {
        private LinearLayout mLl_type_title;
        private TextView mTv_type;
        private ListViewInScrollView mItem_listview;
        private int position;
        private SearchAllResultsAdapter adapter;

        public ViewHolder(View convertView) {
            holders.add(this);
            mLl_type_title = ((LinearLayout) convertView.findViewById(R.id.ll_type_title));
            mTv_type = ((TextView) convertView.findViewById(R.id.tv_type));
            mItem_listview = ((ListViewInScrollView) convertView.findViewById(R.id.item_listview));
        }

        public void setPosition(final int position) {
            this.position = position;
            // A new inner adapter is created on every bind, including rebinds of a recycled row,
            // so the nested list always shows the group now at this position. The outer field
            // keeps only the most recent one, while the holder's adapter field keeps each row's
            // own.
            searchAllResultsAdapter = new SearchAllResultsAdapter(context, data.get(position), keyWord);
            searchAllResultsAdapter.setPages("0010");
            mItem_listview.setAdapter(searchAllResultsAdapter);
            adapter = searchAllResultsAdapter;

            // Replaced on each bind. The listener captures the position parameter, so a tap opens
            // the group this row currently shows.
            mLl_type_title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent(context,SearchAllResultsActivity.class);
                    intent.putExtra("title",data.get(position).getType());
                    intent.putExtra("keyWord",keyWord);
                    context.startActivity(intent);
                }
            });
        }
    }
}
