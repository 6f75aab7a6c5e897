/*
 * Shows a fixed list of two download entries built from hard-coded URLs, each named by its last
 * path segment. The view with id look opens MyDownLoadActivity.
 */
package com.melremex.mvm.activity.my;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.adapter.ListAdapter;
import com.melremex.mvm.sql.BeanDownloadFile;

import java.util.ArrayList;
import java.util.List;

public class MyDownLoadListActivity extends BaseActivity {
    private ListView listView;
    private ListAdapter adapter;
    TextView textView;
    @Override
    protected void initView() {
        setContentBaseView(R.layout.activity_my_down_load_list,true,"",this);
        textView = (TextView) findViewById(R.id.look);
        listView = (ListView) findViewById(R.id.listview);
        // The entries are built here each time the view is set up, and nothing is loaded from
        // storage.
        List<BeanDownloadFile> files = new ArrayList<>();
        BeanDownloadFile file1 = new BeanDownloadFile(getFileName("http://pcclient.download.youku.com/youkuclient/youkuclient_setup_ywebplayerbottom_7.3.2.11078.exe"),
                "http://pcclient.download.youku.com/youkuclient/youkuclient_setup_ywebplayerbottom_7.3.2.11078.exe");
            files.add(file1);
        BeanDownloadFile file2 = new BeanDownloadFile(getFileName("http://gdown.baidu.com/data/wisegame/1b9392eadc3bddf1/WeChat_480.apk"),
                "http://gdown.baidu.com/data/wisegame/1b9392eadc3bddf1/WeChat_480.apk");
        files.add(file2);

        adapter = new ListAdapter(this, files);
        listView.setAdapter(adapter);

        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MyDownLoadListActivity.this,MyDownLoadActivity.class);
                startActivity(intent);
            }
        });

    }

    /**
     * Returns the text after the last '/', so "a/b/c.apk" gives "c.apk". A path with no slash
     * gives lastIndexOf -1, so the start is 0 and the whole string comes back.
     */
    private String getFileName(String path) {
        int start = path.lastIndexOf("/") + 1;
        return path.substring(start);
    }
    @Override
    protected void initData() {

    }

    @Override
    protected void connectNetLoadData() {

    }
}
