/*
 * Collects the first page of an advertising-position listing: proxy mode, licence images, medium
 * name and category, minimum run time with its unit, earliest start date, supported ad forms,
 * price, description, cover and related photos. initView starts getTypes to load the parameter
 * catalogue. Only when that response arrives is echoData called for a draft id, so draft values
 * are matched against freshly built grid lists. Every input is mirrored into the shared
 * advertLocation bean. getADSupportFormList flattens the form selection and photoList into comma
 * strings before saveData posts the bean, or before the next-step button validates it and hands it
 * to MoreInformationActivity. Images travel through getStorageServer then upPic, routed by
 * pic_type, and child screens report back through onActivityResult keyed by resultCode.
 */
package com.melremex.mvm.activity.publish.adposition;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.request.PostRequest;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.activity.my.store.AdvertManagerActivity;
import com.melremex.mvm.adapter.publishad.ADPhotosHorizontalAdapter;
import com.melremex.mvm.adapter.publishad.AdvertisingSupportForm;
import com.melremex.mvm.adapter.recycler.BaseRecyclerViewAdapter;
import com.melremex.mvm.adapter.recycler.GridItemAdapter;
import com.melremex.mvm.bean.AdAllTypeBean;
import com.melremex.mvm.bean.PublishAdBean;
import com.melremex.mvm.dialog.ActionSheetDialog;
import com.melremex.mvm.dialog.DialogOnebutton;
import com.melremex.mvm.dialog.DialogTip;
import com.melremex.mvm.utils.CalenderChooseActivity;
import com.melremex.mvm.utils.CommonTakePhotoUtils;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.utils.CropUtils;
import com.melremex.mvm.utils.FileStorage;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.PermissionUtil;
import com.melremex.mvm.utils.TextWatcherUtil;
import com.melremex.mvm.utils.UrlCollect;
import com.melremex.mvm.widget.RecyclerViewInScrollView;
import com.melremex.mvm.widget.RoundedPhotoView;
import com.melremex.mvm.widget.XScrollView;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

public class PublishAdPositionActivity extends BaseActivity {
    private RecyclerView mLv_photo;
    private RecyclerViewInScrollView mLv_media_type;
    private RecyclerViewInScrollView mLv_printing;
    private RoundedPhotoView mProxy_license;
    private TextView mTv_next_step;
    /**
     * Intent reused for child screens opened with request code 0 (media category list, description
     * editor, calendar); the next-step branch uses a local variable of the same name instead.
     */
    private Intent intent;
    private TextView mTv_introduction;
    private RoundedPhotoView mIv_cover;
    private GridItemAdapter type_proxy;
    private LinearLayout mMedia_agency;
    private LinearLayout mMedia_type;
    private RecyclerView types;
    private LinearLayout mSelected_type;
    private TextView mTv_save;
    private TextView mTv_data;
    private LinearLayout mAd_type;
    private LinearLayout mLl_self_introduction;
    private LinearLayout mCover;
    private LinearLayout mPic;
    private RoundedPhotoView mAd_license;
    private EditText mEt_time;
    private EditText mEt_price;
    private TextView mTv_price_unit;
    private TextView mTv_selected_type;
    private AdvertisingSupportForm advertisingSupportForm;
    private TextView mTv_time_unit;
    private GridItemAdapter media_type;
    /**
     * Read from the "state" extra; when true the save button is made unclickable and greyed out,
     * and the value is forwarded unchanged to MoreInformationActivity.
     */
    private boolean state;
    private View view;
    /**
     * The bean that every input writes into; saveData reads it to build the request and the
     * next-step button passes it on as the "advertLocation" extra. initView replaces it with a new
     * empty bean each time it runs.
     */
    private PublishAdBean.DataBean advertLocation;
    /**
     * Draft id from the "id" extra; TextUtils.isEmpty treats both null and "" as a new listing,
     * which shows the materials dialog and skips echoData.
     */
    private String id = "";
    private RelativeLayout mRl_time_unit;
    private EditText mTv_name;
    private XScrollView xScrollView;
    private ImageView mIv_photo;
    private ADPhotosHorizontalAdapter adPhotosHorizontalAdapter;
    /**
     * Catalogue returned by getTypes, holding the proxy modes, media categories and ad forms.
     */
    private AdAllTypeBean.DataBean data;
    /**
     * True from the moment the save-success dialog appears until one of its buttons is pressed;
     * onKeyDown swallows the back key while it is set.
     */
    private boolean isSave;
    /**
     * Capture target for the camera; created once per initView, and a camera result (request code
     * 1) uploads this same file.
     */
    private File file = null;
    private String[] permissions;
    private Uri uri;
    /**
     * Which image slot the next picture belongs to: "ad_license", "proxy_license", "cover" or
     * "iv_photo". It is set when a chooser opens and read in onActivityResult, so whichever
     * chooser was opened last decides where the picture goes.
     */
    private String pic_type = "";
    /**
     * Grid items for the proxy modes; each wraps its MediaProxyBean through setT, and the click
     * handler and echoData read it back by cast or by display text.
     */
    private List<GridItemAdapter.DataBean> types_List = new ArrayList<>();
    /**
     * Grid items for the top-level media categories; each wraps a MediaTypeBean whose nested lists
     * hold the leaf categories that getMediumType searches.
     */
    private List<GridItemAdapter.DataBean> media_type_list = new ArrayList<>();
    /**
     * Leaf category beans chosen for the medium; sent to MediaTypeListActivity as the current
     * selection and replaced by that screen's result in onActivityResult.
     */
    private List<AdAllTypeBean.DataBean.MediaTypeBean.ListBeanX.ListBean> typeList = new ArrayList<>();
    /**
     * Display name of the top category tapped last; onActivityResult prefixes it to the selected
     * leaf names for the label.
     */
    private String type = "";
    /**
     * paraId of the top category tapped last; onActivityResult puts it first in mediumType, ahead
     * of the leaf ids.
     */
    private String paraId;
    /**
     * Row for the proxy certificate upload; hidden when the chosen proxy mode is named "自有" and
     * shown for any other mode.
     */
    private LinearLayout ll_proxy_license;

    @Override
    protected void initView() {
        //请求媒介分类网络数据
        getTypes();
        //接受数据
        id = getIntent().getStringExtra("id");
        // Defaults to false when the extra is absent, which leaves the save button enabled.
        state = getIntent().getBooleanExtra("state", false);

        setContentBaseView(R.layout.xscroll_view_publish_ad, true, "媒介信息", this);
        xScrollView = findViewById(R.id.xscroll_view);
        // Pull-to-refresh and load-more are both switched off, so the scroll view only scrolls the
        // form.
        xScrollView.setPullLoadEnable(false);
        xScrollView.setPullRefreshEnable(false);

        view = LayoutInflater.from(this).inflate(R.layout.activity_publish_ad_position, null);
        // The findViewById calls below find the form's views only once setView has placed the
        // inflated layout inside this activity's hierarchy.
        xScrollView.setView(view);
        mTv_save = findViewById(R.id.tv_save);
        mTv_next_step = findViewById(R.id.tv_next_step);
        ll_proxy_license = findViewById(R.id.ll_proxy_license);
        mMedia_agency = findViewById(R.id.media_agency);
        types = findViewById(R.id.types);
        mAd_license = findViewById(R.id.ad_license);
        mProxy_license = findViewById(R.id.proxy_license);
        mTv_name = findViewById(R.id.tv_name);
        mMedia_type = findViewById(R.id.media_type);
        mLv_media_type = findViewById(R.id.lv_media_type);
        mSelected_type = findViewById(R.id.selected_type);
        mTv_selected_type = findViewById(R.id.tv_selected_type);
        mEt_time = findViewById(R.id.et_time);
        mTv_time_unit = findViewById(R.id.tv_time_unit);
        mRl_time_unit = findViewById(R.id.rl_time_unit);
        mTv_data = findViewById(R.id.tv_data);
        mAd_type = findViewById(R.id.ad_type);
        mLv_printing = findViewById(R.id.lv_printing);
        mEt_price = findViewById(R.id.et_price);
        mEt_price.addTextChangedListener(new TextWatcherUtil(mEt_price, 0, 10000000000.0, 10, 3));
        mTv_price_unit = findViewById(R.id.tv_price_unit);
        mLl_self_introduction = findViewById(R.id.ll_self_introduction);
        mTv_introduction = findViewById(R.id.tv_introduction);
        mCover = findViewById(R.id.cover);
        mIv_cover = findViewById(R.id.iv_cover);
        mPic = findViewById(R.id.pic);
        mLv_photo = findViewById(R.id.lv_photo);
        mIv_photo = findViewById(R.id.iv_photo);
        // The ids of these nine views are the cases handled in onClick(int) below; clicks on any
        // other view fall through its switch.
        initListeners(mAd_license, mProxy_license, mRl_time_unit, mTv_data, mTv_introduction, mIv_cover, mTv_save, mTv_next_step, mIv_photo);
        // A fresh bean on every initView, so the re-initialisation done by onNewIntent drops
        // whatever was entered before.
        advertLocation = new PublishAdBean.DataBean();
        // The materials reminder is built on every run but shown only for a new listing, in the
        // branch further down.
        DialogOnebutton dialog = new DialogOnebutton(this);
        dialog.setTitleText("请提前准备好如下材料").setVisibility(View.VISIBLE).setContentText("1、广告经营许可证\n" +
                "2、代理证明（若有）\n" +
                "3、广告位图片").setGravity(Gravity.LEFT);

        // The camera writes into this file and onActivityResult uploads it for request code 1.
        file = new FileStorage().createIconFile();
        uri = CommonTakePhotoUtils.init(this, file);
        // Storage read and write permissions, requested before each camera or album launch.
        permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        // photoList is the same list instance that ADPhotosHorizontalAdapter displays, so it is
        // cleared in place rather than replaced.
        photoList.clear();

        // A new listing defaults dateType to "01", which echoData and the unit picker both map to
        // 天 and 元/天, so a user who never opens the picker still passes the unit check.
        if (TextUtils.isEmpty(id)) {
            dialog.show();
            advertLocation.setDateType("01");
        }

        // Toggles both clickability and colour together, so the button's look always matches
        // whether it reacts.
        if (state) {
            mTv_save.setClickable(false);
            mTv_save.setBackgroundColor(getResources().getColor(R.color.grey_dark));
        } else {
            mTv_save.setClickable(true);
            mTv_save.setBackgroundColor(getResources().getColor(R.color.red_font));
        }

    }

    /**
     * 回显从草稿箱传递过来的id
     *
     * @param id
     */
    private void echoData(String id) {
        // Fetches the draft by id with a fixed worksType; the request is tagged with this
        // activity, and the progress shown here is hidden in onAfter.
        showProgress();
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("worksType", "20011");
        OkGo.<String>post(UrlCollect.HOST + "content/advert/getAdvertOrLocation")
                .tag(this)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {


                    }

                    @Override
                    public void onAfter(@Nullable String s, @Nullable Exception e) {
                        // All handling sits in onAfter, which OkGo calls after success and after
                        // failure alike, so the progress indicator is always hidden; the form is
                        // filled only when ParseJson.dataStatus accepts the body.
                        super.onAfter(s, e);
                        hideProgress();
                        if (ParseJson.dataStatus(s)) {
                            PublishAdBean publishAdBean = new Gson().fromJson(s, PublishAdBean.class);
                            PublishAdBean.DataBean data = publishAdBean.getData();

                            // The draft stores the mode's id and its display name; the grid item
                            // is matched by display name, so if no catalogue name equals it
                            // nothing is selected and the proxy row keeps its current visibility.
                            String mediumProxyWay = data.getMediumProxyWayCN();
                            advertLocation.setMediumProxyWay(data.getMediumProxyWay());
                            advertLocation.setMediumProxyWayCN(mediumProxyWay);
                            for (int i = 0; i < types_List.size(); i++) {
                                if (mediumProxyWay.equals(types_List.get(i).getText())) {
                                    types_List.get(i).setSelected(true);
                                    if (!mediumProxyWay.equals("自有")) {
                                        ll_proxy_license.setVisibility(View.VISIBLE);
                                    } else {//本身是自有
                                        ll_proxy_license.setVisibility(View.GONE);
                                    }
                                }
                            }
                            // Only the matching item is set to selected here; others keep their
                            // current state.
                            type_proxy.notifyDataSetChanged();
                            //1、广告代理经营许可证
                            if (!TextUtils.isEmpty(data.getAdvertManageUrl())) {
                                Glide.with(PublishAdPositionActivity.this).load(data.getAdvertManageUrl()).into(mAd_license);
                                advertLocation.setAdvertManageUrl(data.getAdvertManageUrl());
                            }
                            //2、广告代理证明（若有）
                            if (!TextUtils.isEmpty(data.getProxyUrl())) {
                                Glide.with(PublishAdPositionActivity.this).load(data.getProxyUrl()).into(mProxy_license);
                                advertLocation.setProxyUrl(data.getProxyUrl());
                            }
                            //2、媒体名称
                            mTv_name.setText(data.getMediumName());
                            advertLocation.setMediumName(data.getMediumName());
                            //3、媒体类型
                            getMediumType(data);
                            //4、最短投放时间
                            mEt_time.setText(data.getPutTime());
                            advertLocation.setPutTime(data.getPutTime());
                            //5、时间单位
                            advertLocation.setDateType(data.getDateType());
                            if("01".equals(data.getDateType())){
                                mTv_time_unit.setText("天");
                                mTv_price_unit.setText("元/天");
                            }   else if("02".equals(data.getDateType())){
                                mTv_time_unit.setText("小时");
                                mTv_price_unit.setText("元/小时");
                            }   else if("03".equals(data.getDateType())){
                                mTv_time_unit.setText("分钟");
                                mTv_price_unit.setText("元/分钟");
                            }   else if("04".equals(data.getDateType())){
                                mTv_time_unit.setText("秒");
                                mTv_price_unit.setText("元/秒");
                            }   else if("05".equals(data.getDateType())){
                                mTv_time_unit.setText("周");
                                mTv_price_unit.setText("元/周");
                            }   else if("06".equals(data.getDateType())){
                                mTv_time_unit.setText("月");
                                mTv_price_unit.setText("元/月");
                            }   else if("07".equals(data.getDateType())){
                                mTv_time_unit.setText("年");
                                mTv_price_unit.setText("元/年");
                            }

                            //6、最早可投放时间
                            mTv_data.setText(data.getEarlyPutTime());
                            advertLocation.setEarlyPutTime(data.getEarlyPutTime());
                            //7、支持广告的形式
                            getAdSupportListEcho(data);
                            //8、报价
                            mEt_price.setText(data.getAdvertOffer());
                            advertLocation.setAdvertOffer(data.getAdvertOffer());
                            //9、媒介详细描述
                            mTv_introduction.setText(data.getMediumDetailIntroduce());
                            advertLocation.setMediumDetailIntroduce(data.getMediumDetailIntroduce());
                            //10、封面展示图片
                            if (!TextUtils.isEmpty(data.getCoverPicUrl())) {
                                Glide.with(PublishAdPositionActivity.this).load(data.getCoverPicUrl()).into(mIv_cover);
                                advertLocation.setCoverPicUrl(data.getCoverPicUrl());
                            }
                            //11、相关图片
                            advertLocation.setRelatedPicUrlList(data.getRelatedPicUrlList());
                            // The stored picture list is comma separated and split back into
                            // photoList. A non-empty value without a comma is added as one entry;
                            // an empty value adds nothing. Entries are appended to whatever
                            // photoList already holds.
                            if (data.getRelatedPicUrlList().contains(",")) {
                                List<String> list = Arrays.asList(data.getRelatedPicUrlList().split(","));
                                photoList.addAll(list);
                            } else {
                                String relatedPicUrl=data.getRelatedPicUrlList();
                                if (!TextUtils.isEmpty(relatedPicUrl)) {
                                    photoList.add(relatedPicUrl);
                                }
                            }
                            // Redraws the horizontal photo strip, which reads photoList directly.
                            adPhotosHorizontalAdapter.notifyDataSetChanged();
                            //12、备注
                            advertLocation.setMoreRelatedDesc(data.getMoreRelatedDesc());


                        }
                    }
                });
    }


    /**
     * 获取支持广告的形式，用于回显
     *
     * @param data
     */
    private void getAdSupportListEcho(PublishAdBean.DataBean data) {
        // Stores the raw comma string and refills listString, the list passed to
        // AdvertisingSupportForm, with its parts; "a,b" becomes ["a","b"], while an empty string
        // splits into a single empty element [""].
        advertLocation.setAdvertSupportFormsList(data.getAdvertSupportFormsList());
        List<String> list = Arrays.asList(data.getAdvertSupportFormsList().split(","));
        listString.clear();
        listString.addAll(list);
        advertisingSupportForm.notifyDataSetChanged();

    }

    /**
     * 媒体类型(获取列表 （for循环实现把已经选择的类型选中）)
     */
    private void getMediumType(PublishAdBean.DataBean data) {
        // The label shows the names joined with slashes, e.g. "A,B,C" is shown as "A/B/C".
        String commonType = data.getMediumTypeCN().replaceAll(",", "/");
        mTv_selected_type.setText(commonType);
        /**
         * mediumType中第一个id是一级分类，用于选中；
         * 其余id是四级分类，去发布广告之前的分类列表中匹配
         */
      advertLocation.setMediumType(data.getMediumType());
        // Trace for mediumType "10,301,302": index 0 selects the top item whose paraId is "10",
        // and indices 1 and 2 search every category's nested lists and append the leaf beans with
        // paraIds "301" and "302" to typeList, which is not cleared first.
        List<String> listiDs = Arrays.asList(data.getMediumType().split(","));
        Log.e("meiji", "getMediumType: "+listiDs.toString());
        for (int i = 0; i <listiDs.size(); i++) {

            if (i == 0) {
                //id第一个id 从大的分类里面去做选中操作
                for (int j = 0; j < media_type_list.size(); j++) {
                    AdAllTypeBean.DataBean.MediaTypeBean       typeBean = (AdAllTypeBean.DataBean.MediaTypeBean) media_type_list.get(j).getT();
                    // Comparing from the id side means a bean with a null paraId is simply not
                    // matched instead of throwing.
                    if (listiDs.get(0) .equals( typeBean.getParaId())){
                        media_type_list.get(j).setSelected(true);
                    }
                }
            }else{
                //在各分类的四级类别集合中逐一匹配，匹配到的添加到typeList
                for (int k = 0; k < media_type_list.size(); k++) {
                    AdAllTypeBean.DataBean.MediaTypeBean       typeBean = (AdAllTypeBean.DataBean.MediaTypeBean) media_type_list.get(k).getT();
                    List<AdAllTypeBean.DataBean.MediaTypeBean.ListBeanX> list=typeBean.getList();
                    for (AdAllTypeBean.DataBean.MediaTypeBean.ListBeanX listBeanX1 : list) {
                        List<AdAllTypeBean.DataBean.MediaTypeBean.ListBeanX.ListBean> list1=listBeanX1.getList();
                        for (int l = 0; l < list1.size(); l++) {
                            if (listiDs.get(i) .equals( list1.get(l).getParaId())){
                                typeList.add(list1.get(l));
                            }
                        }
                    }
                }
            }
        }
        // Only the category grid is redrawn; typeList has no adapter of its own here and is read
        // when MediaTypeListActivity is opened.
        media_type.notifyDataSetChanged();

    }


    /**
     * The ad-form catalogue; this instance is given to AdvertisingSupportForm, so getTypes refills
     * it in place.
     */
    private List<AdAllTypeBean.DataBean.MediaFormatBean> AdSupportFormList = new ArrayList<>();
    /**
     * Passed to AdvertisingSupportForm together with the catalogue; the chosen forms are read back
     * through advertisingSupportForm.getSelectList().
     */
    private List<AdAllTypeBean.DataBean.MediaFormatBean> selectFormList = new ArrayList<>();
    /**
     * Form ids to show as already chosen; filled only by getAdSupportListEcho when a draft is
     * loaded.
     */
    private List<String> listString = new ArrayList<>();
    /**
     * Related picture URLs in upload order, shared with ADPhotosHorizontalAdapter; takePhoto
     * refuses new pictures once it holds 10, and getADSupportFormList joins it with commas.
     */
    private List<String> photoList = new ArrayList<>();


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        initView();//重加载
        initData();//重装入数据
    }

    /**
     * 请求媒介分类的网络数据
     */
    private void getTypes() {

        // Loads the catalogue with no parameters and no tag; the response carries three lists
        // (proxy modes, media categories and ad forms) that fill the three selection widgets.
        OkGo.<String>post(UrlCollect.HOST + "content/advertLocation/getSysParaRelationVOList")//
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {


                    }

                    @Override
                    public void onAfter(@Nullable String s, @Nullable Exception e) {
                        // Handled in onAfter so it runs after success or failure; the lists are
                        // rebuilt only when ParseJson.dataStatus accepts the body.
                        super.onAfter(s, e);
                        if (ParseJson.dataStatus(s)) {
                            AdAllTypeBean adAllTypeListBean = new Gson().fromJson(s, AdAllTypeBean.class);
                            data = adAllTypeListBean.getData();
                            List<AdAllTypeBean.DataBean.MediaProxyBean> mediaProxy = data.getMediaProxy();
                            List<AdAllTypeBean.DataBean.MediaTypeBean> mediaType = data.getMediaType();
                            List<AdAllTypeBean.DataBean.MediaFormatBean> mediaFormat = data.getMediaFormat();

                            //媒介代理方式
                            types_List.clear();
                            for (int i = 0; i < mediaProxy.size(); i++) {
                                AdAllTypeBean.DataBean.MediaProxyBean mediaproxyBean = mediaProxy.get(i);
                                GridItemAdapter.DataBean dataBean = new GridItemAdapter.DataBean();
                                dataBean.setText(mediaproxyBean.getParaName());
                                dataBean.setT(mediaproxyBean);
                                types_List.add(dataBean);
                            }
                            //媒介分类
                            media_type_list.clear();
                            for (AdAllTypeBean.DataBean.MediaTypeBean mediaTypeBean : mediaType) {
                                GridItemAdapter.DataBean dataBean = new GridItemAdapter.DataBean();
                                dataBean.setText(mediaTypeBean.getParaName());
                                dataBean.setT(mediaTypeBean);
                                media_type_list.add(dataBean);
                            }
                            //广告支持形式
                            AdSupportFormList.clear();
                            AdSupportFormList.addAll(mediaFormat);

                            //刷新适配器
                            type_proxy.notifyDataSetChanged();
                            media_type.notifyDataSetChanged();
                            advertisingSupportForm.notifyDataSetChanged();
                            // The draft is loaded only after the catalogue has been applied, since
                            // echoData matches its values against types_List and media_type_list.
                            if (!TextUtils.isEmpty(id)) {
                                echoData(id);
                            }
                        }


                    }
                });
    }

    @Override
    protected void initData() {
        // Both selection grids use four columns.
        type_proxy = new GridItemAdapter(types_List);
        types.setLayoutManager(new GridLayoutManager(this, 4));
        types.setAdapter(type_proxy);

        // Single choice: the tapped position is selected and every other item cleared. With three
        // modes and a tap on position 1, items 0 and 2 are deselected, the bean takes item 1's
        // paraId and paraName, and the proxy row is hidden only if that name is "自有".
        type_proxy.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                for (int i = 0; i < types_List.size(); i++) {
                    if (position == i) {
                        types_List.get(i).setSelected(true);


                        AdAllTypeBean.DataBean.MediaProxyBean mediaproxyBean = (AdAllTypeBean.DataBean.MediaProxyBean) types_List.get(position).getT();
                        advertLocation.setMediumProxyWay(mediaproxyBean.getParaId());
                        advertLocation.setMediumProxyWayCN(mediaproxyBean.getParaName());
                        if (mediaproxyBean.getParaName().equals("自有")) {//选中自有那么，隐藏代理证明上传布局
                            ll_proxy_license.setVisibility(View.GONE);
                        } else {
                            ll_proxy_license.setVisibility(View.VISIBLE);
                        }
                    } else {
                        types_List.get(i).setSelected(false);
                    }
                }
                type_proxy.notifyDataSetChanged();
            }
        });
        /**
         * 媒介
         */
        media_type = new GridItemAdapter(media_type_list);
        mLv_media_type.setLayoutManager(new GridLayoutManager(this, 4));
        mLv_media_type.setAdapter(media_type);
        media_type.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Same single-choice pattern for the top category, additionally recording its name
                // in type and its id in paraId for use when the leaf list returns.
                for (int i = 0; i < media_type_list.size(); i++) {
                    if (position == i) {
                        media_type_list.get(i).setSelected(true);
                        type = media_type_list.get(i).getText();
                        AdAllTypeBean.DataBean.MediaTypeBean                                       typeBean = (AdAllTypeBean.DataBean.MediaTypeBean) media_type_list.get(i).getT();
                        paraId = typeBean.getParaId();
                    } else {
                        media_type_list.get(i).setSelected(false);
                    }
                }
                media_type.notifyDataSetChanged();
                // Opens the leaf list with request code 0, passing the title, the whole category
                // bean and the current selection; the chosen leaves come back in onActivityResult
                // with resultCode 2.
                intent = new Intent(PublishAdPositionActivity.this, MediaTypeListActivity.class);
                intent.putExtra("title", media_type_list.get(position).getText());
                intent.putExtra("list", (AdAllTypeBean.DataBean.MediaTypeBean) media_type_list.get(position).getT());
                // typeList is declared as List, so it is cast to Serializable to pick the
                // Serializable overload of putExtra.
                intent.putExtra("typeList", (Serializable) typeList);
                startActivityForResult(intent, 0);

            }
        });
        /**
         * 广告张数 、打印张数、寄送地址
         */
        advertisingSupportForm = new AdvertisingSupportForm(this, AdSupportFormList, selectFormList, listString);
        mLv_printing.setLayoutManager(new LinearLayoutManager(this));
        mLv_printing.setAdapter(advertisingSupportForm);

        /**
         * 相关图片
         */
        adPhotosHorizontalAdapter = new ADPhotosHorizontalAdapter(this, photoList);
        mLv_photo.setAdapter(adPhotosHorizontalAdapter);
        mLv_photo.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        adPhotosHorizontalAdapter.setUpLoadPic(new ADPhotosHorizontalAdapter.UpLoadPic() {
            @Override
            public void takePhoto() {
                // At 10 pictures only a toast appears; below that the chooser opens with pic_type
                // set to "iv_photo", so the upload result is appended to photoList.
                if (photoList.size() >= 10) {
                    showToast("最多仅可上传十张");
                } else {
                    pic_type = "iv_photo";
                    ActionSheetDialog dialog = new ActionSheetDialog(PublishAdPositionActivity.this).builder()
                            .setCancelable(false)
                            .setCanceledOnTouchOutside(true)
                            .addSheetItem("拍照",
                                    null, new ActionSheetDialog.OnSheetItemClickListener() {
                                        @Override
                                        public void onClick(int which) {
                                            //判断拍照权限 有则直接使用，没有在运行时进行创建  权限
                                            if (PermissionUtil.hasCameraPermission(PublishAdPositionActivity.this)) {
                                                PermissionUtil.requestRuntimePermission(permissions, PublishAdPositionActivity.this);
                                                CommonTakePhotoUtils.uploadFromPhotoRequest(PublishAdPositionActivity.this, file);
                                            }
                                        }
                                    }).addSheetItem("从相册中选择", null,
                                            new ActionSheetDialog.OnSheetItemClickListener() {
                                                @Override
                                                public void onClick(int which) {
                                                    //系统6.0为 读外卡权限 sd读取权限
                                                    PermissionUtil.requestRuntimePermission(permissions, PublishAdPositionActivity.this);
                                                    //跳转到相册选择
                                                    CommonTakePhotoUtils.uploadFromAlbumRequest(PublishAdPositionActivity.this);

                                                }
                                            });
                    dialog.show();

                }
            }
        });
    }

    /**
     * Nothing is loaded here; loading starts from initView through getTypes.
     */
    @Override
    protected void connectNetLoadData() {

    }

    @Override
    protected void onClick(int id) {
        super.onClick(id);
        switch (id) {
            //        <!-- 保存 -->
            case R.id.tv_save:
                //如果修改从草稿箱得到的id有修改，则需要添加上此修改的网络请求
                getADSupportFormList();
                saveData();
                break;
            //            <!-- 点击下一步 -->
            case R.id.tv_next_step:
                //如果修改从草稿箱得到的id有修改，则需要添加上此修改的网络请求
                getADSupportFormList();
                // The three text inputs are copied into the bean only here and in saveData; every
                // other field is written when its value changes.
                advertLocation.setMediumName(mTv_name.getText().toString());
                advertLocation.setPutTime(mEt_time.getText().toString());
                advertLocation.setAdvertOffer(mEt_price.getText().toString());
                //页面跳转和去做验证是否输入完整
                Intent intent = new Intent(this, MoreInformationActivity.class);
                intent.putExtra("advertLocation", advertLocation);
                intent.putExtra("state", state);
                intent.putExtra("id", this.id);
                if (TextUtils.isEmpty(advertLocation.getMediumProxyWay())) {
                    showToast("请选择媒介代理方式");
                } else if (TextUtils.isEmpty(advertLocation.getAdvertManageUrl())) {
                    showToast("请上传广告经营许可证");
                } else if (!advertLocation.getMediumProxyWayCN().equals("自有") && TextUtils.isEmpty(advertLocation.getProxyUrl())) {//类别不是自有，则需上传代理证明
                    showToast("请上传代理证明");
                } else if (TextUtils.isEmpty(advertLocation.getMediumName())) {
                    showToast("请输入媒介名称");
                } else if (TextUtils.isEmpty(advertLocation.getMediumType())) {
                    showToast("请选择媒介类型");
                } else if (TextUtils.isEmpty(advertLocation.getPutTime())) {
                    showToast("请输入最短投放时间");
                } else if (TextUtils.isEmpty(advertLocation.getDateType())) {
                    showToast("请选择投放时间单位");
                } else if (TextUtils.isEmpty(advertLocation.getEarlyPutTime())) {
                    showToast("请选择最早可投放日");
                } else if (TextUtils.isEmpty(advertLocation.getAdvertSupportFormsList())) {
                    showToast("请选择广告支持形式");
                } else if (TextUtils.isEmpty(advertLocation.getAdvertOffer())) {
                    showToast("请输入报价");
                } else if (TextUtils.isEmpty(advertLocation.getMediumDetailIntroduce())) {
                    showToast("请输入媒介详细描述");
                } else if (TextUtils.isEmpty(advertLocation.getCoverPicUrl())) {
                    showToast("请上传封面展示图片");
                } else if (TextUtils.isEmpty(advertLocation.getRelatedPicUrlList())) {
                    // RelatedPicUrlList was just rebuilt from photoList, so it is empty exactly
                    // when no picture has been uploaded.
                    showToast("请上传相关图片，最少一张");
                } else {
                    startActivityForResult(intent, 0);
                }


                break;
            //广告展示图片-》封面展示图片
            case R.id.iv_cover:
                // Marks the upload for the cover slot; the chooser that follows behaves like the
                // related-photo chooser in initData.
                pic_type = "cover";
                ActionSheetDialog dialog_cover = new ActionSheetDialog(PublishAdPositionActivity.this).builder()
                        .setCancelable(false)
                        .setCanceledOnTouchOutside(true)
                        .addSheetItem("拍照",
                                null, new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        //判断拍照权限 有则直接使用，没有在运行时进行创建  权限
                                        if (PermissionUtil.hasCameraPermission(PublishAdPositionActivity.this)) {
                                            PermissionUtil.requestRuntimePermission(permissions, PublishAdPositionActivity.this);
                                            CommonTakePhotoUtils.uploadFromPhotoRequest(PublishAdPositionActivity.this, file);
                                        }
                                    }
                                }).addSheetItem("从相册中选择", null,
                                        new ActionSheetDialog.OnSheetItemClickListener() {
                                            @Override
                                            public void onClick(int which) {
                                                //系统6.0为 读外卡权限 sd读取权限
                                                PermissionUtil.requestRuntimePermission(permissions, PublishAdPositionActivity.this);
                                                //跳转到相册选择
                                                CommonTakePhotoUtils.uploadFromAlbumRequest(PublishAdPositionActivity.this);

                                            }
                                        });
                dialog_cover.show();
                break;
            case R.id.tv_introduction:
                // Passes the current description text; the editor's answer arrives in
                // onActivityResult with resultCode 1 and the "selfIntroduce" extra.
                this.intent = new Intent(this, DetailsIroductionActivity.class);
                this.intent.putExtra("introduction", mTv_introduction.getText().toString());
                startActivityForResult(this.intent, 0);
                break;

            case R.id.ad_license:
                // Marks the upload for the advertising licence slot.
                pic_type = "ad_license";
                ActionSheetDialog adDialog_cover = new ActionSheetDialog(PublishAdPositionActivity.this).builder()
                        .setCancelable(false)
                        .setCanceledOnTouchOutside(true)
                        .addSheetItem("拍照",
                                null, new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        //判断拍照权限 有则直接使用，没有在运行时进行创建  权限
                                        if (PermissionUtil.hasCameraPermission(PublishAdPositionActivity.this)) {
                                            PermissionUtil.requestRuntimePermission(permissions, PublishAdPositionActivity.this);
                                            CommonTakePhotoUtils.uploadFromPhotoRequest(PublishAdPositionActivity.this, file);
                                        }
                                    }
                                }).addSheetItem("从相册中选择", null,
                                        new ActionSheetDialog.OnSheetItemClickListener() {
                                            @Override
                                            public void onClick(int which) {
                                                //系统6.0为 读外卡权限 sd读取权限
                                                PermissionUtil.requestRuntimePermission(permissions, PublishAdPositionActivity.this);
                                                //跳转到相册选择
                                                CommonTakePhotoUtils.uploadFromAlbumRequest(PublishAdPositionActivity.this);

                                            }
                                        });
                adDialog_cover.show();
                break;
            case R.id.proxy_license:
                // Marks the upload for the proxy certificate slot.
                pic_type = "proxy_license";
                ActionSheetDialog proxyDialog_cover = new ActionSheetDialog(PublishAdPositionActivity.this).builder()
                        .setCancelable(false)
                        .setCanceledOnTouchOutside(true)
                        .addSheetItem("拍照",
                                null, new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        //判断拍照权限 有则直接使用，没有在运行时进行创建  权限
                                        if (PermissionUtil.hasCameraPermission(PublishAdPositionActivity.this)) {
                                            PermissionUtil.requestRuntimePermission(permissions, PublishAdPositionActivity.this);
                                            CommonTakePhotoUtils.uploadFromPhotoRequest(PublishAdPositionActivity.this, file);
                                        }
                                    }
                                }).addSheetItem("从相册中选择", null,
                                        new ActionSheetDialog.OnSheetItemClickListener() {
                                            @Override
                                            public void onClick(int which) {
                                                //系统6.0为 读外卡权限 sd读取权限
                                                PermissionUtil.requestRuntimePermission(permissions, PublishAdPositionActivity.this);
                                                //跳转到相册选择
                                                CommonTakePhotoUtils.uploadFromAlbumRequest(PublishAdPositionActivity.this);

                                            }
                                        });
                proxyDialog_cover.show();
                break;
            //            <!-- 时间单位 -->
            case R.id.rl_time_unit:
                // Each option sets the unit label, the bean's dateType code and the price unit
                // together, so the three never disagree; the options run from second to year,
                // while the codes follow the mapping in echoData.
                ActionSheetDialog dialogTime = new ActionSheetDialog(this).builder()
                        .setCancelable(false)
                        .setCanceledOnTouchOutside(true)
                        .addSheetItem("秒", null, new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                mTv_time_unit.setText("秒");
                                advertLocation.setDateType("04");
                                mTv_price_unit.setText("元/秒");
                            }
                        }).addSheetItem("分钟", null, new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                mTv_time_unit.setText("分钟");
                                advertLocation.setDateType("03");
                                mTv_price_unit.setText("元/分钟");
                            }
                        }).addSheetItem("小时", null, new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                mTv_time_unit.setText("小时");
                                advertLocation.setDateType("02");
                                mTv_price_unit.setText("元/小时");
                            }
                        }).addSheetItem("天", null, new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                mTv_time_unit.setText("天");
                                advertLocation.setDateType("01");
                                mTv_price_unit.setText("元/天");
                            }
                        }).addSheetItem("周", null, new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                mTv_time_unit.setText("周");
                                advertLocation.setDateType("05");
                                mTv_price_unit.setText("元/周");
                            }
                        }).addSheetItem("月", null, new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                mTv_time_unit.setText("月");
                                advertLocation.setDateType("06");
                                mTv_price_unit.setText("元/月");
                            }
                        }).addSheetItem("年", null, new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                mTv_time_unit.setText("年");
                                advertLocation.setDateType("07");
                                mTv_price_unit.setText("元/年");
                            }
                        });
                dialogTime.show();


                break;
            case R.id.tv_data:
                // The calendar's answer arrives in onActivityResult with resultCode 5 and a "date"
                // extra.
                this.intent = new Intent(this, CalenderChooseActivity.class);
                startActivityForResult(this.intent, 0);

                break;


        }

    }



    /**
     * 保存数据  (针对回显数据用于保存)
     */
    private void saveData() {
        // Posts the whole form with clickType "01"; shopId comes from the "user" preferences with
        // "1" as default. Name, run time and price are read straight from their views, everything
        // else from the bean, which getADSupportFormList has just refreshed.
        showProgress();
        Map<String, String> map = new HashMap<>();
        map.put("userId", Constant.getUserInfo("id"));
        map.put("id", id);//保存id作用于修改，从草稿箱保存时id需要才有，作用于修改操作
        map.put("clickType", "01");
        map.put("shopId",getSharedPreferences("user", Context.MODE_PRIVATE).getString("shop_id","1"));
        //1、媒体代理方式
        map.put("mediumProxyWay", advertLocation.getMediumProxyWay());
        //1、广告代理经营许可证
        map.put("advertManageUrl", advertLocation.getAdvertManageUrl());
        //2、广告代理证明（若有）
        map.put("proxyUrl", advertLocation.getProxyUrl());
        //1、媒介名称 ，修改并封装进去
        map.put("mediumName", mTv_name.getText().toString());
        //2、媒介类型
        map.put("mediumType", advertLocation.getMediumType());
        //3、最短投放时间,修改并封装进去
        map.put("putTime", mEt_time.getText().toString());
        //4、时间单位(天，月。。。)
        map.put("dateType", advertLocation.getDateType());
        //5、最早可投放日
        map.put("earlyPutTime", advertLocation.getEarlyPutTime());
        //6、支持广告的形式，在最后一步封装
        map.put("advertSupportFormsList", advertLocation.getAdvertSupportFormsList());
        //7、报价，修改并封装进去
        map.put("advertOffer", mEt_price.getText().toString());
        //8、媒介详细描述
        map.put("mediumDetailIntroduce", advertLocation.getMediumDetailIntroduce());
        //9、媒介展示图，对应上一步广告展示封面图片 点击下一步的时候封面的图片url
        map.put("coverPicUrl", advertLocation.getCoverPicUrl());
        //10、相关图片url ,最后一步封装，点击下一步保存
        map.put("relatedPicUrlList", advertLocation.getRelatedPicUrlList());
        //11、备注
        map.put("moreRelatedDesc", advertLocation.getMoreRelatedDesc());
        OkGo.<String>post(UrlCollect.HOST + "content/advertLocation/saveAdvertLocation")
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {

                    }

                    @Override
                    public void onAfter(@Nullable String s, @Nullable Exception e) {
                        super.onAfter(s, e);
                        hideProgress();
                        // On an accepted response the success dialog opens; any other outcome,
                        // including a network failure reaching onAfter, shows "保存失败".
                        if (ParseJson.dataStatus(s)) {
                            showTip();
                        } else {
                            showToast("保存失败");
                        }

                    }
                });
    }

    /**
     * 保存成功的弹窗
     */
    private void showTip() {
        // Set before the dialog shows so the back key is blocked while the user must pick one of
        // its two buttons.
        isSave = true;
        DialogTip dialogTip = new DialogTip(PublishAdPositionActivity.this);
        dialogTip.setContentText("您发布的广告位信息已保存，您可以在“卖家中心-仓库中的商品”进行再次编辑");
        dialogTip.setSureBtnText("去仓库看看");
        dialogTip.setCancelBtnText("再发布一条");
        dialogTip.setCancelable(false);
        dialogTip.setOnDialogChangeStateListener(new DialogTip.OnDialogChangeStateListener() {
            @Override
            public void onCancel(DialogTip dialog) {
                // Relaunches this screen with its original extras, without the draft id, plus
                // publish_again=true. finish
                // comes first, so the old instance does not stay behind the new one.
                Intent i = getIntent();//再发布一条
                i.removeExtra("id");
                i.putExtra("publish_again",true);
                finish();
                startActivity(i);
                dialog.dismiss();
                isSave = false;
            }

            @Override
            public void onSure(DialogTip dialog) {
                // Opens the advert manager with the extras type "广告位" and lr "right", then
                // finishes this screen.
                Intent i = new Intent(PublishAdPositionActivity.this, AdvertManagerActivity.class);
                i.putExtra("publish_again",false);
                i.putExtra("type", "广告位");
                i.putExtra("lr", "right");
                startActivity(i);
                dialog.dismiss();
                isSave = false;
                finish();

            }
        });
        dialogTip.show();

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is consumed, and only while the save dialog is open; every other key
        // goes to the default handling.
        if (KeyEvent.KEYCODE_BACK == keyCode && isSave) {//如果是发布的完成，此时拦截手机的返回键
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * 获取广告支持形式
     */
    public void getADSupportFormList() {
        // For each chosen form, takes the first entry of its getList() and appends that entry's
        // child paraIds. Two forms whose first entries hold children a,b and c yield "a,b,c"; the
        // comma is written before every id except the first, so there is no leading or trailing
        // comma.
        List<AdAllTypeBean.DataBean.MediaFormatBean> selectList = advertisingSupportForm.getSelectList();
        StringBuilder stringBuilder=new StringBuilder();

        for (int i = 0; i < selectList.size(); i++) {
            List<AdAllTypeBean.DataBean.MediaFormatBean.ListBeanXXX.ListBeanXX> list = selectList.get(i).getList().get(0).getList();
            for (AdAllTypeBean.DataBean.MediaFormatBean.ListBeanXXX.ListBeanXX listBeanXX : list) {
                if(stringBuilder.length()>0){
                    stringBuilder.append(",");
                }
                stringBuilder.append(listBeanXX.getParaId());
            }
        }
        advertLocation.setAdvertSupportFormsList(stringBuilder.toString());
        /*-----------------------相关图片-----------------------*/
       StringBuilder stringBuilder1=new StringBuilder() ;
        // Joins photoList with commas between entries: ["u1","u2"] gives "u1,u2", one entry gives
        // just that URL, and an empty list gives "", which the next-step check rejects.
        for (int i = 0; i <photoList.size() ; i++) {
            stringBuilder1.append(photoList.get(i));
            if(i<photoList.size()-1){
                stringBuilder1.append(",");
            }
        }
        advertLocation.setRelatedPicUrlList(stringBuilder1.toString());
    }

    /**
     * 图片上传需要将图片上传至服务器并回传图片地址并显示在页面上
     * 先获取到上传的服务器
     *
     * @param f
     */
    private void getStorageServer(File f, String upType) {
        // First of two upload steps: asks the storage service for a serverId, sending an itemId
        // chosen by upType. The two licence types share one value and the two picture types
        // another; an unknown upType sends no itemId.
        showProgress();
        Map<String, String> m = new HashMap<>();
        if ("ad_license".equals(upType)) {
            m.put("itemId", "02010403");
        } else if ("proxy_license".equals(upType)) {
            m.put("itemId", "02010403");
        } else if ("cover".equals(upType)) {
            m.put("itemId", "02010402");
        } else if ("iv_photo".equals(upType)) {
            m.put("itemId", "02010402");
        }
        OkGo.<String>post(UrlCollect.HOST + "mvm_storage/getStorageServer")
                .params(m)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        if (ParseJson.dataStatus(s)) {
                            try {
                                // serverId is read from data.serverId in the response. Parsing
                                // errors are printed and reported, and then no upload follows.
                                String serverId = new JSONObject(s).getJSONObject("data").getString("serverId");
                                //上传图片
                                upPic(f, serverId, upType);
                            } catch (Exception e) {
                                // Every failure path hides the progress shown above; on success it
                                // stays visible until upPic's callback hides it.
                                e.printStackTrace();
                                hideProgress();
                                showToast("上传失败");
                            }
                            Log.d("获取服务器位置", s.toString());
                        } else {
                            hideProgress();
                            showToast("上传失败");
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        hideProgress();
                        showToast("上传失败");
                    }
                });
    }

    /**
     * Second step: uploads the file as the multipart parameter "ff", with the serverId from step
     * one and a dirId chosen by upType using the same pairing as the itemId.
     */
    private void upPic(File f, String serverId, String upType) {
        HttpHeaders headers = new HttpHeaders();
        headers.put("serverId", serverId);//serverId，存储服务器对象的Id

        if ("ad_license".equals(upType)) {
            headers.put("dirId", "02010403");
        } else if ("proxy_license".equals(upType)) {
            headers.put("dirId", "02010403");
        } else if ("cover".equals(upType)) {
            headers.put("dirId", "02010402");
        } else if ("iv_photo".equals(upType)) {
            headers.put("dirId", "02010402");
        }
        headers.put("shopId",  getSharedPreferences("user", Context.MODE_PRIVATE).getString("shop_id","1"));
        // These headers are sent on this upload request only.

        OkGo.<String>post(UrlCollect.HOST + "mvm_file/servlet/UploadHandleServlet")  //
                .tag(this)                           // 添加当前请求的标签, 之后可以通过OkGo.cancel(Object tag) 来结束这个请求
                .headers(headers)
                .params("ff", f)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.e("uploadphoto", "onSuccess: " + s);
                        hideProgress();
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            // The stored file's address is read from "nginxPath"; if that key is
                            // missing, getString throws and the catch below shows "上传失败" with
                            // nothing stored.
                            String nginxPath = jsonObject.getString("nginxPath");
                            // upType was captured when the upload began, so picking another slot
                            // meanwhile does not redirect this result. The licence and cover slots
                            // replace the bean's URL and show the image; "iv_photo" appends to
                            // photoList, which is how the 10-picture count grows.
                            if (upType.equals("ad_license")) {
                                advertLocation.setAdvertManageUrl(nginxPath);
                                Glide.with(PublishAdPositionActivity.this).load(nginxPath).into(mAd_license);
                            } else if (upType.equals("proxy_license")) {
                                advertLocation.setProxyUrl(nginxPath);
                                Glide.with(PublishAdPositionActivity.this).load(nginxPath).into(mProxy_license);
                            } else if (upType.equals("cover")) {
                                advertLocation.setCoverPicUrl(nginxPath);
                                Glide.with(PublishAdPositionActivity.this).load(nginxPath).into(mIv_cover);
                            } else if (upType.equals("iv_photo")) {
                                photoList.add(nginxPath);
                                adPhotosHorizontalAdapter.notifyDataSetChanged();
                            }
                            Toast.makeText(PublishAdPositionActivity.this, "上传成功", Toast.LENGTH_SHORT).show();
                        } catch (Exception e1) {
                            e1.printStackTrace();
                            Toast.makeText(PublishAdPositionActivity.this, "上传失败", Toast.LENGTH_SHORT).show();
                        }

                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // Hides the progress and reports failure; the bean and photoList are left
                        // unchanged.
                        Log.i("===***", "==eee==" + response);
                        hideProgress();
                        Toast.makeText(PublishAdPositionActivity.this, "上传失败", Toast.LENGTH_SHORT).show();
                    }


                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Image results are dispatched by request code: 2 is an album pick whose Uri
        // CropUtils.getPath turns into a file path, and 1 is a camera capture already written into
        // file. A cancelled result returns before anything else runs.
        if (requestCode == 2 && data != null) {//相册选择完成后执行
            if (resultCode == RESULT_CANCELED) return;
            File file1 = new File(CropUtils.getPath(this, data.getData()));
            //获取到图片之后  需要截取以及将图片保存到本地  以供上传使用
            getStorageServer(file1, pic_type);
        } else if (requestCode == 1) {//拍照完成后执行
            if (resultCode == RESULT_CANCELED) return;
            getStorageServer(file, pic_type);

        }
        // Child-screen answers are dispatched by resultCode, checked for every result that was not
        // returned above. Android's RESULT_OK is -1 and RESULT_CANCELED is 0, so ordinary image
        // results do not enter these branches.
        if (resultCode == 1) {
            //媒体详细介绍
            String introduce = data.getStringExtra("selfIntroduce");
            advertLocation.setMediumDetailIntroduce(introduce);

            mTv_introduction.setText(introduce);
        } else if (resultCode == 2) {//广告的类型
            // This local list shadows the field of the same name; the field typeList is refilled
            // from it so it holds the new selection for MediaTypeListActivity.
            List<AdAllTypeBean.DataBean.MediaTypeBean.ListBeanX.ListBean> typeList = (List<AdAllTypeBean.DataBean.MediaTypeBean.ListBeanX.ListBean>) data.getSerializableExtra("mediaTypeBean");
            this.typeList.clear();
            this.typeList.addAll(typeList);
            data.getStringArrayListExtra("selectList");

            // Leaf ids are joined with commas and names with slashes. With paraId "10", type "T"
            // and leaves 301 "A" and 302 "B", mediumType becomes "10,301,302" and the label
            // "T/A/B", the layout getMediumType parses on echo. An empty result gives "10," and
            // "T/".
            StringBuilder stringBuilder=new StringBuilder();
            StringBuilder stringBuilder1=new StringBuilder();
            for (int i = 0; i < typeList.size(); i++) {
                stringBuilder.append(typeList.get(i).getParaId());
                stringBuilder1.append(typeList.get(i).getParaName());
                if(i<typeList.size()-1){
                    stringBuilder.append(",");
                    stringBuilder1.append("/");
                }

            }
            advertLocation.setMediumType(paraId+","+stringBuilder.toString());
            mTv_selected_type.setText(type + "/" +stringBuilder1.toString());

        } else if (resultCode == 3) {
            // The remark entered on a later screen is stored in the bean so a later save includes
            // it.
            String moreinfo = data.getStringExtra("moreinfo");
            advertLocation.setMoreRelatedDesc(moreinfo);
        } else if (resultCode == 4) {//查看
            // Hands navigation to the caller: returns result code 15 with an intent aimed at the
            // advert manager, then closes this screen.
            Intent i = new Intent(this, AdvertManagerActivity.class);
            i.putExtra("type", "广告位");
            i.putExtra("lr", "right");
            setResult(15, i);
            finish();
        } else if (resultCode == 5) {
            // The chosen earliest date is shown and stored as the same string, which saveData
            // sends as earlyPutTime.
            String date = data.getStringExtra("date");
            mTv_data.setText(date);
            advertLocation.setEarlyPutTime(date);
        }
    }



}
