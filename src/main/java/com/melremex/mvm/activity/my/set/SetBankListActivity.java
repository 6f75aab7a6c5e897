/*
 * Lists the user's saved quick-payment bank cards and handles taps in one of two modes chosen by
 * the type extra. In browse mode a tap opens SetBankCardDetailsActivity for that card. When opened
 * from SelectGatheringTypeActivtity, a tap saves that card on the server and returns its number to
 * the caller. The list loads again in onResume, so it updates after a card is bound or unbound on
 * another screen.
 */
package com.melremex.mvm.activity.my.set;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.adapter.AdapterAddBankList;
import com.melremex.mvm.bean.BeanAddBankList;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.UrlCollect;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class SetBankListActivity extends BaseActivity {


    private ListView mListView;
    private AdapterAddBankList adapterAddBankList;
    /**
     * The adapter holds this same list object, so it is changed in place with clear and addAll
     * instead of being replaced.
     */
    private List<BeanAddBankList.DataBean.ResDataBean> mList = new ArrayList<>();
    private RelativeLayout addRelativeLayout;

    @Override
    protected void initView() {
        setContentBaseView(R.layout.activity_set_bank_list, true, "银行卡", this);
        mListView = (ListView) findViewById(R.id.bank_list);
        addRelativeLayout= (RelativeLayout)findViewById(R.id.add_bank);
        adapterAddBankList = new AdapterAddBankList(this, mList);
        mListView.setAdapter(adapterAddBankList);

    }

    @Override
    protected void initData() {
        Map<String, String> map = new HashMap<>();
        // Requests the cards of the current user; format is sent as the fixed value "01".
        map.put("userId", Constant.getUserInfo("id"));
        map.put("format", "01");
        showProgress();

        OkGo.post(UrlCollect.HOST + "mvm_store/getQuickpayment")
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // Progress is hidden on both the success and error paths, so the spinner
                        // never stays up after a reply.
                        SetBankListActivity.this.hideProgress();

                        // Old rows are cleared only when the new data is valid; on failure the
                        // previous rows stay and a toast says there is no data.
                        if (ParseJson.dataStatus(s)) {
                            mList.clear();
                            BeanAddBankList beanAddBankList = new Gson().fromJson(s, BeanAddBankList.class);
                            mList.addAll(beanAddBankList.getData().getResData());
                            adapterAddBankList.notifyDataSetChanged();
                        } else {
                            Toast.makeText(SetBankListActivity.this, "暂无数据", Toast.LENGTH_SHORT).show();
                        }

                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        SetBankListActivity.this.hideProgress();
                    }
                });

        // Set again on each initData call; the new listener just replaces the old one, so taps are
        // still handled once.
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, final int i, long l) {

                // Any type other than SelectGatheringTypeActivtity selects browse mode; a missing
                // type extra makes equals throw.
                if(!getIntent().getStringExtra("type").equals("SelectGatheringTypeActivtity")){

                    Intent m = new Intent(SetBankListActivity.this, SetBankCardDetailsActivity.class);
                    // The card image URL is built from the card's type code, and the details
                    // screen loads it with Picasso.
                    m.putExtra("card_image", "https://apimg.alipay.com/combo.png?d=cashier&t=" + mList.get(i).getCard_type());
                    m.putExtra("card_text", mList.get(i).getCard_no());
                    m.putExtra("Id", mList.get(i).getId() + "");
                    m.putExtra("type", "SetBankListActivity");
                    startActivity(m);

                }else {

                Map<String, String> map = new HashMap<>();
                // bank_card_type is sent empty, and the other fields are copied from the tapped
                // row.
                map.put("bank_card_type", "");
                map.put("card_code", mList.get(i).getCard_code());
                map.put("card_holder", mList.get(i).getCard_holder());
                map.put("card_no", mList.get(i).getCard_no());
                map.put("card_type", mList.get(i).getCard_type());
                map.put("credit_card_life", mList.get(i).getCredit_card_life());
                map.put("identity_no", mList.get(i).getIdentity_no());
                map.put("reserved_phone", mList.get(i).getReserved_phone());
                map.put("userId", Constant.getUserInfo("id"));

                OkGo.post(UrlCollect.HOST + "mvm_store/saveBankCardInfo")
                        .params(map)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                if(ParseJson.dataStatus(s)){
                                    Intent i1=new Intent();
                                  i1.putExtra("bankNum",""+mList.get(i).getCard_no());
                                  // Result code 2 with the bankNum extra tells the caller which
                                  // card was chosen, and finish then returns control to it.
                                  setResult(2,i1);
                                    finish();
                                }else {
                                    Toast.makeText(SetBankListActivity.this, "数据异常", Toast.LENGTH_SHORT).show();
                                }

                            }
                        });



                }
            }
        });
       addRelativeLayout.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {

               // Binding a new card opens its own screen; the list picks up the new card when
               // onResume reloads it.
               Intent m = new Intent(SetBankListActivity.this, SetBindBankCardActivity.class);
               startActivity(m);

           }
       });

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Calling initData here, not only at setup, refreshes the list each time the screen
        // returns to the front.
        initData();
    }

    @Override
    protected void connectNetLoadData() {

    }
}
