/*
 * Shows a three-tab screen with a news list underneath. initView binds the views and sets up the
 * tab clicks, then initData fills the list and attaches the adapter. Each tab click shows only its
 * own underline, and the first two tabs also open ReturnGoodsActivity with different "status"
 * text.
 */
package com.melremex.mvm.activity.my.store;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.adapter.AdapterStoreNews;

import java.util.ArrayList;
import java.util.List;

public class FastNewsActivity extends BaseActivity
{

    private LinearLayout tab1;
    private LinearLayout tab2;
    private LinearLayout tab3;
    private View Lin1;
    private View Lin2;
    private View Lin3;
    private ListView store_newsListView;
    private List mList = new ArrayList();
    private AdapterStoreNews adapterStoreNews;

    @Override
    protected void initView()
    {
        setContentBaseView(R.layout.activity_fast_news, true, "最快资讯", this);
        tab1 = (LinearLayout) findViewById(R.id.tab1);
        tab2 = (LinearLayout) findViewById(R.id.tab2);
        tab3 = (LinearLayout) findViewById(R.id.tab3);
        Lin1 = findViewById(R.id.Line1);
        Lin2 = findViewById(R.id.Line2);
        Lin3 = findViewById(R.id.Line3);
        store_newsListView = (ListView) findViewById(R.id.store_newsListView);
        initClick();
    }

    @Override
    protected void initData()
    {
        // Four identical entries give the adapter four rows to draw. The list view used below is
        // bound in initView, so initView must have run before this.
        mList.add("1");
        mList.add("1");
        mList.add("1");
        mList.add("1");
        adapterStoreNews = new AdapterStoreNews(this, mList);
        store_newsListView.setAdapter(adapterStoreNews);
    }

    @Override
    protected void connectNetLoadData()
    {

    }
    private void initClick()
    {
        tab1.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // One underline is visible at a time: the clicked tab's line becomes VISIBLE and
                // the other two become INVISIBLE, which keeps their layout space so the row does
                // not shift.
                Lin1.setVisibility(View.VISIBLE);
                Lin2.setVisibility(View.INVISIBLE);
                Lin3.setVisibility(View.INVISIBLE);
                // Only the "status" extra differs between the first two tabs; both open the same
                // ReturnGoodsActivity.
                Intent m = new Intent(FastNewsActivity.this, ReturnGoodsActivity.class);
                m.putExtra("status", "退货详情");
                startActivity(m);
            }
        });
        tab2.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                Lin1.setVisibility(View.INVISIBLE);
                Lin2.setVisibility(View.VISIBLE);
                Lin3.setVisibility(View.INVISIBLE);
                Intent m=new Intent(FastNewsActivity.this,ReturnGoodsActivity.class);
                m.putExtra("status","投诉详情");
                startActivity(m);
            }
        });
        tab3.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // The third tab only moves the underline and does not start an activity.
                Lin1.setVisibility(View.INVISIBLE);
                Lin2.setVisibility(View.INVISIBLE);
                Lin3.setVisibility(View.VISIBLE);
            }
        });
    }

}
