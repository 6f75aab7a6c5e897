/*
 * Lets the user pick a group number for a device. There are as many choices as there are devices
 * in the list given. A tap reports the 1-based group number through SureCallBack. The cancel
 * button dismisses.
 */
package com.melremex.mvm.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.melremex.mvm.R;
import com.melremex.mvm.bean.BeanGoodsEqpVedioList;

import java.util.ArrayList;
import java.util.List;

/**
 * 设备分组选择：每台设备可以分到第1到第N组（N为设备数量）
 */
public class DialogEqpTeam extends Dialog {
    private Activity activity;
    /**
     * Only the size of this list is read, to decide how many groups to offer.
     */
    private List<BeanGoodsEqpVedioList.ListBean> list;
    private SureCallBack sureCallBack;

    public DialogEqpTeam(Activity activity, List<BeanGoodsEqpVedioList.ListBean> list) {
        super(activity, R.style.dialog);
        this.activity = activity;
        this.list = list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_eqp_team);
        List<String> teams = new ArrayList<>();
        // Three devices give labels for groups 1 to 3; an empty list leaves the list view empty.
        for (int i = 1; i <= list.size(); i++) {
            teams.add("第" + i + "组");
        }
        ListView listView = (ListView) findViewById(R.id.team_list);
        listView.setAdapter(new ArrayAdapter<>(activity, R.layout.item_one_text_center, R.id.textView, teams));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tap with no callback set does nothing. Picking a group does not dismiss the
                // dialog, so the callback's owner must close it if needed.
                if (sureCallBack != null) {
                    // Positions are 0-based, so tapping the first row reports group 1.
                    sureCallBack.callService(position + 1);
                }
            }
        });
        findViewById(R.id.cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * The callback can be set before or after show, since it is read at tap time.
     */
    public void setSureCallBack(SureCallBack sureCallBack) {
        this.sureCallBack = sureCallBack;
    }

    public interface SureCallBack {
        void callService(int teamNum);
    }
}
