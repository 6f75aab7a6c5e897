/*
 * Shows the rejection reasons passed in the "list" intent extra, in a ListView fed by
 * AdapterDialogFailReason under the title "驳回原因". All the work happens in initView; the other two
 * hooks are empty.
 */
package com.melremex.mvm.activity.my.store;

import android.widget.ListView;
import android.widget.TextView;

import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.adapter.AdapterDialogFailReason;
import com.melremex.mvm.bean.BeanManagerFailReason;

import java.util.List;

/**
 * 驳回原因
 */
public class CheckFailReasonActivity extends BaseActivity {

    private ListView listView;
    private TextView call;
    private List<BeanManagerFailReason> list;
    private AdapterDialogFailReason adapter;

    @Override
    protected void initView() {
        setContentBaseView(R.layout.dialog_fail_reason, true, "驳回原因", this);

        // The extra must hold a List of BeanManagerFailReason; the cast does not check the element
        // type.
        list = (List<BeanManagerFailReason>) getIntent().getSerializableExtra("list");

        listView = findViewById(R.id.list_view);

        adapter = new AdapterDialogFailReason(this, list);
        listView.setAdapter(adapter);


    }

    @Override
    protected void initData() {

    }

    @Override
    protected void connectNetLoadData() {

    }
}
