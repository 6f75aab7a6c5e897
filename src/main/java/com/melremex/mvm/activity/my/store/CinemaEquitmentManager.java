/*
 * Lists the equipment of every hall for the current user, grouped under "cinemaName-theaterName"
 * headings in an expandable list, and opens a screen for adding equipment. initView only looks up
 * the views. initData needs those views: it builds the adapter over the shared map and group list
 * and starts the first load. Each load rebuilds both collections in place from the server response
 * and notifies the adapter. A load runs from initData, connectNetLoadData, every onResume, and
 * whenever the add screen returns result code 6.
 */
package com.melremex.mvm.activity.my.store;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.activity.home.GoodsDetailAddEquipment;
import com.melremex.mvm.adapter.AdapterCinemaEquipmentList;
import com.melremex.mvm.adapter.AdapterHallEquitmentExpandListView;
import com.melremex.mvm.adapter.AdapterThreaterEquipmentList;
import com.melremex.mvm.bean.BeanCinemaAdressInfo;
import com.melremex.mvm.bean.BeanHallEquitment;
import com.melremex.mvm.bean.BeanThreaterAddressInfo;
import com.melremex.mvm.dialog.DialogAddFilmEQP;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.utils.UrlCollect;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class CinemaEquitmentManager extends BaseActivity {

    private TextView theatre;
    private TextView cinema;
    private TextView hall;
    private View threater_line;
    private View cinema_line;
    private View hall_line;
    private ListView equitmentListView;
    private ExpandableListView hall_listView;
    private LinearLayout addCinemaEquitment;
    private TextView bottom_add;

    private AdapterThreaterEquipmentList adapterThreaterEquipmentList;
    private AdapterCinemaEquipmentList adapterCinemaEquipmentList;
    private List<BeanThreaterAddressInfo.ListBean> mThreaterList = new ArrayList<>();
    private List<BeanCinemaAdressInfo.ListBean> mCinemaList = new ArrayList<>();

    /**
     * Both collections are the instances passed to the adapter, so loads clear and refill them
     * instead of assigning new ones.
     */
    private Map<String, List<BeanHallEquitment.ListBean>> mapHallEquipment = new HashMap<>();//放置设备
    private List<String> mGroupList = new ArrayList<>();//放置分组数据
    private AdapterHallEquitmentExpandListView adapterHallEquitmentExpandListView;

    private int state = 1;
    File file = new File("");
    DialogAddFilmEQP dialogAddFilmEQP;

    @Override
    protected void initView() {
        setContentBaseView(R.layout.activity_cinema_equitment_manager, true, "影院设备", this);

        theatre = (TextView) findViewById(R.id.theatre);
        cinema = (TextView) findViewById(R.id.cinema);
        hall = (TextView) findViewById(R.id.hall);
        threater_line = findViewById(R.id.threater_line);
        cinema_line = findViewById(R.id.cinema_line);
        hall_line = findViewById(R.id.hall_line);
        equitmentListView = (ListView) findViewById(R.id.equitmentListView);
        hall_listView = (ExpandableListView) findViewById(R.id.hall_listView);
        addCinemaEquitment = (LinearLayout) findViewById(R.id.addCinemaEquitment);
        bottom_add = (TextView) findViewById(R.id.bottom_add);


    }

    @Override
    protected void initData() {


        adapterHallEquitmentExpandListView = new AdapterHallEquitmentExpandListView(mapHallEquipment, mGroupList, CinemaEquitmentManager.this);
        dialogAddFilmEQP = new DialogAddFilmEQP(CinemaEquitmentManager.this);

        hall_listView.setAdapter(adapterHallEquitmentExpandListView);
        //初始化影厅设备指数
        initHallEquitmentData();
        initClick();

    }


    /**
     * Posts the user id with type "1" and rebuilds the grouping from the reply; both collections
     * are cleared first, so repeated calls do not duplicate groups.
     */
    private void initHallEquitmentData() {
        showProgress();
        Map<String, String> map = new HashMap<>();
        map.put("userId", Constant.getUserInfo("id"));
        map.put("type", "1");
        OkGo.<String>post(UrlCollect.HOST + "mvm_user/getAllTheaterDeviceInfo.action")
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        hideProgress();
                        mapHallEquipment.clear();
                        mGroupList.clear();

                        BeanHallEquitment beanHallEquitment = new Gson().fromJson(s, BeanHallEquitment.class);
                        // An empty reply and a failed request both call showCommonLayout(true);
                        // only a non-empty reply passes false and fills the list.
                        if (beanHallEquitment.getList().size() == 0) {
                            showCommonLayout(true);
                        } else {
                            showCommonLayout(false);
                            for (int i = 0; i < beanHallEquitment.getList().size(); i++) {
                                // Only the first item with a given key starts a group: it is
                                // added, then the inner scan appends every later item with the
                                // same key, and those later items skip this branch because the key
                                // already exists. Groups keep the order of first appearance, e.g.
                                // keys A, B, A give groups [A, B], with A holding items 0 and 2.
                                if (!mapHallEquipment.containsKey(beanHallEquitment.getList().get(i).getCinemaName() + "-" + beanHallEquitment.getList().get(i).getTheaterName())) {
                                    List<BeanHallEquitment.ListBean> listHallEquipment = new ArrayList<>();
                                    listHallEquipment.add(beanHallEquitment.getList().get(i));
                                    mapHallEquipment.put(beanHallEquitment.getList().get(i).getCinemaName() + "-" + beanHallEquitment.getList().get(i).getTheaterName(), listHallEquipment);
                                    mGroupList.add(beanHallEquitment.getList().get(i).getCinemaName() + "-" + beanHallEquitment.getList().get(i).getTheaterName());
                                    // The last item has nothing after it to scan.
                                    if (i != beanHallEquitment.getList().size() - 1) {
                                        for (int j = i + 1; j < beanHallEquitment.getList().size(); j++) {
                                            if ((beanHallEquitment.getList().get(i).getCinemaName() + "-" + beanHallEquitment.getList().get(i).getTheaterName()).equals(beanHallEquitment.getList().get(j).getCinemaName() + "-" + beanHallEquitment.getList().get(j).getTheaterName())) {
                                                listHallEquipment.add(beanHallEquitment.getList().get(j));
                                            }
                                        }
                                    }
                                }
                            }
                            adapterHallEquitmentExpandListView.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        hideProgress();
                        showCommonLayout(true);
                    }
                });

    }


    private void initClick() {//跳转到添加设备界面

        addCinemaEquitment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CinemaEquitmentManager.this, GoodsDetailAddEquipment.class);
                intent.putExtra("zhishi", "04001");
                // Request code 1 is not checked on return; onActivityResult looks only at the
                // result code.
                startActivityForResult(intent, 1);
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result code 6 reloads the equipment; other result codes are ignored.
        switch (resultCode) {
            case 6://添加设备成功，刷新状态
                initHallEquitmentData();
                break;
        }

    }

    @Override
    protected void connectNetLoadData() {
        // Another entry point for the same reload.
        initHallEquitmentData();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also runs on first start alongside initData's load, and after returning from the add
        // screen whatever its result.
        initHallEquitmentData();
    }
}
