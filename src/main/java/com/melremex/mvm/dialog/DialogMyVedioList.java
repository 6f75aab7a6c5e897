/*
 * Shows a list of filter values, such as languages or resolutions, for the video library. Tapping
 * a value passes that string to BackDReason and dismisses. Cancel dismisses without a callback.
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

import java.util.List;

/**
 * 我的影片库：语言、清晰度筛选项的选择
 */
public class DialogMyVedioList extends Dialog {

    private Activity activity;
    /**
     * Displayed in the given order; the tapped string is returned as-is, not its index.
     */
    private List<String> list;
    private BackDReason backDReason;

    public DialogMyVedioList(Activity activity, List<String> list) {
        super(activity, R.style.dialog);
        this.activity = activity;
        this.list = list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_my_vedio_list);
        ListView listView = (ListView) findViewById(R.id.listview);
        // Each row uses item_dialog_my_vedio_list with its text placed in R.id.text.
        listView.setAdapter(new ArrayAdapter<>(activity, R.layout.item_dialog_my_vedio_list, R.id.text, list));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // setBackDReason must be called before any row is tapped, because the listener is
                // invoked without a null check.
                backDReason.reason(list.get(position));
                dismiss();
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
     * Read at tap time, so it may be set after show.
     */
    public void setBackDReason(BackDReason backDReason) {
        this.backDReason = backDReason;
    }

    public interface BackDReason {
        void reason(String reason);
    }
}
