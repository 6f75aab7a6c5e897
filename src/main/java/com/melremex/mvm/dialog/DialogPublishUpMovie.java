/*
 * Runs a dialog where the user picks a file type, language, image mode, target format and
 * conversion options for a film, and records every pick twice: ids and codes go into
 * beanFeatureMovie, display names go into beanMovieDetails. The mode, file type and language
 * options come from the JSON string passed to the constructor. Target formats and conversion
 * formats are fetched with OkGo posts when a mode or file type is picked. onCreate must run
 * initView, initData and initClick in that order, because initClick attaches listeners to adapters
 * that initData creates. Confirm checks the upload labels, adds the chosen conversions and batch
 * numbers to both beans, sets PublishSetPriceActivity.sureOrcancle and dismisses; the caller then
 * reads the beans through getMovieBeanResult.
 */
package com.melremex.mvm.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.publish.movie.PublishSetPriceActivity;
import com.melremex.mvm.adapter.AdapterPublishChangeFormat;
import com.melremex.mvm.adapter.AdapterPublishDialogLanguage;
import com.melremex.mvm.adapter.AdapterPublishDialogTarget;
import com.melremex.mvm.adapter.AdapterPublishDialogWjlx;
import com.melremex.mvm.adapter.AdapterPublishDialogYingpianzhishi;
import com.melremex.mvm.bean.BeanChangeFormat;
import com.melremex.mvm.bean.BeanFeatureMovie;
import com.melremex.mvm.bean.BeanFormatTarget;
import com.melremex.mvm.bean.BeanPublishAttribute;
import com.melremex.mvm.bean.convertParam;
import com.melremex.mvm.interfaces.CallBackMovieDetails;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.UrlCollect;
import com.melremex.mvm.widget.RecyclerViewInScrollView;
import com.melremex.mvm.widget.SearchWatherUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import vn.tungdx.mediapicker.MediaOptions;
import vn.tungdx.mediapicker.activities.MediaPickerActivity;

/**
 * 发布电影上传
 */
public class DialogPublishUpMovie extends Dialog {
    /**
     * The host Activity. It is the context for every adapter and toast, and the picker in
     * loadZhengpian is opened from it.
     */
    private Activity mContext;
    /**
     * JSON text that initData parses once into BeanPublishAttribute to fill the mode, file type
     * and language lists.
     */
    private String beanString;
    /**
     * Compared with "上传" in several places; any other value takes the logistics branch, which sets
     * transport type "1" and hides the upload rows.
     */
    private String status;
    private ImageView wenjianleixing_pic, language_pic, zhishi_pic, geshi_pic;
    /**
     * These fields are static, so they hold the views of whichever instance last ran initView.
     * Confirm reads the three upload labels by their exact text "已上传".
     */
    public static TextView wenjianleixing_et, language_et, zhishi_et, geshi_et, up_left_eyes, up_right_eyes, up_2D,
            cancle, sure;
    /**
     * Each dropdown list sits inside the matching *_pull_layout panel. The pic click handlers
     * close the other three panels before toggling their own, so at most one panel is open at a
     * time.
     */
    private ListView wenjianleixingListView, languageListView, zhishiListView, geshi_ListView;
    private LinearLayout wenjianleixing_pull_layout, language_pull_layout, zhishi_pull_layout, geshi_pull_layout,
            zhishi_layout, geshi_layout, Type_3D, Type_3D_second, Type_2D,edit_number_Layout;
   /**
    * Its layout, edit_number_Layout, is visible only when status is not "上传".
    */
   private EditText edit_number_EditText;
    private RelativeLayout materialLayout;//材料layout
    private ScrollView materialSCrollView;//材料ScrollView
    private RecyclerViewInScrollView materialOneRecycle;//材料列表
    private RecyclerViewInScrollView materialTwoRecycle;
    private RecyclerViewInScrollView materialThreeRecycle;
    private RecyclerViewInScrollView videoRecycle;
    /**
     * paicihao0 holds one movie number for the whole film. paicihao1 to paicihao5 are
     * per-conversion rows: lineLayoutList index i is row i+1, and it pairs with 2K/4K option i.
     */
    private LinearLayout paicihao0,paicihao1,paicihao2,paicihao3,paicihao4,paicihao5;
    private LinearLayout VideoLayout;//视频Layout
    private AdapterPublishDialogYingpianzhishi adapterPublishDialogYpzs;//影片指示
    private AdapterPublishDialogTarget adapterPublishDialogTarget;//目标格式
    private AdapterPublishDialogWjlx adapterPublishDialogWjlx;
    private AdapterPublishDialogLanguage adapterPublishDialogLanguage;//语言适配器
    private AdapterPublishChangeFormat adapterPublish2K4KChangeFormat;//转换格式2K及以上
    private AdapterPublishChangeFormat adapterPublishPlantingChangeFormat;//转换格式播出
    private AdapterPublishChangeFormat adapterPublishVideoChangeFormat;//转换格式视频
    private AdapterPublishChangeFormat adapterPublishVideoMeterriaChangeFormat;//视频标清
    /**
     * Holds server-facing values (ids and codes), while beanMovieDetails holds the matching
     * display names. A file type pick replaces both with new objects, which drops every earlier
     * pick.
     */
    private BeanFeatureMovie beanFeatureMovie;//上传设置的参数
    private BeanFeatureMovie beanMovieDetails;
    /**
     * Every adapter keeps a reference to one of these lists, so the lists are cleared and refilled
     * in place and never reassigned; a new list object would not reach the adapter.
     */
    private List<BeanPublishAttribute.DataBean.ModesBean> yingxiangzhishiList = new ArrayList<>();
    private List<BeanPublishAttribute.DataBean.FileTypesBean> wenjianleixingList = new ArrayList<>();
    private List<BeanPublishAttribute.DataBean.LanguagesBean> yuyanList = new ArrayList<>();
    private List<BeanFormatTarget.DataBean> mubiaogeshiList = new ArrayList<>();
    private List<BeanChangeFormat.DataBean> changeFormatList = new ArrayList<>();//转换格式
    /**
     * Filled by initChange from changeFormatList by modeId. The 2K/4K, planting and video lists
     * each back one grid, and the Metara list backs videoRecycle.
     */
    private List<BeanChangeFormat.DataBean> change2K4KFormatList = new ArrayList<>();
    private List<BeanChangeFormat.DataBean> changePlantingFormatList = new ArrayList<>();
    private List<BeanChangeFormat.DataBean> changeVideoFormatList = new ArrayList<>();
    private List<BeanChangeFormat.DataBean> changeVideoMetaraFormatList = new ArrayList<>();
    private List<convertParam> convertParamList = new ArrayList<>();//转换格式
    /**
     * Parallel to lineLayoutList: index i in each refers to the same batch row, and confirm copies
     * editTextList text into convertParam entries by this index.
     */
    private List<EditText> editTextList=new ArrayList<>();
    private List<LinearLayout> lineLayoutList=new ArrayList<>();
    /**
     * Id of the file type picked last. It is compared with the new pick before being overwritten,
     * so the upload labels are reset only when the type actually changes.
     */
    private String fileType = "";
    /**
     * Only tested with contains("09003"). When it matches, the batch number rows (paicihao0 to
     * paicihao5) are shown and hidden as modes and 2K/4K options are picked.
     */
    private String isBillStatus;
    int REQUEST_MEDIA = 100;//相册图片
    /**
     * Request code passed to MediaPickerActivity.open by loadZhengpian, so any result of that pick
     * is keyed by 200.
     */
    int REQUEST_Movie = 200;//相册视频
    /**
     * Name of the current file type. initData reads it before any pick, while it still holds this
     * initial value, and the file type handler overwrites it later.
     */
    private String yplx = "成片文件";

    /**
     * @param activity 上下文
     * @param strings  参数
     * @param status   上传或者物流
     */
    public DialogPublishUpMovie(Activity activity, String strings, String status,String isBillStatus, List<BeanFeatureMovie> beanFeatureMovieList) {
        // Only stores the arguments; no view exists until onCreate runs setContentView.
        super(activity);
        mContext = activity;
        this.beanString = strings;
        this.status = status;
        this.isBillStatus = isBillStatus;
        // The field initializer on beanFeatureMovieList runs before this constructor body, so the
        // list passed in replaces the empty default.
        this.beanFeatureMovieList=beanFeatureMovieList;
    }

    private List<BeanFeatureMovie> beanFeatureMovieList=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, because every findViewById call there looks up
        // an id in this layout.
        setContentView(R.layout.dialog_publish_yingxiangzhishi);
        initView();
        initData();
        initClick();
    }


    /**
     * Binds all views. Row 0 and its EditText are kept out of lineLayoutList and editTextList, so
     * the two lists line up index by index with rows 1 to 5.
     */
    private void initView() {
        wenjianleixing_pic = findViewById(R.id.wenjianleixing_pic);
        language_pic = findViewById(R.id.language_pic);
        zhishi_pic = findViewById(R.id.zhishi_pic);
        geshi_pic = findViewById(R.id.geshi_pic);
        wenjianleixing_et = findViewById(R.id.wenjianleixing_et);
        language_et = findViewById(R.id.language_et);
        zhishi_et = findViewById(R.id.zhishi_et);
        geshi_et = findViewById(R.id.geshi_et);
        up_left_eyes = findViewById(R.id.up_left_eyes);
        up_right_eyes = findViewById(R.id.up_right_eyes);
        up_2D = findViewById(R.id.up_2D);
        cancle = findViewById(R.id.cancle);
        sure = findViewById(R.id.sure);
        zhishiListView = findViewById(R.id.zhishiListView);
        wenjianleixingListView = findViewById(R.id.wenjianleixingListView);
        languageListView = findViewById(R.id.language);
        geshi_ListView = findViewById(R.id.geshi_ListView);
        zhishi_pull_layout = findViewById(R.id.zhishi_pull_layout);
        wenjianleixing_pull_layout = findViewById(R.id.wenjianleixing_pull_layout);
        language_pull_layout = findViewById(R.id.language_pull_layout);
        geshi_pull_layout = findViewById(R.id.geshi_pull_layout);
        materialLayout = findViewById(R.id.materialLayout);
        materialSCrollView = findViewById(R.id.materialSCrollView);
        VideoLayout = findViewById(R.id.VideoLayout);
        zhishi_layout = findViewById(R.id.zhishi_layout);
        geshi_layout = findViewById(R.id.geshi_layout);
        Type_3D = findViewById(R.id.Type_3D);
        Type_3D_second = findViewById(R.id.Type_3D_second);
        Type_2D = findViewById(R.id.Type_2D);
        edit_number_Layout = findViewById(R.id.edit_number_Layout);
        edit_number_EditText = findViewById(R.id.edit_number_EditText);
        materialOneRecycle = findViewById(R.id.materialOneRecycle);
        materialTwoRecycle = findViewById(R.id.materialTwoRecycle);
        materialThreeRecycle = findViewById(R.id.materialThreeRecycle);
        videoRecycle = findViewById(R.id.videoRecycle);
        paicihao0 = findViewById(R.id.paicihao0);
        paicihao1 = findViewById(R.id.paicihao1);
        paicihao2 = findViewById(R.id.paicihao2);
        paicihao3 = findViewById(R.id.paicihao3);
        paicihao4 = findViewById(R.id.paicihao4);
        paicihao5 = findViewById(R.id.paicihao5);
        // Insertion order fixes the mapping: index 0 is paicihao1, up to index 4, which is
        // paicihao5.
        lineLayoutList.add(paicihao1);
        lineLayoutList.add(paicihao2);
        lineLayoutList.add(paicihao3);
        lineLayoutList.add(paicihao4);
        lineLayoutList.add(paicihao5);
        paicihao_Et0 = findViewById(R.id.paicihao_Et0);
        paicihao_Et1 = findViewById(R.id.paicihao_Et1);
        paicihao_Et2 = findViewById(R.id.paicihao_Et2);
        paicihao_Et3 = findViewById(R.id.paicihao_Et3);
        paicihao_Et4 = findViewById(R.id.paicihao_Et4);
        paicihao_Et5 = findViewById(R.id.paicihao_Et5);
        paicihao_Et0.addTextChangedListener(new SearchWatherUtils(paicihao_Et0));
        paicihao_Et1.addTextChangedListener(new SearchWatherUtils(paicihao_Et1));
        paicihao_Et2.addTextChangedListener(new SearchWatherUtils(paicihao_Et2));
        paicihao_Et3.addTextChangedListener(new SearchWatherUtils(paicihao_Et3));
        paicihao_Et4.addTextChangedListener(new SearchWatherUtils(paicihao_Et4));
        paicihao_Et5.addTextChangedListener(new SearchWatherUtils(paicihao_Et5));
        // Added in the same order as lineLayoutList, so editTextList.get(i) is the input inside
        // lineLayoutList.get(i).
        editTextList.add(paicihao_Et1);
        editTextList.add(paicihao_Et2);
        editTextList.add(paicihao_Et3);
        editTextList.add(paicihao_Et4);
        editTextList.add(paicihao_Et5);
    }

    /**
     * Declared below initView but still a field of the whole class, so initView can assign it.
     */
    private EditText paicihao_Et0,paicihao_Et1,paicihao_Et2,paicihao_Et3,paicihao_Et4,paicihao_Et5;


    /**
     * Creates fresh beans, applies the transport mode to both beans and to row visibility, fills
     * the three option lists from beanString, and wires each list to its adapter and view.
     */
    private void initData() {
        beanFeatureMovie = new BeanFeatureMovie();
        beanMovieDetails = new BeanFeatureMovie();
        // Upload mode stores code "0" for the server and the name "上传" for display; logistics
        // stores "1" and "物流". The file type handler repeats this setup whenever it rebuilds the
        // beans.
        if (status.equals("上传")) {
            beanFeatureMovie.setTransportType("0");
            beanMovieDetails.setTransportType("上传");
            edit_number_Layout.setVisibility(View.GONE);
            Type_2D.setVisibility(View.VISIBLE);
        } else {
            beanFeatureMovie.setTransportType("1");
            beanMovieDetails.setTransportType("物流");
            edit_number_Layout.setVisibility(View.VISIBLE);
            Type_3D.setVisibility(View.GONE);
            Type_3D_second.setVisibility(View.GONE);
            Type_2D.setVisibility(View.GONE);
        }
        BeanPublishAttribute beanPublishAttribute = new Gson().fromJson(beanString, BeanPublishAttribute.class);
        yingxiangzhishiList.addAll(beanPublishAttribute.getData().getModes());
        // yplx still holds its initial value here, so the test comes down to the size alone. For
        // example, modes [A, B, C] become [A, B], while a list of two or four modes is left as it
        // is.
        if (yingxiangzhishiList.size()==3&&yplx.equals("成片文件")){
            yingxiangzhishiList.remove(2);
        }
        adapterPublishDialogYpzs = new AdapterPublishDialogYingpianzhishi(mContext, yingxiangzhishiList);
        zhishiListView.setAdapter(adapterPublishDialogYpzs);
        wenjianleixingList.addAll(beanPublishAttribute.getData().getFileTypes());
        adapterPublishDialogWjlx = new AdapterPublishDialogWjlx(mContext, wenjianleixingList);
        wenjianleixingListView.setAdapter(adapterPublishDialogWjlx);
        yuyanList.addAll(beanPublishAttribute.getData().getLanguages());
        adapterPublishDialogLanguage = new AdapterPublishDialogLanguage(mContext, yuyanList);
        languageListView.setAdapter(adapterPublishDialogLanguage);
        // Starts empty; initFormat fills it once a mode is picked.
        adapterPublishDialogTarget = new AdapterPublishDialogTarget(mContext, mubiaogeshiList);
        geshi_ListView.setAdapter(adapterPublishDialogTarget);
        adapterPublish2K4KChangeFormat = new AdapterPublishChangeFormat(mContext, change2K4KFormatList);
        materialOneRecycle.setAdapter(adapterPublish2K4KChangeFormat);
        // Each conversion grid lays out its options in two columns.
        materialOneRecycle.setLayoutManager(new GridLayoutManager(mContext, 2));
        adapterPublishPlantingChangeFormat = new AdapterPublishChangeFormat(mContext, changePlantingFormatList);
        materialTwoRecycle.setAdapter(adapterPublishPlantingChangeFormat);
        materialTwoRecycle.setLayoutManager(new GridLayoutManager(mContext, 2));
        adapterPublishVideoChangeFormat = new AdapterPublishChangeFormat(mContext, changeVideoFormatList);
        materialThreeRecycle.setAdapter(adapterPublishVideoChangeFormat);
        materialThreeRecycle.setLayoutManager(new GridLayoutManager(mContext, 2));
        adapterPublishVideoMeterriaChangeFormat = new AdapterPublishChangeFormat(mContext, changeVideoMetaraFormatList);
        videoRecycle.setAdapter(adapterPublishVideoMeterriaChangeFormat);
        videoRecycle.setLayoutManager(new GridLayoutManager(mContext, 2));
    }

    /**
     * 查询目标格式
     */
    private void initFormat(String productMode) {
        // Posts the picked mode id as parentId. On success it replaces the target format options
        // in place and redraws the list. Only onSuccess is overridden, so after a failed request
        // the previous options stay.
        Map<String, String> params = new HashMap<>();
        params.put("parentId", productMode);
        OkGo.post(UrlCollect.HOST + "mvm_product/getFormats")
                .params(params)

                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // Unlike initChange, the response is not checked with ParseJson.dataStatus
                        // before Gson reads it.
                        BeanFormatTarget beanFormatTarget = new Gson().fromJson(s, BeanFormatTarget.class);
                        mubiaogeshiList.clear();
                        mubiaogeshiList.addAll(beanFormatTarget.getData());
                        adapterPublishDialogTarget.notifyDataSetChanged();
                    }
                });

    }

    /**
     * 转换格式
     */
    private void initChange(String productMode) {
        // Posts the picked file type id and refills the conversion lists, but only when
        // ParseJson.dataStatus returns true for the response.
        Map<String, String> params = new HashMap<>();
        params.put("fileType", productMode);
        OkGo.post(UrlCollect.HOST + "mvm_product/listConvertParamByFileType")
                .params(params)

                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        boolean dataJson = ParseJson.dataStatus(s);
                        if (dataJson) {
                            // All five lists are emptied before any refill, so picking file types
                            // one after another does not pile up options from earlier types.
                            changeFormatList.clear();
                            change2K4KFormatList.clear();
                            changePlantingFormatList.clear();
                            changeVideoFormatList.clear();
                            changeVideoMetaraFormatList.clear();
                            BeanChangeFormat beanChangeFormat = new Gson().fromJson(s, BeanChangeFormat.class);
                            // The six ids listed here send every option to the Metara list, which
                            // backs videoRecycle. Any other file type id is split by modeId below.
                            // For example, "17008" fills only changeVideoMetaraFormatList.
                            if (productMode.equals("17006") || productMode.equals("17007") || productMode.equals("17008") || productMode.equals("17009") || productMode.equals("17010") || productMode.equals("17011")) {
                                changeVideoMetaraFormatList.addAll(beanChangeFormat.getData());
                                adapterPublishVideoMeterriaChangeFormat.notifyDataSetChanged();
                            } else {
                                changeFormatList.addAll(beanChangeFormat.getData());
                                // modeId "04001" goes to the 2K/4K grid, "04002" goes to the
                                // planting grid, and anything else goes to the video grid. For
                                // example, modeIds ["04001", "04003", "04002"] give one option to
                                // each grid, in that order.
                                for (int i = 0; i < changeFormatList.size(); i++) {
                                    if (changeFormatList.get(i).getModeId().equals("04001")) {
                                        change2K4KFormatList.add(changeFormatList.get(i));
                                    } else if (changeFormatList.get(i).getModeId().equals("04002")) {
                                        changePlantingFormatList.add(changeFormatList.get(i));
                                    } else {
                                        changeVideoFormatList.add(changeFormatList.get(i));
                                    }
                                }
                                // Only the three grids filled in this branch are redrawn; the
                                // other branch redraws the Metara grid itself.
                                adapterPublish2K4KChangeFormat.notifyDataSetChanged();
                                adapterPublishPlantingChangeFormat.notifyDataSetChanged();
                                adapterPublishVideoChangeFormat.notifyDataSetChanged();
                            }
                        }
                    }
                });

    }


    /**
     * Opens the media picker for videos, with several videos allowed, from mContext using
     * REQUEST_Movie. The dialog does not change any upload label here.
     */
    private void loadZhengpian() {
        // 1. Build your options
        MediaOptions.Builder builder = new MediaOptions.Builder();
        MediaOptions options;

        options = builder.selectVideo()
                .canSelectMultiVideo(true)
                .build();

        // 2. Call it
        MediaPickerActivity.open(mContext, REQUEST_Movie, options);
    }

    private void initClick() {
        //确定
        sure.setOnClickListener(new View.OnClickListener() {
            // In upload mode, confirm needs both eye labels or the 2D label to read "已上传".
            // Logistics mode hides those rows and so asks for no upload. The check compares the
            // label text, so whatever updates those labels after a pick must set exactly that
            // string.
            @Override
            public void onClick(View view) {
                // In upload mode confirm requires either both eye labels or the 2D label to read
                // "已上传"; logistics mode hides those rows, so it asks for no upload. The check
                // compares the label text, so whatever updates those labels after a pick must set
                // exactly that string.
                if (!status.equals("上传") || (up_left_eyes.getText().toString().equals("已上传") && up_right_eyes.getText().toString().equals("已上传")) || up_2D.getText().toString().equals("已上传")) {
                    // Appends each selected conversion to both beans: ids (modeId, formatId) to
                    // beanFeatureMovie and names (mode, format) to beanMovieDetails. The order is
                    // 2K/4K, then planting, then video, so the selected 2K/4K options always take
                    // the first convertParam slots.
                    for (int i = 0; i < change2K4KFormatList.size(); i++) {
                        if (change2K4KFormatList.get(i).isChangeFormatSelecte()) {
                            beanFeatureMovie.getConvertParam().add(new convertParam(change2K4KFormatList.get(i).getModeId(), change2K4KFormatList.get(i).getFormatId(),""));
                            beanMovieDetails.getConvertParam().add(new convertParam(change2K4KFormatList.get(i).getMode(), change2K4KFormatList.get(i).getFormat(),""));
                        }
                    }
                    for (int i = 0; i < changePlantingFormatList.size(); i++) {
                        if (changePlantingFormatList.get(i).isChangeFormatSelecte()) {
                            beanFeatureMovie.getConvertParam().add(new convertParam(changePlantingFormatList.get(i).getModeId(), changePlantingFormatList.get(i).getFormatId(),""));
                            beanMovieDetails.getConvertParam().add(new convertParam(changePlantingFormatList.get(i).getMode(), changePlantingFormatList.get(i).getFormat(),""));
                        }
                    }
                    for (int i = 0; i < changeVideoFormatList.size(); i++) {
                        if (changeVideoFormatList.get(i).isChangeFormatSelecte()) {
                            beanFeatureMovie.getConvertParam().add(new convertParam(changeVideoFormatList.get(i).getModeId(), changeVideoFormatList.get(i).getFormatId(),""));
                            beanMovieDetails.getConvertParam().add(new convertParam(changeVideoFormatList.get(i).getMode(), changeVideoFormatList.get(i).getFormat(),""));
                        }
                    }
                    // The single movie number is taken only while row 0 is shown; otherwise both
                    // beans get an empty string.
                    if (paicihao0.getVisibility()==View.VISIBLE){
                        beanFeatureMovie.setMovieNum(paicihao_Et0.getText().toString());
                        beanMovieDetails.setMovieNum(paicihao_Et0.getText().toString());
                    }else {
                        beanFeatureMovie.setMovieNum("");
                        beanMovieDetails.setMovieNum("");
                    }
                    // k advances only over visible rows. Because rows follow the 2K/4K selection
                    // and those options were appended first, slot k matches the k-th selected
                    // 2K/4K option. For example, if options 0 and 2 are selected, rows 1 and 3 are
                    // visible: slot 0 gets paicihao_Et1 and slot 1 gets paicihao_Et3.
                    for (int i = 0, k = 0; i < lineLayoutList.size(); i++) {
                        if (lineLayoutList.get(i).getVisibility()==View.VISIBLE){
                            beanFeatureMovie.getConvertParam().get(k).setMovieNum(editTextList.get(i).getText().toString());
                            beanMovieDetails.getConvertParam().get(k++).setMovieNum(editTextList.get(i).getText().toString());
                        }
                    }
                    // Set before dismiss, so the result flag is already "1" by the time the dialog
                    // closes.
                    PublishSetPriceActivity.sureOrcancle = "1";
                    dismiss();
                } else {
                    Toast.makeText(mContext, "请上传正片", Toast.LENGTH_SHORT).show();
                }
            }
        });

        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Marks the dialog as cancelled. The beans keep whatever picks were made and are
                // not cleared.
                PublishSetPriceActivity.sureOrcancle = "0";
                dismiss();
            }
        });

        // The 2D and both eye labels all open the same picker; nothing here records which label
        // was tapped.
        up_2D.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadZhengpian();
            }
        });

        up_left_eyes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadZhengpian();
            }
        });

        up_right_eyes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadZhengpian();
            }
        });

        zhishiListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                zhishi_pull_layout.setVisibility(View.GONE);
                zhishi_et.setText(yingxiangzhishiList.get(position).getParamName());
                if (isBillStatus.contains("09003")){
                    if (yingxiangzhishiList.get(position).getParamName().contains("2K/4K")){
                        paicihao0.setVisibility(View.VISIBLE);
                    }else {
                        paicihao0.setVisibility(View.GONE);
                    }
                }
                //目标格式
                initFormat("" + yingxiangzhishiList.get(position).getParamId());
                // Prefixing "" turns the id into a String, whatever type getParamId returns.
                beanFeatureMovie.setProductMode("" + yingxiangzhishiList.get(position).getParamId());
                beanMovieDetails.setProductMode(yingxiangzhishiList.get(position).getParamName());
            }
        });

        wenjianleixingListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                beanFeatureMovie = null;
                beanMovieDetails = null;
                beanFeatureMovie = new BeanFeatureMovie();
                beanMovieDetails = new BeanFeatureMovie();
                if (status.equals("上传")) {
                    beanFeatureMovie.setTransportType("0");
                    beanMovieDetails.setTransportType("上传");
                    edit_number_Layout.setVisibility(View.GONE);
                    Type_2D.setVisibility(View.VISIBLE);
                } else {
                    beanFeatureMovie.setTransportType("1");
                    beanMovieDetails.setTransportType("物流");
                    edit_number_Layout.setVisibility(View.VISIBLE);
                    Type_3D.setVisibility(View.GONE);
                    Type_3D_second.setVisibility(View.GONE);
                    Type_2D.setVisibility(View.GONE);
                }
                // Flags are cleared on all five lists, including changeFormatList, whose entries
                // are the same objects the three split lists hold.
                for (int i = 0; i < change2K4KFormatList.size(); i++) {
                    change2K4KFormatList.get(i).setIsChangeFormatSelecte(false);
                }
                for (int i = 0; i < changeVideoFormatList.size(); i++) {
                    changeVideoFormatList.get(i).setIsChangeFormatSelecte(false);
                }
                for (int i = 0; i < changeVideoMetaraFormatList.size(); i++) {
                    changeVideoMetaraFormatList.get(i).setIsChangeFormatSelecte(false);
                }
                for (int i = 0; i < changePlantingFormatList.size(); i++) {
                    changePlantingFormatList.get(i).setIsChangeFormatSelecte(false);
                }
                for (int i = 0; i < changeFormatList.size(); i++) {
                    changeFormatList.get(i).setIsChangeFormatSelecte(false);
                }
                // No option is selected after the reset, so every per-conversion batch row is
                // hidden to match.
                if (isBillStatus.contains("09003")) {
                    for (int i = 0; i < lineLayoutList.size(); i++) {
                        lineLayoutList.get(i).setVisibility(View.GONE);
                    }
                }
                // Re-picking the same file type keeps any "已上传" labels; a different type sets all
                // three back to "上传".
                if (!fileType.equals(wenjianleixingList.get(position).getParamId())) {
                    up_left_eyes.setText("上传");
                    up_right_eyes.setText("上传");
                    up_2D.setText("上传");
                }
                // Clears the shown language, mode and format. Their bean fields are already empty
                // because the beans were just replaced.
                language_et.setText("");
                zhishi_et.setText("");
                geshi_et.setText("");

                wenjianleixing_pull_layout.setVisibility(View.GONE);
                wenjianleixing_et.setText(wenjianleixingList.get(position).getParamName());
                // yplx is read only in initData, so updating it here does not filter the mode list
                // again.
                yplx = wenjianleixingList.get(position).getParamName();
                if (status.equals("上传")) {
                    edit_number_Layout.setVisibility(View.GONE);
                    Type_2D.setVisibility(View.VISIBLE);
                }else {
                    edit_number_Layout.setVisibility(View.VISIBLE);
                    Type_2D.setVisibility(View.GONE);
                }
                // Names are matched by substring in a fixed order. "成片" wins first and shows the
                // mode and format rows, "视频" shows the video grid, and anything else shows the
                // material grids. A name containing both "成片" and "视频" takes the first branch.
                if (wenjianleixingList.get(position).getParamName().contains("成片")) {
                    if (status.equals("上传")) {
                        zhishi_layout.setVisibility(View.VISIBLE);
                        geshi_layout.setVisibility(View.VISIBLE);
                        materialLayout.setVisibility(View.GONE);
                        materialSCrollView.setVisibility(View.GONE);
                        VideoLayout.setVisibility(View.GONE);
                        Type_3D.setVisibility(View.GONE);
                        Type_3D_second.setVisibility(View.GONE);
                        Type_2D.setVisibility(View.VISIBLE);
                        paicihao0.setVisibility(View.GONE);
                    } else {
                        zhishi_layout.setVisibility(View.VISIBLE);
                        geshi_layout.setVisibility(View.VISIBLE);
                        materialLayout.setVisibility(View.GONE);
                        materialSCrollView.setVisibility(View.GONE);
                        VideoLayout.setVisibility(View.GONE);
                        paicihao0.setVisibility(View.GONE);
                    }
                } else if (wenjianleixingList.get(position).getParamName().contains("视频")) {
                    if (status.equals("上传")) {
                        zhishi_layout.setVisibility(View.GONE);
                        geshi_layout.setVisibility(View.GONE);
                        materialLayout.setVisibility(View.GONE);
                        materialSCrollView.setVisibility(View.GONE);
                        VideoLayout.setVisibility(View.VISIBLE);
                        initChange("" + wenjianleixingList.get(position).getParamId());
                        Type_3D.setVisibility(View.GONE);
                        Type_3D_second.setVisibility(View.GONE);
                        Type_2D.setVisibility(View.VISIBLE);
                        paicihao0.setVisibility(View.GONE);
                    } else {
                        zhishi_layout.setVisibility(View.GONE);
                        geshi_layout.setVisibility(View.GONE);
                        materialLayout.setVisibility(View.GONE);
                        materialSCrollView.setVisibility(View.GONE);
                        VideoLayout.setVisibility(View.VISIBLE);
                        initChange("" + wenjianleixingList.get(position).getParamId());
                        paicihao0.setVisibility(View.GONE);
                    }
                    // Runs after both upload and logistics branches. A name containing "标清" hides
                    // VideoLayout again, even though it was made visible just above.
                    if (wenjianleixingList.get(position).getParamName().contains("标清")) {
                        VideoLayout.setVisibility(View.GONE);
                    } else {
                        VideoLayout.setVisibility(View.VISIBLE);
                    }

                } else {
                    if (status.equals("上传")) {
                        zhishi_layout.setVisibility(View.GONE);
                        geshi_layout.setVisibility(View.GONE);
                        materialLayout.setVisibility(View.VISIBLE);
                        materialSCrollView.setVisibility(View.VISIBLE);
                        VideoLayout.setVisibility(View.GONE);
                        // In upload mode a "3D" name swaps the single 2D upload row for the two
                        // eye rows. Confirm then needs both eye labels to read "已上传" instead of
                        // the 2D label.
                        if (wenjianleixingList.get(position).getParamName().contains("3D")) {
                            Type_3D.setVisibility(View.VISIBLE);
                            Type_3D_second.setVisibility(View.VISIBLE);
                            Type_2D.setVisibility(View.GONE);
                        } else {
                            Type_3D.setVisibility(View.GONE);
                            Type_3D_second.setVisibility(View.GONE);
                            Type_2D.setVisibility(View.VISIBLE);
                        }
                        initChange("" + wenjianleixingList.get(position).getParamId());
                    } else {
                        zhishi_layout.setVisibility(View.GONE);
                        geshi_layout.setVisibility(View.GONE);
                        materialLayout.setVisibility(View.VISIBLE);
                        materialSCrollView.setVisibility(View.VISIBLE);
                        VideoLayout.setVisibility(View.GONE);
                        initChange("" + wenjianleixingList.get(position).getParamId());
                    }
                }
                // Stored last, so the comparison with fileType earlier in this handler still saw
                // the previous type.
                fileType = "" + wenjianleixingList.get(position).getParamId();
                // The id goes to the server bean and the name goes to the display bean, the same
                // split every pick follows.
                beanFeatureMovie.setStorageType("" + wenjianleixingList.get(position).getParamId());
                beanMovieDetails.setStorageType("" + wenjianleixingList.get(position).getParamName());
            }
        });
        languageListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Stores the language id and name in the beans in use at this moment; a later file
                // type pick discards them.
                language_pull_layout.setVisibility(View.GONE);
                language_et.setText(yuyanList.get(position).getParamName());
                beanFeatureMovie.setProductLanguage(yuyanList.get(position).getParamId());
                beanMovieDetails.setProductLanguage(yuyanList.get(position).getParamName());
            }
        });
        geshi_ListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Positions point into mubiaogeshiList as last filled by initFormat, which may
                // still hold the options of an earlier mode if a newer request has not returned.
                geshi_pull_layout.setVisibility(View.GONE);
                geshi_et.setText(mubiaogeshiList.get(position).getParamName());
                beanFeatureMovie.setProductFormat(mubiaogeshiList.get(position).getParamId());
                beanMovieDetails.setProductFormat(mubiaogeshiList.get(position).getParamName());
            }
        });
        // Each of the four pic handlers closes the other three panels and then toggles its own.
        zhishi_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                wenjianleixing_pull_layout.setVisibility(View.GONE);
                language_pull_layout.setVisibility(View.GONE);
                geshi_pull_layout.setVisibility(View.GONE);
                if (zhishi_pull_layout.getVisibility() == View.VISIBLE) {
                    zhishi_pull_layout.setVisibility(View.GONE);
                } else {
                    zhishi_pull_layout.setVisibility(View.VISIBLE);
                }
            }
        });
        wenjianleixing_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                zhishi_pull_layout.setVisibility(View.GONE);
                language_pull_layout.setVisibility(View.GONE);
                geshi_pull_layout.setVisibility(View.GONE);
                if (wenjianleixing_pull_layout.getVisibility() == View.VISIBLE) {
                    wenjianleixing_pull_layout.setVisibility(View.GONE);
                } else {
                    wenjianleixing_pull_layout.setVisibility(View.VISIBLE);
                }
            }
        });

        language_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                zhishi_pull_layout.setVisibility(View.GONE);
                wenjianleixing_pull_layout.setVisibility(View.GONE);
                geshi_pull_layout.setVisibility(View.GONE);
                if (language_pull_layout.getVisibility() == View.VISIBLE) {
                    language_pull_layout.setVisibility(View.GONE);
                } else {
                    language_pull_layout.setVisibility(View.VISIBLE);
                }
            }
        });
        geshi_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                zhishi_pull_layout.setVisibility(View.GONE);
                wenjianleixing_pull_layout.setVisibility(View.GONE);
                language_pull_layout.setVisibility(View.GONE);
                if (geshi_pull_layout.getVisibility() == View.VISIBLE) {
                    geshi_pull_layout.setVisibility(View.GONE);
                } else {
                    geshi_pull_layout.setVisibility(View.VISIBLE);
                }
            }
        });

        adapterPublish2K4KChangeFormat.setItemClickListener(new AdapterPublishChangeFormat.OnItemClickListener() {
            @Override
            public void onClick(View v, int position) {
                // Flips the tapped option. Under the "09003" bill status it then shows batch row
                // i+1 for every selected option i. This requires no more than five 2K/4K options,
                // because lineLayoutList holds five rows.
                if (change2K4KFormatList.get(position).isChangeFormatSelecte() == false) {
                    change2K4KFormatList.get(position).setIsChangeFormatSelecte(true);
                } else {
                    change2K4KFormatList.get(position).setIsChangeFormatSelecte(false);
                }
                if (isBillStatus.contains("09003")){
                    for (int i = 0; i < change2K4KFormatList.size(); i++) {
                        if (change2K4KFormatList.get(i).isChangeFormatSelecte()){
                            lineLayoutList.get(i).setVisibility(View.VISIBLE);
                        }else {
                            lineLayoutList.get(i).setVisibility(View.GONE);
                        }
                    }
                }
                // Redraws the whole grid so the flipped option shows its new state.
                adapterPublish2K4KChangeFormat.notifyDataSetChanged();
            }
        });
        adapterPublishPlantingChangeFormat.setItemClickListener(new AdapterPublishChangeFormat.OnItemClickListener() {
            @Override
            public void onClick(View v, int position) {
                // Only flips the selection flag; planting options have no batch rows.
                if (changePlantingFormatList.get(position).isChangeFormatSelecte() == false) {
                    changePlantingFormatList.get(position).setIsChangeFormatSelecte(true);
                } else {
                    changePlantingFormatList.get(position).setIsChangeFormatSelecte(false);
                }
                adapterPublishPlantingChangeFormat.notifyDataSetChanged();
            }
        });
        adapterPublishVideoChangeFormat.setItemClickListener(new AdapterPublishChangeFormat.OnItemClickListener() {
            @Override
            public void onClick(View v, int position) {
                // Only flips the selection flag; confirm adds the selected video options after the
                // 2K/4K and planting ones.
                if (changeVideoFormatList.get(position).isChangeFormatSelecte() == false) {
                    changeVideoFormatList.get(position).setIsChangeFormatSelecte(true);
                } else {
                    changeVideoFormatList.get(position).setIsChangeFormatSelecte(false);
                }
                adapterPublishVideoChangeFormat.notifyDataSetChanged();
            }
        });
        adapterPublishVideoMeterriaChangeFormat.setItemClickListener(new AdapterPublishChangeFormat.OnItemClickListener() {
            @Override
            public void onClick(View v, int position) {
                // Flips the flag on an option in the Metara list, which is filled only for the six
                // file type ids listed in initChange.
                if (changeVideoMetaraFormatList.get(position).isChangeFormatSelecte() == false) {
                    changeVideoMetaraFormatList.get(position).setIsChangeFormatSelecte(true);
                } else {
                    changeVideoMetaraFormatList.get(position).setIsChangeFormatSelecte(false);
                }
                adapterPublishVideoMeterriaChangeFormat.notifyDataSetChanged();
            }
        });
    }

    public void getMovieBeanResult(CallBackMovieDetails callBackMovie) {
        // Passes the bean objects current at the time of the call, along with the three upload
        // labels. A later file type pick replaces both beans with new objects.
        callBackMovie.getMovieBeanResult(beanFeatureMovie, beanMovieDetails, up_2D, up_left_eyes, up_right_eyes);
    }
}
