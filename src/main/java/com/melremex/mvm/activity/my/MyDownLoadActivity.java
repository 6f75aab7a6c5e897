/*
 * Lists the download records kept by SqliteDao and keeps them current from broadcasts. onResume
 * reloads the records and rebuilds the adapter through init. A progress broadcast carrying a url
 * and completeSize updates the matching record in memory, and a completion broadcast recreates the
 * dao and redraws. The clear button deletes every record by url, and onDestroy writes the
 * in-memory list back through updateFileState before unregistering both receivers. Both receivers
 * register for the same action, so each matching broadcast reaches both.
 */
package com.melremex.mvm.activity.my;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.adapter.DownloadManageAdapter;
import com.melremex.mvm.sql.BeanFileState;
import com.melremex.mvm.sql.SqliteDao;

import java.util.List;

public class MyDownLoadActivity extends BaseActivity {
    private ImageView back;
    private TextView clear;
    private ListView list_download;
    private DownloadManageAdapter adapter;
    private List<BeanFileState> data;
    private SqliteDao dao;
    private UpdateReceiver receiver;
    private CompleteReceiver completeReceiver;

    @Override
    protected void initView() {
        setContentBaseView(R.layout.activity_my_down_load, false, "", this);
        back = (ImageView) findViewById(R.id.back_pic);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // One dao is shared by the adapter, both receivers and the lifecycle methods;
        // CompleteReceiver replaces this field when a download completes.
        dao = new SqliteDao(this);

        // Registered here and unregistered in onDestroy. Both filters use the same action string,
        // so UpdateReceiver and CompleteReceiver each handle every such broadcast.
        receiver = new UpdateReceiver();
        receiver.registerAction("com.melremex.mvm.activity.my.MyDownLoadActivity");
        completeReceiver = new CompleteReceiver();
        completeReceiver.registerAction("com.melremex.mvm.activity.my.MyDownLoadActivity");


    }

    /**
     * Runs on every onResume, building a new adapter over the freshly loaded list and attaching
     * the click listeners again.
     */
    private void init() {
        clear = (TextView) findViewById(R.id.clear);
        list_download = (ListView) findViewById(R.id.list_download);
        adapter = new DownloadManageAdapter(this, data,dao);
        list_download.setAdapter(adapter);
        adapter.setCompleteCallBack(new DownloadManageAdapter.CompleteCallBack() {
            @Override
            public void callBack(int position) {
                // The record at the tapped position is removed from the database by its url before
                // the list is reloaded.
                BeanFileState beanFileState = data.get(position);
                dao.deleteFileState(beanFileState.getUrl());
                data.remove(position);
                // data is reloaded from the database after the delete, and the adapter shows it.
                data = dao.getFileStates();
                adapter.setList(data);
            }
        });
        initListeners(clear);
    }

    @Override
    protected void onClick(int id) {
        switch (id) {
            case R.id.clear:
                // Both deleteFileState and delete are called for each record's url, and then the
                // list is emptied in place and redrawn.
                for (int i = 0; i < data.size(); i++) {
                    dao.deleteFileState(data.get(i).getUrl());
                    dao.delete(data.get(i).getUrl());
                }
                data.clear();
                adapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void connectNetLoadData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        data = dao.getFileStates();
        init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Saves the in-memory states, including any completeSize values set by UpdateReceiver,
        // back to the database.
        dao.updateFileState(data);
        unregisterReceiver(receiver);
        unregisterReceiver(completeReceiver);
    }

    private class UpdateReceiver extends BroadcastReceiver {
        public void registerAction(String action) {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(action);
            registerReceiver(this, intentFilter);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.melremex.mvm.activity.my.MyDownLoadActivity")) {
                // A missing completeSize reads as 0. Every record with a matching url is updated;
                // with no match the list is unchanged but the adapter is still given it again.
                String url = intent.getStringExtra("url");
                long completeSize = intent.getLongExtra("completeSize", 0);
                Log.i("====", "===completeSize===" + completeSize);
                for (int i = 0; i < data.size(); i++) {
                    BeanFileState beanFileState = data.get(i);
                    if (beanFileState.getUrl().equals(url)) {
                        beanFileState.setCompleteSize(completeSize);
                        data.set(i, beanFileState);
                    }
                }
                adapter.setList(data);
            }
        }
    }

    private class CompleteReceiver extends BroadcastReceiver {
        public void registerAction(String action) {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(action);
            registerReceiver(this, intentFilter);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.melremex.mvm.activity.my.MyDownLoadActivity")) {
                Log.i("====", "===完成广播===");
                // Only a new dao is created and the current list is redrawn; the records are not
                // read again from the database.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dao = new SqliteDao(MyDownLoadActivity.this);
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        }
    }

}
