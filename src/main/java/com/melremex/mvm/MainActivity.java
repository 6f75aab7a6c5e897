/*
 * Hosts the app's main screen: a bottom bar of six tabs that swap fragments inside frame_layout,
 * with the tab highlight kept in step with the shown fragment. onCreate builds the views, then
 * initData creates the fragments, shows home, runs login-dependent setup, starts an update check,
 * registers a receiver for unread-message broadcasts, asks for permissions, saves device info in
 * the background and may show an agreement dialog. onResume re-runs the login check and starts the
 * chat service. The receiver and onActivityResult both drive the unread dot and the chat
 * fragment's unread state. onDestroy cancels tagged network requests and unregisters the receiver.
 */
package com.melremex.mvm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;
import com.melremex.mvm.activity.info.ChatService;
import com.melremex.mvm.busi.updateAPP.UpdateAppBusiImpl;
import com.melremex.mvm.dialog.DialogAgreement;
import com.melremex.mvm.fragment.main.FragmentBackControl;
import com.melremex.mvm.fragment.main.FragmentChatInfo;
import com.melremex.mvm.fragment.main.FragmentHome;
import com.melremex.mvm.fragment.main.FragmentMy;
import com.melremex.mvm.fragment.main.FragmentPublish;
import com.melremex.mvm.fragment.main.FragmentPublishList;
import com.melremex.mvm.fragment.main.FragmentShoppingCart;
import com.melremex.mvm.manager.ChatDataManager;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.utils.GetAddressUtils;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.PermissionUtil;
import com.melremex.mvm.utils.StatusBarUtil;
import com.melremex.mvm.utils.UrlCollect;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

public class MainActivity extends FragmentActivity implements View.OnClickListener {

    private FragmentHome fragmentHome;
    private FragmentShoppingCart fragmentShoppingCart;
    private FragmentPublishList fragmentPublishList;
    private FragmentPublish fragmentPublish;
    private FragmentMy fragmentMy;
    private FragmentChatInfo fragmentChatInfo;
    /**
     * Fragment currently shown in frame_layout; it is null until the first switchFragment call,
     * which is why hide is guarded there.
     */
    private Fragment mCurrentFragment;
    private FragmentBackControl fragmentBackControl;

    private View homePic;
    private View findPic;
    private View publishPic;
    private View infoPic;
    private View myPic;
    private View backPic;

    private TextView homeTv;
    private TextView findTv;
    private TextView publishTv;
    private TextView infoTv;
    private TextView myTv;
    private TextView backTv;

    private View publishLayout;
    /**
     * Unread-message dot on the bottom bar, toggled by ChatReceiver and onActivityResult.
     */
    private View oralView;

    /**
     * Registered in initData and unregistered in onDestroy; the two calls must stay paired.
     */
    private ChatReceiver receiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.red_login));
        // initView must run before initData, since switchContent and stateCheck in initData use
        // the views it looks up.
        initView();
        initData();
    }

    /**
     * Asks for coarse location and phone state separately; each dialog is shown only if that
     * permission isn't held.
     */
    private void checkPermissions() {
        //获取定位权限
        boolean isGranted = PermissionUtil.checkPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        if (!isGranted)
            PermissionUtil.showPermissionDialog(this, android.Manifest.permission.ACCESS_COARSE_LOCATION);

        boolean isGrantedPHONE = PermissionUtil.checkPermission(this, android.Manifest.permission.READ_PHONE_STATE);
        if (!isGrantedPHONE)
            PermissionUtil.showPermissionDialog(this, android.Manifest.permission.READ_PHONE_STATE);
    }

    //获取设备和用户的信息存储到本地文件中
    public void saveInfo() {
        //新开一个线程获取并存储设备信息
        new Thread(new Runnable() {
            @Override
            public void run() {
                //获取用户的地理位置
                GetAddressUtils.getHomeLocation(MainActivity.this);
                //创建存储信息的文件，设置为私有
                SharedPreferences pref = getSharedPreferences("PhoneInfo", MODE_PRIVATE);
                //创建存储信息的文件的编辑器
                SharedPreferences.Editor editor = pref.edit();
                // 储存UUID
                if (PermissionUtil.checkPermission(MainActivity.this, android.Manifest.permission.READ_PHONE_STATE))//获取读取手机状态权限
                    editor.putString("PhoneUUID", GetAddressUtils.getUniqueID(MainActivity.this));
                // 储存型号大小信息
                editor.putString("PhoneType", GetAddressUtils.getModel());
                editor.putString("PhoneSize", GetAddressUtils.getScreenSizeOfDevice2(MainActivity.this));
                editor.putString("PhoneRatio", GetAddressUtils.getScreenRatio(MainActivity.this));
                editor.commit();
            }
        }).start();
    }


    /**
     * Looks up the tab views and sets this activity as the click listener for all six tab layouts;
     * publishLayout is kept as a field because stateCheck toggles its visibility.
     */
    private void initView() {
        View homeLayout = findViewById(R.id.home_layout);
        View findLayout = findViewById(R.id.find_layout);
        publishLayout = findViewById(R.id.publish_layout);
        View infoLayout = findViewById(R.id.info_layout);
        View myLayout = findViewById(R.id.my_layout);
        View backLayout = findViewById(R.id.back_control_layout);

        homePic = findViewById(R.id.home_pic);
        findPic = findViewById(R.id.find_pic);
        publishPic = findViewById(R.id.publish_pic);
        infoPic = findViewById(R.id.info_pic);
        myPic = findViewById(R.id.my_pic);
        backPic = findViewById(R.id.back_control_pic);

        oralView = findViewById(R.id.oral_view);

        homeTv = (TextView) findViewById(R.id.home_tv);
        findTv = (TextView) findViewById(R.id.find_tv);
        publishTv = (TextView) findViewById(R.id.publish_tv);
        infoTv = (TextView) findViewById(R.id.info_tv);
        myTv = (TextView) findViewById(R.id.my_tv);
        backTv = (TextView) findViewById(R.id.back_control_tv);


        homeLayout.setOnClickListener(this);
        findLayout.setOnClickListener(this);
        publishLayout.setOnClickListener(this);
        infoLayout.setOnClickListener(this);
        myLayout.setOnClickListener(this);
        backLayout.setOnClickListener(this);
    }

    private void initData() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        List<Fragment> restoredFragments = fragmentManager.getFragments();
        // After process recreation the fragment manager brings back old fragment instances. They
        // are removed so they don't sit in frame_layout next to the new instances the fields below
        // point to, which switchFragment would never hide.
        if (restoredFragments != null && !restoredFragments.isEmpty()) {
            FragmentTransaction removeTransaction = fragmentManager.beginTransaction();
            for (Fragment restored : restoredFragments) {
                if (restored != null) {
                    removeTransaction.remove(restored);
                }
            }
            removeTransaction.commit();
        }
        fragmentHome = new FragmentHome();
        fragmentShoppingCart = new FragmentShoppingCart();
        fragmentPublishList = new FragmentPublishList();
        fragmentMy = new FragmentMy();
        fragmentChatInfo = new FragmentChatInfo();
        fragmentBackControl = new FragmentBackControl();
        // Showing home first also sets mCurrentFragment and the home tab highlight.
        switchContent(fragmentHome);
        stateCheck();
        new UpdateAppBusiImpl();
        UpdateAppBusiImpl.getVersion(this);

        // Registered for the same action string that onReceive checks.
        receiver = new ChatReceiver();
        //注册消息的广播
        receiver.registerAction("com.melremex.mvm.MainActivity");
        checkPermissions();
        saveInfo();
        checkAgree();
    }

    /**
     * Shows the agreement dialog until first_value_agree is set. The flag is written on any
     * dismissal of the dialog, so it appears only up to the first dismissal.
     */
    private void checkAgree() {
        SharedPreferences sp = getSharedPreferences("first_come", MODE_PRIVATE);
        boolean isAgree = sp.getBoolean("first_value_agree", false);
        if (!isAgree) {//不存在头一次者自动弹出同意对话框
            DialogAgreement dialogAgreement = new DialogAgreement(MainActivity.this);
            dialogAgreement.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    SharedPreferences sp = getSharedPreferences("first_come", MODE_PRIVATE);
                    sp.edit().putBoolean("first_value_agree", true).apply();
                }
            });
            dialogAgreement.show();
        }
    }

    /**
     * Runs from initData and on every onResume, so the publish tab follows login changes made in
     * other screens. An empty user id hides the tab and sends no request; otherwise the server's
     * admin flag is fetched and stored.
     */
    private void stateCheck() {
        // 未登录时隐藏发布入口
        if (TextUtils.isEmpty(Constant.getUserInfo("id"))) {
            publishLayout.setVisibility(View.GONE);
        } else {
            publishLayout.setVisibility(View.VISIBLE);
            //判断是否是管理员逻辑
            Map<String, String> params = new HashMap<>();
            params.put("userId", Constant.getUserInfo("id"));
            // Tagged with this activity, so cancelTag in onDestroy drops the request if it is
            // still pending.
            OkGo.post(UrlCollect.HOST + "mvm_store/getNocUser")
                    .tag(this)
                    .params(params)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                        }

                        // Handling lives in onAfter rather than onSuccess. s goes through
                        // ParseJson.dataStatus before any parsing, and noc_id is only written when
                        // that check passes.
                        @Override
                        public void onAfter(String s, Exception e) {
                            super.onAfter(s, e);
                            if (ParseJson.dataStatus(s)) {
                                // Becomes "Y" only when data.is_noc equals "Y". Any other value,
                                // or a JSON error, writes the initial value instead, replacing an
                                // earlier "Y".
                                String isNoc = "";
                                try {
                                    JSONObject jsonObject = new JSONObject(s);
                                    JSONObject object = jsonObject.getJSONObject("data");
                                    if ("Y".equals(object.getString("is_noc"))) {
                                        isNoc = "Y";
                                    }
                                } catch (Exception e1) {
                                    e1.printStackTrace();
                                }
                                // 保存是否为管理员的标记
                                SharedPreferences sp = getSharedPreferences("user", MODE_PRIVATE);
                                SharedPreferences.Editor editor = sp.edit();
                                editor.putString("noc_id", isNoc);
                                editor.apply();
                            }
                        }
                    });
        }
    }


    /*
    * 改变状态
    * @param to
    */
    private void switchContent(Fragment to) {
        // The highlight is updated before the fragment swap; both compare by identity against the
        // fields set in initData.
        switchBtnState(to);
        switchFragment(to);
    }

    /*
     * 只改变底部按钮图片状态
     */
    private void switchBtnState(Fragment to) {
        // Exactly one picture is selected when to is one of the six fragment fields; for example
        // to == fragmentMy selects only myPic.
        homePic.setSelected(to == fragmentHome);
        findPic.setSelected(to == fragmentShoppingCart);
        publishPic.setSelected(to == fragmentPublishList);
        infoPic.setSelected(to == fragmentChatInfo);
        myPic.setSelected(to == fragmentMy);
        backPic.setSelected(to == fragmentBackControl);

        // Text colors are read back from the selection set above, so these lines must follow the
        // setSelected calls.
        int imgRedId = getResources().getColor(R.color.red_login);
        int imgBlackId = getResources().getColor(R.color.text_black);
        homeTv.setTextColor(homePic.isSelected() ? imgRedId : imgBlackId);
        findTv.setTextColor(findPic.isSelected() ? imgRedId : imgBlackId);
        publishTv.setTextColor(publishPic.isSelected() ? imgRedId : imgBlackId);
        infoTv.setTextColor(infoPic.isSelected() ? imgRedId : imgBlackId);
        myTv.setTextColor(myPic.isSelected() ? imgRedId : imgBlackId);
        backTv.setTextColor(backPic.isSelected() ? imgRedId : imgBlackId);
    }

    /*
    * 切换Fragment
    * @param to
     */
    public void switchFragment(Fragment to) {
        // Passing the current fragment again does nothing, so re-tapping the current tab commits
        // no transaction. Other fragments are hidden and shown rather than replaced, which keeps
        // each fragment's view and state; add happens only on a fragment's first display.
        if (mCurrentFragment != to) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            if (mCurrentFragment != null) {
                fragmentTransaction.hide(mCurrentFragment);
            }
            if (to.isAdded()) {
                fragmentTransaction.show(to);
            } else {
                fragmentTransaction.add(R.id.frame_layout, to);
            }
            fragmentTransaction.commit();
            // Recorded so the next switch hides this fragment.
            mCurrentFragment = to;
        }
    }


    /**
     * Called on every onResume; with no logged-in user id, nothing is started.
     */
    private void openChatInfo() {
        //通讯开启
        String loginUserId = Constant.getUserInfo("id");
        if (!TextUtils.isEmpty(loginUserId)) {
            Intent i = new Intent(this, ChatService.class);
            i.putExtra("startType", "open");//通讯即时通信的开启
            startService(i);
        }
    }

    //改变消息Fragment的未读状态
    private void updateChatInfoFragmentOralView(boolean isShow) {
        // setOralView is only called while the fragment is resumed. The state is always saved
        // through ChatDataManager, so the saved value still covers the case where the fragment
        // isn't resumed.
        if (fragmentChatInfo.isResumed())
            fragmentChatInfo.setOralView(isShow);
        ChatDataManager.getInstance(this).saveBuyerUnreadState(isShow);
    }


    @Override
    public void onClick(View v) {
        // The shopping cart, publish list and chat tabs are gated by Constant.isLogin. When it
        // returns false the method returns, and the current tab and highlight stay unchanged.
        switch (v.getId()) {
            case R.id.home_layout:
                switchContent(fragmentHome);
                break;
            case R.id.find_layout:
                if (!Constant.isLogin(this)) return;
                switchContent(fragmentShoppingCart);
                break;
            case R.id.publish_layout:
                if (!Constant.isLogin(this)) return;
                switchContent(fragmentPublishList);
                break;
            case R.id.info_layout:
                if (!Constant.isLogin(this)) return;
                switchContent(fragmentChatInfo);
                break;
            case R.id.my_layout:
                switchContent(fragmentMy);
                break;
            case R.id.back_control_layout:
                switchContent(fragmentBackControl);
                break;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        stateCheck();
        openChatInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any stateCheck request still in flight that was tagged with this activity.
        OkGo.getInstance().cancelTag(this);
        unregisterReceiver(receiver);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 4 clears more than the bar dot: updateChatInfoFragmentOralView also resets
        // the chat fragment's dot and saves false as the unread state.
        if (requestCode == 4) {
            oralView.setVisibility(View.GONE); //隐藏未读提示
            updateChatInfoFragmentOralView(false);
        }
    }

    /**
     * Listens for the activity's own action string and, for broadcasts whose type extra is "buy",
     * mirrors the state extra onto the unread dot.
     */
    private class ChatReceiver extends BroadcastReceiver {

        public void registerAction(String action) {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(action);
            registerReceiver(this, intentFilter);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // The action is checked again inside onReceive. Broadcasts whose type is anything
            // other than "buy" are ignored.
            if ("com.melremex.mvm.MainActivity".equals(intent.getAction())) {
                String type = intent.getStringExtra("type");
                if ("buy".equals(type)) {
                    // Only "1" shows the dot; any other value, including a missing extra, hides
                    // it. View changes are posted to the UI thread through runOnUiThread.
                    final String state = intent.getStringExtra("state");
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if ("1".equals(state)) {//当前消息状态为有未读消息
                                oralView.setVisibility(View.VISIBLE);
                                updateChatInfoFragmentOralView(true);
                            } else {
                                oralView.setVisibility(View.GONE);
                                updateChatInfoFragmentOralView(false);
                            }
                        }
                    });
                }
            }
        }
    }
}
