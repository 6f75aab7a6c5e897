/*
 * Shows products in ListView rows with name, author, type, score, description, a cover loaded by
 * Picasso and a favourite icon chosen by the item's isKeep flag. Each row's holder is its own
 * click listener. A tap on the row opens GoodsDetailsActivity for that product, and a tap on the
 * icon posts to delUserLike or saveUserLike depending on the flag. When the server accepts, the
 * flag on that item flips and notifyDataSetChanged redraws the list. getView writes the position
 * into the holder on every bind, and the handlers read the item through it.
 */
package com.melremex.mvm.adapter;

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
import com.squareup.picasso.Picasso;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.home.GoodsDetailsActivity;
import com.melremex.mvm.bean.BeanHomeGuessLike;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.UrlCollect;
import com.melremex.mvm.widget.RoundedImageView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class AdapterTradeRecord extends BaseAdapter {
    private Activity activity;
    private List<BeanHomeGuessLike.DataBean> list;

    public AdapterTradeRecord(Activity activity, List<BeanHomeGuessLike.DataBean> list) {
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
     * Reassigned by each getView call before use; it holds only the last bound row's holder, not
     * the one a click comes from.
     */
    ViewHolder holder;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(activity).inflate(R.layout.item_home_guess_like, parent, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // The listeners were attached once when the holder was built, so the position must be
        // refreshed here; without it a recycled row would act on the item it showed before.
        holder.setPosition(position);
        BeanHomeGuessLike.DataBean bean = list.get(position);

        holder.name.setText(bean.getProductName());    //名字
        holder.author.setText("作者：" + bean.getProductAuthor());  //作者
        holder.type.setText(bean.getProductTypes());     //类型
        holder.grade.setText(bean.getProductScore());   //评分
        holder.describe.setText("" + bean.getProductDescription());

        //封面
        Picasso.with(activity).load(list.get(position).getProductPicUrl()).into(holder.pic);

        // "0" shows the empty icon and any other value shows the filled one; equals is called on
        // isKeep, so a null flag throws here.
        if (list.get(position).getIsKeep().equals("0")) {
            holder.collectPic.setImageResource(R.mipmap.collect_no_pic);
        } else {
            holder.collectPic.setImageResource(R.mipmap.collect_pic);
        }

        return view;
    }

    /**
     * Finds the row's views once and registers itself on the row layout and the favourite icon,
     * telling them apart by view id in onClick.
     */
    class ViewHolder implements View.OnClickListener {
        int position;

        LinearLayout layout;

        TextView name; //电影名字
        RoundedImageView pic; //图片
        TextView describe; //简介
        TextView author; //作者
        TextView grade;
        TextView type;   //类型
        ImageView collectPic;

        public void setPosition(int position) {
            this.position = position;
        }

        public ViewHolder(View view) {
            layout = (LinearLayout) view.findViewById(R.id.guess_like_layout);
            name = (TextView) view.findViewById(R.id.movie_name);
            pic = (RoundedImageView) view.findViewById(R.id.pic);
            describe = (TextView) view.findViewById(R.id.describe);
            author = (TextView) view.findViewById(R.id.author);
            grade = (TextView) view.findViewById(R.id.grade);
            type = (TextView) view.findViewById(R.id.type);
            collectPic = (ImageView) view.findViewById(R.id.collect);
            layout.setOnClickListener(this);
            collectPic.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.guess_like_layout:
                    // Opens the details screen for the product at the holder's current position,
                    // with "vedio" under klokVedio and an empty fromAct.
                    Intent i = new Intent(activity, GoodsDetailsActivity.class);
                    i.putExtra("productId", list.get(position).getProductId());
                    i.putExtra("klokVedio", "vedio");
                    i.putExtra("fromAct", "");
                    activity.startActivity(i);
                    break;
                case R.id.collect:
                    //收藏，使用接口
                    final BeanHomeGuessLike.DataBean tapped = list.get(position);
                    // Request parameters are the user id read through Constant.getUserInfo and the
                    // tapped product's id.
                    Map<String, String> mapCollect = new HashMap<>();
                    mapCollect.put("userId", Constant.getUserInfo("id")); //用户id
                    mapCollect.put("productId", list.get(position).getProductId()); //图书id

                    // Flag "1" means already favourited, so the tap removes it; any other value,
                    // including "0", sends the add request.
                    if (list.get(position).getIsKeep().equals("1")) {  //1: 已收藏, cancle collect
                        // Tagging the request with this holder lets OkGo cancel it by that tag.
                        OkGo.post(UrlCollect.HOST + "mvm_product/delUserLike")
                                .tag(this)
                                .params(mapCollect)
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        Log.i("===+++", "==aaa==");
                                        // The local flag changes only when ParseJson.dataStatus
                                        // accepts the response, and a refused or failed call
                                        // leaves the icon as it was. The item is the one taken
                                        // when the tap happened.
                                        if (ParseJson.dataStatus(s)) {
                                            tapped.setIsKeep("0");
                                            // Notifying makes getView run again for visible rows,
                                            // where the new "0" flag selects the empty icon.
                                            notifyDataSetChanged();
                                        }
                                    }
                                });
                    } else {
                        OkGo.post(UrlCollect.HOST + "mvm_product/saveUserLike")
                                .tag(this)
                                .params(mapCollect)
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        Log.i("===+++", "==bbb==");
                                        if (ParseJson.dataStatus(s)) {
                                            // Marks the item favourited; the redraw that follows
                                            // picks the filled icon for it.
                                            tapped.setIsKeep("1");
                                            notifyDataSetChanged();
                                        }
                                    }
                                });
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
