/*
 * Runs the screen for filing a complaint about one order, identified by the "orderId" intent
 * extra. On start it loads the order's shop, number and amount and the complaint reasons; the user
 * picks a reason from a drop-down list, types a description and may pick up to three photos. On
 * submit, any photos are uploaded one after another, each upload first asking for a storage server
 * and then posting the file, and the returned URLs collect in urlList. Only when every photo has a
 * URL does upData post the complaint, so mPhotoList, urlList, picNumber and reasonId are shared
 * state across these callbacks.
 */
package com.melremex.mvm.activity.my.order;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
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
import com.melremex.mvm.adapter.AdapterCompliantReasonPull;
import com.melremex.mvm.adapter.AdapterPhotoChoose;
import com.melremex.mvm.bean.BeanComplaint;
import com.melremex.mvm.bean.BeanDialogApplyReturnMoney;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.utils.FormatStr;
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

/**
 * @Description: 投诉
 */
public class CompliantActivity extends BaseActivity {
    /**
     * Content inflated from activity_compliant and placed inside the scroll view; most widgets
     * below are looked up within it.
     */
    private View view;
    /**
     * 订单编号
     */
    private TextView orderNum;
    /**
     * 订单金额
     */
    private TextView orderPrice;
    /**
     * 商家店铺
     */
    private TextView shopName;
    /**
     * 投诉原因
     */
    private TextView reasonTv;
    /**
     * 投诉原因列表
     */
    private ListView listView;
    /**
     * 提交
     */
    private TextView sure;

    private XScrollView xScrollView;

    /**
     * Complaint reasons from getRefundReason, shared by reference with adapterReason, so appending
     * here and notifying the adapter is enough to show them.
     */
    private List<BeanDialogApplyReturnMoney.CodeInfoVOListBean> list = new ArrayList<>();
    /**
     * 投诉原因下拉框提示标志
     */
    private ImageView downKeyPic;
    /**
     * 投诉说明，描述详情
     */
    private EditText expliantEd;
    /**
     * 输入内容字数
     */
    private TextView leterLengh;
    private AdapterCompliantReasonPull adapterReason;

    private LinearLayout addPhotoLayout;
    private RecyclerView recyclerView;
    private AdapterPhotoChoose adapter;

    private final int REQUEST_CODE_CAMERA = 1000;
    private final int REQUEST_CODE_GALLERY = 1001;
    /**
     * Photos picked in the gallery, at most three; the same list is handed to AdapterPhotoChoose
     * and to the gallery as its preselection, and upVideo reads paths from it by index.
     */
    private List<PhotoInfo> mPhotoList = new ArrayList<>();

    /**
     * reasonId stays empty until a reason is tapped, and is then sent as submitReason; orderId
     * comes from the intent in initData.
     */
    String reasonId = "", orderId;
    /**
     * Upload URLs in upload order, cleared at the start of each submit so a failed earlier attempt
     * leaves nothing behind.
     */
    List<String> urlList = new ArrayList<>();

    @Override
    protected void initView() {
        setContentBaseView(R.layout.activity_order_apply_service_xscroll_view, true, "投诉", this);
        xScrollView = (XScrollView) findViewById(R.id.xscroll_view);
        // Pull to refresh and pull to load are both off, so the scroll view only serves as a
        // scrolling container.
        xScrollView.setPullLoadEnable(false);
        xScrollView.setPullRefreshEnable(false);
        view = LayoutInflater.from(this).inflate(R.layout.activity_compliant, null);


        xScrollView.setView(view);

        listView = (ListView) findViewById(R.id.back_reason_listview);
        downKeyPic = (ImageView) view.findViewById(R.id.down_pic);
        expliantEd = (EditText) view.findViewById(R.id.comment_content);
        shopName = (TextView) view.findViewById(R.id.shop_name);
        orderNum = (TextView) view.findViewById(R.id.order_number);
        orderPrice = (TextView) view.findViewById(R.id.order_price);
        reasonTv = (TextView) view.findViewById(R.id.reason);
        leterLengh = (TextView) findViewById(R.id.letter_lengh);
        sure = (TextView) findViewById(R.id.sure);
        addPhotoLayout = (LinearLayout) view.findViewById(R.id.choose_pic_layout);
        recyclerView = (RecyclerView) view.findViewById(R.id.pic_choose_recycler);
        // The drop-down icon, the add-photo layout and the submit button are passed to
        // initListeners; onClick below handles these three ids.
        initListeners(downKeyPic, addPhotoLayout, sure);
    }

    @Override
    protected void connectNetLoadData() {
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        orderId = intent.getStringExtra("orderId");


        adapter = new AdapterPhotoChoose(this, mPhotoList);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // After the adapter reports a deleted photo, the add-photo entry is shown again while
        // fewer than three remain, e.g. three photos minus one leaves two, so it becomes visible.
        adapter.setDeletePic(new AdapterPhotoChoose.DeletePic() {
            @Override
            public void deleteAdd() {
                if (mPhotoList.size() < 3) {
                    addPhotoLayout.setVisibility(View.VISIBLE);
                } else {
                    addPhotoLayout.setVisibility(View.GONE);
                }
            }
        });

        adapterReason = new AdapterCompliantReasonPull(this, list, reasonTv.getText().toString());
        listView.setAdapter(adapterReason);
        // Picking a reason copies its text into the label, keeps its id for the submit form and
        // closes the list.
        adapterReason.setBackReason(new AdapterCompliantReasonPull.BackReason() {
            @Override
            public void reason(String reasonStr, String id) {
                reasonTv.setText(reasonStr);
                reasonId = id;
                listView.setVisibility(View.GONE);
            }
        });
        expliantEd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Shows how many characters remain out of 200, e.g. 35 typed characters display
                // "165".
                int num = 200 - editable.length();
                leterLengh.setText(num + "");
            }
        });

        // Fetches the order summary for the header; when dataStatus rejects the reply, a no-data
        // toast appears and the three text fields keep their layout text.
        Map<String, String> map = new HashMap<>();
        map.put("orderId", orderId);
        OkGo.<String>post(UrlCollect.HOST + "mvm_order/support/applyRefund")
                .tag(this)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.i("====****", "====" + s);
                        if (!ParseJson.dataStatus(s)) {
                            Constant.showToast(CompliantActivity.this, "暂无数据");
                            return;
                        }
                        BeanComplaint bean = new Gson().fromJson(s, BeanComplaint.class);
                        shopName.setText("卖家店铺：" + bean.getOrderInfo().getShopName());
                        orderNum.setText("订单编号：" + bean.getOrderInfo().getOrderId());
                        // The amount goes through FormatStr.keepTwo and is wrapped in a font tag
                        // so Html.fromHtml renders only the price part in red.
                        orderPrice.setText(Html.fromHtml("订单金额：<font color='#ea1f26'>¥" +
                                FormatStr.keepTwo(String.valueOf(bean.getOrderInfo().getOrderAmount())) + "</font>"));
                    }
                });

        Map<String, String> mapReason = new HashMap<>();
        mapReason.put("list", "23");
        // The progress indicator opened here is closed in both onSuccess and onError of this
        // reason request.
        showProgress();
        OkGo.<String>post(UrlCollect.HOST + "mvm_order/support/getRefundReason")
                .tag(this)
                .params(mapReason)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        hideProgress();
                        if (!ParseJson.dataStatus(s)) {
                            Constant.showToast(CompliantActivity.this, "暂无数据");
                            return;
                        }
                        BeanDialogApplyReturnMoney bean = new Gson().fromJson(s, BeanDialogApplyReturnMoney.class);
                        list.addAll(bean.getCodeInfoVOList());
                        adapterReason.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        hideProgress();
                    }
                });
    }

    @Override
    protected void onClick(int viewId) {
        switch (viewId) {
            case R.id.sure:
                // Submission is refused while the reason label still equals the placeholder text,
                // i.e. before any reason was chosen.
                if ("请选择".equals(reasonTv.getText())) {
                    Constant.showToast(this, "请选择投诉原因");
                    return;
                }
                // With photos, the upload chain starts at the first photo with picNumber reset to
                // 1 and the button disabled until the chain ends or fails; without photos the
                // complaint is posted at once.
                if (mPhotoList.size() != 0) {
                    picNumber = 1;
                    urlList.clear();
                    sure.setEnabled(false);
                    upVideo(new File(mPhotoList.get(0).getPhotoPath()));
                } else {
                    upData();
                }
                break;
            case R.id.down_pic:
                // Toggles the reason list, with downKeyState recording whether it is currently
                // shown.
                if (downKeyState) {
                    listView.setVisibility(View.GONE);
                    downKeyState = false;
                } else {
                    listView.setVisibility(View.VISIBLE);
                    downKeyState = true;
                }
                break;
            case R.id.choose_pic_layout:
                loadPhoto();
                break;
        }
    }

    boolean downKeyState = false;

    /**
     * Uploads one photo file in two requests: getStorageServer returns a serverId, which goes with
     * the directory, user and order ids into the headers of a multipart post carrying the file as
     * "ff". On success it starts the next photo itself, so photos upload strictly in order, never
     * in parallel. Every failure path re-enables the submit button and shows a failure toast,
     * which ends the chain.
     */
    private void upVideo(final File f) {
        Map<String, String> map = new HashMap<>();
        map.put("itemId", "030103");
        OkGo.<String>post(UrlCollect.HOST + "mvm_storage/getStorageServer")
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.i("***+++", "==aaa==" + s);
                        if (!ParseJson.dataStatus(s)) {
                            sure.setEnabled(true);
                            Constant.showToast(CompliantActivity.this, "提交失败");
                            return;
                        }
                        try {
                            // A reply without a "data" object or "serverId" throws here and lands
                            // in the catch below, which reports failure instead of uploading.
                            JSONObject jsonObject = new JSONObject(s);
                            JSONObject dataInfo = jsonObject.getJSONObject("data");
                            HttpHeaders headers = new HttpHeaders();
                            headers.put("dirId", "030103");
                            headers.put("serverId", dataInfo.getString("serverId"));
                            headers.put("userId", Constant.getUserInfo("id"));
                            headers.put("orderId", orderId);
                            // These are set on this upload request only.
                            OkGo.<String>post(UrlCollect.HOST + "mvm_file/servlet/UploadHandleServlet")
                                    .tag(this)
                                    .headers(headers)
                                    .params("ff", f)
                                    .execute(new StringCallback() {
                                        @Override
                                        public void onSuccess(String s, Call call, Response response) {
                                            Log.i("***+++", "==bbb==" + s);
                                            try {
                                                JSONObject jsonObject = new JSONObject(s);
                                                // The stored file's URL is read from "nginxPath"; a
                                                // missing key throws and is handled as a failed
                                                // submit.
                                                String paramURL = jsonObject.getString("nginxPath");
                                                urlList.add(paramURL);

                                            } catch (Exception e) {
                                                e.printStackTrace();
                                                sure.setEnabled(true);
                                                Constant.showToast(CompliantActivity.this, "提交失败");
                                                return;
                                            }
                                            // picNumber is the 1-based position of the photo just
                                            // finished; e.g. with two photos, the first success
                                            // makes it 2, which is at most 2, so photo index 1
                                            // uploads; the second success makes it 3 and the chain
                                            // stops.
                                            picNumber++;
                                            if (picNumber <= mPhotoList.size()) {
                                                upVideo(new File(mPhotoList.get(picNumber - 1).getPhotoPath()));
                                            }
                                            // The complaint is submitted only once every photo has
                                            // produced a URL. A response without nginxPath stops
                                            // the chain above with a failure message.
                                            if (urlList.size() == mPhotoList.size()) {
                                                sure.setEnabled(true);
                                                upData();
                                            }

                                        }

                                        @Override
                                        public void onError(Call call, Response response, Exception e) {
                                            // A transport error on the file post stops the chain;
                                            // URLs already collected are discarded by
                                            // urlList.clear on the next submit.
                                            Log.i("===***", "==eee==" + response);
                                            sure.setEnabled(true);
                                            Constant.showToast(CompliantActivity.this, "提交失败");
                                        }
                                    });
                        } catch (Exception e) {
                            e.printStackTrace();
                            sure.setEnabled(true);
                            Constant.showToast(CompliantActivity.this, "提交失败");
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        sure.setEnabled(true);
                        Constant.showToast(CompliantActivity.this, "提交失败");
                    }
                });
    }

    /**
     * 1-based index into mPhotoList of the photo being uploaded; reset to 1 on each submit.
     */
    int picNumber = 1;

    /**
     * Builds the complaint form from the user id, order, chosen reason id, description and photo
     * URLs, and posts it to submitComplaint.
     */
    private void upData() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", Constant.getUserInfo("id"));
        map.put("orderId", orderId);
        map.put("submitReason", reasonId);
        map.put("submitDescrible", expliantEd.getText().toString());
        // URLs are joined with commas and no trailing comma, e.g. ["a", "b"] gives "a,b"; with no
        // photos submitVoucher is sent as an empty string.
        if (urlList.size() != 0) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < urlList.size(); i++) {
                sb.append(urlList.get(i));
                if (i != urlList.size() - 1)
                    sb.append(",");
            }
            map.put("submitVoucher", sb.toString());
            Log.i("===***", "---submitVoucher----" + sb.toString());
        } else {
            map.put("submitVoucher", "");
        }


        OkGo.<String>post(UrlCollect.HOST + "mvm_order/complaint/submitComplaint")
                .tag(this)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.i("===***", "---data----" + s);
                        if (ParseJson.dataStatus(s)) {
                            // The flag is set before finishing. When the status check fails, the
                            // activity stays open and a failure message is shown.
                            Constant.ORDER_FRESH = true;
                            finish();
                        } else {
                            Constant.showToast(CompliantActivity.this, "提交失败");
                        }
                    }
                });

    }

    /**
     * Builds the gallery theme and options, initialises GalleryFinal with them and opens
     * multi-select; the options allow 3 minus the photos already held, e.g. one held photo gives a
     * limit of 2, with the current photos passed as the preselection.
     */
    private void loadPhoto() {
        ThemeConfig theme = new ThemeConfig.Builder()
                //头部背景，资源文件或色值
                .setTitleBarBgColor(Color.rgb(255, 87, 34))
                //头部字体色值
                .setTitleBarTextColor(Color.BLACK)
                //头部icon色值
                .setTitleBarIconColor(Color.BLACK)
                //Fab 正常状态背景色
                .setFabNornalColor(Color.RED)
                //Fab 按下状态背景色
                .setFabPressedColor(Color.BLUE)
                //复选框默认色
                .setCheckNornalColor(0xFFffffff)
                //复选框选中色
                .setCheckSelectedColor(0xFF000000)
                .build();
        FunctionConfig functionConfig = new FunctionConfig.Builder().setMutiSelectMaxSize(3 - mPhotoList.size())
                .setEnableCamera(true)
                .setEnableEdit(true)
                .setEnableCrop(true)
                .setEnableRotate(true)
                .setCropSquare(true)
                .setEnablePreview(true)
                .setSelected(mPhotoList)
                .build();
        ImageLoader imageLoader = new PicassoImageLoader();
        CoreConfig coreConfig = new CoreConfig.Builder(this
                , imageLoader
                , theme)
                .setFunctionConfig(functionConfig)
                .build();
        // Initialising on every open makes the limit and preselection follow the current photo
        // count.
        GalleryFinal.init(coreConfig);
        //相册只选择多张图片
        GalleryFinal.openGalleryMuti(REQUEST_CODE_GALLERY, 3, mOnHanlderResultCallback);
    }

    /**
     * The result replaces the whole photo list rather than appending to it; the add-photo entry is
     * hidden once three photos are held, and the adapter is refreshed because it shares
     * mPhotoList.
     */
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            if (resultList != null) {
                mPhotoList.clear();
                mPhotoList.addAll(resultList);
                if (mPhotoList.size() == 3) {
                    addPhotoLayout.setVisibility(View.GONE);
                }
                adapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            // A gallery failure only shows the message it reports; mPhotoList is left unchanged.
            Toast.makeText(CompliantActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
        }
    };
}
