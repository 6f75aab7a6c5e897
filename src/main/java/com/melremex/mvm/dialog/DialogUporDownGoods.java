/*
 * A dialog that sorts a product list into three sections by the text of each item's product mode,
 * and lets the user cancel or save. The bean is stored at construction, but nothing is built until
 * onCreate. That method binds the views and attaches one adapter per section over the still-empty
 * lists. initData then fills those lists, reveals each section that receives an item and refreshes
 * all three adapters. Saving is delegated to SureCallBack.
 */
package com.melremex.mvm.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.melremex.mvm.R;
import com.melremex.mvm.adapter.AdapterDialogUporDownFirst;
import com.melremex.mvm.adapter.AdapterDialogUporDownSecond;
import com.melremex.mvm.adapter.AdapterDialogUporDownThird;
import com.melremex.mvm.bean.BeanDialogUporDownGoods;

import java.util.ArrayList;
import java.util.List;

public class DialogUporDownGoods extends Dialog implements View.OnClickListener {

    private Activity context;
    private ListView first_listView, second_listView, third_listView;
    private List<BeanDialogUporDownGoods.DataBean> fist_List = new ArrayList<>();
    private List<BeanDialogUporDownGoods.DataBean> second_List = new ArrayList<>();
    private List<BeanDialogUporDownGoods.DataBean> third_List = new ArrayList<>();
    private AdapterDialogUporDownFirst adapterDialogUporDownFirst;
    private AdapterDialogUporDownSecond adapterDialogUporDownSecond;
    private AdapterDialogUporDownThird adapterDialogUporDownThird;

    private String productId;
    private SureCallBack sureCallBack;
    private TextView cancel, noGood;
    private LinearLayout first_layout, second_layout, third_layout;
    private TextView save;
    private View first_line, second_line;
    private BeanDialogUporDownGoods beanDialogUporDownGoods;

    /**
     * Only stores the arguments. The bean is first read when onCreate runs on the first show, and
     * its getData() must then return a non-null list, since size() is called on it.
     */
    public DialogUporDownGoods(Activity context, BeanDialogUporDownGoods beanDialogUporDownGoods) {
        super(context, R.style.dialog);
        this.context = context;

        this.beanDialogUporDownGoods = beanDialogUporDownGoods;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_upordowngoods);
        init();
    }

    private void init() {
        first_layout = (LinearLayout) findViewById(R.id.first_layout);
        second_layout = (LinearLayout) findViewById(R.id.second_layout);
        third_layout = (LinearLayout) findViewById(R.id.third_layout);
        first_line = findViewById(R.id.first_line);
        second_line = findViewById(R.id.second_line);

        cancel = (TextView) findViewById(R.id.cancel);
        save = (TextView) findViewById(R.id.save);
        first_listView = (ListView) findViewById(R.id.first_list);
        second_listView = (ListView) findViewById(R.id.second_list);
        third_listView = (ListView) findViewById(R.id.third_list);

        // The adapters receive the list fields while they are still empty; initData adds items to
        // these same list objects afterwards and then notifies each adapter.
        adapterDialogUporDownFirst = new AdapterDialogUporDownFirst(context, fist_List);
        adapterDialogUporDownSecond = new AdapterDialogUporDownSecond(context, second_List);
        adapterDialogUporDownThird = new AdapterDialogUporDownThird(context, third_List);

        noGood = (TextView) findViewById(R.id.no_good);
        first_listView.setAdapter(adapterDialogUporDownFirst);
        second_listView.setAdapter(adapterDialogUporDownSecond);
        third_listView.setAdapter(adapterDialogUporDownThird);
        cancel.setOnClickListener(this);
        save.setOnClickListener(this);
        // Must run after the views are bound, because it toggles the section layouts and the
        // no_good label.
        initData();

    }

    private void initData() {
        // Each item goes to at most one section. The checks run in the order "2K/4K", "点播DCP",
        // "视频" and the first substring match wins, so a mode such as "2K/4K视频" lands only in the
        // first list. An item matching none is skipped with one toast per such item. Every item's
        // getProductMode must be non-null, since contains is called on it.
        for (int i = 0; i < beanDialogUporDownGoods.getData().size(); i++) {
            Log.d("=========", beanDialogUporDownGoods.getData().get(i).getProductMode());
            if (beanDialogUporDownGoods.getData().get(i).getProductMode().contains("2K/4K")) {
                fist_List.add(beanDialogUporDownGoods.getData().get(i));
                first_layout.setVisibility(View.VISIBLE);
                first_line.setVisibility(View.VISIBLE);
            } else if (beanDialogUporDownGoods.getData().get(i).getProductMode().contains("点播DCP")) {
                second_List.add(beanDialogUporDownGoods.getData().get(i));
                second_layout.setVisibility(View.VISIBLE);
                first_line.setVisibility(View.VISIBLE);
            } else if (beanDialogUporDownGoods.getData().get(i).getProductMode().contains("视频")) {
                third_List.add(beanDialogUporDownGoods.getData().get(i));
                third_layout.setVisibility(View.VISIBLE);
            } else {
                Toast.makeText(context, "暂无数据", Toast.LENGTH_SHORT).show();
            }
        }

        adapterDialogUporDownThird.notifyDataSetChanged();
        adapterDialogUporDownSecond.notifyDataSetChanged();
        adapterDialogUporDownFirst.notifyDataSetChanged();
        // Only a data list with no items at all shows no_good. If every item misses the three
        // keywords, no_good stays hidden and only the toasts appear.
        if (beanDialogUporDownGoods.getData().size() == 0) {
            noGood.setVisibility(View.VISIBLE);
        } else {
            noGood.setVisibility(View.GONE);
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel:
                cancel();
                break;
            case R.id.save:
                // Called without a null check, so setSureCallBack must be called before the save
                // view is clicked.
                sureCallBack.callService();

                break;
            default:
                break;
        }

    }

    public void setSureCallBack(SureCallBack sureCallBack) {
        this.sureCallBack = sureCallBack;
    }


    public interface SureCallBack {
        void callService();
    }


}
