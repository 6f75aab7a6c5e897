/*
 * Shows the shopping cart. loadData fetches the user's cart items and groups them by shop into
 * groups and childs, the data backing ShopcatAdapter. showCart then refreshes and expands the
 * list. The cart reloads on resume, on becoming visible and after a successful delete. Settle and
 * delete both take the adapter's selected ids. Settle passes them with the total price to
 * AuditOrderActivity, and delete posts them to the server.
 */
package com.melremex.mvm.fragment.main;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.shop.AuditOrderActivity;
import com.melremex.mvm.adapter.ShopcatAdapter;
import com.melremex.mvm.bean.BeanAllShoppingTrolley;
import com.melremex.mvm.bean.StoreInfo;
import com.melremex.mvm.fragment.BaseFragment;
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
 * 购物车：按店铺列出商品，勾选后合计，结算进入确认订单，也可删除选中的商品
 */
public class FragmentShoppingCart extends BaseFragment {
    private View view;
    private ExpandableListView listView;
    private TextView emptyTv;
    private CheckBox allCheck;
    private ShopcatAdapter adapter;
    /**
     * One StoreInfo per shop, in the order each shop first appears in the response.
     */
    private List<StoreInfo> groups = new ArrayList<>();
    /**
     * Keyed by the shop id as a string; each entry holds that shop's items in response order.
     */
    private Map<String, List<BeanAllShoppingTrolley.ListBean>> childs = new HashMap<>();

    @Override
    protected void createView() {
        view = setContentBaseView(R.layout.shopcart, true, "购物车", getActivity());
    }

    @Override
    protected void initView() {
        listView = (ExpandableListView) view.findViewById(R.id.cart_list_view);
        emptyTv = (TextView) view.findViewById(R.id.empty);
        allCheck = (CheckBox) view.findViewById(R.id.all_check);
        // loadData clears and refills these same group and child instances and then notifies this
        // adapter, so they must not be reassigned.
        adapter = new ShopcatAdapter(groups, childs, getActivity(), view);
        listView.setAdapter(adapter);
        // A null indicator removes the default expand arrow from group rows.
        listView.setGroupIndicator(null);
        initListeners(allCheck, view.findViewById(R.id.delete), view.findViewById(R.id.settle));
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void connectNetLoadData() {
        loadData();
    }

    // 在其他页面返回时（结算、删除后）重新取购物车
    @Override
    public void onResume() {
        super.onResume();
        // Only reloads when visible; hidden fragments reload through onHiddenChanged when shown.
        if (!isHidden()) {
            loadData();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            loadData();
        }
    }

    @Override
    protected void topImgClick() {
        getActivity().finish();
    }

    private void loadData() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", Constant.getUserInfo("id"));
        // Each showProgress is matched by hideProgress in both onSuccess and onError.
        showProgress();
        OkGo.post(UrlCollect.HOST + UrlCollect.myShoppingCart).tag(this).params(map).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                hideProgress();
                // Clearing before the status check means a failed status shows an empty cart, not
                // stale items.
                groups.clear();
                childs.clear();
                if (ParseJson.dataStatus(s)) {
                    // 同一店铺的商品归到一组
                    for (BeanAllShoppingTrolley.ListBean goods : new Gson().fromJson(s, BeanAllShoppingTrolley.class).getList()) {
                        // Concatenating with an empty string turns the shop id into the map key,
                        // so id 12 becomes "12".
                        String shopId = goods.getShopId() + "";
                        // A new group is created only for the first item of each shop: items from
                        // shops A, B, A give groups A and B, with two items under A.
                        if (!childs.containsKey(shopId)) {
                            groups.add(new StoreInfo(shopId, goods.getShopName()));
                            childs.put(shopId, new ArrayList<BeanAllShoppingTrolley.ListBean>());
                        }
                        childs.get(shopId).add(goods);
                    }
                }
                showCart();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                hideProgress();
                groups.clear();
                childs.clear();
                // The same empty-cart display as a failed status, plus a toast.
                showCart();
                Constant.showToast(getActivity(), "购物车获取失败");
            }
        });
    }

    private void showCart() {
        adapter.notifyDataSetChanged();
        // Every group is expanded after each load so all items are visible without tapping.
        for (int i = 0; i < groups.size(); i++) {
            listView.expandGroup(i);
        }
        // The empty hint depends only on whether any shop group exists.
        emptyTv.setVisibility(groups.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onClick(int id) {
        switch (id) {
            case R.id.all_check:
                adapter.checkAll(allCheck.isChecked());
                break;
            case R.id.settle:
                // An empty id string means nothing is checked, so settling is refused with a
                // prompt.
                if (adapter.getChoosedIds().equals("")) {
                    Constant.showToast(getActivity(), "请选择商品");
                } else {
                    Intent intent = new Intent(getActivity(), AuditOrderActivity.class);
                    intent.putExtra("shoppingCartIdList", adapter.getChoosedIds());
                    // The total is passed as text from the adapter's current selection, so it
                    // reflects the checkboxes at the moment of the tap.
                    intent.putExtra("total_price", adapter.getTotalPrice().toString());
                    startActivity(intent);
                }
                break;
            case R.id.delete:
                if (adapter.getChoosedIds().equals("")) {
                    Constant.showToast(getActivity(), "请选择商品");
                } else {
                    deleteChoosed();
                }
                break;
        }
    }

    private void deleteChoosed() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", Constant.getUserInfo("id"));
        // Sends the same selected-id string that settle uses.
        map.put("shoppingCartIdList", adapter.getChoosedIds());
        OkGo.post(UrlCollect.HOST + UrlCollect.deleteAllById).tag(this).params(map).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                if (ParseJson.dataStatus(s)) {
                    // A successful delete reloads the whole cart instead of removing rows locally,
                    // so the list and selection match the server.
                    loadData();
                } else {
                    Constant.showToast(getActivity(), "删除失败");
                }
            }
        });
    }
}
