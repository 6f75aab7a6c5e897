/*
 * Posts a review decision for one content check item, together with the current user id, to the
 * content check endpoint, and reports the outcome through SampleCallBack's success or defeated.
 */
package com.melremex.mvm.activity.server.contentcontrol.literary;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.UrlCollect;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 提交文学作品某一审核项的结果：checkState "02" 通过、"03" 驳回（checkNote 为驳回原因）
 */
public class SampleSumbit {

    public static void sumbit(Context context, String checkId, String checkNote, String checkState, final SampleCallBack callBack) {
        Map<String, String> map = new HashMap<>();
        map.put("checkId", checkId);
        map.put("checkState", checkState);
        map.put("checkNote", checkNote);
        map.put("userId", Constant.getUserInfo("id"));
        // Tagged with the caller's context, so pending requests can be cancelled by that context.
        OkGo.<String>post(UrlCollect.HOST + UrlCollect.CHECKCONTENTDETAIL)
                .tag(context)
                .params(map)
                .execute(new StringCallback() {
                    // onSuccess is left empty; the result is handled in onAfter, which OkGo calls
                    // after both success and error.
                    @Override
                    public void onSuccess(String s, Call call, Response response) {

                    }

                    @Override
                    public void onAfter(String s, Exception e) {
                        super.onAfter(s, e);
                        // Only a body that passes ParseJson.dataStatus calls success; every other
                        // outcome calls defeated.
                        if (ParseJson.dataStatus(s)) {
                            callBack.success();
                        } else {
                            callBack.defeated();
                        }
                    }
                });
    }
}
