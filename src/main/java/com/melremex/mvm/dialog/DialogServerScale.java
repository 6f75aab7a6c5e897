/*
 * Lets the user change the service charge ratio of one shop, the entry at position in a list
 * shared with the caller. On confirm, the text must parse as an int from 0 to 100. If it does, the
 * shop id and the text are posted; otherwise a toast asks for a valid ratio. On a successful
 * status the same list entry is updated in place and the dialog dismisses itself. A failed status
 * shows a failure toast and keeps the dialog open so the value can be corrected. The list and
 * position are held by reference, so position must still index a valid entry when confirm is
 * pressed and when the response arrives.
 */
package com.melremex.mvm.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.melremex.mvm.R;
import com.melremex.mvm.bean.BeanStoreAudit;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.UrlCollect;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class DialogServerScale extends Dialog implements View.OnClickListener {

    private Activity context;
    private TextView titleTv, cancle, call;
    private EditText addEditText;
    private SureCallBack sureCallBack;
    private List<BeanStoreAudit.DataBean.ResDataBean> list;
    private int position;
    /**
     * list is not copied; later changes by either side are seen by the other, and the success path
     * writes into it.
     */
    public DialogServerScale(Activity context, List<BeanStoreAudit.DataBean.ResDataBean> list, int position) {
        super(context, R.style.dialog);
        this.context = context;
        this.list = list;
        this.position = position;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_server_scale);
        init();
    }

    private void init(){
        titleTv = (TextView) findViewById(R.id.title);
        cancle = (TextView) findViewById(R.id.cancle);
        call = (TextView) findViewById(R.id.call_phone);
        addEditText = (EditText) findViewById(R.id.threater_name);
        cancle.setOnClickListener(this);
        call.setOnClickListener(this);
        Constant.isSensitiveWord(addEditText);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancle:
                this.cancel();
                break;
            case R.id.call_phone:
                // empty or non-numeric input counts as invalid
                boolean validScale;
                try {
                    // Any int from 0 to 100 passes. Text too large for an int throws
                    // NumberFormatException and is treated as invalid.
                    int scale = Integer.parseInt(addEditText.getText().toString());
                    validScale = scale >= 0 && scale <= 100;
                } catch (NumberFormatException e) {
                    validScale = false;
                }
                if (!validScale){
                    Toast.makeText(context,"请输入正确服务费比例",Toast.LENGTH_SHORT).show();
                }else {
                    // The raw text, not the parsed int, is posted and stored, so "050" passes
                    // validation as 50 but is sent and saved as "050".
                    final String scaleText = addEditText.getText().toString();
                    Map<String,String> m = new HashMap<>();
                    // The string concatenation turns the shop id into text whatever its declared
                    // type.
                    m.put("shopId", ""+list.get(position).getShop_id());
                    m.put("shop_service_charge",scaleText);
                    OkGo.<String>post(UrlCollect.HOST+"mvm_store/updateAuditnote")
                            .params(m)
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(String s, Call call, Response response) {
                                    if (ParseJson.dataStatus(s)){
                                        // The value that was posted is stored. The
                                        // caller sees the new charge through its own list without
                                        // reloading.
                                        list.get(position).setShop_service_charge(scaleText);
                                        // Dismissal happens only after the list entry is updated,
                                        // so a listener reacting to the dismiss already sees the
                                        // new charge.
                                        dismiss();
                                    }else {
                                        Toast.makeText(context,"修改失败",Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });
                }
                break;
        }
    }



    public void setSureCallBack(SureCallBack sureCallBack) {
        this.sureCallBack = sureCallBack;
    }

    public interface SureCallBack {
        void callService();
    }


}
