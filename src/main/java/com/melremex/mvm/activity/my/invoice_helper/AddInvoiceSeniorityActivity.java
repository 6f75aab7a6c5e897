/*
 * Shows the user's VAT invoice qualification record and lets them add, edit or delete it, set the
 * mailing address for invoices, and upload an authorization image. initData fetches the record and
 * shows or hides views based on isPass, state, authorizUrl and the address model. It runs from
 * onResume and again after a successful delete or save, so the screen is rebuilt whenever the user
 * comes back from the edit screens it opens. The bean field it fills is read by every click
 * handler and by saveAuthorizUrl, so a load has to succeed before any of them run. An upload is a
 * chain of steps: loadPhoto picks one image, upVideo gets a storage server and sends the file, the
 * url field carries the returned path, and saveAuthorizUrl writes that path back to the record.
 */
package com.melremex.mvm.activity.my.invoice_helper;

import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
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
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.request.PostRequest;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.bean.BeanAddInvoiceSeniority;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.UrlCollect;
import com.melremex.mvm.widget.PicassoImageLoader;
import com.melremex.mvm.widget.XScrollView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

public class AddInvoiceSeniorityActivity extends BaseActivity {
    private XScrollView xScrollView;
    /**
     * Labels and action buttons inside the inflated content view. Their visibility and text are
     * rewritten on each successful initData response.
     */
    private TextView invoiceState, delete, backReason, addInvoiceLoad, isUp,
            upBook, change, registerLocal, registerPhone, openBank, bankNum, code,
            comnanyName, acceptName, acceptPhone, acceptLocal, addInvoice, changeLocal, setLocal;
    private View view;
    private LinearLayout infoLayout, localSetLayout, localInfoLayout;
    /**
     * The last record parsed from a successful load. It stays null until the first successful
     * response, and the click handlers and saveAuthorizUrl read from it.
     */
    BeanAddInvoiceSeniority bean;

    @Override
    protected void initView() {
        // Puts the content inside the base layout with a title. Pull refresh and pull load are
        // turned off, so the page is reloaded only by explicit initData calls.
        setContentBaseView(R.layout.xscroll_view, true, "增票资质", this);
        xScrollView = (XScrollView) findViewById(R.id.xscroll_view);
        xScrollView.setPullLoadEnable(false);
        xScrollView.setPullRefreshEnable(false);
        // The content is inflated without a parent and handed to the scroll view, which is why
        // every lookup below goes through view rather than the activity.
        view = LayoutInflater.from(this).inflate(R.layout.activity_add_invoice_seniority, null);
        xScrollView.setView(view);

        invoiceState = (TextView) view.findViewById(R.id.invoice_state);
        change = (TextView) view.findViewById(R.id.change);
        delete = (TextView) view.findViewById(R.id.delete);
        backReason = (TextView) view.findViewById(R.id.back_reason);
        infoLayout = (LinearLayout) view.findViewById(R.id.invoice_info_layout);
        comnanyName = (TextView) view.findViewById(R.id.company_name);
        code = (TextView) view.findViewById(R.id.pay_code);
        registerLocal = (TextView) view.findViewById(R.id.register_local);
        registerPhone = (TextView) view.findViewById(R.id.register_phone);
        openBank = (TextView) view.findViewById(R.id.open_bank);
        bankNum = (TextView) view.findViewById(R.id.bank_user);
        addInvoiceLoad = (TextView) view.findViewById(R.id.add_invoice_load);
        isUp = (TextView) view.findViewById(R.id.is_up);
        upBook = (TextView) view.findViewById(R.id.up_book);
        changeLocal = (TextView) view.findViewById(R.id.change_local);
        acceptName = (TextView) view.findViewById(R.id.accept_ticket_name);
        acceptPhone = (TextView) view.findViewById(R.id.accept_ticket_phone);
        acceptLocal = (TextView) view.findViewById(R.id.accept_ticket_local);
        setLocal = (TextView) view.findViewById(R.id.set_local);
        localSetLayout = (LinearLayout) view.findViewById(R.id.set_local_layout);
        localInfoLayout = (LinearLayout) view.findViewById(R.id.accept_layout);
        addInvoice = (TextView) view.findViewById(R.id.add_invoice);

        // These six views are exactly the ones whose ids onClick switches on.
        initListeners(change, delete, changeLocal, setLocal, upBook, addInvoice);

    }

    @Override
    protected void initData() {
        // Only userId changes between calls; typeId and isSeller are fixed strings sent as form
        // parameters.
        Map<String, String> map = new HashMap<>();
        map.put("userId", Constant.getUserInfo("id"));
        map.put("typeId", "3");
        map.put("isSeller", "0");
        // The progress indicator is shown before the request and hidden in both the success and
        // the error callback.
        showProgress();
        OkGo.post(UrlCollect.HOST + "mvm_order/invoice/findInvoiceAptitudeListByUserIdSingle.do")
                .tag(this)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        hideProgress();
                        // A response whose status check fails gets the same common layout as a
                        // network error, so the user cannot tell the two apart.
                        if (!ParseJson.dataStatus(s)) {
                            showCommonLayout(true);
                        } else {
                            showCommonLayout(false);
                            // A new bean replaces the previous one on every successful load, so
                            // later clicks act on the latest record.
                            bean = new Gson().fromJson(s, BeanAddInvoiceSeniority.class);
                            // Any isPass value other than 1 takes the else branch, which treats
                            // the user as having no record: it shows the add button and the 未添加
                            // label.
                            if (bean.getIsPass() == 1) {
                                infoLayout.setVisibility(View.VISIBLE);
                                addInvoice.setVisibility(View.GONE);
                                // backReason is made visible here before the state branches adjust
                                // it. A state outside 0 to 2 matches no branch, so backReason
                                // stays visible with its old text and change and delete keep their
                                // previous visibility.
                                backReason.setVisibility(View.VISIBLE);
                                comnanyName.setText(bean.getData().getVatCompanyName());
                                code.setText("纳税人识别码：" + bean.getData().getInvoiceTaxNum());
                                registerLocal.setText(bean.getData().getVatCompanyAddress());
                                registerPhone.setText("注  册   电   话：" + bean.getData().getVatTelphone());
                                openBank.setText("开  户   银   行：" + bean.getData().getVatBankName());
                                bankNum.setText("银  行   账   户：" + bean.getData().getVatBankAccount());

                                // Example: with state 2 the label turns grey, change is shown,
                                // delete is hidden, and the reason line shows whyDisagree after it
                                // passes through Constant.isEmpty.
                                if (bean.getData().getState() == 0) {
                                    invoiceState.setText("审核中");
                                    addInvoice.setVisibility(View.GONE);
                                    invoiceState.setTextColor(getResources().getColor(R.color.blue_text));
                                    change.setVisibility(View.GONE);
                                    delete.setVisibility(View.GONE);
                                    backReason.setVisibility(View.GONE);
                                } else if (bean.getData().getState() == 1) {
                                    invoiceState.setText("已通过审核");
                                    addInvoice.setVisibility(View.GONE);
                                    invoiceState.setTextColor(getResources().getColor(R.color.red_font));
                                    change.setVisibility(View.VISIBLE);
                                    delete.setVisibility(View.VISIBLE);
                                    backReason.setVisibility(View.GONE);
                                } else if (bean.getData().getState() == 2) {
                                    invoiceState.setText("未通过审核");
                                    addInvoice.setVisibility(View.GONE);
                                    invoiceState.setTextColor(getResources().getColor(R.color.text_grey));
                                    change.setVisibility(View.VISIBLE);
                                    delete.setVisibility(View.GONE);
                                    backReason.setVisibility(View.VISIBLE);
                                    backReason.setText("驳回原因：" + Constant.isEmpty(bean.getData().getWhyDisagree()));
                                }

                                // An authorization path that Constant.isEmpty reduces to an empty
                                // string shows the upload button. Any other value shows the isUp
                                // label instead, so only one of the two is visible at a time.
                                if (Constant.isEmpty(bean.getData().getAuthorizUrl()).equals("")) {
                                    isUp.setVisibility(View.GONE);
                                    upBook.setVisibility(View.VISIBLE);
                                } else {
                                    isUp.setVisibility(View.VISIBLE);
                                    upBook.setVisibility(View.GONE);
                                }

                                // A missing address model and an address with an empty linkname
                                // are handled the same way: the set-address layout is shown and
                                // the change button is hidden.
                                if (bean.getData().getAddressModel() == null) {
                                    localSetLayout.setVisibility(View.VISIBLE);
                                    localInfoLayout.setVisibility(View.GONE);
                                    changeLocal.setVisibility(View.GONE);
                                } else {
                                    if (Constant.isEmpty(bean.getData().getAddressModel().getLinkname()).equals("")) {
                                        localSetLayout.setVisibility(View.VISIBLE);
                                        localInfoLayout.setVisibility(View.GONE);
                                        changeLocal.setVisibility(View.GONE);
                                    } else {
                                        localSetLayout.setVisibility(View.GONE);
                                        localInfoLayout.setVisibility(View.VISIBLE);
                                        changeLocal.setVisibility(View.VISIBLE);

                                    }
                                    // The contact labels are filled even when the info layout is
                                    // hidden. Their "label：value" text is what the change_local
                                    // case later splits.
                                    isDefaultId = bean.getData().getAddressModel().getAddressId() + "";
                                    acceptName.setText("收票人姓名：" + bean.getData().getAddressModel().getLinkname());
                                    acceptPhone.setText("收票人电话：" + bean.getData().getAddressModel().getCell());
                                    acceptLocal.setText(bean.getData().getAddressModel().getProvince() +
                                            bean.getData().getAddressModel().getCity() +
                                            bean.getData().getAddressModel().getDistrict() +
                                            bean.getData().getAddressModel().getStreet());
                                }
                            } else {
                                // With no record, the info block and the edit, delete and reason
                                // views are hidden, leaving only the add button.
                                infoLayout.setVisibility(View.GONE);
                                addInvoice.setVisibility(View.VISIBLE);
                                change.setVisibility(View.GONE);
                                delete.setVisibility(View.GONE);
                                backReason.setVisibility(View.GONE);
                                invoiceState.setText("未添加");
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // A failed request hides progress and shows the common layout, the same as
                        // a failed status.
                        hideProgress();
                        showCommonLayout(true);
                    }
                });
    }

    /**
     * url is written by the upload callback in upVideo and read by saveAuthorizUrl, so it holds
     * the path of the most recent successful upload.
     */
    String isDefaultId = "", url = "";
    /**
     * This is the request code passed to GalleryFinal.openGalleryMuti when the picker opens.
     */
    private final int REQUEST_CODE_GALLERY = 1001;
    /**
     * Holds the photo picked last. Its size sets how many photos loadPhoto still allows, and it is
     * passed to the picker as the preselected list.
     */
    private List<PhotoInfo> mPhotoList = new ArrayList<>();
    int picNumber = 1;

    @Override
    protected void onClick(int id) {
        switch (id) {
            // Sends the current record's id as aptitudeIds. On success the screen reloads, and if
            // no record comes back it falls back to the add state.
            case R.id.delete:
                Map<String, String> map = new HashMap<>();
                map.put("aptitudeIds", bean.getData().getAptitudeId() + "");
                OkGo.post(UrlCollect.HOST + "mvm_order/invoice/deleteInvoiceAptitude.do")
                        .tag(this)
                        .params(map)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                if (ParseJson.dataStatus(s)) {
                                    Constant.showToast(AddInvoiceSeniorityActivity.this, "删除成功");
                                    initData();
                                } else {
                                    Constant.showToast(AddInvoiceSeniorityActivity.this, "删除失败");
                                }
                            }
                        });
                break;
            case R.id.change:
                // Passes the current values as extras. add_invoice sends the same eight keys with
                // empty values, so AddToInvoiceSeniorityActivity receives the same set of keys in
                // both modes, with aptitudeId empty for a new record.
                Intent changeIntent = new Intent(this, AddToInvoiceSeniorityActivity.class);
                changeIntent.putExtra("aptitudeId", bean.getData().getAptitudeId() + "");
                changeIntent.putExtra("vatCompanyName", bean.getData().getVatCompanyName());
                changeIntent.putExtra("invoiceTaxNum", bean.getData().getInvoiceTaxNum());
                changeIntent.putExtra("vatCompanyAddress", bean.getData().getVatCompanyAddress());
                changeIntent.putExtra("vatTelphone", bean.getData().getVatTelphone());
                changeIntent.putExtra("vatBankName", bean.getData().getVatBankName());
                changeIntent.putExtra("vatBankAccount", bean.getData().getVatBankAccount());
                changeIntent.putExtra("mailingAddress", bean.getData().getMailingAddress() + "");
                startActivity(changeIntent);
                break;
            case R.id.up_book:
                loadPhoto();
                break;
            case R.id.change_local:
                Intent changeLocalIntent = new Intent(this, SetInvoiceAddressActivity.class);
                // Takes the text after the full-width colon of the label built in initData; for
                // example, "收票人姓名：abc" gives "abc". Escaping that character in the second pattern
                // leaves it literal, so both splits match the same character. This button is shown
                // only when linkname is non-empty.
                changeLocalIntent.putExtra("name", acceptName.getText().toString().split("：")[1]);
                changeLocalIntent.putExtra("phone", acceptPhone.getText().toString().split("\\：")[1]);
                changeLocalIntent.putExtra("address", acceptLocal.getText().toString());
                changeLocalIntent.putExtra("aptitudeId", bean.getData().getAptitudeId() + "");
                startActivity(changeLocalIntent);
                break;
            case R.id.set_local:
                // Opens the address screen with empty fields, tied to the current record's id.
                Intent setLocalIntent = new Intent(this, SetInvoiceAddressActivity.class);
                setLocalIntent.putExtra("name", "");
                setLocalIntent.putExtra("phone", "");
                setLocalIntent.putExtra("address", "");
                setLocalIntent.putExtra("aptitudeId", bean.getData().getAptitudeId() + "");
                startActivity(setLocalIntent);
                break;
            case R.id.add_invoice:
                Intent addIntent = new Intent(this, AddToInvoiceSeniorityActivity.class);
                addIntent.putExtra("aptitudeId", "");
                addIntent.putExtra("vatCompanyName", "");
                addIntent.putExtra("invoiceTaxNum", "");
                addIntent.putExtra("vatCompanyAddress", "");
                addIntent.putExtra("vatTelphone", "");
                addIntent.putExtra("vatBankName", "");
                addIntent.putExtra("vatBankAccount", "");
                addIntent.putExtra("mailingAddress", "");
                startActivity(addIntent);
                break;
        }
    }

    /**
     * Nothing is done here; loading goes through initData instead.
     */
    @Override
    protected void connectNetLoadData() {

    }

    @Override
    protected void onResume() {
        // Reloading on every resume keeps the screen in step with changes made in the screens that
        // onClick opens.
        super.onResume();
        initData();
    }

    private void loadPhoto() {
        // A fixed picker theme built on each call. Only its colors are set here.
        ThemeConfig theme = new ThemeConfig.Builder()
                .setTitleBarBgColor(Color.rgb(0XFF, 0X57, 0X22))
                .setTitleBarTextColor(Color.BLACK)
                .setTitleBarIconColor(Color.BLACK)
                .setFabNornalColor(Color.RED)
                .setFabPressedColor(Color.BLUE)
                .setCheckNornalColor(Color.WHITE)
                .setCheckSelectedColor(Color.BLACK)
                .build();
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

        // GalleryFinal is initialized again on every call because functionConfig depends on the
        // current contents of mPhotoList.
        GalleryFinal.init(coreConfig);
        // Opens the picker with this activity's request code and a limit of one photo.
        GalleryFinal.openGalleryMuti(REQUEST_CODE_GALLERY, 1, new GalleryFinal.OnHanlderResultCallback() {
            @Override
            public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
                // The held list is replaced with the new result, and only its first photo is
                // uploaded.
                if (resultList != null) {
                    mPhotoList.clear();
                    mPhotoList.addAll(resultList);
                    picNumber = 1;
                    upVideo(new File(mPhotoList.get(0).getPhotoPath()));

                }
            }

            @Override
            public void onHanlderFailure(int requestCode, String errorMsg) {
                // A picker failure shows the library's message and starts no upload.
                Toast.makeText(AddInvoiceSeniorityActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    // Asks for a storage server first, then uploads the file with that server's id in the upload's headers
    private void upVideo(File f) {
        Map<String, String> map = new HashMap<>();
        // The same fixed code is sent here as itemId and again as the dirId header of the upload.
        map.put("itemId", "030102");
        OkGo.post(UrlCollect.HOST + "mvm_storage/getStorageServer")
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.i("***+++", "==aaa==" + s);
                        // If the storage server request fails its status check, the upload never
                        // starts and only a toast is shown.
                        if (!ParseJson.dataStatus(s)) {
                            Constant.showToast(AddInvoiceSeniorityActivity.this, "提交失败");
                        } else {
                            JSONObject object = null;
                            try {
                                // Reads data.serverId. If either key is missing, a JSONException
                                // is thrown, caught below, and shown as the same failure toast.
                                object = (new JSONObject(s)).getJSONObject("data");
                                HttpHeaders headers = new HttpHeaders();
                                headers.put("dirId", "030102");
                                headers.put("serverId", object.getString("serverId"));
                                headers.put("userId", Constant.getUserInfo("id"));
                                // These headers are sent on this upload request only.
                                // Inside the callback, "this" is the StringCallback and not the
                                // activity. This request carries a different tag from the
                                // activity-tagged ones.
                                OkGo.post(UrlCollect.HOST + "mvm_file/servlet/UploadHandleServlet")
                                        .tag(this)
                                        .headers(headers)
                                        .params("ff", f)
                                        .execute(new StringCallback() {
                                            @Override
                                            public void onSuccess(String s, Call call, Response response) {
                                                Log.i("***+++", "==bbb==" + s);
                                                try {
                                                    // The path in nginxPath becomes url before
                                                    // saveAuthorizUrl reads it. That order matters
                                                    // because saveAuthorizUrl reads the field rather
                                                    // than taking a parameter.
                                                    String paramURL = (new JSONObject(s)).getString("nginxPath");

                                                    url = paramURL;
                                                    saveAuthorizUrl();
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                    Constant.showToast(AddInvoiceSeniorityActivity.this, "提交失败");
                                                }
                                                // picNumber is incremented whether or not the path
                                                // was parsed.
                                                picNumber++;
                                            }

                                            @Override
                                            public void onError(Call call, Response response, Exception e) {
                                                // An upload error logs the response and shows the
                                                // failure toast; url keeps its previous value.
                                                Log.i("===***", "==eee==" + response);
                                                Constant.showToast(AddInvoiceSeniorityActivity.this, "提交失败");
                                            }
                                        });

                            } catch (Exception e) {
                                // Covers JSON errors raised while reading serverId before the
                                // upload is sent.
                                e.printStackTrace();
                                Constant.showToast(AddInvoiceSeniorityActivity.this, "提交失败");
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // A failed storage server request ends the chain with a toast.
                        Constant.showToast(AddInvoiceSeniorityActivity.this, "提交失败");
                    }
                });

    }

    // Stores the uploaded authorization path on the record with its other fields unchanged, then reloads it
    private void saveAuthorizUrl() {
        Map<String, String> map = new HashMap<>();
        // Each value is taken from bean as of the last initData, not from the on-screen labels.
        map.put("aptitudeId", bean.getData().getAptitudeId() + "");
        map.put("vatCompanyName", bean.getData().getVatCompanyName());
        map.put("invoiceTaxNum", bean.getData().getInvoiceTaxNum());
        map.put("vatCompanyAddress", bean.getData().getVatCompanyAddress());
        map.put("vatTelphone", bean.getData().getVatTelphone());
        map.put("vatBankName", bean.getData().getVatBankName());
        map.put("vatBankAccount", bean.getData().getVatBankAccount());
        map.put("mailingAddress", bean.getData().getMailingAddress() + "");
        // The path stored by the most recent successful upload in upVideo.
        map.put("authorizUrl", url);
        OkGo.post(UrlCollect.HOST + "mvm_order/invoice/updateInvoiceAptitude.do")
                .tag(this)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // A successful save reloads the record. Once the reloaded authorizUrl is
                        // non-empty, the isUp label replaces the upload button.
                        if (ParseJson.dataStatus(s)) {
                            initData();
                        } else {
                            Constant.showToast(AddInvoiceSeniorityActivity.this, "提交失败");
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // Network failures and rejected saves show the same toast and leave the
                        // screen unchanged.
                        Constant.showToast(AddInvoiceSeniorityActivity.this, "提交失败");
                    }
                });
    }
}
