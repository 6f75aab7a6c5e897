/*
 * Shows an advert's cover picture for one check item and lets the reviewer reject it with a typed
 * reason or pass it. initData reads the advert bean and the check id from the launching intent.
 * onClick fills the shared map and sends it through AdvAuditBusiImpl.alterAdvState. The busi
 * object then calls successEd, which closes the screen, or failed, which shows a toast. The list
 * and object callbacks stay empty because this screen loads nothing itself.
 */
package com.melremex.mvm.activity.server.advcontrol;

import android.content.Intent;
import android.util.ArrayMap;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.finalteam.toolsfinal.StringUtils;

import com.bumptech.glide.Glide;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.activity.PicShowActivity;
import com.melremex.mvm.bean.AdvCheckDetailBean;
import com.melremex.mvm.busi.audit.AdvAuditBusiImpl;

import java.util.List;
import java.util.Map;

public class AdvAuditCoverShowActivity extends BaseActivity implements AdvAuditBusiImpl.modelCallBack{

    AdvCheckDetailBean.DataBean.AdvertBean bean;

    private TextView tv_one,tv_two;
    private EditText reason_editText;
    private ImageView img_show;
    private AdvAuditBusiImpl busi;
    /**
     * Request parameters reused across clicks, so keys written by an earlier click stay until they
     * are overwritten or removed.
     */
    Map<String,String> map=new ArrayMap<>();
    private String checkid="";

    @Override
    protected void initView() {
        setContentBaseView(R.layout.activity_adv_covershow,true,"封面展示",this);
        busi=new AdvAuditBusiImpl(this);

        tv_one=(TextView)findViewById(R.id.tv_save);
        tv_two=(TextView)findViewById(R.id.tv_next);
        img_show=(ImageView)findViewById(R.id.img_show);
        reason_editText=(EditText)findViewById(R.id.reason_editText);

        tv_one.setText("驳回");
        tv_two.setText("通过");
        tv_one.setBackgroundResource(R.color.grey_dark);

        initListeners(tv_one,tv_two,img_show);
    }

    @Override
    protected void initData() {

        // Both extras are put by AdvAuditDetailActivity; bean must be present because its picture
        // URL is read right below.
        bean=(AdvCheckDetailBean.DataBean.AdvertBean)getIntent().getSerializableExtra("showContent");
        checkid=getIntent().getStringExtra("checkId");
        Glide
                .with(this)
                .load(bean.getAdvertPicUrl())
                .asBitmap()
                .into(img_show);
    }

    @Override
    protected void connectNetLoadData() {

    }

    @Override
    protected void onClick(int id) {
        super.onClick(id);

        // Put before the switch so every request carries the check id, whichever button was
        // pressed.
        map.put("checkId",checkid);

        switch (id)
        {
            case R.id.tv_save:
                if (StringUtils.isEmpty(reason_editText.getText().toString()))
                    showToast("请输入驳回原因");
                else{
                    // A rejection sends state "04" with the reason text; an empty reason only
                    // shows a toast and sends no request.
                    map.put("checkState","04");
                    map.put("checkNote",reason_editText.getText().toString());
                    goAlterStatae();
                }
                break;
            case R.id.tv_next:
                // A failed reject leaves checkNote in the reused map, so it is dropped before pass
                // state "03" is sent.
                if (map.containsKey("checkNote"))
                      map.remove("checkNote");
                map.put("checkState","03");
                goAlterStatae();
                break;
            // Tapping the cover opens PicShowActivity with the same picture URL.
            case R.id.img_show:
                Intent i=new Intent(this, PicShowActivity.class);
                i.putExtra("pic_url",bean.getAdvertPicUrl());
                startActivity(i);
                break;
        }
    }

    private void goAlterStatae() {

        showProgress();
        busi.alterAdvState(map,this);

    }

    @Override
    public void successEd(String msg) {

        hideProgress();
        finish();

    }

    @Override
    public void failed(String msg) {

        hideProgress();
        showToast("审核失败");
    }

    @Override
    public void getCurPager(int curPager) {

    }

    @Override
    public void getShowList(String flag, List s) {

    }

    @Override
    public void getShowObject(String flag, Object o) {

    }
}
