/*
 * Shows a list of tappable text rows with no title or button and reports the key of the tapped row
 * to a listener. It reuses the one-button list layout, but the constructor hides its title,
 * separator line and confirm button and draws 2 px dividers in the line color. setContentTextList
 * replaces the rows and refreshes them at once. The listener set through setTextOnClickListener
 * receives the row taps. The window is sized to 85% of the screen width.
 */
package com.melremex.mvm.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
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

public class DialogOnlyContentList extends Dialog {
    Context context;
    private TextView titleTv;
    MyAdapter adapter;
    private ListView listview;
    private List<TwoParasBean> list;

    private TextOnClickListener myListener;

    public DialogOnlyContentList(Context context) {
        this(context, R.style.dialogOneButton);
    }

    public DialogOnlyContentList(Context context, int theme) {
        super(context, theme);
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_onebutton_list, null);
        setContentView(view);
        titleTv = (TextView) view.findViewById(R.id.title);
        listview = (ListView) view.findViewById(R.id.listview);
        // Looked up through the dialog rather than the inflated view; this works because
        // setContentView has already attached that view.
        View line = findViewById(R.id.line);
        TextView confirmTv = (TextView) view.findViewById(R.id.tv_confirm);
        // The title starts hidden, so setTitleText alone does not show it; setVisibility can bring
        // it back.
        titleTv.setVisibility(View.GONE);
        line.setVisibility(View.GONE);
        confirmTv.setVisibility(View.GONE);
        listview.setDivider(new ColorDrawable(getContext().getResources().getColor(R.color.line)));
        // The divider height is given in pixels, not dp.
        listview.setDividerHeight(2);
        list = new ArrayList<>();
        adapter = new MyAdapter();
        listview.setAdapter(adapter);
        setWidandHeight();
    }

    /**
     * 设置dialog大小
     */
    public void setWidandHeight() {
        WindowManager mWindowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = mWindowManager.getDefaultDisplay();
        WindowManager.LayoutParams layoutParams = this.getWindow().getAttributes(); // 获取对话框当前的参数值
        // For a 1080 px wide display the width is (int)(1080 * 0.85) = 918 px, and the height
        // wraps the rows.
        layoutParams.width = (int) (display.getWidth() * 0.85); // 设置宽度
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        this.getWindow().setAttributes(layoutParams);
    }

    /**
     * 设置列表内容
     */
    public DialogOnlyContentList setContentTextList(List<TwoParasBean> list) {
        adapter.setLists(list);
        return this;
    }



    /**
     * One flag controls both touches outside the window and the back key; false keeps the dialog
     * open until it is dismissed in code.
     */
    public void setOutSide(boolean flag) {
        setCanceledOnTouchOutside(flag);//是否允许点击外部或返回键关闭
        setCancelable(flag);
    }

    public DialogOnlyContentList setTitleText(String str) {
        this.titleTv.setText(str);
        return this;
    }

    public DialogOnlyContentList setVisibility(int visibility) {
        this.titleTv.setVisibility(visibility);
        return this;
    }

    public void setTextOnClickListener(TextOnClickListener listener) {
        this.myListener = listener;
    }


    public interface TextOnClickListener {
        void onClick(String string);
    }

    /**
     * 自定义适配器
     */
    private class MyAdapter extends BaseAdapter {
        List<TwoParasBean> list = new ArrayList<>();

        public void setLists(List<TwoParasBean> lists) {
            list = lists;
            // Notifying here redraws the rows immediately, so the list can be replaced while the
            // dialog is showing.
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            if (convertView == null) {
                viewHolder = new ViewHolder();
                // A new row is inflated only when there is no recycled view, and its TextView is
                // cached in a ViewHolder tag.
                convertView = LayoutInflater.from(context).inflate(R.layout.item_one_text_center, null);
                viewHolder.textView = (TextView) convertView.findViewById(R.id.textView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            // The row shows the bean's values text, but a tap reports its key, so two rows with
            // the same text can still be told apart.
            viewHolder.textView.setText(list.get(position).getValues());
            // A fresh listener is set each time a row is bound, because a recycled view would
            // otherwise keep the position of the row it showed before.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    myListener.onClick(list.get(position).getKey());
                }
            });
            return convertView;
        }

        class ViewHolder {
            private TextView textView;
        }
    }

}
