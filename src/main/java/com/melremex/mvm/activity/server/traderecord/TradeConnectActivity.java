/*
 * Lists two trade screens, trade records and payment bills, as rows in a recycler view, and opens
 * the matching activity when a row is tapped. initListData fills the shared list before the
 * adapter is built, and the clicked position indexes that same list to get the target class.
 */
package com.melremex.mvm.activity.server.traderecord;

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

public class TradeConnectActivity extends BaseActivity implements BaseRecyclerViewAdapter.OnItemClickListener{

    private RecyclerView recyclerView;
    private List<BeanActivityJump> list = new ArrayList<>();

    @Override
    protected void initView() {
        setContentBaseView(R.layout.activity_view_recycler, true, getString(R.string.server_item_title_mgr_trade), this);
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
     * The order of the adds sets the row order, so position 0 opens the records screen and
     * position 1 opens the bill screen.
     */
    protected void initListData() {
        list.add(new BeanActivityJump(getString(R.string.server_item_title_mgr_trade_record),R.mipmap.transfer_order_pic,TradeRecordActivity.class));
        list.add(new BeanActivityJump(getString(R.string.server_item_title_mgr_trade_bill),R.mipmap.jiaoyiduizhangdan,TradeBillActivity.class));
    }

    @Override
    public void onItemClick(View v, int position) {
        // position is used directly as an index into list, with no offset.
        startActivity(new Intent(TradeConnectActivity.this,list.get(position).getClazz()));
    }
}
