/*
 * Shows a fixed menu of four medium-management screens in a RecyclerView and opens the one that is
 * tapped. initListData builds the entries: three open the same inbound-control screen with a
 * different ENUM_TYPE value in their Bundle, and the fourth opens the category manager with no
 * Bundle. onItemClick looks up the entry by position and copies its Bundle into the Intent when
 * one is present.
 */
package com.melremex.mvm.activity.server.mediumcontrol;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.adapter.recycler.BaseRecyclerViewAdapter;
import com.melremex.mvm.adapter.recycler.TableListAdapter;
import com.melremex.mvm.bean.BeanActivityJump;

import java.util.ArrayList;
import java.util.List;

public class ServerMediumControlActivity extends BaseActivity implements BaseRecyclerViewAdapter.OnItemClickListener {
    private RecyclerView recyclerView;
    /**
     * Filled once by initListData; adapter positions match the indexes here, which onItemClick
     * relies on.
     */
    private List<BeanActivityJump> list = new ArrayList<>();

    @Override
    protected void initView() {
        setContentBaseView(R.layout.activity_view_recycler, true, getString(R.string.server_item_title_mgr_medium), this);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
    }

    @Override
    protected void initData() {
        // Runs before the adapter is created, so the adapter starts with all four entries.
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

    protected void initListData() {
        Bundle bundle = new Bundle();
        // The first three entries open the same activity class, and only this ENUM_TYPE extra
        // tells them apart.
        bundle.putInt("ENUM_TYPE", ServerMediumInboundControlActivity.ENUM_TYPE_INBOUND);
        list.add(new BeanActivityJump(getString(R.string.server_item_title_mgr_medium_inbound), R.mipmap.medium_inku, ServerMediumInboundControlActivity.class,bundle));

        Bundle bundle2 = new Bundle();
        bundle2.putInt("ENUM_TYPE", ServerMediumInboundControlActivity.ENUM_TYPE_OUTBOUND);
        list.add(new BeanActivityJump(getString(R.string.server_item_title_mgr_medium_outbound), R.mipmap.medium_goku, ServerMediumInboundControlActivity.class,bundle2));

        Bundle bundle3 = new Bundle();
        bundle3.putInt("ENUM_TYPE", ServerMediumInboundControlActivity.ENUM_TYPE_INVENTORY);
        list.add(new BeanActivityJump(getString(R.string.server_item_title_mgr_medium_inventory), R.mipmap.medium_kucun, ServerMediumInboundControlActivity.class,bundle3));



        // This entry has no Bundle, so onItemClick skips putExtras for it.
        list.add(new BeanActivityJump(getString(R.string.server_item_title_mgr_medium_type), R.mipmap.medium_type,ServerMediumCategoryManagerActivity.class));
    }

    @Override
    public void onItemClick(View view, int position) {
        BeanActivityJump bean = list.get(position);
        Intent intent = new Intent(ServerMediumControlActivity.this, bean.getClazz());
        Bundle bundle = bean.getBundle();
        // The Bundle is null for entries built without one, such as the category manager.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }


}
