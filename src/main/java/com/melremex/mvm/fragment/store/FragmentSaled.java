/*
 * Shows a paged list of products for the set shop and category, requested with state "05" from the
 * shop product listing endpoint, and loads further pages when the user pulls up. setShopId and
 * setProductCategory must be called before initView and initData, which read those fields;
 * initView also needs the list view found in createView. The page counter is shared by onLoadMore,
 * initData and the adapter's reload callback. onLoadMore raises it, initData sends it, and a
 * failed reply lowers it again. The same list object is held by the adapter, so rows change in
 * place and then notifyDataSetChanged redraws them.
 */
package com.melremex.mvm.fragment.store;

import android.util.Log;
import android.view.View;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.melremex.mvm.R;
import com.melremex.mvm.adapter.AdapterStoreSaled;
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

public class FragmentSaled extends BaseFragment implements XListView.IXListViewListener{
    private View mView;
    private XListView saledLv;
    private AdapterStoreSaled adapterStoreSaled;
    private String shopId;
    private String productCategory;
    /**
     * This is the same instance handed to the adapter, so it is only cleared and refilled and
     * never replaced.
     */
    private List<BeanGoodsManger.DataBean.ResBean> list = new ArrayList<BeanGoodsManger.DataBean.ResBean>();
    /**
     * The page number starts at 1 and is never lower: every decrement below is guarded by page >
     * 1.
     */
    int page = 1;
    @Override
    protected void createView() {
        mView = this.setContentBaseView(R.layout.fragment_saled, false, "", getActivity());
        saledLv = (XListView) mView.findViewById(R.id.saled_lv);
        // Pull-down refresh is off, which is why onRefresh does nothing.
        saledLv.setPullRefreshEnable(false);
        saledLv.setPullLoadEnable(true);
        saledLv.setXListViewListener(this);
    }

    @Override
    protected void connectNetLoadData() {

    }

    @Override
    protected void initView() {
        Log.i("====","++++BBB=="+productCategory);
        // Resetting both the rows and the page makes a rebuilt view start again from the first
        // page.
        list.clear();
        page = 1;
        // The category is passed in when the adapter is built, so calling setProductCategory after
        // this does not reach the adapter.
        adapterStoreSaled = new AdapterStoreSaled(getActivity(),list,productCategory);
        saledLv.setAdapter(adapterStoreSaled);
        // The adapter can ask for a reload; this loads the list again from the first page.
        adapterStoreSaled.setLoad(new AdapterStoreSaled.LoadData() {
            @Override
            public void local() {
                page = 1;
                saledLv.setPullLoadEnable(true);
                initData();
            }
        });
    }

    @Override
    protected void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("isPage", "Y");
        map.put("page", "" + page);
        // The page size must match the < 100 last-page check in onSuccess; change both together.
        map.put("count", "100");
        map.put("productUser", Constant.getUserInfo("id"));
        map.put("state", "05");
        map.put("shopId", shopId);
        map.put("productCategory", productCategory);
        showProgress();
        // The request is tagged with this fragment, so requests can be grouped by tag in OkGo.
        OkGo.<String>post(UrlCollect.HOST + "mvm_product/listProductByShopId")
                .tag(this)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        hideProgress();
                        // The load-more footer is stopped on success and on error, so it never
                        // stays in its loading state.
                        saledLv.stopLoadMore();
                        Log.d("商品管理出售中数据", s.toString());
                        // On a failed status the list keeps its previous rows and only a toast is
                        // shown; the next pull-up asks for the same page again.
                        if (ParseJson.dataStatus(s) == false) {
                            Constant.showToast(getActivity(),"暂无数据");
                            // Example: page 3 fails, so page drops back to 2 and the next pull-up
                            // asks for 3 again.
                            if (page > 1) {
                                page--;
                            }
                        } else {
                            // The first page replaces the rows; a later page is added below them.
                            if (page == 1) {
                                list.clear();
                            }
                            BeanGoodsManger bean = new Gson().fromJson(s, BeanGoodsManger.class);
                            // Fewer than 100 rows (the page size) counts as the last page and turns
                            // pull-up loading off; a reload turns it back on.
                            if (bean.getData().getRes().size()<100){
                                saledLv.setPullLoadEnable(false);
                            }
                            list.addAll(bean.getData().getRes());
                            adapterStoreSaled.notifyDataSetChanged();
                        }

                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        hideProgress();
                        saledLv.stopLoadMore();
                        // A network error rolls the page back in the same way, but it shows no
                        // toast.
                        if (page > 1) {
                            page--;
                        }
                    }
                });
    }


    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {
        // Example: after the first load page is 1, so a pull-up requests page 2 and its rows are
        // added below.
        page++;
        initData();
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public void setProductCategory(String productCategory) {
        this.productCategory = productCategory;
        Log.i("====","++++AAA=="+productCategory);
    }
}
