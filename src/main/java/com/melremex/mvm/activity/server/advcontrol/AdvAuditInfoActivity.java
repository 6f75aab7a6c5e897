/*
 * Shows the basic information of one advert for a single check item and lets the reviewer reject
 * it with a reason or pass it. initData fills the text fields and the preview image from the
 * advert bean that AdvAuditDetailActivity passed, together with the check id. Tapping a
 * description row opens EditContentActivity with the text already shown, and tapping the preview
 * opens a picture view. The two buttons send the shared map through
 * AdvAuditBusiImpl.alterAdvState. successEd closes the screen and failed shows a toast, so the
 * reviewer can retry.
 */
package com.melremex.mvm.activity.server.advcontrol;

import android.content.Intent;
import android.util.ArrayMap;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.finalteam.toolsfinal.StringUtils;

import com.bumptech.glide.Glide;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.activity.PicShowActivity;
import com.melremex.mvm.activity.publish.content.literary.EditContentActivity;
import com.melremex.mvm.bean.AdvCheckDetailBean;
import com.melremex.mvm.busi.audit.AdvAuditBusiImpl;

import java.util.List;
import java.util.Map;

public class AdvAuditInfoActivity extends BaseActivity implements AdvAuditBusiImpl.modelCallBack {

    private TextView contenttype,goaltype,name,describe,medium,putin,budget,sendways;
    private ImageView img;
    private EditText reason_editText;
    private AdvAuditBusiImpl busi;

    AdvCheckDetailBean.DataBean.AdvertBean bean;
    private RelativeLayout ll4,ll6;
    private TextView tv_one,tv_two;

    private String checkid="";
    /**
     * Reused across clicks; every click first writes checkId, and the note key is removed again on
     * a pass.
     */
    Map<String,String> map=new ArrayMap<>();


    @Override
    protected void initView() {
        setContentBaseView(R.layout.activity_advaudit_info,true,"基本信息",this);
        busi=new AdvAuditBusiImpl(this);
        contenttype=(TextView)findViewById(R.id.content_type);
        goaltype=(TextView)findViewById(R.id.goal_type);
        name=(TextView)findViewById(R.id.name);
        describe=(TextView)findViewById(R.id.describe);
        medium=(TextView)findViewById(R.id.medium);
        putin=(TextView)findViewById(R.id.putin);
        budget=(TextView)findViewById(R.id.budget);
        sendways=(TextView)findViewById(R.id.sendways);

        reason_editText=(EditText)findViewById(R.id.reason_editText);

        img=(ImageView)findViewById(R.id.img);
        ll4=(RelativeLayout)findViewById(R.id.ll4);
        ll6=(RelativeLayout)findViewById(R.id.ll6);

        tv_one=(TextView)findViewById(R.id.tv_save);
        tv_two=(TextView)findViewById(R.id.tv_next);

        tv_one.setBackgroundResource(R.color.grey_dark);
        tv_one.setText("驳回");
        tv_two.setText("通过");
        // ll4 and ll6 are the rows whose taps open the advert description and the put description,
        // per onClick below.
        initListeners(tv_one,tv_two,ll4,ll6,img);
    }

    @Override
    protected void initData() {

        // Requires the showContent extra; all the fields below are read from this bean.
        bean=(AdvCheckDetailBean.DataBean.AdvertBean)getIntent().getSerializableExtra("showContent");
        checkid=getIntent().getStringExtra("checkId");

        contenttype.setText(bean.getAdvertTypeZh());
        goaltype.setText(bean.getPurposeTypeZh());

        // The placeholder shows while the image loads and also stays when loading fails.
        Glide
                .with(this)
                .load(bean.getReviewUrl())
                .asBitmap()
                .placeholder(R.mipmap.img_placeholder)
                .error(R.mipmap.img_placeholder)
                .into(img);

        name.setText(bean.getAdvertName());

        describe.setText( bean.getAdvertDesc());
        medium.setText( bean.getExpectMediaZh());

        putin.setText(bean.getPutDesc());

        budget.setText(bean.getBudgetRangeZh());
        // Only the exact code "01" shows the platform-delivery label; any other value, null
        // included, shows the self-delivery label.
        sendways.setText("01".equals(bean.getDeliveryWay())?"平台代发":"自行发货");
    }

    @Override
    protected void connectNetLoadData() {

    }

    @Override
    protected void onClick(int id) {
        super.onClick(id);
        map.put("checkId",checkid);

        switch (id)
        {
            case R.id.ll4:
                // Passes the text as it is already displayed, with editEnable false and request
                // code 1, so nothing is fetched again.
                Intent intent1=new Intent(this, EditContentActivity.class);
                intent1.putExtra("title","内容描述");
                intent1.putExtra("editEnable", false);
                intent1.putExtra("data", describe.getText().toString());
                startActivityForResult(intent1,1);
                break;
            case R.id.ll6:
                Intent intent=new Intent(this, EditContentActivity.class);
                intent.putExtra("title","投放描述");
                intent.putExtra("editEnable", false);
                intent.putExtra("data", putin.getText().toString());
                startActivityForResult(intent,1);
                break;
            case R.id.tv_save:
                // Reject needs a non-empty reason: with none, only a toast shows and nothing is
                // sent; otherwise state "04" goes out with the reason as checkNote.
                if (StringUtils.isEmpty(reason_editText.getText().toString()))
                    showToast("请输入驳回原因");
                else{
                    map.put("checkState","04");
                    map.put("checkNote",reason_editText.getText().toString());
                    goAlterStatae();
                }
                break;
            case R.id.tv_next:
                // Drops a note left by an earlier reject so that a pass sends only the check id
                // and state "03".
                if (map.containsKey("checkNote"))
                           map.remove("checkNote");
                map.put("checkState","03");
                goAlterStatae();
                break;
            case R.id.img:
                Intent i=new Intent(this, PicShowActivity.class);
                // Opens the same review URL that the thumbnail loaded, in PicShowActivity.
                i.putExtra("pic_url",bean.getReviewUrl());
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
