/*
 * Shows a dialog for entering a game package name and picking one of three platform options:
 * Windows, Android or Mac. The caller sets which platforms are enabled and sets the OnSave
 * callback before the dialog is shown. onCreate then styles each option by its enabled state and
 * preselects the first enabled one, in the order Windows, Android, Mac. The platform options act
 * as a single choice, and the save button hands the typed name and a platform code to OnSave,
 * which also decides whether to close the dialog.
 */
package com.melremex.mvm.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.melremex.mvm.R;

/**
 * Description: 添加游戏套餐
 */
public class DialogAddGamePackage extends Dialog implements View.OnClickListener {
    private TextView window, android, mac, one, two;
    private EditText edit;
    private OnSave mOnSave;
    private boolean isWindowsEnable;//window是否可点击选择
    private boolean isMacEnable;//mac是否可点击选择
    private boolean isAndroidEnable;//android是否可点击选择

    /**
     * This and the two setters below are read only in init during onCreate, so calling them after
     * the dialog is first shown does not change the views.
     */
    public void setWindowsEnable(boolean windowsEnable) {
        isWindowsEnable = windowsEnable;
    }

    public void setMacEnable(boolean macEnable) {
        isMacEnable = macEnable;
    }

    public void setAndroidEnable(boolean androidEnable) {
        isAndroidEnable = androidEnable;
    }

    public DialogAddGamePackage(Activity context) {
        super(context, R.style.dialog);
    }

    public void setOnSave(OnSave onSave) {
        mOnSave = onSave;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_add_game_package);
        init();
    }

    private void init() {
        window = findViewById(R.id.windows);
        android = findViewById(R.id.android);
        mac = findViewById(R.id.mac);
        one = findViewById(R.id.one);
        two = findViewById(R.id.two);
        edit = findViewById(R.id.edit);

        window.setOnClickListener(this);
        android.setOnClickListener(this);
        mac.setOnClickListener(this);
        one.setOnClickListener(this);
        two.setOnClickListener(this);

        // Must follow setOnClickListener, which makes a view clickable. From here on the clickable
        // flag doubles as the enabled flag that switchClickState and switchSelectedState check.
        window.setClickable(isWindowsEnable);
        android.setClickable(isAndroidEnable);
        mac.setClickable(isMacEnable);

        switchClickState(window);
        switchClickState(android);
        switchClickState(mac);
        // Preselects the first enabled platform. With none enabled nothing is selected, and save
        // then sends an empty type.
        if (isWindowsEnable) {
            switchSelectedState(window, true);
        } else if (isAndroidEnable) {
            switchSelectedState(android, true);
        } else if (isMacEnable) {
            switchSelectedState(mac, true);
        }
    }

    /**
     * 切换选中状态
     *
     * @param item       要切换的view
     * @param isSelected 是否选中
     */
    private void switchSelectedState(TextView item, boolean isSelected) {
        // Non-clickable (disabled) options are never selected or recoloured here, so they keep the
        // light style set by switchClickState.
        if (!item.isClickable()) return;
        int mColorGrey = getContext().getResources().getColor(R.color.text_grey);
        int mColorWhite = getContext().getResources().getColor(R.color.white);
        item.setSelected(isSelected);
        item.setTextColor(isSelected ? mColorWhite : mColorGrey);
    }

    /**
     * 按是否可点击设置样式
     */
    private void switchClickState(TextView item) {
        // Clickable items start with grey text on the select_item_red background; disabled ones
        // are forced unselected and get light text.
        if (item.isClickable()) {
            item.setTextColor(getContext().getResources().getColor(R.color.text_grey));
            item.setBackgroundResource(R.drawable.select_item_red);
        } else {
            item.setSelected(false);
            item.setTextColor(getContext().getResources().getColor(R.color.text_light));
            item.setBackgroundResource(R.drawable.border_solid_white_grey_light_big);
        }
    }

    @Override
    public void onClick(View v) {
        // Each platform click selects that platform and clears the other two, so at most one stays
        // selected.
        switch (v.getId()) {
            case R.id.windows:
                switchSelectedState(window, true);
                switchSelectedState(android, false);
                switchSelectedState(mac, false);
                break;
            case R.id.android:
                switchSelectedState(window, false);
                switchSelectedState(android, true);
                switchSelectedState(mac, false);
                break;
            case R.id.mac:
                switchSelectedState(window, false);
                switchSelectedState(android, false);
                switchSelectedState(mac, true);
                break;
            case R.id.one:
                if (mOnSave != null) {
                    // Codes by selection are Windows "01", Android "03" and Mac "02"; with nothing
                    // selected the type stays empty. Without an OnSave callback the save button
                    // does nothing.
                    String type = "";
                    if (window.isSelected()) {
                        type = "01";
                    } else if (android.isSelected()) {
                        type = "03";
                    } else if (mac.isSelected()) {
                        type = "02";
                    }
                    // The dialog itself is passed so the callback can dismiss it after its own
                    // checks; it is not closed here.
                    mOnSave.save(this, edit.getText().toString(), type);
                }
                break;
            case R.id.two:
                cancel();
                break;
        }
    }

    public interface OnSave {
        void save(Dialog dialog, String name, String type);
    }

}
