/*
 * Shows one production passed in as the "productionList" extra, lets the user attach an image from
 * the camera or the album, and returns the production to the caller on save. The image goes
 * through two requests: getStorageServer obtains a serverId, then upPic uploads the file. upPic
 * writes the returned nginxPath into productionList with setTestimonial and shows it in the avatar
 * view. saveData checks productionList against the works passed in as "personWorksBeanList". When
 * none matches, it finishes with result code 6 carrying the bean, so an upload finished before
 * saving becomes part of the result.
 */
package com.melremex.mvm.activity.publish.publishpersonaldetails;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.squareup.picasso.Picasso;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.bean.PublicPersonBasicBean;
import com.melremex.mvm.dialog.ActionSheetDialog;
import com.melremex.mvm.utils.CommonTakePhotoUtils;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.utils.CropUtils;
import com.melremex.mvm.utils.FileStorage;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.PermissionUtil;
import com.melremex.mvm.utils.UrlCollect;
import com.melremex.mvm.widget.RoundedPhotoView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * 合同资料
 */
public class ContractDocumentationActivity extends BaseActivity {
    private RelativeLayout mTitle_layout;
    private FrameLayout mFl_back;
    private ImageView mBack_pic;
    private TextView mTitle;
    private TextView mWrite_comment;
    private RelativeLayout mRl_cover;
    private RoundedPhotoView mIm_cover;
    private TextView mTv_name;
    private TextView mTv_time;
    private LinearLayout mLl_identity;
    private TextView mTv_identity;
    private LinearLayout mLl_shiyan;
    private TextView mTv_shiyan;
    private TextView mTv_impersonate;
    private LinearLayout mLl_director;
    private TextView mTv_director;
    private LinearLayout mLl_starring;
    private TextView mTv_starring;
    private LinearLayout mTouxiang;
    private RoundedPhotoView mAvatar;
    /**
     * The production being edited: read from the intent in initView, displayed there, updated by
     * upPic and returned by saveData.
     */
    private PublicPersonBasicBean.ProductionList productionList;
    /**
     * Target file for a camera capture, created in initView; onActivityResult uploads it when
     * request code 1 returns.
     */
    private File file = null;
    private Uri uri;

    /**
     * Works the caller already has, which saveData compares against; initialised here so it stays
     * non-null when the intent extra is absent.
     */
    List<PublicPersonBasicBean.ProductionList> personWorksBeanList = new ArrayList<>();

    @Override
    protected void initView() {
        //已经存在的作品集合
        List<PublicPersonBasicBean.ProductionList> personWorksBeanList1 = (List<PublicPersonBasicBean.ProductionList>) getIntent().getSerializableExtra("personWorksBeanList");
        if (personWorksBeanList1 != null) {
            personWorksBeanList.addAll(personWorksBeanList1);
        }
        setContentBaseView(R.layout.activity_contract_documentation, false, "", this);
        mTitle_layout = findViewById(R.id.title_layout);
        mFl_back = findViewById(R.id.fl_back);
        mBack_pic = findViewById(R.id.back_pic);
        mTitle = findViewById(R.id.title);
        mWrite_comment = findViewById(R.id.write_comment);
        mRl_cover = findViewById(R.id.rl_cover);
        mIm_cover = findViewById(R.id.im_cover);
        mTv_name = findViewById(R.id.tv_name);
        mTv_time = findViewById(R.id.tv_time);
        mLl_identity = findViewById(R.id.ll_identity);
        mTv_identity = findViewById(R.id.tv_identity);
        mLl_shiyan = findViewById(R.id.ll_shiyan);
        mTv_shiyan = findViewById(R.id.tv_shiyan);
        mTv_impersonate = findViewById(R.id.tv_impersonate);
        mLl_director = findViewById(R.id.ll_director);
        mTv_director = findViewById(R.id.tv_director);
        mLl_starring = findViewById(R.id.ll_starring);
        mTv_starring = findViewById(R.id.tv_starring);
        mTouxiang = findViewById(R.id.touxiang);
        mAvatar = findViewById(R.id.avatar);
        initListeners(mFl_back, mWrite_comment, mAvatar);
        // This extra must be present, since the lines below dereference it without a null check.
        productionList = (PublicPersonBasicBean.ProductionList) getIntent().getSerializableExtra("productionList");
        // file and uri are prepared before any click is handled, so a camera request already has a
        // destination.
        file = new FileStorage().createIconFile();
        uri = CommonTakePhotoUtils.init(this, file);

        mTv_name.setText(productionList.getProductionName());
        Picasso.with(this).load(productionList.getStillsUrl()).placeholder(R.mipmap.img_placeholder).into(mIm_cover);
        // Keeps only the first 10 characters of showTime, so the value must be at least that long
        // or substring throws.
        mTv_time.setText(productionList.getShowTime().substring(0, 10));
        mTv_identity.setText(productionList.getCategoryIdName());
        // Empty role, director and lead fields each show "-" instead of a blank.
        if (TextUtils.isEmpty(productionList.getPortrayRole())) {
            mTv_impersonate.setText("-");
        } else {
            mTv_impersonate.setText(productionList.getPortrayRole());
        }
        if (TextUtils.isEmpty(productionList.getDirectorName())) {
            mTv_director.setText("-");
        } else {
            mTv_director.setText(productionList.getDirectorName());
        }
        if (TextUtils.isEmpty(productionList.getPrortagonistName())) {
            mTv_starring.setText("-");
        } else {
            mTv_starring.setText(productionList.getPrortagonistName());
        }

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void connectNetLoadData() {

    }

    @Override
    protected void onClick(int id) {
        super.onClick(id);
        switch (id) {
            //保存按钮
            case R.id.write_comment:
                saveData();

                break;
            case R.id.fl_back:
                ContractDocumentationActivity.this.finish();
                break;
            case R.id.avatar:
                // Sheet with two items, camera capture into file or picking from the album; either
                // result comes back through onActivityResult.
                new ActionSheetDialog(this).builder()
                        .setCancelable(false)
                        .setCanceledOnTouchOutside(true)
                        .addSheetItem("拍照", null,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        if (PermissionUtil.hasCameraPermission(ContractDocumentationActivity.this)) {
                                            PermissionUtil.requestRuntimePermission(PermissionUtil.permissions, ContractDocumentationActivity.this);
                                            CommonTakePhotoUtils.uploadFromPhotoRequest(ContractDocumentationActivity.this, file);
                                        }
                                    }
                                })
                        .addSheetItem("从相册中选择", null,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        PermissionUtil.requestRuntimePermission(PermissionUtil.permissions, ContractDocumentationActivity.this);
                                        CommonTakePhotoUtils.uploadFromAlbumRequest(ContractDocumentationActivity.this);
                                    }
                                }).show();
                break;
        }
    }

    /**
     * Rejects the save with a toast if any existing work equals productionList on every compared
     * field; otherwise returns it to the caller.
     */
    private void saveData() {
        //判断重复作品 productionType,  productionSubject,  productionName,showTime,categoryId,  portrayRole, prortagonistName, directorName,
        // stillsUrl

        if (personWorksBeanList != null && personWorksBeanList.size() > 0) {
            for (int i = 0; i < personWorksBeanList.size(); i++) {
                // The stored work's showTime is cut to its first 10 characters before comparing,
                // while productionList's showTime is compared whole.
                if (productionList.getProductionType().equals(personWorksBeanList.get(i).getProductionType()) &&
                        productionList.getProductionSubject().equals(personWorksBeanList.get(i).getProductionSubject()) &&
                        productionList.getProductionName().equals(personWorksBeanList.get(i).getProductionName()) &&
                        productionList.getShowTime().equals(personWorksBeanList.get(i).getShowTime().substring(0, 10)) &&
                        productionList.getCategoryId().equals(personWorksBeanList.get(i).getCategoryId()) &&
                        productionList.getPortrayRole().equals(personWorksBeanList.get(i).getPortrayRole()) &&
                        productionList.getPrortagonistName().equals(personWorksBeanList.get(i).getPrortagonistName()) &&
                        productionList.getDirectorName().equals(personWorksBeanList.get(i).getDirectorName()) &&
                        productionList.getStillsUrl().equals(personWorksBeanList.get(i).getStillsUrl()) &&
                        productionList.getStillsUrl().equals(personWorksBeanList.get(i).getStillsUrl())) {
                    //证明列表中已经有此作品
                    showToast("已有此作品，请从新添加");
                    return;
                }
            }
        }
        // Result code 6 with the bean under "productionBean"; the component class in this intent
        // plays no part in delivering the result to the caller.
        Intent intent = new Intent(ContractDocumentationActivity.this, PersonalWorksActivity.class);
        intent.putExtra("productionBean", productionList);
        setResult(6, intent);
        finish();
    }

    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
        // Request 2 is handled as a picked image whose Uri arrives in data; request 1 is handled
        // as a capture already written to file.
        if (requestCode == 2 && data != null) {
            if (resultCode != RESULT_CANCELED) {
                Uri newUri;
                // Before Android N the Uri is rebuilt from the file path that CropUtils resolves;
                // from N on, the returned Uri is queried as it is.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    newUri = Uri.parse("file:///" + CropUtils.getPath(this, data.getData()));
                } else {
                    newUri = data.getData();
                }
                if (newUri != null) {
                    // Asks the content resolver for the image's file path in the MediaStore DATA
                    // column.
                    String[] filePathColumn = {MediaStore.Images.Media.DATA};

                    Cursor cursor = getContentResolver().query(newUri,
                            filePathColumn, null, null, null);
                    // With no cursor, the Uri's own path is taken as the file to upload.
                    if (cursor == null) {
                        getStorageServer(new File(newUri.getPath()));
                        return;
                    }
                    cursor.moveToFirst();

                    int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                    String imgDecodableString = cursor.getString(columnIndex);
                    cursor.close();

                    getStorageServer(new File(imgDecodableString));

                }
            }
        } else if (requestCode == 1 && resultCode != RESULT_CANCELED) {
            getStorageServer(file);
        }

    }

    /**
     * Step one of the upload: ask for a serverId, then hand the file to upPic. The progress shown
     * here is hidden in upPic's callbacks, or here when no upload starts.
     */
    private void getStorageServer(final File f) {
        showProgress();
        final Map<String, String> params = new HashMap<String, String>();
        // The same item code is sent again as the dirId header in upPic.
        params.put("itemId", "01010704");
        OkGo.<String>post(UrlCollect.HOST + "mvm_storage/getStorageServer")
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, okhttp3.Response
                            response) {
                        if (ParseJson.dataStatus(s)) {
                            try {
                                JSONObject jsons = new JSONObject(s);
                                JSONObject data = jsons.getJSONObject("data");
                                // serverId is read from the data object; a missing field throws
                                // into the catch below, which hides progress and reports the
                                // failure.
                                String serverId = data.getString("serverId");
                                upPic(f, serverId);

                            } catch (Exception e) {
                                e.printStackTrace();
                                hideProgress();
                                showToast("上传失败");
                            }
                            Log.d("获取服务器位置", s.toString());


                        } else {
                            hideProgress();
                            showToast("上传失败");
                        }

                    }

                    @Override
                    public void onError(Call call, okhttp3.Response response, Exception e) {
                        super.onError(call, response, e);
                        // A network error hides progress but shows no toast.
                        hideProgress();
                    }


                });

    }

    /**
     * Uploads f with per-request headers naming the server, directory and user, then stores and
     * displays the returned nginxPath.
     */
    private void upPic(final File f, String serverId) {
        HttpHeaders headers = new HttpHeaders();
        headers.put("serverId", serverId);
        headers.put("dirId", "01010704");
        headers.put("userId", Constant.getUserInfo("id"));
        // These headers are sent on this upload request only.
        OkGo.<String>post(UrlCollect.HOST + "mvm_file/servlet/UploadHandleServlet")
                .tag(this)
                .headers(headers)
                .params("ff", f)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, okhttp3.Response response) {
                        Log.e("uploadphoto", "onSuccess: " + s);
                        // Progress is hidden before parsing, so a malformed reply still clears it
                        // and shows only the failure toast.
                        hideProgress();
                        try {
                            JSONObject json = new JSONObject(s);
                            //获取修改后的nginx服务器地址
                            String nginxPath = json.getString("nginxPath");
                            // Storing the URL on productionList is what carries the image into the
                            // result that saveData returns, provided the upload finishes before
                            // saving.
                            productionList.setTestimonial(nginxPath);
                            Picasso.with(ContractDocumentationActivity.this)
                                    .load(nginxPath)
                                    .into(mAvatar);
                            //上传照片成功与否
                            Toast.makeText(ContractDocumentationActivity.this, "上传成功", Toast.LENGTH_SHORT).show();
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(ContractDocumentationActivity.this, "上传失败", Toast.LENGTH_SHORT).show();
                        }


                    }

                    @Override
                    public void onError(Call call, okhttp3.Response response, Exception e) {
                        Log.i("===***", "==eee==" + response);
                        hideProgress();
                        Toast.makeText(ContractDocumentationActivity.this, "上传失败", Toast.LENGTH_SHORT).show();
                    }
                });

    }
}
