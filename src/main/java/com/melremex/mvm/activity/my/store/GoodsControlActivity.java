/*
 * Shows a two-pane category picker: the left list holds four fixed groups built in initView, and
 * the right list shows the sub-items of whichever group was tapped last. initData wires both click
 * listeners and uses the lists and adapters that initView creates, so it must run after initView.
 * A left tap marks one group as selected and swaps the right adapter's items. A right tap maps the
 * sub-item's label to a target screen and its extras.
 */
package com.melremex.mvm.activity.my.store;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.adapter.LeftAdapter;
import com.melremex.mvm.adapter.RightAdapter;
import com.melremex.mvm.bean.DataPackageBean;

import java.util.ArrayList;
import java.util.List;

public class GoodsControlActivity extends BaseActivity {


    /**
     * Key for reading the shop id from the Intent that launched this screen; the four video-type
     * entries forward that id under the same key string.
     */
    public static final String EXTRA_KEY_SHOP_ID = "shopId";
    private ListView mListLeft;
    private ListView mListRight;
    /**
     * Top-level groups in display order; a left-list position is used directly as an index into
     * this list.
     */
    private List<DataPackageBean> dataList = new ArrayList<>();
    private LeftAdapter leftAdapter;
    private RightAdapter rightAdapter;
    /**
     * Shared by every branch of the right-list listener and overwritten on each tap; no state
     * carries over between taps.
     */
    private Intent intent;

    @Override
    protected void initView() {
        setContentBaseView(R.layout.activity_goods_control, true, "商品管理", this);
        mListLeft = (ListView) findViewById(R.id.left_lv);
        mListRight = (ListView) findViewById(R.id.right_lv);
        // Each group gets its own sub-item list; the first group has six entries and the others
        // have one or two.
        List<DataPackageBean.DataBean> dataBeanList=new ArrayList<>();
        dataBeanList.add(new DataPackageBean.DataBean("电影"));
        dataBeanList.add(new DataPackageBean.DataBean("网络大电影"));
        dataBeanList.add(new DataPackageBean.DataBean("电视剧"));
        dataBeanList.add(new DataPackageBean.DataBean("视频"));
        dataBeanList.add(new DataPackageBean.DataBean("卡拉OK"));
        dataBeanList.add(new DataPackageBean.DataBean("游戏"));
        dataList.add(new DataPackageBean("影像作品",dataBeanList));
        List<DataPackageBean.DataBean> dataBeanList1=new ArrayList<>();
        dataBeanList1.add(new DataPackageBean.DataBean("文学作品"));
        dataList.add(new DataPackageBean("文学作品",dataBeanList1));
        List<DataPackageBean.DataBean> dataBeanList2=new ArrayList<>();
        dataBeanList2.add(new DataPackageBean.DataBean("影人"));
        dataList.add(new DataPackageBean("演艺经纪",dataBeanList2));
        List<DataPackageBean.DataBean> dataBeanList3=new ArrayList<>();
        dataBeanList3.add(new DataPackageBean.DataBean("广告"));
        dataBeanList3.add(new DataPackageBean.DataBean("广告位"));
        dataList.add(new DataPackageBean("广告",dataBeanList3));
        leftAdapter = new LeftAdapter(this, dataList);
        mListLeft.setAdapter(leftAdapter);
        // The right pane starts with the first group's sub-items, so it is filled before any left
        // tap.
        rightAdapter = new RightAdapter(this, dataList.get(0).getDataBeanList());
        mListRight.setAdapter(rightAdapter);
    }

    @Override
    protected void initData() {
        mListLeft.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Sets every group's flag, so only the tapped group ends up selected; tapping
                // position 2 yields false, false, true, false.
                for (int i = 0; i < dataList.size(); i++) {
                    dataList.get(i).setSelect(i == position);
                }
                leftAdapter.notifyDataSetChanged();
                // The position is a valid index here because the left adapter was built over this
                // same dataList.
                rightAdapter.setDataBeans(dataList.get(position).getDataBeanList());
            }
        });
        mListRight.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads the adapter's current items rather than dataList, so the position matches
                // whichever group's sub-items the right pane is showing.
                List<DataPackageBean.DataBean> dataBeans = rightAdapter.getDataBeans();
                String name = dataBeans.get(position).getName();
                // Routing compares the exact label strings created in initView; if a label changes
                // there without a matching change here, that item starts nothing.
                switch (name){
                    case "电影":
                        intent=new Intent(GoodsControlActivity.this,MerchandiseControlActivity.class);
                        // If the launching Intent has no shop id, getStringExtra returns null and
                        // that null is forwarded.
                        intent.putExtra("shopId",getIntent().getStringExtra(EXTRA_KEY_SHOP_ID));
                        // The four video-type entries open the same screen and differ only in this
                        // productCategory value.
                        intent.putExtra("productCategory","03001");
                        intent.putExtra("lr","left");
                        startActivity(intent);
                        break;
                    case "网络大电影":
                        intent=new Intent(GoodsControlActivity.this,MerchandiseControlActivity.class);
                        intent.putExtra("shopId",getIntent().getStringExtra(EXTRA_KEY_SHOP_ID));
                        intent.putExtra("productCategory","03002");
                        intent.putExtra("lr","left");
                        startActivity(intent);
                        break;
                    case "电视剧":
                        intent=new Intent(GoodsControlActivity.this,MerchandiseControlActivity.class);
                        intent.putExtra("shopId",getIntent().getStringExtra(EXTRA_KEY_SHOP_ID));
                        intent.putExtra("productCategory","03003");
                        intent.putExtra("lr","left");
                        startActivity(intent);
                        break;
                    case "视频":
                        intent=new Intent(GoodsControlActivity.this,MerchandiseControlActivity.class);
                        intent.putExtra("shopId",getIntent().getStringExtra(EXTRA_KEY_SHOP_ID));
                        intent.putExtra("productCategory","03004");
                        intent.putExtra("lr","left");
                        startActivity(intent);
                        break;
                    case "卡拉OK":
                        // Unlike the video-type entries, this branch forwards neither a shop id
                        // nor a category.
                        intent=new Intent(GoodsControlActivity.this,KLOKManagerActivity.class);
                        intent.putExtra("lr","left");
                        startActivity(intent);
                        break;
                    case "游戏":
                        intent=new Intent(GoodsControlActivity.this,GameManagerActivity.class);
                        intent.putExtra("lr","left");
                        startActivity(intent);
                        break;
                    case "广告":
                        intent=new Intent(GoodsControlActivity.this,AdvertManagerActivity.class);
                        // Both advert entries share one screen and are told apart by the "type"
                        // extra, which repeats the tapped label.
                        intent.putExtra("type","广告");
                        intent.putExtra("lr","left");
                        startActivity(intent);
                        break;
                    case "广告位":
                        intent=new Intent(GoodsControlActivity.this,AdvertManagerActivity.class);
                        intent.putExtra("type","广告位");
                        intent.putExtra("lr","left");
                        startActivity(intent);
                        break;
                    case "文学作品":
                        intent=new Intent(GoodsControlActivity.this,GoodControlContentActivity.class);
                        intent.putExtra("lr","left");
                        startActivity(intent);
                        break;
                    case "影人":
                        intent=new Intent(GoodsControlActivity.this,GoodControlActorActivity.class);
                        intent.putExtra("title","演艺经纪");
                        intent.putExtra("lr","left");
                        startActivity(intent);
                        break;
                }
            }
        });
    }

    /**
     * Nothing is loaded from the network; every category shown here is built locally in initView.
     */
    @Override
    protected void connectNetLoadData() {

    }
}
