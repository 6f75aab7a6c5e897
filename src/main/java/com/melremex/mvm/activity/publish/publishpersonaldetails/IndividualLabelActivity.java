/*
 * Lets the user pick at most three personal labels from a list loaded from the server, or add
 * custom labels of up to five characters, and returns the choice with result code 3. Three lists
 * are shared: labelLists holds every label shown in the upper grid, selectLableList holds the
 * chosen ones shown in the lower grid, and addLableList holds the labels typed in by the user. Any
 * labels already chosen arrive in the "labelList" extra. The two click listeners on the grids keep
 * each entry's select flag and selectLableList in step, and the header row is hidden whenever
 * nothing is selected.
 */
package com.melremex.mvm.activity.publish.publishpersonaldetails;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.adapter.publish.LabelListAdapter;
import com.melremex.mvm.adapter.publish.SelectedLabelGridViewAdapter;
import com.melremex.mvm.bean.IndividualLabelBean;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.UrlCollect;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 个人标签
 */
public class IndividualLabelActivity extends BaseActivity {
    private RelativeLayout mTitle_layout;
    private FrameLayout mFl_back;
    private ImageView mBack_pic;
    private TextView mTitle;
    private RelativeLayout mRl_head;
    private TextView mText_type;
    private TextView mWrite_comment;
    private TextView mTv_add_label;
    private EditText mEt_add_label;
    private GridView mGv_label_list;
    private GridView mGv_label;
    private IndividualLabelBean data;
    /**
     * 标签
     */
    private LabelListAdapter labelListAdapter;
    private List<IndividualLabelBean.DataBean> labelLists = new ArrayList<>();
    /**
     * 已标签
     */
    private SelectedLabelGridViewAdapter adapter;
    private List<IndividualLabelBean.DataBean> selectLableList = new ArrayList<>();
    /**
     * Holds only the labels typed in this session; they are also added to labelLists and returned
     * separately so the caller can tell them apart from server labels.
     */
    private List<IndividualLabelBean.DataBean> addLableList = new ArrayList<>();


    @Override
    protected void initView() {
        // Labels chosen earlier come back as selected; initData later merges them into the server
        // list and marks them.
        List<IndividualLabelBean.DataBean> dataBeans = (List<IndividualLabelBean.DataBean>) getIntent().getSerializableExtra("labelList");
        if (dataBeans != null) {
            selectLableList.addAll(dataBeans);
        }
        setContentBaseView(R.layout.activity_individual_label, false, "", this);
        mTitle_layout = findViewById(R.id.title_layout);
        mFl_back = findViewById(R.id.fl_back);
        mBack_pic = findViewById(R.id.back_pic);
        mTitle = findViewById(R.id.title);
        mRl_head = findViewById(R.id.rl_head);
        mText_type = findViewById(R.id.text_type);
        mWrite_comment = findViewById(R.id.write_comment);
        mTv_add_label = findViewById(R.id.tv_add_label);
        mEt_add_label = findViewById(R.id.et_add_label);
        mGv_label_list = findViewById(R.id.gv_label_list);
        mGv_label = findViewById(R.id.gv_label);

        mText_type.setText("已选择标签（最多选择3个）");

        initListeners(mFl_back, mWrite_comment, mTv_add_label);
        if (selectLableList.size() == 0) {
            hideHeader(true);
        } else {
            hideHeader(false);
        }
        Constant.setEditTextInputSpace(mEt_add_label);

    }

    @Override
    protected void connectNetLoadData() {

    }

    /**
     * Shows or hides the header row above the selected-label grid; callers pass true exactly when
     * selectLableList is empty.
     */
    public void hideHeader(boolean isHide) {
        if (isHide) {
            mRl_head.setVisibility(View.GONE);
        } else {
            mRl_head.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onClick(int id) {
        switch (id) {
            case R.id.fl_back:
                finish();
                break;
            case R.id.write_comment:
                // Confirming needs at least one selected label; the selected list and the
                // custom-added list are both returned under result code 3.
                if (selectLableList.size() == 0) {
                    showToast("请选择标签");
                    return;
                }
                // 存储个人标签
                Intent intent = new Intent(this, PublicPersonalInforActivity.class);
                intent.putExtra("labelList", (Serializable) selectLableList);
                intent.putExtra("addLableList", (Serializable) addLableList);
                setResult(3, intent);
                finish();
                break;
            case R.id.tv_add_label:
                String s = mEt_add_label.getText().toString();
                // Input is checked in this order: empty, then an exact, case-sensitive name match
                // against labelLists, then more than five characters. For example "abcdef" has
                // length 6 and is rejected.
                if (s.isEmpty()) {
                    Toast.makeText(this, "请输入标签", Toast.LENGTH_LONG).show();
                    return;
                }
                boolean exists = false;
                for (IndividualLabelBean.DataBean label : labelLists) {
                    if (s.equals(label.getLabelName())) {
                        exists = true;
                        break;
                    }
                }
                if (exists) {
                    showToast("该标签已存在");
                    return;
                }
                if (mEt_add_label.getText().length() > 5) {
                    showToast("最多可输入5个字符");
                    return;
                }
                IndividualLabelBean.DataBean dataBean = new IndividualLabelBean.DataBean();
                dataBean.setLabelName(s);
                // The new label is added to the full list but not selected; the user still has to
                // tap it. If the server list has not loaded yet, labelListAdapter is null, and the
                // label appears once the adapter is built from labelLists.
                labelLists.add(dataBean);
                addLableList.add(dataBean);
                if (labelListAdapter != null) {
                    labelListAdapter.notifyDataSetChanged();
                }
                mEt_add_label.setText("");
                HideKeyboard(mEt_add_label);
                mEt_add_label.setCursorVisible(false);
                break;
        }
    }

    /**
     * 收起键盘的方法
     */
    public static void HideKeyboard(View v) {
        // Uses the view's own context to reach the input method service and hides the keyboard
        // only while an input method is active.
        InputMethodManager imm = (InputMethodManager) v.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
        }
    }

    @Override
    protected void initData() {
        // Loads the full label list by POST. A failed status check or a network error calls
        // showCommonLayout(true), and a successful load calls it with false.
        PostRequest request = OkGo.post(UrlCollect.HOST + "artist_product/personnelParameter/listFindLabel.do").tag(this);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.e("个人标签", "onSuccess: " + s);
                if (!ParseJson.dataStatus(s)) {
                    showCommonLayout(true);
                } else {
                    showCommonLayout(false);
                    data = new Gson().fromJson(s, IndividualLabelBean.class);
                    for (int i = 0; i < data.getData().size(); i++) {
                        labelLists.add(data.getData().get(i));
                    }
                    labelListAdapter = new LabelListAdapter(IndividualLabelActivity.this, labelLists);
                    mGv_label_list.setAdapter(labelListAdapter);
                    // Appends any previously selected label that the server list lacks. k counts
                    // the entries whose name differs, so k equal to the list size means no match.
                    // Example: server [A, B] and selected [B, C]: B gives k=1 of 2, while C gives
                    // k=2 of 2, so C is added, giving [A, B, C].
                    if (selectLableList.size() > 0) {
                        for (int i = 0; i < selectLableList.size(); i++) {
                            int k = 0;
                            for (int j = 0; j < labelLists.size(); j++) {
                                if (!selectLableList.get(i).getLabelName().equals(labelLists.get(j).getLabelName())) {
                                    k++;
                                }
                            }
                            if (k == labelLists.size()) {
                                labelLists.add(selectLableList.get(i));
                            }
                        }
                        // Marks the first entry in labelLists whose name matches each selected
                        // label, so the grid shows the earlier choice; appended labels are the
                        // same objects held in selectLableList.
                        for (int i = 0; i < selectLableList.size(); i++) {
                            for (int j = 0; j < labelLists.size(); j++) {
                                if (selectLableList.get(i).getLabelName().equals(labelLists.get(j).getLabelName())) {
                                    labelLists.get(j).setSelect(true);
                                    break;
                                }
                            }
                        }

                    }
                    labelListAdapter.notifyDataSetChanged();
                    mGv_label_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // Tapping toggles the label. The cap only blocks adding: with three
                            // labels selected, tapping a fourth shows the toast and changes
                            // nothing, while tapping a selected one still removes it. The header
                            // is shown first and hidden again if the selection ends up empty.
                            hideHeader(false);
                            IndividualLabelBean.DataBean individualLabelBean = labelLists.get(position);
                            boolean isSelected = individualLabelBean.isSelect() ? false : true;
                            if (selectLableList.size() >= 3 && isSelected) {
                                Toast.makeText(IndividualLabelActivity.this, "最多选择3个", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            individualLabelBean.setSelect(isSelected);
                            if (isSelected) {
                                selectLableList.add(individualLabelBean);
                            } else {
                                // Deselection removes by label name, since entries in
                                // selectLableList may be different objects from those in
                                // labelLists.
                                for (int i = 0; i < selectLableList.size(); i++) {
                                    if (individualLabelBean.getLabelName().equals(selectLableList.get(i).getLabelName())) {
                                        selectLableList.remove(i);
                                    }
                                }
                            }
                            if (selectLableList.size() == 0) {
                                hideHeader(true);
                            }
                            labelListAdapter.notifyDataSetChanged();
                            // adapter is assigned just below this listener. A tap can only happen
                            // after this callback returns, so it is set by the time this runs.
                            adapter.notifyDataSetChanged();
                        }
                    });
                    adapter = new SelectedLabelGridViewAdapter(IndividualLabelActivity.this, selectLableList);
                    mGv_label.setAdapter(adapter);
                    mGv_label.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // Removing a chip from the selected grid clears the select flag on
                            // every full-list entry with the same name, then on the chip's own
                            // object, before removing it, so the two grids stay consistent.
                            for (int i = 0; i < labelLists.size(); i++) {
                                if (selectLableList.get(position).getLabelName().equals(labelLists.get(i).getLabelName())) {
                                    labelLists.get(i).setSelect(false);
                                }
                            }
                            selectLableList.get(position).setSelect(false);
                            selectLableList.remove(selectLableList.get(position));
                            if (selectLableList.size() == 0) {
                                hideHeader(true);
                            }
                            adapter.notifyDataSetChanged();
                            labelListAdapter.notifyDataSetChanged();
                        }
                    });
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                showCommonLayout(true);
            }
        });
    }
}
