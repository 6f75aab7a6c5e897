package com.melremex.mvm.fragment.main;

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
import com.lzy.okgo.request.PostRequest;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.publish.movie.PublishBaseInfo;
import com.melremex.mvm.adapter.AdapterPublishArea;
import com.melremex.mvm.adapter.AdapterPublishAuthorized;
import com.melremex.mvm.adapter.AdapterPublishCopyright;
import com.melremex.mvm.adapter.AdapterPublishIncome;
import com.melremex.mvm.bean.BeanCopyRight;
import com.melremex.mvm.bean.BeanPublishAttribute;
import com.melremex.mvm.bean.BeanPublishEdit;
import com.melremex.mvm.fragment.BaseFragment;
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
 * 发布
 */
public class FragmentPublish extends BaseFragment {

    private RecyclerView copyrightRecycle; //版权方式
    private RecyclerView authorizedRecycle;//授权权力
    private RecyclerView areaRecycle; //区域
    private RecyclerView incomeRecycle;//收益模式
    /**
     * Both date views hold text in zero-padded yyyy-MM-dd form, which the next-step check compares
     * as plain strings.
     */
    private TextView dateStart;//版权期限开始日期
    private TextView endStart;//版权期限结束日期
    private TextView photoText;
    private TextView showText;
    private TextView copy_textView;
    private TextView copyRightTextView;
    private LinearLayout copy_lineLayout;
    private View copy_view;
    private TextView copyright_next;//下一步
    private View view;

    /**
     * These lists are passed to the adapters in initData and are only ever grown in place, never
     * reassigned, so adding to them and calling notifyDataSetChanged is how the grids get their
     * items.
     */
    private List<BeanPublishAttribute.DataBean.CopyStypesBean> copyrightList = new ArrayList<>();
    private List<BeanPublishAttribute.DataBean.CopyDetailsBean> authorizedList = new ArrayList<>();
    private List<BeanPublishAttribute.DataBean.CopyAreasBean> areaList = new ArrayList<>();
    private List<BeanPublishAttribute.DataBean.IncomeTypesBean> incomeList = new ArrayList<>();
    private AdapterPublishCopyright adapterPublishCopyright;
    private AdapterPublishAuthorized adapterPublishAuthorized;
    private AdapterPublishArea adapterPublishArea;
    private AdapterPublishIncome adapterPublishIncome;
    /**
     * Built on the next-step tap as "start,end" from the two date views.
     */
    String time;
    //  <!--开始日期选择框 -->
    int mYear;
    int mMonth;
    int mDay;

    // <!--开始上传图片-->
    private final int REQUEST_CODE_CAMERA = 1000;
    /**
     * Passed to GalleryFinal.openGalleryMuti as the request code for the single-image pick.
     */
    private final int REQUEST_CODE_GALLERY = 1001;


    /**
     * Given to the gallery as its preselection and replaced by each new pick, so reopening the
     * gallery starts with the last chosen image marked.
     */
    private List<PhotoInfo> mPhotoList = new ArrayList<>();
    File f = new File("");
    /**
     * Each holds the nginxPath returned by the upload for its slot; they stay empty until that
     * upload succeeds and are passed to BeanCopyRight whether or not they were filled.
     */
    String photoUrl = "";
    String showUrl = "";
    String copyUrl = "";
    /**
     * Names the slot the next upload fills: "photo", "show" or "copy"; the tapped view sets it
     * just before loadPhoto opens the gallery.
     */
    String upType = "photo";
    /**
     * Raw JSON text of the attribute response, forwarded unchanged to PublishBaseInfo as the
     * "data" extra.
     */
    String data = "";

    /**
     * These four are rebuilt from the grid flags on each next-step tap; empty means nothing was
     * selected.
     */
    String copyType = "";//版权方式
    String arrAuthorized = "";//授权权力
    String area = "";// 可选地区
    String Income = ""; //收益模式
    /**
     * Static, so it holds the most recent permission callback across instances;
     * requestRuntimePermission overwrites it on every call.
     */
    private static PermissionListener mListener;
    private BeanPublishEdit beanPublishEdit;
    @Override
    protected void createView() {
        // Inflates the form layout with the title "发布"; every findViewById below depends on this
        // view.
        view = setContentBaseView(R.layout.activity_copyright, true, "发布", getActivity());
        copyrightRecycle = (RecyclerView) view.findViewById(R.id.banquanfangshi_recycle);
        authorizedRecycle = (RecyclerView) view.findViewById(R.id.quanli_recycle);
        areaRecycle = (RecyclerView) view.findViewById(R.id.diqu_recycle);
        incomeRecycle = (RecyclerView) view.findViewById(R.id.shouyimoshi_recycle);
        dateStart = (TextView) view.findViewById(R.id.dateStart);
        endStart = (TextView) view.findViewById(R.id.endStart);
        photoText = (TextView) view.findViewById(R.id.photoTextView);
        showText = (TextView) view.findViewById(R.id.showTextView);
        copy_textView = (TextView) view.findViewById(R.id.copy_textView);
        copyRightTextView = (TextView) view.findViewById(R.id.copyRightTextView);
        copy_lineLayout = (LinearLayout) view.findViewById(R.id.copy_lineLayout);
        copy_view = view.findViewById(R.id.copy_view);

        copyright_next = (TextView) view.findViewById(R.id.copyright_next);
        // The listeners are wired only after all views are found, because the click handlers read
        // these fields.
        initUpFile();
        initClick();



    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        Calendar ca = Calendar.getInstance();
        mYear = ca.get(Calendar.YEAR); //获取年月日
        mMonth = ca.get(Calendar.MONTH);
        mDay = ca.get(Calendar.DAY_OF_MONTH);
        // Each adapter is created over its still-empty list; the grids fill once the attribute
        // request below returns.
        adapterPublishCopyright = new AdapterPublishCopyright(getActivity(), copyrightList);
        copyrightRecycle.setAdapter(adapterPublishCopyright);
        copyrightRecycle.setLayoutManager(new GridLayoutManager(getActivity(), 3));

        adapterPublishAuthorized = new AdapterPublishAuthorized(getActivity(), authorizedList);
        authorizedRecycle.setAdapter(adapterPublishAuthorized);
        authorizedRecycle.setLayoutManager(new GridLayoutManager(getActivity(), 3));

        adapterPublishArea = new AdapterPublishArea(getActivity(), areaList);
        areaRecycle.setAdapter(adapterPublishArea);
        areaRecycle.setLayoutManager(new GridLayoutManager(getActivity(), 3));

        adapterPublishIncome = new AdapterPublishIncome(getActivity(), incomeList);
        incomeRecycle.setAdapter(adapterPublishIncome);
        incomeRecycle.setLayoutManager(new GridLayoutManager(getActivity(), 3));

        // The attribute request appends to the lists rather than replacing their contents, and the
        // raw reply is also kept in data for the next screen.
        OkGo.get(UrlCollect.HOST + "mvm_product/toSaveProduct").execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.d("发布属性", s.toString());
                data = s;
                BeanPublishAttribute beanPublishAttribute = new Gson().fromJson(s, BeanPublishAttribute.class);
                copyrightList.addAll(beanPublishAttribute.getData().getCopyStypes());
                adapterPublishCopyright.notifyDataSetChanged();

                authorizedList.addAll(beanPublishAttribute.getData().getCopyDetails());
                adapterPublishAuthorized.notifyDataSetChanged();

                areaList.addAll(beanPublishAttribute.getData().getCopyAreas());
                adapterPublishArea.notifyDataSetChanged();

                incomeList.addAll(beanPublishAttribute.getData().getIncomeTypes());
                adapterPublishIncome.notifyDataSetChanged();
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
                if (copyrightList.get(postition).getParamName().equals("自主版权")){
                    copyRightTextView.setVisibility(View.GONE);
                    copy_lineLayout.setVisibility(View.GONE);
                    copy_view.setVisibility(View.GONE);
                    copy_textView.setVisibility(View.GONE);
                }else {
                    copyRightTextView.setVisibility(View.VISIBLE);
                    copy_lineLayout.setVisibility(View.VISIBLE);
                    copy_view.setVisibility(View.VISIBLE);
                    copy_textView.setVisibility(View.VISIBLE);
                }

            }
        });

    }

    @Override
    protected void connectNetLoadData() {

    }
    private void initClick() {
        // The two date listeners are identical except for the view they write; each dialog opens
        // at today's date, not at a previously chosen one.
        dateStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatePickerDialog dialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        String monthStr;
                        // DatePicker months are zero-based, so month index 2 becomes 3 and is
                        // padded to "03"; a month of 11 stays "11".
                        month = month + 1;
                        if (month < 10) {
                            monthStr = "0" + month;
                        } else {
                            monthStr = month + "";
                        }
                        String dayStr;
                        // Pads by string length, which has the same effect as checking dayOfMonth
                        // < 10: day 7 becomes "07", day 21 stays "21".
                        if ((dayOfMonth + "").length() < 2) {
                            dayStr = "0" + dayOfMonth;
                        } else {
                            dayStr = dayOfMonth + "";
                        }
                        dateStart.setText(year + "-" + monthStr + "-" + dayStr);
                    }
                }, mYear, mMonth, mDay);
                dialog.show();
            }
        });

        endStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatePickerDialog dialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        String monthStr;
                        month = month + 1;
                        if (month < 10) {
                            monthStr = "0" + month;
                        } else {
                            monthStr = month + "";
                        }
                        String dayStr;
                        if ((dayOfMonth + "").length() < 2) {
                            dayStr = "0" + dayOfMonth;
                        } else {
                            dayStr = dayOfMonth + "";
                        }
                        endStart.setText(year + "-" + monthStr + "-" + dayStr);
                    }
                }, mYear, mMonth, mDay);
                dialog.show();
            }
        });

        copyright_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selections are collected first because the BeanCopyRight built just below
                // reads the fields these calls set.
                getCopyRightStatus();
                getAuthorized();
                getAreaStatus();
                getIncome();
                // With both dates chosen this reads like "yyyy-MM-dd,yyyy-MM-dd"; the emptiness
                // check below runs afterwards on the same view text.
                time = dateStart.getText().toString() + "," + endStart.getText().toString();
                // The intent is built before validation but started only when every check passes.
                Intent m = new Intent(getActivity(), PublishBaseInfo.class);
                m.putExtra("data", data);
                m.putExtra("beanCopyRight", new BeanCopyRight(copyType, arrAuthorized, time, area, Income, photoUrl, showUrl, copyUrl));
              m.putExtra("beanPublishEdit",beanPublishEdit);
                m.putExtra("productId", "");
                Log.d("-=========", Income + photoUrl + "---" + showUrl + "---" + copyType + "---" + arrAuthorized + "---" + time + "---" + area);
                if (copyType.equals("") || arrAuthorized.equals("") || dateStart.getText().toString().equals("") || endStart.getText().toString().equals("") || area.equals("")  || Income.equals("")) {
                    Toast.makeText(getActivity(), "请完善信息", Toast.LENGTH_SHORT).show();
                } else {
                    // String comparison orders the dates correctly only because both are
                    // zero-padded: "-03-" sorts before "-11-" since '0' < '1'. Equal start and end
                    // dates give 0 and are accepted.
                    int res = dateStart.getText().toString().compareTo(endStart.getText().toString());
                    Log.d("版权期限", dateStart.getText().toString() + "==" + endStart.getText().toString() + "==" + res);
                    if (res > 0) {
                        Toast.makeText(getActivity(), "版权期限开始日期应小于结束日期", Toast.LENGTH_SHORT).show();
                    } else {
                        startActivity(m);
                    }

                }
            }
        });
    }

    /**
     * All three upload views share one flow; only the upType value they set differs, and that
     * value decides where upPic stores the returned path.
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
     * Asks for storage read and write access and opens the system image picker once both are
     * granted; a denial does nothing.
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
     * Collects only the permissions not yet granted. If any remain, the activity requests them
     * with request code 1 and the saved listener waits for the result; if none remain, onGranted
     * runs immediately on this call.
     */
    public void requestRuntimePermission(String[] permissions, PermissionListener listener) {
        mListener = listener;
        List<String> permissionList = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(getActivity(), permission)
                    != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(permission);
            }
        }
        if (!permissionList.isEmpty()) {
            ActivityCompat.requestPermissions(getActivity(), permissionList.toArray(new String[permissionList.size()]), 1);
        } else {
            mListener.onGranted();
        }
    }

    private void openAlbum() {
        // Opens the system content picker limited to images, using request code 1 for the result.
        Intent intent = new Intent("android.intent.action.GET_CONTENT");
        intent.setType("image/*");
        startActivityForResult(intent, 1);
    }


    /**
     * First half of the two-step upload: it asks the storage service for a server id and passes
     * that id to upPic. If ParseJson.dataStatus rejects the reply, or parsing throws, no upload
     * starts and no message is shown.
     */
    private void getStorageServer(final File f) {
        // upType is read when the upload starts, so the reply fills the slot whose view was
        // tapped before the picker opened.
        final String type = upType;
        Map<String, String> params = new HashMap<>();
        // The same "010105" is sent as the dirId header in upPic, so the two values should change
        // together.
        params.put("itemId", "010105");
        PostRequest getStorageServer = OkGo.post(UrlCollect.HOST + "mvm_storage/getStorageServer").params(params);
        getStorageServer.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                if (ParseJson.dataStatus(s)) {
                    try {
                        JSONObject object = new JSONObject(s);
                        JSONObject data = object.getJSONObject("data");
                        String serverId = data.getString("serverId");
                        upPic(f, serverId, type);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    Log.d("获取服务器位置", s.toString());
                }

            }
        });
    }

    /**
     * Sends the picked file as the multipart field "ff", with the server id from getStorageServer,
     * the fixed directory id and the user id from Constant as headers.
     */
    private void upPic(File f, String serverId, final String type) {
        HttpHeaders headers = new HttpHeaders();
        headers.put("serverId", serverId);
        headers.put("dirId", "010105");
        headers.put("userId", Constant.getUserInfo("id"));
        // These headers are sent on this upload request only.
        PostRequest upPhotoFile = OkGo.post(UrlCollect.HOST + "mvm_file/servlet/UploadHandleServlet").tag(this).headers(headers)
                .params("ff", f);
        upPhotoFile.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                try {
                    JSONObject object = new JSONObject(s);
                    // The nginxPath from the reply goes to the slot named by type; any type other
                    // than "photo" or "show" lands in copyUrl. If the key is missing, getString
                    // throws, the catch shows the failure toast and the slot keeps its old value.
                    if (type.equals("photo")) {
                        photoUrl = object.getString("nginxPath");
                    } else if (type.equals("show")) {
                        showUrl = object.getString("nginxPath");
                    } else {
                        copyUrl = object.getString("nginxPath");
                    }

                    if (type.equals("photo")) {
                        photoText.setText("已上传");
                        photoText.setBackground(getResources().getDrawable(R.mipmap.cartxuanzhong));
                        photoText.setClickable(false);
                    } else if (type.equals("show")) {
                        showText.setText("已上传");
                        showText.setBackground(getResources().getDrawable(R.mipmap.cartxuanzhong));
                        showText.setClickable(false);
                    } else if (type.equals("copy")) {
                        copyRightTextView.setText("已上传");
                        copyRightTextView.setBackground(getResources().getDrawable(R.mipmap.cartxuanzhong));
                    } else {
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(getActivity(), "上传失败", Toast.LENGTH_SHORT).show();
                }
                Log.i("===***", "==sss==" + s);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                Log.i("===***", "==eee==" + response);
                Toast.makeText(getActivity(), "上传失败", Toast.LENGTH_SHORT).show();

            }
        });
    }

    /**
     * Stores the paramId of the last flagged item. If nothing is flagged, index 0 is used, so once
     * the list has loaded copyType is never empty and cannot fail the next-step check.
     */
    private void getCopyRightStatus() {
        // nothing to select until the attribute list has loaded
        if (copyrightList.isEmpty()) {
            return;
        }
        int postion = 0;
        for (int i = 0; i < copyrightList.size(); i++) {
            if (copyrightList.get(i).isStatusCopyStypes()) {
                postion = i;
            }
        }
        copyType = copyrightList.get(postion).getParamId();
    }

    /**
     * Multi-select: it joins the paramIds of every flagged item with commas and drops the trailing
     * one, so ids 3 and 5 give "3,5,", which becomes "3,5". It resets first so that repeated taps
     * do not accumulate ids; with nothing flagged the result stays empty and fails validation.
     */
    private void getAuthorized() {
        arrAuthorized = "";
        for (int i = 0; i < authorizedList.size(); i++) {
            if (authorizedList.get(i).isCopyStatus()) {
                arrAuthorized = arrAuthorized + authorizedList.get(i).getParamId() + ",";
            }
        }
        if (arrAuthorized.length() > 0) {
            arrAuthorized = arrAuthorized.substring(0, arrAuthorized.length() - 1);
        }

    }

    /**
     * Same comma-joining as getAuthorized, applied to the area grid's flags.
     */
    private void getAreaStatus() {
        area = "";
        for (int i = 0; i < areaList.size(); i++) {
            if (areaList.get(i).isCopyStatus()) {
                area = area + areaList.get(i).getParamId() + ",";
            }
        }
        Log.d("可选地区", area);
        if (area.length() > 0) {
            area = area.substring(0, area.length() - 1);
        }
    }

    /**
     * Same comma-joining as getAuthorized, but it reads the income items' isIncomeTypesBean flag.
     */
    private void getIncome() {
        Log.d("收益模式", incomeList.size() + "");
        Income = "";
        for (int i = 0; i < incomeList.size(); i++) {
            if (incomeList.get(i).isIncomeTypesBean()) {
                Income = Income + incomeList.get(i).getParamId() + ",";
                Log.d("收益模式111", Income);
            }
        }
        if (Income.length() > 0) {
            Income = Income.substring(0, Income.length() - 1);
        }
        Log.d("收益模式", Income);
    }

    /**
     * Rebuilds the theme and the feature configuration on every call and re-initialises
     * GalleryFinal globally with them before opening it. The configuration allows one image at a
     * time, with camera, edit, rotate, preview and square crop enabled.
     */
    private void loadPhoto() {
        //设置主题
        ThemeConfig theme = new ThemeConfig.Builder()
                .setTitleBarBgColor(Color.rgb(0xFF, 0x57, 0x22))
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
        //配置imageloader
        ImageLoader imageloader = new PicassoImageLoader();
        CoreConfig coreConfig = new CoreConfig.Builder(getActivity(), imageloader, theme)
                .setFunctionConfig(functionConfig)
                .build();
        GalleryFinal.init(coreConfig);
        // The multi-select screen is opened with a limit of 1, so each pick returns a single
        // photo.
        GalleryFinal.openGalleryMuti(REQUEST_CODE_GALLERY, 1, mOnHanlderResultCallback);
    }

    /**
     * On success it replaces mPhotoList with the result, takes the first photo's path and starts
     * the upload chain for the slot set in upType; a failure only shows the gallery's error
     * message.
     */
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            if (resultList != null) {
                mPhotoList.clear();
                mPhotoList.addAll(resultList);
                f = new File(mPhotoList.get(0).getPhotoPath());
                getStorageServer(f);
            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            Toast.makeText(getActivity(), errorMsg, Toast.LENGTH_SHORT).show();
        }
    };
}
