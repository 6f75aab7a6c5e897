/*
 * Lists "guess you like" products, each row showing name, author, types, score, description, a
 * picture loaded by Picasso and a favourite icon driven by the bean's isKeep flag. Tapping the row
 * opens GoodsDetailsActivity for that product. Tapping the icon posts the user id and product id
 * to delUserLike when isKeep is "1" and to saveUserLike otherwise. Only when the response passes
 * ParseJson.dataStatus is the bean's flag flipped and the list redrawn; otherwise the icon stays
 * as it was.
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

public class AdapterGuessLike extends BaseAdapter {

    private Activity activity;
    ViewHolder holder;
    private List<BeanHomeGuessLike.DataBean> list;

    public AdapterGuessLike(Activity activity, List<BeanHomeGuessLike.DataBean> list) {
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
        // Inflate and create a holder only for a fresh row; recycled rows reuse the holder from
        // the tag along with its listeners.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_home_guess_like, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Click handling reads this position, so it is updated on every bind of a recycled holder.
        holder.setPosition(position);

        BeanHomeGuessLike.DataBean bean = list.get(position);
        holder.name.setText(bean.getProductName());
        holder.author.setText("作者：" + bean.getProductAuthor());
        holder.type.setText(bean.getProductTypes());
        holder.grade.setText(bean.getProductScore());
        holder.describe.setText("" + bean.getProductDescription());

        // Picasso loads the picture asynchronously into the rounded image view.
        Picasso.with(activity)
                .load(list.get(position).getProductPicUrl())
                .into(holder.pic);
        // Only "0" shows the empty icon; any other value shows the filled one, while a tap treats
        // only "1" as already kept and otherwise calls save.
        if (list.get(position).getIsKeep().equals("0")) {
            holder.collectPic.setImageResource(R.mipmap.collect_no_pic);
        } else {
            holder.collectPic.setImageResource(R.mipmap.collect_pic);
        }
        return convertView;
    }

    class ViewHolder implements View.OnClickListener {
        int position;
        LinearLayout layout;
        TextView name;
        RoundedImageView pic;
        TextView describe;
        TextView author;
        TextView grade;
        TextView type;
        ImageView collectPic;

        public void setPosition(int position) {
            this.position = position;
        }

        /**
         * The whole row layout and the favourite icon share this holder as click listener and are
         * told apart by view id.
         */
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
                    Intent i = new Intent(activity, GoodsDetailsActivity.class);
                    // The detail screen gets the product id and an empty fromAct extra.
                    i.putExtra("productId", list.get(position).getProductId());
                    i.putExtra("fromAct","");
                    activity.startActivity(i);
                    break;
                case R.id.collect:
                    // Captured now so the callback updates the bean that was tapped even if this
                    // holder is rebound to another position before the response arrives.
                    final BeanHomeGuessLike.DataBean tapped = list.get(position);
                    Map<String, String> mapCollect = new HashMap<>();
                    // The user id comes from Constant.getUserInfo("id") and is sent with the
                    // product id in both requests.
                    mapCollect.put("userId", Constant.getUserInfo("id"));
                    mapCollect.put("productId", list.get(position).getProductId());
                    if (list.get(position).getIsKeep().equals("1")) {
                        // Kept products are removed from favourites; the request is tagged with
                        // this holder.
                        OkGo.<String>post(UrlCollect.HOST + "mvm_product/delUserLike")
                                .tag(this)
                                .params(mapCollect)
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        Log.i("===+++", "==aaa==");
                                        // Only onSuccess is overridden, so the flag changes only
                                        // when a response arrives and dataStatus accepts it.
                                        if (ParseJson.dataStatus(s)) {
                                            // Removing a favourite sets isKeep to "0", which the
                                            // next bind shows as the empty icon.
                                            tapped.setIsKeep("0");
                                            notifyDataSetChanged();
                                        }
                                    }
                                });
                    } else {
                        // Products not kept, including ones whose flag is neither "0" nor "1", are
                        // saved as favourites.
                        OkGo.<String>post(UrlCollect.HOST + "mvm_product/saveUserLike")
                                .tag(this)
                                .params(mapCollect)
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        Log.i("===+++", "==bbb==");
                                        if (ParseJson.dataStatus(s)) {
                                            // Saving sets isKeep to "1", so the next tap on the
                                            // same row calls delUserLike.
                                            tapped.setIsKeep("1");
                                            notifyDataSetChanged();
                                        }
                                    }
                                });
                    }
                    break;
            }
        }
    }
}
