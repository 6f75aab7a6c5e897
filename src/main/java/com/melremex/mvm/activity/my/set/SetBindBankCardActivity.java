/*
 * Runs the screen for binding a bank card: the user fills a form by hand or from a photo of an ID
 * card or bank card, then submits it. Leaving the card number field asks the server for the card
 * type, which fills the locked bank field and shows the expiry and card-code rows only for credit
 * cards. Submitting first checks whether the card is already bound and only then posts the
 * binding. A photo goes from the picker dialog to the camera or album, returns through
 * onActivityResult under a request code of the source digit plus the photo type, and is uploaded
 * and recognised. The recognised values are written back into two form fields. The shared fields
 * file, imageUri and mCameraTypes carry state across those steps.
 */
package com.melremex.mvm.activity.my.set;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.activity.home.WebViewLoadActivity;
import com.melremex.mvm.dialog.DialogBankCardText;
import com.melremex.mvm.dialog.DialogPicSelector;
import com.melremex.mvm.interfaces.PermissionListener;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.utils.CropUtils;
import com.melremex.mvm.utils.FileStorage;
import com.melremex.mvm.utils.InitiView;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.PermissionsActivity;
import com.melremex.mvm.utils.PermissionsChecker;
import com.melremex.mvm.utils.UrlCollect;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * Extends BaseActivity, which calls initView, initData and connectNetLoadData, and which passes
 * the ids of views registered in initView to onClick(int).
 */
public class SetBindBankCardActivity extends BaseActivity {
    /**
     * Request code for PermissionsActivity. It is tested first in onActivityResult, so it must
     * stay different from the photo codes 1, 11, 2 and 21.
     */
    private static final int REQUEST_PERMISSION = 4;
    /**
     * Every permission here must be granted before checkPermissions opens the camera.
     * onActivityResult checks the same set again when PermissionsActivity returns.
     */
    private static final String[] PERMISSIONS = {
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
            android.Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA};
    private PermissionsChecker mPermissionsChecker; // 权限检测器
    /**
     * Where the camera writes its picture. openCamera reassigns it, and for request codes 1 and 11
     * onActivityResult uploads whatever this field holds when the camera returns.
     */
    private File file = null;
    /**
     * Points to file and is handed to the camera as EXTRA_OUTPUT: a FileProvider URI on Android N
     * and later, a file URI below that.
     */
    private Uri imageUri;

    private EditText person_editText, identification_editText, bankNum_editText,
            bank_editText, phone_editText, code_editText, car_code_editText, time_editText;
    private ImageView bindPeopleText, camera_card, camera_bankcard;
    private TextView getCode_textView, agreement_textview, sure_next;
    private Dialog timePicker;
    /**
     * Drives the countdown on the code button. It is cancelled and cleared in onDestroy.
     */
    private TimeCount timeCount;
    private View car_code_line, time_line;
    private RelativeLayout time_layout, card_code_relativeLayout;
    private boolean isClickCamera; // 是否点击过拍照
    /**
     * Remembers the photo type ("1" or "") while PermissionsActivity runs, so onActivityResult can
     * open the camera for the same type afterwards.
     */
    private String mCameraTypes;

    @Override
    protected void initView() {
        setContentBaseView(R.layout.activity_set_bind_bank_card, true, "添加银行卡", this);
        bindPeopleText = (ImageView) findViewById(R.id.bindpeopletext);
        camera_card = (ImageView) findViewById(R.id.camera_card);
        camera_bankcard = (ImageView) findViewById(R.id.camera_bankcard);

        person_editText = (EditText) findViewById(R.id.person_edittext);
        identification_editText = (EditText) findViewById(R.id.identification_edittext);
        bankNum_editText = (EditText) findViewById(R.id.banknum_edittext);
        bank_editText = (EditText) findViewById(R.id.bank_edittext);
        phone_editText = (EditText) findViewById(R.id.phone_edittext);
        code_editText = (EditText) findViewById(R.id.code_edittext);
        car_code_editText = (EditText) findViewById(R.id.car_code_edittext);
        time_editText = (EditText) findViewById(R.id.time_edittext);
        getCode_textView = (TextView) findViewById(R.id.getCode_textview);
        agreement_textview = (TextView) findViewById(R.id.agreement_textview);
        sure_next = (TextView) findViewById(R.id.sure_next);

        time_layout = (RelativeLayout) findViewById(R.id.time_layout);
        card_code_relativeLayout = (RelativeLayout) findViewById(R.id.cardcode_relativeLayout);
        car_code_line = findViewById(R.id.car_code_line);
        time_line = findViewById(R.id.time_line);

        // Every view passed here has a matching case in onClick. A new clickable view needs both
        // an entry here and a case there.
        initListeners(camera_card, camera_bankcard, bindPeopleText, agreement_textview, time_editText, bank_editText, getCode_textView, sure_next);
    }

    @Override
    protected void initData() {
        // A 60 000 ms timer that ticks every 1 000 ms, so the code button counts down in whole
        // seconds for one minute before it can be pressed again.
        this.timeCount = new TimeCount(60000, 1000);
        mPermissionsChecker = new PermissionsChecker(this);
        // 创建自定义的头像文件路径
        file = new FileStorage().createIconFile();

        // The card type lookup fires only when the card number field loses focus with non-empty
        // text. Typing alone does not trigger it.
        bankNum_editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    String cardNum = bankNum_editText.getText().toString();
                    if (!TextUtils.isEmpty(cardNum)) {
                        getCardType(cardNum);
                    }
                }
            }
        });
    }

    /**
     * 获取所属银行卡类型
     *
     * @param cardNum
     */
    private void getCardType(String cardNum) {
        // The spinner is hidden in onAfter, which OkGo runs after both success and error, so it is
        // cleared whatever the request outcome.
        showProgress();
        Map<String, String> mCarType = new HashMap<>();
        mCarType.put("cardNo", cardNum);
        OkGo.<String>post(UrlCollect.HOST + "mvm_store/getCardType")
                .params(mCarType)
                .execute(new StringCallback() {
                    // onSuccess is left empty on purpose: all handling sits in onAfter, so a
                    // failed request also reaches the status check and its error toast.
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                    }

                    @Override
                    public void onAfter(String s, Exception e) {
                        super.onAfter(s, e);
                        hideProgress();
                        if (!ParseJson.dataStatus(s)) {
                            showToast("请求错误");
                        } else {
                            try {
                                JSONObject jo = new JSONObject(s);
                                JSONObject data = jo.getJSONObject("data");
                                String cardType = data.optString("card_type");
                                // The bank field is filled and locked because bindBankCard later
                                // reads the card type back from this field.
                                bank_editText.setText(cardType);
                                bank_editText.setEnabled(false);

                                // Only the exact type "信用" (credit) shows the expiry and card-code
                                // rows and their divider lines. Any other value, such as a debit
                                // type, hides all four views.
                                if (!"信用".equals(cardType)) {
                                    time_layout.setVisibility(View.GONE);
                                    card_code_relativeLayout.setVisibility(View.GONE);
                                    car_code_line.setVisibility(View.GONE);
                                    time_line.setVisibility(View.GONE);
                                } else {
                                    time_layout.setVisibility(View.VISIBLE);
                                    card_code_relativeLayout.setVisibility(View.VISIBLE);
                                    car_code_line.setVisibility(View.VISIBLE);
                                    time_line.setVisibility(View.VISIBLE);
                                }
                            } catch (Exception e1) {
                                e1.printStackTrace();
                                showToast("数据异常");
                            }
                        }
                    }
                });
    }

    /**
     * 获取短信验证码
     */
    private void getVerifyCode(String phoneNum) {
        // Asks the server to send an SMS code to phoneNum with fixed type "2" and nation code
        // "86". Only success is logged; a failed request shows nothing, while the countdown
        // started in onClick keeps running.
        Map<String, String> map = new HashMap<>();
        map.put("linkStyle", phoneNum);
        map.put("type", "2");
        map.put("nationcode", "86");
        OkGo.<String>post(UrlCollect.HOST + "mvm_user/valiateAgainTime.action")
                .tag(this)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.i(SetBindBankCardActivity.class.getSimpleName(), "Get Verify Code Success");
                    }
                });
    }

    /**
     * 验证银行卡是否绑定
     */
    private void checkBankCardExit() {
        // Runs only after onClick has disabled sure_next. The bad-status branch and the
        // already-bound ("Y") branch turn it back on for a retry, and only any other is_exit value
        // goes on to bindBankCard.
        showProgress();
        Map<String, String> mIsExit = new HashMap<>();
        mIsExit.put("userId", Constant.getUserInfo("id"));
        mIsExit.put("cardNo", bankNum_editText.getText().toString());
        OkGo.<String>post(UrlCollect.HOST + "mvm_store/getQuickBankNum")
                .params(mIsExit)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                    }

                    @Override
                    public void onAfter(String s, Exception e) {
                        super.onAfter(s, e);
                        hideProgress();
                        if (!ParseJson.dataStatus(s)) {
                            showToast("请求错误");
                            sure_next.setClickable(true);
                        } else {
                            try {
                                JSONObject jo = new JSONObject(s);
                                JSONObject data = jo.getJSONObject("data");
                                String is_exit = data.optString("is_exit");

                                // 银行卡是否存在（Y：存在）
                                if ("Y".equals(is_exit)) {
                                    showToast("银行卡已存在");
                                    sure_next.setClickable(true);
                                } else {
                                    // bindBankCard shows its own progress, since this callback has
                                    // already hidden it above.
                                    bindBankCard();
                                }
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * 绑定银行卡
     */
    private void bindBankCard() {
        // The card type comes from the bank field, filled earlier by getCardType or by bank-card
        // recognition, and it decides which extra fields are sent.
        showProgress();
        String cardType = bank_editText.getText().toString();
        Map<String, String> m = new HashMap<>();

        // Credit cards send the picker's year-month as the expiry, the entered card code, and type
        // "02". Every other type sends only "01"; for example a debit type posts bank_card_type
        // "01" with no expiry or card code.
        if ("信用".equals(cardType)) {
            m.put("credit_card_life", time_editText.getText().toString());
            m.put("card_code", car_code_editText.getText().toString());
            m.put("bank_card_type", "02");
        } else {
            m.put("bank_card_type", "01");
        }
        // Fields common to both card kinds, read straight from the form at submit time without
        // local validation.
        m.put("userId", Constant.getUserInfo("id"));
        m.put("card_type", cardType);
        m.put("card_no", bankNum_editText.getText().toString());
        m.put("card_holder", person_editText.getText().toString());
        m.put("identity_no", identification_editText.getText().toString());
        m.put("reserved_phone", phone_editText.getText().toString());
        m.put("Verification_code", code_editText.getText().toString());
        m.put("format", "0");
        OkGo.<String>post(UrlCollect.HOST + "mvm_store/validateCode")
                .params(m)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                    }

                    @Override
                    public void onAfter(String s, Exception e) {
                        super.onAfter(s, e);
                        hideProgress();
                        if (!ParseJson.dataStatus(s)) {
                            showToast("绑定失败");
                            sure_next.setClickable(true);
                        } else {
                            try {
                                JSONObject jo = new JSONObject(s);
                                JSONObject data = jo.getJSONObject("data");
                                String pass = data.optString("pass");

                                // Binding counts as done only when data.pass is exactly the string
                                // "true", which closes the screen. Any other value shows an error
                                // and lets the user submit again.
                                if ("true".equals(pass)) {
                                    Log.d("绑定银行卡成功", s.toString());
                                    finish();
                                } else {
                                    showToast("验证信息错误，请重新输入");
                                    sure_next.setClickable(true);
                                }
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * Updates the code button once per second and unlocks it when the time runs out.
     */
    private class TimeCount extends CountDownTimer {
        TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division gives whole seconds: 45 300 ms left shows "45秒".
            String timeShow = millisUntilFinished / 1000 + "秒";
            getCode_textView.setText(timeShow);
        }

        @Override
        public void onFinish() {//计时完毕时触发
            // Makes the button clickable again; onClick disabled it before starting the timer.
            getCode_textView.setClickable(true);
            getCode_textView.setText("重新发送");
        }
    }

    /**
     * 判断SD卡是否可用,可用则存到SD卡
     */
    public String getDiskCacheDir(Context context) {
        // Uses the external cache directory when storage is mounted or not removable, and
        // otherwise the internal cache directory.
        String cachePath;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                || !Environment.isExternalStorageRemovable()) {
            cachePath = context.getExternalCacheDir().getPath();
        } else {
            cachePath = context.getCacheDir().getPath();
        }
        return cachePath;
    }


    /**
     * 分析图片
     *
     * @param nginxPath
     * @param type
     */
    private void DiscernBitmap(String nginxPath, final String type, String url, final EditText firstEditText, final EditText secondEditText) {
        // Sends the uploaded image's server path to the recognition endpoint in url. The result is
        // written into firstEditText and secondEditText, and in every branch the progress shown by
        // onActivityResult is hidden.
        Map<String, String> map = new HashMap<>();
        // 相册网络路径
        map.put("file", nginxPath);
        // The type key is sent only for ID cards ("1"). A bank card request carries only the file
        // path.
        if (!TextUtils.isEmpty(type)) {
            // 1: 身份证
            map.put("type", type);
        }
        OkGo.<String>post(UrlCollect.HOST + url)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                    }

                    @Override
                    public void onAfter(String s, Exception e) {
                        super.onAfter(s, e);
                        Log.i("***+++", "==aaa==" + s);
                        if (!ParseJson.dataStatus(s)) {
                            Constant.showToast(SetBindBankCardActivity.this, "图片识别失败");
                            hideProgress();
                        } else {
                            try {
                                JSONObject jo = new JSONObject(s);
                                // The response is parsed with the same empty-or-not test as the
                                // request. Bank cards fill card number then bank name, ID cards
                                // fill name then ID number, and both are read from the top level
                                // of the response, not from a "data" object.
                                if (TextUtils.isEmpty(type)) {
                                    String bank_card_number = jo.getString("bank_card_number");
                                    String bank_name = jo.getString("bank_name");
                                    Log.e("银行卡信息", bank_card_number + ", " + bank_name);
                                    firstEditText.setText(bank_card_number);
                                    secondEditText.setText(bank_name);
                                } else {
                                    String names = jo.getString("name");
                                    String idCard = jo.getString("IDCard");
                                    Log.e("身份信息", names + ", " + idCard);
                                    firstEditText.setText(names);
                                    secondEditText.setText(idCard);
                                }
                                hideProgress();
                            } catch (Exception ex) {
                                ex.printStackTrace();
                                hideProgress();
                            }
                        }
                    }
                });
    }


    /**
     * 检查权限
     */
    private void checkPermissions(final String types) {
        // On API 23 and later, missing permissions send the user to PermissionsActivity, and the
        // camera opens later from onActivityResult. Below 23, permissions are granted at install,
        // so the camera opens at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (mPermissionsChecker.lacksPermissions(PERMISSIONS)) {
                mCameraTypes = types;
                PermissionsActivity.startActivityForResult(this,
                        REQUEST_PERMISSION, PERMISSIONS);
            } else {
                // 说明权限都已经通过，可以做你想做的事情去
                openCamera(types);
            }
        } else {
            //低于23, 直接去调用系统相机
            openCamera(types);
        }
        isClickCamera = true;
    }

    /**
     * Callback for the latest requestRuntimePermission call. Each call replaces it, and
     * onRequestPermissionsResult reports to it.
     */
    private PermissionListener mListener;

    /**
     * 申请动态权限
     */
    public void requestRuntimePermission(String[] permissions, PermissionListener listener) {
        // Only permissions not yet granted are requested. If none are missing, onGranted runs at
        // once without showing a system dialog.
        mListener = listener;
        List<String> permissionList = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(permission);
            }
        }
        if (!permissionList.isEmpty()) {
            // Request code 1 is the one onRequestPermissionsResult listens for.
            ActivityCompat.requestPermissions(this, permissionList.toArray(new String[permissionList.size()]), 1);
        } else {
            mListener.onGranted();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Ignores results for other request codes or when no listener has been set.
        if (requestCode == 1 && mListener != null) {
            List<String> denied = new ArrayList<>();
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    denied.add(permissions[i]);
                }
            }
            // Granted only if every result is granted and there was at least one result. An empty
            // grantResults, as when the request is interrupted, goes to onDenied with an empty
            // list.
            if (denied.isEmpty() && grantResults.length > 0) {
                mListener.onGranted();
            } else {
                mListener.onDenied(denied);
            }
        }
    }

    /**
     * 选择本地照片
     */
    private void choosePhotoLocal(final String types) {
        String[] permissions = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
        // Asks only for the storage permissions. On denial onDenied does nothing, so the album
        // simply does not open.
        requestRuntimePermission(permissions, new PermissionListener() {

            @Override
            public void onGranted() {
                openAlbum(types);
            }

            @Override
            public void onDenied(List<String> deniedPermission) {
            }
        });

    }

    private void openAlbum(String types) {
        Intent intent = new Intent("android.intent.action.GET_CONTENT");
        intent.setType("image/*");
        // The request code is "2" followed by the type: "" gives 2 (bank card) and "1" gives 21
        // (ID card), matching the cases in onActivityResult.
        startActivityForResult(intent, Integer.parseInt("2" + types));
    }

    /**
     * 打开相机
     */
    private void openCamera(String types) {
        // 创建一个File，用于储存照相之后的照片
        file = new FileStorage().createIconFile();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            imageUri = FileProvider.getUriForFile(SetBindBankCardActivity.this, "com.melremex.mvm.fileprovider", file);
        } else {
            imageUri = Uri.fromFile(file);
        }
        Intent intent = new Intent();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //添加这一句表示对目标应用临时授权该 Uri 所代表的文件
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        // The camera writes the full image to imageUri and returns no data intent to rely on,
        // which is why onActivityResult reads the field file instead.
        intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        // 启动自带相机并且接收返回的结果
        startActivityForResult(intent, Integer.parseInt("1" + types));
    }

    /**
     * 获取扫描图片中的内容 (弹窗)
     *
     * @param types 1:身份证
     */
    private void getBitmapInfo(final String types) {
        // types "1" means ID card and "" means bank card. Both dialog choices close the dialog
        // first and pass the type on to the camera or album path.
        final DialogPicSelector dialog = new DialogPicSelector(SetBindBankCardActivity.this, "1");
        InitiView.initiBottomDialog(dialog);
        dialog.show();
        //拍照
        dialog.setCameraPhoto(new DialogPicSelector.CameraPhoto() {
            @Override
            public void camerar() {
                dialog.cancel();
                checkPermissions(types);
            }
        });
        //选择本地照片
        dialog.setLocalPhoto(new DialogPicSelector.LocalPhoto() {
            @Override
            public void local() {
                dialog.cancel();
                choosePhotoLocal(types);
            }
        });
    }

    /**
     * 打开dataPicker
     */
    private void openTimePicker() {
        // The dialog is built once, on first use, starting at today's date, and later taps reuse
        // the same instance.
        if (timePicker == null) {
            // 首先，取日历
            Calendar ca = Calendar.getInstance();
            int mYear = ca.get(Calendar.YEAR);
            int mMonth = ca.get(Calendar.MONTH);
            int mDay = ca.get(Calendar.DAY_OF_MONTH);
            timePicker = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                    String timeShow, monthString;
                    // DatePicker months start at zero and the day is dropped. For example, month
                    // index 2 becomes "03", giving year + "-03", the expiry format bindBankCard
                    // sends.
                    int i = month + 1;
                    if (i < 10) {
                        monthString = "0" + i;
                    } else {
                        monthString = i + "";
                    }
                    timeShow = year + "-" + monthString;
                    time_editText.setText(timeShow);
                }
            }, mYear, mMonth, mDay);
        }
        timePicker.show();
    }

    @Override
    protected void connectNetLoadData() {
    }

    @Override
    protected void onClick(int id) {
        super.onClick(id);
        switch (id) {
            case R.id.bindpeopletext:
                DialogBankCardText dialogBankCardText = new DialogBankCardText(this);
                dialogBankCardText.show();
                break;
            case R.id.camera_card:
                getBitmapInfo("1");
                break;
            case R.id.camera_bankcard:
                getBitmapInfo("");
                break;
            case R.id.bank_edittext:
                // Tapping the bank field disables the card number field, not the bank field
                // itself.
                bankNum_editText.setEnabled(false);
                break;
            case R.id.time_edittext:
                openTimePicker();
                break;
            case R.id.getCode_textview:
                String phoneNum = phone_editText.getText().toString();
                // An empty phone number stops here, before the button is locked or the timer
                // started.
                if (TextUtils.isEmpty(phoneNum)) {
                    showToast("手机号不能为空");
                    return;
                }
                getCode_textView.setClickable(false);
                timeCount.start();
                getVerifyCode(phoneNum);
                break;
            case R.id.agreement_textview:
                Intent contentIntent = new Intent(this, WebViewLoadActivity.class);
                contentIntent.putExtra("title", "查看");
                contentIntent.putExtra("url", "file:///android_asset/html/protocol/BankProtocol.html");
                startActivity(contentIntent);
                break;
            case R.id.sure_next:
                // Disabled before the check to stop double submits. Only the failure branches in
                // checkBankCardExit and bindBankCard enable it again.
                sure_next.setClickable(false);
                checkBankCardExit();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer keeps onTick and onFinish from touching the button after the screen
        // is gone.
        super.onDestroy();
        if (timeCount != null) {
            timeCount.cancel();
        }
        timeCount = null;
    }

    //获取图片路径 响应startActivityForResult
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A return from PermissionsActivity opens the camera only if a type was stored and all
        // PERMISSIONS are now granted. Otherwise nothing happens, and the early return keeps code
        // 4 out of the photo switch.
        if (requestCode == REQUEST_PERMISSION) {
            if (mCameraTypes != null && !mPermissionsChecker.lacksPermissions(PERMISSIONS)) {
                openCamera(mCameraTypes);
            }
            return;
        }

        // Only RESULT_OK continues. A cancelled camera or album returns with no progress shown and
        // no upload.
        switch (resultCode) {
            case Activity.RESULT_OK:
                showProgress();
                // Codes are the source digit plus the type: 1 is a bank card from the camera, 11
                // an ID card from the camera, 2 a bank card from the album, 21 an ID card from the
                // album. Album results resolve a file path from the returned URI through
                // CropUtils.getPath.
                switch (requestCode) {
                    case 1:
                        upVideo(file, "");
                        break;
                    case 11:
                        upVideo(file, "1");
                        break;
                    case 2: {
                        String path = CropUtils.getPath(this, data.getData());
                        upVideo(new File(path), "");
                        break;
                    }
                    case 21: {
                        String pathT = CropUtils.getPath(this, data.getData());
                        upVideo(new File(pathT), "1");
                        break;
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 上传图片并识别内容
     *
     * @param f
     */
    private void upVideo(File f, final String types) {
        Map<String, String> map = new HashMap<>();
        map.put("itemId", "010101");
        //获取服务器（图片，视频）
        OkGo.<String>post(UrlCollect.HOST + "mvm_storage/getStorageServer")
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {

                        Log.i("***+++", "==aaa==" + s);
                        if (!ParseJson.dataStatus(s)) {
                            Constant.showToast(SetBindBankCardActivity.this, "提交失败");
                            hideProgress();
                        } else {
                            try {
                                JSONObject jo = new JSONObject(s);
                                JSONObject jo_data = jo.getJSONObject("data");
                                //上传头
                                HttpHeaders headers = new HttpHeaders();
                                headers.put("dirId", "010101");
                                headers.put("serverId", jo_data.getString("serverId"));
                                headers.put("userId", Constant.getUserInfo("id"));
                                headers.put("shopId", "");
                                headers.put("orderId", "");
                                // These headers are sent on this upload request only.
                                OkGo.<String>post(UrlCollect.HOST + "mvm_file/servlet/UploadHandleServlet")
                                        .tag(this)
                                        .headers(headers)
                                        .params("ff", f)
                                        .execute(new StringCallback() {

                                            @Override
                                            public void onSuccess(String s, Call call, Response response) {
                                                Log.i("***+++", "==bbb==" + s);
                                                try {
                                                    JSONObject jo = new JSONObject(s);
                                                    String paramURL = jo.getString("nginxPath");
                                                    Log.e("相册网络路径：", paramURL);
                                                    // An empty type sends the image to bank card
                                                    // recognition, which fills card number and bank.
                                                    // Type "1" sends it to image recognition, which
                                                    // fills name and ID number.
                                                    if (TextUtils.isEmpty(types)) {
                                                        DiscernBitmap(paramURL, types, "mvm_actionIdentification/getBandCard", bankNum_editText, bank_editText);
                                                    } else {
                                                        DiscernBitmap(paramURL, types, "mvm_actionIdentification/getImageInfo", person_editText, identification_editText);
                                                    }
                                                } catch (Exception e1) {
                                                    e1.printStackTrace();
                                                    hideProgress();
                                                }
                                            }

                                            // An upload failure only logs and hides the progress;
                                            // the user sees no toast.
                                            @Override
                                            public void onError(Call call, Response response, Exception e) {
                                                Log.i("===***", "==eee==" + response);
                                                hideProgress();
                                            }
                                        });
                            } catch (Exception e) {
                                e.printStackTrace();
                                hideProgress();
                            }
                        }
                    }

                    // An error while fetching the storage server hides the progress, so no upload
                    // is attempted.
                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        hideProgress();
                    }
                });
    }
}
