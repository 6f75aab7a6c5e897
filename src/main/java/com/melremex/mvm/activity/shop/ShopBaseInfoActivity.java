/*
 * Lets the signed-in user edit the shop's basic profile and save it to the server from one form.
 * initView binds the views and builds the region picker. initData then creates the invoice-type
 * list, requests the saved profile to prefill the form, and only after that wires the listeners.
 * Picking a region starts a chain of three area lookups that fill provinceCode, cityCode and
 * districtCode in turn. Picking a logo starts a two-request upload that ends by setting photoUrl.
 * The submit handler reads these fields, the four category flags and the invoice choices,
 * validates them, and posts everything in a single request.
 */
package com.melremex.mvm.activity.shop;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.finalteam.galleryfinal.CoreConfig;
import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.ImageLoader;
import cn.finalteam.galleryfinal.ThemeConfig;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.google.gson.Gson;
import com.lljjcoder.citypickerview.widget.CityPicker;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.squareup.picasso.Picasso;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.adapter.AdapterInvoicStoreType;
import com.melremex.mvm.bean.BeanInvoceStore;
import com.melremex.mvm.bean.BeanProvince;
import com.melremex.mvm.bean.BeanStoreBaseInfo;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.UrlCollect;
import com.melremex.mvm.widget.PicassoImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * Screen state is kept in fields that the click listeners and the network callbacks share. The
 * four *_Status flags mirror the category toggle images, and isInvoce holds "1" or "0" for the
 * invoice yes/no choice. The region names and codes are written both by the profile prefill and by
 * the region picker.
 */
public class ShopBaseInfoActivity extends BaseActivity {
    private EditText shopName_Et, shopJianjie_Et, shop_detailAdress, shopQQ_Et, shopPhone_Et, shopmoblePhone_Et;
    private ImageView store_selectShopLogo;
    private ImageView yingxiangzuopin_Iv, wenzizuopin_Iv, yanyijingji_Iv, qita_Iv;
    private TextView storeProvince_tv, submitStoreBaseInfo, select_more_tv;
    /**
     * Holds the last gallery result. loadPhoto hands it back to GalleryFinal as the current
     * selection and also uses its size to compute the selection limit.
     */
    private List<PhotoInfo> mPhotoList = new ArrayList<>();
    private CityPicker cityPicker;
    /**
     * The comma-joined category codes built on each submit, without the trailing comma. It stays
     * empty when no category is on, and an empty value fails validation.
     */
    String array;
    private RecyclerView invoceType_Recycle;
    private AdapterInvoicStoreType adapterInvoicStoreType;
    /**
     * Backs the invoice type grid and starts with two entries. Position 1 is the entry whose tap
     * also shows or hides zengpiaozizhi_Layout, and the prefill can remove that entry.
     */
    private List<BeanInvoceStore> mInvoceTypeList = new ArrayList<>();
    /**
     * The names come from the picker or from the saved area string. The lookup steps read city and
     * district from these fields instead of taking them as parameters.
     */
    String province, city, district;
    /**
     * These codes are what submit sends. The prefill sets them directly from the saved profile,
     * while the picker sets them through the lookup chain.
     */
    String provinceCode, cityCode, districtCode;
    /**
     * Each click handler flips its flag and swaps the image together, so flag and image always
     * agree; the prefill also sets both at once.
     */
    private boolean qita_Status, yingxiangzuopin_Status, wenzizuopin_Status, yanyijingji_Status;
    /**
     * Passed to GalleryFinal.openGalleryMuti as the request code for the logo picker.
     */
    private final int REQUEST_CODE_GALLERY = 1001;
    /**
     * Server path of the logo, sent as shop_logo. It is set from the saved profile or from the
     * upload reply, and stays empty if neither happens.
     */
    private String photoUrl = "", type = "";
    private View bigLine_View;
    private LinearLayout zengpiaozizhi_Layout, invoce_Layout;
    private ImageView yesInvoce, noInvocer;
    /**
     * isInvoce starts as "1", matching the default 'yes' state, until the prefill or a tap changes
     * it. invoceType is rebuilt on every submit from the checked grid entries.
     */
    private String isInvoce = "1", invoceType = "";
    private EditText company_name, company_code, register_address, register_phone, register_bank, register_number;

    @Override
    protected void initView() {
        setContentBaseView(R.layout.activity_shop_base_info, true, "基础信息", this);
        shopName_Et = (EditText) findViewById(R.id.shopName_Et);
        shopJianjie_Et = (EditText) findViewById(R.id.shopJianjie_Et);
        shop_detailAdress = (EditText) findViewById(R.id.shop_detailAdress);
        shopQQ_Et = (EditText) findViewById(R.id.shopQQ_Et);
        shopPhone_Et = (EditText) findViewById(R.id.shopPhone_Et);
        shopmoblePhone_Et = (EditText) findViewById(R.id.shopmoblePhone_Et);
        store_selectShopLogo = (ImageView) findViewById(R.id.store_selectShopLogo);
        yingxiangzuopin_Iv = (ImageView) findViewById(R.id.yingxiangzuopin_Iv);
        wenzizuopin_Iv = (ImageView) findViewById(R.id.wenzizuopin_Iv);
        yanyijingji_Iv = (ImageView) findViewById(R.id.yanyijingji_Iv);
        qita_Iv = (ImageView) findViewById(R.id.qita_Iv);
        storeProvince_tv = (TextView) findViewById(R.id.storeProvince_tv);
        submitStoreBaseInfo = (TextView) findViewById(R.id.submitStoreBaseInfo);
        select_more_tv = (TextView) findViewById(R.id.select_more_tv);
        company_name = (EditText) findViewById(R.id.company_name);
        company_code = (EditText) findViewById(R.id.company_code);
        register_address = (EditText) findViewById(R.id.register_address);
        register_phone = (EditText) findViewById(R.id.register_phone);
        register_bank = (EditText) findViewById(R.id.register_bank);
        register_number = (EditText) findViewById(R.id.register_number);
        yesInvoce = (ImageView) findViewById(R.id.yesInvoce);
        noInvocer = (ImageView) findViewById(R.id.noInvocer);
        invoceType_Recycle = (RecyclerView) findViewById(R.id.invoceType_Recycle);
        zengpiaozizhi_Layout = (LinearLayout) findViewById(R.id.zengpiaozizhi_Layout);
        invoce_Layout = (LinearLayout) findViewById(R.id.invoce_Layout);
        bigLine_View = findViewById(R.id.bigLine_View);
        // Built here so the region label's click listener in initClick has a picker to show.
        initCityPicker();
    }

    @Override
    protected void initData() {
        // The order matters: initClick sets an item listener on adapterInvoicStoreType, which is
        // only created inside initBaseData.
        initBaseData();
        initClick();
    }

    private void initClick() {
        Constant.isSensitiveWord(shopName_Et);
        Constant.isSensitiveWord(shopJianjie_Et);
        Constant.isSensitiveWord(shop_detailAdress);
        // Shows the type grid again but leaves zengpiaozizhi_Layout as it was. Only a tap on grid
        // position 1 can reopen that section.
        yesInvoce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                noInvocer.setBackground(getResources().getDrawable(R.mipmap.weixuanzhong));
                yesInvoce.setBackground(getResources().getDrawable(R.mipmap.xuanzhong));
                isInvoce = "1";
                select_more_tv.setVisibility(View.VISIBLE);
                invoceType_Recycle.setVisibility(View.VISIBLE);
                bigLine_View.setVisibility(View.VISIBLE);
            }
        });
        // Hides the grid and the extra section but keeps each entry's checked state. Those codes
        // are therefore still gathered into invoice_type on submit.
        noInvocer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                noInvocer.setBackground(getResources().getDrawable(R.mipmap.xuanzhong));
                yesInvoce.setBackground(getResources().getDrawable(R.mipmap.weixuanzhong));
                isInvoce = "0";
                select_more_tv.setVisibility(View.GONE);
                zengpiaozizhi_Layout.setVisibility(View.GONE);
                invoceType_Recycle.setVisibility(View.GONE);
                bigLine_View.setVisibility(View.GONE);
            }
        });
        // Flips the tapped entry's checked state. The section below is toggled on its own current
        // visibility, not on the entry's new state.
        adapterInvoicStoreType.setItemClickListener(new AdapterInvoicStoreType.OnItemClickListener() {
            @Override
            public void onClick(View view, int postition) {
                if (mInvoceTypeList.get(postition).isStatus()) {
                    mInvoceTypeList.get(postition).setStatus(false);
                } else {
                    mInvoceTypeList.get(postition).setStatus(true);
                }
                // Tapping any other entry hides the section. For example, with entry 1 checked and
                // the section showing, a tap on entry 0 hides the section while entry 1 stays
                // checked.
                if (postition == 1) {
                    if (zengpiaozizhi_Layout.getVisibility() == View.GONE) {
                        zengpiaozizhi_Layout.setVisibility(View.VISIBLE);
                    } else {
                        zengpiaozizhi_Layout.setVisibility(View.GONE);
                    }
                } else {
                    zengpiaozizhi_Layout.setVisibility(View.GONE);
                }
                // Redraws the whole grid so the flipped state shows.
                adapterInvoicStoreType.notifyDataSetChanged();
            }
        });
        submitStoreBaseInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabled so a second tap cannot send a duplicate request. Each validation
                // failure turns it back on. Once the request is sent it stays off unless the save
                // fails, and on success the screen finishes.
                submitStoreBaseInfo.setClickable(false);
                // rebuild the code lists on every submit attempt
                type = "";
                array = "";
                invoceType = "";
                // Codes are appended in fixed order, each with a trailing comma. For example, the
                // first and third toggles give "16001,16003,", which the trim below turns into
                // "16001,16003".
                if (yingxiangzuopin_Status) {
                    type = type + "16001,";
                }
                if (wenzizuopin_Status) {
                    type = type + "16002,";
                }
                if (yanyijingji_Status) {
                    type = type + "16003,";
                }
                if (qita_Status) {
                    type = type + "16004,";
                }
                // The guard keeps substring from running on an empty string. With no category on,
                // array stays empty, and validation then refuses the form.
                if (type.length() > 0) {
                    array = type.substring(0, type.length() - 1);
                }

                // Collects the code of every checked entry in list order, each followed by a
                // comma. With both default entries checked this gives "1,3,", which is trimmed to
                // "1,3".
                for (int i = 0; i < mInvoceTypeList.size(); i++) {
                    if (mInvoceTypeList.get(i).isStatus()) {
                        invoceType = invoceType + mInvoceTypeList.get(i).getCode() + ",";
                    }
                }
                if (!invoceType.equals("")) {
                    invoceType = invoceType.substring(0, invoceType.length() - 1);
                }
                Map map = new HashMap();
                // The province, city and county codes are filled in asynchronously by the lookup
                // chain started from the city picker, which clears them first. Submitting before
                // that chain returns finds them empty and is refused.
                map.put("userId", Constant.getUserInfo("id"));
                // The shop id is read from the "user" preferences, and an empty string is sent
                // when none is stored.
                map.put("shopId", getSharedPreferences("user", MODE_PRIVATE).getString("shop_id", ""));
                map.put("shop_name", shopName_Et.getText().toString());
                map.put("shop_logo", photoUrl);
                map.put("shop_introduce", shopJianjie_Et.getText().toString());
                map.put("country", "0");
                map.put("province", provinceCode);
                map.put("city", cityCode);
                map.put("county", districtCode);
                map.put("address", shop_detailAdress.getText().toString());
                map.put("shop_serviceQQ", shopQQ_Et.getText().toString());
                map.put("shop_serviceTel", shopPhone_Et.getText().toString());
                map.put("shop_tel", shopmoblePhone_Et.getText().toString());
                map.put("array", array);
                // The server gets "N" or "Y", mapped from the "0" or "1" kept in isInvoce.
                if (isInvoce.equals("0")) {
                    map.put("is_invoice", "N");
                } else {
                    map.put("is_invoice", "Y");
                    Log.d("", "");
                }
                // invoice_type and the company fields below are sent whatever the yes/no choice.
                // Values left by the prefill in hidden fields therefore still go out.
                map.put("invoice_type", invoceType);
                map.put("vat_company_name", company_name.getText().toString());
                map.put("invoice_tax_num", company_code.getText().toString());
                map.put("vat_telphone", register_phone.getText().toString());
                map.put("vat_bank_name", register_bank.getText().toString());
                map.put("vat_bank_account", register_number.getText().toString());
                map.put("vat_company_address", register_address.getText().toString());
                // Each text check compares Constant.isEmpty's result with "", so a field counts as
                // filled only when that call returns something else. Required are the name, all
                // three region codes, the address, the QQ field, the phone field and at least one
                // category. The mobile number, intro, logo and invoice fields are not checked.
                if (!Constant.isEmpty(shopName_Et.getText().toString()).equals("")
                        && !Constant.isEmpty(provinceCode).equals("")
                        && !Constant.isEmpty(cityCode).equals("")
                        && !Constant.isEmpty(districtCode).equals("")
                        && !Constant.isEmpty(shop_detailAdress.getText().toString()).equals("")
                        && !Constant.isEmpty(shopQQ_Et.getText().toString()).equals("")
                        && !Constant.isEmpty(shopPhone_Et.getText().toString()).equals("")
                        && array != null && !array.equals("")) {
                    // Only the first character of the name is tested. If "[0-9]*" matches that
                    // single character, the name starts with a digit and is refused.
                    Pattern pattern = Pattern.compile("[0-9]*");
                    Matcher matcher = pattern.matcher(shopName_Et.getText().toString().substring(0, 1));
                    if (matcher.matches()) {
                        Toast.makeText(ShopBaseInfoActivity.this, "店铺名不允许输入空格，必须以中文或英文开头", Toast.LENGTH_SHORT).show();
                        submitStoreBaseInfo.setClickable(true);
                    } else {
                        // A second test on the same first character: a slash, backslash, colon,
                        // asterisk, question mark, angle bracket, pipe, double quote, newline or
                        // tab is refused with the same message.
                        Pattern pattern1 = Pattern.compile("[/\\\\:*?<>|\\\"\\n\\t]");
                        Matcher matcher1 = pattern1.matcher(shopName_Et.getText().toString().substring(0, 1));
                        if (matcher1.matches()) {
                            Toast.makeText(ShopBaseInfoActivity.this, "店铺名不允许输入空格，必须以中文或英文开头", Toast.LENGTH_SHORT).show();
                            submitStoreBaseInfo.setClickable(true);
                        } else {
                            // The overlay shown here is hidden in onAfter, which receives either
                            // the reply body or the exception.
                            showProgressTransparent();
                            // onSuccess is left empty, so the outcome is judged only in onAfter.
                            OkGo.post(UrlCollect.HOST + "mvm_store/saveShopBasicInfo").params(map).execute(new StringCallback() {
                                @Override
                                public void onSuccess(String s, Call call, Response response) {
                                }

                                @Override
                                public void onAfter(String s, Exception e) {
                                    super.onAfter(s, e);
                                    hideProgress();
                                    // ParseJson.dataStatus picks the branch. On failure the button
                                    // is re-enabled for another try; on success the screen closes,
                                    // which ends the flow.
                                    if (!ParseJson.dataStatus(s)) {
                                        showToast("系统异常");
                                        submitStoreBaseInfo.setClickable(true);
                                    } else {
                                        showToast("设置成功");
                                        finish();
                                    }
                                }
                            });
                        }
                    }
                } else {
                    Toast.makeText(ShopBaseInfoActivity.this, "请完善信息", Toast.LENGTH_SHORT).show();
                    submitStoreBaseInfo.setClickable(true);
                }
            }
        });
        yingxiangzuopin_Iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (yingxiangzuopin_Status) {
                    yingxiangzuopin_Iv.setBackground(getResources().getDrawable(R.mipmap.selectbefore));
                    yingxiangzuopin_Status = false;
                } else {
                    yingxiangzuopin_Iv.setBackground(getResources().getDrawable(R.mipmap.selectafter));
                    yingxiangzuopin_Status = true;
                }
            }
        });
        wenzizuopin_Iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (wenzizuopin_Status) {
                    wenzizuopin_Iv.setBackground(getResources().getDrawable(R.mipmap.selectbefore));
                    wenzizuopin_Status = false;
                } else {
                    wenzizuopin_Iv.setBackground(getResources().getDrawable(R.mipmap.selectafter));
                    wenzizuopin_Status = true;
                }
            }
        });
        yanyijingji_Iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (yanyijingji_Status) {
                    yanyijingji_Iv.setBackground(getResources().getDrawable(R.mipmap.selectbefore));
                    yanyijingji_Status = false;
                } else {
                    yanyijingji_Iv.setBackground(getResources().getDrawable(R.mipmap.selectafter));
                    yanyijingji_Status = true;
                }
            }
        });
        qita_Iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (qita_Status) {
                    qita_Iv.setBackground(getResources().getDrawable(R.mipmap.selectbefore));
                    qita_Status = false;
                } else {
                    qita_Iv.setBackground(getResources().getDrawable(R.mipmap.selectafter));
                    qita_Status = true;
                }
            }
        });
        storeProvince_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cityPicker.show();
            }
        });
        store_selectShopLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadPhoto();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    /**
     * Creates the two unchecked invoice entries with codes "1" and "3", then asks the server for
     * the saved profile. The adapter is bound to the same list object, so the later additions and
     * removals only need notifyDataSetChanged.
     */
    private void initBaseData() {
        //初始化列表数据
        adapterInvoicStoreType = new AdapterInvoicStoreType(this, mInvoceTypeList);
        invoceType_Recycle.setAdapter(adapterInvoicStoreType);
        // Three columns, so the one or two invoice entries share a single row.
        invoceType_Recycle.setLayoutManager(new GridLayoutManager(this, 3));
        mInvoceTypeList.add(new BeanInvoceStore("普通发票", "1", false));
        mInvoceTypeList.add(new BeanInvoceStore("增税发票", "3", false));
        adapterInvoicStoreType.notifyDataSetChanged();

        Map map = new HashMap();
        map.put("shopId", getSharedPreferences("user", MODE_PRIVATE).getString("shop_id", ""));
        map.put("userId", Constant.getUserInfo("id"));
        OkGo.post(UrlCollect.HOST + "mvm_store/getShopBasicInfo").params(map).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                // A failed status leaves the whole form at its defaults.
                if (ParseJson.dataStatus(s)) {
                    Log.d("店铺基础信息回显", s.toString());
                    BeanStoreBaseInfo beanStoreBaseInfo = new Gson().fromJson(s, BeanStoreBaseInfo.class);
                    shopName_Et.setText(beanStoreBaseInfo.getData().getShop_audit_name());
                    // The saved name is set first, and the rest of the form is filled only when it
                    // is non-empty. An empty saved name is treated as a shop with no profile yet.
                    if (!beanStoreBaseInfo.getData().getShop_audit_name().equals("")) {
                        if (!beanStoreBaseInfo.getData().getShop_logo_url().equals("")) {
                            // Picasso shows the display URL, but photoUrl below takes a different
                            // saved field. Resubmitting without a new upload sends that stored
                            // value back as shop_logo.
                            Picasso.with(ShopBaseInfoActivity.this).load(beanStoreBaseInfo.getData().getShop_logo_url()).into(store_selectShopLogo);
                        }
                        photoUrl = beanStoreBaseInfo.getData().getShop_audit_logo();
                        shopJianjie_Et.setText(beanStoreBaseInfo.getData().getShop_audit_introduce());
                        // The saved area string is comma-separated. Indexes 0 to 3 are joined for
                        // the label, 1 to 3 are the region names, and 4 is the street address. For
                        // example, "a,b,c,d,e" shows "abcd" and puts "e" in the address box.
                        String[] address = beanStoreBaseInfo.getData().getShop_area_cn().split(",");
                        storeProvince_tv.setText(address[0] + address[1] + address[2] + address[3]);
                        province = address[1];
                        city = address[2];
                        district = address[3];
                        shop_detailAdress.setText(address[4]);
                        // The code string uses the same positions, so the three codes are set
                        // directly and the lookup chain is not run. An untouched region therefore
                        // passes validation without any picker use.
                        String[] addressCode = beanStoreBaseInfo.getData().getShop_area().split(",");
                        provinceCode = addressCode[1];
                        cityCode = addressCode[2];
                        districtCode = addressCode[3];
                        shopQQ_Et.setText(beanStoreBaseInfo.getData().getShop_serviceQQ());
                        shopPhone_Et.setText(beanStoreBaseInfo.getData().getShop_serviceTel());
                        shopmoblePhone_Et.setText(beanStoreBaseInfo.getData().getShop_tel());
                        //初始化主营类目
                        for (int i = 0; i < beanStoreBaseInfo.getData().getManagerClass().size(); i++) {
                            if (beanStoreBaseInfo.getData().getManagerClass().get(i).getType_id().equals("16001")) {
                                yingxiangzuopin_Iv.setBackground(getResources().getDrawable(R.mipmap.selectafter));
                                yingxiangzuopin_Status = true;
                            } else if (beanStoreBaseInfo.getData().getManagerClass().get(i).getType_id().equals("16002")) {
                                wenzizuopin_Iv.setBackground(getResources().getDrawable(R.mipmap.selectafter));
                                wenzizuopin_Status = true;
                            } else if (beanStoreBaseInfo.getData().getManagerClass().get(i).getType_id().equals("16003")) {
                                yanyijingji_Iv.setBackground(getResources().getDrawable(R.mipmap.selectafter));
                                yanyijingji_Status = true;
                            } else {
                                qita_Iv.setBackground(getResources().getDrawable(R.mipmap.selectafter));
                                qita_Status = true;
                            }
                        }
                        // Mirrors the yes/no click handlers; any value other than "N" counts as
                        // yes.
                        if (beanStoreBaseInfo.getData().getIs_invoice().equals("N")) {
                            noInvocer.setBackground(getResources().getDrawable(R.mipmap.xuanzhong));
                            yesInvoce.setBackground(getResources().getDrawable(R.mipmap.weixuanzhong));
                            isInvoce = "0";
                            select_more_tv.setVisibility(View.GONE);
                            invoceType_Recycle.setVisibility(View.GONE);
                            bigLine_View.setVisibility(View.GONE);
                        } else {
                            noInvocer.setBackground(getResources().getDrawable(R.mipmap.weixuanzhong));
                            yesInvoce.setBackground(getResources().getDrawable(R.mipmap.xuanzhong));
                            isInvoce = "1";
                            select_more_tv.setVisibility(View.VISIBLE);
                            invoceType_Recycle.setVisibility(View.VISIBLE);
                            bigLine_View.setVisibility(View.VISIBLE);
                        }
                        // contains is a substring test on the raw saved value, so "1,3" checks
                        // both entries.
                        if (beanStoreBaseInfo.getData().getInvoice_type().contains("1")) {
                            mInvoceTypeList.get(0).setStatus(true);
                        }
                        // These lines read entry 1 before the shop-type check below may remove it.
                        // Moving them after the removal would make get(1) fail.
                        if (!beanStoreBaseInfo.getData().getInvoice_type().contains("3")) {
                            mInvoceTypeList.get(1).setStatus(false);
                            zengpiaozizhi_Layout.setVisibility(View.GONE);
                        } else {
                            mInvoceTypeList.get(1).setStatus(true);
                            zengpiaozizhi_Layout.setVisibility(View.VISIBLE);
                        }

                        // Only shop type "02" keeps the second entry. For any other type,
                        // invoce_Layout is shown, entry 1 is removed and its section hidden. The
                        // grid then holds one entry, so the position-1 branch of the item listener
                        // can no longer be reached.
                        if (!beanStoreBaseInfo.getData().getShop_type().equals("02")) {
                            invoce_Layout.setVisibility(View.VISIBLE);
                            mInvoceTypeList.remove(1);
                            zengpiaozizhi_Layout.setVisibility(View.GONE);
                        } else {
                            invoce_Layout.setVisibility(View.GONE);
                        }
                        adapterInvoicStoreType.notifyDataSetChanged();
                        // The company name and code fields are filled from the enterprise name and
                        // licence number. The other four come from the saved VAT fields.
                        company_name.setText(beanStoreBaseInfo.getData().getEnterprise_name());
                        company_code.setText(beanStoreBaseInfo.getData().getEnterprise_license_num());
                        register_address.setText(beanStoreBaseInfo.getData().getVat_company_address());
                        register_phone.setText(beanStoreBaseInfo.getData().getVat_telphone());
                        register_bank.setText(beanStoreBaseInfo.getData().getVat_bank_name());
                        register_number.setText(beanStoreBaseInfo.getData().getVat_bank_account());
                    }

                    // This runs outside the saved-name check, so for type "02" the company name
                    // and licence number are filled even when no profile exists yet.
                    if (beanStoreBaseInfo.getData().getShop_type().equals("02")) {

                        company_name.setText(beanStoreBaseInfo.getData().getEnterprise_name());
                        company_code.setText(beanStoreBaseInfo.getData().getEnterprise_license_num());
                    }

                }
            }
        });
    }

    @Override
    protected void connectNetLoadData() {

    }

    private void initCityPicker() {
        // The picker opens on a default region and only the province column wraps around.
        // onlyShowProvinceAndCity(false) keeps the district column. These defaults are also the
        // names the lookup steps trim and match on a first pick.
        cityPicker = new CityPicker.Builder(this)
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
        // Stores the three picked names and clears the old codes. It then starts the lookup with
        // the province name only; the later steps read city and district from the fields. A second
        // pick before the chain ends therefore makes those steps match the newer names.
        cityPicker.setOnCityItemClickListener(new CityPicker.OnCityItemClickListener() {
            @Override
            public void onSelected(String... citySelected) {
                province = citySelected[0];
                city = citySelected[1];
                district = citySelected[2];
                provinceCode = "";
                cityCode = "";
                districtCode = "";
                String code = citySelected[3];
                // The label gets a fixed country prefix, whereas the prefill shows index 0 of the
                // saved area string in that place.
                storeProvince_tv.setText("中国" + province + city + district);
                Log.d("店铺显示地区", province + city + district);
                getProvinceAddressCode(province);
                //获取省的地址代码
            }
        });
    }

    /*
     *  打开相册
     * */
    private void loadPhoto() {
        // Builds the theme, result callback and config, and re-initializes GalleryFinal on every
        // tap before opening the picker.
        ThemeConfig theme = new ThemeConfig.Builder()
                .setTitleBarBgColor(Color.rgb(0xFF, 0x57, 0x22))
                .setTitleBarTextColor(Color.BLACK)
                .setTitleBarIconColor(Color.BLACK)
                .setFabNornalColor(Color.RED)
                .setFabPressedColor(Color.BLUE)
                .setCheckNornalColor(Color.WHITE)
                .setCheckSelectedColor(Color.BLACK)
                .build();
        // Only the first photo is used. It starts the upload and is drawn into the logo view at
        // once, before the upload finishes, so the view can show the new image while photoUrl
        // still holds the previous value.
        GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
            @Override
            public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
                // The list is replaced, not appended to, so mPhotoList holds at most this one
                // result.
                if (resultList != null) {
                    mPhotoList.clear();
                    mPhotoList.addAll(resultList);
                    getStorageServer(new File(resultList.get(0).getPhotoPath()));
                    Bitmap bitmap = BitmapFactory.decodeFile(resultList.get(0).getPhotoPath());
                    store_selectShopLogo.setImageBitmap(bitmap);
                }
            }

            @Override
            public void onHanlderFailure(int requestCode, String errorMsg) {
                Toast.makeText(ShopBaseInfoActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
            }
        };
        // The limit is 1 minus the kept photos: 1 on the first pick, and 1 - 1 = 0 once a photo is
        // kept. openGalleryMuti below passes its own count of 1.
        FunctionConfig functionConfig = new FunctionConfig.Builder()
                .setMutiSelectMaxSize(1 - mPhotoList.size())
                .setEnableCamera(true)
                .setEnableEdit(true)
                .setEnableCrop(true)
                .setEnableRotate(true)
                .setCropSquare(true)
                .setEnablePreview(true)
                .setSelected(mPhotoList)
                .build();
        ImageLoader imageLoader = new PicassoImageLoader();
        CoreConfig coreConfig = new CoreConfig.Builder(this, imageLoader, theme)
                .setFunctionConfig(functionConfig)
                .build();
        // init must come before openGalleryMuti, because it installs the config that the gallery
        // opens with.
        GalleryFinal.init(coreConfig);
        GalleryFinal.openGalleryMuti(REQUEST_CODE_GALLERY, 1, mOnHanlderResultCallback);
    }

    /*
     *  获取服务器位置
     * */
    private void getStorageServer(final File f) {
        // First upload step: asks for a server id using a fixed item id. upPic runs only when the
        // status passes and data.serverId can be read.
        Map<String, String> map = new HashMap<>();
        map.put("itemId", "010105");
        OkGo.post(UrlCollect.HOST + "mvm_storage/getStorageServer").params(map).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                if (ParseJson.dataStatus(s)) {
                    String serverId = "";
                    // A failed status does nothing visible. A reply whose data or serverId cannot
                    // be read shows the upload-failed toast, and photoUrl keeps its old value.
                    try {
                        JSONObject object = new JSONObject(s);
                        JSONObject dataObject = object.getJSONObject("data");
                        serverId = dataObject.getString("serverId");
                        upPic(f, serverId);

                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(ShopBaseInfoActivity.this, "上传失败", Toast.LENGTH_SHORT).show();
                    }
                    Log.d("获取服务器位置", s.toString());
                }
            }
        });
    }
    /*
     *上传图片
     */

    private void upPic(File f, String serverId) {
        // Second upload step: the server id from the first step, the same fixed id as the
        // directory and the user id are all sent as headers.
        HttpHeaders headers = new HttpHeaders();
        headers.put("serverId", serverId);
        headers.put("dirId", "010105");
        headers.put("userId", Constant.getUserInfo("id"));
        // These headers are sent on this upload request only.

        OkGo.post(UrlCollect.HOST + "mvm_file/servlet/UploadHandleServlet")
                .tag(this)
                .headers(headers)
                .params("ff", f)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {

                        // On success, photoUrl takes the reply's nginxPath, which submit later
                        // sends as shop_logo. A reply without that key keeps the old value and
                        // shows the failure toast.
                        try {
                            JSONObject obj = new JSONObject(s);
                            photoUrl = obj.getString("nginxPath");
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(ShopBaseInfoActivity.this, "上传失败", Toast.LENGTH_SHORT).show();
                        }
                        Log.i("===***", "==sss==" + s);

                    }

                    // A transport error also leaves photoUrl unchanged, so a later submit sends
                    // the previous logo path.
                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        Log.i("===***", "==eee==" + response);
                        Toast.makeText(ShopBaseInfoActivity.this, "上传失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /*
     *确定省地址代码
     * */
    private void getProvinceAddressCode(final String provinceName) {
        // Fetches the top-level areas (city_parentId=0) and matches them by substring after
        // dropping the last character of the picked name. For example, the default "北京市" becomes
        // "北京".
        OkGo.get(UrlCollect.HOST + "mvm_store/selectArea.do?city_parentId=0").execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                BeanProvince beanProvince = new Gson().fromJson(s, BeanProvince.class);
                Log.d("店铺显示地区", s.toString());
                String provinceNameNew = provinceName.substring(0, provinceName.length() - 1);
                // Every matching area sets provinceCode and starts its own city lookup. The last
                // match in list order decides provinceCode, but the city step that finishes last
                // decides cityCode.
                for (int i = 0; i < beanProvince.getData().getArea().size(); i++) {
                    if (beanProvince.getData().getArea().get(i).getCity_name().contains(provinceNameNew)) {
                        provinceCode = beanProvince.getData().getArea().get(i).getCity_id()+"";
                        getCityAddressCode(provinceCode);
                    }
                }
            }
        });
    }

    /**
     * 确定市的地址代码
     */
    private void getCityAddressCode(String ProvinceCode) {
        // Same matching one level down, under the province code passed in, using the city field
        // trimmed the same way.
        OkGo.get(UrlCollect.HOST + "mvm_store/selectArea.do?city_parentId=" + ProvinceCode).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                BeanProvince beanProvince = new Gson().fromJson(s, BeanProvince.class);
                Log.d("店铺显示地区", s.toString());
                String cityNameNew = city.substring(0, city.length() - 1);
                for (int i = 0; i < beanProvince.getData().getArea().size(); i++) {
                    if (beanProvince.getData().getArea().get(i).getCity_name().contains(cityNameNew)) {
                        // When the trimmed city equals "北京", the code is set to the literal "101"
                        // instead of the id from the reply. The default pick "北京市" takes this
                        // branch.
                        if (cityNameNew.equals("北京")) {
                            cityCode = "101";
                            getDistrictAddressCode("101");
                        } else {
                            cityCode = beanProvince.getData().getArea().get(i).getCity_id()+"";
                            getDistrictAddressCode(cityCode);
                        }

                    }
                }
            }
        });
    }

    /**
     * 确定区域的地址代码
     */
    private void getDistrictAddressCode(String CityCode) {
        // Final step: sets districtCode from each matching entry and starts nothing further. With
        // the default "海淀区" the match text is "海淀".
        OkGo.get(UrlCollect.HOST + "mvm_store/selectArea.do?city_parentId=" + CityCode).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                BeanProvince beanProvince = new Gson().fromJson(s, BeanProvince.class);
                Log.d("店铺显示地区", s.toString());
                String districtNameNew = district.substring(0, district.length() - 1);
                // If no entry matches, districtCode keeps the empty value set by the picker, and
                // submit is refused.
                for (int i = 0; i < beanProvince.getData().getArea().size(); i++) {
                    if (beanProvince.getData().getArea().get(i).getCity_name().contains(districtNameNew)) {
                        districtCode = beanProvince.getData().getArea().get(i).getCity_id()+"";
                    }
                }
            }
        });
    }




}
