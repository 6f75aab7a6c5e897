/*
 * A two-button confirmation dialog that can list a set of strings between its title and buttons.
 * The constructor inflates the layout, binds the views and hands the strings to a
 * StringTextAdapter. It hides the list and the content text when the input is null or empty, then
 * sizes the window. Each button notifies the DialogOnebutton.onDialogClick listener and then
 * dismisses the dialog. The text and color setters act on the views at once and return the dialog
 * for chaining.
 */
package com.melremex.mvm.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.melremex.mvm.R;
import com.melremex.mvm.adapter.StringTextAdapter;

import java.util.ArrayList;
import java.util.List;

public class ListViewDialog extends Dialog {
    private TextView tv;
    private TextView cancelTv,content;
    private TextView sureTv;
    private ListView listview;
    /**
     * Must be set through setDialogClick before either button is pressed, since both handlers call
     * it without a null check.
     */
    private DialogOnebutton.onDialogClick dialogClick;

    /**
     * Receives a copy of a non-empty works list in the constructor.
     */
    private List<String> worksList = new ArrayList<>();

    public ListViewDialog(@NonNull Context context, List<String> worksNameList) {
        // Uses the dialogOneButton theme.
        this(context, R.style.dialogOneButton, worksNameList);
    }

    public ListViewDialog(Context context, int themeResId,List<String> works) {
        super(context, themeResId);
        View view = LayoutInflater.from(context).inflate(R.layout.list_view_dialog, null);
        setContentView(view);
        tv = (TextView) view.findViewById(R.id.title);
        cancelTv = (Button) view.findViewById(R.id.bt_cannel);
        sureTv = (Button) view.findViewById(R.id.bt_sure);
        listview = (ListView) view.findViewById(R.id.listview);
        // Looked up on the dialog rather than on view; this finds it because setContentView has
        // already attached view.
        content = (TextView) findViewById(R.id.content);
        listview.setAdapter(new StringTextAdapter(context, works));
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogClick.oncancel();
                dismiss();
            }
        });

        sureTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The sure callback always receives the literal "normal". The listener runs before
                // dismiss, so it sees the dialog still showing.
                dialogClick.onSure("normal");
                dismiss();
            }
        });
        worksList.clear();
        // Null and empty lists are treated alike: both the list and the content text are hidden.
        if (works == null || works.size() == 0) {
            listview.setVisibility(View.GONE);
            content.setVisibility(View.GONE);
        } else {
            worksList.addAll(works);
            content.setVisibility(View.VISIBLE);
            listview.setVisibility(View.VISIBLE);
        }


        setWidandHeight();
    }

    public void setWidandHeight() {
        WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Width is 82 percent of the display width truncated to int, e.g. 1080 px gives 885.6 and
        // so 885 px; the height wraps the content.
        lp.width = (int) (display.getWidth() * 0.82); //设置宽度
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);
    }

    public void setDialogClick(DialogOnebutton.onDialogClick dialogClick) {
        this.dialogClick = dialogClick;
    }

    public void setVisible(boolean visible) {
        if (visible) {
            listview.setVisibility(View.GONE);
        } else {
            listview.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Writes straight to the view, so it works even before the dialog is shown.
     */
    public ListViewDialog setTvtext(String text) {
        tv.setText(text);
        return this;
    }

    public ListViewDialog setSuretext(String text) {
        sureTv.setText(text);
        return this;
    }

    public ListViewDialog setCanceltext(String text) {
        cancelTv.setText(text);
        return this;
    }

    public ListViewDialog setTvtextColor(@ColorInt int color) {
        tv.setTextColor(color);
        return this;
    }

    public ListViewDialog setSuretextColor(@ColorInt int color) {
        sureTv.setTextColor(color);
        return this;
    }

    public ListViewDialog setcanceltextColor(@ColorInt int color) {
        cancelTv.setTextColor(color);
        return this;
    }
}
