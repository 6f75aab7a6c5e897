/*
 * Binds browsing-history entries to ListView rows and groups them under a date header. A row shows
 * the header only when its creation date differs from the row above. Each row shows product
 * details and a per-date item count taken from numMap, which is keyed by creation date. The row's
 * ViewHolder keeps the bound position. Its delete button posts a removal request and, on success,
 * removes the entry from the caller's list, lowers that date's count in the caller's map and
 * refreshes. Tapping the row opens the product details screen.
 */
package com.melremex.mvm.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.squareup.picasso.Picasso;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.home.GoodsDetailsActivity;
import com.melremex.mvm.bean.BeanScanFoot;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.UrlCollect;
import com.melremex.mvm.widget.RoundedImageView;
import com.melremex.mvm.widget.StarBar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 我的浏览足迹
 * adapter
 */

public class AdapterMyScanFoot extends BaseAdapter {

    private Activity activity;
    private List<BeanScanFoot.DataBean> list;
    private Map<String, String> numMap;

    /**
     * Stores the caller's list and map without copying, so deletions here change them in place.
     * numMap should hold every creation date in the list, mapped to its count as a decimal string,
     * because getView shows that value and the delete handler parses it as an integer.
     */
    public AdapterMyScanFoot(Activity activity, List<BeanScanFoot.DataBean> beanMyReads, Map<String, String> numMap) {
        super();
        this.activity = activity;
        this.list = beanMyReads;
        this.numMap = numMap;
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

    /**
     * Each getView call overwrites this shared field, so it only holds the holder of the row being
     * bound at that moment.
     */
    ViewHolder holder;
    @SuppressLint("NewApi")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        // A null convertView means a new row must be inflated and its views looked up once; a
        // recycled row gets its holder back from the tag.
        if (convertView == null) {
            view = LayoutInflater.from(activity).inflate(R.layout.item_my_scan_foot, parent, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        holder.date.setText(list.get(position).getCreationDate());

        // Each row is compared only with the row above. For dates [A, A, B], rows 0 and 2 show the
        // header and row 1 hides it. Entries with the same date must therefore be adjacent in the
        // list for a date to get a single header.
        if (position == 0) {
            holder.dateVisibale.setVisibility(View.VISIBLE);
        } else {

            if (list.get(position).getCreationDate().equals(list.get(position - 1).getCreationDate())) {
                holder.dateVisibale.setVisibility(View.GONE);
            } else {
                holder.dateVisibale.setVisibility(View.VISIBLE);
            }
        }
        // The click listeners are created once per view, so they read this position to act on the
        // entry that the recycled view currently shows.
        holder.setPosition(position);
        holder.name.setText(list.get(position).getProductName());
        holder.shop_name.setText(list.get(position).getShopName());
        Picasso.with(activity).load(list.get(position).getProductPicUrl()).into(holder.pic);
        holder.describe.setText("简述：" + list.get(position).getProductDescription());
        holder.author.setText("" + list.get(position).getProductTitle());
        holder.level.setText(Constant.isEmpty(list.get(position).getProductScore()));
        // The count comes from numMap, not from counting list entries, so it changes only when
        // numMap is updated.
        holder.goodsNum.setText(numMap.get(list.get(position).getCreationDate()) + "件商品");
        holder.leixing.setText("类型：" + list.get(position).getProductTypes());

        return view;
    }


    /**
     * Holds a row's views and the bound position. The constructor wires the delete and
     * open-details listeners once, and both listeners index the adapter's list with that position.
     */
    class ViewHolder {

        LinearLayout layout, dateVisibale;
        RoundedImageView pic;
        TextView name, date, goodsNum,leibie;
        LinearLayout typeLayout;
        ImageView collect;
        TextView type, state, describe, level, author, leixing, shop_name, delete_item;
        StarBar starBar;
        int position;
        LinearLayout next;
        SwipeMenuLayout smoothClose;

        public void setPosition(int position) {
            this.position = position;
        }

        public ViewHolder(View view) {
            dateVisibale = view.findViewById(R.id.dateVisibale);
            date = view.findViewById(R.id.date);
            goodsNum = view.findViewById(R.id.goodsNum);
            name = view.findViewById(R.id.name);
            typeLayout = view.findViewById(R.id.type_layout);
            pic = view.findViewById(R.id.goods_pic);
            describe = view.findViewById(R.id.describe);
            author = view.findViewById(R.id.author);
            state = view.findViewById(R.id.state);
            level = view.findViewById(R.id.level);
            collect = view.findViewById(R.id.collect);
            starBar = view.findViewById(R.id.rating_pic);
            leixing = view.findViewById(R.id.leixing);
            leibie = view.findViewById(R.id.leibie);
            shop_name = view.findViewById(R.id.shop_name);
            delete_item = view.findViewById(R.id.delete_item);
            next = (LinearLayout) view.findViewById(R.id.next);
            smoothClose = (SwipeMenuLayout) view.findViewById(R.id.SwipeMenuLayout);
            delete_item.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Map<String, String> map = new HashMap<>();
                    // The entry is captured when the tap happens, so the callback removes that
                    // exact object even if the list shifts before the response arrives.
                    final BeanScanFoot.DataBean item = list.get(position);
                    map.put("noteId", item.getNoteId());
                    map.put("userId", Constant.getUserInfo("id"));
                    OkGo.<String>post(UrlCollect.HOST + "mvm_product/removeMyFoot")
                            .params(map)
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(String s, Call call, Response response) {
                                    Log.d("删除浏览记录", s.toString());
                                    // Nothing changes locally unless the server reports success,
                                    // which keeps the list in step with the server.
                                    if (ParseJson.dataStatus(s)) {
                                        // The swipe menu on this recycled view is closed so that
                                        // it does not appear open when the view is rebound to
                                        // another row after the refresh. The date group's
                                        // count drops with the removed item.
                                        if (list.remove(item)) {
                                            // For example, a count of "3" for that date is stored
                                            // back as "2". The if skips this step when remove
                                            // finds nothing, such as a second success for the same
                                            // item, so a count never drops twice.
                                            numMap.put(item.getCreationDate(), (Integer.parseInt(numMap.get(item.getCreationDate())) - 1) + "");
                                        }
                                        smoothClose.smoothClose();
                                        notifyDataSetChanged();
                                    }
                                }
                            });
                }
            });

            // Opens the detail screen for the bound product, passing its id and the fixed "6111"
            // value under fromAct.
            next.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent mIntent = new Intent(activity, GoodsDetailsActivity.class);
                    mIntent.putExtra("productId", list.get(position).getProductId());
                    mIntent.putExtra("fromAct", "6111");
                    activity.startActivity(mIntent);

                }
            });
        }

    }

}
