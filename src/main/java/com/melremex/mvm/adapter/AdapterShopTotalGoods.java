/*
 * Feeds one list view from one of three catalogues, chosen by the type string: video goods
 * (BeanStoreAllGoods), literary works (BeanShopNovelHotSell) or performers (BeanShopActor).
 * getCount, getItem, getView and the row click all branch on the same type value, so setType
 * switches all of them together. Every row uses the item_shop_total_goods layout with a ViewHolder
 * cached in the view's tag. Each bind fills the picture, name, a tag label and two detail lines,
 * and a tap on the row opens the detail activity that matches the current type.
 */
package com.melremex.mvm.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.home.ActorDetailsActivity;
import com.melremex.mvm.activity.home.GoodsDetailsActivity;
import com.melremex.mvm.activity.home.NovelDetailsActivity;
import com.melremex.mvm.bean.BeanShopActor;
import com.melremex.mvm.bean.BeanShopNovelHotSell;
import com.melremex.mvm.bean.BeanStoreAllGoods;
import com.melremex.mvm.widget.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class AdapterShopTotalGoods extends BaseAdapter {
    private Activity activity;
    /**
     * The constructor replaces these initial empty lists with the caller's lists, held by
     * reference, so items the caller adds later appear only after the adapter is refreshed.
     */
    private List<BeanStoreAllGoods.DataBean> listVedioTotal = new ArrayList<>();
    private List<BeanShopNovelHotSell.DataBean.ListBean> listNovleTotal = new ArrayList<>();
    private List<BeanShopActor.DataBean.PageListBean> listActorTotal = new ArrayList<>();
    /**
     * Reassigned on every getView call, so it only refers to the row being bound at that moment.
     */
    ViewHolder holder;
    /**
     * Starts on the video list; any value other than "影像全部" or "文学作品全部" makes getCount, getItem
     * and the row click use the actor list.
     */
    String type = "影像全部";
    /**
     * Sent as the "fromAct" extra with every detail-screen intent this adapter starts.
     */
    private String curPoint = "6062";
    public AdapterShopTotalGoods(Activity activity, List<BeanStoreAllGoods.DataBean> listVedioTotal,List<BeanShopNovelHotSell.DataBean.ListBean> listNovleTotal,List<BeanShopActor.DataBean.PageListBean> listActorTotal) {
        this.activity = activity;
        this.listVedioTotal = listVedioTotal;
        this.listNovleTotal = listNovleTotal;
        this.listActorTotal = listActorTotal;
    }
   /**
    * Only stores the new type and notifies no observers, so the caller must refresh the adapter
    * before the other catalogue is shown.
    */
   public void setType(String type){
        this.type = type;
   }
    @Override
    public int getCount() {
        // Checks the types in the same order as getItem and the click handler, so the count always
        // matches the list that items are read from.
        return type.equals("影像全部")?listVedioTotal.size():type.equals("文学作品全部")?listNovleTotal.size():listActorTotal.size();
    }

    @Override
    public Object getItem(int position) {
        return type.equals("影像全部")?listVedioTotal.get(position):type.equals("文学作品全部")?listNovleTotal.get(position):listActorTotal.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated only when no recycled view is offered; a recycled view already
        // carries its ViewHolder in the tag, so the findViewById lookups are skipped.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_shop_total_goods, parent,false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Records the position on the holder so its click handler knows which item the reused row
        // now shows.
        holder.setPosition(position);
        if (type.equals("影像全部")){
            String url = listVedioTotal.get(position).getProduct_pic_url();
            // An empty url skips the load and clears the image view.
            if (!TextUtils.isEmpty(url)) {
                Picasso.with(activity).load(url).into(holder.pic);
            } else {
                Picasso.with(activity).cancelRequest(holder.pic);
                holder.pic.setImageDrawable(null);
            }
            holder.name.setText(listVedioTotal.get(position).getProduct_name());
            // The tag label is hidden and the count line cleared because a recycled row may still
            // hold values from the novel or actor branch.
            holder.actorType.setVisibility(View.GONE);
            holder.author.setText(listVedioTotal.get(position).getProduct_description());
            holder.authorNum.setText("");
        }else if (type.equals("文学作品全部")){
            holder.actorType.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(listNovleTotal.get(position).getPicUrl())) {
                Picasso.with(activity).load(listNovleTotal.get(position).getPicUrl()).into(holder.pic);
            } else {
                // Cancelling before clearing stops an earlier load started for this recycled row
                // from filling in an old picture afterwards.
                Picasso.with(activity).cancelRequest(holder.pic);
                holder.pic.setImageDrawable(null);
            }
            holder.name.setText(listNovleTotal.get(position).getName());
            // Maps the works type code to a label: "20002" shows "小说", "20003" shows "剧本", and any
            // other value shows "漫画".
            if (listNovleTotal.get(position).getWorksType().equals("20002")){
                holder.actorType.setText("小说");
            }else  if (listNovleTotal.get(position).getWorksType().equals("20003")){
                holder.actorType.setText("剧本");
            }else{
                holder.actorType.setText("漫画");
            }
            holder.author.setText(listNovleTotal.get(position).getAuthorName());
            // The collect number gets the "部作品" suffix; for example, 12 is shown as "12部作品".
            holder.authorNum.setText(listNovleTotal.get(position).getCollectNumber()+"部作品");
        }else if (type.equals("演艺全部")){
            holder.actorType.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(listActorTotal.get(position).getPictureUrl())) {
                Picasso.with(activity).load(listActorTotal.get(position).getPictureUrl()).into(holder.pic);
            } else {
                Picasso.with(activity).cancelRequest(holder.pic);
                holder.pic.setImageDrawable(null);
            }
            holder.name.setText(listActorTotal.get(position).getName());
            holder.actorType.setText(listActorTotal.get(position).getProfessionListString());
            // Joins the production names with "、" between them and none after the last. Names A, B
            // and C become "A、B、C", a single name stays as it is, and an empty production list
            // leaves the line blank.
            StringBuilder stringBuilder = new StringBuilder();
            for (int i =0;i<listActorTotal.get(position).getProduction().size();i++){
                stringBuilder.append(listActorTotal.get(position).getProduction().get(i).getProductionName());
                if (i != listActorTotal.get(position).getProduction().size()-1){
                    stringBuilder.append( "、");
                }
            }
            holder.author.setText(stringBuilder.toString());
            // The count comes from productionSum, not from the number of names joined above.
            holder.authorNum.setText(listActorTotal.get(position).getProductionSum()+"部作品");
        }
        return convertView;
    }

    /**
     * Because this is an inner class, its click handler reads the adapter's type and lists when
     * the tap happens, not when the row was bound.
     */
    class ViewHolder implements View.OnClickListener {
        RoundedImageView pic;
        TextView name;
        RelativeLayout layout;
        TextView actorType;
        TextView author;
        int position;
        TextView authorNum;

        public void setPosition(int position) {
            this.position = position;
        }

        public ViewHolder(View view) {
            layout = (RelativeLayout) view.findViewById(R.id.item_layout);
            pic = (RoundedImageView) view.findViewById(R.id.pic);
            name = (TextView) view.findViewById(R.id.name);
            actorType = (TextView) view.findViewById(R.id.actor_type);
            author = (TextView) view.findViewById(R.id.author);
            authorNum = (TextView) view.findViewById(R.id.author_num);
            // Only the item_layout view gets this listener, which is why onClick handles just that
            // one id.
            layout.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.item_layout:
                    // Each branch opens a different detail activity and stores the item's id under
                    // its own key: productId, worksId or personnelId.
                    if (type.equals("影像全部")){
                        Intent intent = new Intent(activity, GoodsDetailsActivity.class);
                        intent.putExtra("productId", listVedioTotal.get(position).getProduct_id());
                        intent.putExtra("klokVedio","影片详情");
                        intent.putExtra("fromAct", curPoint);
                        activity.startActivity(intent);
                    }else if (type.equals("文学作品全部")){
                        Intent intent = new Intent(activity, NovelDetailsActivity.class);
                        // Appending an empty string turns the works id into a String extra,
                        // whatever type the getter returns.
                        intent.putExtra("worksId", listNovleTotal.get(position).getWorksId()+"");
                        intent.putExtra("fromAct", curPoint);
                        activity.startActivity(intent);
                    }else{
                        Intent intent = new Intent(activity, ActorDetailsActivity.class);
                        intent.putExtra("personnelId", listActorTotal.get(position).getPersonnelId());
                        intent.putExtra("fromAct", curPoint);
                        activity.startActivity(intent);
                    }
                    break;
            }
        }
    }
}
