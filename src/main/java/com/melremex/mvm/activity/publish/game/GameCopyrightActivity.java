package com.melremex.mvm.activity.publish.game;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.othershe.calendarview.bean.DateBean;
import com.othershe.calendarview.listener.OnSingleChooseListener;
import com.melremex.mvm.R;
import com.melremex.mvm.adapter.recycler.BaseRecyclerViewAdapter;
import com.melremex.mvm.adapter.recycler.GridItemAdapter;
import com.melremex.mvm.bean.publish.game.BeanGameParamsType;
import com.melremex.mvm.dialog.ActionSheetDialog;
import com.melremex.mvm.dialog.DialogCalendarPicker;
import com.melremex.mvm.utils.CommonTakePhotoUtils;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.utils.CropUtils;
import com.melremex.mvm.utils.DateUtils;
import com.melremex.mvm.utils.FileStorage;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.PermissionUtil;
import com.melremex.mvm.utils.UploadUtils;
import com.melremex.mvm.utils.UrlCollect;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 发布网游-版权信息
 */
public class GameCopyrightActivity extends BasePublishGameActivity {

    /**
     * save (id one) stores progress without validation; next (id two) validates and then opens
     * GameSellSettingActivity.
     */
    private View save, next;

    private RecyclerView mTypes;//版权类型
    private RecyclerView mSoles;//可授权权利
    private RecyclerView mAreas;//可授权地区
    private RecyclerView mPriceModels;//收益模式
    private TextView mTimeStart;
    private TextView mTimeEnd;
    private View picLayout;
    private View pic1Layout;
    private View pic2Layout;
    /**
     * Each adapter is built over the list of the same name below; click handlers and
     * parsParamsType change those lists in place and then call notifyDataSetChanged on the
     * matching adapter.
     */
    private GridItemAdapter typesAdapter;
    private GridItemAdapter soleAdapter;
    private GridItemAdapter areaAdapter;
    private GridItemAdapter priceModelAdapter;

    /**
     * areaList starts empty and is filled only by parsParamsType from cached or fetched region
     * parameters; the other three lists are filled in initData from fixed entries.
     */
    private List<GridItemAdapter.DataBean> typesList = new ArrayList<>();
    private List<GridItemAdapter.DataBean> soleList = new ArrayList<>();
    private List<GridItemAdapter.DataBean> areaList = new ArrayList<>();
    private List<GridItemAdapter.DataBean> priceModelList = new ArrayList<>();

    private ImageView pic, pic1, pic2;


    /**
     * Column count for the area and income-model grids; the type and rights grids use one fewer,
     * three, one column per fixed entry.
     */
    private int SPAN_COUNT = 4;

    /**
     * Created on the first date click and then reused; its choose listener is replaced on every
     * open, so one dialog serves both the start and end fields.
     */
    private DialogCalendarPicker picker;

    /**
     * Today's year, zero-based month as Calendar.MONTH gives it, and day of month, captured in
     * initData.
     */
    int mYear;
    int mMonth;
    int mDay;

    @Override
    protected void initView() {
        setContentBaseView(R.layout.activity_publis_game_copyright, true, "版权信息", this);

        mTypes = (RecyclerView) findViewById(R.id.types);
        mSoles = (RecyclerView) findViewById(R.id.sole);
        mAreas = (RecyclerView) findViewById(R.id.area);
        mPriceModels = (RecyclerView) findViewById(R.id.price_models);
        pic = (ImageView) findViewById(R.id.pic);
        pic1 = (ImageView) findViewById(R.id.pic1);
        pic2 = (ImageView) findViewById(R.id.pic2);

        mTimeStart = (TextView) findViewById(R.id.time_start);
        mTimeEnd = (TextView) findViewById(R.id.time_end);

        picLayout = findViewById(R.id.pic_layout);
        pic1Layout = findViewById(R.id.pic1_layout);
        pic2Layout = findViewById(R.id.pic2_layout);

        save = findViewById(R.id.one);
        next = findViewById(R.id.two);

        // These are the views whose ids onClick handles below.
        initListeners(save, next, mTimeStart, mTimeEnd,
                picLayout, pic1Layout, pic2Layout);
    }

    @Override
    protected void initData() {
        // Calendar months are zero-based, so March is stored as 2.
        Calendar cal = Calendar.getInstance();
        mYear = cal.get(Calendar.YEAR);
        mMonth = cal.get(Calendar.MONTH);
        mDay = cal.get(Calendar.DAY_OF_MONTH);

        String copyrightMode = dataRequest.getCopyrightMode();
        if (TextUtils.isEmpty(copyrightMode)) {
            copyrightMode = "05001";
        }
        typesList.add(new GridItemAdapter.DataBean("自主版权", "05001".equals(copyrightMode), "05001"));
        typesList.add(new GridItemAdapter.DataBean("代理版权(独家)", "05002".equals(copyrightMode), "05002"));
        typesList.add(new GridItemAdapter.DataBean("代理版权(非独家)", "05003".equals(copyrightMode), "05003"));
        // Runs after the default above so pic2Layout visibility agrees with the preselected type.
        switchPicLayout(copyrightMode);

        // saleAuth is the comma-joined code string checkData writes; contains() tests membership
        // by substring, e.g. "00301,00303" preselects the first and third rights.
        String saleAuth = dataRequest.getSaleAuth();
        boolean first = false, second = false, third = false;
        if (!TextUtils.isEmpty(saleAuth)) {
            first = saleAuth.contains("00301");
            second = saleAuth.contains("00302");
            third = saleAuth.contains("00303");
        }
        soleList.add(new GridItemAdapter.DataBean("使用权", first, "00301"));
        // These two rights can only keep their restored state, because the rights click handler
        // flips position 0 alone.
        soleList.add(new GridItemAdapter.DataBean("二次开发发行权", second, false, "00302"));
        soleList.add(new GridItemAdapter.DataBean("游戏运营权", third, false, "00303"));

        // Same substring matching as saleAuth, e.g. "09002,09004" preselects the time-period and
        // buyout models.
        String incomeModel = dataRequest.getIncomeModel();
        // The flags are cleared before reuse so values from the rights block do not carry over
        // into the income models.
        first = second = third = false;
        boolean fourth = false;
        if (!TextUtils.isEmpty(incomeModel)) {
            first = incomeModel.contains("09001");
            second = incomeModel.contains("09002");
            third = incomeModel.contains("09003");
            fourth = incomeModel.contains("09004");
        }
        priceModelList.add(new GridItemAdapter.DataBean("次数", first, "09001"));
        priceModelList.add(new GridItemAdapter.DataBean("时段", second, "09002"));
        priceModelList.add(new GridItemAdapter.DataBean("分账", third, "09003"));
        priceModelList.add(new GridItemAdapter.DataBean("买断", fourth, false, "09004"));


        // Adapters must exist before loadFilterData, since parsParamsType can run at once from the
        // cache and calls areaAdapter.notifyDataSetChanged.
        typesAdapter = new GridItemAdapter(typesList);
        soleAdapter = new GridItemAdapter(soleList);
        areaAdapter = new GridItemAdapter(areaList);
        priceModelAdapter = new GridItemAdapter(priceModelList);

        // Single choice: every item is reset so only the clicked position stays selected, then the
        // agent image row is shown or hidden for the new type's code.
        typesAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                for (int i = 0; i < typesList.size(); i++) {
                    typesList.get(i).setSelected(i == position);
                }
                typesAdapter.notifyDataSetChanged();
                switchPicLayout(typesList.get(position).getT().toString());

            }
        });
        // Only the first right toggles; clicks on positions 1 and 2 do nothing.
        soleAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (position == 0) {
                    GridItemAdapter.DataBean bean = soleList.get(position);
                    bean.setSelected(!bean.isSelected());
                    soleAdapter.notifyDataSetChanged();
                }
            }
        });

        // Multi choice: each click flips one region; the item's object is a
        // BeanGameParamsType.DataBean whose paraId checkData later reads.
        areaAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                GridItemAdapter.DataBean bean = areaList.get(position);
                bean.setSelected(!bean.isSelected());
                areaAdapter.notifyDataSetChanged();
            }
        });

        // Multi choice: each click flips one income model independently.
        priceModelAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                GridItemAdapter.DataBean bean = priceModelList.get(position);
                bean.setSelected(!bean.isSelected());
                priceModelAdapter.notifyDataSetChanged();
            }
        });


        // Three columns for the three type and rights entries, four for the region and income
        // grids.
        mTypes.setLayoutManager(new GridLayoutManager(this, SPAN_COUNT - 1));
        mTypes.setAdapter(typesAdapter);

        mSoles.setLayoutManager(new GridLayoutManager(this, SPAN_COUNT - 1));
        mSoles.setAdapter(soleAdapter);

        mAreas.setLayoutManager(new GridLayoutManager(this, SPAN_COUNT));
        mAreas.setAdapter(areaAdapter);

        mPriceModels.setLayoutManager(new GridLayoutManager(this, SPAN_COUNT));
        mPriceModels.setAdapter(priceModelAdapter);

        // Loads parameters of type 002 into areaList; with a cached copy the grid fills at once
        // and is rebuilt when the network reply arrives.
        loadFilterData("002");

        // Restores a saved period; these texts are later read back by checkData and by the
        // calendar listeners, which parse them as yyyy-MM-dd.
        mTimeStart.setText(dataRequest.getCopyrightPeriodStart());
        mTimeEnd.setText(dataRequest.getCopyrightPeriodEnd());

        // Each certificate preview loads only when dataRequest already holds its URL; otherwise
        // the ImageView keeps its layout image.
        String authCertfiUrl = dataRequest.getCopyrightCertificateUrl();
        if (!TextUtils.isEmpty(authCertfiUrl)) {
            Glide.with(this).load(authCertfiUrl)
                    .placeholder(R.drawable.custom_progress_bar)
                    .error(R.drawable.img_load_error)
                    .into(pic);
        }
        String regiCertifiUrl = dataRequest.getRegistrationCertificateUrl();
        if (!TextUtils.isEmpty(regiCertifiUrl)) {
            Glide.with(this).load(regiCertifiUrl)
                    .placeholder(R.drawable.custom_progress_bar)
                    .error(R.drawable.img_load_error)
                    .into(pic1);
        }

        String agentUrl = dataRequest.getAgentUrl();
        if (!TextUtils.isEmpty(agentUrl)) {
            Glide.with(this).load(agentUrl)
                    .placeholder(R.drawable.custom_progress_bar)
                    .error(R.drawable.img_load_error)
                    .into(pic2);
        }

    }

    /**
     * Left empty: region data is requested from initData through loadFilterData.
     */
    @Override
    protected void connectNetLoadData() {

    }

    /**
     * 获取参数
     */
    private void loadFilterData(final String type) {
        // Cache first: a response stored under game_params_type_ plus the type, e.g.
        // game_params_type_002, is parsed immediately; a parse failure is caught and printed so
        // the network request below still goes out.
        SharedPreferences sp = getSharedPreferences("DataSave", MODE_PRIVATE);
        String cacheData = sp.getString("game_params_type_" + type, null);
        if (!TextUtils.isEmpty(cacheData)) {
            try {
                parsParamsType(cacheData, type);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        Map<String, String> params = new HashMap<>();
        params.put("type", type);

        // Tagged with this activity so OkGo can find or cancel the request by that tag.
        OkGo.post(UrlCollect.HOST + "content/gameParaController/getGameParaByType")
                .params(params)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                    }

                    // All handling sits in onAfter, which OkGo calls when the request ends; a body
                    // that ParseJson.dataStatus rejects shows a toast and leaves the grid built
                    // from the cache as it was.
                    @Override
                    public void onAfter(String s, Exception e) {
                        super.onAfter(s, e);

                        if (!ParseJson.dataStatus(s)) {
                            showToast("请求错误");
                            return;
                        }
                        SharedPreferences sp = getSharedPreferences("DataSave", MODE_PRIVATE);
                        // Only accepted bodies replace the cache; commit writes synchronously
                        // before the grid is rebuilt.
                        sp.edit().putString("game_params_type_" + type, "" + s).commit();

                        parsParamsType(s, type);
                    }
                });
    }


    /**
     * 处理参数
     */
    private void parsParamsType(String s, String paramsType) {
        // An empty string leaves areaList as it was; otherwise the list is cleared and rebuilt, so
        // a network reply replaces the entries from the cache instead of appending to them.
        if (!TextUtils.isEmpty(s)) {
            BeanGameParamsType bean = new Gson()
                    .fromJson(s, BeanGameParamsType.class);
            List<BeanGameParamsType.DataBean> list = bean.getData();
            areaList.clear();
            // Saved regions are the comma-joined paraIds checkData stored; each new item is
            // selected when that string contains its paraId.
            String reloadData = dataRequest.getAuthorisedArea();
            for (BeanGameParamsType.DataBean dataBean : list) {
                GridItemAdapter.DataBean item = new GridItemAdapter.DataBean();
                item.setText(dataBean.getParaName());
                if (!TextUtils.isEmpty(reloadData)) {
                    item.setSelected(reloadData.contains(dataBean.getParaId()));
                }
                item.setT(dataBean);
                areaList.add(item);
            }
            areaAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 切换图片上传布局
     */
    private void switchPicLayout(String copyrightMode) {
        int visibility = View.VISIBLE;
        if ("05001".equals(copyrightMode)) {
            visibility = View.GONE;
        }
        pic2Layout.setVisibility(visibility);
    }

    /**
     * Builds comma-joined code strings from the grids in list order, e.g. rights 00301 and 00302
     * selected give "00301,00302". With isCheck false every rule is skipped and whatever is
     * present, empty strings included, is written to dataRequest; with isCheck true the first
     * failing rule shows a toast and returns false before anything is written.
     */
    private boolean checkData(boolean isCheck) {
        String copyrightType = "";
        // Only the first selected type counts; the type click handler keeps at most one selected.
        for (GridItemAdapter.DataBean item : typesList) {
            if (item.isSelected()) {
                copyrightType = item.getT().toString();
                break;
            }
        }

        String saleAuth = "";
        for (GridItemAdapter.DataBean item : soleList) {
            if (item.isSelected()) {
                if (saleAuth.length() > 0)
                    saleAuth += ",";
                saleAuth += item.getT().toString();
            }
        }

        String timeStart = mTimeStart.getText().toString();
        String timeEnd = mTimeEnd.getText().toString();
        String area = "";
        for (GridItemAdapter.DataBean item : areaList) {
            if (item.isSelected()) {
                if (area.length() > 0)
                    area += ",";
                // Regions are stored by the server parameter's paraId, not by their display text.
                area += ((BeanGameParamsType.DataBean) item.getT()).getParaId();
            }
        }

        // Image URLs are only read here; uploadPic stores them in dataRequest when an upload
        // succeeds.
        String picUrl = dataRequest.getCopyrightCertificateUrl();
        String pic1Url = dataRequest.getRegistrationCertificateUrl();
        String agentUrl = dataRequest.getAgentUrl();

        String incomeModel = "";
        for (GridItemAdapter.DataBean item : priceModelList) {
            if (item.isSelected()) {
                if (incomeModel.length() > 0)
                    incomeModel += ",";
                incomeModel += item.getT().toString();
            }
        }

        if (isCheck) {
            if (TextUtils.isEmpty(copyrightType)) {
                showToast("请选择版权方式");
                return false;
            }

            if (TextUtils.isEmpty(saleAuth)) {
                showToast("请选择可授权权利");
                return false;
            }

            if (TextUtils.isEmpty(timeStart)) {
                showToast("请设置版权期限开始时间");
                return false;
            }
            if (TextUtils.isEmpty(timeEnd)) {
                showToast("请设置版权期限结束时间");
                return false;
            }

            // Exceptions from DateUtils are caught and printed, so a date that fails to parse
            // skips the remaining period checks and validation goes on with the regions.
            try {
                // A positive result means the start text is later than the end text, which is
                // refused.
                if (DateUtils.compareTo(timeStart, timeEnd) > 0) {
                    showToast("版权期限开始时间不可大于结束时间");
                    return false;
                }
                // The start must not be later than the release date already held in dataRequest.
                String time = dataRequest.getReleaseDate();
                if (DateUtils.compareTo(timeStart, time) > 0) {
                    showToast("发行时间不能早于版权期限起始时间");
                    return false;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (TextUtils.isEmpty(area)) {
                showToast("请选择可授权地区");
                return false;
            }

            if (TextUtils.isEmpty(picUrl)) {
                showToast("请上传著作权证书");
                return false;
            }
            if (TextUtils.isEmpty(pic1Url)) {
                showToast("请上传运营登记证");
                return false;
            }
            // The agent proof is required for every type except 05001, whose upload row
            // switchPicLayout hides.
            if (!"05001".equals(copyrightType) && TextUtils.isEmpty(agentUrl)) {
                showToast("请上传代理证明书");
                return false;
            }
            if (TextUtils.isEmpty(incomeModel)) {
                showToast("请选择收益模式");
                return false;
            }
        }

        // Reached on every save, and on next only after all checks pass.
        dataRequest.setCopyrightMode(copyrightType);
        dataRequest.setSaleAuth(saleAuth);
        dataRequest.setCopyrightPeriodStart(timeStart);
        dataRequest.setCopyrightPeriodEnd(timeEnd);
        dataRequest.setAuthorisedArea(area);
        dataRequest.setIncomeModel(incomeModel);

        return true;
    }

    @Override
    protected void onClick(int id) {
        super.onClick(id);
        switch (id) {
            case R.id.one:
                // Save keeps partial input, so it passes false and checkData always returns true
                // here.
                if (checkData(false)) {
                    saveAndCommit(dataRequest);
                }
                break;
            case R.id.two:
                // Next needs complete input; the intent carries no extras.
                if (checkData(true)) {
                    Intent intent = new Intent(this, GameSellSettingActivity.class);
                    startActivity(intent);
                }
                break;

            case R.id.time_start:
                showCalendarDialog(true);
                break;

            case R.id.time_end:
                showCalendarDialog(false);
                break;

            case R.id.pic_layout:
                picKind = 1;
                pickPhoto();
                break;
            case R.id.pic1_layout:
                picKind = 2;
                pickPhoto();
                break;
            case R.id.pic2_layout:
                picKind = 3;
                pickPhoto();
                break;
            default:
                break;
        }
    }

    /**
     * 日历选择器
     *
     * @param isStartTime true-选择开始时间
     */
    private void showCalendarDialog(boolean isStartTime) {
        if (picker == null) {
            picker = new DialogCalendarPicker(this, false);
        }

        // The listener is replaced on every open, so the same dialog writes the end field in this
        // branch and the start field in the other.
        if (!isStartTime) {
            picker.setOnMonthItemClickListener(new OnSingleChooseListener() {
                @Override
                public void onSingleChoose(View view, DateBean date) {
                    // The three solar values are passed to DateUtils.createDate as year, month and
                    // day in that order.
                    int[] solar = date.getSolar();
                    Date d = DateUtils.createDate(solar[0], solar[1], solar[2]);

                    String startTime = mTimeStart.getText().toString();
                    //判断是否早于开始时间
                    if (!TextUtils.isEmpty(startTime)) {
                        try {
                            Date start = DateUtils.parse(startTime, "yyyy-MM-dd");
                            // An end date before the current start is refused with a toast and the
                            // dialog stays open; if the start text cannot be parsed, the error is
                            // printed and the date is accepted.
                            if (d.compareTo(start) < 0) {
                                showToast("结束时间不可小于开始时间");
                                return;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // Written as yyyy-MM-dd, the format the other listener and checkData parse.
                    mTimeEnd.setText(DateUtils.format(d, "yyyy-MM-dd"));
                    picker.dismiss();
                }
            });
        } else {
            picker.setOnMonthItemClickListener(new OnSingleChooseListener() {
                @Override
                public void onSingleChoose(View view, DateBean date) {
                    int[] solar = date.getSolar();
                    Date d = DateUtils.createDate(solar[0], solar[1], solar[2]);

                    String endTime = mTimeEnd.getText().toString();
                    //判断是否晚于结束时间及发行时间
                    try {
                        // An empty end field skips the first check; the chosen start must also not
                        // fall after the release date in dataRequest.
                        if (!TextUtils.isEmpty(endTime)) {
                            Date end = DateUtils.parse(endTime, "yyyy-MM-dd");
                            if (d.compareTo(end) > 0) {
                                showToast("开始时间不可大于结束时间");
                                return;
                            }
                        }
                        Date releaseDate = DateUtils.parse(dataRequest.getReleaseDate(), "yyyy-MM-dd");
                        if (d.compareTo(releaseDate) > 0) {
                            showToast("发行时间不能早于版权期限起始时间");
                            return;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    mTimeStart.setText(DateUtils.format(d, "yyyy-MM-dd"));
                    picker.dismiss();
                }
            });
            picker.show();
        }

        picker.show();
    }

    /**
     * Shared between onClick and the upload callback; a new image click before an upload finishes
     * changes which slot that upload's result is written to.
     */
    private int picKind = 1;
    private final int REQUEST_CODE_GALLERY = 1001;
    /**
     * Storage permissions requested before either photo source is opened.
     */
    private String permissions[] = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * Camera target file, created in the camera branch and uploaded from onActivityResult under
     * request code 1.
     */
    private File file = null;

    /**
     * Offers a camera or gallery source; the camera item does nothing unless PermissionUtil
     * reports camera permission.
     */
    private void pickPhoto() {
        new ActionSheetDialog(this)
                .builder()
                .setCancelable(false)
                .setCanceledOnTouchOutside(true)
                .addSheetItem("拍照", null, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        if (PermissionUtil.hasCameraPermission(GameCopyrightActivity.this)) {
                            file = new FileStorage().createIconFile();
                            PermissionUtil.requestRuntimePermission(permissions, GameCopyrightActivity.this);
                            CommonTakePhotoUtils.uploadFromPhotoRequest(GameCopyrightActivity.this, file);
                        }
                    }
                })
                .addSheetItem("从相册中选择", null, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        PermissionUtil.requestRuntimePermission(permissions, GameCopyrightActivity.this);
                        CommonTakePhotoUtils.uploadFromAlbumRequest(GameCopyrightActivity.this);
                    }
                })
                .show();
    }

    /**
     * 上传图片文件
     */
    private void uploadPic(String path) {
        // The progress indicator is hidden at the start of the callback for both success and
        // failure.
        showProgress();
        UploadUtils.UploadBean bean = new UploadUtils.UploadBean();
        bean.setTag(this);
        bean.setItemId("02010604");
        bean.setDirId("02010604");
        bean.setUserId(Constant.getUserInfo("id"));
        // The shop id falls back to "1" when the user preferences hold none.
        bean.setShopId(getSharedPreferences("user", MODE_PRIVATE).getString("shop_id", "1"));
        bean.setUploadPath(path);

        UploadUtils.uploadPic(bean, new UploadUtils.UploadCallback() {
            @Override
            public void onFinish(boolean isSuccess, UploadUtils.UploadBean result, String msg) {
                hideProgress();
                if (!isSuccess) {
                    showToast("上传失败");
                } else {
                    // The server URL is what checkData tests and what the preview loads; the
                    // storage URL is saved beside it for the same slot.
                    String url = result.getServerUrl();
                    String loadUrl = result.getServerStorageUrl();
                    ImageView v = null;

                    if (picKind == 1) {
                        v = pic;
                        dataRequest.setCopyrightCertificateUrl(url);
                        dataRequest.setCopyrightCertificateStorageUrl(loadUrl);
                    } else if (picKind == 2) {
                        v = pic1;
                        dataRequest.setRegistrationCertificateUrl(url);
                        dataRequest.setRegistrationCertificateStorageUrl(loadUrl);
                    } else if (picKind == 3) {
                        v = pic2;
                        dataRequest.setAgentUrl(url);
                        dataRequest.setAgentStorageUrl(loadUrl);
                    }

                    Glide.with(GameCopyrightActivity.this)
                            .load(url)
                            .placeholder(R.drawable.img_placeholder)
                            .error(R.drawable.img_load_error)
                            .into(v);
                    showToast("上传成功");
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results other than RESULT_OK are ignored. Code 1 uploads the camera file; code 2
        // resolves the gallery Uri to a path with CropUtils, and an empty path skips the upload.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    uploadPic(file.getPath());
                    break;
                case 2:
                    if (data != null) {
                        Uri uri = data.getData();
                        String path = CropUtils.getPath(this, uri);
                        if (!TextUtils.isEmpty(path)) {
                            uploadPic(path);
                        }
                    }
                    break;
            }
        }
    }
}
