/*
 * Lets a reviewer read the character entries in the work's role list one by one, then pass the
 * item or reject it with a typed reason. Tapping an entry opens it in the shared text-detail
 * screen under a numbered heading.
 */
package com.melremex.mvm.activity.server.contentcontrol.literary;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.melremex.mvm.R;
import com.melremex.mvm.adapter.server.merchandise.content.literary.MyAdapter;
import com.melremex.mvm.utils.NumberUtils;

public class SampleFigureProfileActivity extends BaseAuditLiteraryActivity {

    private ListView mListView;
    private EditText mEditReason;

    @Override
    protected void initView() {
        setContentBaseView(R.layout.activity_sample_figure_profile, true, title, this);
        mListView = (ListView) findViewById(R.id.list_view);
        mEditReason = (EditText) findViewById(R.id.reason_editText);
        View reject = findViewById(R.id.reject);
        View pass = findViewById(R.id.pass);
        initListeners(reject, pass);
    }

    @Override
    protected void initData() {
        // With no role list no adapter is set, so the list stays empty and the click handler can
        // never fire.
        if (data.getRoleList() != null) {
            MyAdapter adapter = new MyAdapter(data.getRoleList());
            mListView.setAdapter(adapter);
        }

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The heading numbers start at one, so position 0 gives the prefix followed by
                // numberToChinese(1).
                String title = "人物" + NumberUtils.numberToChinese(position + 1);
                startTextDetailActivity(title, data.getRoleList().get(position));
            }
        });
    }

    @Override
    protected void connectNetLoadData() {

    }

    @Override
    protected void onClick(int id) {
        super.onClick(id);
        switch (id) {
            case R.id.reject:
                // Reject sends state "03" with the typed reason; pass sends "02" with an empty
                // reason. These are the same codes the checklist screen reads as failed and,
                // unlike "01", as no longer pending.
                sample("03", mEditReason.getText().toString());
                break;
            case R.id.pass:
                sample("02", "");
                break;
        }
    }
}
