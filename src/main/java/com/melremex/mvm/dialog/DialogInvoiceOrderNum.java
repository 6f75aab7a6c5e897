/*
 * Displays the order numbers combined into one invoice as a read-only list, each prefixed with an
 * order-number label. The sure button only dismisses.
 */
package com.melremex.mvm.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.melremex.mvm.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 合并开票的订单编号列表
 */
public class DialogInvoiceOrderNum extends Dialog {
    private Activity context;
    /**
     * Held as given and read once in onCreate, so changes made after the dialog is first created
     * do not appear.
     */
    private List<Integer> orderNums;

    public DialogInvoiceOrderNum(Activity context, List<Integer> orderNums) {
        super(context, R.style.dialog);
        this.context = context;
        this.orderNums = orderNums;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_invoice_order_num);
        List<String> items = new ArrayList<>();
        // A null list is treated like an empty one, leaving the list view blank.
        if (orderNums != null) {
            for (Integer num : orderNums) {
                items.add("订单编号：" + num);
            }
        }
        ListView listView = (ListView) findViewById(R.id.list_view);
        // Uses the platform's one-line row layout, so each row shows a single text label.
        listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, items));
        findViewById(R.id.sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
