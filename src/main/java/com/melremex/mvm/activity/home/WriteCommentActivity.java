/*
 * Lets the user write a comment on one product and submit it. initView reads the product id from
 * the launching intent, wires the back button, and keeps a remaining-characters label updated as
 * the text changes. The complete view is passed to initListeners, and onClick handles its id.
 * onClick checks the text, collects the user's id and name, the comment and the product id, and
 * posts them to the save-comment endpoint. On a success status the screen sets result code 2 and
 * closes; on a network error it shows a toast and stays open.
 */
package com.melremex.mvm.activity.home;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.UrlCollect;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Description 书写评论
 */

public class WriteCommentActivity extends BaseActivity {

    private ImageView back;
    private TextView complete;
    private EditText editText;
    /**
     * Label showing how many of the 140 characters are left.
     */
    private TextView leterLengh;
    /**
     * Read from the "productId" extra; it is null if the launcher did not supply it, and it is
     * sent as product_id either way.
     */
    String productId;

    @Override
    protected void initView() {
        setContentBaseView(R.layout.activity_write_comment, false, "", this);
        productId = getIntent().getStringExtra("productId");
        back = (ImageView) findViewById(R.id.back_pic);
        complete = (TextView) findViewById(R.id.complete);
        leterLengh = (TextView) findViewById(R.id.letter_lengh);
        editText = (EditText) findViewById(R.id.comment_content);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The remaining count is 140 minus the current length, so 25 typed characters give
                // "还可以输入115字". Only this label changes; nothing here blocks further typing.
                leterLengh.setText("还可以输入" + (140 - editText.getText().length()) + "字");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initListeners(complete);
        Constant.isSensitiveWord(editText);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void connectNetLoadData() {

    }

    @Override
    protected void onClick(int id) {
        switch (id) {
            case R.id.complete:

                Map<String, String> map = new HashMap<>();

                map.put("comment_userid", Constant.getUserInfo("id"));
                map.put("comment_username", Constant.getUserInfo("name"));

                // Empty or whitespace-only text is rejected with a toast, and the method returns
                // before a progress indicator is shown or a request is made.
                if (editText.getText().toString().trim().equals("")) {
                    Toast.makeText(this, "请输入评价内容", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    // The untrimmed text is what gets sent, so leading and trailing spaces are
                    // kept.
                    map.put("replyMent", editText.getText().toString());
                }

                map.put("product_id", productId);

                // Progress is shown only after validation passes; both callbacks below hide it.
                showProgressTransparent();

                // The request is tagged with this activity so it can be found by tag.
                OkGo.post(UrlCollect.HOST + "mvm_user/comment/saveComment.action")
                        .tag(this)
                        .params(map)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                hideProgress();
                                // If the response status is not a success, progress is hidden but
                                // no message appears and the screen stays open.
                                if (ParseJson.dataStatus(s)) {
                                    Intent intent = new Intent(WriteCommentActivity.this,CommentGoodsActivity.class);
                                    // Result code 2 tells the caller that the comment was saved;
                                    // the intent carries no extras.
                                    setResult(2,intent);
                                    finish();
                                }
                            }

                            @Override
                            public void onError(Call call, Response response, Exception e) {
                                super.onError(call, response, e);
                                hideProgress();
                                Toast.makeText(WriteCommentActivity.this, "提交失败，请重试", Toast.LENGTH_SHORT).show();
                            }
                        });

                break;
        }
    }
}
