package com.melremex.mvm.activity.publish.content.literary;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.publish.publishpersonaldetails.ChooseForCorrelatingActivity;
import com.melremex.mvm.adapter.recycler.BaseRecyclerViewAdapter;
import com.melremex.mvm.adapter.recycler.GridItemAdapter;
import com.melremex.mvm.adapter.recycler.GridItemAdapter.DataBean;
import com.melremex.mvm.adapter.recycler.NameListAdapter;
import com.melremex.mvm.bean.BeanContentPublishRequest;
import com.melremex.mvm.bean.publish.content.BeanContentParam;
import com.melremex.mvm.dialog.ActionSheetDialog;
import com.melremex.mvm.dialog.DialogOnebutton;
import com.melremex.mvm.utils.CommonTakePhotoUtils;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.utils.CropUtils;
import com.melremex.mvm.utils.FileStorage;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.PermissionUtil;
import com.melremex.mvm.utils.UploadUtils;
import com.melremex.mvm.utils.UrlCollect;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Every value shown here is read from dataRequest in loadData and parseParamsData and written back
 * to it in checkData, so dataRequest is the single record the form edits.
 */
public class FictionBaseInfoActivity extends BasePublishContentActivity {

    /**
     * Request codes for the pickers and editors this screen starts; onActivityResult tells the
     * results apart by them, so they must stay distinct from each other and from the codes 1 and 2
     * used for photo results.
     */
    private static final int REQUEST_CODE_SELECT_TYPE_MAIN = 210;
    private static final int REQUEST_CODE_SELECT_TYPE_OTHER = 211;
    private static final int REQUEST_CODE_EDIT_PRODUCT_NAME = 212;
    private static final int REQUEST_CODE_EDIT_AUTHOR = 213;
    private static final int REQUEST_CODE_EDIT_SELL_POINT = 214;
    private static final int REQUEST_CODE_EDIT_PRODUCT_STORY = 215;
    /**
     * Each grid list is bound to its adapter by reference in initData, so the click handlers and
     * parseParamsData change these lists in place and then call notifyDataSetChanged.
     */
    private List<GridItemAdapter.DataBean> types_List = new ArrayList<>();
    /**
     * The two category lists hold only the chosen items, or a single unselected "选择" (choose)
     * placeholder when nothing is chosen; the code re-adds that placeholder wherever a list would
     * become empty.
     */
    private List<GridItemAdapter.DataBean> category_List = new ArrayList<>();
    private List<GridItemAdapter.DataBean> category_other_List = new ArrayList<>();
    private List<GridItemAdapter.DataBean> background_year_List = new ArrayList<>();
    private List<GridItemAdapter.DataBean> state_List = new ArrayList<>();
    private List<GridItemAdapter.DataBean> publish_List = new ArrayList<>();
    /**
     * Full option sets from the parameter response; they are what the pickers are shown, while
     * category_List and category_other_List hold only what was picked from them.
     */
    private List<GridItemAdapter.DataBean> fictionTypeSrc_List = new ArrayList<>();
    private List<GridItemAdapter.DataBean> scriptSortSrc_List = new ArrayList<>();
    private List<GridItemAdapter.DataBean> subTypeSrc_List = new ArrayList<>();
    /**
     * Authors picked through the chooser activity; product_author displays them joined with
     * semicolons and checkData stores this list in dataRequest.
     */
    private List<BeanContentPublishRequest.AuthorNameBean> authorNameBeanList = new ArrayList<>();
    private GridItemAdapter types_adapter;
    private GridItemAdapter category_adapter;
    private GridItemAdapter category_other_adapter;
    private GridItemAdapter background_year_adapter;
    private GridItemAdapter state_adapter;
    private GridItemAdapter publish_adapter;
    private NameListAdapter authorNameAdapter;
    private RecyclerView types;
    private RecyclerView category;
    private RecyclerView category_other;
    private RecyclerView background_year;
    private RecyclerView state;
    private RecyclerView publish;
    private RecyclerView nameList;
    private ImageView pic;
    private EditText product_name;
    private TextView product_author;
    private EditText product_sell;
    private EditText product_story;
    /**
     * Row containers whose clicks open a picker or an editor; their ids are the cases of onClick.
     */
    private View category_layout, category_other_layout, product_name_layout, product_author_layout, product_sell_layout, product_story_layout;
    private View mNameTip;
    private View save, next;
    /**
     * Storage permissions requested before either photo source is launched.
     */
    private String[] permissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * Target file of a camera capture; it must survive until the camera result arrives, which is
     * why it is saved and restored with the instance state.
     */
    private File file = null;
    /**
     * Column count of every option grid; the author name list uses three columns instead.
     */
    private int SPAN_COUNT = 4;
    /**
     * parseParamsData can also set this to 2, a value for which no category branch in this class
     * does anything.
     */
    private int currentType = 0;// 0-小说；1-剧本

    @Override
    protected void initView() {
        // Inflates the form into the base layout with the title "基本信息" (basic information) and
        // looks up every view the other methods use.
        setContentBaseView(R.layout.activity_publis_content_fiction_baseinfo, true, "基本信息", this);
        types = (RecyclerView) findViewById(R.id.types);
        category = (RecyclerView) findViewById(R.id.category_main);
        category_other = (RecyclerView) findViewById(R.id.category_other);
        background_year = (RecyclerView) findViewById(R.id.background_year);
        state = (RecyclerView) findViewById(R.id.state);
        publish = (RecyclerView) findViewById(R.id.is_publish);
        nameList = (RecyclerView) findViewById(R.id.name_list);
        pic = (ImageView) findViewById(R.id.pic);
        product_name = (EditText) findViewById(R.id.product_name);
        product_sell = (EditText) findViewById(R.id.product_sell);
        product_story = (EditText) findViewById(R.id.product_story);
        product_author = (TextView) findViewById(R.id.product_author);
        category_layout = findViewById(R.id.category_layout);
        category_other_layout = findViewById(R.id.category_other_layout);
        product_name_layout = findViewById(R.id.product_name_layout);
        product_author_layout = findViewById(R.id.product_author_layout);
        product_sell_layout = findViewById(R.id.product_sell_layout);
        product_story_layout = findViewById(R.id.product_story_layout);
        mNameTip = findViewById(R.id.product_name_show);
        save = findViewById(R.id.one);
        next = findViewById(R.id.two);
        initListeners(pic, save, next, category_layout, category_other_layout, product_author_layout, product_sell_layout, product_story_layout, mNameTip);
    }

    /**
     * Left empty because all loading starts from initData through loadData.
     */
    @Override
    protected void connectNetLoadData() {

    }

    @Override
    protected void initData() {
        // Adapters wrap the field lists themselves, not copies, so any later change to a list
        // shows after the matching notifyDataSetChanged.
        types_adapter = new GridItemAdapter(types_List);
        category_adapter = new GridItemAdapter(category_List);
        category_other_adapter = new GridItemAdapter(category_other_List);
        background_year_adapter = new GridItemAdapter(background_year_List);
        state_adapter = new GridItemAdapter(state_List);
        publish_adapter = new GridItemAdapter(publish_List);
        authorNameAdapter = new NameListAdapter(authorNameBeanList);

        types_adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Single choice: only the tapped entry stays selected. For example tapping
                // position 1 of three entries leaves the flags false, true, false.
                for (int i = 0; i < types_List.size(); i++) {
                    types_List.get(i).setSelected(i == position);
                }
                // The type is decided by its display text; an entry whose text contains neither
                // "小说" (novel) nor "剧本" (script) leaves currentType unchanged.
                if (types_List.get(position).getText().contains("小说")) {
                    currentType = 0;
                } else if (types_List.get(position).getText().contains("剧本")) {
                    currentType = 1;
                }
                types_adapter.notifyDataSetChanged();
                //重置选择类型
                category_List.clear();
                // Novel and script categories come from different option sets, so any earlier
                // choice is dropped and both grids go back to the placeholder.
                category_List.add(new GridItemAdapter.DataBean("选择", false));
                category_adapter.notifyDataSetChanged();
                category_other_List.clear();
                category_other_List.add(new GridItemAdapter.DataBean("选择", false));
                category_other_adapter.notifyDataSetChanged();
            }
        });
        category_adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // For a novel the sub categories are also reset, because the sub category picker
                // below leaves out the option equal to the main category.
                if (currentType == 0) {//小说
                    //重置副分类
                    category_other_List.clear();
                    category_other_List.add(new GridItemAdapter.DataBean("选择", false));
                    category_other_adapter.notifyDataSetChanged();
                    // Index 0 holds either the chosen category or the placeholder text, so with
                    // nothing chosen no option is pre-marked in the picker.
                    String data = category_List.get(0).getText();
                    for (GridItemAdapter.DataBean dataBean : fictionTypeSrc_List) {
                        dataBean.setSelected(data.equals(dataBean.getText()));
                    }
                    // The picker is limited to one selection, so the main category list holds at
                    // most one chosen item.
                    startSelect(fictionTypeSrc_List, "主分类", 1, REQUEST_CODE_SELECT_TYPE_MAIN);
                } else if (currentType == 1) {//剧本
                    String data = category_List.get(0).getText();
                    for (GridItemAdapter.DataBean dataBean : scriptSortSrc_List) {
                        dataBean.setSelected(data.equals(dataBean.getText()));
                    }
                    startSelect(scriptSortSrc_List, "主分类", 1, REQUEST_CODE_SELECT_TYPE_MAIN);
                }
            }
        });
        category_other_adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Marks each sub type option as selected when its text matches any item already in
                // category_other_List, then opens the picker with a limit of two.
                if (currentType == 0) {
                    String data = category_List.get(0).getText();
                    ArrayList<GridItemAdapter.DataBean> clone = new ArrayList<>();
                    for (GridItemAdapter.DataBean dataBean : subTypeSrc_List) {
                        // The inner loop stops at the first match with selected true; a
                        // non-matching item only sets false, so an option stays selected if any
                        // listed item matches.
                        for (GridItemAdapter.DataBean bean : category_other_List) {
                            if (dataBean.getText().equals(bean.getText())) {
                                dataBean.setSelected(true);
                                break;
                            } else {
                                dataBean.setSelected(false);
                            }
                        }
                        // For novels the option whose text equals the main category text is left
                        // out, so the same name cannot be chosen twice. The DataBean objects are
                        // shared with subTypeSrc_List, so the flags set above remain on the source
                        // list.
                        if (!data.equals(dataBean.getText())) {
                            clone.add(dataBean);
                        }
                    }
                    startSelect(clone, "副分类", 2, REQUEST_CODE_SELECT_TYPE_OTHER);
                } else {
                    // Scripts use the same marking but no exclusion, so the full option set goes
                    // to the picker.
                    for (GridItemAdapter.DataBean dataBean : subTypeSrc_List) {
                        for (GridItemAdapter.DataBean bean : category_other_List) {
                            if (dataBean.getText().equals(bean.getText())) {
                                dataBean.setSelected(true);
                                break;
                            } else {
                                dataBean.setSelected(false);
                            }
                        }
                    }
                    startSelect(subTypeSrc_List, "副分类", 2, REQUEST_CODE_SELECT_TYPE_OTHER);
                }
            }
        });
        background_year_adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Same single-choice rule as the type grid; checkData takes the first selected
                // entry as the era.
                for (int i = 0; i < background_year_List.size(); i++) {
                    background_year_List.get(i).setSelected(i == position);
                }
                background_year_adapter.notifyDataSetChanged();
            }
        });
        state_adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Single choice between the two state entries built in loadData.
                for (int i = 0; i < state_List.size(); i++) {
                    state_List.get(i).setSelected(i == position);
                }
                state_adapter.notifyDataSetChanged();
            }
        });
        publish_adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Single choice between the two publication entries built in loadData.
                for (int i = 0; i < publish_List.size(); i++) {
                    publish_List.get(i).setSelected(i == position);
                }
                publish_adapter.notifyDataSetChanged();
            }
        });

        authorNameAdapter.setOnItemClickListener(new NameListAdapter.OnItemClickListener() {
            @Override
            public void onDelete(int position) {
                // Removes the author at the tapped position and rebuilds the joined text, so the
                // list and product_author stay in step.
                authorNameBeanList.remove(position);
                authorNameAdapter.notifyDataSetChanged();
                product_author.setText(getAuthorNameShowText());
            }
        });

        // Each grid gets its own layout manager, because a RecyclerView cannot share one with
        // another view.
        types.setLayoutManager(new GridLayoutManager(this, SPAN_COUNT));
        types.setAdapter(types_adapter);
        category.setLayoutManager(new GridLayoutManager(this, SPAN_COUNT));
        category.setAdapter(category_adapter);
        category_other.setLayoutManager(new GridLayoutManager(this, SPAN_COUNT));
        category_other.setAdapter(category_other_adapter);
        background_year.setLayoutManager(new GridLayoutManager(this, SPAN_COUNT));
        background_year.setAdapter(background_year_adapter);
        state.setLayoutManager(new GridLayoutManager(this, SPAN_COUNT));
        state.setAdapter(state_adapter);
        publish.setLayoutManager(new GridLayoutManager(this, SPAN_COUNT));
        publish.setAdapter(publish_adapter);
        nameList.setLayoutManager(new GridLayoutManager(this, 3));
        nameList.setAdapter(authorNameAdapter);
        // Must run after the adapters are attached, because parseParamsData notifies them once the
        // lists are filled.
        loadData();
    }

    private void loadData() {
        // First guess of the type; parseParamsData replaces it when dataRequest carries a known
        // works type.
        currentType = dataRequest.getProductType();
        dataRequest.setUserId(Constant.getUserInfo("id"));
        SharedPreferences user = getSharedPreferences("user", Context.MODE_PRIVATE);
        // Shop id is taken from the "user" preferences and falls back to "1" when none is stored.
        dataRequest.setShopId(user.getString("shop_id", "1"));
        final List<BeanContentPublishRequest.AuthorNameBean> authorNameBeans = dataRequest.getAuthorNameList();
        // Starts from the authors already in the request, so returning to this screen keeps
        // earlier choices.
        if (authorNameBeans != null && authorNameBeans.size() > 0) {
            authorNameBeanList.addAll(authorNameBeans);
        }
        product_name.setText(dataRequest.getName());
        product_author.setText(getAuthorNameShowText());
        product_sell.setText(dataRequest.getSellingPoint());
        product_story.setText(dataRequest.getIntroduction());
        // Shows the add-picture placeholder; it is replaced further down when the request already
        // has a cover URL.
        pic.setImageResource(R.mipmap.add_solid_grey);
        // Both category grids start as one placeholder; parseParamsData replaces them only when
        // the request holds stored ids.
        category_List.clear();
        category_List.add(new GridItemAdapter.DataBean("选择", false));
        category_other_List.clear();
        category_other_List.add(new GridItemAdapter.DataBean("选择", false));
        String currentState = dataRequest.getCurrentState();
        state_List.clear();
        // State "1" or no value selects "已完结" (finished) and "0" selects "创作中" (in progress). For
        // example a null state leaves the flags true, false.
        state_List.add(new GridItemAdapter.DataBean("已完结", currentState == null || "1".equals(currentState)));
        state_List.add(new GridItemAdapter.DataBean("创作中", "0".equals(currentState)));
        String isPublish = dataRequest.getIsPublish();
        publish_List.clear();
        // Publication uses the same rule: "1" or no value selects "已发表" (published) and "0"
        // selects "未发表" (not published).
        publish_List.add(new GridItemAdapter.DataBean("已发表", isPublish == null || "1".equals(isPublish)));
        publish_List.add(new GridItemAdapter.DataBean("未发表", "0".equals(isPublish)));
        //加载缓存数据
        boolean showLoading = true;
        // The cache key is the one loadNetData writes the raw response to, so a response from an
        // earlier visit fills the grids at once.
        String cacheData = getSharedPreferences("DataSave", Context.MODE_PRIVATE)
                .getString("content_params_type_1", null);
        if (!TextUtils.isEmpty(cacheData)) {
            try {
                // A malformed cache throws here and is only logged; showLoading then stays true
                // and the network request shows progress instead.
                parseParamsData(cacheData);
                showLoading = false;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The network request is made even when the cache parsed, so the options are refreshed and
        // parseParamsData may run twice.
        loadNetData(showLoading);
        //加载封面图片
        String picUrl = dataRequest.getPicUrl();
        if (!TextUtils.isEmpty(picUrl)) {
            Glide.with(this)
                    .load(picUrl)
                    .placeholder(R.drawable.custom_progress_bar)
                    .error(R.drawable.img_load_error)
                    .into(pic);
        }
    }

    private void loadNetData(final boolean isShowProgress) {
        Map<String, String> map = new HashMap<>();
        // The same type value that the cache key ends with; the response for it is what
        // parseParamsData expects.
        map.put("type", "1");
        if (isShowProgress) {
            showProgress();
        }
        // Tagging the request with the activity lets it be looked up or cancelled by that tag
        // through OkGo.
        OkGo.post(UrlCollect.HOST + "content/param")
                .tag(this)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {

                    }

                    @Override
                    public void onAfter(String s, Exception e) {
                        super.onAfter(s, e);
                        if (isShowProgress)
                            hideProgress();
                        // A response whose status check fails only shows "请求错误" (request error)
                        // and leaves the cached or default lists as they are.
                        if (!ParseJson.dataStatus(s)) {
                            showToast("请求错误");
                        } else {
                            SharedPreferences sp = getSharedPreferences("DataSave", Context.MODE_PRIVATE);
                            // The raw response is stored before it is parsed, so the next loadData
                            // can start from it.
                            sp.edit().putString("content_params_type_1", s + "").commit();
                            parseParamsData(s);
                        }
                    }
                });

    }

    private void parseParamsData(String s) {
        // Parses the parameter response and rebuilds every option list, marking the entries whose
        // para ids match the values stored in dataRequest.
        BeanContentParam bean = new Gson().fromJson(s, BeanContentParam.class);
        // The stored works type decides currentType; with an empty or unknown value currentType
        // keeps what loadData set.
        String worksType = dataRequest.getWorksType();
        if ("20002".equals(worksType)) {
            currentType = 0;//小说
        } else if ("20003".equals(worksType)) {
            currentType = 1;//剧本
        } else if ("20004".equals(worksType)) {
            currentType = 2;
        }
        //创作类型文学作品
        List<BeanContentParam.DataBean.LiteraryWorksListBean> literaryWorksList = bean.getData().getLiteraryWorksList();
        types_List.clear();
        // Builds the type grid from the literary works list, skipping any entry whose name
        // contains "漫画" (comics), and selects the entry whose para id equals the stored works
        // type.
        for (BeanContentParam.DataBean.LiteraryWorksListBean literaryWorksListBean : literaryWorksList) {
            String productTypeName = literaryWorksListBean.getParaName();
            if (productTypeName.contains("漫画"))//剔除漫画类型
                continue;
            DataBean data = new DataBean();
            data.setText(productTypeName);
            if (literaryWorksListBean.getParaId().equals(worksType))
                data.setSelected(true);
            data.setT(literaryWorksListBean);
            types_List.add(data);
        }
        // With no stored works type the first remaining entry is selected, which assumes the list
        // holds at least one non-comic entry.
        if (TextUtils.isEmpty(worksType)) {
            types_List.get(0).setSelected(true);
        }
        types_adapter.notifyDataSetChanged();

        //主分类
        String typeId = dataRequest.getMainType();
        // With no stored main type the list keeps what it already holds, the placeholder or a
        // choice made in this session.
        if (!TextUtils.isEmpty(typeId))//该字段不为空，说明原来分类有数据，进行重置
            category_List.clear();
        List<BeanContentParam.DataBean.FictionTypeListBean> fictionTypeList = bean.getData().getFictionTypeList();
        fictionTypeSrc_List.clear();
        for (BeanContentParam.DataBean.FictionTypeListBean fictionTypeListBean : fictionTypeList) {
            DataBean data = new DataBean();
            data.setText(fictionTypeListBean.getParaName());
            data.setT(fictionTypeListBean);
            fictionTypeSrc_List.add(data);
            // Novel categories enter category_List only when the type is a novel, so a stored id
            // is matched against the option set of the current type.
            if (fictionTypeListBean.getParaId().equals(typeId) && currentType == 0) {
                category_List.add(new GridItemAdapter.DataBean(data.getText(), true, fictionTypeListBean));
            }
        }

        List<BeanContentParam.DataBean.ScriptSortListBean> scriptSortList = bean.getData().getScriptSortList();
        scriptSortSrc_List.clear();
        for (BeanContentParam.DataBean.ScriptSortListBean scriptSortListBean : scriptSortList) {
            GridItemAdapter.DataBean data = new GridItemAdapter.DataBean();
            data.setText(scriptSortListBean.getParaName());
            data.setT(scriptSortListBean);
            scriptSortSrc_List.add(data);
            // Same matching for script categories, which only count when the type is a script.
            if (scriptSortListBean.getParaId().equals(typeId) && currentType == 1) {
                category_List.add(new GridItemAdapter.DataBean(data.getText(), true, scriptSortListBean));
            }
        }

        // When nothing matched, for example a stored id missing from the response, the placeholder
        // is restored.
        if (category_List.size() < 1) {
            category_List.add(new GridItemAdapter.DataBean("选择", false));
        }

        //次分类
        String subType = dataRequest.getSubType();
        // Sub types are stored as one comma-joined string of ids, so a non-empty value means the
        // earlier choice is rebuilt from the response.
        if (!TextUtils.isEmpty(subType))//该字段不为空，说明原来分类有数据，进行重置
            category_other_List.clear();
        List<BeanContentParam.DataBean.SubTypeListBean> subTypeList = bean.getData().getSubTypeList();
        subTypeSrc_List.clear();
        for (BeanContentParam.DataBean.SubTypeListBean subTypeListBean : subTypeList) {
            DataBean data = new DataBean();
            data.setText(subTypeListBean.getParaName());
            data.setT(subTypeListBean);
            subTypeSrc_List.add(data);
            // An option counts as chosen when its para id occurs in the stored string; the check
            // is a substring test, not a split on commas.
            if (!TextUtils.isEmpty(subType) && subType.contains(subTypeListBean.getParaId())) {
                category_other_List.add(new GridItemAdapter.DataBean(data.getText(), true, subTypeListBean));
            }
        }

        if (category_other_List.size() < 1) {
            category_other_List.add(new GridItemAdapter.DataBean("选择", false));
        }

        //创作年代
        String contentEra = dataRequest.getContentEra();
        // Era options: the one whose para id equals the stored era is selected.
        List<BeanContentParam.DataBean.WorksEraListBean> worksEraList = bean.getData().getWorksEraList();
        background_year_List.clear();
        for (BeanContentParam.DataBean.WorksEraListBean worksEraListBean : worksEraList) {
            String paraName = worksEraListBean.getParaName();
            DataBean data = new DataBean();
            data.setText(paraName);
            if (worksEraListBean.getParaId().equals(contentEra)) {
                data.setSelected(true);
            }
            data.setT(worksEraListBean);
            background_year_List.add(data);
        }
        // With no stored era the first era is selected, so checkData always finds one when the
        // list is non-empty.
        if (TextUtils.isEmpty(contentEra)) {
            background_year_List.get(0).setSelected(true);
        }
        background_year_adapter.notifyDataSetChanged();
    }

    /**
     * Joins the author names with ";"; for example authors A and B give "A;B" and an empty list
     * gives "".
     */
    private String getAuthorNameShowText() {
        StringBuilder builder = new StringBuilder();
        for (BeanContentPublishRequest.AuthorNameBean authorNameBean : authorNameBeanList) {
            if (builder.length() > 0) {
                builder.append(";");
            }
            builder.append(authorNameBean.getAuthorName());
        }
        return builder.toString();
    }

    /**
     * Opens SelectGridActivity with the options, a title and a maximum number of picks; the chosen
     * items come back under the same request code.
     */
    private void startSelect(List<GridItemAdapter.DataBean> listData, String title, int selectNum, int requestCode) {
        Intent intent = new Intent(this, SelectGridActivity.class);
        intent.putExtra("title", title);
        // The cast requires an ArrayList, which every caller passes: either a field list or the
        // clone built for sub types.
        intent.putExtra("data", (ArrayList<GridItemAdapter.DataBean>) listData);
        intent.putExtra("selectMaxNum", selectNum);
        startActivityForResult(intent, requestCode);
    }

    /**
     * Reads every selection back into dataRequest. With isCheck true it first requires a main
     * category, name, author, selling point, introduction and cover, showing a toast and returning
     * false at the first one missing; with isCheck false nothing is required.
     */
    private boolean checkData(boolean isCheck) {
        int i;
        String worksType = null;
        // Takes the para id of the first selected type entry; with none selected worksType stays
        // null and the default below applies.
        for (i = 0; i < types_List.size(); i++) {
            if (types_List.get(i).isSelected()) {
                worksType = ((BeanContentParam.DataBean.LiteraryWorksListBean) types_List.get(i).getT()).getParaId();
                break;
            }
        }

        StringBuffer categoryId = new StringBuffer();
        // Joins the para ids of the selected main categories with commas, skipping the
        // placeholder; for example picked ids 5 and 9 would give "5,9", though the picker limit of
        // one yields a single id.
        for (i = 0; i < category_List.size(); i++) {
            if (!category_List.get(i).isSelected() || "选择".equals(category_List.get(i).getText())) {
                continue;
            }
            if (!TextUtils.isEmpty(categoryId)) {
                categoryId.append(",");
            }
            // The stored object is cast by currentType; for any other value nothing is appended
            // and the main type stays empty, which fails the check when isCheck is true.
            if (currentType == 0) {
                categoryId.append(((BeanContentParam.DataBean.FictionTypeListBean) category_List.get(i).getT()).getParaId());
            } else if (currentType == 1) {
                categoryId.append(((BeanContentParam.DataBean.ScriptSortListBean) category_List.get(i).getT()).getParaId());
            }
        }

        StringBuffer category_otherId = new StringBuffer();
        // Same joining for sub categories, giving up to two ids because the picker allows two.
        for (i = 0; i < category_other_List.size(); i++) {
            if (!category_other_List.get(i).isSelected() || "选择".equals(category_other_List.get(i).getText())) {
                continue;
            }
            if (!TextUtils.isEmpty(category_otherId)) {
                category_otherId.append(",");
            }
            category_otherId.append(((BeanContentParam.DataBean.SubTypeListBean) category_other_List.get(i).getT()).getParaId());
        }

        String contentEra = null;
        // First selected era; it stays null only when no era entry is selected.
        for (i = 0; i < background_year_List.size(); i++) {
            if (background_year_List.get(i).isSelected()) {
                contentEra = ((BeanContentParam.DataBean.WorksEraListBean) background_year_List.get(i).getT()).getParaId();
                break;
            }
        }

        String stateId = null;
        // Maps the selected state entry back to "1" for finished and "0" for any other entry, the
        // inverse of the mapping in loadData.
        for (i = 0; i < state_List.size(); i++) {
            if (!state_List.get(i).isSelected()) {
                continue;
            }
            if ("已完结".equals(state_List.get(i).getText())) {
                stateId = "1";
            } else {
                stateId = "0";
            }
            break;
        }
        String publishId = null;
        // Maps publication back the same way: "1" for published and "0" otherwise.
        for (i = 0; i < publish_List.size(); i++) {
            if (!publish_List.get(i).isSelected()) {
                continue;
            }
            if ("已发表".equals(publish_List.get(i).getText())) {
                publishId = "1";
            } else {
                publishId = "0";
            }
            break;
        }
        // Text is read from the fields, so edits made directly in them count as well as those
        // returned by the editor activities.
        String name = product_name.getText().toString();
        String author = product_author.getText().toString();
        String sell = product_sell.getText().toString();
        String story = product_story.getText().toString();
        if (isCheck) {
            if (TextUtils.isEmpty(categoryId)) {
                showToast("请选择作品主类型");
                return false;
            }
            if (TextUtils.isEmpty(name)) {
                showToast("请输入作品名称");
                return false;
            }
            // The displayed text and the list are both required, since either one alone is not
            // enough.
            if (TextUtils.isEmpty(author) || authorNameBeanList.size() < 1) {
                showToast("请输入作者");
                return false;
            }
            if (TextUtils.isEmpty(sell)) {
                showToast("请输入核心卖点");
                return false;
            }
            if (TextUtils.isEmpty(story)) {
                showToast("请输入作品简介");
                return false;
            }
            // The cover is checked on dataRequest, not on the image view, because only a finished
            // upload sets this URL.
            if (TextUtils.isEmpty(dataRequest.getPicUrl())) {
                showToast("请上传封面图片");
                return false;
            }
        }
        dataRequest.setProductType(currentType);
        // The selected works type id is written back. Without a selection, currentType 0 maps to
        // the first id and every other currentType maps to the second one.
        dataRequest.setWorksType(worksType != null ? worksType : (currentType == 0 ? "20002" : "20003"));
        // Main and sub types are stored as the comma-joined strings built above, the same form
        // parseParamsData later splits by matching.
        dataRequest.setMainType(categoryId.toString());
        dataRequest.setSubType(category_otherId.toString());
        dataRequest.setContentEra(contentEra);
        dataRequest.setCurrentState(stateId);
        dataRequest.setIsPublish(publishId);
        dataRequest.setName(name);
        dataRequest.setAuthorName(author);
        dataRequest.setAuthorNameList(authorNameBeanList);
        dataRequest.setSellingPoint(sell);
        dataRequest.setIntroduction(story);
        return true;
    }

    /**
     * Offers camera capture or album picking; both results are handled in onActivityResult under
     * codes 2 and 1 and end in uploadPic.
     */
    private void pickPhoto() {
        new ActionSheetDialog(this)
                .builder()
                .setCancelable(false)
                .setCanceledOnTouchOutside(true)
                .addSheetItem("拍照", null, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        // The camera is only offered after the camera permission is confirmed, and
                        // the target file is created before launch so the result handler has a
                        // path to upload.
                        if (PermissionUtil.hasCameraPermission(FictionBaseInfoActivity.this)) {
                            file = new FileStorage().createIconFile();
                            PermissionUtil.requestRuntimePermission(permissions, FictionBaseInfoActivity.this);
                            CommonTakePhotoUtils.uploadFromPhotoRequest(FictionBaseInfoActivity.this, file);
                        }
                    }
                }).addSheetItem("从相册中选择", null, new ActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                // The album path asks for storage permission and starts the picker in the same
                // step.
                PermissionUtil.requestRuntimePermission(permissions, FictionBaseInfoActivity.this);
                CommonTakePhotoUtils.uploadFromAlbumRequest(FictionBaseInfoActivity.this);
            }
        }).show();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the camera file path, so a recreated activity can still upload the capture when
        // the result arrives.
        if (file != null) {
            outState.putString("camera_file", file.getPath());
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Restores the camera target saved above; without it the camera result would find no file.
        String path = savedInstanceState.getString("camera_file");
        if (path != null) {
            file = new File(path);
        }
    }

    /**
     * Uploads a local picture with the user and shop ids and, on success, makes the returned
     * server URL the cover of the request.
     */
    private void uploadPic(String path) {
        showProgress();
        UploadUtils.UploadBean upload = new UploadUtils.UploadBean();
        upload.setTag(this);
        // Fixed item and directory ids sent with each cover upload.
        upload.setItemId("02010202");
        upload.setDirId("02010202");
        upload.setUserId(Constant.getUserInfo("id"));
        SharedPreferences user = getSharedPreferences("user", MODE_PRIVATE);
        upload.setShopId(user.getString("shop_id", "1"));
        upload.setUploadPath(path);
        UploadUtils.uploadPic(upload, new UploadUtils.UploadCallback() {
            @Override
            public void onFinish(boolean isSuccess, UploadUtils.UploadBean result, String msg) {
                hideProgress();
                // On failure the request keeps its previous cover URL, so an earlier upload is not
                // lost.
                if (!isSuccess) {
                    showToast("上传失败");
                } else {
                    String serverPath = result.getServerUrl();
                    // Storing the URL here is what satisfies the cover check in checkData.
                    dataRequest.setPicUrl(serverPath);
                    Glide.with(FictionBaseInfoActivity.this)
                            .load(serverPath)
                            .error(R.drawable.img_load_error)
                            .into(pic);
                    showToast("上传成功");
                }
            }
        });
    }

    @Override
    protected void onClick(int id) {
        super.onClick(id);
        switch (id) {
            case R.id.one:
                // Save reads the form without validation, so an incomplete draft can be stored.
                if (checkData(false)) {
                    saveAndCommit(dataRequest);
                }
                break;
            case R.id.two:
                if (checkData(true)) {
                    Intent i = new Intent(this, FictionCopyrightActivity.class);
                    i.putExtra("data", dataRequest);
                    startActivity(i);
                }
                break;
            case R.id.pic:
                pickPhoto();
                break;
            case R.id.category_layout:
                // Opens the picker for the current type; with a currentType other than 0 or 1 the
                // row does nothing.
                if (currentType == 0) {//小说
                    startSelect(fictionTypeSrc_List, "主分类", 1, REQUEST_CODE_SELECT_TYPE_MAIN);
                } else if (currentType == 1) {//剧本
                    startSelect(scriptSortSrc_List, "主分类", 1, REQUEST_CODE_SELECT_TYPE_MAIN);
                }
                break;
            case R.id.category_other_layout:
                // Unlike the grid click, this opens the full sub type set with no pre-marking or
                // exclusion.
                startSelect(subTypeSrc_List, "副分类", 2, REQUEST_CODE_SELECT_TYPE_OTHER);
                break;
            case R.id.product_name_layout:
                product_name.requestFocus();
                // Opens the text editor with the current name and a limit of 50 characters; the
                // result returns under REQUEST_CODE_EDIT_NAME.
                startInputActivity(product_name.getText().toString(), null, "作品名称编辑", 50, REQUEST_CODE_EDIT_PRODUCT_NAME);
                break;
            case R.id.product_name_show:
                // Shows guidance on choosing a work name in a one-button dialog that cannot be
                // dismissed by the back button.
                DialogOnebutton dialogOneButton = new DialogOnebutton(this);
                dialogOneButton.setTitleText("作品名称示例");
                dialogOneButton.setContentText("a.已出版、已签约连载或有一定知名度的作品，直接上传自己的作品名称即可；\nb.未曾给大家见面过的作品，可以写作品本身名称，也可以慎重考虑后，基于故事本身，领取更有卖相的名称。取名的标准可参照同类型豆瓣8分以上的电影片名，总结后修改。");
                dialogOneButton.setGravity(Gravity.LEFT);
                dialogOneButton.setCancelable(false);
                dialogOneButton.show();
                break;
            case R.id.product_author_layout:
                // The author chooser returns one id and one name, which onActivityResult appends
                // to the list.
                Intent intent = new Intent(this, ChooseForCorrelatingActivity.class);
                startActivityForResult(intent, REQUEST_CODE_EDIT_AUTHOR);
                break;
            case R.id.product_sell_layout:
                product_sell.requestFocus();
                // Selling point and introduction use the same editor with a limit of 500
                // characters.
                startInputActivity(product_sell.getText().toString(), null, "核心卖点编辑", 500, REQUEST_CODE_EDIT_SELL_POINT);
                break;
            case R.id.product_story_layout:
                product_story.requestFocus();
                startInputActivity(product_story.getText().toString(), null, "作品简介编辑", 500, REQUEST_CODE_EDIT_PRODUCT_STORY);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            String result;
            switch (requestCode) {
                case 1://相机返回图片
                    // The camera writes to the file created in pickPhoto or restored after
                    // recreation, so its path is uploaded directly.
                    uploadPic(file.getPath());
                    break;
                case 2://相册返回图片
                    if (data != null) {
                        // An album result carries a content URI; it is turned into a file path and
                        // only a non-empty path is uploaded.
                        String path = CropUtils.getPath(this, data.getData());
                        if (!TextUtils.isEmpty(path)) {
                            uploadPic(path);
                        }
                    }
                    break;
                case REQUEST_CODE_SELECT_TYPE_MAIN://主分类
                    // The picker's returned items replace the main category list; null entries are
                    // skipped and an empty result restores the placeholder.
                    ArrayList<DataBean> list = (ArrayList<DataBean>) data.getSerializableExtra("data");
                    category_List.clear();
                    for (DataBean item : list) {
                        if (item != null)
                            category_List.add(item);
                    }
                    if (category_List.size() < 1) {
                        category_List.add(new GridItemAdapter.DataBean("选择", false));
                    }
                    category_adapter.notifyDataSetChanged();
                    break;
                case REQUEST_CODE_SELECT_TYPE_OTHER://副分类
                    ArrayList<DataBean> listOther = (ArrayList<DataBean>) data.getSerializableExtra("data");
                    // Sub categories are replaced the same way, with the placeholder when nothing
                    // was picked.
                    category_other_List.clear();
                    for (DataBean item : listOther) {
                        if (item != null)
                            category_other_List.add(item);
                    }
                    if (category_other_List.size() < 1) {
                        category_other_List.add(new GridItemAdapter.DataBean("选择", false));
                    }
                    category_other_adapter.notifyDataSetChanged();
                    break;
                case REQUEST_CODE_EDIT_PRODUCT_NAME://产品名称回调
                    result = data.getStringExtra("data");
                    product_name.setText(result);
                    // Moves the cursor to the end of the text just set.
                    product_name.setSelection(product_name.length());
                    break;
                case REQUEST_CODE_EDIT_AUTHOR://作者名称回调
                    // Each returned author is appended without a duplicate check, so choosing the
                    // same author twice lists them twice.
                    String id = data.getStringExtra("id");
                    String name = data.getStringExtra("name");
                    BeanContentPublishRequest.AuthorNameBean bean = new BeanContentPublishRequest.AuthorNameBean();
                    bean.setAuthorName(name);
                    bean.setAuthorId(id);
                    authorNameBeanList.add(bean);
                    authorNameAdapter.notifyDataSetChanged();
                    // The displayed text is rebuilt from the whole list after each addition.
                    product_author.setText(getAuthorNameShowText());
                    break;
                case REQUEST_CODE_EDIT_SELL_POINT://核心卖点回调
                    result = data.getStringExtra("data");
                    product_sell.setText(result);
                    product_sell.setSelection(product_sell.length());
                    break;
                case REQUEST_CODE_EDIT_PRODUCT_STORY://作品简介回调
                    result = data.getStringExtra("data");
                    product_story.setText(result);
                    product_story.setSelection(product_story.length());
                    break;
            }
        }
    }


}
