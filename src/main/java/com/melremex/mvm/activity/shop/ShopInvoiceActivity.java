/*
 * Lets the buyer choose an invoice type, header kind, content item and mailing address for one
 * shop, and records the choice in the shared static AuditOrderActivity.submitInvoceList. onCreate
 * binds the views. initData finds this shop's earlier entry, preselects a type and calls
 * initInvoiceView. initInvoiceView shows the sections for that type and posts a request whose
 * callback fills the address and content lists, then copies the earlier entry back into the
 * inputs. The listeners from initClick change the selection fields (invoceType, invoceHeadType,
 * mailingAddress, invoiceContentType). The confirm button checks these fields and writes one
 * BeanSubmitInvoce at index position.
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
import com.melremex.mvm.adapter.AdapterBillContent;
import com.melremex.mvm.adapter.AdapterInvoicType;
import com.melremex.mvm.adapter.AdapterRecycleBillAddress;
import com.melremex.mvm.adapter.AdapterRecycleBillThreeAddress;
import com.melremex.mvm.bean.BeanBillContent;
import com.melremex.mvm.bean.BeanInvoiceTypeOneInfo;
import com.melremex.mvm.bean.BeanInvoiceTypeThreeInfo;
import com.melremex.mvm.bean.BeanInvoiceTypeTwoInfo;
import com.melremex.mvm.bean.BeanIsInvoicStore;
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

/**
 * Screen where the buyer picks the invoice settings for one shop of an order. It reads the
 * "beanIsInvoicStore" and "childShopId" intent extras. Confirming puts one BeanSubmitInvoce for
 * the shop in the static AuditOrderActivity.submitInvoceList, in place of the one confirmed
 * before, and closes the screen.
 */
public class ShopInvoiceActivity extends Activity {

    private ImageView back_pic;

    private CheckBox personal_check;

    private CheckBox unit_check;

    private EditText name_tv, recognition_tv;

    private RecyclerViewInScrollView invoiceType_RecycleView;

    private ListViewInScrollView invoiceContent_RecycleView;

    private AdapterInvoicType adapterInvoicType;

    private AdapterBillContent adapterBillContent;

    private AdapterRecycleBillThreeAddress adapterBillThreeAddress;

    private ImageView pull_pic;

    private RelativeLayout address_allLayout;

    private RecyclerView address_ListView;

    private EditText unit_name;

    private EditText unit_recognition_et;

    private EditText unit_address;

    private EditText unit_telephone;

    private EditText unit_bankname;

    private EditText unit_banknum;

    private EditText address_name_ed;

    private EditText personal_phone;

    private LinearLayout billhead_Layout, billPerson, conmpany_Info, billcontent_Layout;

    private View billHead_view, billPerson_view, company_view, billcontent_View, billAddress_view;

    private TextView sure, address_TextView;

    /**
     * The bean passed in through the intent. Its type list also carries the selection flags that
     * AdapterInvoicType draws.
     */
    private BeanIsInvoicStore beanIsInvoicStore;

    private List<BeanIsInvoicStore.DataBean> mInvoicTypeList = new ArrayList<>();

    private AdapterRecycleBillAddress adapterBillAddress;

    /**
     * Addresses returned for type "1", shown through adapterBillAddress.
     */
    private List<BeanInvoiceTypeOneInfo.DataBean.AddressListBean> mAddressList = new ArrayList<>();

    /**
     * Addresses returned for the third type, shown through adapterBillThreeAddress. The two lists
     * are kept apart because each response uses its own address bean class.
     */
    private List<BeanInvoiceTypeThreeInfo.DataBean.AddressListBean> mAddressThreeList = new ArrayList<>();

    /**
     * Content items for the current type, rebuilt by each request callback and shown in
     * invoiceContent_RecycleView. At most one item is checked at a time.
     */
    private List<BeanBillContent> mContentList = new ArrayList<>();

    /**
     * Id of the chosen mailing address, or 0 if none was chosen. It is set by a default address in
     * a response or by tapping a row, and it keeps its last value when the type changes.
     */
    private int mailingAddress = 0;

    /**
     * Type id of the selected invoice type, as a string. It decides which branch the confirm
     * handler takes.
     */
    private String invoceType = "";

    /**
     * Header kind: "1" for the personal box, "2" for the unit box. It starts at "1" to match the
     * personal box checked in initData.
     */
    private String invoceHeadType = "1";

    /**
     * Content id sent on confirm. It is only overwritten when some item is checked, so otherwise
     * it keeps its earlier value.
     */
    private String invoiceContentType = "";

    /**
     * Set only by the third type's response. Every confirm branch sends it, so it stays empty
     * until such a response arrives.
     */
    private String aptitudeId = "";

    /**
     * Index in AuditOrderActivity.submitInvoceList where this shop's entry is read and replaced.
     * It is set in initData before any request is posted.
     */
    private int position = 0;

    private EditText personal_email;

    private List<BeanSubmitInvoce> mSubmitInvoceList;


    /**
     * The views must be bound before initData, which checks personal_check and builds the
     * adapters. initClick runs after initData because it attaches listeners to those adapters.
     * This also means the setChecked(true) call in initData runs before any listener exists and
     * fires none.
     */
    @Override

    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_shop_invoice);


        back_pic = (ImageView) this.findViewById(R.id.back_pic);

        personal_check = (CheckBox) this.findViewById(R.id.personal_check);

        unit_check = (CheckBox) this.findViewById(R.id.unit_check);

        pull_pic = (ImageView) this.findViewById(R.id.pull_pic);

        invoiceType_RecycleView = (RecyclerViewInScrollView) this.findViewById(R.id.invoiceType_RecycleView);

        invoiceContent_RecycleView = (ListViewInScrollView) this.findViewById(R.id.invoiceContent_RecycleView);

        name_tv = (EditText) this.findViewById(R.id.name_tv);

        recognition_tv = (EditText) this.findViewById(R.id.recognition_tv);

        personal_phone = (EditText) this.findViewById(R.id.personal_phone);

        personal_email = (EditText) this.findViewById(R.id.personal_email);

        unit_name = (EditText) this.findViewById(R.id.unit_name);

        unit_recognition_et = (EditText) this.findViewById(R.id.unit_recognition_et);

        unit_address = (EditText) this.findViewById(R.id.unit_address);

        unit_telephone = (EditText) this.findViewById(R.id.unit_telephone);

        unit_bankname = (EditText) this.findViewById(R.id.unit_bankname);

        unit_banknum = (EditText) this.findViewById(R.id.unit_banknum);

        address_name_ed = (EditText) this.findViewById(R.id.address_name_ed);

        billhead_Layout = (LinearLayout) this.findViewById(R.id.billhead_Layout);

        billPerson = (LinearLayout) this.findViewById(R.id.billPerson);

        conmpany_Info = (LinearLayout) this.findViewById(R.id.conmpany_Info);

        billcontent_Layout = (LinearLayout) this.findViewById(R.id.billcontent_Layout);

        address_allLayout = (RelativeLayout) this.findViewById(R.id.address_allLayout);

        billHead_view = this.findViewById(R.id.billHead_view);

        billPerson_view = this.findViewById(R.id.billPerson_view);

        company_view = this.findViewById(R.id.company_view);

        billcontent_View = this.findViewById(R.id.billcontent_View);

        billAddress_view = this.findViewById(R.id.billAddress_view);

        sure = (TextView) this.findViewById(R.id.sure);

        address_TextView = (TextView) this.findViewById(R.id.address_TextView);

        address_ListView = (RecyclerView) this.findViewById(R.id.address_ListView);

        initData();

        initClick();


    }


    private void initData() {

        // the entry confirmed before for this shop, or the end of the list when there is none
        position = AuditOrderActivity.submitInvoceList.size();

        // The loop does not break, so the last matching entry wins. For example, with three
        // entries where index 1 matches, position becomes 1 and a confirm replaces that entry,
        // keeping the size at 3. With no match, position stays 3, nothing is removed and the new
        // entry goes at the end.
        for (int i = 0; i < AuditOrderActivity.submitInvoceList.size(); i++) {

            if (AuditOrderActivity.submitInvoceList.get(i).getShopId().equals(getIntent().getStringExtra("childShopId"))) {

                position = i;

            }

        }

        // Cast from the Serializable extra. The type list read below belongs to this deserialized
        // copy, so the selection flags set here touch only this screen's copy.
        beanIsInvoicStore = (BeanIsInvoicStore) getIntent().getSerializableExtra("beanIsInvoicStore");

        personal_check.setChecked(true);

        // Requires the "beanIsInvoicStore" extra with at least one invoice type, because get(0)
        // throws on an empty list. The type confirmed before for this shop starts out selected,
        // else the first type, so invoceType is never empty once the screen is up.
        int first = 0;

        // Like the shop search, the last match wins. For example, with type ids 1, 2, 3 and an
        // earlier entry whose invoice type is "2", first becomes 1. With no earlier entry, the
        // position < size check fails and first stays 0.
        for (int i = 0; i < beanIsInvoicStore.getData().getInvoiceTypeList().size(); i++) {

            // The numeric type id is turned into a string with + "" so it can be compared with the
            // stored invoice type string.
            if (position < AuditOrderActivity.submitInvoceList.size() && (beanIsInvoicStore.getData().getInvoiceTypeList().get(i).getTypeId() + "").equals(AuditOrderActivity.submitInvoceList.get(position).getInvoiceType())) {

                first = i;

            }

        }

        invoceType = beanIsInvoicStore.getData().getInvoiceTypeList().get(first).getTypeId() + "";

        beanIsInvoicStore.getData().getInvoiceTypeList().get(first).setInvoiceTypeSelect(true);

        adapterInvoicType = new AdapterInvoicType(this, beanIsInvoicStore.getData().getInvoiceTypeList());

        invoiceType_RecycleView.setAdapter(adapterInvoicType);

        // The invoice types are laid out three to a row.
        invoiceType_RecycleView.setLayoutManager(new GridLayoutManager(this, 3));

        adapterInvoicType.notifyDataSetChanged();

        // This adapter is bound to mContentList, which stays empty until a type's response fills
        // it.
        adapterBillContent = new AdapterBillContent(this, mContentList);

        invoiceContent_RecycleView.setAdapter(adapterBillContent);

        adapterBillThreeAddress = new AdapterRecycleBillThreeAddress(this, mAddressThreeList);

        // Both address adapters are built here, but each one is attached to address_ListView only
        // inside its type's response callback.
        adapterBillAddress = new AdapterRecycleBillAddress(this, mAddressList);

        // Builds the section for the selected type right away, which also starts that type's
        // request. The adapters above must exist first, because the callbacks write into their lists.
        initInvoiceView(beanIsInvoicStore.getData().getInvoiceTypeList().get(first).getTypeId() + "");

    }


    private void initClick() {


        // The tap gives single selection: every item is cleared, then the tapped index i is
        // checked. The confirm handler relies on this and takes the checked item's content id.
        invoiceContent_RecycleView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                for (int j = 0; j < mContentList.size(); j++) {

                    mContentList.get(j).setIsCheck(false);

                }

                mContentList.get(i).setIsCheck(true);

                adapterBillContent.notifyDataSetChanged();

            }
        });


        address_TextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // No result is awaited. A newly added address shows up only once initInvoiceView
                // posts its request again, for example after another type is tapped.
                startActivity(new Intent(ShopInvoiceActivity.this, PersonalAddressActivity.class));

            }
        });


        // Each box acts only when it becomes checked. Unchecking a box by hand leaves
        // invoceHeadType and the tax-id field as they were.
        personal_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                if (b == true) {

                    recognition_tv.setVisibility(View.GONE);

                    // Unchecking the other box calls its listener with false. That listener does
                    // nothing with false, so the two listeners do not call each other back and
                    // forth.
                    unit_check.setChecked(false);

                    invoceHeadType = "1";

                }

            }
        });

        unit_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                // Choosing the unit header shows recognition_tv. The confirm handler then requires
                // that field to be non-empty.
                if (b == true) {

                    personal_check.setChecked(false);

                    recognition_tv.setVisibility(View.VISIBLE);

                    invoceHeadType = "2";

                }

            }
        });


        back_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                finish();

            }
        });


        // postition indexes the type list in beanIsInvoicStore. The flags are reset so that only
        // the tapped type is marked. invoceType is updated before initInvoiceView starts the new
        // request.
        adapterInvoicType.setItemClickListener(new AdapterInvoicType.OnItemClickListener() {
            @Override
            public void onClick(View view, int postition) {

                for (int i = 0; i < beanIsInvoicStore.getData().getInvoiceTypeList().size(); i++) {

                    beanIsInvoicStore.getData().getInvoiceTypeList().get(i).setInvoiceTypeSelect(false);

                }

                beanIsInvoicStore.getData().getInvoiceTypeList().get(postition).setInvoiceTypeSelect(true);

                adapterInvoicType.notifyDataSetChanged();

                invoceType = beanIsInvoicStore.getData().getInvoiceTypeList().get(postition).getTypeId() + "";

                initInvoiceView(beanIsInvoicStore.getData().getInvoiceTypeList().get(postition).getTypeId() + "");

            }


        });


        adapterBillThreeAddress.setItemClickListener(new AdapterRecycleBillThreeAddress.OnItemClickListener() {
            @Override
            public void onClick(View view, int postition) {

                // The parts are joined with no separator: country, province, city, district,
                // street. The confirm handler sends only mailingAddress, not this text.
                address_name_ed.setText(mAddressThreeList.get(postition).getCountry() + mAddressThreeList.get(postition).getProvince() + mAddressThreeList.get(postition).getCity() + mAddressThreeList.get(postition).getDistrict() + mAddressThreeList.get(postition).getStreet());

                mailingAddress = mAddressThreeList.get(postition).getAddressId();

            }
        });


        adapterBillAddress.setItemClickListener(new AdapterRecycleBillAddress.OnItemClickListener() {
            @Override
            public void onClick(View view, int postition) {

                // The same steps as the third-type adapter's tap, but for rows of mAddressList,
                // the list shown for type "1".
                address_name_ed.setText(mAddressList.get(postition).getCountry() + mAddressList.get(postition).getProvince() + mAddressList.get(postition).getCity() + mAddressList.get(postition).getDistrict() + mAddressList.get(postition).getStreet());

                mailingAddress = mAddressList.get(postition).getAddressId();

            }
        });


        // Shows the address list if it is hidden and hides it if it is shown. The list's contents
        // come from whichever adapter the last response attached.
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

                // If more than one item were checked, the last one would win. Because of the tap
                // listener, at most one is checked.
                for (int i = 0; i < mContentList.size(); i++) {

                    if (mContentList.get(i).isCheck() == true) {

                        invoiceContentType = mContentList.get(i).getContentId() + "";

                    }

                }


                // The tax-id check runs first, for any invoice type, whenever the unit header is
                // chosen. A missing tax id shows a prompt and writes nothing.
                if (invoceHeadType.equals("2") && recognition_tv.getText().toString().equals("")) {

                    Toast.makeText(ShopInvoiceActivity.this, "请输入纳税人识别码", Toast.LENGTH_SHORT).show();

                } else if (invoceType.equals("0")) {

                    // Type "0" needs a non-empty name_tv and a chosen content item. Otherwise a
                    // prompt is shown and nothing is written.
                    if (!name_tv.getText().toString().equals("") && !invoiceContentType.equals("")) {

                        // Each confirm puts one entry for the shop in place of its earlier one.
                        // mailingAddress is 0 unless a default or a tapped address set it. finish()
                        // runs only after the entry is put, so the prompt path keeps the screen open.
                        if (position < AuditOrderActivity.submitInvoceList.size()) {

                            AuditOrderActivity.submitInvoceList.remove(position);

                        }

                        // The arguments come from: the shop id extra, a literal 0, mailingAddress,
                        // phone, email, type, header kind, content id, name, tax id, an empty
                        // string and aptitudeId. initInvoiceView later reads this entry back
                        // through getInvoiceContentType, getInvoiceTaxNum and
                        // getInvoiceTitleContent.
                        AuditOrderActivity.submitInvoceList.add(position, new BeanSubmitInvoce(getIntent().getStringExtra("childShopId"), 0, mailingAddress, personal_phone.getText().toString(), personal_email.getText().toString(), invoceType, invoceHeadType, invoiceContentType, name_tv.getText().toString(), recognition_tv.getText().toString(), "", aptitudeId));

                        finish();

                    } else {

                        Toast.makeText(ShopInvoiceActivity.this, "请完善信息", Toast.LENGTH_SHORT).show();

                    }

                } else if (invoceType.equals("1")) {

                    // Type "1" has the same checks and the same replace-then-finish steps as type
                    // "0".
                    if (!name_tv.getText().toString().equals("") && !invoiceContentType.equals("")) {

                        if (position < AuditOrderActivity.submitInvoceList.size()) {

                            AuditOrderActivity.submitInvoceList.remove(position);

                        }

                        // The only difference from the type "0" entry is the fixed string argument
                        // before aptitudeId.
                        AuditOrderActivity.submitInvoceList.add(position, new BeanSubmitInvoce(getIntent().getStringExtra("childShopId"), 0, mailingAddress, personal_phone.getText().toString(), personal_email.getText().toString(), invoceType, invoceHeadType, invoiceContentType, name_tv.getText().toString(), recognition_tv.getText().toString(), "DDWCHKP", aptitudeId));

                        finish();

                    } else {

                        Toast.makeText(ShopInvoiceActivity.this, "请完善信息", Toast.LENGTH_SHORT).show();

                    }

                } else {

                    // Any other type id takes this branch. It writes the same entry as type "1",
                    // with the same fixed string.
                    if (!name_tv.getText().toString().equals("") && !invoiceContentType.equals("")) {

                        if (position < AuditOrderActivity.submitInvoceList.size()) {

                            AuditOrderActivity.submitInvoceList.remove(position);

                        }

                        AuditOrderActivity.submitInvoceList.add(position, new BeanSubmitInvoce(getIntent().getStringExtra("childShopId"), 0, mailingAddress, personal_phone.getText().toString(), personal_email.getText().toString(), invoceType, invoceHeadType, invoiceContentType, name_tv.getText().toString(), recognition_tv.getText().toString(), "DDWCHKP", aptitudeId));

                        finish();

                    } else {

                        Toast.makeText(ShopInvoiceActivity.this, "请完善信息", Toast.LENGTH_SHORT).show();

                    }

                }

            }
        });

    }


    /**
     * Each call posts a fresh request without cancelling an earlier one. Every callback rewrites
     * mContentList, so the response that arrives last decides the content items shown. A type
     * other than "1" or "2" gets the third layout and requests typeId "3".
     */
    private void initInvoiceView(String inVoiceType) {


        if (inVoiceType.equals("1")) {

            // Type "1" shows the header and address sections and hides the personal and company
            // blocks.
            billhead_Layout.setVisibility(View.VISIBLE);

            billPerson.setVisibility(View.GONE);

            conmpany_Info.setVisibility(View.GONE);

            billcontent_Layout.setVisibility(View.VISIBLE);

            address_allLayout.setVisibility(View.VISIBLE);

            billHead_view.setVisibility(View.VISIBLE);

            billPerson_view.setVisibility(View.GONE);

            company_view.setVisibility(View.GONE);

            billAddress_view.setVisibility(View.VISIBLE);


            // The request is a form post of typeId and the logged-in user id read from Constant.
            Map<String, String> m = new HashMap<>();

            m.put("typeId", "1");

            m.put("userId", Constant.getUserInfo("id"));

            OkGo.post(UrlCollect.HOST + "mvm_order/invoice/findInvoiceInfoByTypeId")

                    .params(m)

                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String data, Call call, Response response) {

                            // The response is parsed only when ParseJson.dataStatus accepts it.
                            // Otherwise nothing here changes, and the lists keep the contents of
                            // the previous type.
                            if (ParseJson.dataStatus(data)) {

                                BeanInvoiceTypeOneInfo beanInvoiceTypeOneInfo = new Gson().fromJson(data, BeanInvoiceTypeOneInfo.class);

                                // The adapter is attached again on each response because the third
                                // type puts its own adapter on the same RecyclerView.
                                address_ListView.setAdapter(adapterBillAddress);

                                address_ListView.setLayoutManager(new LinearLayoutManager(ShopInvoiceActivity.this, LinearLayoutManager.VERTICAL, false));

                                mAddressList.clear();

                                mAddressList.addAll(beanInvoiceTypeOneInfo.getData().getAddressList());

                                for (int i = 0; i < mAddressList.size(); i++) {

                                    // The first address flagged "1" becomes the mailing address,
                                    // and the break keeps later flagged rows from overriding it.
                                    // If none is flagged, address_name_ed and mailingAddress keep
                                    // their earlier values.
                                    if (mAddressList.get(i).getIsDefaultAddress().equals("1")) {

                                        address_name_ed.setText(mAddressList.get(i).getCountry() + mAddressList.get(i).getProvince() + mAddressList.get(i).getCity() + mAddressList.get(i).getDistrict() + mAddressList.get(i).getStreet());

                                        mailingAddress = mAddressList.get(i).getAddressId();

                                        break;

                                    }

                                }

                                adapterBillAddress.notifyDataSetChanged();


                                // The list is cleared before it is filled, so switching types
                                // never mixes in items from the previous type. Each item starts
                                // unchecked until the restore step below.
                                mContentList.clear();

                                for (int i = 0; i < beanInvoiceTypeOneInfo.getData().getInvoiceContent().getChildProperties().size(); i++) {

                                    mContentList.add(new BeanBillContent(beanInvoiceTypeOneInfo.getData().getInvoiceContent().getChildProperties().get(i).getPropertyContent(), beanInvoiceTypeOneInfo.getData().getInvoiceContent().getChildProperties().get(i).getPropertyId(), false));

                                }

                                adapterBillContent.notifyDataSetChanged();


                                // restore what was entered earlier for this shop
                                if (AuditOrderActivity.submitInvoceList.size() != 0 && position < AuditOrderActivity.submitInvoceList.size()) {

                                    // name_tv is refilled from getInvoiceContentType of the
                                    // earlier entry and recognition_tv from its tax number. The
                                    // header checkboxes are not changed here.
                                    name_tv.setText(AuditOrderActivity.submitInvoceList.get(position).getInvoiceContentType());

                                    recognition_tv.setText(AuditOrderActivity.submitInvoceList.get(position).getInvoiceTaxNum());


                                    for (int i = 0; i < mContentList.size(); i++) {

                                        // The item whose id string equals the stored
                                        // getInvoiceTitleContent is checked again. If no item
                                        // matches, none is checked and the confirm needs a new
                                        // tap.
                                        if (AuditOrderActivity.submitInvoceList.get(position).getInvoiceTitleContent().equals(mContentList.get(i).getContentId() + "")) {

                                            mContentList.get(i).setIsCheck(true);

                                            adapterBillContent.notifyDataSetChanged();

                                        }

                                    }

                                }


                            }

                        }
                    });

        } else if (inVoiceType.equals("2")) {

            // Type "2" shows the header and personal sections. It hides the address section and
            // makes no address request, so mailingAddress keeps any earlier value.
            billhead_Layout.setVisibility(View.VISIBLE);

            billPerson.setVisibility(View.VISIBLE);

            conmpany_Info.setVisibility(View.GONE);

            billcontent_Layout.setVisibility(View.VISIBLE);

            address_allLayout.setVisibility(View.GONE);

            billHead_view.setVisibility(View.VISIBLE);

            billPerson_view.setVisibility(View.VISIBLE);

            company_view.setVisibility(View.GONE);

            billAddress_view.setVisibility(View.GONE);


            Map<String, String> m = new HashMap<>();

            m.put("typeId", "2");

            m.put("userId", Constant.getUserInfo("id"));

            OkGo.post(UrlCollect.HOST + "mvm_order/invoice/findInvoiceInfoByTypeId")

                    .params(m)

                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String data, Call call, Response response) {

                            if (ParseJson.dataStatus(data)) {

                                BeanInvoiceTypeTwoInfo beanInvoiceTypeTwoInfo = new Gson().fromJson(data, BeanInvoiceTypeTwoInfo.class);

                                // Only the content list is rebuilt for this type. No address list
                                // is loaded.
                                mContentList.clear();

                                for (int i = 0; i < beanInvoiceTypeTwoInfo.getData().getInvoiceContent().getChildProperties().size(); i++) {

                                    mContentList.add(new BeanBillContent(beanInvoiceTypeTwoInfo.getData().getInvoiceContent().getChildProperties().get(i).getPropertyContent(), beanInvoiceTypeTwoInfo.getData().getInvoiceContent().getChildProperties().get(i).getPropertyId(), false));

                                }

                                adapterBillContent.notifyDataSetChanged();


                                // Same restore step as for type "1". It only runs when the list
                                // already has an entry for this shop.
                                if (AuditOrderActivity.submitInvoceList.size() != 0 && position < AuditOrderActivity.submitInvoceList.size()) {

                                    name_tv.setText(AuditOrderActivity.submitInvoceList.get(position).getInvoiceContentType());

                                    recognition_tv.setText(AuditOrderActivity.submitInvoceList.get(position).getInvoiceTaxNum());


                                    for (int i = 0; i < mContentList.size(); i++) {

                                        if (AuditOrderActivity.submitInvoceList.get(position).getInvoiceTitleContent().equals(mContentList.get(i).getContentId() + "")) {

                                            mContentList.get(i).setIsCheck(true);

                                            adapterBillContent.notifyDataSetChanged();

                                        }

                                    }

                                }


                            }

                        }
                    });

        } else {

            // The third layout hides the header block and shows the personal, company and address
            // sections.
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
                        public void onSuccess(String data, Call call, Response response) {

                            // Writes the raw response body to the debug log before the status
                            // check.
                            Log.d("购买选择", data.toString());

                            if (ParseJson.dataStatus(data)) {

                                BeanInvoiceTypeThreeInfo beanInvoiceTypeThreeInfo = new Gson().fromJson(data, BeanInvoiceTypeThreeInfo.class);

                                // This is the only place aptitudeId gets a value. The value comes
                                // from the aptitude info of this response.
                                aptitudeId = beanInvoiceTypeThreeInfo.getData().getAptitudeInfo().getAptitudeId() + "";

                                address_ListView.setAdapter(adapterBillThreeAddress);

                                address_ListView.setLayoutManager(new LinearLayoutManager(ShopInvoiceActivity.this, LinearLayoutManager.VERTICAL, false));

                                mAddressThreeList.clear();

                                mAddressThreeList.addAll(beanInvoiceTypeThreeInfo.getData().getAddressList());

                                for (int i = 0; i < mAddressThreeList.size(); i++) {

                                    // The address whose id equals the aptitude's mailing address
                                    // is preselected. There is no break, so the last match wins.
                                    // With no match, the earlier address text and mailingAddress
                                    // stay.
                                    if (beanInvoiceTypeThreeInfo.getData().getAptitudeInfo().getMailingAddress() == mAddressThreeList.get(i).getAddressId()) {

                                        address_name_ed.setText(mAddressThreeList.get(i).getCountry() + mAddressThreeList.get(i).getProvince() + mAddressThreeList.get(i).getCity() + mAddressThreeList.get(i).getDistrict() + mAddressThreeList.get(i).getStreet());

                                        mailingAddress = mAddressThreeList.get(i).getAddressId();

                                    }

                                }


                                mContentList.clear();

                                for (int i = 0; i < beanInvoiceTypeThreeInfo.getData().getInvoiceContent().getChildProperties().size(); i++) {

                                    mContentList.add(new BeanBillContent(beanInvoiceTypeThreeInfo.getData().getInvoiceContent().getChildProperties().get(i).getPropertyContent(), beanInvoiceTypeThreeInfo.getData().getInvoiceContent().getChildProperties().get(i).getPropertyId(), false));

                                }

                                // The company fields are filled from the aptitude info for
                                // display. The confirm handler sends aptitudeId, not the text of
                                // these fields.
                                unit_name.setText(beanInvoiceTypeThreeInfo.getData().getAptitudeInfo().getVatCompanyName());

                                unit_recognition_et.setText(beanInvoiceTypeThreeInfo.getData().getAptitudeInfo().getInvoiceTaxNum());

                                unit_address.setText(beanInvoiceTypeThreeInfo.getData().getAptitudeInfo().getVatCompanyAddress());

                                unit_telephone.setText(beanInvoiceTypeThreeInfo.getData().getAptitudeInfo().getVatTelphone());

                                unit_bankname.setText(beanInvoiceTypeThreeInfo.getData().getAptitudeInfo().getVatBankName());

                                unit_banknum.setText(beanInvoiceTypeThreeInfo.getData().getAptitudeInfo().getVatBankAccount());

                                adapterBillContent.notifyDataSetChanged();


                                // The same restore step as for the other types. It runs after the
                                // content list is rebuilt, so the stored content id can be matched
                                // against the new items.
                                if (AuditOrderActivity.submitInvoceList.size() != 0 && position < AuditOrderActivity.submitInvoceList.size()) {

                                    name_tv.setText(AuditOrderActivity.submitInvoceList.get(position).getInvoiceContentType());

                                    recognition_tv.setText(AuditOrderActivity.submitInvoceList.get(position).getInvoiceTaxNum());


                                    for (int i = 0; i < mContentList.size(); i++) {

                                        if (AuditOrderActivity.submitInvoceList.get(position).getInvoiceTitleContent().equals(mContentList.get(i).getContentId() + "")) {

                                            mContentList.get(i).setIsCheck(true);

                                            adapterBillContent.notifyDataSetChanged();

                                        }

                                    }

                                }

                            }

                        }
                    });
        }
    }


}
