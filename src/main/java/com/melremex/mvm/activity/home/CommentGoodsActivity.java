/*
 * Lists comments for a product whose id and type arrive in the launching Intent, and lets a
 * logged-in user write a new one. loadComment posts the user id, product type and product id to
 * getComment and appends the parsed comments to listIssue, which the adapter displays. Writing
 * opens WriteCommentActivity for a result; a return with result code 2 empties the list and loads
 * it again.
 */
package com.melremex.mvm.activity.home;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.adapter.AdapterGoodsCommit;
import com.melremex.mvm.bean.BeanGoodsComment;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.UrlCollect;
import com.melremex.mvm.widget.XListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class CommentGoodsActivity extends BaseActivity {

    private ImageView back;
    private TextView writeComment;
    private XListView commitListView;
    private AdapterGoodsCommit adapterCommit;
    private List<BeanGoodsComment.CommentListBean> listIssue = new ArrayList<>();
    private LinearLayout commonLayout;
    /**
     * Read once in initView for the write screen; loadComment reads the id from the Intent itself.
     */
    String productId;

    @Override
    protected void initView() {
        setContentBaseView(R.layout.activity_comment_goods,false,"",this);
        productId = getIntent().getStringExtra("productId");
        back = (ImageView) findViewById(R.id.back_pic);
        writeComment = (TextView) findViewById(R.id.write_comment);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        writeComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If isLogin returns false, nothing is opened from this click.
                if (Constant.isLogin(CommentGoodsActivity.this)){
                    Intent i = new Intent(CommentGoodsActivity.this, WriteCommentActivity.class);
                    i.putExtra("productId",productId);
                    // Request code 1 is sent, but onActivityResult checks only the result code.
                    startActivityForResult(i,1);
                }
            }
        });

        commitListView = (XListView) findViewById(R.id.commit_listview);
        // Pull refresh and load-more are both off, so comments load only at start and after a
        // comment is written.
        commitListView.setPullRefreshEnable(false);
        commitListView.setPullLoadEnable(false);
        adapterCommit = new AdapterGoodsCommit(this,listIssue);
        commitListView.setAdapter(adapterCommit);
        commonLayout = (LinearLayout)findViewById(R.id.common_layout);
        loadComment();
    }

    @Override
    protected void initData() {

    }

    private void loadComment() {
        Map<String, String> mapCollect = new HashMap<>();
        mapCollect.put("userId", Constant.getUserInfo("id"));
        // getStringExtra gives null when the launching Intent has no such extra, and that null
        // goes into the params.
        mapCollect.put("productType",getIntent().getStringExtra("productType"));
        mapCollect.put("productId",getIntent().getStringExtra("productId"));
        OkGo.post(UrlCollect.HOST + "mvm_user/comment/getComment.action")
                .tag(this)
                .params(mapCollect)
                .execute(new StringCallback() {
                    // Only onSuccess is overridden, so a failed request shows no toast and leaves
                    // the list unchanged.
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.i("===***", "==评论==" + s);
                        if (!ParseJson.dataStatus(s)) {
                            Constant.showToast(CommentGoodsActivity.this, "暂无数据");
                        } else {
                            Gson gson = new Gson();
                            BeanGoodsComment bean = gson.fromJson(s, BeanGoodsComment.class);
                            // Appends without clearing; the clear in onActivityResult before the
                            // reload is what keeps old comments from showing twice.
                            listIssue.addAll(bean.getCommentList());
                            adapterCommit.notifyDataSetChanged();
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result code other than 2, such as a cancelled write, leaves the list untouched.
        if (resultCode==2){
            listIssue.clear();
            adapterCommit.notifyDataSetChanged();
            // reload the comments after a new one was written
            loadComment();
        }
    }

    @Override
    protected void connectNetLoadData() {
            // initData has an empty body, so nothing is loaded from here.
            initData();
    }


}
