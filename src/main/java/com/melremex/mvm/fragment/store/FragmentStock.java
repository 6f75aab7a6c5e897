/*
 * Loads products requested with state "08" for the set shop and category into a list, and every
 * load replaces the whole list. page stays 1 here, so each request asks for the same first 100
 * rows. onLoadMore is empty, so a pull-up only runs what XListView does itself. The adapter's
 * reload callback calls initData, which clears the rows, sends the request and fills the rows from
 * the reply.
 */
package com.melremex.mvm.fragment.store;

import android.util.Log;
import android.view.View;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.melremex.mvm.R;
import com.melremex.mvm.adapter.AdapterMerchandise;
import com.melremex.mvm.bean.BeanGoodsManger;
import com.melremex.mvm.fragment.BaseFragment;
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

public class FragmentStock extends BaseFragment implements XListView.IXListViewListener{
    private View mView;
    private XListView xListView;
    private AdapterMerchandise adapterMerchandise;
    private String productCategory;
    private String shopId;
    private List<BeanGoodsManger.DataBean.ResBean> list = new ArrayList<BeanGoodsManger.DataBean.ResBean>();
    int page = 1;
    @Override
    protected void createView() {
        mView = this.setContentBaseView(R.layout.fragment_stock,false,"",getActivity());
        xListView = (XListView)mView.findViewById(R.id.stock_lv);
        xListView.setPullRefreshEnable(false);
        // Pull-up loading starts enabled and is turned off once a reply has fewer than 100 rows.
        xListView.setPullLoadEnable(true);
        xListView.setXListViewListener(this);
    }

    @Override
    protected void connectNetLoadData() {

    }

    @Override
    protected void initView() {
        list.clear();
        // The category is fixed when the adapter is built, so setProductCategory must be called
        // before initView.
        adapterMerchandise = new AdapterMerchandise(getActivity(),list,productCategory);
        xListView.setAdapter(adapterMerchandise);
        // A reload from the adapter re-requests the list, and initData then replaces every row.
        adapterMerchandise.setLoad(new AdapterMerchandise.LoadData() {
            @Override
            public void local() {
                initData();
            }
        });
    }

    @Override
    protected void initData() {
        // Emptying the list before the request clears the screen while loading. The null check
        // covers a call made before initView has created the adapter.
        list.clear();
        if (adapterMerchandise != null) {
            adapterMerchandise.notifyDataSetChanged();
        }
        Map<String, String> map = new HashMap<>();
        map.put("isPage", "Y");
        map.put("page", "" + page);
        map.put("count", "100");
        map.put("productUser", Constant.getUserInfo("id"));
        map.put("state", "08");
        map.put("shopId", shopId);
        map.put("productCategory", productCategory);
        showProgress();
        OkGo.<String>post(UrlCollect.HOST + "mvm_product/listProductByShopId")
                .tag(this)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        hideProgress();
                        xListView.stopLoadMore();
                        // Clearing again on the reply means the rows hold exactly this response.
                        // On a failed status the list stays empty.
                        list.clear();
                        Log.d("商品管理-仓库中的商品数据", s.toString());
                        if (ParseJson.dataStatus(s) == false) {
                            Constant.showToast(getActivity(),"暂无数据");
                        } else {
                            BeanGoodsManger bean = new Gson().fromJson(s, BeanGoodsManger.class);
                            // Fewer than 100 rows (the page size) counts as the last page and turns
                            // pull-up loading off; nothing here turns it back on.
                            if (bean.getData().getRes().size()<100){
                                xListView.setPullLoadEnable(false);
                            }
                            list.addAll(bean.getData().getRes());
                            // Because the adapter holds the same list instance, this notification
                            // is enough to show the new rows.
                            adapterMerchandise.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        hideProgress();
                        // After an error the list stays as it was cleared at the start of
                        // initData, so the screen shows no rows.
                        xListView.stopLoadMore();
                    }
                });
    }

    public void setProductCategory(String productCategory) {
        this.productCategory=productCategory;
    }

    public void setShopId(String shopId) {
        this.shopId=shopId;
    }

    @Override
    public void onRefresh() {

    }

    /**
     * This is left empty, so pulling up fetches nothing more even though pull-up loading starts
     * enabled.
     */
    @Override
    public void onLoadMore() {

    }
}
