/*
 * Drives the game upload form: it loads any draft held in dataRequest into per-platform hardware
 * fields, song fields, poster and video strips and a package list, then writes edits back into
 * dataRequest before a draft save or a submit. Each hardware field holds two configurations at
 * once, the visible one in its text and the hidden one in its view tag; the normal and low toggles
 * swap them, and saving writes them into paired records typed 01/02, 03/04 or 05/06. Option lists
 * arrive from two server calls into dialogs built earlier, and media uploads take two requests
 * whose returned path joins a strip.
 */
package com.melremex.mvm.activity.publish.game;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.melremex.mvm.R;
import com.melremex.mvm.adapter.publish.game.GamePackageAdapter;
import com.melremex.mvm.adapter.publish.game.GamePicHorizontalAdapter;
import com.melremex.mvm.adapter.publish.game.GameVideoHorizontalAdapter;
import com.melremex.mvm.adapter.recycler.BaseRecyclerViewAdapter;
import com.melremex.mvm.adapter.recycler.GridItemAdapter;
import com.melremex.mvm.bean.publish.game.BeanGameParamsType;
import com.melremex.mvm.bean.publish.game.BeanGamePublishRequest.GamePackageStringBean;
import com.melremex.mvm.bean.publish.game.BeanGamePublishRequest.GamePictureStringBean;
import com.melremex.mvm.bean.publish.game.BeanGamePublishRequest.GameSongStringBean;
import com.melremex.mvm.bean.publish.game.BeanGamePublishRequest.GameSystemStringBean;
import com.melremex.mvm.bean.publish.game.BeanGamePublishRequest.GameVideoStringBean;
import com.melremex.mvm.bean.publish.game.BeanGameSystemPara;
import com.melremex.mvm.bean.publish.game.BeanGameSystemPara.DataBean.AndroidMemoryBean;
import com.melremex.mvm.bean.publish.game.BeanGameSystemPara.DataBean.AndroidScreenSizeBean;
import com.melremex.mvm.bean.publish.game.BeanGameSystemPara.DataBean.AndroidStorageBean;
import com.melremex.mvm.bean.publish.game.BeanGameSystemPara.DataBean.AndroidSystemBean;
import com.melremex.mvm.bean.publish.game.BeanGameSystemPara.DataBean.MacCpuBean;
import com.melremex.mvm.bean.publish.game.BeanGameSystemPara.DataBean.MacGpuBean;
import com.melremex.mvm.bean.publish.game.BeanGameSystemPara.DataBean.MacMemoryBean;
import com.melremex.mvm.bean.publish.game.BeanGameSystemPara.DataBean.MacSystemBean;
import com.melremex.mvm.bean.publish.game.BeanGameSystemPara.DataBean.MaxDirectXBean;
import com.melremex.mvm.bean.publish.game.BeanGameSystemPara.DataBean.MaxSoundCardBean;
import com.melremex.mvm.bean.publish.game.BeanGameSystemPara.DataBean.MaxStorageBean;
import com.melremex.mvm.bean.publish.game.BeanGameSystemPara.DataBean.WindowsCpuBean;
import com.melremex.mvm.bean.publish.game.BeanGameSystemPara.DataBean.WindowsDirectXBean;
import com.melremex.mvm.bean.publish.game.BeanGameSystemPara.DataBean.WindowsGpuBean;
import com.melremex.mvm.bean.publish.game.BeanGameSystemPara.DataBean.WindowsMemoryBean;
import com.melremex.mvm.bean.publish.game.BeanGameSystemPara.DataBean.WindowsSoundCardBean;
import com.melremex.mvm.bean.publish.game.BeanGameSystemPara.DataBean.WindowsStorageBean;
import com.melremex.mvm.bean.publish.game.BeanGameSystemPara.DataBean.WindowsSystemBean;
import com.melremex.mvm.dialog.ActionSheetDialog;
import com.melremex.mvm.dialog.DialogAddGamePackage;
import com.melremex.mvm.dialog.DialogMediumCategorySingleInput;
import com.melremex.mvm.dialog.DialogOnebutton;
import com.melremex.mvm.interfaces.CallBackT;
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
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * 游戏 上传文件
 */
public class GameUploadActivity extends BasePublishGameActivity {

    /**
     * Request code for the lyric editor started from the lyric row; onActivityResult matches it to
     * copy the edited text back. It has to stay distinct from 1, 2 and 4, the codes that send
     * picked media to upload.
     */
    private static final int REQUEST_CODE_EDIT_LYRIC = 9;
    private RecyclerView musicLyricLanguages;
    private GridItemAdapter musicLyricLanguageAdapter;
    /**
     * Items of the lyric-language grid; each wraps the server's BeanGameParamsType.DataBean
     * through setT, and checkData casts it back to read the selected paraId. The grid's click
     * listener keeps at most one item selected.
     */
    private List<GridItemAdapter.DataBean> musicLyricLanguageList = new ArrayList<>();
    private RecyclerView mLv_photo, mLv_video;
    private RecyclerView packages;

    private EditText windowsExtra, androidExtra, macExtra;
    private EditText musicNameEdit, musicAlbumEdit, musicSingerEdit, musicComposingEdit, musicWordsEdit, musicLyricEdit;

    private TextView windowsSys, windowsCPU, windowsMemory, windowsStorage, windowsGPU, windowsDirectX, windowsVoice;
    private TextView androidSys, androidMemory, androidStorage, androidScreen;
    private TextView macSys, macCPU, macMemory, macStorage, macGPU, macDirectX, macVoice;
    private TextView text1, text2, text3;
    private TextView commit;
    private TextView productPriceType;

    private View windowsLayout, androidLayout, macLayout;
    private View windowsSysLayout, windowsCPULayout, windowsMemoryLayout, windowsStorageLayout, windowsGPULayout, windowsDirectXLayout, windowsVoiceLayout;
    private View androidSysLayout, androidMemoryLayout, androidStorageLayout, androidScreenLayout;
    private View macSysLayout, macCPULayout, macMemoryLayout, macStorageLayout, macGPULayout, macDirectXLayout, macVoiceLayout;
    private View windowsSysRight, windowsCPURight, windowsMemoryRight, windowsStorageRight, windowsGPURight, windowsDirectXRight, windowsVoiceRight;
    private View androidSysRight, androidMemoryRight, androidStorageRight, androidScreenRight;
    private View macSysRight, macCPURight, macMemoryRight, macStorageRight, macGPURight, macDirectXRight, macVoiceRight;
    private View musicNameLayout, musicAlbumLayout, musicSingerLayout, musicComposingLayout, musicWordsLayout, musicLyricLayout;
    private View normal, low, upload, delver, save;

    /**
     * Server paths of posters, first from the draft's picUrl values and then from each upload's
     * nginxPath; checkData rebuilds the draft's picture list from it, and the add button refuses
     * new uploads once it holds 10 entries.
     */
    private List<String> photoList = new ArrayList<>();
    /**
     * Server paths of videos, first from the draft's noticeFolder values and then from each
     * upload's nginxPath; checkData writes each path into both noticeUrl and noticeFolder, and the
     * add button refuses new uploads at 10 entries.
     */
    private List<String> videoList = new ArrayList<>();
    /**
     * Configuration records in pairs per platform: 01/02, 03/04 and 05/06. initData assigns the
     * draft's list here when it has one; saveSystemSetting finds or appends records in it, and
     * checkData sends only the ones marked saved.
     */
    private List<GameSystemStringBean> gameSystem = new ArrayList<>();
    /**
     * Delivery packages shown by gamePackageAdapter; initData takes it from the draft, first
     * creating and storing an empty list there when the draft has none, and a submit requires at
     * least one entry.
     */
    private List<GamePackageStringBean> gameList; // 游戏包集合
    private GamePicHorizontalAdapter photosHorizontalAdapter;
    private GameVideoHorizontalAdapter videoHorizontalAdapter;
    private GamePackageAdapter gamePackageAdapter; // 游戏包适配器
    /**
     * Storage read and write permissions requested before each album, video or camera pick.
     */
    private String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * Image file created in initData and handed to the capture request; result code 1 uploads this
     * same file rather than reading a path from the result intent.
     */
    private File file = null;
    private Uri uri;
    /**
     * Lyric-language paraId of the draft's first song; parsParamsType preselects the grid item
     * whose paraId equals it, so initData sets it before loadFilterData can parse cached options.
     */
    private String songLanguage;
    /**
     * Which strip the pending pick targets, "iv_photo" or "iv_video"; set when a picker opens and
     * carried through onActivityResult, getStorageServer and upPic, where it chooses the directory
     * id and the list that receives the returned path.
     */
    private String pic_type = "";
    /**
     * Column count of the lyric-language grid.
     */
    private int SPAN_COUNT = 4;

    /**
     * Binds every view of the upload layout, relabels the shared button with id two as the submit
     * action, registers the tappable views and builds the pick dialogs. initAllDialog must have
     * run before loadSystemParamsData's response arrives, because parsSystemParams adds items to
     * those dialogs without creating them.
     */
    @Override
    protected void initView() {
        setContentBaseView(R.layout.activity_publis_game_upload, true, "游戏上传", this);
        musicLyricLanguages = (RecyclerView) findViewById(R.id.music_lyric_languages);
        mLv_photo = (RecyclerView) findViewById(R.id.lv_photo);
        mLv_video = (RecyclerView) findViewById(R.id.lv_video);
        packages = (RecyclerView) findViewById(R.id.package_list);

        windowsExtra = (EditText) findViewById(R.id.windows_extra);
        androidExtra = (EditText) findViewById(R.id.android_extra);
        macExtra = (EditText) findViewById(R.id.mac_extra);

        musicNameEdit = (EditText) findViewById(R.id.music_name);
        musicAlbumEdit = (EditText) findViewById(R.id.music_album);
        musicSingerEdit = (EditText) findViewById(R.id.music_singer);
        musicComposingEdit = (EditText) findViewById(R.id.music_composing);
        musicWordsEdit = (EditText) findViewById(R.id.music_words);
        musicLyricEdit = (EditText) findViewById(R.id.music_lyric);

        windowsSys = (TextView) findViewById(R.id.windows_sys);
        windowsCPU = (TextView) findViewById(R.id.windows_cpu);
        windowsMemory = (TextView) findViewById(R.id.windows_memory);
        windowsStorage = (TextView) findViewById(R.id.windows_storage);
        windowsGPU = (TextView) findViewById(R.id.windows_gpu);
        windowsDirectX = (TextView) findViewById(R.id.windows_direct);
        windowsVoice = (TextView) findViewById(R.id.windows_voice);

        androidSys = (TextView) findViewById(R.id.android_sys);
        androidMemory = (TextView) findViewById(R.id.android_memory);
        androidStorage = (TextView) findViewById(R.id.android_storage);
        androidScreen = (TextView) findViewById(R.id.android_screen);

        macSys = (TextView) findViewById(R.id.mac_sys);
        macCPU = (TextView) findViewById(R.id.mac_cpu);
        macMemory = (TextView) findViewById(R.id.mac_memory);
        macStorage = (TextView) findViewById(R.id.mac_storage);
        macGPU = (TextView) findViewById(R.id.mac_gpu);
        macDirectX = (TextView) findViewById(R.id.mac_direct);
        macVoice = (TextView) findViewById(R.id.mac_voice);

        text1 = (TextView) findViewById(R.id.text1);
        text2 = (TextView) findViewById(R.id.text2);
        text3 = (TextView) findViewById(R.id.text3);

        // The layout's buttons one and two are shared ids; onClick treats one as the unchecked
        // draft save and two as the checked submit.
        commit = (TextView) findViewById(R.id.two);
        commit.setText("提交审核");

        windowsLayout = findViewById(R.id.windows_layout);
        androidLayout = findViewById(R.id.android_layout);
        macLayout = findViewById(R.id.mac_layout);

        windowsSysLayout = findViewById(R.id.windows_sys_layout);
        windowsCPULayout = findViewById(R.id.windows_cpu_layout);
        windowsMemoryLayout = findViewById(R.id.windows_memory_layout);
        windowsStorageLayout = findViewById(R.id.windows_storage_layout);
        windowsGPULayout = findViewById(R.id.windows_gpu_layout);
        windowsDirectXLayout = findViewById(R.id.windows_direct_layout);
        windowsVoiceLayout = findViewById(R.id.windows_voice_layout);

        androidSysLayout = findViewById(R.id.android_sys_layout);
        androidMemoryLayout = findViewById(R.id.android_memory_layout);
        androidStorageLayout = findViewById(R.id.android_storage_layout);
        androidScreenLayout = findViewById(R.id.android_screen_layout);

        macSysLayout = findViewById(R.id.mac_sys_layout);
        macCPULayout = findViewById(R.id.mac_cpu_layout);
        macMemoryLayout = findViewById(R.id.mac_memory_layout);
        macStorageLayout = findViewById(R.id.mac_storage_layout);
        macGPULayout = findViewById(R.id.mac_gpu_layout);
        macDirectXLayout = findViewById(R.id.mac_direct_layout);
        macVoiceLayout = findViewById(R.id.mac_voice_layout);

        windowsSysRight = findViewById(R.id.windows_sys_right);
        windowsCPURight = findViewById(R.id.windows_cpu_right);
        windowsMemoryRight = findViewById(R.id.windows_memory_right);
        windowsStorageRight = findViewById(R.id.windows_storage_right);
        windowsGPURight = findViewById(R.id.windows_gpu_right);
        windowsDirectXRight = findViewById(R.id.windows_direct_right);
        windowsVoiceRight = findViewById(R.id.windows_voice_right);

        androidSysRight = findViewById(R.id.android_sys_right);
        androidMemoryRight = findViewById(R.id.android_memory_right);
        androidStorageRight = findViewById(R.id.android_storage_right);
        androidScreenRight = findViewById(R.id.android_screen_right);

        macSysRight = findViewById(R.id.mac_sys_right);
        macCPURight = findViewById(R.id.mac_cpu_right);
        macMemoryRight = findViewById(R.id.mac_memory_right);
        macStorageRight = findViewById(R.id.mac_storage_right);
        macGPURight = findViewById(R.id.mac_gpu_right);
        macDirectXRight = findViewById(R.id.mac_direct_right);
        macVoiceRight = findViewById(R.id.mac_voice_right);

        musicNameLayout = findViewById(R.id.music_name_layout);
        musicAlbumLayout = findViewById(R.id.music_album_layout);
        musicSingerLayout = findViewById(R.id.music_singer_layout);
        musicComposingLayout = findViewById(R.id.music_composing_layout);
        musicWordsLayout = findViewById(R.id.music_words_layout);
        musicLyricLayout = findViewById(R.id.music_lyric_layout);

        normal = findViewById(R.id.normal);
        // The captions beside the normal and low toggles are registered too, and onClick handles
        // each caption exactly like its toggle.
        View normalText = findViewById(R.id.normal_text);
        low = findViewById(R.id.low);
        View lowText = findViewById(R.id.low_text);
        upload = findViewById(R.id.upload);
        delver = findViewById(R.id.delver);

        save = findViewById(R.id.one);
        View change = findViewById(R.id.change);
        View saveSystem = findViewById(R.id.save);

        // onClick's switch is keyed by the ids of these views, so a new tappable row needs an
        // entry both here and there.
        initListeners(save, change, commit, upload, delver, normal, normalText, low, lowText, saveSystem,
                windowsSysLayout, windowsCPULayout, windowsMemoryLayout, windowsStorageLayout, windowsGPULayout, windowsDirectXLayout, windowsVoiceLayout,
                androidSysLayout, androidMemoryLayout, androidStorageLayout, androidScreenLayout,
                macSysLayout, macCPULayout, macMemoryLayout, macStorageLayout, macGPULayout, macDirectXLayout, macVoiceLayout, musicLyricLayout,
                text1, text2, text3);

        initAllDialog();
    }

    /**
     * Restores the draft into the form, wires adapters and callbacks, starts both option requests
     * and shows the Windows tab in normal mode. Order matters: tags are seeded before records
     * overwrite them, songLanguage is read before the language grid can be parsed, and the
     * adapters exist before any response calls notifyDataSetChanged.
     */
    @Override
    protected void initData() {
        // The file is created first so the capture setup and result code 1 in onActivityResult
        // both work on the same file object.
        file = new FileStorage().createIconFile();
        uri = CommonTakePhotoUtils.init(this, file);

        // 加载本地数据
        windowsSys.setTag("");
        // Every field's tag starts as an empty string because switchSystemDataState and
        // saveSystemSetting call getTag().toString() on all of them, including fields of platforms
        // the draft never mentions. The tag always stands for the configuration that is not
        // currently shown.
        windowsCPU.setTag("");
        windowsMemory.setTag("");
        windowsStorage.setTag("");
        windowsGPU.setTag("");
        windowsDirectX.setTag("");
        windowsVoice.setTag("");
        windowsExtra.setTag("");

        androidSys.setTag("");
        androidMemory.setTag("");
        androidStorage.setTag("");
        androidScreen.setTag("");
        androidExtra.setTag("");

        macSys.setTag("");
        macCPU.setTag("");
        macMemory.setTag("");
        macStorage.setTag("");
        macGPU.setTag("");
        macDirectX.setTag("");
        macVoice.setTag("");
        macExtra.setTag("");

        // Takes the draft's list when it has one; otherwise the empty list created with the field
        // is kept and records are added to it later by saveSystemSetting.
        if (dataRequest.getGameSystemString() != null) {
            gameSystem = dataRequest.getGameSystemString();
        }
        // Records 01, 03 and 05 go into the tags and 02, 04 and 06 into the texts, matching normal
        // being the starting toggle: saveSystemSetting stores the texts into 02/04/06 while normal
        // is on. Example: a draft with 01 system "A" and 02 system "B" shows "B", and tapping low
        // swaps in "A".
        for (GameSystemStringBean gameSystemStringBean : gameSystem) {

            if ("01".equals(gameSystemStringBean.getSystemType())) {
                windowsSys.setTag(gameSystemStringBean.getSystem());
                windowsCPU.setTag(gameSystemStringBean.getCpu());
                windowsMemory.setTag(gameSystemStringBean.getMemory());
                windowsStorage.setTag(gameSystemStringBean.getStorageSpace());
                windowsGPU.setTag(gameSystemStringBean.getGraphicalGpu());
                windowsDirectX.setTag(gameSystemStringBean.getDirectXVersion());
                windowsVoice.setTag(gameSystemStringBean.getSoundCard());
                windowsExtra.setTag(gameSystemStringBean.getRemarks());

                // switchSystemClickState acts only on the selected tab, so the Windows tab is
                // marked selected before locking; false greys the fields and hides their arrows
                // because this platform already has a stored record.
                text1.setSelected(true);

                switchSystemClickState(false);
            } else if ("02".equals(gameSystemStringBean.getSystemType())) {
                // The 02 record fills the visible texts and the editable remark; locking for this
                // platform is left to the 01 branch.
                windowsSys.setText(gameSystemStringBean.getSystem());
                windowsCPU.setText(gameSystemStringBean.getCpu());
                windowsMemory.setText(gameSystemStringBean.getMemory());
                windowsStorage.setText(gameSystemStringBean.getStorageSpace());
                windowsGPU.setText(gameSystemStringBean.getGraphicalGpu());
                windowsDirectX.setText(gameSystemStringBean.getDirectXVersion());
                windowsVoice.setText(gameSystemStringBean.getSoundCard());
                windowsExtra.setText(gameSystemStringBean.getRemarks());
            } else if ("03".equals(gameSystemStringBean.getSystemType())) {
                androidSys.setTag(gameSystemStringBean.getSystem());
                androidMemory.setTag(gameSystemStringBean.getMemory());
                androidStorage.setTag(gameSystemStringBean.getStorageSpace());
                androidScreen.setTag(gameSystemStringBean.getScreenSize());
                androidExtra.setTag(gameSystemStringBean.getRemarks());

                // Same order for Android: select its tab, then lock it. initData selects the
                // Windows tab again near its end, so only the lock state carries over.
                switchSystemSelectedState(text2);

                switchSystemClickState(false);
            } else if ("04".equals(gameSystemStringBean.getSystemType())) {
                androidSys.setText(gameSystemStringBean.getSystem());
                androidMemory.setText(gameSystemStringBean.getMemory());
                androidStorage.setText(gameSystemStringBean.getStorageSpace());
                androidScreen.setText(gameSystemStringBean.getScreenSize());
                androidExtra.setText(gameSystemStringBean.getRemarks());
            } else if ("05".equals(gameSystemStringBean.getSystemType())) {
                macSys.setTag(gameSystemStringBean.getSystem());
                macCPU.setTag(gameSystemStringBean.getCpu());
                macMemory.setTag(gameSystemStringBean.getMemory());
                macStorage.setTag(gameSystemStringBean.getStorageSpace());
                macGPU.setTag(gameSystemStringBean.getGraphicalGpu());
                macDirectX.setTag(gameSystemStringBean.getDirectXVersion());
                macVoice.setTag(gameSystemStringBean.getSoundCard());
                macExtra.setTag(gameSystemStringBean.getRemarks());

                switchSystemSelectedState(text3);

                switchSystemClickState(false);
            } else if ("06".equals(gameSystemStringBean.getSystemType())) {
                macSys.setText(gameSystemStringBean.getSystem());
                macCPU.setText(gameSystemStringBean.getCpu());
                macMemory.setText(gameSystemStringBean.getMemory());
                macStorage.setText(gameSystemStringBean.getStorageSpace());
                macGPU.setText(gameSystemStringBean.getGraphicalGpu());
                macDirectX.setText(gameSystemStringBean.getDirectXVersion());
                macVoice.setText(gameSystemStringBean.getSoundCard());
                macExtra.setText(gameSystemStringBean.getRemarks());
            }
        }

        // 图片路径
        List<GamePictureStringBean> pics = dataRequest.getGamePictureString();
        // Only a non-null list replaces the strip; each picture contributes its picUrl, which
        // checkData later writes back as both picUrl and folderName.
        if (pics != null) {
            photoList.clear();
            for (GamePictureStringBean pic : pics) {
                photoList.add(pic.getPicUrl());
            }
        }
        // 视频地址
        List<GameVideoStringBean> videos = dataRequest.getGameVideoString();
        // Videos come back from noticeFolder, the field checkData fills with the same path as
        // noticeUrl.
        if (videos != null) {
            videoList.clear();
            for (GameVideoStringBean videoStringBean : videos) {
                videoList.add(videoStringBean.getNoticeFolder());
            }
        }

        // 歌曲数据
        List<GameSongStringBean> songs = dataRequest.getGameSongString();
        // Only the first song record is shown, and checkData writes back into that same first
        // record; a missing or empty list leaves the song fields blank and songLanguage null.
        if (songs != null && songs.size() > 0) {
            GameSongStringBean bean = songs.get(0);
            musicNameEdit.setText(bean.getSongName());
            musicAlbumEdit.setText(bean.getAlbum());
            musicSingerEdit.setText(bean.getSinger());
            musicComposingEdit.setText(bean.getComposing());
            musicWordsEdit.setText(bean.getWritingWord());
            musicLyricEdit.setText(bean.getLyric());
            songLanguage = bean.getLyricLanguages();
        }

        // 包裹数据
        List<GamePackageStringBean> list = dataRequest.getGamePackageString();
        // When the draft has no package list, a new one is stored there before gameList refers to
        // it, so in that case gameList and the draft's list are the same object.
        if (list == null) {
            list = new ArrayList<>();
            dataRequest.setGamePackageString(list);
        }
        gameList = list;

        musicLyricLanguageAdapter = new GridItemAdapter(musicLyricLanguageList);
        photosHorizontalAdapter = new GamePicHorizontalAdapter(photoList);
        videoHorizontalAdapter = new GameVideoHorizontalAdapter(videoList);
        gamePackageAdapter = new GamePackageAdapter(gameList);

        // Any tap on a package row deletes it from gameList by position; notifyDataSetChanged
        // redraws the whole list so the remaining rows show their new positions.
        gamePackageAdapter.setOnItemClickListener(new GamePackageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // 移除该包裹
                gameList.remove(position);
                // 刷新
                gamePackageAdapter.notifyDataSetChanged();
            }
        });

        // Single choice: the tapped item becomes selected and every other item is cleared, so
        // checkData's search for the first selected item finds at most one.
        musicLyricLanguageAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                for (int i = 0; i < musicLyricLanguageList.size(); i++) {
                    musicLyricLanguageList.get(i).setSelected(i == position);
                }
                musicLyricLanguageAdapter.notifyDataSetChanged();
            }
        });

        // Poster add button: at 10 posters it only shows a toast; otherwise it records the target
        // strip in pic_type before opening the sheet, because the result returns later through
        // onActivityResult, which reads pic_type to route the upload.
        photosHorizontalAdapter.setUpLoadPic(new GamePicHorizontalAdapter.UpLoadPic() {
            @Override
            public void takePhoto() {
                if(photoList.size() >= 10){
                    showToast("最多仅可上传十张");
                }else{
                    pic_type = "iv_photo";
                    new ActionSheetDialog(GameUploadActivity.this)
                            .builder()
                            .setCancelable(false)
                            .setCanceledOnTouchOutside(true)
                            .addSheetItem("拍照", null,
                                    new ActionSheetDialog.OnSheetItemClickListener() {
                                        @Override
                                        public void onClick(int which) {
                                            if (PermissionUtil.hasCameraPermission(GameUploadActivity.this)) {
                                                // 申请权限
                                                PermissionUtil.requestRuntimePermission(permissions, GameUploadActivity.this);
                                                CommonTakePhotoUtils.uploadFromPhotoRequest(GameUploadActivity.this, file);
                                            }
                                        }
                                    })
                            .addSheetItem("从相册中选择", null,
                                    new ActionSheetDialog.OnSheetItemClickListener() {
                                        @Override
                                        public void onClick(int which) {
                                            // Requests storage permissions and launches the album
                                            // picker in one step; the chosen image returns through
                                            // onActivityResult, where CropUtils.getPath turns its
                                            // URI into a file path.
                                            PermissionUtil.requestRuntimePermission(permissions, GameUploadActivity.this);
                                            CommonTakePhotoUtils.uploadFromAlbumRequest(GameUploadActivity.this);
                                        }
                                    })
                            .show();

                }
            }
        });

        // Video add button: same 10-entry limit and pic_type routing as posters, but it opens the
        // video picker directly with no sheet.
        videoHorizontalAdapter.setDataChangedListener(new GameVideoHorizontalAdapter.DataChangedListener() {
            @Override
            public void takePhoto() {
                if(videoList.size() >= 10){
                    showToast("最多仅可上传十部");
                }else{
                    pic_type = "iv_video";
                    // 申请权限
                    PermissionUtil.requestRuntimePermission(permissions, GameUploadActivity.this);
                    CommonTakePhotoUtils.uploadFromAlbumVideoRequest(GameUploadActivity.this);
                }
            }

            @Override
            public void delete(int position) {

            }
        });


        // The language grid uses SPAN_COUNT columns, the poster and video strips scroll
        // horizontally, and the package list scrolls vertically.
        musicLyricLanguages.setLayoutManager(new GridLayoutManager(this, SPAN_COUNT));
        musicLyricLanguages.setAdapter(musicLyricLanguageAdapter);

        mLv_photo.setAdapter(photosHorizontalAdapter);
        mLv_photo.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mLv_video.setAdapter(videoHorizontalAdapter);
        mLv_video.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        packages.setLayoutManager(new LinearLayoutManager(this));
        packages.setAdapter(gamePackageAdapter);

        // Both option requests start only after the dialogs and adapters exist. The Windows tab is
        // shown whatever the loop above selected, and normal is the starting toggle, which is why
        // 02/04/06 records went into the visible texts.
        loadSystemParamsData();
        loadFilterData("190");
        switchSystemSelectedState(text1);

        normal.setSelected(true);
    }

    @Override
    protected void connectNetLoadData() {

    }

    /**
     * Fills the lyric-language grid with options of one parameter type, first from the copy cached
     * in the DataSave preferences under game_params_type_ plus the type, so the grid fills without
     * waiting, then from the server. A good response replaces the cache and is parsed again, so
     * the grid is rebuilt twice when both succeed.
     */
    private void loadFilterData(String type) {
        SharedPreferences sp = getSharedPreferences("DataSave", MODE_PRIVATE);
        String cacheData = sp.getString("game_params_type_" + type, null);
        if (!TextUtils.isEmpty(cacheData)) {
            // A cached payload that fails to parse is ignored apart from a printed stack trace;
            // the server response below can still fill the grid.
            try {
                parsParamsType(cacheData, type);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Map m = new HashMap();
        m.put("type", type);
        OkGo.post(UrlCollect.HOST + "content/gameParaController/getGameParaByType")      // 请求方式和请求url
                .params(m)
                .tag(this)
                .execute(new StringCallback() {
                    // Results are handled in onAfter, which OkGo calls after success and after
                    // errors alike, so the ParseJson.dataStatus check is what separates a usable
                    // body from a failed request.
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                    }

                    @Override
                    public void onAfter(String s, Exception e) {
                        super.onAfter(s, e);
                        // A bad status shows a toast and skips both the cache write and the parse,
                        // so an error body never replaces cached options and the grid keeps what
                        // it had.
                        if (!ParseJson.dataStatus(s)) {
                            showToast("请求错误");
                            return;
                        }
                        SharedPreferences sp = getSharedPreferences("DataSave", MODE_PRIVATE);
                        // commit writes the preference synchronously, so the cache is updated
                        // before the grid is rebuilt from the same body.
                        sp.edit().putString("game_params_type_" + type, "" + s).commit();
                        parsParamsType(s, type);
                    }
                });
    }

    /**
     * Fetches every hardware option list for this user and shop and passes them to
     * parsSystemParams; the progress indicator shown here is hidden in onAfter whatever the
     * outcome.
     */
    private void loadSystemParamsData() {
        showProgress();
        Map m = new HashMap();
        // Concatenation with "" turns each value into a String; a null id or shop id would be sent
        // as the text null.
        m.put("userId", "" + Constant.getUserInfo("id"));
        m.put("shopId", "" + dataRequest.getShopId());
        OkGo.post(UrlCollect.HOST + "content/gameParaController/getGameSystemPara")      // 请求方式和请求url
                .params(m)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                    }

                    @Override
                    public void onAfter(String s, Exception e) {
                        super.onAfter(s, e);
                        hideProgress();
                        // With a bad status the pick sheets keep only their 其它 entries and the
                        // fields keep whatever initData restored.
                        if (!ParseJson.dataStatus(s)) {
                            showToast("请求错误");
                            return;
                        }
                        parsSystemParams(s);
                    }
                });
    }

    /**
     * Rebuilds the language grid from a type-parameter payload. The list is cleared first, so the
     * cache parse and the server parse do not stack items, and an item starts selected when its
     * paraId equals songLanguage; an empty string changes nothing.
     */
    private void parsParamsType(String s, String paramsType) {
        if (!TextUtils.isEmpty(s)) {
            Gson gson = new Gson();
            BeanGameParamsType bean = gson.fromJson(s, BeanGameParamsType.class);
            List<BeanGameParamsType.DataBean> list = bean.getData();

            musicLyricLanguageList.clear();
            for (BeanGameParamsType.DataBean dataBean : list) {
                GridItemAdapter.DataBean languageItem = new GridItemAdapter.DataBean<>();
                languageItem.setText(dataBean.getParaName());
                languageItem.setSelected(dataBean.getParaId().equals(songLanguage));
                // The whole server item is kept on the grid item so checkData can read its paraId
                // when the form is written back.
                languageItem.setT(dataBean);
                musicLyricLanguageList.add(languageItem);
            }
            musicLyricLanguageAdapter.notifyDataSetChanged();
        }
    }

    /**
     * One pick sheet per hardware field, 18 in all: created with a 其它 entry in initAllDialog,
     * extended with server options by parsSystemParams and with custom values by showInputDialog,
     * and shown by onClick when the matching row is tapped.
     */
    private ActionSheetDialog androidSysDialog;
    private ActionSheetDialog androidMemoryDialog;
    private ActionSheetDialog androidStorageDialog;
    private ActionSheetDialog androidScreenDialog;

    private ActionSheetDialog macSysDialog;
    private ActionSheetDialog macCpuDialog;
    private ActionSheetDialog macMemoryDialog;
    private ActionSheetDialog macStorageDialog;
    private ActionSheetDialog macGPUDialog;
    private ActionSheetDialog macDirectXDialog;
    private ActionSheetDialog macVoiceDialog;

    private ActionSheetDialog windowsSysDialog;
    private ActionSheetDialog windowsCpuDialog;
    private ActionSheetDialog windowsMemoryDialog;
    private ActionSheetDialog windowsStorageDialog;
    private ActionSheetDialog windowsGPUDialog;
    private ActionSheetDialog windowsDirectXDialog;
    private ActionSheetDialog windowsVoiceDialog;

    /**
     * Adds one sheet item per server option to each of the 18 field dialogs; picking one sets only
     * the field's text, leaving the hidden configuration in the tag alone. After each list, an
     * empty field gets the first option's name in both text and tag, so the normal and low
     * configurations start alike. Each list therefore needs at least one entry.
     */
    private void parsSystemParams(String s) {
        Gson gson = new Gson();
        BeanGameSystemPara bean = gson.fromJson(s, BeanGameSystemPara.class);
        BeanGameSystemPara.DataBean dataBean = bean.getData();

        List<WindowsSystemBean> windowsSystem = dataBean.getWindowsSystem();
        for (final WindowsSystemBean windowsSystemBean : windowsSystem) {
            // The loop variable is final so each anonymous listener captures its own option; a
            // click copies that option's name into the visible field only.
            windowsSysDialog.addSheetItem(windowsSystemBean.getParaName(), null, new ActionSheetDialog.OnSheetItemClickListener() {
                @Override
                public void onClick(int which) {
                    windowsSys.setText(windowsSystemBean.getParaName());
                }
            });
        }
        // Example: with no draft, windowsSys is empty, so its text and tag both become the first
        // option's name; with a 02 record restored, the text is non-empty and stays as loaded.
        if (TextUtils.isEmpty(windowsSys.getText())) {
            windowsSys.setText(windowsSystem.get(0).getParaName());
            windowsSys.setTag(windowsSystem.get(0).getParaName());
        }

        List<WindowsCpuBean> windowsCpu = dataBean.getWindowsCpu();
        for (final WindowsCpuBean windowsCpuBean : windowsCpu) {
            windowsCpuDialog.addSheetItem(windowsCpuBean.getParaName(), null, new ActionSheetDialog.OnSheetItemClickListener() {
                @Override
                public void onClick(int which) {
                    windowsCPU.setText(windowsCpuBean.getParaName());
                }
            });
        }
        if (TextUtils.isEmpty(windowsCPU.getText())) {
            windowsCPU.setText(windowsCpu.get(0).getParaName());
            windowsCPU.setTag(windowsCpu.get(0).getParaName());
        }

        final List<WindowsMemoryBean> windowsMemoryList = dataBean.getWindowsMemory();
        for (final WindowsMemoryBean windowsMemoryBean : windowsMemoryList) {
            windowsMemoryDialog.addSheetItem(windowsMemoryBean.getParaName(), null, new ActionSheetDialog.OnSheetItemClickListener() {
                @Override
                public void onClick(int which) {
                    windowsMemory.setText(windowsMemoryBean.getParaName());
                }
            });
        }
        if (TextUtils.isEmpty(windowsMemory.getText())) {
            windowsMemory.setText(windowsMemoryList.get(0).getParaName());
            windowsMemory.setTag(windowsMemoryList.get(0).getParaName());
        }

        final List<WindowsStorageBean> windowsStorageBeans = dataBean.getWindowsStorage();
        for (final WindowsStorageBean windowsStorageBean : windowsStorageBeans) {
            windowsStorageDialog.addSheetItem(windowsStorageBean.getParaName(), null, new ActionSheetDialog.OnSheetItemClickListener() {
                @Override
                public void onClick(int which) {
                    windowsStorage.setText(windowsStorageBean.getParaName());
                }
            });
        }
        if (TextUtils.isEmpty(windowsStorage.getText())) {
            windowsStorage.setText(windowsStorageBeans.get(0).getParaName());
            windowsStorage.setTag(windowsStorageBeans.get(0).getParaName());
        }

        List<WindowsGpuBean> windowsGpu = dataBean.getWindowsGpu();
        for (final WindowsGpuBean windowsGpuBean : windowsGpu) {
            windowsGPUDialog.addSheetItem(windowsGpuBean.getParaName(), null, new ActionSheetDialog.OnSheetItemClickListener() {
                @Override
                public void onClick(int which) {
                    windowsGPU.setText(windowsGpuBean.getParaName());
                }
            });
        }
        if (TextUtils.isEmpty(windowsGPU.getText())) {
            windowsGPU.setText(windowsGpu.get(0).getParaName());
            windowsGPU.setTag(windowsGpu.get(0).getParaName());
        }

        final List<WindowsDirectXBean> windowsDirectXBeans = dataBean.getWindowsDirectX();
        for (final WindowsDirectXBean windowsDirectXBean : windowsDirectXBeans) {
            windowsDirectXDialog.addSheetItem(windowsDirectXBean.getParaName(), null, new ActionSheetDialog.OnSheetItemClickListener() {
                @Override
                public void onClick(int which) {
                    windowsDirectX.setText(windowsDirectXBean.getParaName());
                }
            });
        }
        if (TextUtils.isEmpty(windowsDirectX.getText())) {
            windowsDirectX.setText(windowsDirectXBeans.get(0).getParaName());
            windowsDirectX.setTag(windowsDirectXBeans.get(0).getParaName());
        }

        final List<WindowsSoundCardBean> windowsSoundCard = dataBean.getWindowsSoundCard();
        for (final WindowsSoundCardBean windowsSoundCardBean : windowsSoundCard) {
            windowsVoiceDialog.addSheetItem(windowsSoundCardBean.getParaName(), null, new ActionSheetDialog.OnSheetItemClickListener() {
                @Override
                public void onClick(int which) {
                    windowsVoice.setText(windowsSoundCardBean.getParaName());
                }
            });
        }
        if (TextUtils.isEmpty(windowsVoice.getText())) {
            windowsVoice.setText(windowsSoundCard.get(0).getParaName());
            windowsVoice.setTag(windowsSoundCard.get(0).getParaName());
        }

        List<AndroidSystemBean> androidSystem = dataBean.getAndroidSystem();
        for (final AndroidSystemBean androidSystemBean : androidSystem) {
            androidSysDialog.addSheetItem(androidSystemBean.getParaName(), null, new ActionSheetDialog.OnSheetItemClickListener() {
                @Override
                public void onClick(int which) {
                    androidSys.setText(androidSystemBean.getParaName());
                }
            });
        }
        if (TextUtils.isEmpty(androidSys.getText())) {
            androidSys.setText(androidSystem.get(0).getParaName());
            androidSys.setTag(androidSystem.get(0).getParaName());
        }

        List<AndroidMemoryBean> androidMemoryBeans = dataBean.getAndroidMemory();
        for (final AndroidMemoryBean androidMemoryBean : androidMemoryBeans) {
            androidMemoryDialog.addSheetItem(androidMemoryBean.getParaName(), null, new ActionSheetDialog.OnSheetItemClickListener() {
                @Override
                public void onClick(int which) {
                    androidMemory.setText(androidMemoryBean.getParaName());
                }
            });
        }
        if (TextUtils.isEmpty(androidMemory.getText())) {
            androidMemory.setText(androidMemoryBeans.get(0).getParaName());
            androidMemory.setTag(androidMemoryBeans.get(0).getParaName());
        }

        List<AndroidStorageBean> androidStorageBeans = dataBean.getAndroidStorage();
        for (final AndroidStorageBean androidStorageBean : androidStorageBeans) {
            androidStorageDialog.addSheetItem(androidStorageBean.getParaName(), null, new ActionSheetDialog.OnSheetItemClickListener() {
                @Override
                public void onClick(int which) {
                    androidStorage.setText(androidStorageBean.getParaName());
                }
            });
        }
        if (TextUtils.isEmpty(androidStorage.getText())) {
            androidStorage.setText(androidStorageBeans.get(0).getParaName());
            androidStorage.setTag(androidStorageBeans.get(0).getParaName());
        }

        List<AndroidScreenSizeBean> androidScreenSize = dataBean.getAndroidScreenSize();
        for (final AndroidScreenSizeBean androidScreenSizeBean : androidScreenSize) {
            androidScreenDialog.addSheetItem(androidScreenSizeBean.getParaName(), null, new ActionSheetDialog.OnSheetItemClickListener() {
                @Override
                public void onClick(int which) {
                    androidScreen.setText(androidScreenSizeBean.getParaName());
                }
            });
        }
        if (TextUtils.isEmpty(androidScreen.getText())) {
            androidScreen.setText(androidScreenSize.get(0).getParaName());
            androidScreen.setTag(androidScreenSize.get(0).getParaName());
        }

        List<MacSystemBean> macSystem = dataBean.getMacSystem();
        for (final MacSystemBean macSystemBean : macSystem) {
            macSysDialog.addSheetItem(macSystemBean.getParaName(), null, new ActionSheetDialog.OnSheetItemClickListener() {
                @Override
                public void onClick(int which) {
                    macSys.setText(macSystemBean.getParaName());
                }
            });
        }
        if (TextUtils.isEmpty(macSys.getText())) {
            macSys.setText(macSystem.get(0).getParaName());
            macSys.setTag(macSystem.get(0).getParaName());
        }

        List<MacCpuBean> macCpu = dataBean.getMacCpu();
        for (final MacCpuBean macCpuBean : macCpu) {
            macCpuDialog.addSheetItem(macCpuBean.getParaName(), null, new ActionSheetDialog.OnSheetItemClickListener() {
                @Override
                public void onClick(int which) {
                    macCPU.setText(macCpuBean.getParaName());
                }
            });
        }
        if (TextUtils.isEmpty(macCPU.getText())) {
            macCPU.setText(macCpu.get(0).getParaName());
            macCPU.setTag(macCpu.get(0).getParaName());
        }

        List<MacMemoryBean> macMemoryBeans = dataBean.getMacMemory();
        for (final MacMemoryBean macMemoryBean : macMemoryBeans) {
            macMemoryDialog.addSheetItem(macMemoryBean.getParaName(), null, new ActionSheetDialog.OnSheetItemClickListener() {
                @Override
                public void onClick(int which) {
                    macMemory.setText(macMemoryBean.getParaName());
                }
            });
        }
        if (TextUtils.isEmpty(macMemory.getText())) {
            macMemory.setText(macMemoryBeans.get(0).getParaName());
            macMemory.setTag(macMemoryBeans.get(0).getParaName());
        }

        // The getMaxStorage, getMaxDirectX and getMaxSoundCard lists feed the mac storage, DirectX
        // and sound card sheets and fields, the same as the other mac lists.
        List<MaxStorageBean> maxStorage = dataBean.getMaxStorage();
        for (final MaxStorageBean maxStorageBean : maxStorage) {
            macStorageDialog.addSheetItem(maxStorageBean.getParaName(), null, new ActionSheetDialog.OnSheetItemClickListener() {
                @Override
                public void onClick(int which) {
                    macStorage.setText(maxStorageBean.getParaName());
                }
            });
        }
        if (TextUtils.isEmpty(macStorage.getText())) {
            macStorage.setText(maxStorage.get(0).getParaName());
            macStorage.setTag(maxStorage.get(0).getParaName());
        }

        List<MacGpuBean> macGpu = dataBean.getMacGpu();
        for (final MacGpuBean macGpuBean : macGpu) {
            macGPUDialog.addSheetItem(macGpuBean.getParaName(), null, new ActionSheetDialog.OnSheetItemClickListener() {
                @Override
                public void onClick(int which) {
                    macGPU.setText(macGpuBean.getParaName());
                }
            });
        }
        if (TextUtils.isEmpty(macGPU.getText())) {
            macGPU.setText(macGpu.get(0).getParaName());
            macGPU.setTag(macGpu.get(0).getParaName());
        }


        List<MaxDirectXBean> maxDirectX = dataBean.getMaxDirectX();
        for (final MaxDirectXBean maxDirectXBean : maxDirectX) {
            macDirectXDialog.addSheetItem(maxDirectXBean.getParaName(), null, new ActionSheetDialog.OnSheetItemClickListener() {
                @Override
                public void onClick(int which) {
                    macDirectX.setText(maxDirectXBean.getParaName());
                }
            });
        }
        if (TextUtils.isEmpty(macDirectX.getText())) {
            macDirectX.setText(maxDirectX.get(0).getParaName());
            macDirectX.setTag(maxDirectX.get(0).getParaName());
        }

        List<MaxSoundCardBean> maxSoundCard = dataBean.getMaxSoundCard();
        for (final MaxSoundCardBean maxSoundCardBean : maxSoundCard) {
            macVoiceDialog.addSheetItem(maxSoundCardBean.getParaName(), null, new ActionSheetDialog.OnSheetItemClickListener() {
                @Override
                public void onClick(int which) {
                    macVoice.setText(maxSoundCardBean.getParaName());
                }
            });
        }
        if (TextUtils.isEmpty(macVoice.getText())) {
            macVoice.setText(maxSoundCard.get(0).getParaName());
            macVoice.setTag(maxSoundCard.get(0).getParaName());
        }
    }

    /**
     * Creates the 18 pick sheets and adds a 其它 entry to each before any server option, which opens
     * free-text input for that field. Every sheet field is still null when initView calls this, so
     * initActionSheetDialog builds a new sheet for each.
     */
    private void initAllDialog() {
        // windows
        windowsSysDialog = initActionSheetDialog(windowsSysDialog);
        addInputItem(windowsSysDialog, windowsSys);

        windowsCpuDialog = initActionSheetDialog(windowsCpuDialog);
        addInputItem(windowsCpuDialog, windowsCPU);

        windowsMemoryDialog = initActionSheetDialog(windowsMemoryDialog);
        addInputItem(windowsMemoryDialog, windowsMemory);

        windowsStorageDialog = initActionSheetDialog(windowsStorageDialog);
        addInputItem(windowsStorageDialog, windowsStorage);

        windowsGPUDialog = initActionSheetDialog(windowsGPUDialog);
        addInputItem(windowsGPUDialog, windowsGPU);

        windowsDirectXDialog = initActionSheetDialog(windowsDirectXDialog);
        addInputItem(windowsDirectXDialog, windowsDirectX);

        windowsVoiceDialog = initActionSheetDialog(windowsVoiceDialog);
        addInputItem(windowsVoiceDialog, windowsVoice);

        // android
        androidSysDialog = initActionSheetDialog(androidSysDialog);
        addInputItem(androidSysDialog, androidSys);

        androidMemoryDialog = initActionSheetDialog(androidMemoryDialog);
        addInputItem(androidMemoryDialog, androidMemory);

        androidStorageDialog = initActionSheetDialog(androidStorageDialog);
        addInputItem(androidStorageDialog, androidStorage);

        androidScreenDialog = initActionSheetDialog(androidScreenDialog);
        addInputItem(androidScreenDialog, androidScreen);

        // mac
        macSysDialog = initActionSheetDialog(macSysDialog);
        addInputItem(macSysDialog, macSys);

        macCpuDialog = initActionSheetDialog(macCpuDialog);
        addInputItem(macCpuDialog, macCPU);

        macMemoryDialog = initActionSheetDialog(macMemoryDialog);
        addInputItem(macMemoryDialog, macMemory);

        macStorageDialog = initActionSheetDialog(macStorageDialog);
        addInputItem(macStorageDialog, macStorage);

        macGPUDialog = initActionSheetDialog(macGPUDialog);
        addInputItem(macGPUDialog, macGPU);

        macDirectXDialog = initActionSheetDialog(macDirectXDialog);
        addInputItem(macDirectXDialog, macDirectX);

        macVoiceDialog = initActionSheetDialog(macVoiceDialog);
        addInputItem(macVoiceDialog, macVoice);
    }

    /**
     * Shows one platform tab: the matching tab is selected and white, the other two are unselected
     * and grey, and only its layout is visible. Views are compared by identity, so passing any
     * other view deselects all three tabs and hides every layout.
     */
    private void switchSystemSelectedState(TextView text) {
        boolean isText1 = (text1 == text);
        boolean isText2 = (text2 == text);
        boolean isText3 = (text3 == text);

        int colorGrey = getResources().getColor(R.color.text_grey);
        int colorWhite = getResources().getColor(R.color.white);

        text1.setSelected(isText1);
        text1.setTextColor(isText1 ? colorWhite : colorGrey);

        text2.setSelected(isText2);
        text2.setTextColor(isText2 ? colorWhite : colorGrey);

        text3.setSelected(isText3);
        text3.setTextColor(isText3 ? colorWhite : colorGrey);

        windowsLayout.setVisibility(isText1 ? View.VISIBLE : View.GONE);
        androidLayout.setVisibility(isText2 ? View.VISIBLE : View.GONE);
        macLayout.setVisibility(isText3 ? View.VISIBLE : View.GONE);
    }

    /**
     * Locks or unlocks only the fields of the selected tab: clickability of the rows and the
     * remark field, focusability of the remark field, black or light text, and visibility of the
     * arrow views. Callers select the tab first; with no tab selected nothing changes.
     */
    private void switchSystemClickState(boolean clickEnable) {
        int colorGrey = getResources().getColor(R.color.text_light);
        int colorBlack = getResources().getColor(R.color.text_black);
        if (text1.isSelected()) {
            // 设置是否可点击
            windowsSysLayout.setClickable(clickEnable);
            windowsCPULayout.setClickable(clickEnable);
            windowsMemoryLayout.setClickable(clickEnable);
            windowsStorageLayout.setClickable(clickEnable);
            windowsGPULayout.setClickable(clickEnable);
            windowsDirectXLayout.setClickable(clickEnable);
            windowsVoiceLayout.setClickable(clickEnable);
            // An EditText can still take focus and open the keyboard when merely made unclickable,
            // so focusability is switched along with clicks.
            windowsExtra.setClickable(clickEnable);
            windowsExtra.setFocusable(clickEnable);
            windowsExtra.setFocusableInTouchMode(clickEnable);
            if (clickEnable) {
                windowsSys.setTextColor(colorBlack);
                windowsCPU.setTextColor(colorBlack);
                windowsMemory.setTextColor(colorBlack);
                windowsStorage.setTextColor(colorBlack);
                windowsGPU.setTextColor(colorBlack);
                windowsDirectX.setTextColor(colorBlack);
                windowsVoice.setTextColor(colorBlack);
                windowsExtra.setTextColor(colorBlack);

                windowsSysRight.setVisibility(View.VISIBLE);
                windowsCPURight.setVisibility(View.VISIBLE);
                windowsMemoryRight.setVisibility(View.VISIBLE);
                windowsStorageRight.setVisibility(View.VISIBLE);
                windowsGPURight.setVisibility(View.VISIBLE);
                windowsDirectXRight.setVisibility(View.VISIBLE);
                windowsVoiceRight.setVisibility(View.VISIBLE);
            } else {
                windowsSys.setTextColor(colorGrey);
                windowsCPU.setTextColor(colorGrey);
                windowsMemory.setTextColor(colorGrey);
                windowsStorage.setTextColor(colorGrey);
                windowsGPU.setTextColor(colorGrey);
                windowsDirectX.setTextColor(colorGrey);
                windowsVoice.setTextColor(colorGrey);
                windowsExtra.setTextColor(colorGrey);

                windowsSysRight.setVisibility(View.GONE);
                windowsCPURight.setVisibility(View.GONE);
                windowsMemoryRight.setVisibility(View.GONE);
                windowsStorageRight.setVisibility(View.GONE);
                windowsGPURight.setVisibility(View.GONE);
                windowsDirectXRight.setVisibility(View.GONE);
                windowsVoiceRight.setVisibility(View.GONE);
            }
        } else if (text2.isSelected()) {
            // 设置是否可点击
            androidSysLayout.setClickable(clickEnable);
            androidMemoryLayout.setClickable(clickEnable);
            androidStorageLayout.setClickable(clickEnable);
            androidScreenLayout.setClickable(clickEnable);
            androidExtra.setClickable(clickEnable);
            androidExtra.setFocusable(clickEnable);
            androidExtra.setFocusableInTouchMode(clickEnable);
            if (clickEnable) {
                androidSys.setTextColor(colorBlack);
                androidMemory.setTextColor(colorBlack);
                androidStorage.setTextColor(colorBlack);
                androidScreen.setTextColor(colorBlack);
                androidExtra.setTextColor(colorBlack);

                androidSysRight.setVisibility(View.VISIBLE);
                androidMemoryRight.setVisibility(View.VISIBLE);
                androidStorageRight.setVisibility(View.VISIBLE);
                androidScreenRight.setVisibility(View.VISIBLE);
            } else {
                androidSys.setTextColor(colorGrey);
                androidMemory.setTextColor(colorGrey);
                androidStorage.setTextColor(colorGrey);
                androidScreen.setTextColor(colorGrey);
                androidExtra.setTextColor(colorGrey);

                androidSysRight.setVisibility(View.GONE);
                androidMemoryRight.setVisibility(View.GONE);
                androidStorageRight.setVisibility(View.GONE);
                androidScreenRight.setVisibility(View.GONE);
            }
        } else if (text3.isSelected()) {
            // 设置是否可点击
            macSysLayout.setClickable(clickEnable);
            macCPULayout.setClickable(clickEnable);
            macMemoryLayout.setClickable(clickEnable);
            macStorageLayout.setClickable(clickEnable);
            macGPULayout.setClickable(clickEnable);
            macDirectXLayout.setClickable(clickEnable);
            macVoiceLayout.setClickable(clickEnable);
            macExtra.setClickable(clickEnable);
            macExtra.setFocusable(clickEnable);
            macExtra.setFocusableInTouchMode(clickEnable);
            if (clickEnable) {
                macSys.setTextColor(colorBlack);
                macCPU.setTextColor(colorBlack);
                macMemory.setTextColor(colorBlack);
                macStorage.setTextColor(colorBlack);
                macGPU.setTextColor(colorBlack);
                macDirectX.setTextColor(colorBlack);
                macVoice.setTextColor(colorBlack);
                macExtra.setTextColor(colorBlack);

                macSysRight.setVisibility(View.VISIBLE);
                macCPURight.setVisibility(View.VISIBLE);
                macMemoryRight.setVisibility(View.VISIBLE);
                macStorageRight.setVisibility(View.VISIBLE);
                macGPURight.setVisibility(View.VISIBLE);
                macDirectXRight.setVisibility(View.VISIBLE);
                macVoiceRight.setVisibility(View.VISIBLE);
            } else {
                macSys.setTextColor(colorGrey);
                macCPU.setTextColor(colorGrey);
                macMemory.setTextColor(colorGrey);
                macStorage.setTextColor(colorGrey);
                macGPU.setTextColor(colorGrey);
                macDirectX.setTextColor(colorGrey);
                macVoice.setTextColor(colorGrey);
                macExtra.setTextColor(colorGrey);

                macSysRight.setVisibility(View.GONE);
                macCPURight.setVisibility(View.GONE);
                macMemoryRight.setVisibility(View.GONE);
                macStorageRight.setVisibility(View.GONE);
                macGPURight.setVisibility(View.GONE);
                macDirectXRight.setVisibility(View.GONE);
                macVoiceRight.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Swaps text and tag on every field of all three platforms, so the hidden configuration
     * becomes visible and the visible one moves into the tag. All texts are read before any is
     * overwritten; otherwise the last step would store the new text. Example: windowsSys text "A",
     * tag "B" becomes text "B", tag "A", and a second call restores the start.
     */
    private void switchSystemDataState() {
        String windowsSysText = windowsSys.getText().toString();
        String windowsCPUText = windowsCPU.getText().toString();
        String windowsMemoryText = windowsMemory.getText().toString();
        String windowsStorageText = windowsStorage.getText().toString();
        String windowsGPUText = windowsGPU.getText().toString();
        String windowsDirectXText = windowsDirectX.getText().toString();
        String windowsVoiceText = windowsVoice.getText().toString();
        String windowsExtraText = windowsExtra.getText().toString();

        String androidSysText = androidSys.getText().toString();
        String androidMemoryText = androidMemory.getText().toString();
        String androidStorageText = androidStorage.getText().toString();
        String androidScreenText = androidScreen.getText().toString();
        String androidExtraText = androidExtra.getText().toString();

        String macSysText = macSys.getText().toString();
        String macCPUText = macCPU.getText().toString();
        String macMemoryText = macMemory.getText().toString();
        String macStorageText = macStorage.getText().toString();
        String macGPUText = macGPU.getText().toString();
        String macDirectXText = macDirectX.getText().toString();
        String macVoiceText = macVoice.getText().toString();
        String macExtraText = macExtra.getText().toString();

        // Each tag is turned into text with toString, which needs every tag to be set; initData
        // seeds them all with empty strings for this.
        windowsSys.setText(windowsSys.getTag().toString());
        windowsCPU.setText(windowsCPU.getTag().toString());
        windowsMemory.setText(windowsMemory.getTag().toString());
        windowsStorage.setText(windowsStorage.getTag().toString());
        windowsGPU.setText(windowsGPU.getTag().toString());
        windowsDirectX.setText(windowsDirectX.getTag().toString());
        windowsVoice.setText(windowsVoice.getTag().toString());
        windowsExtra.setText(windowsExtra.getTag().toString());

        androidSys.setText(androidSys.getTag().toString());
        androidMemory.setText(androidMemory.getTag().toString());
        androidStorage.setText(androidStorage.getTag().toString());
        androidScreen.setText(androidScreen.getTag().toString());
        androidExtra.setText(androidExtra.getTag().toString());

        macSys.setText(macSys.getTag().toString());
        macCPU.setText(macCPU.getTag().toString());
        macMemory.setText(macMemory.getTag().toString());
        macStorage.setText(macStorage.getTag().toString());
        macGPU.setText(macGPU.getTag().toString());
        macDirectX.setText(macDirectX.getTag().toString());
        macVoice.setText(macVoice.getTag().toString());
        macExtra.setText(macExtra.getTag().toString());

        windowsSys.setTag(windowsSysText);
        windowsCPU.setTag(windowsCPUText);
        windowsMemory.setTag(windowsMemoryText);
        windowsStorage.setTag(windowsStorageText);
        windowsGPU.setTag(windowsGPUText);
        windowsDirectX.setTag(windowsDirectXText);
        windowsVoice.setTag(windowsVoiceText);
        windowsExtra.setTag(windowsExtraText);

        androidSys.setTag(androidSysText);
        androidMemory.setTag(androidMemoryText);
        androidStorage.setTag(androidStorageText);
        androidScreen.setTag(androidScreenText);
        androidExtra.setTag(androidExtraText);

        macSys.setTag(macSysText);
        macCPU.setTag(macCPUText);
        macMemory.setTag(macMemoryText);
        macStorage.setTag(macStorageText);
        macGPU.setTag(macGPUText);
        macDirectX.setTag(macDirectXText);
        macVoice.setTag(macVoiceText);
        macExtra.setTag(macExtraText);
    }

    /**
     * Returns the given sheet unchanged, or builds a new one when it is null; callers assign the
     * result back to their field.
     */
    private ActionSheetDialog initActionSheetDialog(ActionSheetDialog dialog) {
        return dialog == null ? new ActionSheetDialog(this).builder().setCancelable(false).setCanceledOnTouchOutside(true) : dialog;
    }

    /**
     * Adds the 其它 entry, whose click opens free-text input bound to this sheet and field.
     */
    private void addInputItem(final ActionSheetDialog dialog, final TextView text) {
        dialog.addSheetItem("其它", null, new ActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                showInputDialog(dialog, text);
            }
        });
    }

    /**
     * Asks for a custom value for one field. Empty input shows a toast and keeps the input dialog
     * open; otherwise the dialog closes, the field's text takes the value, and the value is
     * appended to the field's sheet so it can be picked again. The sheet is not searched first, so
     * entering one value twice appends it twice.
     */
    private void showInputDialog(final ActionSheetDialog dialog, final TextView text) {
        final DialogMediumCategorySingleInput singleInputDialog = new DialogMediumCategorySingleInput(this);
        singleInputDialog.setTitleText("请输入");
        singleInputDialog.setCallback(new CallBackT<String>() {
            @Override
            public void callback(final String callback) {
                if (TextUtils.isEmpty(callback)) {
                    showToast("请输入数据");
                } else {
                    singleInputDialog.dismiss();
                    text.setText(callback);
                    dialog.addSheetItem(callback, null, new ActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int which) {
                            text.setText(callback);
                        }
                    });
                }
            }
        });
        singleInputDialog.show();
    }

    /**
     * Unlocks the selected platform and marks both of its records unsaved. Until saveSystemSetting
     * runs again, checkData leaves that platform out of the request and pickGamePackage passes
     * false for it to the package dialog; records of other platforms keep their flags.
     */
    private void changeSystemSetting() {
        if (text1.isSelected()) {
            for (GameSystemStringBean gameSystemStringBean : gameSystem) {
                if ("01".equals(gameSystemStringBean.getSystemType()) || "02".equals(gameSystemStringBean.getSystemType())) {
                    gameSystemStringBean.setSave(false);
                }
            }
        } else if (text2.isSelected()) {
            for (GameSystemStringBean gameSystemStringBean : gameSystem) {
                if ("03".equals(gameSystemStringBean.getSystemType()) || "04".equals(gameSystemStringBean.getSystemType())) {
                    gameSystemStringBean.setSave(false);
                }
            }
        } else if (text3.isSelected()) {
            for (GameSystemStringBean gameSystemStringBean : gameSystem) {
                if ("05".equals(gameSystemStringBean.getSystemType()) || "06".equals(gameSystemStringBean.getSystemType())) {
                    gameSystemStringBean.setSave(false);
                }
            }
        }
        // Unlocking comes after the flags change and applies to the same selected tab whose
        // records were reset.
        switchSystemClickState(true);
    }

    /**
     * Validates the visible fields of the selected platform, finds or creates its pair of records,
     * and writes both configurations: the visible texts into the record for the current toggle and
     * the tags into the other. The remark field is the only one allowed to be empty. Both records
     * are then marked saved and the fields locked.
     */
    private void saveSystemSetting() {
        GameSystemStringBean data = null;
        GameSystemStringBean data2 = null;
        if (text1.isSelected()) {
            String windowsSysString = windowsSys.getText().toString();
            String windowsCPUString = windowsCPU.getText().toString();
            String windowsMemoryString = windowsMemory.getText().toString();
            String windowsStorageString = windowsStorage.getText().toString();
            String windowsGPUString = windowsGPU.getText().toString();
            String windowsDirectXString = windowsDirectX.getText().toString();
            String windowsVoiceString = windowsVoice.getText().toString();
            String windowsExtraString = windowsExtra.getText().toString();

            String windowsSysStringTag = windowsSys.getTag().toString();
            String windowsCPUStringTag = windowsCPU.getTag().toString();
            String windowsMemoryStringTag = windowsMemory.getTag().toString();
            String windowsStorageStringTag = windowsStorage.getTag().toString();
            String windowsGPUStringTag = windowsGPU.getTag().toString();
            String windowsDirectXStringTag = windowsDirectX.getTag().toString();
            String windowsVoiceStringTag = windowsVoice.getTag().toString();
            String windowsExtraStringTag = windowsExtra.getTag().toString();

            // Validation stops at the first empty required field and leaves records and lock state
            // untouched; only visible texts are checked, so the hidden configuration in the tags
            // may still be empty.
            if (TextUtils.isEmpty(windowsSysString)) {
                showToast("请选择操作系统");
                return;
            }
            if (TextUtils.isEmpty(windowsCPUString)) {
                showToast("请选择CPU");
                return;
            }
            if (TextUtils.isEmpty(windowsMemoryString)) {
                showToast("请选择内存");
                return;
            }
            if (TextUtils.isEmpty(windowsStorageString)) {
                showToast("请选择存储空间");
                return;
            }
            if (TextUtils.isEmpty(windowsGPUString)) {
                showToast("请选择显卡");
                return;
            }
            if (TextUtils.isEmpty(windowsDirectXString)) {
                showToast("请选择DirectX版本");
                return;
            }
            if (TextUtils.isEmpty(windowsVoiceString)) {
                showToast("请选择声卡");
                return;
            }

            // If the list holds several records of one type, the last one found is the one
            // updated.
            for (GameSystemStringBean gameSystemStringBean : gameSystem) {
                if ("01".equals(gameSystemStringBean.getSystemType())) {
                    data = gameSystemStringBean;
                } else if ("02".equals(gameSystemStringBean.getSystemType())) {
                    data2 = gameSystemStringBean;
                }
            }
            // Missing records are created with their type and appended, so after a save the
            // platform has both records of its pair.
            if (data == null) {
                data = new GameSystemStringBean();
                data.setSystemType("01");
                gameSystem.add(data);
            }
            if (data2 == null) {
                data2 = new GameSystemStringBean();
                data2.setSystemType("02");
                gameSystem.add(data2);
            }
            // Low on: the visible texts belong to 01 and the tags to 02; normal on: the reverse.
            // Example: low selected, windowsSys text "X" and tag "Y" give 01 the system "X" and 02
            // the system "Y".
            if (low.isSelected()) {
                data.setSystem(windowsSysString);
                data.setCpu(windowsCPUString);
                data.setMemory(windowsMemoryString);
                data.setGraphicalGpu(windowsGPUString);
                data.setDirectXVersion(windowsDirectXString);
                data.setStorageSpace(windowsStorageString);
                data.setSoundCard(windowsVoiceString);
                data.setRemarks(windowsExtraString);

                data2.setSystem(windowsSysStringTag);
                data2.setCpu(windowsCPUStringTag);
                data2.setMemory(windowsMemoryStringTag);
                data2.setGraphicalGpu(windowsGPUStringTag);
                data2.setDirectXVersion(windowsDirectXStringTag);
                data2.setStorageSpace(windowsStorageStringTag);
                data2.setSoundCard(windowsVoiceStringTag);
                data2.setRemarks(windowsExtraStringTag);
            } else {
                data2.setSystem(windowsSysString);
                data2.setCpu(windowsCPUString);
                data2.setMemory(windowsMemoryString);
                data2.setGraphicalGpu(windowsGPUString);
                data2.setDirectXVersion(windowsDirectXString);
                data2.setStorageSpace(windowsStorageString);
                data2.setSoundCard(windowsVoiceString);
                data2.setRemarks(windowsExtraString);

                data.setSystem(windowsSysStringTag);
                data.setCpu(windowsCPUStringTag);
                data.setMemory(windowsMemoryStringTag);
                data.setGraphicalGpu(windowsGPUStringTag);
                data.setDirectXVersion(windowsDirectXStringTag);
                data.setStorageSpace(windowsStorageStringTag);
                data.setSoundCard(windowsVoiceStringTag);
                data.setRemarks(windowsExtraStringTag);
            }
        } else if (text2.isSelected()) {
            String androidSysString = androidSys.getText().toString();
            String androidMemoryString = androidMemory.getText().toString();
            String androidStorageString = androidStorage.getText().toString();
            String androidScreenString = androidScreen.getText().toString();
            String androidExtraString = androidExtra.getText().toString();

            String androidSysStringTag = androidSys.getTag().toString();
            String androidMemoryStringTag = androidMemory.getTag().toString();
            String androidStorageStringTag = androidStorage.getTag().toString();
            String androidScreenStringTag = androidScreen.getTag().toString();
            String androidExtraStringTag = androidExtra.getTag().toString();

            if (TextUtils.isEmpty(androidSysString)) {
                showToast("请选择操作系统");
                return;
            }
            if (TextUtils.isEmpty(androidMemoryString)) {
                showToast("请选择内存");
                return;
            }
            if (TextUtils.isEmpty(androidStorageString)) {
                showToast("请选择存储空间");
                return;
            }
            if (TextUtils.isEmpty(androidScreenString)) {
                showToast("请选择屏幕尺寸");
                return;
            }

            for (GameSystemStringBean gameSystemStringBean : gameSystem) {
                if ("03".equals(gameSystemStringBean.getSystemType())) {
                    data = gameSystemStringBean;
                } else if ("04".equals(gameSystemStringBean.getSystemType())) {
                    data2 = gameSystemStringBean;
                }
            }
            if (data == null) {
                data = new GameSystemStringBean();
                data.setSystemType("03");
                gameSystem.add(data);
            }
            if (data2 == null) {
                data2 = new GameSystemStringBean();
                data2.setSystemType("04");
                gameSystem.add(data2);
            }
            // Android records carry no CPU, GPU, DirectX or sound card values; screen size is
            // stored instead.
            if (low.isSelected()) {
                data.setSystem(androidSysString);
                data.setMemory(androidMemoryString);
                data.setStorageSpace(androidStorageString);
                data.setScreenSize(androidScreenString);
                data.setRemarks(androidExtraString);

                data2.setSystem(androidSysStringTag);
                data2.setMemory(androidMemoryStringTag);
                data2.setStorageSpace(androidStorageStringTag);
                data2.setScreenSize(androidScreenStringTag);
                data2.setRemarks(androidExtraStringTag);
            } else {
                data2.setSystem(androidSysString);
                data2.setMemory(androidMemoryString);
                data2.setStorageSpace(androidStorageString);
                data2.setScreenSize(androidScreenString);
                data2.setRemarks(androidExtraString);

                data.setSystem(androidSysStringTag);
                data.setMemory(androidMemoryStringTag);
                data.setStorageSpace(androidStorageStringTag);
                data.setScreenSize(androidScreenStringTag);
                data.setRemarks(androidExtraStringTag);
            }
        } else if (text3.isSelected()) {
            String macSysString = macSys.getText().toString();
            String macCPUString = macCPU.getText().toString();
            String macMemoryString = macMemory.getText().toString();
            String macStorageString = macStorage.getText().toString();
            String macGPUString = macGPU.getText().toString();
            String macDirectXString = macDirectX.getText().toString();
            String macVoiceString = macVoice.getText().toString();
            String macExtraString = macExtra.getText().toString();

            String macSysStringTag = macSys.getTag().toString();
            String macCPUStringTag = macCPU.getTag().toString();
            String macMemoryStringTag = macMemory.getTag().toString();
            String macStorageStringTag = macStorage.getTag().toString();
            String macGPUStringTag = macGPU.getTag().toString();
            String macDirectXStringTag = macDirectX.getTag().toString();
            String macVoiceStringTag = macVoice.getTag().toString();
            String macExtraStringTag = macExtra.getTag().toString();

            if (TextUtils.isEmpty(macSysString)) {
                showToast("请选择操作系统");
                return;
            }
            if (TextUtils.isEmpty(macCPUString)) {
                showToast("请选择CPU");
                return;
            }
            if (TextUtils.isEmpty(macMemoryString)) {
                showToast("请选择内存");
                return;
            }
            if (TextUtils.isEmpty(macStorageString)) {
                showToast("请选择存储空间");
                return;
            }
            if (TextUtils.isEmpty(macGPUString)) {
                showToast("请选择显卡");
                return;
            }
            if (TextUtils.isEmpty(macDirectXString)) {
                showToast("请选择DirectX版本");
                return;
            }
            if (TextUtils.isEmpty(macVoiceString)) {
                showToast("请选择声卡");
                return;
            }

            for (GameSystemStringBean gameSystemStringBean : gameSystem) {
                if ("05".equals(gameSystemStringBean.getSystemType())) {
                    data = gameSystemStringBean;
                } else if ("06".equals(gameSystemStringBean.getSystemType())) {
                    data2 = gameSystemStringBean;
                }
            }
            if (data == null) {
                data = new GameSystemStringBean();
                data.setSystemType("05");
                gameSystem.add(data);
            }
            if (data2 == null) {
                data2 = new GameSystemStringBean();
                data2.setSystemType("06");
                gameSystem.add(data2);
            }
            if (low.isSelected()) {
                data.setSystem(macSysString);
                data.setCpu(macCPUString);
                data.setMemory(macMemoryString);
                data.setGraphicalGpu(macGPUString);
                data.setDirectXVersion(macDirectXString);
                data.setStorageSpace(macStorageString);
                data.setSoundCard(macVoiceString);
                data.setRemarks(macExtraString);

                data2.setSystem(macSysStringTag);
                data2.setCpu(macCPUStringTag);
                data2.setMemory(macMemoryStringTag);
                data2.setGraphicalGpu(macGPUStringTag);
                data2.setDirectXVersion(macDirectXStringTag);
                data2.setStorageSpace(macStorageStringTag);
                data2.setSoundCard(macVoiceStringTag);
                data2.setRemarks(macExtraStringTag);
            } else {
                data2.setSystem(macSysString);
                data2.setCpu(macCPUString);
                data2.setMemory(macMemoryString);
                data2.setGraphicalGpu(macGPUString);
                data2.setDirectXVersion(macDirectXString);
                data2.setStorageSpace(macStorageString);
                data2.setSoundCard(macVoiceString);
                data2.setRemarks(macExtraString);

                data.setSystem(macSysStringTag);
                data.setCpu(macCPUStringTag);
                data.setMemory(macMemoryStringTag);
                data.setGraphicalGpu(macGPUStringTag);
                data.setDirectXVersion(macDirectXStringTag);
                data.setStorageSpace(macStorageStringTag);
                data.setSoundCard(macVoiceStringTag);
                data.setRemarks(macExtraStringTag);
            }
        }
        // A record found or created above is marked saved here; this needs one tab to be selected,
        // which switchSystemSelectedState keeps so from initData onward.
        data.setSave(true);
        data2.setSave(true);

        switchSystemClickState(false);

        showToast("保存成功");
    }


    /**
     * 选取物流包裹
     */
    private void pickGamePackage() {
        // Opens the package dialog once at least one system record exists and is marked saved.
        // Each platform's enable flag in the dialog comes from its records' save flags, and the
        // last matching record in the list decides it.
        if (gameSystem.size() < 1) {
            showToast("请保存系统配置");
        } else {
            boolean isAllSave = false;
            final DialogAddGamePackage dialogAddGamePackage = new DialogAddGamePackage(this);
            for (GameSystemStringBean gameSystemStringBean : gameSystem) {
                // isAllSave turns true at the first saved record and then stays true, so one saved
                // platform is enough to open the dialog.
                if (!isAllSave) {
                    isAllSave = gameSystemStringBean.isSave();
                }
                if ("01".equals(gameSystemStringBean.getSystemType()) || "02".equals(gameSystemStringBean.getSystemType())) {
                    dialogAddGamePackage.setWindowsEnable(gameSystemStringBean.isSave());
                } else if ("03".equals(gameSystemStringBean.getSystemType()) || "04".equals(gameSystemStringBean.getSystemType())) {
                    dialogAddGamePackage.setAndroidEnable(gameSystemStringBean.isSave());
                } else if ("05".equals(gameSystemStringBean.getSystemType()) || "06".equals(gameSystemStringBean.getSystemType())) {
                    dialogAddGamePackage.setMacEnable(gameSystemStringBean.isSave());
                }
            }

            // With no saved record the dialog built above is dropped without being shown.
            if (!isAllSave) {
                showToast("请保存系统配置");
            } else {
                dialogAddGamePackage.setOnSave(new DialogAddGamePackage.OnSave() {
                    @Override
                    public void save(Dialog dialog, String text, String type) {
                        // An empty tracking number shows a toast and leaves the dialog open for
                        // another try.
                        if (TextUtils.isEmpty(text)) {
                            showToast("请输入物流运单号");
                        } else {
                            // The list is read again from the draft; the adapter shows gameList,
                            // which initData took from this same getter, and a missing list is
                            // created and stored before use.
                            List<GamePackageStringBean> list = dataRequest.getGamePackageString();
                            if (list == null) {
                                list = new ArrayList<>();
                                dataRequest.setGamePackageString(list);
                            }

                            // The typed number is compared exactly with each existing trackNum; a
                            // match returns with a toast and the dialog stays open.
                            for (GamePackageStringBean gamePackageStringBean : list) {
                                if (text.equals(gamePackageStringBean.getTrackNum())) {
                                    showToast("请不要重复添加");
                                    return;
                                }
                            }

                            // A new entry gets shipping type 02, the platform type chosen in the
                            // dialog and the number, and only then is the dialog dismissed.
                            GamePackageStringBean bean = new GamePackageStringBean();
                            bean.setShippingType("02"); // 物流
                            bean.setSystemType(type);
                            bean.setTrackNum(text);
                            list.add(bean);

                            gamePackageAdapter.notifyDataSetChanged();

                            showToast("添加成功");
                            dialog.dismiss();
                        }
                    }
                });
                dialogAddGamePackage.show();
            }
        }
    }

    /**
     * Copies the form into dataRequest; when isCheck is true it first requires at least one saved
     * system record, one poster and one package. Draft save passes false and skips those checks,
     * submit passes true. It returns false only when a check fails, and then the draft is left as
     * it was.
     */
    private boolean checkData(boolean isCheck) {
        String musicName = musicNameEdit.getText().toString();
        String musicAlbum = musicAlbumEdit.getText().toString();
        String musicSinger = musicSingerEdit.getText().toString();
        String musicComposing = musicComposingEdit.getText().toString();
        String musicWords = musicWordsEdit.getText().toString();
        String musicLyric = musicLyricEdit.getText().toString();

        // The first selected grid item supplies the language paraId; with none selected an empty
        // string is written.
        String musicLyricLanguage = "";
        for (GridItemAdapter.DataBean dataBean : musicLyricLanguageList) {
            if (dataBean.isSelected()) {
                musicLyricLanguage = ((BeanGameParamsType.DataBean) dataBean.getT()).getParaId();
                break;
            }
        }

        // Only records marked saved are sent: a platform unlocked by changeSystemSetting and not
        // saved again is dropped from the draft's list, while gameSystem still keeps its records.
        List<GameSystemStringBean> commitGameSystem = new ArrayList<>();
        for (GameSystemStringBean gameSystemStringBean : gameSystem) {
            if (gameSystemStringBean.isSave()) {
                commitGameSystem.add(gameSystemStringBean);
            }
        }

        if (isCheck) {
            if (commitGameSystem.size() < 1) {
                showToast("请保存系统配置");
                return false;
            }

            if (photoList.size() < 1) {
                showToast("请上传海报");
                return false;
            }

            if (gameList.size() < 1) {
                showToast("请上传游戏包");
                return false;
            }
        }

        List<GameSongStringBean> songs = dataRequest.getGameSongString();
        GameSongStringBean song = null;

        // Three cases: a missing list becomes a new list holding one new song, stored in the
        // draft; a non-empty list has its first song reused; an empty list gets a new song
        // appended. All seven song fields are then overwritten, blanks included.
        if (songs == null) {
            songs = new ArrayList<>();
            song = new GameSongStringBean();
            songs.add(song);
            dataRequest.setGameSongString(songs);
        } else if (songs.size() > 0) {
            song = songs.get(0);
        } else {
            song = new GameSongStringBean();
            songs.add(song);
        }
        song.setSongName(musicName);
        song.setAlbum(musicAlbum);
        song.setSinger(musicSinger);
        song.setComposing(musicComposing);
        song.setWritingWord(musicWords);
        song.setLyric(musicLyric);
        song.setLyricLanguages(musicLyricLanguage);

        dataRequest.setGameSystemString(commitGameSystem);

        // Picture and video lists are cleared and rebuilt from the strips so the draft matches
        // them exactly; each path fills both the URL and the folder field.
        List<GamePictureStringBean> gamePictureString = dataRequest.getGamePictureString();
        if (gamePictureString == null) {
            gamePictureString = new ArrayList<>();
            dataRequest.setGamePictureString(gamePictureString);
        }
        gamePictureString.clear();
        for (String s : photoList) {
            GamePictureStringBean bean = new GamePictureStringBean();
            bean.setPicUrl(s);
            bean.setFolderName(s);
            gamePictureString.add(bean);
        }

        List<GameVideoStringBean> gameVideoString = dataRequest.getGameVideoString();
        if (gameVideoString == null) {
            gameVideoString = new ArrayList<>();
            dataRequest.setGameVideoString(gameVideoString);
        }
        gameVideoString.clear();
        for (String s : videoList) {
            GameVideoStringBean bean = new GameVideoStringBean();
            bean.setNoticeUrl(s);
            bean.setNoticeFolder(s);
            gameVideoString.add(bean);
        }

        return true;
    }

    /**
     * First upload step: asks the storage service which server takes a file of this kind, sending
     * itemId 02010601 for posters and 02010602 for videos, and passes data.serverId to upPic. Any
     * other upType sends no itemId. A bad status shows a toast; a body lacking data.serverId is
     * only logged, and in both cases no upload starts.
     */
    private void getStorageServer(final File f, final String upType) {
        showProgress();
        Map m = new HashMap();
        if("iv_photo".equals(upType)){
            m.put("itemId", "02010601");
        }else if("iv_video".equals(upType)){
            m.put("itemId", "02010602");
        }
        OkGo.post(UrlCollect.HOST + "mvm_storage/getStorageServer")      // 请求方式和请求url
                .params(m)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                    }

                    @Override
                    public void onAfter(String s, Exception e) {
                        super.onAfter(s, e);
                        // Progress is hidden here and shown again by upPic, so the indicator
                        // tracks whichever request is in flight.
                        hideProgress();
                        if (ParseJson.dataStatus(s)) {
                            JSONObject jsonObject;
                            try {
                                jsonObject = new JSONObject(s);
                                JSONObject data = jsonObject.getJSONObject("data");
                                String serverId = data.getString("serverId");
                                upPic(f,serverId,upType);
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }
                        } else {
                            showToast("请求错误");
                        }
                    }
                });
    }

    /**
     * Second upload step: posts the file as form field ff with headers naming the storage server,
     * the directory id for its kind, the user and the shop. The shop id comes from the user
     * preferences and falls back to "1" when absent. A body carrying nginxPath appends that path
     * to the matching strip; any exception, including an unparseable or null body, shows 上传失败.
     */
    private void upPic(File f, String serverId, final String upType) {
        showProgress();
        HttpHeaders headers = new HttpHeaders();
        headers.put("serverId", serverId);
        if("iv_photo".equals(upType)){
            headers.put("dirId","02010601");
        }
        else if("iv_video".equals(upType)){
            headers.put("dirId","02010602");
        }
        headers.put("userId", Constant.getUserInfo("id"));
        headers.put("shopId", getSharedPreferences("user", MODE_PRIVATE).getString("shop_id", "1"));

        // These headers are sent on this upload request only.
        OkGo.post(UrlCollect.HOST + "mvm_file/servlet/UploadHandleServlet")      // 请求方式和请求url
                .tag(this).headers(headers).params("ff", f)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                    }

                    @Override
                    public void upProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
                        super.upProgress(currentSize, totalSize, progress, networkSpeed);
                    }

                    @Override
                    public void onAfter(String s, Exception e) {
                        super.onAfter(s, e);
                        hideProgress();
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            String nginxPath = jsonObject.getString("nginxPath");
                            // 响应中必须带有 path 字段，否则按上传失败处理
                            jsonObject.getString("path");
                            // The kind passed down from the picker selects the strip; any other
                            // kind adds no path but still shows 上传成功.
                            if("iv_photo".equals(upType)){
                                photoList.add(nginxPath);
                                photosHorizontalAdapter.notifyDataSetChanged();
                            }
                            else if("iv_video".equals(upType)){
                                videoList.add(nginxPath);
                                videoHorizontalAdapter.notifyDataSetChanged();
                            }
                            showToast("上传成功");
                        } catch (Exception e1) {
                            e1.printStackTrace();
                            showToast("上传失败");
                        }
                    }
                });
    }


    /**
     * Dispatches each registered view by id after the base class handles the click. The normal and
     * low toggles swap configurations only when the tapped toggle is not already on, so repeated
     * taps do not flip the data back and forth.
     */
    @Override
    protected void onClick(int id) {
        super.onClick(id);
        switch (id) {
            case R.id.save:
                // 保存当前配置
                saveSystemSetting();
                break;
            case R.id.normal:
            case R.id.normal_text:
                // The swap runs before the selection changes so the visible texts always belong to
                // the selected toggle, which saveSystemSetting relies on when it reads
                // low.isSelected().
                if (!normal.isSelected()) {
                    switchSystemDataState();
                }
                normal.setSelected(true);
                low.setSelected(false);
                break;
            case R.id.change:
                // 更改配置
                changeSystemSetting();
                break;
            case R.id.text1:
                switchSystemSelectedState(text1);
                break;
            // Draft save writes the form into dataRequest without any checks, then hands
            // dataRequest to saveAndCommit.
            case R.id.one:
                if (checkData(false)) {
                    saveAndCommit(dataRequest);
                }
                break;
            // Submit calls submit only after checkData has passed every check and copied the form
            // into dataRequest.
            case R.id.two:
                if (checkData(true)) {
                    submit();
                }
                break;
            case R.id.text2:
                switchSystemSelectedState(text2);
                break;
            case R.id.text3:
                switchSystemSelectedState(text3);
                break;
            case R.id.low:
            case R.id.low_text:
                if (!low.isSelected()) {
                    switchSystemDataState();
                }
                low.setSelected(true);
                normal.setSelected(false);
                break;
            // Each hardware row opens its own pick sheet; rows locked by switchSystemClickState
            // are unclickable, so their sheets cannot be opened while locked.
            case R.id.windows_sys_layout:
                windowsSysDialog.show();
                break;
            case R.id.windows_cpu_layout:
                windowsCpuDialog.show();
                break;
            case R.id.windows_memory_layout:
                windowsMemoryDialog.show();
                break;
            case R.id.windows_storage_layout:
                windowsStorageDialog.show();
                break;
            case R.id.windows_gpu_layout:
                windowsGPUDialog.show();
                break;
            case R.id.windows_direct_layout:
                windowsDirectXDialog.show();
                break;
            case R.id.windows_voice_layout:
                windowsVoiceDialog.show();
                break;
            case R.id.android_sys_layout:
                androidSysDialog.show();
                break;
            case R.id.android_memory_layout:
                androidMemoryDialog.show();
                break;
            case R.id.android_storage_layout:
                androidStorageDialog.show();
                break;
            case R.id.android_screen_layout:
                androidScreenDialog.show();
                break;
            case R.id.mac_sys_layout:
                macSysDialog.show();
                break;
            case R.id.mac_cpu_layout:
                macCpuDialog.show();
                break;
            case R.id.mac_memory_layout:
                macMemoryDialog.show();
                break;
            case R.id.mac_storage_layout:
                macStorageDialog.show();
                break;
            case R.id.mac_gpu_layout:
                macGPUDialog.show();
                break;
            case R.id.mac_direct_layout:
                macDirectXDialog.show();
                break;
            case R.id.mac_voice_layout:
                macVoiceDialog.show();
                break;
            // The current lyric is passed to the input screen, and the edited text comes back
            // through onActivityResult under REQUEST_CODE_EDIT_LYRIC.
            case R.id.music_lyric_layout:
                musicLyricEdit.requestFocus();
                startInputActivity(musicLyricEdit.getText().toString(),
                        "请输入歌词", "歌词编辑", 500, REQUEST_CODE_EDIT_LYRIC);
                break;
            // The upload row starts no upload; it only shows a one-button dialog with the
            // tip_upload_file_by_pc text.
            case R.id.upload:
                DialogOnebutton dialog = new DialogOnebutton(this);
                dialog.setContentText(getResources().getString(R.string.tip_upload_file_by_pc));
                dialog.setVisibility(View.GONE);
                dialog.show();
                break;
            case R.id.delver:
                pickGamePackage();
                break;
            default:
                break;
        }
    }

    /**
     * Handles successful results only. Code 1 uploads the file created in initData; codes 2 and 4
     * resolve the returned URI to a path and upload that file, skipping a missing intent or empty
     * path; all three route by pic_type. The lyric code copies the data extra into the lyric field
     * and puts the cursor after its last character.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    getStorageServer(file,pic_type);
                    break;
                case 2:
                    if (data != null) {
                        String photoPath = CropUtils.getPath(this, data.getData());
                        if (!TextUtils.isEmpty(photoPath)) {
                            getStorageServer(new File(photoPath), pic_type);
                        }
                    }
                    break;

                case 4:
                    if (data != null) {
                        String photoPath = CropUtils.getPath(this, data.getData());
                        if (!TextUtils.isEmpty(photoPath)) {
                            getStorageServer(new File(photoPath), pic_type);
                        }
                    }
                    break;

                case REQUEST_CODE_EDIT_LYRIC:
                    String result = data.getStringExtra("data");
                    musicLyricEdit.setText(result);
                    musicLyricEdit.setSelection(result.length());
                    break;

                default:
                    break;
            }
        }
    }
}
