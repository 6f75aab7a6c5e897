/*
 * Shows the results of a keyword search, as either products or shops depending on the selectStatus
 * extra it is started with. The mode is read once in initView, which picks the matching adapter
 * and list, and every later branch tests the same value. initData posts the search for the current
 * page; onLoadMore raises page and calls initData again, and replies are appended to the list.
 * Every control in the search bar only closes the screen, so a new search happens on the screen
 * before this one.
 */
package com.melremex.mvm.activity.home;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.activity.my.store.StoreInfoDetails;
import com.melremex.mvm.adapter.AdapterSearchResultGoods;
import com.melremex.mvm.adapter.AdapterSearchResultShop;
import com.melremex.mvm.bean.BeanSearchGoodsResult;
import com.melremex.mvm.bean.BeanSearchStoreResult;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.UrlCollect;
import com.melremex.mvm.widget.XListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 搜索结果页  商品或店铺
 */
public class SearchResultGoodsActivity extends BaseActivity implements XListView.IXListViewListener {

    private XListView xListView;
    private LinearLayout searchLayout;
    private EditText search_et;
    private TextView search_tv;
    private ImageView back_pic;//返回键
    private String keyWord;//搜索关键字

    /**
     * Only one of the two adapters is created, matching selectStatus; the other stays null.
     */
    private AdapterSearchResultGoods adapterGoods;//商品列表
    private AdapterSearchResultShop adapterShop;//店铺列表
    private List<BeanSearchGoodsResult.DataBean> goodsList = new ArrayList<>();
    private List<BeanSearchStoreResult.DataBean> storeList = new ArrayList<>();

    /**
     * One-based page number sent with each request; onLoadMore raises it and a failed request
     * lowers it again.
     */
    int page = 1;
    /**
     * "0" means products, and any other value means shops.
     */
    private String selectStatus = "0";//搜索商品还是店铺


    @Override
    protected void initView() {
        setContentBaseView(R.layout.activity_search_result_goods, false, "", this);
        searchLayout = (LinearLayout) findViewById(R.id.search_layout);
        searchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        xListView = (XListView) findViewById(R.id.xList_view);
        xListView.setPullLoadEnable(true);
        // Only paging is offered; pull-to-refresh is off, which is why onRefresh does nothing.
        xListView.setPullRefreshEnable(false);
        xListView.setXListViewListener(this);

        search_et = (EditText) findViewById(R.id.search_et);
        search_tv = (TextView) findViewById(R.id.search_tv);
        back_pic = (ImageView) findViewById(R.id.back_pic);

        selectStatus = getIntent().getStringExtra("selectStatus");
        keyWord = getIntent().getStringExtra("keyWord");
        Log.d("搜索结果页关键词", keyWord);
        if (selectStatus.equals("0")) {
            adapterGoods = new AdapterSearchResultGoods(this, goodsList);
            xListView.setAdapter(adapterGoods);
        } else {
            adapterShop = new AdapterSearchResultShop(this, storeList);
            xListView.setAdapter(adapterShop);
        }

        initClick();
    }

    @Override
    protected void initData() {
        // Each call asks for 20 rows of the current page, with the same keyword and mode as
        // before.
        Map<String, String> map = new HashMap<>();
        map.put("isPage", "Y");
        map.put("page", "" + page);
        map.put("count", "20");
        map.put("searchType", selectStatus);//searchType 0-商品，1-店铺
        map.put("keyWord", keyWord);
        map.put("userId", Constant.getUserInfo("id"));

        showProgress();
        OkGo.<String>post(UrlCollect.HOST + "bigdatainter/search/mutilSearch").tag(this)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        hideProgress();
                        xListView.stopLoadMore();
                        // Rolls back the page that onLoadMore added, so the next load-more asks
                        // for the same page again; the check keeps page at 1 or more.
                        if (page > 1) {
                            page--;
                        }
                    }

                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        hideProgress();
                        xListView.stopLoadMore();
                        Log.d("搜索结果页商品数据", s.toString());
                        if (!ParseJson.dataStatus(s)) {
                            Constant.showToast(SearchResultGoodsActivity.this, "数据获取失败...");
                        } else {
                            if (selectStatus.equals("0")) {
                                BeanSearchGoodsResult beanSearchGoodsResult = new Gson().fromJson(s, BeanSearchGoodsResult.class);
                                // With no data the method returns before the load-more check
                                // below, so load-more stays on.
                                if (beanSearchGoodsResult.getData() == null) {
                                    Toast.makeText(SearchResultGoodsActivity.this, "暂无商品搜索结果", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                // The product reply holds a single data object, which is added as
                                // one entry; the shop reply holds a list, and all its entries are
                                // added.
                                goodsList.add(beanSearchGoodsResult.getData());
                                adapterGoods.notifyDataSetChanged();
                            } else {
                                BeanSearchStoreResult beanSearchStoreResult = new Gson().fromJson(s, BeanSearchStoreResult.class);
                                if (beanSearchStoreResult.getData() == null) {
                                    Toast.makeText(SearchResultGoodsActivity.this, "暂无店铺搜索结果", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                storeList.addAll(beanSearchStoreResult.getData());
                                adapterShop.notifyDataSetChanged();
                            }

                            // Load-more is turned off as soon as the shown list holds fewer than 20
                            // entries.
                            if (selectStatus.equals("0") ? adapterGoods.getCount() < 20 : storeList.size() < 20) {
                                xListView.setPullLoadEnable(false);
                            }

                        }


                    }
                });
    }

    private void initClick() {
        Constant.isSensitiveWord(search_et);//搜索框内敏感词汇过滤


        //跳转商品或店铺详情
        xListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is not a result, so the row is read at position - 1.
                if (selectStatus.equals("0")) {
                    //商品详情
                    Intent intent = new Intent(SearchResultGoodsActivity.this, GoodsDetailsActivity.class);
                    BeanSearchGoodsResult.DataBean.ProductListBean product =
                            (BeanSearchGoodsResult.DataBean.ProductListBean) adapterGoods.getItem(position - 1);
                    intent.putExtra("productId", product.getProductId());
                    // Products whose category is "00103" open the details screen in "klok" mode,
                    // all others in "vedio" mode.
                    intent.putExtra("klokVedio", "00103".equals(product.getProductCat()) ? "klok" : "vedio");
                    startActivity(intent);
                } else {
                    //店铺详情
                    Intent intent = new Intent(SearchResultGoodsActivity.this, StoreInfoDetails.class);
                    intent.putExtra("shopId", storeList.get(position - 1).getShopId());
                    startActivity(intent);
                }

            }
        });

        //点击搜索框直接返回上一页
        search_et.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //搜索框后的搜索按钮
        search_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //返回按钮
        back_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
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
        // The page is raised before the request is sent; onError lowers it again if the request
        // fails.
        page++;
        initData();
    }
}
