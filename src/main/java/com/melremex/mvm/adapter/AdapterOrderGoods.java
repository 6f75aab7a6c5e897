/*
 * Shows the goods rows of one order, picked from a shared order list by mainPosition, and handles
 * taps on those rows. getCount and getItem give one row per product for orders of type "00100" and
 * a single row for any other type. getView branches on the order type, then on the order state and
 * the support state, to fill the labels, load images and set which buttons are visible. While it
 * binds, getView stores the row's view holder and the chat parameters typeNum and orderTypeId in
 * instance fields, which downLoad and the holder's click handler read later. A tap opens the order
 * details or a chat page, starts the next payment stage, opens a download dialog, or fetches a key
 * URL that downloadPSD then downloads behind a progress dialog.
 */
package com.melremex.mvm.adapter;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.GetRequest;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.home.WebViewLoadActivity;
import com.melremex.mvm.activity.my.order.OrderDetailsActivity;
import com.melremex.mvm.bean.BeanOrderList;
import com.melremex.mvm.dialog.DialogConnectService;
import com.melremex.mvm.dialog.DialogDownLoadMovie;
import com.melremex.mvm.utils.CommonProgressDialog;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.UrlCollect;
import com.melremex.mvm.widget.RoundedImageView;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * Stores the list references it is given and reads them again on every call. Changes to those
 * lists, including the flag set by the start-next success handler, appear once
 * notifyDataSetChanged rebinds the rows.
 */
public class AdapterOrderGoods extends BaseAdapter {
    private Activity activity;
    /**
     * Products of the shown order. Rows index into it only when the order type is "00100"; other
     * types read their data from list at mainPosition.
     */
    private List<BeanOrderList.OrderListVoListBean.ProductVoListBean> listGoods;
    /**
     * Whole order list shared with the host. This adapter reads and changes only the entry at
     * mainPosition.
     */
    private List<BeanOrderList.OrderListVoListBean> list;
    /**
     * orderTypeId is assigned in getView from the order's product, content, advert, project or
     * personnel id and later becomes the productId query parameter of the chat URL.
     */
    private String orderState, orderTypeId;
    /**
     * Index into list of the order this adapter shows. It is fixed at construction, so every row
     * of the adapter belongs to the same order.
     */
    private int mainPosition;
    /**
     * Product-type code for the chat URL, chosen in getView from the order type and sub-type. It
     * keeps the last value assigned, so a row whose branch sets nothing inherits the value from
     * the row bound before it.
     */
    private String typeNum;
    private String orderId;
    /**
     * Host callback run after the next payment stage starts. The success handler calls it without
     * a null check, so setFresh must be called before that button can succeed.
     */
    private Fresh fresh;

    /**
     * Does no copying or checking. mainPosition must be a valid index into list before any adapter
     * method runs, because every method dereferences list.get(mainPosition).
     */
    public AdapterOrderGoods(Activity activity, List<BeanOrderList.OrderListVoListBean.ProductVoListBean> listGoods, List<BeanOrderList.OrderListVoListBean> list, int mainPosition) {
        this.activity = activity;
        this.listGoods = listGoods;
        this.list = list;
        this.mainPosition = mainPosition;
    }

    @Override
    public int getCount() {
        // Example: a "00100" order with three products gives three rows, and a "00200" order gives
        // one row however many entries listGoods holds. The raw order type is compared here, while
        // getView passes it through Constant.isEmpty first.
        return list.get(mainPosition).getOrderType().equals("00100") ? listGoods.size() : 1;
    }

    @Override
    public Object getItem(int position) {
        // Non-product orders have one row that no list element backs, so null is returned for
        // them.
        return list.get(mainPosition).getOrderType().equals("00100") ? listGoods.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Holder of the view bound most recently in getView. downLoad reads this field instead of
     * taking a holder argument, so its value is only right for the row during the getView call
     * that assigned it.
     */
    ViewHolder holder;
    /**
     * Counter read by the success handler in downloadPSD. The completion toast appears only while
     * it is zero, its starting value.
     */
    int urlNum = 0;

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Standard view recycling: a row layout is inflated and tagged with a new holder only when
        // no recycled view is offered. A recycled view keeps every text and visibility it had, so
        // each branch below has to set what it shows.
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(activity).inflate(R.layout.item_order_goods_list, parent, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // The holder records both indices so that its click handler knows which order and which
        // product row it serves after the view is recycled.
        holder.setPosition(position, mainPosition);

        if (Constant.isEmpty(list.get(mainPosition).getOrderType()).equals("00100")) {
            // Product orders take their sub-type from the product at this row, so rows of one
            // order can get different labels. Sub-types "00101", "00102" and "00103" give typeNum
            // 1, 8 and 10; any other leaves typeNum as it was.
            if (Constant.isEmpty(list.get(mainPosition).getProductVoList().get(position).getOrderType()).equals("00101")) {
                typeNum = "1";
                holder.goodsType.setText("影视订单");
            } else if (Constant.isEmpty(list.get(mainPosition).getProductVoList().get(position).getOrderType()).equals("00102")) {
                typeNum = "8";
                holder.goodsType.setText("游戏订单");
            } else if (Constant.isEmpty(list.get(mainPosition).getProductVoList().get(position).getOrderType()).equals("00103")) {
                typeNum = "10";
                holder.goodsType.setText("卡拉OK订单");
            }

            // The chat product id always comes from the first product, not from this row's
            // product. The size check keeps get(0) away from an empty product list.
            if (list.get(mainPosition).getProductVoList().size() > 0) {
                orderTypeId = list.get(mainPosition).getProductVoList().get(0).getProductId();
            }
        } else if (Constant.isEmpty(list.get(mainPosition).getOrderType()).equals("00200")) {
            // Content orders ("00200") and idea orders ("00500") both take the chat id from the
            // content record, with typeNum 2 and 7 respectively.
            typeNum = "2";
            holder.goodsType.setText("内容订单");
            orderTypeId = list.get(mainPosition).getContentOrderVO().getContentId();
        } else if (Constant.isEmpty(list.get(mainPosition).getOrderType()).equals("00300")) {
            // This branch sets only the label. typeNum and orderTypeId for artist orders are
            // assigned further down, once the product type of the artist record is known.
            holder.goodsType.setText("演艺订单");
        } else if (Constant.isEmpty(list.get(mainPosition).getOrderType()).equals("00400")) {
            // The advert record's type chooses between the two advert labels: "00401" gives
            // typeNum 5 and the advert label, and any other value gives typeNum 6 and the
            // advert-slot label.
            if (Constant.isEmpty(list.get(mainPosition).getAdvertOrderVO().getType()).equals("00401")) {
                typeNum = "5";
                holder.goodsType.setText("广告订单");
            } else {
                typeNum = "6";
                holder.goodsType.setText("广告位订单");
            }
            orderTypeId = list.get(mainPosition).getAdvertOrderVO().getAdvertId();
        } else if (Constant.isEmpty(list.get(mainPosition).getOrderType()).equals("00500")) {
            holder.goodsType.setText("想法订单");
            typeNum = "7";
            orderTypeId = list.get(mainPosition).getContentOrderVO().getContentId();
        }
        holder.shopName.setText("" + Constant.isEmpty(list.get(mainPosition).getShopName()));
        // Second chain, for the detail lines. Product orders hide the recruit/resale tag and show
        // the circuit, cinema, format, purchase and delivery lines, each filled from this row's
        // product or from the order.
        if (Constant.isEmpty(list.get(mainPosition).getOrderType()).equals("00100")) {//产品订单
            holder.zhaomuZhuanshou.setVisibility(View.GONE);
            holder.yuanxian.setVisibility(View.VISIBLE);
            holder.yingyuan.setVisibility(View.VISIBLE);
            holder.zhishiType.setVisibility(View.VISIBLE);
            holder.buyType.setVisibility(View.VISIBLE);
            holder.sendType.setVisibility(View.VISIBLE);
            // The image is loaded only when a URL is present. Without one, the view is cleared.
            if (!Constant.isEmpty(listGoods.get(position).getProductUrl()).equals("")) {
                Glide.with(activity)
                        .load(listGoods.get(position).getProductUrl())
                        .placeholder(R.mipmap.img_placeholder)
                        .into(holder.pic);
            } else {
                Glide.clear(holder.pic);
            }
            holder.name.setText(listGoods.get(position).getProductName());
            holder.yuanxian.setText("院        线：" + Constant.isEmpty(list.get(mainPosition).getCircuitName()));
            holder.startNext.setVisibility(View.GONE);

            // For film rows the format line appends a device note: device type "1" gives the
            // professional cinema equipment note and any other value gives "其它". Game rows show
            // the device name in the same line instead.
            if (Constant.isEmpty(list.get(mainPosition).getProductVoList().get(position).getOrderType()).equals("00101")) {
                holder.goodsType.setText("影视订单");
                if (Constant.isEmpty(list.get(mainPosition).getProductVoList().get(position).getDeviceType()).equals("1")) {
                    holder.zhishiType.setText("影像制式：" + Constant.isEmpty(listGoods.get(position).getProductModeName()) + "（专业影院设备）");
                } else {
                    holder.zhishiType.setText("影像制式：" + Constant.isEmpty(listGoods.get(position).getProductModeName()) + "（其它）");
                }

            } else if (Constant.isEmpty(list.get(mainPosition).getProductVoList().get(position).getOrderType()).equals("00102")) {
                holder.goodsType.setText("游戏订单");
                holder.zhishiType.setText("设        备：" + Constant.isEmpty(listGoods.get(position).getProductModeName()));
            } else if (Constant.isEmpty(list.get(mainPosition).getProductVoList().get(position).getOrderType()).equals("00103")) {
                holder.goodsType.setText("卡拉OK订单");
            }
            holder.yingyuan.setText("影        院：" + Constant.isEmpty(list.get(mainPosition).getTheaterName()));
            holder.buyType.setText("购买方式：" + Constant.isEmpty(listGoods.get(position).getPurchaseModeName()));
            holder.sendType.setText("运送方式：" + Constant.isEmpty(listGoods.get(position).getSendModeName()));
        } else if (Constant.isEmpty(list.get(mainPosition).getOrderType()).equals("00200")) {
            holder.zhaomuZhuanshou.setVisibility(View.GONE);
            holder.yuanxian.setVisibility(View.GONE);
            holder.yingyuan.setVisibility(View.VISIBLE);
            holder.zhishiType.setVisibility(View.VISIBLE);
            holder.buyType.setVisibility(View.VISIBLE);
            holder.sendType.setVisibility(View.VISIBLE);

            Glide.with(activity)
                    .load(list.get(mainPosition).getContentOrderVO().getPicUrl())
                    .placeholder(R.mipmap.img_placeholder)
                    .into(holder.pic);
            holder.name.setText(list.get(mainPosition).getContentOrderVO().getContentName());
            // startStage is a 1-based stage number kept as a string. For example, startStage "2"
            // reads stageList.get(1), and an isPayment of "1" there gives "已付". An empty
            // startStage means no stage has started yet, so the label is "未付".
            String paidLabel;
            if (!list.get(mainPosition).getContentOrderVO().getStartStage().equals("")) {
                if (list.get(mainPosition).getContentOrderVO().getStageList().get(Integer.parseInt(list.get(mainPosition).getContentOrderVO().getStartStage()) - 1).getIsPayment().equals("1")) {
                    paidLabel = "已付";
                } else {
                    paidLabel = "未付";
                }
            } else {
                paidLabel = "未付";
            }

            holder.zhishiType.setText("作        者：" + Constant.isEmpty(list.get(mainPosition).getContentOrderVO().getAuthorName()));
            holder.startNext.setVisibility(View.GONE);
            if (list.get(mainPosition).getContentOrderVO().getCopyright().size() != 0) {
                StringBuilder stringList = new StringBuilder();
                for (int i = 0; i < list.get(mainPosition).getContentOrderVO().getCopyright().size(); i++) {
                    stringList.append(list.get(mainPosition).getContentOrderVO().getCopyright().get(i));
                    if (i != list.get(mainPosition).getContentOrderVO().getCopyright().size() - 1) {
                        stringList.append(",");
                    }
                }
                holder.buyType.setText("可售版权：" + stringList);
            } else {
                holder.buyType.setText("可售版权：");
            }
            // Payment mode "01" is a single payment and shows the order total. "02" (staged by
            // time) and any other value (staged by condition) show the started stage with its paid
            // label and amount, and that stage's amount also fills the contract amount line.
            if (Constant.isEmpty(list.get(mainPosition).getContentOrderVO().getPaymentMode()).equals("01")) {
                holder.sendType.setText("付款方式：一次性付款");
                holder.yuanxian.setVisibility(View.GONE);
                holder.yingyuan.setText("合同金额：¥" + list.get(mainPosition).getOrderAmount());
            } else if (Constant.isEmpty(list.get(mainPosition).getContentOrderVO().getPaymentMode()).equals("02")) {
                holder.sendType.setText("付款方式：按时间分阶段付款");
                if (!list.get(mainPosition).getContentOrderVO().getStartStage().equals("")) {
                    holder.yuanxian.setVisibility(View.VISIBLE);
                    holder.yuanxian.setText("第" + list.get(mainPosition).getContentOrderVO().getStartStage() + "阶段：" + paidLabel + "¥" + list.get(mainPosition).getContentOrderVO().getStageList().get(Integer.parseInt(list.get(mainPosition).getContentOrderVO().getStartStage()) - 1).getAmount());
                    holder.yingyuan.setText("合同金额：¥" + list.get(mainPosition).getContentOrderVO().getStageList().get(Integer.parseInt(list.get(mainPosition).getContentOrderVO().getStartStage()) - 1).getAmount());
                } else {
                    // When no stage has started, the circuit line keeps whatever visibility it had
                    // and the contract amount is shown as zero.
                    holder.yingyuan.setText("合同金额：¥0.00");
                }
            } else {
                holder.sendType.setText("付款方式：按条件分阶段付款");
                if (!list.get(mainPosition).getContentOrderVO().getStartStage().equals("")) {
                    holder.yuanxian.setVisibility(View.VISIBLE);
                    holder.yuanxian.setText("第" + list.get(mainPosition).getContentOrderVO().getStartStage() + "阶段：" + paidLabel + "¥" + list.get(mainPosition).getContentOrderVO().getStageList().get(Integer.parseInt(list.get(mainPosition).getContentOrderVO().getStartStage()) - 1).getAmount());
                    holder.yingyuan.setText("合同金额：¥" + list.get(mainPosition).getContentOrderVO().getStageList().get(Integer.parseInt(list.get(mainPosition).getContentOrderVO().getStartStage()) - 1).getAmount());
                } else {
                    holder.yingyuan.setText("合同金额：¥0.00");
                }
            }
        } else if (Constant.isEmpty(list.get(mainPosition).getOrderType()).equals("00300")) {
            // Artist orders show the recruit/resale tag and hide the cinema line at first. The
            // payment-mode branches below then rearrange which lines are visible.
            holder.zhaomuZhuanshou.setVisibility(View.VISIBLE);

            holder.yingyuan.setVisibility(View.GONE);
            holder.buyType.setVisibility(View.VISIBLE);
            String paidLabel;
            // Same 1-based stage lookup as for content orders, but read from the artist record.
            if (!list.get(mainPosition).getArtistOrderVO().getStartStage().equals("")) {
                if (list.get(mainPosition).getArtistOrderVO().getStageList().get(Integer.parseInt(list.get(mainPosition).getArtistOrderVO().getStartStage())-1).getIsPayment().equals("1")){
                    paidLabel = "已付";
                }else{
                    paidLabel = "未付";
                }
            } else {
                paidLabel = "未付";
            }
            holder.buyType.setText("合作内容：" + Constant.isEmpty(list.get(mainPosition).getArtistOrderVO().getRecruitContent()));
            // For a single payment the contract amount moves into the format line, and the stage,
            // cinema and next-stage views are hidden.
            if (Constant.isEmpty(list.get(mainPosition).getArtistOrderVO().getPaymentMode()).equals("01")) {
                holder.sendType.setText("付款方式：一次性付款");
                holder.yuanxian.setVisibility(View.GONE);
                holder.startNext.setVisibility(View.GONE);
                holder.yingyuan.setVisibility(View.GONE);
                holder.zhishiType.setVisibility(View.VISIBLE);
                holder.zhishiType.setText("合同金额：¥" + list.get(mainPosition).getOrderAmount());
            } else if (Constant.isEmpty(list.get(mainPosition).getArtistOrderVO().getPaymentMode()).equals("02")) {
                holder.sendType.setText("付款方式：按时间分阶段付款");
                holder.startNext.setVisibility(View.GONE);
                holder.yingyuan.setVisibility(View.VISIBLE);
                holder.zhishiType.setVisibility(View.GONE);
                if (!list.get(mainPosition).getArtistOrderVO().getStartStage().equals("")) {
                    holder.yuanxian.setVisibility(View.VISIBLE);
                    holder.yuanxian.setText("第" + list.get(mainPosition).getArtistOrderVO().getStartStage() + "阶段：" + paidLabel + "¥" + list.get(mainPosition).getArtistOrderVO().getStageList().get(Integer.parseInt(list.get(mainPosition).getArtistOrderVO().getStartStage()) - 1).getAmount());
                    holder.yingyuan.setText("合同金额：¥" + list.get(mainPosition).getArtistOrderVO().getStageList().get(Integer.parseInt(list.get(mainPosition).getArtistOrderVO().getStartStage()) - 1).getAmount());
                } else {
                    holder.yingyuan.setText("合同金额：¥0.00");
                }
            } else {
                holder.sendType.setText("付款方式：按条件分阶段付款");
                // The next-stage button appears only for condition-staged orders whose
                // startStageFlag is "0". The start_next success handler sets the flag to "1",
                // which hides the button once the list rebinds.
                if (list.get(mainPosition).getArtistOrderVO().getStartStageFlag().equals("0")) {
                    holder.startNext.setVisibility(View.VISIBLE);
                } else {
                    holder.startNext.setVisibility(View.GONE);
                }
                holder.yingyuan.setVisibility(View.VISIBLE);
                if (!list.get(mainPosition).getArtistOrderVO().getStartStage().equals("")) {
                    holder.yuanxian.setVisibility(View.VISIBLE);
                    holder.yuanxian.setText("第" + list.get(mainPosition).getArtistOrderVO().getStartStage() + "阶段：" + paidLabel + "¥" + list.get(mainPosition).getArtistOrderVO().getStageList().get(Integer.parseInt(list.get(mainPosition).getArtistOrderVO().getStartStage()) - 1).getAmount());
                    holder.yingyuan.setText("合同金额：¥" + list.get(mainPosition).getArtistOrderVO().getStageList().get(Integer.parseInt(list.get(mainPosition).getArtistOrderVO().getStartStage()) - 1).getAmount());
                } else {
                    holder.yingyuan.setText("合同金额：¥0.00");
                }
            }
            // The product type text is shown as it is and also picks the counterpart. The resale
            // value "转售" uses the project fields with typeNum 9, and any other value uses the
            // personnel fields with typeNum 4. The title is formatted as name followed by type in
            // full-width parentheses.
            BeanOrderList.OrderListVoListBean.ArtistOrderVOBean avo = list.get(mainPosition).getArtistOrderVO();
            String type = avo.getProductType();
            holder.zhaomuZhuanshou.setText(type);
            if ("转售".equals(type)) {
                typeNum = "9";
                orderTypeId = list.get(mainPosition).getArtistOrderVO().getProjectId();
                String title1 = "合作方：" + avo.getProjectName() + "（" + avo.getProjectType() + "）";
                holder.name.setText(title1);
                String url = avo.getProjectUrl();
                // The picture loads only for a non-empty URL. Otherwise the image view is left as
                // it was, which on a recycled row is the earlier picture.
                if (!TextUtils.isEmpty(url)) {
                    Glide.with(activity)
                            .load(url)
                            .placeholder(R.mipmap.img_placeholder)
                            .into(holder.pic);
                }
            } else {
                typeNum = "4";
                orderTypeId = list.get(mainPosition).getArtistOrderVO().getPersonnelId();
                String title = "合作方：" + avo.getPersonnelName() + "（" + avo.getPersonnelType() + "）";
                holder.name.setText(title);
                String url = avo.getPersonnelUrl();
                if (!TextUtils.isEmpty(url)) {
                    Glide.with(activity)
                            .load(url)
                            .placeholder(R.mipmap.img_placeholder)
                            .into(holder.pic);
                }
            }
        } else if (Constant.isEmpty(list.get(mainPosition).getOrderType()).equals("00400")) {//广告订单
            // Advert orders show the format, cinema, purchase and delivery lines. Here the format
            // line carries the payment mode and the cinema line carries the contract amount.
            holder.zhaomuZhuanshou.setVisibility(View.GONE);
            holder.zhishiType.setVisibility(View.VISIBLE);
            holder.yuanxian.setVisibility(View.GONE);
            holder.yingyuan.setVisibility(View.VISIBLE);
            holder.buyType.setVisibility(View.VISIBLE);
            holder.sendType.setVisibility(View.VISIBLE);
            if (!Constant.isEmpty(list.get(mainPosition).getAdvertOrderVO().getPicUrl()).equals("")) {
                Glide.with(activity)
                        .load(list.get(mainPosition).getAdvertOrderVO().getPicUrl())
                        .placeholder(R.mipmap.img_placeholder)
                        .into(holder.pic);
            }
            holder.name.setText(list.get(mainPosition).getAdvertOrderVO().getName());
            // The next-stage button follows startStageFlag only in condition-staged mode, that is
            // when the payment mode is neither "01" nor "02"; it is hidden in the other two modes.
            if (Constant.isEmpty(list.get(mainPosition).getAdvertOrderVO().getPaymentMode()).equals("01")) {
                holder.startNext.setVisibility(View.GONE);
            } else if (Constant.isEmpty(list.get(mainPosition).getAdvertOrderVO().getPaymentMode()).equals("02")) {
                holder.startNext.setVisibility(View.GONE);
            } else {
                if (list.get(mainPosition).getAdvertOrderVO().getStartStageFlag().equals("0")) {
                    holder.startNext.setVisibility(View.VISIBLE);
                } else {
                    holder.startNext.setVisibility(View.GONE);
                }
            }
            String paidLabel;
            // Same 1-based stage lookup, read from the advert record. Example: startStage "1" with
            // the first stage unpaid gives "第1阶段：未付¥" followed by that stage's amount.
            if (!list.get(mainPosition).getAdvertOrderVO().getStartStage().equals("")) {
                if (list.get(mainPosition).getAdvertOrderVO().getStageList().get(Integer.parseInt(list.get(mainPosition).getAdvertOrderVO().getStartStage()) - 1).getIsPayment().equals("1")) {
                    paidLabel = "已付";
                } else {
                    paidLabel = "未付";
                }
            } else {
                paidLabel = "未付";
            }
            // The circuit line is hidden first in each staged branch and shown again only when a
            // stage has started, so a recycled row does not keep a stale stage line.
            if (Constant.isEmpty(list.get(mainPosition).getAdvertOrderVO().getPaymentMode()).equals("01")) {
                holder.zhishiType.setText("付款方式：一次性付款");
                holder.yuanxian.setVisibility(View.GONE);
                holder.yingyuan.setText("合同金额：¥" + list.get(mainPosition).getOrderAmount());
            } else if (Constant.isEmpty(list.get(mainPosition).getAdvertOrderVO().getPaymentMode()).equals("02")) {
                holder.zhishiType.setText("付款方式：按时间分阶段付款");
                holder.yuanxian.setVisibility(View.GONE);
                if (!list.get(mainPosition).getAdvertOrderVO().getStartStage().equals("")) {
                    holder.yuanxian.setVisibility(View.VISIBLE);
                    holder.yuanxian.setText("第" + list.get(mainPosition).getAdvertOrderVO().getStartStage() + "阶段：" + paidLabel + "¥" + list.get(mainPosition).getAdvertOrderVO().getStageList().get(Integer.parseInt(list.get(mainPosition).getAdvertOrderVO().getStartStage()) - 1).getAmount());
                    holder.yingyuan.setText("合同金额：¥" + list.get(mainPosition).getAdvertOrderVO().getStageList().get(Integer.parseInt(list.get(mainPosition).getAdvertOrderVO().getStartStage()) - 1).getAmount());
                } else {
                    holder.yingyuan.setText("合同金额：¥0.00");
                }
            } else {
                holder.yuanxian.setVisibility(View.GONE);
                holder.zhishiType.setText("付款方式：按条件分阶段付款");
                if (!list.get(mainPosition).getAdvertOrderVO().getStartStage().equals("")) {
                    holder.yuanxian.setVisibility(View.VISIBLE);
                    holder.yuanxian.setText("第" + list.get(mainPosition).getAdvertOrderVO().getStartStage() + "阶段：" + paidLabel + "¥" + list.get(mainPosition).getAdvertOrderVO().getStageList().get(Integer.parseInt(list.get(mainPosition).getAdvertOrderVO().getStartStage()) - 1).getAmount());
                    holder.yingyuan.setText("合同金额：¥" + list.get(mainPosition).getAdvertOrderVO().getStageList().get(Integer.parseInt(list.get(mainPosition).getAdvertOrderVO().getStartStage()) - 1).getAmount());
                } else {
                    holder.yingyuan.setText("合同金额：¥0.00");
                }
            }
            // Advert type "00401" shows the content type and the delivery mode, with a "待添加"
            // placeholder when the order has no delivery mode name. Other advert types show the
            // media type and the supported advert forms instead.
            if (list.get(mainPosition).getAdvertOrderVO().getType().equals("00401")) {
                holder.buyType.setText("内容类型：" + Constant.isEmpty(list.get(mainPosition).getAdvertOrderVO().getAdvertType()));
                if (Constant.isEmpty(list.get(mainPosition).getSendModeName()).equals("")) {
                    holder.sendType.setText("运送方式：待添加");
                } else {
                    holder.sendType.setText("运送方式：" + Constant.isEmpty(list.get(mainPosition).getSendModeName()));
                }

            } else {
                holder.buyType.setText("媒  介   类   型：" + Constant.isEmpty(list.get(mainPosition).getAdvertOrderVO().getMedia()));
                holder.sendType.setText("广告支持形式：" + Constant.isEmpty(list.get(mainPosition).getAdvertOrderVO().getAdvertSupportFoms()));
            }
        } else if (Constant.isEmpty(list.get(mainPosition).getOrderType()).equals("00500")) {
            // Idea orders: the purchase line holds the author and the delivery line holds the main
            // type. The payment mode and contract amount follow the same stage rules as the other
            // types.
            holder.zhaomuZhuanshou.setVisibility(View.GONE);
            holder.yuanxian.setVisibility(View.GONE);
            holder.yingyuan.setVisibility(View.VISIBLE);
            holder.zhishiType.setVisibility(View.VISIBLE);
            holder.buyType.setVisibility(View.VISIBLE);
            holder.sendType.setVisibility(View.VISIBLE);

            holder.name.setText(Constant.isEmpty(list.get(mainPosition).getContentOrderVO().getContentName()));
            if (!Constant.isEmpty(list.get(mainPosition).getContentOrderVO().getPicUrl()).equals("")) {
                Glide.with(activity)
                        .load(list.get(mainPosition).getContentOrderVO().getPicUrl())
                        .placeholder(R.mipmap.img_placeholder)
                        .into(holder.pic);
            }
            holder.startNext.setVisibility(View.GONE);
            holder.buyType.setText("作者：" + Constant.isEmpty(list.get(mainPosition).getContentOrderVO().getAuthorName()));
            holder.sendType.setText("类型：" + list.get(mainPosition).getContentOrderVO().getMainType());
            String paidLabel;
            if (!list.get(mainPosition).getContentOrderVO().getStartStage().equals("")) {
                if (list.get(mainPosition).getContentOrderVO().getStageList().get(Integer.parseInt(list.get(mainPosition).getContentOrderVO().getStartStage()) - 1).getIsPayment().equals("1")) {
                    paidLabel = "已付";
                } else {
                    paidLabel = "未付";
                }
            } else {
                paidLabel = "未付";
            }
            // Same three payment modes as above. In the staged-by-time case with no started stage,
            // the contract amount text reads "¥0".
            if (Constant.isEmpty(list.get(mainPosition).getContentOrderVO().getPaymentMode()).equals("01")) {
                holder.zhishiType.setText("付款方式：一次性付款");
                holder.yuanxian.setVisibility(View.GONE);
                holder.yingyuan.setText("合同金额：¥" + list.get(mainPosition).getOrderAmount());
            } else if (Constant.isEmpty(list.get(mainPosition).getContentOrderVO().getPaymentMode()).equals("02")) {
                holder.zhishiType.setText("付款方式：按时间分阶段付款");
                if (!list.get(mainPosition).getContentOrderVO().getStartStage().equals("")) {
                    holder.yuanxian.setVisibility(View.VISIBLE);
                    holder.yuanxian.setText("第" + list.get(mainPosition).getContentOrderVO().getStartStage() + "阶段：" + paidLabel + "¥" + list.get(mainPosition).getContentOrderVO().getStageList().get(Integer.parseInt(list.get(mainPosition).getContentOrderVO().getStartStage()) - 1).getAmount());
                    holder.yingyuan.setText("合同金额：¥" + list.get(mainPosition).getContentOrderVO().getStageList().get(Integer.parseInt(list.get(mainPosition).getContentOrderVO().getStartStage()) - 1).getAmount());
                } else {
                    holder.yingyuan.setText("合同金额：¥0");
                }
            } else {
                holder.zhishiType.setText("付款方式：按条件分阶段付款");
                if (!list.get(mainPosition).getContentOrderVO().getStartStage().equals("")) {
                    holder.yuanxian.setVisibility(View.VISIBLE);
                    holder.yuanxian.setText("第" + list.get(mainPosition).getContentOrderVO().getStartStage() + "阶段：" + paidLabel + "¥" + list.get(mainPosition).getContentOrderVO().getStageList().get(Integer.parseInt(list.get(mainPosition).getContentOrderVO().getStartStage()) - 1).getAmount());
                    holder.yingyuan.setText("合同金额：¥" + list.get(mainPosition).getContentOrderVO().getStageList().get(Integer.parseInt(list.get(mainPosition).getContentOrderVO().getStartStage()) - 1).getAmount());
                } else {
                    holder.yingyuan.setText("合同金额：¥0.00");
                }
            }
            holder.zhishiType.setVisibility(View.GONE);
        }

        // Product orders then get their quantity badges from the row's device type and purchase
        // mode. Mode "09001" counts times, "09002" and "09003" count days, and "09004" makes both
        // badges INVISIBLE, so they keep their layout space.
        if (Constant.isEmpty(list.get(mainPosition).getOrderType()).equals("00100")) {//产品订单
            // Device types "2" and "0" show the purchase quantity and hide the circuit and cinema
            // lines. Example: purchaseQty 3, purchase mode "09002" and dayQty 7 give "X3" and
            // "X7天".
            if (Constant.isEmpty(listGoods.get(position).getDeviceType()).equals("2") || Constant.isEmpty(listGoods.get(position).getDeviceType()).equals("0")) {
                holder.tingNumber.setText("X" + listGoods.get(position).getPurchaseQty());
                holder.tingNumber.setVisibility(View.VISIBLE);
                holder.cishuNumbet.setVisibility(View.VISIBLE);
                holder.yuanxian.setVisibility(View.GONE);
                holder.yingyuan.setVisibility(View.GONE);
                if (Constant.isEmpty(listGoods.get(position).getPurchaseMode()).equals("09001")) {
                    holder.cishuNumbet.setText("X" + listGoods.get(position).getPurchaseQty() + "次");
                } else if (Constant.isEmpty(listGoods.get(position).getPurchaseMode()).equals("09002") || Constant.isEmpty(listGoods.get(position).getPurchaseMode()).equals("09003")) {
                    holder.cishuNumbet.setText("X" + listGoods.get(position).getDayQty() + "天");
                } else if (Constant.isEmpty(listGoods.get(position).getPurchaseMode()).equals("09004")) {
                    holder.tingNumber.setVisibility(View.INVISIBLE);
                    holder.cishuNumbet.setVisibility(View.INVISIBLE);
                }
            } else if (Constant.isEmpty(listGoods.get(position).getDeviceType()).equals("1")) {
                // Device type "1" shows the hall count, so hallQty 2 gives "X2厅". It also shows
                // the circuit and cinema lines again, which the other device types hide on views
                // that may be recycled.
                holder.yuanxian.setVisibility(View.VISIBLE);
                holder.yingyuan.setVisibility(View.VISIBLE);
                holder.tingNumber.setText("X" + listGoods.get(position).getHallQty() + "厅");
                holder.tingNumber.setVisibility(View.VISIBLE);
                holder.cishuNumbet.setVisibility(View.VISIBLE);
                if (Constant.isEmpty(listGoods.get(position).getPurchaseMode()).equals("09001")) {
                    holder.cishuNumbet.setText("X" + listGoods.get(position).getPurchaseQty() + "次");
                } else if (Constant.isEmpty(listGoods.get(position).getPurchaseMode()).equals("09002") || Constant.isEmpty(listGoods.get(position).getPurchaseMode()).equals("09003")) {
                    holder.cishuNumbet.setText("X" + listGoods.get(position).getDayQty() + "天");
                } else if (Constant.isEmpty(listGoods.get(position).getPurchaseMode()).equals("09004")) {
                    holder.tingNumber.setVisibility(View.INVISIBLE);
                    holder.cishuNumbet.setVisibility(View.INVISIBLE);
                }
            }
            // The key button appears only when the order has a KDM state, and it stays hidden for
            // rows whose product mode name is "视频". State "01" gives grey styling and the "密钥制作中"
            // text, which the load_key click checks in order to refuse; state "02" gives the
            // active style.
            if (list.get(mainPosition).getKdmState() != null) {
                if (listGoods.get(position).getProductModeName().equals("视频")) {
                    holder.loadKey.setVisibility(View.GONE);
                } else {
                    holder.loadKey.setVisibility(View.VISIBLE);
                }
                if (list.get(mainPosition).getKdmState().toString().equals("01")) {
                    holder.loadKey.setText("密钥制作中");
                    holder.loadKey.setTextColor(activity.getResources().getColor(R.color.text_light));
                    holder.loadKey.setBackgroundResource(R.drawable.border_solid_white_grey);
                } else if (list.get(mainPosition).getKdmState().toString().equals("02")) {
                    holder.loadKey.setText("密钥可下载");
                    holder.loadKey.setTextColor(activity.getResources().getColor(R.color.text_black));
                    holder.loadKey.setBackgroundResource(R.drawable.border_solid_white_black);
                }
            } else {
                holder.loadKey.setVisibility(View.GONE);
            }
        }
        // The order state sets the action buttons. States "10010" and "10020" grey out and hide
        // both download buttons and show the shop row, whose tap opens the chat; for product
        // orders the shop name is replaced with the shop of this row's product.
        if (list.get(mainPosition).getOrderState().equals("10010") || list.get(mainPosition).getOrderState().equals("10020")) {
            holder.loadMovie.setTextColor(activity.getResources().getColor(R.color.text_light));
            holder.loadMovie.setBackgroundResource(R.drawable.border_solid_white_grey_small);
            holder.loadKey.setTextColor(activity.getResources().getColor(R.color.text_light));
            holder.loadKey.setBackgroundResource(R.drawable.border_solid_white_grey_small);
            holder.shopName.setVisibility(View.VISIBLE);
            holder.loadMovie.setVisibility(View.GONE);
            holder.loadKey.setVisibility(View.GONE);
            holder.shopNameLayout.setVisibility(View.VISIBLE);
            if (Constant.isEmpty(list.get(mainPosition).getOrderType()).equals("00100")) {
                holder.shopName.setText("" + Constant.isEmpty(list.get(mainPosition).getProductVoList().get(position).getShopName()));
            }
        } else if (list.get(mainPosition).getOrderState().equals("10030")) {
            // States "10030", "10040" and "10050" give both buttons the active style, hide the
            // shop row, and leave it to downLoad to decide which buttons appear. "10050" also
            // hides the next-stage button.
            holder.loadMovie.setTextColor(activity.getResources().getColor(R.color.text_black));
            holder.loadMovie.setBackgroundResource(R.drawable.border_solid_white_black);
            holder.loadKey.setTextColor(activity.getResources().getColor(R.color.text_black));
            holder.loadKey.setBackgroundResource(R.drawable.border_solid_white_black);
            holder.shopName.setVisibility(View.GONE);
            holder.shopNameLayout.setVisibility(View.GONE);
            // downLoad reads the holder field that was assigned for this view at the top of
            // getView, so it has to be called from inside getView.
            downLoad(position);
        } else if (list.get(mainPosition).getOrderState().equals("10040")) {
            holder.loadMovie.setTextColor(activity.getResources().getColor(R.color.text_black));
            holder.loadMovie.setBackgroundResource(R.drawable.border_solid_white_black);
            holder.loadKey.setTextColor(activity.getResources().getColor(R.color.text_black));
            holder.loadKey.setBackgroundResource(R.drawable.border_solid_white_black);
            holder.shopName.setVisibility(View.GONE);
            holder.shopNameLayout.setVisibility(View.GONE);
            downLoad(position);
        } else if (list.get(mainPosition).getOrderState().equals("10050")) {
            holder.loadMovie.setTextColor(activity.getResources().getColor(R.color.text_black));
            holder.loadMovie.setBackgroundResource(R.drawable.border_solid_white_black);
            holder.loadKey.setTextColor(activity.getResources().getColor(R.color.text_black));
            holder.loadKey.setBackgroundResource(R.drawable.border_solid_white_black);
            holder.shopName.setVisibility(View.GONE);
            holder.shopNameLayout.setVisibility(View.GONE);
            downLoad(position);
            holder.startNext.setVisibility(View.GONE);
        } else if (list.get(mainPosition).getOrderState().equals("10060")) {
            // State "10060" greys out both buttons. The shop row stays visible only for a product
            // order with no support state; the click handlers refuse downloads in this state.
            holder.loadMovie.setTextColor(activity.getResources().getColor(R.color.text_light));
            holder.loadMovie.setBackgroundResource(R.drawable.border_solid_white_grey_small);
            holder.loadKey.setTextColor(activity.getResources().getColor(R.color.text_light));
            holder.loadKey.setBackgroundResource(R.drawable.border_solid_white_grey_small);
            if (Constant.isEmpty(list.get(mainPosition).getOrderType()).equals("00100") && Constant.isEmpty(list.get(mainPosition).getSupportState()).equals("")) {
                holder.shopNameLayout.setVisibility(View.VISIBLE);
                holder.shopName.setText("" + Constant.isEmpty(list.get(mainPosition).getProductVoList().get(position).getShopName()));
            } else {
                holder.shopNameLayout.setVisibility(View.GONE);
            }
            downLoad(position);
            holder.startNext.setVisibility(View.GONE);

        } else if (list.get(mainPosition).getOrderState().equals("10100")) {//待审核
            // Pending review greys out the buttons and hides the shop row. downLoad may still make
            // buttons visible, but both download click handlers ignore this state.
            Log.i("====-------", "++待审核+++" + list.get(mainPosition).getOrderState() + "==" + mainPosition);
            holder.loadMovie.setTextColor(activity.getResources().getColor(R.color.text_light));
            holder.loadMovie.setBackgroundResource(R.drawable.border_solid_white_grey_small);
            holder.loadKey.setTextColor(activity.getResources().getColor(R.color.text_light));
            holder.loadKey.setBackgroundResource(R.drawable.border_solid_white_grey_small);
            holder.shopNameLayout.setVisibility(View.GONE);
            downLoad(position);
        }
        // The support state maps to the small refund status text. Any other value clears the text,
        // so a recycled row keeps no stale status.
        if (Constant.isEmpty(list.get(mainPosition).getSupportState()).equals("22010")) {
            holder.orderStateSmall.setText("退款成功");
        } else if (Constant.isEmpty(list.get(mainPosition).getSupportState()).equals("22020")) {
            holder.orderStateSmall.setText("退款中");
        } else if (Constant.isEmpty(list.get(mainPosition).getSupportState()).equals("22030")) {
            holder.orderStateSmall.setText("退款失败");
        } else if (Constant.isEmpty(list.get(mainPosition).getSupportState()).equals("22040")) {
            holder.orderStateSmall.setText("退款关闭");
        } else if (Constant.isEmpty(list.get(mainPosition).getSupportState()).equals("22050")) {
            holder.orderStateSmall.setText("同意退款");
        } else {
            holder.orderStateSmall.setText("");
        }
        return view;
    }

    /**
     * 下载
     *
     * @param position
     */
    private void downLoad(int position) {
        // Decides from the order type which download buttons show, working on the holder field set
        // by getView. Product ("00100") and advert ("00400") orders show the movie button, and
        // every other type hides both buttons. When the order has products, the label and key
        // button follow the sub-type of this row's product.
        if (list.get(mainPosition).getOrderType().equals("00100") || list.get(mainPosition).getOrderType().equals("00400")) {
            holder.loadMovie.setVisibility(View.VISIBLE);
            if (list.get(mainPosition).getProductVoList().size() != 0) {
                // A product whose sub-type is none of "00101", "00102" or "00103" keeps the button
                // text and key visibility the view already had.
                if (list.get(mainPosition).getProductVoList().size() != 0 && Constant.isEmpty(list.get(mainPosition).getProductVoList().get(position).getOrderType()).equals("00101")) {
                    holder.goodsType.setText("影视订单");
                    holder.loadMovie.setText("下载影片");
                    holder.loadKey.setVisibility(View.VISIBLE);
                } else if (list.get(mainPosition).getProductVoList().size() != 0 && Constant.isEmpty(list.get(mainPosition).getProductVoList().get(position).getOrderType()).equals("00102")) {
                    holder.goodsType.setText("游戏订单");
                    holder.loadMovie.setText("下载游戏");
                    holder.loadKey.setVisibility(View.VISIBLE);
                } else if (list.get(mainPosition).getProductVoList().size() != 0 && Constant.isEmpty(list.get(mainPosition).getProductVoList().get(position).getOrderType()).equals("00103")) {
                    holder.goodsType.setText("卡拉OK订单");
                    holder.loadMovie.setText("下载卡拉OK");
                    holder.loadKey.setVisibility(View.VISIBLE);
                }
            } else if (Constant.isEmpty(list.get(mainPosition).getOrderType()).equals("00400")) {
                // An advert order reaches this branch only when its product list is empty; an
                // advert order that carries products takes the branch above. Both advert labels
                // hide the key button.
                if (Constant.isEmpty(list.get(mainPosition).getAdvertOrderVO().getType()).equals("00401")) {
                    holder.goodsType.setText("广告订单");
                    holder.loadMovie.setText("下载广告");
                    holder.loadKey.setVisibility(View.GONE);
                } else {
                    holder.goodsType.setText("广告位订单");
                    holder.loadMovie.setText("下载广告位");
                    holder.loadKey.setVisibility(View.GONE);
                }
            }
        } else {
            holder.loadMovie.setVisibility(View.GONE);
            holder.loadKey.setVisibility(View.GONE);
        }
    }

    /**
     * Registers the host callback that the next-stage success handler calls.
     */
    public void setFresh(Fresh fresh) {
        this.fresh = fresh;
    }

    /**
     * Implemented by the host to reload the orders after this adapter has changed order data on
     * the server.
     */
    public interface Fresh {
        void orderFresh();
    }

    /**
     * Holds one row's views and its row and order indices, and is the click listener for the five
     * tappable views wired up in its constructor.
     */
    class ViewHolder implements View.OnClickListener {
        /**
         * Set by setPosition on every bind. mainPosition here shadows the adapter field of the
         * same name and is read by the click branches.
         */
        int position, mainPosition;
        RelativeLayout goodsLayout, shopNameLayout;
        RoundedImageView pic;
        TextView goodsType, shopName, name, zhaomuZhuanshou, yuanxian, yingyuan, zhishiType, buyType, sendType, tingNumber, cishuNumbet, orderStateSmall;
        TextView startNext;
        TextView loadMovie, loadKey;

        public void setPosition(int position, int mainPosition) {
            this.position = position;
            this.mainPosition = mainPosition;
        }

        /**
         * Looks up every row view once per inflated layout and registers this holder as their
         * listener, so onClick dispatches on the view id.
         */
        public ViewHolder(View view) {
            goodsLayout = view.findViewById(R.id.goods_layout);
            pic = view.findViewById(R.id.goods_pic);
            goodsType = view.findViewById(R.id.goods_type);
            shopNameLayout = view.findViewById(R.id.shop_name_layout);
            shopName = view.findViewById(R.id.shop_name);
            name = view.findViewById(R.id.goods_name);
            zhaomuZhuanshou = view.findViewById(R.id.zhaomu_zhuanshou);
            yuanxian = view.findViewById(R.id.yuanxian);
            yingyuan = view.findViewById(R.id.yingyuan);
            zhishiType = view.findViewById(R.id.zhishi_type);
            buyType = view.findViewById(R.id.buy_type);
            sendType = view.findViewById(R.id.send_type);
            tingNumber = view.findViewById(R.id.ting_number);
            cishuNumbet = view.findViewById(R.id.cishu);
            orderStateSmall = view.findViewById(R.id.order_state_small);
            startNext = view.findViewById(R.id.start_next);
            loadMovie = view.findViewById(R.id.load_movie);
            loadKey = view.findViewById(R.id.load_key);
            goodsLayout.setOnClickListener(this);
            loadMovie.setOnClickListener(this);
            loadKey.setOnClickListener(this);
            startNext.setOnClickListener(this);
            shopNameLayout.setOnClickListener(this);
        }

        /**
         * Each branch reads the order at this holder's mainPosition. The chat and download
         * branches also use adapter fields that the latest getView call set.
         */
        @Override
        public void onClick(final View v) {
            Intent intent;
            switch (v.getId()) {
                case R.id.goods_layout:
                    // Opens the order details with the order id as a string and the order type. It
                    // passes the contract's payment object, or an empty string when the order has
                    // no contract info.
                    intent = new Intent(activity, OrderDetailsActivity.class);
                    intent.putExtra("orderId", "" + list.get(mainPosition).getOrderId());
                    intent.putExtra("orderType", list.get(mainPosition).getOrderType());
                    if (list.get(mainPosition).getContractInfo() != null) {
                        intent.putExtra("paymentObject", list.get(mainPosition).getContractInfo().getPaymentObject());
                    } else {
                        intent.putExtra("paymentObject", "");
                    }
                    activity.startActivity(intent);
                    break;
                case R.id.shop_name_layout://进入指定商户id的会话界面
                    String uid;
                    // If the logged-in user's id equals the order's user id, the chat goes to the
                    // shop's user; otherwise it goes to the order's user.
                    if (Constant.getUserInfo("id").equals(list.get(mainPosition).getUserId())) {//代表是采购方聊天
                        uid = list.get(mainPosition).getShopUserId();
                    } else {
                        uid = list.get(mainPosition).getUserId();
                    }
                    intent = new Intent(activity, WebViewLoadActivity.class);
                    intent.putExtra("title", "聊天界面");
                    // Relative chat page URL for the web view. The sender name is URI-encoded;
                    // productId and productType come from orderTypeId and typeNum, which hold the
                    // values from the most recently bound row.
                    intent.putExtra("url", "instant_messaging/chat.html?dis=&goto=&fromUser=" + Uri.encode(Constant.getUserInfo("name")) + "&to=" + uid +
                            "&toUser=&userId=" + Constant.getUserInfo("id") + "&shopId=" + list.get(mainPosition).getShopId() + "&productId=" + orderTypeId +
                            "&type=buyer&toUserId=" + uid + "&productType=" + typeNum + "&init=0&isOrder=0");
                    intent.putExtra("title_state", false);
                    activity.startActivity(intent);
                    break;
                case R.id.start_next://启动下一阶段付款
                    // A confirmation dialog comes first, and the request is sent only from its
                    // confirm callback.
                    final DialogConnectService dialogStartNext = new DialogConnectService(activity, "是否启动下一阶段付款", "确定");
                    dialogStartNext.show();
                    dialogStartNext.setSureCallBack(new DialogConnectService.SureCallBack() {
                        @Override
                        public void callService() {
                            Map<String, String> map = new HashMap<>();
                            map.put("orderId", "" + list.get(mainPosition).getOrderId());
                            // Posts the order id to start the next payment stage. The dialog
                            // closes only when the response arrives through onSuccess.
                            OkGo.post(UrlCollect.HOST + "mvm_order/order/updatesStartStageFlag")
                                    .tag(this)
                                    .params(map)
                                    .execute(new StringCallback() {
                                        @Override
                                        public void onSuccess(String s, Call call, Response response) {
                                            Log.i("====", "==启动下一阶段付款==" + s);
                                            dialogStartNext.dismiss();
                                            if (!ParseJson.dataStatus(s)) {
                                                Constant.showToast(activity, "启动失败");
                                            } else {
                                                // On success the local flag becomes "1", so that
                                                // rebinding hides the button without waiting for a
                                                // reload, and then the host callback refreshes the
                                                // orders.
                                                list.get(mainPosition).getArtistOrderVO().setStartStageFlag("1");
                                                Constant.showToast(activity, "启动成功");
                                                notifyDataSetChanged();
                                                fresh.orderFresh();
                                            }
                                        }
                                    });
                        }
                    });
                    break;
                case R.id.load_movie://下载影片
                    // The download dialog opens only outside states "10010", "10020", "10060",
                    // "10070" and "10100"; taps in those states do nothing.
                    if (!list.get(mainPosition).getOrderState().equals("10010") && !list.get(mainPosition).getOrderState().equals("10020") && !list.get(mainPosition).getOrderState().equals("10060") && !list.get(mainPosition).getOrderState().equals("10070") && !list.get(mainPosition).getOrderState().equals("10100")) {
                        // The order id goes in as a string. The product URL comes from this row's
                        // product, or is an empty string when listGoods is empty.
                        DialogDownLoadMovie dialogDownLoadMovie = new DialogDownLoadMovie(activity, list.get(mainPosition).getOrderId() + "", listGoods.isEmpty() ? "" : listGoods.get(position).getProductUrl());
                        dialogDownLoadMovie.show();
                    }
                    break;
                case R.id.load_key:
                    // The key download is blocked in the same states as the movie download, and
                    // also while the button shows the "密钥制作中" text set in getView.
                    if (!loadKey.getText().toString().equals("密钥制作中") && !list.get(mainPosition).getOrderState().equals("10010") && !list.get(mainPosition).getOrderState().equals("10020") && !list.get(mainPosition).getOrderState().equals("10060") && !list.get(mainPosition).getOrderState().equals("10070")&& !list.get(mainPosition).getOrderState().equals("10100")) {
                        // The confirmation warns that once the key is downloaded the order can no
                        // longer be returned.
                        final DialogConnectService dialogConnectService = new DialogConnectService(activity, "密钥下载后即不可退货", "确定");
                        dialogConnectService.show();
                        dialogConnectService.setSureCallBack(new DialogConnectService.SureCallBack() {
                            @Override
                            public void callService() {
                                Map<String, String> map = new HashMap<>();
                                map.put("orderId", "" + list.get(mainPosition).getOrderId());
                                // The server replies with JSON. When ParseJson reports a good
                                // status, the file at the reply's "url" field is fetched by
                                // downloadPSD; a missing field or malformed JSON is only printed,
                                // and the user gets no message.
                                OkGo.post(UrlCollect.HOST + "FileUploadAndDownLoad/servlet/DownKdmsServlet")
                                        .tag(this)
                                        .params(map)
                                        .execute(new StringCallback() {
                                            @Override
                                            public void onSuccess(String s, Call call, Response response) {
                                                Log.i("====", "==密钥==" + s);
                                                dialogConnectService.dismiss();
                                                if (!ParseJson.dataStatus(s)) {
                                                    Constant.showToast(activity, "下载失败。。。");
                                                } else {
                                                    try {
                                                        JSONObject jsonObject = new JSONObject(s);
                                                        String url = jsonObject.getString("url");
                                                        downloadPSD(url, 0);
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                            }
                                        });
                            }
                        });
                    }
                    break;
            }
        }

    }

    /**
     * 获取远端的密钥
     */
    private void downloadPSD(final String url, final int i) {
        // Downloads the file at url through OkGo's FileCallback while a spinner-style progress
        // dialog is shown. The dialog closes on success and on error. Progress sizes arrive as
        // longs and are narrowed to int for the dialog.
        try {
            final CommonProgressDialog pd = new CommonProgressDialog(activity);
            pd.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            pd.show();
            // The request is tagged with the adapter, so OkGo can group it with other requests
            // that carry the same tag.
            GetRequest request = OkGo.get(url);
            request.tag(this);
            request.execute(new FileCallback() {
                @Override
                public void onSuccess(File file, Call call, Response response) {
                    pd.dismiss();
                    Log.i("===----", "====" + urlNum + "==" + url.length());
                    if (urlNum < 0) {
                        urlNum++;
                        downloadPSD(url, urlNum);
                    }
                    // With urlNum at zero, the toast shows the saved file's path followed by
                    // "下载完成".
                    if (urlNum == 0) {
                        Toast.makeText(activity, file + "下载完成", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void downloadProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
                    pd.setMax((int) totalSize);
                    pd.setProgress((int) currentSize);
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    // On error the dialog is closed and handling passes to the base callback; this
                    // method shows no message of its own.
                    pd.dismiss();
                    super.onError(call, response, e);
                }
            });
        } catch (
                Exception e) {
            // Failures while creating the dialog or building the request are only printed.
            e.printStackTrace();
        }
    }
}
