/*
 * Personal verification form, plus static helpers that ApproveCompanyActivity also uses. Tapping
 * picture i calls pickPicture with requestCode i. onActivityResult then passes the chosen Uri to
 * uploadPicture, and its UploadDone stores the server URL in picUrls[i]. commit needs both text
 * fields and all three URLs before submit posts the map. On success, submit opens
 * ApproveingActivity with a type label and finishes the caller.
 */
package com.melremex.mvm.activity.login;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.UploadUtils;
import com.melremex.mvm.utils.UrlCollect;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 个人实名认证：姓名、身份证号和身份证正面、反面、手持照片，提交后进入审核中页面
 */
public class ApprovePersonActivity extends BaseActivity {

    private EditText realName;
    private EditText idCardNumber;
    private ImageView[] pics;
    // 照片上传后的地址，按pics的顺序
    private String[] picUrls = new String[3];

    @Override
    protected void initView() {
        // type 为空是首次认证，"个人认证未通过"是重新提交
        setContentBaseView(R.layout.activity_approve_person, true, "个人认证", this);
        realName = (EditText) findViewById(R.id.real_name);
        idCardNumber = (EditText) findViewById(R.id.id_card_number);
        pics = new ImageView[]{(ImageView) findViewById(R.id.id_card_front),
                (ImageView) findViewById(R.id.id_card_back), (ImageView) findViewById(R.id.id_card_hold)};
        initListeners(pics);
        initListeners(findViewById(R.id.commit));
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void connectNetLoadData() {

    }

    @Override
    protected void onClick(int id) {
        if (id == R.id.commit) {
            commit();
            return;
        }
        // A picture tap is found by comparing ids, and its index becomes the requestCode.
        for (int i = 0; i < pics.length; i++) {
            if (pics[i].getId() == id) {
                pickPicture(this, i);
            }
        }
    }

    private void commit() {
        // Name and ID number are checked after trimming, so whitespace-only input is rejected.
        if (realName.getText().toString().trim().equals("") || idCardNumber.getText().toString().trim().equals("")
                || picUrls[0] == null || picUrls[1] == null || picUrls[2] == null) {
            Constant.showToast(this, "请完善信息");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("userId", Constant.getUserInfo("id"));
        map.put("real_name", realName.getText().toString().trim());
        map.put("id_card_number", idCardNumber.getText().toString().trim());
        map.put("id_card_front_picture", picUrls[0]);
        map.put("id_card_back_picture", picUrls[1]);
        map.put("id_card_hold_picture", picUrls[2]);
        submit(this, UrlCollect.PERSON_APPROVE, map, "个人认证");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request codes below 3 are handled, and a cancelled pick gives no RESULT_OK.
        if (resultCode == RESULT_OK && data != null && requestCode < pics.length) {
            final int index = requestCode;
            uploadPicture(this, data.getData(), pics[index], new UploadDone() {
                @Override
                public void done(String url) {
                    picUrls[index] = url;
                }
            });
        }
    }

    /**
     * 从相册选择一张照片，结果以requestCode回到onActivityResult
     */
    static void pickPicture(Activity activity, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 把选中的照片复制到缓存并上传，成功后显示在view上并交回地址
     */
    static void uploadPicture(final BaseActivity activity, Uri uri, final ImageView view, final UploadDone uploadDone) {
        // The cache file name comes from the view id, so re-picking a slot overwrites that slot's
        // earlier copy and slots never collide.
        final File file = new File(activity.getCacheDir(), "approve_" + view.getId() + ".jpg");
        InputStream in = null;
        OutputStream out = null;
        // The copy runs in 8 KB chunks until read returns -1. Any exception, including a stream
        // that cannot be opened, shows a toast and returns before anything is uploaded.
        try {
            in = activity.getContentResolver().openInputStream(uri);
            out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            in.close();
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
            activity.showToast("图片读取失败");
            return;
        } finally {
            closeQuietly(in);
            closeQuietly(out);
        }
        // Progress is shown only once the local copy exists.
        activity.showProgress();
        UploadUtils.UploadBean bean = new UploadUtils.UploadBean("010101", "010101");
        bean.setTag(activity);
        bean.setUserId(Constant.getUserInfo("id"));
        bean.setUploadPath(file.getPath());
        UploadUtils.uploadPic(bean, new UploadUtils.UploadCallback() {
            @Override
            public void onFinish(boolean isSuccess, UploadUtils.UploadBean result, String msg) {
                activity.hideProgress();
                // The local file is shown in the view only after the server accepts it. The caller
                // gets the server URL, not the local path.
                if (isSuccess) {
                    Glide.with(activity).load(file).into(view);
                    uploadDone.done(result.getServerUrl());
                } else {
                    activity.showToast("上传失败");
                }
            }
        });
    }

    /**
     * 提交认证资料，成功后进入审核中页面
     */
    static void submit(final BaseActivity activity, String url, Map<String, String> map, final String type) {
        // type is both the toast label and the "type" extra, so ApproveingActivity shows which
        // verification is pending.
        activity.showProgress();
        OkGo.<String>post(UrlCollect.HOST + url)
                .tag(activity)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        activity.hideProgress();
                        if (ParseJson.dataStatus(s)) {
                            Intent intent = new Intent(activity, ApproveingActivity.class);
                            intent.putExtra("type", type);
                            activity.startActivity(intent);
                            activity.finish();
                        } else {
                            activity.showToast("提交失败");
                        }
                    }

                    // A network error also hides progress and keeps the form open for another try.
                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        activity.hideProgress();
                        activity.showToast("提交失败");
                    }
                });
    }

    /**
     * Null-safe close. An IOException is only logged.
     */
    private static void closeQuietly(Closeable c) {
        if (c == null) {
            return;
        }
        try {
            c.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Receives the server URL of an uploaded picture. Callers use it to fill their own picUrls
     * slot.
     */
    interface UploadDone {
        void done(String url);
    }
}
