/*
 * Edits the synopsis step of a fiction-story publish flow: a list of up to five character roles
 * plus four text parts (cause, development, climax, result). Each part is filled by opening a
 * text-input screen and taking its text back in onActivityResult. initData copies the inherited
 * dataRequest into the role list and the four fields, and onClick routes taps by view id. Save and
 * next both go through checkData, which writes the roles and texts back into dataRequest. Save
 * then hands it to saveAndCommit, while next opens UploadContentActivity with it under the "data"
 * extra.
 */
package com.melremex.mvm.activity.publish.content.literary;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.melremex.mvm.R;
import com.melremex.mvm.adapter.publish.ContentRoleAdapter;
import com.melremex.mvm.bean.BeanContentPublishRequest;
import com.melremex.mvm.bean.BeanContentPublishRequest.RolesBean;

import java.util.ArrayList;
import java.util.List;

public class FictionStoryDescribeActivity extends BasePublishContentActivity {

    /**
     * Request codes for the four input screens; onActivityResult uses them to choose the field
     * that gets the returned text: 11 for sell, 12 for content, 13 for read, 14 for divide.
     */
    private static final int INPUT_REQUEST_1 = 11;
    private static final int INPUT_REQUEST_2 = 12;
    private static final int INPUT_REQUEST_3 = 13;
    private static final int INPUT_REQUEST_4 = 14;

    /**
     * Roles shown by the adapter; initData always leaves at least one entry, which checkData
     * relies on when it reads element 0.
     */
    private List<BeanContentPublishRequest.RolesBean> mList = new ArrayList<>();
    /**
     * Field to data mapping, as used by initData and checkData: sell holds contentBackground,
     * content holds contentBy, read holds contentSummit and divide holds storyCoda.
     */
    private EditText content, read, divide, sell;
    private View divideLayout, contentLayout, storyLayout, sellLayout;
    private RecyclerView recyclerView;
    private View add_person;
    private View save, next;
    private ContentRoleAdapter adapter;


    @Override
    protected void initView() {
        setContentBaseView(R.layout.activity_publish_content_fiction_story_describ, true, "故事梗概", this);
        add_person = findViewById(R.id.add_person);
        save = findViewById(R.id.one);
        next = findViewById(R.id.two);
        sellLayout = findViewById(R.id.sell_layout);
        storyLayout = findViewById(R.id.story_layout);
        contentLayout = findViewById(R.id.content_layout);
        divideLayout = findViewById(R.id.divide_layout);
        sell = (EditText) findViewById(R.id.sell);
        content = (EditText) findViewById(R.id.story_content);
        read = (EditText) findViewById(R.id.content_read);
        divide = (EditText) findViewById(R.id.divide);
        recyclerView = (RecyclerView) findViewById(R.id.recycler);
    }

    @Override
    protected void initData() {
        adapter = new ContentRoleAdapter(mList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // Reuses saved roles when dataRequest has any; otherwise seeds one blank role stamped with
        // the user and works ids.
        if (dataRequest.getRolesList()!=null && dataRequest.getRolesList().size()>0){
           mList.addAll(dataRequest.getRolesList());
        }else {
            RolesBean rolesBean = new RolesBean();
            rolesBean.setUserId(dataRequest.getUserId());
            rolesBean.setWorksId(dataRequest.getWorksId());
            mList.add(rolesBean);
        }

        sell.setText(dataRequest.getContentBackground());
        content.setText(dataRequest.getContentBy());
        read.setText(dataRequest.getContentSummit());
        divide.setText(dataRequest.getStoryCoda());
        initListeners(add_person, sellLayout, storyLayout, contentLayout, divideLayout, save, next);
    }

    @Override
    protected void connectNetLoadData() {

    }


    @Override
    protected void onClick(int id) {
        switch (id) {
            case R.id.add_person:
                // Caps roles at five by checking for exactly five: with four entries a tap adds a
                // fifth blank role, with five it only shows a toast.
                if (mList.size() == 5) {
                    showToast("最多添加五个人物");
                    break;
                }
                RolesBean rolesBean = new RolesBean();
                rolesBean.setUserId(dataRequest.getUserId());
                rolesBean.setWorksId(dataRequest.getWorksId());
                mList.add(rolesBean);
                adapter.notifyDataSetChanged();
                break;

            case R.id.story_layout:
                // Each section row opens the input screen with the field's current text, a section
                // title and a limit of 500; the request code decides which field the result lands
                // in.
                startInputActivity(content.getText(), null, "经过部分编辑", 500, INPUT_REQUEST_2);
                break;
            case R.id.content_layout:
                startInputActivity(read.getText(), null, "高潮部分编辑", 500, INPUT_REQUEST_3);
                break;
            case R.id.divide_layout:
                startInputActivity(divide.getText(), null, "结果部分编辑", 500, INPUT_REQUEST_4);

                break;
            case R.id.sell_layout:
                startInputActivity(sell.getText(), null, "起因部分编辑", 500, INPUT_REQUEST_1);
                break;

            case R.id.one: //保存
                // Save passes false, so a partly filled draft is still written into dataRequest
                // and handed to saveAndCommit.
                if (checkData(false)) {
                    saveAndCommit(dataRequest);
                }
                break;
            case R.id.two: // 下一步
                if (checkData(true)) {
                    Intent i = new Intent(this, UploadContentActivity.class);
                    i.putExtra("data", dataRequest);
                    startActivity(i);
                }
                break;

            default:
                break;

        }
    }

    /**
     * With isCheck true, it stops at the first empty value in the order first role's introduction,
     * cause, development, climax, result, shows a toast and returns false without writing
     * anything. Otherwise, or once everything is filled, it writes the role list and the four
     * texts into dataRequest and returns true. Example: if only the cause is filled, the
     * development check fails and nothing is stored.
     */
    private boolean checkData(boolean isCheck) {
        String person_one_introduction = mList.get(0).getRoleIntroduction();
        String contentBackground = sell.getText().toString();
        String contentBy = content.getText().toString();
        String contentSummit = read.getText().toString();
        String storyCoda = divide.getText().toString();

        if (isCheck) {
            if (TextUtils.isEmpty(person_one_introduction)) {
                showToast("请添加人物");
                return false;
            }
            if (TextUtils.isEmpty(contentBackground)) {
                showToast("请输入起因");
                return false;
            }
            if (TextUtils.isEmpty(contentBy)) {
                showToast("请输入经过");
                return false;
            }
            if (TextUtils.isEmpty(contentSummit)) {
                showToast("请输入高潮");
                return false;
            }
            if (TextUtils.isEmpty(storyCoda)) {
                showToast("请输入结果");
                return false;
            }
        }
        dataRequest.setRolesList(mList);
        dataRequest.setContentBackground(contentBackground);
        dataRequest.setContentBy(contentBy);
        dataRequest.setContentSummit(contentSummit);
        dataRequest.setStoryCoda(storyCoda);

        return true;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results under REQUEST_CODE are left to the superclass; only the four input codes
        // below update a field.
        if (resultCode == Activity.RESULT_OK && requestCode != REQUEST_CODE) {
            // The input screen returns its text under "data"; the cursor then goes to the end, so
            // a 120-character result puts it at position 120.
            String result = data.getStringExtra("data");
            switch (requestCode) {
                case INPUT_REQUEST_1:
                    sell.setText(result);
                    sell.setSelection(result.length());

                    break;
                case INPUT_REQUEST_2:
                    content.setText(result);
                    content.setSelection(result.length());
                    break;
                case INPUT_REQUEST_3:
                    read.setText(result);
                    read.setSelection(result.length());
                    break;
                case INPUT_REQUEST_4:
                    divide.setText(result);
                    divide.setSelection(result.length());
                    break;
                default:
                    break;
            }
        }
    }

}
