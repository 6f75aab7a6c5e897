/*
 * Lets a reviewer reject or approve an advertising placement from a screen that shows its extra
 * description. The placement bean and the check id arrive as intent extras and are read in
 * initData. A tap on either bottom button fills the shared map with checkId, a checkState code
 * and, for a rejection only, the typed reason. The map is then sent through AdvAuditBusiImpl with
 * this activity as the callback: successEd closes the screen and failed shows a toast.
 */
package com.melremex.mvm.activity.server.advcontrol;

import android.util.ArrayMap;
import android.widget.EditText;
import android.widget.TextView;

import cn.finalteam.toolsfinal.StringUtils;

import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.bean.AdvPoCheckDetailBean;
import com.melremex.mvm.busi.audit.AdvAuditBusiImpl;

import java.util.List;
import java.util.Map;

public class AdvAuditMoreInfoActivity extends BaseActivity implements AdvAuditBusiImpl.modelCallBack {
    private AdvAuditBusiImpl busi;
    private EditText reason_editText;
    private TextView tv_moreinfo;
   private TextView tv_one;
   private TextView tv_two;
    AdvPoCheckDetailBean.DataBean.AdvertLocationBean bean;
    /**
     * Request parameters reused across taps. Each tap overwrites checkId and checkState, so only
     * checkNote has to be removed explicitly.
     */
    Map<String, String>map=new ArrayMap<>();
    private String checkid="";
    @Override
    protected void initView() {
        setContentBaseView(R.layout.activity_advposition_moreinfo,true,"更多信息",this);
        busi=new AdvAuditBusiImpl(this);
        tv_moreinfo=findViewById(R.id.tv_moreinfo);
        reason_editText=findViewById(R.id.reason_editText);
        // The layout's save and next buttons are given new roles: tv_save rejects and tv_next
        // approves, and onClick still switches on their layout ids.
        tv_one=findViewById(R.id.tv_save);
        tv_two=findViewById(R.id.tv_next);
        tv_one.setText("驳回");
        tv_two.setText("通过");
        tv_one.setBackgroundResource(R.color.grey_dark);
       initListeners(tv_one,tv_two);
    }

    @Override
    protected void initData() {
        bean=(AdvPoCheckDetailBean.DataBean.AdvertLocationBean)getIntent().getSerializableExtra("showContent");
        checkid=getIntent().getStringExtra("checkId");
        // The label is always shown, and the description is appended only when it is non-empty, so
        // a null or blank description leaves just the label.
        tv_moreinfo.setText(StringUtils.isEmpty(bean.getMoreRelatedDesc())?"更多相关描述："
                :"更多相关描述："+bean.getMoreRelatedDesc());
    }
    @Override
    protected void onClick(int id) {
        super.onClick(id);
        map.put("checkId",checkid);
        switch (id){
            case R.id.tv_save:
                // A rejection needs a reason: when the field is empty the toast appears and the
                // method returns before any request is sent.
                if (StringUtils.isEmpty(reason_editText.getText().toString())){
                    showToast("请输入驳回原因");
                    return;
                }else {
                    map.put("checkState","04");
                    map.put("checkNote",reason_editText.getText().toString());
                }
                break;
            case R.id.tv_next:
                map.put("checkState","03");
                // Drops a note left by an earlier rejection attempt, for example one whose request
                // failed, so an approval never carries a stale reason.
                map.remove("checkNote");
                break;
            default:
                break;
        }
        goAlterStatae();
    }

    private void goAlterStatae() {
        // The progress indicator stays visible until successEd or failed hides it.
        showProgress();
        busi.alterAdvPositionState(map,this);
    }

    @Override
    protected void connectNetLoadData() {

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
    public void getShowList(String flag, List list) {

    }

    @Override
    public void getShowObject(String flag, Object o) {

    }
}
