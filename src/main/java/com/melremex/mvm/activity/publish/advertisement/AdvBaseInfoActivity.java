/*
 * Collects an advertisement's basic details and hands them to AdvTransportWayActivity as the next
 * step. The details are content type, purpose, expected media, budget range, name, two
 * descriptions and an image. On start, initData asks the business object for the option lists of
 * all four categories. These arrive through getResultList, followed by getOtherList; when an id is
 * present, getOtherList then requests the saved ad, and getBackContent pre-selects its options and
 * refills the fields. The shared map gathers every field, including the uploaded image's
 * reviewUrl, and both save and next send it. Upload, save and refill outcomes return through
 * commitSucceed and commitFailed.
 */
package com.melremex.mvm.activity.publish.advertisement;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.finalteam.galleryfinal.model.PhotoInfo;
import cn.finalteam.toolsfinal.StringUtils;

import com.bumptech.glide.Glide;
import com.melremex.mvm.R;
import com.melremex.mvm.SysApplication;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.activity.my.store.AdvertManagerActivity;
import com.melremex.mvm.activity.publish.content.literary.EditContentActivity;
import com.melremex.mvm.adapter.AdapterBaseInfo;
import com.melremex.mvm.bean.TwoParasBean;
import com.melremex.mvm.busi.publishadv.PublishAdvBusiImpl;
import com.melremex.mvm.dialog.ActionSheetDialog;
import com.melremex.mvm.dialog.DialogTip;
import com.melremex.mvm.interfaces.AdvCallBack;
import com.melremex.mvm.utils.CommonTakePhotoUtils;
import com.melremex.mvm.utils.CropUtils;
import com.melremex.mvm.utils.FileStorage;
import com.melremex.mvm.utils.PermissionUtil;
import com.melremex.mvm.utils.SerializableMap;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdvBaseInfoActivity extends BaseActivity implements AdvCallBack<TwoParasBean> {

    /**
     * The four category keys double as the dataType tags that getResultList dispatches on; type1,
     * type2 and type4 are also the map keys under which a saved ad's single selections are read
     * back.
     */
    public static final String type1 = "advertType";
    public static final String type2 = "purposeType";
    public static final String type3 = "mediaType";
    public static final String type4 = "budgetRange";
    public static String STATE = "state";
    /**
     * Passed as each adapter's mode; list3, the only list built with typeMore, is also the only
     * one whose selections are joined into a comma-separated value.
     */
    public static final String typeOne = "typeOne";
    public static final String typeMore = "typeMore";
    private AdapterBaseInfo adapter1, adapter2, adapter3, adapter4;
    private RecyclerView recycler_contenttype, recycler_goaltype, recycler_goaltype2, recycler_budgetrange;
    private ImageView img;
    private EditText et_advname;
    private TextView tv_contentdescribe, cast, tv_save, tv_next;
    private List<PhotoInfo> mPhotoList;
    /**
     * list1 to list4 hold the selected items of each category, which checkMustFillContent checks
     * and setCheckedItem appends to, while each adapter's getList holds the full option list.
     */
    private List<TwoParasBean> list1 = new ArrayList<>();
    private List<TwoParasBean> list2 = new ArrayList<>();
    private List<TwoParasBean> list3 = new ArrayList<>();
    private List<TwoParasBean> list4 = new ArrayList<>();
    private String[] permissions;
    private String[] types = new String[]{type1, type2,
            type3, type4};
    /**
     * Gathers every field sent on save or next, plus the id and the values merged from a saved ad;
     * it is also passed to the image upload, after which its reviewUrl entry is displayed.
     */
    Map<String, String> map = new HashMap<>();
    private String id = "";
    /**
     * Both lists are set only by getOtherList and are only forwarded to the next step.
     */
    List<TwoParasBean> listOther;  //已选未选的内容类型
    List<TwoParasBean> listOther2; // 已选未选的其他
    PublishAdvBusiImpl busi;
    /**
     * The saved ad's data from getBackContent, forwarded as the "back" extra; it stays null for a
     * new ad.
     */
    SerializableMap intentBackMap;
    /**
     * Stays true for a new ad and becomes false once an id is received; onKeyDown reads it to
     * decide where back goes.
     */
    private boolean backTo = true;
    /**
     * Camera target, created once in initView and reused for every capture and its upload.
     */
    private File file = null;
    private boolean state = false;
    /**
     * Set once a save succeeds; while true the back key is swallowed, so the user has to pick a
     * button in the dialog.
     */
    private boolean isSave = false;
    /**
     * Marks that another ad is being started; initData then ignores the id extra so the new ad is
     * not tied to the old one.
     */
    private boolean isAgain = false;

    @Override
    protected void initView() {
        setContentBaseView(R.layout.activity_advbaseinfo, true, "基本信息", this);
        SysApplication.getInstance().addActivity(this);
        mPhotoList = new ArrayList<>();
        busi = new PublishAdvBusiImpl(this);
        recycler_contenttype = (RecyclerView) findViewById(R.id.recycler_contenttype);
        recycler_goaltype = (RecyclerView) findViewById(R.id.recycler_goaltype);
        recycler_goaltype2 = (RecyclerView) findViewById(R.id.recycler_goaltype2);
        recycler_budgetrange = (RecyclerView) findViewById(R.id.recycler_budgetrange);
        img = (ImageView) findViewById(R.id.img);
        et_advname = (EditText) findViewById(R.id.et_advname);
        tv_contentdescribe = (TextView) findViewById(R.id.tv_contentdescribe);
        cast = (TextView) findViewById(R.id.cast);
        tv_save = (TextView) findViewById(R.id.tv_save);
        tv_next = (TextView) findViewById(R.id.tv_next);
        recycler_contenttype.setLayoutManager(new GridLayoutManager(this, 4));
        recycler_goaltype.setLayoutManager(new GridLayoutManager(this, 4));
        recycler_goaltype2.setLayoutManager(new GridLayoutManager(this, 4));
        recycler_budgetrange.setLayoutManager(new GridLayoutManager(this, 4));
        adapter1 = new AdapterBaseInfo(this, list1, typeOne);
        adapter2 = new AdapterBaseInfo(this, list2, typeOne);
        adapter3 = new AdapterBaseInfo(this, list3, typeMore);
        adapter4 = new AdapterBaseInfo(this, list4, typeOne);
        recycler_contenttype.setAdapter(adapter1);
        recycler_goaltype.setAdapter(adapter2);
        recycler_goaltype2.setAdapter(adapter3);
        recycler_budgetrange.setAdapter(adapter4);
        // With the STATE extra true, saving is disabled both visually here and in onClick, which
        // skips the save case.
        state = getIntent().getBooleanExtra(STATE, false);
        if (state) {
            tv_save.setBackgroundColor(getResources().getColor(R.color.grey_dark));
            tv_save.setEnabled(false);
        } else {
            tv_save.setBackgroundColor(getResources().getColor(R.color.btn_bg));
            tv_save.setEnabled(true);
        }
        // Storage permissions are requested before each camera or album pick.
        permissions = new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
        };
        file = new FileStorage().createIconFile();
        initListeners(img, tv_contentdescribe, cast, tv_save, tv_next);
    }

    @Override
    protected void initData() {
        if (isAgain) { // 再次发广告不传id
            id = "";
        } else {
            id = getIntent().getStringExtra("id");
        }
        // An empty id means a new ad, so the business object gets setDialogContent; otherwise
        // backTo is cleared.
        if (StringUtils.isEmpty(id)) {
            busi.setDialogContent();
        } else {
            backTo = false;
        }
        // Progress is hidden again in getResultList.
        showProgress();
        busi.getDataByType(types, this);
    }

    @Override
    protected void connectNetLoadData() {
    }

    @Override
    protected void onClick(int id) {
        super.onClick(id);
        switch (id) {
            case R.id.tv_save:  //保存上一步的提交
                if (!state) {
                    showProgress();
                    // The id key is only added when id is not the empty string, so a new ad is
                    // saved without an id entry.
                    if (!"".equals(this.id)) {
                        map.put("id", this.id);
                    }
                    map.put("advertName", et_advname.getText().toString());
                    map.put("advertDesc", tv_contentdescribe.getText().toString());
                    map.put("putDesc", cast.getText().toString());
                    map.put("clickType", "01");
                    // Sends the map together with the raw selection lists; the outcome arrives in
                    // commitSucceed, or in commitFailed with the "save" tag.
                    busi.commitSaveBaseInfo(map, list1, list2, list3, list4, this);
                }
                break;
            case R.id.img:  //图片上传，点击相机或相册图片
                new ActionSheetDialog(AdvBaseInfoActivity.this)
                        .builder()
                        .setCancelable(false)
                        .setCanceledOnTouchOutside(true)
                        .addSheetItem("拍照", null,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {  //拍照
                                        // Capture only starts when hasCameraPermission returns
                                        // true; the photo goes into the shared file, and
                                        // onActivityResult handles it under request code 1.
                                        if (PermissionUtil.hasCameraPermission(AdvBaseInfoActivity.this)) {
                                            PermissionUtil.requestRuntimePermission(permissions, AdvBaseInfoActivity.this);
                                            CommonTakePhotoUtils.uploadFromPhotoRequest(AdvBaseInfoActivity.this, file);
                                        }
                                    }
                                })
                        .addSheetItem("从相册中选择", null,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) { // 从相册中选择
                                        PermissionUtil.requestRuntimePermission(permissions, AdvBaseInfoActivity.this);
                                        CommonTakePhotoUtils.uploadFromAlbumRequest(AdvBaseInfoActivity.this);
                                    }
                                }).show();
                break;
            case R.id.tv_contentdescribe:
                Intent intent = new Intent(AdvBaseInfoActivity.this, EditContentActivity.class);
                intent.putExtra("title", "内容描述");
                intent.putExtra("inputLength", 200);
                intent.putExtra("data", tv_contentdescribe.getText().toString());
                // Request codes 9 and 10 tell onActivityResult which field the edited text belongs
                // to.
                startActivityForResult(intent, 9);
                break;
            case R.id.cast:
                Intent castIntent = new Intent(AdvBaseInfoActivity.this, EditContentActivity.class);
                castIntent.putExtra("title", "投放描述");
                castIntent.putExtra("inputLength", 200);
                castIntent.putExtra("data", cast.getText().toString());
                startActivityForResult(castIntent, 10);
                break;
            case R.id.tv_next:  //下一步

                // Only moves on when every required field passes; checkMustFillContent also writes
                // the selections into map, which is what is forwarded.
                if (checkMustFillContent()) {
                    Intent s = new Intent(AdvBaseInfoActivity.this, AdvTransportWayActivity.class);
                    s.putExtra("otherList", (Serializable) listOther);
                    s.putExtra("otherList2", (Serializable) listOther2);
                    SerializableMap maps = new SerializableMap();
                    if (!"".equals(this.id)) {
                        map.put("id", this.id);
                    }
                    maps.setMap(map);
                    s.putExtra("maps", maps);
                    s.putExtra("back", intentBackMap);
                    s.putExtra("id", this.id);
                    s.putExtra(STATE, state);
                    startActivity(s);
                }
                break;
        }
    }

    /**
     * Checks the fields in on-screen order and toasts the first one missing, returning false. When
     * all are present it copies every selection and text into map and returns true.
     */
    public boolean checkMustFillContent() {
        boolean isFilledOut = false;
        if (list1.size() == 0) {
            showToast("请选择内容类型");
            return isFilledOut;
        } else if (list2.size() == 0) {
            showToast("请选择目的类型");
            return isFilledOut;
        } else if ("".equals(et_advname.getText().toString())) {
            showToast("请输入广告名称");
            return isFilledOut;
        } else if ("".equals(tv_contentdescribe.getText().toString())) {
            showToast("请输入内容描述");
            return isFilledOut;
        } else if (list3.size() == 0) {
            showToast("请选择期望媒介");
            return isFilledOut;
        } else if ("".equals(cast.getText().toString())) {
            showToast("请输入投放描述");
            return isFilledOut;
        } else if (list4.size() == 0) {
            showToast("请选择预算范围");
            return isFilledOut;
        }
        isFilledOut = true;
        // Content type, purpose and budget are single choices, so only the first selected item's
        // key is stored.
        map.put("advertType", list1.get(0).getKey());
        map.put("purposeType", list2.get(0).getKey());
        map.put("advertName", et_advname.getText().toString());
        map.put("advertDesc", tv_contentdescribe.getText().toString());
        map.put("putDesc", cast.getText().toString());
        // Every selected media key is joined with a trailing comma, for example keys 01 and 03
        // give "01,03," which is trimmed to "01,03" below.
        String expectMedia = "";
        for (TwoParasBean st : list3) {
            expectMedia += st.getKey() + ",";
        }
        // list3 is known to be non-empty here, so the string ends in a comma and the substring end
        // is never negative.
        map.put("expectMedia", expectMedia.substring(0, expectMedia.length() - 1));
        map.put("budgetRange", list4.get(0).getKey());
        return isFilledOut;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {  //resultCode 0 代表 返回上一步（未选择图片或返回未拍照）
        super.onActivityResult(requestCode, resultCode, data);
        // An album result with null data is ignored entirely. Otherwise the picked Uri is resolved
        // to a file path and uploaded with the map.
        if (requestCode == 2 && data != null) {  //从相册中选择
            if (resultCode == Activity.RESULT_CANCELED) {

            } else {
                String filePath = CropUtils.getPath(this, data.getData());
                File f = new File(filePath);
                showProgress();
                busi.upImg("02010303", f, map, this);
            }
        } else if (requestCode == 1) { //相机拍照
            if (resultCode == Activity.RESULT_CANCELED) {

            } else {
                showProgress();
                busi.upImg("02010303", file, map, this);
            }
        } else if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 9) { //编辑返回结果
                tv_contentdescribe.setText(data.getStringExtra("data"));
            } else if (requestCode == 10) {
                cast.setText(data.getStringExtra("data"));
            }
        }
    }

    @Override
    public void getResultList(List<TwoParasBean> twoParasBean, String dataType) {
        if (type1.equals(dataType)) {
            adapter1.addList(twoParasBean);
        }
        if (type2.equals(dataType)) {
            adapter2.addList(twoParasBean);
        }
        if (type3.equals(dataType)) {
            adapter3.addList(twoParasBean);
        }
        if (type4.equals(dataType)) {
            adapter4.addList(twoParasBean);
        }
        hideProgress();
    }

    @Override
    public void getOtherList(List<TwoParasBean> list1, List<TwoParasBean> list2) {
        listOther = list1;
        listOther2 = list2;
        if (!StringUtils.isEmpty(id)) {
            showProgress();
            busi.FillInContent(id, this);
        }
    }

    @Override
    public void commitSucceed(String content) {  //图片上传成功、保存成功、返回填充内容成功
        if ("step1".equals(content)) {
            showToast("上传图片成功");
            map.put("advertName", et_advname.getText().toString());
            map.put("advertDesc", tv_contentdescribe.getText().toString());
            map.put("putDesc", cast.getText().toString());
            Glide.with(this).load(map.get("reviewUrl")).asBitmap().into(img);

        } else if ("backContent".equals(content)) {

        } else {
            // isSave blocks back until a dialog button is chosen; the dialog is not cancelable.
            isSave = true;
            isAgain = false;
            DialogTip<Object> tip = new DialogTip<>(AdvBaseInfoActivity.this);
            tip.setContentText("您发布的广告信息已保存，您可以在“卖家中心-仓库中的商品”进行再次编辑");
            tip.setSureBtnText("去仓库看看");
            tip.setCancelBtnText("再发布一条");
            tip.setCancelable(false);
            tip.setOnDialogChangeStateListener(new DialogTip.OnDialogChangeStateListener() {
                @Override
                public void onCancel(DialogTip dialog) {
                    // isAgain is set before launching a fresh instance without an id, so a new ad
                    // starts empty.
                    isAgain = true;
                    Intent intent = new Intent(AdvBaseInfoActivity.this, AdvBaseInfoActivity.class);
                    startActivity(intent);
                    dialog.dismiss();
                }

                @Override
                public void onSure(DialogTip dialog) {
                    Intent intent = new Intent(AdvBaseInfoActivity.this, AdvertManagerActivity.class);
                    intent.putExtra("type", "广告");
                    intent.putExtra("lr", "right");
                    startActivity(intent);
                    finish();
                }
            });
            tip.show();
        }
        hideProgress();
    }

    @Override
    public void commitFailed(String msg) { //上传图片失败、保存失败、返回填充内容失败
        hideProgress();
        if ("save".equals(msg)) {
            showToast("保存失败");
        } else if ("backContent".equals(msg)) {
            showToast("请求失败");
        } else if ("".equals(msg)) {
            showToast("服务器异常");
        } else {
            showToast("上传图片失败");
        }
    }

    @Override
    public void getBackContent(SerializableMap back) {
        intentBackMap = new SerializableMap();
        intentBackMap = back;
        map.putAll(back.getMap());
        //从上一步返回数据回显
        setCheckedItem(list1, back.getMap(), adapter1, type1);
        setCheckedItem(list2, back.getMap(), adapter2, type2);
        setCheckedItem(list4, back.getMap(), adapter4, type4);
        // Media can be multi-select, so the saved value is split on commas: "01,03" gives two
        // keys. For each key, the first option whose key matches is checked and copied into list3,
        // and keys with no matching option are skipped.
        List<TwoParasBean> list = adapter3.getList();
        String[] expectMediaKeys = back.getMap().get("expectMedia").split(",");
        for (int j = 0; j < expectMediaKeys.length; j++) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getKey().equals(expectMediaKeys[j])) {
                    list.get(i).setChecked(true);
                    list3.add(new TwoParasBean(list.get(i).getKey(), list.get(i).getValues(), true));
                    adapter3.notifyItemChanged(i);
                    break;
                }
            }
        }
        // The image is loaded only when reviewUrl is non-empty; otherwise the view keeps its
        // current picture.
        if (back.getMap().get("reviewUrl") != null && !"".equals(back.getMap().get("reviewUrl"))) {
            Glide.with(AdvBaseInfoActivity.this).load(back.getMap().get("reviewUrl")).asBitmap().into(img);
        }
        et_advname.setText(back.getMap().get("advertName"));
        tv_contentdescribe.setText(back.getMap().get("advertDesc"));
        cast.setText(back.getMap().get("putDesc"));
        map.putAll(back.getMap());
    }

    /**
     * Marks the first option whose key equals the value stored under keys, adds a checked copy to
     * selectList and refreshes only that row. If nothing matches, no selection is made. It can
     * only match options that getResultList has already added to the adapter.
     */
    public void setCheckedItem(List<TwoParasBean> selectList, Map<String, String> map, AdapterBaseInfo adapter, String keys) {
        List<TwoParasBean> list = adapter.getList();

        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getKey().equals(map.get(keys))) {
                list.get(i).setChecked(true);
                selectList.add(new TwoParasBean(list.get(i).getKey(), list.get(i).getValues(), true));
                adapter.notifyItemChanged(i);
                break;
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        isAgain = true;
        map.clear();
        mPhotoList.clear();
        list1.clear();
        list2.clear();
        list3.clear();
        list4.clear();
        initData();
        et_advname.setText("");
        tv_contentdescribe.setText("");
        cast.setText("");
        Glide.with(this).load(R.mipmap.add_solid_grey).asBitmap().into(img);
        isSave = false;
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == keyCode && isSave) {
            return true;
        }
        if (KeyEvent.KEYCODE_BACK == keyCode && isAgain && !backTo) {
            Intent intent = new Intent(AdvBaseInfoActivity.this, AdvertManagerActivity.class);
            intent.putExtra("type", "广告");
            intent.putExtra("lr", "right");
            startActivity(intent);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in initView.
        SysApplication.getInstance().removeActivity(this);
    }
}
