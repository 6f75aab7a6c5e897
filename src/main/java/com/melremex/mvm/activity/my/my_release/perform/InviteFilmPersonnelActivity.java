/*
 * Lists a project's recruitment roles, each with its candidate personnel, and sends invitations
 * for the personnel the user has marked. loadData posts the project id and replaces the shared
 * dataList with the returned roles. Tapping invite walks that list and collects every selected
 * person into selectList. It then posts that list as JSON with the current user id and reloads.
 * The screen uses its own title bar, so onClick also handles back navigation and the link to actor
 * search.
 */
package com.melremex.mvm.activity.my.my_release.perform;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.activity.home.SearchActorActivity;
import com.melremex.mvm.adapter.project_information.InviteFilmPersonnelAdapter;
import com.melremex.mvm.bean.InviteFilmPersonBean;
import com.melremex.mvm.bean.invitationListBean;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.UrlCollect;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 推荐演员
 */
public class InviteFilmPersonnelActivity extends BaseActivity {
    /**
     * Shared with the adapter and changed in place; the selection flags read at invite time live
     * on the personnel beans inside it.
     */
    List<InviteFilmPersonBean.DataBean.BeanBean.RecruitListBean> dataList = new ArrayList<>();
    /**
     * Cleared and rebuilt on every invite tap, so only the current selection is sent.
     */
    List<invitationListBean> selectList = new ArrayList<>();
    private ImageView mBack;
    private TextView mTitle;
    private RecyclerView mRecyclerview;
    private InviteFilmPersonnelAdapter inviteFilmPersonnelAdapter;
    private TextView mTv_invite;

    private String projectId;
    private RelativeLayout mTitle_layout;
    private TextView mTitle_right_btn;

    @Override
    protected void initView() {
        // Passing false and an empty title leaves the base title bar off; the layout's own title
        // views are looked up below.
        setContentBaseView(R.layout.activity_invite_film_personnel, false, "", this);
        projectId = getIntent().getStringExtra("projectId");
        mRecyclerview = (RecyclerView) findViewById(R.id.recyclerview);
        mTv_invite = (TextView) findViewById(R.id.tv_invite);
        mTitle_layout = (RelativeLayout) findViewById(R.id.title_layout);
        mBack = (ImageView) findViewById(R.id.iv_back);
        mTitle = (TextView) findViewById(R.id.title);
        mTitle_right_btn = (TextView) findViewById(R.id.go_list);
        // Clicks on these three views are routed to onClick(int) by view id.
        initListeners(mBack, mTv_invite, mTitle_right_btn);
    }

    @Override
    protected void onClick(int id) {
        Intent intent;
        switch (id) {
            case R.id.iv_back:
                finish();
                // The transition is set right after finish so the closing screen uses these
                // animations.
                overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
                break;
            case R.id.go_list:
                intent = new Intent(this, SearchActorActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_invite:
                showProgress();
                selectList.clear();
                // Each selected person under each role becomes one entry. With two roles, where
                // the first has two selected people and the second has one, three entries are
                // sent. With nothing selected, an empty JSON array is still posted.
                for (InviteFilmPersonBean.DataBean.BeanBean.RecruitListBean bean : dataList) {
                    for (InviteFilmPersonBean.DataBean.BeanBean.RecruitListBean.PersonnelVOListBean presonnelBean :
                            bean.getPersonnelVOList()) {
                        if (presonnelBean.isSelect()) {
                            invitationListBean invitationListBean = new invitationListBean();
                            // The role id is turned into a string by concatenation; the personnel
                            // id is passed as returned.
                            invitationListBean.setRecruitId("" + bean.getRecruitId());
                            invitationListBean.setPersonnelId(presonnelBean.getPersonnelId());
                            invitationListBean.setProjectId(projectId);
                            selectList.add(invitationListBean);
                        }
                    }
                }
                Map<String, String> map = new HashMap<>();
                // The user id comes from the stored user info and is sent alongside the selection.
                map.put("userId", Constant.getUserInfo("id"));
                // The whole selection travels in one form field that holds the Gson JSON array of
                // recruitId, personnelId and projectId objects.
                map.put("invitationList", new Gson().toJson(selectList));
                OkGo.<String>post(UrlCollect.HOST + "artist_product/recommendPersonnel/insertRecommend.do")
                        .tag(this)
                        .params(map)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                            }

                            @Override
                            public void onAfter(String s, Exception e) {
                                super.onAfter(s, e);
                                // Runs on success and on failure alike, so the list is reloaded
                                // even when the invitation request fails.
                                hideProgress();
                                // When roles come back, the reload replaces dataList's contents
                                // with newly parsed beans, which drops the selection flags held by
                                // the previous beans.
                                loadData();
                            }
                        });
                break;
        }
    }

    @Override
    protected void initData() {
        // The adapter must exist before loadData, because the response handler notifies it.
        inviteFilmPersonnelAdapter = new InviteFilmPersonnelAdapter(this, dataList);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerview.setLayoutManager(layoutManager);
        mRecyclerview.setAdapter(inviteFilmPersonnelAdapter);
        // The first load happens here; after that, a load happens only after each invite.
        loadData();
    }

    @Override
    protected void connectNetLoadData() {

    }

    private void loadData() {
        showProgress();
        Map<String, String> map = new HashMap<>();
        map.put("projectId", projectId);
        OkGo.<String>post(UrlCollect.HOST + "artist_product/recommendPersonnel/listRecommend.do")
                .tag(this)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                    }

                    @Override
                    public void onAfter(String s, Exception e) {
                        super.onAfter(s, e);
                        hideProgress();
                        // A failed status or an empty role list shows the shared empty layout and
                        // keeps the current rows.
                        if (ParseJson.dataStatus(s)) {
                            Gson gson = new Gson();
                            InviteFilmPersonBean inviteFilmPersonBean = gson.fromJson(s, InviteFilmPersonBean.class);
                            List<InviteFilmPersonBean.DataBean.BeanBean.RecruitListBean> recruitList =
                                    inviteFilmPersonBean.getData().getBean().getRecruitList();
                            if (recruitList.size() == 0) {
                                showCommonLayout(true);
                            } else {
                                showCommonLayout(false);
                                // Clearing and then adding keeps the same list instance that the
                                // adapter holds.
                                dataList.clear();
                                dataList.addAll(recruitList);
                                inviteFilmPersonnelAdapter.notifyDataSetChanged();
                            }
                        } else {
                            showCommonLayout(true);
                        }


                    }
                });
    }
}
