/*
 * Runs a search screen inside a scroll container, with three keyword sources: search history in a
 * four-column grid, hot keywords in a two-column grid, and product-name suggestions that appear as
 * the user types. initView builds the widgets and adapters and then wires the listeners through
 * initClick. initData then posts two requests whose callbacks append into the lists the adapters
 * were built over. The shared field selectStatus holds "0" or "1". The tabs and the first search
 * field set it, the hot-keyword and delete-history requests send it as searchType, and every path
 * that opens SearchResultGoodsActivity passes it as an extra.
 */
package com.melremex.mvm.activity.home;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.adapter.AdapterHotSearchRecycle;
import com.melremex.mvm.adapter.AdapterSearchByName;
import com.melremex.mvm.adapter.AdapterSearchRecycle;
import com.melremex.mvm.bean.BeanSearchByName;
import com.melremex.mvm.bean.BeanSearchOld;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.UrlCollect;
import com.melremex.mvm.widget.ListViewInScrollView;
import com.melremex.mvm.widget.RecyclerViewInScrollView;
import com.melremex.mvm.widget.XScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * The callbacks started by initData notify adapters that initView creates, so initView has to run
 * before initData.
 */
public class SearchActivity extends BaseActivity {

    /**
     * Holds the inflated activity_search layout, which is handed to xScrollView; every widget
     * below is looked up in this view, not in the activity's own content root.
     */
    private View view;
    private XScrollView xScrollView;
    private RecyclerViewInScrollView search_old, search_hot;
    private ListViewInScrollView search_tishi;
    private AdapterSearchRecycle adapterSearchRecycle;
    private AdapterHotSearchRecycle adapterHotSearchRecycle;
    private AdapterSearchByName adapterSearchByName;
    /**
     * These three lists are the same instances given to the adapters, so they are only changed in
     * place with clear and addAll; assigning a new list would leave an adapter showing the old
     * one.
     */
    private List<String> recycleList = new ArrayList<>();
    private List<String> recycleHotList = new ArrayList<>();
    private List<BeanSearchByName.DataBean> searchByNameList = new ArrayList<>();
    /**
     * Starts at "0", the same value initData uses for the first hot-keyword request, so the tabs
     * and the loaded data agree on first display.
     */
    private String selectStatus = "0";
    private EditText search_et, search_second_et;
    private TextView search_tv, search_second_tv;
    private LinearLayout search_first_layout, search_second_layout;
    private ImageView back_pic, back_second_pic, search_delete;
    private TextView goods_search,store_search,goods_select,store_select;
    private View goods_Line,store_Line,goods_select_line,store_select_line;

    @Override
    protected void connectNetLoadData() {

    }

    @Override
    protected void initView() {
        setContentBaseView(R.layout.xscroll_view,false,"",this);
        xScrollView= (XScrollView) findViewById(R.id.xscroll_view);
        // Inflated with no parent because xScrollView.setView attaches it to the scroll container.
        view= LayoutInflater.from(this).inflate(R.layout.activity_search,null);
        xScrollView.setView(view);
        // Both pull gestures are turned off, so the container only scrolls and never triggers a
        // refresh or a load-more.
        xScrollView.setPullLoadEnable(false);
        xScrollView.setPullRefreshEnable(false);
        search_old= (RecyclerViewInScrollView) view.findViewById(R.id.search_old);
        search_hot= (RecyclerViewInScrollView) view.findViewById(R.id.search_hot);
        search_tishi= (ListViewInScrollView) view.findViewById(R.id.search_tishi);
        search_et= (EditText) view.findViewById(R.id.search_et);
        search_second_et= (EditText) view.findViewById(R.id.search_second_et);
        search_tv= (TextView) view.findViewById(R.id.search_tv);
        search_second_tv= (TextView) view.findViewById(R.id.search_second_tv);
        search_first_layout= (LinearLayout) view.findViewById(R.id.search_first_layout);
        search_second_layout= (LinearLayout) view.findViewById(R.id.search_second_layout);
        back_pic= (ImageView) view.findViewById(R.id.back_pic);
        back_second_pic= (ImageView) view.findViewById(R.id.back_second_pic);
        search_delete= (ImageView) view.findViewById(R.id.search_delete);
        goods_search= (TextView) view.findViewById(R.id.goods_search);
        store_search= (TextView) view.findViewById(R.id.store_search);
        goods_Line=view.findViewById(R.id.goods_Line);
        store_Line=view.findViewById(R.id.store_Line);
        goods_select= (TextView) view.findViewById(R.id.goods_select);
        store_select= (TextView) view.findViewById(R.id.store_select);
        goods_select_line=view.findViewById(R.id.goods_select_line);
        store_select_line=view.findViewById(R.id.store_select_line);
        Log.d("status", selectStatus);
        // Each adapter is built over its backing list here, before initClick registers item
        // listeners on it; calling initClick earlier would hit null adapters.
        adapterSearchRecycle = new AdapterSearchRecycle(this, recycleList);
        adapterHotSearchRecycle = new AdapterHotSearchRecycle(this, recycleHotList);
        adapterSearchByName = new AdapterSearchByName(this, searchByNameList);
        search_tishi.setAdapter(adapterSearchByName);
        search_old.setAdapter(adapterSearchRecycle);
        search_hot.setAdapter(adapterHotSearchRecycle);
        // History keywords lay out four per row and hot keywords two per row.
        search_old.setLayoutManager(new GridLayoutManager(this, 4));
        search_hot.setLayoutManager(new GridLayoutManager(this, 2));
        initClick();

    }

    @Override
    protected void initData() {
        initSearchOldData();
        initSearchHotData("0");
    }

    /**
     * Requests the first page of up to 100 history keywords for the current user. searchType is
     * fixed at "0" here, whatever selectStatus holds.
     */
    private void initSearchOldData() {
        Map<String, String> map = new HashMap<>();
        map.put("isPage", "Y");
        map.put("page", "1");
        map.put("count", "100");
        map.put("searchType", "0");
        map.put("userId", Constant.getUserInfo("id"));

        OkGo.<String>post(UrlCollect.HOST + "mvm_product/searchInfoShow").params(map).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.d("搜索历史", s.toString());
                // On a failed status the list is left as it was. On success the data is appended
                // rather than replaced, so a second call without a clear would duplicate the
                // entries; initData is the only caller.
                if (ParseJson.dataStatus(s)) {
                    BeanSearchOld beanSearchOld = new Gson().fromJson(s, BeanSearchOld.class);
                    recycleList.addAll(beanSearchOld.getData());
                    adapterSearchRecycle.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Fetches up to 8 hot keywords for the given search type. The callback appends, so the tab
     * handlers clear recycleHotList before calling this so that the new results replace the old
     * ones.
     */
    private void initSearchHotData(String type) {
        Map<String, String> map = new HashMap<>();
        map.put("isPage", "Y");
        map.put("page", "1");
        map.put("count", "8");
        map.put("searchType", type);
        map.put("userId", Constant.getUserInfo("id"));
        OkGo.<String>post(UrlCollect.HOST + "mvm_product/searchHotShow").params(map).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                if (ParseJson.dataStatus(s)) {
                    BeanSearchOld beanSearchOld = new Gson().fromJson(s, BeanSearchOld.class);
                    recycleHotList.addAll(beanSearchOld.getData());
                    adapterHotSearchRecycle.notifyDataSetChanged();
                }
            }
        });
    }

    private void initClick() {
        Constant.isSensitiveWord(search_et);
        Constant.isSensitiveWord(search_second_et);
        // Asks the server to clear history for the current selectStatus with clearType "1". The
        // local list is emptied only after a successful status, so on failure the grid keeps
        // showing the old entries.
        search_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String,String> map=new HashMap<String, String>();
                map.put("searchType",selectStatus);
                map.put("clearType","1");
                map.put("userId",Constant.getUserInfo("id"));
                OkGo.<String>post(UrlCollect.HOST + "mvm_product/deleteHistory").params(map).execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        if (ParseJson.dataStatus(s)) {
                            recycleList.clear();
                            adapterSearchRecycle.notifyDataSetChanged();
                        }
                    }
                });
            }
        });
        // Both back icons, one in each header layout, simply close the activity.
        back_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        back_second_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Each keyword tap opens the results screen with the tapped text and the current
        // selectStatus; the position indexes straight into the list that backs the adapter.
        adapterSearchRecycle.setItemClickListener(new AdapterSearchRecycle.OnItemClickListener() {
            @Override
            public void onClick(View view, int postition) {
                Intent intent = new Intent(SearchActivity.this, SearchResultGoodsActivity.class);
                intent.putExtra("selectStatus", selectStatus);
                intent.putExtra("keyWord", recycleList.get(postition));
                startActivity(intent);
            }
        });
        adapterHotSearchRecycle.setItemClickListener(new AdapterHotSearchRecycle.OnItemClickListener() {
            @Override
            public void onClick(View view, int postition) {
                Intent intent = new Intent(SearchActivity.this, SearchResultGoodsActivity.class);
                intent.putExtra("selectStatus", selectStatus);
                intent.putExtra("keyWord", recycleHotList.get(postition));
                startActivity(intent);
            }
        });
        // The suggestion rows pass the product name of the chosen entry as the keyword, not the
        // text typed so far.
        search_tishi.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(SearchActivity.this, SearchResultGoodsActivity.class);
                intent.putExtra("selectStatus", selectStatus);
                intent.putExtra("keyWord", searchByNameList.get(position).getProductName());
                startActivity(intent);
            }
        });
        // Switches to type "0" and restyles both tabs. It then clears the hot list and re-requests
        // it with the new type, so that list refills for that type once the response arrives.
        goods_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectStatus="0";
                goods_select.setTextColor(getResources().getColor(R.color.red_font));
                goods_select_line.setVisibility(View.VISIBLE);
                store_select.setTextColor(getResources().getColor(R.color.text_black));
                store_select_line.setBackgroundColor(getResources().getColor(R.color.grey_background));
                goods_select_line.setBackgroundColor(getResources().getColor(R.color.red_font));
                recycleHotList.clear();
                initSearchHotData(selectStatus);
            }
        });
        // Mirrors the goods tab with type "1", swapping which label and underline get the red
        // colour.
        store_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectStatus="1";
                store_select.setTextColor(getResources().getColor(R.color.red_font));
                store_select_line.setVisibility(View.VISIBLE);
                goods_select.setTextColor(getResources().getColor(R.color.text_black));
                goods_select_line.setBackgroundColor(getResources().getColor(R.color.grey_background));
                store_select_line.setBackgroundColor(getResources().getColor(R.color.red_font));
                recycleHotList.clear();
                initSearchHotData(selectStatus);
            }
        });
        // Unlike goods_select, this tab and store_search below change only selectStatus and the
        // styling; the hot-keyword list is not reloaded.
        goods_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectStatus="0";
                goods_search.setTextColor(getResources().getColor(R.color.red_font));
                goods_Line.setVisibility(View.VISIBLE);
                store_search.setTextColor(getResources().getColor(R.color.text_black));
                goods_Line.setBackgroundColor(getResources().getColor(R.color.red_font));
                store_Line.setBackgroundColor(getResources().getColor(R.color.grey_background));
            }
        });
        store_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectStatus="1";
                store_search.setTextColor(getResources().getColor(R.color.red_font));
                store_Line.setVisibility(View.VISIBLE);
                goods_search.setTextColor(getResources().getColor(R.color.text_black));
                store_Line.setBackgroundColor(getResources().getColor(R.color.red_font));
                goods_Line.setBackgroundColor(getResources().getColor(R.color.grey_background));
            }
        });
        // Tapping the first field hides the first layout and shows the second, where typing
        // happens. It also resets the type to "0", whatever tab was chosen before.
        search_et.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search_first_layout.setVisibility(View.GONE);
                search_second_layout.setVisibility(View.VISIBLE);
                selectStatus="0";
            }
        });
        // The raw text of the second field is sent as the keyword, with no trimming or empty
        // check, so an empty field still opens the results screen.
        search_second_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SearchActivity.this, SearchResultGoodsActivity.class);
                intent.putExtra("selectStatus", selectStatus);
                intent.putExtra("keyWord", search_second_et.getText().toString());
                startActivity(intent);
            }
        });
        // Fetch name suggestions while typing; an empty field returns to the first layout
        search_second_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Fires once per edit, so each keystroke sends its own request for the first 15
                // matches. A successful callback clears and refills the list only if its query
                // still matches the field text.
                final String query = search_second_et.getText().toString();
                // The query sent is the whole field text captured above, not the CharSequence
                // window passed to this callback.
                Map<String, String> map = new HashMap<>();
                map.put("page", "1");
                map.put("isPage", "Y");
                map.put("count", "15");
                map.put("productName", query);
                OkGo.<String>post(UrlCollect.HOST + "mvm_product/listProductByName").params(map).execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // Drops stale replies. Example: typing "a" then "ab" sends two requests;
                        // if the "a" reply arrives last, its query "a" no longer equals the field
                        // text "ab", so it is ignored and the "ab" suggestions stay.
                        if (!query.equals(search_second_et.getText().toString())) {
                            return;
                        }
                        // The body is parsed before the status check, so the Gson call runs even
                        // on a response that dataStatus rejects.
                        BeanSearchByName beanSearchByName = new Gson().fromJson(s, BeanSearchByName.class);
                        Log.d("模糊搜索", s.toString());
                        if (ParseJson.dataStatus(s)) {
                            // An empty result leaves the earlier suggestions on screen instead of
                            // clearing them.
                            if (beanSearchByName.getData().size() != 0) {
                                searchByNameList.clear();
                                searchByNameList.addAll(beanSearchByName.getData());
                                adapterSearchByName.notifyDataSetChanged();
                            }
                        }
                    }
                });
                // This check runs after the request has already been queued, so clearing the field
                // still sends a request with an empty productName before the view returns to the
                // first layout.
                if (search_second_et.getText().toString().equals("")) {
                    search_first_layout.setVisibility(View.VISIBLE);
                    search_second_layout.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }
}
