/*
 * Edits the seller's receiving accounts: the bank card number is only shown, coming from the
 * launching intent or the bank picker, while the Alipay account, Alipay name and WeChat account
 * are typed and posted. initData fills the fields from intent extras; the bank row opens
 * SetBankListActivity for a result, and save validates and posts. The "isOpenStore" extra picks
 * between the save and the update endpoint. The bank card is not part of the posted map.
 */
package com.melremex.mvm.activity.my.store;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.activity.my.set.SetBankListActivity;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.UrlCollect;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 收款账户：银行卡（从我的银行卡中选）、支付宝账户和账户名称、微信账户。
 * 开店时（"isOpenStore" 为 "Y"）首次保存，从设置进入时修改
 */
public class SelectGatheringTypeActivtity extends BaseActivity {
    /**
     * Request code for the bank picker, matched again in onActivityResult.
     */
    private static final int REQUEST_BANK = 1;
    private TextView bankNum;
    private EditText aliAccount, aliName, wechatAccount;

    @Override
    protected void initView() {
        setContentBaseView(R.layout.activity_select_gathering_type, true, "收款账户", this);
        bankNum = (TextView) findViewById(R.id.bank_num);
        aliAccount = (EditText) findViewById(R.id.ali_account);
        aliName = (EditText) findViewById(R.id.ali_name);
        wechatAccount = (EditText) findViewById(R.id.wechat_account);
        initListeners(findViewById(R.id.bank_layout), findViewById(R.id.save));
    }

    @Override
    protected void initData() {
        String bank = getIntent().getStringExtra("bankCardNum");
        // When Constant.isEmpty gives "" for the card extra, the label shows 未绑定 instead of a card
        // number.
        bankNum.setText(Constant.isEmpty(bank).equals("") ? "未绑定" : bank);
        aliAccount.setText(getIntent().getStringExtra("aliCardNum"));
        aliName.setText(getIntent().getStringExtra("aliCardName"));
        wechatAccount.setText(getIntent().getStringExtra("wechatCardNum"));
    }

    @Override
    protected void connectNetLoadData() {

    }

    @Override
    protected void onClick(int id) {
        switch (id) {
            case R.id.bank_layout:
                Intent intent = new Intent(this, SetBankListActivity.class);
                // The type extra carries this screen's class name to SetBankListActivity.
                intent.putExtra("type", "SelectGatheringTypeActivtity");
                startActivityForResult(intent, REQUEST_BANK);
                break;
            case R.id.save:
                save();
                break;
        }
    }

    private void save() {
        String ali = aliAccount.getText().toString().trim();
        String name = aliName.getText().toString().trim();
        String wechat = wechatAccount.getText().toString().trim();
        // At least one of Alipay or WeChat is required; for example both blank stops here, while
        // WeChat alone passes.
        if (ali.equals("") && wechat.equals("")) {
            showToast("请填写支付宝或微信账户");
            return;
        }
        // An Alipay account needs its account name, but a name with no account is allowed and
        // still sent.
        if (!ali.equals("") && name.equals("")) {
            showToast("请填写支付宝账户名称");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("userId", Constant.getUserInfo("id"));
        map.put("alipay_account", ali);
        map.put("real_name", name);
        map.put("wechat", wechat);
        // Only the exact value "Y" picks the save endpoint; a missing extra or any other value
        // picks the update endpoint.
        String url = "Y".equals(getIntent().getStringExtra("isOpenStore")) ? UrlCollect.saveAllWechatInfo : UrlCollect.updateAllWechatInfo;
        showProgress();
        OkGo.<String>post(UrlCollect.HOST + url)
                .tag(this)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // The progress is hidden first in both callbacks so the dialog never stays
                        // up after a reply or an error.
                        hideProgress();
                        if (ParseJson.dataStatus(s)) {
                            showToast("保存成功");
                            finish();
                        } else {
                            showToast("保存失败");
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        hideProgress();
                        showToast("保存失败");
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 2 with non-null data updates the label; a cancelled pick leaves the
        // shown card unchanged.
        super.onActivityResult(requestCode, resultCode, data);
        // 选中的银行卡已由 SetBankListActivity 保存为收款卡，这里只显示卡号
        if (requestCode == REQUEST_BANK && resultCode == 2 && data != null) {
            bankNum.setText(data.getStringExtra("bankNum"));
        }
    }
}
