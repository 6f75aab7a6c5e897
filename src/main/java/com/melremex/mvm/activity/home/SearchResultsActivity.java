/*
 * Runs a search screen that posts a keyword to a paged search endpoint and turns each category's
 * hits into a section of at most three preview items for SearchResultsAdapter. Typing in the box
 * fetches keyword suggestions into a second list. Only one of the result list, the no-data image
 * and the suggestion list is shown at a time, and each response callback decides which. Picking a
 * suggestion or tapping the right-hand button resets the page to zero and searches again. The
 * sheet button opens SearchAllResultsActivity for one category with the last searched keyword, and
 * a touch outside the focused text box hides the keyboard.
 */
package com.melremex.mvm.activity.home;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.activity.publish.publishpersonaldetails.IndividualLabelActivity;
import com.melremex.mvm.adapter.MySimpleAdapter;
import com.melremex.mvm.adapter.SearchResultsAdapter;
import com.melremex.mvm.bean.BeanSearchGoodsResult;
import com.melremex.mvm.bean.BeanXListViewPage;
import com.melremex.mvm.bean.SearchResultBean;
import com.melremex.mvm.bean.TwoParasBean;
import com.melremex.mvm.dialog.ActionSheetDialog;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.UrlCollect;
import com.melremex.mvm.widget.XListView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own item-click and XListView listener. The pull callbacks share pageBean with
 * loadListData, which reads the page to request and moves it forward after each successful
 * response.
 */
public class SearchResultsActivity extends BaseActivity implements AdapterView.OnItemClickListener, XListView.IXListViewListener {
    private ImageView mGoback;
    private TextView mTv_right;

    private EditText mEt_search_content;
    private ImageView mIv_button;
    /**
     * Shown instead of both lists when a search finds nothing or its status check fails.
     */
    private ImageView mIv_no_data;
    /**
     * Suggestion list. It shares the screen with mListview, and each response shows only one of
     * the two.
     */
    private ListView listString;
    /**
     * Last keyword actually searched. loadListData overwrites it, so the category sheet and
     * onLoadMore use it rather than whatever is currently typed in the box.
     */
    private String keyWord;
    private XListView mListview;
    /**
     * Holds the zero-based page counter and the loading-more flag that loadListData and onLoadMore
     * both use.
     */
    private BeanXListViewPage pageBean;
    /**
     * Sent as the count parameter and used to size pageBean. It is separate from the fixed cap of
     * three preview items per section.
     */
    private int pageSize = 3;
    /**
     * Latest parsed payload from a successful search, replaced by every later response.
     */
    private BeanSearchGoodsResult.DataBean data;
    /**
     * True only while a picked suggestion is written into the box, so the TextWatcher skips its
     * suggestion request.
     */
    private boolean suggestionTextSet;
    /**
     * Built anew after every search whose totals are not all zero. It is null until then, which
     * onResume checks.
     */
    SearchResultsAdapter adapter;
    MySimpleAdapter simpleAdapter;
    /**
     * Sections shown by adapter. A response for page zero clears it, and later pages append to it.
     */
    List<SearchResultBean> resultBeans = new ArrayList<>();
    /**
     * Backing list for simpleAdapter's suggestions, cleared and refilled by each suggestion
     * response that matches the current text.
     */
    List<TwoParasBean> obtainKeyword = new ArrayList<>();

    @Override
    protected void initView() {
        setContentBaseView(R.layout.activity_search_results, false, "", SearchResultsActivity.this);
        keyWord = getIntent().getStringExtra("keyWord");
        mGoback = (ImageView) findViewById(R.id.goback);
        mTv_right = (TextView) findViewById(R.id.tv_right);
        mEt_search_content = (EditText) findViewById(R.id.et_search_content);
        mListview = (XListView) findViewById(R.id.listview);
        mIv_button = (ImageView) findViewById(R.id.iv_button);
        mIv_no_data = (ImageView) findViewById(R.id.iv_no_data);
        listString = (ListView) findViewById(R.id.listString);
        initListeners(mGoback, mTv_right, mIv_button);
        // The text is set before the TextWatcher is attached, so filling in the incoming keyword
        // does not fire a suggestion request.
        mEt_search_content.setText(keyWord);
        //将光标放到末尾
        if (!TextUtils.isEmpty(keyWord) && keyWord.length() > 0) {
            mEt_search_content.setSelection(keyWord.length());
        }

        mEt_search_content.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Every edit by the user, including clearing the box, sends a suggestion request.
                // An empty result text makes the response switch back to the result list.
                if (!suggestionTextSet) {
                    obtainKeyWord(s.toString(), "");
                }

            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // adapter is only created by a search response with at least one non-zero total, so it can
        // still be null on the first resume.
        if (adapter != null) {
            adapter.setTimeReset();
        }
    }

    @Override
    protected void onClick(int id) {
        super.onClick(id);
        switch (id) {
            case R.id.goback:
                // Result code 1 goes back to the caller. onBackPressed returns the same code, so
                // both ways out end the screen alike.
                setResult(1);
                finish();
                break;
            case R.id.tv_right://按搜索框内容重新查询
                // Trimmed so a box holding only spaces counts as empty. An empty box sends nothing
                // and leaves the current results as they are.
                String string = mEt_search_content.getText().toString().trim();
                if (!TextUtils.isEmpty(string)) {
                    // The same pair of keyboard helpers is called when a suggestion is picked and
                    // when a touch lands outside the box.
                    IndividualLabelActivity.HideKeyboard(mEt_search_content);
                    Constant.hidenKeyBoard(mEt_search_content);
                    pageBean.setCurrentPage(0);//点击搜索重新从第0页开始重新请求数据
                    loadListData(string);
                }

                break;
            case R.id.iv_button:
                // Each sheet item opens SearchAllResultsActivity with its own label as the title.
                // It also passes keyWord, which holds the last searched word, not unsent text in
                // the box.
                new ActionSheetDialog(this)
                        .builder()
                        .setCancelable(false)
                        .setCanceledOnTouchOutside(true)
                        .addSheetItem("影像作品", null,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        Intent intent = new Intent(SearchResultsActivity.this, SearchAllResultsActivity.class);
                                        intent.putExtra("title", "影像作品");
                                        intent.putExtra("keyWord", keyWord);
                                        startActivity(intent);

                                    }
                                })
                        .addSheetItem("文学作品", null,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        Intent intent = new Intent(SearchResultsActivity.this, SearchAllResultsActivity.class);
                                        intent.putExtra("title", "文学作品");
                                        intent.putExtra("keyWord", keyWord);
                                        startActivity(intent);
                                    }
                                })
                        .addSheetItem("演艺经纪", null,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        Intent intent = new Intent(SearchResultsActivity.this, SearchAllResultsActivity.class);
                                        intent.putExtra("title", "演艺经纪");
                                        intent.putExtra("keyWord", keyWord);
                                        startActivity(intent);
                                    }
                                })
                        .addSheetItem("广告", null,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        Intent intent = new Intent(SearchResultsActivity.this, SearchAllResultsActivity.class);
                                        intent.putExtra("title", "广告");
                                        intent.putExtra("keyWord", keyWord);
                                        startActivity(intent);
                                    }
                                })
                        .addSheetItem("想法", null,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        Intent intent = new Intent(SearchResultsActivity.this, SearchAllResultsActivity.class);
                                        intent.putExtra("title", "想法");
                                        intent.putExtra("keyWord", keyWord);
                                        startActivity(intent);
                                    }
                                })
                        .addSheetItem("需求", null,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        Intent intent = new Intent(SearchResultsActivity.this, SearchAllResultsActivity.class);
                                        intent.putExtra("title", "需求");
                                        intent.putExtra("keyWord", keyWord);
                                        startActivity(intent);
                                    }
                                })
                        .addSheetItem("店铺", null,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        Intent intent = new Intent(SearchResultsActivity.this, SearchAllResultsActivity.class);
                                        intent.putExtra("title", "店铺");
                                        intent.putExtra("keyWord", keyWord);
                                        startActivity(intent);
                                    }
                                }).show();
                break;
        }
    }

    /**
     * The first search is sent from initData, not from here.
     */
    @Override
    protected void connectNetLoadData() {

    }

    @Override
    protected void initData() {
        mListview.setOnItemClickListener(this);
        // This activity receives the list's refresh and load-more callbacks. onLoadMore reuses
        // keyWord and the current page.
        mListview.setXListViewListener(this);
        mListview.setPullRefreshEnable(false);
        mListview.setPullLoadEnable(false);
        // pageBean must exist before loadListData below, because the request reads its current
        // page.
        pageBean = new BeanXListViewPage(pageSize);
        simpleAdapter = new MySimpleAdapter(this);
        simpleAdapter.setHasImg(true);
        // The suggestion list is bound once here; obtainKeyWord later replaces only its data.
        listString.setAdapter(simpleAdapter);
        // The first search starts at page zero, so it asks the server for page 1 and its response
        // clears resultBeans.
        pageBean.setCurrentPage(0);
        loadListData(keyWord);
        // A tapped suggestion replaces the box text and starts a fresh search from page zero,
        // hiding the keyboard first.
        simpleAdapter.setListener(new MySimpleAdapter.onItemClick() {
            @Override
            public void onItemClickListen(String value) {
                IndividualLabelActivity.HideKeyboard(mEt_search_content);
                Constant.hidenKeyBoard(mEt_search_content);
                pageBean.setCurrentPage(0);//点击搜索重新从第0页开始重新请求数据
                // setText fires the TextWatcher, which is told to skip the suggestion request so
                // that only the search below decides which list is visible.
                suggestionTextSet = true;
                mEt_search_content.setText(value);
                suggestionTextSet = false;
                // Moves the cursor to the end of the inserted suggestion, as initView does for the
                // incoming keyword.
                mEt_search_content.setSelection(value.length());
                loadListData(value);
            }
        });

    }

    //搜索结果请求数据 模糊搜索
    private void loadListData(final String string) {
        // Stored before the request is sent, so later load-more calls and the category sheet reuse
        // this word.
        keyWord = string;
        Map<String, String> map = new HashMap<>();
        map.put("isPage", "Y");//是否分页（Ｙ，Ｎ）
        // pageBean counts from zero but the server parameter counts from one. Counter 0 sends
        // page=1; that response moves the counter to 1, so a load-more then sends page=2.
        map.put("page", (pageBean.getCurrentPage() + 1) + "");
        map.put("count", pageSize + "");
        map.put("searchType", "");//传入类型名称
        map.put("keyWord", string);//搜索内容
        map.put("userId", Constant.getUserInfo("id"));
        // The progress indicator is hidden in both onSuccess and onError.
        showProgress();
        OkGo.post(UrlCollect.HOST + "bigdatainter/search/mutilSearch").tag(this)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String result, Call call, Response response) {
                        hideProgress();
                        // Ends any load-more animation and clears the loading flag so onLoadMore
                        // can send again. This runs before the status check, so a failed status
                        // also releases the flag.
                        mListview.stopLoadMore();
                        pageBean.setLoadingMore(false);
                        if (ParseJson.dataStatus(result)) {
                            // Page zero means a new search, so earlier sections are dropped; later
                            // pages append after them.
                            if (pageBean.getCurrentPage() == 0) {
                                resultBeans.clear();
                            }
                            // The counter moves forward only on a successful status, so a failed
                            // page is requested again with the same number next time.
                            pageBean.setCurrentPage(pageBean.getCurrentPage() + 1);
                            BeanSearchGoodsResult beanInfo = new Gson().fromJson(result, BeanSearchGoodsResult.class);
                            data = beanInfo.getData();
                            // The no-data image appears only when all seven totals are zero. One
                            // non-zero total shows the result list even if every list is empty,
                            // and then no new section is added.
                            if (data.getProductTotal() == 0
                                    && data.getContentTotal() == 0
                                    && data.getArtistTotal() == 0
                                    && data.getAdvertTotal() == 0
                                    && data.getIdeaTotal() == 0
                                    && data.getDemandTotal() == 0
                                    && data.getShopTotal() == 0) {
                                mListview.setVisibility(View.GONE);
                                mIv_button.setVisibility(View.GONE);
                                mIv_no_data.setVisibility(View.VISIBLE);
                                listString.setVisibility(View.GONE);
                            } else {
                                mListview.setVisibility(View.VISIBLE);
                                mIv_button.setVisibility(View.VISIBLE);
                                mIv_no_data.setVisibility(View.GONE);
                                // The suggestion list is hidden in both branches, so a search
                                // result always replaces any open suggestions.
                                listString.setVisibility(View.GONE);
                                // A section is added only when its list has entries; a total on
                                // its own does not create one. Each section carries the category
                                // label, the server total as text and at most three items. For
                                // example, a total of 12 with five listed items gives a section
                                // showing 12 with the first three items.
                                if (data.getProductList() != null && data.getProductList().size() != 0) {//产品
                                    SearchResultBean searchResultBean = new SearchResultBean();
                                    searchResultBean.setType("影像作品");
                                    searchResultBean.setNum(data.getProductTotal() + "");
                                    // Same cap as every section below: the list size, limited to
                                    // three.
                                    int num;
                                    if (data.getProductList().size() > 3) {
                                        num = 3;
                                    } else {
                                        num = data.getProductList().size();
                                    }
                                    List<SearchResultBean.DataBean> dataBeans = new ArrayList<>();
                                    for (int i = 0; i < num; i++) {
                                        SearchResultBean.DataBean dataBean = new SearchResultBean.DataBean();
                                        // Type id is set for every item, and the other fields
                                        // depend on the sub-category text. An item whose
                                        // sub-category matches none of the three labels keeps only
                                        // this type id.
                                        dataBean.setTypeId(data.getProductList().get(i).getProductCat());
                                        // The first two sub-categories read the same product
                                        // fields and differ only in the third line: a description
                                        // for the first, a language for the second.
                                        if (data.getProductList().get(i).getProductCatCn().equals("电影")) {
                                            dataBean.setProductId(data.getProductList().get(i).getProductId());
                                            dataBean.setSubType(data.getProductList().get(i).getProductCatCn());
                                            dataBean.setPic(data.getProductList().get(i).getProductPicUrl());
                                            dataBean.setTitle(data.getProductList().get(i).getProductName());
                                            dataBean.setGrade(data.getProductList().get(i).getScore());
                                            dataBean.setName1(data.getProductList().get(i).getProductActor());
                                            dataBean.setName2(data.getProductList().get(i).getProductTime());
                                            dataBean.setName3(data.getProductList().get(i).getProductDescription());
                                        } else if (data.getProductList().get(i).getProductCatCn().equals("卡拉OK")) {
                                            dataBean.setProductId(data.getProductList().get(i).getProductId());
                                            dataBean.setSubType(data.getProductList().get(i).getProductCatCn());
                                            dataBean.setPic(data.getProductList().get(i).getProductPicUrl());
                                            dataBean.setTitle(data.getProductList().get(i).getProductName());
                                            dataBean.setGrade(data.getProductList().get(i).getScore());
                                            dataBean.setName1(data.getProductList().get(i).getProductActor());
                                            dataBean.setName2(data.getProductList().get(i).getProductTime());
                                            dataBean.setName3(data.getProductList().get(i).getMvLanguage());
                                        } else if (data.getProductList().get(i).getProductCatCn().equals("游戏")) {
                                            // Game items read a separate set of game fields for
                                            // id, picture, title, score and the three lines.
                                            dataBean.setProductId(data.getProductList().get(i).getGameId());
                                            dataBean.setSubType(data.getProductList().get(i).getProductCatCn());
                                            dataBean.setPic(data.getProductList().get(i).getGamePicUrl());
                                            dataBean.setTitle(data.getProductList().get(i).getGameName());
                                            dataBean.setGrade(data.getProductList().get(i).getGameScore());
                                            dataBean.setName1(data.getProductList().get(i).getPutawayTime());
                                            dataBean.setName2(data.getProductList().get(i).getGameDevelopers());
                                            dataBean.setName3(data.getProductList().get(i).getGamePublisher());
                                        }
                                        dataBeans.add(dataBean);
                                    }
                                    searchResultBean.setDataBeanList(dataBeans);
                                    // Sections are appended in a fixed order: product, content,
                                    // artist, advert, idea, demand, shop. The adapter receives
                                    // them in that order.
                                    resultBeans.add(searchResultBean);
                                }
                                if (data.getContentList() != null && data.getContentList().size() != 0) {//文学
                                    SearchResultBean searchResultBean = new SearchResultBean();
                                    searchResultBean.setType("文学作品");
                                    searchResultBean.setNum(data.getContentTotal() + "");
                                    int num;
                                    if (data.getContentList().size() > 3) {
                                        num = 3;
                                    } else {
                                        num = data.getContentList().size();
                                    }
                                    List<SearchResultBean.DataBean> dataBeans = new ArrayList<>();
                                    for (int i = 0; i < num; i++) {
                                        // Values are passed by position to the nine-argument
                                        // constructor, so their order must match that
                                        // constructor's parameter order.
                                        dataBeans.add(new SearchResultBean.DataBean(data.getContentList().get(i).getWorksId(),
                                                data.getContentList().get(i).getWorksTypeCn(),
                                                data.getContentList().get(i).getPicUrl(),
                                                data.getContentList().get(i).getName(),
                                                data.getContentList().get(i).getCurrentState(),
                                                data.getContentList().get(i).getAuthorName(),
                                                data.getContentList().get(i).getIntroduction(),
                                                data.getContentList().get(i).getProductScore(),
                                                data.getContentList().get(i).getProductCat()));
                                    }
                                    searchResultBean.setDataBeanList(dataBeans);
                                    resultBeans.add(searchResultBean);
                                }
                                if (data.getArtistList() != null && data.getArtistList().size() != 0) {//艺人经纪
                                    SearchResultBean searchResultBean = new SearchResultBean();
                                    searchResultBean.setType("演艺经纪");
                                    searchResultBean.setNum(data.getArtistTotal() + "");
                                    int num;
                                    if (data.getArtistList().size() > 3) {
                                        num = 3;
                                    } else {
                                        num = data.getArtistList().size();
                                    }
                                    List<SearchResultBean.DataBean> dataBeans = new ArrayList<>();
                                    for (int i = 0; i < num; i++) {
                                        SearchResultBean.DataBean dataBean = new SearchResultBean.DataBean();
                                        // Project items and artist items fill the same slots from
                                        // different fields. Any other sub-category keeps only the
                                        // type id.
                                        dataBean.setTypeId(data.getArtistList().get(i).getProductCat());
                                        if (data.getArtistList().get(i).getProductCatCn().equals("项目")) {
                                            dataBean.setProductId(data.getArtistList().get(i).getProjectId());
                                            dataBean.setPic(data.getArtistList().get(i).getPicture());
                                            dataBean.setSubType(data.getArtistList().get(i).getProductCatCn());
                                            dataBean.setTitle(data.getArtistList().get(i).getProjectName());
                                            dataBean.setName1(data.getArtistList().get(i).getProjectProductType());
                                            dataBean.setName2(data.getArtistList().get(i).getProjectType());
                                            // An empty budget becomes empty text. Otherwise
                                            // BigDecimal drops exponent notation, so 1.5E+6 is
                                            // shown as 1500000. The budget must be a numeric
                                            // string for BigDecimal to parse it.
                                            dataBean.setName3(TextUtils.isEmpty(data.getArtistList().get(i).getBudgetedCost()) ? "" : new BigDecimal(data.getArtistList().get(i).getBudgetedCost()).toPlainString());
                                            dataBean.setGrade(data.getArtistList().get(i).getScore());
                                        } else if (data.getArtistList().get(i).getProductCatCn().equals("艺人")) {
                                            dataBean.setProductId(data.getArtistList().get(i).getPersonnelId());
                                            dataBean.setPic(data.getArtistList().get(i).getPictureUrl());
                                            dataBean.setSubType(data.getArtistList().get(i).getProductCatCn());
                                            dataBean.setTitle(data.getArtistList().get(i).getName());
                                            dataBean.setName1(data.getArtistList().get(i).getProductNum());
                                            dataBean.setName2(data.getArtistList().get(i).getProductionName());
                                            dataBean.setName3(data.getArtistList().get(i).getIntroduction());
                                            dataBean.setGrade(data.getArtistList().get(i).getProductScore());
                                        }
                                        dataBeans.add(dataBean);
                                    }
                                    searchResultBean.setDataBeanList(dataBeans);
                                    resultBeans.add(searchResultBean);
                                }
                                if (data.getAdvertList() != null && data.getAdvertList().size() != 0) {//广告
                                    SearchResultBean searchResultBean = new SearchResultBean();
                                    searchResultBean.setType("广告");
                                    searchResultBean.setNum(data.getAdvertTotal() + "");
                                    int num;
                                    if (data.getAdvertList().size() > 3) {
                                        num = 3;
                                    } else {
                                        num = data.getAdvertList().size();
                                    }
                                    List<SearchResultBean.DataBean> dataBeans = new ArrayList<>();
                                    for (int i = 0; i < num; i++) {
                                        SearchResultBean.DataBean dataBean = new SearchResultBean.DataBean();
                                        dataBean.setTypeId(data.getAdvertList().get(i).getProductCat());
                                        // Ad-slot items show the offer per date type, so offer 500
                                        // with date type D gives ￥500/D. Every other advert item
                                        // fills the slots from the plain advert fields.
                                        if (data.getAdvertList().get(i).getProductCatCn().equals("广告位")) {
                                            dataBean.setProductId(data.getAdvertList().get(i).getAdvertLocationId());
                                            dataBean.setPic(data.getAdvertList().get(i).getCoverPicUrl());
                                            dataBean.setSubType(data.getAdvertList().get(i).getProductCatCn());
                                            dataBean.setTitle(data.getAdvertList().get(i).getMediumName());
                                            dataBean.setName1("￥" + data.getAdvertList().get(i).getAdvertOffer() + "/" + data.getAdvertList().get(i).getDateType());
                                            dataBean.setName2(data.getAdvertList().get(i).getEarlyPutTime());
                                            dataBean.setName3(data.getAdvertList().get(i).getAdvertSupportForms());
                                            dataBean.setGrade(data.getAdvertList().get(i).getProductScore());
                                        } else {
                                            dataBean.setProductId(data.getAdvertList().get(i).getAdvertId());
                                            dataBean.setPic(data.getAdvertList().get(i).getAdvertPicUrl());
                                            dataBean.setSubType(data.getAdvertList().get(i).getProductCatCn());
                                            dataBean.setTitle(data.getAdvertList().get(i).getAdvertName());
                                            // An offer equal to the fixed label is shown as it is;
                                            // any other offer gets the ￥ prefix, so 200 becomes
                                            // ￥200.
                                            if ("免费".equals(data.getAdvertList().get(i).getAdvertOffer())) {
                                                dataBean.setName1(data.getAdvertList().get(i).getAdvertOffer());
                                            } else {
                                                dataBean.setName1("￥" + data.getAdvertList().get(i).getAdvertOffer());
                                            }
                                            dataBean.setName2(data.getAdvertList().get(i).getAdvertType());
                                            dataBean.setName3(data.getAdvertList().get(i).getPurposeType());
                                            dataBean.setGrade(data.getAdvertList().get(i).getProductScore());
                                        }
                                        dataBeans.add(dataBean);
                                    }
                                    searchResultBean.setDataBeanList(dataBeans);
                                    resultBeans.add(searchResultBean);
                                }
                                if (data.getIdeaList() != null && data.getIdeaList().size() != 0) {//想法
                                    SearchResultBean searchResultBean = new SearchResultBean();
                                    searchResultBean.setType("想法");
                                    searchResultBean.setNum(data.getIdeaTotal() + "");
                                    int num;
                                    if (data.getIdeaList().size() > 3) {
                                        num = 3;
                                    } else {
                                        num = data.getIdeaList().size();
                                    }
                                    List<SearchResultBean.DataBean> dataBeans = new ArrayList<>();
                                    for (int i = 0; i < num; i++) {
                                        // Same positional constructor as the content section, here
                                        // fed from idea fields.
                                        dataBeans.add(new SearchResultBean.DataBean(data.getIdeaList().get(i).getIdeaId(),
                                                data.getIdeaList().get(i).getProductCatCn(),
                                                data.getIdeaList().get(i).getIdeaPic(),
                                                data.getIdeaList().get(i).getIdeaTitle(),
                                                data.getIdeaList().get(i).getIsFreeCn(),
                                                data.getIdeaList().get(i).getIdeaUser(),
                                                data.getIdeaList().get(i).getIdeaContent(),
                                                data.getIdeaList().get(i).getProductScore(),
                                                data.getIdeaList().get(i).getProductCat()));
                                    }
                                    searchResultBean.setDataBeanList(dataBeans);
                                    resultBeans.add(searchResultBean);
                                }
                                if (data.getDemandList() != null && data.getDemandList().size() != 0) {//需求
                                    SearchResultBean searchResultBean = new SearchResultBean();
                                    searchResultBean.setType("需求");
                                    searchResultBean.setNum(data.getDemandTotal() + "");
                                    int num;
                                    if (data.getDemandList().size() > 3) {
                                        num = 3;
                                    } else {
                                        num = data.getDemandList().size();
                                    }
                                    List<SearchResultBean.DataBean> dataBeans = new ArrayList<>();
                                    for (int i = 0; i < num; i++) {
                                        SearchResultBean.DataBean dataBean = new SearchResultBean.DataBean();
                                        dataBean.setTypeId(data.getDemandList().get(i).getProductCat());
                                        // Project demands always get the fixed sub-type label,
                                        // whatever the server's text. What fills the three lines
                                        // depends on the project product type.
                                        if (data.getDemandList().get(i).getProductCatCn().equals("项目")) {
                                            dataBean.setProductId(data.getDemandList().get(i).getProjectId());
                                            dataBean.setPic(data.getDemandList().get(i).getPicture());
                                            dataBean.setSubType("项目需求");
                                            dataBean.setTitle(data.getDemandList().get(i).getProjectName());
                                            // Recruiting projects show the recruit state, the
                                            // project type and the first recruit entry, or empty
                                            // text when there is none. Resale projects show the
                                            // fixed label, the project type and the release time.
                                            // Any other product type leaves the three lines unset.
                                            if ("招募项目".equals(data.getDemandList().get(i).getProjectProductType())) {
                                                dataBean.setName1(data.getDemandList().get(i).getRecruitState());
                                                dataBean.setName2(data.getDemandList().get(i).getProjectType());
                                                if (data.getDemandList().get(i).getProjectRecruitList() != null && data.getDemandList().get(i).getProjectRecruitList().size() > 0) {
                                                    dataBean.setName3(data.getDemandList().get(i).getProjectRecruitList().get(0).getRecruit());
                                                } else {
                                                    dataBean.setName3("");
                                                }
                                            } else if ("转售项目".equals(data.getDemandList().get(i).getProjectProductType())) {
                                                dataBean.setName1("转售项目");
                                                dataBean.setName2(data.getDemandList().get(i).getProjectType());
                                                dataBean.setName3(data.getDemandList().get(i).getReleaseTime());
                                            }
                                            dataBean.setGrade(data.getDemandList().get(i).getProductScore());
                                        } else if (data.getDemandList().get(i).getProductCatCn().equals("内容需求")) {
                                            dataBean.setProductId(data.getDemandList().get(i).getDemandId());
                                            dataBean.setPic("");
                                            dataBean.setSubType("内容需求");
                                            dataBean.setTitle(data.getDemandList().get(i).getDemandTitle());
                                            dataBean.setName1(data.getDemandList().get(i).getDemandState());
                                            dataBean.setName2(data.getDemandList().get(i).getExceptAdaptation());
                                            // Price range rules: both prices empty gives a dash,
                                            // and one price gives that price with the currency
                                            // text appended. Both prices give low-high, so 1000
                                            // and 5000 become 1000-5000 followed by the currency.
                                            // BigDecimal again turns exponent forms into plain
                                            // digits.
                                            if (TextUtils.isEmpty(data.getDemandList().get(i).getLowestPrice())&&TextUtils.isEmpty(data.getDemandList().get(i).getHighestPrice())) {
                                                dataBean.setName3("-");
                                            } else if (!TextUtils.isEmpty(data.getDemandList().get(i).getLowestPrice())&&TextUtils.isEmpty(data.getDemandList().get(i).getHighestPrice())) {
                                                dataBean.setName3(new BigDecimal(data.getDemandList().get(i).getLowestPrice()).toPlainString()+data.getDemandList().get(i).getCurrency());
                                            } else if (TextUtils.isEmpty(data.getDemandList().get(i).getLowestPrice())&&!TextUtils.isEmpty(data.getDemandList().get(i).getHighestPrice())) {
                                                dataBean.setName3(new BigDecimal(data.getDemandList().get(i).getHighestPrice()).toPlainString()+data.getDemandList().get(i).getCurrency());
                                            } else {
                                                dataBean.setName3(new BigDecimal(data.getDemandList().get(i).getLowestPrice()).toPlainString() + "-" +
                                                        new BigDecimal(data.getDemandList().get(i).getHighestPrice()).toPlainString()+data.getDemandList().get(i).getCurrency());
                                            }

                                            dataBean.setGrade("");
                                        }
                                        dataBeans.add(dataBean);
                                    }
                                    searchResultBean.setDataBeanList(dataBeans);
                                    resultBeans.add(searchResultBean);
                                }
                                if (data.getShopList() != null && data.getShopList().size() != 0) {//店铺
                                    SearchResultBean searchResultBean = new SearchResultBean();
                                    searchResultBean.setType("店铺");
                                    searchResultBean.setNum(data.getShopTotal() + "");
                                    int num;
                                    if (data.getShopList().size() > 3) {
                                        num = 3;
                                    } else {
                                        num = data.getShopList().size();
                                    }
                                    List<SearchResultBean.DataBean> dataBeans = new ArrayList<>();
                                    for (int i = 0; i < num; i++) {
                                        // Shops use the same constructor, with empty strings in
                                        // the positions they have no value for.
                                        dataBeans.add(new SearchResultBean.DataBean(data.getShopList().get(i).getShopId(),
                                                "",
                                                data.getShopList().get(i).getShopLogoUrl(),
                                                data.getShopList().get(i).getShopName(),
                                                data.getShopList().get(i).getShopGrade(),
                                                "",
                                                (String) data.getShopList().get(i).getManagerClass(),
                                                "",
                                                data.getShopList().get(i).getProductCat()));
                                    }
                                    searchResultBean.setDataBeanList(dataBeans);
                                    resultBeans.add(searchResultBean);
                                }
                                // A new adapter is built each time from the whole accumulated list
                                // and the current search word, replacing the previous one on the
                                // list view.
                                adapter = new SearchResultsAdapter(SearchResultsActivity.this, resultBeans, string);
                                mListview.setAdapter(adapter);
                                adapter.notifyDataSetChanged();

                            }
                        } else {
                            // A failed status shows the no-data image and a toast. The page
                            // counter stays where it was.
                            mListview.setVisibility(View.GONE);
                            mIv_button.setVisibility(View.GONE);
                            mIv_no_data.setVisibility(View.VISIBLE);
                            showToast("数据获取失败...");
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // Only the progress indicator and load-more animation are stopped. Views
                        // and the page counter are left as they were.
                        super.onError(call, response, e);
                        hideProgress();
                        mListview.stopLoadMore();
                    }
                });
    }


    /**
     * A pull to refresh does nothing. A new search only starts from the search button, a picked
     * suggestion or initData.
     */
    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {
        // The flag stops a second request while one is pending; loadListData's success callback
        // clears it.
        if (!pageBean.isLoadingMore()) {
            pageBean.setLoadingMore(true);
            // Reuses keyWord, the last searched word, so the next page matches the results already
            // shown even if the box text has changed since.
            loadListData(keyWord);
        }

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

   /**
    * Requests suggestions for the given text. The parameter hides the field of the same name and
    * holds the box text at the moment of the edit. The response switches the screen to the
    * suggestion list, or back to the results for empty text.
    */
   public void obtainKeyWord(final String keyWord, String serachType) {
        Map map = new HashMap();
        map.put("keyword",keyWord);
        // The fixed index and type values are sent with every suggestion request. serachType is
        // passed through as given and is empty when called from the TextWatcher.
        map.put("index","mvmhotsearch");
        map.put("type","hotsearch");
       map.put("serachType",serachType);
        OkGo.post(UrlCollect.HOST + "bigdatainter/search/getSuggestSearch").tag(this)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String result, Call call, Response response) {
                        // Drops stale replies. If the user types ab and then abc, the reply for ab
                        // arrives while the box reads abc and is ignored, so only the reply for
                        // the current text changes the screen.
                        if (!keyWord.equals(mEt_search_content.getText().toString())) {
                            return;
                        }
                        if (ParseJson.dataStatus(result)) {
                            if (keyWord.equals("")){
                                mListview.setVisibility(View.VISIBLE);
                                mIv_button.setVisibility(View.VISIBLE);
                                mIv_no_data.setVisibility(View.GONE);
                                listString.setVisibility(View.GONE);
                            }else {
                                mListview.setVisibility(View.GONE);
                                mIv_button.setVisibility(View.GONE);
                                mIv_no_data.setVisibility(View.GONE);
                                listString.setVisibility(View.VISIBLE);
                            }
                            // The list is cleared before parsing, and simpleAdapter is refreshed
                            // only after the whole data array is read. Each entry becomes a
                            // TwoParasBean with the suggestion text as its middle value.
                            obtainKeyword.clear();
                            List<TwoParasBean> list = new ArrayList<>();
                            try {
                                JSONObject js = new JSONObject(result);
                                JSONArray data = js.getJSONArray("data");
                                for (int i = 0; i < data.length(); i++) {
                                    list.add(new TwoParasBean("", data.get(i).toString(), ""));
                                }
                                obtainKeyword.addAll(list);
                                simpleAdapter.setDatas(obtainKeyword);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        } else {
                            // A failed status only shows a toast; whichever list is visible stays
                            // as it is.
                            showToast("数据加载失败");
                        }
                    }
                });
    }
    /**
     * On each finger-down, checks whether the touch lands outside the focused text box. If so, it
     * hides the keyboard and clears focus before normal dispatch, so the tap still reaches its
     * target.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean handled = false;
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                Constant.hidenKeyBoard(mEt_search_content);
                IndividualLabelActivity.HideKeyboard(mEt_search_content);
                if (mEt_search_content != null) {
                    mEt_search_content.clearFocus();
                }
            }
            handled = super.dispatchTouchEvent(ev);
        } else {
            // Other actions go to the window first and fall back to onTouchEvent when no view
            // consumes them, the same path the default activity dispatch takes for these actions.
            handled = getWindow().superDispatchTouchEvent(ev) ? true : onTouchEvent(ev);
        }
        return handled;
    }

    /**
     * Returns true only when the focused view is an EditText and the touch falls outside its
     * rectangle in window coordinates. A null focus or any other focused view gives false.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            mEt_search_content = (EditText) v;
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // Bounds are exclusive. For a box at left 40, top 100, 600 wide and 80 high, a touch
            // is inside only for 40 < x < 640 and 100 < y < 180, so a touch exactly on the edge
            // hides the keyboard.
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        // Same result code as the back arrow in onClick.
        setResult(1);
        finish();
    }
}
