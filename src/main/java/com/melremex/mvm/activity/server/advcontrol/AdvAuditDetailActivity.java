/*
 * Lists the check items of one advert or one advert location and sends the reviewer to the screen
 * that audits each item. The worksType and id extras pick the kind. For "20009" the getShowList
 * and getShowObject callbacks fill the advert list and advert bean; for "20011" they fill the
 * location list and location bean. Tapping an item either shows its rejection note or starts a
 * sub-audit screen, which gets the item's check id, content id and the loaded bean. Loading runs
 * in onResume, so coming back from a sub-audit refreshes the item states, and the bottom button
 * submits the whole record only when busi reports every item ready.
 */
package com.melremex.mvm.activity.server.advcontrol;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.adapter.server.AdvAuditDetailAdapter;
import com.melremex.mvm.bean.AdvCheckDetailBean;
import com.melremex.mvm.bean.AdvPoCheckDetailBean;
import com.melremex.mvm.busi.audit.AdvAuditBusiImpl;
import com.melremex.mvm.dialog.DialogOnebutton;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdvAuditDetailActivity extends BaseActivity implements AdvAuditBusiImpl.modelCallBack {


    RecyclerView recyclerView;
    AdvAuditDetailAdapter adapter;
    AdvAuditBusiImpl busi;
    LinearLayout ll_bottom;
    private TextView tv_buttom;
    /**
     * Which of the two lists and which of the two beans gets set depends on the flag the detail
     * response returns with.
     */
    List<AdvCheckDetailBean.DataBean.CheckListBean> curAdvlist;
    List<AdvPoCheckDetailBean.DataBean.CheckListBean> curAdvPolist;
    AdvCheckDetailBean.DataBean.AdvertBean advBean;
    AdvPoCheckDetailBean.DataBean.AdvertLocationBean advPoBean;
    /**
     * Shared request parameters: worksType and id for loading, reused unchanged for the final
     * submit.
     */
    private Map<String,String> map=new HashMap<>();


    @Override
    protected void initView() {
        setContentBaseView(R.layout.one_recycle,true,getIntent().getStringExtra("title"),this);
        busi=new AdvAuditBusiImpl(this);
        ll_bottom=(LinearLayout)findViewById(R.id.ll_bottom);
        // Hides the two-button bar of the shared one_recycle layout and shows the single submit
        // button instead.
        ll_bottom.setVisibility(View.GONE);
        tv_buttom=(TextView)findViewById(R.id.tv_buttom);
        tv_buttom.setVisibility(View.VISIBLE);
        recyclerView=(RecyclerView)findViewById(R.id.recycleview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter=new AdvAuditDetailAdapter(this);
        recyclerView.setAdapter(adapter);

        initListeners(tv_buttom);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void connectNetLoadData() {
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, so after a sub-audit screen finishes the list is fetched again and
        // shows the new check states.
        map.put("worksType",getIntent().getStringExtra("worksType"));
        map.put("id",getIntent().getStringExtra("id"));
        showProgress();
        busi.getAdvAuditDetail(map,this);

        // Set again on each resume; the callback reads whichever list has been loaded by the time
        // an item is tapped.
        adapter.setJumpTo(new AdvAuditDetailAdapter.jumpInterFace() {
            @Override
            public void jumpTo(int position) {
                // Items in state "04" only show their stored check note, in a dialog that must be
                // closed with its button.
                if (curAdvlist!=null&&"04".equals(curAdvlist.get(position).getCheckState())){  //驳回项显示驳回原因
                     DialogOnebutton dialogOnebutton=new DialogOnebutton(AdvAuditDetailActivity.this);
                     dialogOnebutton.setCancelable(false);
                     dialogOnebutton.setTitleText("驳回原因").setContentText(curAdvlist.get(position).getCheckNote()).show();
                }
                else if (curAdvPolist!=null&&"04".equals(curAdvPolist.get(position).getCheckState())){
                    DialogOnebutton dialogOnebutton=new DialogOnebutton(AdvAuditDetailActivity.this);
                    dialogOnebutton.setCancelable(false);
                    dialogOnebutton.setTitleText("驳回原因").setContentText(curAdvPolist.get(position).getCheckNote()).show();
                }
                else if (curAdvlist!=null&&"01".equals(curAdvlist.get(position).getCheckState())||
                        (curAdvPolist!=null&&"01".equals(curAdvPolist.get(position).getCheckState()))){

                      Intent intent=new Intent();
                    // The target screen is picked by exact check name; for example, an advert item
                    // named 基本信息 opens AdvAuditInfoActivity.
                    if ("20009".equals(map.get("worksType"))) {
                        //通过基本信息，跳转到基本信息审核；
                        if ("基本信息".equals(curAdvlist.get(position).getCheckName()))
                            intent.setClass(AdvAuditDetailActivity.this, AdvAuditInfoActivity.class);
                        if ("广告封面展示".equals(curAdvlist.get(position).getCheckName()))
                            intent.setClass(AdvAuditDetailActivity.this,AdvAuditCoverShowActivity.class);
                        if ("广告文件".equals(curAdvlist.get(position).getCheckName()))
                            intent.setClass(AdvAuditDetailActivity.this,AdvAuditFileActivity.class);
                        // The sub-screen gets the check id to send back with its verdict and the
                        // already loaded bean to display, so it does not need its own fetch.
                        intent.putExtra("checkId",curAdvlist.get(position).getCheckId());
                        intent.putExtra("id",curAdvlist.get(position).getContentId());
                        intent.putExtra("showContent",advBean);
                    }
                    else if ("20011".equals(map.get("worksType"))){
                        //广告位置审核
                        if ("媒介信息".equals(curAdvPolist.get(position).getCheckName()))
                            intent.setClass(AdvAuditDetailActivity.this, AdvPoAuditInfoActivity.class);
                        if ("更多信息".equals(curAdvPolist.get(position).getCheckName()))
                            intent.setClass(AdvAuditDetailActivity.this,AdvAuditMoreInfoActivity.class);
                        intent.putExtra("checkId",curAdvPolist.get(position).getCheckId());
                        intent.putExtra("id",curAdvPolist.get(position).getContentId());
                        intent.putExtra("showContent",advPoBean);
                    }
                    startActivity(intent);
                }
            }
        });

    }

    @Override
    public void getCurPager(int curPager) {

    }

    @Override
    public void getShowList(String flag, List s) {

        // The flag equals the worksType sent in the request, so it tells which list type s holds;
        // the raw List is stored without a check.
        if ("20009".equals(flag)) {
            curAdvlist = s;
            adapter.setListAdv(curAdvlist);
        }
        else if ("20011".equals(flag)){
            curAdvPolist=s;
            adapter.setListAdvPo(curAdvPolist);
        }

    }

    @Override
    public void getShowObject(String flag, Object o) {

        if ("20009".equals(flag)) {
         advBean=(AdvCheckDetailBean.DataBean.AdvertBean)o;
        }
        else if ("20011".equals(flag)){
            advPoBean=(AdvPoCheckDetailBean.DataBean.AdvertLocationBean)o;
        }

    }

    @Override
    protected void onClick(int id) {
        super.onClick(id);

        switch (id)
        {
            case R.id.tv_buttom:

                boolean isGo = false;
                // If both lists were set, the location result would win because it is checked
                // last; if neither is set, isGo stays false and the toast below shows.
                if (curAdvlist != null) {
                    isGo = busi.getAdvIsGo(curAdvlist);
                }
                if (curAdvPolist != null) {
                    isGo = busi.getAdvPoIsGo(curAdvPolist);
                }

                if (isGo) {
                        showProgress();
                        // No checkState is added here, so the whole-record request carries only
                        // worksType and id.
                        map.put("id",getIntent().getStringExtra("id"));
                        if ("20009".equals(map.get("worksType")))
                            busi.alterAllAdvState(map, this);
                        else if ("20011".equals(map.get("worksType")))
                            busi.alterAllAdvPositionState(map, this);
                }
                    else
                        showToast("有待审核项，无法点击通过操作");

                break;
        }
    }

    @Override
    public void successEd(String msg) {

        hideProgress();
        // The detail load also reports success through this method, so only the "alterAll" message
        // closes the screen.
        if ("alterAll".equals(msg)) {
            showToast("提交成功");
            finish();
        }
    }

    @Override
    public void failed(String msg) {

        hideProgress();
        // A "getadvDetail" failure comes from loading; any other message is treated as a failed
        // submit.
        if ("getadvDetail".equals(msg))
            showToast("获取信息失败");
        else
            showToast("提交失败");
    }
}
