/*
 * Shows the file list of one advert for a single check item and lets the reviewer reject it with a
 * reason or pass it. initData reads the advert bean and the check id from the intent and hands the
 * bean's files to AdvAuditFileAdapter. onClick builds the shared map and sends it through
 * AdvAuditBusiImpl.alterAdvState. successEd closes the screen and failed shows a toast, so the
 * reviewer can try again.
 */
package com.melremex.mvm.activity.server.advcontrol;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.ArrayMap;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.finalteam.toolsfinal.StringUtils;

import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.adapter.server.AdvAuditFileAdapter;
import com.melremex.mvm.bean.AdvCheckDetailBean;
import com.melremex.mvm.busi.audit.AdvAuditBusiImpl;

import java.util.List;
import java.util.Map;

public class AdvAuditFileActivity extends BaseActivity implements AdvAuditBusiImpl.modelCallBack {


    private TextView tv_title;
    private RelativeLayout rl_input;

    private EditText reason_editText;

    private RecyclerView recyclerView;
    private AdvAuditFileAdapter adapter;

    private LinearLayout ll_bottom;
    private TextView tv_one,tv_two;
    private String checkid="";
    private AdvAuditBusiImpl busi;
    /**
     * Reused for every click, so a reason left by an earlier reject stays in the map unless it is
     * removed.
     */
    Map<String,String> map=new ArrayMap<>();
    AdvCheckDetailBean.DataBean.AdvertBean bean;

    @Override
    protected void initView() {
        // one_recycle is shared with the detail screen, so its title, reason input and two-button
        // bar are switched on here.
        setContentBaseView(R.layout.one_recycle,true,"广告文件",this);
        busi=new AdvAuditBusiImpl(this);
        tv_title=(TextView)findViewById(R.id.tv_title);
        tv_title.setVisibility(View.VISIBLE);
        tv_title.setText("广告文件：");

        rl_input=(RelativeLayout) findViewById(R.id.rl_input);
        rl_input.setVisibility(View.VISIBLE);
        reason_editText=(EditText)findViewById(R.id.reason_editText);

        ll_bottom=(LinearLayout)findViewById(R.id.ll_bottom);
        ll_bottom.setVisibility(View.VISIBLE);
        recyclerView=(RecyclerView)findViewById(R.id.recycleview);
        tv_one=(TextView)findViewById(R.id.tv_save);
        tv_two=(TextView)findViewById(R.id.tv_next);

        tv_one.setBackgroundResource(R.color.grey_dark);
        tv_one.setText("驳回");
        tv_two.setText("通过");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter=new AdvAuditFileAdapter(this);
        recyclerView.setAdapter(adapter);
        initListeners(tv_one,tv_two);

    }

    @Override
    protected void initData() {

        bean=(AdvCheckDetailBean.DataBean.AdvertBean)getIntent().getSerializableExtra("showContent");
        checkid=getIntent().getStringExtra("checkId");
        // bean comes from the showContent extra put by AdvAuditDetailActivity and must be present;
        // its file list goes straight into the adapter.
        adapter.setLists(bean.getAdvertFile());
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
            case R.id.tv_save:
                // The early return is what stops the request when no reason was typed; a plain
                // break would fall through to the submit below.
                if (StringUtils.isEmpty(reason_editText.getText().toString())) {
                    showToast("请输入驳回原因");
                    return;
                }
                else{
                    map.put("checkState","04");
                    map.put("checkNote",reason_editText.getText().toString());
                }
                break;
            case R.id.tv_next:
                // An earlier reject may have left checkNote in the map; it is removed so a pass
                // carries only the check id and state "03".
                if (map.containsKey("checkNote"))
                    map.remove("checkNote");
                map.put("checkState","03");
                break;
        }
        // One submit for both buttons, run after the switch has set checkState.
        goAlterStatae();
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
