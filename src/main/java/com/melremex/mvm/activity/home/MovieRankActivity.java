/*
 * Shows a paged product grid for one ranking, chosen by the "rank" intent extra, which is both the
 * screen title and the key for everything else. In initView the title picks the adapter and data
 * list, and in initData it picks the endpoint, the extra parameters and the reply format. initData
 * requests the page held in page. Scrolling to the bottom calls onLoadMore, which advances page
 * and calls initData again, and a failed request steps page back. Depending on the title, replies
 * are appended to list or listNewLine.
 */
package com.melremex.mvm.activity.home;

import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.adapter.AdapterMovieRank;
import com.melremex.mvm.adapter.AdapterMovieRankNewOnline;
import com.melremex.mvm.bean.BeanHomeHot;
import com.melremex.mvm.bean.BeanMovieRank;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.UrlCollect;
import com.melremex.mvm.widget.GridViewInScrollView;
import com.melremex.mvm.widget.XScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class MovieRankActivity extends BaseActivity implements XScrollView.IXScrollViewListener {

    String title;
    private XScrollView xScrollView;
    private View view;
    private GridViewInScrollView gridview;
    private AdapterMovieRank adapterMovieRank;
    private AdapterMovieRankNewOnline adapterMovieRankNewOnline;
    /**
     * Rows for every title that uses AdapterMovieRank; listNewLine holds rows for titles
     * containing "最新上线", parsed from a BeanHomeHot reply instead.
     */
    private List<BeanMovieRank.DataBean> list = new ArrayList<>();
    private List<BeanHomeHot.DataBean.ResListBean> listNewLine = new ArrayList<>();

    /**
     * One-based page number sent with each request; onLoadMore raises it, and onError lowers it
     * again but never below 1.
     */
    int page = 1;

    @Override
    protected void initView() {
        title = getIntent().getStringExtra("rank");
        setContentBaseView(R.layout.xscroll_view, true, getIntent().getStringExtra("rank"), this);
        xScrollView = (XScrollView) findViewById(R.id.xscroll_view);
        xScrollView.setPullLoadEnable(true);
        // Only load-more is offered; onRefresh does nothing.
        xScrollView.setPullRefreshEnable(false);
        xScrollView.setIXScrollViewListener(this);
        view = LayoutInflater.from(this).inflate(R.layout.activity_movie_rank, null);
        xScrollView.setView(view);

        gridview = (GridViewInScrollView) view.findViewById(R.id.rank_gridview);
        adapterMovieRank = new AdapterMovieRank(this, list);
        adapterMovieRankNewOnline = new AdapterMovieRankNewOnline(this, listNewLine);
        // The title tests here, in initData and in the reply handler must stay in step, since
        // together they decide which adapter, endpoint and list belong together.
        if (title.equals("评分榜") || title.equals("热播榜") || title.equals("新片榜") || title.equals("点击榜") || title.contains("网络大电影") || title.contains("即将上线")) {
            gridview.setAdapter(adapterMovieRank);
        } else if (title.contains("最新上线")) {
            gridview.setAdapter(adapterMovieRankNewOnline);
        }
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Picks the list with the same title test used for the adapter, so position
                // indexes the list the grid is showing; each branch passes its own fromAct code.
                if (title.contains("最新上线")) {
                    Intent intent5 = new Intent(MovieRankActivity.this, GoodsDetailsActivity.class);
                    intent5.putExtra("productId", "" + listNewLine.get(position).getProductId());
                    intent5.putExtra("klokVedio", "");
                    intent5.putExtra("fromAct", "6108");
                    startActivity(intent5);
                } else {
                    Intent intent = new Intent(MovieRankActivity.this, GoodsDetailsActivity.class);
                    intent.putExtra("productId", "" + list.get(position).getProductId());
                    intent.putExtra("klokVedio", "");
                    intent.putExtra("fromAct", "6109");
                    startActivity(intent);
                }
            }
        });

    }

    @Override
    protected void initData() {
        String urlLast = "";
        Map<String, String> map = new HashMap<>();
        map.put("isPage", "Y");
        map.put("page", "" + page);
        // Fifteen per page; the reply handler treats fewer than 15 rows as the last page.
        map.put("count", "15");
        // The four fixed ranking titles share one endpoint and differ only in requestParam.
        if (title.equals("评分榜") || title.equals("热播榜") || title.equals("新片榜") || title.equals("点击榜")) {
            urlLast = "mvm_product/listProductByParamTypeId";
            if (title.equals("评分榜")) {
                map.put("requestParam", "1");
            } else if (title.equals("热播榜")) {
                map.put("requestParam", "2");
            } else if (title.equals("新片榜")) {
                map.put("requestParam", "3");
            } else if (title.equals("点击榜")) {
                map.put("requestParam", "4");
            }


        } else if (title.contains("最新上线")) {
            urlLast = "mvm_product/listProductNew";
        } else if (title.contains("网络大电影")) {
            urlLast = "mvm_product/listProductByType";
            map.put("productCategory", "03002");
        } else if (title.contains("即将上线")) {
            urlLast = "mvm_product/listProductByFuture";
        }
        showProgress();

        OkGo.<String>post(UrlCollect.HOST + urlLast)
                .tag(this)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        hideProgress();
                        Log.i("===++++", "----" + s);
                        xScrollView.stopLoadMore();
                        if (!ParseJson.dataStatus(s)) {
                            Constant.showToast(MovieRankActivity.this, "暂无数据");
                            return;
                        }
                        if (title.equals("评分榜") || title.equals("热播榜") || title.equals("新片榜") || title.equals("点击榜") || title.contains("网络大电影") || title.contains("即将上线")) {
                            BeanMovieRank bean = new Gson().fromJson(s, BeanMovieRank.class);
                            // An empty page turns off load-more, and it shows the empty layout
                            // only if nothing was loaded before, so earlier pages stay visible.
                            if (bean.getData().size() == 0) {
                                if (list.isEmpty()) {
                                    showCommonLayout(true);
                                }
                                xScrollView.setPullLoadEnable(false);
                            } else {
                                showCommonLayout(false);
                                list.addAll(bean.getData());
                                adapterMovieRank.notifyDataSetChanged();
                                // A short page, for example 7 rows of 15, is the last one, so
                                // load-more is turned off after it is appended.
                                if (bean.getData().size() < 15) {
                                    xScrollView.setPullLoadEnable(false);
                                }
                            }
                        } else if (title.contains("最新上线")) {
                            BeanHomeHot beanNewOnLine = new Gson().fromJson(s, BeanHomeHot.class);
                            if (beanNewOnLine.getData().getResList().size() == 0) {
                                if (listNewLine.isEmpty()) {
                                    showCommonLayout(true);
                                }
                                xScrollView.setPullLoadEnable(false);
                            } else {
                                showCommonLayout(false);
                                listNewLine.addAll(beanNewOnLine.getData().getResList());
                                adapterMovieRankNewOnline.notifyDataSetChanged();
                                if (beanNewOnLine.getData().getResList().size() < 15) {
                                    xScrollView.setPullLoadEnable(false);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        hideProgress();
                        xScrollView.stopLoadMore();
                        // Undoes the increment from onLoadMore, so the same page is asked for
                        // again next time; page 1 stays as it is.
                        if (page > 1) {
                            page--;
                        }
                        // The empty layout shows only when neither list has rows.
                        showCommonLayout(list.isEmpty() && listNewLine.isEmpty());
                    }
                });

    }

    @Override
    protected void connectNetLoadData() {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {
        // initData reads page when it builds the request, so it must be raised first.
        page++;
        initData();
    }
}
