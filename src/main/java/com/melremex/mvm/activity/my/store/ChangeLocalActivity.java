/*
 * Builds the change-address screen titled "修改地址". initView binds the recipient, phone and email
 * inputs and the address and summary text views. initData then passes the recipient input to
 * Constant.isSensitiveWord. Nothing is loaded from or sent to the server, and none of the views
 * gets a listener here.
 */
package com.melremex.mvm.activity.my.store;

import android.widget.EditText;
import android.widget.TextView;

import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.utils.Constant;

/**
 * 修改地址
 */
public class ChangeLocalActivity extends BaseActivity {

    /**
     * Inputs for the recipient's name, phone and email; only acceptEd is used after it is looked
     * up.
     */
    private EditText acceptEd, phoneEd, emailEd;
    private TextView provence, city, local, localDetails, acceptName, acceptPhone, oldLocal, sure;

    @Override
    protected void initView() {
        setContentBaseView(R.layout.activity_change_local, true, "修改地址", this);
        getResources();

        acceptEd = findViewById(R.id.accept_people);
        phoneEd = findViewById(R.id.accept_phone);
        emailEd = findViewById(R.id.accept_email);

        provence = findViewById(R.id.provence);
        city = findViewById(R.id.city);
        local = findViewById(R.id.local);
        localDetails = findViewById(R.id.local_details);

        acceptName = findViewById(R.id.accept_people_name);
        acceptPhone = findViewById(R.id.accept_phone_num);
        oldLocal = findViewById(R.id.old_local_details);
        sure = findViewById(R.id.sure);


    }

    @Override
    protected void initData() {
        Constant.isSensitiveWord(acceptEd);
    }

    @Override
    protected void connectNetLoadData() {

    }
}
