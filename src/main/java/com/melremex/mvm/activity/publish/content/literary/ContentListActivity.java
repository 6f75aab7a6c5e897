/*
 * Lists a work's chapters for the publish flow: the main page shows drafts followed by uploaded
 * chapters, and a page started with the recycle extra shows the recycled ones. Chapters come from
 * getChapters and are converted in changeData into mList, which backs the adapter; rows are picked
 * by their own checkbox or the select-all control. The two bottom buttons send the comma-joined
 * selected ids with a state code to updateChaptersState, and a success reloads the list. The
 * exception is code "0": its counts are stored on dataRequest, the user is asked whether the book
 * is finished, updateContentState is posted and the page finishes with the updated dataRequest.
 * The main page opens the chapter editor and a nested recycle instance of itself, and it reloads
 * when either returns RESULT_OK.
 */
package com.melremex.mvm.activity.publish.content.literary;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;
import com.melremex.mvm.R;
import com.melremex.mvm.adapter.publish.ContentChaptersAdapter;
import com.melremex.mvm.adapter.recycler.BaseRecyclerViewAdapter;
import com.melremex.mvm.bean.publish.content.BeanContentChapterList;
import com.melremex.mvm.bean.publish.content.BeanContentChapterState;
import com.melremex.mvm.dialog.DialogTip;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.UrlCollect;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class ContentListActivity extends BasePublishContentActivity {
    /**
     * Boolean intent extra that switches a new instance into the recycle-bin mode; the main page
     * sets it when it opens the recycle page.
     */
    public static final String EXTRA_KEY_IS_RECYCLER_PAGE = "isRecyclerPage";

    /**
     * Request code for the chapter editor opened by startChapterEditActivity; its result carries
     * the edited bean back.
     */
    private static final int REQUEST_CODE_ADD = 1203;
    /**
     * Request code for the nested recycle page; that page sets RESULT_OK after a restore, which
     * makes this page reload.
     */
    private static final int REQUEST_CODE_RECYCLER = 1209;

    private RecyclerView recyclerView;
    private ContentChaptersAdapter adapter;

    private View selectedLayout;
    private View selected;
    private TextView addNew;

    private TextView delete;
    private TextView publish;

    /**
     * Holds the rows the adapter shows and is passed to its constructor. changeData clears and
     * refills this same object and then notifies the adapter, so the field is never reassigned.
     */
    private List<ContentChaptersAdapter.ChapterBean> mList = new ArrayList<>();
    /**
     * Last parsed getChapters response, or null before the first successful load; getSectionNumber
     * counts its lists.
     */
    private BeanContentChapterList data;
    private boolean isRecyclerPage;

    /**
     * Delete confirmation dialog, created once on first use and reused; showTip swaps in the state
     * and ids before each show.
     */
    private DialogTip<String[]> dialog;

    @Override
    protected void initView() {
        // Must be read before the layout is built, because the title, the header icons and the
        // bottom button labels all depend on it.
        isRecyclerPage = getIntent().getBooleanExtra(EXTRA_KEY_IS_RECYCLER_PAGE, false);
        String title;
        if (isRecyclerPage) {
            title = "回收站";
        } else {
            title = "上传章节";
        }

        setContentBaseView(R.layout.activity_publis_content_fiction_content_list, true, title, this);

        selectedLayout = findViewById(R.id.select_layout);
        selected = findViewById(R.id.selected);
        addNew = findViewById(R.id.title_right_btn);
        delete = findViewById(R.id.one);
        publish = findViewById(R.id.two);

        addNew.setText("　");
        // Only the main page gets the recycle and add icons in the header; the recycle page
        // instead relabels the bottom buttons for its two actions.
        if (!isRecyclerPage) {
            addNew.setVisibility(View.VISIBLE);
            // Converts dp to pixels for the current screen, e.g. at density 2.0 the 10dp margin
            // becomes 20px and the 20dp icon size becomes 40px.
            int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
            int imageSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics());

            RelativeLayout titleLayout = findViewById(R.id.title_layout);

            // The blank two-space text gives a tap area. It uses the same LEFT_OF rule and margin
            // as the recycle icon added below, so the two occupy the same spot.
            TextView recyclerPage = new TextView(this);
            recyclerPage.setText("　　");
            recyclerPage.setTextColor(0xFFFFFFFF);
            recyclerPage.setGravity(Gravity.CENTER);
            // Copies the right button's pixel text size so the blank text takes a matching width.
            recyclerPage.setTextSize(TypedValue.COMPLEX_UNIT_PX, addNew.getTextSize());
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT);
            lp.addRule(RelativeLayout.LEFT_OF, R.id.title_right_btn);
            lp.rightMargin = margin;
            titleLayout.addView(recyclerPage, lp);
            recyclerPage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(ContentListActivity.this, ContentListActivity.class);
                    i.putExtra(EXTRA_KEY_IS_RECYCLER_PAGE, true);
                    // Passes the current dataRequest on as the "data" extra so the recycle page
                    // works on the same work.
                    i.putExtra("data", dataRequest);
                    startActivityForResult(i, REQUEST_CODE_RECYCLER);
                }
            });

            ImageView recyclerImage = new ImageView(this);
            recyclerImage.setScaleType(ImageView.ScaleType.FIT_XY);
            recyclerImage.setImageResource(R.mipmap.publish_content_recycle);
            lp = new RelativeLayout.LayoutParams(imageSize, imageSize);
            lp.addRule(RelativeLayout.LEFT_OF, R.id.title_right_btn);
            lp.addRule(RelativeLayout.CENTER_VERTICAL);
            lp.rightMargin = margin;
            titleLayout.addView(recyclerImage, lp);

            ImageView addImage = new ImageView(this);
            addImage.setScaleType(ImageView.ScaleType.FIT_XY);
            addImage.setImageResource(R.mipmap.publish_content_add);
            lp = new RelativeLayout.LayoutParams(imageSize, imageSize);
            lp.addRule(RelativeLayout.ALIGN_PARENT_END);
            lp.addRule(RelativeLayout.CENTER_VERTICAL);
            lp.rightMargin = margin;
            titleLayout.addView(addImage, lp);
        } else {
            // In recycle mode the same two buttons map to the state codes "3" and "1" in onClick
            // instead of "2" and "0".
            delete.setText("彻底删除");
            publish.setText("恢复至仓库");
        }

        recyclerView = findViewById(R.id.recycler);
    }

    @Override
    protected void initData() {

        adapter = new ContentChaptersAdapter(mList);
        adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The state "1" opens the editor with title and body editable; any other state
                // opens it read-only.
                ContentChaptersAdapter.ChapterBean bean = mList.get(position);
                if ("1".equals(bean.getSectionState())) {
                    startChapterEditActivity(bean, true);
                } else {
                    startChapterEditActivity(bean, false);
                }
            }
        });
        adapter.setOnClickSeledtedLayout(new ContentChaptersAdapter.OnClickSelectedLayout() {
            @Override
            public void onSelected(boolean isSelected, int position) {
                // A row's checkbox change only re-derives the select-all indicator from the whole
                // list, whichever row changed.
                resetAllSelected();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        // Routes clicks on these views to onClick(int) below.
        initListeners(delete, publish, addNew, selectedLayout);
        loadNetData(true);
    }

    @Override
    protected void connectNetLoadData() {

    }

    /**
     * Sends no request and shows no progress when dataRequest has no worksId, so the list stays as
     * it is until an id is known.
     */
    private void loadNetData(final boolean isShowProgress) {
        Map<String, String> map = new HashMap<>();
        String workId = dataRequest.getWorksId();
        if (!TextUtils.isEmpty(workId)) {
            map.put("worksId", workId);

            if (isShowProgress) {
                showProgress();
            }

            // The request is tagged with this activity. All handling is done in onAfter, which
            // OkGo calls after both success and error, so the progress dialog is hidden either
            // way.
            OkGo.<String>post(UrlCollect.HOST + "content/ContentWorks/getChapters")
                    .tag(this)
                    .params(map)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {

                        }

                        @Override
                        public void onAfter(String s, Exception e) {
                            super.onAfter(s, e);
                            if (isShowProgress) {
                                hideProgress();
                            }
                            // On a failed status only a toast is shown and both data and the list
                            // keep their previous contents.
                            if (!ParseJson.dataStatus(s)) {
                                showToast("请求错误");
                            } else {
                                data = new Gson().fromJson(s, BeanContentChapterList.class);
                                changeData(isRecyclerPage);
                            }
                        }
                    });
        }
    }

    /**
     * Posts a status change for the comma-separated section ids. sectionState "0" comes from the
     * main page's second button, "1" from the recycle page's restore, "2" from the main page's
     * delete and "3" from the recycle page's delete.
     */
    private void updateChapterState(final boolean isShowProgress, final String sectionState, final String idsSelected) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", dataRequest.getUserId());
        map.put("sectionId", idsSelected);
        map.put("sectionState", sectionState);

        if (isShowProgress) {
            showProgress();
        }

        OkGo.<String>post(UrlCollect.HOST + "content/ContentWorks/updateChaptersState")
                .tag(this)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {

                    }

                    @Override
                    public void onAfter(String s, Exception e) {
                        super.onAfter(s, e);
                        if (isShowProgress) {
                            hideProgress();
                        }
                        if (!ParseJson.dataStatus(s)) {
                            showToast("请求错误");
                        } else {
                            // State "0" does not reload the list. It copies the server's page
                            // number, section count and word count onto dataRequest, skipping
                            // empty values so earlier ones survive, and then asks the publish
                            // question.
                            if ("0".equals(sectionState)) {
                                BeanContentChapterState data = new Gson().fromJson(s, BeanContentChapterState.class);
                                String pageNum = data.getData().getPageNum();
                                if (!TextUtils.isEmpty(pageNum)) {
                                    dataRequest.setFilePage(pageNum);
                                }

                                String sectionCount = data.getData().getSectionCount();
                                if(!TextUtils.isEmpty(sectionCount)){
                                    dataRequest.setSectionNum(sectionCount);
                                }
                                String sectionWords = data.getData().getSectionWords();
                                if(!TextUtils.isEmpty(sectionWords)){
                                    dataRequest.setSectionWords(sectionWords);
                                }
                                publish();
                            } else {
                                // Every other state clears the select-all indicator and closes the
                                // delete dialog if it is open. The dialog's onSure does not
                                // dismiss it, so after a failed request it stays open for another
                                // try.
                                selected.setSelected(false);
                                if (dialog != null && dialog.isShowing()) {
                                    dialog.dismiss();
                                }
                                if ("1".equals(sectionState)) {
                                    // Marks the result so the main page that opened this recycle
                                    // page reloads once it returns to the foreground.
                                    setResult(RESULT_OK);
                                }
                                loadNetData(true);
                            }
                        }
                    }
                });
    }

    /**
     * Posts the work's completion flag, "1" for finished and "0" for not. On success it stores the
     * flag on dataRequest, returns that object in the "data" extra with RESULT_OK and closes the
     * page.
     */
    private void updateContentState(final boolean isShowProgress, final String currentState) {
        Map<String, String> map = new HashMap<>();
        map.put("worksId", dataRequest.getWorksId());
        map.put("currentState", currentState);

        if (isShowProgress) {
            showProgress();
        }

        OkGo.<String>post(UrlCollect.HOST + "content/ContentWorks/updateContentState")
                .tag(this)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {

                    }

                    @Override
                    public void onAfter(String s, Exception e) {
                        super.onAfter(s, e);
                        if (isShowProgress) {
                            hideProgress();
                        }
                        if (!ParseJson.dataStatus(s)) {
                            showToast("请求错误");
                        } else {
                            dataRequest.setCurrentState(currentState);
                            Intent i = new Intent();
                            i.putExtra("data", ContentListActivity.this.dataRequest);
                            setResult(RESULT_OK, i);
                            finish();
                        }
                    }
                });
    }

    /**
     * Joins the ids of selected rows with commas in list order, e.g. selected ids 12 and 15 give
     * "12,15"; it returns "" when nothing is selected, and the button handlers treat that as no
     * selection.
     */
    private String getAllSelectedSectionId() {
        String sectionIds = "";
        for (ContentChaptersAdapter.ChapterBean chapterBean : mList) {
            if (chapterBean.isSelected()) {
                if (!TextUtils.isEmpty(sectionIds)) {
                    sectionIds += ",";
                }
                sectionIds += chapterBean.getSectionId();
            }
        }

        return sectionIds;
    }

    /**
     * The indicator is set only when every chapter with isUpload() false is selected, since
     * uploaded rows are excluded. An empty list therefore yields true.
     */
    private void resetAllSelected() {
        boolean selectedAll = true;
        for (ContentChaptersAdapter.ChapterBean chapterBean : mList) {
            if (!chapterBean.isUpload() && !chapterBean.isSelected()) {
                selectedAll = false;
                break;
            }
        }
        selected.setSelected(selectedAll);
    }

    /**
     * Rebuilds mList from data: drafts then uploaded chapters on the main page, or recycled
     * chapters on the recycle page. It also derives defaults on dataRequest; it does nothing when
     * data is null.
     */
    private void changeData(boolean isRecycler) {
        if (data != null) {

            mList.clear();

            int sectionWords = 0;

            List<BeanContentChapterList.DataBean.DraftListBean> draftListBeans = data.getData().getDraftList();
            List<BeanContentChapterList.DataBean.UploadedListBean> uploadedListBeans = data.getData().getUploadedList();
            List<BeanContentChapterList.DataBean.RecycleListBean> recycleList = data.getData().getRecycleList();

            if (!isRecycler) {

                for (BeanContentChapterList.DataBean.DraftListBean draftListBean : draftListBeans) {
                    ContentChaptersAdapter.ChapterBean bean = new ContentChaptersAdapter.ChapterBean();
                    bean.setSectionId(draftListBean.getSectionId());
                    bean.setSectionName(draftListBean.getSectionName());
                    bean.setSectionNumber(draftListBean.getSectionNumber());
                    bean.setSectionState(draftListBean.getSectionState());
                    bean.setSectionUrl(draftListBean.getSectionUrl());
                    bean.setSubmitTime(draftListBean.getSubmitTime());
                    bean.setWords(draftListBean.getWords());
                    bean.setWorksId(draftListBean.getWorksId());

                    // Word counts are summed only over draft and uploaded chapters. Each is parsed
                    // with Integer.parseInt, so a non-numeric count throws NumberFormatException.
                    if(!TextUtils.isEmpty(bean.getWords())){
                        sectionWords += Integer.parseInt(bean.getWords());
                    }

                    mList.add(bean);
                }

                for (BeanContentChapterList.DataBean.UploadedListBean uploadedListBean : uploadedListBeans) {
                    ContentChaptersAdapter.ChapterBean bean = new ContentChaptersAdapter.ChapterBean();
                    bean.setSectionId(uploadedListBean.getSectionId());
                    bean.setSectionName(uploadedListBean.getSectionName());
                    bean.setSectionNumber(uploadedListBean.getSectionNumber());
                    bean.setSectionState(uploadedListBean.getSectionState());
                    bean.setSectionUrl(uploadedListBean.getSectionUrl());
                    bean.setSubmitTime(uploadedListBean.getSubmitTime());
                    bean.setWords(uploadedListBean.getWords());
                    bean.setWorksId(uploadedListBean.getWorksId());
                    // Uploaded rows are flagged so the select-all toggle and the select-all check
                    // leave them out.
                    bean.setUpload(true);

                    if(!TextUtils.isEmpty(bean.getWords())){
                        sectionWords += Integer.parseInt(bean.getWords());
                    }

                    mList.add(bean);
                }

            } else {
                for (BeanContentChapterList.DataBean.RecycleListBean recycleListBean : recycleList) {
                    ContentChaptersAdapter.ChapterBean bean = new ContentChaptersAdapter.ChapterBean();
                    // Recycle entries' section and works ids are turned into strings by
                    // concatenation, matching the String fields of the draft and upload lists.
                    bean.setSectionId(recycleListBean.getSectionId() + "");
                    bean.setSectionName(recycleListBean.getSectionName());
                    bean.setSectionNumber(recycleListBean.getSectionNumber());
                    bean.setSectionState(recycleListBean.getSectionState());
                    bean.setSectionUrl(recycleListBean.getSectionUrl());
                    bean.setSubmitTime(recycleListBean.getSubmitTime());
                    bean.setWords(recycleListBean.getWords());
                    bean.setWorksId(recycleListBean.getWorksId() + "");
                    bean.setRecycle(true);
                    mList.add(bean);
                }
            }

            adapter.notifyDataSetChanged();

            // List-derived totals are applied only on the main page, because the recycle page does
            // not read the draft and upload lists.
            if (!isRecycler) {
                int draftNum = draftListBeans.size();
                int uploadNum = uploadedListBeans.size();
                int recycleNum = recycleList.size();

                // Any chapter in any of the three lists sets the upload way to "1"; with all lists
                // empty the existing value is left unchanged.
                if (draftNum > 0
                        || uploadNum > 0
                        || recycleNum > 0) {
                    dataRequest.setUploadWay("1");
                }

                // Each total is filled in only when dataRequest has none yet, so server values
                // from a publish response take priority. For example, drafts of 1200 and 300 words
                // and one uploaded chapter of 500 give sectionWords "2000", and both sectionNum
                // and sectionPublishNum become "1".
                if(TextUtils.isEmpty(dataRequest.getSectionWords())){
                    dataRequest.setSectionWords(sectionWords+"");
                }

                if(TextUtils.isEmpty(dataRequest.getSectionNum())){
                    dataRequest.setSectionNum(uploadNum+"");
                }

                if(TextUtils.isEmpty(dataRequest.getSectionPublishNum())){
                    dataRequest.setSectionPublishNum(uploadNum+"");
                }
            }
        }
    }

    private void showTip(final String sectionState, final String idsSelected) {
        if (dialog == null) {
            dialog = new DialogTip<>(this);
            dialog.setContentText("确定删除章节");
            dialog.setOnDialogChangeStateListener(new DialogTip.OnDialogChangeStateListener() {
                @Override
                public void onCancel(DialogTip dialog) {
                    dialog.dismiss();
                }

                @Override
                public void onSure(DialogTip dialog) {
                    String[] data = (String[]) dialog.getExtraData();
                    updateChapterState(true, data[0], data[1]);
                }
            });
        }

        // The state code and ids are stored on the dialog at every show, so the listener made on
        // the first call always acts on the latest selection.
        String[] extraData = new String[]{sectionState, idsSelected};
        dialog.setExtraData(extraData);

        dialog.show();
    }

    @Override
    protected void onClick(int id) {
        super.onClick(id);

        switch (id) {
            case R.id.select_layout:

                // Select-all flips the indicator and then copies the new value to every row with
                // isUpload() false; uploaded rows keep their own selection.
                selected.setSelected(!selected.isSelected());

                for (ContentChaptersAdapter.ChapterBean chapterBean : mList) {
                    if (!chapterBean.isUpload()) {
                        chapterBean.setSelected(selected.isSelected());
                    }
                }

                adapter.notifyDataSetChanged();
                break;
            case R.id.title_right_btn:

                // A new chapter starts with only the works id and the next section number and
                // opens editable.
                ContentChaptersAdapter.ChapterBean bean = new ContentChaptersAdapter.ChapterBean();
                bean.setWorksId(dataRequest.getWorksId());
                bean.setSectionNumber(getSectionNumber() + "");

                startChapterEditActivity(bean, true);
                break;
            case R.id.one: {
                String idsSelected = getAllSelectedSectionId();
                if (TextUtils.isEmpty(idsSelected)) {
                    showToast("请先选中所需操作的章节");
                    return;
                }

                // The first button asks for confirmation before sending "3" on the recycle page or
                // "2" on the main page.
                if (isRecyclerPage) {
                    showTip("3", idsSelected);
                } else {
                    showTip("2", idsSelected);
                }
            }
            break;
            case R.id.two: {
                String idsSelected = getAllSelectedSectionId();
                if (TextUtils.isEmpty(idsSelected)) {
                    showToast("请先选中所需操作的章节");
                    return;
                }

                // The second button sends its code at once with no confirmation: "1" to restore on
                // the recycle page, "0" to start publishing on the main page.
                if (isRecyclerPage) {
                    updateChapterState(true, "1", idsSelected);
                } else {
                    updateChapterState(true, "0", idsSelected);
                }
            }
            break;
        }
    }

    /**
     * Counts uploaded plus draft chapters in the last response and adds one, skipping any null
     * list. For example, 3 uploaded and 2 drafts give 6, and no response yet gives 1.
     */
    private int getSectionNumber() {
        int num = 0;

        if (data != null) {

            if(data.getData().getUploadedList()!=null){
                num = data.getData().getUploadedList().size();
            }

            if(data.getData().getDraftList()!=null)
            num += data.getData().getDraftList().size();
        }

        num += 1;

        return num;
    }

    /**
     * Both answers dismiss the dialog and post updateContentState: the confirm button sends "1"
     * and the cancel button sends "0". The page therefore finishes after either answer once the
     * request succeeds.
     */
    private void publish() {
        DialogTip tip = new DialogTip(this);
        tip.setContentText("请确认此书是否已完结？");
        tip.setSureBtnText("是");
        tip.setCancelBtnText("否");
        tip.setOnDialogChangeStateListener(new DialogTip.OnDialogChangeStateListener() {
            @Override
            public void onCancel(DialogTip dialog) {
                dialog.dismiss();
                updateContentState(true, "0");
            }

            @Override
            public void onSure(DialogTip dialog) {
                dialog.dismiss();
                updateContentState(true, "1");
            }
        });

        tip.show();
    }

    /**
     * The editor gets the bean, the title and body length limits 50 and 2000, and the same isEdit
     * flag for both title and body editability.
     */
    private void startChapterEditActivity(ContentChaptersAdapter.ChapterBean bean, boolean isEdit) {
        Intent i = new Intent(this, EditChapterActivity.class);
        i.putExtra("title", "添加章节");
        i.putExtra("titleLength", 50);
        i.putExtra("inputLength", 2000);
        i.putExtra("showTitle", true);
        i.putExtra("titleEditEnable", isEdit);
        i.putExtra("dataEditEnable", isEdit);
        i.putExtra("bean", bean);
        startInputActivity(i, REQUEST_CODE_ADD);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_ADD:
                    ContentChaptersAdapter.ChapterBean dataResult = (ContentChaptersAdapter.ChapterBean) data.getSerializableExtra("bean");
                    // The editor's bean supplies the works id, so loadNetData, which skips a
                    // request while the id is empty, has one for the reload.
                    dataRequest.setWorksId(dataResult.getWorksId());
                    // falls through to reload the chapter list
                case REQUEST_CODE_RECYCLER:
                    // Both a returning editor and a recycle page that restored chapters refresh
                    // the list with a progress dialog.
                    loadNetData(true);
                    break;
            }
        }
    }
}
