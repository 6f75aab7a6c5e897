/*
 * Shows one order's details. initView reads orderId, orderType and paymentObject from the
 * launching intent and wires the views. initData posts orderId and the user id to the order-detail
 * endpoint, and loadVedioData parses the reply into bean. The intent's orderType picks one loader
 * (loadContent, loadActor, loadAdvert, loadVedio or loadWant) to fill the shared goods card, and
 * the 00200, 00300, 00400 and 00500 types also get contract links from loadCooperate. The server's
 * order state then sets the status text and, through localInfoLayout, whether the delivery block
 * shows. onClick later reads the same bean and orderType to open a matching detail screen, so it
 * depends on a loaded response.
 */
package com.melremex.mvm.activity.my.order;

import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.squareup.picasso.Picasso;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.activity.home.ActorDetailsActivity;
import com.melremex.mvm.activity.home.AdvertDetailActivity;
import com.melremex.mvm.activity.home.NovelDetailsActivity;
import com.melremex.mvm.activity.home.ProjectConvertSellDetailsActivity;
import com.melremex.mvm.activity.home.ProjectDetailsActivity;
import com.melremex.mvm.activity.home.WantDetailsActivity;
import com.melremex.mvm.activity.home.WebViewLoadActivity;
import com.melremex.mvm.adapter.AdapterOrderDetailsGoods;
import com.melremex.mvm.adapter.AdapterOrderDividePay;
import com.melremex.mvm.bean.BeanOrderDetailsEQ;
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
 * Description：订单详情
 */

public class OrderDetailsActivity extends BaseActivity {


    /**
     * Root of the inflated order layout; nearly every widget below is looked up inside it rather
     * than through the activity.
     */
    private View view;
    private XScrollView xScrollView;
    private LinearLayout acceptInfoLayout, bottomTwoLayout, oneLocalLayout, twoLocalLayout, threeLocalLayout, linkShop, lookMoreLayout;
    private TextView orderStatetv, orderNumtv, creatTime, orderTypeTv;
    //订单编号
    private TextView orderNum, oneFilmName, oneConnectPerson, oneAcceptLocal, twoFilmName, twoConnectPerson, twoAcceptLocal,
            threeFilmName, threeConnectPerson, threeAcceptLocal;
    /**
     * Goods rows for 00100 orders; its adapter is created only at the end of loadVedio.
     */
    private ListViewInScrollView listViewGoods;
    private AdapterOrderDetailsGoods adapterGoods;

    private RelativeLayout goodsLayout;
    private TextView shopName, goodsName, goodsOne, goodsTwo, goodsThree, goodsFour, goodsFive;
    private LinearLayout secondLayout;
    private ImageView goodsPic;
    //用来存放商品数据，或者其他数据
    private Map<String, List<BeanOrderDetailsEQ.DataBean.OrderDetailProductVoListBean>> childs = new HashMap<>();

    /**
     * Goods rows for 00100 orders, reordered so each shop's products sit together; loadVedio fills
     * it and it backs adapterGoods, and initData clears it before each request.
     */
    private List<BeanOrderDetailsEQ.DataBean.OrderDetailProductVoListBean> list = new ArrayList<>();
    //合作信息
    private LinearLayout cooperateLayout, cooperatePriceLayout, cooperateInfoLayout;
    private ListViewInScrollView cooperatePriceLv;
    private AdapterOrderDividePay adapterCooperatePrice;
    /**
     * Backs adapterCooperatePrice by reference, so loadCooperate adds to this same list and then
     * notifies the adapter instead of creating a new one.
     */
    private List<BeanOrderDetailsEQ.DataBean.ContractAgreementListBean> listCooperatePrice = new ArrayList<>();
    private TextView cooperateTitle;
    private TextView cooperatePayMoney;
    /**
     * Sent unchanged as the fromAct extra to every detail screen opened from onClick.
     */
    private String curPoint = "6072";
    /**
     * Raw intent extra; it is sent to the server and shown in the order-number line until the
     * response replaces that text.
     */
    String orderId;
    /**
     * Intent extra that drives every branch in this class: which loader runs, which views show,
     * the contract applyType and where goods clicks lead.
     */
    String orderType;
    /**
     * When "1", the pending-payment text uses the buyer wording; any other value, including a
     * missing extra, gets the seller wording.
     */
    String paymentObject;
    /**
     * The last parsed server response, shared by every load method and by onClick.
     */
    private BeanOrderDetailsEQ bean;

    /**
     * Sets the scroll container and title, reads the intent extras, looks up the views and
     * registers click views; no data is requested here.
     */
    @Override
    protected void initView() {
        setContentBaseView(R.layout.xscroll_view, true, "我的订单", this);
        xScrollView = (XScrollView) findViewById(R.id.xscroll_view);

        // Both pull gestures are off, so swiping the scroll view does not trigger a reload.
        xScrollView.setPullLoadEnable(false);
        xScrollView.setPullRefreshEnable(false);
        // Inflated with a null parent and then handed to the scroll view, which hosts it as its
        // content.
        view = LayoutInflater.from(this).inflate(R.layout.activity_order_details, null);
        xScrollView.setView(view);

        // orderType and paymentObject are later compared with equals; a missing extra reads as "".
        orderId = getIntent().getStringExtra("orderId");
        orderType = Constant.isEmpty(getIntent().getStringExtra("orderType"));
        paymentObject = Constant.isEmpty(getIntent().getStringExtra("paymentObject"));
        orderStatetv = (TextView) view.findViewById(R.id.order_state);
        orderNumtv = (TextView) view.findViewById(R.id.order_number);
        linkShop = (LinearLayout) view.findViewById(R.id.link_shop);

        acceptInfoLayout = (LinearLayout) view.findViewById(R.id.accept_info_layout);
        bottomTwoLayout = (LinearLayout) view.findViewById(R.id.bottom_two_layout);
        oneLocalLayout = (LinearLayout) view.findViewById(R.id.one_local_layout);
        twoLocalLayout = (LinearLayout) view.findViewById(R.id.two_local_layout);
        threeLocalLayout = (LinearLayout) view.findViewById(R.id.three_local_layout);
        lookMoreLayout = (LinearLayout) view.findViewById(R.id.look_more_layout);
        oneFilmName = (TextView) view.findViewById(R.id.theater_name);
        oneConnectPerson = (TextView) view.findViewById(R.id.theater_connect_person);
        oneAcceptLocal = (TextView) view.findViewById(R.id.theater_local);
        twoFilmName = (TextView) view.findViewById(R.id.cinema_film_name);
        twoConnectPerson = (TextView) view.findViewById(R.id.cinema_connect_person);
        twoAcceptLocal = (TextView) view.findViewById(R.id.cinema_local);
        threeFilmName = (TextView) view.findViewById(R.id.person_film_name);
        threeConnectPerson = (TextView) view.findViewById(R.id.person_connect_person);
        threeAcceptLocal = (TextView) view.findViewById(R.id.person_local);
        // Same id as orderNumtv, so both fields point at one TextView; whichever writes last wins.
        orderNum = (TextView) view.findViewById(R.id.order_number);
        creatTime = (TextView) view.findViewById(R.id.creat_time);
        listViewGoods = (ListViewInScrollView) view.findViewById(R.id.goods_list_view);

        // Placeholder from the intent; loadVedioData overwrites it with the order id the server
        // returns.
        orderNum.setText("订单编号：" + orderId);

        goodsLayout = (RelativeLayout) view.findViewById(R.id.goods_layout);
        secondLayout = (LinearLayout) view.findViewById(R.id.second_layout);
        orderTypeTv = (TextView) view.findViewById(R.id.order_type);
        shopName = (TextView) view.findViewById(R.id.shop_name);
        goodsName = (TextView) view.findViewById(R.id.goods_name);
        goodsOne = (TextView) view.findViewById(R.id.buy_fangshi);
        goodsTwo = (TextView) view.findViewById(R.id.buy_type);
        goodsThree = (TextView) view.findViewById(R.id.send_type);
        goodsFour = (TextView) view.findViewById(R.id.price);
        goodsFive = (TextView) view.findViewById(R.id.price_title);
        goodsPic = (ImageView) view.findViewById(R.id.goods_pic);
        //合作信息
        cooperateLayout = (LinearLayout) findViewById(R.id.cooperate_layout);
        // The cooperate layouts and list view are looked up through the activity rather than view,
        // so they rely on setView above having already placed view in the activity's hierarchy.
        cooperatePriceLayout = (LinearLayout) findViewById(R.id.cooperate_price_layout);

        cooperateInfoLayout = (LinearLayout) findViewById(R.id.cooperate_info_layout);
        cooperateTitle = (TextView) view.findViewById(R.id.cooperate_info);
        cooperatePayMoney = (TextView) view.findViewById(R.id.cooperate_pay_money);
        cooperatePriceLv = (ListViewInScrollView) findViewById(R.id.list_view);
        // Created once with the shared list; loadCooperate only appends to listCooperatePrice and
        // calls notifyDataSetChanged.
        adapterCooperatePrice = new AdapterOrderDividePay(OrderDetailsActivity.this, listCooperatePrice);
        cooperatePriceLv.setAdapter(adapterCooperatePrice);
        // onClick below has cases for goodsPic, lookMoreLayout and goodsLayout; the link_shop id
        // falls into its default branch and does nothing.
        initListeners(lookMoreLayout, goodsLayout, linkShop, goodsPic);
    }

    /**
     * Left empty; the network request for this screen is made in initData.
     */
    @Override
    protected void connectNetLoadData() {

    }

    /**
     * Requests the full order detail for orderId and the logged-in user, then hands a successful
     * body to loadVedioData.
     */
    @Override
    protected void initData() {
        // Clears the grouped goods so a repeat call does not show the previous response's rows
        // twice.
        list.clear();
        Map<String, String> map = new HashMap<>();
        map.put("orderId", orderId);
        map.put("userId", Constant.getUserInfo("id"));

        // Drops any request still tagged with this activity, so only the newest response can reach
        // loadVedioData.
        OkGo.getInstance().cancelTag(this);

        showProgress();
        OkGo.post(UrlCollect.HOST + "mvm_order/order/getAllOrderDetailInfo").tag(this).params(map).execute(new StringCallback() {

            @Override
            public void onSuccess(String s, Call call, Response response) {
                hideProgress();
                // A reply that ParseJson.dataStatus rejects ends with a "no data" toast and leaves
                // the screen unfilled.
                if (!ParseJson.dataStatus(s)) {
                    Constant.showToast(OrderDetailsActivity.this, "暂无数据");
                    return;
                }
                loadVedioData(s);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // Only hides the progress indicator; the user sees no message and the views stay
                // empty.
                hideProgress();
            }

        });
    }

    /**
     * Parses the response into bean, fills the header, runs the loader for orderType, then sets
     * the status text from the order state. The type branch runs first because the state branch
     * may change acceptInfoLayout's visibility again.
     */
    private void loadVedioData(String result) {
        Gson gson = new Gson();
        bean = gson.fromJson(result, BeanOrderDetailsEQ.class);
        // Hidden up front; only the 00100 branch or localInfoLayout shows it again.
        acceptInfoLayout.setVisibility(View.GONE);
        creatTime.setText("创建时间：" + bean.getData().getCreationDate());
        orderNumtv.setText("订单编号：" + bean.getData().getOrderId());
        // orderType comes from the intent ("" when missing). An unknown type fills only the header
        // fields. The 00100 branch sets no orderTypeTv text.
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
            // The fifth goods line is made visible only for adverts; loadAdvert fills it.
            goodsFive.setVisibility(View.VISIBLE);
            loadAdvert();
            loadCooperate();
        } else if (orderType.equals("00100")) {
            secondLayout.setVisibility(View.GONE);
            acceptInfoLayout.setVisibility(View.VISIBLE);
            // The only type that fills the delivery block and the goods list, and the only handled
            // type without loadCooperate.
            loadVedio();
        } else if (orderType.equals("00500")) {
            orderTypeTv.setText("想法订单");
            acceptInfoLayout.setVisibility(View.GONE);
            secondLayout.setVisibility(View.VISIBLE);
            goodsTwo.setVisibility(View.GONE);
            goodsThree.setVisibility(View.GONE);
            loadWant();
            loadCooperate();
        }
        // Compared with equals on the server value, so the state field must be present. A state
        // not listed here leaves the status text empty and acceptInfoLayout as the type branch set
        // it.
        if (bean.getData().getOrderState().equals("10010")) {
            if (paymentObject.equals("1")) {
                if (orderType.equals("00100")) {
                    // For 00100 the text puts a fixed "00" day count before the value that
                    // DateGetUtils.dateAddSub derives from afterThreeDay, followed by the word for
                    // hours; other types show plain pending payment.
                    orderStatetv.setText("待付款00天" + DateGetUtils.dateAddSub(bean.getData().getAfterThreeDay()) + "小时");
                } else {
                    orderStatetv.setText("待付款");
                }
            } else {
                //出售方
                if (orderType.equals("00100")) {
                    orderStatetv.setText("等待买家付款00天" + DateGetUtils.dateAddSub(bean.getData().getAfterThreeDay()) + "小时");
                } else {
                    orderStatetv.setText("待付款");
                }
            }
            // While payment is pending the delivery block is always hidden, even for 00100 orders
            // that the type branch had just shown it for.
            acceptInfoLayout.setVisibility(View.GONE);
        } else if (bean.getData().getOrderState().equals("10030")) {
            orderStatetv.setText("等待卖家发货");
            // For every state after pending payment, localInfoLayout decides whether the delivery
            // block shows.
            localInfoLayout();
        } else if (bean.getData().getOrderState().equals("10040")) {
            orderStatetv.setText("订单已发货");
            localInfoLayout();
        } else if (bean.getData().getOrderState().equals("10050")) {
            orderStatetv.setText("订单成功");
            localInfoLayout();
        } else if (bean.getData().getOrderState().equals("10080")) {
            orderStatetv.setText("等待与买家结算");
            localInfoLayout();
        } else if (bean.getData().getOrderState().equals("10090")) {
            orderStatetv.setText("买家未在24小时内付款，交易关闭");
            localInfoLayout();
        } else if (bean.getData().getOrderState().equals("10060")) {
            orderStatetv.setText("交易关闭");
            localInfoLayout();
        } else if (bean.getData().getOrderState().equals("10100")) {
            orderStatetv.setText("待审核");
            localInfoLayout();
        }
    }

    /**
     * Sets the delivery block's visibility for non-pending states. Content and performing-arts
     * orders always hide it. Advert and 00100 orders show it only when the first product's send
     * mode is "13002". Other types are not touched, so 00500 keeps the GONE set earlier.
     */
    private void localInfoLayout() {
        if (orderType.equals("00200") || orderType.equals("00300")) { //内容、演艺特殊处理
            acceptInfoLayout.setVisibility(View.GONE);
        } else if (orderType.equals("00400") || orderType.equals("00100")) {
            // The size check keeps get(0) from running on an empty product list; an empty list
            // hides the block.
            if (bean.getData().getOrderDetailProductVoList().size() != 0) {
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

    private void loadContent() {
        // The image loads only when the URL is non-empty; otherwise goodsPic keeps whatever the
        // layout gives it.
        if (!Constant.isEmpty(bean.getData().getOrderContentVO().getPicUrl()).equals("")) {
            Picasso.with(OrderDetailsActivity.this).load(bean.getData().getOrderContentVO().getPicUrl()).into(goodsPic);
        }
        shopName.setText(bean.getData().getOrderContentVO().getShopName());
        goodsName.setText(bean.getData().getOrderContentVO().getContentName());
        goodsOne.setText("商品名称：" + bean.getData().getOrderContentVO().getContentName());
        goodsTwo.setText("商品类型：" + bean.getData().getOrderContentVO().getWorksType());

        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < bean.getData().getOrderContentVO().getList().size(); i++) {
            stringBuilder.append(bean.getData().getOrderContentVO().getList().get(i).getAuthorizedName() + "(" + bean.getData().getOrderContentVO().getList().get(i).getCoprightName() + ")");
            if (i != (bean.getData().getOrderContentVO().getList().size() - 1)) {
                stringBuilder.append("、");
            }
        }
        goodsThree.setText("可售版权：" + stringBuilder.toString());

        // A 00201 content order shows the contract price list and the contract links and hides the
        // amount. Any other content order shows just a payment-info title and the order amount.
        if ("00201".equals(bean.getData().getOrderContentVO().getOrderType())) {
            cooperateLayout.setVisibility(View.VISIBLE);
            cooperatePriceLayout.setVisibility(View.VISIBLE);
            cooperateInfoLayout.setVisibility(View.VISIBLE);
            cooperatePayMoney.setVisibility(View.GONE);
        } else {
            cooperateLayout.setVisibility(View.VISIBLE);
            cooperatePriceLayout.setVisibility(View.GONE);
            cooperateInfoLayout.setVisibility(View.GONE);
            cooperateTitle.setText("支付信息");
            cooperatePayMoney.setText("支付金额：" + bean.getData().getOrderContentVO().getOrderAmount());
        }
    }

    /**
     * Fills the idea card; the image uses the content's picUrl, and a missing author name shows as
     * an empty value after the label.
     */
    private void loadWant() {
        if (!Constant.isEmpty(bean.getData().getOrderContentVO().getPicUrl()).equals("")) {
            Picasso.with(OrderDetailsActivity.this).load(bean.getData().getOrderContentVO().getPicUrl()).into(goodsPic);
        }
        shopName.setText(bean.getData().getOrderContentVO().getShopName());
        goodsName.setText(bean.getData().getOrderContentVO().getContentName());
        goodsOne.setText("作者：" + Constant.isEmpty(bean.getData().getOrderContentVO().getAuthorName()));
    }

    /**
     * Fills the card from the artist detail, using picture1 as the image.
     */
    private void loadActor() {
        if (!Constant.isEmpty(bean.getData().getArtistOrderDetailVo().getPicture1()).equals("")) {
            Picasso.with(OrderDetailsActivity.this).load(bean.getData().getArtistOrderDetailVo().getPicture1()).into(goodsPic);
        }
        shopName.setText(bean.getData().getArtistOrderDetailVo().getShopName());
        // The name line is hidden for this type; the signatory line below carries the person's
        // name instead.
        goodsName.setVisibility(View.GONE);
        goodsOne.setText("签约人：" + bean.getData().getArtistOrderDetailVo().getName());
        goodsTwo.setText("项目方：" + bean.getData().getArtistOrderDetailVo().getProjectName());
        goodsThree.setText("合作内容：" + bean.getData().getArtistOrderDetailVo().getCooperationContent());
        // Cooperation content can be long, so it is limited to three lines.
        goodsThree.setMaxLines(3);
    }

    /**
     * Fills the advert card, loading the image with Glide where the other loaders use Picasso.
     */
    private void loadAdvert() {
        if (!Constant.isEmpty(bean.getData().getOrderAdvertVO().getPicUrl()).equals("")) {
            Glide.with(OrderDetailsActivity.this).load(bean.getData().getOrderAdvertVO().getPicUrl()).into(goodsPic);
        }
        shopName.setText(bean.getData().getOrderAdvertVO().getShopName());
        goodsName.setText(bean.getData().getOrderAdvertVO().getName());

        // This replaces the orderTypeTv text set in loadVedioData. Type 00401 shows content,
        // purpose, file type and expected media. Any other type shows the ad-slot fields: media,
        // shortest run, earliest start and supported formats.
        if (Constant.isEmpty(bean.getData().getOrderAdvertVO().getType()).equals("00401")) {
            orderTypeTv.setText("广告订单");
            goodsOne.setText("内容类型：" + Constant.isEmpty(bean.getData().getOrderAdvertVO().getAdvertType()));
            goodsTwo.setText("目的类型：" + Constant.isEmpty(bean.getData().getOrderAdvertVO().getPurposeType()));
            goodsThree.setText("文件类型：" + Constant.isEmpty(bean.getData().getOrderAdvertVO().getFileType()));
            goodsFive.setText("期望媒介：" + Constant.isEmpty(bean.getData().getOrderAdvertVO().getMedia()));
        } else {
            orderTypeTv.setText("广告位订单");
            goodsOne.setText("媒  介  类   型：" + Constant.isEmpty(bean.getData().getOrderAdvertVO().getMedia()));
            goodsTwo.setText("最短投放时间：" + Constant.isEmpty(bean.getData().getOrderAdvertVO().getPutTime()));
            goodsThree.setText("最早可投放日：" + Constant.isEmpty(bean.getData().getOrderAdvertVO().getEarlyPutTime()));
            goodsFive.setText("广告支持形式：" + Constant.isEmpty(bean.getData().getOrderAdvertVO().getAdvertSupportFoms()));
        }


    }

    /**
     * Feeds the contract list to the price adapter and adds one clickable link per contract to
     * cooperateInfoLayout. Items are appended on each call, never cleared.
     */
    private void loadCooperate() {

        listCooperatePrice.addAll(bean.getData().getContractAgreementList());
        adapterCooperatePrice.notifyDataSetChanged();
        for (int i = 0; i < bean.getData().getContractAgreementList().size(); i++) {
            TextView tv = new TextView(OrderDetailsActivity.this);
            tv.setText(bean.getData().getContractAgreementList().get(i).getContractName());
            tv.setTextSize(11);
            // The view id is parsed from contractId, so a non-numeric id makes Integer.valueOf
            // throw NumberFormatException and stops the remaining links from being added.
            tv.setId(Integer.valueOf(bean.getData().getContractAgreementList().get(i).getContractId()));
            tv.setTextColor(getResources().getColor(R.color.blue_text));
            cooperateInfoLayout.addView(tv);
            // Copied into a final local because the anonymous listener cannot capture the changing
            // loop index.
            final int finalI = i;
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(OrderDetailsActivity.this, WebViewLoadActivity.class);
                    intent.putExtra("title", "合同管理");
                    // Maps orderType to the contract page's applyType: 00200→01, 00300→02,
                    // 00400→06, 00500→05; any other type leaves it empty.
                    String applyType = "";
                    //01:策划（内容）、02:演艺、05：想法、06：广告
                    if (orderType.equals("00200")) {
                        applyType = "01";
                    } else if (orderType.equals("00300")) {
                        applyType = "02";
                    } else if (orderType.equals("00400")) {
                        applyType = "06";
                    } else if (orderType.equals("00500")) {
                        applyType = "05";
                    }

                    // Builds a relative page URL with templateId 0 and contractState 02 fixed. For
                    // example, a 00300 order with applyId 12 and contractId 34 gives
                    // "compact/compact_template3.html?applyType=02&applyId=12&templateId=0&contractState=02&userId=<id>&contractId=34&org=&version=".
                    // applyId is read from bean at click time.
                    intent.putExtra("url", "compact/compact_template3.html?applyType=" + applyType + "&applyId=" +
                            bean.getData().getContractInfo().getApplyId() +
                            "&templateId=0"
                            + "&contractState=02"
                            + "&userId=" + Constant.getUserInfo("id")
                            + "&contractId=" + bean.getData().getContractAgreementList().get(finalI).getContractId()
                            + "&org="
                            + "&version=");

                    // Passed to the web screen together with the "合同管理" title.
                    intent.putExtra("title_state", false);
                    startActivity(intent);
                }
            });
        }
    }

    /**
     * Fills the delivery blocks from three contact sources (circuit, theater, person), then groups
     * the goods by shop and attaches their adapter. The branches cover every mix of non-empty link
     * names except all three empty, which sets no text. Blocks always fill in the order circuit,
     * theater, person.
     */
    private void loadVedio() {
        // Circuit only: one block, with the "more" toggle and bottomTwoLayout hidden. The circuit
        // name comes from the first device of the first device group of the first product, so
        // those lists must be non-empty.
        if (!Constant.isEmpty(bean.getData().getCircuitLinkname()).equals("") && Constant.isEmpty(bean.getData().getTheaterLinkname()).equals("") && Constant.isEmpty(bean.getData().getPersonLinkname()).equals("")) {
            oneFilmName.setText("名    称：" + Constant.isEmpty(bean.getData().getOrderDetailProductVoList().get(0).getDeviceGroupInfo().get(0).getDeviceVOList().get(0).getCircuitName()));
            oneConnectPerson.setText("联系人：" + Constant.isEmpty(bean.getData().getCircuitLinkname() + "     " + Constant.isEmpty(bean.getData().getCircuitCell())));
            oneAcceptLocal.setText("地    址：" + Constant.isEmpty(bean.getData().getCircuitAddress()));
            oneLocalLayout.setVisibility(View.VISIBLE);
            bottomTwoLayout.setVisibility(View.GONE);
            lookMoreLayout.setVisibility(View.GONE);
        } else if (Constant.isEmpty(bean.getData().getCircuitLinkname()).equals("") && !Constant.isEmpty(bean.getData().getTheaterLinkname()).equals("") && Constant.isEmpty(bean.getData().getPersonLinkname()).equals("")) {
            // The theater name is the circuit name followed directly by the theater name, both
            // read from the first device.
            oneFilmName.setText("名    称：" + Constant.isEmpty(bean.getData().getOrderDetailProductVoList().get(0).getDeviceGroupInfo().get(0).getDeviceVOList().get(0).getCircuitName()) + Constant.isEmpty(bean.getData().getOrderDetailProductVoList().get(0).getDeviceGroupInfo().get(0).getDeviceVOList().get(0).getTheaterName()));
            oneConnectPerson.setText("联系人：" + Constant.isEmpty(bean.getData().getTheaterLinkname()) + "     " + Constant.isEmpty(bean.getData().getTheaterCell()));
            oneAcceptLocal.setText("地    址：" + Constant.isEmpty(bean.getData().getTheaterAddress()));
            oneLocalLayout.setVisibility(View.VISIBLE);
            bottomTwoLayout.setVisibility(View.GONE);
            lookMoreLayout.setVisibility(View.GONE);
        } else if (Constant.isEmpty(bean.getData().getCircuitLinkname()).equals("") && Constant.isEmpty(bean.getData().getTheaterLinkname()).equals("") && !Constant.isEmpty(bean.getData().getPersonLinkname()).equals("")) {
            // The person address uses a fixed label and is the only single-source branch that does
            // not read the product list.
            oneFilmName.setText("名    称：个人地址");
            oneConnectPerson.setText("联系人：" + Constant.isEmpty(bean.getData().getPersonLinkname()) + "     " + Constant.isEmpty(bean.getData().getPersonCell()));
            oneAcceptLocal.setText("地    址：" + Constant.isEmpty(bean.getData().getPersonAddress()));
            oneLocalLayout.setVisibility(View.VISIBLE);
            bottomTwoLayout.setVisibility(View.GONE);
            lookMoreLayout.setVisibility(View.GONE);
        } else if (!Constant.isEmpty(bean.getData().getCircuitLinkname()).equals("") && !Constant.isEmpty(bean.getData().getTheaterLinkname()).equals("") && Constant.isEmpty(bean.getData().getPersonLinkname()).equals("")) {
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
        } else if (!Constant.isEmpty(bean.getData().getCircuitLinkname()).equals("") && Constant.isEmpty(bean.getData().getTheaterLinkname()).equals("") && !Constant.isEmpty(bean.getData().getPersonLinkname()).equals("")) {
            oneFilmName.setText("名    称：" + Constant.isEmpty(bean.getData().getOrderDetailProductVoList().get(0).getDeviceGroupInfo().get(0).getDeviceVOList().get(0).getCircuitName()));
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
        } else if (Constant.isEmpty(bean.getData().getCircuitLinkname()).equals("") && !Constant.isEmpty(bean.getData().getTheaterLinkname()).equals("") && !Constant.isEmpty(bean.getData().getPersonLinkname()).equals("")) {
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
        } else if (!Constant.isEmpty(bean.getData().getCircuitLinkname()).equals("") && !Constant.isEmpty(bean.getData().getTheaterLinkname()).equals("") && !Constant.isEmpty(bean.getData().getPersonLinkname()).equals("")) {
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

        // Groups products by shop in order of first appearance. For shops [A, B, A, C, B] at
        // indexes 0 to 4, list becomes [0, 2, 1, 4, 3] and childs maps A→[0, 2], B→[1, 4], C→[3].
        // An index whose shop is already a key is skipped, so no product is added twice.
        if (bean.getData().getOrderDetailProductVoList().size() != 0) {
            for (int i = 0; i < bean.getData().getOrderDetailProductVoList().size(); i++) {
                if (!childs.containsKey(bean.getData().getOrderDetailProductVoList().get(i).getShopId() + "")) {
                    List<BeanOrderDetailsEQ.DataBean.OrderDetailProductVoListBean> mList = new ArrayList<>();
                    mList.add(bean.getData().getOrderDetailProductVoList().get(i));
                    childs.put(bean.getData().getOrderDetailProductVoList().get(i).getShopId() + "", mList);
                    list.add(bean.getData().getOrderDetailProductVoList().get(i));

                    if (i != (bean.getData().getOrderDetailProductVoList().size() - 1)) {
                        for (int j = i + 1; j < bean.getData().getOrderDetailProductVoList().size(); j++) {
                            // Scans only later products for the same shopId; earlier ones were
                            // handled when their shop was first seen.
                            if (bean.getData().getOrderDetailProductVoList().get(i).getShopId() == bean.getData().getOrderDetailProductVoList().get(j).getShopId()) {
                                mList.add(bean.getData().getOrderDetailProductVoList().get(j));
                                list.add(bean.getData().getOrderDetailProductVoList().get(j));
                            }
                        }
                    }
                }

            }
        }

        // Passes the first product's productMode to the adapter. This get(0) sits outside the size
        // check, so it needs at least one product.
        adapterGoods = new AdapterOrderDetailsGoods(OrderDetailsActivity.this, list, bean.getData().getOrderDetailProductVoList().get(0).getProductMode());
        listViewGoods.setAdapter(adapterGoods);
    }

    /**
     * Handles the registered clicks using bean and orderType, so it depends on loadVedioData
     * having run.
     */
    @Override
    protected void onClick(int id) {
        Intent intent;
        switch (id) {
            case R.id.goods_pic:

                // The picture opens the actor page only for performing-arts orders whose artist
                // order type is 00302; any other click on it does nothing.
                if (orderType.equals("00300") && "00302".equals(bean.getData().getArtistOrderDetailVo().getOrderType())) {
                    intent = new Intent();
                    intent.setClass(OrderDetailsActivity.this, ActorDetailsActivity.class);
                    intent.putExtra("personnelId", "" + bean.getData().getArtistOrderDetailVo().getPersonnelId());
                    startActivity(intent);
                }
                break;
            case R.id.look_more_layout://更多
                // Shows or hides bottomTwoLayout on each tap.
                if (bottomTwoLayout.getVisibility() == View.GONE) {
                    bottomTwoLayout.setVisibility(View.VISIBLE);
                } else {
                    bottomTwoLayout.setVisibility(View.GONE);
                }
                break;
            // Picks the detail screen from orderType. For 00300 the artist order type decides:
            // 00301 opens the convert-sell project, 00302 opens the project, and anything else
            // opens the actor page.
            case R.id.goods_layout:  //view跳转
                Log.d("订单详情", "项目详情~");
                intent = new Intent();
                if (orderType.equals("00200")) {
                    intent.setClass(OrderDetailsActivity.this, NovelDetailsActivity.class);
                    intent.putExtra("worksId", "" + bean.getData().getOrderContentVO().getContentId());
                    intent.putExtra("fromAct", curPoint);

                } else if (orderType.equals("00300")) {
                    if ("00301".equals(bean.getData().getArtistOrderDetailVo().getOrderType())) {
                        intent.setClass(OrderDetailsActivity.this, ProjectConvertSellDetailsActivity.class);
                        intent.putExtra("projectId", "" + bean.getData().getArtistOrderDetailVo().getProjectId());
                        intent.putExtra("fromAct", curPoint);
                    } else if ("00302".equals(bean.getData().getArtistOrderDetailVo().getOrderType())) {
                        intent.setClass(OrderDetailsActivity.this, ProjectDetailsActivity.class);
                        intent.putExtra("projectId", "" + bean.getData().getArtistOrderDetailVo().getProjectId());
                        intent.putExtra("fromAct", curPoint);
                    } else {
                        intent.setClass(OrderDetailsActivity.this, ActorDetailsActivity.class);
                        intent.putExtra("personnelId", "" + bean.getData().getArtistOrderDetailVo().getPersonnelId());
                        intent.putExtra("fromAct", curPoint);
                    }
                } else if (orderType.equals("00400")) {
                    intent.setClass(OrderDetailsActivity.this, AdvertDetailActivity.class);
                    intent.putExtra("worksId", "" + bean.getData().getOrderAdvertVO().getAdvertId());
                    if (Constant.isEmpty(bean.getData().getOrderAdvertVO().getType()).equals("00401")) {
                        // Advert type 00401 is sent as worksType 20009 and any other advert type
                        // as 20011, matching the split in loadAdvert.
                        intent.putExtra("worksType", "20009");
                    } else {
                        intent.putExtra("worksType", "20011");
                    }
                    intent.putExtra("fromAct", curPoint);

                } else if (orderType.equals("00500")) {
                    intent.setClass(OrderDetailsActivity.this, WantDetailsActivity.class);
                    intent.putExtra("ideaId", bean.getData().getOrderContentVO().getContentId() + "");
                    // Idea orders also pass order=true along with the idea id.
                    intent.putExtra("order", true);
                    intent.putExtra("fromAct", curPoint);
                }
                // Runs for every orderType; only 00200, 00300, 00400 and 00500 give the intent a
                // target class.
                startActivity(intent);
                break;

            default:
                break;

        }
    }
}
