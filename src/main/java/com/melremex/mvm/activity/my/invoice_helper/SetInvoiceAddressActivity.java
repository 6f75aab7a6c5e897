/*
 * Lets the user pick the mailing address for an invoice qualification identified by the aptitudeId
 * extra. The current name, phone and address from the Intent are shown first. The user's saved
 * addresses are fetched on every onResume into a list that the pull icon shows or hides. Picking
 * an entry through the adapter callback updates the labels and records its addressId, and saving
 * posts that id with aptitudeId and closes the screen on success. Adding an address opens another
 * screen, and returning triggers a fresh fetch.
 */
package com.melremex.mvm.activity.my.invoice_helper;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.activity.my.PersonalAddressActivity;
import com.melremex.mvm.adapter.AdapterSetInvoiceAddress;
import com.melremex.mvm.bean.BeanSetInvoiceAddress;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.UrlCollect;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class SetInvoiceAddressActivity extends BaseActivity {

    private ImageView pullPic;
    private TextView localInfo;
    private TextView name;
    private TextView phone;
    private TextView local;
    private TextView addLocal;
    private TextView save;
    private ListView listView;
    private AdapterSetInvoiceAddress adapter;

    private List<BeanSetInvoiceAddress.DataBean> list = new ArrayList<>();
    /**
     * True while the address list is visible; the toggle and the selection callback both keep it
     * equal to the list's visibility.
     */
    boolean pullState;

    String nameIn;
    String phoneIn;
    String localIn;
    String aptitudeIdIn;
    /**
     * Empty means no address chosen in this session; the address from the Intent does not set it,
     * so save sends nothing until the user picks one.
     */
    String mailingAddress="";

    @Override
    protected void initView() {
        setContentBaseView(R.layout.activity_set_invoice_address, true, "设置收票地址", this);

        nameIn = getIntent().getStringExtra("name");
        phoneIn = getIntent().getStringExtra("phone");
        localIn = getIntent().getStringExtra("address");
        aptitudeIdIn = getIntent().getStringExtra("aptitudeId");

        pullPic = (ImageView) findViewById(R.id.local_pic);
        localInfo = (TextView) findViewById(R.id.local_info);
        name = (TextView) findViewById(R.id.name);
        phone = (TextView) findViewById(R.id.phone);
        local = (TextView) findViewById(R.id.local);
        addLocal = (TextView) findViewById(R.id.add_local);
        save = (TextView) findViewById(R.id.save);

        listView = (ListView) findViewById(R.id.list_view);
        adapter = new AdapterSetInvoiceAddress(this, list);
        listView.setAdapter(adapter);

        // The adapter reports the chosen address text and its index; the index is read back into
        // list, so list must still match what the adapter shows.
        adapter.setBackReason(new AdapterSetInvoiceAddress.BackReason() {
            @Override
            public void local(String address, int position) {
                localInfo.setText(address);
                name.setText("收 票 人 姓 名：" + list.get(position).getLinkname());
                phone.setText("收票人手机号：" + list.get(position).getCell());
                local.setText(address);
                listView.setVisibility(View.GONE);
                pullState = false;
                // Turns the numeric addressId into the string that save sends; for example an id
                // of 12 becomes "12".
                mailingAddress = list.get(position).getAddressId() + "";
            }
        });
        // Fills the labels only when the name extra is non-empty; the labels get prefixes while
        // localInfo gets the bare address.
        if(!nameIn.equals("")){
            name.setText("收 票 人 姓 名：" +nameIn);
            phone.setText("收票人手机号："+phoneIn);
            local.setText("收 票 人 地 区："+localIn);
            localInfo.setText(localIn);
        }

        initListeners(pullPic, addLocal, save);
    }

    @Override
    protected void initData() {
        // Only the user id is sent; the reply holds all saved addresses at once, with no paging.
        Map<String, String> map = new HashMap<>();
        map.put("userId", Constant.getUserInfo("id"));
        showProgress();
        OkGo.<String>post(UrlCollect.HOST + "mvm_order/invoice/findAllAddressModel.do")
                .tag(this)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        hideProgress();
                        if (!ParseJson.dataStatus(s)) {
                            // On a failed status a toast appears and the previously loaded list is
                            // left as it was.
                            Constant.showToast(SetInvoiceAddressActivity.this, "暂无数据");
                        } else {
                            // Clears before adding so that each onResume replaces the entries
                            // instead of duplicating them.
                            list.clear();
                            BeanSetInvoiceAddress bean = new Gson().fromJson(s, BeanSetInvoiceAddress.class);
                            list.addAll(bean.getData());
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // Calls the base handler and then hides the progress indicator shown
                        // before the request.
                        super.onError(call, response, e);
                        hideProgress();
                    }
                });
    }

    @Override
    protected void connectNetLoadData() {

    }

    @Override
    protected void onClick(int id) {
        switch (id) {
            case R.id.save:
                // With no address picked, tapping save does nothing and shows no message.
                if(!mailingAddress.equals("")){
                    Map<String, String> map = new HashMap<>();
                    map.put("mailingAddress", mailingAddress);
                    map.put("aptitudeId", aptitudeIdIn);
                    OkGo.<String>post(UrlCollect.HOST + "mvm_order/invoice/updateMailingAddress.do")
                            .tag(this)
                            .params(map)
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(String s, Call call, Response response) {
                                    // A failed status shows a toast and keeps the screen open;
                                    // success closes it.
                                    if (!ParseJson.dataStatus(s)) {
                                        Constant.showToast(SetInvoiceAddressActivity.this, "暂无数据");
                                    } else {
                                        finish();
                                    }
                                }
                            });
                }

                break;
            case R.id.local_pic:
                // Flips the list's visibility and pullState together so that the next tap reverses
                // this one.
                if (pullState) {
                    listView.setVisibility(View.GONE);
                    pullState = false;
                } else {
                    listView.setVisibility(View.VISIBLE);
                    pullState = true;
                }
                break;
            case R.id.add_local:
                // Opens the address screen; when the user comes back, onResume fetches the list
                // again, so new addresses appear.
                Intent intent = new Intent(this, PersonalAddressActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onResume() {
        // Refetches addresses every time the screen comes back into view.
        super.onResume();
        initData();
    }
}
