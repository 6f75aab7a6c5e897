/*
 * Builds the cinema-management menu: three rows, each pairing a label, an icon and a target
 * activity class, shown in a vertical RecyclerView through TableListAdapter. initView sets the
 * layout and finds the RecyclerView. initData fills the row list and wires the adapter. A row tap
 * starts the activity class stored at that row's position.
 */
package com.melremex.mvm.activity.server.cinemacontrol;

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

/**
 *  影院管理
 * */
public class CinemaControlActivity extends BaseActivity implements BaseRecyclerViewAdapter.OnItemClickListener {


    private RecyclerView recyclerView;
    /**
     * Rows for the menu, owned here and handed to the adapter; the positions passed to onItemClick
     * index into this list.
     */
    private List<BeanActivityJump> list = new ArrayList<>();

    @Override
    protected void initView() {
        setContentBaseView(R.layout.activity_view_recycler, true, getString(R.string.server_item_title_mgr_cinema),this);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
    }

    @Override
    protected void initData() {
        // Appends to the field list, so each call adds three more rows. initView must have run
        // first, because recyclerView is used below.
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
        list.add(new BeanActivityJump(getString(R.string.server_item_title_mgr_cinema_mgr), R.mipmap.theater_manager, CinemaManagerActivity.class));
        list.add(new BeanActivityJump(getString(R.string.server_item_title_mgr_cinema_connect), R.mipmap.cinema_connect, TheaterConnectActivity.class));
        list.add(new BeanActivityJump(getString(R.string.server_item_title_mgr_cinema_track), R.mipmap.ticke_connect, TicketConnectActivity.class));

    }

    @Override
    public void onItemClick(View view, int position) {
        // Position 0 opens CinemaManagerActivity, 1 opens TheaterConnectActivity and 2 opens
        // TicketConnectActivity, following the order rows are added in initListData.
        startActivity(new Intent(this,list.get(position).getClazz()));
    }
}
