/*
 * Shows a success screen for a project, titled from the "title" extra, with a three-column grid of
 * recommended items below. initView builds the scrollable layout and asks
 * AutoRecommendHomePresscenter for recommendations tied to the "projectId" extra. The presenter
 * reports back through the RecommendView callbacks netErr and getRecommendData. Tapping an item
 * opens the matching screen through ActivtiySwitch.
 */
package com.melremex.mvm.activity.my;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.adapter.ProjectInLineRecommendAdapter;
import com.melremex.mvm.bean.RecommendBean;
import com.melremex.mvm.presscenter.home.AutoRecommendHomePresscenter;
import com.melremex.mvm.utils.ActivtiySwitch;
import com.melremex.mvm.view.RecommendView;
import com.melremex.mvm.widget.XScrollView;

import java.util.ArrayList;
import java.util.List;

public class ProjectInLineSuccessActivity extends BaseActivity implements RecommendView {

    private XScrollView xScrollView;
    private View view;
    private RecyclerView recyclerView;
    private ProjectInLineRecommendAdapter projectInLineRecommendAdapter;
    private List<RecommendBean.DataBean> listRecommend = new ArrayList<>();
    private RelativeLayout rlMiddle, rlRecyclerView;
    private AutoRecommendHomePresscenter autoRecommendHomePresscenter;

    @Override
    protected void initView() {
        String title = getIntent().getStringExtra("title");
        String projectId = getIntent().getStringExtra("projectId");
        setContentBaseView(R.layout.xscroll_view, true, title, this);
        xScrollView = (XScrollView) findViewById(R.id.xscroll_view);
        // The page content is inflated separately and placed inside the XScrollView, with
        // pull-to-load and pull-to-refresh both turned off.
        view = LayoutInflater.from(this).inflate(R.layout.activity_project_in_line_success, null);
        xScrollView.setView(view);
        xScrollView.setPullLoadEnable(false);
        xScrollView.setPullRefreshEnable(false);
        rlMiddle = (RelativeLayout) findViewById(R.id.rl_middle);
        rlRecyclerView = (RelativeLayout) findViewById(R.id.rl_recyclerView);
        autoRecommendHomePresscenter = new AutoRecommendHomePresscenter(this);
        // 推荐列表，三列网格
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView_inLine_project_recommend);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        projectInLineRecommendAdapter = new ProjectInLineRecommendAdapter(this, listRecommend);
        recyclerView.setAdapter(projectInLineRecommendAdapter);
        // The click handler reads the tapped item's data from the view tag. The cast needs that
        // tag to be a RecommendBean.DataBean.
        projectInLineRecommendAdapter.setItemOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RecommendBean.DataBean dataBean = (RecommendBean.DataBean) v.getTag();
                ActivtiySwitch.switchToActivity(ProjectInLineSuccessActivity.this, dataBean);
            }
        });
        // The request is sent before the progress indicator is shown. Either netErr or
        // getRecommendData hides it again.
        autoRecommendHomePresscenter.getPublishRecommendData(title, ProjectInLineSuccessActivity.this, "001", "18", "", projectId);
        showProgress();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void connectNetLoadData() {

    }

    @Override
    public void netErr() {
        hideProgress();
    }

    @Override
    public void getRecommendData(RecommendBean recommendBeann) {
        hideProgress();
        // Only status "1" changes the screen. With an empty data list, both the middle section and
        // the grid's container are hidden instead of showing an empty grid. Any other status
        // leaves the list as it was.
        if ("1".equals(recommendBeann.status)) {
            if (recommendBeann.data.size() == 0) {
                rlMiddle.setVisibility(View.GONE);
                rlRecyclerView.setVisibility(View.GONE);
            } else {
                listRecommend.clear();
                listRecommend.addAll(recommendBeann.data);
                projectInLineRecommendAdapter.notifyDataSetChanged();
            }
        }
    }
}
