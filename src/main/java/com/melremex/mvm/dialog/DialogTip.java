/*
 * A reusable confirm/cancel prompt dialog with an optional title, a content text and two buttons,
 * which also carries a caller-chosen value of type T for use in callbacks. The builder-style
 * setters only store texts and flags in fields. The views are bound in onCreate, and every onStart
 * copies the stored state onto them, so settings made before a show appear when the dialog opens.
 * Button clicks go to OnDialogChangeStateListener when one is set; otherwise the dialog closes
 * itself.
 */
package com.melremex.mvm.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.melremex.mvm.R;

/**
 * 提示框
 * @param <T>  一些额外传递的数据使用泛型
 */

public class DialogTip<T> extends Dialog implements View.OnClickListener {

    private TextView titleView; //标题View
    private TextView contentView; // 主要内容View
    private TextView sureBtn; // 确定按钮
    private TextView cancelBtn; // 取消按钮
    private View title_line;//标题分割线
    private View bottomLayout; // 底部按钮布局

    private CharSequence tipTitle; //标题内容
    private CharSequence tipContent; // 主要内容
    private CharSequence sureBtnText;  // 确定按钮文字
    private CharSequence cancelBtnText; // 取消按钮文字
    /**
     * Optional; when null, the buttons close the dialog themselves instead of delegating.
     */
    private OnDialogChangeStateListener l; // 点击事件

    /**
     * Defaults to true, so the button row is shown unless setShowBottomLayout(false) is called
     * before showing.
     */
    private boolean isShowBottomLayout = true; // 是否显示底部按钮布局
    /**
     * Stored and returned unchanged; the dialog itself never reads it.
     */
    private T extraData; // 一些额外传递的数据

    /**
     * Delegates with a null payload, which setExtraData can replace later.
     */
    public DialogTip(@NonNull Context context) {
        this(context, null);
    }

    public DialogTip(@NonNull Context context, T extraData) {
        // Loading the default button texts here lets the getters return them even before the
        // dialog is first shown.
        super(context, R.style.dialog);
        this.extraData = extraData;
        init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view fields exist only after this point, so initView must run before anything
        // touches them; initData then routes both buttons to this class's onClick.
        setContentView(R.layout.dialog_tip);
        initView();
        initData();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every show, after onCreate on the first one, and pushes the latest stored texts
        // and flags onto the views.
        resetData();
    }

    @SuppressWarnings("ResourceType")
    private void init() {
        // The default labels come from string resources; setSureBtnText or setCancelBtnText
        // overwrites them.
        sureBtnText = getContext().getText(R.string.sure);
        cancelBtnText = getContext().getText(R.string.cancel);
    }

    private void initView() {
        titleView = (TextView) findViewById(R.id.dialog_tip_title);
        contentView = (TextView) findViewById(R.id.dialog_tip_content);
        sureBtn = (TextView) findViewById(R.id.dialog_tip_sure_btn);
        cancelBtn = (TextView) findViewById(R.id.dialog_tip_cancel_btn);
        title_line = findViewById(R.id.dialog_tip_title_line);
        bottomLayout = findViewById(R.id.dialog_tip_bottom_layout);
    }

    private void initData() {
        sureBtn.setOnClickListener(this);
        cancelBtn.setOnClickListener(this);
    }

    // 每次显示Dialog需要根据状态重置对应的文字或者对应的布局
    private void resetData() {
        // A null title hides both the title and its divider line; any non-null value, including an
        // empty text, shows them.
        if (tipTitle != null){
            titleView.setVisibility(View.VISIBLE);
            title_line.setVisibility(View.VISIBLE);
            titleView.setText(tipTitle);
        }else {
            titleView.setVisibility(View.GONE);
            title_line.setVisibility(View.GONE);
            titleView.setText(tipTitle);
        }
        // A null content is shown by the TextView as empty text.
        contentView.setText(tipContent);
        // GONE removes the whole button row from the layout, so neither button can be clicked
        // while it is hidden.
        bottomLayout.setVisibility(isShowBottomLayout ? View.VISIBLE : View.GONE);
        sureBtn.setText(sureBtnText);
        cancelBtn.setText(cancelBtnText);
    }

    /**
     * 设置一些额外的数据，在回调时方便一些操作
     *
     * @param extraData 额外拓展数据
     * @return
     */
    public DialogTip<T> setExtraData(T extraData) {
        this.extraData = extraData;
        return this;
    }

    /**
     * 获取额外拓展数据
     * @return
     */
    public T getExtraData() {
        return extraData;
    }

    /**
     * 设置提示的标题
     *
     * @param tipTitleId 提示的标题
     * @return
     */
    public DialogTip<T> setTipTitle(int tipTitleId) {
        return setTipTitle(getContext().getText(tipTitleId));
    }

    /**
     * 设置提示的标题
     *
     * @param tipTitle
     * @return
     */
    public DialogTip<T> setTipTitle(CharSequence tipTitle) {
        this.tipTitle = tipTitle;
        return this;
    }

    /**
     * 获取提示的标题
     * @return
     */
    public CharSequence getTipTitle() {
        return tipTitle;
    }

    /**
     * 设置提示的内容
     * @param contentTextId 主要内容文字Id
     * @return
     */
    public DialogTip<T> setContentText(int contentTextId) {
        return setContentText(getContext().getText(contentTextId));
    }

    /**
     * 设置提示的内容
     * @param contentText 提示的内容
     * @return
     */
    public DialogTip<T> setContentText(CharSequence contentText) {
        this.tipContent = contentText;
        return this;
    }

    /**
     * 获取提示的内容
     * @return
     */
    public CharSequence getTipContent() {
        return tipContent;
    }

    /**
     * 设置取消按钮的文字
     * @param cancelBtnTextId 取消按钮的文字Id
     * @return
     */
    public DialogTip<T> setCancelBtnText(int cancelBtnTextId) {
        return setCancelBtnText(getContext().getText(cancelBtnTextId));
    }

    /**
     * 设置取消按钮的文字
     * @param cancelBtnText 取消按钮的文字
     * @return
     */
    public DialogTip<T> setCancelBtnText(CharSequence cancelBtnText) {
        this.cancelBtnText = cancelBtnText;
        return this;
    }

    /**
     * 获取取消按钮的文字
     * @return
     */
    public CharSequence getCancelBtnText() {
        return cancelBtnText;
    }

    /**
     * 设置确认按钮的文字
     * @param sureBtnTextId 确认按钮的文字Id
     * @return
     */
    public DialogTip<T> setSureBtnText(int sureBtnTextId) {
        return setSureBtnText(getContext().getText(sureBtnTextId));
    }

    /**
     * 设置确认按钮的文字
     * @param sureBtnText 确认按钮的文字
     * @return
     */
    public DialogTip<T> setSureBtnText(CharSequence sureBtnText) {
        this.sureBtnText = sureBtnText;
        return this;
    }

    /**
     * 获取确认按钮的文字
     * @return
     */
    public CharSequence getSureBtnText() {
        return sureBtnText;
    }

    /**
     * 设置一个改变状态的Listener 包括确认取消事件
     * @param l
     * @return
     */
    public DialogTip<T> setOnDialogChangeStateListener(OnDialogChangeStateListener l){
        this.l = l;
        return this;
    }

    /**
     * 设置显示底部按钮的布局
     * @param isShowBottomLayout
     */
    public void setShowBottomLayout(boolean isShowBottomLayout){
        this.isShowBottomLayout = isShowBottomLayout;
    }

    /**
     * 是否可以显示底部按钮的布局
     * @return
     */
    public boolean isShwoBottomLayout(){
        return isShowBottomLayout;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_tip_cancel_btn:
                if (l != null) {
                    l.onCancel(this);
                } else {
                    cancel();
                }
                break;
            case R.id.dialog_tip_sure_btn:
                if (l != null) {
                    l.onSure(this);
                } else {
                    dismiss();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 对话框确认、取消事件监听器
     */
    public interface OnDialogChangeStateListener {
        /**
         * 回调确认事件
         */
        void onSure(DialogTip dialog);

        /**
         * 回调取消事件
         */
        void onCancel(DialogTip dialog);
    }
}
