/*
 * Screen for attaching files to an advertisement, choosing its cover image and its public flag,
 * then saving a draft or submitting it. Starting values come from intent extras: "maps" seeds the
 * shared map, and an optional "back" bundle holds the advert's earlier values and file records,
 * which fill the file list. Picking a file uploads it with busi.upPic, the input dialog's confirm
 * then saves the file's details with commitFileContent, and the save and submit buttons send map
 * through commitAdvUpdate. Every server reply comes back through commitSucceed or commitFailed
 * with a tag string, and the tag decides how the list, dialog and flags change.
 */
package com.melremex.mvm.activity.publish.advertisement;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import cn.finalteam.galleryfinal.model.PhotoInfo;
import cn.finalteam.toolsfinal.StringUtils;

import com.bumptech.glide.Glide;
import com.melremex.mvm.R;
import com.melremex.mvm.SysApplication;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.activity.my.store.AdvertManagerActivity;
import com.melremex.mvm.adapter.AdapterAdvFileList;
import com.melremex.mvm.bean.AdvFillInBean;
import com.melremex.mvm.bean.TenParaBeen;
import com.melremex.mvm.bean.TwoParasBean;
import com.melremex.mvm.busi.publishadv.PublishAdvBusiImpl;
import com.melremex.mvm.dialog.ActionSheetDialog;
import com.melremex.mvm.dialog.AdvDialogInput;
import com.melremex.mvm.dialog.DialogOnebuttonList;
import com.melremex.mvm.dialog.DialogTip;
import com.melremex.mvm.interfaces.AdvCallBack;
import com.melremex.mvm.utils.CommonTakePhotoUtils;
import com.melremex.mvm.utils.CropUtils;
import com.melremex.mvm.utils.FileSizeUtil;
import com.melremex.mvm.utils.FileStorage;
import com.melremex.mvm.utils.GetRealPathUtils;
import com.melremex.mvm.utils.MediaFile;
import com.melremex.mvm.utils.PermissionUtil;
import com.melremex.mvm.utils.SerializableMap;
import com.melremex.mvm.utils.WrapContentLinearLayoutManager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 文件上传
 */
public class AdvUpdateActivity extends BaseActivity implements AdvCallBack {
    /**
     * Details of the file being added or edited: built in the dialog's confirm callback and sent
     * by goSendFile, and merged into map again before a save or submit.
     */
    private Map<String, String> newMap = new HashMap<>();
    private String idStr = "";
    private TextView tv_updatefile, tv_save, tv_next;
    private RadioButton rb_yes;
    private RadioButton rb_no;
    private RecyclerView recyclerview;
    private AdvDialogInput dialogInput;
    private AdapterAdvFileList adapter;
    private List<TenParaBeen> list;
    private PublishAdvBusiImpl busi;
    /**
     * Earlier values of the advert, passed in as the "back" extra; a non-null value means existing
     * data is being edited.
     */
    SerializableMap back;
    private Map<String, List<AdvFillInBean.DataBean.AdvertFileBean>> backMapList;
    private Map<String, String> map;
    private Map<String, String> backMap;
    /**
     * Every file record from backMapList in one flat list, searched by file id in findBackIndex.
     */
    List<AdvFillInBean.DataBean.AdvertFileBean> backList;
    private ImageView img;
    private List<PhotoInfo> mPhotoList = new ArrayList<>();
    /**
     * Row indexes in list chosen by the adapter's delete and edit buttons; index 0 is the header
     * row.
     */
    private int deletePo = 0;
    private int editorPo = 0;
    /**
     * Advert id from the first loaded record, replaced by the advert id of each later saved file.
     */
    private String advertIds = "";
    private File file = null;
    /**
     * From the "state" extra; when true the save button is disabled and its click is ignored.
     */
    private boolean state = false;
    private String fileType = "";
    List<TwoParasBean> otherList, otherList2;
    /**
     * True while the dialog edits an existing row rather than adding a new one.
     */
    private boolean isSure = false;
    /**
     * Set once the save-confirmation dialog appears; while true, onKeyDown swallows the back key.
     */
    private boolean isSave = false;
    /**
     * Set when a file upload succeeds and cleared when the dialog's confirm uses it, so each
     * upload backs one confirm.
     */
    private boolean isSaveFile = false;
    /**
     * False after a file of type "94001" was rejected as image-only, which changes the message
     * shown on confirm.
     */
    private boolean isRight = true;
    /**
     * True from the moment a picked file starts uploading until the upload reply arrives.
     */
    private boolean isUploading = false;
    private String[] permissions;
    /**
     * Path and File of the last file picked in onActivityResult.
     */
    String path;
    File f;

    @Override
    protected void initView() {
        // Registers the activity with SysApplication so that SysApplication.exit() in the save
        // dialog can close it along with the others.
        setContentBaseView(R.layout.activity_advupdate, true, "广告上传", this);
        SysApplication.getInstance().addActivity(this);
        busi = new PublishAdvBusiImpl(this);
        tv_updatefile = (TextView) findViewById(R.id.tv_updatefile);
        rb_yes = (RadioButton) findViewById(R.id.rb_yes);
        rb_no = (RadioButton) findViewById(R.id.rb_no);
        tv_next = (TextView) findViewById(R.id.tv_next);
        tv_next.setText("提交审核");
        tv_save = (TextView) findViewById(R.id.tv_save);
        recyclerview = (RecyclerView) findViewById(R.id.recyclerview);
        img = (ImageView) findViewById(R.id.img);
        permissions = new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        // Target file for camera shots; the camera result uploads this same file.
        file = new FileStorage().createIconFile();
        recyclerview.setLayoutManager(new WrapContentLinearLayoutManager(this, OrientationHelper.VERTICAL, false));
        adapter = new AdapterAdvFileList(this);
        recyclerview.setAdapter(adapter);
        adapter.setClickButtonListener(new AdapterAdvFileList.ClickListener() {
            @Override
            public void deleteItem(int position) {
                deletePo = position;
                // The row is removed only when the "deleteFile" success reply arrives, so deletePo
                // must still point at it then.
                goDelete();
            }

            @Override
            public void editorItem(int position) {
                isSure = true;
                editorPo = position;
                openDialog("editor");
            }

            @Override
            public void lookDetail(int position) {
                // The row's file id locates its record in backList; rows with no loaded record
                // have no details to show.
                int i = findBackIndex(AdvUpdateActivity.this.list.get(position).getPara7());
                if (i < 0) {
                    return;
                }
                // Builds a read-only list of DCP details for the row. Type "17001" shows the
                // stored format fields as they are. Any other non-empty type groups the format
                // names by conversion code. A record with an empty type shows an empty dialog.
                DialogOnebuttonList dialogOnebutton = new DialogOnebuttonList(AdvUpdateActivity.this);
                dialogOnebutton.setCancelable(false);
                dialogOnebutton.setVisibility(View.GONE);
                List<TwoParasBean> list = new ArrayList<>();
                if ("17001".equals(backList.get(i).getDcpType())) {
                    list.add(new TwoParasBean("DCP类型", backList.get(i).getDcpTypeCN()));
                    list.add(new TwoParasBean("制        式", backList.get(i).getConversionDcpFormat()));
                    list.add(new TwoParasBean("格        式", backList.get(i).getDcpFormat()));
                } else if (!StringUtils.isEmpty(backList.get(i).getDcpType())) {
                    List<AdvFillInBean.DataBean.AdvertFileBean.ListDcpFormatBean> listDcpFormat = backList.get(i).getListDcpFormat();
                    String format1 = "", format2 = "", format3 = "";
                    list.add(new TwoParasBean("DCP类型", backList.get(i).getDcpTypeCN()));
                    for (int i1 = 0; i1 < listDcpFormat.size(); i1++) {
                        if ("04001".equals(listDcpFormat.get(i1).getConversionDcpFormat())) {
                            format1 += listDcpFormat.get(i1).getDcpFormatCN() + "/";
                        } else if ("04002".equals(listDcpFormat.get(i1).getConversionDcpFormat())) {
                            format2 += listDcpFormat.get(i1).getDcpFormatCN() + "/";
                        } else if ("04003".equals(listDcpFormat.get(i1).getConversionDcpFormat())) {
                            format3 += listDcpFormat.get(i1).getDcpFormatCN() + "/";
                        }
                    }
                    // Each group joins names with "/" and drops the trailing slash. For example,
                    // names A and B under "04001" give "A/B/", shown as "A/B". A group with no
                    // names stays "", and so does one whose joined text is a single "/".
                    list.add(new TwoParasBean("可转制2K/4K_DCP格式", format1.length() > 1 ? format1.substring(0, format1.length() - 1) : ""));
                    list.add(new TwoParasBean("可转制点播DCP格式", format2.length() > 1 ? format2.substring(0, format2.length() - 1) : ""));
                    list.add(new TwoParasBean("可转制视频格式", format3.length() > 1 ? format3.substring(0, format3.length() - 1) : ""));
                }
                dialogOnebutton.setContentText(list).show();
            }
        });
        // A true "state" extra greys out and disables save, so only submitting stays possible.
        state = getIntent().getBooleanExtra("state", false);
        if (state) {
            tv_save.setBackgroundColor(getResources().getColor(R.color.grey_dark));
            tv_save.setEnabled(false);
        } else {
            tv_save.setBackgroundColor(getResources().getColor(R.color.btn_bg));
            tv_save.setEnabled(true);
        }
        // list must exist before initData runs, which adds the header row and the loaded files to
        // it.
        list = new ArrayList<>();
        back = (SerializableMap) getIntent().getSerializableExtra("back");
        if (back != null) {
            backMap = new HashMap<>();
            backMap = back.getMap();
            backMapList = new HashMap<>();
            backMapList = back.getMapList();
        }
        // The "maps" extra must be present, since its map is copied here without a null check. The
        // copy becomes the shared map that uploads, saves and submits all read and add to.
        SerializableMap maps = (SerializableMap) getIntent().getSerializableExtra("maps");
        map = new HashMap<>();
        map.putAll(maps.getMap());
        initListeners(tv_updatefile, tv_save, tv_next, img);
    }

    public void goDelete() {
        // Deletes on the server by the row's file id (para7). The reply comes back tagged
        // "deleteFile".
        busi.deleteFile(list.get(deletePo).getPara7(), this);

    }

    @Override
    protected void initData() {
        // The two option lists feed the input dialog's choices. The dialog gets the shared map, so
        // it opens with the advert's current values.
        otherList = (List<TwoParasBean>) getIntent().getSerializableExtra("otherList");
        otherList2 = (List<TwoParasBean>) getIntent().getSerializableExtra("otherList2");
        dialogInput = new AdvDialogInput(this, otherList, otherList2, map);

        // Header row at index 0. Everywhere else, a list size of 1 means no files have been added
        // yet.
        list.add(new TenParaBeen("序号", "文件", "类型", "时长", "格式", "操作"));
        adapter.setListS(list);
        if (backMap != null) {
            // Shows the stored cover and the stored public flag. A value other than "1" or "0"
            // leaves both radio buttons as the layout set them.
            if (back.getMap().get("advertPicUrl") != null && !"".equals(back.getMap().get("advertPicUrl"))) {
                Glide.with(this).load(backMap.get("advertPicUrl")).asBitmap().into(img);
            }
            if ("1".equals(backMap.get("isPublic"))) {
                rb_yes.setChecked(true);
            } else if ("0".equals(backMap.get("isPublic"))) {
                rb_no.setChecked(true);
            }
        }
        if (backMapList != null) {
            backList = new ArrayList<>();
            // Joins every group of records from the map into one list; the order follows the map's
            // iteration order.
            for (Map.Entry<String, List<AdvFillInBean.DataBean.AdvertFileBean>> entry : backMapList.entrySet()) {
                List<AdvFillInBean.DataBean.AdvertFileBean> value = entry.getValue();
                backList.addAll(value);
            }
            for (int i = 0; i < backList.size(); i++) {
                // Turns the three known format codes into labels. For a row of type "94005" with
                // format "10002", both para5 and para6 become "2D-MPEG". Rows of other types show
                // the raw format and an empty para6.
                String fileFormatCN = backList.get(i).getFileFormat();
                if ("10001".equals(fileFormatCN)) {
                    fileFormatCN = "2D-JPEG";
                } else if ("10002".equals(fileFormatCN)) {
                    fileFormatCN = "2D-MPEG";
                } else if ("10003".equals(fileFormatCN)) {
                    fileFormatCN = "3D";
                }
                // Inserting at i + 1 keeps the records in order below the header. para7 carries
                // the file id and para8 the advert id, which the edit, delete and detail actions
                // read back.
                list.add(i + 1,
                        new TenParaBeen("", backList.get(i).getFileName(), backList.get(i).getFileTypeZh(), backList.get(i).getFileTime(),
                                "94005".equals(backList.get(i).getFileType()) ? fileFormatCN : backList.get(i).getFileFormat(), "94005".equals(backList.get(i).getFileType()) ? fileFormatCN : "",
                                backList.get(i).getId(), backList.get(i).getAdvertId(), "0", backList.get(i).getFileType()));
            }
            adapter.setListS(list);
            // With no loaded records the advert id stays empty until a file is saved.
            advertIds = backList.size() > 0 ? backList.get(0).getAdvertId() : "";
        }
    }

    @Override
    protected void connectNetLoadData() {

    }

    @Override
    protected void onClick(int id) {
        super.onClick(id);
        switch (id) {
            case R.id.tv_save:
                if (!state) {
                    showProgress();
                    map.putAll(newMap);
                    // The intent's "id" extra wins; without it the advert id from the files is
                    // used. advertId is then removed so the advert travels only as "id". clickType
                    // "01" marks this request as a save, where submitting uses "02".
                    map.put("id", TextUtils.isEmpty(getIntent().getStringExtra("id")) ? advertIds : getIntent().getStringExtra("id"));
                    if (map.containsKey("advertId"))
                        map.remove("advertId");
                    map.put("isPublic", rb_yes.isChecked() ? "1" : "0");
                    map.put("clickType", "01");
                    busi.commitAdvUpdate(map, this);
                }
                break;
            case R.id.img:
                // Offers the camera or the album. Both results arrive in onActivityResult, which
                // uploads the picture as the cover.
                new ActionSheetDialog(this)
                        .builder()
                        .setCancelable(false)
                        .setCanceledOnTouchOutside(true)
                        .addSheetItem("拍照", null,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        // The camera is started only when hasCameraPermission
                                        // reports true. Storage permissions are requested first,
                                        // because the shot is written to file.
                                        if (PermissionUtil.hasCameraPermission(AdvUpdateActivity.this)) {
                                            PermissionUtil.requestRuntimePermission(permissions, AdvUpdateActivity.this);
                                            CommonTakePhotoUtils.uploadFromPhotoRequest(AdvUpdateActivity.this, file);
                                        }

                                    }
                                })
                        .addSheetItem("从相册中选择", null,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        PermissionUtil.requestRuntimePermission(permissions, AdvUpdateActivity.this);
                                        CommonTakePhotoUtils.uploadFromAlbumRequest(AdvUpdateActivity.this);
                                    }
                                }).show();
                break;
            case R.id.tv_updatefile:
                isSure = false;
                // A fresh dialog with an empty map makes the add form start blank instead of
                // showing the advert's values or the last edit.
                if (dialogInput != null) {
                    dialogInput = new AdvDialogInput(this, otherList, otherList2, new HashMap<String, String>());
                }
                openDialog("update");
                break;
            case R.id.tv_next:
                // Submitting needs a cover URL in map, which the cover upload supplies, and at
                // least one file row below the header.
                if (!map.containsKey("advertPicUrl")) {
                    showToast("请选择封面图片");
                } else {
                    if (list.size() == 1) {
                        showToast("请先上传文件");
                    } else {
                        showProgress();
                        map.putAll(newMap);
                        // Order matters here. id is first replaced by the advertId value, then
                        // overridden by the intent's "id" extra when editing loaded data, and only
                        // after that is advertId removed.
                        if (map.containsKey("id")) {
                            map.put("id", map.get("advertId"));
                        }
                        if (back != null) {
                            map.put("id", getIntent().getStringExtra("id"));
                        }
                        if (map.containsKey("advertId"))
                            map.remove("advertId");
                        map.put("isPublic", rb_yes.isChecked() ? "1" : "0");
                        map.put("clickType", "02");
                        busi.commitAdvUpdate(map, this);
                    }
                }
                break;
        }
    }

    /**
     * Shows the dialog in add or edit mode. In edit mode it fills the fields from the chosen row
     * and seeds newMap with that row's file and advert ids. Then it attaches the callbacks for
     * picking a file and for confirming.
     */
    private void openDialog(String string) {
        dialogInput.show();
        if ("editor".equals(string)) {
            newMap.put("id", list.get(editorPo).getPara7());
            newMap.put("advertId", list.get(editorPo).getPara8());
            dialogInput.setFileName(list.get(editorPo).getPara2());
            dialogInput.setFileTypes(list.get(editorPo).getPara10(), list.get(editorPo).getPara3());
            String formatContent = list.get(editorPo).getPara6();
            String formatValue = list.get(editorPo).getPara9();
            dialogInput.setFileFormats(formatValue == null ? "" : formatValue, formatContent == null ? "" : formatContent);
            String times = list.get(editorPo).getPara4();
            String[] split;
            // The time string is expected to hold three comma-separated parts, which fill the
            // three time fields in order. Empty parts, trailing ones too, are kept.
            if (times != null) {
                split = times.split(",", -1);
            } else {
                split = new String[]{};
            }
            // For example "1,,5" fills the fields with "1", "" and "5". A null or shorter time
            // string clears all three.
            if (split.length > 2) {
                dialogInput.setTimes(split[0], split[1], split[2]);
            }else{
                dialogInput.setTimes("","","");
            }
        }
        dialogInput.goUpdateFile(new AdvDialogInput.UpdateFileCallBack() {
            @Override
            public void updateFile(Map<String, String> map) {
                if (!map.containsKey("fileType")) {
                    showToast("请先选择文件类型");
                } else {
                    // fileType is kept so onActivityResult can check the picked file against it
                    // after the chooser returns.
                    fileType = map.get("fileType");
                    showFileChooser(map.get("fileType"));
                }
            }
        });
        dialogInput.setSureCallBack(new AdvDialogInput.SureCallBack() {
            @Override
            public void sureButton(Map<String, String> newmap) {
                // Confirming needs either a successful upload since the last confirm or loaded
                // data to edit. Otherwise, a pending valid upload gets a "please wait" message and
                // anything else is told to pick a file.
                if (!isSaveFile && backMapList == null) {
                    if (isRight && isUploading) {
                        showToast("请等文件上传完成后再点确定");
                    } else {
                        showToast("请先选择上传文件");
                        dialogInput.setHideDialog("-1");
                    }
                } else {
                    isSaveFile = false;
                    // newMap is rebuilt from scratch. When editing loaded data the original
                    // record's values go into map first, then all of map, then the dialog's
                    // values, so the dialog wins on any shared key.
                    newMap.clear();
                    if (backMapList != null && isSure) {
                        setNewMaps();
                    }
                    for (Map.Entry<String, String> maps : map.entrySet()) {
                        newMap.put(maps.getKey(), maps.getValue());
                    }
                    for (Map.Entry<String, String> nmaps : newmap.entrySet()) {
                        newMap.put(nmaps.getKey(), nmaps.getValue());
                    }
                    newMap.put("checkState", "09");
                    newMap.put("isConversion", "0");
                    // id is blanked here. goSendFile then sets it to the row's file id when
                    // editing, so a new file is sent with an empty id.
                    if (newMap.containsKey("id")) {
                        newMap.put("id", "");
                    }
                    goSendFile();
                }
            }
        });
    }

    private void setNewMaps() {
        // The edited row's file id locates its original record. These values from that record
        // are copied into map so they reach newMap in the sure callback unless the dialog
        // supplies its own.
        int i = findBackIndex(list.get(editorPo).getPara7());
        if (i < 0) {
            return;
        }
        // These keys stay in the shared map afterwards, so they also go out with later confirms,
        // saves and submits.
        map.put("downloadFileUrl", backList.get(i).getDownloadFileUrl());
        map.put("fileFormat", backList.get(i).getFileFormat());
        map.put("fileUrl", backList.get(i).getFileUrl());
        map.put("id", backList.get(i).getId());
        map.put("isPublic", backList.get(i).getIsPublic());
    }

    /**
     * Linear search for the first record with a matching id. It returns -1 when backList was never
     * loaded, when id is null, or when nothing matches.
     */
    private int findBackIndex(String id) {
        if (backList != null && id != null) {
            for (int k = 0; k < backList.size(); k++) {
                if (id.equals(backList.get(k).getId())) {
                    return k;
                }
            }
        }
        return -1;
    }

    private void goSendFile() {
        showProgress();
        // Every saved file carries the current advert id. The reply comes back tagged "saveFile".
        newMap.put("advertId", advertIds);
        if (isSure) {
            newMap.put("id", list.get(editorPo).getPara7());
        }
        busi.commitFileContent(newMap, this);
    }


    @Override
    public void getResultList(List t, String dataType) {

    }

    @Override
    public void getOtherList(List list1, List list2) {

    }

    /**
     * Dispatches on the tag of the request that succeeded. Any tag not listed falls to the last
     * branch, which opens the audit page.
     */
    @Override
    public void commitSucceed(String content) {
        hideProgress();
        // The cover upload is done. The URL is now in map, so it is loaded into the preview, and
        // the public flag and save click type are refreshed.
        if ("step1".equals(content)) {
            map.put("isPublic", rb_yes.isChecked() ? "1" : "0");
            map.put("clickType", "01");
            Glide.with(this).load(map.get("advertPicUrl")).asBitmap().into(img);
        } else if ("save".equals(content)) {
            isSave = true;
            final DialogTip tip = new DialogTip(this);
            tip.setContentText("您发布的广告信息已保存，您可以在“卖家中心-仓库中的商品”进行再次编辑");
            tip.setSureBtnText("去仓库看看");
            tip.setCancelBtnText("再发布一条");
            tip.setCancelable(false);
            tip.setOnDialogChangeStateListener(new DialogTip.OnDialogChangeStateListener() {
                @Override
                public void onCancel(DialogTip dialog) {
                    // "Publish another" opens the basic-info screen and clears isSave so the back
                    // key works again. "Go to warehouse" opens the advert manager and closes the
                    // activities registered with SysApplication.
                    Intent intent = new Intent(AdvUpdateActivity.this, AdvBaseInfoActivity.class);
                    startActivity(intent);
                    dialog.dismiss();
                    isSave = false;
                }

                @Override
                public void onSure(DialogTip dialog) {
                    Intent intent = new Intent(AdvUpdateActivity.this, AdvertManagerActivity.class);
                    intent.putExtra("type", "广告");
                    intent.putExtra("lr", "right");
                    startActivity(intent);
                    SysApplication.getInstance().exit();
                }
            });
            tip.show();
        } else if ("file".equals(content)) {
            // The file upload is done. A name the upload put into map is handed to the dialog and
            // then removed, so a later upload cannot reuse it.
            if (!TextUtils.isEmpty(map.get("FileNames"))) {
                dialogInput.setFileNames(map.get("FileNames"));
                map.remove("FileNames");
            }
            dialogInput.setHideDialog("0");
            isUploading = false;
            isSaveFile = true;
            showToast("保存成功");
        } else if ("saveFile".equals(content)) {
            // The saved file is now on the server, so later files use its advert id.
            advertIds = newMap.get("advertId");
            showToast("保存文件成功");
            String strFormat = "";
            if ("94005".equals(newMap.get("fileType"))) {
                strFormat = newMap.get("fileFormatContent");
            } else {
                // For types other than "94005", the format shown is the text after the first "."
                // in the download URL. For example "a/b.mp4" gives "mp4", while "x.y/z.mp4" gives
                // "y/z.mp4". A URL with no dot is shown whole.
                if (newMap.containsKey("downloadFileUrl")) {
                    String downloadFileUrl = newMap.get("downloadFileUrl");
                    int i = downloadFileUrl.indexOf(".");
                    strFormat = downloadFileUrl.substring(i + 1, downloadFileUrl.length());
                }
            }
            // In edit mode the row is overwritten in place and edit mode ends. A new file is
            // inserted at index 1, just below the header, so the newest file is listed first.
            if (isSure) {
                list.get(editorPo).setPara1("");
                list.get(editorPo).setPara2(newMap.get("fileName"));
                list.get(editorPo).setPara3(newMap.get("fileTypeContent"));
                list.get(editorPo).setPara4(newMap.get("fileTime"));
                list.get(editorPo).setPara5(strFormat);
                list.get(editorPo).setPara6(newMap.get("fileFormatContent"));
                list.get(editorPo).setPara7(newMap.get("id"));
                list.get(editorPo).setPara8(newMap.get("advertId"));
                list.get(editorPo).setPara9(newMap.get("fileFormat"));
                list.get(editorPo).setPara10(newMap.get("fileType"));
                adapter.notifyItemChanged(editorPo);
                isSure = false;
            } else {
                list.add(1,
                        new TenParaBeen("", newMap.get("fileName"), newMap.get("fileTypeContent"), newMap.get("fileTime"), strFormat,
                                newMap.get("fileFormatContent"), newMap.get("id"), newMap.get("advertId"),
                                newMap.get("fileFormat"), newMap.get("fileType")));
                adapter.setListS(list);
            }
            dialogInput.cancel();
        } else if ("deleteFile".equals(content)) {
            // deletePo is still the row chosen when the delete started.
            list.remove(deletePo);
            adapter.notifyDataSetChanged();
            showToast("删除成功");
        } else {
            Intent intent = new Intent(this, AdvCommitAuditActivity.class);
            intent.putExtra("from", "adv");
            startActivity(intent);
        }
    }

    @Override
    public void commitFailed(String msg) {
        hideProgress();
        if ("file".equals(msg)) {
            isUploading = false;
            dialogInput.setHideDialog("1");
            showToast("保存失败");
        } else if ("save".equals(msg)) {
            showToast("保存失败");
        } else if ("saveFile".equals(msg)) {
            dialogInput.setHideDialog("-1");
            showToast("保存文件失败");
        } else if ("deleteFile".equals(msg)) {
            showToast("删除失败");
        } else if ("check".equals(msg)) {
            showToast("审核失败");
        } else if ("step1".equals(msg)) {
            showToast("上传图片失败");
        }
    }

    @Override
    public void getBackContent(SerializableMap back) {

    }

    private void showFileChooser(String type) {
        // If permission is missing, isGrantExternalRW only requests it, so the user has to pick
        // again after granting.
        if (isGrantExternalRW(this)) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            // Narrows the chooser's MIME type for three file types. Every other type, "94001"
            // included, may pick any file. The result comes back with request code 10.
            if ("94002".equals(type)) {
                intent.setType("image/*");
            } else if ("94003".equals(type)) {
                intent.setType("audio/*");
            } else if ("94004".equals(type)) {
                intent.setType("video/*");
            } else {
                intent.setType("*/*");
            }
            intent.addCategory(Intent.CATEGORY_OPENABLE);

            startActivityForResult(intent, 10);
        } else {
            showToast("请检查是否开启读写权限");
        }
    }

    /**
     * On Android versions before M it always returns true. Otherwise it checks only the write
     * permission; when that is missing it requests both storage permissions and returns false
     * without waiting for the user.
     */
    public static boolean isGrantExternalRW(Activity activity) {
        // Android 23以后需要动态申请
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {

            activity.requestPermissions(new String[]{
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    1);

            return false;

        }

        return true;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        hideProgress();
        // Request 2 is an album pick, whose URI is resolved to a path. Request 1 is a camera shot
        // already written to file. Both upload the cover with the same code, and the reply is
        // tagged "step1".
        if (requestCode == 2 && data != null) {
            /*选择结果*/
            if (resultCode != RESULT_CANCELED) {
                String path = CropUtils.getPath(this, data.getData());
                showProgress();
                busi.upImg("02010302", new File(path), map, this);//上传图片
            }
        } else if (requestCode == 1) {
            if (resultCode != RESULT_CANCELED) {
                showProgress();
                busi.upImg("02010302", file, map, this);//上传图片
            }
        } else if (requestCode == 10) {
            /*选择文件结果*/
            if (data != null && data.getData() != null) {
                dialogInput.setShowDialog();
                isUploading = true;
                Uri uri = data.getData();
                // A plain file URI is used directly, with no type check and no file size added.
                // Other URIs are resolved to a path in a way that depends on the Android version.
                if ("file".equalsIgnoreCase(uri.getScheme())) {
                    path = uri.getPath();
                    f = new File(path);
                    busi.upPic(idStr, f, map, this);
                } else {
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
                        path = GetRealPathUtils.getPath(this, uri);
                    } else {
                        path = GetRealPathUtils.getRealPathFromURI(uri);
                    }
                    if ("94001".equals(fileType)) {
                        // For type "94001" a file that is only an image is rejected. isRight is
                        // cleared, so a later confirm asks for a file instead of asking the user
                        // to wait.
                        if (MediaFile.isImageFile(path) && !MediaFile.isVideoFile(path) && !MediaFile.isAudioFile(path)) {
                            isRight = false;
                            dialogInput.setHideDialog("-1");
                            showToast("请选择合适的文案");
                            hideProgress();
                        } else {
                            isRight = true;
                            f = new File(path);
                            // The readable size travels in map along with the upload.
                            map.put("fileSize", FileSizeUtil.getAutoFileOrFilesSize(path));
                            busi.upPic(idStr, f, map, this);
                        }
                    } else {
                        isRight = true;
                        f = new File(path);
                        map.put("fileSize", FileSizeUtil.getAutoFileOrFilesSize(path));
                        busi.upPic(idStr, f, map, this);
                    }
                }
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Swallowing back while the save dialog is up forces the user to choose one of its two
        // buttons.
        if (KeyEvent.KEYCODE_BACK == keyCode && isSave) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Matches the registration in initView, so SysApplication no longer tracks this closed
        // screen.
        SysApplication.getInstance().removeActivity(this);
    }
}
