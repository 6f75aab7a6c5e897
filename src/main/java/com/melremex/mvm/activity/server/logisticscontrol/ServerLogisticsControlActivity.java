/*
 * Shows a fixed menu of logistics screens in a RecyclerView and opens the chosen screen's activity
 * on tap. initListData fills the list before the adapter is built, and onItemClick starts the
 * activity class stored with the tapped entry.
 */
package com.melremex.mvm.activity.server.logisticscontrol;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.activity.my.PersonalAddressActivity;
import com.melremex.mvm.adapter.recycler.BaseRecyclerViewAdapter;
import com.melremex.mvm.adapter.recycler.TableListAdapter;
import com.melremex.mvm.bean.BeanActivityJump;

import java.util.ArrayList;
import java.util.List;

public class ServerLogisticsControlActivity extends BaseActivity implements BaseRecyclerViewAdapter.OnItemClickListener {

    private RecyclerView recyclerView;
    private List<BeanActivityJump> list = new ArrayList<>();

    @Override
    protected void initView() {
        setContentBaseView(R.layout.activity_view_recycler, true, getString(R.string.server_item_title_mgr_logistics), this);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
    }

    @Override
    protected void initData() {
        initListData();
        TableListAdapter adapter = new TableListAdapter(list);
        adapter.setOnItemClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void connectNetLoadData() {

    }

    /**
     * The company-manager entry is added only when the launching intent has no shopId extra. In
     * that case it is the fourth item; otherwise the menu has three.
     */
    protected void initListData() {
        list.add(new BeanActivityJump(getString(R.string.server_item_title_mgr_logistics_order), R.mipmap.transfer_order_pic, LogisticsOrderManagerActivity.class));
        list.add(new BeanActivityJump(getString(R.string.server_item_title_mgr_logistics_following), R.mipmap.transfer_track_pic, ServerLogisticsFollowingActivity.class));
        list.add(new BeanActivityJump(getString(R.string.server_item_title_mgr_logistics_address), R.mipmap.transfer_address_pic, PersonalAddressActivity.class));
        boolean hasShopId = getIntent().hasExtra("shopId");
        if(!hasShopId){
            list.add(new BeanActivityJump(getString(R.string.server_item_title_mgr_logistics_company), R.mipmap.transfer_manager_pic, ServerLogisticsCompanyManagerActivity.class));
        }
    }


    @Override
    public void onItemClick(View view, int position) {
        // The position is used directly as the list index, with no offset.
        startActivity(new Intent(this,list.get(position).getClazz()));
    }
}
