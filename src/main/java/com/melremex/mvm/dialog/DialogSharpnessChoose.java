/*
 * Displays a sized list of format choices built once in the constructor from the given
 * PathListBean entries, and marks the first entry selected. Each row stores its TextView as its
 * tag, and that TextView stores its bean as its tag. A tap can therefore reach both without any
 * index bookkeeping. Tapping an unselected row updates the selected state of every row and bean,
 * then reports the chosen bean to the DialogOnClick listener, if one is set. show makes the window
 * non-focusable while it appears, applies immersive system UI flags, and then restores
 * focusability.
 */
package com.melremex.mvm.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melremex.mvm.R;
import com.melremex.mvm.bean.BeanGoodsDetails.DataBean.ProductDetailsBean.PathListBean;

import java.util.List;

public class DialogSharpnessChoose extends Dialog {
    private LinearLayout ll_list;//布局

    public DialogSharpnessChoose(@NonNull Context context, List<PathListBean> sharpnessList) {
        this(context, R.style.sharpnessDialog, sharpnessList);
    }

    /**
     * The list must hold at least one entry, since get(0) throws on an empty list.
     */
    public DialogSharpnessChoose(@NonNull Context context, int themeResId, List<PathListBean> sharpnessList) {
        super(context, themeResId);
        View view = LayoutInflater.from(context).inflate(R.layout.list_sharpness_list, null);
        setContentView(view);
        // The size is applied in the constructor, before the dialog is shown, so it is already in
        // place on the first display.
        setWidandHeight();
        ll_list = (LinearLayout) view.findViewById(R.id.ll_list);
        //根据传过来的数据创建view
        sharpnessList.get(0).setSelect(true);
        for (PathListBean s : sharpnessList) {
            // With height 0 and weight 1, the rows share the layout's height equally; for example,
            // three formats each get a third.
            ll_list.addView(createView(s), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        }
    }

    /**
     * @param t 输入的数据
     */
    private View createView(PathListBean t) {
        View convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_sharpness_view, ll_list, false);
        TextView itemTvSharpness = (TextView) convertView.findViewById(R.id.item_tv_sharpness);
        convertView.setTag(itemTvSharpness);
        itemTvSharpness.setTag(t);
        itemTvSharpness.setText(t.getProductFormat());
        itemTvSharpness.setSelected(t.isSelect());
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextView itemTvSharpness = (TextView) v.getTag();
                // Tapping the already selected row neither changes state nor calls the listener,
                // so the listener fires only on a real change.
                if (!itemTvSharpness.isSelected()) {
                    switchViewState(v);
                    if (dialogOnClick != null) {
                        PathListBean t = (PathListBean) itemTvSharpness.getTag();
                        // Called after switchViewState, so the bean passed in already has its
                        // select flag set to true.
                        dialogOnClick.onDialogClick(t);
                    }
                }
            }
        });
        return convertView;
    }

    //切换选中的view
    private void switchViewState(View convertView) {
        // Walks every row, so exactly the tapped row ends up selected in both the view and its
        // bean.
        int childCount = ll_list.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View v = ll_list.getChildAt(i);
            TextView itemTvSharpness = (TextView) v.getTag();
            itemTvSharpness.setSelected(v == convertView);
            PathListBean t = (PathListBean) itemTvSharpness.getTag();
            t.setSelect(itemTvSharpness.isSelected());
        }
    }

    /**
     * 设置布局的宽高
     */
    private void setWidandHeight() {
        WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        Display d = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Width and height come from opposite display axes. On a 1080 by 1920 display, the width
        // becomes (int) (1920 * 0.34) = 652 and the height becomes 1080.
        lp.width = (int) (d.getHeight() * 0.34);
        lp.height = d.getWidth();
        getWindow().setAttributes(lp);

    }

    /**
     * 设置沉浸式
     */
    private void fullScreenImmersive(View view) {
        // The flags are applied only on API 19 and above; older versions show the normal system
        // bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //布局位于状态栏下方
            //全屏
            //隐藏导航栏
            int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN;
            uiOptions |= 0x00001000;
            view.setSystemUiVisibility(uiOptions);
        }
    }

    @Override
    public void show() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        super.show();
        // 设置为全屏，以及沉浸式，
        fullScreenImmersive(getWindow().getDecorView());
        // 设置完成后，再将窗口设置为 可获取焦点，即默认状态。
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }

    /**
     * Optional; a tap still updates the selection when it is null.
     */
    private DialogOnClick dialogOnClick;

    public void setDialogOnClick(DialogOnClick dialogOnClick) {
        this.dialogOnClick = dialogOnClick;
    }

    public interface DialogOnClick {
        void onDialogClick(PathListBean t);
    }
}
