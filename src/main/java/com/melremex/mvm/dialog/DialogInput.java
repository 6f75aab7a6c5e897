/*
 * Text-input dialog with a title, an editable body, an optional length limit and sure/cancel
 * buttons, carrying an arbitrary extraData value of type T for the caller. Setters only store
 * values and return the dialog for chaining. resetData copies them into the views in onStart, so
 * values set before show() appear on each showing. Button clicks go to OnDialogChangeStateListener
 * when one is set, and otherwise simply close the dialog.
 */
package com.melremex.mvm.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.melremex.mvm.R;

public class DialogInput<T> extends Dialog implements View.OnClickListener{

    /**要显示的内容*/
    private CharSequence tipContent;
    /**要显示的内容提示*/
    private CharSequence tipHintContent;
    /**标题*/
    private CharSequence tipTitle;
    /**确定按钮内容*/
    private CharSequence sureBtnText;
    /**取消按钮内容*/
    private CharSequence cancelBtnText;

    /**按钮事件的监听者*/
    private OnDialogChangeStateListener l;
    /**
     * limitText shows characters remaining when a limit is set, and characters typed when it is
     * not.
     */
    private TextView titleView,limitText;
    private EditText contentView;
    private TextView sureBtn;
    private TextView cancelBtn;
    private View bottomLayout;
    private View title_line;
    private InputFilter[] inputFilters;
    /**
     * -1 or any value of 0 or less means no limit.
     */
    private int maxLength = -1;
    private boolean isShowBottomLayout = true;

    private T extraData;

    public DialogInput(@NonNull Context context,T extraData) {
        super(context, R.style.dialog);
        this.extraData = extraData;
        // Loads the default button texts at construction, so callers can override them with the
        // setters before showing.
        init();
    }

    public DialogInput(@NonNull Context context) {
        this(context,null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_input);
        initView();
        initData();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every show, so a reused dialog picks up the latest setter values and discards
        // text typed during the previous showing.
        resetData();
    }

    private void init() {
        sureBtnText = getContext().getText(R.string.sure);
        cancelBtnText = getContext().getText(R.string.cancel);
    }

    private void initView() {
        contentView = (EditText) findViewById(R.id.dialog_tip_content);
        contentView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // With maxLength 50 and 12 characters typed, the counter reads "38". The toast
                // appears once the length reaches the limit, which the LengthFilter keeps from
                // being exceeded.
                int length = s.length();
                if(maxLength > 0){
                    limitText.setText(""+(maxLength - length));
                    if(length >= maxLength){
                        Toast.makeText(getContext(),"输入已达上限",Toast.LENGTH_SHORT).show();
                    }
                }else {
                    limitText.setText(""+length);
                }
            }
        });
        titleView = (TextView) findViewById(R.id.dialog_tip_title);
        sureBtn = (TextView) findViewById(R.id.dialog_tip_sure_btn);
        cancelBtn = (TextView) findViewById(R.id.dialog_tip_cancel_btn);
        limitText = (TextView) findViewById(R.id.dialog_tip_limit);

        title_line = findViewById(R.id.dialog_tip_title_line);
        bottomLayout = findViewById(R.id.dialog_tip_bottom_layout);
    }

    private void initData() {
        sureBtn.setOnClickListener(this);
        cancelBtn.setOnClickListener(this);
    }

    private void resetData(){
        // A null title hides both the title and its divider line. An empty but non-null title
        // keeps them visible.
        if(tipTitle != null){
            titleView.setVisibility(View.VISIBLE);
            title_line.setVisibility(View.VISIBLE);
            titleView.setText(tipTitle);
        }else {
            titleView.setVisibility(View.GONE);
            title_line.setVisibility(View.GONE);
            titleView.setText(tipTitle);
        }
        contentView.setText(tipContent);
        if(!TextUtils.isEmpty(tipContent)) {
            // Puts the cursor after the preset text so typing continues at the end.
            contentView.setSelection(tipContent.length());
        }
        contentView.setHint(tipHintContent);
        bottomLayout.setVisibility(isShowBottomLayout ? View.VISIBLE : View.GONE);
        sureBtn.setText(sureBtnText);
        cancelBtn.setText(cancelBtnText);
        contentView.setFilters(inputFilters);

        // With a limit, the remaining count is clamped at "0" when preset text is longer than
        // maxLength. For example, limit 10 and 14 preset characters show "0" rather than "-4".
        int tipContentLength = tipContent == null ? 0 : tipContent.length();
        if(maxLength > 0){
            int tipNum = maxLength - tipContentLength;
            String s = tipNum < 0 ? "0" : (tipNum + "" );
            limitText.setText(s);
        }else {
            limitText.setText(""+tipContentLength);
        }
    }

    public DialogInput<T> setExtraData(T data){
        this.extraData = data;
        return this;
    }

    public T getExtraData(){
        return extraData;
    }

    public DialogInput<T> setTipTitle(int tipTitleId) {
        return setTipTitle(getContext().getText(tipTitleId));
    }

    public DialogInput<T> setTipTitle(CharSequence tipTitle) {
        this.tipTitle = tipTitle;
        return this;
    }

    public CharSequence getTipTitle() {
        return tipTitle;
    }

    public DialogInput<T> setContentText(int contentTextId) {
        return setContentText(getContext().getText(contentTextId));
    }

    public DialogInput<T> setContentText(CharSequence contentText) {
        this.tipContent = contentText;
        return this;
    }

    /**
     * Reads live text from the EditText, so it is only valid after onCreate has bound contentView.
     */
    public CharSequence getEditContent(){
        return contentView.getText();
    }

    public CharSequence getTipHintContent() {
        return tipHintContent;
    }

    public DialogInput<T> setTipHintContent(int tipHintContentTextId) {
        return setTipHintContent(getContext().getText(tipHintContentTextId));
    }

    public DialogInput<T> setTipHintContent(CharSequence tipHintContentText) {
        this.tipHintContent = tipHintContentText;
        return this;
    }

    public CharSequence getTipContent() {
        return tipContent;
    }

    public DialogInput<T> setCancelBtnText(int cancelBtnTextId) {
        return setCancelBtnText(getContext().getText(cancelBtnTextId));
    }

    public DialogInput<T> setCancelBtnText(CharSequence cancelBtnText) {
        this.cancelBtnText = cancelBtnText;
        return this;
    }

    public CharSequence getCancelBtnText() {
        return cancelBtnText;
    }

    public DialogInput<T> setSureBtnText(int sureBtnTextId) {
        return setSureBtnText(getContext().getText(sureBtnTextId));
    }

    public DialogInput<T> setSureBtnText(CharSequence sureBtnText) {
        this.sureBtnText = sureBtnText;
        return this;
    }

    public CharSequence getSureBtnText() {
        return sureBtnText;
    }

    public DialogInput<T> setOnDialogChangeStateListener(OnDialogChangeStateListener listener) {
        this.l = listener;
        return this;
    }

    public void setShowBottomLayout(boolean showBottomLayout) {
        isShowBottomLayout = showBottomLayout;
    }

    public boolean isShwoBottomLayout(){
        return isShowBottomLayout;
    }
    /**
     * 设置输入最大限制长度
     * @param maxLength  最大长度
     */
    public void setInputLimit(int maxLength) {
        this.maxLength = maxLength;
        // A limit of 0 or less installs an empty filter array, which removes any earlier length
        // filter. The change takes effect at the next onStart.
        inputFilters = maxLength > 0 ? new InputFilter[]{new InputFilter.LengthFilter(maxLength)} : new InputFilter[0];
    }

    @Override
    public void onClick(View v) {
        // A set listener fully replaces the default behaviour, so it is then responsible for
        // closing the dialog itself.
        switch (v.getId()){
            case R.id.dialog_tip_cancel_btn:
                if(l != null){
                    l.onCancel(this);
                }else {
                    cancel();
                }
                break;
            case R.id.dialog_tip_sure_btn:
                if(l != null){
                    l.onSure(this);
                }else {
                    dismiss();
                }
                break;
        }
    }

    /**
     * 确定与取消按钮的监听
     */
    public interface OnDialogChangeStateListener{
        void onCancel(DialogInput dialog);
        void onSure(DialogInput dialog);
    }

}
