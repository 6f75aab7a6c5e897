/*
 * Shows a game's name and alias for review and submits a pass or reject decision to
 * content/game/auditGame. The intent supplies the game bean, gameId and the type and detailID
 * stored in auditGameInfo; a click fills in state and advice, then the whole auditGameInfo is
 * posted as JSON. The screen finishes on success and stays open with a toast on failure.
 */
package com.melremex.mvm.activity.server.gamecontrol;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.bean.BeanGameDetails;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.UrlCollect;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

public class GameNameActivity extends BaseActivity {

    private TextView movieName_tv, aliName_tv;

    private EditText reason_editText;

    /**
     * Audit payload built across the lifecycle: type and detailID in initView, state and advice on
     * each click; it is serialised whole with Gson.
     */
    private BeanGameDetails.AuditGameInfo auditGameInfo;

    /**
     * Game data passed in through the intent as a Serializable extra, used only for display.
     */
    private BeanGameDetails.DataBean.GameBean bean;

    private String gameId;

    @Override
    protected void initView() {

        // type and detailID are read before the layout is set and kept only in auditGameInfo.
        String type = getIntent().getStringExtra("type");
        String detailID = getIntent().getStringExtra("detailID");

        gameId = getIntent().getStringExtra("gameId");

        setContentBaseView(R.layout.activity_game_name, true, "商品名称（别名）", this);
        movieName_tv = findViewById(R.id.movieName_tv);
        aliName_tv = findViewById(R.id.aliName_tv);

        reason_editText = findViewById(R.id.reason_editText);

        auditGameInfo = new BeanGameDetails.AuditGameInfo();
        auditGameInfo.setType(type);
        auditGameInfo.setDetailID(detailID);

    }

    @Override
    protected void initData() {
        bean = (BeanGameDetails.DataBean.GameBean) getIntent().getSerializableExtra("bean");

        findViewById(R.id.reject).setOnClickListener(this);
        findViewById(R.id.pass).setOnClickListener(this);

        movieName_tv.setText(Constant.isTextEmpty(bean.getGameName()));
        aliName_tv.setText(Constant.isTextEmpty(bean.getGameAlias()));

    }

    @Override
    protected void connectNetLoadData() {

    }


    /**
     * Posts gameId and auditGameInfo as JSON form parameters; the reply is handled in onAfter,
     * which runs for both success and failure.
     */
    private void updatePicCheckState() {
        showProgress();

        HashMap<String, String> params = new HashMap<>();
        params.put("gameId", gameId);
        params.put("auditGameInfo", new Gson().toJson(auditGameInfo));

        PostRequest postRequest = OkGo.post(UrlCollect.HOST + "content/game/auditGame").params(params);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {

            }

            @Override
            public void onAfter(String s, Exception e) {
                super.onAfter(s, e);
                hideProgress();

                // The activity closes only when ParseJson.dataStatus accepts the reply; otherwise
                // auditGameInfo keeps its values, so the user can edit and resend.
                if (ParseJson.dataStatus(s)) {
                    finish();
                } else {
                    showToast("操作失败");
                }
            }
        });
    }

    @Override
    protected void onClick(int id) {
        switch (id) {
            case R.id.reject:
                // A reject needs a reason; with an empty field nothing is sent and state is left
                // unchanged.
                if (TextUtils.isEmpty(reason_editText.getText())) {
                    showToast("请输入审核原因");
                    break;
                }
                auditGameInfo.setAuditAdvise(reason_editText.getText().toString());
                // Reject is sent as state "2" with the typed reason as advice; pass below uses
                // state "1".
                auditGameInfo.setState("2");
                updatePicCheckState();
                break;
            case R.id.pass:
                // The audit advice is cleared here, so a reason typed for an earlier failed
                // reject is not sent with a pass.
                auditGameInfo.setAuditAdvise(null);
                auditGameInfo.setState("1");
                updatePicCheckState();
                break;
        }
    }

}
