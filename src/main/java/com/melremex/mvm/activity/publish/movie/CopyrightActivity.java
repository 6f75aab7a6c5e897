package com.melremex.mvm.activity.publish.movie;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;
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
import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.adapter.AdapterPublishArea;
import com.melremex.mvm.adapter.AdapterPublishAuthorized;
import com.melremex.mvm.adapter.AdapterPublishCopyright;
import com.melremex.mvm.adapter.AdapterPublishIncome;
import com.melremex.mvm.bean.BeanCopyRight;
import com.melremex.mvm.bean.BeanPublishAttribute;
import com.melremex.mvm.bean.BeanPublishEdit;
import com.melremex.mvm.interfaces.PermissionListener;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.UrlCollect;
import com.melremex.mvm.widget.PicassoImageLoader;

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
 * Holds the form state in fields shared by the UI listeners and the network callbacks. The
 * selection flags live on the bean objects inside the four lists, and the adapters share those
 * same lists.
 */
public class CopyrightActivity extends BaseActivity {
    private RecyclerView copyrightRecycle, authorizedRecycle, areaRecycle, incomeRecycle;
    private AdapterPublishCopyright adapterPublishCopyright;
    private AdapterPublishAuthorized adapterPublishAuthorized;
    private AdapterPublishArea adapterPublishArea;
    private AdapterPublishIncome adapterPublishIncome;
    /**
     * These four lists start empty and are filled once the attribute request succeeds. The
     * adapters are built on these same list instances, so a single notifyDataSetChanged call
     * refreshes a grid after entries are added or flagged.
     */
    private List<BeanPublishAttribute.DataBean.CopyStypesBean> copyrightList = new ArrayList<>();
    private List<BeanPublishAttribute.DataBean.CopyDetailsBean> authorizedList = new ArrayList<>();
    private List<BeanPublishAttribute.DataBean.CopyAreasBean> areaList = new ArrayList<>();
    private List<BeanPublishAttribute.DataBean.IncomeTypesBean> incomeList = new ArrayList<>();
    private TextView dateStart, endStart, copyright_next;
    private TextView photoText, showText, photoFileName_tv, showFileName_tv, copyRightTextView, copy_textView;
    private LinearLayout copy_lineLayout;
    private BeanPublishEdit beanPublishEdit;
    private View copy_view;

    private PermissionListener mListener;
    private final int REQUEST_CODE_CAMERA = 1000;
    private final int REQUEST_CODE_GALLERY = 1001;
    /**
     * Holds the most recent picker result. loadPhoto passes it to setSelected, so the picker opens
     * with the previous pick already chosen.
     */
    private List<PhotoInfo> mPhotoList = new ArrayList<>();
    /**
     * Starts as an empty path and is replaced by the first picked photo before each upload.
     */
    File f = new File("");
    /**
     * Each URL stays empty until its upload succeeds or it is prefilled from a saved product. The
     * next button blocks on an empty photoUrl or showUrl, but it does not check copyUrl.
     */
    String photoUrl = "", showUrl = "", copyUrl = "";
    /**
     * This is today's date from initData, used as the first date shown by both date pickers. The
     * month is zero-based, as Calendar returns it.
     */
    int mYear, mMonth, mDay;
    String time;
    /**
     * Names the target of the next upload, one of "photo", "show" or "copy". Each license button
     * sets it before it opens the picker.
     */
    String upType = "photo";
    /**
     * Holds the raw JSON of the attribute response unchanged, so that it can be sent to the next
     * screen under the "data" extra.
     */
    String data = "";
    /**
     * Each of these holds a comma-joined list of paramIds built when the next button is pressed.
     * productId stays empty unless a saved product was loaded.
     */
    String copyType = "", arrAuthorized = "", area = "", Income = "", productId = "";

    @Override
    protected void initView() {
        setContentBaseView(R.layout.activity_copyright, true, "版权信息", CopyrightActivity.this);
        copyrightRecycle = (RecyclerView) findViewById(R.id.banquanfangshi_recycle);
        authorizedRecycle = (RecyclerView) findViewById(R.id.quanli_recycle);
        areaRecycle = (RecyclerView) findViewById(R.id.diqu_recycle);
        incomeRecycle = (RecyclerView) findViewById(R.id.shouyimoshi_recycle);
        dateStart = (TextView) findViewById(R.id.dateStart);
        endStart = (TextView) findViewById(R.id.endStart);
        photoText = (TextView) findViewById(R.id.photoTextView);
        showText = (TextView) findViewById(R.id.showTextView);
        copy_textView = (TextView) findViewById(R.id.copy_textView);
        photoFileName_tv = (TextView) findViewById(R.id.photoFileName_tv);
        showFileName_tv = (TextView) findViewById(R.id.showFileName_tv);
        copyRightTextView = (TextView) findViewById(R.id.copyRightTextView);
        copy_lineLayout = (LinearLayout) findViewById(R.id.copy_lineLayout);
        copy_view = findViewById(R.id.copy_view);
        copyright_next = (TextView) findViewById(R.id.copyright_next);
        // Both setup helpers attach listeners to views, so they run only after every findViewById
        // above has bound its field.
        initUpFile();
        initClick();
    }

    @Override
    protected void initData() {
        // Seeds both date pickers with the current day. The pickers do not remember a date picked
        // earlier, because these fields never change after this point.
        Calendar ca = Calendar.getInstance();
        mYear = ca.get(Calendar.YEAR);
        mMonth = ca.get(Calendar.MONTH);
        mDay = ca.get(Calendar.DAY_OF_MONTH);
        // The adapters and layout managers are set up before the request goes out, so the callback
        // below only needs to add items and notify.
        adapterPublishCopyright = new AdapterPublishCopyright(CopyrightActivity.this, copyrightList);
        copyrightRecycle.setAdapter(adapterPublishCopyright);
        copyrightRecycle.setLayoutManager(new GridLayoutManager(CopyrightActivity.this, 3));
        adapterPublishAuthorized = new AdapterPublishAuthorized(CopyrightActivity.this, authorizedList);
        authorizedRecycle.setAdapter(adapterPublishAuthorized);
        authorizedRecycle.setLayoutManager(new GridLayoutManager(CopyrightActivity.this, 3));
        adapterPublishArea = new AdapterPublishArea(CopyrightActivity.this, areaList);
        areaRecycle.setAdapter(adapterPublishArea);
        areaRecycle.setLayoutManager(new GridLayoutManager(CopyrightActivity.this, 3));
        adapterPublishIncome = new AdapterPublishIncome(CopyrightActivity.this, incomeList);
        incomeRecycle.setAdapter(adapterPublishIncome);
        incomeRecycle.setLayoutManager(new GridLayoutManager(CopyrightActivity.this, 3));
        // The response is handled on success only. If the request fails, the four grids stay empty
        // and no edit prefill happens.
        OkGo.get(UrlCollect.HOST + "mvm_product/toSaveProduct").execute(new

                                                                                        StringCallback() {
                                                                                            @Override
                                                                                            public void onSuccess
                                                                                                    (String s,
                                                                                                     Call call,
                                                                                                     Response
                                                                                                             response) {
                                                                                                Log.d("发布属性", s.toString());
                                                                                                // The body is kept as it was received so it can be
                                                                                                // sent to PublishBaseInfo. The Gson copy below is
                                                                                                // used only to fill the lists.
                                                                                                data = s;
                                                                                                BeanPublishAttribute beanPublishAttribute = new Gson().fromJson(s, BeanPublishAttribute
                                                                                                        .class);
                                                                                                copyrightList.addAll(beanPublishAttribute.getData().getCopyStypes());
                                                                                                adapterPublishCopyright.notifyDataSetChanged();
                                                                                                authorizedList.addAll(beanPublishAttribute.getData().getCopyDetails());
                                                                                                adapterPublishAuthorized.notifyDataSetChanged();
                                                                                                areaList.addAll(beanPublishAttribute.getData().getCopyAreas());
                                                                                                adapterPublishArea.notifyDataSetChanged();
                                                                                                incomeList.addAll(beanPublishAttribute.getData().getIncomeTypes());
                                                                                                adapterPublishIncome.notifyDataSetChanged();
                                                                                                // Runs only after all four lists have been filled,
                                                                                                // because the prefill finds options by comparing the
                                                                                                // saved ids with the paramIds of loaded entries.
                                                                                                initCopyRightData();
                                                                                            }
                                                                                        });

        adapterPublishCopyright.setItemClickListener(new AdapterPublishCopyright.OnItemClickListener() {
            @Override
            public void onClick(View view, int postition) {
                for (int i = 0; i < copyrightList.size(); i++) {
                    copyrightList.get(i).setStatusCopyStypes(false);
                }
                copyrightList.get(postition).setStatusCopyStypes(true);
                adapterPublishCopyright.notifyDataSetChanged();
                if (copyrightList.get(postition).getParamName().contains("自主版权")) {
                    copyRightTextView.setVisibility(View.GONE);
                    copy_lineLayout.setVisibility(View.GONE);
                    copy_view.setVisibility(View.GONE);
                    copy_textView.setVisibility(View.GONE);
                } else {
                    copyRightTextView.setVisibility(View.VISIBLE);
                    copy_lineLayout.setVisibility(View.VISIBLE);
                    copy_view.setVisibility(View.VISIBLE);
                    copy_textView.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    private void initClick() {
        // The start and end pickers work the same way and differ only in which TextView gets the
        // result.
        dateStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DatePickerDialog(CopyrightActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        String monthString, dayString;
                        // DatePicker reports months from 0, so 1 is added. For example, month 2
                        // and day 5 become "03" and "05".
                        month++;
                        // Month and day are padded to two digits so the text has a fixed
                        // year-month-day width. The next button relies on that width when it
                        // compares the dates as strings.
                        if (("" + month).length() < 2) {
                            monthString = "0" + month;
                        } else {
                            monthString = "" + month;
                        }
                        if (("" + dayOfMonth).length() < 2) {
                            dayString = "0" + dayOfMonth;
                        } else {
                            dayString = "" + dayOfMonth;
                        }
                        dateStart.setText(year + "-" + monthString + "-" + dayString);
                    }
                }, mYear, mMonth, mDay).show();
            }
        });
        endStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DatePickerDialog(CopyrightActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        String monthString, dayString;
                        month++;
                        if (("" + month).length() < 2) {
                            monthString = "0" + month;
                        } else {
                            monthString = "" + month;
                        }
                        if (("" + dayOfMonth).length() < 2) {
                            dayString = "0" + dayOfMonth;
                        } else {
                            dayString = "" + dayOfMonth;
                        }
                        endStart.setText(year + "-" + monthString + "-" + dayString);
                    }
                }, mYear, mMonth, mDay).show();
            }
        });
        copyright_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // These four helpers rebuild copyType, arrAuthorized, area and Income from the
                // current selection flags. The intent below reads those fields, so the helpers
                // have to run first.
                getCopyRightStatus();
                getAuthorized();
                getAreaStatus();
                getIncome();
                // The date range is stored as "start,end". When an existing product is edited,
                // initCopyRightData splits this same format on the comma.
                time = dateStart.getText().toString() + "," + endStart.getText().toString();
                Intent intent = new Intent(CopyrightActivity.this, PublishBaseInfo.class);
                intent.putExtra("data", data);
                // The Intent is fully built before validation runs, but it is started only after
                // every check below passes.
                intent.putExtra("beanCopyRight", new BeanCopyRight(copyType, arrAuthorized, time, area, Income, photoUrl, showUrl, copyUrl));
                intent.putExtra("beanPublishEdit", beanPublishEdit);
                intent.putExtra("productId", productId);
                intent.putExtra("dateStart", dateStart.getText().toString());

                Log.d("-=========", Income + photoUrl + "---" + showUrl + "---" + copyType + "---" + arrAuthorized + "---" + time + "---" + area);

                // Checks run in this order: required selections and dates, then date order, then
                // the two upload URLs. The first check that fails shows a toast and stops the
                // rest.
                if (copyType.equals("") || arrAuthorized.equals("") || dateStart.getText().toString().equals("") || endStart.getText().toString().equals("") || area.equals("") || Income.equals("")) {
                    Toast.makeText(CopyrightActivity.this, "请完善信息", Toast.LENGTH_SHORT).show();
                } else {
                    String s = dateStart.getText().toString();
                    String t = endStart.getText().toString();
                    // The dates are compared as strings. Because both sides are zero-padded
                    // year-month-day text of the same width, alphabetical order matches date
                    // order. Equal dates give 0 and pass.
                    int res = s.compareTo(t);
                    Log.d("版权期限", s + "==" + t + "==" + res);
                    if (res > 0) {
                        Toast.makeText(CopyrightActivity.this, "版权期限开始日期应小于结束日期", Toast.LENGTH_SHORT).show();
                    } else {
                        // An empty URL means that upload is still running, failed, or never began.
                        // A filled URL means the server returned a path.
                        if (photoUrl.equals("")) {
                            Toast.makeText(CopyrightActivity.this, "请等待拍摄许可证上传完成后再执行下一步操作", Toast.LENGTH_SHORT).show();
                        } else if (showUrl.equals("")) {
                            Toast.makeText(CopyrightActivity.this, "请等待放映许可证上传完成后再执行下一步操作", Toast.LENGTH_SHORT).show();
                        } else {
                            startActivity(intent);
                        }
                    }
                }
            }
        });

    }

    /**
     * Intentionally empty, since all loading is done in initData and initCopyRightData.
     */
    @Override
    protected void connectNetLoadData() {

    }

    /**
     * Asks for both storage permissions and, once they are granted, opens the system image
     * chooser. Nothing happens on denial.
     */
    private void choosePhotoLocal() {
        String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE};
        requestRuntimePermission(permissions, new PermissionListener() {
            @Override
            public void onGranted() {
                openAlbum();
            }

            @Override
            public void onDenied(List<String> deniedPermission) {
            }
        });
    }

    /**
     * 显示授权对话框
     */
    public void requestRuntimePermission(String[] permissions, PermissionListener listener) {
        // The listener is kept in mListener and replaces any listener stored before.
        mListener = listener;
        List<String> permissionList = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) !=
                    PackageManager.PERMISSION_GRANTED) {
                permissionList.add(permission);
            }
        }
        // Only the permissions not yet granted are requested, using request code 1. If all of them
        // are already held, onGranted runs right away on this thread.
        if (!permissionList.isEmpty()) {
            ActivityCompat.requestPermissions(this, permissionList.toArray(new String[permissionList
                    .size()]), 1);
        } else {
            mListener.onGranted();
        }
    }

    /**
     * Starts the system content chooser for any image type with request code 1, which is separate
     * from the GalleryFinal picker used by loadPhoto.
     */
    private void openAlbum() {
        Intent intent = new Intent("android.intent.action.GET_CONTENT");
        intent.setType("image/*");
        startActivityForResult(intent, 1); // 打开相册
    }

    /**
     * 获取上传路径
     */
    private void getStorageServer(File f) {
        // upType is copied when the lookup starts and passed to upPic. The storage lookup and the
        // upload both finish later, after the user may have clicked another button.
        final String type = upType;
        Map m = new HashMap();
        m.put("itemId", "010105");
        OkGo.post(UrlCollect.HOST + "mvm_storage/getStorageServer").params(m).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                // When the status check fails, nothing is uploaded and a failure message is shown.
                if (ParseJson.dataStatus(s)) {
                    try {
                        JSONObject object = new JSONObject(s);
                        // The upload needs the serverId from the response's data object. A missing
                        // key or bad JSON lands in the catch and shows the failure toast.
                        String serverId = object.getJSONObject("data").getString("serverId");
                        upPic(f, serverId, type);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(CopyrightActivity.this, "上传失败", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    Toast.makeText(CopyrightActivity.this, "上传失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * 上传图片
     */

    private void upPic(File f, String serverId, String upType) {
        // The upload carries the storage serverId, the same directory id used in the lookup, and
        // the logged-in user's id as headers. The file itself is sent as the "ff" form field.
        HttpHeaders headers = new HttpHeaders();
        headers.put("serverId", serverId);
        headers.put("dirId", "010105");
        headers.put("userId", Constant.getUserInfo("id"));
        // These headers are sent on this upload request only.
        OkGo.post(UrlCollect.HOST + "mvm_file/servlet/UploadHandleServlet").tag(this).headers(headers).params("ff", f).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                // If nginxPath is missing, the exception is thrown before any field or label
                // changes, so a failed upload keeps the earlier URL and label.
                try {
                    JSONObject object = new JSONObject(s);
                    // upType is the button's value when this file's upload started, so it
                    // decides which of the three fields receives nginxPath.
                    if (upType.equals("photo")) {
                        photoUrl = object.getString("nginxPath");
                        photoFileName_tv.setText(photoUrl);
                    } else if (upType.equals("show")) {
                        showUrl = object.getString("nginxPath");
                        showFileName_tv.setText(showUrl);
                    } else {
                        copyUrl = object.getString("nginxPath");
                    }
                    // A "copy" upload stores its path but shows no filename, unlike the other two.
                    // It only changes its button to the uploaded state.
                    if (upType.equals("photo")) {
                        photoText.setText("已上传");
                        photoText.setBackground(getResources().getDrawable(R.mipmap.cartxuanzhong));
                    } else if (upType.equals("show")) {
                        showText.setText("已上传");
                        showText.setBackground(getResources().getDrawable(R.mipmap.cartxuanzhong));
                    } else if (upType.equals("copy")) {
                        copyRightTextView.setText("已上传");
                        copyRightTextView.setBackground(getResources().getDrawable(R.mipmap.cartxuanzhong));
                    } else {
                        // Any other type stores its path in copyUrl in the branch above, updates
                        // no label and shows no success toast.
                        return;
                    }


                    Toast.makeText(CopyrightActivity.this, "上传成功", Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(CopyrightActivity.this, "上传失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                Toast.makeText(CopyrightActivity.this, "上传失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * If nothing is selected, position stays 0, so the first option's id is used. copyType ends up
     * empty only when the list itself is empty.
     */
    private void getCopyRightStatus() {
        if (copyrightList.isEmpty()) {
            copyType = "";
            return;
        }
        // The loop runs through every entry, so if several were flagged, the last one would win.
        int position = 0;
        for (int i = 0; i < copyrightList.size(); i++) {
            if (copyrightList.get(i).isStatusCopyStypes()) {
                position = i;
            }
        }
        // copyType takes the chosen option's paramId, not its display name.
        copyType = copyrightList.get(position).getParamId();
    }

    /**
     * Joins the paramIds of all flagged entries with commas, keeping list order. For example, ids
     * A and C give "A,C," before the trim and "A,C" after it. No selection leaves the string
     * empty, and the next button then rejects the form.
     */
    private void getAuthorized() {
        arrAuthorized = "";
        for (int i = 0; i < authorizedList.size(); i++) {
            if (authorizedList.get(i).isCopyStatus()) {
                arrAuthorized += (authorizedList.get(i).getParamId() + ",");
            }
        }
        // Removes the trailing comma added after the last id, and only when at least one id was
        // added.
        if (arrAuthorized.length() > 0) {
            arrAuthorized = arrAuthorized.substring(0, arrAuthorized.length() - 1);
        }
    }

    /**
     * Joins the ids the same way as getAuthorized, using the area flags, and resets to empty first
     * so a repeated press starts fresh.
     */
    private void getAreaStatus() {
        area = "";
        for (int i = 0; i < areaList.size(); i++) {
            if (areaList.get(i).isCopyStatus()) {
                area += (areaList.get(i).getParamId() + ",");
            }
        }
        Log.d("可选地区", area);
        if (area.length() > 0) {
            area = area.substring(0, area.length() - 1);
        }

    }

    /**
     * Joins the ids the same way as getAuthorized, but reads the income entries' own flag
     * accessor.
     */
    private void getIncome() {
        Log.d("收益模式", incomeList.size() + "");
        Income = "";
        for (int i = 0; i < incomeList.size(); i++) {
            if (incomeList.get(i).isIncomeTypesBean()) {
                Income += (incomeList.get(i).getParamId() + ",");
                Log.d("收益模式111", Income);
            }
        }
        if (Income.length() > 0) {
            Income = Income.substring(0, Income.length() - 1);
        }
    }

    /**
     * Runs in edit mode. It reloads a saved product by id and marks the matching options, dates
     * and license URLs so the user starts from the stored values.
     */
    private void initCopyRightData() {
        // An empty productId means a new product, so the form is left blank.
        if (!getIntent().getStringExtra("productId").equals("")) {
            Map m = new HashMap();
            m.put("productId", getIntent().getStringExtra("productId"));
            productId = getIntent().getStringExtra("productId");
            OkGo.post(UrlCollect.HOST + "mvm_product/getProduct").params(m).execute(new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    if (ParseJson.dataStatus(s)) {
                        beanPublishEdit = new Gson().fromJson(s, BeanPublishEdit.class);
                        // The saved type is wrapped in Constant.isEmpty before it is compared with
                        // each option's id. The type check inside does not depend on i, so it
                        // repeats for each entry, and it runs only when the list is non-empty.
                        for (int i = 0; i < copyrightList.size(); i++) {
                            if (Constant.isEmpty(beanPublishEdit.getData().getCopyrightType()).equals(copyrightList.get(i).getParamId())) {
                                copyrightList.get(i).setStatusCopyStypes(true);
                            }
                            if (Constant.isEmpty(beanPublishEdit.getData().getCopyrightType()).equals("05002") || Constant.isEmpty(beanPublishEdit.getData().getCopyrightType()).equals("05003")) {
                                copyRightTextView.setVisibility(View.VISIBLE);
                                copy_lineLayout.setVisibility(View.VISIBLE);
                                copy_view.setVisibility(View.VISIBLE);
                                copy_textView.setVisibility(View.VISIBLE);
                                copyUrl = beanPublishEdit.getData().getCopyrightUrl();
                                if (!Constant.isEmpty(beanPublishEdit.getData().getCopyrightUrl()).equals("")) {
                                    copyRightTextView.setText("已上传");
                                    copyRightTextView.setBackground(getResources().getDrawable(R.mipmap.cartxuanzhong));
                                }
                            }
                        }


                        // Saved selections arrive as comma-joined id strings, the same format
                        // getAuthorized builds. Each id is matched against every loaded entry, and
                        // ids with no matching entry are ignored.
                        String[] arrDetail = Constant.isEmpty(beanPublishEdit.getData().getCopyrightDetail()).split(",");
                        for (int i = 0; i < authorizedList.size(); i++) {
                            for (int j = 0; j < arrDetail.length; j++) {
                                if (authorizedList.get(i).getParamId().equals(arrDetail[j])) {
                                    authorizedList.get(i).setCopyStatus(true);
                                }
                            }
                        }
                        // The date is split on the comma written by the next button. The dates are
                        // shown only when there are exactly two parts.
                        String[] arrDate = Constant.isEmpty(beanPublishEdit.getData().getCopyrightDate()).split(",");
                        if (arrDate.length == 2) {
                            dateStart.setText(arrDate[0]);
                            endStart.setText(arrDate[1]);
                        }
                        // Areas are restored with the same nested match as the authorized rights.
                        String[] arrArea = Constant.isEmpty(beanPublishEdit.getData().getCopyrightArea()).split(",");
                        for (int i = 0; i < areaList.size(); i++) {
                            for (int j = 0; j < arrArea.length; j++) {
                                if (areaList.get(i).getParamId().equals(arrArea[j])) {
                                    areaList.get(i).setCopyStatus(true);
                                }
                            }
                        }
                        // Income modes are restored with the same nested match.
                        String[] arrIncome = Constant.isEmpty(beanPublishEdit.getData().getIncomeType()).split(",");
                        for (int i = 0; i < incomeList.size(); i++) {
                            for (int j = 0; j < arrIncome.length; j++) {
                                if (arrIncome[j].equals(incomeList.get(i).getParamId())) {
                                    incomeList.get(i).setIncomeTypesBean(true);
                                }
                            }
                        }
                        // Both license URLs are copied as stored, and both buttons are marked
                        // uploaded without checking whether the URLs are empty.
                        photoUrl = beanPublishEdit.getData().getProduceLicUrl();
                        showUrl = beanPublishEdit.getData().getPlayLicUrl();
                        photoText.setBackground(getResources().getDrawable(R.mipmap.cartxuanzhong));
                        showText.setBackground(getResources().getDrawable(R.mipmap.cartxuanzhong));
                        photoText.setText("已上传");
                        showText.setText("已上传");
                        photoFileName_tv.setText(photoUrl);
                        showFileName_tv.setText(showUrl);
                        // All four grids are refreshed together, after every flag has been set.
                        adapterPublishCopyright.notifyDataSetChanged();
                        adapterPublishAuthorized.notifyDataSetChanged();
                        adapterPublishArea.notifyDataSetChanged();
                        adapterPublishIncome.notifyDataSetChanged();
                    }
                }
            });
        }
    }

    /**
     * All three buttons share one picker flow and differ only in the upType value set just before
     * loadPhoto.
     */
    private void initUpFile() {
        copyRightTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                upType = "copy";
                loadPhoto();
            }
        });
        showText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                upType = "show";
                loadPhoto();
            }
        });
        photoText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                upType = "photo";
                loadPhoto();
            }
        });
    }

    /**
     * Receives the picker result. Only the first photo is used, matching the one-photo limit set
     * in loadPhoto, and it becomes f before it is handed to getStorageServer.
     */
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            // A null result list skips the upload, and mPhotoList keeps its earlier contents.
            if (resultList != null) {
                mPhotoList.clear();
                mPhotoList.addAll(resultList);
                // The file path comes from the picker's PhotoInfo, and the upload target is
                // whatever upType holds at this moment.
                f = new File(mPhotoList.get(0).getPhotoPath());
                getStorageServer(f);
            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            // The picker's own error text is shown, and no upload is started.
            Toast.makeText(CopyrightActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
        }
    };

    //点击选择图片，初始化图片选择功能
    private void loadPhoto() {
        //配置主题.
        ThemeConfig theme = new ThemeConfig.Builder()
                .setTitleBarBgColor(Color.rgb(255, 87, 34))
                .setTitleBarTextColor(Color.BLACK)
                .setTitleBarIconColor(Color.BLACK)
                .setFabNornalColor(Color.RED)
                .setFabPressedColor(Color.BLUE)
                .setCheckNornalColor(Color.WHITE)
                .setCheckSelectedColor(Color.BLACK)
                .build();

        //配置功能
        FunctionConfig functionConfig = new FunctionConfig.Builder()
                .setMutiSelectMaxSize(1)
                .setEnableCamera(true)
                .setEnableEdit(true)
                .setEnableCrop(true)
                .setEnableRotate(true)
                .setCropSquare(true)
                .setEnablePreview(true)
                .setSelected(mPhotoList)
                .build();

        // Picasso is plugged in as the picker's image loader through a project wrapper class.
        ImageLoader imageLoader = new PicassoImageLoader();
        //配置imageloader
        CoreConfig coreConfig = new CoreConfig.Builder(CopyrightActivity.this, imageLoader, theme)
                .setFunctionConfig(functionConfig)
                .build();

        // GalleryFinal is set up again on every call, so each time the picker opens it uses this
        // activity and the current mPhotoList as the pre-selection.
        GalleryFinal.init(coreConfig);
        // The picker is opened in multi-select mode but limited to one image. Results go to
        // mOnHanlderResultCallback under REQUEST_CODE_GALLERY.
        GalleryFinal.openGalleryMuti(REQUEST_CODE_GALLERY, 1, mOnHanlderResultCallback);

    }


}
