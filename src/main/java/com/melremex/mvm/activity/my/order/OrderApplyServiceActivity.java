/*
 * Screen for asking a refund on one order, with an optional reason description and up to three
 * photos as proof. initView builds the form inside a scroll view, and initData posts the order id
 * to fill the goods list and the refund amount. On confirm, a refund reason must be set; then
 * upVideo uploads the photos one after another and gathers their returned paths in urlList. upData
 * then submits the reason id, amount, description and joined paths. The state these steps share is
 * picNumber and urlList for upload progress, reasonId from the reason dialog and totalM from
 * initData.
 */
package com.melremex.mvm.activity.my.order;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.adapter.AdapterOrderApplyService;
import com.melremex.mvm.adapter.AdapterPhotoChoose;
import com.melremex.mvm.bean.BeanOrderApplyServiceGoodsInfo;
import com.melremex.mvm.dialog.DialogApplyReturnMoney;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.utils.InitiView;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.UrlCollect;
import com.melremex.mvm.widget.ListViewInScrollView;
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
 * Photos are capped at three in three places: deleteAdd shows the add button below three,
 * loadPhoto limits a new selection to the free slots, and the gallery result hides the button at
 * three.
 */
public class OrderApplyServiceActivity extends BaseActivity {

    private XScrollView xScrollView;
    private View view;

    private ListViewInScrollView listView;
    private AdapterOrderApplyService adapterGoods;
    /**
     * Same list instance is held by adapterGoods, so addAll followed by notifyDataSetChanged is
     * enough to redraw the goods rows.
     */
    private List<BeanOrderApplyServiceGoodsInfo.OrderInfoBean.ProductVOBean> list = new ArrayList<>();

    private TextView totalMoney, backDescribe, backReason;
    private LinearLayout addPhotoLayout;
    private RelativeLayout returnMoneyLayout; // 退款原因
    private RecyclerView recyclerView; // 图片显示
    private AdapterPhotoChoose adapter; // 图片集合显示
    private final int REQUEST_CODE_CAMERA = 1000;
    private final int REQUEST_CODE_GALLERY = 1001;
    /**
     * Shared with AdapterPhotoChoose and handed to the gallery as the preselected set; each
     * gallery result replaces its whole content.
     */
    private List<PhotoInfo> mPhotoList = new ArrayList<>();// 图片集合
    /**
     * Filled in photo order because uploads run strictly one after another; cleared at the start
     * of every confirm.
     */
    List<String> urlList = new ArrayList<>(); // 图片地址集合
    /**
     * One-based index of the photo being uploaded; picNumber - 1 is its position in mPhotoList.
     */
    int picNumber = 1;
    /**
     * totalM and reasonId stay empty until initData succeeds and a reason is picked; orderId comes
     * from the launching intent.
     */
    String totalM = "", reasonId = "", orderId;

    private TextView sure; // 确认


    @Override
    protected void initView() {
        setContentBaseView(R.layout.activity_order_apply_service_xscroll_view, true, "申请退款", this);
        xScrollView = findViewById(R.id.xscroll_view);
        // Pull actions are switched off, so the scroll view only hosts the inflated form.
        xScrollView.setPullLoadEnable(false);
        xScrollView.setPullRefreshEnable(false);

        view = LayoutInflater.from(this).inflate(R.layout.activity_order_apply_service, null);
        xScrollView.setView(view);

        orderId = getIntent().getStringExtra("orderId");

        listView = view.findViewById(R.id.goods_list_view);
        adapterGoods = new AdapterOrderApplyService(this, list);
        listView.setAdapter(adapterGoods);

        totalMoney = view.findViewById(R.id.total_money);
        backDescribe = view.findViewById(R.id.back_money_describe_tv);

        // 动态添加图片
        addPhotoLayout = (LinearLayout) view.findViewById(R.id.choose_pic_layout);
        recyclerView = (RecyclerView) view.findViewById(R.id.pic_choose_recycler);
        adapter = new AdapterPhotoChoose(OrderApplyServiceActivity.this, mPhotoList);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL,
                false));
        // Called by the photo adapter after it removes a picture, so the add button comes back
        // once a slot frees up.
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

        returnMoneyLayout = view.findViewById(R.id.return_money_details_layout);
        backReason = view.findViewById(R.id.back_reason);

        sure = findViewById(R.id.sure);

        // Clicks on these three views arrive in onClick keyed by their view id.
        initListeners(addPhotoLayout, returnMoneyLayout, sure);
    }

    @Override
    protected void connectNetLoadData() {

    }

    @Override
    protected void initData() {
        Map<String, String> map = new HashMap<>();
        // Reads the intent extra directly rather than the orderId field; both hold the same value.
        map.put("orderId", getIntent().getStringExtra("orderId"));
        showProgress();
        OkGo.<String>post(UrlCollect.HOST + "mvm_order/support/applyRefund").tag(this).params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        hideProgress();
                        Log.i("====****", "====" + s);
                        if (ParseJson.dataStatus(s)) {
                            BeanOrderApplyServiceGoodsInfo bean = new Gson().fromJson(s, BeanOrderApplyServiceGoodsInfo.class);
                            // Kept as text and later sent unchanged as returnsAmount, e.g. an
                            // amount of 12.5 becomes "12.5".
                            totalM = bean.getOrderInfo().getOrderAmount() + "";
                            totalMoney.setText(Html.fromHtml("退款金额：<font color='#850508'>" + "¥" + bean.getOrderInfo().getOrderAmount() + "</font>"));

                            // Rows are appended, never cleared first, so the list shows whatever
                            // each successful load has added.
                            list.addAll(bean.getOrderInfo().getProductVO());
                            adapterGoods.notifyDataSetChanged();
                        } else {
                            Constant.showToast(OrderApplyServiceActivity.this, "暂无数据");
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        hideProgress();
                    }
                });
    }


    @Override
    protected void onClick(int id) {
        switch (id) {
            case R.id.return_money_details_layout:
                // The dialog gets the label's current text, so the active choice can be shown when
                // it opens.
                final DialogApplyReturnMoney dialog = new DialogApplyReturnMoney(this, backReason.getText().toString(), "21");
                InitiView.initiBottomDialog(dialog);
                dialog.show();
                // On a pick, the label shows the reason text, the dialog closes and its id is kept
                // for submitSubmit as submitReason.
                dialog.setBackDReason(new DialogApplyReturnMoney.BackDReason() {
                    @Override
                    public void reason(String reason, String id) {
                        backReason.setText(reason);
                        dialog.cancel();
                        reasonId = id;
                    }
                });
                break;

            case R.id.choose_pic_layout:
                loadPhoto();
                break;

            case R.id.sure:
                Log.i("===***===", "==aaa==" + mPhotoList.size());
                // A label still reading the placeholder text counts as no reason chosen and blocks
                // submission.
                if (backReason.getText().toString().equals("请选择")) {
                    Constant.showToast(this, "请选择退款原因");
                } else {
                    // Resetting both makes a repeated confirm restart the upload chain from the
                    // first photo, with no paths left from an earlier try.
                    picNumber = 1;
                    urlList.clear();
                    if (mPhotoList.size() != 0) {
                        // Confirm stays disabled for the whole chain; every failure branch below
                        // and the last successful upload enable it again.
                        sure.setEnabled(false);
                        // Only the first upload starts here; each later one is started from the
                        // previous upload's success callback.
                        upVideo(new File(mPhotoList.get(0).getPhotoPath()));
                    } else {
                        upData();
                    }
                }
                break;
        }
    }

    /**
     * Uploads one file in two requests: it asks for a storage server, then posts the file as form
     * field "ff" with that server's id in the headers.
     */
    private void upVideo(final File f) {
        Map<String, String> map = new HashMap<>();
        map.put("itemId", "030102");
        OkGo.<String>post(UrlCollect.HOST + "mvm_storage/getStorageServer").params(map).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.i("***+++", "==aaa==" + s);
                if (ParseJson.dataStatus(s)) {
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        // A reply without data or serverId throws here and lands in the outer
                        // catch, which aborts with the failure toast.
                        JSONObject obj = jsonObject.getJSONObject("data");

                        HttpHeaders headers = new HttpHeaders();
                        headers.put("dirId", "010103");
                        headers.put("serverId", obj.getString("serverId")); // 存储地址id,取自存储地址接口返回的serverId
                        headers.put("userId", Constant.getUserInfo("id")); // 登录用户id
                        headers.put("orderId", orderId);
                        // These headers are sent on this upload request only.

                        OkGo.<String>post(UrlCollect.HOST + "mvm_file/servlet/UploadHandleServlet").tag(this).headers(headers)
                                .params("ff", f).execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                Log.i("***+++", "==bbb==" + s);
                                try {
                                    JSONObject obj = new JSONObject(s);
                                    // A reply without nginxPath ends the chain at this photo: no
                                    // later photo is uploaded and nothing is submitted.
                                    String nginxPath = obj.getString("nginxPath");
                                    urlList.add(nginxPath);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    sure.setEnabled(true);
                                    Constant.showToast(OrderApplyServiceActivity.this, "提交失败");
                                    return;
                                }
                                // With two photos: after the first success picNumber is 2, and 2
                                // <= 2 starts index 1 while urlList has 1 of 2. After the second,
                                // picNumber is 3, nothing more uploads, and 2 == 2 submits.
                                picNumber++;
                                if (picNumber <= mPhotoList.size()) {
                                    upVideo(new File(mPhotoList.get(picNumber - 1).getPhotoPath()));
                                }
                                // Checked apart from the branch above, so submission happens only
                                // after the last photo's path has been added.
                                if (urlList.size() == mPhotoList.size()) {
                                    sure.setEnabled(true);
                                    upData();
                                }
                            }

                            @Override
                            public void onError(Call call, Response response, Exception e) {
                                // A failed upload stops the chain; paths already in urlList remain
                                // until the next confirm clears them.
                                Log.i("===***", "==eee==" + response);
                                sure.setEnabled(true);
                                Constant.showToast(OrderApplyServiceActivity.this, "提交失败");
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                        sure.setEnabled(true);
                        Constant.showToast(OrderApplyServiceActivity.this, "提交失败");
                    }
                } else {
                    sure.setEnabled(true);
                    Constant.showToast(OrderApplyServiceActivity.this, "提交失败");
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                sure.setEnabled(true);
                Constant.showToast(OrderApplyServiceActivity.this, "提交失败");
            }
        });
    }

    /**
     * Builds the refund form from the fields gathered earlier: totalM from initData, reasonId from
     * the dialog and urlList from the uploads.
     */
    private void upData() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", Constant.getUserInfo("id"));
        map.put("orderId", orderId);
        map.put("submitReason", reasonId);
        map.put("returnsAmount", totalM);
        map.put("submitDescrible", backDescribe.getText().toString());
        // Paths are joined with commas and no trailing comma, e.g. ["a", "b"] gives "a,b"; with no
        // photos an empty string is sent.
        if (urlList.size() != 0) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < urlList.size(); i++) {
                sb.append(urlList.get(i));
                if (i != urlList.size() - 1) {
                    sb.append(",");
                }
            }
            map.put("submitVoucher", sb.toString());
        } else {
            map.put("submitVoucher", "");
        }

        OkGo.<String>post(UrlCollect.HOST + "mvm_order/support/submitApplyRefund").tag(this).params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.i("===***", "---data----" + s);
                        if (ParseJson.dataStatus(s)) {
                            // On success, a shared flag is set before this screen closes; a
                            // non-success reply only shows the failure toast.
                            Constant.ORDER_FRESH = true;
                            finish();
                        } else {
                            Constant.showToast(OrderApplyServiceActivity.this, "提交失败");
                        }
                    }
                });
    }

    /**
     * Configures and opens the multi-select gallery each time the add button is pressed.
     */
    private void loadPhoto() {
        cn.finalteam.galleryfinal.ThemeConfig theme = new ThemeConfig.Builder()
                .setTitleBarBgColor(Color.rgb(0xFF, 0x57, 0x22))
                .setTitleBarTextColor(Color.BLACK)
                .setTitleBarIconColor(Color.BLACK)
                .setFabNornalColor(Color.RED)
                .setFabPressedColor(Color.BLUE)
                .setCheckNornalColor(Color.WHITE)
                .setCheckSelectedColor(Color.BLACK)
                .build();
        FunctionConfig functionConfig = new FunctionConfig.Builder()
                .setMutiSelectMaxSize(3 - mPhotoList.size())
                .setEnableCamera(true)
                .setEnableEdit(true)
                .setEnableCrop(true)
                .setEnableRotate(true)
                .setCropSquare(true)
                .setEnablePreview(true)
                .setSelected(mPhotoList)
                .build();

        ImageLoader imageLoader = new PicassoImageLoader();
        CoreConfig coreConfig = new CoreConfig.Builder(OrderApplyServiceActivity.this, imageLoader, theme)
                .setFunctionConfig(functionConfig).build();
        // The gallery is initialised again on every open, so the limit above reflects the current
        // photo count.
        GalleryFinal.init(coreConfig);
        GalleryFinal.openGalleryMuti(REQUEST_CODE_GALLERY, 3, mOnHanlderResultCallback);
    }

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
            // Shows the gallery's own error message as a short toast.
            Toast.makeText(OrderApplyServiceActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
        }
    };
}
