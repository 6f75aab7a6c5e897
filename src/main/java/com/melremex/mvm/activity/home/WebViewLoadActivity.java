/*
 * Hosts a WebView screen that shows either a bundled asset page or a server page found under
 * UrlCollect.HTMLHOST plus "MVM/APP/HTML/", according to the "url" extra. Links that resolve to
 * the app's own host stay in the WebView, and every other link is handed to an external app. For
 * server pages, a JavaScript bridge named "AndroidWebView" lets the page open native screens, step
 * through history and start taking or picking a photo. A picked or cropped picture comes back
 * through onActivityResult and passes through getStorageServer and upPic, and the resulting path
 * is pushed back into the page. When the title is "需求详情", analytics records are saved through
 * toBuriedPoint, and the isBack flag keeps onPause from recording a departure twice.
 */
package com.melremex.mvm.activity.home;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.activity.login.ApprovePersonActivity;
import com.melremex.mvm.activity.login.ApproveingActivity;
import com.melremex.mvm.activity.login.LoginActivity;
import com.melremex.mvm.activity.my.my_release.content.MyReleaseActivity;
import com.melremex.mvm.activity.my.my_release.perform.ProjectInformationActivity;
import com.melremex.mvm.activity.my.order.OrderDetailsActivity;
import com.melremex.mvm.activity.my.store.OrderManagerDetailsActivity;
import com.melremex.mvm.activity.my.store.StoreMyApplyActivity;
import com.melremex.mvm.dialog.ActionSheetDialog;
import com.melremex.mvm.dialog.DialogNovelApplyBuy;
import com.melremex.mvm.manager.BuriedPointfManager;
import com.melremex.mvm.utils.CommonTakePhotoUtils;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.utils.CropUtils;
import com.melremex.mvm.utils.FileStorage;
import com.melremex.mvm.utils.InitiView;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.PermissionUtil;
import com.melremex.mvm.utils.UrlCollect;
import com.melremex.mvm.utils.WebViewUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * The base class drives this screen through initView and initData. Bridge callbacks and activity
 * results share several fields: dirId, isAvatar, file and uri are all set in one place and read in
 * another.
 */
public class WebViewLoadActivity extends BaseActivity {
    public WebView webView;
    /**
     * One-shot flag. cooperateSignature sets it just before it loads a new page, and
     * doUpdateVisitedHistory clears it after wiping the history again once that page has been
     * recorded.
     */
    boolean IS_NEED_CLAER = false;
    /**
     * When true, a picture from the camera or the album goes to the crop screen before upload.
     * When false, it is uploaded as it is. loadPersonCamera sets it to true, while takePhoto and
     * loadPhotoFromAlbum set it to false.
     */
    private boolean isAvatar;             //是否是调取头像库拍照
    private File file = null;         //上传图片的文件
    private Uri uri;                               //图片的uri
    private String dirId;                  //相册ID
    private static final int FILE_SELECT_CODE = 0;
    /**
     * onResume sets it back to true. Bridge handlers that save their own analytics record set it
     * to false before leaving, so that onPause does not save a second, generic record for the same
     * departure.
     */
    private boolean isBack = true;
    String title;
    String url;

    /**
     * 埋点-- 本类需要埋点,且埋点不止一个
     */
    private String curPoint = "2013";
    /**
     * Set in onResume. toBuriedPoint measures the time spent on the page from this point.
     */
    private Long start_time;
    private Long end_time;
    /**
     * Read from the "title_state" extra, defaulting to true when the extra is absent, and passed
     * to setContentBaseView together with the title.
     */
    boolean titleState;

    @Override
    protected void initView() {
        title = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");
        titleState = getIntent().getBooleanExtra("title_state", true);
        Log.i("====", "++++" + titleState);
        Log.e("链接", "++++" + url);
        setContentBaseView(R.layout.activity_webview_load, titleState, title, this);
        //创建文件用于存放拍照后图片或截取后的图片
        file = new FileStorage().createIconFile();
        //初始化打开相机的图片Uri
        uri = CommonTakePhotoUtils.init(this, file);
        // The progress indicator shown here stays up until onPageFinished hides it 300 ms after
        // the first page has loaded.
        showProgress();

        // initData dereferences webView, so this assignment must happen before initData runs.
        webView = WebViewUtil.init(this, R.id.experience_web_view);
    }

    @Override
    protected void initData() {
        //webView加载资源进行接口回调
        webView.setWebViewClient(new WebViewClient() {
            // The return value decides who loads the link. true means the WebView leaves it alone,
            // and false lets the WebView go on loading it.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //页面上所有链接跳转都会从这个方法走
                if (!isAppPageUrl(url)) {
                    // For a foreign link, for example a mailto: or tel: link or a page on another
                    // host, the link is offered to any app that handles ACTION_VIEW. If no app can
                    // take it, the exception is swallowed and the WebView still does not navigate.
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                    return true;
                }
                // For pages on the app's own host, the link is loaded here and the progress
                // indicator is shown again. onPageFinished hides it again later.
                view.loadUrl(url);
                showProgress();
                Log.i("===", "====" + url);
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                Log.i("====", "aaaa==" + url);
                // The Handler is created on the thread that calls onPageFinished. The 300 ms delay
                // keeps the indicator visible briefly after the page reports that it has finished
                // loading.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        hideProgress();
                    }
                }, 300);
            }

            @Override
            public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
                super.doUpdateVisitedHistory(view, url, isReload);
                // This runs after the new page has been added to the history. Clearing the history
                // at this point leaves the freshly loaded page as the only entry, so the back key
                // can no longer return to the pages that came before it.
                if (IS_NEED_CLAER) {
                    view.clearHistory(); // 清除历史记录
                    IS_NEED_CLAER = false;
                }
            }
        });

        // Bundled asset pages get a single-column layout, overview mode and the largest text size.
        // They are loaded as they are and never get the JavaScript bridge.
        if (!TextUtils.isEmpty(url) && url.startsWith("file:///android_asset/")) {
            WebSettings settings = webView.getSettings();
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            settings.setLoadWithOverviewMode(true);
            settings.setTextSize(WebSettings.TextSize.LARGEST);
            webView.loadUrl(url);
        } else {
            Log.d("需求大厅链接", UrlCollect.HTMLHOST + "MVM/APP/HTML/" + url);
            // Server pages are addressed relative to the app's HTML root. Only these pages get the
            // "AndroidWebView" bridge, which is added straight after the load call.
            webView.loadUrl(UrlCollect.HTMLHOST + "MVM/APP/HTML/" + url);
            //注入js接口
            webView.addJavascriptInterface(new JsInterface(this), "AndroidWebView");
        }
    }

    /**
     * Decides whether a link belongs to the app. An empty link gives false. An asset URL gives
     * true. Any scheme other than http or https gives false. Any other link gives true only when
     * its host equals the host of HTMLHOST, ignoring case.
     */
    private boolean isAppPageUrl(String link) {
        if (TextUtils.isEmpty(link)) {
            return false;
        }
        // Asset pages are accepted before any parsing, so they are kept inside the WebView even
        // though they have no host.
        if (link.startsWith("file:///android_asset/")) {
            return true;
        }
        Uri target = Uri.parse(link);
        String scheme = target.getScheme();
        // The scheme check ignores case, so "HTTPS" passes as well. A link with no scheme gives a
        // null scheme and is rejected here.
        if (!"http".equalsIgnoreCase(scheme) && !"https".equalsIgnoreCase(scheme)) {
            return false;
        }
        String appHost = Uri.parse(UrlCollect.HTMLHOST).getHost();
        // Only the host is compared, so a link with a different path or port on the same host
        // still counts as an app page. If HTMLHOST has no host, every http link is treated as
        // external.
        return appHost != null && appHost.equalsIgnoreCase(target.getHost());
    }

    public String getDirId() {
        return dirId;
    }

    public void setDirId(String dirId) {
        this.dirId = dirId;
    }


    /**
     * 监听Android手机返回键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The WebView history is checked first, so the back key walks back through the pages
        // before any other rule applies.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK && webView.getUrl() != null && (webView.getUrl().contains("MVM/APP/HTML/compact/compact_template3.html") || webView.getUrl().contains("MVM/APP/HTML/compact/compact_list.html"))) {
            // Once there is no history left, the back key on either contract page is handed to the
            // page's loadCooperateSignature script and the activity stays open. On any other page
            // the key falls through to the default behaviour.
            webView.loadUrl("javascript:loadCooperateSignature()");
            return true;
        }
        return super.onKeyDown(keyCode, event);

    }

    @Override
    protected void connectNetLoadData() {

    }

    private class JsInterface {
        private Context context;

        public JsInterface(Context context) {
            this.context = context;
        }

        //返回上/下推页面
        @JavascriptInterface
        public void back(int page) {
            // The step count goes to setBack, which moves that many entries through the history,
            // or closes the screen if there is no history.
            Log.i("===", "==loadBack==" + page);
            setBack(page);
        }

        //跳转到找演员详情
        @JavascriptInterface
        public void findActor(String projectId, String recruitId, String projectName, String type, String price, String recruitType, String userId) {
            // Once the user is logged in, as checked by Constant.isLogin, the rest runs on the UI
            // thread. A user cannot apply to a role they published themselves. Otherwise a bottom
            // dialog appears, and only its confirm button opens ApplyRoleActivity.
            Log.i("===", "==findActor==" + projectId + "==" + projectName + "==" + type + "==" + price + "==" + recruitType);

            if (Constant.isLogin(WebViewLoadActivity.this)) {
                    WebViewLoadActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                if (userId.equals(Constant.getUserInfo("id"))) {
                    showToast("不能申请自己发布的角色");
                } else {
                    final DialogNovelApplyBuy dialogNovelApplyBuy = new DialogNovelApplyBuy(WebViewLoadActivity.this);
                    InitiView.initiBottomDialog(dialogNovelApplyBuy);
                    InitiView.setDialogMatchParent(dialogNovelApplyBuy);
                    dialogNovelApplyBuy.show();

                    dialogNovelApplyBuy.setSureCallBack(new DialogNovelApplyBuy.SureCallBack() {
                        @Override
                        public void callService() {
                            Intent i = new Intent(WebViewLoadActivity.this, ApplyRoleActivity.class);
                            i.putExtra("projectId", projectId);
                            i.putExtra("recruitId", recruitId);
                            i.putExtra("projectName", projectName);
                            i.putExtra("projectType", type);
                            i.putExtra("projectPrice", price);
                            // recruitType travels under the key "recruit_id", while recruitId
                            // travels under "recruitId". The receiving screen must read both keys
                            // exactly as spelled here.
                            i.putExtra("recruit_id", recruitType);
                            startActivity(i);
                            dialogNovelApplyBuy.dismiss();
                        }
                    });

                }
                        }
                    });
            }
        }

        //跳转到找职位详情
        @JavascriptInterface
        public void findPosition(String projectId, String recruitId, String projectName, String type, String price, String recruitType, String userId) {
            // Follows the same flow and sends the same extras to ApplyRoleActivity as findActor.
            // Only the toast text for the user's own post differs.
            Log.i("===", "==loadBack==");
            if (Constant.isLogin(WebViewLoadActivity.this)) {
                    WebViewLoadActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                if (userId.equals(Constant.getUserInfo("id"))) {
                    showToast("不能申请自己发布的职位");
                } else {
                    final DialogNovelApplyBuy dialogNovelApplyBuy = new DialogNovelApplyBuy(WebViewLoadActivity.this);
                    InitiView.initiBottomDialog(dialogNovelApplyBuy);
                    InitiView.setDialogMatchParent(dialogNovelApplyBuy);
                    dialogNovelApplyBuy.show();

                    dialogNovelApplyBuy.setSureCallBack(new DialogNovelApplyBuy.SureCallBack() {
                        @Override
                        public void callService() {
                            Intent i = new Intent(WebViewLoadActivity.this, ApplyRoleActivity.class);
                            i.putExtra("projectId", projectId);
                            i.putExtra("recruitId", recruitId);
                            i.putExtra("projectName", projectName);
                            i.putExtra("projectType", type);
                            i.putExtra("projectPrice", price);
                            i.putExtra("recruit_id", recruitType);
                            startActivity(i);
                            dialogNovelApplyBuy.dismiss();
                        }
                    });
                }
                        }
                    });
            }
        }

        //跳转到找内容详情
        @JavascriptInterface
        public void findContent(String projectId, String recruitId, String projectName, String type, String price, String recruitType, String userId) {
            // A third copy of the findActor flow with its own toast text. A change to the extras
            // must be made in all three methods.
            Log.i("===", "==loadBack==");

            if (Constant.isLogin(WebViewLoadActivity.this)) {
                    WebViewLoadActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                if (userId.equals(Constant.getUserInfo("id"))) {
                    showToast("不能申请自己发布的内容");
                } else {
                    final DialogNovelApplyBuy dialogNovelApplyBuy = new DialogNovelApplyBuy(WebViewLoadActivity.this);
                    InitiView.initiBottomDialog(dialogNovelApplyBuy);
                    InitiView.setDialogMatchParent(dialogNovelApplyBuy);
                    dialogNovelApplyBuy.show();

                    dialogNovelApplyBuy.setSureCallBack(new DialogNovelApplyBuy.SureCallBack() {
                        @Override
                        public void callService() {
                            Intent i = new Intent(WebViewLoadActivity.this, ApplyRoleActivity.class);
                            i.putExtra("projectId", projectId);
                            i.putExtra("recruitId", recruitId);
                            i.putExtra("projectName", projectName);
                            i.putExtra("projectType", type);
                            i.putExtra("projectPrice", price);
                            i.putExtra("recruit_id", recruitType);
                            startActivity(i);
                            dialogNovelApplyBuy.dismiss();
                        }
                    });
                }
                        }
                    });
            }
        }

        //搜索合作需方
        @JavascriptInterface
        public void skipSearchCooperation(String[] param) {
            // The param array is ignored, and the search screen opens with no extras.
            Intent i = new Intent(WebViewLoadActivity.this, SearchCooperationActivity.class);
            startActivity(i);
        }

        //需求大厅查看详细内容
        @JavascriptInterface
        public void issueLookDetail() {
            Log.i("===", "==loadBack==");
        }

        @JavascriptInterface
        public void needTotalMyNeed() {
            Log.i("===", "==loadBack==");
        }

        //邀请函点击发送
        @JavascriptInterface
        public void endThisPage() {
            // setResult(RESULT_OK) lets a caller that started this screen for a result see that
            // the invitation was sent. The screen then closes with the slide animation.
            showToast("邀请函已发送成功");
            setResult(RESULT_OK);
            finish();
            overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
        }

        //跳转需求列表（我的需求）
        @JavascriptInterface
        public void skipMineDemand(int type) {
            Log.e("返回", "==loadBack==");
            // Only the types 1 and 2 open a screen. Any other value does nothing.
            if (type == 1) {
                Intent intent = new Intent(WebViewLoadActivity.this, ProjectInformationActivity.class);
                startActivity(intent);
            } else if (type == 2) {
                Intent intent = new Intent(WebViewLoadActivity.this, MyReleaseActivity.class);
                startActivity(intent);
            }
        }

        //从H5进入登录界面
        @JavascriptInterface
        public void login() {
            // On the "需求详情" page, a record with the target "0002" is saved before the login screen
            // opens. isBack is cleared so that the onPause triggered by this navigation does not
            // save another record.
            if (title.equals("需求详情")) {
                isBack = false;
                toBuriedPoint(getIntent().getStringExtra("demandId"), "00600", curPoint, "0002");
            }
            Log.i("====", "===login===");
            Intent i = new Intent(WebViewLoadActivity.this, LoginActivity.class);
            startActivity(i);
        }

        //找演员  1 小说  2表演者详情
        @JavascriptInterface
        public void findWorks(int type, String id, String demandId) {
            // Type 1 opens the novel details screen and type 2 opens the actor details screen,
            // each tagged with curPoint as "fromAct". The analytics record is saved before
            // startActivity so that isBack is already false when onPause runs. Any other type does
            // nothing.
            if (type == 1) {
                Intent i = new Intent(WebViewLoadActivity.this, NovelDetailsActivity.class);
                i.putExtra("worksId", id);
                i.putExtra("demandId", demandId);
                i.putExtra("fromAct", curPoint);
                if (title.equals("需求详情")) {
                    isBack = false;
                    toBuriedPoint(getIntent().getStringExtra("demandId"), "00600", curPoint, "2011");
                }
                startActivity(i);
            } else if (type == 2) {
                Intent i = new Intent(WebViewLoadActivity.this, ActorDetailsActivity.class);
                i.putExtra("personnelId", id);
                i.putExtra("fromAct", curPoint);
                if (title.equals("需求详情")) {
                    isBack = false;
                    toBuriedPoint(getIntent().getStringExtra("demandId"), "00600", curPoint, "3011");
                }
                startActivity(i);
            }
        }

        //找内容  联合制作/内容转让
        @JavascriptInterface
        public void needProject(String projectId, String type) {
            // Only the exact string "01" opens ProjectDetailsActivity. Any other value, including
            // an empty one, opens the transfer/sale details screen.
            if (type.equals("01")) {
                Intent i = new Intent(WebViewLoadActivity.this, ProjectDetailsActivity.class);
                i.putExtra("projectId", projectId);
                i.putExtra("fromAct", curPoint);
                startActivity(i);
            } else {
                Intent i = new Intent(WebViewLoadActivity.this, ProjectConvertSellDetailsActivity.class);
                i.putExtra("projectId", projectId);
                i.putExtra("fromAct", curPoint);
                startActivity(i);
            }

        }

        //跳转到我的申请需求列表
        @JavascriptInterface
        public void demandMyApply() {
            Intent intent = new Intent(WebViewLoadActivity.this, StoreMyApplyActivity.class);
            startActivity(intent);
        }

        //发起投稿
        @JavascriptInterface
        public void contribute() {
            // Only saves an analytics record with the target "6103". No navigation happens and
            // isBack is left unchanged, and the time is counted from the last onResume.
            toBuriedPoint(getIntent().getStringExtra("demandId"), "00600", curPoint, "6103");
        }

        @JavascriptInterface
        public void cooperateSignature(String url, boolean state) {

            Log.i("====", "++签名+++===" + url);
            // The WebView must be driven on the UI thread, so all the work is posted there.
            WebViewLoadActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Clears the cache, disk files included, and the history accumulated so far.
                    // IS_NEED_CLAER then makes doUpdateVisitedHistory clear the history once more
                    // after the new page commits. This leaves the signed page as the only history
                    // entry. The state argument is stored in the shared Constant.ORDER_FRESH.
                    webView.clearCache(true);
                    webView.clearHistory();
                    IS_NEED_CLAER = true;
                    Constant.ORDER_FRESH = state;
                    webView.loadUrl(UrlCollect.HTMLHOST + "MVM/APP/HTML/" + url);
                }
            });
        }

        @JavascriptInterface
        public void cooperate2(String url) {
            Log.i("====", "需求详情洽谈： " + url);
            WebViewLoadActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Loads the given relative page inside this same screen and then saves a
                    // record with the target "1251". isBack stays true.
                    webView.loadUrl(UrlCollect.HTMLHOST + "MVM/APP/HTML/" + url);
                    toBuriedPoint(getIntent().getStringExtra("demandId"), "00600", curPoint, "1251");
                }
            });
        }

        //加载相册（头像）
        @JavascriptInterface
        public void loadPersonCamera(String dirId) {
            // Stores the album id for the upload and marks this as an avatar pick, so the result
            // goes through cropping. The action sheet is built on the UI thread because it is a
            // dialog.
            isAvatar = true;
            setDirId(dirId);
            Log.i("====", "++加载相册+++" + url);
            WebViewLoadActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
            new ActionSheetDialog(context)
                    .builder()
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(true)
                    .addSheetItem("拍照", null,
                            new ActionSheetDialog.OnSheetItemClickListener() {
                                @Override
                                public void onClick(int which) {
                                    // The camera option starts the capture only when
                                    // hasCameraPermission returns true. The capture writes into
                                    // the file created in initView.
                                    if (PermissionUtil.hasCameraPermission(WebViewLoadActivity.this)) {
                                        PermissionUtil.requestRuntimePermission(PermissionUtil.permissions,
                                                WebViewLoadActivity.this);
                                        CommonTakePhotoUtils.uploadFromPhotoRequest(WebViewLoadActivity.this, file);
                                    }
                                }

                            })
                    .addSheetItem("从相册中选择", null,
                            new ActionSheetDialog.OnSheetItemClickListener() {
                                @Override
                                public void onClick(int which) {
                                    // The album option always requests the permission list and
                                    // then opens the picker. The result comes back as
                                    // REQUEST_ALBUM.
                                    PermissionUtil.requestRuntimePermission(PermissionUtil.permissions,
                                            WebViewLoadActivity.this);
                                    CommonTakePhotoUtils.uploadFromAlbumRequest(WebViewLoadActivity.this);
                                }
                            })
                    .show();
                }
            });
        }

        //加载相机直接弹起
        @JavascriptInterface
        public void takePhoto(String dirId) {
            // Opens the camera straight away, with no action sheet. Because isAvatar is false, the
            // captured picture is uploaded without cropping.
            isAvatar = false;
            setDirId(dirId);
            if (PermissionUtil.hasCameraPermission(WebViewLoadActivity.this)) {
                PermissionUtil.requestRuntimePermission(PermissionUtil.permissions,
                        WebViewLoadActivity.this);
                CommonTakePhotoUtils.uploadFromPhotoRequest(WebViewLoadActivity.this, file);
            }
        }

        //加载相册直接弹起
        @JavascriptInterface
        public void loadPhotoFromAlbum(String dirId) {
            // Opens the album picker straight away. With isAvatar false, the chosen file is
            // uploaded directly from its resolved path.
            isAvatar = false;
            setDirId(dirId);
            PermissionUtil.requestRuntimePermission(PermissionUtil.permissions,
                    WebViewLoadActivity.this);
            CommonTakePhotoUtils.uploadFromAlbumRequest(WebViewLoadActivity.this);
        }

        //跳转个人认证
        @JavascriptInterface
        public void approvePerson(String type) {
            // "0" opens the personal verification form with an empty type. Any other value opens
            // the waiting screen with the type "个人认证".
            if (type.equals("0")) {
                Intent intentFail = new Intent(WebViewLoadActivity.this, ApprovePersonActivity.class);
                intentFail.putExtra("type", "");
                startActivity(intentFail);
            } else {
                Intent companyIntent = new Intent(WebViewLoadActivity.this, ApproveingActivity.class);
                companyIntent.putExtra("type", "个人认证");
                startActivity(companyIntent);
            }

        }

        //想法订单详情
        @JavascriptInterface
        public void orderDetail(String orderId, String shopId, String orderType, String paymentObject, String state) {
            Log.d("想法订单详情", orderId + "-" + shopId + "-" + orderType + "-" + paymentObject + "-" + state);
            // The merchant view opens only when the "user" preferences hold a non-empty "shop_id"
            // and state is not "1". For example, with shop_id set and state "2" the merchant
            // screen opens with shopId. With state "1", or with no shop_id, the buyer screen opens
            // without a shopId.
            if (!TextUtils.isEmpty(getSharedPreferences("user", MODE_PRIVATE).getString("shop_id", ""))
                    && !state.equals("1")) {
                Intent i = new Intent(WebViewLoadActivity.this, OrderManagerDetailsActivity.class);
                i.putExtra("orderId", orderId);
                i.putExtra("shopId", shopId);
                i.putExtra("orderType", orderType);
                i.putExtra("paymentObject", Constant.isEmpty(paymentObject));
                startActivity(i);
            } else {
                Intent i = new Intent(WebViewLoadActivity.this, OrderDetailsActivity.class);
                i.putExtra("orderId", orderId);
                i.putExtra("orderType", orderType);
                i.putExtra("paymentObject", Constant.isEmpty(paymentObject));
                startActivity(i);
            }
        }

        //想法商品详情
        @JavascriptInterface
        public void goodsDetail(String id, String type) {
            Intent intentGoods = new Intent();
            // Maps each type code to a details screen. "10" and "1" both open GoodsDetailsActivity
            // and differ only in the "klokVedio" extra, "klok" or empty. "6" and "5" both open
            // AdvertDetailActivity with different worksType values.
            if (type.equals("10")) {
                intentGoods.setClass(WebViewLoadActivity.this, GoodsDetailsActivity.class);
                intentGoods.putExtra("productId", id);
                intentGoods.putExtra("klokVedio", "klok");
            } else if (type.equals("9")) { //内容转让
                intentGoods.setClass(WebViewLoadActivity.this, ProjectConvertSellDetailsActivity.class);
                intentGoods.putExtra("projectId", id);
                intentGoods.putExtra("fromAct", curPoint);
            } else if (type.equals("8")) { //游戏
                intentGoods.setClass(WebViewLoadActivity.this, GameDeatailActivity.class);
                intentGoods.putExtra("gameId", id);
                intentGoods.putExtra("fromAct", curPoint);
            } else if (type.equals("6")) {
                intentGoods.setClass(WebViewLoadActivity.this, AdvertDetailActivity.class);
                intentGoods.putExtra("id", id);
                intentGoods.putExtra("worksType", "20011");
                intentGoods.putExtra("fromAct", curPoint);
            } else if (type.equals("5")) {
                intentGoods.setClass(WebViewLoadActivity.this, AdvertDetailActivity.class);
                intentGoods.putExtra("id", id);
                intentGoods.putExtra("worksType", "20009");
                intentGoods.putExtra("fromAct", curPoint);
            } else if (type.equals("4")) { //演员
                intentGoods.setClass(WebViewLoadActivity.this, ActorDetailsActivity.class);
                intentGoods.putExtra("fromAct", curPoint);
                intentGoods.putExtra("personnelId", id);
            } else if (type.equals("3")) {   //联合制作
                intentGoods.setClass(WebViewLoadActivity.this, ProjectDetailsActivity.class);
                intentGoods.putExtra("projectId", id);
                intentGoods.putExtra("fromAct", curPoint);
            } else if (type.equals("2")) {    //小说
                intentGoods.setClass(WebViewLoadActivity.this, NovelDetailsActivity.class);
                intentGoods.putExtra("worksId", id);
                intentGoods.putExtra("fromAct", curPoint);
            } else if (type.equals("1")) { //想法
                intentGoods.setClass(WebViewLoadActivity.this, GoodsDetailsActivity.class);
                intentGoods.putExtra("productId", id);
                intentGoods.putExtra("klokVedio", "");
            }
            startActivity(intentGoods);
        }
    }

    /**
     * back() arrives on the bridge thread, so the work is posted to the WebView, which runs it on
     * the UI thread.
     */
    public void setBack(int page) {
        webView.post(new Runnable() {
            @Override
            public void run() {
                Log.e("back", "run: hahahahhahaaaaaaahahhhaha");
                if (webView.canGoBack()) {
                    // The step count is relative. For example, -2 goes back two pages. When there
                    // is no history at all, the screen closes with the slide animation instead.
                    webView.goBackOrForward(page);
                } else {
                    finish();
                    overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
                }
            }
        });
    }

    /**
     * Routes the three photo results. Album and camera results are sent either to cropping or
     * straight to upload, depending on isAvatar, and a crop result is always uploaded. A cancelled
     * result does nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //相册选择
        if (requestCode == CommonTakePhotoUtils.REQUEST_ALBUM && data != null) {
            // The album branch needs a non-null data intent, because the picked image arrives as
            // data.getData().
            if (resultCode != RESULT_CANCELED) {
                Uri uriSelectImage;
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    uriSelectImage = Uri.parse("file:///" + CropUtils.getPath(this, data.getData()));
                } else {
                    uriSelectImage = data.getData();
                }
                //调用头像的截取框
                if (isAvatar)
                    CommonTakePhotoUtils.startPhotoZoom(uriSelectImage, this, file);
                else
                    getStorageServer(new File(CropUtils.getPath(this, data.getData())));
            }
            //拍照获取
        } else if (requestCode == CommonTakePhotoUtils.REQUEST_PHOTO) {
            if (resultCode != RESULT_CANCELED) {
                // The camera wrote into file through uri. An avatar is therefore cropped from uri,
                // and anything else uploads file directly.
                if (isAvatar)
                    CommonTakePhotoUtils.startPhotoZoom(uri, this, file);
                else
                    getStorageServer(file);
            }
            //裁剪后回调
        } else if (requestCode == CommonTakePhotoUtils.REQUEST_CROP) {
            // The crop screen writes its output into file, so it is file that gets uploaded here.
            if (resultCode != RESULT_CANCELED && uri != null) {
                getStorageServer(file);
            }
        }
    }

    /**
     * First step of the upload. The server is asked which storage server to use for the album in
     * dirId. The progress indicator stays up until upPic finishes, unless this request fails or
     * returns a status that is not successful.
     */
    private void getStorageServer(File picFile) {
        showProgress();
        Map<String, String> params = new HashMap<>();
        // The album id is sent as "itemId". Because dirId was set by the bridge call that started
        // the pick, that call must come before the result arrives.
        params.put("itemId", getDirId());
        OkGo.post(UrlCollect.HOST + "mvm_storage/getStorageServer").params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                // ParseJson.dataStatus decides success. Only then is the serverId read from the
                // "data" object and passed on to upPic.
                if (ParseJson.dataStatus(s)) {
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        JSONObject jsonData = jsonObject.getJSONObject("data");
                        String serverId = jsonData.getString("serverId");
                        upPic(picFile, serverId);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Log.d("获取服务器位置", s.toString());
                } else {
                    // On a status that is not successful, no upload happens, so the indicator is
                    // hidden here.
                    hideProgress();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                hideProgress();
            }
        });

    }

    /**
     * Second step of the upload. The file is sent as the multipart field "ff" to the storage
     * server chosen by getStorageServer, and the returned "nginxPath" is handed to the page's
     * loadPicUrl function.
     */
    private void upPic(File picFile, String serverId) {
        HttpHeaders headers = new HttpHeaders();
        headers.put("serverId", serverId);
        headers.put("dirId", getDirId());
        headers.put("userId", Constant.getUserInfo("id"));
        // These headers are sent on this upload request only.

        OkGo.post(UrlCollect.HOST + "mvm_file/servlet/UploadHandleServlet").tag(this).headers(headers)
                .params("ff", picFile)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.e("uploadphoto", "onSuccess: " + s);
                        // The indicator is hidden as soon as any response arrives, before it is
                        // parsed, so a malformed body still clears it.
                        hideProgress();
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            // JSONObject.quote wraps the path in double quotes and escapes it. For
                            // example, a path containing a"b becomes "a\"b", which keeps the
                            // javascript: call valid.
                            String path = jsonObject.getString("nginxPath");
                            // 路径作为转义后的JS字符串传入
                            webView.loadUrl("javascript:loadPicUrl(" + JSONObject.quote(path) + ")");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        Log.i("===***", "==eee==" + response);
                        hideProgress();
                    }
                });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to this screen re-arms the onPause record and restarts the timer used for
        // the time spent on the page.
        isBack = true;
        start_time = System.currentTimeMillis();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // On the "需求详情" page only, a departure is recorded unless a bridge handler already
        // recorded one. The "fromAct" extra is used as both the source and the target.
        if (isBack && "需求详情".equals(title)) {
            toBuriedPoint(getIntent().getStringExtra("demandId"), "00600", getIntent().getStringExtra("fromAct"), getIntent().getStringExtra("fromAct"));
        }
    }


    /**
     * @param pid 素材ID
     * @param ptype 素材类型
     * @param fromURL 页面在 多页面 切换过程中的 发出页
     * @param toURL 跳转到的页面
     */
    private void toBuriedPoint(String pid, String ptype, String fromURL, String toURL) {
        // The time spent on the page is counted in whole seconds from the last onResume, using
        // integer division. For example, 10,000 ms and then 25,500 ms give 15,500 / 1000 = 15.
        long timeStamp;
        end_time = System.currentTimeMillis();
        timeStamp = (end_time - start_time) / 1000;
        BuriedPointfManager mBuriedPointfManager = new BuriedPointfManager(this);
        Map<String, Object> buriedPointData = new HashMap<>();
        // The record groups the current page code, an exposure box built from pid and ptype, the
        // source and target with an empty value replaced by "-", and the time spent. It is saved
        // under the key "scan".
        buriedPointData.put("scan", curPoint); //当前页面编号
        /* 2.曝光数据 */
        buriedPointData.put("box", new BuriedPointfManager.BoxBean(curPoint, pid, ptype));
        /* 3.上一个页面编号 */
        buriedPointData.put("fromURL", TextUtils.isEmpty(fromURL) ? "-" : fromURL);
        /* 4.跳转到的页面 */
        buriedPointData.put("toURL", TextUtils.isEmpty(toURL) ? "-" : toURL);
        /* 5.页面停留时间 */
        buriedPointData.put("timeline", timeStamp + ""); // 停留时间
        /* 保存埋点数据 */
        BuriedPointfManager.saveBuriedPointData(this, "scan", buriedPointData);
    }
}
