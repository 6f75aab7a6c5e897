/*
 * Shows a merchant's products as list rows and lets each row's buttons delete a product, edit it,
 * set prices, open its formats or put formats on sale. Each row shows a picture, name, price
 * range, category, mode, submission time, score and a review-state label. getView fills a recycled
 * row through the ViewHolder kept in its tag and stores the bound position there. The holder's
 * single onClick then reads the list entry at that position whenever a button is tapped. Delete
 * and on-sale post to the server under UrlCollect.HOST: delete removes the entry locally on
 * success, while on-sale calls the LoadData callback registered through setLoad.
 */
package com.melremex.mvm.adapter;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.squareup.picasso.Picasso;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.my.store.MerChandiseFailReasonActivity;
import com.melremex.mvm.activity.my.store.MerChandiseTargetFormatActivity;
import com.melremex.mvm.activity.my.store.PriceManagerActivity;
import com.melremex.mvm.activity.publish.movie.CopyrightActivity;
import com.melremex.mvm.bean.BeanDialogUporDownGoods;
import com.melremex.mvm.bean.BeanGoodsManger;
import com.melremex.mvm.dialog.DialogTip;
import com.melremex.mvm.dialog.DialogUporDownGoods;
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

import org.json.JSONObject;

public class AdapterMerchandise extends BaseAdapter {

    /**
     * Stored by reference, not copied, so removing an entry after a delete also changes the list
     * the caller passed in.
     */
    private List<BeanGoodsManger.DataBean.ResBean> list;
    private Activity mContext;
    /**
     * Not used for display; it is passed unchanged as the "type" extra to the price manager
     * screen.
     */
    private String productCategory;

    public AdapterMerchandise(Activity mContext, List<BeanGoodsManger.DataBean.ResBean> list, String productCategory) {
        this.mContext = mContext;
        this.list = list;
        this.productCategory = productCategory;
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
        // The id is just the index, so after a delete the remaining entries below it take new ids.
        return position;
    }

    /**
     * Holds the holder of whichever row getView bound last; each row's own holder is the one kept
     * in its view tag.
     */
    ViewHolder holder;

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = convertView;
        // A row is inflated only when no recycled view is given; its holder is stored as the tag
        // so a recycled row gets the same holder, and its button listeners set in the constructor,
        // back.
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_merchand, parent, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Updating the position on every bind is what lets the listeners, registered only once per
        // holder, act on the entry this row now shows.
        holder.setPosition(position);
        Log.d("getView==", position + list.get(position).getProductName());
        // Constant.isEmpty is compared against "" here, so a load is started only for a non-empty
        // picture URL; an empty one clears the image.
        if (!Constant.isEmpty(list.get(position).getProductPicUrl()).equals("")) {
            Picasso.with(mContext).load(list.get(position).getProductPicUrl()).into(holder.goodsPic);
        } else {
            Picasso.with(mContext).cancelRequest(holder.goodsPic);
            holder.goodsPic.setImageDrawable(null);
        }
        holder.name.setText(list.get(position).getProductName()); // 商品名称
        // The shown range always starts at 0 and ends at the maximum price, e.g. a max of "30"
        // gives "0-30".
        holder.price_tv.setText("价        格：0-" + list.get(position).getMaxPrice());// 价格
        holder.leixing_tv.setText("类        型：" + list.get(position).getProductCategory());// 类型
        // Since isEmpty is compared with "", a null or empty mode takes this branch and shows a
        // dash.
        if (Constant.isEmpty(list.get(position).getProductMode()).equals("")) {
            holder.zhishi_tv.setText("制        式：-");//制式
        } else {
            holder.zhishi_tv.setText("制        式：" + list.get(position).getProductMode());//制式
        }
        holder.shangjiashijian_tv.setText("提交时间：" + list.get(position).getCreationDate());//商品上架时间
        // The score is halved for the star bar, e.g. "8" gives 4.0 stars; Float.parseFloat throws
        // on a null or non-numeric score.
        holder.starBar.setStarMark(Float.parseFloat(list.get(position).getProductScore())/2);// 评分值

        // 复用的行可能带着审核失败时设置的点击事件
        holder.state.setOnClickListener(null);
        // A recycled row may still have the grey, unclickable edit button left by the 01 branch,
        // so the enabled look is restored here before any state is applied.
        holder.edit.setTextColor(mContext.getResources().getColor(R.color.text_black));
        holder.edit.setClickable(true);
        // 未提交审核(00)、待审核(01)、审核成功(02)、审核失败(03)、审核中(04)、上架中(05)
        if (list.get(position).getState().equals("00")) {// 未提交审核
            // The edit button is enabled before the branches; only the 01 branch disables it.
            holder.state.setText("未提交审核");
            holder.state.setTextColor(mContext.getResources().getColor(R.color.red_font));
            holder.upLoad.setVisibility(View.GONE);
            holder.edit.setTextColor(mContext.getResources().getColor(R.color.text_black));
            holder.edit.setClickable(true);

        } else if(list.get(position).getState().equals("01")) {// 待审核
            holder.state.setTextColor(mContext.getResources().getColor(R.color.text_grey));
            holder.state.setText("待审核");
            holder.upLoad.setVisibility(View.GONE);
            holder.edit.setTextColor(mContext.getResources().getColor(R.color.text_grey));
            holder.edit.setClickable(false);

        } else if(list.get(position).getState().equals("02")){  //审核成功
            holder.state.setTextColor(mContext.getResources().getColor(R.color.text_green));
            // An empty remark means every part passed; any remark text turns the label into the
            // partial-pass wording.
            if (list.get(position).getRemark().equals("")){// 全部通过
                holder.state.setText("审核成功");
            }else {
                holder.state.setText("审核成功（但有未通过部分）");// 有部分格式或清晰度没通过
            }
            // 02 is the only listed state that shows the on-sale button; every other branch hides
            // it.
            holder.upLoad.setVisibility(View.VISIBLE);
        }else if (list.get(position).getState().equals("03")){// 审核失败
            holder.state.setTextColor(mContext.getResources().getColor(R.color.red_font));
            // The failure label embeds the server remark in full-width brackets, e.g. remark "X"
            // gives "审核失败（X）".
            holder.state.setText("审核失败（" + list.get(position).getRemark() + "）");
            // 点击查看失败原因
            holder.state.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent m = new Intent(mContext, MerChandiseFailReasonActivity.class);
                    m.putExtra("productId", list.get(position).getProductId());
                    mContext.startActivity(m);
                }
            });
            holder.upLoad.setVisibility(View.GONE);

        }else if (list.get(position).getState().equals("04")){//！！审核中
            holder.state.setTextColor(mContext.getResources().getColor(R.color.text_grey));
            holder.state.setText("审核中");
            holder.upLoad.setVisibility(View.GONE);

        }else if (list.get(position).getState().equals("05")){// ！！上架中
            holder.state.setTextColor(mContext.getResources().getColor(R.color.text_green));
            holder.state.setText("上架中");
            holder.upLoad.setVisibility(View.GONE);
        }

        return view;
    }


    /**
     * One holder exists per inflated row; it acts as the click listener for all five buttons, and
     * onClick picks the action by view id.
     */
    class ViewHolder implements View.OnClickListener {
        /**
         * Index into list of the entry this row currently shows; getView sets it on every bind,
         * before any tap can reach onClick.
         */
        int position;
        RoundedImageView goodsPic;// 商品图片
        TextView name, upLoad, price_tv, leixing_tv, zhishi_tv, geshi_tv, shangjiashijian_tv, state, delete, price_set, edit;
        LinearLayout layout;
        StarBar starBar;
        LinearLayout geshi_Layout;

        public void setPosition(int position) {
            this.position = position;
        }

        public ViewHolder(View view) {
            goodsPic = (RoundedImageView) view.findViewById(R.id.saled_image);//图片
            name = (TextView) view.findViewById(R.id.goods_name);//名字
            price_tv = (TextView) view.findViewById(R.id.price_tv);//价格
            leixing_tv = (TextView) view.findViewById(R.id.leixing_tv);//类型
            zhishi_tv = (TextView) view.findViewById(R.id.zhishi_tv);//制式
            geshi_tv = (TextView) view.findViewById(R.id.geshi_tv);
            shangjiashijian_tv = (TextView) view.findViewById(R.id.shangjiashijian_tv);//上架时间
            state = (TextView) view.findViewById(R.id.state);

            upLoad = (TextView) view.findViewById(R.id.up_load);//上架
            delete = (TextView) view.findViewById(R.id.delete);//删除
            price_set = (TextView) view.findViewById(R.id.price_set);//价格设置

            starBar = (StarBar) view.findViewById(R.id.grade_level);//评分
            edit = (TextView) view.findViewById(R.id.edit);//编辑
            geshi_Layout = (LinearLayout) view.findViewById(R.id.geshi_Layout);//格式点击

            // Listeners are registered once here and never again on rebind, so they depend on
            // position being kept current by getView.
            upLoad.setOnClickListener(this);
            delete.setOnClickListener(this);
            edit.setOnClickListener(this);
            price_set.setOnClickListener(this);
            geshi_Layout.setOnClickListener(this);
        }

        @Override
        public void onClick(final View v) {
            switch (v.getId()) {
                case R.id.delete:
                    // 删除
                    final DialogTip dialogTip = new DialogTip<>(mContext);
                    dialogTip.setContentText("你确定要删除吗？");
                    dialogTip.show();
                    dialogTip.setOnDialogChangeStateListener(new DialogTip.OnDialogChangeStateListener() {
                        @Override
                        public void onCancel(DialogTip dialog) {
                            dialog.dismiss();
                        }

                        @Override
                        public void onSure(final DialogTip dialog) {
                            Map<String, String> mapDelete = new HashMap<>();
                            mapDelete.put("productId", list.get(position).getProductId());
                            // The request is tagged with the dialog listener object, which is the
                            // tag OkGo would need to cancel it.
                            OkGo.<String>post(UrlCollect.HOST + "mvm_product/removeProduct")
                                    .tag(this)
                                    .params(mapDelete)
                                    .execute(new StringCallback() {
                                        @Override
                                        public void onSuccess(String s, Call call, Response response) {
                                            // On a success status the entry at the stored position
                                            // is removed and the list redrawn; on a failed status
                                            // only a toast appears and the dialog stays open.
                                            if (ParseJson.dataStatus(s)){
                                                list.remove(position);
                                                notifyDataSetChanged();
                                                dialog.dismiss();
                                            }else {
                                                Constant.showToast(mContext,"删除失败");
                                            }
                                        }
                                    });
                        }
                    });
                    break;
                case R.id.edit:
                    // 编辑view
                    Map mapEdit = new HashMap();
                    mapEdit.put("productUser",Constant.getUserInfo("id"));
                    // The id is read at tap time and captured, so the screen opened later gets
                    // this product even if the row is rebound while the check is running.
                    final String editProductId = list.get(position).getProductId();
                    mapEdit.put("olderProductId",editProductId);
                    Log.d("商品管理位置",position+"");

                    OkGo.<String>post(UrlCollect.HOST + "mvm_product/checkIsModifyProduct")
                            .params(mapEdit)
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(String s, Call call, Response response) {
                                    try {
                                        JSONObject object = new JSONObject(s);
                                        Log.d("商品编辑按钮",s.toString()+"--"+list.get(position).getProductId()+"--"+object.getString("status"));
                                        if (object.getString("status").equals("-3")){// 不通过
                                            Toast.makeText(mContext,"该商品不属于您的店铺，无权编辑",Toast.LENGTH_SHORT).show();
                                        }else if (object.getString("status").equals("-4")){
                                            Toast.makeText(mContext,"请先下架该商品的所有格式，才能编辑",Toast.LENGTH_SHORT).show();
                                        }else {
                                            // 其他状态则跳转编辑页面
                                            Intent m = new Intent(mContext, CopyrightActivity.class);
                                            m.putExtra("productId", editProductId);
                                            mContext.startActivity(m);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });

                    break;
                case R.id.price_set://价格设置
                    Intent i = new Intent(mContext, PriceManagerActivity.class);
                    // Appending "" turns the product id into a String extra.
                    i.putExtra("product_id",list.get(position).getProductId()+"");
                    i.putExtra("type",productCategory);
                    mContext.startActivity(i);
                    break;
                case R.id.geshi_Layout: //格式点击
                    Intent m = new Intent(mContext, MerChandiseTargetFormatActivity.class);
                    m.putExtra("productId", list.get(position).getProductId()+"");
                    // The format screen always gets type "movie", whatever productCategory the
                    // adapter was given.
                    m.putExtra("type","movie");
                    mContext.startActivity(m);
                    break;
                case R.id.up_load:
                    // 上架
                    Map map = new HashMap();
                    map.put("productId",list.get(position).getProductId());
                    map.put("state","02");
                    OkGo.<String>post(UrlCollect.HOST+"mvm_product/listDetailVoById")
                                    .params(map)
                                    .execute(new StringCallback() {
                                        @Override
                                        public void onSuccess(String s, Call call, Response response) {
                                            if (ParseJson.dataStatus(s)){
                                                // The bean and dialog are kept in adapter fields so
                                                // the nested confirm callback and the upProduct
                                                // response can reach them; another on-sale tap
                                                // replaces both.
                                                beanDialogUporDownGoods = new Gson().fromJson(s,BeanDialogUporDownGoods.class);
                                                dialogUporDownGoods = new DialogUporDownGoods(mContext,beanDialogUporDownGoods);
                                                dialogUporDownGoods.show();
                                                dialogUporDownGoods.setSureCallBack(new DialogUporDownGoods.SureCallBack() {
                                                    @Override
                                                    public void callService() {
                                                        // Each selected format adds its id and a comma, e.g.
                                                        // selecting ids 3 and 7 builds "3,7," and the
                                                        // trailing comma is cut below to give "3,7".
                                                        String joinedDetailIds="";
                                                        for (int i = 0; i < beanDialogUporDownGoods.getData().size(); i++) {
                                                            if (beanDialogUporDownGoods.getData().get(i).isState()){
                                                                joinedDetailIds=joinedDetailIds+beanDialogUporDownGoods.getData().get(i).getDetailId()+",";
                                                            }
                                                        }
                                                        // No comma means no format was selected, so a toast
                                                        // asks for one and the dialog stays open.
                                                        if (!joinedDetailIds.contains(",")) {
                                                            Toast.makeText(mContext, "请选择上架格式", Toast.LENGTH_SHORT).show();
                                                        }else {
                                                            final String detailIds = joinedDetailIds.substring(0, joinedDetailIds.length() - 1);
                                                            Map<String,String> map = new HashMap<>();
                                                            // The position is read again at confirm time, so it
                                                            // refers to whatever entry the row shows when the
                                                            // user confirms.
                                                            map.put("productId",list.get(position).getProductId());
                                                            map.put("detailIds", detailIds);
                                                            Log.i("===***", detailIds+"===="+list.get(position).getProductId());
                                                            OkGo.<String>post(UrlCollect.HOST+"mvm_product/upProduct")
                                                                    .tag(this)
                                                                    .params(map)
                                                                    .execute(new StringCallback() {
                                                                        @Override
                                                                        public void onSuccess(String s, Call call, Response response) {
                                                                            Log.i("===***", "===="+s);
                                                                            if (ParseJson.dataStatus(s)){
                                                                                // setLoad must have been called before an on-sale
                                                                                // request succeeds, because loadData is called here
                                                                                // with no null check.
                                                                                loadData.local();
                                                                                notifyDataSetChanged();
                                                                                dialogUporDownGoods.dismiss();
                                                                            }else {
                                                                                Constant.showToast(mContext,"上架失败");
                                                                            }
                                                                        }
                                                                    });
                                                        }
                                                    }

                                                });
                                            }
                                        }
                                    });

                    break;
            }
        }
    }

    /**
     * Set by the owner through setLoad and called only after a successful upProduct, so the owner
     * can reload the product list.
     */
    public LoadData loadData;

    public void setLoad(LoadData loadData) {
        this.loadData = loadData;
    }

    public interface LoadData {
        void local();
    }

    /**
     * Holds the formats fetched by the latest on-sale tap, whose isState flags the dialog changes
     * as the user selects formats.
     */
    private BeanDialogUporDownGoods beanDialogUporDownGoods;
    DialogUporDownGoods dialogUporDownGoods;

}
