/*
 * Bottom-anchored dialog that lists Item rows in a RecyclerView and cancels itself when its
 * action_sheet or cancel view is clicked. The dialog and its adapter hold the same itemList
 * object. setItemList refills that list in place instead of replacing it, and onStart tells the
 * adapter to redraw. Callers can therefore set items before or after the dialog is created and see
 * them on each show. Row clicks go to whatever listener is passed to setItemClickListener.
 */
package com.melremex.mvm.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.melremex.mvm.R;
import com.melremex.mvm.adapter.recycler.BaseRecyclerViewAdapter;
import com.melremex.mvm.adapter.recycler.BaseRecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ActionSheet extends Dialog implements View.OnClickListener {

    /**
     * The adapter holds this exact object, so it must only be mutated, never reassigned, or the
     * adapter would keep showing the old list.
     */
    private List<Item> itemList = new ArrayList<>();
    private ActionSheetAdapter adapter = new ActionSheetAdapter(itemList);

    public ActionSheet(@NonNull Context context) {
        super(context, R.style.ActionSheetDialogStyle);
    }

    public ActionSheet(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public ActionSheet(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Items changed through setItemList while the dialog was hidden are only drawn once this
        // notification runs.
        adapter.notifyDataSetChanged();
    }

    private void init() {
        setContentView(R.layout.dialog_actionsheet);

        // Half the screen height, for example 960 on a 1920-pixel display. It is used both as the
        // window height and as the upper bound for the list height.
        int heightPixels = (int) (getContext().getResources().getDisplayMetrics().heightPixels * 0.5d);

        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM | Gravity.LEFT);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.x = -1;
        lp.y = 0;
        // -1 is MATCH_PARENT, so the sheet spans the full width.
        lp.width = -1;
        lp.height = heightPixels;

        findViewById(R.id.action_sheet).setOnClickListener(this);
        findViewById(R.id.cancel).setOnClickListener(this);

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler);
        // Only a fixed layout height above the cap is reduced. WRAP_CONTENT (-2) and MATCH_PARENT
        // (-1) are negative, so they are kept.
        if (recyclerView.getLayoutParams().height > heightPixels) {
            recyclerView.getLayoutParams().height = heightPixels;
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
    }

    public void setItemList(List<Item> itemList) {
        // Copying first keeps the call correct when the argument is this.itemList itself, such as
        // the result of getItemList. Without the copy, clear would empty the source before addAll.
        List<Item> copy = new ArrayList<>(itemList);
        this.itemList.clear();
        this.itemList.addAll(copy);
    }

    public List<Item> getItemList() {
        return itemList;
    }

    public void setItemClickListener(final BaseRecyclerViewAdapter.OnItemClickListener listener) {
        adapter.setOnItemClickListener(listener);
    }

    /**
     * Row model: the adapter draws text and textColor, while t is a payload this class stores and
     * never reads.
     */
    public static class Item<T> {
        private CharSequence text;

        @ColorInt
        private int textColor = 0xFF000000;

        private T t;

        public CharSequence getText() {
            return text;
        }

        public void setText(CharSequence text) {
            this.text = text;
        }

        public int getTextColor() {
            return textColor;
        }

        public void setTextColor(@ColorInt int textColor) {
            this.textColor = textColor;
        }

        public T getT() {
            return t;
        }

        public void setT(T t) {
            this.t = t;
        }
    }

    @Override
    public void onClick(View v) {
        // Both views call cancel, which runs any cancel listener as well as dismissing.
        switch (v.getId()) {
            case R.id.cancel:
            case R.id.action_sheet:
                cancel();
                break;
        }
    }

    private class ActionSheetAdapter extends BaseRecyclerViewAdapter<Item> {

        public ActionSheetAdapter(List<Item> list) {
            super(R.layout.item_recycler_action_sheet, list);
        }

        @Override
        protected void convert(BaseRecyclerViewHolder holder, Item item) {
            // Each row binds only text and colour; the payload t is never displayed.
            TextView tv = (TextView) holder.getView(R.id.text_view);
            tv.setText(item.getText());
            tv.setTextColor(item.getTextColor());
        }
    }
}
