/*
 * Dialog for adding or editing a personal device. The caller passes the initial type label, name,
 * serial or MAC, server id, list position and the caller's device list. Tapping the type icon
 * toggles a dropdown of five device labels, and picking one fills the type field and relabels the
 * serial field. The save button checks the fields, maps the type label to a code and posts an add
 * request when the passed name is empty, otherwise an update request that on success also changes
 * the matching entry of the caller's list. Both paths set result code 6 on the owning activity
 * before closing.
 */
package com.melremex.mvm.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.melremex.mvm.R;
import com.melremex.mvm.adapter.AdapterAddPersonEquipmentList;
import com.melremex.mvm.bean.BeanGoodsEqpVedioList;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.UrlCollect;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class DialogAddPersonEQP extends Dialog implements View.OnClickListener {

    private SureCallBack sureCallBack;

    /**
     * The owning activity, used for the adapter, for toasts and for setResult.
     */
    private Activity context;

    /**
     * name must not be null because save calls name.equals. position is a decimal index into list
     * that is read when an edit is sent.
     */
    public DialogAddPersonEQP(Activity context, String type, String name, String address, String id, String position, List<BeanGoodsEqpVedioList.ListBean> list) {
        super(context, R.style.dialog);
        this.context = context;
        this.type = type;
        this.name = name;
        this.address = address;
        this.id = id;
        this.position = position;
        this.list = list;
    }

    private RelativeLayout personEquipmentLayout;

    private TextView eqpType;
    private ImageView equipmentTypePic;
    private TextView meidName;
    private EditText eqpName;
    private EditText meidMac;
    private LinearLayout personTypeLayout;
    private ListView personEqpTypeListView;
    private TextView save;
    String type;
    String name;
    String address;
    String id;
    String position;
    List<BeanGoodsEqpVedioList.ListBean> list;

    /**
     * Type code chosen on the last save; the update callback writes it into the list entry when
     * the reply arrives.
     */
    private String device_Type;

    private AdapterAddPersonEquipmentList adapterPerson;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_add_person_eqp);

        init();
    }

    private void init() {

        personEquipmentLayout = findViewById(R.id.person_equipment_layout);
        eqpType = findViewById(R.id.equipment_type_name);
        equipmentTypePic = findViewById(R.id.equipment_type_pic);
        meidName = findViewById(R.id.meid_name);
        eqpName = findViewById(R.id.equipment_name_ed);
        meidMac = findViewById(R.id.meid_mac_name_ed);
        personTypeLayout = findViewById(R.id.equipment_type_pull_layout);
        personEqpTypeListView = findViewById(R.id.equipment_type_list_View);
        save = findViewById(R.id.sure);
        // Prefills the fields from the constructor arguments. An empty name means add mode, as
        // checked in save.
        eqpType.setText(type);
        eqpName.setText(name);
        meidMac.setText(address);


        // Dropdown labels are phone, computer, tablet, TV and other. Save maps them to codes by
        // substring match, so they must keep these words.
        List<String> listPerson = new ArrayList<>();
        listPerson.add("手机");
        listPerson.add("电脑");
        listPerson.add("平板");
        listPerson.add("电视");
        listPerson.add("其它");
        adapterPerson = new AdapterAddPersonEquipmentList(context, listPerson);
        personEqpTypeListView.setAdapter(adapterPerson);
        adapterPerson.setAddEQback(new AdapterAddPersonEquipmentList.AddEQback() {
            @Override
            public void chooseEQ(String name) {
                personTypeLayout.setVisibility(View.GONE);
                eqpType.setText(name);
                // Phones and tablets are identified by MEID/UDID and every other type by MAC
                // address, so only the field caption changes.
                if (name.contains("手机") || name.contains("平板")) {
                    meidName.setText("MEID/UDID：");
                } else {
                    meidName.setText("M A C 地址：");
                }
            }
        });

        equipmentTypePic.setOnClickListener(this);
        save.setOnClickListener(this);

        // Both typed fields are passed to Constant.isSensitiveWord, the same hook the theater
        // chain dialog applies to its input.
        Constant.isSensitiveWord(eqpName);
        Constant.isSensitiveWord(meidMac);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.sure:
                // All three fields must be non-empty; otherwise a toast asks the user to complete
                // the information and nothing is sent.
                if (eqpType.getText().toString().equals("") || eqpName.getText().toString().equals("") || meidMac.getText().toString().equals("")) {
                    Constant.showToast(context, "请完善信息");
                } else {
                    Map<String, String> map = new HashMap<>();
                    map.put("userId", Constant.getUserInfo("id"));
                    // The first matching label wins. For example, tablet (平板) gives "03", and any
                    // label containing none of the four words, including other, gives "05".
                    if (eqpType.getText().toString().contains("手机")) {
                        map.put("deviceType", "01");
                        device_Type = "01";
                    } else if (eqpType.getText().toString().contains("电脑")) {
                        map.put("deviceType", "02");
                        device_Type = "02";
                    } else if (eqpType.getText().toString().contains("平板")) {
                        map.put("deviceType", "03");
                        device_Type = "03";
                    } else if (eqpType.getText().toString().contains("电视")) {
                        map.put("deviceType", "04");
                        device_Type = "04";
                    } else {
                        map.put("deviceType", "05");
                        device_Type = "05";
                    }

                    map.put("deviceName", eqpName.getText().toString());
                    Log.d("deviceName", eqpName.getText().toString());
                    map.put("deviceSerialNumber", meidMac.getText().toString());
                    map.put("deviceBrief", "");
                    // An empty original name selects add mode; any other name means an existing
                    // device is being edited, and its id is sent.
                    if (name.equals("")) {
                        // Tagged with this dialog so OkGo can cancel it by tag. Only onSuccess is
                        // handled, and a failed data status is shown as the device already
                        // existing.
                        OkGo.<String>post(UrlCollect.HOST + "mvm_setting/addIndividualDevice").tag(this).params(map).execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                Log.i("===+++", "==添加个人设备==" + s);
                                if (!ParseJson.dataStatus(s)) {
                                    Constant.showToast(context, "设备已存在");
                                } else {
                                    Intent i = new Intent();
                                    // Result code 6 with an empty intent is set on the activity;
                                    // the dialog closes only when the data status succeeds.
                                    context.setResult(6, i);
                                    dismiss();
                                }
                            }
                        });
                    } else {
                        map.put("id", id);
                        // Looked up before sending, so a non-numeric position throws
                        // NumberFormatException and an out-of-range one throws
                        // IndexOutOfBoundsException at the tap, before any request goes out.
                        final BeanGoodsEqpVedioList.ListBean item = list.get(Integer.parseInt(position));
                        OkGo.<String>post(UrlCollect.HOST + "mvm_setting/updateIndividualDevice").tag(this).params(map).execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                Log.i("===+++", "==编辑个人设备==" + s);
                                if (!ParseJson.dataStatus(s)) {
                                    Constant.showToast(context, "编辑失败");
                                } else {
                                    // The caller's list is updated directly so it shows the edit
                                    // without reloading. The entry taken when the edit was sent is
                                    // changed, even if rows moved meanwhile.
                                    item.setDeviceType("" + device_Type);
                                    // Name and serial are read from the fields again when the
                                    // reply arrives, not taken from the sent map.
                                    item.setDeviceName(eqpName.getText().toString());
                                    item.setDeviceSerialNumber(meidMac.getText().toString());
                                    Intent i = new Intent();
                                    context.setResult(6, i);
                                    // cancel() also fires any OnCancelListener, unlike dismiss()
                                    // in the add path.
                                    cancel();
                                }
                            }
                        });
                    }
                }
                break;

            case R.id.equipment_type_pic:

                // Toggles the type dropdown; choosing a type in it also hides it.
                if (personTypeLayout.getVisibility() == View.VISIBLE) {
                    personTypeLayout.setVisibility(View.GONE);
                } else {
                    personTypeLayout.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.call_phone:
                sureCallBack.callService();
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
