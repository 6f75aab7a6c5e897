/*
 * Shows a list of strings in a dialog and reports the tapped one through a DialogClick callback.
 * The caller calls show to build the dialog and its view, then setSelectData to supply the strings
 * and display it. Tapping an item passes its text and position to the callback and dismisses the
 * dialog, while the cancel text only dismisses it. When isBottom is set the window is pinned to
 * the bottom at full width, and after layout the content height is capped at 800 pixels.
 */
package com.melremex.mvm.activity.publish.entertainment;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.melremex.mvm.R;

import java.util.ArrayList;

/**
 * 娱乐选择dialog框  Choose the dialog box
 */

public class PublishSelectDialog {
    /**
     * When no callback is set, an item tap only dismisses the dialog.
     */
    private DialogClick dialogClick;
    private PublishSelectAdapetr adapetr;
    /**
     * Read by the adapter and the item-click handler; until setSelectData sets it, the adapter
     * reports zero rows.
     */
    private ArrayList<String> arrayList;
    private Dialog dialog;
    /**
     * The inflated dialog content, kept so setSelectData can size it.
     */
    View view;

    /**
     * A new Dialog and view are built on every call. The adapter is created on the first call and
     * attached to each new list.
     */
    public View show(Context context, boolean isBottom, boolean isCancelable) {
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        view = LayoutInflater.from(context).inflate(
                R.layout.dialog_pubilsh_select_info, null);
        dialog.setContentView(view);
        ListView mListView=view.findViewById(R.id.list_dislog);
        TextView mTvCancle=view.findViewById(R.id.tv_dialog_publish_cancle);
        if (adapetr==null){
            adapetr=new PublishSelectAdapetr();
        }
        mListView.setAdapter(adapetr);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (dialogClick!=null){
                    dialogClick.onClick(arrayList.get(i),i);
                }
                dialog.dismiss();
            }
        });
        Window dialogWindow = dialog.getWindow();
        dialog.setCancelable(isCancelable);
        // With bottom gravity, lp.y moves the window 20 pixels up from the bottom edge.
        if (isBottom){
            dialogWindow.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.y = 20;
            dialogWindow.setAttributes(lp);
        }
        mTvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog!=null&&dialog.isShowing()){
                    dialog.dismiss();
                }
            }
        });
        return view;
    }

    /**
     * Must be called after show, because it uses the adapter, view and dialog that show creates.
     */
    public void setSelectData(ArrayList<String> arrayList) {
        this.arrayList = arrayList;
        adapetr.notifyDataSetChanged();
        // Each call adds another listener. After each layout the content height is capped: a
        // 1200-pixel list is set to 800, while a 500-pixel one keeps 500.
        view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                int height = v.getHeight();
                int contentHeight=view.getHeight();
                int dialogHeight=800;
                if (contentHeight>dialogHeight){
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,dialogHeight);
                    view.setLayoutParams(params); }else{
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,contentHeight);
                    view.setLayoutParams(params); }
            }
        });
        dialog.show();
    }

    public interface DialogClick{
        void onClick(String value,int position);
    }
    public void setOnItemClickListener4Dialog(DialogClick dialogClick){
        this.dialogClick=dialogClick;
    }

    private class PublishSelectAdapetr extends BaseAdapter {

        @Override
        public int getCount() {
            // Returning zero while no data is set lets show attach the adapter before
            // setSelectData without drawing any rows.
            return arrayList==null? 0:arrayList.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
           if (arrayList!=null){
               if (view==null){
                   view=View.inflate(viewGroup.getContext(), R.layout.item_publish_select_listeview,null);
               }
               TextView mTvName=view.findViewById(R.id.tv_name);
               // Concatenating with the empty string turns a null entry into the text null instead
               // of failing.
               mTvName.setText(""+arrayList.get(i));
               return view;
           }
           return null;
        }
    }
}
