/*
 * Settings screen whose rows open account, address, bank card, payment and about pages, clear the
 * image disk cache, or log the user out. Row clicks arrive by view id in onClick(int). Clearing
 * the cache runs on a background thread that notifies mHandler one second later. mHandler then
 * shows the new cache size and ends the progress dialog. onDestroy removes that pending message
 * and sets mHandler to null, and the thread checks for null before posting.
 */
package com.melremex.mvm.activity.my;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.activity.home.WebViewLoadActivity;
import com.melremex.mvm.activity.info.ChatService;
import com.melremex.mvm.activity.my.set.SetBankListActivity;
import com.melremex.mvm.activity.my.store.SelectGatheringTypeActivtity;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.utils.GlideCacheUtils;

public class SetActivity extends BaseActivity {

    private TextView mCacheSize;
    private TextView mAboutMy;

    /**
     * Runs on the main thread after a cache clear. It shows the new cache size, hides the progress
     * dialog and confirms with a toast. Returning false lets the Handler's own handleMessage run
     * as well.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            mCacheSize.setText(GlideCacheUtils.getCacheSize(SetActivity.this));
            hideProgress();
            showToast("清除成功");
            return false;
        }
    });

    @Override
    protected void initView() {
        setContentBaseView(R.layout.activity_set, true, "设置", this);
        mCacheSize = (TextView) findViewById(R.id.cache_size);
        mAboutMy = (TextView) findViewById(R.id.about_my);
        View accountLayout = findViewById(R.id.account_Layout);
        View addressManagerLayout = findViewById(R.id.addressManager_Layout);
        View bindBankCartLayout = findViewById(R.id.bindBankCart_Layout);
        View gatheringLayout = findViewById(R.id.gathering_Layout);
        View exitTextView = findViewById(R.id.exit_TextView);
        View mCacheClearLayout = findViewById(R.id.cache_clear_layout);
        View mAboutMyLayout = findViewById(R.id.about_my_layout);
        // The views passed here are the ones whose ids the onClick(int) switch handles.
        initListeners(
                accountLayout,                     // 账户信息
                addressManagerLayout,             // 地址信息
                bindBankCartLayout,                 // 银行绑定信息
                gatheringLayout,                 // 收款信息
                mCacheClearLayout,                 // 清除缓存
                mAboutMyLayout,                 // 关于
                exitTextView);
    }

    @Override
    protected void initData() {
        mCacheSize.setText(GlideCacheUtils.getCacheSize(this));
        // “关于“
        String about = "关于" + getString(R.string.app_name);
        mAboutMy.setText(about);
    }

    @Override
    protected void connectNetLoadData() {
    }

    @Override
    protected void onClick(int id) {
        super.onClick(id);
        switch (id) {
            case R.id.about_my_layout:
                Intent intent = new Intent(SetActivity.this, AboutMyActivity.class);
                startActivity(intent);
                break;
            case R.id.account_Layout:
                // 与“我的”页头像一栏打开的是同一个账户信息页面
                Intent accountIntent = new Intent(SetActivity.this, WebViewLoadActivity.class);
                accountIntent.putExtra("title", "账户信息");
                accountIntent.putExtra("title_state", false);
                // The page path depends on the stored user_type. For example, user_type "0" and
                // user id 42 give
                // "account_information/personal/personal_information.html?userId=42". Any other
                // value, including a missing one, selects company/company.
                String userDir = getSharedPreferences("user", MODE_PRIVATE).getString("user_type", "").equals("0") ? "personal/personal" : "company/company";
                accountIntent.putExtra("url", "account_information/" + userDir + "_information.html?userId=" + Constant.getUserInfo("id"));
                startActivity(accountIntent);
                break;
            case R.id.addressManager_Layout:
                Intent intent1 = new Intent(SetActivity.this, PersonalAddressActivity.class);
                startActivity(intent1);
                break;
            case R.id.bindBankCart_Layout:
                Intent intent2 = new Intent(SetActivity.this, SetBankListActivity.class);
                intent2.putExtra("type", "SetBankListActivity");
                startActivity(intent2);
                break;
            case R.id.gathering_Layout:
                Intent intent5 = new Intent(SetActivity.this, SelectGatheringTypeActivtity.class);
                // Opened from settings, so isOpenStore is "N" and every card field starts empty.
                intent5.putExtra("isOpenStore", "N");
                intent5.putExtra("bankCardNum", "");
                intent5.putExtra("aliCardNum", "");
                intent5.putExtra("aliCardName", "");
                intent5.putExtra("wechatCardNum", "");
                startActivity(intent5);
                break;
            case R.id.cache_clear_layout:
                showProgress("正在清除...");
                // Clearing the disk cache runs off the main thread. The one-second delay before
                // the handler message keeps the progress dialog visible briefly even if clearing
                // finishes at once.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // 清理文件缓存
                        GlideCacheUtils.clearImageDiskCache(SetActivity.this);
                        // 界面可能已销毁，此时 mHandler 已置空
                        Handler handler = mHandler;
                        if (handler != null) {
                            handler.sendEmptyMessageDelayed(0, 1000);
                        }
                    }
                }).start();
                break;
            case R.id.exit_TextView:
                // Logout removes every value in the "user" preferences, including user_type, with
                // a synchronous commit. It then tells ChatService to close and finishes this
                // screen.
                SharedPreferences sp = getSharedPreferences("user", Context.MODE_PRIVATE);
                SharedPreferences.Editor ed = sp.edit();
                ed.clear();
                ed.commit();
                Intent intent3 = new Intent(SetActivity.this,ChatService.class);
                intent3.putExtra("startType","close");
                startService(intent3);
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The pending message is removed and the field set to null, so the cache thread's null
        // check skips posting once the screen is gone.
        mHandler.removeMessages(0);
        mHandler = null;
    }

}
