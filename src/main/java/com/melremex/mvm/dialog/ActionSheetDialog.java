/*
 * Holds a chainable bottom sheet. builder inflates the view and creates the Dialog, so it must
 * come before every other call. addSheetItem only records items, and show rebuilds the rows from
 * the whole recorded list each time. Each row calls its listener with the row's index and then
 * dismisses. The cancel row only dismisses.
 */
package com.melremex.mvm.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.melremex.mvm.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 从底部弹出的选项列表：new ActionSheetDialog(context).builder().addSheetItem(...).show()。
 * 选项在 show 时排出，所以 show 之后再加的选项下次 show 时出现；点选项回调并关闭。
 */
public class ActionSheetDialog {
    private Context context;
    /**
     * dialog, scrollView and contentLayout stay null until builder runs; setCancelable,
     * setCanceledOnTouchOutside and show all depend on them.
     */
    private Dialog dialog;
    private ScrollView scrollView;
    private LinearLayout contentLayout;
    /**
     * Items accumulate across shows and are never removed.
     */
    private List<SheetItem> sheetItemList = new ArrayList<>();

    public ActionSheetDialog(Context context) {
        this.context = context;
    }

    public ActionSheetDialog builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.view_actionsheet, null);
        // Minimum width equals the screen width in pixels, so the sheet spans the full width.
        view.setMinimumWidth(context.getResources().getDisplayMetrics().widthPixels);
        scrollView = (ScrollView) view.findViewById(R.id.sLayout_content);
        contentLayout = (LinearLayout) view.findViewById(R.id.lLayout_content);
        view.findViewById(R.id.txt_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        // Bottom-left gravity with zero x and y offsets pins the sheet to the bottom edge of the
        // screen.
        window.setGravity(Gravity.LEFT | Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.x = 0;
        lp.y = 0;
        window.setAttributes(lp);
        return this;
    }

    public ActionSheetDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public ActionSheetDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    /**
     * @param color 文字颜色，null 为默认颜色
     */
    public ActionSheetDialog addSheetItem(String text, Integer color, OnSheetItemClickListener listener) {
        // Only stored; the row appears on the next show.
        sheetItemList.add(new SheetItem(text, color, listener));
        return this;
    }

    public void show() {
        setSheetItems();
        dialog.show();
    }

    private void setSheetItems() {
        // Clearing first keeps repeated shows from duplicating rows.
        contentLayout.removeAllViews();
        // 45 dp converted to pixels: at density 3 each row is 135 px tall.
        int itemHeight = (int) (45 * context.getResources().getDisplayMetrics().density);
        // 选项多时限制为半屏高度，可滚动
        if (sheetItemList.size() >= 7) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) scrollView.getLayoutParams();
            params.height = context.getResources().getDisplayMetrics().heightPixels / 2;
            scrollView.setLayoutParams(params);
        }
        for (int i = 0; i < sheetItemList.size(); i++) {
            // The loop index is copied into a final so each row's listener reports its own
            // position, which matches its order of addition.
            final int index = i;
            final SheetItem sheetItem = sheetItemList.get(i);
            TextView textView = new TextView(context);
            textView.setText(sheetItem.name);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            textView.setGravity(Gravity.CENTER);
            // A null color falls back to the text_black resource.
            textView.setTextColor(sheetItem.color == null ? context.getResources().getColor(R.color.text_black) : sheetItem.color);
            textView.setBackgroundColor(context.getResources().getColor(R.color.white));
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A null listener is allowed; the row still dismisses the sheet.
                    if (sheetItem.itemClickListener != null) {
                        sheetItem.itemClickListener.onClick(index);
                    }
                    dialog.dismiss();
                }
            });
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight);
            // Every row after the first gets a 1 px top gap from the row above.
            params.topMargin = i == 0 ? 0 : 1;
            contentLayout.addView(textView, params);
        }
    }

    public interface OnSheetItemClickListener {
        void onClick(int which);
    }

    /**
     * Holds an item's text, optional color and optional listener until show turns it into a row.
     */
    private static class SheetItem {
        String name;
        Integer color;
        OnSheetItemClickListener itemClickListener;

        SheetItem(String name, Integer color, OnSheetItemClickListener itemClickListener) {
            this.name = name;
            this.color = color;
            this.itemClickListener = itemClickListener;
        }
    }
}
