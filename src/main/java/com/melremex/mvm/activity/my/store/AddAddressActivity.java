/*
 * Adds or edits a delivery address and posts it to one of four endpoints, chosen by the launching
 * intent's state extra. initView picks the title, preloads the stored region for edits and builds
 * the region picker. initData fills the form from intent extras, requests the user's chains and
 * cinemas, creates the list adapters and then calls initClick to wire the listeners. The chain and
 * cinema lists share ownerID, which the last pick overwrites. The picker shares province, city and
 * district with the save handler.
 */
package com.melremex.mvm.activity.my.store;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lljjcoder.citypickerview.widget.CityPicker;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.adapter.AdapterAddressYingYuan;
import com.melremex.mvm.adapter.AdapterAddressYuanXian;
import com.melremex.mvm.bean.BeanEquitmentThreaterName;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.UrlCollect;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class AddAddressActivity extends BaseActivity {

    private ImageView yuanxian_pic, yingyuan_pic;
    private EditText threater_name_ed, cinema_name_ed;
    private ListView ThreaterListView, CinemaListView;
    private LinearLayout ThreaterName_layout, CinemaName_layout;

    private EditText shouHuoRen, lianXiFangShi, xiangXiDiZhi, youZhengBianMa, cellNumber;
    private TextView suoZaiDiQu;
    private TextView company, home, delete, save;
    CityPicker cityPicker;
    /**
     * Region parts sent on save; for edits they come from intent extras, and the picker's
     * onSelected replaces them.
     */
    private String city;
    private String district;
    private String province;
    /**
     * Only used to empty the postcode field when a region is picked.
     */
    private String code;
    private AdapterAddressYuanXian adapterEquipmentYuanXian;
    private AdapterAddressYingYuan adapterEquipmentYingYuan;
    /**
     * Chain entries with adjacent repeats of the same circuit name dropped; these are the rows of
     * ThreaterListView.
     */
    private List<BeanEquitmentThreaterName.TheaterModelBean> mThreaterNameList = new ArrayList<>();
    /**
     * Cinemas of the chain last picked, rebuilt from mTestThreaterNameList on every chain pick.
     */
    private List<BeanEquitmentThreaterName.TheaterModelBean> mCinemaNameList = new ArrayList<>();
    /**
     * Every entry the server returned, kept whole so that cinemas can be filtered by circuit name.
     */
    private List<BeanEquitmentThreaterName.TheaterModelBean> mTestThreaterNameList = new ArrayList<>();

    /**
     * Owner id sent for state 1 adds and general edits: it is the ownerId extra when both picker
     * rows are hidden, otherwise the id of the last chain or cinema picked, and it stays empty if
     * neither sets it.
     */
    private String ownerID = "";

    @Override
    protected void initView() {

        // The values "2" and "4" mean an edit and load the stored region; any other value means an
        // add. The intent must carry state, because a missing extra makes equals throw a
        // NullPointerException.
        if (getIntent().getStringExtra("state").equals("4") || getIntent().getStringExtra("state").equals("2")) {
            setContentBaseView(R.layout.activity_add_address, true, "编辑收货地址", this);
            // An edit keeps the stored region until the picker reports another one.
            province = getIntent().getStringExtra("suozaidiqu2");
            city = getIntent().getStringExtra("suozaidiqu3");
            district = getIntent().getStringExtra("suozaidiqu4");
        } else {
            setContentBaseView(R.layout.activity_add_address, true, "新增收货地址", this);
        }
        yuanxian_pic = findViewById(R.id.yuanxian_pic);
        yingyuan_pic = findViewById(R.id.yingyuan_pic);
        threater_name_ed = findViewById(R.id.threater_name_ed);
        cinema_name_ed = findViewById(R.id.cinema_name_ed);
        ThreaterListView = findViewById(R.id.ThreaterListView);
        CinemaListView = findViewById(R.id.CinemaListView);
        ThreaterName_layout = findViewById(R.id.ThreaterName_layout);
        CinemaName_layout = findViewById(R.id.CinemaName_layout);
        shouHuoRen = findViewById(R.id.shouHuoRen);
        lianXiFangShi = findViewById(R.id.lianXiFangShi);
        xiangXiDiZhi = findViewById(R.id.xiangXiDiZhi);
        youZhengBianMa = findViewById(R.id.youZhengBianMa);
        cellNumber = findViewById(R.id.cellNumber);
        suoZaiDiQu = findViewById(R.id.suoZaiDiQu);
        company = findViewById(R.id.company);
        home = findViewById(R.id.home);
        delete = findViewById(R.id.delete);
        save = findViewById(R.id.save);

        // The picker is built here so that the region label's click listener, set later in
        // initClick, has one to show.
        initCityPicker();
    }

    @Override
    protected void initData() {

        Log.d("编辑地址", "=======================" + getIntent().getStringExtra("isCinema"));

        // A value of "1" shows only the chain row and "2" shows both the chain and cinema rows.
        // Any other value hides both and takes the owner id straight from the ownerId extra, since
        // no pick can set it.
        if (getIntent().getStringExtra("isCinema").equals("1")) {
            ThreaterName_layout.setVisibility(View.VISIBLE);
            CinemaName_layout.setVisibility(View.GONE);
        } else if (getIntent().getStringExtra("isCinema").equals("2")) {
            ThreaterName_layout.setVisibility(View.VISIBLE);
            CinemaName_layout.setVisibility(View.VISIBLE);
        } else {
            ThreaterName_layout.setVisibility(View.GONE);
            CinemaName_layout.setVisibility(View.GONE);
            ownerID = getIntent().getStringExtra("ownerId");
        }

        // The request carries the stored user id and an empty format value.
        Map<String, String> mapThreater = new HashMap<>();
        mapThreater.put("userId", Constant.getUserInfo("id"));
        mapThreater.put("format", "");
        // The progress indicator is hidden in onSuccess and onError.
        showProgress();
        OkGo.<String>post(UrlCollect.HOST + "mvm_user/getCinemaAndTheaterName.action")
                .params(mapThreater)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        hideProgress();

                        // On a failing status or a network error nothing is added, so both lists
                        // stay empty and the picker rows show no choices.
                        if (ParseJson.dataStatus(s)) {

                            BeanEquitmentThreaterName beanEquitmentThreaterName =
                                    new Gson().fromJson(s, BeanEquitmentThreaterName.class);
                            // The full list is kept before de-duplication, because cinema
                            // filtering after a chain pick needs every entry.
                            mTestThreaterNameList.addAll(beanEquitmentThreaterName.getTheaterModel());
                            Log.d("院线长度", beanEquitmentThreaterName.getTheaterModel().size() + "---");
                            // Keeps an entry only when its circuit name differs from the entry
                            // just before it, so only adjacent repeats collapse: the names A, A,
                            // B, A give A, B, A.
                            for (int i = 0; i < beanEquitmentThreaterName.getTheaterModel().size(); i++) {
                                if (i == 0) {
                                    mThreaterNameList.add(beanEquitmentThreaterName.getTheaterModel().get(i));
                                } else {
                                    if (!(beanEquitmentThreaterName.getTheaterModel().get(i).getCircuitName()
                                            .equals(beanEquitmentThreaterName.getTheaterModel().get(i - 1).getCircuitName()))) {
                                        mThreaterNameList.add(beanEquitmentThreaterName.getTheaterModel().get(i));
                                    }
                                }
                            }
                            // This relies on the response arriving after initData has created the
                            // adapter further below.
                            adapterEquipmentYuanXian.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        hideProgress();
                    }
                });

        // The form is prefilled from extras; for an add, absent extras are null, and setText shows
        // them as empty fields.
        shouHuoRen.setText(getIntent().getStringExtra("shouhuoren"));
        lianXiFangShi.setText(getIntent().getStringExtra("lianxifangshi"));
        // The label joins the four suozaidiqu extras with no separator. It is display only,
        // because save sends the province, city and district fields, not this text.
        suoZaiDiQu.setText(getIntent().getStringExtra("suozaidiqu1") + getIntent().getStringExtra("suozaidiqu2") + getIntent().getStringExtra("suozaidiqu3") + getIntent().getStringExtra("suozaidiqu4"));
        xiangXiDiZhi.setText(getIntent().getStringExtra("xiangxidizhi"));
        youZhengBianMa.setText(getIntent().getStringExtra("youzhengbianma"));
        cellNumber.setText(getIntent().getStringExtra("cell"));

        // A value of "1" highlights the company tag, and any other value highlights home. Only the
        // look changes, since save sends a fixed address_alias and neither tag.
        if (getIntent().getStringExtra("biaoqian").equals("1")) {
            company.setTextColor(getResources().getColor(R.color.white));
            company.setBackground(getResources().getDrawable(R.mipmap.backeditbackred));
        } else {
            home.setTextColor(getResources().getColor(R.color.white));
            home.setBackground(getResources().getDrawable(R.mipmap.backeditback));
        }

        // The adapters wrap the same list objects that the request callback and the item clicks
        // mutate, so notifyDataSetChanged is enough to refresh them.
        adapterEquipmentYuanXian = new AdapterAddressYuanXian(this, mThreaterNameList);
        adapterEquipmentYingYuan = new AdapterAddressYingYuan(this, mCinemaNameList);
        ThreaterListView.setAdapter(adapterEquipmentYuanXian);
        CinemaListView.setAdapter(adapterEquipmentYingYuan);

        initClick();
    }

    /**
     * Attaches the sensitive-word check to the name and street fields, then the listeners for the
     * two list toggles, the list picks, the region picker and save.
     */
    private void initClick() {

        Constant.isSensitiveWord(shouHuoRen);
        Constant.isSensitiveWord(xiangXiDiZhi);

        yuanxian_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each arrow toggles its own list and always closes the other one, so at most one
                // list is open at a time.
                if (ThreaterListView.getVisibility() == View.VISIBLE) {
                    ThreaterListView.setVisibility(View.GONE);
                    CinemaListView.setVisibility(View.GONE);
                } else {
                    ThreaterListView.setVisibility(View.VISIBLE);
                    CinemaListView.setVisibility(View.GONE);
                }
            }
        });

        yingyuan_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (CinemaListView.getVisibility() == View.VISIBLE) {
                    ThreaterListView.setVisibility(View.GONE);
                    CinemaListView.setVisibility(View.GONE);
                } else {
                    ThreaterListView.setVisibility(View.GONE);
                    CinemaListView.setVisibility(View.VISIBLE);
                }
            }
        });

        ThreaterListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Log.d("添加地址", "===" + mThreaterNameList.get(position).getCircuitName());
                threater_name_ed.setText(mThreaterNameList.get(position).getCircuitName());
                // Picking a chain sets ownerID to the chain id; picking a cinema afterwards
                // replaces it with the cinema id.
                ownerID = mThreaterNameList.get(position).getTheaterChainId() + "";
                Log.d("添加地址", "===" + mThreaterNameList.get(position).getTheaterChainId());
                // The cinema list is cleared and refilled with every server entry whose circuit
                // name equals the picked chain's. The cinema text field keeps any earlier cinema
                // name until a new cinema is picked.
                mCinemaNameList.clear();

                for (int i = 0; i < mTestThreaterNameList.size(); i++) {
                    if (mThreaterNameList.get(position).getCircuitName()
                            .equals(mTestThreaterNameList.get(i).getCircuitName())) {

                        mCinemaNameList.add(mTestThreaterNameList.get(i));

                    }
                }
                adapterEquipmentYingYuan.notifyDataSetChanged();
                ThreaterListView.setVisibility(View.GONE);
            }
        });

        CinemaListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                cinema_name_ed.setText(mCinemaNameList.get(position).getTheaterName());
                ownerID = mCinemaNameList.get(position).getTheaterId() + "";
                CinemaListView.setVisibility(View.GONE);
            }
        });

        suoZaiDiQu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the soft keyboard for this window before the picker opens.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(suoZaiDiQu.getWindowToken(), 0);
                cityPicker.show();
            }
        });

        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Checks run in order and stop at the first failure: name, contact and street must
                // be non-empty, then the contact must pass Constant.isPhoneNumber, then the
                // postcode is checked.
                if (shouHuoRen.getText().toString().equals("") || lianXiFangShi.getText().toString().equals("") ||
                        xiangXiDiZhi.getText().toString().equals("")) {
                    Toast.makeText(AddAddressActivity.this, "请完善信息", Toast.LENGTH_SHORT).show();
                } else {
                    if (!Constant.isPhoneNumber(lianXiFangShi.getText().toString())) {
                        Toast.makeText(AddAddressActivity.this, "请输入正确手机号", Toast.LENGTH_SHORT).show();
                    } else {
                        // The postcode is optional, but if it is given it must be exactly six
                        // digits: "100080" passes, while "10008" or "10008a" fails.
                        if (!youZhengBianMa.getText().toString().equals("") && !youZhengBianMa.getText().toString().matches("[0-9]{6}")) {
                            Toast.makeText(AddAddressActivity.this, "请输入正确邮政编码", Toast.LENGTH_SHORT).show();
                        } else {

                            Map<String, String> map = new HashMap<>();
                            map.put("userId", Constant.getUserInfo("id"));
                            map.put("linkname", shouHuoRen.getText().toString());
                            // The country is a fixed value; only the province, city and district
                            // vary.
                            map.put("country", "中国");
                            // When adding, province, city and district stay null until the picker
                            // reports a selection.
                            map.put("province", province);
                            map.put("city", city);
                            map.put("district", district);
                            map.put("street", xiangXiDiZhi.getText().toString());
                            map.put("cell", lianXiFangShi.getText().toString());
                            // The postcode and landline are added only when filled, so empty ones
                            // are left out of the request rather than sent blank.
                            if (!youZhengBianMa.getText().toString().equals("")) {
                                map.put("postcode", youZhengBianMa.getText().toString());
                            }
                            if (!cellNumber.getText().toString().equals("")) {
                                map.put("phone", cellNumber.getText().toString());
                            }
                            map.put("address_alias", "0");
                            /***
                             * 下面是判定是新增地址还是编辑地址
                             * */
                            if (getIntent().getStringExtra("state").equals("1")) {//新增
                                // State "1" adds an address, sends ownerID and marks the address
                                // as not default.
                                map.put("addressType", getIntent().getStringExtra("addressType"));
                                map.put("ownerId", ownerID);
                                map.put("isDefaultAddress", "0");
                                OkGo.<String>post(UrlCollect.HOST + "mvm_user/addDeliveryInfo.action")
                                        .params(map)
                                        .execute(new StringCallback() {
                                            @Override
                                            public void onSuccess(String s, Call call, Response response) {
                                                // Only in this branch does a failed save keep the
                                                // screen open. The other three branches show the
                                                // toast and then finish anyway.
                                                if (ParseJson.dataStatus(s)) {
                                                    AddAddressActivity.this.finish();
                                                } else {
                                                    Toast.makeText(AddAddressActivity.this, "保存失败", Toast.LENGTH_SHORT).show();
                                                }
                                            }
                                        });


                            } else if (getIntent().getStringExtra("state").equals("3")) {//新增个人
                                // State "3" adds a personal address and sends no ownerId.
                                map.put("addressType", getIntent().getStringExtra("addressType"));
                                map.put("isDefaultAddress", "0");
                                OkGo.<String>post(UrlCollect.HOST + "mvm_user/addPersonalDeliveryInfo.action")
                                        .params(map)
                                        .execute(new StringCallback() {
                                            @Override
                                            public void onSuccess(String s, Call call, Response response) {
                                                if (ParseJson.dataStatus(s)) {
                                                    AddAddressActivity.this.finish();
                                                } else {
                                                    Toast.makeText(AddAddressActivity.this, "保存失败", Toast.LENGTH_SHORT).show();
                                                    AddAddressActivity.this.finish();
                                                }
                                            }
                                        });
                            } else if (getIntent().getStringExtra("state").equals("4")) {//个人编辑
                                // State "4" edits a personal address by addressId, fixes the type
                                // to "1" and carries the default flag over from the intent.
                                map.put("addressId", getIntent().getStringExtra("addressId"));
                                map.put("addressType", "1");
                                map.put("isDefaultAddress", getIntent().getStringExtra("isDefaultAddress"));
                                OkGo.<String>post(UrlCollect.HOST + "mvm_user/updatePersonaldeliveryInfo.action")
                                        .params(map)
                                        .execute(new StringCallback() {
                                            @Override
                                            public void onSuccess(String s, Call call, Response response) {
                                                if (ParseJson.dataStatus(s)) {
                                                    AddAddressActivity.this.finish();
                                                } else {
                                                    Toast.makeText(AddAddressActivity.this, "保存失败", Toast.LENGTH_SHORT).show();
                                                    AddAddressActivity.this.finish();
                                                }
                                            }
                                        });
                            } else {//编辑

                                // Any other state, such as "2", edits a general address and sends
                                // ownerID, which is empty unless the ownerId extra or a pick has
                                // set it.
                                map.put("addressId", getIntent().getStringExtra("addressId"));
                                map.put("addressType", getIntent().getStringExtra("addressType"));
                                map.put("isDefaultAddress", getIntent().getStringExtra("isDefaultAddress"));
                                map.put("ownerId", ownerID);
                                OkGo.<String>post(UrlCollect.HOST + "mvm_user/updatedeliveryInfo.action")
                                        .params(map)
                                        .execute(new StringCallback() {
                                            @Override
                                            public void onSuccess(String s, Call call, Response response) {
                                                if (ParseJson.dataStatus(s)) {
                                                    AddAddressActivity.this.finish();
                                                } else {
                                                    Toast.makeText(AddAddressActivity.this, "保存失败", Toast.LENGTH_SHORT).show();
                                                    AddAddressActivity.this.finish();
                                                }
                                            }
                                        });
                            }

                        }
                    }
                }
            }
        });
    }

    @Override
    protected void connectNetLoadData() {

    }

    private void initCityPicker() {
        // Builds a three-level region picker that opens on Beijing and Haidian district, with only
        // the province wheel wrapping around.
        cityPicker = new CityPicker.Builder(AddAddressActivity.this)
                .textSize(20)
                .title("")
                .titleBackgroundColor("#d9ead3")
                .confirTextColor("#006efc")
                .cancelTextColor("#006efc")
                .province("北京市")
                .city("北京市")
                .district("海淀区")
                .textColor(Color.parseColor("#000000"))
                .provinceCyclic(true)
                .cityCyclic(false)
                .districtCyclic(false)
                .visibleItemsCount(7)
                .itemPadding(10)
                .onlyShowProvinceAndCity(false)
                .build();

        cityPicker.setOnCityItemClickListener(new CityPicker.OnCityItemClickListener() {
            @Override
            public void onSelected(String... citySelected) {
                // The picker reports province, city and district at indices 0, 1 and 2. These
                // overwrite any region loaded from the intent for an edit.
                province = citySelected[0];
                city = citySelected[1];
                district = citySelected[2];
                // Unlike the prefilled label, this text gets the fixed country prefix.
                suoZaiDiQu.setText("中国" + province + city + district);

                // Picking a region always empties the postcode field, because code is only ever
                // set to an empty string.
                code = "";
                youZhengBianMa.setText(code);
            }
        });
    }
}
