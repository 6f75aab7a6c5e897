/*
 * Shows a store's goods as list rows and wires three buttons on each row. Each row shows the
 * product's picture, name, max price, category, mode, format, listing time, monthly transaction
 * count and star score. The hot-sale button flips the entry's isHot flag in the shared list at
 * once, limits hot items to five and posts the change, which setHotState rolls back if it fails.
 * The take-down button fetches the product's detail entries, shows a dialog to pick among them and
 * posts the chosen detail ids; on success it calls the LoadData callback, so setLoad must have
 * been called first. The price button opens the price management screen for the product.
 */
package com.melremex.mvm.adapter;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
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
import com.lzy.okgo.request.PostRequest;
import com.squareup.picasso.Picasso;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.my.store.PriceManagerActivity;
import com.melremex.mvm.bean.BeanDialogUporDownGoods;
import com.melremex.mvm.bean.BeanGoodsManger;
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

public class AdapterStoreSaled extends BaseAdapter {
    /**
     * Activity used to inflate rows, load pictures, show toasts and dialogs, and start screens.
     */
    private Activity mContext;
    /**
     * Held by reference, not copied: the hot-sale toggle and revertHotState change entries of the
     * caller's own list.
     */
    private List<BeanGoodsManger.DataBean.ResBean> mList;
    /**
     * The dialog from the latest take-down click; setUndercarriageState dismisses it after a
     * successful take-down, and it stays null until a first detail request succeeds.
     */
    private DialogUporDownGoods dialogUporDownGoods;

    /**
     * Called after a successful take-down so the owner can reload its data; the adapter removes no
     * row itself.
     */
    public interface LoadData {
        void local();
    }

    /**
     * productCategory is not displayed; it is only forwarded as the "type" extra when the price
     * screen is opened.
     */
    public AdapterStoreSaled(Activity context, List<BeanGoodsManger.DataBean.ResBean> slist, String productCategory) {
        mContext = context;
        mList = slist;
        this.productCategory = productCategory;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int i) {
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Row ids are plain list positions.
        return i;
    }

    /**
     * Parsed detail list of the most recent take-down request; the confirm callback reads each
     * entry's state flag from it to build the id list.
     */
    private BeanDialogUporDownGoods beanDialogUporDownGoods;
    private String productCategory;
    /**
     * Must be set through setLoad before a take-down succeeds, because the success branch calls
     * local() on it.
     */
    public LoadData loadData;
    /**
     * Reassigned on every getView call, so it only refers to the row bound last; the click
     * handlers use their own holder's position instead.
     */
    ViewHolder holder;

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        // A row is inflated only when no recycled view is offered; a recycled view brings its
        // holder back through the tag.
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_saled, viewGroup, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Refreshed on every bind because a recycled holder keeps its listeners, and they must act
        // on the entry shown now.
        holder.setPosition(i);
        // An empty or null URL loads the launcher icon instead, so a recycled row never keeps the
        // previous product's picture.
        if (!TextUtils.isEmpty(mList.get(i).getProductPicUrl())) {
            Picasso.with(mContext).load(mList.get(i).getProductPicUrl()).into(holder.goodsPic);
        } else {
            Picasso.with(mContext).load(R.drawable.ic_launcher).into(holder.goodsPic);
        }

        holder.name.setText(mList.get(i).getProductName());
        holder.price.setText("¥" + mList.get(i).getMaxPrice());
        holder.leixing_tv.setText("类        型：" + mList.get(i).getProductCategory());
        holder.zhishi_tv.setText("制        式：" + mList.get(i).getProductMode());
        holder.geshi_tv.setText("格        式："+mList.get(i).getProductFormat());
        holder.shangjiashijian_tv.setText("上架时间：" + mList.get(i).getShowDt() + "             月销" + mList.get(i).getTransactionCount() + "笔");
        // The score string is parsed as a float and halved for the star bar: "8" gives a mark of
        // 4.0. A non-numeric or null score throws here.
        float grade = Float.parseFloat(mList.get(i).getProductScore());
        holder.starBar.setStarMark(grade / 2);
        // Only isHot "0" shows the set-hot label; any other value shows the cancel label. The
        // hot-sale handler reads this label back to choose its direction.
        if (mList.get(i).getIsHot().equals("0")) {
            holder.hotsale.setText("热卖");
        } else {
            holder.hotsale.setText("取消热卖");
        }
        return view;
    }

    //设置热卖
    public void setHotState(final String type, final String id) {
        Log.d("热卖参数", type + "--" + id);
        Map<String, String> map = new HashMap<>();
        map.put("productId", id);
        map.put("isHot", type);
        map.put("productUser", Constant.getUserInfo("id"));
        // The caller changes the list before sending this request. If the request fails or the
        // server refuses it, the row goes back to its previous state.
        PostRequest request = OkGo.post(UrlCollect.HOST + "mvm_product/updateIsHot").params(map);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.d("热卖参数", s.toString());
                // onSuccess only means a response arrived; dataStatus false means the server
                // refused the change.
                if (!ParseJson.dataStatus(s)) {
                    revertHotState(type, id);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                revertHotState(type, id);
            }
        });
    }

    /**
     * Every entry with a matching id gets the opposite of the sent type: type "1" goes back to
     * "0", and any other type goes back to "1". It then redraws and shows a failure toast.
     */
    private void revertHotState(String type, String id) {
        for (int k = 0; k < mList.size(); k++) {
            if (id.equals(mList.get(k).getProductId())) {
                mList.get(k).setIsHot("1".equals(type) ? "0" : "1");
            }
        }
        notifyDataSetChanged();
        Toast.makeText(mContext, "设置失败", Toast.LENGTH_SHORT).show();
    }

    //设置下架状态
    public void setUndercarriageState(String detailIds, String productId, final int position) {
        Map<String, String> map = new HashMap<>();
        map.put("detailIds", detailIds);
        map.put("productId", productId);
        PostRequest request = OkGo.post(UrlCollect.HOST + "mvm_product/downProduct").params(map);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                if (ParseJson.dataStatus(s)) {
                    loadData.local();
                    notifyDataSetChanged();
                    dialogUporDownGoods.dismiss();
                } else {
                    Toast.makeText(mContext, "下架失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    public void setLoad(LoadData load) {
        loadData = load;
    }

    /**
     * One holder per inflated row. Its listeners are created once here and read position when
     * clicked.
     */
    class ViewHolder {
        RoundedImageView goodsPic;
        TextView name;
        TextView price;
        TextView leixing_tv;
        TextView zhishi_tv;
        TextView geshi_tv;
        TextView shangjiashijian_tv;
        StarBar starBar;
        TextView edit;
        TextView undercarriage;
        TextView hotsale;
        TextView price_set;
        LinearLayout layout;
        int position;

        public void setPosition(int i) {
            position = i;
        }

        public ViewHolder(View v) {
            goodsPic = (RoundedImageView) v.findViewById(R.id.saled_image);
            name = (TextView) v.findViewById(R.id.goods_name);
            price = (TextView) v.findViewById(R.id.goods_price);
            leixing_tv= (TextView) v.findViewById(R.id.leixing_tv);
            zhishi_tv= (TextView) v.findViewById(R.id.zhishi_tv);
            geshi_tv = (TextView) v.findViewById(R.id.geshi_tv);
            shangjiashijian_tv = (TextView) v.findViewById(R.id.shangjiashijian_tv);
            starBar = (StarBar) v.findViewById(R.id.grade_level);
            edit = (TextView) v.findViewById(R.id.edit);
            undercarriage = (TextView) v.findViewById(R.id.undercarriage);
            hotsale = (TextView) v.findViewById(R.id.hotsale);
            price_set = (TextView) v.findViewById(R.id.price_set);

            // Asks for the product's detail entries with state "05", then opens a selection dialog
            // built from the reply.
            undercarriage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // productId=列表返回
                    Map<String, String> map = new HashMap<>();
                    map.put("productId", mList.get(position).getProductId());
                    map.put("state", "05");
                    PostRequest request = OkGo.post(UrlCollect.HOST + "mvm_product/listDetailVoById").params(map);
                    request.execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            if (ParseJson.dataStatus(s)) {
                                // The whole reply is parsed into the bean, and the dialog is built
                                // from that bean.
                                beanDialogUporDownGoods = new Gson().fromJson(s, BeanDialogUporDownGoods.class);
                                dialogUporDownGoods = new DialogUporDownGoods(mContext, beanDialogUporDownGoods);
                                dialogUporDownGoods.show();
                                dialogUporDownGoods.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                    @Override
                                    public void onDismiss(DialogInterface dialogInterface) {

                                    }
                                });
                                dialogUporDownGoods.setSureCallBack(new DialogUporDownGoods.SureCallBack() {
                                    @Override
                                    public void callService() {
                                        // Joins the ids of selected entries with commas. For
                                        // example, selected ids 7 and 9 give "7,9,", and the
                                        // trailing comma is cut to leave "7,9". With nothing
                                        // selected, no request is sent.
                                        String joinedDetailIds = "";
                                        for (int i = 0; i < beanDialogUporDownGoods.getData().size(); i++) {
                                            if (beanDialogUporDownGoods.getData().get(i).isState()) {
                                                joinedDetailIds += "" + beanDialogUporDownGoods.getData().get(i).getDetailId() + ",";
                                            }
                                        }
                                        if (joinedDetailIds.length() > 0) {
                                            String detailIds = joinedDetailIds.substring(0, joinedDetailIds.length() - 1);
                                            // position is read when the user confirms, not when
                                            // the take-down button was pressed.
                                            setUndercarriageState(detailIds, mList.get(position).getProductId(), position);
                                        }
                                    }
                                });
                            }
                        }
                    });
                }
            });

            hotsale.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Counts entries already marked "1" across the whole list, before this row
                    // changes.
                    int ishotSize = 0;
                    for (int i = 0; i < mList.size(); i++) {
                        //获取已经设置的热卖数量
                        if (mList.get(i).getIsHot().equals("1")) {
                            ishotSize++;
                        }
                    }
                    // The direction comes from the label that getView set. Setting hot is refused
                    // once five or more entries are hot, so at most five can be hot. Cancelling
                    // has no check.
                    if (hotsale.getText().toString().equals("热卖")) {
                        if (ishotSize >= 5) {
                            Toast.makeText(mContext, "您设置的热卖数量不能大于5个", Toast.LENGTH_SHORT).show();
                        } else {
                            // The flag changes locally before the request is sent, so the row
                            // updates at once.
                            mList.get(position).setIsHot("1");
                            setHotState("1", mList.get(position).getProductId());
                            notifyDataSetChanged();
                        }
                    } else {
                        mList.get(position).setIsHot("0");
                        setHotState("0", mList.get(position).getProductId());
                        notifyDataSetChanged();
                    }
                }
            });

            price_set.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, PriceManagerActivity.class);
                    // Appending "" makes the extra a string, and a null id becomes "null".
                    intent.putExtra("product_id", mList.get(position).getProductId() + "");
                    Log.d("=========", mList.get(position).getProductId());
                    // Every row sends the same category, the one given to the constructor.
                    intent.putExtra("type", productCategory);
                    mContext.startActivity(intent);
                }
            });

        }
    }
}
