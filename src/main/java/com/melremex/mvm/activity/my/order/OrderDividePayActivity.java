/*
 * Shows the payment stages of an order, which arrive through the intent as the serializable
 * "stageList" extra. initView casts that extra and copies its entries into the field list, and
 * initData does no work.
 */
package com.melremex.mvm.activity.my.order;

import android.widget.ListView;

import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.adapter.AdapterOrderDividePay;
import com.melremex.mvm.bean.BeanOrderList;

import java.util.ArrayList;
import java.util.List;

public class OrderDividePayActivity extends BaseActivity {
    private ListView listView;
    private List<BeanOrderList.OrderListVoListBean.ArtistOrderVOBean.StageListBean> list = new ArrayList<>();
    private AdapterOrderDividePay adapter;

    @Override
    protected void connectNetLoadData() {

    }

    @Override
    protected void initView() {
        // This is an unchecked cast, and a missing extra gives null, which makes the later addAll
        // throw a NullPointerException.
        List<BeanOrderList.OrderListVoListBean.ArtistOrderVOBean.StageListBean> listOrder = (List<BeanOrderList.OrderListVoListBean.ArtistOrderVOBean.StageListBean>) getIntent().getSerializableExtra("stageList");
        setContentBaseView(R.layout.activity_order_divide_pay, true, "分阶段详情", OrderDividePayActivity.this);
        listView = (ListView) findViewById(R.id.list_view);
        list.addAll(listOrder);
    }

    @Override
    protected void initData() {
    }
}
