/*
 * Shows a two-entry menu of store screens in a vertical list and opens the screen linked to the
 * tapped entry. The intent's "title" extra sets the bar title and also picks the menu. The
 * merchandise-change title gives the shop-change and line-change entries; any other or missing
 * title gives the store-opening and store-setting audit entries. initView must have set
 * recyclerView before initData attaches the adapter to it.
 */
package com.melremex.mvm.activity.server.storeaudit;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.activity.server.merchandisecontrol.ServerMerchandiseChangeActivity;
import com.melremex.mvm.adapter.recycler.BaseRecyclerViewAdapter;
import com.melremex.mvm.adapter.recycler.TableListAdapter;
import com.melremex.mvm.bean.BeanActivityJump;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务端-店铺管理
 */

public class ServerStoreActivity extends BaseActivity implements BaseRecyclerViewAdapter.OnItemClickListener {
    private RecyclerView recyclerView;
    /**
     * Entries in display order. The adapter is built on this same list and onItemClick reads it by
     * position, so tap positions match what is shown.
     */
    private List<BeanActivityJump> list = new ArrayList<>();
    private String titles;

    @Override
    protected void initView() {
        titles = getIntent().getStringExtra("title");
        if (titles == null) {
            titles = getString(R.string.server_item_title_mgr_store);
        }
        setContentBaseView(R.layout.activity_view_recycler, true, titles, this);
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
     * Appends to list and never clears it, so each call adds two more entries.
     */
    protected void initListData() {
        //店铺信息变更
        if (titles != null && titles.equals(getString(R.string.server_item_title_mgr_merchandise_change))) {
            list.add(new BeanActivityJump(getString(R.string.shop_change), R.mipmap.shop_change, ServerMerchandiseChangeActivity.class));
            list.add(new BeanActivityJump(getString(R.string.line_change), R.mipmap.line_change, ServerMerchandiseChangeActivity.class));

        } else {
            list.add(new BeanActivityJump(getString(R.string.server_item_title_mgr_store_open), R.mipmap.openstoreaudit, ServerStoreAuditingActivity.class));
            list.add(new BeanActivityJump(getString(R.string.server_item_title_mgr_store_setting), R.mipmap.shop_setting_audit, ServerStoreSetAuditingActivity.class));
        }

    }

    @Override
    public void onItemClick(View view, int position) {
        // The line-change entry is listed, but tapping it starts nothing. It is matched by its
        // displayed text, not its position, so it follows the string resource.
        if (!list.get(position).getText().equals(getString(R.string.line_change))) {
            startActivity(new Intent(ServerStoreActivity.this, list.get(position).getClazz()));
        }
    }
}
