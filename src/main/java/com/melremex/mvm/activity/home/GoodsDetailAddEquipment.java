/*
 * Shows no layout of its own. initView picks a dialog and shows it before BaseActivity runs
 * initData, and the screen lasts only as long as that dialog. Only the theater-device dialog is
 * kept in a field, because certificate picks made from it return through this activity's
 * onActivityResult.
 */
package com.melremex.mvm.activity.home;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.bean.BeanGoodsEqpVedioList;
import com.melremex.mvm.dialog.DialogAddFilmEQP;
import com.melremex.mvm.dialog.DialogAddPersonEQP;

import java.util.ArrayList;

/**
 * 添加设备：视频制式（04003）添加个人设备，其余制式添加影厅设备。
 * 设备表单关闭后返回 6，调用页据此刷新设备列表。
 */
public class GoodsDetailAddEquipment extends BaseActivity {

    /**
     * Null in the 04003 mode, and onActivityResult relies on that to ignore results there.
     */
    private DialogAddFilmEQP dialogAddFilmEQP;

    @Override
    protected void initView() {
        Dialog dialog;
        if ("04003".equals(getIntent().getStringExtra("zhishi"))) {
            dialog = new DialogAddPersonEQP(this, "", "", "", "", "0", new ArrayList<BeanGoodsEqpVedioList.ListBean>());
        } else {
            dialogAddFilmEQP = new DialogAddFilmEQP(this);
            dialog = dialogAddFilmEQP;
        }
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // 6 is the code the caller checks to reload. It is set on any dismissal, whether
                // the form was saved or cancelled.
                setResult(6);
                finish();
            }
        });
        dialog.show();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void connectNetLoadData() {

    }

    /**
     * 影厅设备表单从相册选证书：请求码 1 为 jpeg 证书，2 为 mpeg 证书
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The form is updated only for a successful pick that carries a Uri. requestCode is passed
        // along so the form knows which certificate was picked.
        if (resultCode == RESULT_OK && data != null && data.getData() != null && dialogAddFilmEQP != null) {
            dialogAddFilmEQP.setCANum(requestCode, data.getData().toString());
        }
    }
}
