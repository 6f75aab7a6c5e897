/*
 * Tells the user their certification is under review and offers a call to customer service.
 * Tapping the third text line shows a confirmation dialog. Confirming checks the CALL_PHONE
 * permission and either dials at once or asks for it, and the call is attempted again once the
 * permission request returns.
 */
package com.melremex.mvm.activity.login;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.dialog.DialogConnectService;
import com.melremex.mvm.utils.PermissionUtil;

/*
* 认证审批中页面
* */
public class ApproveingActivity extends BaseActivity {

    private TextView textTwo;
    private DialogConnectService dialog;
    private TextView phone;

    @Override
    protected void initView() {
        setContentBaseView(R.layout.activity_approve_ing,true,getIntent().getStringExtra("type"),ApproveingActivity.this);
        textTwo = (TextView) findViewById(R.id.text_two);
        // Html.fromHtml renders the review-time span in red inside the sentence.
        textTwo.setText(Html.fromHtml("您提交的资料将在"+"<font color='#ff0000'>24小时</font>"+"内完成审核，请您耐心等待。"));
        phone = (TextView) findViewById(R.id.text_three);
        dialog=new DialogConnectService(ApproveingActivity.this,"是否拨打客服电话4000-123456？","呼叫");
        // The dialog's confirm button starts the permission check rather than dialing directly.
        dialog.setSureCallBack(new DialogConnectService.SureCallBack() {
            @Override
            public void callService() {
                checkPermissions();
            }
        });
        phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.show();
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void connectNetLoadData() {

    }

    private void checkPermissions() {
        if (PermissionUtil.checkPermission(this, Manifest.permission.CALL_PHONE)) {
            callPhone();
        } else {
            PermissionUtil.showPermissionDialog(this, Manifest.permission.CALL_PHONE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        callPhone();
    }

    private void callPhone(){
        // ACTION_CALL dials at once instead of opening the dialer, which is why the permission is
        // checked first. The dialog is cancelled afterwards even if starting the call fails.
        Intent intentPhone=new Intent(Intent.ACTION_CALL, Uri.parse("tel:4000-123456"));
        try {
            startActivity(intentPhone);
        }catch (Exception e){
            e.printStackTrace();
        }
        dialog.cancel();
    }
}
