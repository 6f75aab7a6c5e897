/*
 * Renders the product rows of one order, picked from the shared order list by mainPosition, into a
 * list view. getCount decides the row count: one row per product for type "00100", otherwise a
 * single summary row. getView chooses which text fields to fill and show from the order type, the
 * payment mode and the started-stage data. A second pass for "00100" then sets the quantity badges
 * and key status, and a final check on the order state can hide the start-next button. Each row's
 * ViewHolder handles taps: the row opens OrderManagerDetailsActivity, and start-next confirms in a
 * dialog, posts to the server and on success calls the Fresh callback set through setFresh.
 */
package com.melremex.mvm.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.my.store.OrderManagerActivity;
import com.melremex.mvm.activity.my.store.OrderManagerDetailsActivity;
import com.melremex.mvm.bean.BeanOrderManager;
import com.melremex.mvm.dialog.DialogConnectService;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.UrlCollect;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Adapter for the goods of one order; every row reads the same order at list.get(mainPosition),
 * and only "00100" rows also index into the product lists by row position.
 */
public class AdapterOrderManagerGoods extends BaseAdapter {

    private Activity activity;
    /**
     * Shared list of orders; only the entry at mainPosition is ever read, so mainPosition must
     * stay a valid index for as long as this adapter is attached.
     */
    private List<BeanOrderManager.OrderListVoListBean> list;
    private int mainPosition;
    /**
     * Products of the order used for "00100" rows; getCount uses its size and getView reads it by
     * row index, while some lines read the order's own getProductVoList() by the same index, so
     * both lists are expected to line up.
     */
    private List<BeanOrderManager.OrderListVoListBean.ProductVoListBean> listGoods;
    private String orderId;

    public AdapterOrderManagerGoods(Activity activity, List<BeanOrderManager.OrderListVoListBean> list,
                                    int mainPosition, List<BeanOrderManager.OrderListVoListBean.ProductVoListBean> listGoods, String orderId) {
        this.activity = activity;
        this.list = list;
        this.mainPosition = mainPosition;
        this.listGoods = listGoods;
        this.orderId = orderId;
    }

    @Override
    public int getCount() {
        // Row count depends on the order type, which must be non-null because equals is called on
        // it directly; for example a "00100" order with 3 products gives 3 rows, and any other
        // type gives exactly 1 row built from the order's own VO.
        return list.get(mainPosition).getOrderType().equals("00100") ? listGoods.size() : 1;
    }

    @Override
    public Object getItem(int i) {
        // Only "00100" orders expose a product per position; for every other type the single row
        // has no backing item and null is returned.
        return list.get(mainPosition).getOrderType().equals("00100") ? listGoods.get(i) : null;
    }

    @Override
    public long getItemId(int i) {
        // The row position serves as the id, so ids are stable only while the product list keeps
        // its order.
        return i;
    }

    /**
     * Single holder field shared by the adapter; getView reassigns it on every call, either to a
     * new holder or to the one stored as the recycled view's tag.
     */
    ViewHolder holder;

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Inflates and tags a holder only when no view is recycled; a recycled view keeps every
        // visibility and text from its last row, which is why each branch below sets visibilities
        // explicitly.
        if (view == null) {
            view = LayoutInflater.from(activity).inflate(R.layout.item_order_manager_goods_list, viewGroup, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.setPosition(i);
        //订单
        if (Constant.isEmpty(list.get(mainPosition).getOrderType()).equals("00100")) {
            // Type label pass: "00100" starts with the film label and is refined by the product's
            // own type ("00101", "00102" or "00103"), keeping the film label for any other product
            // type; "00400" is split by the advert VO type "00401" into advert and ad-slot labels;
            // an unknown order type leaves the recycled label in place.
            holder.goodsType.setText("影视订单");
            if (Constant.isEmpty(list.get(mainPosition).getProductVoList().get(i).getOrderType()).equals("00101")) {
                holder.goodsType.setText("影视订单");
            } else if (Constant.isEmpty(list.get(mainPosition).getProductVoList().get(i).getOrderType()).equals("00102")) {
                holder.goodsType.setText("游戏订单");
            } else if (Constant.isEmpty(list.get(mainPosition).getProductVoList().get(i).getOrderType()).equals("00103")) {
                holder.goodsType.setText("卡拉OK订单");
            }
        } else if (Constant.isEmpty(list.get(mainPosition).getOrderType()).equals("00200")) {
            holder.goodsType.setText("内容订单");
        } else if (Constant.isEmpty(list.get(mainPosition).getOrderType()).equals("00300")) {
            holder.goodsType.setText("演艺订单");
        } else if (Constant.isEmpty(list.get(mainPosition).getOrderType()).equals("00400")) {
            if (Constant.isEmpty(list.get(mainPosition).getAdvertOrderVO().getType()).equals("00401")) {
                holder.goodsType.setText("广告订单");
            } else {
                holder.goodsType.setText("广告位订单");
            }
        } else if (Constant.isEmpty(list.get(mainPosition).getOrderType()).equals("00500")) {
            holder.goodsType.setText("想法订单");
        }
        //影视订单
        if (Constant.isEmpty(list.get(mainPosition).getOrderType()).equals("00100")) {
            // Film branch: every detail row is shown and the resale/recruit tag is hidden;
            // visibilities may still be changed by the quantity pass further down.
            holder.zhaomuZhuanshou.setVisibility(View.GONE);
            holder.yuanxian.setVisibility(View.VISIBLE);
            holder.yingyuan.setVisibility(View.VISIBLE);
            holder.zhishiType.setVisibility(View.VISIBLE);
            holder.buyType.setVisibility(View.VISIBLE);
            // Next, the picture loads from the product URL; when the URL is empty, Glide.clear
            // releases the recycled ImageView so it does not keep the previous row's image.
            holder.sendType.setVisibility(View.VISIBLE);
            //如果物品的图片数据为空就不显示图片
            if (!Constant.isEmpty(listGoods.get(i).getProductUrl()).equals(""))
                Glide.with(activity).load(listGoods.get(i).getProductUrl()).into(holder.pic);
            else
                Glide.clear(holder.pic);

            holder.name.setText(listGoods.get(i).getProductName());
            // Circuit and theater names fill the two upper info lines; the second pass hides both
            // again for devices other than "1".
            holder.yuanxian.setText("院        线：" + Constant.isEmpty(list.get(mainPosition).getCircuitName()));
            holder.yingyuan.setText("影        院：" + Constant.isEmpty(list.get(mainPosition).getTheaterName()));
            //影片制式
            holder.startNext.setVisibility(View.GONE);
            // Device type is read from the order's product list, while the mode name comes from
            // listGoods at the same index; "1" is labelled professional cinema equipment and every
            // other value is labelled as other.
            if (Constant.isEmpty(list.get(mainPosition).getProductVoList().get(i).getDeviceType()).equals("1")) {
                holder.zhishiType.setText("影像制式：" + listGoods.get(i).getProductModeName() + "（专业影院设备）");
            } else {
                holder.zhishiType.setText("影像制式：" + listGoods.get(i).getProductModeName() + "（其它）");
            }
            //购买方式
            holder.buyType.setText("购买方式：" + listGoods.get(i).getPurchaseModeName());
            //运送方式
            holder.sendType.setText("运送方式：" + listGoods.get(i).getSendModeName());
            //内容订单
        } else if (Constant.isEmpty(list.get(mainPosition).getOrderType()).equals("00200")) {
            // Content branch ("00200"): yuanxian starts INVISIBLE and becomes visible only when a
            // started stage can be shown under a staged payment mode.
            holder.zhaomuZhuanshou.setVisibility(View.GONE);
            holder.yuanxian.setVisibility(View.INVISIBLE);
            holder.yingyuan.setVisibility(View.VISIBLE);
            holder.zhishiType.setVisibility(View.VISIBLE);
            holder.buyType.setVisibility(View.VISIBLE);
            holder.sendType.setVisibility(View.VISIBLE);
            // Picture and name come from ContentOrderVO rather than a product entry, and the
            // picture loads with no empty-URL check or placeholder.
            Glide.with(activity).load(list.get(mainPosition).getContentOrderVO().getPicUrl()).into(holder.pic);
            holder.name.setText(list.get(mainPosition).getContentOrderVO().getContentName());

            // Stage status defaults to unpaid; startStage is a 1-based stage number, so "2" reads
            // stageList.get(1), and an isPayment of "1" marks it paid. An empty startStage skips
            // the lookup; a non-empty one must parse as an int within 1..stageList size, or
            // parseInt or get throws.
            String stage = "未付";
            if (!list.get(mainPosition).getContentOrderVO().getStartStage().equals("")) {
                if (list.get(mainPosition).getContentOrderVO().getStageList().get(
                        Integer.parseInt(list.get(mainPosition).getContentOrderVO().getStartStage()) - 1).getIsPayment()
                        .equals("1")) {
                    stage = "已付";
                }
            }

            // zhishiType is reused to show the author for content orders.
            holder.zhishiType.setText("作        者：" + Constant.isEmpty(list.get(mainPosition).getContentOrderVO().getAuthorName()));
            holder.startNext.setVisibility(View.GONE);
            //可售版权
            if (list.get(mainPosition).getContentOrderVO().getCopyright().size() != 0) {
                StringBuilder sb = new StringBuilder();
                for (int j = 0; j < list.get(mainPosition).getContentOrderVO().getCopyright().size(); j++) {
                    sb.append(list.get(mainPosition).getContentOrderVO().getCopyright().get(j));
                    if (j != list.get(mainPosition).getContentOrderVO().getCopyright().size() - 1)
                        sb.append(",");
                }
                holder.buyType.setText("可售版权：" + sb.toString());
            } else {
                holder.buyType.setText("可售版权：");
            }

            //付款方式
            if (Constant.isEmpty(list.get(mainPosition).getContentOrderVO().getPaymentMode()).equals("01")) {//一次性付款
                // One-off payment: no stage line, and the contract amount is the whole order
                // amount.
                holder.sendType.setText("付款方式：一次性付款");
                holder.yuanxian.setVisibility(View.INVISIBLE);
                holder.yingyuan.setText("合同金额：¥" + list.get(mainPosition).getOrderAmount());
            } else if (Constant.isEmpty(list.get(mainPosition).getContentOrderVO().getPaymentMode()).equals("02")) {//按时间分阶段付款
                // Time-staged payment shows the started stage and its amount; for example
                // startStage "2" with stage 2 amount 500 and isPayment "1" gives "第2阶段：已付¥500",
                // and the contract amount line shows that same stage amount, not orderAmount.
                holder.sendType.setText("付款方式：按时间分阶段付款");
                if (!list.get(mainPosition).getContentOrderVO().getStartStage().equals("")) {
                    holder.yuanxian.setVisibility(View.VISIBLE);
                    //yuanxian为显示的当前的启动阶段，通过ID去list集合上找对应的阶段
                    holder.yuanxian.setText("第" + list.get(mainPosition).getContentOrderVO().getStartStage() + "阶段：" + stage + "¥" +
                            list.get(mainPosition).getContentOrderVO().getStageList().get(Integer.parseInt(list.get(mainPosition).
                                    getContentOrderVO().getStartStage()) - 1).getAmount());
                    holder.yingyuan.setText("合同金额：¥" + list.get(mainPosition).getContentOrderVO().getStageList().get(
                            Integer.parseInt(list.get(mainPosition).getContentOrderVO().getStartStage()) - 1).getAmount());

                } else {//没有启动阶段时合同金额显示为0
                    // With no started stage the amount is fixed at 0.00 and yuanxian keeps the
                    // INVISIBLE state set at the start of this branch.
                    holder.yingyuan.setText("合同金额：¥0.00");
                }
            } else {//按条件分阶段付款
                // Any payment mode other than "01" or "02", including an empty one, is treated as
                // condition-staged and formatted the same way as the time-staged case.
                holder.sendType.setText("付款方式：按条件分阶段付款");
                if (!list.get(mainPosition).getContentOrderVO().getStartStage().equals("")) {
                    holder.yuanxian.setVisibility(View.VISIBLE);
                    //yuanxian为显示的当前的启动阶段，通过ID去list集合上找对应的阶段
                    holder.yuanxian.setText("第" + list.get(mainPosition).getContentOrderVO().getStartStage() + "阶段：" + stage + "¥" +
                            list.get(mainPosition).getContentOrderVO().getStageList().get(Integer.parseInt(list.get(mainPosition).
                                    getContentOrderVO().getStartStage()) - 1).getAmount());
                    holder.yingyuan.setText("合同金额：¥" + list.get(mainPosition).getContentOrderVO().getStageList().get(
                            Integer.parseInt(list.get(mainPosition).getContentOrderVO().getStartStage()) - 1).getAmount());

                } else {//没有启动阶段时合同金额显示为0
                    holder.yingyuan.setText("合同金额：¥0.00");
                }
            }
            //演艺订单
        } else if (Constant.isEmpty(list.get(mainPosition).getOrderType()).equals("00300")) {
            // Performance branch ("00300"): the resale/recruit tag is shown and yingyuan starts
            // hidden; each payment mode below then decides which of yingyuan, zhishiType and
            // startNext appear.
            holder.zhaomuZhuanshou.setVisibility(View.VISIBLE);
            holder.yingyuan.setVisibility(View.INVISIBLE);
            holder.buyType.setVisibility(View.VISIBLE);

            // Same 1-based stage lookup as in the content branch; here both startStage and
            // isPayment pass through Constant.isEmpty before being compared.
            String stage = "未付";
            if (!Constant.isEmpty(list.get(mainPosition).getArtistOrderVO().getStartStage()).equals("")) {
                if (Constant.isEmpty(list.get(mainPosition).getArtistOrderVO().getStageList().get(
                        Integer.parseInt(list.get(mainPosition).getArtistOrderVO().getStartStage()) - 1).getIsPayment())
                        .equals("1")) {
                    stage = "已付";
                }
            }

            // buyType carries the recruit/cooperation content for performance orders.
            holder.buyType.setText("合作内容：" + Constant.isEmpty(list.get(mainPosition).getArtistOrderVO().getRecruitContent()));
            //付款方式
            if (Constant.isEmpty(list.get(mainPosition).getArtistOrderVO().getPaymentMode()).equals("01")) {//一次性付款
                // One-off payment moves the contract amount into zhishiType and hides yingyuan and
                // yuanxian, so only one amount line is visible.
                holder.sendType.setText("付款方式：一次性付款");
                holder.yuanxian.setVisibility(View.INVISIBLE);
                holder.startNext.setVisibility(View.GONE);
                holder.yingyuan.setVisibility(View.INVISIBLE);
                holder.zhishiType.setVisibility(View.VISIBLE);
                holder.zhishiType.setText("合同金额：¥" + list.get(mainPosition).getOrderAmount());
            } else if (Constant.isEmpty(list.get(mainPosition).getArtistOrderVO().getPaymentMode()).equals("02")) {//按时间分阶段付款
                // Time-staged payment never shows the start-next button; the amount moves back to
                // yingyuan and zhishiType is hidden.
                holder.sendType.setText("付款方式：按时间分阶段付款");
                holder.startNext.setVisibility(View.GONE);
                holder.yingyuan.setVisibility(View.VISIBLE);
                holder.zhishiType.setVisibility(View.INVISIBLE);
                if (!list.get(mainPosition).getArtistOrderVO().getStartStage().equals("")) {
                    holder.yuanxian.setVisibility(View.VISIBLE);
                    //yuanxian为显示的当前的启动阶段，通过ID去list集合上找对应的阶段
                    holder.yuanxian.setText("第" + list.get(mainPosition).getArtistOrderVO().getStartStage() + "阶段：" + stage + "¥" +
                            list.get(mainPosition).getArtistOrderVO().getStageList().get(Integer.parseInt(list.get(mainPosition).
                                    getArtistOrderVO().getStartStage()) - 1).getAmount());
                    holder.yingyuan.setText("合同金额：¥" + list.get(mainPosition).getArtistOrderVO().getStageList().get(
                            Integer.parseInt(list.get(mainPosition).getArtistOrderVO().getStartStage()) - 1).getAmount());

                } else {//没有启动阶段时合同金额显示为0
                    holder.yingyuan.setText("合同金额：¥0.00");
                }
            } else {//按条件分阶段付款
                // Condition-staged payment is the only performance case that can show start-next,
                // and only when getStartStageFlag is "0"; that flag must be non-null since equals
                // is called on it, and the order-state check at the end of getView can still hide
                // the button.
                holder.sendType.setText("付款方式：按条件分阶段付款");
                holder.zhishiType.setVisibility(View.INVISIBLE);
                if (list.get(mainPosition).getArtistOrderVO().getStartStageFlag().equals("0")) {
                    holder.startNext.setVisibility(View.VISIBLE);
                } else {
                    holder.startNext.setVisibility(View.GONE);
                }
                holder.yingyuan.setVisibility(View.VISIBLE);
                if (!list.get(mainPosition).getArtistOrderVO().getStartStage().equals("")) {
                    holder.yuanxian.setVisibility(View.VISIBLE);
                    //yuanxian为显示的当前的启动阶段，通过ID去list集合上找对应的阶段
                    holder.yuanxian.setText("第" + list.get(mainPosition).getArtistOrderVO().getStartStage() + "阶段：" + stage + "¥" +
                            list.get(mainPosition).getArtistOrderVO().getStageList().get(Integer.parseInt(list.get(mainPosition).
                                    getArtistOrderVO().getStartStage()) - 1).getAmount());
                    holder.yingyuan.setText("合同金额：¥" + list.get(mainPosition).getArtistOrderVO().getStageList().get(
                            Integer.parseInt(list.get(mainPosition).getArtistOrderVO().getStartStage()) - 1).getAmount());

                } else {//没有启动阶段时合同金额显示为0
                    holder.yingyuan.setText("合同金额：¥0.00");
                }

            }
            // The product type text fills the tag; for "转售" the partner name, partner type and
            // picture come from the personnel fields, otherwise from the project fields, and a
            // picture loads only when its URL is non-empty, with a placeholder while loading.
            BeanOrderManager.OrderListVoListBean.ArtistOrderVOBean artistOrderVO = list.get(mainPosition).getArtistOrderVO();
            String productType = artistOrderVO.getProductType();
            holder.zhaomuZhuanshou.setText(productType);
            if ("转售".equals(productType)) {
                String soleName = "合作方：" + artistOrderVO.getPersonnelName() + "（" + artistOrderVO.getPersonnelType() + "）";
                holder.name.setText(soleName);//合作方
                String picUrl = artistOrderVO.getPersonnelUrl();
                if (!TextUtils.isEmpty(picUrl)) {
                    Glide.with(activity).load(picUrl).placeholder(R.mipmap.img_placeholder).into(holder.pic);
                }
            } else {
                String soleName = "合作方：" + artistOrderVO.getProjectName() + "（" + artistOrderVO.getProjectType() + "）";
                holder.name.setText(soleName);//合作方
                String picUrl = artistOrderVO.getProjectUrl();
                if (!TextUtils.isEmpty(picUrl)) {
                    Glide.with(activity).load(picUrl).placeholder(R.mipmap.img_placeholder).into(holder.pic);
                }
            }
            //广告订单
        } else if (Constant.isEmpty(list.get(mainPosition).getOrderType()).equals("00400")) {
            // Advert branch ("00400"): zhishiType shows the payment mode here, while buyType and
            // sendType are filled at the end of the branch according to the advert VO type.
            holder.zhaomuZhuanshou.setVisibility(View.GONE);
            holder.zhishiType.setVisibility(View.VISIBLE);
            holder.yuanxian.setVisibility(View.INVISIBLE);
            holder.yingyuan.setVisibility(View.VISIBLE);
            holder.buyType.setVisibility(View.VISIBLE);
            holder.sendType.setVisibility(View.VISIBLE);
            if (!Constant.isEmpty(list.get(mainPosition).getAdvertOrderVO().getPicUrl()).equals("")) {
                Glide.with(activity).load(list.get(mainPosition).getAdvertOrderVO().getPicUrl()).
                        placeholder(R.mipmap.img_placeholder).into(holder.pic);
            }
            holder.name.setText(list.get(mainPosition).getAdvertOrderVO().getName());
            // Start-next stays hidden for one-off ("01") and time-staged ("02") payment; any other
            // mode shows it only when the advert's start-stage flag is "0".
            if (Constant.isEmpty(list.get(mainPosition).getAdvertOrderVO().getPaymentMode()).equals("01")) {//一次性付款
                holder.startNext.setVisibility(View.GONE);
            } else if (Constant.isEmpty(list.get(mainPosition).getAdvertOrderVO().getPaymentMode()).equals("02")) {//按时间分阶段付款
                holder.startNext.setVisibility(View.GONE);
            } else {
                if (list.get(mainPosition).getAdvertOrderVO().getStartStageFlag().equals("0")) {
                    holder.startNext.setVisibility(View.VISIBLE);
                } else {
                    holder.startNext.setVisibility(View.GONE);
                }
            }
            // Same 1-based started-stage lookup as the other branches, read from the advert VO.
            String stage = "未付";
            if (!list.get(mainPosition).getAdvertOrderVO().getStartStage().equals("")) {
                if (list.get(mainPosition).getAdvertOrderVO().getStageList().get(
                        Integer.parseInt(list.get(mainPosition).getAdvertOrderVO().getStartStage()) - 1).getIsPayment()
                        .equals("1")) {
                    stage = "已付";
                }
            }
            //付款方式
            if (Constant.isEmpty(list.get(mainPosition).getAdvertOrderVO().getPaymentMode()).equals("01")) {//一次性付款
                // For adverts the payment mode text goes into zhishiType rather than sendType,
                // because sendType is reserved for the delivery or support-form line.
                holder.zhishiType.setText("付款方式：一次性付款");
                holder.yuanxian.setVisibility(View.INVISIBLE);
                holder.yingyuan.setText("合同金额：¥" + list.get(mainPosition).getOrderAmount());
            } else if (Constant.isEmpty(list.get(mainPosition).getAdvertOrderVO().getPaymentMode()).equals("02")) {//按时间分阶段付款
                // Time-staged adverts set yuanxian visible before checking startStage, and with a
                // started stage they show the stage amount in both the stage line and the contract
                // line.
                holder.zhishiType.setText("付款方式：按时间分阶段付款");
                holder.yuanxian.setVisibility(View.VISIBLE);
                if (!list.get(mainPosition).getAdvertOrderVO().getStartStage().equals("")) {
                    holder.yuanxian.setVisibility(View.VISIBLE);
                    //yuanxian为显示的当前的启动阶段，通过ID去list集合上找对应的阶段
                    holder.yuanxian.setText("第" + list.get(mainPosition).getAdvertOrderVO().getStartStage() + "阶段：" + stage + "¥" +
                            list.get(mainPosition).getAdvertOrderVO().getStageList().get(Integer.parseInt(list.get(mainPosition).
                                    getAdvertOrderVO().getStartStage()) - 1).getAmount());
                    holder.yingyuan.setText("合同金额：¥" + list.get(mainPosition).getAdvertOrderVO().getStageList().get(
                            Integer.parseInt(list.get(mainPosition).getAdvertOrderVO().getStartStage()) - 1).getAmount());

                } else {//没有启动阶段时合同金额显示为0
                    holder.yingyuan.setText("合同金额：¥0.00");
                }
            } else {//按条件分阶段付款
                // Condition-staged adverts format their stage and contract lines the same way as
                // time-staged ones; only the mode label differs.
                holder.yuanxian.setVisibility(View.VISIBLE);
                holder.zhishiType.setText("付款方式：按条件分阶段付款");
                if (!list.get(mainPosition).getAdvertOrderVO().getStartStage().equals("")) {
                    holder.yuanxian.setVisibility(View.VISIBLE);
                    //yuanxian为显示的当前的启动阶段，通过ID去list集合上找对应的阶段
                    holder.yuanxian.setText("第" + list.get(mainPosition).getAdvertOrderVO().getStartStage() + "阶段：" + stage + "¥" +
                            list.get(mainPosition).getAdvertOrderVO().getStageList().get(Integer.parseInt(list.get(mainPosition).
                                    getAdvertOrderVO().getStartStage()) - 1).getAmount());
                    holder.yingyuan.setText("合同金额：¥" + list.get(mainPosition).getAdvertOrderVO().getStageList().get(
                            Integer.parseInt(list.get(mainPosition).getAdvertOrderVO().getStartStage()) - 1).getAmount());

                } else {//没有启动阶段时合同金额显示为0
                    holder.yingyuan.setText("合同金额：¥0.00");
                }
            }

            // Type "00401" shows the content type and the send mode, falling back to "待添加" when
            // the order's send mode name is empty; any other advert type shows the media type and
            // the supported ad forms instead.
            if (list.get(mainPosition).getAdvertOrderVO().getType().equals("00401")) {//00401是广告，其余为广告位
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

            //想法订单
        } else if (Constant.isEmpty(list.get(mainPosition).getOrderType()).equals("00500")) {
            // Idea branch ("00500") reads ContentOrderVO like content orders, but puts the author
            // in buyType, the main type in sendType and the payment mode in zhishiType.
            holder.zhaomuZhuanshou.setVisibility(View.GONE);
            holder.yuanxian.setVisibility(View.INVISIBLE);
            holder.yingyuan.setVisibility(View.VISIBLE);
            holder.zhishiType.setVisibility(View.VISIBLE);
            holder.buyType.setVisibility(View.VISIBLE);
            holder.sendType.setVisibility(View.VISIBLE);
            holder.name.setText(Constant.isEmpty(list.get(mainPosition).getContentOrderVO().getContentName()));
            if (!Constant.isEmpty(list.get(mainPosition).getContentOrderVO().getPicUrl()).equals("")) {
                Glide.with(activity).load(list.get(mainPosition).getContentOrderVO().getPicUrl()).
                        placeholder(R.mipmap.img_placeholder).into(holder.pic);
            }
            holder.startNext.setVisibility(View.GONE);
            holder.buyType.setText("作者：" + Constant.isEmpty(list.get(mainPosition).getContentOrderVO().getAuthorName()));
            holder.sendType.setText("类型：" + list.get(mainPosition).getContentOrderVO().getMainType());
            // Same 1-based stage lookup on ContentOrderVO; startStage must be non-null because
            // equals is called on it directly.
            String stage = "未付";
            if (!list.get(mainPosition).getContentOrderVO().getStartStage().equals("")) {
                if (list.get(mainPosition).getContentOrderVO().getStageList().get(
                        Integer.parseInt(list.get(mainPosition).getContentOrderVO().getStartStage()) - 1).getIsPayment()
                        .equals("1")) {
                    stage = "已付";
                }
            }
            //付款方式
            if (Constant.isEmpty(list.get(mainPosition).getContentOrderVO().getPaymentMode()).equals("01")) {//一次性付款
                // One-off payment hides the stage line and shows the whole order amount as the
                // contract amount.
                holder.zhishiType.setText("付款方式：一次性付款");
                holder.yuanxian.setVisibility(View.INVISIBLE);
                holder.yingyuan.setText("合同金额：¥" + list.get(mainPosition).getOrderAmount());
            } else if (Constant.isEmpty(list.get(mainPosition).getContentOrderVO().getPaymentMode()).equals("02")) {//按时间分阶段付款
                // Time-staged and condition-staged idea orders both show the started stage's
                // amount, or 0.00 when no stage has started.
                holder.zhishiType.setText("付款方式：按时间分阶段付款");
                if (!list.get(mainPosition).getContentOrderVO().getStartStage().equals("")) {
                    holder.yuanxian.setVisibility(View.VISIBLE);
                    //yuanxian为显示的当前的启动阶段，通过ID去list集合上找对应的阶段
                    holder.yuanxian.setText("第" + list.get(mainPosition).getContentOrderVO().getStartStage() + "阶段：" + stage + "¥" +
                            list.get(mainPosition).getContentOrderVO().getStageList().get(Integer.parseInt(list.get(mainPosition).
                                    getContentOrderVO().getStartStage()) - 1).getAmount());
                    holder.yingyuan.setText("合同金额：¥" + list.get(mainPosition).getContentOrderVO().getStageList().get(
                            Integer.parseInt(list.get(mainPosition).getContentOrderVO().getStartStage()) - 1).getAmount());

                } else {//没有启动阶段时合同金额显示为0
                    holder.yingyuan.setText("合同金额：¥0.00");
                }
            } else {//按条件分阶段付款
                holder.zhishiType.setText("付款方式：按条件分阶段付款");
                if (!list.get(mainPosition).getContentOrderVO().getStartStage().equals("")) {
                    holder.yuanxian.setVisibility(View.VISIBLE);
                    //yuanxian为显示的当前的启动阶段，通过ID去list集合上找对应的阶段
                    holder.yuanxian.setText("第" + list.get(mainPosition).getContentOrderVO().getStartStage() + "阶段：" + stage + "¥" +
                            list.get(mainPosition).getContentOrderVO().getStageList().get(Integer.parseInt(list.get(mainPosition).
                                    getContentOrderVO().getStartStage()) - 1).getAmount());
                    holder.yingyuan.setText("合同金额：¥" + list.get(mainPosition).getContentOrderVO().getStageList().get(
                            Integer.parseInt(list.get(mainPosition).getContentOrderVO().getStartStage()) - 1).getAmount());

                } else {//没有启动阶段时合同金额显示为0
                    holder.yingyuan.setText("合同金额：¥0.00");
                }
            }
        }

        // Second pass, for film orders only: it sets the hall and usage quantity badges and the
        // key status, and may override visibilities set in the type branch above.
        BeanOrderManager.OrderListVoListBean orderListVoListBean = list.get(mainPosition);
        if (Constant.isEmpty(orderListVoListBean.getOrderType()).equals("00100")) {
            BeanOrderManager.OrderListVoListBean.ProductVoListBean productVoListBean = listGoods.get(i);
            // Device types "2" and "0" hide the circuit and theater lines and show the purchase
            // quantity; purchase mode "09001" adds a times count, "09002" or "09003" a day count,
            // and "09004" hides both badges.
            if (Constant.isEmpty(productVoListBean.getDeviceType()).equals("2") ||
                    Constant.isEmpty(productVoListBean.getDeviceType()).equals("0")) {//其它设备
                holder.tingNumber.setText("X" + productVoListBean.getPurchaseQty());
                holder.tingNumber.setVisibility(View.VISIBLE);
                holder.cishuNumbet.setVisibility(View.VISIBLE);
                holder.yuanxian.setVisibility(View.GONE);
                holder.yingyuan.setVisibility(View.GONE);
                //次数
                if (Constant.isEmpty(productVoListBean.getPurchaseMode()).equals("09001")) {
                    holder.cishuNumbet.setText("X" + productVoListBean.getPurchaseQty() + "次");
                } else if (Constant.isEmpty(productVoListBean.getPurchaseMode()).equals("09002")
                        || Constant.isEmpty(productVoListBean.getPurchaseMode()).equals("09003")) {//天
                    holder.cishuNumbet.setText("X" + productVoListBean.getDayQty() + "天");
                } else if (Constant.isEmpty(productVoListBean.getPurchaseMode()).equals("09004")) {
                    holder.tingNumber.setVisibility(View.GONE);
                    holder.cishuNumbet.setVisibility(View.GONE);
                }
            } else if (Constant.isEmpty(productVoListBean.getDeviceType()).equals("1")) {//专业影院设备
                // Device type "1" shows the circuit and theater lines and uses the hall count as
                // the first badge, with the same mode-based second badge as above.
                holder.yuanxian.setVisibility(View.VISIBLE);
                holder.yingyuan.setVisibility(View.VISIBLE);
                holder.tingNumber.setText("X" + productVoListBean.getHallQty() + "厅");
                holder.tingNumber.setVisibility(View.VISIBLE);
                holder.cishuNumbet.setVisibility(View.VISIBLE);
                //次数
                if (Constant.isEmpty(productVoListBean.getPurchaseMode()).equals("09001")) {
                    holder.cishuNumbet.setText("X" + productVoListBean.getPurchaseQty() + "次");
                } else if (Constant.isEmpty(productVoListBean.getPurchaseMode()).equals("09002")
                        || Constant.isEmpty(productVoListBean.getPurchaseMode()).equals("09003")) {//天
                    holder.cishuNumbet.setText("X" + productVoListBean.getDayQty() + "天");
                } else if (Constant.isEmpty(productVoListBean.getPurchaseMode()).equals("09004")) {
                    holder.tingNumber.setVisibility(View.GONE);
                    holder.cishuNumbet.setVisibility(View.GONE);
                }
            }
            //09004、09005不显示厅数
            if (Constant.isEmpty(productVoListBean.getPurchaseMode()).equals("09004") ||
                    Constant.isEmpty(productVoListBean.getPurchaseMode()).equals("09005")) {
                // This purchase-mode step runs after the device step, so its badge text wins. For
                // example device "2", mode "09001", purchaseQty 3, hallQty 2: the device step sets
                // "X3", then this step replaces it with "X2厅" and sets the second badge to "X3次".
                // Modes "09004" and "09005" show the bare purchase quantity and hide the second
                // badge.
                holder.tingNumber.setText("X" + productVoListBean.getPurchaseQty());
                holder.cishuNumbet.setVisibility(View.GONE);
            } else {
                // Outside "09004" and "09005" the first badge shows the hall count and the second
                // badge is made visible; its text is changed only for "09001" (times) and
                // "09002"/"09003" (days).
                holder.tingNumber.setText("X" + productVoListBean.getHallQty() + "厅");
                holder.cishuNumbet.setVisibility(View.VISIBLE);
                if (productVoListBean.getPurchaseMode() != null && productVoListBean.getPurchaseMode().equals("09001")) {
                    holder.cishuNumbet.setText("X" + productVoListBean.getPurchaseQty() + "次");
                } else if (productVoListBean.getPurchaseModeName() != null &&
                        (productVoListBean.getPurchaseMode().equals("09002") || productVoListBean.getPurchaseMode().equals("09003"))) {
                    holder.cishuNumbet.setText("X" + productVoListBean.getDayQty() + "天");
                }
            }
            // Key status appears only when the order has a kdmState; it is hidden for products
            // whose mode name is "视频". State "01" shows the in-production text in grey style, "02"
            // shows the downloadable text in black style, and any other value keeps the recycled
            // text and colours.
            if (orderListVoListBean.getKdmState() != null) {
                if (productVoListBean.getProductModeName().equals("视频")) {
                    holder.psdState.setVisibility(View.GONE);
                } else {
                    holder.psdState.setVisibility(View.VISIBLE);
                }
                if (orderListVoListBean.getKdmState().toString().equals("01")) {//金鑰制作中
                    holder.psdState.setText("密钥制作中");
                    holder.psdState.setTextColor(activity.getResources().getColor(R.color.text_light));
                    holder.psdState.setBackgroundResource(R.drawable.border_solid_white_grey);
                } else if (orderListVoListBean.getKdmState().toString().equals("02")) {//金鑰可下載
                    holder.psdState.setText("密钥可下载");
                    holder.psdState.setTextColor(activity.getResources().getColor(R.color.text_black));
                    holder.psdState.setBackgroundResource(R.drawable.border_solid_white_black);
                }
            } else {
                holder.psdState.setVisibility(View.GONE);
            }
        }

        // Order states "10050" and "10060" hide start-next regardless of the branches above;
        // getOrderState must be non-null because equals is called on it.
        if (list.get(mainPosition).getOrderState().equals("10050") || list.get(mainPosition).getOrderState().equals("10060")) {
            holder.startNext.setVisibility(View.GONE);
        }

        return view;
    }

    /**
     * Must be called before any start-next request can succeed, because the success handler calls
     * fresh.orderFresh() with no null check.
     */
    public void setFresh(Fresh fresh) {
        this.fresh = fresh;
    }

    private Fresh fresh;

    /**
     * Callback the hosting screen implements to reload its orders once the server accepts a stage
     * start.
     */
    public interface Fresh {
        void orderFresh();
    }

    /**
     * Holds the row's views and acts as the click listener for both the whole row and the
     * start-next button; both actions use the order at mainPosition rather than the tapped
     * product.
     */
    class ViewHolder implements View.OnClickListener {
        RelativeLayout goodsLayout;
        ImageView pic;//图片
        TextView goodsType;//订单类型
        TextView name;//名称
        TextView zhaomuZhuanshou;//转售/招募
        TextView yuanxian;//院线/付款
        TextView yingyuan;//影院
        TextView zhishiType;//制式类型
        TextView buyType;//购买方式
        TextView sendType;//运送方式
        TextView tingNumber;//厅数购买
        TextView cishuNumbet;//次数购买
        TextView psdState;//密钥状态
        TextView startNext;//启动下一阶段
        int position;

        public void setPosition(int position) {
            this.position = position;
        }

        /**
         * Looks up every child view once per inflated row and registers this holder for the row
         * and start-next clicks.
         */
        public ViewHolder(View itemView) {
            goodsLayout = itemView.findViewById(R.id.goods_layout);
            pic = itemView.findViewById(R.id.goods_pic);
            goodsType = itemView.findViewById(R.id.goods_type);
            name = itemView.findViewById(R.id.goods_name);
            zhaomuZhuanshou = itemView.findViewById(R.id.zhaomu_zhuanshou);
            yuanxian = itemView.findViewById(R.id.yuanxian);
            yingyuan = itemView.findViewById(R.id.yingyuan);
            zhishiType = itemView.findViewById(R.id.movie_zhishi);
            buyType = itemView.findViewById(R.id.buy_type);
            sendType = itemView.findViewById(R.id.send_type);
            tingNumber = itemView.findViewById(R.id.ting_number);
            cishuNumbet = itemView.findViewById(R.id.cishu);
            psdState = itemView.findViewById(R.id.psd_state);
            startNext = itemView.findViewById(R.id.start_next);
            goodsLayout.setOnClickListener(this);//查看订单详情
            startNext.setOnClickListener(this);//启动下一阶段
        }


        @Override
        public void onClick(View view) {
            // Dispatches on the clicked view id: the row opens the order details, and start-next
            // asks for confirmation before calling the server.
            switch (view.getId()) {
                case R.id.goods_layout:
                    Log.i("==**", "==aa==" + list.get(mainPosition).getOrderId());
                    Intent intent = new Intent(activity, OrderManagerDetailsActivity.class);
                    // Concatenating with "" turns the ids into Strings; a null id becomes the text
                    // "null". The shop id comes from a static field of OrderManagerActivity.
                    intent.putExtra("orderId", "" + list.get(mainPosition).getOrderId());
                    intent.putExtra("shopId", "" + OrderManagerActivity.shopId);
                    intent.putExtra("orderType", list.get(mainPosition).getOrderType());
                    // Film orders always pass an empty paymentObject; other types pass the
                    // contract's payment object, or an empty string when the contract info is
                    // empty.
                    if (Constant.isEmpty(list.get(mainPosition).getOrderType()).equals("00100")) {
                        intent.putExtra("paymentObject", "");
                    } else {
                        if (Constant.isEmpty(list.get(mainPosition).getContractInfo()).equals("")) {
                            intent.putExtra("paymentObject", "");
                        } else {
                            intent.putExtra("paymentObject", Constant.isEmpty(
                                    list.get(mainPosition).getContractInfo().getPaymentObject()));
                        }
                    }
                    activity.startActivity(intent);
                    break;
                case R.id.start_next:
                    // The request is sent only from the dialog's confirm callback; until then
                    // nothing changes on the server.
                    final DialogConnectService dialogStartNext = new DialogConnectService(activity,
                            "是否启动下一阶段付款", "确定");
                    dialogStartNext.show();
                    dialogStartNext.setSureCallBack(new DialogConnectService.SureCallBack() {
                        @Override
                        public void callService() {
                            Map<String, String> map = new HashMap<>();
                            map.put("orderId", "" + list.get(mainPosition).getOrderId());
                            // Posts the orderId to the updatesStartStageFlag endpoint; onSuccess
                            // closes the dialog and checks the body with ParseJson.dataStatus,
                            // showing a failure toast, or a success toast and a refresh through
                            // the Fresh callback.
                            OkGo.post(UrlCollect.HOST + "mvm_order/order/updatesStartStageFlag").
                                    tag(this).params(map).execute(new StringCallback() {
                                @Override
                                public void onSuccess(String s, Call call, Response response) {
                                    Log.i("====", "==启动下一阶段付款==" + s);
                                    dialogStartNext.dismiss();
                                    if (!ParseJson.dataStatus(s)) {
                                        Constant.showToast(activity, "启动失败");
                                    } else {
                                        Constant.showToast(activity, "启动成功");
                                        fresh.orderFresh();
                                    }
                                }
                            });
                        }
                    });
                    break;
            }
        }
    }
}
