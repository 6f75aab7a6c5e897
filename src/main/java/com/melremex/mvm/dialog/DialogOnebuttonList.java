/*
 * Shows a dialog with a title, a list of two-column rows and one confirm button, sized to 85% of
 * the screen width. The constructor inflates the layout, wires the button and attaches the
 * adapter, so the setters can be called right after construction and chained, since they return
 * this. Rows come from the TwoParasBean list given to setContentText. Tapping confirm closes the
 * dialog and then notifies the optional click callback.
 */
package com.melremex.mvm.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.ColorInt;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.melremex.mvm.R;
import com.melremex.mvm.bean.TwoParasBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 单个按钮的dialog
 *
 */

public class DialogOnebuttonList extends Dialog {
    Context context;
    private TextView titleTv;
    /**
     * Inner adapter that the ListView draws from; it holds the list last passed to setContentText.
     */
    MyAdapter adapter;

    private TextView confirmTv;
    private ListView listview;
    private List<TwoParasBean> list;
    /**
     * Optional; when it is null, the confirm button only closes the dialog.
     */
    private simpleDialogClick mSimpleDialogClick;


    public DialogOnebuttonList(Context context) {
        this(context, R.style.dialogOneButton);
    }

    public void setSimpleDialogClick(simpleDialogClick mSimpleDialogClick) {
        this.mSimpleDialogClick = mSimpleDialogClick;
    }

    public DialogOnebuttonList(Context context, int theme) {
        super(context, theme);
        this.context = context;
        // Inflated with no parent, so the root's own layout params are not applied; the window
        // size is set afterwards in setWidandHeight.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_onebutton_list, null);
        setContentView(view);
        titleTv = (TextView) view.findViewById(R.id.title);
        listview = (ListView) view.findViewById(R.id.listview);
        confirmTv = (TextView) view.findViewById(R.id.tv_confirm);
        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the callback runs, so the callback sees it
                // already closed; onSure gets an empty string because this dialog has no input
                // field.
                dismiss();
                if (mSimpleDialogClick != null) {
                    mSimpleDialogClick.onSure("");
                }
            }
        });
        list = new ArrayList<>();
        adapter = new MyAdapter();
        listview.setAdapter(adapter);
        // Runs in the constructor so the window size is fixed before the first show.
        setWidandHeight();
    }

    /**
     * 设置dialog大小
     */
    public void setWidandHeight() {
        // Reads the default display width and makes the window 85% of it, with the height
        // following the content; for a 720 px wide display the width becomes (int)(720 * 0.85) =
        // 612 px.
        WindowManager mWindowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = mWindowManager.getDefaultDisplay();
        WindowManager.LayoutParams layoutParams = this.getWindow().getAttributes(); // 获取对话框当前的参数值
        layoutParams.width = (int) (display.getWidth() * 0.85); // 设置宽度
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        this.getWindow().setAttributes(layoutParams);
    }

    public DialogOnebuttonList setTitleText(String str) {
        this.titleTv.setText(str);
        return this;
    }

    public DialogOnebuttonList setVisibility(int visibility) {
        this.titleTv.setVisibility(visibility);
        return this;
    }


    /**
     * Hands the list to the adapter by reference, so later changes to the caller's list appear the
     * next time the rows are drawn.
     */
    public DialogOnebuttonList setContentText(List<TwoParasBean> list) {
        adapter.setLists(list);
        return this;
    }

    public DialogOnebuttonList setSureText(String str) {
        this.confirmTv.setText(str);
        return this;
    }

    public DialogOnebuttonList setSureTextColor(@ColorInt int color) {
        this.confirmTv.setTextColor(color);
        return this;
    }


    /**
     * 对话框点击事件接口
     */
    public interface onDialogClick {
        void onSure(String str);

        void oncancel();
    }

    /**
     * Empty implementation of onDialogClick, so a subclass overrides only the method it needs.
     */
    class simpleDialogClick implements onDialogClick {
        @Override
        public void onSure(String str) {
        }

        @Override
        public void oncancel() {
        }
    }

    /**
     * 自定义适配器
     */
    private class MyAdapter extends BaseAdapter {
        /**
         * Starts empty so that getCount returns 0 before any list is set.
         */
        List<TwoParasBean> adlist = new ArrayList<>();
        public void setLists(List<TwoParasBean> lists) {
            adlist = lists;
        }

        @Override
        public int getCount() {
            return adlist.size();
        }

        @Override
        public Object getItem(int position) {
            return adlist.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // Reuses a recycled row when one is passed in and caches its two TextViews in a
            // ViewHolder tag, so findViewById runs only when a row is first inflated.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.item_two_text, null);
                viewHolder.tv_left = (TextView) convertView.findViewById(R.id.tv_left);
                viewHolder.tv_right = (TextView) convertView.findViewById(R.id.tv_right);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            // The left text is the key with a colon appended, so key "Name" shows as "Name:"; the
            // right text is the bean's url value.
            viewHolder.tv_left.setText(adlist.get(position).getKey() + ":");
            viewHolder.tv_right.setText(adlist.get(position).getUrl());
            return convertView;
        }

        class ViewHolder {
            private TextView tv_left, tv_right;
        }
    }

}
