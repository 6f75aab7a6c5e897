/*
 * Lets the user review, add and delete up to five photos passed in through the intent, and returns
 * the edited list as the activity result when leaving by the back key or the back button. A photo
 * is added through the camera or the album, then passed to startPhotoZoom with the shared file; on
 * request code 3 that file is uploaded in two steps. getStorageServer fetches a serverId, then
 * upPic posts the file and appends the returned nginxPath to photoUrl. Deletion is a small state
 * machine driven by the title-right button, which sets the isShowDelBut and isDel flags on each
 * bean for PhotoAdapter to draw. photoUrl is the one list shared by the adapter, the upload
 * callbacks and the result intent, and uploadingCount tracks requests in flight so the five-photo
 * limit includes them.
 */
package com.melremex.mvm.activity.publish.entertainment;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.request.PostRequest;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.bean.publish.project.MangerPhotoInfoBean;
import com.melremex.mvm.dialog.ActionSheetDialog;
import com.melremex.mvm.utils.CommonTakePhotoUtils;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.utils.CropUtils;
import com.melremex.mvm.utils.FileStorage;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.PermissionUtil;
import com.melremex.mvm.utils.UrlCollect;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * 相册管理  娱乐
 */

public class PublishPhotoMangerActivity extends BaseActivity implements View.OnClickListener {

    //相册管理
    public static final String EXTRA_KEY_DATA = "data";
    //结果
    public static final String EXTRA_KEY_RESULT = "photo";

    private ListView mListPhoto;
    private TextView mTvRight;
    private TextView mTvAddPhoto;
    private TextView mTvDeleteCancel, mTvDel;
    private View mLLDelete;
    /**
     * A new file is created each time the add button is tapped; onActivityResult reads this field
     * as it stands when a result arrives.
     */
    private File file = null;//文件保存地址the route of the file to be saved
    /**
     * Set by CommonTakePhotoUtils.init for file; the camera result is cropped from it, and request
     * code 3 uploads only while it is non-null.
     */
    private Uri uri;//the uri of file is used to save the picture uri储存文件的路径
    /**
     * Holds the rows, the selection flags and the result; it starts as the intent's list, or empty
     * when that extra is absent.
     */
    private ArrayList<MangerPhotoInfoBean> photoUrl;
    private String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    private ImageView mImgBack;
    private PhotoAdapter adapter;
    /**
     * The three values of state: normal hides the marks, delStatue shows them with the right
     * button reading select-all, and cancelDelete is the same screen after select-all has marked
     * every photo.
     */
    private static final int delStatue = 1;//点击删除按钮后状态
    private static final int normal = 2;//默认状态
    private static final int cancelDelete = 3;//点击取消删除按钮之后的剩余状态
    private int state = normal;
    /**
     * Raised before each request and lowered in its onAfter, so it counts an upload from storage
     * lookup until the file post ends.
     */
    private int uploadingCount = 0;//正在上传的照片数量

    @Override
    protected void initView() {
        setContentBaseView(R.layout.activity_publish_manger, true, "管理照片", this);
        mListPhoto = findViewById(R.id.list_photo);
        mImgBack = findViewById(R.id.back);
        mTvRight = findViewById(R.id.title_right_btn);
        mTvAddPhoto = findViewById(R.id.tv_add_photo);
        mTvDeleteCancel = findViewById(R.id.tv_del_cancel);
        mTvDel = findViewById(R.id.tv_del);
        mLLDelete = findViewById(R.id.ll_del);
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setText(R.string.delete);
        initListeners(mTvRight, mTvAddPhoto, mTvDeleteCancel, mTvDel, mImgBack);
    }

    @Override
    protected void initData() {
        // A missing extra yields null here, which is replaced by an empty list below.
        photoUrl = (ArrayList<MangerPhotoInfoBean>) getIntent().getSerializableExtra(EXTRA_KEY_DATA);
        if (photoUrl == null) {
            photoUrl = new ArrayList<>();
        }
        // With nothing to delete the delete button is hidden; upPic shows it again after a
        // successful upload.
        if (photoUrl.size() == 0) {
            mTvRight.setVisibility(View.GONE);
        }
        adapter = new PhotoAdapter();
        mListPhoto.setAdapter(adapter);
    }

    @Override
    protected void connectNetLoadData() {

    }

    /**
     * 照片管理返回时传回的数据
     * The data from PhotoManger when it is retured
     */
    private void setResultData() {
        // photoUrl goes back with its current flags, including any isDel or isShowDelBut still set
        // if the user leaves during selection.
        Intent intent = new Intent();
        intent.putExtra(EXTRA_KEY_RESULT, photoUrl);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back returns RESULT_OK with the list, so the caller receives deletions and uploads
        // without a separate save step.
        setResultData();
    }

    @Override
    protected void onClick(int id) {
        super.onClick(id);
        switch (id) {
            // Repeated taps cycle normal to delStatue (marks shown), then cancelDelete (all
            // marked), then back to delStatue (all unmarked); normal is reached again only through
            // tv_del_cancel or a successful tv_del.
            case R.id.title_right_btn:
                if (state == normal) { //点击删除     click the delete button
                    mLLDelete.setVisibility(View.VISIBLE);
                    mTvAddPhoto.setVisibility(View.GONE);
                    mTvRight.setText("全选");
                    for (int i = 0; i < photoUrl.size(); i++) {
                        photoUrl.get(i).isShowDelBut = true;
                    }
                    adapter.notifyDataSetChanged();
                    state = delStatue;
                } else if (state == delStatue) { //点击全选     click the select all button
                    for (int i = 0; i < photoUrl.size(); i++) {
                        photoUrl.get(i).isDel = true;
                    }
                    adapter.notifyDataSetChanged();
                    mTvRight.setText("取消全选");
                    state = cancelDelete;
                } else if (state == cancelDelete) { //点击取消全选 click the cancel select all button
                    for (int i = 0; i < photoUrl.size(); i++) {
                        photoUrl.get(i).isDel = false;
                    }
                    adapter.notifyDataSetChanged();
                    mTvRight.setText("全选");
                    state = delStatue;
                }
                break;
            case R.id.back:
                setResultData();
                break;
            case R.id.tv_add_photo:
                // The limit counts photos already in the list and uploads still in progress,
                // because a photo joins the list only after its upload finishes.
                if (photoUrl.size() + uploadingCount >= 5) {
                    showToast("最多只能上传五张照片");
                    return;
                }
                // A fresh target file per add, created before the sheet opens so both the camera
                // and the crop step use it.
                file = new FileStorage().createIconFile();//生成文件    create the file
                uri = CommonTakePhotoUtils.init(this, file);
                new ActionSheetDialog(PublishPhotoMangerActivity.this).builder().setCancelable(false)
                        .setCanceledOnTouchOutside(true)
                        .addSheetItem("拍照", null, new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                // The camera opens only when hasCameraPermission returns true;
                                // otherwise this tap does nothing further here.
                                if (PermissionUtil.hasCameraPermission(PublishPhotoMangerActivity.this)) {
                                    CommonTakePhotoUtils.uploadFromPhotoRequest(PublishPhotoMangerActivity.this, file);
                                }
                            }

                        })
                        .addSheetItem("从相册中选择", null, new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                // The album picker is launched right after the permission request,
                                // without waiting for its outcome.
                                PermissionUtil.requestRuntimePermission(permissions, PublishPhotoMangerActivity.this);
                                CommonTakePhotoUtils.uploadFromAlbumRequest(PublishPhotoMangerActivity.this);
                            }

                        })
                        .show();
                break;
            case R.id.tv_del_cancel:

                // Both flags are cleared on every photo so a later entry into delete mode starts
                // with nothing marked and no marks drawn.
                state = normal;
                mLLDelete.setVisibility(View.GONE);
                mTvAddPhoto.setVisibility(View.VISIBLE);
                mTvRight.setText(R.string.delete);
                for (int i = 0; i < photoUrl.size(); i++) {
                    photoUrl.get(i).isDel = false;
                    photoUrl.get(i).isShowDelBut = false;
                }
                adapter.notifyDataSetChanged();
                break;
            case R.id.tv_del:
                boolean isSelectedDelete = false;
                // Iterator.remove is used because removing from photoUrl inside a for-each loop
                // would throw ConcurrentModificationException. Example: with three photos and only
                // the second marked, two remain and isSelectedDelete becomes true.
                for (Iterator<MangerPhotoInfoBean> its = photoUrl.iterator(); its.hasNext(); ) {
                    MangerPhotoInfoBean bean = its.next();
                    if (bean.isDel) {
                        isSelectedDelete = true;
                        its.remove();
                    }
                }
                // With nothing marked the screen stays in delete mode, keeping its state and
                // button text.
                if (!isSelectedDelete) {
                    showToast("请选择要删除的照片");
                    return;
                }
                state = normal;
                mTvRight.setText(R.string.delete);
                mLLDelete.setVisibility(View.GONE);
                mTvAddPhoto.setVisibility(View.VISIBLE);
                // An emptied list hides the delete button; otherwise the marks are hidden on the
                // remaining photos, whose isDel is already false because every marked one was
                // removed.
                if (photoUrl.size() == 0) {
                    mTvRight.setVisibility(View.GONE);
                } else {
                    mTvRight.setVisibility(View.VISIBLE);
                    for (int i = 0; i < photoUrl.size(); i++) {
                        photoUrl.get(i).isShowDelBut = false;
                    }
                }
                adapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * 上传图片        upload the picture
     *
     * @param f 图片     the picture that will be upload
     */
    private void getStorageServer(final File f, final String upType) {
        // On success upPic raises the count again inside onSuccess, before this request's onAfter
        // lowers it, so the photo stays counted through the handover.
        uploadingCount++;
        Map<String, String> params = new HashMap<>();
        // The same directory id is sent as the dirId header in upPic.
        params.put("itemId", "01010701");
        OkGo.post(UrlCollect.HOST + "mvm_storage/getStorageServer")
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // data.serverId is read only when ParseJson.dataStatus accepts the body; a
                        // missing key throws inside the try and shows the failure toast.
                        if (ParseJson.dataStatus(s)) {
                            try {
                                JSONObject jsonObject = new JSONObject(s);
                                String serverId = jsonObject.getJSONObject("data").getString("serverId");
                                upPic(f, serverId, upType);
                            } catch (Exception e) {
                                e.printStackTrace();
                                showToast("上传失败");
                            }
                        } else {
                            showToast("上传失败");
                        }
                    }

                    @Override
                    public void onAfter(String s, Exception e) {
                        super.onAfter(s, e);
                        uploadingCount--;
                    }
                });
    }

    /**
     * 与服务器交互上传图片
     * interact with the server throw the picture
     */
    private void upPic(File f, String serverId, String upType) {
        uploadingCount++;
        HttpHeaders headers = new HttpHeaders();
        headers.put("serverId", serverId);
        headers.put("dirId", "01010701");
        headers.put("userId", Constant.getUserInfo("id"));
        // These headers are sent on this upload request only.
        OkGo.post(UrlCollect.HOST + "mvm_file/servlet/UploadHandleServlet")
                .tag(this)
                .headers(headers)
                .params("ff", f)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                    }

                    @Override
                    public void onAfter(String body, Exception e) {
                        super.onAfter(body, e);
                        uploadingCount--;
                        try {
                            org.json.JSONObject jsonObject = new JSONObject(body);
                            String nginxPath = jsonObject.getString("nginxPath");
                            // The photo joins the list in the same callback that lowered
                            // uploadingCount, so the five-photo check keeps counting it either
                            // way.
                            photoUrl.add(new MangerPhotoInfoBean(nginxPath, false));
                            mTvRight.setVisibility(View.VISIBLE);
                            adapter.notifyDataSetChanged();
                            showToast("上传成功");
                        } catch (Exception e1) {
                            e1.printStackTrace();
                            showToast("上传失败");
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 2 is the album and code 1 the camera; both go to startPhotoZoom with the shared
        // file, and code 3 uploads that file.
        if (resultCode == RESULT_OK) {
            if (requestCode == 2 && data != null) { // 从相册返回的数据
                Uri filePathUri;
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    filePathUri = Uri.parse("file:///" + CropUtils.getPath(this, data.getData()));
                } else {
                    filePathUri = data.getData();
                }
                if (filePathUri != null)
                    CommonTakePhotoUtils.startPhotoZoom(filePathUri, this, file);
            } else if (requestCode == 1) {// 直接调用相机拍摄返回的数据  data from Camera
                CommonTakePhotoUtils.startPhotoZoom(uri, this, file);
            } else if (requestCode == 3) {
                // A result that arrives while uri is still null is ignored.
                if (uri != null) {
                    getStorageServer(file, "cover");
                }
            }
        }
    }

    /**
     * Draws one row per entry in photoUrl from its flags at bind time, so callers change the beans
     * and call notifyDataSetChanged rather than touching rows.
     */
    private class PhotoAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return photoUrl.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(final int i, View view, ViewGroup viewGroup) {
            // Recycled rows are reused, so the mark visibility, icon and listener are set again on
            // every bind.
            if (view == null) {
                view = View.inflate(viewGroup.getContext(), R.layout.item_photo_manger, null);
            }
            ImageView imgPhoto = view.findViewById(R.id.img_photo);
            final ImageView mImgDel = view.findViewById(R.id.img_del);
            if (photoUrl.get(i).isShowDelBut) {
                mImgDel.setVisibility(View.VISIBLE);
                if (photoUrl.get(i).isDel) {
                    mImgDel.setBackgroundResource(R.mipmap.photomanager_select);
                } else {
                    mImgDel.setBackgroundResource(R.mipmap.photomanager_unselect);
                }
            } else {
                mImgDel.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(photoUrl.get(i).url)) {
                Glide.with(PublishPhotoMangerActivity.this)
                        .load(photoUrl.get(i).url)
                        .error(R.drawable.img_load_error)
                        .into(imgPhoto);
            }
            // The listener is replaced on each bind so it captures this row's index; it flips
            // isDel and swaps the icon directly, leaving state and the right-button text
            // unchanged.
            mImgDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!photoUrl.get(i).isDel) {
                        mImgDel.setBackgroundResource(R.mipmap.photomanager_select);
                    } else {
                        mImgDel.setBackgroundResource(R.mipmap.photomanager_unselect);
                    }
                    photoUrl.get(i).isDel = !photoUrl.get(i).isDel;
                }
            });
            return view;
        }
    }
}
