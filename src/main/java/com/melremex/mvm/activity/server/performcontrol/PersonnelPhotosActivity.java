/*
 * Shows a personnel record's photos in a grid for review and sends a reject or approve decision
 * with identity "3". initView reads the "personnelId", "userId" (default 0) and optional
 * "checkdescribe" extras and wires the two buttons. initData posts the id to getPhotoInfo.do; when
 * ParseJson.dataStatus accepts the reply, Gson parses the list and hands it to a grid adapter.
 * check posts to doCheck.do and closes the screen once the reply is accepted.
 */
package com.melremex.mvm.activity.server.performcontrol;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.adapter.server.PersonnelPhotoReviewAdapter;
import com.melremex.mvm.bean.PersonnelReviewPhotoBean;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.UrlCollect;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class PersonnelPhotosActivity extends BaseActivity {
    private GridView mGv_photos;
    private LinearLayout mLl_select_edit;
    private String personnelId;
    private EditText mReason_editText;
    private TextView mTv_cancle;
    private TextView mTv_confirm;
    private int userId;
    /**
     * Set only when the photo reply is accepted, and used only to build the grid adapter.
     */
    private List<PersonnelReviewPhotoBean.DataBean> data;

    @Override
    protected void connectNetLoadData() {

    }

    @Override
    protected void initView() {
        personnelId = getIntent().getStringExtra("personnelId");
        // Unlike the basic-information screen, the user id arrives with the intent rather than
        // from the loaded record; getIntExtra gives 0 when it is absent.
        userId = getIntent().getIntExtra("userId",0);
        String checkdescribe = getIntent().getStringExtra("checkdescribe");
        setContentBaseView(R.layout.activity_personnel_photos, true, "个人相册审核", PersonnelPhotosActivity.this);

        mGv_photos = (GridView) findViewById(R.id.gv_photos);
        mReason_editText = (EditText) findViewById(R.id.reason_editText);
        mLl_select_edit = (LinearLayout) findViewById(R.id.ll_select_edit);
        mTv_cancle = (TextView) findViewById(R.id.tv_cancle);
        mTv_confirm = (TextView) findViewById(R.id.tv_confirm);
        initListeners(mTv_cancle,mTv_confirm);
        if(!TextUtils.isEmpty(checkdescribe)){
            mReason_editText.setText(checkdescribe);
        }
    }

    /**
     * There is no guard on data here, since neither branch reads it.
     */
    @Override
    protected void onClick(int v) {
        switch (v){
            case R.id.tv_cancle:
                String reason = mReason_editText.getText().toString();
                // Unlike the basic-information screen, the reason is not trimmed, so text made
                // only of spaces counts as a reason and is sent.
                if(TextUtils.isEmpty(reason)){
                    showToast("请输入驳回原因");
                }else{
                    // State "02" carries the reason; identity "3" marks this photo review.
                    check("3","02",reason);
                }
                break;
            case R.id.tv_confirm:
                // State "03" always sends an empty describe, whatever is in the reason field.
                check("3","03","");
                break;
        }
    }

    @Override
    protected void initData() {
        showProgress();
        Map<String, String> map = new HashMap<>();
        map.put("personnelId", personnelId);
        OkGo.post(UrlCollect.HOST + "artist_product/personnelCheck/getPhotoInfo.do").tag(this).
                params(map).
                execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {

                    }

                    @Override
                    public void onAfter(String s, Exception e) {
                        super.onAfter(s, e);
                        // onAfter runs after both success and error, so the progress indicator is
                        // hidden in every case.
                        hideProgress();

                        if (ParseJson.dataStatus(s)) {
                            Gson gson = new Gson();
                            PersonnelReviewPhotoBean personnelReviewPhotoBean = gson.fromJson(s, PersonnelReviewPhotoBean.class);
                            data = personnelReviewPhotoBean.getData();

                            // Each accepted reply builds a new adapter around the parsed list,
                            // replacing the grid's previous one.
                            PersonnelPhotoReviewAdapter photoAdapter = new PersonnelPhotoReviewAdapter(PersonnelPhotosActivity.this,data);
                            mGv_photos.setAdapter(photoAdapter);
                        }else{
                            showToast("数据加载失败");
                        }
                    }
                });
    }

    /**
     * Builds the same five form parameters as the basic-information screen; userId is the intent
     * value read in initView.
     */
    private void check(String identity,String checkState,String describe){
        showProgress();

        Map<String, String> map = new HashMap<>();
        map.put("personnelId", personnelId);
        map.put("userId",userId+"");
        map.put("identity", identity);
        map.put("checkState",checkState);
        map.put("describe",describe);
        OkGo.post(UrlCollect.HOST + "artist_product/personnelCheck/doCheck.do").tag(this).
                params(map).
                execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {

                    }

                    @Override
                    public void onAfter(String s, Exception e) {
                        super.onAfter(s, e);
                        hideProgress();

                        if (ParseJson.dataStatus(s)) {
                            // The screen closes only after an accepted reply; otherwise it shows a
                            // failure toast and stays open so the user can retry.
                            finish();
                        } else {
                            showToast("提交失败");
                        }
                    }
                });
    }
}
