/*
 * Shows an artist's works, fetched by the personnelId extra, as a horizontal strip of
 * production-type tabs above a list of works. initData parses the response into bean, fills the
 * tabs, marks the first one and shows every work. Tapping tab 0 rebuilds the list from all works,
 * and any other tab keeps only works whose productionType equals that tab's id. Each rebuild also
 * writes into every shown work the number of shown works sharing its year, which is the text
 * before the first "-" in showTime.
 */
package com.melremex.mvm.activity.home;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.adapter.AdapterActorPersonPro;
import com.melremex.mvm.adapter.AdapterPersonProduct;
import com.melremex.mvm.bean.BeanActorDetail;
import com.melremex.mvm.bean.BeanPersonProduct;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.UrlCollect;
import com.melremex.mvm.widget.ListViewInScrollView;
import com.melremex.mvm.widget.XListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/*
* 个人作品
* */
public class PersonProductActivity extends BaseActivity {
    private RecyclerView personProRecyclerView;
    private AdapterActorPersonPro adapterPersonPro;
    private TextView lookPersonProduct;//查看全部
    private ListViewInScrollView personAuthorListView;
    private AdapterPersonProduct adapterPersonAuthor;
    private XListView xListView;
    private TextView totalProduct, vedioProduct;
    private List<BeanPersonProduct.DataBean> list = new ArrayList<>();
    private List<BeanActorDetail.DataBean.ProductionTypeSumBean> listPersonProTitle = new ArrayList<>();//标题
    /**
     * Holds the last parsed response, and both rebuild methods read it, so they depend on initData
     * having succeeded first.
     */
    BeanActorDetail bean;
    private List<BeanActorDetail.DataBean.ProductionTiterListBean> listPersonAuthor = new ArrayList<>();//集合
    /**
     * The list the work adapter shows; both rebuild methods clear and refill it in place.
     */
    private List<BeanActorDetail.DataBean.ProductionTiterListBean.ListBean> listPro = new ArrayList<>();//集合

    @Override
    protected void initView() {
        setContentBaseView(R.layout.activity_person_product, true, "个人作品",this);
        personProRecyclerView = (RecyclerView) findViewById(R.id.ower_production_recycler_view);
        adapterPersonPro = new AdapterActorPersonPro(this, listPersonProTitle);
        // Tabs scroll horizontally in one row.
        personProRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        personProRecyclerView.setAdapter(adapterPersonPro);
        lookPersonProduct = (TextView) findViewById(R.id.look_person_product);
        personAuthorListView = (ListViewInScrollView) findViewById(R.id.person_author_list_view);
        adapterPersonAuthor = new AdapterPersonProduct(this, listPro);
        personAuthorListView.setAdapter(adapterPersonAuthor);
        adapterPersonPro.setPersonSortCallBack(new AdapterActorPersonPro.PersonSortCallBack() {
            @Override
            public void sort(int position) {
                // Position 0 means all works. Other positions filter by the id of the tab entry at
                // that position.
                if (position == 0) {
                    sortPersonPro();
                } else {
                    // The id is concatenated with "" so it can be compared with the String
                    // returned by getProductionType.
                    sortPersonChild(listPersonProTitle.get(position).getId() + "");
                }
            }
        });
    }

    @Override
    protected void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("personnelId", getIntent().getStringExtra("personnelId"));
        OkGo.<String>post(UrlCollect.HOST + "artist_product/personnelHome/getArtistById.do").params(map).tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.i("===", "=====" + s);
                        if (ParseJson.dataStatus(s)) {
                            bean = new Gson().fromJson(s, BeanActorDetail.class);
                            // Tab titles are appended, not replaced, onto whatever the list
                            // already holds.
                            listPersonProTitle.addAll(bean.getData().getProductionTypeSum());
                            // Marks the first tab as selected, when the response holds at least
                            // one type entry.
                            if (!listPersonProTitle.isEmpty()) {
                                listPersonProTitle.get(0).setTitleState(true);
                            }
                            adapterPersonPro.notifyDataSetChanged();
                            // The initial list shows all works, matching the first tab marked
                            // above.
                            sortPersonPro();
                        }
                    }
                });
    }

    @Override
    protected void connectNetLoadData() {

    }

    @Override
    protected void onClick(int id) {

    }

    /**
     * Flattens the works of every group in bean, in group order, into listPro, then fills in the
     * per-year counts.
     */
    private void sortPersonPro() {
        listPro.clear();
        for (int i = 0; i < bean.getData()
                .getProductionTiterList().size(); i++) {
            for (int j = 0; j < bean.getData()
                    .getProductionTiterList().get(i).getList().size(); j++) {
                listPro.add(bean.getData()
                        .getProductionTiterList().get(i).getList().get(j));
            }
        }
        //获取年份
        List<String> listTime = new ArrayList<>();
        for (int k = 0; k < listPro.size(); k++) {
            // Only the first piece of the split is used as the year, so "2016-05-01" gives "2016".
            // A showTime without "-" counts as its whole text. Years keep first-seen order with no
            // duplicates.
            String[] time = listPro.get(k).getShowTime().split("-");
            if (!listTime.contains(time[0])) {
                listTime.add(time[0]);
            }
        }
        //统计每年的作品数
        for (int n = 0; n < listTime.size(); n++) {
            // For each year, the first pass counts matching works and the second writes that count
            // into each of them. For example, "2016-05-01", "2016-09-10" and "2018-01-02" get "2",
            // "2" and "1".
            int total = 0;
            for (int p = 0; p < listPro.size(); p++) {
                String[] time = listPro.get(p).getShowTime().split("-");
                if (listTime.get(n).equals(time[0])) {
                    total++;
                }
            }
            for (int m = 0; m < listPro.size(); m++) {
                String[] time = listPro.get(m).getShowTime().split("-");
                if (listTime.get(n).equals(time[0])) {
                    listPro.get(m).setTotalNum(total + "");
                }
            }
        }
        // The adapter redraws only after every count is written.
        adapterPersonAuthor.notifyDataSetChanged();

    }


    private void sortPersonChild(String titleId) {
        // Same steps as sortPersonPro, except a work is kept only when its productionType string
        // equals titleId, so the per-year counts cover the filtered works only.
        listPro.clear();
        for (int i = 0; i < bean.getData()
                .getProductionTiterList().size(); i++) {
            for (int j = 0; j < bean.getData()
                    .getProductionTiterList().get(i).getList().size(); j++) {
                if (bean.getData()
                        .getProductionTiterList().get(i).getList().get(j).getProductionType().equals(titleId)) {
                    listPro.add(bean.getData()
                            .getProductionTiterList().get(i).getList().get(j));
                }
            }
        }
        //获取年份
        List<String> listTime = new ArrayList<>();
        for (int k = 0; k < listPro.size(); k++) {
            String[] time = listPro.get(k).getShowTime().split("-");
            if (!listTime.contains(time[0])) {
                listTime.add(time[0]);
            }
        }
        //统计每年的作品数
        for (int n = 0; n < listTime.size(); n++) {
            int total = 0;
            for (int p = 0; p < listPro.size(); p++) {
                String[] time = listPro.get(p).getShowTime().split("-");
                if (listTime.get(n).equals(time[0])) {
                    total++;
                }
            }
            for (int m = 0; m < listPro.size(); m++) {
                String[] time = listPro.get(m).getShowTime().split("-");
                if (listTime.get(n).equals(time[0])) {
                    listPro.get(m).setTotalNum(total + "");
                }
            }
        }
        adapterPersonAuthor.notifyDataSetChanged();
    }
}
