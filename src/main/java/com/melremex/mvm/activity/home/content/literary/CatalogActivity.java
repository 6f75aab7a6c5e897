/*
 * Shows the table of contents for one work. initData takes the work data, an optional directory
 * and the read type from the intent, and shows the work's name and state. If a directory was
 * passed, the adapter displays it right away. If not, loadData posts the works id and user id to
 * the directory endpoint, parses the reply, derives the read type from it with
 * ReadOnlineActivity.getReadType, and resets the adapter. Tapping an entry opens the reader at
 * that position and closes the catalog.
 */
package com.melremex.mvm.activity.home.content.literary;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.adapter.recycler.CatalogAdapter;
import com.melremex.mvm.bean.home.BeanContentDirectory;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.UrlCollect;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * @description 目录界面
 */
public class CatalogActivity extends BaseActivity implements CatalogAdapter.OnItemClickListener {

    private TextView name, state;
    private RecyclerView recyclerView;
    private CatalogAdapter adapter;

    private ReadOnlineActivity.DataBean data;
    /**
     * Directory from the "dataContent" extra; null means it must be fetched over the network.
     */
    private BeanContentDirectory.DataBean dataContentBean;
    /**
     * Starts from the intent value, default 0, and is replaced after a network load.
     */
    private int readType = 0;

    @Override
    protected void initView() {

        setContentBaseView(R.layout.activity_content_literary_catalog, true, "目录", this);

        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);

        name = (TextView) findViewById(R.id.name);
        state = (TextView) findViewById(R.id.state);

    }

    @Override
    protected void initData() {

        Intent intent = getIntent();
        data = (ReadOnlineActivity.DataBean) intent.getSerializableExtra("data");
        dataContentBean = (BeanContentDirectory.DataBean) intent.getSerializableExtra("dataContent");
        readType = intent.getIntExtra("readType", 0);

        name.setText(data.getName());
        state.setText(data.getState());

        // The adapter is built even when the directory is null; it is filled later by the branch
        // below or by loadData.
        adapter = new CatalogAdapter(dataContentBean, readType);
        adapter.setOnItemClickListener(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);

        // The network is used only when no directory was handed over, which avoids a second fetch
        // when the caller already has one.
        if (dataContentBean == null) {
            loadData(true);
        } else {
            adapter.resetData(dataContentBean, readType);
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    protected void connectNetLoadData() {

    }

    public void loadData(final boolean showProgress) {

        if (showProgress) {
            showProgress();
        }

        Map<String, String> map = new HashMap<>();
        map.put("worksId", data.getWorksId());
        map.put("userId", Constant.getUserInfo("id"));

        OkGo.post(UrlCollect.HOST + "content/ContentWorks/getWorksDirectory")
                .tag(this)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {

                    }

                    @Override
                    public void onAfter(String s, Exception e) {
                        super.onAfter(s, e);
                        // Progress is hidden in onAfter, which runs whether the request succeeded
                        // or failed.
                        if (showProgress) hideProgress();
                        if (ParseJson.dataStatus(s)) {

                            BeanContentDirectory bean = new Gson().fromJson(s, BeanContentDirectory.class);
                            dataContentBean = bean.getData();
                            // The read type is recomputed from the loaded directory rather than
                            // taken from the intent, so the adapter gets one that matches the
                            // data.
                            readType = ReadOnlineActivity.getReadType(dataContentBean);
                            adapter.resetData(dataContentBean, readType);
                            adapter.notifyDataSetChanged();

                        } else {

                            // On failure the adapter keeps its current contents and only a toast
                            // is shown.
                            showToast("加载失败");

                        }

                    }
                });
    }

    @Override
    public void onItemClick(int position) {
        Intent intent = new Intent(this, ReadOnlineActivity.class);
        intent.putExtra("data", data);
        // The adapter position of the tapped entry is passed to the reader as "position".
        intent.putExtra("position", position);
        startActivity(intent);
        // Finishing removes the catalog from the back stack, so Back from the reader skips it.
        finish();
    }
}
