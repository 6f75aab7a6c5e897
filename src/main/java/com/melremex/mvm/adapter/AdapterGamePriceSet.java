/*
 * Shows a list of game prices, one row each, and lets the user edit or delete each entry. Each row
 * shows the income model label and a price whose suffix depends on the income model code. Edit
 * opens a DialogGamePriceEdit; delete posts to the server and, on success, removes the entry
 * locally. Both paths report back through the CallFresh listener, so setCallFresh must be called
 * before any row is clicked.
 */
package com.melremex.mvm.adapter;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.melremex.mvm.R;
import com.melremex.mvm.bean.BeanGamePriceSet;
import com.melremex.mvm.dialog.DialogGamePriceEdit;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.UrlCollect;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class AdapterGamePriceSet extends BaseAdapter {
    private Activity activity;
    /**
     * This is the caller's own list reference, so deletions made here are visible to whoever
     * passed it in.
     */
    private List<BeanGamePriceSet.DataBean.GamePriceListBean> list;
    ViewHolder holder;
    /**
     * Called without a null check after an edit dialog refresh and after a successful delete.
     */
    public CallFresh callFresh;

    public AdapterGamePriceSet(Activity activity, List<BeanGamePriceSet.DataBean.GamePriceListBean> list) {
        this.activity = activity;
        this.list = list;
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
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are recycled: a new view is inflated only when none is offered, and its ViewHolder
        // is kept in the tag for reuse.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_game_set_list_price, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The position is rebound on every call, so a recycled holder's click handlers act on the
        // row it currently shows.
        holder.setPosition(position);
        holder.buyType.setText(list.get(position).getIncomeModelCN());
        // The price suffix depends on the income model code
        if (list.get(position).getIncomeModel().equals("09001")) {
            String type = "/次";
            holder.price.setText(list.get(position).getPrice() + "元"+ type);
        } else if (list.get(position).getIncomeModel().equals("09002")) {
            String type = "/天";
            holder.price.setText(list.get(position).getPrice() + "元"+type);
        } else if (list.get(position).getIncomeModel().equals("09003")) {
            // For example, a price of 5 shows as "5元/天" for "09002", "5%" for "09003", and "5元"
            // for any unmatched code.
            String type = "%";
            holder.price.setText(list.get(position).getPrice() + type);
        } else {
            holder.price.setText(list.get(position).getPrice() + "元" );
        }

        return convertView;
    }

    /**
     * There is one holder per inflated row view, and it also handles clicks on that row's edit and
     * delete buttons.
     */
    class ViewHolder implements View.OnClickListener {

        LinearLayout layout;
        TextView buyType;
        TextView price;
        TextView edit;
        TextView delete;
        int position;

        public void setPosition(int position) {
            this.position = position;
        }

        public ViewHolder(View view) {
            layout = (LinearLayout) view.findViewById(R.id.guess_like_layout);
            buyType = (TextView) view.findViewById(R.id.price_list_table);
            price = (TextView) view.findViewById(R.id.price_list_table1);
            edit = (TextView) view.findViewById(R.id.price_list_table2);
            delete = (TextView) view.findViewById(R.id.price_list_table3);

            edit.setOnClickListener(this);
            delete.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.price_list_table2:
                    // The dialog gets the price id, label and price plus two empty strings. This
                    // path does not change the list; it only forwards the dialog's refresh to the
                    // adapter's listener.
                    DialogGamePriceEdit dialogGamePriceEdit = new DialogGamePriceEdit(activity, list.get(position).getPriceId(), list.get(position).getIncomeModelCN(), list.get(position).getPrice(),
                            "", "");
                    dialogGamePriceEdit.show();
                    dialogGamePriceEdit.setCallFresh(new DialogGamePriceEdit.CallFresh() {
                        @Override
                        public void fresh() {
                            callFresh.fresh();
                        }
                    });
                    break;
                case R.id.price_list_table3:

                    // Delete the price on the server, then drop it from the list
                    Map<String, String> mapCollect = new HashMap<>();
                    // The entry is captured before the request, so the success callback removes
                    // this object even if the holder is rebound to another position meanwhile.
                    final BeanGamePriceSet.DataBean.GamePriceListBean item = list.get(position);
                    mapCollect.put("priceId", list.get(position).getPriceId());
                    mapCollect.put("incomeModel", list.get(position).getIncomeModel());
                    // Tagging with the holder lets OkGo cancel requests by this tag.
                    OkGo.post(UrlCollect.HOST + "content/game/deleteGamePrice").tag(this)
                            .params(mapCollect).execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            Log.i("===+++", "==aaa==");
                            // The list is only changed when ParseJson.dataStatus accepts the
                            // reply; no error callback is overridden, so a failed request leaves
                            // the row in place.
                            if (ParseJson.dataStatus(s)) {
                                // Removal is by object rather than index, since the index may no
                                // longer match.
                                list.remove(item);
                                callFresh.fresh();
                                notifyDataSetChanged();
                            }
                        }
                    });
                    break;
            }
        }
    }

    public interface CallFresh {
        void fresh();
    }

    /**
     * Set this before rows can be clicked, because both click paths call it.
     */
    public void setCallFresh(final CallFresh callFresh) {
        this.callFresh = callFresh;
    }
}
