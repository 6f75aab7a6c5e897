/*
 * Lists the shops the user follows in swipeable rows with logo, name, main category and a
 * read-only star grade. The adapter keeps the caller's list instance rather than a copy. Rows
 * removed here therefore also disappear from that list, and outside changes show after
 * notifyDataSetChanged. Each ViewHolder handles its own taps: the row opens the shop's detail
 * screen, and the cancel button posts an unfollow request whose success removes the shop and
 * refreshes the list.
 */
package com.melremex.mvm.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.squareup.picasso.Picasso;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.my.store.StoreInfoDetails;
import com.melremex.mvm.bean.BeanFocus;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.UrlCollect;
import com.melremex.mvm.widget.CirclrImageView;
import com.melremex.mvm.widget.StarBar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 我的关注
 */

public class AdapterMyFocus extends BaseAdapter {

    /**
     * The same instance passed to the constructor; no copy is made.
     */
    private List<BeanFocus.DataBean.ResDataBean> list;
    private Activity activity;
    ViewHolder holder;

    public AdapterMyFocus(Activity activity, List<BeanFocus.DataBean.ResDataBean> list) {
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

    /**
     * Rows are reused through the tag holder. The stored position is what the cancel request uses.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(activity).inflate(
                    R.layout.item_my_focus, parent, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        holder.setPosition(position);//删除关注时使用

        // Only a non-empty logo URL is handed to Picasso.
        if (!Constant.isEmpty(list.get(position).getShop_logo_url()).equals("")) {
            Picasso.with(activity).load(list.get(position).getShop_logo_url()).into(holder.pic);
        } else {
            // Cancelling matters for recycled rows: otherwise a slower request started for an
            // earlier shop could still fill the image after it is cleared.
            Picasso.with(activity).cancelRequest(holder.pic);
            holder.pic.setImageDrawable(null);
        }
        holder.name.setText(list.get(position).getShop_name());
        holder.upGoodsNum.setText("主营：" + list.get(position).getManager_class());
        // The grade string must parse as a float; null or non-numeric text throws here.
        // setClick(false) makes the star bar display-only.
        holder.starBar.setStarMark(Float.parseFloat(list.get(position).getShop_grade()));
        holder.starBar.setClick(false);
        return view;
    }

    class ViewHolder implements View.OnClickListener {
        SwipeMenuLayout swipeMenuLayout;
        CirclrImageView pic;
        TextView name;
        TextView upGoodsNum;
        StarBar starBar;
        RelativeLayout itemLayout;
        LinearLayout refuseInfoLayout;
        LinearLayout cancleFouceLayout;
        int position;

        public void setPosition(int position) {
            this.position = position;
        }

        public ViewHolder(View view) {
            swipeMenuLayout = view.findViewById(R.id.swipe_menu_layout);
            itemLayout = view.findViewById(R.id.item_layout);
            pic = view.findViewById(R.id.goods_pic);
            name = view.findViewById(R.id.name);
            upGoodsNum = view.findViewById(R.id.up_goods_number);
            starBar = view.findViewById(R.id.grade_level);
            refuseInfoLayout = view.findViewById(R.id.refuse_info_layout);
            cancleFouceLayout = view.findViewById(R.id.cancle_layuot);

            itemLayout.setOnClickListener(this);
            refuseInfoLayout.setOnClickListener(this);
            cancleFouceLayout.setOnClickListener(this);

        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.item_layout:

                    Intent intent = new Intent(activity, StoreInfoDetails.class);
                    // The shop id is passed as-is under "shopId".
                    intent.putExtra("shopId", list.get(position).getShop_id()); //店铺ID
                    activity.startActivity(intent);
                    break;
                case R.id.cancle_layuot:
                    //取消关注
                    Map<String, String> mapFocus = new HashMap<>();
                    mapFocus.put("userId", Constant.getUserInfo("id"));
                    // The item is captured at click time, and the success callback removes this
                    // exact object. The right shop goes even if positions shift while the request
                    // is in flight.
                    final BeanFocus.DataBean.ResDataBean item = list.get(position);
                    mapFocus.put("shopId", "" + item.getShop_id());
                    mapFocus.put("format", "1");
                    // Tagged with the holder, so OkGo can cancel it by that tag. Only success is
                    // handled; any other outcome leaves the row and gives no feedback.
                    OkGo.post(UrlCollect.HOST + "mvm_store/payAttentionToStore")
                            .tag(this)
                            .params(mapFocus)
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(String s, Call call, Response response) {
                                    if (ParseJson.dataStatus(s)) {
                                        // The swipe menu is closed first so the row view that is
                                        // reused after the refresh is not left open.
                                        swipeMenuLayout.smoothClose();
                                        list.remove(item);
                                        notifyDataSetChanged();
                                    }
                                }
                            });
                    break;
            }
        }
    }
}
