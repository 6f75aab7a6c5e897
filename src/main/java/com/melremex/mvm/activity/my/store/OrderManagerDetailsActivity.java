/*
 * Shows the details of one seller order. initView reads orderId, orderType and paymentObject from
 * the launching Intent and binds the views. initData posts the order id to the seller order detail
 * endpoint, and a successful reply is parsed with Gson into bean, which every later loader reads.
 * loadVedioData labels the order and picks a product loader by orderType, adding loadCooperate for
 * every handled type except 00100. It then sets the status text from the order state and, for
 * every state except 10010, lets localInfoLayout decide whether the receiving info block shows.
 * Contract links open a web page, and the look-more row toggles an extra address block.
 */
package com.melremex.mvm.activity.my.store;

import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.squareup.picasso.Picasso;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.activity.home.WebViewLoadActivity;
import com.melremex.mvm.adapter.AdapterOrderManagerDetailGoods;
import com.melremex.mvm.adapter.AdapterOrderManagerDividePay;
import com.melremex.mvm.bean.BeanOrderManagerDetail;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.utils.DateGetUtils;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.UrlCollect;
import com.melremex.mvm.widget.ListViewInScrollView;
import com.melremex.mvm.widget.XScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Screen fed by one network call; the views are filled only after the reply arrives, so until then
 * the layout shows whatever its defaults are.
 */
public class OrderManagerDetailsActivity extends BaseActivity {
    private TextView orderStatetv, orderNumtv, creatTime, shopName, orderTypeTv;
    private LinearLayout acceptInfoLayout, oneLocalLayout, twoLocalLayout, threeLocalLayout, bottomTwoLayout, lookMoreLayout, cooperateInfoLayout;
    private LinearLayout secondLayout;
    private TextView oneFilmName, oneConnectPerson, oneAcceptLocal;
    private TextView twoFilmName, twoConnectPerson, twoAcceptLocal;
    private TextView threeFilmName, threeConnectPerson, threeAcceptLocal;
    private TextView filmName, connectPerson, acceptLocal;
    private TextView goodsName, goodsOne, goodsTwo, goodsThree, goodsFour, goodsFive;
    private ImageView goodsPic;
    private XScrollView xScrollView;
    private View view;
    /**
     * Product rows for the 00100 layout. They are backed by listViewGoods and refilled on each
     * successful load, because initData clears this list first.
     */
    private List<BeanOrderManagerDetail.DataBean.OrderDetailProductVoListBean> list = new ArrayList<>();
    /**
     * Contract rows shown by cooperatePriceLv. The adapter holds this same list object, so it must
     * be changed in place and followed by notifyDataSetChanged rather than replaced.
     */
    private List<BeanOrderManagerDetail.DataBean.ContractAgreementListBean> listCooperatePrice = new ArrayList<>();
    private ListViewInScrollView listViewGoods, cooperatePriceLv;
    private AdapterOrderManagerDetailGoods adapterGoods;
    private AdapterOrderManagerDividePay adapterCooperatePrice;
    /**
     * Read from the Intent in initView and sent as the orderId request parameter. The request is
     * still sent when the extra is absent.
     */
    String orderId;
    String orderType;
    String orderState = "0";
    String shopId;
    /**
     * Compared with "1" when the order awaits payment, choosing between the buyer wording and the
     * seller wording of the status. A missing extra would make that equals call throw.
     */
    String paymentObject;
    /**
     * Parsed reply shared by all the load methods. It is null until loadVedioData runs, so none of
     * them may be called earlier.
     */
    BeanOrderManagerDetail bean;

    /**
     * Reads the Intent extras, turns off both pull gestures of the scroll view, and injects the
     * inflated detail layout into it. Most child views are then looked up in that inflated view.
     */
    @Override
    protected void initView() {
        setContentBaseView(R.layout.xscroll_view, true, "订单详情", this);
        // orderType drives nearly every later branch and is compared with equals, so the Intent
        // must carry it.
        orderId = getIntent().getStringExtra("orderId");
        shopId = getIntent().getStringExtra("shopId");
        orderType = getIntent().getStringExtra("orderType");
        paymentObject = getIntent().getStringExtra("paymentObject");
        xScrollView = findViewById(R.id.xscroll_view);
        // Both pull gestures are off because the page loads once and has no paging or refresh
        // handler.
        xScrollView.setPullLoadEnable(false);
        xScrollView.setPullRefreshEnable(false);
        // The inflated tree is not attached to a parent here. setView hands it to the scroll view,
        // and the view.findViewById calls below depend on that tree.
        view = LayoutInflater.from(this).inflate(R.layout.activity_order_manager_xscroll_view, null);
        xScrollView.setView(view);
        orderStatetv = findViewById(R.id.order_state);
        orderNumtv = findViewById(R.id.order_number);
        creatTime = findViewById(R.id.order_creat_time);
        acceptInfoLayout = findViewById(R.id.accept_info_layout);
        bottomTwoLayout = view.findViewById(R.id.bottom_two_layout);
        oneLocalLayout = view.findViewById(R.id.one_local_layout);
        twoLocalLayout = view.findViewById(R.id.two_local_layout);
        threeLocalLayout = view.findViewById(R.id.three_local_layout);
        lookMoreLayout = view.findViewById(R.id.look_more_layout);
        oneFilmName = view.findViewById(R.id.theater_name);
        oneConnectPerson = view.findViewById(R.id.theater_connect_person);
        oneAcceptLocal = view.findViewById(R.id.theater_local);
        twoFilmName = view.findViewById(R.id.cinema_film_name);
        twoConnectPerson = view.findViewById(R.id.cinema_connect_person);
        twoAcceptLocal = view.findViewById(R.id.cinema_local);
        threeFilmName = view.findViewById(R.id.person_film_name);
        threeConnectPerson = view.findViewById(R.id.person_connect_person);
        threeAcceptLocal = view.findViewById(R.id.person_local);
        listViewGoods = findViewById(R.id.goods_list_view);
        secondLayout = view.findViewById(R.id.second_layout);
        orderTypeTv = view.findViewById(R.id.order_type);
        shopName = view.findViewById(R.id.shop_name);
        goodsName = view.findViewById(R.id.goods_name);
        goodsOne = view.findViewById(R.id.buy_fangshi);
        goodsTwo = view.findViewById(R.id.buy_type);
        goodsThree = view.findViewById(R.id.send_type);
        goodsFour = view.findViewById(R.id.price);
        goodsFive = view.findViewById(R.id.price_title);
        goodsPic = view.findViewById(R.id.goods_pic);
        cooperateInfoLayout = findViewById(R.id.cooperate_info_layout);
        cooperatePriceLv = findViewById(R.id.list_view);
        // The adapter is created over the still-empty listCooperatePrice, so loadCooperate only
        // has to add rows and notify.
        adapterCooperatePrice = new AdapterOrderManagerDividePay(this, listCooperatePrice);
        cooperatePriceLv.setAdapter(adapterCooperatePrice);
        // Registers lookMoreLayout so that its taps reach onClick below.
        initListeners(lookMoreLayout);
        initListeners();
    }

    /**
     * Requires initView to have run, since orderId and every view used by the reply handler come
     * from there.
     */
    @Override
    protected void initData() {
        // Only the goods list is emptied before the reload. loadCooperate appends to
        // listCooperatePrice and cooperateInfoLayout on every call.
        list.clear();
        Log.i("==**", "==bb==" + orderId);
        Map<String, String> map = new HashMap<>();
        // The request body holds two keys: orderId from the Intent and the shop id that Constant
        // supplies, not the shopId extra.
        map.put("orderId", orderId);
        map.put("shopId", Constant.getShopId());
        // Tagging with this lets the pending request be looked up by the activity. The callback
        // handles only onSuccess, so a failed request changes nothing on screen.
        OkGo.post(UrlCollect.HOST + "mvm_order/sellerOrder/getSellerOrderDetailInfo").tag(this)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.i("==**", "====" + s);
                        // ParseJson.dataStatus decides whether the reply carries usable data.
                        // Otherwise only a "no data" toast is shown and the views keep their
                        // previous content.
                        if (ParseJson.dataStatus(s)) {
                            loadVedioData(s);
                        } else {
                            Constant.showToast(OrderManagerDetailsActivity.this, "暂无数据");
                        }
                    }
                });
    }

    /**
     * Entry point for a parsed reply. It fills the header fields, lets the type branch fill the
     * goods area, then lets the state branch set the status line and possibly re-decide the
     * receiving info block.
     */
    private void loadVedioData(String obj) {
        // Replaces any previous bean, so every loader reads the newest reply.
        bean = new Gson().fromJson(obj, BeanOrderManagerDetail.class);
        // Hidden by default. The 00100 branch shows it, and localInfoLayout may change it again
        // later for shipped or finished states.
        acceptInfoLayout.setVisibility(View.GONE);
        creatTime.setText("创建时间：" + bean.getData().getCreationDate());
        orderNumtv.setText("订单编号：" + bean.getData().getOrderId());
        shopName.setText(bean.getData().getUserName());
        // Each handled type except 00100 sets its label, shows secondLayout and calls one product
        // loader plus loadCooperate. An unknown type skips all of this, leaving the goods area and
        // contract links untouched.
        if (orderType.equals("00200")) {
            orderTypeTv.setText("内容订单");
            secondLayout.setVisibility(View.VISIBLE);
            acceptInfoLayout.setVisibility(View.GONE);
            loadContent();
            loadCooperate();
        } else if (orderType.equals("00300")) {
            orderTypeTv.setText("演艺订单");
            acceptInfoLayout.setVisibility(View.GONE);
            secondLayout.setVisibility(View.VISIBLE);
            loadActor();
            loadCooperate();
        } else if (orderType.equals("00400")) {
            orderTypeTv.setText("广告订单");
            acceptInfoLayout.setVisibility(View.GONE);
            secondLayout.setVisibility(View.VISIBLE);
            goodsFive.setVisibility(View.VISIBLE);
            loadAdvert();
            loadCooperate();
        } else if (orderType.equals("00100")) {
            secondLayout.setVisibility(View.GONE);
            acceptInfoLayout.setVisibility(View.VISIBLE);
            loadVedio();
        } else if (orderType.equals("00500")) {
            orderTypeTv.setText("想法订单");
            acceptInfoLayout.setVisibility(View.GONE);
            secondLayout.setVisibility(View.VISIBLE);
            loadWant();
            loadCooperate();
        }

        // Each branch sets only the status text. Every state except 10010 also calls
        // localInfoLayout, so for unpaid orders the visibility chosen by the type branch above
        // stands. An unlisted state leaves the status text unchanged.
        if (bean.getData().getOrderState().equals("10010")) {//待付款
            // "1" selects the wording addressed to the viewer as payer. Any other value selects
            // the wording about waiting for the buyer.
            if (paymentObject.equals("1")) {
                // Only 00100 orders show the countdown. The hour part comes from
                // DateGetUtils.dateAddSub applied to the afterThreeDay field.
                if (orderType.equals("00100")) {
                    orderStatetv.setText("待付款00天" + DateGetUtils.dateAddSub(bean.getData().getAfterThreeDay()) + "小时");
                } else {
                    orderStatetv.setText("待付款");
                }
            } else {
                if (orderType.equals("00100")) {
                    orderStatetv.setText("等待买家付款00天" + DateGetUtils.dateAddSub(bean.getData().getAfterThreeDay()) + "小时");
                } else {
                    orderStatetv.setText("待付款");
                }
            }
        } else if (bean.getData().getOrderState().equals("10030")) {//待发货
            orderStatetv.setText("等待卖家发货");
            localInfoLayout();
        } else if (bean.getData().getOrderState().equals("10040")) {//已发货
            orderStatetv.setText("订单已发货");
            localInfoLayout();
        } else if (bean.getData().getOrderState().equals("10050")) {//订单成功
            orderStatetv.setText("订单成功");
            localInfoLayout();
        } else if (bean.getData().getOrderState().equals("10080")) {//待结算
            orderStatetv.setText("等待与买家结算");
            localInfoLayout();
        } else if (bean.getData().getOrderState().equals("10090")) {
            orderStatetv.setText("买家未在24小时内付款，交易关闭");
            localInfoLayout();
        } else if (bean.getData().getOrderState().equals("10060")) {//交易关闭
            orderStatetv.setText("交易关闭");
            localInfoLayout();
        }
    }

    /**
     * Re-decides whether the receiving info block is visible, using orderType and the first
     * product's send mode. It must run after the type branch in loadVedioData, because it
     * overrides the visibility set there.
     */
    private void localInfoLayout() {
        // 00200 and 00300 never show the block. Types 00500 and unknown types are untouched here,
        // so they keep the setting from the type branch.
        if (orderType.equals("00200") || orderType.equals("00300")) {
            acceptInfoLayout.setVisibility(View.GONE);
        } else if (orderType.equals("00400") || orderType.equals("00100")) {
            // An empty product list hides the block instead of reading element 0.
            if (bean.getData().getOrderDetailProductVoList().size() != 0) {
                // Only the first product is checked. For example, a first product with send mode
                // 13002 shows the block even if later products use another mode.
                if (bean.getData().getOrderDetailProductVoList().get(0).getSendMode().equals("13002")) {
                    acceptInfoLayout.setVisibility(View.VISIBLE);
                } else {
                    acceptInfoLayout.setVisibility(View.GONE);
                }
            } else {
                acceptInfoLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Fills the contract table and adds one tappable blue link per contract, each opening a web
     * view. Each call appends, so calling it twice would list every contract twice.
     */
    private void loadCooperate() {
        // Adds into the same list object the adapter was built with, which is why
        // notifyDataSetChanged is enough.
        listCooperatePrice.addAll(bean.getData().getContractAgreementList());
        adapterCooperatePrice.notifyDataSetChanged();
        // Loops over the reply's contract list, one link per contract.
        for (int i = 0; i < bean.getData().getContractAgreementList().size(); i++) {
            TextView text = new TextView(this);
            text.setText(bean.getData().getContractAgreementList().get(i).getContractName());
            text.setTextSize(11);
            // The view id is the contract id parsed as an integer, so a contract id that is not a
            // decimal integer makes Integer.valueOf throw and stops the loop.
            text.setId(Integer.valueOf(bean.getData().getContractAgreementList().get(i).getContractId()));
            text.setTextColor(getResources().getColor(R.color.blue_text));
            cooperateInfoLayout.addView(text);
            // Copied into an effectively final local so the anonymous listener can read the index
            // after the loop has moved on.
            int finalI = i;
            text.setOnClickListener(new View.OnClickListener() {//合作点击事件
                @Override
                public void onClick(View v) {
                    Intent cooperateIntent = new Intent(OrderManagerDetailsActivity.this, WebViewLoadActivity.class);
                    cooperateIntent.putExtra("title", "合同管理");
                    // Maps the order type to the applyType query value: 00200 gives 01, 00300
                    // gives 02, 00400 gives 06 and 00500 gives 05. Any other type leaves it empty.
                    String applyType = "";
                    if (orderType.equals("00200")) {
                        applyType = "01";
                    } else if (orderType.equals("00300")) {
                        applyType = "02";
                    } else if (orderType.equals("00400")) {
                        applyType = "06";
                    } else if (orderType.equals("00500")) {
                        applyType = "05";
                    }
                    // Builds a relative page path with the apply id from contractInfo, the current
                    // user id and this link's contract id. For example, a 00300 order with
                    // contract id 7 yields applyType=02 and contractId=7.
                    cooperateIntent.putExtra("url", "compact/compact_template3.html?applyType=" + applyType +
                            "&applyId=" + bean.getData().getContractInfo().getApplyId() +
                            "&templateId=0&contractState=02&userId=" + Constant.getUserInfo("id") +
                            "&contractId=" + bean.getData().getContractAgreementList().get(finalI).getContractId() + "&org=&version=");
                    cooperateIntent.putExtra("title_state", false);
                    startActivity(cooperateIntent);
                }
            });
        }
    }

    /**
     * Fills the goods area for 00500 orders: picture, name and author. The other two detail lines
     * are hidden.
     */
    private void loadWant() {
        // The picture loads only when Constant.isEmpty gives back a non-empty string for the URL,
        // so a blank URL leaves goodsPic as it was.
        if (!Constant.isEmpty(bean.getData().getOrderContentVO().getPicUrl()).equals("")) {
            Picasso.with(this).load(bean.getData().getOrderContentVO().getPicUrl()).into(goodsPic);
        }

        goodsName.setText(bean.getData().getOrderContentVO().getContentName());
        goodsOne.setText("作者：" + bean.getData().getOrderContentVO().getAuthorName());
        // INVISIBLE rather than GONE keeps the row spacing of the shared layout.
        goodsTwo.setVisibility(View.INVISIBLE);
        goodsThree.setVisibility(View.INVISIBLE);
    }

    private void loadContent() {
        if (!Constant.isEmpty(bean.getData().getOrderContentVO().getPicUrl()).equals("")) {
            Picasso.with(this).load(bean.getData().getOrderContentVO().getPicUrl()).into(goodsPic);
        }
        goodsName.setText(bean.getData().getOrderContentVO().getContentName());
        goodsOne.setText("商品名称：" + bean.getData().getOrderContentVO().getContentName());
        goodsTwo.setText("商品类型：" + bean.getData().getOrderContentVO().getWorksType());
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < bean.getData().getOrderContentVO().getList().size(); i++) {
            // Entries with an empty authorized name are skipped entirely, with no separator added
            // for them.
            if (!bean.getData().getOrderContentVO().getList().get(i).getAuthorizedName().equals("")) {
                // The separator is added only between entries, so no leading or trailing "、"
                // appears.
                if (builder.length() > 0) {
                    builder.append("、");
                }
                builder.append(bean.getData().getOrderContentVO().getList().get(i).getAuthorizedName() + "(" +
                        bean.getData().getOrderContentVO().getList().get(i).getCoprightName() + ")");
            }
        }
        goodsThree.setText("可售版权：" + builder.toString());
    }

    /**
     * Fills the goods area for 00300 orders from the artist detail: signer, project and
     * cooperation content. The name row is hidden.
     */
    private void loadActor() {
        if (!Constant.isEmpty(bean.getData().getArtistOrderDetailVo().getPicture1()).equals("")) {
            Picasso.with(this).load(bean.getData().getArtistOrderDetailVo().getPicture1()).into(goodsPic);
        }
        // GONE removes the name row from the layout, unlike the INVISIBLE rows in loadWant.
        goodsName.setVisibility(View.GONE);
        goodsOne.setText("签  约  人：" + bean.getData().getArtistOrderDetailVo().getName());
        goodsTwo.setText("项  目  方：" + bean.getData().getArtistOrderDetailVo().getProjectName());
        goodsThree.setText("合作内容：" + bean.getData().getArtistOrderDetailVo().getCooperationContent());
    }

    /**
     * Fills the goods area for 00400 orders and relabels the order type from the advert kind.
     * goodsFive was made visible by the caller before this runs.
     */
    private void loadAdvert() {
        if (!Constant.isEmpty(bean.getData().getOrderAdvertVO().getPicUrl()).equals("")) {
            Glide.with(this).load(bean.getData().getOrderAdvertVO().getPicUrl()).into(goodsPic);
        }
        goodsName.setText(bean.getData().getOrderAdvertVO().getName());
        // Kind 00401 keeps the "advert order" label and shows content, purpose, file type and
        // media.
        if (Constant.isEmpty(bean.getData().getOrderAdvertVO().getType()).equals("00401")) {
            orderTypeTv.setText("广告订单");
            goodsOne.setText("内容类型：" + Constant.isEmpty(bean.getData().getOrderAdvertVO().getAdvertType()));
            goodsTwo.setText("目的类型：" + Constant.isEmpty(bean.getData().getOrderAdvertVO().getPurposeType()));
            goodsThree.setText("文件类型：" + Constant.isEmpty(bean.getData().getOrderAdvertVO().getFileType()));
            goodsFive.setText("期望媒介：" + Constant.isEmpty(bean.getData().getOrderAdvertVO().getMedia()));
        } else {
            orderTypeTv.setText("广告位订单");
            goodsOne.setText("媒  介   类   型：" + Constant.isEmpty(bean.getData().getOrderAdvertVO().getMedia()));
            goodsTwo.setText("最短投放时间：" + Constant.isEmpty(bean.getData().getOrderAdvertVO().getPutTime()));
            goodsThree.setText("最早可投放日：" + Constant.isEmpty(bean.getData().getOrderAdvertVO().getEarlyPutTime()));
            goodsFive.setText("广告支持形式：" + Constant.isEmpty(bean.getData().getOrderAdvertVO().getAdvertSupportFoms()));
        }
    }

    /**
     * Fills the product list for 00100 orders. It then chooses which address slots to show from
     * which of the circuit, theater and personal link names are non-empty.
     */
    private void loadVedio() {
        // Appends to list, which initData clears, then builds a new adapter carrying the order
        // state.
        list.addAll(bean.getData().getOrderDetailProductVoList());
        adapterGoods = new AdapterOrderManagerDetailGoods(this, list, bean.getData().getOrderState());
        listViewGoods.setAdapter(adapterGoods);
        // The seven branches cover each non-empty combination of the three link names. When all
        // three are empty, no branch runs and the slot layouts keep their defaults. Every branch
        // hides bottomTwoLayout.
        if (!Constant.isEmpty(bean.getData().getCircuitLinkname()).equals("") &&
                Constant.isEmpty(bean.getData().getTheaterLinkname()).equals("") &&
                Constant.isEmpty(bean.getData().getPersonLinkname()).equals("")) {
            // Circuit only: slot one shows the circuit name. The circuit name is read from the
            // first device of the first device group of the first product, so each of those lists
            // must be non-empty.
            oneFilmName.setText("名    称：" + Constant.isEmpty(bean.getData().getOrderDetailProductVoList().get(0).getDeviceGroupInfo().get(0).getDeviceVOList().get(0).getCircuitName()));
            oneConnectPerson.setText("联系人：" + Constant.isEmpty(bean.getData().getCircuitLinkname() + "     " + Constant.isEmpty(bean.getData().getCircuitCell())));
            oneAcceptLocal.setText("地    址："+Constant.isEmpty(bean.getData().getCircuitAddress()));
            oneLocalLayout.setVisibility(View.VISIBLE);
            bottomTwoLayout.setVisibility(View.GONE);
            lookMoreLayout.setVisibility(View.GONE);
        } else if (Constant.isEmpty(bean.getData().getCircuitLinkname()).equals("") &&
                !Constant.isEmpty(bean.getData().getTheaterLinkname()).equals("") &&
                Constant.isEmpty(bean.getData().getPersonLinkname()).equals("")) {
            // Theater only: slot one joins the circuit and theater names and shows the theater
            // contact.
            oneFilmName.setText("名    称：" + Constant.isEmpty(bean.getData().getOrderDetailProductVoList().get(0).getDeviceGroupInfo().get(0).getDeviceVOList().get(0).getCircuitName()) + Constant.isEmpty(bean.getData().getOrderDetailProductVoList().get(0).getDeviceGroupInfo().get(0).getDeviceVOList().get(0).getTheaterName()));
            oneConnectPerson.setText("联系人：" + Constant.isEmpty(bean.getData().getTheaterLinkname())
                    + "     " + Constant.isEmpty(bean.getData().getTheaterCell()));
            oneAcceptLocal.setText("地    址：" + Constant.isEmpty(bean.getData().getTheaterAddress()));
            oneLocalLayout.setVisibility(View.VISIBLE);
            bottomTwoLayout.setVisibility(View.GONE);
            lookMoreLayout.setVisibility(View.GONE);
        } else if (Constant.isEmpty(bean.getData().getCircuitLinkname()).equals("") &&
                Constant.isEmpty(bean.getData().getTheaterLinkname()).equals("") &&
                !Constant.isEmpty(bean.getData().getPersonLinkname()).equals("")) {
            // Personal address only: slot one shows the fixed personal-address label with the
            // personal contact.
            oneFilmName.setText("名    称：个人地址");
            oneConnectPerson.setText("联系人：" + Constant.isEmpty(bean.getData().getPersonLinkname()) + "     " + Constant.isEmpty(bean.getData().getPersonCell()));
            oneAcceptLocal.setText("地    址：" + Constant.isEmpty(bean.getData().getPersonAddress()));
            oneLocalLayout.setVisibility(View.VISIBLE);
            bottomTwoLayout.setVisibility(View.GONE);
            lookMoreLayout.setVisibility(View.GONE);
        } else if (!Constant.isEmpty(bean.getData().getCircuitLinkname()).equals("") &&
                !Constant.isEmpty(bean.getData().getTheaterLinkname()).equals("") &&
                Constant.isEmpty(bean.getData().getPersonLinkname()).equals("")) {
            // Circuit and theater: slot one is the circuit and slot two the theater. Slot two sits
            // in the collapsed section, so the look-more row is shown to reveal it.
            oneFilmName.setText("名    称：" + Constant.isEmpty(bean.getData().getOrderDetailProductVoList().get(0).getDeviceGroupInfo().get(0).getDeviceVOList().get(0).getCircuitName()));
            oneConnectPerson.setText("联系人：" + Constant.isEmpty(bean.getData().getCircuitLinkname()) + "     " + Constant.isEmpty(bean.getData().getCircuitCell()));
            oneAcceptLocal.setText("地    址：" + Constant.isEmpty(bean.getData().getCircuitAddress()));
            twoFilmName.setText("名    称：" + Constant.isEmpty(bean.getData().getOrderDetailProductVoList().get(0).getDeviceGroupInfo().get(0).getDeviceVOList().get(0).getCircuitName()) + Constant.isEmpty(bean.getData().getOrderDetailProductVoList().get(0).getDeviceGroupInfo().get(0).getDeviceVOList().get(0).getTheaterName()));
            twoConnectPerson.setText("联系人：" + Constant.isEmpty(bean.getData().getTheaterLinkname()) + "     " + Constant.isEmpty(bean.getData().getTheaterCell()));
            twoAcceptLocal.setText("地    址：" + Constant.isEmpty(bean.getData().getTheaterAddress()));
            oneLocalLayout.setVisibility(View.VISIBLE);
            twoLocalLayout.setVisibility(View.VISIBLE);
            threeLocalLayout.setVisibility(View.GONE);
            bottomTwoLayout.setVisibility(View.GONE);
            lookMoreLayout.setVisibility(View.VISIBLE);
        } else if (!Constant.isEmpty(bean.getData().getCircuitLinkname()).equals("") &&
                Constant.isEmpty(bean.getData().getTheaterLinkname()).equals("") &&
                !Constant.isEmpty(bean.getData().getPersonLinkname()).equals("")) {
            // Circuit and personal: slot one shows the circuit contact under a joined circuit and
            // theater name, and slot two is the personal address.
            oneFilmName.setText("名    称：" + Constant.isEmpty(bean.getData().getOrderDetailProductVoList().get(0).getDeviceGroupInfo().get(0).getDeviceVOList().get(0).getCircuitName()) + Constant.isEmpty(bean.getData().getOrderDetailProductVoList().get(0).getDeviceGroupInfo().get(0).getDeviceVOList().get(0).getTheaterName()));
            oneConnectPerson.setText("联系人：" + Constant.isEmpty(bean.getData().getCircuitLinkname()) + "     " + Constant.isEmpty(bean.getData().getCircuitCell()));
            oneAcceptLocal.setText("地    址：" + Constant.isEmpty(bean.getData().getCircuitAddress()));
            twoFilmName.setText("名    称：个人地址");
            twoConnectPerson.setText("联系人：" + Constant.isEmpty(bean.getData().getPersonLinkname()) + "     " + Constant.isEmpty(bean.getData().getPersonCell()));
            twoAcceptLocal.setText("地    址：" + Constant.isEmpty(bean.getData().getPersonAddress()));
            oneLocalLayout.setVisibility(View.VISIBLE);
            twoLocalLayout.setVisibility(View.VISIBLE);
            threeLocalLayout.setVisibility(View.GONE);
            bottomTwoLayout.setVisibility(View.GONE);
            lookMoreLayout.setVisibility(View.VISIBLE);
        } else if (Constant.isEmpty(bean.getData().getCircuitLinkname()).equals("") &&
                !Constant.isEmpty(bean.getData().getTheaterLinkname()).equals("") &&
                !Constant.isEmpty(bean.getData().getPersonLinkname()).equals("")) {
            // Theater and personal: slot one is the theater with the joined name, and slot two is
            // the personal address.
            oneFilmName.setText("名    称：" + Constant.isEmpty(bean.getData().getOrderDetailProductVoList().get(0).getDeviceGroupInfo().get(0).getDeviceVOList().get(0).getCircuitName()) + Constant.isEmpty(bean.getData().getOrderDetailProductVoList().get(0).getDeviceGroupInfo().get(0).getDeviceVOList().get(0).getTheaterName()));
            oneConnectPerson.setText("联系人：" + Constant.isEmpty(bean.getData().getTheaterLinkname()) + "     " + Constant.isEmpty(bean.getData().getTheaterCell()));
            oneAcceptLocal.setText("地    址：" + Constant.isEmpty(bean.getData().getTheaterAddress()));
            twoFilmName.setText("名    称：个人地址");
            twoConnectPerson.setText("联系人：" + Constant.isEmpty(bean.getData().getPersonLinkname()) + "     " + Constant.isEmpty(bean.getData().getPersonCell()));
            twoAcceptLocal.setText("地    址：" + Constant.isEmpty(bean.getData().getPersonAddress()));
            oneLocalLayout.setVisibility(View.VISIBLE);
            twoLocalLayout.setVisibility(View.VISIBLE);
            threeLocalLayout.setVisibility(View.GONE);
            bottomTwoLayout.setVisibility(View.GONE);
            lookMoreLayout.setVisibility(View.VISIBLE);
        } else if (!Constant.isEmpty(bean.getData().getCircuitLinkname()).equals("") &&
                !Constant.isEmpty(bean.getData().getTheaterLinkname()).equals("") &&
                !Constant.isEmpty(bean.getData().getPersonLinkname()).equals("")) {
            // All three: three slots in circuit, theater, personal order, with slots two and three
            // behind the look-more toggle.
            oneFilmName.setText("名    称：" + Constant.isEmpty(bean.getData().getOrderDetailProductVoList().get(0).getDeviceGroupInfo().get(0).getDeviceVOList().get(0).getCircuitName()));
            oneConnectPerson.setText("联系人：" + Constant.isEmpty(bean.getData().getCircuitLinkname()) + "     " + Constant.isEmpty(bean.getData().getCircuitCell()));
            oneAcceptLocal.setText("地    址：" + Constant.isEmpty(bean.getData().getCircuitAddress()));
            twoFilmName.setText("名    称：" + Constant.isEmpty(bean.getData().getOrderDetailProductVoList().get(0).getDeviceGroupInfo().get(0).getDeviceVOList().get(0).getCircuitName()) + Constant.isEmpty(bean.getData().getOrderDetailProductVoList().get(0).getDeviceGroupInfo().get(0).getDeviceVOList().get(0).getTheaterName()));
            twoConnectPerson.setText("联系人：" + Constant.isEmpty(bean.getData().getTheaterLinkname()) + "     " + Constant.isEmpty(bean.getData().getTheaterCell()));
            twoAcceptLocal.setText("地    址：" + Constant.isEmpty(bean.getData().getTheaterAddress()));
            threeFilmName.setText("名    称：个人地址");
            threeConnectPerson.setText("联系人：" + Constant.isEmpty(bean.getData().getPersonLinkname()) + "     " + Constant.isEmpty(bean.getData().getPersonCell()));
            threeAcceptLocal.setText("地    址：" + Constant.isEmpty(bean.getData().getPersonAddress()));
            oneLocalLayout.setVisibility(View.VISIBLE);
            twoLocalLayout.setVisibility(View.VISIBLE);
            threeLocalLayout.setVisibility(View.VISIBLE);
            bottomTwoLayout.setVisibility(View.GONE);
            lookMoreLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Left empty. Loading happens in initData.
     */
    @Override
    protected void connectNetLoadData() {

    }

    /**
     * Receives taps on the views registered in initView. The only case handled is the look-more
     * row.
     */
    @Override
    protected void onClick(int id) {
        switch (id) {
            case R.id.look_more_layout:
                // Flips bottomTwoLayout between GONE and VISIBLE, so repeated taps alternate
                // between showing and hiding the extra address slots.
                if (bottomTwoLayout.getVisibility() == View.GONE) {
                    bottomTwoLayout.setVisibility(View.VISIBLE);
                } else {
                    bottomTwoLayout.setVisibility(View.GONE);
                }
                break;
        }
    }
}
