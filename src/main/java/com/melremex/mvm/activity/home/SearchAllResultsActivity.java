/*
 * Shows paged search results for one category, chosen by the title extra, and shows keyword
 * suggestions while the user types. initView maps the title to a searchType code, and initData
 * creates the paging bean and runs the first loadListData. The search button, a chosen suggestion,
 * pull-to-refresh and load-more all go back through loadListData, which posts the keyword and page
 * and turns the reply into SearchResultBean rows for the list adapter. Each text edit calls
 * obtainKeyWord, whose reply fills the suggestion list and shows it in place of the results. These
 * paths share pageBean's page index, resultBeans and requestSerial: the page must be reset to 0
 * before loadListData so that the reply clears old rows, and only the latest request's success
 * reply is applied.
 */
package com.melremex.mvm.activity.home;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.activity.publish.publishpersonaldetails.IndividualLabelActivity;
import com.melremex.mvm.adapter.MySimpleAdapter;
import com.melremex.mvm.adapter.SearchAllResultsAdapter;
import com.melremex.mvm.bean.BeanSearchGoodsResult;
import com.melremex.mvm.bean.BeanXListViewPage;
import com.melremex.mvm.bean.SearchResultBean;
import com.melremex.mvm.bean.TwoParasBean;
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
 * 搜索结果页面
 */
public class SearchAllResultsActivity extends BaseActivity implements AdapterView.OnItemClickListener, XListView.IXListViewListener {

    /**
     * Sent as the "count" parameter and given to the paging bean. A reply page with fewer rows
     * than this turns off load-more.
     */
    private int pageSize = 20;
    /**
     * Holds a zero-based page index and a loading-more flag. loadListData sends index + 1, so
     * index 0 requests page 1, and each applied success reply advances the index by one.
     */
    private BeanXListViewPage pageBean;
    private XListView xListView;
    private ImageView mGoback, mIv_no_data;
    private EditText mEt_search_content;
    private TextView mTv_right, mTv_type;
    private SearchAllResultsAdapter searchAllResultsAdapter;
    /**
     * The data part of the last applied list reply, replaced by every successful reply.
     */
    private BeanSearchGoodsResult.DataBean data;
    /**
     * The merged bean handed to the adapter: every row of every group in resultBeans whose type
     * equals title, rebuilt on each successful reply.
     */
    private SearchResultBean databean;

    /**
     * Read from the intent. It picks searchType, the branch that parses replies, and the groups
     * merged for display. If it matches none of the seven category strings, searchType stays null.
     */
    private String title;
    /**
     * The keyword last searched. onRefresh and onLoadMore repeat it, and a newly built adapter is
     * given it.
     */
    private String keyWord;
    private String searchType;//搜索的类型：96001：影像作品；96002：文学作品；96003；演艺经纪；96004：广告；96005：想法；96006：店铺；96007：需求
    /**
     * One group per non-empty page received since the last page-0 reply. It is cleared when a
     * reply arrives while the page index is 0, so load-more pages pile up here in order.
     */
    List<SearchResultBean> resultBeans = new ArrayList<>();
    /**
     * The header layout that shows the title. It is added to the list before any adapter is set.
     */
    private LinearLayout headView;
    /**
     * Set true by the search button and cleared once a successful reply has rebuilt the adapter.
     */
    private boolean searchButtonPressed = false;
    /**
     * The suggestion rows. They are cleared and refilled by each accepted suggestion reply and
     * passed to simpleAdapter.
     */
    private List<TwoParasBean> obtainKeyword = new ArrayList<>();
    /**
     * The suggestion list. It starts hidden and is hidden again by every applied list reply. It is
     * shown while the box holds a non-empty keyword and suggestions have arrived.
     */
    private ListView listString;
    private MySimpleAdapter simpleAdapter;
    /**
     * True only around the setText in the suggestion click handler, so afterTextChanged skips
     * obtainKeyWord for that one change.
     */
    private boolean ignoreTextChange = false;
    /**
     * Counts list requests. Only the reply to the most recent request is applied.
     */
    private int requestSerial;

    @Override
    protected void initView() {
        // Both extras are read before the layout is set. keyWord.length() is called further down,
        // so the keyWord extra must be present.
        title = getIntent().getStringExtra("title");
        keyWord = getIntent().getStringExtra("keyWord");
        setContentBaseView(R.layout.activity_search_all_results, false, "", this);
        // Inflated with no parent, so its views are looked up through headView and not through the
        // activity.
        headView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.search_head_layout, null);
        mGoback = findViewById(R.id.goback);
        mEt_search_content = findViewById(R.id.et_search_content);
        mTv_right = findViewById(R.id.tv_right);
        mTv_type = headView.findViewById(R.id.tv_type);
        xListView = findViewById(R.id.listview);
        mIv_no_data = findViewById(R.id.iv_no_data);
        listString=findViewById(R.id.listString);
        listString.setVisibility(View.GONE);
        // The header is added here, before loadListData sets an adapter on the list.
        xListView.addHeaderView(headView);
        // These are the two views whose ids onClick handles: the search button and the back arrow.
        initListeners(mGoback, mTv_right);

        mTv_type.setText(title);
        mEt_search_content.setText(keyWord);
        // Puts the cursor after the keyword. For example, "abc" leaves the cursor at position 3.
        mEt_search_content.setSelection(keyWord.length());
        // Maps the title to the code sent with every list and suggestion request. For example,
        // "广告" gives "96004". A title outside the seven leaves searchType null.
        if ("影像作品".equals(title)) {
            searchType = "96001";
        } else if ("文学作品".equals(title)) {
            searchType = "96002";
        } else if ("演艺经纪".equals(title)) {
            searchType = "96003";
        } else if ("广告".equals(title)) {
            searchType = "96004";
        } else if ("想法".equals(title)) {
            searchType = "96005";
        } else if ("店铺".equals(title)) {
            searchType = "96006";
        } else if ("需求".equals(title)) {
            searchType = "96007";
        }

        // This watcher is added after the keyword has been put into the box, so the initial fill
        // does not request suggestions. Every later edit does, except the setText made when a
        // suggestion is chosen.
        mEt_search_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!ignoreTextChange) {
                    // Every edit, including one that deletes down to an empty box, asks for
                    // suggestions for the whole current text in the current category.
                    obtainKeyWord(s.toString(), searchType);
                }
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Skipped until the first visible reply has created the adapter.
        if (searchAllResultsAdapter != null) {
            searchAllResultsAdapter.setTimeReset();
        }
    }

    @Override
    protected void onClick(int id) {
        super.onClick(id);
        switch (id) {
            case R.id.tv_right:
                // The trimmed text must be non-empty, so a blank or space-only box does nothing.
                String string = mEt_search_content.getText().toString().trim();
                if (!TextUtils.isEmpty(string)) {
                    // Makes the next applied reply rebuild the adapter with this keyword.
                    searchButtonPressed = true;
                    Constant.hidenKeyBoard(mEt_search_content);
                    IndividualLabelActivity.HideKeyboard(mEt_search_content);
                    // Storing the keyword lets refresh and load-more repeat this search. Resetting
                    // the page to 0 makes the reply clear the old rows and makes the request ask
                    // for page 1.
                    keyWord = string;
                    pageBean.setCurrentPage(0);
                    loadListData(string);
                }
                break;
            case R.id.goback:
                finish();
                break;
        }
    }

    @Override
    protected void initData() {
        // onItemClick below has no body, so this listener does nothing on row taps.
        xListView.setOnItemClickListener(this);
        xListView.setXListViewListener(this);
        // Both pulls start enabled. A short reply page later turns load-more off, and a page-0
        // reply turns it back on.
        xListView.setPullRefreshEnable(true);
        xListView.setPullLoadEnable(true);
        // The paging bean must exist before any loadListData call, because every path reads and
        // writes its page index.
        pageBean = new BeanXListViewPage(pageSize);
        simpleAdapter = new MySimpleAdapter(this);
        simpleAdapter.setHasImg(true);
        listString.setAdapter(simpleAdapter);
        // Runs the first search with the keyword from the intent, starting at page 1.
        pageBean.setCurrentPage(0);
        loadListData(keyWord);
        // Picking a suggestion runs a search for that text.
        simpleAdapter.setListener(new MySimpleAdapter.onItemClick() {
            @Override
            public void onItemClickListen(String value) {
                IndividualLabelActivity.HideKeyboard(mEt_search_content);
                Constant.hidenKeyBoard(mEt_search_content);
                // Unlike the search button, this does not set searchButtonPressed. An existing
                // adapter is kept and only gets the new data.
                keyWord = value;
                pageBean.setCurrentPage(0);
                // This setText does not request suggestions, so no suggestion response can show
                // the suggestion list again after the search.
                ignoreTextChange = true;
                mEt_search_content.setText(value);
                ignoreTextChange = false;
                // Puts the cursor at the end of the chosen text.
                mEt_search_content.setSelection(value.length());
                loadListData(value);
            }
        });
    }

    /**
     * 加载网络数据
     */
    private void loadListData(String keyWord) {
        // Builds the form parameters. isPage is always "Y", and userId comes from the stored user
        // info.
        Map<String, String> map = new HashMap<>();
        map.put("isPage", "Y");
        // One-based page number. Index 0 sends "1", and after two applied replies index 2 sends
        // "3".
        map.put("page", (pageBean.getCurrentPage() + 1) + "");
        map.put("count", pageSize + "");
        // This is null when the title matched no category.
        map.put("searchType", searchType);
        map.put("keyWord", keyWord);
        map.put("userId", Constant.getUserInfo("id"));
        showProgress();
        // Every call increments the counter and captures its own number. For example, a search
        // sent as 5 followed by a refresh sent as 6: when the reply to 5 arrives it sees 6,
        // returns at once and leaves the progress shown until reply 6 is handled.
        final int serial = ++requestSerial;
        OkGo.post(UrlCollect.HOST + "bigdatainter/search/mutilSearch")
                .tag(this)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        if (serial != requestSerial) {
                            return;
                        }
                        // Ends the progress and both pull animations. Clearing the loading-more
                        // flag lets onLoadMore start another request.
                        hideProgress();
                        xListView.stopRefresh();
                        xListView.stopLoadMore();
                        pageBean.setLoadingMore(false);
                        // Every applied reply hides the suggestions, whatever its status.
                        listString.setVisibility(View.GONE);
                        if (ParseJson.dataStatus(s)) {
                            // Index 0 means a fresh search or a refresh. Old groups are dropped
                            // and load-more is re-enabled in case an earlier short page turned it
                            // off.
                            if (pageBean.getCurrentPage() == 0) {
                                Log.e("listsize0", "onSuccess: "+pageBean.getCurrentPage() );
                                resultBeans.clear();
                                xListView.setPullLoadEnable(true);
                            }
                            // Advances the index before parsing. After the reply to page 1 the
                            // index is 1, so the next load-more sends page 2.
                            pageBean.setCurrentPage(pageBean.getCurrentPage() + 1);
                            // The whole reply is parsed, but only its data part is used below.
                            BeanSearchGoodsResult beanSearchGoodsResult = new Gson().fromJson(s, BeanSearchGoodsResult.class);
                            data = beanSearchGoodsResult.getData();
                            // Each category branch reads its own total and list. A title matching
                            // no branch adds nothing.
                            if ("影像作品".equals(title)) {
                                // A zero total hides the list and shows the empty image. A
                                // non-zero total shows the list.
                                if (data.getProductTotal() == 0) {
                                    xListView.setVisibility(View.GONE);
                                    mIv_no_data.setVisibility(View.VISIBLE);
                                } else {
                                    xListView.setVisibility(View.VISIBLE);
                                    mIv_no_data.setVisibility(View.GONE);
                                    // The total is non-zero but this page's list is null or empty,
                                    // so no group is added for this page.
                                    if (data.getProductList() == null || data.getProductList().size() == 0) {

                                    } else {
                                        // One group is made per page. Its type is the title
                                        // string, so the merge loop below picks it up, and num
                                        // carries the server's total.
                                        SearchResultBean searchResultBean = new SearchResultBean();
                                        searchResultBean.setType("影像作品");
                                        searchResultBean.setNum(data.getProductTotal() + "");
                                        List<SearchResultBean.DataBean> dataBeans = new ArrayList<>();
                                        for (int i = 0; i < data.getProductList().size(); i++) {
                                            SearchResultBean.DataBean dataBean = new SearchResultBean.DataBean();
                                            // Every row gets its category id. The three category
                                            // names fill the other fields differently, and a name
                                            // matching none leaves only the id set.
                                            dataBean.setTypeId(data.getProductList().get(i).getProductCat());
                                            if (data.getProductList().get(i).getProductCatCn().equals("电影")) {
                                                dataBean.setProductId(data.getProductList().get(i).getProductId());
                                                dataBean.setSubType(data.getProductList().get(i).getProductCatCn());
                                                dataBean.setPic(data.getProductList().get(i).getProductPicUrl());
                                                dataBean.setTitle(data.getProductList().get(i).getProductName());
                                                dataBean.setGrade(data.getProductList().get(i).getScore());
                                                // Film rows use actor, time and description for the
                                                // three name fields.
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
                                                // Karaoke rows use the language in the third name
                                                // field in place of the description.
                                                dataBean.setName3(data.getProductList().get(i).getMvLanguage());
                                            } else if (data.getProductList().get(i).getProductCatCn().equals("游戏")) {
                                                // Game rows take their id, picture, name and score
                                                // from the game getters, and release time, developer
                                                // and publisher as the three names.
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

                                        // A page shorter than pageSize is taken as the last one.
                                        // With pageSize 20, a page of 7 rows turns off load-more,
                                        // while a full page of 20 leaves it on.
                                        if (data.getProductList().size() < pageBean.getPageSize())
                                            xListView.setPullLoadEnable(false);
                                        searchResultBean.setDataBeanList(dataBeans);
                                        resultBeans.add(searchResultBean);
                                    }
                                }
                            } else if ("文学作品".equals(title)) {
                                if (data.getContentTotal() == 0) {
                                    xListView.setVisibility(View.GONE);
                                    mIv_no_data.setVisibility(View.VISIBLE);
                                } else {
                                    xListView.setVisibility(View.VISIBLE);
                                    mIv_no_data.setVisibility(View.GONE);
                                    if (data.getContentList() == null || data.getContentList().size() == 0) {

                                    } else {
                                        SearchResultBean searchResultBean = new SearchResultBean();
                                        searchResultBean.setType("文学作品");
                                        searchResultBean.setNum(data.getContentTotal() + "");
                                        List<SearchResultBean.DataBean> dataBeans = new ArrayList<>();
                                        for (int i = 0; i < data.getContentList().size(); i++) {
                                            // Every content entry goes through the nine-argument
                                            // constructor, with no split by category.
                                            dataBeans.add(new SearchResultBean.DataBean(data.getContentList().get(i).getWorksId(), data.getContentList().get(i).getWorksTypeCn(), data.getContentList().get(i).getPicUrl(), data.getContentList().get(i).getName(), data.getContentList().get(i).getCurrentState(), data.getContentList().get(i).getAuthorName(), data.getContentList().get(i).getIntroduction(), data.getContentList().get(i).getProductScore(),data.getContentList().get(i).getProductCat()));
                                        }

                                        if (data.getContentList().size() < pageBean.getPageSize())
                                            xListView.setPullLoadEnable(false);
                                        searchResultBean.setDataBeanList(dataBeans);
                                        resultBeans.add(searchResultBean);
                                    }
                                }
                            } else if ("演艺经纪".equals(title)) {
                                if (data.getArtistTotal() == 0) {
                                    xListView.setVisibility(View.GONE);
                                    mIv_no_data.setVisibility(View.VISIBLE);
                                } else {
                                    xListView.setVisibility(View.VISIBLE);
                                    mIv_no_data.setVisibility(View.GONE);
                                    if (data.getArtistList() == null || data.getArtistList().size() == 0) {

                                    } else {
                                        SearchResultBean searchResultBean = new SearchResultBean();
                                        searchResultBean.setType("演艺经纪");
                                        searchResultBean.setNum(data.getArtistTotal() + "");
                                        List<SearchResultBean.DataBean> dataBeans = new ArrayList<>();
                                        for (int i = 0; i < data.getArtistList().size(); i++) {
                                            SearchResultBean.DataBean dataBean = new SearchResultBean.DataBean();
                                            dataBean.setTypeId(data.getArtistList().get(i).getProductCat());
                                            // Entries whose category name is "项目" are read as
                                            // projects. Any other category is read with the
                                            // personnel getters.
                                            if (data.getArtistList().get(i).getProductCatCn().equals("项目")) {
                                                dataBean.setProductId(data.getArtistList().get(i).getProjectId());
                                                dataBean.setPic(data.getArtistList().get(i).getPicture());
                                                dataBean.setSubType(data.getArtistList().get(i).getProductCatCn());
                                                dataBean.setTitle(data.getArtistList().get(i).getProjectName());
                                                dataBean.setName1(data.getArtistList().get(i).getProjectProductType());
                                                dataBean.setName2(data.getArtistList().get(i).getProjectType());
                                                // BigDecimal.toPlainString writes the budget without
                                                // exponent form, so "1.5E+6" becomes "1500000". An
                                                // empty budget gives "", and text that isn't a
                                                // number makes the BigDecimal constructor throw
                                                // NumberFormatException.
                                                dataBean.setName3(TextUtils.isEmpty(data.getArtistList().get(i).getBudgetedCost()) ? "" : new BigDecimal(data.getArtistList().get(i).getBudgetedCost()).toPlainString());
                                                dataBean.setGrade(data.getArtistList().get(i).getScore());
                                            } else {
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


                                        if (data.getArtistList().size() < pageBean.getPageSize())
                                            xListView.setPullLoadEnable(false);
                                        searchResultBean.setDataBeanList(dataBeans);
                                        resultBeans.add(searchResultBean);
                                    }
                                }
                            } else if ("广告".equals(title)) {
                                if (data.getAdvertTotal() == 0) {
                                    xListView.setVisibility(View.GONE);
                                    mIv_no_data.setVisibility(View.VISIBLE);
                                } else {
                                    xListView.setVisibility(View.VISIBLE);
                                    mIv_no_data.setVisibility(View.GONE);
                                    if (data.getAdvertList() == null || data.getAdvertList().size() == 0) {

                                    } else {
                                        SearchResultBean searchResultBean = new SearchResultBean();
                                        searchResultBean.setType("广告");
                                        searchResultBean.setNum(data.getAdvertTotal() + "");
                                        List<SearchResultBean.DataBean> dataBeans = new ArrayList<>();
                                        for (int i = 0; i < data.getAdvertList().size(); i++) {
                                            SearchResultBean.DataBean dataBean = new SearchResultBean.DataBean();
                                            dataBean.setTypeId(data.getAdvertList().get(i).getProductCat());
                                            // Ad-slot entries use the location and medium getters.
                                            // Every other advert entry uses the advert getters.
                                            if (data.getAdvertList().get(i).getProductCatCn().equals("广告位")) {
                                                dataBean.setProductId(data.getAdvertList().get(i).getAdvertLocationId());
                                                dataBean.setPic(data.getAdvertList().get(i).getCoverPicUrl());
                                                dataBean.setSubType(data.getAdvertList().get(i).getProductCatCn());
                                                dataBean.setTitle(data.getAdvertList().get(i).getMediumName());
                                                // Joins price and period. For example, offer "200"
                                                // with date type "month" gives "￥200/month".
                                                dataBean.setName1("￥" + data.getAdvertList().get(i).getAdvertOffer() + "/"+data.getAdvertList().get(i).getDateType());
                                                dataBean.setName2(data.getAdvertList().get(i).getEarlyPutTime());
                                                dataBean.setName3(data.getAdvertList().get(i).getAdvertSupportForms());
                                                dataBean.setGrade(data.getAdvertList().get(i).getProductScore());
                                            } else {
                                                dataBean.setProductId(data.getAdvertList().get(i).getAdvertId());
                                                dataBean.setPic(data.getAdvertList().get(i).getAdvertPicUrl());
                                                dataBean.setSubType(data.getAdvertList().get(i).getProductCatCn());
                                                dataBean.setTitle(data.getAdvertList().get(i).getAdvertName());
                                                // The free label is shown as it is. Any other offer
                                                // gets a yuan sign, so "50" becomes "￥50".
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


                                        if (data.getAdvertList().size() < pageBean.getPageSize())
                                            xListView.setPullLoadEnable(false);
                                        searchResultBean.setDataBeanList(dataBeans);
                                        resultBeans.add(searchResultBean);
                                    }
                                }
                            } else if ("想法".equals(title)) {
                                if (data.getIdeaTotal() == 0) {
                                    xListView.setVisibility(View.GONE);
                                    mIv_no_data.setVisibility(View.VISIBLE);
                                } else {
                                    xListView.setVisibility(View.VISIBLE);
                                    mIv_no_data.setVisibility(View.GONE);
                                    if (data.getIdeaList() == null || data.getIdeaList().size() == 0) {

                                    } else {
                                        SearchResultBean searchResultBean = new SearchResultBean();
                                        searchResultBean.setType("想法");
                                        searchResultBean.setNum(data.getIdeaTotal() + "");
                                        List<SearchResultBean.DataBean> dataBeans = new ArrayList<>();
                                        for (int i = 0; i < data.getIdeaList().size(); i++) {
                                            // Every idea entry goes through the nine-argument
                                            // constructor, with no split by category.
                                            dataBeans.add(new SearchResultBean.DataBean(data.getIdeaList().get(i).getIdeaId(), data.getIdeaList().get(i).getProductCatCn(), data.getIdeaList().get(i).getIdeaPic(), data.getIdeaList().get(i).getIdeaTitle(), data.getIdeaList().get(i).getIsFreeCn(), data.getIdeaList().get(i).getIdeaUser(), data.getIdeaList().get(i).getIdeaContent(), data.getIdeaList().get(i).getProductScore(),data.getIdeaList().get(i).getProductCat()));
                                        }

                                        if (data.getIdeaList().size() < pageBean.getPageSize())
                                            xListView.setPullLoadEnable(false);
                                        searchResultBean.setDataBeanList(dataBeans);
                                        resultBeans.add(searchResultBean);
                                    }
                                }
                            } else if ("店铺".equals(title)) {
                                if (data.getShopTotal() == 0) {
                                    xListView.setVisibility(View.GONE);
                                    mIv_no_data.setVisibility(View.VISIBLE);
                                } else {
                                    xListView.setVisibility(View.VISIBLE);
                                    mIv_no_data.setVisibility(View.GONE);
                                    if (data.getShopList() == null || data.getShopList().size() == 0) {

                                    } else {
                                        SearchResultBean searchResultBean = new SearchResultBean();
                                        searchResultBean.setType("店铺");
                                        searchResultBean.setNum(data.getShopTotal() + "");
                                        List<SearchResultBean.DataBean> dataBeans = new ArrayList<>();
                                        for (int i = 0; i < data.getShopList().size(); i++) {
                                            // Shop rows pass empty strings for three of the nine
                                            // constructor slots.
                                            dataBeans.add(new SearchResultBean.DataBean(data.getShopList().get(i).getShopId(), "", data.getShopList().get(i).getShopLogoUrl(), data.getShopList().get(i).getShopName(), data.getShopList().get(i).getShopGrade(), "", (String) data.getShopList().get(i).getManagerClass(), "",data.getShopList().get(i).getProductCat()));
                                        }


                                        if (data.getShopList().size() < pageBean.getPageSize())
                                            xListView.setPullLoadEnable(false);
                                        searchResultBean.setDataBeanList(dataBeans);
                                        resultBeans.add(searchResultBean);
                                    }
                                }
                            } else if ("需求".equals(title)) {
                                if (data.getDemandTotal() == 0) {
                                    xListView.setVisibility(View.GONE);
                                    mIv_no_data.setVisibility(View.VISIBLE);
                                } else {
                                    xListView.setVisibility(View.VISIBLE);
                                    mIv_no_data.setVisibility(View.GONE);
                                    if (data.getDemandList() == null || data.getDemandList().size() == 0) {

                                    } else {
                                        SearchResultBean searchResultBean = new SearchResultBean();
                                        searchResultBean.setType("需求");
                                        searchResultBean.setNum(data.getDemandTotal() + "");
                                        List<SearchResultBean.DataBean> dataBeans = new ArrayList<>();
                                        for (int i = 0; i < data.getDemandList().size(); i++) {
                                            SearchResultBean.DataBean dataBean = new SearchResultBean.DataBean();
                                            dataBean.setTypeId(data.getDemandList().get(i).getProductCat());
                                            // Project demands get the fixed subtype "项目需求". What
                                            // fills the three name fields depends on the project
                                            // product type.
                                            if (data.getDemandList().get(i).getProductCatCn().equals("项目")) {
                                                dataBean.setProductId(data.getDemandList().get(i).getProjectId());
                                                dataBean.setPic(data.getDemandList().get(i).getPicture());
                                                dataBean.setSubType("项目需求");
                                                dataBean.setTitle(data.getDemandList().get(i).getProjectName());
                                                // Recruiting projects show the recruit state, the
                                                // type and the first recruit entry's text, or ""
                                                // when there is none. Resale projects show a fixed
                                                // label, the type and the listing time. Any other
                                                // product type leaves the three name fields unset.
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
                                                    dataBean.setName3(data.getDemandList().get(i).getPutawayTime());
                                                }
                                                dataBean.setGrade(data.getDemandList().get(i).getProductScore());
                                            } else if (data.getDemandList().get(i).getProductCatCn().equals("内容需求")) {
                                                dataBean.setProductId(data.getDemandList().get(i).getDemandId());
                                                dataBean.setPic("");
                                                dataBean.setSubType("内容需求");
                                                dataBean.setTitle(data.getDemandList().get(i).getDemandTitle());
                                                dataBean.setName1(data.getDemandList().get(i).getDemandState());
                                                dataBean.setName2(data.getDemandList().get(i).getExceptAdaptation());
                                                String price;
                                                // Four price cases, with the currency appended and
                                                // no space. Both prices empty gives "-". Only lowest
                                                // "100" with currency "CNY" gives "100CNY". Only
                                                // highest "500" gives "500CNY". Both give
                                                // "100-500CNY".
                                                if (TextUtils.isEmpty(data.getDemandList().get(i).getLowestPrice()) && TextUtils.isEmpty(data.getDemandList().get(i).getHighestPrice())) {
                                                    price = "-";
                                                } else if (!TextUtils.isEmpty(data.getDemandList().get(i).getLowestPrice()) && TextUtils.isEmpty(data.getDemandList().get(i).getHighestPrice())) {
                                                    price = new BigDecimal(data.getDemandList().get(i).getLowestPrice()).toPlainString() + data.getDemandList().get(i).getCurrency();
                                                } else if (TextUtils.isEmpty(data.getDemandList().get(i).getLowestPrice()) && !TextUtils.isEmpty(data.getDemandList().get(i).getHighestPrice())) {
                                                    price = new BigDecimal(data.getDemandList().get(i).getHighestPrice()).toPlainString() + data.getDemandList().get(i).getCurrency();
                                                } else {
                                                    price = new BigDecimal(data.getDemandList().get(i).getLowestPrice()).toPlainString() + "-" + new BigDecimal(data.getDemandList().get(i).getHighestPrice()).toPlainString() + data.getDemandList().get(i).getCurrency();
                                                }

                                                dataBean.setName3(price);
                                                dataBean.setGrade("");
                                            }
                                            dataBeans.add(dataBean);
                                        }
                                        if (data.getDemandList().size() < pageBean.getPageSize())
                                            xListView.setPullLoadEnable(false);
                                        searchResultBean.setDataBeanList(dataBeans);
                                        resultBeans.add(searchResultBean);
                                    }
                                }
                            }
                            // Rebuilds the merged bean on every reply. Rows of all groups whose
                            // type equals the title are appended in arrival order, so after pages
                            // of 20 and 7 rows the list holds 27. type and num come from the last
                            // matching group.
                            databean = new SearchResultBean();
                            List<SearchResultBean.DataBean> tempList = new ArrayList<>();
                            for (int i = 0; i < resultBeans.size(); i++) {
                                if (title.equals(resultBeans.get(i).getType())) {
                                    databean.setType(resultBeans.get(i).getType());
                                    databean.setNum(resultBeans.get(i).getNum());
                                    tempList.addAll(resultBeans.get(i).getDataBeanList());

                                }
                            }
                            databean.setDataBeanList(tempList);
                            // The adapter is touched only while the list is visible. After a
                            // zero-total reply the list is hidden and the adapter keeps its
                            // previous data.
                            if (xListView.getVisibility() == View.VISIBLE) {
                                // The first visible reply creates the adapter with the keyword
                                // current at that moment.
                                if (searchAllResultsAdapter == null) {
                                    searchAllResultsAdapter = new SearchAllResultsAdapter(SearchAllResultsActivity.this, databean, keyWord);
                                    xListView.setAdapter(searchAllResultsAdapter);
                                }
                                // searchButtonPressed is set only by the search button. Here the adapter is
                                // rebuilt so that it is constructed with the keyWord just
                                // searched, not the one it was first created with.
                                if (searchButtonPressed) {
                                    searchAllResultsAdapter = new SearchAllResultsAdapter(SearchAllResultsActivity.this, databean, keyWord);
                                    xListView.setAdapter(searchAllResultsAdapter);
                                    searchButtonPressed = false;
                                }
                                // Every visible reply hands over the merged bean and redraws the
                                // list.
                                searchAllResultsAdapter.setData(databean);
                                searchAllResultsAdapter.notifyDataSetChanged();
                                Log.e("listsize", "onSuccess: "+databean.getDataBeanList().size()+"=="+resultBeans.size() );
                            }
                        } else {
                            // A failed status hides the list and shows the empty image only when
                            // nothing is listed yet.
                            if (resultBeans.isEmpty()) {
                                xListView.setVisibility(View.GONE);
                                mIv_no_data.setVisibility(View.VISIBLE);
                            }
                            // The toast is shown on every failed status, whether or not rows are
                            // kept.
                            showToast("数据获取失败...");
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // Ends the progress and pulls as the success path does, but it does not
                        // check the serial, keeps the listed rows and leaves the page index as it
                        // was, so a retry asks for the same page again.
                        super.onError(call, response, e);
                        hideProgress();
                        xListView.stopRefresh();
                        xListView.stopLoadMore();
                        pageBean.setLoadingMore(false);
                    }
                });
    }

    @Override
    protected void connectNetLoadData() {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onRefresh() {
        // Resetting to index 0 makes the reply clear the rows and turn load-more back on.
        pageBean.setCurrentPage(0);
        loadListData(keyWord);
    }

    @Override
    public void onLoadMore() {
        // The flag blocks a second load-more while one is in flight. Both callbacks of an applied
        // request clear it again.
        if (!pageBean.isLoadingMore()) {
            // Keeps the page index, which the last success already advanced, so this request asks
            // for the next page.
            pageBean.setLoadingMore(true);
            loadListData(keyWord);
        }
    }

    /**
     * 获取搜索关键字
     */
    public void obtainKeyWord(String keyWord, String serachType) {
        // Sends the typed text, two fixed index and type strings, and the category code. The reply
        // has no serial check; the text comparison below is used instead.
        Map<String, String> map = new HashMap<>();
        map.put("keyword", keyWord);
        map.put("index", "mvmhotsearch");
        map.put("type", "hotsearch");
        map.put("serachType", serachType);
        OkGo.post(UrlCollect.HOST + "bigdatainter/search/getSuggestSearch")
                .tag(this)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // Drops replies whose keyword no longer equals the box text, compared
                        // exactly and without trimming. A reply for "ab" arriving after the user
                        // typed "abc" is ignored.
                        if (!keyWord.equals(mEt_search_content.getText().toString())) {
                            return;
                        }
                        if (ParseJson.dataStatus(s)) {
                            // An empty keyword brings the results back and hides the suggestions.
                            // Any other keyword shows the suggestions in place of the results and
                            // the empty image.
                            if (keyWord.equals("")) {
                                xListView.setVisibility(View.VISIBLE);
                                mIv_no_data.setVisibility(View.GONE);
                                listString.setVisibility(View.GONE);
                            } else {
                                xListView.setVisibility(View.GONE);
                                mIv_no_data.setVisibility(View.GONE);
                                listString.setVisibility(View.VISIBLE);
                            }
                            // The old suggestions are dropped before parsing, even if parsing then
                            // fails.
                            obtainKeyword.clear();
                            List<TwoParasBean> objects = new ArrayList<>();
                            JSONArray jsonArray;
                            try {
                                // Each element of the "data" array becomes one row, with its
                                // toString as the middle value and "" for the other two. A reply
                                // of ["a","b"] gives two rows.
                                jsonArray = new JSONObject(s).getJSONArray("data");
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    objects.add(new TwoParasBean("", jsonArray.get(i).toString(), ""));
                                }
                                obtainKeyword.addAll(objects);
                                simpleAdapter.setDatas(obtainKeyword);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            // A failed status leaves the views and the suggestion list as they
                            // were.
                            showToast("数据加载失败");
                        }
                    }

                });
    }

    //解决EditText和键盘的冲突 收起键盘
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN can hide the keyboard. Other actions go to the window first and then to
        // onTouchEvent, the same steps Activity uses for them.
        boolean dispatched;
        if (ev.getAction() == MotionEvent.ACTION_DOWN) { //隐藏软件盘
            View v = getCurrentFocus();
            // Hides the keyboard and drops focus only when the focused view is an EditText and the
            // touch lands outside it. The touch is still dispatched afterwards.
            if (isShouldHideInput(v, ev)) {
                Constant.hidenKeyBoard(mEt_search_content);
                IndividualLabelActivity.HideKeyboard(mEt_search_content);
                if (mEt_search_content != null) {
                    mEt_search_content.clearFocus();
                }
            }
            dispatched = super.dispatchTouchEvent(ev);
        } else if (getWindow().superDispatchTouchEvent(ev)) {
            dispatched = true;
        } else {
            dispatched = onTouchEvent(ev);
        }
        return dispatched;
    }

    /**
     * Builds the view's box from its window position plus its width and height, and returns true
     * when the touch is outside it. Edges count as outside: with left 100 and width 300, x 100 or
     * 400 is outside and x 250 is inside.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            mEt_search_content = (EditText) v;
            int[] leftTop = {0, 0}; //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        // No focused view, or a focused view that isn't an EditText, leaves the keyboard alone.
        return false;
    }
}
