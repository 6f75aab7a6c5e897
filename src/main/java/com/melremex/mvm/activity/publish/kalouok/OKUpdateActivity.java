/*
 * Runs the karaoke product edit screen, where the seller gathers poster images, video clips and
 * file entries, uploads each one through PublishKaLaOKImpl, and then saves or submits the whole
 * form. initView copies the "maps" extra into map and wires three horizontal lists. initData fills
 * those lists from the "backBean" extra and ends each list with an empty add tile. Picked media
 * travel through onActivityResult to busi.upImg, and commitSucceed inserts the returned URL in
 * front of the add tile. The save and submit buttons call saveInput, which turns posterList,
 * mvList and the stored files into JSON entries of map before busi.commitData runs.
 */
package com.melremex.mvm.activity.publish.kalouok;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.melremex.mvm.R;
import com.melremex.mvm.SysApplication;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.activity.my.store.KLOKManagerActivity;
import com.melremex.mvm.activity.publish.advertisement.AdvCommitAuditActivity;
import com.melremex.mvm.adapter.AdapterImgText;
import com.melremex.mvm.adapter.AdapterImgTextButton;
import com.melremex.mvm.adapter.AdapterOneImage;
import com.melremex.mvm.bean.KaLaOKBackBean;
import com.melremex.mvm.bean.TwoParasBean;
import com.melremex.mvm.busi.kalaOk.PublishKaLaOKImpl;
import com.melremex.mvm.dialog.ActionSheetDialog;
import com.melremex.mvm.dialog.DialogOnebutton;
import com.melremex.mvm.dialog.DialogTip;
import com.melremex.mvm.dialog.OKFileDialog;
import com.melremex.mvm.utils.CommonTakePhotoUtils;
import com.melremex.mvm.utils.CropUtils;
import com.melremex.mvm.utils.FileSizeUtil;
import com.melremex.mvm.utils.FileStorage;
import com.melremex.mvm.utils.GetRealPathUtils;
import com.melremex.mvm.utils.PermissionUtil;
import com.melremex.mvm.utils.SerializableMap;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import vn.tungdx.mediapicker.MediaItem;
import vn.tungdx.mediapicker.MediaOptions;
import vn.tungdx.mediapicker.activities.MediaPickerActivity;

/**
 * Implements KaLaOkCallBack so that busi reports upload, save and format-list results back through
 * commitSucceed, commitFailed and getResultList.
 */
public class OKUpdateActivity extends BaseActivity implements PublishKaLaOKImpl.KaLaOkCallBack {

    private PublishKaLaOKImpl busi;
    private TextView tv_next, tv_logistics;
    /**
     * Request parameters handed to commitData: the keys from the "maps" extra, plus picString,
     * noticeString, storageString, isSave, olderProductId and fileSize added along the way.
     */
    private Map<String, String> map;
    /**
     * Storage permissions requested before a camera shot or an album pick is started.
     */
    private String[] permissions;
    private RecyclerView poster_recy, clips_recy, file_recy;
    private AdapterOneImage oneImageAdapter;
    private AdapterImgText imgTextAdapter;
    private AdapterImgTextButton imgTextButtonAdapter;
    /**
     * Poster URLs for the adapter; the last entry is an empty string that acts as the add tile.
     */
    private List<String> oneImgList = new ArrayList<>();
    /**
     * Clip tiles; the last entry is an empty TwoParasBean, and a tap on it opens the video picker.
     */
    private List<TwoParasBean> imgTextList = new ArrayList<>();
    private List<TwoParasBean> imgTextButtonList = new ArrayList<>();
    /**
     * Target file for the camera shot; request code 1 in onActivityResult uploads this same file.
     */
    private File file = null;
    /**
     * Existing product data from the "backBean" extra; null means the form starts empty.
     */
    private KaLaOKBackBean.DataBean bean;
    /**
     * Stored files of the product; submit needs at least one, and OKFileDetailsActivity can
     * replace the list through result code 20.
     */
    List<KaLaOKBackBean.DataBean.StorageDetailsBean> storageDetails;
    private TextView tv_save;
    /**
     * Poster, clip and logistics-file records that saveInput serializes with Gson into the request
     * map.
     */
    List<OkPosterBean> posterList = new ArrayList<>();
    List<MvBean> mvList = new ArrayList<>();
    List<FileBean> fileBeanList = new ArrayList<>();
    /**
     * File name of the last picked video, used as the tile title when its upload succeeds.
     */
    private String movieName = "";
    private RelativeLayout rl_file;

    /**
     * True when the "state" extra is set; the save button is then greyed out and its click does
     * nothing.
     */
    private boolean state = false;
    /**
     * Set while the "saved" dialog is up, so that onKeyDown swallows the back key until the seller
     * picks an option.
     */
    private boolean isSave = false;

    @Override
    protected void initView() {
        setContentBaseView(R.layout.activity_ok_update, true, "卡拉OK上传", this);
        SysApplication.getInstance().
                addActivity(this);
        busi = new PublishKaLaOKImpl(this);
        //必传参数
        map = new LinkedHashMap<>();
        // The caller must supply a "maps" extra, or this line throws; its entries are copied into
        // a new map, so later puts do not change the SerializableMap.
        SerializableMap maps = (SerializableMap) getIntent().getSerializableExtra("maps");
        map=new HashMap<>();
        map.putAll(maps.getMap());
        permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        // The camera capture is written into this file, and the same file is uploaded after a
        // non-cancelled camera result.
        file = new FileStorage().createIconFile();
        rl_file = (RelativeLayout) findViewById(R.id.rl_file);
        poster_recy = (RecyclerView) findViewById(R.id.poster_recy);
        clips_recy = (RecyclerView) findViewById(R.id.clips_recy);
        file_recy = (RecyclerView) findViewById(R.id.file_recy);
        tv_logistics = (TextView) findViewById(R.id.tv_logistics);
        tv_save = (TextView) findViewById(R.id.tv_save);

        tv_next = (TextView) findViewById(R.id.tv_next);
        tv_next.setText("提交审核");
        // Registers the four views whose ids onClick(int) handles.
        initListeners(tv_save, tv_next, tv_logistics, rl_file);
        // Each RecyclerView gets its own LinearLayoutManager, because one LayoutManager cannot be
        // attached to two RecyclerViews.
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this);
        linearLayoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        poster_recy.setLayoutManager(linearLayoutManager1);

        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this);
        linearLayoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        clips_recy.setLayoutManager(linearLayoutManager2);

        LinearLayoutManager linearLayoutManager3 = new LinearLayoutManager(this);
        linearLayoutManager3.setOrientation(LinearLayoutManager.HORIZONTAL);
        file_recy.setLayoutManager(linearLayoutManager3);

        oneImageAdapter = new AdapterOneImage(this, R.layout.item_one_img_big);
        imgTextAdapter = new AdapterImgText(this);
        imgTextAdapter.setShowType("movie");
        imgTextButtonAdapter = new AdapterImgTextButton(this);
        poster_recy.setAdapter(oneImageAdapter);
        clips_recy.setAdapter(imgTextAdapter);
        file_recy.setAdapter(imgTextButtonAdapter);
        state = getIntent().getBooleanExtra("state", false);
        // The save button is disabled and greyed when state is true, and enabled with the normal
        // button colour otherwise.
        if (state) {
            tv_save.setBackgroundColor(getResources().getColor(R.color.grey_dark));
            tv_save.setEnabled(false);
        } else {
            tv_save.setBackgroundColor(getResources().getColor(R.color.btn_bg));
            tv_save.setEnabled(true);
        }
        // Any tap on a poster tile offers camera or album; onActivityResult treats request code 1
        // as the camera shot saved in file and code 2 as an album pick.
        oneImageAdapter.setOnClickListener(new AdapterOneImage.OnClickListener() {
            @Override
            public void onClickS(View view, int po) {
                new ActionSheetDialog(OKUpdateActivity.this).builder().setCancelable(false)
                        .setCanceledOnTouchOutside(true)
                        .addSheetItem("拍照", null, new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                // The camera item only works when hasCameraPermission returns
                                // true; the storage request is fired and the capture starts
                                // straight away, without waiting for the grant result.
                                if (PermissionUtil.hasCameraPermission(OKUpdateActivity.this)) {
                                    PermissionUtil.requestRuntimePermission(permissions, OKUpdateActivity.this);
                                    CommonTakePhotoUtils.uploadFromPhotoRequest(OKUpdateActivity.this, file);
                                }
                            }
                        }).addSheetItem("从相册中选择", null, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        PermissionUtil.requestRuntimePermission(permissions, OKUpdateActivity.this);
                        CommonTakePhotoUtils.uploadFromAlbumRequest(OKUpdateActivity.this);
                    }
                }).show();
            }
        });
        imgTextAdapter.setOnClickCallback(new AdapterImgText.onClickCallback() {
            @Override
            public void onClick(View view, int po) {
                // Only the trailing add tile opens the picker. For example, with two clips plus
                // the add tile the size is 3, so only po 2 reacts. Several videos may be picked,
                // but onActivityResult uploads only the first one.
                if (po == imgTextList.size() - 1) {
                    MediaOptions.Builder builder = new MediaOptions.Builder();
                    MediaOptions options = builder.selectVideo()
                            .canSelectMultiVideo(true)
                            .build();
                    MediaPickerActivity.open(OKUpdateActivity.this, 100, options);
                }
            }
        });
        // Editing or deleting a file tile is not supported yet, as the tile's own tap says.
        imgTextButtonAdapter.setOnClickCallback(new AdapterImgTextButton.onClickCallback() {
            @Override
            public void goDelete(View v, int pos) {
                // goDelete forwards to goEditor, so both buttons show the same one-button notice.
                goEditor(v, pos);
            }

            @Override
            public void goEditor(View v, int pos) {
                DialogOnebutton dialogOnebutton = new DialogOnebutton(OKUpdateActivity.this);
                dialogOnebutton.setCancelable(false);
                dialogOnebutton.setVisibility(View.GONE);
                dialogOnebutton.setContentText(getResources().getString(R.string.app_nosupport)).show();
            }
        });
    }

    /**
     * Logistics file dialog, created again on each tap of tv_logistics.
     */
    OKFileDialog dialog;

    @Override
    protected void onClick(int id) {
        super.onClick(id);
        switch (id) {
            case R.id.tv_save:
                // Saving skips checkMustFillContent, so a partly filled form can be stored; isSave
                // "1" makes commitSucceed show the "saved" dialog rather than the audit screen.
                if (!state) {
                    showProgress();
                    saveInput();
                    map.put("isSave", "1");
                    // olderProductId comes from the "id" extra and may be null when no id was
                    // passed.
                    map.put("olderProductId",getIntent().getStringExtra("id"));

                    if (posterList.size() > 0) {
                        Gson gson = new Gson();
                        String picString = gson.toJson(posterList);
                        map.put("picString", picString);
                    }
                    busi.commitData(map, this);
                }

                break;
            case R.id.rl_file:
                // With product data, the file details screen opens with request code 20 and its
                // result replaces storageDetails; without product data, a not-supported notice is
                // shown.
                if (bean != null) {
                    Intent intent = new Intent(this, OKFileDetailsActivity.class);
                    intent.putExtra("fileBack", bean);
                    startActivityForResult(intent, 20);
                } else {
                    DialogOnebutton dialogOnebutton = new DialogOnebutton(this);
                    dialogOnebutton.setCancelable(false);
                    dialogOnebutton.setVisibility(View.GONE);
                    dialogOnebutton.setContentText(getResources().getString(R.string.app_nosupport)).show();
                }

                break;
            case R.id.tv_next:
                // Submit runs only after the poster and file checks pass; isSave "" sends
                // commitSucceed down the audit-screen branch.
                if (checkMustFillContent()) {
                    showProgress();
                    saveInput();
                    map.put("olderProductId",getIntent().getStringExtra("id"));
                    map.put("isSave", "");//是否是保存
                    // productId is taken out, so a submit never carries the productId key even
                    // when the "maps" extra had one.
                    if (map.containsKey("productId")) {
                        map.remove("productId");
                    }
                    busi.commitData(map, this);
                }
                break;
            case R.id.tv_logistics:
                // The dialog opens only after both format lists requested in initData have arrived
                // non-empty through getResultList; until then the tap does nothing.
                if (videoList.size() > 0 && clickList.size() > 0) {
                    dialog = new OKFileDialog(this, "wuliu",
                            fileList, videoList, clickList, false);
                    dialog.show();
                    dialog.setSureCallBack(new OKFileDialog.SureCallBack() {
                        @Override
                        public void sureButton(FileBean bean, boolean isCurPo) {
                            // Inserts in front of the add tile. With [add] the size is 1 and the
                            // index is 0; with [a, add] the index is 1, giving [a, b, add]. Both
                            // branches compute the same size minus 1. The FileBean also goes into
                            // fileBeanList for saveInput.
                            if (imgTextButtonList.size() == 1) {
                                imgTextButtonList.add(0, new TwoParasBean(bean.getFileName(), bean.getTransportCode()));
                            } else {
                                imgTextButtonList.add(imgTextButtonList.size() - 1, new TwoParasBean(bean.getFileName(), bean.getTransportCode()));
                            }
                            imgTextButtonAdapter.addList(imgTextButtonList);
                            fileBeanList.add(bean);
                        }
                    });
                }
                break;
        }
    }


    /**
     * Format choices for the logistics dialog: videoList and clickList come from getResultList,
     * and fileList comes from the "fileType" extra.
     */
    List<TwoParasBean> videoList = new ArrayList<>();
    List<TwoParasBean> clickList = new ArrayList<>();
    List<TwoParasBean> fileList = new ArrayList<>();

    @Override
    protected void initData() {
        // The "fileType" extra must be present; every entry is unchecked so that the dialog starts
        // with nothing selected.
        fileList = (List<TwoParasBean>) getIntent().getSerializableExtra("fileType");
        for (int i = 0; i < fileList.size(); i++) {
            fileList.get(i).setChecked(false);
        }
        // Two format requests whose results come back asynchronously through getResultList, told
        // apart by the "video" and "click" tags.
        busi.getFileFormat("44001", "video", this);
        busi.getFileFormat("44002", "click", this);
        bean = (KaLaOKBackBean.DataBean) getIntent().getSerializableExtra("backBean");
        if (bean != null) {
            storageDetails = bean.getStorageDetails();
        }
        if (bean != null) {
            // pics and notices are read without a null check, so a non-null bean has to carry both
            // lists.
            List<KaLaOKBackBean.DataBean.PicsBean> pics = bean.getPics();
            for (int i = 0; i < pics.size(); i++) {
                oneImgList.add(pics.get(i).getPicUrl());
                posterList.add(new OkPosterBean(pics.get(i).getPicUrl(), pics.get(i).getFolderName()));
            }
            // The empty string is the add tile and is appended after the existing posters.
            oneImgList.add("");
            oneImageAdapter.addImgList(oneImgList);
            List<KaLaOKBackBean.DataBean.NoticesBean> notices = bean.getNotices();
            for (int i = 0; i < notices.size(); i++) {
                imgTextList.add(new TwoParasBean(notices.get(i).getNoticeTitle(), notices.get(i).getNoticeUrl()));
                mvList.add(new MvBean(notices.get(i).getNoticeTitle(), notices.get(i).getNoticeUrl(),
                        notices.get(i).getNoticeFolderName()));

            }
            imgTextList.add(new TwoParasBean("", ""));
            imgTextAdapter.addList(imgTextList);
            // File tiles start with only the add tile, even when the product has stored files;
            // those stay in storageDetails and reach the request through saveInput.
            imgTextButtonList.add(new TwoParasBean("", ""));
            imgTextButtonAdapter.addList(imgTextButtonList);

        } else {
            //默认
            oneImgList.add("");
            oneImageAdapter.addImgList(oneImgList);
            imgTextList.add(new TwoParasBean("", ""));
            imgTextAdapter.addList(imgTextList);
            imgTextButtonList.add(new TwoParasBean("", ""));
            imgTextButtonAdapter.addList(imgTextButtonList);
        }

    }


    //检查必填项是否填写
    public boolean checkMustFillContent() {
        // Checks posters first and then stored files, toasting the first missing item and
        // returning false. Files added only through the logistics dialog do not count toward the
        // file check.
        boolean isFill = false;
        if (posterList.size() == 0) {
            showToast("请至少上传一张海报");
        } else if (storageDetails == null || storageDetails.size() == 0) {
            showToast("请至少上传一个文件");
        } else {
            isFill = true;
        }
        return isFill;
    }

    //数据保存
    public void saveInput() {
        // An empty list sends "" rather than "[]". One poster gives a one-element JSON array whose
        // object carries picUrl and folderName, the OkPosterBean field names.
        String picString = posterList.size() > 0 ? new Gson().toJson(posterList) : "";
        map.put("picString", picString);//上传海报集合
        String noticeString = mvList.size() > 0 ? new Gson().toJson(mvList) : "";
        map.put("noticeString", noticeString);//上传mv集合
        // storageString is written only when stored files exist; in that case the files from
        // fileBeanList are serialized together with them, and otherwise this call writes no
        // storageString.
        if (storageDetails != null && storageDetails.size() > 0) {
            List<FileBean> allFiles = new ArrayList<>(fileBeanList);
            for (int i = 0; i < storageDetails.size(); i++) {
                List<FileBean.ConvertParamBean> list = new ArrayList<>();
                KaLaOKBackBean.DataBean.StorageDetailsBean stBean = storageDetails.get(i);
                // A missing convertParam list yields an empty list in the FileBean, not null.
                if (stBean.getConvertParam() != null) {
                    FileBean.ConvertParamBean paramBean;
                    for (int j = 0; j < stBean.getConvertParam().size(); j++) {
                        paramBean = new FileBean.ConvertParamBean(
                                stBean.getConvertParam().get(j).getMode()
                                , stBean.getConvertParam().get(j).getFormat());
                        list.add(paramBean);
                    }
                }

                // The constructor expects fileName before transportCode, so the arguments follow
                // its order: modeId fills productMode and productFormatId fills productFormat.
                FileBean fileBean = new FileBean(
                        stBean.getStorageType()
                        , stBean.getConvertUrl()
                        , stBean.getConvertFolderName()
                        , stBean.getConvertBack()
                        , stBean.getConvertBackFolderName()
                        , stBean.getFileName()
                        , stBean.getTransportCode()
                        , stBean.getIsConvert()
                        , stBean.getModeId()
                        , stBean.getProductFormatId()
                        , stBean.getTransportType()
                        , "null".equals(stBean.getFolderName()) ? ""
                        : stBean.getFolderName()
                        , "null".equals(stBean.getStorageUrl()) ? ""
                        : stBean.getStorageUrl()
                        , list
                );
                // The stored files are added to a copy of fileBeanList, which holds the files
                // added through the logistics dialog, and the whole copy is serialized.
                allFiles.add(fileBean);
            }

            String storageString = new Gson().toJson(allFiles);
            map.put("storageString", storageString);//上传文件集合
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result code 20 from OKFileDetailsActivity delivers the edited stored-file list, which
        // replaces storageDetails.
        if (requestCode == 20 && resultCode == 20) {
            storageDetails = (List<KaLaOKBackBean.DataBean.StorageDetailsBean>) data.getSerializableExtra("storageDetails");
        } else {

            // Album pick: the content URI is resolved to a file path and uploaded with the "img"
            // tag, which puts it on the poster branch of commitSucceed.
            if (requestCode == 2 && data != null) {
                if (resultCode == Activity.RESULT_CANCELED) {
                    return;
                }
                //相册中选取的图片，把uri转化为路径
                String path = CropUtils.getPath(this, data.getData());
                showProgress();
                busi.upImg("02010501", new File(path), "img", this);
            } else if (requestCode == 1) {
                if (resultCode == Activity.RESULT_CANCELED) {
                    return;
                }
                showProgress();
                busi.upImg("02010501", file, "img", this);
            } else if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
                List<MediaItem> mediaSelectedList = MediaPickerActivity.getMediaItemSelected(data);
                File file = new File(mediaSelectedList.get(0).getPathOrigin(this));
                movieName = file.getName();
                showProgress();
                busi.upImg("02010502", file, "movie", this);
            }

            // Checked on its own rather than inside the else-if chain. Only a non-file URI on a
            // platform newer than KitKat uploads; the other two branches just set path.
            if (requestCode == 10 && data != null && data.getData() != null) {
                showProgress();
                Uri uri = data.getData();
                if ("file".equalsIgnoreCase(uri.getScheme())) {//使用第三方应用打开
                    path = uri.getPath();
                } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {//4.4以上平台 版本
                    path = GetRealPathUtils.getPath(this, uri);
                    File f = new File(path);
                    // fileSize is stored in map and travels with the next commitData call.
                    map.put("fileSize", FileSizeUtil.getAutoFileOrFilesSize(path));
                    busi.upImg("02010504", f, "file", this);
                } else {
                    path = GetRealPathUtils.getRealPathFromURI(uri);
                }

            }

        }
    }

    /**
     * Path resolved from the last request-code-10 result.
     */
    String path;


    @Override
    public void commitSucceed(String... content) {
        hideProgress();
        // content holds the action, the upload tag, the returned URL and its folder name. Each
        // upload is inserted in front of the add tile, in the same way as tv_logistics does it.
        if ("updateImg".equals(content[0]) && "img".equals(content[1])) {//上传海报
            if (oneImgList.size() == 1) {
                oneImgList.add(0, content[2]);
            } else {
                oneImgList.add(oneImgList.size() - 1, content[2]);
            }
            oneImageAdapter.setImgList(oneImgList);
            // Only posterList is serialized into picString; oneImgList exists for display.
            posterList.add(new OkPosterBean(content[2], content[3]));//保存上传海报的集合
        } else if ("updateImg".equals(content[0]) && "movie".equals(content[1])) {//上传视频
            if (imgTextList.size() == 1) {
                imgTextList.add(0, new TwoParasBean(movieName, content[2]));
            } else {
                imgTextList.add(imgTextList.size() - 1, new TwoParasBean(movieName, content[2]));
            }
            imgTextAdapter.addList(imgTextList);
            mvList.add(new MvBean(movieName, content[2], content[3]));
        } else if ("updateImg".equals(content[0]) && "file".equals(content[1])) {
            if (imgTextButtonList.size() == 1) {
                imgTextButtonList.add(0, new TwoParasBean(movieName, content[2]));
            } else {
                imgTextButtonList.add(imgTextButtonList.size() - 1, new TwoParasBean(movieName, content[2]));
            }
            imgTextButtonAdapter.addList(imgTextButtonList);
        } else if ("save".equals(content[0])) {
            // isSave "1" comes only from the save button; a submit sends "" and opens the audit
            // screen instead.
            if (map.containsKey("isSave") && "1".equals(map.get("isSave"))) {
                isSave = true;
                DialogTip tip = new DialogTip(this);
                tip.setContentText("您发布的卡拉OK信息已保存，您可以在“卖家中心-仓库中的商品”进行再次编辑");
                tip.setSureBtnText("去仓库看看");
                tip.setCancelBtnText("再发布一条");
                tip.setCancelable(false);
                tip.setOnDialogChangeStateListener(new DialogTip.OnDialogChangeStateListener() {
                    @Override
                    public void onCancel(DialogTip dialog) {
                        // "Publish another" opens a new publish screen and clears isSave, so the
                        // back key works again.
                        Intent intent = new Intent(OKUpdateActivity.this, PublishKaLaOKActivity.class);
                        startActivity(intent);
                        isSave = false;
                        dialog.dismiss();
                    }

                    @Override
                    public void onSure(DialogTip dialog) {
                        // "Go to warehouse" opens the manager screen with "lr" set to "right",
                        // then calls SysApplication's exit.
                        Intent intent = new Intent(OKUpdateActivity.this, KLOKManagerActivity.class);
                        intent.putExtra("lr", "right");
                        startActivity(intent);
                        SysApplication.getInstance().exit();
                    }
                });
                tip.show();
            } else {
                Intent intent = new Intent(this, AdvCommitAuditActivity.class);
                intent.putExtra("from", "OK");
                startActivity(intent);
            }

        }
    }

    @Override
    public void commitFailed(String msg) {
        // msg is the action name; messages other than "updateImg" and "save" only hide the
        // progress.
        hideProgress();
        if ("updateImg".equals(msg)) {//上传失败
            showToast("上传图片失败");
        } else if ("save".equals(msg)) {
            showToast("保存失败");
        }
    }

    @Override
    public void getBean(Object o) {

    }

    @Override
    public void getResultList(List t, String dataType) {
        // The raw List is assigned unchecked, and the tag given in initData decides whether it
        // becomes videoList or clickList.
        if ("video".equals(dataType)) {
            videoList = t;
        }
        if ("click".equals(dataType)) {
            clickList = t;
        }

    }

    @Override
    public void getOtherList(List[] list) {

    }

    @Override
    public void getBackContent(SerializableMap map) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the addActivity call in initView.
        SysApplication.getInstance().removeActivity(this);
    }

    @Override
    protected void connectNetLoadData() {

    }

    /**
     * Gson writes the field names picUrl and folderName as the keys of each picString entry.
     */
    public static class OkPosterBean {
        private String picUrl;
        private String folderName;

        public OkPosterBean(String picUrl, String folderName) {
            this.picUrl = picUrl;
            this.folderName = folderName;
        }

        public String getFolderName() {
            return folderName;
        }

        public void setFolderName(String folderName) {
            this.folderName = folderName;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }
    }

    /**
     * Serialized into noticeString with the keys noticeTitle, noticeUrl and noticeFolderName.
     */
    public static class MvBean {
        String noticeTitle;
        String noticeUrl;
        String noticeFolderName;

        public MvBean(String noticeTitle, String noticeUrl, String noticeFolderName) {
            this.noticeTitle = noticeTitle;
            this.noticeUrl = noticeUrl;
            this.noticeFolderName = noticeFolderName;
        }

        public String getNoticeTitle() {
            return noticeTitle;
        }

        public void setNoticeTitle(String noticeTitle) {
            this.noticeTitle = noticeTitle;
        }

        public String getNoticeUrl() {
            return noticeUrl;
        }

        public void setNoticeUrl(String noticeUrl) {
            this.noticeUrl = noticeUrl;
        }

        public String getNoticeFolderName() {
            return noticeFolderName;
        }

        public void setNoticeFolderName(String noticeFolderName) {
            this.noticeFolderName = noticeFolderName;
        }
    }

    //发布卡拉ok文件的bean
    public static class FileBean {
        /**
         * Field names become the JSON keys Gson writes into storageString.
         */
        String storageType;
        String convertUrl;
        String convertFolderName;
        String convertBack;
        String convertBackFolderName;
        String productMode;
        String productFormat;
        String isConvert;
        String folderName;
        String storageUrl;
        String transportType;
        String transportCode;
        String fileName;
        /**
         * Conversion mode and format pairs; saveInput passes an empty list when the stored file
         * has none.
         */
        private List<ConvertParamBean> convertParam;


        public FileBean() {
        }

        /**
         * The parameter order differs from the field order, so callers must follow this signature
         * and not the field layout.
         */
        public FileBean(String storageType, String convertUrl, String convertFolderName, String convertBack,
                        String convertBackFolderName, String fileName, String transportCode, String isConvert,
                        String productMode, String productFormat, String transportType,
                        String folderName, String storageUrl, List<ConvertParamBean> convertParam) {
            this.storageType = storageType;
            this.convertUrl = convertUrl;
            this.convertFolderName = convertFolderName;
            this.convertBack = convertBack;
            this.convertBackFolderName = convertBackFolderName;
            this.productMode = productMode;
            this.productFormat = productFormat;
            this.isConvert = isConvert;
            this.folderName = folderName;
            this.storageUrl = storageUrl;
            this.transportType = transportType;
            this.transportCode = transportCode;
            this.fileName = fileName;
            this.convertParam = convertParam;
        }

        public List<ConvertParamBean> getConvertParam() {
            return convertParam;
        }

        public void setConvertParam(List<ConvertParamBean> convertParam) {
            this.convertParam = convertParam;
        }

        public String getStorageType() {
            return storageType;
        }

        public void setStorageType(String storageType) {
            this.storageType = storageType;
        }

        public String getConvertUrl() {
            return convertUrl;
        }

        public void setConvertUrl(String convertUrl) {
            this.convertUrl = convertUrl;
        }

        public String getConvertFolderName() {
            return convertFolderName;
        }

        public void setConvertFolderName(String convertFolderName) {
            this.convertFolderName = convertFolderName;
        }

        public String getConvertBack() {
            return convertBack;
        }

        public void setConvertBack(String convertBack) {
            this.convertBack = convertBack;
        }

        public String getConvertBackFolderName() {
            return convertBackFolderName;
        }

        public void setConvertBackFolderName(String convertBackFolderName) {
            this.convertBackFolderName = convertBackFolderName;
        }


        public String getStorageUrl() {
            return storageUrl;
        }

        public void setStorageUrl(String storageUrl) {
            this.storageUrl = storageUrl;
        }

        public String getFolderName() {
            return folderName;
        }

        public void setFolderName(String folderName) {
            this.folderName = folderName;
        }

        public String getTransportType() {
            return transportType;
        }

        public void setTransportType(String transportType) {
            this.transportType = transportType;
        }

        public String getTransportCode() {
            return transportCode;
        }

        public void setTransportCode(String transportCode) {
            this.transportCode = transportCode;
        }

        public String getFileName() {
            return fileName;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public String getProductMode() {
            return productMode;
        }

        public void setProductMode(String productMode) {
            this.productMode = productMode;
        }

        public String getProductFormat() {
            return productFormat;
        }

        public void setProductFormat(String productFormat) {
            this.productFormat = productFormat;
        }

        public String getIsConvert() {
            return isConvert;
        }

        public void setIsConvert(String isConvert) {
            this.isConvert = isConvert;
        }

        /**
         * Serializable, unlike the outer bean, so it can travel in Serializable data.
         */
        public static class ConvertParamBean implements Serializable {
            /**
             * mode : 音频
             * format : MP3
             */

            private String mode;
            private String format;

            public ConvertParamBean(String mode, String format) {
                this.mode = mode;
                this.format = format;
            }

            public String getMode() {
                return mode;
            }

            public void setMode(String mode) {
                this.mode = mode;
            }

            public String getFormat() {
                return format;
            }

            public void setFormat(String format) {
                this.format = format;
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The back key is consumed while the "saved" dialog is up, so the seller has to choose one
        // of its two buttons.
        if (KeyEvent.KEYCODE_BACK == keyCode&&isSave) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
