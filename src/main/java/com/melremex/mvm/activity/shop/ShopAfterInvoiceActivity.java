/*
 * Lets a user request an invoice for orders passed in through the intent, and submits that
 * request. onCreate binds the views and reads the "list" and "price" extras, then initData posts
 * the shop id to fetch the invoice types the shop supports. It marks the first type as selected
 * and calls initInvoiceView, which shows the sections for that type and loads its addresses,
 * content options and company data. The listeners from initClick only update shared fields such as
 * invoceType, invoceHeadType, orderCheck, mailingAddress and aptitudeId. The submit handler reads
 * those fields to build one parameter map per type and posts it.
 */
package com.melremex.mvm.activity.shop;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.my.PersonalAddressActivity;
import com.melremex.mvm.adapter.AdapterBIllAllOrderAddress;
import com.melremex.mvm.adapter.AdapterBillContent;
import com.melremex.mvm.adapter.AdapterInvoicType;
import com.melremex.mvm.adapter.AdapterRecycleBillAddress;
import com.melremex.mvm.adapter.AdapterRecycleBillThreeAddress;
import com.melremex.mvm.bean.BeanBillContent;
import com.melremex.mvm.bean.BeanInvoiceTypeOneInfo;
import com.melremex.mvm.bean.BeanInvoiceTypeThreeInfo;
import com.melremex.mvm.bean.BeanInvoiceTypeTwoInfo;
import com.melremex.mvm.bean.BeanIsInvoicStore;
import com.melremex.mvm.bean.BeanShopAfterinvoiceLast;
import com.melremex.mvm.bean.BeanSubmitInvoce;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.UrlCollect;
import com.melremex.mvm.widget.ListViewInScrollView;
import com.melremex.mvm.widget.RecyclerViewInScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class ShopAfterInvoiceActivity extends Activity {
    private ImageView back_pic;
    /**
     * These checkboxes work as two radio pairs: personal/unit sets the title type, and all/portion
     * sets which orders go into the request.
     */
    private CheckBox personal_check, unit_check, all_check, portion_check;
    private ImageView pull_pic;
    private RecyclerViewInScrollView invoiceType_RecycleView;
    private ListViewInScrollView invoiceContent_RecycleView;
    private RecyclerView order_numberRecycle;
    private TextView sure;

    private EditText name_tv, recognition_tv, personal_phone, personal_email;
    private EditText unit_name, unit_recognition_et, unit_address, unit_telephone, unit_bankname, unit_banknum;//单位名称、纳税人识别号、地址、电话、银行名称、银行账户
    private EditText address_name_ed;
    private TextView total_amount;
    private LinearLayout billhead_Layout, billPerson, conmpany_Info, billcontent_Layout, selectOrder_Layout;
    private RelativeLayout address_allLayout;
    private TextView address_TextView;
    private View billHead_view, billPerson_view, company_view, billcontent_View, billAddress_view;
    private RecyclerView address_ListView;
    /**
     * Orders from the "list" extra. The order adapter and the submit handler share this list, so a
     * check state toggled in the adapter is what submit reads.
     */
    private List<BeanShopAfterinvoiceLast> list;

    private AdapterInvoicType adapterInvoicType;
    /**
     * The type grid adapter holds this same list, so the code changes the list in place and then
     * calls notifyDataSetChanged.
     */
    private List<BeanIsInvoicStore.DataBean.InvoiceTypeListBean> mInvoicTypeList = new ArrayList<>();
    private AdapterBIllAllOrderAddress adapterBIllAllOrderAddress;
    private AdapterRecycleBillAddress adapterBillAddress;
    /**
     * Addresses loaded for type 1. adapterBillAddress holds this list, and it is cleared and
     * refilled on each type-1 response.
     */
    private List<BeanInvoiceTypeOneInfo.DataBean.AddressListBean> mAddressList = new ArrayList<>();
    private AdapterRecycleBillThreeAddress adapterBillThreeAddress;
    /**
     * Addresses loaded for type 3, used by adapterBillThreeAddress in the same way.
     */
    private List<BeanInvoiceTypeThreeInfo.DataBean.AddressListBean> mAddressThreeList = new ArrayList<>();
    private AdapterBillContent adapterBillContent;
    /**
     * Content options rebuilt by every initInvoiceView response. Each new item starts unchecked,
     * so switching type drops the previous content choice.
     */
    private List<BeanBillContent> mContentList = new ArrayList<>();
    private List<BeanSubmitInvoce> mSubmitInvoceList;

    private BeanIsInvoicStore beanIsInvoicStore = new BeanIsInvoicStore();
    /**
     * Set from a default address, the first type-3 address or a tapped address. It stays 0 until
     * one of these happens. Only the type 1 and type 3 branches of submit send it.
     */
    private int mailingAddress = 0;                     //邮寄地址ID
    /**
     * Holds the typeId of the selected type as a string. The submit handler branches on "1", "2"
     * or "3".
     */
    private String invoceType = "";                     //发票类型
    /**
     * Set to "1" by personal_check and "2" by unit_check. The tax number is added to the request
     * only when this is "2".
     */
    private String invoceHeadType = "1";                //发票抬头类型
    private String orderCheck = "0";                    //邮封订单状态0：所有订单，1：部分订单
    /**
     * Filled at submit time from the checked content item. It keeps its last value, or "", when no
     * item is checked.
     */
    private String invoiceContentType = "";             //发票内容
    /**
     * Set from the aptitude info in the type-3 response and sent only in the type-3 submit branch.
     */
    private String aptitudeId = "";                     //增值的发票Id

    /**
     * Chosen in initData from the "type" extra and sent as "isSeller" in every submit branch.
     */
    private String isSeller = "1";              //1：卖家开发票  0:买家开发票

    /**
     * Binds every view before initData runs, because initData builds adapters and listeners on
     * these fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_afterinvoice);
        selectOrder_Layout = findViewById(R.id.selectOrder_Layout);
        back_pic = findViewById(R.id.back_pic);
        personal_check = findViewById(R.id.personal_check);
        unit_check = findViewById(R.id.unit_check);
        all_check = findViewById(R.id.all_check);
        portion_check = findViewById(R.id.portion_check);
        pull_pic = findViewById(R.id.pull_pic);
        invoiceType_RecycleView = findViewById(R.id.invoiceType_RecycleView);
        invoiceContent_RecycleView = findViewById(R.id.invoiceContent_RecycleView);
        order_numberRecycle = findViewById(R.id.order_numberRecycle);
        name_tv = findViewById(R.id.name_tv);
        recognition_tv = findViewById(R.id.recognition_tv);
        total_amount = findViewById(R.id.total_amount);
        personal_phone = findViewById(R.id.personal_phone);
        personal_email = findViewById(R.id.personal_email);
        unit_name = findViewById(R.id.unit_name);
        unit_recognition_et = findViewById(R.id.unit_recognition_et);
        unit_address = findViewById(R.id.unit_address);
        unit_telephone = findViewById(R.id.unit_telephone);
        unit_bankname = findViewById(R.id.unit_bankname);
        unit_banknum = findViewById(R.id.unit_banknum);
        address_name_ed = findViewById(R.id.address_name_ed);
        billhead_Layout = findViewById(R.id.billhead_Layout);
        billPerson = findViewById(R.id.billPerson);
        conmpany_Info = findViewById(R.id.conmpany_Info);
        billcontent_Layout = findViewById(R.id.billcontent_Layout);
        address_allLayout = findViewById(R.id.address_allLayout);
        billHead_view = findViewById(R.id.billHead_view);
        billPerson_view = findViewById(R.id.billPerson_view);
        company_view = findViewById(R.id.company_view);
        billcontent_View = findViewById(R.id.billcontent_View);
        billAddress_view = findViewById(R.id.billAddress_view);
        sure = findViewById(R.id.sure);

        address_TextView = findViewById(R.id.address_TextView);

        address_ListView = findViewById(R.id.address_ListView);
        // The buyer path in initData and every submit branch read list.get(0).getShopId(), so at
        // least one order must be passed. initData also hands this list to the order adapter,
        // which is why it is assigned before initData is called.
        list = (List<BeanShopAfterinvoiceLast>) getIntent().getSerializableExtra("list");
        // The "price" extra is only shown in the amount label here. It is never sent with the
        // request.
        total_amount.setText("发票金额（开票金额：¥" + getIntent().getStringExtra("price") + ")");
        initData();
    }

    /**
     * Builds the adapters on the shared lists, chooses shopId and isSeller from the "type" extra,
     * and starts the type request. initClick runs right after, without waiting for the response,
     * so the listeners exist while the type list may still be empty.
     */
    private void initData() {
        adapterInvoicType = new AdapterInvoicType(this, mInvoicTypeList);
        invoiceType_RecycleView.setAdapter(adapterInvoicType);
        // Supported invoice types are shown in a grid of three columns.
        invoiceType_RecycleView.setLayoutManager(new GridLayoutManager(this, 3));
        adapterBillContent = new AdapterBillContent(this, mContentList);
        invoiceContent_RecycleView.setAdapter(adapterBillContent);
        adapterBillThreeAddress = new AdapterRecycleBillThreeAddress(this, mAddressThreeList);
        adapterBillAddress = new AdapterRecycleBillAddress(this, mAddressList);
        // This adapter gets the same list object, so the check flags it changes are the ones
        // submit reads.
        adapterBIllAllOrderAddress = new AdapterBIllAllOrderAddress(this, list);
        order_numberRecycle.setAdapter(adapterBIllAllOrderAddress);
        order_numberRecycle.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        Map<String, String> m = new HashMap<>();
        // For "buyer", the request uses the real shop id of the first order and isSeller becomes
        // "0". In any other case shopId is the fixed "1", isSeller is "1" and the order selector
        // is hidden. With the selector hidden orderCheck stays "0", so all orders are submitted.
        if (getIntent().getStringExtra("type").equals("buyer")) {
            m.put("shopId", "" + list.get(0).getShopId());
            isSeller = "0";
        } else {
            m.put("shopId", "1");
            isSeller = "1";
            selectOrder_Layout.setVisibility(View.GONE);
        }
        m.put("userId", Constant.getUserInfo("id"));
        OkGo.post(UrlCollect.HOST + "mvm_order/invoice/findInvoiceTypeByShopId").params(m).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.d("卖家获取发票类型", s.toString());
                // Only a response that ParseJson.dataStatus accepts is used. Otherwise nothing
                // happens and the type grid stays empty.
                if (ParseJson.dataStatus(s)) {
                    // This local shadows the field of the same name, so the parsed result is used
                    // only inside this callback.
                    BeanIsInvoicStore beanIsInvoicStore = new Gson().fromJson(s, BeanIsInvoicStore.class);
                    // A shop without invoice support gets a toast and the screen closes. Otherwise
                    // its types are appended to the shared list.
                    if (beanIsInvoicStore.getData().isIsSupportInvoice()) {
                        mInvoicTypeList.addAll(beanIsInvoicStore.getData().getInvoiceTypeList());
                        // Type 3 is dropped only for a buyer whose shop reports isAptitude false.
                        // For example, types [1,3,2] pass i=2 (kept), i=1 (removed) and i=0
                        // (kept), leaving [1,2].
                        if (!beanIsInvoicStore.getData().isIsAptitude() && getIntent().getStringExtra("type").equals("buyer")) {
                            // walk backwards so removals do not shift unvisited items
                            for (int i = mInvoicTypeList.size() - 1; i >= 0; i--) {
                                if (mInvoicTypeList.get(i).getTypeId() == 3) {
                                    mInvoicTypeList.remove(i);
                                }
                            }
                        }
                        // The first remaining type is the default. The code sets its sections,
                        // invoceType and highlight flag, and this step needs at least one type to
                        // survive the filter.
                        initInvoiceView("" + mInvoicTypeList.get(0).getTypeId());
                        invoceType = "" + mInvoicTypeList.get(0).getTypeId();
                        mInvoicTypeList.get(0).setInvoiceTypeSelect(true);
                        adapterInvoicType.notifyDataSetChanged();
                    } else {
                        Toast.makeText(ShopAfterInvoiceActivity.this, "该店铺暂无发票", Toast.LENGTH_SHORT).show();
                        ShopAfterInvoiceActivity.this.finish();
                    }
                }
            }
        });
        initClick();
    }

    /**
     * Registers every listener. Each one changes only views and shared fields, and the sure
     * handler later reads those fields to build the request.
     */
    private void initClick() {
        invoiceContent_RecycleView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Single-select: all are cleared, then only the tapped item is checked. At submit
                // the checked item supplies invoiceContentType.
                for (int j = 0; j < mContentList.size(); j++) {
                    mContentList.get(j).setIsCheck(false);
                }
                mContentList.get(i).setIsCheck(true);
                adapterBillContent.notifyDataSetChanged();
            }
        });

        // Tapping an order flips its checkState. Submit reads these flags only when orderCheck is
        // "1".
        adapterBIllAllOrderAddress.setItemClickListener(new AdapterBIllAllOrderAddress.OnItemClickListener() {
            @Override
            public void onClick(View view, int postition) {
                if (list.get(postition).isCheckState()) {
                    list.get(postition).setCheckState(false);
                    adapterBIllAllOrderAddress.notifyDataSetChanged();
                } else {
                    list.get(postition).setCheckState(true);
                    adapterBIllAllOrderAddress.notifyDataSetChanged();
                }
            }
        });
        // Opens address management. Nothing in this activity reloads the address lists on return;
        // they refresh only when initInvoiceView runs again on a type tap.
        address_TextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(ShopAfterInvoiceActivity.this, PersonalAddressActivity.class));
            }
        });
        // Checking one title box unchecks the other. When a box is unchecked the listener gets b
        // false and does nothing, so invoceHeadType keeps its last value.
        personal_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    // The tax number field is hidden for a personal title and shown for a unit
                    // title. It is sent only for the unit title.
                    recognition_tv.setVisibility(View.GONE);
                    unit_check.setChecked(false);
                    invoceHeadType = "1";
                }
            }
        });
        unit_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    personal_check.setChecked(false);
                    recognition_tv.setVisibility(View.VISIBLE);
                    invoceHeadType = "2";
                }
            }
        });
        // All and portion follow the same exclusive pattern. All hides the order list and sets
        // "0", so submit includes every order whatever its checkState.
        all_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    order_numberRecycle.setVisibility(View.GONE);
                    portion_check.setChecked(false);
                    orderCheck = "0";
                }
            }
        });
        portion_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    // Portion shows the order list and sets "1", so only checked orders are sent.
                    order_numberRecycle.setVisibility(View.VISIBLE);
                    all_check.setChecked(false);
                    orderCheck = "1";
                }
            }
        });
        back_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShopAfterInvoiceActivity.this.finish();
            }
        });
        // Selecting a type clears every flag, marks the tapped one, records its typeId and calls
        // initInvoiceView. Each tap therefore sends a new info request and rebuilds the content
        // options.
        adapterInvoicType.setItemClickListener(new AdapterInvoicType.OnItemClickListener() {
            @Override
            public void onClick(View view, int postition) {
                for (int i = 0; i < mInvoicTypeList.size(); i++) {
                    mInvoicTypeList.get(i).setInvoiceTypeSelect(false);
                }
                mInvoicTypeList.get(postition).setInvoiceTypeSelect(true);
                adapterInvoicType.notifyDataSetChanged();
                invoceType = "" + mInvoicTypeList.get(postition).getTypeId();
                initInvoiceView("" + mInvoicTypeList.get(postition).getTypeId());
            }
        });
        // A tapped type-3 address is shown as country, province, city, district and street joined
        // with no separator, and its id becomes mailingAddress.
        adapterBillThreeAddress.setItemClickListener(new AdapterRecycleBillThreeAddress.OnItemClickListener() {
            @Override
            public void onClick(View view, int postition) {
                address_name_ed.setText(mAddressThreeList.get(postition).getCountry() + mAddressThreeList.get(postition).getProvince() + mAddressThreeList.get(postition).getCity() + mAddressThreeList.get(postition).getDistrict() + mAddressThreeList.get(postition).getStreet());
                mailingAddress = mAddressThreeList.get(postition).getAddressId();
            }
        });
        // Same handling for the type-1 address list. Which adapter the shared address RecyclerView
        // shows depends on the last initInvoiceView response.
        adapterBillAddress.setItemClickListener(new AdapterRecycleBillAddress.OnItemClickListener() {
            @Override
            public void onClick(View view, int postition) {
                address_name_ed.setText(mAddressList.get(postition).getCountry() + mAddressList.get(postition).getProvince() + mAddressList.get(postition).getCity() + mAddressList.get(postition).getDistrict() + mAddressList.get(postition).getStreet());
                mailingAddress = mAddressList.get(postition).getAddressId();
            }
        });
        // Toggles the address list. Only VISIBLE and GONE are used, so the toggle alternates
        // cleanly.
        pull_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (address_ListView.getVisibility() == View.VISIBLE) {
                    address_ListView.setVisibility(View.GONE);
                } else {
                    address_ListView.setVisibility(View.VISIBLE);
                }
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String orderId = "";
                // Builds a comma-joined order id string. For orders 11, 12 and 13 with 12 and 13
                // checked in portion mode this gives "12,13,". In all mode it gives "11,12,13,".
                for (int i = 0; i < list.size(); i++) {
                    if (orderCheck.equals("1")) {
                        if (list.get(i).isCheckState()) {
                            orderId += list.get(i).getOrderId() + ",";
                        }
                    } else {
                        orderId += list.get(i).getOrderId() + ",";
                    }
                }
                // Drops the trailing comma, so "12,13," becomes "12,13". In portion mode with
                // nothing checked the string stays "" and is sent as empty.
                if (orderId.length() != 0) {
                    if (orderId.contains(",")) {
                        orderId = orderId.substring(0, orderId.length() - 1);
                    }
                }

                // Copies the content id of the checked item. The item listener keeps only one
                // checked, so at most one id is found.
                for (int i = 0; i < mContentList.size(); i++) {
                    if (mContentList.get(i).isCheck()) {
                        invoiceContentType = "" + mContentList.get(i).getContentId();
                    }
                }
                Map<String, String> m = new HashMap<>();
                Log.d("开具发票返回参数", invoceType);
                // Type 1 requires a title name. It sends the mailing address, phone, title type
                // and name, and its invoiceContentType is the constant "MX".
                if (invoceType.equals("1")) {
                    if (name_tv.getText().toString().equals("")) {
                        Toast.makeText(ShopAfterInvoiceActivity.this, "纳税人姓名不能为空", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    m.put("mailingAddress", mailingAddress + "");
                    m.put("receiveCellphone", personal_phone.getText().toString());
                    m.put("invoiceType", invoceType);
                    m.put("invoiceTitleType", invoceHeadType);
                    m.put("invoiceTitleContent", name_tv.getText().toString());
                    m.put("invoiceContentType", "MX");
                    m.put("orderIdList", orderId);
                    m.put("shopId", list.get(0).getShopId() + "");
                    m.put("isSeller", isSeller);
                    // The tax number is added only for a unit title ("2"), which matches the field
                    // being visible.
                    if (invoceHeadType.equals("2")) {
                        m.put("invoiceTaxNum", recognition_tv.getText().toString());
                    }
                    // Log output only. receiveEmail, invoiceContentType and aptitudeId appear
                    // here, but this branch does not put them in the map.
                    Log.d("开具发票返回参数", "mailingAddress：" + mailingAddress + ",receiveCellphone：" + personal_phone.getText().toString() + ",invoiceType：" + invoceType + ",receiveEmail：" + personal_email.getText().toString() + ",invoiceTitleType：" + invoceHeadType + ",invoiceTitleContent：" + name_tv.getText().toString() + ",invoiceContentType：" + invoiceContentType + ",invoiceTaNum：" + recognition_tv.getText().toString() + ",orderIdList：" + orderId + ",shopId：" + list.get(0).getShopId() + ",aptitudeId：" + aptitudeId + ",invoiceIssueType：--" + isSeller);
                } else if (invoceType.equals("2")) {
                    if (personal_phone.getText().toString().equals("")) {
                        Toast.makeText(ShopAfterInvoiceActivity.this, "手机号不能为空", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (name_tv.getText().toString().equals("")) {
                        Toast.makeText(ShopAfterInvoiceActivity.this, "纳税人姓名不能为空", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    m.put("receiveCellphone", personal_phone.getText().toString());
                    m.put("invoiceType", invoceType);
                    m.put("invoiceTitleType", invoceHeadType);
                    m.put("invoiceTitleContent", name_tv.getText().toString());
                    m.put("invoiceContentType", invoiceContentType);
                    m.put("orderIdList", orderId);
                    m.put("shopId", list.get(0).getShopId() + "");
                    m.put("isSeller", isSeller);
                    if (invoceHeadType.equals("2")) {
                        m.put("invoiceTaxNum", recognition_tv.getText().toString());
                    }
                } else if (invoceType.equals("3")) {
                    if (personal_phone.getText().toString().equals("")) {
                        Toast.makeText(ShopAfterInvoiceActivity.this, "手机号不能为空", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (name_tv.getText().toString().equals("")) {
                        Toast.makeText(ShopAfterInvoiceActivity.this, "纳税人姓名不能为空", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    m.put("mailingAddress", mailingAddress + "");
                    m.put("receiveCellphone", personal_phone.getText().toString());
                    m.put("invoiceType", invoceType);
                    m.put("invoiceContentType", invoiceContentType);
                    m.put("orderIdList", orderId);
                    m.put("shopId", list.get(0).getShopId() + "");
                    m.put("aptitudeId", aptitudeId);
                    // Type 3 also sends invoiceIssueType with the fixed code "DDWCHKP".
                    m.put("invoiceIssueType", "DDWCHKP");
                    m.put("isSeller", isSeller);
                }
                // Posts the map built for the selected type. A response that passes dataStatus
                // closes the screen, and any other status shows a failure toast and leaves the
                // form open.
                OkGo.post(UrlCollect.HOST + "mvm_order/invoice/mergeCreateInvoice.do").params(m).execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.d("开具发票返回参数", s.toString());
                        if (ParseJson.dataStatus(s)) {
                            finish();
                        } else
                            Toast.makeText(ShopAfterInvoiceActivity.this, "提交失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });

    }

    /**
     * Treats "1" and "2" as their types and any other value as type 3. Each branch shows or hides
     * the sections for its type and posts typeId and userId to fetch that type's data. Each
     * response clears and rebuilds mContentList from the content child properties.
     */
    private void initInvoiceView(String type) {
        // Type 1 shows the title, content and address sections and hides the person and company
        // sections.
        if (type.equals("1")) {
            billhead_Layout.setVisibility(View.VISIBLE);
            billPerson.setVisibility(View.GONE);
            conmpany_Info.setVisibility(View.GONE);
            billcontent_Layout.setVisibility(View.VISIBLE);
            address_allLayout.setVisibility(View.VISIBLE);

            billPerson_view.setVisibility(View.GONE);
            company_view.setVisibility(View.GONE);
            billAddress_view.setVisibility(View.VISIBLE);
            billHead_view.setVisibility(View.VISIBLE);
            Map<String, String> m = new HashMap<>();
            m.put("typeId", "1");
            m.put("userId", Constant.getUserInfo("id"));
            OkGo.post(UrlCollect.HOST + "mvm_order/invoice/findInvoiceInfoByTypeId")
                    .params(m)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            Log.d("默认地址", s.toString());
                            if (ParseJson.dataStatus(s)) {
                                BeanInvoiceTypeOneInfo beanInvoiceTypeOneInfo = new Gson().fromJson(s, BeanInvoiceTypeOneInfo.class);
                                // The address RecyclerView is shared by types 1 and 3, so each
                                // response attaches its own adapter and layout manager again.
                                address_ListView.setAdapter(adapterBillAddress);
                                address_ListView.setLayoutManager(new LinearLayoutManager(ShopAfterInvoiceActivity.this, LinearLayoutManager.VERTICAL, false));
                                mAddressList.clear();
                                mAddressList.addAll(beanInvoiceTypeOneInfo.getData().getAddressList());
                                // The first address whose isDefaultAddress is "1" fills the field
                                // and mailingAddress, and the loop stops there. If no address is
                                // the default, both keep their previous values.
                                for (int i = 0; i < mAddressList.size(); i++) {
                                    if (mAddressList.get(i).getIsDefaultAddress().equals("1")) {
                                        Log.d("默认地址", "--------");
                                        address_name_ed.setText(mAddressList.get(i).getCountry() + mAddressList.get(i).getProvince() + mAddressList.get(i).getCity() + mAddressList.get(i).getDistrict() + mAddressList.get(i).getStreet());
                                        mailingAddress = mAddressList.get(i).getAddressId();
                                        break;
                                    }
                                }
                                adapterBillAddress.notifyDataSetChanged();
                                mContentList.clear();
                                // Each child property becomes an unchecked content option holding
                                // its text and property id.
                                for (int i = 0; i < beanInvoiceTypeOneInfo.getData().getInvoiceContent().getChildProperties().size(); i++) {
                                    mContentList.add(new BeanBillContent(beanInvoiceTypeOneInfo.getData().getInvoiceContent().getChildProperties().get(i).getPropertyContent(), beanInvoiceTypeOneInfo.getData().getInvoiceContent().getChildProperties().get(i).getPropertyId(), false));
                                }
                                adapterBillContent.notifyDataSetChanged();
                            }
                        }
                    });

        } else if (type.equals("2")) {
            // Type 2 shows the title, person and content sections and hides the address section.
            // It loads no addresses, so mailingAddress is left as it was.
            billhead_Layout.setVisibility(View.VISIBLE);
            billPerson.setVisibility(View.VISIBLE);
            conmpany_Info.setVisibility(View.GONE);
            billcontent_Layout.setVisibility(View.VISIBLE);
            address_allLayout.setVisibility(View.GONE);
            billPerson_view.setVisibility(View.VISIBLE);
            company_view.setVisibility(View.GONE);
            billAddress_view.setVisibility(View.GONE);
            billHead_view.setVisibility(View.VISIBLE);
            Map<String, String> m = new HashMap<>();
            m.put("typeId", "2");
            m.put("userId", Constant.getUserInfo("id"));
            OkGo.post(UrlCollect.HOST + "mvm_order/invoice/findInvoiceInfoByTypeId")
                    .params(m)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            if (ParseJson.dataStatus(s)) {
                                BeanInvoiceTypeTwoInfo beanInvoiceTypeTwoInfo = new Gson().fromJson(s, BeanInvoiceTypeTwoInfo.class);
                                mContentList.clear();
                                for (int i = 0; i < beanInvoiceTypeTwoInfo.getData().getInvoiceContent().getChildProperties().size(); i++) {
                                    mContentList.add(new BeanBillContent(beanInvoiceTypeTwoInfo.getData().getInvoiceContent().getChildProperties().get(i).getPropertyContent(), beanInvoiceTypeTwoInfo.getData().getInvoiceContent().getChildProperties().get(i).getPropertyId(), false));
                                }
                                adapterBillContent.notifyDataSetChanged();
                            }
                        }
                    });
        } else {
            // Type 3 hides the title section and shows the person, company, content and address
            // sections. The title type is therefore not collected for this type.
            billhead_Layout.setVisibility(View.GONE);
            billPerson.setVisibility(View.VISIBLE);
            conmpany_Info.setVisibility(View.VISIBLE);
            billcontent_Layout.setVisibility(View.VISIBLE);
            address_allLayout.setVisibility(View.VISIBLE);
            billPerson_view.setVisibility(View.VISIBLE);
            company_view.setVisibility(View.VISIBLE);
            billAddress_view.setVisibility(View.VISIBLE);
            billHead_view.setVisibility(View.GONE);
            Map<String, String> m = new HashMap<>();
            m.put("typeId", "3");
            m.put("userId", Constant.getUserInfo("id"));
            OkGo.post(UrlCollect.HOST + "mvm_order/invoice/findInvoiceInfoByTypeId")
                    .params(m)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            if (ParseJson.dataStatus(s)) {
                                Log.d("增值税发票", s.toString());
                                BeanInvoiceTypeThreeInfo beanInvoiceTypeThreeInfo = new Gson().fromJson(s, BeanInvoiceTypeThreeInfo.class);
                                // Stores the aptitude id that the type-3 submit branch sends.
                                aptitudeId = "" + beanInvoiceTypeThreeInfo.getData().getAptitudeInfo().getAptitudeId();
                                address_ListView.setAdapter(adapterBillThreeAddress);
                                address_ListView.setLayoutManager(new LinearLayoutManager(ShopAfterInvoiceActivity.this, LinearLayoutManager.VERTICAL, false));
                                mAddressThreeList.clear();
                                mAddressThreeList.addAll(beanInvoiceTypeThreeInfo.getData().getAddressList());
                                // Type 3 shows and takes the first address with no default
                                // lookup, and an empty list clears the field.
                                if (mAddressThreeList.size() > 0) {
                                    address_name_ed.setText(mAddressThreeList.get(0).getCountry() + mAddressThreeList.get(0).getProvince() + mAddressThreeList.get(0).getCity() + mAddressThreeList.get(0).getDistrict() + mAddressThreeList.get(0).getStreet());
                                    mailingAddress = mAddressThreeList.get(0).getAddressId();
                                } else {
                                    address_name_ed.setText("");
                                }
                                mContentList.clear();
                                for (int i = 0; i < beanInvoiceTypeThreeInfo.getData().getInvoiceContent().getChildProperties().size(); i++) {
                                    mContentList.add(new BeanBillContent(beanInvoiceTypeThreeInfo.getData().getInvoiceContent().getChildProperties().get(i).getPropertyContent(), beanInvoiceTypeThreeInfo.getData().getInvoiceContent().getChildProperties().get(i).getPropertyId(), false));
                                }
                                // Fills the company fields from the server aptitude info. Submit
                                // reads none of these fields back, so edits to them are not sent.
                                unit_name.setText(beanInvoiceTypeThreeInfo.getData().getAptitudeInfo().getVatCompanyName());
                                unit_recognition_et.setText(beanInvoiceTypeThreeInfo.getData().getAptitudeInfo().getInvoiceTaxNum());
                                unit_address.setText(beanInvoiceTypeThreeInfo.getData().getAptitudeInfo().getVatCompanyAddress());
                                unit_telephone.setText(beanInvoiceTypeThreeInfo.getData().getAptitudeInfo().getVatTelphone());
                                unit_bankname.setText(beanInvoiceTypeThreeInfo.getData().getAptitudeInfo().getVatBankName());
                                unit_banknum.setText(beanInvoiceTypeThreeInfo.getData().getAptitudeInfo().getVatBankAccount());
                                adapterBillContent.notifyDataSetChanged();
                            }
                        }
                    });
        }
    }
}
