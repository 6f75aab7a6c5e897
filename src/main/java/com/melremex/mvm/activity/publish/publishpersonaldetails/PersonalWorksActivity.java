/*
 * Android screen for entering one work entry for a person's profile. Every pick is collected into
 * one shared bean, productionList, and saving passes it on to a contract screen. initView binds
 * the views, copies the incoming works list, builds a date picker and prepares a camera output
 * file. onClick opens chooser activities with request code 0, and onActivityResult fills the bean
 * from the child's resultCode. Camera or album results go through getStorageServer and then upPic,
 * which stores the uploaded image URL. saveDatas checks the bean and starts the contract screen;
 * its resultCode 6 reply is handed back to this screen's caller before it closes.
 */
package com.melremex.mvm.activity.publish.publishpersonaldetails;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.squareup.picasso.Picasso;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.bean.AllBoxBean;
import com.melremex.mvm.bean.AssociateWorkBean;
import com.melremex.mvm.bean.PublicPersonBasicBean;
import com.melremex.mvm.dialog.ActionSheetDialog;
import com.melremex.mvm.utils.CommonTakePhotoUtils;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.utils.CropUtils;
import com.melremex.mvm.utils.DataChangeUtils;
import com.melremex.mvm.utils.FileStorage;
import com.melremex.mvm.utils.ParseJson;
import com.melremex.mvm.utils.PermissionUtil;
import com.melremex.mvm.utils.SPUtils;
import com.melremex.mvm.utils.UrlCollect;
import com.melremex.mvm.utils.UtilTool;
import com.melremex.mvm.widget.RoundedPhotoView;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * 作品修改
 */

public class PersonalWorksActivity extends BaseActivity {

    private FrameLayout mFl_back;
    private ImageView mBack_pic;
    private TextView mTitle;
    private RelativeLayout mTitle_layout;
    private TextView mWrite_comment;
    private LinearLayout mLl_work_type;
    private TextView mTv_work_type;
    private TextView mTv_work_name;
    private TextView mTv_work_theme;
    private LinearLayout mLl_release_time;
    private TextView mTv_release_time;
    private LinearLayout mLl_join_identity;
    private TextView mTv_join_identity;
    private LinearLayout mLl_award_time;
    private EditText mTv_play_character;
    private EditText mTv_work_director;
    private EditText mTv_work_starring;
    private LinearLayout mLl_collecting_note;
    private RoundedPhotoView mIv_collecting_note;
    private AllBoxBean allBoxBean;
    private Intent intent;
    private LinearLayout ll_work_status;
    private TextView tv_work_status;
    /**
     * The bean that the chooser results, the date picker, the status sheet and the photo upload
     * all write into; saveDatas reads it for validation and sends it on.
     */
    private PublicPersonBasicBean.ProductionList productionList;
    private TimePickerView pickerView;
    /**
     * Camera output target made in initView; a capture result with request code 1 uploads this
     * same file.
     */
    private File file = null;
    private Uri uri;
    /**
     * Works list received from the caller, kept unchanged and forwarded whole to the contract
     * screen by saveDatas.
     */
    List<PublicPersonBasicBean.ProductionList> personWorksBeanList = new ArrayList<>();

    @Override
    protected void initView() {
        // The extra is copied into the field's own list, so the field stays a non-null empty list
        // when the caller sends nothing.
        List<PublicPersonBasicBean.ProductionList> temp = (List<PublicPersonBasicBean.ProductionList>) getIntent().getSerializableExtra("personWorksBeanList");
        if (temp != null) {
            personWorksBeanList.addAll(temp);
        }
        setContentBaseView(R.layout.activity_personal_works, false, "", this);
        mTitle_layout = (RelativeLayout) findViewById(R.id.title_layout);
        mFl_back = (FrameLayout) findViewById(R.id.fl_back);
        mBack_pic = (ImageView) findViewById(R.id.back_pic);
        mTitle = (TextView) findViewById(R.id.title);
        mWrite_comment = (TextView) findViewById(R.id.write_comment);
        mLl_work_type = (LinearLayout) findViewById(R.id.ll_work_type);
        ll_work_status = (LinearLayout) findViewById(R.id.ll_work_status);
        tv_work_status = (TextView) findViewById(R.id.tv_work_status);
        mTv_work_type = (TextView) findViewById(R.id.tv_work_type);
        mTv_work_name = (TextView) findViewById(R.id.tv_work_name);
        mTv_work_theme = (TextView) findViewById(R.id.tv_work_theme);
        mLl_release_time = (LinearLayout) findViewById(R.id.ll_release_time);
        mTv_release_time = (TextView) findViewById(R.id.tv_release_time);
        mLl_join_identity = (LinearLayout) findViewById(R.id.ll_join_identity);
        mTv_join_identity = (TextView) findViewById(R.id.tv_join_identity);
        mLl_award_time = (LinearLayout) findViewById(R.id.ll_award_time);
        mTv_play_character = (EditText) findViewById(R.id.tv_play_character);
        mTv_work_director = (EditText) findViewById(R.id.tv_work_director);
        mTv_work_starring = (EditText) findViewById(R.id.tv_work_starring);
        mLl_collecting_note = (LinearLayout) findViewById(R.id.ll_collecting_note);
        mIv_collecting_note = (RoundedPhotoView) findViewById(R.id.iv_collecting_note);
        // Only the views passed here route their clicks to onClick, so rows such as mLl_work_type
        // react only through their inner text views.
        initListeners(mFl_back, mTv_work_name, tv_work_status, mWrite_comment, mTv_work_type, mTv_release_time, mTv_join_identity, mIv_collecting_note, mTv_work_theme);
        // Cached option lists (types, subjects, professions) read back from preferences; the
        // chooser cases in onClick depend on it being present.
        allBoxBean = (AllBoxBean) SPUtils.getObject(this, "all_box_type");
        productionList = new PublicPersonBasicBean.ProductionList();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        Calendar deadDate = Calendar.getInstance();
        // The "date" extra must hold three dash-separated numbers, year-month-day, giving the
        // earliest selectable day; Calendar months start at zero, so a month part of 3 becomes
        // index 2.
        String[] split = getIntent().getStringExtra("date").split("-");
        startDate.set(Integer.parseInt(split[0]), Integer.parseInt(split[1]) - 1, Integer.parseInt(split[2]));
        int year = endDate.get(Calendar.YEAR);
        int month = endDate.get(Calendar.MONTH);
        int day = endDate.get(Calendar.DAY_OF_MONTH);
        // Today's date, used only as the picker's initial selection.
        endDate.set(year, month, day);
        int deadYear = 2099;
        int deadMonth = 11;
        int deadDay = 31;
        // Month 11 is December in Calendar's zero-based months, so the latest selectable day is
        // the last day of 2099.
        deadDate.set(deadYear, deadMonth, deadDay);
        pickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The formatted string is both shown and stored as showTime, which saveDatas
                // checks; the epoch milliseconds go into time alongside it.
                mTv_release_time.setText(DataChangeUtils.dateToStr(date));
                productionList.setShowTime(DataChangeUtils.dateToStr(date));
                productionList.setTime(date.getTime());
            }
        }).setDate(endDate).setRangDate(startDate, deadDate).build();
        // The icon file and its URI are set up once here, before any capture can be requested from
        // the photo sheet.
        file = new FileStorage().createIconFile();
        uri = CommonTakePhotoUtils.init(this, file);
    }

    @Override
    protected void onClick(int id) {
        // Each chooser below uses request code 0; onActivityResult tells the replies apart by the
        // resultCode the child sets, not by the request code.
        switch (id) {
            case R.id.write_comment://保存
                saveDatas();
                break;
            case R.id.fl_back:
                finish();
                break;
            case R.id.tv_work_type:
                intent = new Intent(this, TypeListViewActivity.class);
                intent.putExtra("tag", "workType");
                // The type list is cast to Serializable to travel as an intent extra.
                intent.putExtra("type", (Serializable) allBoxBean.getData().getTypeList());
                intent.putExtra("title", "请选择作品类型");
                startActivityForResult(intent, 0);//类型 type
                break;
            case R.id.tv_work_status://作品状态
                new ActionSheetDialog(this)
                        .builder()
                        .setCancelable(false)
                        .setCanceledOnTouchOutside(true)
                        .addSheetItem("完结", null, new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                tv_work_status.setText("完结");
                                // Finished is stored as "1" and unfinished as "0"; only this code
                                // is saved, while the label goes to the view.
                                productionList.setCurrentState("1");
                            }
                        })
                        .addSheetItem("未完结", null, new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                tv_work_status.setText("未完结");
                                productionList.setCurrentState("0");
                            }
                        })
                        .show();
                break;
            case R.id.tv_work_theme:
                // The theme list depends on the chosen type, so a type must be picked first.
                if (TextUtils.isEmpty(mTv_work_type.getText())) {
                    showToast("请选择作品类别");
                    break;
                }
                intent = new Intent(this, TypeListViewActivity.class);
                // The script type gets its own subject list under the "script" tag, and every
                // other type uses the general subject list under "theme".
                if (mTv_work_type.getText().toString().equals("剧本")) {
                    intent.putExtra("tag", "script");
                    intent.putExtra("script", (Serializable) allBoxBean.getData().getWorkSubjectList());
                } else {
                    intent.putExtra("tag", "theme");//题材
                    intent.putExtra("theme", (Serializable) allBoxBean.getData().getSubjectList());
                }
                intent.putExtra("title", "请选择作品题材");
                startActivityForResult(intent, 0);
                break;
            case R.id.tv_work_name:
                // These checks mirror the first checks in saveDatas, so a work can only be looked
                // up once type, subject and, when its row is shown, status are set.
                if (TextUtils.isEmpty(productionList.getProductionType())) {
                    showToast("请选择作品类别");
                    break;
                }
                if (TextUtils.isEmpty(productionList.getProductionSubject())) {
                    showToast("请选择作品题材");
                    break;
                }
                // The status row is shown only for the two types handled in onActivityResult's
                // resultCode 1 branch, so status is required only for them.
                if (ll_work_status.getVisibility() == View.VISIBLE) {
                    if (TextUtils.isEmpty(productionList.getCurrentState())) {
                        showToast("请选择作品状态");
                        break;
                    }
                }
                intent = new Intent(this, AssociateWorksActivity.class);
                // The partly filled bean is passed so the lookup screen can see the chosen type
                // and subject; a chosen work comes back as resultCode 5.
                intent.putExtra("productionList", productionList);
                startActivityForResult(intent, 0);
                break;

            case R.id.tv_release_time:
                // The keyboard is closed first so it does not cover the picker.
                UtilTool.hideKeyboard(this, mTv_work_name);//上映时间
                pickerView.show();
                break;
            case R.id.tv_join_identity:
                intent = new Intent(this, TypeListViewActivity.class);
                intent.putExtra("tag", "joinIdentity");
                intent.putExtra("joinIdentity", (Serializable) allBoxBean.getData().getProfessionList());
                intent.putExtra("title", "请选择参与身份");
                startActivityForResult(intent, 0);
                break;
            case R.id.iv_collecting_note:
                new ActionSheetDialog(this)
                        .builder()
                        .setCancelable(false)
                        .setCanceledOnTouchOutside(true)
                        .addSheetItem("拍照", null, new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                // Capture starts only when hasCameraPermission returns true; the
                                // permission request and the capture are issued together from
                                // here.
                                if (PermissionUtil.hasCameraPermission(PersonalWorksActivity.this)) {
                                    PermissionUtil.requestRuntimePermission(PermissionUtil.permissions, PersonalWorksActivity.this);
                                    CommonTakePhotoUtils.uploadFromPhotoRequest(PersonalWorksActivity.this, file);
                                }
                            }
                        })
                        .addSheetItem("从相册中选择", null, new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                // Here the album is opened right after the permission request,
                                // with no check on its outcome; the pick comes back as request
                                // code 2.
                                PermissionUtil.requestRuntimePermission(PermissionUtil.permissions, PersonalWorksActivity.this);
                                CommonTakePhotoUtils.uploadFromAlbumRequest(PersonalWorksActivity.this);
                            }
                        })
                        .show();
                break;
        }
    }

    /**
     * 保存数据
     */
    private void saveDatas() {
        // The typed fields are copied into the bean first so that the checks below and the
        // forwarded bean see the current text.
        productionList.setProductionName(mTv_work_name.getText().toString());
        productionList.setPortrayRole(mTv_play_character.getText().toString());
        productionList.setPrortagonistName(mTv_work_starring.getText().toString());
        productionList.setDirectorName(mTv_work_director.getText().toString());
        // The checks run in the same order as the screen's rows, and the first failure shows its
        // toast and stops the save.
        if (TextUtils.isEmpty(productionList.getProductionType())) {
            showToast("请选择作品类别");
            return;
        } else if (TextUtils.isEmpty(productionList.getProductionSubject())) {
            showToast("请选择作品题材");
            return;
        } else if (ll_work_status.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(productionList.getCurrentState())) {
                showToast("请选择作品状态");
                return;
            }
        }

        if (TextUtils.isEmpty(productionList.getProductionName())) {
            showToast("请输入作品名称");
            return;
        }
        if (TextUtils.isEmpty(productionList.getShowTime())) {
            showToast("请选择上映时间");
            return;
        }
        if (TextUtils.isEmpty(productionList.getCategoryId())) {
            showToast("请选择参与身份");
            return;
        }
        // The role field is visible only when the chosen participation identity is "演员", so a role
        // is required only in that case.
        if (mLl_award_time.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(productionList.getPortrayRole())) {
                showToast("请输入饰演角色");//如果是演员
                return;
            }
        }
        // A cover image URL comes either from a finished upload in upPic or from an associated
        // work picked in resultCode 5.
        if (TextUtils.isEmpty(productionList.getStillsUrl())) {
            showToast("请上传封面剧照");//上传作品相册中的图片
            return;
        }
        // The contract screen gets the finished bean plus the full works list; its resultCode 6
        // reply closes this screen.
        intent = new Intent(this, ContractDocumentationActivity.class);
        intent.putExtra("productionList", productionList);
        intent.putExtra("personWorksBeanList", (Serializable) personWorksBeanList);
        startActivityForResult(intent, 0);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void connectNetLoadData() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // The album branch needs the returned intent to read the picked image's URI; a cancel
        // returns before the resultCode dispatch below.
        if (requestCode == 2 && data != null) {
            if (resultCode == RESULT_CANCELED) return;
            Uri newUri;
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                newUri = Uri.parse("file:///" + CropUtils.getPath(this, data.getData()));
            } else {
                newUri = data.getData();
            }
            if (newUri != null) {
                //图库
                String[] filePathColumn = {MediaStore.Images.Media.DATA};
                // The file path is read from the media DATA column; when no cursor is returned,
                // the URI's own path is used as the file instead.
                Cursor cursor = getContentResolver().query(newUri, filePathColumn, null, null, null);
                if (cursor == null) {
                    getStorageServer(new File(newUri.getPath()));
                    return;
                }
                // Only the first row is read, since a single picked image is expected.
                cursor.moveToFirst();
                int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                String path = cursor.getString(columnIndex);
                cursor.close();
                getStorageServer(new File(path));
            }
        } else if (requestCode == 1) {
            if (resultCode == RESULT_CANCELED) return;
            // The camera has already written into file, so the upload uses it directly.
            getStorageServer(file);
        }
        // This dispatch runs for every request code, after the photo branches above as well, and
        // maps each chooser's resultCode to the bean field it fills.
        if (resultCode == 1) {
            String type = data.getStringExtra("workType");
            String typeid = data.getStringExtra("workTypeid");
            // The status row is shown for the novel and script types and hidden for all others.
            if (type.equals("小说") | type.equals("剧本")) {
                ll_work_status.setVisibility(View.VISIBLE);
            } else {
                ll_work_status.setVisibility(View.GONE);
            }
            mTv_work_type.setText(type);
            // The id is stored for the checks and the request, and the name is stored for display.
            productionList.setProductionType(typeid);//作品类型
            productionList.setProductionTypeName(type);
        } else if (resultCode == 2) {
            String joinIdentity = data.getStringExtra("joinIdentity");//参与身份
            String joinIdentityid = data.getStringExtra("joinIdentityid");//参与身份
            // Choosing "演员" shows the role row, which saveDatas then requires; any other identity
            // hides it.
            if (joinIdentity.equals("演员")) {
                mLl_award_time.setVisibility(View.VISIBLE);
            } else {
                mLl_award_time.setVisibility(View.GONE);
            }
            mTv_join_identity.setText(joinIdentity);
            productionList.setCategoryId(joinIdentityid);
            productionList.setCategoryIdName(joinIdentity);
        } else if (resultCode == 3) {
            String theme = data.getStringExtra("theme");//作品题材
            String themeid = data.getStringExtra("themeid");//作品题材id
            mTv_work_theme.setText(theme);
            productionList.setProductionSubject(themeid);
            productionList.setProductionSubjectName(theme);

        } else if (resultCode == 4) {
            String name = data.getStringExtra("name");//作品名字
            mTv_work_name.setText(name);
            productionList.setProductionName(name);

        } else if (resultCode == 5) {//关联作品
            // An existing work fills name, time, director, lead, id and cover in one step, which
            // also meets the cover image check in saveDatas.
            AssociateWorkBean.DataBean.PageListBean pageListBean = (AssociateWorkBean.DataBean.PageListBean) data.getSerializableExtra("pageList");

            mTv_work_name.setText(pageListBean.getProductionName());
            if (!TextUtils.isEmpty(pageListBean.getShowTime())) {
                // Only the first ten characters are shown, while the full showTime string is
                // stored in the bean below.
                mTv_release_time.setText(pageListBean.getShowTime().substring(0, 10));
            }
            mTv_work_director.setText(pageListBean.getDirectorName());
            mTv_work_starring.setText(pageListBean.getPrortagonistName());
            Picasso.with(PersonalWorksActivity.this).load(pageListBean.getStillsUrl()).into(mIv_collecting_note);
            productionList.setProductionName(pageListBean.getProductionName());
            productionList.setShowTime(pageListBean.getShowTime());
            productionList.setDirectorName(pageListBean.getDirectorName());
            productionList.setPrortagonistName(pageListBean.getPrortagonistName());
            productionList.setProductionId(pageListBean.getProductionId());
            productionList.setStillsUrl(pageListBean.getStillsUrl());
        } else if (resultCode == 6) {
            // This local variable hides the field; it is the bean the contract screen returned,
            // forwarded to this screen's caller with result code 1 before this screen closes.
            PublicPersonBasicBean.ProductionList productionList = (PublicPersonBasicBean.ProductionList) data.getSerializableExtra("productionBean");
            Intent intent = new Intent(PersonalWorksActivity.this, PersonalWorksListActivity.class);
            intent.putExtra("publicPersonBasicBean", productionList);//作品在合同中
            setResult(1, intent);
            finish();
        }
    }

    /**
     * 获取文件服务器
     */
    private void getStorageServer(final File f) {
        // The progress shown here is hidden by upPic's callbacks on the success path, or in this
        // method when the lookup fails.
        showProgress();
        Map<String, String> map = new HashMap<>();
        // The same identifier is sent again by upPic as the dirId header.
        map.put("itemId", "01010704");
        OkGo.post(UrlCollect.HOST + "mvm_storage/getStorageServer")
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // The upload starts only when the status check passes and data.serverId
                        // parses. Otherwise the progress is hidden and a failure message shown.
                        if (ParseJson.dataStatus(s)) {

                            String serverId = null;
                            try {
                                JSONObject jsonObject = new JSONObject(s);
                                JSONObject data = jsonObject.getJSONObject("data");
                                serverId = data.getString("serverId");
                                // Only a parsed serverId leads to the upload; a missing data
                                // object or key throws into the catch below.
                                upPic(f, serverId);
                            } catch (Exception e) {
                                e.printStackTrace();
                                hideProgress();
                                showToast("上传失败");
                            }

                            // The response is logged whether or not the upload was started.
                            Log.d("获取服务器位置", s.toString());
                        } else {
                            hideProgress();
                            showToast("上传失败");
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // A network error here hides the progress without showing a message.
                        hideProgress();
                    }
                });
    }

    /**
     * 上传照片
     *
     * @param f
     * @param serverId
     */
    private void upPic(File f, String serverId) {

        /**
         * 服务器的位置
         */
        HttpHeaders headers = new HttpHeaders();
        // serverId comes from getStorageServer, so this method runs only after that lookup
        // succeeds.
        headers.put("serverId", serverId);
        headers.put("dirId", "01010704");
        // The user id is read from the stored user info at the time of the upload.
        headers.put("userId", Constant.getUserInfo("id"));
        // These headers are sent on this upload request only.
        OkGo.post(UrlCollect.HOST + "mvm_file/servlet/UploadHandleServlet")
                .tag(this)
                .headers(headers)
                .params("ff", f)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.e("uploadphoto", "onSuccess: " + s);
                        // Progress is hidden before parsing, so a reply without nginxPath ends
                        // with no URL stored and no message shown.
                        hideProgress();
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            String nginxPath = jsonObject.getString("nginxPath");
                            // The returned nginxPath becomes the cover URL that saveDatas
                            // requires, and it is also loaded into the photo view.
                            productionList.setStillsUrl(nginxPath);
                            Picasso.with(PersonalWorksActivity.this).load(nginxPath).into(mIv_collecting_note);
                            Toast.makeText(PersonalWorksActivity.this, "上传成功", Toast.LENGTH_SHORT).show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        Log.i("===***", "==eee==" + response);
                        // Any upload error hides the progress and shows the failure toast;
                        // stillsUrl keeps its previous value.
                        hideProgress();
                        Toast.makeText(PersonalWorksActivity.this, "上传失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
