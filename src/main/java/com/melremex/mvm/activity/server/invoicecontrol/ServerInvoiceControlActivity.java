/*
 * Shows a fixed two-entry menu of invoice management screens. Each row is a BeanActivityJump
 * holding a label, an icon and a target activity class. Tapping a row starts that class.
 */
package com.melremex.mvm.activity.server.invoicecontrol;

import android.content.Intent;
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

/*发票管理*/
public class ServerInvoiceControlActivity extends BaseActivity implements BaseRecyclerViewAdapter.OnItemClickListener {
    private RecyclerView recyclerView;

    /**
     * The order of entries here is the row order in the adapter, and onItemClick indexes this list
     * by the clicked position.
     */
    private List<BeanActivityJump> list = new ArrayList<>();

    @Override
    protected void initView() {
        setContentBaseView(R.layout.activity_view_recycler, true, getString(R.string.server_item_title_mgr_invoice), this);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
    }

    @Override
    protected void connectNetLoadData() {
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


    /**
     * Appends rather than replaces, so if initData ran a second time, each entry would appear
     * twice.
     */
    protected void initListData() {
        list.add(new BeanActivityJump(getString(R.string.server_item_title_mgr_invoice_buyer), R.mipmap.maijiazizhi, ServerBuyerAptitudeActivity.class));
        list.add(new BeanActivityJump(getString(R.string.server_item_title_mgr_logistics_seller), R.mipmap.maijiashenqing, ServerSellerApplyActivity.class));
    }

    @Override
    public void onItemClick(View view, int position) {
        // The clicked position is used directly as an index into list, which relies on the
        // adapter's rows matching the list order one to one.
        startActivity(new Intent(this, list.get(position).getClazz()));
    }
}
