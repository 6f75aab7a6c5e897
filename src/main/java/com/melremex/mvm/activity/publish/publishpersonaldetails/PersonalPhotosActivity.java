/*
 * Lets the user review, delete and add personal photos in a grid, then returns the edited list to
 * the caller. The list arrives as the "photoLists" extra and is shared by the adapter, the
 * selection logic and the upload callbacks. Delete mode tracks checked photos in selectPhotoList
 * and removes them from photoList on confirm. Adding goes through a camera or album picker:
 * onActivityResult resolves the image file, getStorageServer fetches a server id, and upPic
 * uploads the file and appends the returned URL. back returns the list with result code 3.
 */
package com.melremex.mvm.activity.publish.publishpersonaldetails;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.adapter.publish.PersonalPhotoAdapter;
import com.melremex.mvm.bean.PublicPersonBasicBean;
import com.melremex.mvm.dialog.ActionSheetDialog;
import com.melremex.mvm.utils.CommonTakePhotoUtils;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.utils.CropUtils;
import com.melremex.mvm.utils.FileStorage;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.PermissionUtil;
import com.melremex.mvm.utils.UrlCollect;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

public class PersonalPhotosActivity extends BaseActivity {
    private TextView mTitle;
    private GridView mGv_photos;
    /**
     * Replaced in initView by the list from the intent; the adapter is built on that same object,
     * so later removals and uploads show after notifyDataSetChanged.
     */
    private List<PublicPersonBasicBean.PhotoList> photoList = new ArrayList<>();
    /**
     * Holds the checked PhotoList objects, the same instances found in photoList; it is emptied on
     * cancel and after a confirmed delete.
     */
    private List<PublicPersonBasicBean.PhotoList> selectPhotoList = new ArrayList<>();
    private PersonalPhotoAdapter personalPhotoAdapter;
    private LinearLayout mLl_select_edit;
    private TextView mTv_cancle;
    private TextView mTv_confirm;
    private TextView mTv_select;
    /**
     * True while the grid is in select-to-delete mode; item taps change the selection only when it
     * is set.
     */
    private boolean isEdit = false;
    private TextView mTv_add_photo;
    private RelativeLayout mTitle_layout;
    private FrameLayout mFl_back;
    private ImageView mBack_pic;
    private TextView mTv_delete;
    /**
     * Tells tv_select which way to toggle next: true means the next tap clears every check.
     */
    boolean isSelectAll = false;
    /**
     * Created once in initView and reused as the camera's output for every capture; a camera
     * result uploads whatever this file holds at that point.
     */
    private File file=  null;
    private Uri uri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        setContentBaseView(R.layout.activity_personal_photos, false, "", this);

        mTitle_layout = (RelativeLayout) findViewById(R.id.title_layout);
        mFl_back = (FrameLayout) findViewById(R.id.fl_back);
        mBack_pic = (ImageView) findViewById(R.id.back_pic);
        mTitle = (TextView) findViewById(R.id.title);
        mTv_delete = (TextView) findViewById(R.id.tv_delete);
        mGv_photos = (GridView) findViewById(R.id.gv_photos);
        mTv_add_photo = (TextView) findViewById(R.id.tv_add_photo);
        mLl_select_edit = (LinearLayout) findViewById(R.id.ll_select_edit);
        mTv_cancle = (TextView) findViewById(R.id.tv_cancle);
        mTv_confirm = (TextView) findViewById(R.id.tv_confirm);
        mTv_select = (TextView) findViewById(R.id.tv_select);

        initListeners(mFl_back, mTv_delete, mTv_add_photo,mTv_cancle,mTv_confirm,mTv_select);
        // The capture file and its Uri are prepared before any picker can be shown, because the
        // camera request writes into this file.
        file = new FileStorage().createIconFile();
        uri  = CommonTakePhotoUtils.init(this,file);
        // The reference from the intent replaces the initial empty list; initData passes this
        // object to the adapter, so it has to run after initView.
        photoList = (List<PublicPersonBasicBean.PhotoList>) getIntent().getSerializableExtra("photoLists");

        // Starts in browse mode: add and delete are visible, while select-all and the
        // confirm/cancel bar are hidden.
        editStatus(isEdit);

    }


    @Override
    protected void onClick(int id) {

        switch (id) {
            case R.id.fl_back:
                back();
                break;
            case R.id.tv_delete:
                // Entering delete mode only switches the controls and tells the adapter to show
                // selection; nothing is checked yet.
                isEdit = true;
                editStatus(isEdit);
                personalPhotoAdapter.setSelect(true);
                personalPhotoAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_cancle:
                // Cancel unchecks every photo through selectAll(false) and then empties
                // selectPhotoList, so no selection carries into the next delete round.
                isEdit = false;
                editStatus(isEdit);
                isSelectAll = false;
                personalPhotoAdapter.setSelect(false);
                mTv_select.setText("全选");
                selectAll(false);
                selectPhotoList.clear();
                personalPhotoAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_confirm:
                // Confirming with nothing checked shows a toast and stays in delete mode.
                if (selectPhotoList.size() == 0) {
                    showToast("请选择要删除的照片");
                    return;
                }

                // Leaving select mode here resets isEdit and refreshes the grid.
                photoList.removeAll(selectPhotoList);
                // removeAll above matches entries with PhotoList's equals; the selection is then
                // emptied, and the select-all label and flag are reset for the next round.
                selectPhotoList.clear();
                isSelectAll = false;
                mTv_select.setText("全选");
                isEdit = false;
                editStatus(isEdit);
                personalPhotoAdapter.setSelect(false);
                personalPhotoAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_select:
                // The label always names the next action: after selecting all it reads 取消全选, after
                // clearing it reads 全选. The flag is flipped once the lists have been updated.
                if (isSelectAll) {
                    mTv_select.setText("全选");
                    selectAll(false);
                } else {
                    mTv_select.setText("取消全选");
                    selectAll(true);
                }
                isSelectAll = !isSelectAll;
                personalPhotoAdapter.notifyDataSetChanged();
                break;

            case R.id.tv_add_photo:
                new ActionSheetDialog(PersonalPhotosActivity.this)
                        .builder()
                        .setCancelable(false)
                        .setCanceledOnTouchOutside(true)
                        .addSheetItem("拍照", null,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {//拍照 获取相机的权限
                                        // The camera, writing into file, is launched only when
                                        // hasCameraPermission returns true; its result is handled
                                        // in the camera branch of onActivityResult.
                                        if (PermissionUtil.hasCameraPermission(PersonalPhotosActivity.this)) {
                                            PermissionUtil.requestRuntimePermission(PermissionUtil.permissions, PersonalPhotosActivity.this);
                                            CommonTakePhotoUtils.uploadFromPhotoRequest(PersonalPhotosActivity.this,file);
                                        }

                                    }
                                })
                        .addSheetItem("从相册中选择", null,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        // The album picker is launched right after the permission
                                        // request, with no prior check.
                                        PermissionUtil.requestRuntimePermission(PermissionUtil.permissions, PersonalPhotosActivity.this);
                                        CommonTakePhotoUtils.uploadFromAlbumRequest(PersonalPhotosActivity.this);
                                    }
                                }).show();
                break;
            default:
                break;
        }
    }

    /**
     * Sets every photo's checked flag and keeps selectPhotoList in step with it. Selecting adds
     * each photo not already present, so repeated calls add no duplicates; deselecting removes
     * each one that is present. Writing the same object back with set leaves photoList unchanged.
     */
    public void selectAll(boolean select) {
        for (int i = 0; i < photoList.size(); i++) {
            PublicPersonBasicBean.PhotoList photoListbean = photoList.get(i);
            photoListbean.setChecked(select);
            photoList.set(i, photoListbean);
            if (select) {
                if (!selectPhotoList.contains(photoListbean))
                    selectPhotoList.add(photoListbean);
            } else {
                if (selectPhotoList.contains(photoListbean))
                    selectPhotoList.remove(photoListbean);
            }
        }
    }

    /**
     * Edit mode shows select-all and the confirm/cancel bar and hides delete and add; browse mode
     * is the reverse.
     */
    public void editStatus(boolean isEdit) {
        if (isEdit) {
            mTv_select.setVisibility(View.VISIBLE);
            mTv_delete.setVisibility(View.GONE);
            mTv_add_photo.setVisibility(View.GONE);
            mLl_select_edit.setVisibility(View.VISIBLE);
        } else {
            mTv_select.setVisibility(View.GONE);
            mTv_delete.setVisibility(View.VISIBLE);
            mTv_add_photo.setVisibility(View.VISIBLE);
            mLl_select_edit.setVisibility(View.GONE);

        }

    }


    @Override
    public void onBackPressed() {
        back();
    }

    /**
     * Returns the current photoList as "photoList" under result code 3; the component set on this
     * Intent does not change where setResult delivers it.
     */
    private void back() {
        Intent intent = new Intent(this, RelatedInformationActivity.class);
        intent.putExtra("photoList", (Serializable) photoList);
        setResult(3, intent);
        finish();
    }

    @Override
    protected void initData() {
        // Uses mGv_photos and photoList set up in initView.
        personalPhotoAdapter = new PersonalPhotoAdapter(this, photoList);
        mGv_photos.setAdapter(personalPhotoAdapter);
        mGv_photos.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Taps outside edit mode do nothing. In edit mode the tapped photo's check flips,
                // and the photo is added to or removed from selectPhotoList.
                PublicPersonBasicBean.PhotoList photoListbean = photoList.get(position);
                if (isEdit) {
                    boolean isCheck = photoListbean.isChecked();
                    photoListbean.setChecked(!isCheck);
                    if (!isCheck) {
                        selectPhotoList.add(photoListbean);
                        isSelectAll = true;
                        boolean isAllSelect = true;
                        for (int i = 0; i < photoList.size(); i++) {
                            if (!photoList.get(i).isChecked()) {
                                isAllSelect = false;
                                break;
                            }
                        }
                        if (isAllSelect) {
                            mTv_select.setText("取消全选");
                        }

                    } else {
                        selectPhotoList.remove(photoListbean);
                        isSelectAll = false;
                        mTv_select.setText("全选");
                    }
                    personalPhotoAdapter.notifyDataSetChanged();
                    // This final size check decides the label and the flag, overriding what was
                    // set above. With 3 photos and 2 checked, checking the third gives sizes 3 and
                    // 3, so the label becomes 取消全选 and isSelectAll becomes true.
                    if (selectPhotoList.size() == photoList.size()) {
                        mTv_select.setText("取消全选");
                        isSelectAll = true;
                    } else {
                        mTv_select.setText("全选");
                        isSelectAll = false;
                    }
                }
            }
        });
    }

    @Override
    protected void connectNetLoadData() {

    }


    /**
     * Upload takes two requests: first ask for a serverId, then send the file with it. The
     * progress shown here is hidden in upPic's callbacks, or here when no upload starts.
     */
    private void getStorageServer(final File f) {
        // Progress is shown once here and is hidden on each exit: a failed status, a parse error,
        // a network error, or either upPic callback.
        showProgress();
        Map<String, String> params = new HashMap<>();
        // The same fixed id is sent again as the "dirId" header in upPic.
        params.put("itemId",
                "01010701");
        OkGo.post(UrlCollect.HOST
                + "mvm_storage/getStorageServer")
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        if (ParseJson.dataStatus(s)) {
                            try {
                                // The server id is read from data.serverId; a missing field throws
                                // into the catch, which hides progress and shows no message.
                                JSONObject object = new JSONObject(s);
                                JSONObject data = object.getJSONObject("data");
                                String serverId = data.getString("serverId");
                                upPic(f, serverId);
                            } catch (Exception e) {
                                e.printStackTrace();
                                hideProgress();
                            }
                            Log.d("获取服务器位置",
                                    s.toString());
                        } else {
                            hideProgress();
                        }

                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        hideProgress();
                        Toast.makeText(PersonalPhotosActivity.this, "上传失败", Toast.LENGTH_SHORT).show();
                    }

                });


    }

    private void upPic(File f, String serverId) {
        // The server id from getStorageServer and the user id from Constant travel as headers,
        // while the file itself goes as the multipart field "ff".
        HttpHeaders headers = new HttpHeaders();
        // These headers are sent on this upload request only.
        headers.put("serverId", serverId);
        headers.put("dirId", "01010701");
        headers.put("userId", Constant.getUserInfo("id"));
        // tag(this) ties the request to this activity, so OkGo can cancel it by that tag.
        OkGo.post(UrlCollect.HOST +
                "mvm_file/servlet/UploadHandleServlet")
                .tag(this)//
                .headers(headers)//
                .params("ff", f)//
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.e("uploadphoto", "onSuccess: "+s );
                        // Progress is hidden before parsing, so a bad response still stops it. On
                        // success the returned nginxPath becomes a new PhotoList appended to the
                        // end of the grid.
                        hideProgress();
                        try {
                            JSONObject jo = new JSONObject(s);
                            String nginxPath = jo.getString("nginxPath");
                            PublicPersonBasicBean.PhotoList photoListbean = new PublicPersonBasicBean.PhotoList();
                            photoListbean.setPhotoUrl(nginxPath);
                            photoList.add(photoListbean);
                            personalPhotoAdapter.notifyDataSetChanged();
                            Toast.makeText(PersonalPhotosActivity.this, "上传成功", Toast.LENGTH_SHORT).show();

                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(PersonalPhotosActivity.this, "上传失败", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        Log.i("===***", "==eee==" + response);
                        hideProgress();
                        Toast.makeText(PersonalPhotosActivity.this, "上传失败", Toast.LENGTH_SHORT).show();
                    }


                });


    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 2 is the album result; data is required because the picked image's Uri
        // comes from data.getData().
        if (requestCode == 2 && data != null) {
            if (resultCode==RESULT_CANCELED){
                return;
            }
            Uri newUri;
            // Below Android N, CropUtils turns the picked Uri into a file path, which is wrapped
            // again as a file Uri; from N on, the content Uri is queried as it is.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                newUri = Uri.parse("file:///" + CropUtils.getPath(this, data.getData()));
            } else {

                newUri = data.getData();
            }
            if (newUri != null) {
                Log.e("newUri", "onActivityResult: " + newUri);
                String[] filePathColumn = {MediaStore.Images.Media.DATA};

//返回一个查询指定uri的Cursor，如果失败返回null
                Cursor cursor = getContentResolver().query(newUri,
                        filePathColumn, null, null, null);
                // If the resolver returns no cursor, the Uri's own path is used as the file to
                // upload.
                if (cursor == null) {
                    getStorageServer(new File(newUri.getPath()));
                    return;
                }
//返回cursor的第一行，如果cursor为空或没有条目返回false
                cursor.moveToFirst();
//返回给定列名的从0开始的索引值，如果该列不存在就返回-1
                int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
//返回给定列索引的cursor的值
                String path = cursor.getString(columnIndex);
                // The cursor is closed before the upload starts; the path read from the MediaStore
                // DATA column becomes the File that is sent.
                cursor.close();
                getStorageServer(new File(path));
            }

        } else if (requestCode == 1) {
            //相机
            if (resultCode==RESULT_CANCELED){
                // A cancelled capture uploads nothing. Otherwise the camera has written into file,
                // which is uploaded directly, so data is not needed.
                return;
            }
            if (uri!=null ){
                getStorageServer(file);
            }

        }
    }



}
