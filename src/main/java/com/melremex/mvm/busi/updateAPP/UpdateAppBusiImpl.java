/*
 * Checks for an app update. getVersion posts to the update endpoint and reads versionNumber,
 * content and downloadUrl from data. It compares versionNumber with the installed versionName
 * through compareVersion. Only a strictly newer server version leads to showUpdate, whose dialog
 * opens the download link on confirm. Every failure along the way is logged and shows nothing.
 */
package com.melremex.mvm.busi.updateAPP;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.melremex.mvm.dialog.DialogTip;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.UrlCollect;

import org.json.JSONObject;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 版本更新检查：服务器上的版本比当前安装的新时，提示下载新版本
 */
public class UpdateAppBusiImpl {

    /**
     * The request is tagged with the activity, so the activity can cancel it through that tag.
     */
    public static void getVersion(final Activity activity) {
        OkGo.post(UrlCollect.HOST + UrlCollect.UpdateApp)
                .tag(activity)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // Stops when the status check fails or the activity is finishing, so no
                        // dialog is shown on an activity being torn down.
                        if (!ParseJson.dataStatus(s) || activity.isFinishing()) {
                            return;
                        }
                        // A missing key, a failed package lookup or a non-numeric version part
                        // thrown by compareVersion all land in this catch, which only logs.
                        try {
                            JSONObject data = new JSONObject(s).getJSONObject("data");
                            String serverVersion = data.getString("versionNumber");
                            String current = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
                            if (compareVersion(serverVersion, current) > 0) {
                                // content is optional via optString, while a missing downloadUrl
                                // throws and aborts before any dialog appears.
                                showUpdate(activity, serverVersion, data.optString("content"), data.getString("downloadUrl"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * The dialog title shows the server version, and an empty content falls back to a generic
     * prompt.
     */
    private static void showUpdate(final Activity activity, String version, String content, final String downloadUrl) {
        DialogTip dialogTip = new DialogTip(activity);
        dialogTip.setTipTitle("发现新版本 " + version);
        dialogTip.setContentText(TextUtils.isEmpty(content) ? "是否下载新版本？" : content);
        dialogTip.setSureBtnText("立即更新");
        dialogTip.setCancelBtnText("以后再说");
        dialogTip.setOnDialogChangeStateListener(new DialogTip.OnDialogChangeStateListener() {
            @Override
            public void onSure(DialogTip dialog) {
                dialog.dismiss();
                // The link is handed to whichever app handles ACTION_VIEW for that URI; nothing is
                // downloaded in this class.
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl)));
            }

            @Override
            public void onCancel(DialogTip dialog) {
                dialog.dismiss();
            }
        });
        dialogTip.show();
    }

    /**
     * 逐段比较版本号，如 2.10 比 2.9 新
     */
    static int compareVersion(String a, String b) {
        String[] as = a.split("\\.");
        String[] bs = b.split("\\.");
        for (int i = 0; i < Math.max(as.length, bs.length); i++) {
            int x = i < as.length ? Integer.parseInt(as[i].trim()) : 0;
            int y = i < bs.length ? Integer.parseInt(bs[i].trim()) : 0;
            if (x != y) {
                return x > y ? 1 : -1;
            }
        }
        return 0;
    }
}
