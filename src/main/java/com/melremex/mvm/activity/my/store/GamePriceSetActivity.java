/*
 * Shows the price entries of one game, identified by the "gameId" intent extra, as a list and lets
 * the user add entries. initData posts that id to the getGamePrice endpoint and appends the
 * returned entries to the list that the adapter renders. The adapter's refresh callback and the
 * add dialog's refresh callback both empty the list and call initData again, so after an edit the
 * rows are rebuilt from the server.
 */
package com.melremex.mvm.activity.my.store;

import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.adapter.AdapterGamePriceSet;
import com.melremex.mvm.bean.BeanGamePriceSet;
import com.melremex.mvm.dialog.DialogGamePriceEdit;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.UrlCollect;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class GamePriceSetActivity extends BaseActivity {

    /**
     * Handed to the adapter by reference, so adding to or clearing this list and then calling
     * notifyDataSetChanged is what updates the rows.
     */
    private List<BeanGamePriceSet.DataBean.GamePriceListBean> list = new ArrayList<>();
    private ListView listView;
    private AdapterGamePriceSet adapter;

    @Override
    protected void initView() {
        setContentBaseView(R.layout.activity_game_price_set, true, "价格设置", this);
        listView = (ListView) findViewById(R.id.x_list_view);
        adapter = new AdapterGamePriceSet(this, list);
        listView.setAdapter(adapter);
        adapter.setCallFresh(new AdapterGamePriceSet.CallFresh() {
            @Override
            public void fresh() {
                // Cleared first because initData only appends; without this step the reload would
                // show every entry twice.
                list.clear();
                adapter.notifyDataSetChanged();
                initData();
            }
        });
        addTitleAddBtn();
    }

    private void addTitleAddBtn() {
        RelativeLayout titleLayout = (RelativeLayout) findViewById(R.id.title_layout);
        // The add button is the title bar's third child view, reused by setting its text, colour
        // and visibility; a change in that layout's child order changes which view this picks up.
        TextView textView = (TextView) titleLayout.getChildAt(2);
        textView.setText("添加");
        textView.setTextColor(Color.WHITE);
        textView.setVisibility(View.VISIBLE);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StringBuilder stringBuilder = new StringBuilder();
                // Joins the income model of every listed entry with no separator, so rows with
                // models "1" and "2" hand the dialog "12".
                for (int i = 0; i < list.size(); i++) {
                    stringBuilder.append(list.get(i).getIncomeModel());
                }
                DialogGamePriceEdit dialogGamePriceEdit = new DialogGamePriceEdit(GamePriceSetActivity.this, "", "", "", getIntent().getStringExtra("gameId"), stringBuilder.toString());
                dialogGamePriceEdit.show();
                dialogGamePriceEdit.setCallFresh(new DialogGamePriceEdit.CallFresh() {
                    @Override
                    public void fresh() {
                        list.clear();
                        adapter.notifyDataSetChanged();
                        initData();
                    }
                });
            }
        });
    }

    @Override
    protected void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("gameId", getIntent().getStringExtra("gameId"));
        OkGo.post(UrlCollect.HOST + "content/game/getGamePrice").tag(this).params(map).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.i("===+++", "==aaa==");
                // Rows are appended only when ParseJson.dataStatus accepts the response; otherwise
                // the list keeps its current state, which is empty after a refresh.
                if (ParseJson.dataStatus(s)) {
                    BeanGamePriceSet bean = new Gson().fromJson(s, BeanGamePriceSet.class);
                    list.addAll(bean.getData().getGamePriceList());
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    protected void connectNetLoadData() {

    }
}
