/*
 * Backs a swipeable list of the user's saved items. One type code, given with each data load,
 * decides how the generic para fields of every TenParaBeen fill a row and which detail screen a
 * tap opens. setLists replaces the data and addLists appends to it; both call
 * notifyDataSetChanged, so getView redraws rows through a ViewHolder kept in each view's tag. The
 * holder's click handler either builds the detail Intent or asks for confirmation and posts a
 * removal request. It drops the row from the list only when the server reports success.
 */
package com.melremex.mvm.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.finalteam.toolsfinal.StringUtils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.squareup.picasso.Picasso;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.home.ActorDetailsActivity;
import com.melremex.mvm.activity.home.AdvertDetailActivity;
import com.melremex.mvm.activity.home.GoodsDetailsActivity;
import com.melremex.mvm.activity.home.NovelDetailsActivity;
import com.melremex.mvm.activity.home.ProjectConvertSellDetailsActivity;
import com.melremex.mvm.activity.home.WantDetailsActivity;
import com.melremex.mvm.bean.TenParaBeen;
import com.melremex.mvm.dialog.DialogTip;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.UrlCollect;
import com.melremex.mvm.widget.RoundedImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class AdapterMyCollect extends BaseAdapter {

    /**
     * Entries are copied in by setLists and addLists, so the caller's list can change afterwards
     * without affecting rows, and a removal after cancelling a save edits only this list.
     */
    private List<TenParaBeen> list = new ArrayList<>();
    private Activity activity;
    /**
     * Type code "01" to "05", applied to all rows at once. getView switches on it and a null value
     * would throw there, so it is assigned together with each batch of data.
     */
    private String type;
    /**
     * Shared field reassigned on every getView call. Clicks do not rely on it, because each
     * ViewHolder registers itself as listener and reads its own views and position.
     */
    ViewHolder holder;

    public AdapterMyCollect(Activity activity) {
        this.activity = activity;
    }

    /**
     * Replaces contents and type in one step. An empty newlist leaves the adapter empty but still
     * updates the type.
     */
    public void setLists(List<TenParaBeen> newlist, String type) {
        this.list.clear();
        for (int i = 0; i < newlist.size(); i++) {
            this.list.add(newlist.get(i));
        }
        this.type = type;
        notifyDataSetChanged();
    }

    /**
     * Appends a further page. The new type is applied to every row, including earlier ones, so
     * appended pages are expected to share one type.
     */
    public void addLists(List<TenParaBeen> newlist, String type) {

        this.list.addAll(newlist);
        this.type = type;
        notifyDataSetChanged();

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
        View view = convertView;
        // Inflates only when there is no view to recycle; a recycled view brings its holder back
        // through its tag.
        if (view == null) {
            view = LayoutInflater.from(activity).inflate(
                    R.layout.item_my_collect, parent, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        TenParaBeen info = list.get(position);

        // Para1 is loaded into the picture. An empty value shows the launcher icon instead, so a
        // recycled row never keeps an earlier item's image.
        if (StringUtils.isEmpty(info.getPara1())) {
            Picasso.with(activity).load(R.drawable.ic_launcher).into(holder.pic);
        } else {
            Picasso.with(activity).load(info.getPara1()).into(holder.pic);
        }
        // The holder keeps the row's current index for its click handler, since one holder serves
        // different positions as views are recycled.
        holder.setPosition(position);
        // Reset on every bind because case "03" can hide identity. Without this, a recycled row of
        // another kind would stay hidden.
        holder.identity.setVisibility(View.VISIBLE);
        // A code outside "01" to "05" leaves the text views with whatever a recycled row last
        // held.
        switch (type) {
            case "01":
                holder.name.setText(info.getPara2());
                holder.identity.setText(info.getPara3());
                holder.works.setText(info.getPara4());
                holder.score.setText(info.getPara5());
                break;
            case "02":
                holder.name.setText(info.getPara2());
                holder.identity.setText("作者：" + info.getPara3());
                holder.works.setText("收藏：" + info.getPara4());
                // Para5 "1" shows finished, "0" shows unfinished, and any other value, null
                // included, shows an empty text.
                if ("1".equals(info.getPara5())) {
                    holder.score.setText("完结");
                } else if ("0".equals(info.getPara5())) {
                    holder.score.setText("未完结");
                } else {
                    holder.score.setText("");
                }
                break;
            case "03":
                holder.name.setText(info.getPara2());
                // Para3 "0" marks a person entry that shows its works and work count. Any other
                // value is a project entry that shows recruited roles, favourites and para7. The
                // click handler repeats this test to pick the detail screen.
                if ("0".equals(info.getPara3())) {
                    holder.identity.setVisibility(View.INVISIBLE);
                    holder.works.setText(StringUtils.isEmpty(info.getPara4()) ? "作品：" : "作品：" + info.getPara4());
                    holder.score.setText(info.getPara5() + "部作品");
                } else {
                    // The ternary avoids printing the word null when para8 is empty. For example,
                    // para8 "3" gives a recruit count of 3 and an empty para8 gives 0.
                    holder.identity.setText(StringUtils.isEmpty(info.getPara8()) ? "招募0个角色" : "招募" + info.getPara8() + "个角色");
                    holder.works.setText("收藏：" + info.getPara9());
                    holder.score.setText(info.getPara7());
                }
                break;
            case "04":
                holder.name.setText(info.getPara2());
                holder.works.setText(info.getPara4());
                // Para5 "0" shows the quote in units of 万 with the advert label. Any other value
                // shows a monthly price with the advert-slot label. onClick uses the same split to
                // choose worksType.
                if ("0".equals(info.getPara5())) {
                    holder.identity.setText("报价：" + info.getPara3() + "万");
                    holder.score.setText("广告");
                } else {
                    holder.identity.setText("报价：" + info.getPara3() + "元/月");
                    holder.score.setText("广告位");
                }
                break;
            case "05":
                holder.name.setText(info.getPara2());
                holder.identity.setText("发布者：" + info.getPara3());
                holder.works.setText(info.getPara4() + "人收藏");
                // Para5 "0" labels the entry paid; every other value labels it free.
                if ("0".equals(info.getPara5())) {
                    holder.score.setText("付费");
                } else {
                    holder.score.setText("免费");
                }
                break;
        }

        return view;
    }

    /**
     * Listens to both the row body and its swipe-revealed delete button. Its position field is
     * refreshed on every bind by getView.
     */
    class ViewHolder implements View.OnClickListener {
        SwipeMenuLayout swipeMenuLayout;
        RoundedImageView pic;
        TextView name;
        TextView works;
        TextView identity;
        TextView score;
        TextView delete;
        RelativeLayout layout;
        int position;

        public void setPosition(int position) {
            this.position = position;
        }

        public ViewHolder(View view) {
            swipeMenuLayout = view.findViewById(R.id.swipe_menu_layout);
            layout = view.findViewById(R.id.item_layout);
            name = view.findViewById(R.id.name);
            pic = view.findViewById(R.id.goods_pic);
            works = view.findViewById(R.id.works);
            identity = view.findViewById(R.id.identity);
            score = view.findViewById(R.id.score);
            delete = view.findViewById(R.id.delete);

            layout.setOnClickListener(this);
            delete.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                // Each branch sets the target activity and passes para6 as the entry's id under
                // the key that screen reads. Prefixing with "" makes the extra a String, so a null
                // para6 is sent as "null".
                case R.id.item_layout:

                    Intent mIntent = new Intent();
                    if ("01".equals(type)) {
                        mIntent.setClass(activity, GoodsDetailsActivity.class);
                        mIntent.putExtra("productId", ""+list.get(position).getPara6());
                        mIntent.putExtra("klokVedio", "vedio");
                        mIntent.putExtra("fromAct", "8050");//fromAct 从我的收藏 还是从首页进入
                    } else if ("02".equals(type)) {
                        mIntent.setClass(activity, NovelDetailsActivity.class);
                        mIntent.putExtra("worksId", ""+list.get(position).getPara6());
                        mIntent.putExtra("demandId", "");
                        mIntent.putExtra("fromAct", "8050");//fromAct 从我的收藏 还是从首页进入
                    } else if ("03".equals(type)) {
                        // Uses the same para3 test as getView: a person row opens actor details
                        // and a project row opens project details. Both also receive the id as
                        // productId.
                        if ("0".equals(list.get(position).getPara3())) {
                            mIntent.setClass(activity, ActorDetailsActivity.class);
                            mIntent.putExtra("personnelId", ""+list.get(position).getPara6());
                        } else {
                            mIntent.setClass(activity, ProjectConvertSellDetailsActivity.class);
                            mIntent.putExtra("projectId", ""+list.get(position).getPara6());
                        }
                        mIntent.putExtra("fromAct", "8050");//fromAct 从我的收藏 还是从首页进入
                        mIntent.putExtra("productId", ""+list.get(position).getPara6());
                    } else if ("04".equals(type)) {
                        mIntent.setClass(activity, AdvertDetailActivity.class);
                        // Mirrors getView's para5 split between advert and advert slot. Project
                        // and works ids are sent empty and the entry id goes under "id".
                        if ("0".equals(list.get(position).getPara5())) {
                            mIntent.putExtra("worksType", "20009");
                        } else {
                            mIntent.putExtra("worksType", "20011");
                        }
                        mIntent.putExtra("fromAct", "8050");//fromAct 从我的收藏 还是从首页进入
                        mIntent.putExtra("projectId", "");
                        mIntent.putExtra("worksId", "");
                        mIntent.putExtra("id", ""+list.get(position).getPara6());
                    } else if ("05".equals(type)) {
                        mIntent.setClass(activity, WantDetailsActivity.class);
                        mIntent.putExtra("ideaId", ""+list.get(position).getPara6());
                        mIntent.putExtra("fromAct", "8050");//fromAct 从我的收藏 还是从首页进入
                    }
                    activity.startActivity(mIntent);
                    break;
                // Nothing is removed until the user confirms in the dialog.
                case R.id.delete:
                    DialogTip tip = new DialogTip(activity);
                    tip.setContentText("您确定要取消收藏？");
                    tip.setSureBtnText("确定");
                    tip.setCancelBtnText("取消");
                    tip.setCancelable(false);
                    tip.setOnDialogChangeStateListener(new DialogTip.OnDialogChangeStateListener() {
                        @Override
                        public void onCancel(DialogTip dialog) {
                            dialog.dismiss();
                        }

                        @Override
                        public void onSure(final DialogTip dialog) {
                            // The server identifies the saved entry by para6, the logged-in user's
                            // id and the adapter's current type code.
                            Map m = new HashMap();
                            m.put("productId", ""+list.get(position).getPara6());
                            m.put("userId", Constant.getUserInfo("id"));
                            m.put("type", type);
                            OkGo.post(UrlCollect.HOST + "mvm_product/delUserLike")
                                    .params(m)
                                    .execute(new StringCallback() {
                                        @Override
                                        public void onSuccess(String s, Call call, Response response) {
                                            // Only a success status removes the entry. The swipe
                                            // menu is closed before the refresh so the reused row
                                            // is not left open. A failure shows a toast and keeps
                                            // the row; the dialog is dismissed in both cases.
                                            if (ParseJson.dataStatus(s)) {
                                                Toast.makeText(activity, "取消收藏成功", Toast.LENGTH_SHORT).show();
                                                // Removes by index, using the holder's position
                                                // field as it stands when the response arrives.
                                                list.remove(position);
                                                swipeMenuLayout.smoothClose();
                                                notifyDataSetChanged();
                                            } else {
                                                Toast.makeText(activity, "取消收藏失败", Toast.LENGTH_SHORT).show();
                                            }
                                            dialog.dismiss();
                                        }
                                    });
                        }
                    });
                    tip.show();
                    break;
            }
        }
    }
}
