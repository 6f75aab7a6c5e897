/*
 * Opens one chapter of a work for editing. initData reads a chapter bean and display options from
 * the launching Intent and fills the title from the bean. When the bean carries both a section URL
 * and a section id, it also fetches the chapter body from the server into the editor. Save posts
 * the title, body and identifiers to the server, copies the returned works and section ids into
 * the same bean, and hands that bean back as the result before finishing. initData uses the views
 * that initView looks up, so initView has to run first.
 */
package com.melremex.mvm.activity.publish.content.literary;

import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.adapter.publish.ContentChaptersAdapter;
import com.melremex.mvm.bean.publish.content.BeanContentChapterInfo;
import com.melremex.mvm.bean.publish.content.BeanContentChapterSaveResult;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.utils.InputFilterUtils;
import com.melremex.mvm.utils.NumberUtils;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.UrlCollect;
import com.melremex.mvm.utils.UtilTool;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 编辑章节
 */
public class EditChapterActivity extends BaseActivity {

    /**
     * Chapter passed in under EXTRA_KEY_DATA; save updates it in place and returns it to the
     * caller under the same key.
     */
    private ContentChaptersAdapter.ChapterBean bean;
    private EditText edit;
    private TextView save;
    private TextView inputLengthView;
    private int inputLength;
    private View titleLayout;
    public static final String EXTRA_KEY_HINT = "hint";
    public static final String EXTRA_KEY_INPUT_LENGTH = "inputLength";
    public static final String EXTRA_KEY_TITLE = "title";
    public static final String EXTRA_KEY_SHOW_TITLE = "showTitle";
    public static final String EXTRA_KEY_EDIT_TITLE = "titleEditEnable";
    public static final String EXTRA_KEY_EDIT_DATA = "dataEditEnable";
    public static final String EXTRA_KEY_TITLE_LENGTH = "titleLength";
    public static final String EXTRA_KEY_DATA = "bean";
    public static final String EXTRA_KEY_RESULT = "data";
    private EditText editTitle;

    @Override
    protected void initView() {
        String activityTitle = getIntent().getStringExtra(EXTRA_KEY_TITLE);
        if (activityTitle == null) {
            activityTitle = "编辑";
        }
        setContentBaseView(R.layout.activity_publish_content_edit, true, activityTitle, this);
        save = (TextView) findViewById(R.id.title_right_btn);
        save.setText("保存");
        save.setVisibility(View.VISIBLE);
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both fields must be non-empty before a request is sent; the title is required
                // even when EXTRA_KEY_SHOW_TITLE hides its row.
                if (TextUtils.isEmpty(edit.getText())) {
                    showToast("请编辑内容");
                } else if (TextUtils.isEmpty(editTitle.getText())) {
                    showToast("请编辑标题");
                } else {
                    save(true);
                }
            }
        });
        edit = (EditText) findViewById(R.id.edit);
        editTitle = (EditText) findViewById(R.id.title_edit);
        inputLengthView = (TextView) findViewById(R.id.input_limit);
        titleLayout = findViewById(R.id.title_edit_layout);
    }

    @Override
    protected void initData() {
        inputLength = getIntent().getIntExtra(EXTRA_KEY_INPUT_LENGTH, -1);
        // A missing title length defaults to -1, which skips the title length filter below; any
        // value of 0 or more caps the title at that many characters.
        int titleLength = getIntent().getIntExtra(EXTRA_KEY_TITLE_LENGTH, -1);
        // All three flags default to true, so a caller that sets none gets a visible, fully
        // editable screen with a save button.
        boolean isShow = getIntent().getBooleanExtra(EXTRA_KEY_SHOW_TITLE, true);
        boolean isDataEdit = getIntent().getBooleanExtra(EXTRA_KEY_EDIT_DATA, true);
        boolean isTitleEdit = getIntent().getBooleanExtra(EXTRA_KEY_EDIT_TITLE, true);
        bean = (ContentChaptersAdapter.ChapterBean) getIntent().getSerializableExtra(EXTRA_KEY_DATA);
        titleLayout.setVisibility(isShow ? View.VISIBLE : View.GONE);
        if (titleLength >= 0) {
            InputFilterUtils.addInputFilter(editTitle, new InputFilter.LengthFilter(titleLength));
        }
        if (!isDataEdit) {
            // Without focus the field cannot be typed into, which makes the body read-only while
            // it stays visible.
            edit.setFocusable(false);
            edit.setFocusableInTouchMode(false);
        }
        if (!isTitleEdit) {
            editTitle.setFocusable(false);
            editTitle.setFocusableInTouchMode(false);
        }
        // With neither field editable there is nothing to save, so the button is hidden.
        if (!isDataEdit && !isTitleEdit) {
            save.setVisibility(View.GONE);
        }
        // The counter shows the body's current character count, not a remaining allowance; a
        // loaded chapter of 1200 characters shows "1200". It is registered before loadNetData, so
        // text set from the server response updates it too.
        edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                inputLengthView.setText(s.length() + "");
            }
        });
        // Starts at "0" because no body text has been set yet.
        inputLengthView.setText("0");
        String sectionName = bean.getSectionName();
        if (!TextUtils.isEmpty(sectionName)) {
            editTitle.setText(sectionName);
            editTitle.setSelection(sectionName.length());
        }
        String url = bean.getSectionUrl();
        String sectionId = bean.getSectionId();
        // Without both values no fetch is made and the body starts empty.
        if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(sectionId)) {
            loadNetData(true, url, sectionId);
        }
    }

    /**
     * Posts the section id and URL to getChapterInfo and puts the returned section content into
     * the body, with the cursor at the end.
     */
    private void loadNetData(final boolean isShowProgress, String url, String sectionId) {
        Map<String, String> map = new HashMap<>();
        map.put("sectionId", sectionId);
        map.put("sectionUrl", url);
        if (isShowProgress) {
            showProgress();
        }
        OkGo.post(UrlCollect.HOST + "content/ContentWorks/getChapterInfo").tag(this)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                    }

                    // The outcome is handled in onAfter rather than onSuccess, so the progress
                    // indicator is hidden on every completion, and any response that
                    // ParseJson.dataStatus rejects shows the error toast.
                    @Override
                    public void onAfter(String s, Exception e) {
                        super.onAfter(s, e);
                        if (isShowProgress) {
                            hideProgress();
                        }
                        if (!ParseJson.dataStatus(s)) {
                            showToast("请求错误");
                        } else {
                            // This local bean is the parsed response and shadows the chapter
                            // field, which is not changed here.
                            BeanContentChapterInfo bean = new Gson().fromJson(s, BeanContentChapterInfo.class);
                            String section = bean.getData().getSectionContent();
                            edit.setText(section);
                            edit.setSelection(section.length());
                        }
                    }
                });
    }

    @Override
    protected void connectNetLoadData() {

    }

    /**
     * Builds the form from the bean and both fields, posts it to saveChapters, and on an accepted
     * response returns the updated bean with RESULT_OK.
     */
    private void save(final boolean isShowProgress) {
        // The bean's name is updated before the request, so it holds the edited title even if the
        // save fails.
        bean.setSectionName(editTitle.getText().toString());
        Map<String, String> map = new HashMap<>();
        String worksId = bean.getWorksId();
        // worksId and sectionId are sent only when present; the response supplies them afterwards.
        if (!TextUtils.isEmpty(worksId)) {
            map.put("worksId", worksId);
        }
        String sectionId = bean.getSectionId();
        if (!TextUtils.isEmpty(sectionId)) {
            map.put("sectionId", sectionId);
        }
        String sectionNumber = bean.getSectionNumber();
        if (!TextUtils.isEmpty(sectionNumber)) {
            // A numeric section number such as "12" passes Integer.parseInt and is sent unchanged;
            // anything else is passed through NumberUtils.ChineseToNumber first.
            try {
                //检查是否是阿拉伯数字
                Integer.parseInt(sectionNumber);
            } catch (Exception e) {
                e.printStackTrace();
                //如果不是阿拉伯数字，转成数字
                sectionNumber = "" + NumberUtils.ChineseToNumber(sectionNumber);
            }
            map.put("sectionNumber", sectionNumber);
        } else {
            // With no section number, a random value from 0 to 2999 is sent.
            map.put("sectionNumber", "" + new Random().nextInt(3000));
        }
        // The shop id comes from the "user" preferences and defaults to "1" when no shop_id is
        // stored.
        map.put("shopId", getSharedPreferences("user", MODE_PRIVATE).getString("shop_id", "1"));
        map.put("sectionName", editTitle.getText().toString());
        map.put("sectionContent", edit.getText().toString());
        map.put("sectionState", "1");
        map.put("userId", Constant.getUserInfo("id"));
        if (isShowProgress) {
            showProgress();
        }
        OkGo.post(UrlCollect.HOST + "content/ContentWorks/saveChapters").tag(this)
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
                            BeanContentChapterSaveResult result = new Gson().fromJson(s, BeanContentChapterSaveResult.class);
                            // Concatenation with "" turns the returned ids into the bean's string
                            // fields, so the caller gets the ids from the response even for a
                            // chapter that had none.
                            bean.setWorksId(result.getData().getWorksId() + "");
                            bean.setSectionId(result.getData().getSectionId() + "");
                            Intent i = new Intent();
                            // The result goes under EXTRA_KEY_DATA, not EXTRA_KEY_RESULT.
                            i.putExtra(EXTRA_KEY_DATA, bean);
                            setResult(RESULT_OK, i);
                            finish();
                        }
                    }
                });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closes the soft keyboard on the body field whenever the screen is paused.
        UtilTool.hideKeyboard(this, edit);
    }
}
