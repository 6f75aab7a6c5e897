/*
 * Runs a search screen that shows recent searches (up to six) and hot searches (up to ten), loaded
 * through DimSearchImpl, and swaps them for a suggestion list while the user types. Each text
 * change posts the text to a suggestion endpoint, and only the reply matching the current text is
 * shown. Choosing a suggestion, or tapping the right-hand search button, opens
 * SearchResultsActivity with the "keyWord" extra. History deletions go through busi.deleteHistory,
 * and the results come back in commitSucceed or commitFailed. onResume resets the history layout,
 * reloads both lists and re-requests suggestions for the current text.
 */
package com.melremex.mvm.activity.home;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.activity.publish.publishpersonaldetails.IndividualLabelActivity;
import com.melremex.mvm.adapter.AdapterSearchHistory;
import com.melremex.mvm.adapter.AdapterSearchHot;
import com.melremex.mvm.adapter.MySimpleAdapter;
import com.melremex.mvm.bean.TwoParasBean;
import com.melremex.mvm.busi.search.DimSearchImpl;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.UrlCollect;
import com.melremex.mvm.widget.ListViewInScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DimSearchActivity extends BaseActivity implements DimSearchImpl.DimSearchCallBack,
        AdapterSearchHistory.OnItemClickListeners {
    private ImageView goback;
    private TextView tv_search;
    private LinearLayout ll_delete_record;
    private ListView search_history_list;
    private AdapterSearchHistory adapterSearchHistory;
    private DimSearchImpl busi;
    private ListView search_hot_list;
    private AdapterSearchHot adapterSearchHot;
    private EditText et_search_content;
    private LinearLayout ll_history;
    private MySimpleAdapter simpleAdapter;
    private ListViewInScrollView listString;
    /**
     * Holds the current suggestion rows; each accepted response clears and refills it before
     * handing it to simpleAdapter.
     */
    List<TwoParasBean> obtainKeyword = new ArrayList<>();

    @Override
    protected void initView() {


        // The layout must be set before any findViewById call below, or they would find no views.
        setContentBaseView(R.layout.activity_dim_search, false, "", this);
        goback = (ImageView) findViewById(R.id.goback);
        tv_search = (TextView) findViewById(R.id.tv_right);
        ll_delete_record = (LinearLayout) findViewById(R.id.ll_delete_record);
        search_history_list = (ListView) findViewById(R.id.search_history_list);
        search_hot_list = (ListView) findViewById(R.id.search_hot_list);
        et_search_content = (EditText) findViewById(R.id.et_search_content);
        ll_history = (LinearLayout) findViewById(R.id.ll_history);
        listString = (ListViewInScrollView) findViewById(R.id.listString);
        // Needs et_search_content already assigned, so it runs after the lookups.
        getEditTextFocuse();
        initListeners(goback, tv_search, ll_delete_record);

        // busi and adapterSearchHot are used by initData, so they must exist before it runs.
        busi = new DimSearchImpl(this);
        adapterSearchHistory = new AdapterSearchHistory(this);
        adapterSearchHistory.setOnItemClick(this);
        adapterSearchHot = new AdapterSearchHot(this);
        search_history_list.setAdapter(adapterSearchHistory);
        search_hot_list.setAdapter(adapterSearchHot);

        et_search_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit fires a request, including one for empty text; that reply switches
                // the screen back to the history view.
                obtainKeyWord(s.toString(), "");
            }
        });

    }

    public void getEditTextFocuse() {
        et_search_content.setFocusable(true);
        et_search_content.setFocusableInTouchMode(true);
        et_search_content.requestFocus();
        // The task runs once, 500 ms later, on the timer's own thread, then cancels the timer so
        // that thread ends.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            public void run() {
                InputMethodManager inputManager =
                        (InputMethodManager) et_search_content.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(et_search_content, 0);
                timer.cancel();
            }
        }, 500);
    }

    @Override
    protected void initData() {
        showProgress();
        // The second argument is a type tag: getResultList treats "1" as history and anything else
        // as hot searches.
        busi.SearchDataResult("mvm_product/searchInfoShow", "1", this);
        busi.SearchDataResult("mvm_product/searchHotShow", "2", this);
        // A new adapter is built on every initData call, and so on every onResume, so the listener
        // is attached again each time.
        simpleAdapter = new MySimpleAdapter(this);
        simpleAdapter.setHasImg(true);
        listString.setAdapter(simpleAdapter);
        simpleAdapter.setListener(new MySimpleAdapter.onItemClick() {
            @Override
            public void onItemClickListen(String value) {
                Constant.hidenKeyBoard(et_search_content);
                IndividualLabelActivity.HideKeyboard(et_search_content);
                Intent intent = new Intent(DimSearchActivity.this, SearchResultsActivity.class);
                // Setting the text fires the watcher, which sends one more suggestion request for
                // the chosen value.
                et_search_content.setText(value);
                et_search_content.setSelection(value.length());
                intent.putExtra("keyWord", value);
                // Request code 0 is the one onActivityResult checks.
                startActivityForResult(intent, 0);
            }
        });
        adapterSearchHot.setListener(new AdapterSearchHot.onItemClick() {
            @Override
            public void onItemClickListen(String value) {
                // A hot item only fills the box and moves the cursor to the end; it does not start
                // a search.
                et_search_content.setText(value);
                et_search_content.setSelection(value.length());
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Shows the history views first, so a list hidden earlier comes back; getResultList hides
        // them again if the reloaded history is empty.
        setLayoutVisibility();
        initData();
        // Brings the suggestion list back in line with whatever text the box holds on return.
        obtainKeyWord(et_search_content.getText().toString(), "");
    }

    @Override
    protected void connectNetLoadData() {
    }

    @Override
    public void getResultList(String type, List<String> list) {
        hideProgress();
        if ("1".equals(type)) {

            // Caps history at six, e.g. nine entries become subList(0, 6), the first six.
            if (list.size() > 6) {
                adapterSearchHistory.setLists(list.subList(0, 6));
            } else if (list.size() == 0) {
                // An empty history hides the list and the clear-all row, and leaves the adapter's
                // data unchanged.
                setEmptyLayout();
            } else {
                adapterSearchHistory.setLists(list);
            }

        } else {
            // Hot searches are capped at ten; a shorter or empty list is passed through as is.
            if (list.size() > 10) {
                adapterSearchHot.setLists(list.subList(0, 10));
            } else {
                adapterSearchHot.setLists(list);
            }
        }
    }

    private void setEmptyLayout() {
        search_history_list.setVisibility(View.GONE);
        ll_delete_record.setVisibility(View.GONE);
    }

    private void setLayoutVisibility() {
        search_history_list.setVisibility(View.VISIBLE);
        ll_delete_record.setVisibility(View.VISIBLE);
    }

    @Override
    public void commitSucceed(String... content) {
        hideProgress();
        // content[0] is the tag given to deleteHistory: empty for clear-all, or the item position
        // for a single delete.
        if (TextUtils.isEmpty(content[0])) {
            adapterSearchHistory.clearLists();
            setEmptyLayout();
        } else {
            if (null != adapterSearchHistory.getLists()) {
                setLayoutVisibility();
                List<String> newList = adapterSearchHistory.getLists();
                // parseInt yields an int, so remove(int) drops by index; e.g. deleting position 2
                // of four entries leaves three, and deleting the last entry leaves none and hides
                // the layout.
                newList.remove(Integer.parseInt(content[0]));
                if (newList.size() == 0) {
                    setEmptyLayout();
                } else {
                    adapterSearchHistory.setLists(newList);
                }
            }
        }
    }

    @Override
    public void commitFailed(String msg) {
        hideProgress();
        // "1" hides the history views, and "delete" shows a "server busy" toast; any other message
        // only hides the progress.
        if ("1".equals(msg)) {
            setEmptyLayout();
        } else if ("delete".equals(msg)) {
            showToast("服务器繁忙");
        }
    }


    @Override
    protected void onClick(int id) {
        super.onClick(id);
        switch (id) {
            case R.id.ll_delete_record:
                showProgress();
                Map<String, String> map = new HashMap<>();
                // clearType "1" with an empty tag clears everything, and commitSucceed then sees
                // an empty content[0].
                map.put("clearType", "1");
                busi.deleteHistory(map, "", this);
                break;
            case R.id.tv_right:
                // Blank text does nothing, so the results screen never gets an empty keyword.
                if (!TextUtils.isEmpty(et_search_content.getText().toString())) {
                    Intent intent = new Intent(this, SearchResultsActivity.class);
                    intent.putExtra("keyWord", et_search_content.getText().toString());
                    startActivityForResult(intent, 0);
                }
                break;
            case R.id.goback:
                finish();
                break;
        }
    }

    @Override
    public void onItemClick(int position) {
        showProgress();
        Map<String, String> map = new HashMap<>();
        map.put("clearType", "0");
        map.put("keyWord", adapterSearchHistory.getLists().get(position));
        busi.deleteHistory(map, position + "", this);
    }

    @Override
    public void fillingEd(int position) {
        // Copies the entry into the box and puts the cursor at its end; the watcher then requests
        // suggestions for it.
        et_search_content.setText(adapterSearchHistory.getLists().get(position));
        et_search_content.setSelection(adapterSearchHistory.getLists().get(position).length());
    }


    /**
     * Posts the keyword with fixed index and type values, then shows the returned "data" strings
     * as suggestions.
     */
    public void obtainKeyWord(final String keyWord, String serachType) {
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
                        // Drops stale replies: typing "ab" sends "a" and "ab", and if the "a"
                        // reply arrives when the box holds "ab" it is ignored.
                        if (!keyWord.equals(et_search_content.getText().toString())) {
                            return;
                        }

                        if (ParseJson.dataStatus(s)) {
                            // Empty text shows history and hides suggestions, and any other text
                            // does the reverse.
                            if (keyWord.equals("")) {
                                ll_history.setVisibility(View.VISIBLE);
                                listString.setVisibility(View.GONE);
                            } else {
                                ll_history.setVisibility(View.GONE);
                                listString.setVisibility(View.VISIBLE);
                            }

                            obtainKeyword.clear();
                            List<TwoParasBean> twoParasBeen = new ArrayList<>();
                            JSONObject jsonObject = null;
                            try {
                                jsonObject = new JSONObject(s);
                                JSONArray jsonArray = jsonObject.getJSONArray("data");
                                // Each array element is wrapped with its string in the second slot
                                // and empty first and third slots.
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    twoParasBeen.add(new TwoParasBean("", jsonArray.get(i).toString(), ""));
                                }
                                obtainKeyword.addAll(twoParasBeen);
                                simpleAdapter.setDatas(obtainKeyword);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            showToast("数据加载失败");
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When the results screen returns code 1 for request 0, focus and the keyboard are
        // restored.
        if (requestCode == 0) {
            if (resultCode == 1) {
                getEditTextFocuse();
            }
        }
    }


    //通过获取当前焦点,当前触碰屏幕位置的坐标和Edittext位置来决定是否隐藏键盘
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        boolean isHandled = false;
        // Only a press (ACTION_DOWN) is checked: a press outside the focused EditText hides the
        // keyboard and clears focus, and the event is then dispatched as usual.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                Constant.hidenKeyBoard(et_search_content);
                IndividualLabelActivity.HideKeyboard(et_search_content);
                if (et_search_content != null) {
                    et_search_content.clearFocus();
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    public boolean isShouldHideInput(View v, MotionEvent event) {
        boolean isDown = false;
        if (v != null && (v instanceof EditText)) {
            // The focused EditText is stored into et_search_content, so later calls use that view.
            et_search_content = (EditText) v;
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // Bounds are strict, e.g. a box at left 40 and 600 wide keeps the keyboard only for x
            // from just above 40 to just below 640.
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        // With no focus or a non-EditText focus, the keyboard is left as it is.
        return false;
    }

}
