/*
 * Transport-method step of the karaoke publish flow. It takes the parameter map built by earlier
 * steps from the "maps" extra and adds a "shipper" value: "1" for rb_other (the default) or "0"
 * for rb_my. It then either forwards everything to OKUpdateActivity or saves a draft through
 * PublishKaLaOKImpl. Of the KaLaOkCallBack methods, only commitSucceed and commitFailed act on the
 * reply. The isSave flag links the success dialog to onKeyDown, and the activity registers with
 * SysApplication in initView and unregisters in onDestroy.
 */
package com.melremex.mvm.activity.publish.kalouok;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.melremex.mvm.R;
import com.melremex.mvm.SysApplication;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.activity.my.store.KLOKManagerActivity;
import com.melremex.mvm.bean.KaLaOKBackBean;
import com.melremex.mvm.busi.kalaOk.PublishKaLaOKImpl;
import com.melremex.mvm.dialog.DialogTip;
import com.melremex.mvm.utils.SerializableMap;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 运输方式
 */
public class OKTransportWayActivity extends BaseActivity implements PublishKaLaOKImpl.KaLaOkCallBack {

    private TextView tv_pingtai, tv_pingtai_msg, tv_pingtai_msg2, tv_pingtai_msg3, tv_save, tv_next;
    private RadioButton tv_other, tv_my;

    /**
     * Working copy of the request parameters, built as a new HashMap from the incoming "maps"
     * extra, so puts made here do not go into the map held by that SerializableMap.
     */
    private Map<String, String> map;
    PublishKaLaOKImpl busi;
    /**
     * Read from the "state" extra; when true the save button is greyed and disabled, save clicks
     * are ignored, and the flag is passed on to the next step under PublishKaLaOKActivity.STATE.
     */
    private boolean state = false;
    private boolean isSave = false;///否 未保存，是 已保存
    SerializableMap back;

    @Override
    protected void initView() {
        setContentBaseView(R.layout.activity_adv_transprotway, true, "运送方式", this);
        SysApplication.getInstance().addActivity(this);
        busi = new PublishKaLaOKImpl(this);
        tv_pingtai = (TextView) findViewById(R.id.tv_pingtai);
        tv_pingtai_msg = (TextView) findViewById(R.id.tv_pingtai_msg);
        tv_pingtai_msg2 = (TextView) findViewById(R.id.tv_pingtai_msg2);
        tv_pingtai_msg3 = (TextView) findViewById(R.id.tv_pingtai_msg3);
        tv_pingtai.setVisibility(View.VISIBLE);
        tv_pingtai_msg.setVisibility(View.VISIBLE);
        tv_pingtai_msg2.setVisibility(View.VISIBLE);
        tv_pingtai_msg3.setVisibility(View.VISIBLE);
        tv_other = (RadioButton) findViewById(R.id.rb_other);
        tv_my = (RadioButton) findViewById(R.id.rb_my);
        tv_save = (TextView) findViewById(R.id.tv_save);
        tv_next = (TextView) findViewById(R.id.tv_next);

        back = (SerializableMap) getIntent().getSerializableExtra("back");
        SerializableMap maps = (SerializableMap) getIntent().getSerializableExtra("maps");

        // The "maps" extra is required here, since maps.getMap() is called without a null check.
        map = new HashMap<>();
        map.putAll(maps.getMap());

        // Default choice is rb_other ("1"); initData may replace it from the backBean extra.
        map.put("shipper", "1");
        tv_other.setSelected(true);
        state = getIntent().getBooleanExtra("state", false);
        if (state) {
            tv_save.setBackgroundColor(getResources().getColor(R.color.grey_dark));
            tv_save.setEnabled(false);
        } else {
            tv_save.setBackgroundColor(getResources().getColor(R.color.btn_bg));
            tv_save.setEnabled(true);
        }

        initListeners(tv_other, tv_my, tv_save, tv_next);
    }

    @Override
    protected void connectNetLoadData() {
    }

    @Override
    protected void initData() {
        // When an existing item is edited, the backBean extra restores its shipper choice; a
        // missing bean or a shipper other than "1" or "0" keeps the default set in initView.
        KaLaOKBackBean.DataBean bean = (KaLaOKBackBean.DataBean) getIntent().getSerializableExtra("backBean");
        if (bean != null) {
            if ("1".equals(bean.getShipper())) {
                tv_other.setSelected(true);
                tv_my.setSelected(false);
                map.put("shipper", "1");
            } else if ("0".equals(bean.getShipper())) {
                tv_other.setSelected(false);
                tv_my.setSelected(true);
                map.put("shipper", "0");
            }
        }
    }

    @Override
    protected void onClick(int id) {
        super.onClick(id);
        switch (id) {
            case R.id.tv_save://保存
                // Save marks the request as a draft with isSave "1" and sends the "id" extra as
                // olderProductId; the reply arrives in commitSucceed or commitFailed, which both
                // hide the progress shown here.
                if (!state) {
                    showProgress();
                    map.put("isSave", "1");
                    map.put("olderProductId", getIntent().getStringExtra("id"));
                    busi.commitData(map, this);
                }
                break;
            case R.id.rb_other:
                // The map is updated on every click, but the selected look is only switched when
                // the button reports itself checked.
                map.put("shipper", "1");
                if (tv_other.isChecked()) {
                    tv_other.setSelected(true);
                    tv_my.setSelected(false);
                }
                break;
            case R.id.rb_my:
                map.put("shipper", "0");
                if (tv_my.isChecked()) {
                    tv_other.setSelected(false);
                    tv_my.setSelected(true);
                }
                break;
            case R.id.tv_next://下一步
                // Next packs the current map, including any isSave and olderProductId left by an
                // earlier save, into a new SerializableMap and forwards the backBean, fileType and
                // id extras as received.
                Intent intent = new Intent(this, OKUpdateActivity.class);
                SerializableMap maps = new SerializableMap();
                maps.setMap(map);
                intent.putExtra("maps", maps);
                intent.putExtra("backBean", getIntent().getSerializableExtra("backBean"));
                intent.putExtra("fileType", getIntent().getSerializableExtra("fileType"));
                intent.putExtra("id", getIntent().getStringExtra("id"));
                intent.putExtra(PublishKaLaOKActivity.STATE, state);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void getBackContent(SerializableMap back) {

    }

    @Override
    public void getResultList(List t, String dataType) {
    }

    @Override
    public void getOtherList(List[] list) {

    }

    @Override
    public void getBean(Object bean) {
    }

    @Override
    public void commitSucceed(String... msg) {
        hideProgress();
        // Set before the non-cancelable dialog appears, so onKeyDown swallows Back until the user
        // picks one of its buttons.
        isSave = true;
        DialogTip tip = new DialogTip(this);
        tip.setContentText("您发布的卡拉OK信息已保存，您可以在“卖家中心-仓库中的商品”进行再次编辑");
        tip.setSureBtnText("去仓库看看");
        tip.setCancelBtnText("再发布一条");
        tip.setCancelable(false);
        tip.setOnDialogChangeStateListener(new DialogTip.OnDialogChangeStateListener() {
            @Override
            public void onCancel(DialogTip dialog) {
                // Opens a fresh publish screen while this one stays open, and clears isSave so
                // Back works here again.
                Intent intent = new Intent(OKTransportWayActivity.this, PublishKaLaOKActivity.class);
                startActivity(intent);
                dialog.dismiss();
                isSave = false;
            }

            @Override
            public void onSure(DialogTip dialog) {
                Intent intent = new Intent(OKTransportWayActivity.this, KLOKManagerActivity.class);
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
        // isSave stays false on failure, so Back is still handled normally.
        showToast("保存失败");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed only after a successful save whose dialog has not been answered with
        // "再发布一条"; every other key goes to the base handler.
        if (KeyEvent.KEYCODE_BACK == keyCode && isSave)
            return true;
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the addActivity registration made in initView.
        SysApplication.getInstance().removeActivity(this);
    }
}
