/*
 * Lists the current user's bookmarks for one work and lets the user open or delete them. initData
 * takes the work data and read type from the intent, binds the adapter to mList, and calls
 * loadData to fetch the bookmarks. deleteBookmark runs after the user confirms in a reused dialog,
 * and removes the entry only once the server reports success. Both requests refresh the adapter
 * and toggle the empty-state layout from mList's size. Tapping a bookmark reopens the reader at
 * that bookmark's section and page and closes this screen. All requests are tagged with the
 * activity and cancelled in onDestroy.
 */
package com.melremex.mvm.activity.home.content.literary;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.GetRequest;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.adapter.recycler.BookmarkAdapter;
import com.melremex.mvm.bean.BeanContentBookmark;
import com.melremex.mvm.dialog.DialogTip;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.UrlCollect;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * @description 书签
 */
public class BookmarkActivity extends BaseActivity implements BookmarkAdapter.OnItemClickListener {

    private RecyclerView recyclerView;
    private BookmarkAdapter adapter;
    /**
     * Passed to the adapter once and then only changed in place (clear, addAll, remove), with
     * notifyDataSetChanged after each change; it is never reassigned.
     */
    private List<BeanContentBookmark.DataBean.BookmarkListBean> mList = new ArrayList<>();

    private View noData;
    private TextView noDataMsg;
    private View addBtn;

    /**
     * The work from the "data" extra. loadData needs its works id, and onItemClick forwards it to
     * the reader.
     */
    private ReadOnlineActivity.DataBean data;
    private DialogTip dialogTip;

    /**
     * Falls back to 0 when the intent has no "readType" extra.
     */
    private int readType = 0;

    @Override
    protected void initView() {

        setContentBaseView(R.layout.activity_view_recycler_contain_no_data, true, "书签", this);

        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);

        noDataMsg = (TextView) findViewById(R.id.no_data_msg);
        noData = findViewById(R.id.no_data_layout);
        addBtn = findViewById(R.id.no_data_add_btn);

        // This screen reuses a shared no-data layout, so it hides that layout's add button and
        // sets its own empty message.
        addBtn.setVisibility(View.GONE);

        noDataMsg.setText("没有书签");

    }

    @Override
    protected void initData() {

        Intent intent = getIntent();
        data = (ReadOnlineActivity.DataBean) intent.getSerializableExtra("data");
        readType = intent.getIntExtra("readType", 0);

        adapter = new BookmarkAdapter(mList);
        adapter.resetData(readType);
        adapter.setOnItemClickListener(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);

        // The first load runs only after the adapter is attached, because the callback calls
        // notifyDataSetChanged on it.
        loadData(true);

    }

    @Override
    protected void connectNetLoadData() {

    }

    @Override
    protected void onDestroy() {
        // Cancelling by tag stops pending callbacks from touching this activity's views after it
        // is destroyed.
        OkGo.getInstance().cancelTag(this);
        super.onDestroy();
    }

    public void loadData(final boolean showProgress) {

        if (showProgress) {
            showProgress();
        }

        Map<String, String> map = new HashMap<>();
        map.put("worksId", data.getWorksId());
        map.put("userId", Constant.getUserInfo("id"));
        map.put("sort", "-1");

        OkGo.get(UrlCollect.HOST + "content/tryRead/getBookmark")
                .tag(this)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {

                    }

                    // The result is handled in onAfter rather than onSuccess, so progress is
                    // hidden and the status is checked in one place whether the request succeeded
                    // or failed.
                    @Override
                    public void onAfter(String s, Exception e) {
                        super.onAfter(s, e);
                        if (showProgress) hideProgress();
                        if (ParseJson.dataStatus(s)) {

                            BeanContentBookmark bean = new Gson().fromJson(s, BeanContentBookmark.class);
                            List<BeanContentBookmark.DataBean.BookmarkListBean> list = bean.getData().getBookmarkList();

                            // The list is cleared and refilled so the server result replaces the
                            // earlier contents instead of adding to them.
                            mList.clear();
                            mList.addAll(list);
                            adapter.notifyDataSetChanged();
                            // The empty layout is shown exactly when the list is empty; for
                            // example, 0 bookmarks gives showCommonLayout(true).
                            showCommonLayout(!(mList.size() >= 1));

                        } else {
                            showToast("加载失败");
                            // On failure the previous list is kept, and the empty layout reflects
                            // whatever it still holds.
                            showCommonLayout(!(mList.size() >= 1));
                        }
                    }
                });
    }

    private void deleteBookmark(final boolean showProgress, final int position) {

        if (showProgress) {
            showProgress();
        }

        // The id is read from the list before the request is sent; the position is captured as
        // final for use in the callback.
        String bookmarkId = mList.get(position).getBookmarkId();

        Map<String, String> map = new HashMap<>();
        map.put("bookmarkId", bookmarkId);

        OkGo.get(UrlCollect.HOST + "content/tryRead/deleteBookmark")
                .tag(this)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {

                    }

                    @Override
                    public void onAfter(String s, Exception e) {
                        super.onAfter(s, e);
                        if (showProgress) hideProgress();
                        if (ParseJson.dataStatus(s)) {

                            // The entry is removed locally only after the server confirms the
                            // deletion, using the position captured when the delete started.
                            mList.remove(position);
                            adapter.notifyDataSetChanged();
                            showCommonLayout(!(mList.size() >= 1));

                        } else {
                            showCommonLayout(!(mList.size() >= 1));
                            showToast("加载失败");
                        }
                    }
                });
    }

    @Override
    public void showCommonLayout(boolean show) {
        noData.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    private void showTip(final int position) {
        // The dialog and its text are created once and then reused.
        if (dialogTip == null) {
            dialogTip = new DialogTip(this);
            dialogTip.setContentText("确定要删除该书签么？");
        }
        // The listener is set again on every call because it captures this call's position;
        // otherwise the confirm button would delete the first position chosen.
        dialogTip.setOnDialogChangeStateListener(new DialogTip.OnDialogChangeStateListener() {
            @Override
            public void onCancel(DialogTip dialog) {
                dialog.dismiss();
            }

            @Override
            public void onSure(DialogTip dialog) {
                dialog.dismiss();
                deleteBookmark(true, position);
            }
        });
        dialogTip.show();
    }

    @Override
    public void onItemClick(int position) {
        BeanContentBookmark.DataBean.BookmarkListBean bean = mList.get(position);
        Intent intent = new Intent(this, ReadOnlineActivity.class);
        intent.putExtra("data", data);
        intent.putExtra("sectionId", bean.getSectionId());
        intent.putExtra("pageNum", bean.getPageNum());
        startActivity(intent);
        // Finishing here means Back from the reader does not return to the bookmark list.
        finish();
    }

    @Override
    public void onDelete(int position) {
        // Deleting always goes through the confirmation dialog first.
        showTip(position);
    }
}
