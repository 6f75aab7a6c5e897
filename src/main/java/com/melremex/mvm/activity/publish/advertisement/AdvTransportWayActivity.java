/*
 * Second step of the advert publish flow, where the user picks one of two delivery options and
 * then either saves the draft or moves on to AdvUpdateActivity. Fields gathered on earlier pages
 * arrive in the "maps" extra and are copied into map, and this page adds "deliveryWay" to them. If
 * a "back" map is supplied, initData restores an earlier choice from it. Saving goes through
 * PublishAdvBusiImpl with this activity as the AdvCallBack, so the result comes back in
 * commitSucceed or commitFailed. The activity registers with SysApplication in initView and
 * unregisters in onDestroy.
 */
package com.melremex.mvm.activity.publish.advertisement;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.RadioButton;
import android.widget.TextView;

import com.melremex.mvm.R;
import com.melremex.mvm.SysApplication;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.activity.my.store.AdvertManagerActivity;
import com.melremex.mvm.busi.publishadv.PublishAdvBusiImpl;
import com.melremex.mvm.dialog.DialogTip;
import com.melremex.mvm.interfaces.AdvCallBack;
import com.melremex.mvm.utils.SerializableMap;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 填写广告信息 选择运送方式
 */

public class AdvTransportWayActivity extends BaseActivity implements AdvCallBack {

    private RadioButton tv_other, tv_my;
    private TextView tv_save, tv_next, tv_red1;
    PublishAdvBusiImpl busi;
    /**
     * Working copy of the form that is sent on save or passed on to the next page; "deliveryWay"
     * is "01" for rb_other and "02" for rb_my.
     */
    private Map<String, String> map;
    /**
     * When true, the save button is greyed and disabled, and the save branch in onClick does
     * nothing.
     */
    private boolean state = false;
    /**
     * Previously entered values; passed unchanged to the next page, while backMap holds its map
     * for restoring the selection.
     */
    SerializableMap back;
    private Map<String, String> backMap;
    private boolean isSave = false;

    @Override
    protected void initView() {
        setContentBaseView(R.layout.activity_adv_transprotway, true, "运送方式", this);
        SysApplication.getInstance().addActivity(this);
        busi = new PublishAdvBusiImpl(this);

        tv_other = (RadioButton) findViewById(R.id.rb_other);
        tv_my = (RadioButton) findViewById(R.id.rb_my);
        tv_save = (TextView) findViewById(R.id.tv_save);
        tv_next = (TextView) findViewById(R.id.tv_next);
        tv_red1 = (TextView) findViewById(R.id.tv_red1);
        tv_red1.setText("平台提供代发货服务，但发货内容仅针对已上传平台的广告");

        state = getIntent().getBooleanExtra("state", false);
        if (state) {
            tv_save.setBackgroundColor(getResources().getColor(R.color.grey_dark));
            tv_save.setEnabled(false);
        } else {
            tv_save.setBackgroundColor(getResources().getColor(R.color.btn_bg));
            tv_save.setEnabled(true);
        }
        // The HashMap created just before is replaced at once by the map from back, so backMap
        // shares that object.
        back = (SerializableMap) getIntent().getSerializableExtra("back");
        if (back != null) {
            backMap = new HashMap<>();
            backMap = back.getMap();
        }
        SerializableMap maps = (SerializableMap) getIntent().getSerializableExtra("maps");
        map = new HashMap<>();
        map.putAll(maps.getMap());
        // Defaults to "01" with rb_other highlighted; initData may change this when backMap holds
        // "02".
        map.put("deliveryWay", "01");
        tv_other.setSelected(true);
        initListeners(tv_other, tv_my, tv_save, tv_next);
    }

    @Override
    protected void initData() {
        if (backMap != null) {
            // Only "01" and "02" are handled, so any other or missing value keeps the "01"
            // default.
            String deliveryWay = backMap.get("deliveryWay");
            if ("01".equals(deliveryWay)) {
                tv_other.setSelected(true);
                tv_my.setSelected(false);
                map.put("deliveryWay", "01");
            } else if ("02".equals(deliveryWay)) {
                tv_other.setSelected(false);
                tv_my.setSelected(true);
                map.put("deliveryWay", "02");
            }
        }
    }

    @Override
    protected void connectNetLoadData() {

    }

    @Override
    protected void onClick(int id) {
        super.onClick(id);
        switch (id) {
            case R.id.tv_save:
                if (!state) {
                    showProgress();
                    map.put("clickType", "01");
                    // The value is read from the checked state rather than from selected, because
                    // selected only drives how the buttons look.
                    if (tv_other.isChecked()) {
                        map.put("deliveryWay", "01");
                    } else if (tv_my.isChecked()) {
                        map.put("deliveryWay", "02");
                    }
                    // The "id" extra is passed through, so saving works on the record that opened
                    // this page.
                    map.put("id", getIntent().getStringExtra("id"));
                    // Progress stays visible until commitSucceed or commitFailed calls
                    // hideProgress.
                    busi.commitTransprotWays(map, this);
                }
                break;
            case R.id.rb_other:
                map.put("deliveryWay", "01");
                if (tv_other.isChecked()) {
                    tv_other.setSelected(true);
                    tv_my.setSelected(false);
                }
                break;
            case R.id.rb_my:
                map.put("deliveryWay", "02");
                if (tv_my.isChecked()) {
                    tv_other.setSelected(false);
                    tv_my.setSelected(true);
                }
                break;
            case R.id.tv_next:
                // Earlier extras, the current map wrapped in a new SerializableMap, and back, id
                // and state are all forwarded, so the next page sees the whole form.
                Intent intent = new Intent(this, AdvUpdateActivity.class);
                intent.putExtra("otherList", getIntent().getSerializableExtra("otherList"));
                intent.putExtra("otherList2", getIntent().getSerializableExtra("otherList2"));
                SerializableMap maps = new SerializableMap();
                maps.setMap(map);
                intent.putExtra("maps", maps);
                intent.putExtra("back", back);
                intent.putExtra("id", getIntent().getStringExtra("id"));        //存储id
                intent.putExtra(AdvBaseInfoActivity.STATE, state);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void getResultList(List t, final String dataType) {

    }

    @Override
    public void getOtherList(List list1, List list2) {

    }

    @Override
    public void commitSucceed(String content) {
        hideProgress();
        // Blocks the back key in onKeyDown while the dialog is open; setCancelable(false) also
        // stops the dialog closing without a choice.
        isSave = true;
        DialogTip tip = new DialogTip(this);
        tip.setContentText("您发布的广告信息已保存，您可以在“卖家中心-仓库中的商品”进行再次编辑");
        tip.setSureBtnText("去仓库看看");
        tip.setCancelBtnText("再发布一条");
        tip.setCancelable(false);
        tip.setOnDialogChangeStateListener(new DialogTip.OnDialogChangeStateListener() {

            @Override
            public void onCancel(DialogTip dialog) {
                // "再发布一条" starts a new advert at AdvBaseInfoActivity and clears isSave, so back
                // works again here.
                Intent intent = new Intent(AdvTransportWayActivity.this, AdvBaseInfoActivity.class);
                startActivity(intent);
                dialog.dismiss();
                isSave = false;
            }

            @Override
            public void onSure(DialogTip dialog) {
                // Opens the advert manager on its "right" tab, then calls exit on the
                // SysApplication registry that this activity joined in initView.
                Intent intent = new Intent(AdvTransportWayActivity.this, AdvertManagerActivity.class);
                intent.putExtra("type", "广告");
                intent.putExtra("lr", "right");
                startActivity(intent);
                SysApplication.getInstance().exit();
            }
        });
        tip.show();
    }

    @Override
    public void commitFailed(String msg) {
        hideProgress();
        showToast("保存失败");
    }

    @Override
    public void getBackContent(SerializableMap back) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            // isSave is set in commitSucceed and cleared by 再发布一条, so back is disabled only
            // while the saved-result dialog is shown.
            if (isSave) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with addActivity in initView, so a destroyed page does not stay in the registry.
        SysApplication.getInstance().removeActivity(this);
    }
}
