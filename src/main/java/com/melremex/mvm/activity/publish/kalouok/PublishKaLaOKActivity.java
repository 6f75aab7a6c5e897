/*
 * Runs the first page of a publish-or-edit form, made of six option grids and a set of text
 * fields, and gathers them into one string map. That map is either saved through PublishKaLaOKImpl
 * or passed on to OKCopyrightInfoActivity in an intent. initView wires the views and adapters, and
 * initData asks busi for the six option lists; when an id is present, the stored item is loaded
 * afterwards and written back into the same fields and selections. The map field is the shared
 * state: saveInputContent, getBean and getBackContent all write into it, and onNewIntent clears it
 * along with the selection lists to start a fresh entry. Results from busi come back through the
 * KaLaOkCallBack methods.
 */
package com.melremex.mvm.activity.publish.kalouok;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.SpannableString;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.finalteam.toolsfinal.StringUtils;

import com.google.gson.Gson;
import com.othershe.calendarview.bean.DateBean;
import com.othershe.calendarview.listener.OnSingleChooseListener;
import com.melremex.mvm.R;
import com.melremex.mvm.SysApplication;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.activity.my.store.KLOKManagerActivity;
import com.melremex.mvm.activity.publish.content.literary.EditContentActivity;
import com.melremex.mvm.adapter.AdapterBaseInfo;
import com.melremex.mvm.bean.KaLaOKBackBean;
import com.melremex.mvm.bean.KaLaOKInfoBean;
import com.melremex.mvm.bean.OkPriceSetBean;
import com.melremex.mvm.bean.TwoParasBean;
import com.melremex.mvm.busi.kalaOk.PublishKaLaOKImpl;
import com.melremex.mvm.dialog.DialogCalendarPicker;
import com.melremex.mvm.dialog.DialogTip;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.utils.InputFilterMinMaxUtils;
import com.melremex.mvm.utils.SerializableMap;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PublishKaLaOKActivity extends BaseActivity implements PublishKaLaOKImpl.KaLaOkCallBack {
    private RecyclerView type_recy;
    private RecyclerView movie_recy;
    private RecyclerView tracks_recy;
    private RecyclerView style_recy;
    private RecyclerView area_recy;
    private RecyclerView language_recy;
    private TextView tv_save;
    private TextView tv_next;
    private TextView et_abstract;
    private AdapterBaseInfo adapter1;
    private AdapterBaseInfo adapter2;
    private AdapterBaseInfo adapter3;
    private AdapterBaseInfo adapter4;
    private AdapterBaseInfo adapter5;
    private AdapterBaseInfo adapter6;
    /**
     * typeOne and typeMore are passed to AdapterBaseInfo. Only the style grid uses typeMore, and
     * saveInputContent joins all of its selected keys, while the other grids are read by their
     * first selected key only.
     */
    public static final String typeOne = "typeOne";
    public static final String typeMore = "typeMore";
    private EditText et_name, et_alias, et_sing, et_word, et_song, et_album, et_minute, et_second, et_time, et_sketch;
    private PublishKaLaOKImpl busi;
    private Map<String, String> map;
    /**
     * These strings label the six option lists. types sends them in this order, and getResultList
     * matches each returned dataType against them to choose the adapter that receives the list.
     */
    public static final String type1 = "list1";
    public static final String type2 = "list2";
    public static final String type3 = "list3";
    public static final String type4 = "list4";
    public static final String type5 = "list5";
    public static final String type6 = "list6";
    /**
     * list1 to list6 are handed to adapter1 to adapter6 and are read everywhere else as the
     * current selections, so an empty list means nothing is chosen. setCheckedItem and the style
     * loop in getBackContent append to them, and onNewIntent clears them.
     */
    private List<TwoParasBean> list1 = new ArrayList<>();
    private List<TwoParasBean> list2 = new ArrayList<>();
    private List<TwoParasBean> list3 = new ArrayList<>();
    private List<TwoParasBean> list4 = new ArrayList<>();
    private List<TwoParasBean> list5 = new ArrayList<>();
    private List<TwoParasBean> list6 = new ArrayList<>();

    private String[] types = {type1, type2, type3, type4, type5, type6};
    /**
     * Empty for a new entry; otherwise the stored item's id, sent as olderProductId on both save
     * and next.
     */
    private String id = "";
    private boolean backTo = true;//编辑已有商品时为false，再发布后按返回键跳转到商品管理页
    /**
     * Key of the boolean extra read into state; the same key carries state on to
     * OKCopyrightInfoActivity.
     */
    public static String STATE = "state";//判断商品是否是上架

    @Override
    protected void initView() {
        setContentBaseView(R.layout.activity_publish_kalaok, true, "基本信息", this);
        SysApplication.getInstance().addActivity(this);
        type_recy = findViewById(R.id.type_recy);
        movie_recy = findViewById(R.id.movie_recy);
        tracks_recy = findViewById(R.id.tracks_recy);
        style_recy = findViewById(R.id.style_recy);
        area_recy = findViewById(R.id.area_recy);
        language_recy = findViewById(R.id.language_recy);
        et_abstract = findViewById(R.id.et_abstract);
        et_inputmovie = findViewById(R.id.et_inputmovie);
        rl_movie = findViewById(R.id.rl_movie);
        rl_song = findViewById(R.id.rl_song);
        et_name = findViewById(R.id.et_name);
        et_alias = findViewById(R.id.et_alias);
        et_sing = findViewById(R.id.et_sing);
        et_word = findViewById(R.id.et_word);
        et_song = findViewById(R.id.et_song);
        et_album = findViewById(R.id.et_album);
        et_minute = findViewById(R.id.et_minute);
        et_second = findViewById(R.id.et_second);
        et_time = findViewById(R.id.et_time);
        et_sketch = findViewById(R.id.et_sketch);

        tv_save = findViewById(R.id.tv_save);
        tv_next = findViewById(R.id.tv_next);

        view_center2 = findViewById(R.id.view_center2);
        view_center1 = findViewById(R.id.view_center1);
        scrollview = findViewById(R.id.scrollview);
        // inatallItems uses the edit texts and recycler views found above, so it has to come after
        // every findViewById.
        inatallItems();

    }

    @Override
    protected void connectNetLoadData() {
    }

    public void inatallItems() {
        // Each duration field is limited to 0 through 59, so minutes and seconds are entered
        // separately rather than as one total.
        et_minute.setFilters(new InputFilter[]{new InputFilterMinMaxUtils(0, 59)});
        et_second.setFilters(new InputFilter[]{new InputFilterMinMaxUtils(0, 59)});
        // Every option grid shows four items per row.
        type_recy.setLayoutManager(new GridLayoutManager(this, 4));
        movie_recy.setLayoutManager(new GridLayoutManager(this, 4));
        tracks_recy.setLayoutManager(new GridLayoutManager(this, 4));
        style_recy.setLayoutManager(new GridLayoutManager(this, 4));
        area_recy.setLayoutManager(new GridLayoutManager(this, 4));
        language_recy.setLayoutManager(new GridLayoutManager(this, 4));
        // initData calls busi and every callback writes into map, so both must exist before data
        // loading starts.
        busi = new PublishKaLaOKImpl(this);
        map = new LinkedHashMap<>();
        adapter1 = new AdapterBaseInfo(this, list1, typeOne);
        adapter1.setChangeInput(true);
        adapter1.setInputShowCallback(new AdapterBaseInfo.InputShowCallback() {
            @Override
            public void setInputShow(String key, String values) {
                // Key 30004 in the first grid shows the movie and song rows and their separators.
                // Any other key first unchecks the beans behind adapter2 and resets adapter3 to
                // the full unchecked song-type list, then clears the movie name and hides the
                // rows, so hidden selections are not left checked.
                if ("30004".equals(key)) {
                    rl_movie.setVisibility(View.VISIBLE);
                    rl_song.setVisibility(View.VISIBLE);
                    view_center1.setVisibility(View.VISIBLE);
                    view_center2.setVisibility(View.VISIBLE);
                } else {
                    adapter2.addList(refreshList(adapter2.getList()));
                    adapter3.addList(refreshList(listSongType));
                    et_inputmovie.setText("");
                    rl_movie.setVisibility(View.GONE);
                    rl_song.setVisibility(View.GONE);
                    view_center1.setVisibility(View.GONE);
                    view_center2.setVisibility(View.GONE);
                }
            }
        });
        adapter2 = new AdapterBaseInfo(this, list2, typeOne);
        adapter2.setChangeInput(true);
        adapter2.setInputShowCallback(new AdapterBaseInfo.InputShowCallback() {
            @Override
            public void setInputShow(String key, String values) {
                // The hint reuses the label of the chosen movie type.
                SpannableString s = new SpannableString(values);
                et_inputmovie.setHint("请输入" + s + "名称");
                // Key 42001 narrows the track grid to listMoive, which lacks keys 46002 and 46003;
                // any other key restores every song type with its checks cleared.
                if ("42001".equals(key)) {
                    adapter3.addList(listMoive);//电影原声带只能是原创和翻唱
                } else {
                    adapter3.addList(refreshList(listSongType));
                }
            }
        });
        adapter3 = new AdapterBaseInfo(this, list3, typeOne);
        adapter4 = new AdapterBaseInfo(this, list4, typeMore);
        adapter5 = new AdapterBaseInfo(this, list5, typeOne);
        adapter6 = new AdapterBaseInfo(this, list6, typeOne);
        type_recy.setAdapter(adapter1);
        movie_recy.setAdapter(adapter2);
        tracks_recy.setAdapter(adapter3);
        style_recy.setAdapter(adapter4);
        area_recy.setAdapter(adapter5);
        language_recy.setAdapter(adapter6);
        // A true state extra greys out and disables save; onClick also checks state, so saving is
        // blocked even if the button were triggered.
        state = getIntent().getBooleanExtra(STATE, false);
        if (state) {
            tv_save.setBackgroundColor(getResources().getColor(R.color.grey_dark));
            tv_save.setEnabled(false);
        } else {
            tv_save.setBackgroundColor(getResources().getColor(R.color.btn_bg));
            tv_save.setEnabled(true);
        }
        initListeners(et_time, tv_save, tv_next, et_abstract);
    }

    /**
     * Copies the references into a new list, so setChecked(false) clears the flags on the original
     * beans too, including those held by listSongType. An empty input gives an empty list.
     */
    private List<TwoParasBean> refreshList(List<TwoParasBean> list) {
        List<TwoParasBean> newList = new ArrayList<>();
        newList.addAll(list);
        for (int i = 0; i < newList.size(); i++) {
            newList.get(i).setChecked(false);
        }
        return newList;
    }

    @Override
    protected void initData() {
        // isAgain is true when re-publishing after a save, so the incoming id is ignored and the
        // page starts a new entry. An empty id calls busi.setDialogContent; a non-empty one marks
        // an edit by clearing backTo. Then the six option lists are requested in one call.
        if (isAgain) {
            id = "";
        } else {
            id = getIntent().getStringExtra("id");
        }
        if (StringUtils.isEmpty(id)) {
            busi.setDialogContent();
        } else {
            backTo = false;
        }
        showProgress();
        busi.getKaLaOkInfo(types, this);
    }

    @Override
    public void getResultList(List twoParasBean, String dataType) {
        // dataType matches at most one of the six labels. The raw List is passed to addList
        // unchecked.
        if (type1.equals(dataType)) {
            adapter1.addList(twoParasBean);
        }
        if (type2.equals(dataType)) {
            adapter2.addList(twoParasBean);
        }
        if (type3.equals(dataType)) {
            // Besides filling the track grid, the type3 list feeds listMoive, which keeps every
            // key except 46002 and 46003, and listSongType, which keeps all of them. Both are used
            // later when the first two grids change.
            adapter3.addList(twoParasBean);
            List<TwoParasBean> list = twoParasBean;
            for (int i = 0; i < list.size(); i++) {
                if (!list.get(i).getKey().equals("46002") && !list.get(i).getKey().equals("46003")) {
                    listMoive.add(list.get(i));//电影原声带只能是原创和翻唱
                }
            }
            listSongType.addAll(twoParasBean);//全部曲目种类
        }
        if (type4.equals(dataType)) {
            adapter4.addList(twoParasBean);
        }
        if (type5.equals(dataType)) {
            adapter5.addList(twoParasBean);
        }
        if (type6.equals(dataType)) {
            adapter6.addList(twoParasBean);
        }
    }

    @Override
    protected void onClick(int id) {
        super.onClick(id);
        switch (id) {
            // Save does not run checkMustFillContent, so an incomplete form can be stored. The
            // olderProductId and isSave flags are set first. saveInputContent then overwrites only
            // the form keys, and commitData reports back through commitSucceed or commitFailed
            // with "save".
            case R.id.tv_save://保存
                if (!state) {
                    showProgress();
                    if (map.containsKey("productId")) {
                        //map封装值的时候已经有productId的情况
                        map.remove("productId");
                    }
                    if (!"".equals(this.id)) {//已存到数据库的id
                        map.put("olderProductId", this.id);
                    }
                    map.put("isSave", "1");
                    saveInputContent();
                    busi.commitData(map, this);
                }
                break;
            case R.id.et_abstract://简介
                // Opens the text editor with the current abstract and a 200 character limit.
                // Request code 11 is the one onActivityResult checks.
                Intent intent = new Intent(this, EditContentActivity.class);
                intent.putExtra("title", "简介");
                intent.putExtra("inputLength", 200);
                intent.putExtra("data", et_abstract.getText().toString());
                startActivityForResult(intent, 11);
                break;
            case R.id.et_time://时间
                // The picker is kept in a field so the listener can dismiss it; the chosen day is
                // formatted by parseDate.
                picker = new DialogCalendarPicker(this, false, false);
                picker.setOnMonthItemClickListener(new OnSingleChooseListener() {
                    @Override
                    public void onSingleChoose(View view, DateBean date) {
                        picker.dismiss();
                        et_time.setText(parseDate(date));
                    }
                });
                picker.show();
                break;
            case R.id.tv_next://下一步--》版权信息
                // Next runs only when every required field passes. It then passes along the five
                // extra lists from getOtherList, the map wrapped in SerializableMap, the loaded
                // data in intentBackMap, and bean, which stays null unless getBean has run.
                if (checkMustFillContent()) {//验证必填项
                    saveInputContent();
                    Intent intent1 = new Intent(this, OKCopyrightInfoActivity.class);
                    intent1.putExtra("otherList1", (Serializable) copyStypes);
                    intent1.putExtra("otherList2", (Serializable) copyDetails);
                    intent1.putExtra("otherList3", (Serializable) copyAreas);
                    intent1.putExtra("otherList4", (Serializable) incomeTypes);
                    intent1.putExtra("otherList5", (Serializable) modes);
                    SerializableMap serial = new SerializableMap();
                    if (!"".equals(this.id)) {//已存到数据库的id
                        map.put("olderProductId", this.id);
                    }
                    serial.setMap(map);
                    intent1.putExtra("maps", serial);//保存编辑框的所有内容到意图中，跳到下一页
                    intent1.putExtra("back", intentBackMap);//返回的所有数据
                    intent1.putExtra("backBean", bean);//含有版权信息中的数据
                    intent1.putExtra("id", this.id);
                    intent1.putExtra(STATE, state);
                    startActivity(intent1);
                }
                break;
            default:
                break;
        }
    }


    DialogCalendarPicker picker;

    /**
     * getSolar is read as year, month, day. Month and day are padded to two digits (3 becomes
     * "03", 11 stays "11"), while the year is used as it is, joined with hyphens.
     */
    private String parseDate(DateBean date) {
        String month, day;
        if (String.valueOf(date.getSolar()[1]).length() == 1) {
            month = "0" + date.getSolar()[1];
        } else {
            month = "" + date.getSolar()[1];
        }
        if (String.valueOf(date.getSolar()[2]).length() == 1) {
            day = "0" + date.getSolar()[2];
        } else {
            day = "" + date.getSolar()[2];
        }
        return date.getSolar()[0] + "-" + month + "-" + day;
    }

    List<KaLaOKInfoBean.DataBean.CopyAreasBean> copyAreas;
    List<KaLaOKInfoBean.DataBean.CopyDetailsBean> copyDetails;
    List<KaLaOKInfoBean.DataBean.CopyStypesBean> copyStypes;
    List<KaLaOKInfoBean.DataBean.IncomeTypesBean> incomeTypes;
    List<KaLaOKInfoBean.DataBean.ModesBean> modes;

    @Override
    public void getOtherList(List[] list) {
        // Positional: index 0 to 4 must arrive in this order. The next-step intent then sends them
        // as otherList1 = copyStypes, otherList2 = copyDetails and otherList3 = copyAreas.
        copyStypes = list[0];
        copyDetails = list[1];
        copyAreas = list[2];
        incomeTypes = list[3];
        modes = list[4];
    }

    KaLaOKBackBean.DataBean bean = null;

    @Override
    public void getBean(Object o) {
        // Turns the loaded bean into four JSON strings in map. priceString and storageString are
        // always JSON, so an empty list gives "[]", while picString and noticeString become ""
        // when empty. A folder name or storage URL equal to the text "null" is stored as "".
        bean = (KaLaOKBackBean.DataBean) o;
        List<KaLaOKBackBean.DataBean.PriceVosBean> priceVos = bean.getPriceVos();
        List<OkPriceSetBean.Datas> pricesetList = new ArrayList<>();
        for (int i = 0; i < priceVos.size(); i++) {
            pricesetList.add(new OkPriceSetBean.Datas(priceVos.get(i).getModeId(), priceVos.get(i).getBuyId(), priceVos.get(i).getPrice()));
        }
        Gson gson = new Gson();
        map.put("priceString", gson.toJson(pricesetList));

        List<OKUpdateActivity.OkPosterBean> posterList = new ArrayList<>();
        List<KaLaOKBackBean.DataBean.PicsBean> pics = bean.getPics();
        for (int i = 0; i < pics.size(); i++) {
            posterList.add(new OKUpdateActivity.OkPosterBean(pics.get(i).getPicUrl(), pics.get(i).getFolderName()));
        }
        map.put("picString", posterList.size() > 0 ? new Gson().toJson(posterList) : "");

        List<OKUpdateActivity.MvBean> mvList = new ArrayList<>();
        List<KaLaOKBackBean.DataBean.NoticesBean> notices = bean.getNotices();
        for (int i = 0; i < notices.size(); i++) {
            mvList.add(new OKUpdateActivity.MvBean(notices.get(i).getNoticeTitle(), notices.get(i).getNoticeUrl(), notices.get(i).getNoticeFolderName()));
        }
        map.put("noticeString", mvList.size() > 0 ? new Gson().toJson(mvList) : "");

        List<OKUpdateActivity.FileBean> fileBeanList = new ArrayList<>();
        List<KaLaOKBackBean.DataBean.StorageDetailsBean> stBean = bean.getStorageDetails();
        for (int i = 0; i < stBean.size(); i++) {
            List<OKUpdateActivity.FileBean.ConvertParamBean> list = new ArrayList<>();
            // A null convertParam gives an empty parameter list.
            if (stBean.get(i).getConvertParam() != null) {
                for (int j = 0; j < stBean.get(i).getConvertParam().size(); j++) {
                    list.add(new OKUpdateActivity.FileBean.ConvertParamBean(stBean.get(i).getConvertParam().get(j).getMode(),
                            stBean.get(i).getConvertParam().get(j).getFormat()));
                }
            }
            fileBeanList.add(new OKUpdateActivity.FileBean(stBean.get(i).getStorageType(), stBean.get(i).getConvertUrl(),
                    stBean.get(i).getConvertFolderName(), stBean.get(i).getConvertBack(), stBean.get(i).getConvertBackFolderName(),
                    stBean.get(i).getFileName(), stBean.get(i).getTransportCode(), stBean.get(i).getIsConvert(), stBean.get(i).getModeId(),
                    stBean.get(i).getProductFormatId(), stBean.get(i).getTransportType(), "null".equals(stBean.get(i).getFolderName()) ? "" :
                    stBean.get(i).getFolderName(), "null".equals(stBean.get(i).getStorageUrl()) ? "" : stBean.get(i).getStorageUrl(), list));
        }
        map.put("storageString", new Gson().toJson(fileBeanList));
    }

    /**
     * Checks run in order, and the first missing item shows its toast and returns false.
     * list1.get(0) is only reached after list1 is known to be non-empty. Movie type and track type
     * are required only under key 30004, and duration passes when either minutes or seconds is
     * filled.
     */
    private boolean checkMustFillContent() {//验证
        if (StringUtils.isEmpty(et_name.getText().toString())) {
            showToast("请输入名称");
            return false;
        } else if (list1.size() == 0) {
            showToast("请选择类型");
            return false;
        } else if (list1.get(0).getKey().equals("30004") && list2.size() == 0) {
            showToast("请选择影视类型");
            return false;
        } else if (list1.get(0).getKey().equals("30004") && list3.size() == 0) {
            showToast("请选择曲目类型");
            return false;
        } else if (list4.size() == 0) {
            showToast("请选择风格");
            return false;
        } else if (list5.size() == 0) {
            showToast("请选择地区");
            return false;
        } else if (list6.size() == 0) {
            showToast("请选择语言");
            return false;
        } else if (StringUtils.isEmpty(et_sing.getText().toString())) {
            showToast("请输入演唱");
            return false;
        } else if (StringUtils.isEmpty(et_word.getText().toString())) {
            showToast("请输入作词");
            return false;
        } else if (StringUtils.isEmpty(et_song.getText().toString())) {
            showToast("请输入作曲");
            return false;
        } else if (StringUtils.isEmpty(et_minute.getText().toString()) && StringUtils.isEmpty(et_second.getText().toString())) {
            showToast("请输入时长");
            return false;
        } else if (StringUtils.isEmpty(et_time.getText().toString())) {
            showToast("请输入发行时间");
            return false;
        } else if (StringUtils.isEmpty(et_sketch.getText().toString())) {
            showToast("请输入简述");
            return false;
        } else if (StringUtils.isEmpty(et_abstract.getText().toString())) {
            showToast("请输入简介");
            return false;
        }
        return true;
    }

    public void saveInputContent() {
        // Writes every form field into map, replacing earlier values. Movie fields are blanked
        // unless the type is 30004, so values entered under an earlier type choice do not survive.
        map.put("productName", et_name.getText().toString().trim());
        map.put("productEnName", et_alias.getText().toString().trim());
        map.put("mvCategory", list1.size() > 0 ? list1.get(0).getKey() : "");//类型
        if (list1.size() > 0 && list1.get(0).getKey().equals("30004")) {
            map.put("relativeMovieType", list2.size() > 0 ? list2.get(0).getKey() : "");//影视列表
            map.put("relativeMovieContent", et_inputmovie.getText().toString().trim());//影视名称 输入框
            map.put("relativeMovieSongType", list3.size() > 0 ? list3.get(0).getKey() : "");//曲目种类
        } else {
            //清空
            map.put("relativeMovieType", "");
            map.put("relativeMovieContent", "");
            map.put("relativeMovieSongType", "");
        }
        String styles = "";
        // Style keys are joined with commas and the trailing comma is cut off, so keys A and B
        // give "A,B" and no selection gives "".
        for (int i = 0; i < list4.size(); i++) {
            styles += list4.get(i).getKey() + ",";
        }
        map.put("typeIds", styles.length() > 0 ? styles.substring(0, styles.length() - 1) : "");//风格list 多选框
        map.put("productArea", list5.size() > 0 ? list5.get(0).getKey() : "");//地区
        map.put("productLanguage", list6.size() > 0 ? list6.get(0).getKey() : "");//语言
        map.put("productActor", et_sing.getText().toString().trim());//演唱
        map.put("wordAuthor", et_word.getText().toString().trim());//作词
        map.put("songAuthor", et_song.getText().toString().trim());//作曲
        map.put("album", et_album.getText().toString().trim());//专辑
        // Each empty part defaults to zero, so minute 3 with no seconds gives "3分0秒", and an empty
        // duration on save gives "0分0秒".
        String t_minute = "0分", t_second = "0秒";
        if (!"".equals(et_minute.getText().toString().trim())) {
            t_minute = et_minute.getText().toString().trim() + "分";
        }
        if (!"".equals(et_second.getText().toString().trim())) {
            t_second = et_second.getText().toString().trim() + "秒";
        }
        map.put("productTime", t_minute + t_second);//时长
        map.put("productUpdate", et_time.getText().toString().trim());//发布日期
        map.put("productTitle", et_sketch.getText().toString().trim());//标题
        map.put("productDescription", et_abstract.getText().toString().trim());//简介
    }


    private RelativeLayout rl_movie;
    private RelativeLayout rl_song;
    private View view_center1, view_center2;

    /**
     * Both lists are filled in getResultList from the type3 result and are read when the first two
     * grids change.
     */
    private List<TwoParasBean> listSongType = new ArrayList<>();//默认曲目种类
    private List<TwoParasBean> listMoive = new ArrayList<>();//点击电影时,只能选择原创和翻唱

    private ScrollView scrollview;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("taggg",resultCode+"");
        Log.e("TAGG","onActivityResult");
        // 11 is the abstract editor's request code. Null data leaves the text unchanged; otherwise
        // the page scrolls to the bottom after the new text is set.
        if (requestCode == 11) {
            if (null != data) {
                et_abstract.setText(data.getStringExtra("data"));
                scrollview.fullScroll(View.FOCUS_DOWN);
            }
        }
    }


    @Override
    public void commitSucceed(String[] content) {
        hideProgress();
        // After a successful save, isSave makes onKeyDown swallow the back key, and the dialog
        // cannot be cancelled. "Cancel" sets isAgain before starting a new PublishKaLaOKActivity,
        // so initData ignores any id. "Sure" opens the manager page with lr set to right and
        // finishes.
        if ("save".equals(content[0])) {
            isSave = true;
            isAgain = false;
            DialogTip tip = new DialogTip(this);
            tip.setContentText("您发布的卡拉OK信息已保存，您可以在“卖家中心-仓库中的商品”进行再次编辑");
            tip.setSureBtnText("去仓库看看");
            tip.setCancelBtnText("再发布一条");
            tip.setCancelable(false);
            tip.setOnDialogChangeStateListener(new DialogTip.OnDialogChangeStateListener() {
                @Override
                public void onCancel(DialogTip dialog) {
                    isAgain = true;
                    Intent intent = new Intent(PublishKaLaOKActivity.this, PublishKaLaOKActivity.class);
                    startActivity(intent);
                    dialog.dismiss();
                }

                @Override
                public void onSure(DialogTip dialog) {
                    Intent intent = new Intent(PublishKaLaOKActivity.this, KLOKManagerActivity.class);
                    intent.putExtra("lr", "right");
                    startActivity(intent);
                    finish();
                }
            });
            tip.show();
        } else if ("request".equals(content[0])) {
            // The stored item is loaded only after a "request" result, so setCheckedItem can match
            // it against adapters that already hold their options.
            if (!StringUtils.isEmpty(id)) {//编辑状态加载数据
                showProgress();
                busi.getsBackContent(id, this);
            }
        }
    }

    @Override
    public void commitFailed(String msg) {
        hideProgress();
        // The message names the failed call; values other than these three only hide the progress.
        if ("save".equals(msg)) {
            showToast("保存失败");
        } else if ("request".equals(msg) || "backContent".equals(msg)) {
            showToast("请求失败");
        }
    }

    private EditText et_inputmovie;
    SerializableMap intentBackMap;

    @Override
    public void getBackContent(SerializableMap back) {
        // The loaded map is copied into map first so that keys the form does not edit are kept.
        // Visibility then follows mvCategory in the same way as the first grid's callback.
        intentBackMap = new SerializableMap();
        intentBackMap = back;
        map.putAll(back.getMap());//暂存返回的数据
        et_name.setText(back.getMap().get("productName"));
        if (!StringUtils.isEmpty(back.getMap().get("productEnName"))) {
            et_alias.setText(back.getMap().get("productEnName"));
        }
        if (!StringUtils.isEmpty(back.getMap().get("relativeMovieContent"))) {
            et_inputmovie.setText(back.getMap().get("relativeMovieContent"));
        }
        if ("30004".equals(back.getMap().get("mvCategory"))) {
            rl_movie.setVisibility(View.VISIBLE);
            rl_song.setVisibility(View.VISIBLE);
            view_center1.setVisibility(View.VISIBLE);
            view_center2.setVisibility(View.VISIBLE);
        } else {
            rl_movie.setVisibility(View.GONE);
            rl_song.setVisibility(View.GONE);
            view_center1.setVisibility(View.GONE);
            view_center2.setVisibility(View.GONE);
        }
        // Single-choice grids are restored through setCheckedItem, which needs the option lists
        // already loaded.
        setCheckedItem(list1, back.getMap(), adapter1, "mvCategory");
        setCheckedItem(list2, back.getMap(), adapter2, "relativeMovieType");
        setCheckedItem(list3, back.getMap(), adapter3, "relativeMovieSongType");
        setCheckedItem(list5, back.getMap(), adapter5, "productArea");
        setCheckedItem(list6, back.getMap(), adapter6, "productLanguage");

//风格
        List<TwoParasBean> list = adapter4.getList();
        // Each sysParams entry is matched to the first style option with the same key. That option
        // is checked, copied into list4 and added to a comma list.
        List<KaLaOKBackBean.DataBean.SysParamsBean> sysList = (List<KaLaOKBackBean.DataBean.SysParamsBean>) back.getMapList().get("sysParams");
        String sysContent = "";
        for (int j = 0; j < sysList.size(); j++) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getKey().equals(sysList.get(j).getParamId())) {
                    sysContent += list.get(i).getKey() + ",";
                    list.get(i).setChecked(true);
                    list4.add(new TwoParasBean(list.get(i).getKey(), list.get(i).getValues(), true));
                    adapter4.notifyItemChanged(i);
                    break;
                }
            }
        }
        et_sing.setText(back.getMap().get("productActor"));
        et_word.setText(back.getMap().get("wordAuthor"));
        et_song.setText(back.getMap().get("songAuthor"));
        if (!StringUtils.isEmpty(back.getMap().get("album"))) {
            et_album.setText(back.getMap().get("album"));
        }
        if (!StringUtils.isEmpty(back.getMap().get("productTime"))) {
            // The stored duration is split at 分 and 秒, and a zero part is shown as empty. For
            // "3分20秒", miIndex is 1, minutes is "3" and seconds is text 2 up to the last
            // character, giving "20". For "20秒", miIndex is -1, so seconds is read from index 0,
            // giving "20".
            StringBuffer stringBuffer = new StringBuffer(back.getMap().get("productTime"));
            int miIndex = stringBuffer.indexOf("分");
            if (miIndex != -1 && !"0".equals(stringBuffer.toString().substring(0, miIndex))) {
                et_minute.setText(stringBuffer.toString().substring(0, miIndex));
            } else {
                et_minute.setText("");
            }
            if (stringBuffer.indexOf("秒") != -1 && !"0".equals(stringBuffer.toString().substring(miIndex + 1, stringBuffer.length() - 1))) {
                et_second.setText(stringBuffer.toString().substring(miIndex + 1, stringBuffer.length() - 1));
            } else {
                et_second.setText("");
            }
        }
        et_time.setText(back.getMap().get("productUpdate"));
        et_sketch.setText(back.getMap().get("productTitle"));
        et_abstract.setText(Constant.replaceSpecial(back.getMap().get("productDescription")));
        // The final putAll applies the loaded values again over everything written above, so the
        // joined typeIds survives only when the loaded map has no typeIds key.
        map.put("typeIds", sysContent.length() > 0 ? sysContent.substring(0, sysContent.length() - 1) : "");
        map.putAll(back.getMap());
    }

    /**
     * Checks the first adapter item whose key equals map.get(keys), adds a checked copy to
     * selectList and refreshes that row. The break means at most one item is chosen, and a missing
     * key or no match changes nothing.
     */
    public void setCheckedItem(List<TwoParasBean> selectList, Map<String, String> map, AdapterBaseInfo adapter, String keys) {
        List<TwoParasBean> list = adapter.getList();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getKey().equals(map.get(keys))) {
                list.get(i).setChecked(true);
                selectList.add(new TwoParasBean(list.get(i).getKey(), list.get(i).getValues(), true));
                adapter.notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * isSave is true from a successful save until onNewIntent. isAgain marks a re-publish, and
     * state marks a product that cannot be saved here.
     */
    private boolean isSave = false;
    private boolean isAgain = false;
    private boolean state = false;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.e("TAGG","onNewIntent");
        // Resets the page for a fresh entry. Data and selections are cleared before initData
        // requests the option lists again, and the text fields are cleared after it. initData
        // reads isAgain, which the dialog's cancel handler set before starting this activity.
        map.clear();
        list1.clear();
        list2.clear();
        list3.clear();
        list4.clear();
        list5.clear();
        list6.clear();
        listMoive.clear();
        listSongType.clear();
        intentBackMap = null;
        bean = null;
        initData();
        et_name.setText("");
        et_alias.setText("");
        et_sing.setText("");
        et_word.setText("");
        et_song.setText("");
        et_album.setText("");
        et_minute.setText("");
        et_second.setText("");
        et_time.setText("");
        et_sketch.setText("");
        et_inputmovie.setText("");
        et_abstract.setText("");

        isSave = false;
        isAgain = true;
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While a save result is showing, the back key is consumed and nothing else happens.
        if (KeyEvent.KEYCODE_BACK == keyCode && isSave) {
            return true;
        }
        // backTo is only ever set to false, so an activity that started by editing still sends a
        // re-published entry's back press to the manager page, and then the default handling also
        // runs.
        if (KeyEvent.KEYCODE_BACK == keyCode && isAgain && !backTo) {
            Intent intent = new Intent(this, KLOKManagerActivity.class);
            intent.putExtra("lr", "right");
            startActivity(intent);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the entry added to SysApplication in initView.
        SysApplication.getInstance().removeActivity(this);
    }

}
