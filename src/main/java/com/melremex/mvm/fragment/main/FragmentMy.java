/*
 * Drives the signed-in user's account screen: it shows login state, profile picture, order badges
 * and follow, collect and browse counts, and routes each tap to the matching screen. createView
 * builds the layout, wires the clickable views and fires loadChangeInterface. That method posts
 * two requests: one stores the shop state in fields and in the "user" preferences, the other fills
 * the counters. onResume and onHiddenChanged repeat that refresh when the screen returns or is
 * shown again. onClick reads the shop fields to pick the shop screen, and loadApproveInfo picks a
 * verification screen from the server's reply.
 */
package com.melremex.mvm.fragment.main;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.squareup.picasso.Picasso;
import com.melremex.mvm.CommonIntentListActivity;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.home.WebViewLoadActivity;
import com.melremex.mvm.activity.login.ApproveCompanyActivity;
import com.melremex.mvm.activity.login.ApproveFailActivity;
import com.melremex.mvm.activity.login.ApproveOkActivity;
import com.melremex.mvm.activity.login.ApprovePersonActivity;
import com.melremex.mvm.activity.login.ApproveingActivity;
import com.melremex.mvm.activity.login.LoginActivity;
import com.melremex.mvm.activity.login.RegisterActivity;
import com.melremex.mvm.activity.my.EquipmentManagerActivity;
import com.melremex.mvm.activity.my.HelpCenterActivity;
import com.melremex.mvm.activity.my.MyCollectActivity;
import com.melremex.mvm.activity.my.MyFocusActivity;
import com.melremex.mvm.activity.my.MyInvitingActivity;
import com.melremex.mvm.activity.my.MyScanFoottActivity;
import com.melremex.mvm.activity.my.MyVedioListActivity;
import com.melremex.mvm.activity.my.SetActivity;
import com.melremex.mvm.activity.my.calculate_list.OrderCalculateActivity;
import com.melremex.mvm.activity.my.invoice_helper.InvoiceHelperActivity;
import com.melremex.mvm.activity.my.order.OrderActivity;
import com.melremex.mvm.activity.my.store.MyStoreActivity;
import com.melremex.mvm.activity.my.store.ShopAuditFailureActivity;
import com.melremex.mvm.activity.my.store.ShopInstructionsActivity;
import com.melremex.mvm.activity.my.store.ShopResultActivity;
import com.melremex.mvm.activity.server.ServerActivity;
import com.melremex.mvm.bean.DataPackageBean;
import com.melremex.mvm.fragment.BaseFragment;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.UrlCollect;
import com.melremex.mvm.widget.CirclrImageView;
import com.melremex.mvm.widget.XScrollView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * Login state is read again from the "user" shared preferences each time it is needed, so this
 * fragment keeps no session object. Most taps run only when Constant.isLogin passes.
 */
public class FragmentMy extends BaseFragment {
    /**
     * Clickable rows of the account page; each one's view id is a case in onClick(int).
     */
    private RelativeLayout totalOrderLayout,waitPayLayout,waitSendLayout,waitAcceptLayout,
            waitCalculateLayou,waitCommitLayout,focusLayout,collectLayout,approveLayout,setLayout;
    private RelativeLayout scanFootLayout,openStoreLayout,contractLayout,calculateLayout,
            invoiceHelperLayout,myVedioLayout,equipment_manager_layout,help_layout,personal_set_Layout;
    private RelativeLayout noLoginLayout;
    private ImageView setPic;
    private CirclrImageView userHeader;
    private ImageView backManagerPic;
    private TextView userName;
    /**
     * Order badges; the counts response fills them, and a badge is hidden whenever its count is
     * the string "0".
     */
    private TextView waitPayNum,waitSendNum,waitAcceptNum,waitCalculateNum,waitCommitNum;
    /**
     * Follow, collect and browse counts, set to "0" by onResume when no user_id is stored.
     */
    TextView focusNum,collectNumber,footNum;
    /**
     * Shop row label, switched between "我要开店" and "我的店铺" by the shop response in
     * loadChangeInterface.
     */
    TextView wantOpenShop;
    private XScrollView xScrollView;
    private TextView userNum;
    //店铺申请认证状态
    private String openStoreStatus="";
    //店铺id
    private int openShopExit=0;
    //是否开店 0 未开 1 开通
    private String isOpenStore="";
    /**
     * Inflated fragment_my layout; every findViewById in createView searches inside it, not the
     * base view.
     */
    View view;
    @Override
    protected void createView() {
        // The base view gets the title "我的", and the XScrollView inside it becomes the page's
        // scroll container.
        xScrollView = (XScrollView) setContentBaseView(R.layout.xscroll_view,false,"我的",getActivity()).findViewById(R.id.xscroll_view);
        // Pull-to-load and pull-to-refresh are both off, so the page refreshes only through
        // onResume and onHiddenChanged.
        xScrollView.setPullLoadEnable(false);
        xScrollView.setPullRefreshEnable(false);
        // Inflated with a null parent and handed to setView below, so the scroll view decides its
        // layout parameters.
        view = View.inflate(getActivity(), R.layout.fragment_my,null);
        xScrollView.setView(view);
        TextView tv = (TextView) view.findViewById(R.id.text);
        Button loginBuntton = (Button)view.findViewById(R.id.login);
        // Register and login links open their screens without a login check, since they are meant
        // for signed-out users.
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(),RegisterActivity.class));
            }
        });
        loginBuntton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), LoginActivity.class));
            }
        });
        personal_set_Layout = (RelativeLayout)view.findViewById(R.id.personal_set_Layout);
        userHeader = (CirclrImageView)view.findViewById(R.id.user_head);
        userName = (TextView)view.findViewById(R.id.user_name);
        userNum = (TextView)view.findViewById(R.id.user_number);
        setPic = (ImageView) view.findViewById(R.id.set_pic_top);
        backManagerPic = (ImageView)view.findViewById(R.id.back_manager);
        noLoginLayout = (RelativeLayout)view.findViewById(R.id.no_login_layout);
        focusNum = (TextView)view.findViewById(R.id.focus_num);
        collectNumber = (TextView)view.findViewById(R.id.issue_number);
        footNum = (TextView)view.findViewById(R.id.scan_foot_num);
        wantOpenShop = (TextView)view.findViewById(R.id.want_open_shop);
        focusLayout = (RelativeLayout)view.findViewById(R.id.focus_layout);
        collectLayout = (RelativeLayout)view.findViewById(R.id.collect_layout);
        approveLayout = (RelativeLayout)view.findViewById(R.id.approve_layout);
        scanFootLayout = (RelativeLayout)view.findViewById(R.id.scan_foot_layout);
        setLayout = (RelativeLayout)view.findViewById(R.id.set_layout);
        openStoreLayout = (RelativeLayout)view.findViewById(R.id.open_store_layout);
        totalOrderLayout = (RelativeLayout)view.findViewById(R.id.total_order_layout);
        waitPayLayout = (RelativeLayout) view.findViewById(R.id.wait_pay_layout);
        waitSendLayout = (RelativeLayout)view.findViewById(R.id.wait_send_layout);
        waitAcceptLayout = (RelativeLayout)view.findViewById(R.id.wait_accept_layout);
        waitCalculateLayou = (RelativeLayout)view.findViewById(R.id.wait_calculate_layout);
        waitCommitLayout = (RelativeLayout)view.findViewById(R.id.wait_commit_layout);
        waitPayNum = (TextView)view.findViewById(R.id.wait_pay_number);
        waitSendNum = (TextView)view.findViewById(R.id.wait_send_number);
        waitAcceptNum = (TextView)view.findViewById(R.id.wait_accept_number);
        waitCalculateNum = (TextView)view.findViewById(R.id.wait_calculate_number);
        waitCommitNum = (TextView)view.findViewById(R.id.wait_commit_number);
        equipment_manager_layout = (RelativeLayout)view.findViewById(R.id.equipment_manager_layout);
        calculateLayout = (RelativeLayout)view.findViewById(R.id.calculate_list_layout);
        myVedioLayout = (RelativeLayout)view.findViewById(R.id.my_vedio_layout);
        invoiceHelperLayout = (RelativeLayout)view.findViewById(R.id.invoice_helper_layout);
        help_layout = (RelativeLayout)view.findViewById(R.id.help_layout);
        contractLayout = (RelativeLayout)view.findViewById(R.id.contract_Layout);
        // These three rows are not kept in fields; they are looked up only to pass them to
        // initListeners.
        View invite=view.findViewById(R.id.my_Invite_layout);
        View apply=view.findViewById(R.id.my_apply_Layout);
        View myPublish=view.findViewById(R.id.my_publish_layout);
        // Every view passed here has an id that onClick(int) switches on, so adding a row means
        // adding it both here and in onClick.
        initListeners(setPic,backManagerPic,noLoginLayout,
                focusLayout,collectLayout,approveLayout,
                scanFootLayout,setLayout,
                totalOrderLayout,waitPayLayout,waitSendLayout,waitAcceptLayout,
                waitCalculateLayou,waitCommitLayout,openStoreLayout,equipment_manager_layout,
                calculateLayout,myVedioLayout,invoiceHelperLayout,help_layout,contractLayout,
                invite,apply,myPublish);
        // The first refresh runs here, before any login check, and onResume will run the same two
        // requests again.
        loadChangeInterface();
    }

    @Override
    protected void initView() {
    }
    @Override
    protected void initData() {
        // Logged in means a non-empty stored user_id. The personal info listener is attached
        // whatever the login state, and checks the login when tapped.
        if (!getActivity().getSharedPreferences("user",Context.MODE_PRIVATE).getString("user_id","").equals("")) {
            // Both text views show the stored user_name: the first adds the "账号：" prefix, the
            // second shows it bare.
            userName.setText("账号："+getActivity().getSharedPreferences("user",Context.MODE_PRIVATE).getString("user_name",""));
            userNum.setText(getActivity().getSharedPreferences("user",Context.MODE_PRIVATE).getString("user_name",""));
            noLoginLayout.setVisibility(View.GONE);
        }
            personal_set_Layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Constant.isLogin(getActivity())) {
                        Intent intent = new Intent(getActivity(), WebViewLoadActivity.class);
                        intent.putExtra("title", "处理投递信息");
                        intent.putExtra("title_state", false);
                        String url;
                        // A stored user_type of "0" opens the personal information page; any other
                        // value, including a missing one, opens the company page. Both relative
                        // URLs carry the user id as userId.
                        if (getContext().getSharedPreferences("user", Context.MODE_PRIVATE).getString("user_type", "").equals("0")) {
                            //我的  个人信息
                            url = "account_information/personal/personal_information.html?userId=" + Constant.getUserInfo("id");
                        } else {
                            //我的  企业信息
                            url = "account_information/company/company_information.html?userId=" + Constant.getUserInfo("id");
                        }
                        intent.putExtra("url", url);
                        startActivity(intent);
                    }
                }
            });
        // The admin icon check runs only for a stored user_id; without one the login prompt layout
        // is shown instead.
        if (!getActivity().getSharedPreferences("user",Context.MODE_PRIVATE).getString("user_id","").equals("")) {
            checkBackManagerState();
        } else {
            noLoginLayout.setVisibility(View.VISIBLE);
        }
        // The profile picture request is posted whether or not a user_id is stored, with whatever
        // Constant.getUserInfo("id") returns.
        Map<String,String> map = new HashMap<String,String>();
        map.put("userId",Constant.getUserInfo("id"));
        OkGo.post(UrlCollect.HOST+"mvm_user/getPersonAccount.action")
                .tag(this).params(map).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.i("===***","===="+s);
                try {
                    JSONObject job = new JSONObject(s);

                    // The picture URL comes from the first element of the "data" array. A missing
                    // array, an empty array or a missing key throws, and the catch leaves the
                    // header image as it was.
                    String myHeadPic = job.getJSONArray("data").getJSONObject(0).getString("portraitUrl");
                    Picasso.with(getActivity()).load(myHeadPic).into(userHeader);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void connectNetLoadData() {

    }
    /**
     * Decides which verification screen to open from the server's record of the user's type and
     * audit state. It is reached only from the approve row in onClick, after the login check.
     */
    private void loadApproveInfo() {
        Map<String,String> mapApprove = new HashMap<String,String>();
        mapApprove.put("userId",Constant.getUserInfo("id"));
        mapApprove.put("format","N");
        // The work is done in onAfter, which OkGo runs once the request ends, with or without
        // success. A failed call therefore reaches the same dataStatus check as a bad reply and
        // shows "暂无数据".
        OkGo.post(UrlCollect.HOST+"mvm_store/getUserInfo")
                .tag(this).params(mapApprove).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {

            }

            @Override
            public void onAfter(String s,Exception e) {
                super.onAfter(s, e);
                if(!ParseJson.dataStatus(s)){
                    Constant.showToast(getActivity(),"暂无数据");
                }else{
                    try{
                        JSONObject job = new JSONObject(s);
                        JSONObject data = job.getJSONObject("data");
                        // A userType of "1" takes the company branch and "0" takes the personal
                        // branch; any other value opens nothing and shows no toast.
                        String userType = data.getString("userType");
                        if("1".equals(userType)){
                            //企业用户
                            String is_OpenShopCertificate = data.getString("is_OpenShopCertificate");
                            if("Y".equals(is_OpenShopCertificate)){
                                //已提交认证
                                String state = data.optString("audit_state");
                                // audit_state is read with optString, so a missing state becomes
                                // "" and falls to the final else, which opens the company
                                // verification form.
                                if("01".equals(state)){
                                    //审核中
                                    Intent companyIntent = new Intent(getActivity(),ApproveingActivity.class);
                                    companyIntent.putExtra("type","企业认证");
                                    startActivity(companyIntent);
                                }else if("02".equals(state)){
                                    //通过
                                    Intent companyIntent = new Intent(getActivity(),ApproveOkActivity.class);
                                    companyIntent.putExtra("type","企业认证");
                                    startActivity(companyIntent);
                                }else if("03".equals(state)){
                                    //失败
                                    String reason = data.optString("audit_note");
                                    if(TextUtils.isEmpty(reason)){
                                        reason = data.optString("user_audit_note");
                                    }
                                    // The failure screen takes its heading under "title", while
                                    // the in-review and approved screens take it under "type".
                                    Intent intent = new Intent(getActivity(),ApproveFailActivity.class);
                                    intent.putExtra("title","企业认证");
                                    intent.putExtra("reason",reason);
                                    startActivity(intent);
                                }else{
                                    //未认证
                                    Intent intent = new Intent(getActivity(),ApproveCompanyActivity.class);
                                    intent.putExtra("type","");
                                    startActivity(intent);
                                }
                            }else{
                                //未认证
                                Intent intent = new Intent(getActivity(),ApproveCompanyActivity.class);
                                intent.putExtra("type","");
                                startActivity(intent);
                            }
                        }else if("0".equals(userType)){
                            //个人用户
                            String flag = data.optString("is_UserCertificate");
                            if("Y".equals(flag)){
                                //已提交认证
                                String state = data.optString("audit_state");
                                if("01".equals(state)){
                                    //审核中
                                    Intent companyIntent = new Intent(getActivity(),ApproveingActivity.class);
                                    companyIntent.putExtra("type","个人认证");
                                    startActivity(companyIntent);
                                }else if("02".equals(state)){
                                    //通过
                                    Intent personIntent = new Intent(getActivity(),ApproveOkActivity.class);
                                    personIntent.putExtra("type","个人认证");
                                    startActivity(personIntent);
                                }else if("03".equals(state)){
                                    //失败
                                    String reason = data.optString("user_audit_note");
                                    Intent intent = new Intent(getActivity(),ApproveFailActivity.class);
                                    intent.putExtra("title","个人认证");
                                    intent.putExtra("reason",reason);
                                    startActivity(intent);
                                }else{
                                    //未认证
                                    Intent intent = new Intent(getActivity(),ApprovePersonActivity.class);
                                    intent.putExtra("type","");
                                    startActivity(intent);
                                }
                            }else{
                                //未认证
                                Intent intent = new Intent(getActivity(),ApprovePersonActivity.class);
                                intent.putExtra("type","");
                                startActivity(intent);
                            }
                        }
                    }catch (Exception e1){
                        e1.printStackTrace();
                        Constant.showToast(getActivity(),"数据异常");
                    }
                }
            }
        });
    }
    /**
     * Refreshes shop state and all counters through two independent requests whose replies may
     * arrive in either order. Each reply writes only its own fields and views, so neither depends
     * on the other.
     */
    private void loadChangeInterface() {
        Map<String,String> map = new HashMap<String,String>();
        map.put("userId",Constant.getUserInfo("id"));
        // The shop request posts only userId, and its reply drives isOpenStore, openStoreStatus,
        // openShopExit, shopInfoState and the shop_id and shop_open_state preferences.
        OkGo.post(UrlCollect.HOST+"mvm_store/getShopByUserId.do")
                .tag(this).params(map).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {

            }

            // Parsing sits in onAfter, so a failed call also reaches the try. Any parse failure is
            // only printed, and the fields keep the values from the last successful reply.
            @Override
            public void onAfter(String s,Exception e) {
                super.onAfter(s, e);
                try{
                    JSONObject job = new JSONObject(s);
                    JSONObject data = job.getJSONObject("data");
                    // shop_info_state is read first, so it is updated even when a later key is
                    // missing; it is passed to MyStoreActivity when the shop row is tapped.
                    shopInfoState = data.getString("shop_info_state");
                    isOpenStore = data.getInt("isOpened")+"";
                    // isOpened 0 records shop_open_state "0" and the returned shop_id, and leaves
                    // openStoreStatus as it was. onClick then opens the shop instructions because
                    // isOpenStore is "0".
                    if(data.getInt("isOpened")==0){
                        SharedPreferences sp = getActivity().getSharedPreferences("user",Context.MODE_PRIVATE);
                        SharedPreferences.Editor ed = sp.edit();
                        ed.putString("shop_open_state","0");
                        ed.putString("shop_id",data.getInt("shop_id")+"");
                        // commit writes the preferences synchronously on the main thread, so they
                        // are updated before the label changes.
                        ed.commit();
                        wantOpenShop.setText("我要开店");
                    }else{
                        // Example: isOpened 1, shop_state "03" and shop_id 57 set openStoreStatus
                        // "03" and openShopExit 57, and store shop_id "57" with shop_open_state
                        // "0". The label reads "我要开店", and a tap opens the audit failure screen.
                        openStoreStatus = data.getString("shop_state");
                        openShopExit = data.getInt("shop_id");
                        // Only shop_state "02" stores shop_open_state "1"; in every other path it
                        // is "0", which is the flag other screens can read from the "user"
                        // preferences.
                        if("02".equals(data.getString("shop_state"))){
                            //通过审核
                            SharedPreferences sp = getActivity().getSharedPreferences("user",Context.MODE_PRIVATE);
                            SharedPreferences.Editor ed = sp.edit();
                            ed.putString("shop_open_state","1");
                            ed.putString("shop_id",openShopExit+"");
                            ed.commit();
                            wantOpenShop.setText("我的店铺");
                        }else{
                            //审核中，失败，未申请开店
                            SharedPreferences sp = getActivity().getSharedPreferences("user",Context.MODE_PRIVATE);
                            SharedPreferences.Editor ed = sp.edit();
                            ed.putString("shop_id",openShopExit+"");
                            ed.putString("shop_open_state","0");
                            ed.commit();
                            wantOpenShop.setText("我要开店");
                        }
                    }
                }catch (Exception e1){
                    e1.printStackTrace();
                }
            }
        });


        // The counts reply carries the three counters at the top level and the five order counts
        // inside orderStateVO.
        Map<String,String> mapOrderCollectNum = new HashMap<String,String>();
        mapOrderCollectNum.put("userId",Constant.getUserInfo("id"));
        OkGo.post(UrlCollect.HOST+"mvm_order/order/orderCount")
                .tag(this).params(mapOrderCollectNum).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                // hideProgress runs first, before the status check, so the spinner is dismissed
                // even when dataStatus rejects the reply.
                hideProgress();
                if(ParseJson.dataStatus(s)){
                    try{
                        JSONObject job = new JSONObject(s);
                        focusNum.setText(job.getString("myFocus"));
                        collectNumber.setText(job.getString("myCollectionNum"));
                        footNum.setText(job.getString("myFoot"));
                        JSONObject orderOb = job.getJSONObject("orderStateVO");
                        waitPayNum.setText(orderOb.getString("pendingPayment"));
                        waitSendNum.setText(orderOb.getString("paymentComplete"));
                        waitAcceptNum.setText(orderOb.getString("shipped"));
                        waitCalculateNum.setText(orderOb.getString("waittingAccount"));
                        waitCommitNum.setText(orderOb.getString("transactionSuccess"));
                        // Each badge is compared as a string, so "0" hides it and any other text,
                        // such as "3" or "00", shows it. A missing key throws and leaves the later
                        // badges unchanged.
                        if(orderOb.getString("pendingPayment").equals("0")){
                            waitPayNum.setVisibility(View.GONE);
                        }else{
                            waitPayNum.setVisibility(View.VISIBLE);
                        }
                        if(orderOb.getString("paymentComplete").equals("0")){
                            waitSendNum.setVisibility(View.GONE);
                        }else{
                            waitSendNum.setVisibility(View.VISIBLE);
                        }
                        if(orderOb.getString("shipped").equals("0")){
                            waitAcceptNum.setVisibility(View.GONE);
                        }else {
                            waitAcceptNum.setVisibility(View.VISIBLE);
                        }
                        if(orderOb.getString("waittingAccount").equals("0")){
                            waitCalculateNum.setVisibility(View.GONE);
                        }else {
                            waitCalculateNum.setVisibility(View.VISIBLE);
                        }
                        if(orderOb.getString("transactionSuccess").equals("0")){
                            waitCommitNum.setVisibility(View.GONE);
                        }else{
                            waitCommitNum.setVisibility(View.VISIBLE);
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }
            }
        });
    }

    /**
     * Shop detail state sent to MyStoreActivity; it is "0" until a shop reply supplies
     * shop_info_state.
     */
    private String shopInfoState="0";

    /**
     * The admin icon depends only on background_control: "1" shows it and "0" hides it. is_seller
     * must still be "0" or "1", otherwise no branch matches. For example, is_seller "" with
     * background_control "1" leaves the icon as it was.
     */
    private void checkBackManagerState() {
        String isSeller = getActivity().getSharedPreferences("user",Context.MODE_PRIVATE).getString("is_seller","");
        String backControl = getActivity().getSharedPreferences("user",Context.MODE_PRIVATE).getString("background_control","");
        if(isSeller.equals("0")&&backControl.equals("0")){
            backManagerPic.setVisibility(View.GONE);
        }else if(isSeller.equals("1")&&backControl.equals("0")){
            backManagerPic.setVisibility(View.GONE);
        }else if(isSeller.equals("0")&&backControl.equals("1")){
            backManagerPic.setVisibility(View.VISIBLE);
        }else if(isSeller.equals("1")&&backControl.equals("1")){
            backManagerPic.setVisibility(View.VISIBLE);
        }
    }
    @Override
    protected void onClick(int id) {
        // Every id here belongs to a view passed to initListeners in createView. Help and the
        // login prompt skip the login check, while the other rows need Constant.isLogin to pass.
        switch (id){
            case R.id.set_layout://设置
                if(Constant.isLogin(getActivity())){
                    Intent settingsIntent = new Intent(getActivity(),SetActivity.class);
                    startActivity(settingsIntent);
                }
                break;
            case R.id.help_layout://帮助中心
                startActivity(new Intent(getActivity(), HelpCenterActivity.class));
                break;
            case R.id.invoice_helper_layout://发票助手
                if(Constant.isLogin(getActivity())){
                    Intent invoiceIntent = new Intent(getActivity(), InvoiceHelperActivity.class);
                    startActivity(invoiceIntent);
                }
                break;
            case R.id.approve_layout://认证选择
                if(Constant.isLogin(getActivity())){
                    // The verification screen is picked only after the user info reply arrives, so
                    // there can be a delay between the tap and the new screen.
                    loadApproveInfo();
                }
                break;
            case R.id.equipment_manager_layout://设备管理
                if(Constant.isLogin(getActivity())){
                    Intent equipmentIntent = new Intent(getActivity(), EquipmentManagerActivity.class);
                    startActivity(equipmentIntent);
                }
                break;
            case R.id.my_vedio_layout://视频列表
                if(Constant.isLogin(getActivity())){
                    Intent vedioIntent = new Intent(getActivity(), MyVedioListActivity.class);
                    startActivity(vedioIntent);
                }
                break;
            case R.id.calculate_list_layout://结算列表
                if(Constant.isLogin(getActivity())){
                    Intent calculateIntent = new Intent(getActivity(), OrderCalculateActivity.class);
                    // "buyer" tells OrderCalculateActivity which side's settlements to list.
                    calculateIntent.putExtra("type","buyer");
                    startActivity(calculateIntent);
                }
                break;
            case R.id.contract_Layout://合同管理
                if(Constant.isLogin(getActivity())){
                    Intent cooperateIntent = new Intent(getActivity(), WebViewLoadActivity.class);
                    cooperateIntent.putExtra("title","合同管理");
                    // A relative page URL with templateId 0, empty applyType and applyId, and the
                    // current user id; WebViewLoadActivity receives it under "url".
                    String url = "compact/compact_manage.html?templateId=0&applyType=&applyId=&userId="+ Constant.getUserInfo("id");
                    cooperateIntent.putExtra("url",url);
                    cooperateIntent.putExtra("title_state",false);
                    startActivity(cooperateIntent);
                }
                break;
            case R.id.my_apply_Layout://我的申请
                if(Constant.isLogin(getActivity())){
                    // Builds three groups for the "我的申请" list, each a group title with its item
                    // names. Group order follows the add order: 文学作品, 广告 with two items, then 想法.
                    List<DataPackageBean> dataPackageBeanList1 = new ArrayList<>();
                    List<DataPackageBean.DataBean> dataBeanList0 = new ArrayList<>();
                    dataBeanList0.add(new DataPackageBean.DataBean("文学作品"));
                    dataPackageBeanList1.add(new DataPackageBean("文学作品",dataBeanList0));
                    List<DataPackageBean.DataBean> dataBeanList2 = new ArrayList<>();
                    dataBeanList2.add(new DataPackageBean.DataBean("广告"));
                    dataBeanList2.add(new DataPackageBean.DataBean("广告位"));
                    dataPackageBeanList1.add(new DataPackageBean("广告",dataBeanList2));
                    List<DataPackageBean.DataBean> dataBeanList1 = new ArrayList<>();
                    dataBeanList1.add(new DataPackageBean.DataBean("想法"));
                    dataPackageBeanList1.add(new DataPackageBean("想法",dataBeanList1));
                    Intent i= new Intent(getActivity(), CommonIntentListActivity.class);
                    i.putExtra("title","我的申请");
                    // The cast picks the Serializable overload of putExtra, so the list travels
                    // inside the Intent under "data".
                    i.putExtra("data", (Serializable) dataPackageBeanList1);
                    startActivity(i);
                }
                break;
            case R.id.my_Invite_layout://我的邀约
                if(Constant.isLogin(getActivity())){
                    Intent it = new Intent(getActivity(), MyInvitingActivity.class);
                    startActivity(it);
                }
                break;
            case R.id.my_publish_layout://发布
                if(Constant.isLogin(getActivity())){
                    // Same shape as the apply list: three groups, 演艺经纪, 想法 and 需求, each with a
                    // single item, sent under "data" with the title "我的发布".
                    List<DataPackageBean> dataPackageBeanList = new ArrayList<>();
                    List<DataPackageBean.DataBean> dataBeanList3 = new ArrayList<>();
                    dataBeanList3.add(new DataPackageBean.DataBean("项目信息"));
                    dataPackageBeanList.add(new DataPackageBean("演艺经纪",dataBeanList3));
                    List<DataPackageBean.DataBean> dataBeanList5 = new ArrayList<>();
                    dataBeanList5.add(new DataPackageBean.DataBean("想法信息"));
                    dataPackageBeanList.add(new DataPackageBean("想法",dataBeanList5));
                    List<DataPackageBean.DataBean> dataBeanList6 = new ArrayList<>();
                    dataBeanList6.add(new DataPackageBean.DataBean("需求信息"));
                    dataPackageBeanList.add(new DataPackageBean("需求",dataBeanList6));
                    Intent intent = new Intent(getActivity(), CommonIntentListActivity.class);
                    intent.putExtra("title","我的发布");
                    intent.putExtra("data", (Serializable) dataPackageBeanList);
                    startActivity(intent);
                }
                break;
            case R.id.wait_commit_layout://待评价
                if(Constant.isLogin(getActivity())){
                    Intent waitCommitIntent = new Intent(getActivity(),OrderActivity.class);
                    // OrderActivity receives its tab as a string in "page": "0" all, "1" pending
                    // payment, "2" to ship, "3" to receive, "4" to settle and "5" to review,
                    // matching the badge order in loadChangeInterface.
                    waitCommitIntent.putExtra("page","5");
                    startActivity(waitCommitIntent);
                }
                break;
            case R.id.wait_calculate_layout://待结算
                if(Constant.isLogin(getActivity())){
                    Intent waitCalculateIntent = new Intent(getActivity(),OrderActivity.class);
                    waitCalculateIntent.putExtra("page","4");
                    startActivity(waitCalculateIntent);
                }
                break;
            case R.id.wait_accept_layout://待收货
                if(Constant.isLogin(getActivity())){
                    Intent waitAcceptIntent = new Intent(getActivity(),OrderActivity.class);
                    waitAcceptIntent.putExtra("page","3");
                    startActivity(waitAcceptIntent);
                }
                break;
            case R.id.wait_send_layout://待发货
                if(Constant.isLogin(getActivity())){
                    Intent waitSendIntent = new Intent(getActivity(),OrderActivity.class);
                    waitSendIntent.putExtra("page","2");
                    startActivity(waitSendIntent);
                }
                break;
            case R.id.total_order_layout://全部
                if(Constant.isLogin(getActivity())){
                    Intent totalOrderIntent = new Intent(getActivity(),OrderActivity.class);
                    totalOrderIntent.putExtra("page","0");
                    startActivity(totalOrderIntent);
                }

                break;
            case R.id.wait_pay_layout://待付款
                if(Constant.isLogin(getActivity())){
                    Intent waitPayIntent = new Intent(getActivity(),OrderActivity.class);
                    waitPayIntent.putExtra("page","1");
                    startActivity(waitPayIntent);
                }
                break;
            // The top settings icon and the settings row both open SetActivity behind the same
            // login check.
            case R.id.set_pic_top:
                if(Constant.isLogin(getActivity())){
                    startActivity(new Intent(getActivity(),SetActivity.class));
                }
                break;
            case R.id.back_manager:
                if(Constant.isLogin(getActivity())){
                    startActivity(new Intent(getActivity(),ServerActivity.class));
                }
                break;
            // Only shown while no user_id is stored, so it opens login directly.
            case R.id.no_login_layout:
                startActivity(new Intent(getActivity(),LoginActivity.class));
                break;
            case R.id.focus_layout:
                if(Constant.isLogin(getActivity())){
                    startActivity(new Intent(getActivity(),MyFocusActivity.class));
                }
                break;
            case R.id.collect_layout:
                if (Constant.isLogin(getActivity())) {
                    startActivity(new Intent(getActivity(),MyCollectActivity.class));
                }
                break;
            case R.id.scan_foot_layout:
                if(Constant.isLogin(getActivity())){
                    startActivity(new Intent(getActivity(),MyScanFoottActivity.class));
                }
                break;
            // A stored isOpenStore of "0" opens the shop instructions. Otherwise openStoreStatus
            // picks the screen: "01" the in-review result, "03" the audit failure and "02" the
            // user's store. Before the shop reply arrives both strings are "", no branch matches,
            // and the tap opens nothing.
            case R.id.open_store_layout:
                if(Constant.isLogin(getActivity())){
                    if(isOpenStore.equals("0")){
                        Intent mIntent = new Intent(getActivity(), ShopInstructionsActivity.class);
                        startActivity(mIntent);
                    }else{
                        if(openStoreStatus.equals("01")){
                            Intent mIntnt = new Intent(getActivity(), ShopResultActivity.class);
                            mIntnt.putExtra("status","01");
                            startActivity(mIntnt);
                        }else if(openStoreStatus.equals("03")){
                            Intent mIntnt = new Intent(getActivity(), ShopAuditFailureActivity.class);
                            mIntnt.putExtra("status","03");
                            startActivity(mIntnt);
                        }else if(openStoreStatus.equals("02")){
                            Intent m = new Intent(getActivity(),MyStoreActivity.class);
                            // MyStoreActivity receives shopInfoState, the value held from the
                            // latest shop reply or "0" before one.
                            m.putExtra("shopInfoState",shopInfoState);
                            startActivity(m);
                        }
                    }
                }
                break;
        }
    }
    /**
     * Runs each time the screen returns, for example after login or logout, so the header, admin
     * icon and counters follow the stored user_id.
     */
    @Override
    public void onResume() {
        super.onResume();
        String userId = getActivity().getSharedPreferences("user", Context.MODE_PRIVATE).getString("user_id","");
        if(!TextUtils.isEmpty(userId)){
            userName.setText("账号："+getActivity().getSharedPreferences("user",Context.MODE_PRIVATE).getString("user_name",""));
            userNum.setText(getActivity().getSharedPreferences("user",Context.MODE_PRIVATE).getString("user_name",""));
            noLoginLayout.setVisibility(View.GONE);
            checkBackManagerState();
            // Logged in, both refresh requests are posted again, so new counts replace the old
            // ones once the replies arrive.
            loadChangeInterface();
        } else {
            // Logged out, the counters reset to "0" and all five badges are hidden without any
            // request. The shop fields and the profile picture keep their last values.
            focusNum.setText("0");
            collectNumber.setText("0");
            footNum.setText("0");
            waitPayNum.setVisibility(View.GONE);
            waitSendNum.setVisibility(View.GONE);
            waitAcceptNum.setVisibility(View.GONE);
            waitCalculateNum.setVisibility(View.GONE);
            waitCommitNum.setVisibility(View.GONE);
            noLoginLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Screens switched with hide and show do not get onResume, so showing this fragment again
     * triggers the same shop and counts refresh here.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if(!hidden){
            // Unlike onResume, this refresh does not check for a stored user_id first.
            loadChangeInterface();
        }
    }
}
