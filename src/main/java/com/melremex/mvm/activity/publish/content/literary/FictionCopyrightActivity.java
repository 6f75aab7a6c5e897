package com.melremex.mvm.activity.publish.content.literary;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.melremex.mvm.R;
import com.melremex.mvm.adapter.recycler.BaseRecyclerViewAdapter;
import com.melremex.mvm.adapter.recycler.GridItemAdapter;
import com.melremex.mvm.bean.BeanContentPublishRequest;
import com.melremex.mvm.bean.publish.content.BeanContentParam;
import com.melremex.mvm.dialog.ActionSheetDialog;
import com.melremex.mvm.utils.CommonTakePhotoUtils;
import com.melremex.mvm.utils.Constant;
import com.melremex.mvm.utils.CropUtils;
import com.melremex.mvm.utils.FileStorage;
import com.melremex.mvm.utils.PermissionUtil;
import com.melremex.mvm.utils.UploadUtils;
import com.melremex.mvm.widget.XScrollView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FictionCopyrightActivity extends BasePublishContentActivity {

    /**
     * Container for the three proof-image sections; checkData only checks uploads while it is
     * visible.
     */
    private View picLayout;
    //版权证明
    private View versionPic_layout;
    //授权代理书
    private View agencyPic_layout;
    //改编授权书
    private View changePic_layout;
    //原著信息
    private View original_layout;
    //版权所有者信息
    private View copyright_info_layout;

    private View product_author_name_layout;
    private View product_sell_layout;
    private View create_process_layout;
    private View product_story_layout;
    private RecyclerView authorBelongGridView;
    private RecyclerView copyright_belong_typeGridView;
    private RecyclerView copyright_whoGridView;
    private RecyclerView copyright_get_moneyGridView;
    private TextView save;
    private TextView next;

    private GridItemAdapter adapterScriptAuthorBelong;
    private GridItemAdapter adapterScriptVersion;
    private GridItemAdapter adapterScriptVersionType;
    private GridItemAdapter adapterScriptBuyType;

    /**
     * Backing lists for the four grids; each click listener changes the selected flags in one of
     * these lists and then calls notifyDataSetChanged on the matching adapter.
     */
    private List<GridItemAdapter.DataBean> listAuthorBelong = new java.util.ArrayList<>();
    private List<GridItemAdapter.DataBean> listSellType = new java.util.ArrayList<>();
    private List<GridItemAdapter.DataBean> listVersionType = new java.util.ArrayList<>();
    private List<GridItemAdapter.DataBean> listBuyType = new java.util.ArrayList<>();

    /**
     * Storage permissions requested before either photo source in pickPhoto is launched.
     */
    private String[] permissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};
    private ImageView versionPic;
    private ImageView agencyPic;
    private ImageView changePic;
    private ImageView signPic;
    /**
     * Camera target created in pickPhoto; onActivityResult case 1 uploads its path, so it must be
     * set before that result arrives.
     */
    private File file = null;
    private EditText nameEd;
    private EditText authorEd;
    private EditText copyright_author_name;
    private EditText product_sell;
    private EditText create_process;
    private EditText product_story;
    private View tip_warning_layout;
    private View check_box_layout;
    private View check_box;

    /**
     * uploadPic's callback treats every value other than 1, 2 and 3 as the signature image, not
     * only 4.
     */
    private int picKind = 1;//1 是版权证明，2授权代理书,3改编授权书，4签名

    /**
     * These values must stay equal to the literal 93, 94 and 95 cases in onActivityResult, or the
     * edited text is never written back.
     */
    private int REQUEST_CODE_EDIT_CREATION_SUMMARY = 93;
    private int REQUEST_CODE_EDIT_CREATION_PROCESS = 94;
    private int REQUEST_CODE_EDIT_CONTENT_ORIGINAL = 95;

    /**
     * Column count shared by all four grids.
     */
    private int SPAN_COUNT = 4;
    /**
     * Replaced in initData by the request's product type; in parseParamsData a value of 0 keeps
     * only three ownership options, and any other value keeps them all.
     */
    private int currentType = 1;

    @Override
    protected void initView() {
        setContentBaseView(R.layout.activity_publish_content_scrollview, true, "版权信息", this);
        XScrollView scrollView = (XScrollView) findViewById(R.id.scrollview);
        // Inflated without a parent because the scroll view takes the view through setView.
        View view =
                LayoutInflater.from(this).inflate(R.layout.activity_publish_content_scrollview_copyright, null);
        // Pull-to-load and pull-to-refresh are turned off, so the scroll view only acts as a
        // scrolling container.
        scrollView.setPullLoadEnable(false);
        scrollView.setPullRefreshEnable(false);
        scrollView.setView(view);

        authorBelongGridView = (RecyclerView) view.findViewById(R.id.author_belong_grid_view);
        copyright_belong_typeGridView = (RecyclerView) view.findViewById(R.id.copyright_belong_type);
        copyright_whoGridView = (RecyclerView) view.findViewById(R.id.copyright_who);
        copyright_get_moneyGridView = (RecyclerView) view.findViewById(R.id.copyright_get_money);

        picLayout = view.findViewById(R.id.pic_layout);
        versionPic_layout = view.findViewById(R.id.version_zhengming_layout);
        agencyPic_layout = view.findViewById(R.id.agency_pic_layout);
        changePic_layout = view.findViewById(R.id.change_pic_layout);
        original_layout = view.findViewById(R.id.original_layout);
        copyright_info_layout = view.findViewById(R.id.copyright_info_layout);

        product_author_name_layout = view.findViewById(R.id.product_author_name_layout);
        product_sell_layout = view.findViewById(R.id.product_sell_layout);
        create_process_layout = view.findViewById(R.id.create_process_layout);
        product_story_layout = view.findViewById(R.id.product_story_layout);

        tip_warning_layout = view.findViewById(R.id.tip_warning_layout);
        check_box_layout = view.findViewById(R.id.check_box_layout);
        check_box = view.findViewById(R.id.check_box);

        versionPic = (ImageView) view.findViewById(R.id.version_zhengming);
        agencyPic = (ImageView) view.findViewById(R.id.agency_pic);
        changePic = (ImageView) view.findViewById(R.id.change_pic);
        signPic = (ImageView) view.findViewById(R.id.sign_pic);
        nameEd = (EditText) view.findViewById(R.id.name_edittext);
        authorEd = (EditText) view.findViewById(R.id.author_edittext);
        copyright_author_name = (EditText) view.findViewById(R.id.copyright_author_name);
        product_sell = (EditText) view.findViewById(R.id.product_sell);
        create_process = (EditText) view.findViewById(R.id.create_process);
        product_story = (EditText) view.findViewById(R.id.product_story);

        // Save and next belong to the base layout, so they are looked up on the activity and not
        // in the inflated form.
        save = (TextView) findViewById(R.id.one);
        next = (TextView) findViewById(R.id.two);

        // Routes clicks on these views to onClick(int), where the view id picks the action.
        initListeners(versionPic, agencyPic, changePic, signPic, product_author_name_layout, product_sell_layout,
                create_process_layout, product_story_layout, tip_warning_layout, check_box_layout, save, next);
    }

    @Override
    protected void initData() {
        // getSerializableExtra returns null when the extra is missing, and the next line then
        // throws, so this screen needs the request extra to open.
        dataRequest = (BeanContentPublishRequest) getIntent().getSerializableExtra("data");
        currentType = dataRequest.getProductType();

        adapterScriptAuthorBelong = new GridItemAdapter(listAuthorBelong);
        adapterScriptVersion = new GridItemAdapter(listSellType);
        adapterScriptVersionType = new GridItemAdapter(listVersionType);
        adapterScriptBuyType = new GridItemAdapter(listBuyType);

        // Ownership selection drives the form layout: it selects only the tapped item and then
        // shows or hides sections by the option's name.
        adapterScriptAuthorBelong.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                for (int i = 0; i < listAuthorBelong.size(); i++) {
                    listAuthorBelong.get(i).setSelected(i == position);
                }
                // The cast relies on parseParamsData having stored each OwnershipListBean through
                // setT.
                BeanContentParam.DataBean.OwnershipListBean ownershipListBean = ((GridItemAdapter.DataBean<BeanContentParam.DataBean.OwnershipListBean>) listAuthorBelong.get(position)).getT();
                String copyrightType = ownershipListBean.getParaName();
                if ("待申请".equals(copyrightType)) {
                    //待申请，只显示版权所有者信息
                    picLayout.setVisibility(View.GONE);
                    original_layout.setVisibility(View.GONE);
                    copyright_info_layout.setVisibility(View.VISIBLE);
                } else {//其他类型：隐藏版权所有者信息，按类型显示所需证明图片
                    copyright_info_layout.setVisibility(View.GONE);
                    original_layout.setVisibility(View.GONE);
                    picLayout.setVisibility(View.VISIBLE);

                    // All three image sections are reset first, so that a section from an earlier
                    // choice does not stay visible.
                    versionPic_layout.setVisibility(View.GONE);
                    agencyPic_layout.setVisibility(View.GONE);
                    changePic_layout.setVisibility(View.GONE);

                    if (copyrightType.contains("自有")) {
                        versionPic_layout.setVisibility(View.VISIBLE);
                    } else if (copyrightType.contains("授权")) {
                        versionPic_layout.setVisibility(View.VISIBLE);
                        agencyPic_layout.setVisibility(View.VISIBLE);
                        if (copyrightType.contains("改编")) {
                            changePic_layout.setVisibility(View.VISIBLE);
                        }
                    }
                    // Any name containing "改编" also needs the adaptation letter and the
                    // original-work fields, whatever else it contains. "改编授权" therefore shows all
                    // three images and the original section.
                    if (copyrightType.contains("改编")) {
                        changePic_layout.setVisibility(View.VISIBLE);
                        original_layout.setVisibility(View.VISIBLE);
                    }
                }
                adapterScriptAuthorBelong.notifyDataSetChanged();
            }
        });

        // The other three grids are plain single-choice selectors; their state is only read back
        // in checkData.
        adapterScriptVersion.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                for (int i = 0; i < listSellType.size(); i++) {
                    listSellType.get(i).setSelected(i == position);
                }
                adapterScriptVersion.notifyDataSetChanged();
            }
        });

        adapterScriptVersionType.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                for (int i = 0; i < listVersionType.size(); i++) {
                    listVersionType.get(i).setSelected(i == position);
                }
                adapterScriptVersionType.notifyDataSetChanged();
            }
        });

        adapterScriptBuyType.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                for (int i = 0; i < listBuyType.size(); i++) {
                    listBuyType.get(i).setSelected(i == position);
                }
                adapterScriptBuyType.notifyDataSetChanged();
            }
        });

        authorBelongGridView.setLayoutManager(new GridLayoutManager(this, SPAN_COUNT));
        authorBelongGridView.setAdapter(adapterScriptAuthorBelong);
        copyright_belong_typeGridView.setLayoutManager(new GridLayoutManager(this, SPAN_COUNT));
        copyright_belong_typeGridView.setAdapter(adapterScriptVersion);
        copyright_whoGridView.setLayoutManager(new GridLayoutManager(this, SPAN_COUNT));
        copyright_whoGridView.setAdapter(adapterScriptVersionType);
        copyright_get_moneyGridView.setLayoutManager(new GridLayoutManager(this, SPAN_COUNT));
        copyright_get_moneyGridView.setAdapter(adapterScriptBuyType);

        // Runs after the adapters and views are ready, because parseParamsData fires the ownership
        // listener, which changes view visibility.
        loadData();
    }

    @Override
    protected void connectNetLoadData() {


    }

    private void loadData() {
        String rightAttributeWay = dataRequest.getRightAttributeWay();
        //01-个人 02-合作作品 默认是个人作品
        listSellType.add(new GridItemAdapter.DataBean("个人作品", null == rightAttributeWay || "01".equals(rightAttributeWay)));
        listSellType.add(new GridItemAdapter.DataBean("合作作品", "02".equals(rightAttributeWay)));

        //01 —著作权人 02 —被授权人
        listVersionType.add(new GridItemAdapter.DataBean("著作权人", true));
        //01 原始取得 02 继受取得
        listBuyType.add(new GridItemAdapter.DataBean("原始取得", true));

        // Ownership options come from cached JSON only; if the key is absent or empty, the
        // ownership grid stays empty and no section visibility is changed.
        String cacheData = getSharedPreferences("DataSave", MODE_PRIVATE).getString("content_params_type_1", null);
        if (!TextUtils.isEmpty(cacheData)) {
            try {
                // Any parsing or selection exception is printed and swallowed, so the screen still
                // opens with whatever state was built before the failure.
                parseParamsData(cacheData);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Each image that was uploaded before is shown again from its stored URL, with a progress
        // drawable while it loads and an error drawable if loading fails.
        String pic = dataRequest.getOwnershipCertificateUrl();
        if (!TextUtils.isEmpty(pic)) {
            Glide.with(this).load(pic).placeholder(R.drawable.custom_progress_bar).error(R.drawable.img_load_error).into(versionPic);
        }
        pic = dataRequest.getAgentCertificateUrl();
        if (!TextUtils.isEmpty(pic)) {
            Glide.with(this).load(pic).placeholder(R.drawable.custom_progress_bar).error(R.drawable.img_load_error).into(agencyPic);
        }
        pic = dataRequest.getTransformCertificateUrl();
        if (!TextUtils.isEmpty(pic)) {
            Glide.with(this).load(pic).placeholder(R.drawable.custom_progress_bar).error(R.drawable.img_load_error).into(changePic);
        }
        pic = dataRequest.getSignatureUrl();
        if (!TextUtils.isEmpty(pic)) {
            Glide.with(this).load(pic).placeholder(R.drawable.custom_progress_bar).error(R.drawable.img_load_error).into(signPic);
        }

        nameEd.setText(dataRequest.getOriginalName());
        authorEd.setText(dataRequest.getOriginalAuthor());
        copyright_author_name.setText(dataRequest.getAuthorSignature());
        product_sell.setText(dataRequest.getCreationSummary());
        create_process.setText(dataRequest.getCreationProcess());
        product_story.setText(dataRequest.getContentOriginal());
        // "0" means agreed here, the same encoding checkData writes back.
        check_box.setSelected("0".equals(dataRequest.getIsAgreeRisk()));
    }

    private void parseParamsData(String cacheData) {
        // The request's ownership id is matched against each option's paraId to restore the
        // earlier selection.
        BeanContentParam beanContentParam = new Gson().fromJson(cacheData, BeanContentParam.class);
        String ownerShip = dataRequest.getOwnership();
        GridItemAdapter.DataBean select = null;
        listAuthorBelong.clear();
        List<BeanContentParam.DataBean.OwnershipListBean> whoList =
                beanContentParam.getData().getOwnershipList();
        for (BeanContentParam.DataBean.OwnershipListBean word : whoList) {
            String titleName = word.getParaName();
            GridItemAdapter.DataBean<BeanContentParam.DataBean.OwnershipListBean> bean = new GridItemAdapter.DataBean<>();
            bean.setText(titleName);
            bean.setT(word);
            // The match is recorded before filtering, so an option filtered out below is still
            // held in select, but it is not in the list.
            if (word.getParaId().equals(ownerShip)) {
                bean.setSelected(true);
                select = bean;
            }
            // Only the three named options are kept when the product type is 0; the remaining
            // branches keep every option.
            if (currentType == 0) {//原创自有，原创授权，待申请
                if ("原创自有".equals(titleName) || "原创授权".equals(titleName) || "待申请".equals(titleName)) {
                    listAuthorBelong.add(bean);
                }
            } else if (currentType == 1) {
                listAuthorBelong.add(bean);
            } else {
                listAuthorBelong.add(bean);
            }
        }

        // Example: if the saved option was filtered out or nothing matched, indexOf returns -1 and
        // the first option is used instead. An empty list makes the listener's get(0) throw, and
        // loadData's catch absorbs that.
        int select_postion = listAuthorBelong.indexOf(select);
        if (select_postion < 0) select_postion = 0;
        // Calls the listener directly, so the selected flags and section visibility for the
        // restored choice are applied as if the user had tapped it.
        adapterScriptAuthorBelong.getOnItemClickListener().onItemClick(null, select_postion);
        adapterScriptAuthorBelong.notifyDataSetChanged();
    }

    @Override
    protected void onClick(int id) {
        switch (id) {
            // Save calls checkData(false), which skips every required-field check and only copies
            // the form into dataRequest before saveAndCommit.
            case R.id.one://保存
                if (checkData(false)) {
                    saveAndCommit(dataRequest);
                }
                break;
            case R.id.two://下一步
                // Next runs the full checks and passes the same request object on;
                // onActivityResult ignores the result that comes back with REQUEST_CODE.
                if (checkData(true)) {
                    Intent intent = new Intent(this, FictionCopyrightSellActivity.class);
                    intent.putExtra("data", dataRequest);
                    startActivityForResult(intent, REQUEST_CODE);
                }
                break;
            // Both the row and the text field open the editor, and request code 93 later brings
            // the edited text back into product_sell.
            case R.id.product_sell_layout://创作目的
            case R.id.product_sell:
                startInputActivity(product_sell.getText().toString(), "描述作品创作目的(最少50个字)"
                        , "创作目的编辑", 5000,
                        REQUEST_CODE_EDIT_CREATION_SUMMARY);
                break;
            case R.id.product_story_layout://作品独创性
            case R.id.product_story:
                startInputActivity(product_story.getText().toString(), "描述作品独创性(最少50个字)", "作品独创性编辑", 5000,
                        REQUEST_CODE_EDIT_CONTENT_ORIGINAL);
                break;
            // picKind must be set before pickPhoto, because the upload callback reads it only once
            // the upload finishes.
            case R.id.version_zhengming://版权证明照片
                picKind = 1;
                pickPhoto();
                break;
            case R.id.agency_pic://授权代理书
                picKind = 2;
                pickPhoto();
                break;
            case R.id.change_pic://改编授权书
                picKind = 3;
                pickPhoto();
                break;
            case R.id.create_process_layout://创作过程
            case R.id.create_process:
                startInputActivity(create_process.getText().toString(), "描述作品创作过程(最少50个字)", "创作过程编辑",
                        5000, REQUEST_CODE_EDIT_CREATION_PROCESS);
                break;
            case R.id.sign_pic:
                picKind = 4;
                pickPhoto();
                break;
            // The selected state of check_box serves as its checked state, and checkData reads it
            // for isAgreeRisk.
            case R.id.check_box_layout://同意风险条款
                check_box.setSelected(!check_box.isSelected());
                break;
        }

    }

    /**
     * @param isCheck 是否检查数据，true-点击下一步时，false-点击保存时
     * @return 数据是否通过检查
     */
    private boolean checkData(boolean isCheck) {
        // Stays empty when no ownership option is selected, for example when the cached parameters
        // were missing.
        String ownership = "";
        for (int i = 0; i < listAuthorBelong.size(); i++) {
            GridItemAdapter.DataBean<BeanContentParam.DataBean.OwnershipListBean> dataBean =
                    listAuthorBelong.get(i);
            if (dataBean.isSelected()) {
                ownership = dataBean.getT().getParaId();
                break;
            }
        }
        // Requirements follow the visibility set by the ownership listener: each visible image
        // section must already have an uploaded URL in dataRequest.
        if (isCheck && picLayout.getVisibility() == View.VISIBLE) {
            if (versionPic_layout.getVisibility() == View.VISIBLE && TextUtils.isEmpty(dataRequest.getOwnershipCertificateUrl())) {
                showToast("请上传版权证明书");
                return false;
            }
            if (agencyPic_layout.getVisibility() == View.VISIBLE && TextUtils.isEmpty(dataRequest.getAgentCertificateUrl())) {
                showToast("请上传代理授权书");
                return false;
            }
            if (changePic_layout.getVisibility() == View.VISIBLE && TextUtils.isEmpty(dataRequest.getTransformCertificateUrl())) {
                showToast("请上传改编授权书");
                return false;
            }
        }

        if (isCheck && original_layout.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(nameEd.getText())) {
                showToast("请输入原著名称");
                return false;
            }
            if (TextUtils.isEmpty(authorEd.getText())) {
                showToast("请输入原著作者");
                return false;
            }
        }

        // The selected label is mapped to a code: the first label gives "01" and any other label
        // gives "02". With nothing selected, the value stays null.
        String rightAttributeWay = null;
        for (int i = 0; i < listSellType.size(); i++) {
            GridItemAdapter.DataBean<String> dataBean = listSellType.get(i);
            if (dataBean.isSelected()) {
                if ("个人作品".equals(dataBean.getText())) {
                    rightAttributeWay = "01";
                } else {
                    rightAttributeWay = "02";
                }
                break;
            }
        }

        String publishIdentity = null;
        for (int i = 0; i < listVersionType.size(); i++) {
            GridItemAdapter.DataBean<String> dataBean = listVersionType.get(i);
            if (dataBean.isSelected()) {
                if ("著作权人".equals(dataBean.getText())) {
                    publishIdentity = "01";
                } else {
                    publishIdentity = "02";
                }
                break;
            }
        }

        String rightWay = null;
        for (int i = 0; i < listBuyType.size(); i++) {
            GridItemAdapter.DataBean<String> dataBean = listBuyType.get(i);
            if (dataBean.isSelected()) {
                if ("原始取得".equals(dataBean.getText())) {
                    rightWay = "01";
                } else {
                    rightWay = "02";
                }
                break;
            }
        }

        String author_name = copyright_author_name.getText().toString();
        String sell = product_sell.getText().toString();
        String create_process_str = create_process.getText().toString();
        String product_story_str = product_story.getText().toString();
        String isAgreeRisk = check_box.isSelected() ? "0" : "1";
        // The 50-character minimum applies only to text that was entered. Example: 49 characters
        // fail, while an empty field passes.
        if (isCheck && copyright_info_layout.getVisibility() == View.VISIBLE) {
            if (!TextUtils.isEmpty(sell) && sell.length() < 50) {
                showToast("创作目的字数不能少于50字");
                return false;
            }
            if (!TextUtils.isEmpty(create_process_str) && create_process_str.length() < 50) {
                showToast("创作过程字数不能少于50字");
                return false;
            }
            if (!TextUtils.isEmpty(product_story_str) && product_story_str.length() < 50) {
                showToast("作品独创性不能字数少于50字");
                return false;
            }

        }
        // Risk agreement is required for next only while the owner-info section is visible.
        if (isCheck && copyright_info_layout.getVisibility() == View.VISIBLE && !"0".equals(isAgreeRisk)) {
            showToast("需要同意风险条款才能下一步");
            return false;
        }

        // These writes happen only after every check has passed; with isCheck false nothing blocks
        // them, so save always stores the current form.
        dataRequest.setOwnership(ownership);
        dataRequest.setOriginalName(nameEd.getText().toString());
        dataRequest.setOriginalAuthor(authorEd.getText().toString());
        dataRequest.setIsAgreeRisk(isAgreeRisk);//1-未勾选，0-勾选
        dataRequest.setRightAttributeWay(rightAttributeWay);//01-个人 02-合作作品
        dataRequest.setPublishIdentity(publishIdentity);//01 —著作权人 02 —被授权人
        dataRequest.setRightWay(rightWay);//01 原始取得 02 继受取得
        dataRequest.setAuthorSignature(author_name);
        dataRequest.setCreationSummary(sell);
        dataRequest.setCreationProcess(create_process_str);
        dataRequest.setContentOriginal(product_story_str);

        return true;
    }

    private void pickPhoto() {
        // Offers camera or gallery; the result comes back through onActivityResult, and picKind
        // already names the target image.
        ActionSheetDialog dialog = new ActionSheetDialog(this).builder()
                .setCancelable(false)
                .setCanceledOnTouchOutside(true);
        dialog.addSheetItem("拍照", null,
                new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        // The camera option does nothing unless camera permission is already
                        // granted. When granted, it first creates the file that case 1 in
                        // onActivityResult will upload.
                        if (PermissionUtil.hasCameraPermission(FictionCopyrightActivity.this)) {
                            file = new FileStorage().createIconFile();
                            PermissionUtil.requestRuntimePermission(permissions, FictionCopyrightActivity.this);
                            CommonTakePhotoUtils.uploadFromPhotoRequest(FictionCopyrightActivity.this, file);
                        }
                    }
                });
        dialog.addSheetItem("从相册中选择", null,
                new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        PermissionUtil.requestRuntimePermission(permissions, FictionCopyrightActivity.this);
                        // The gallery result returns a content Uri that onActivityResult case 2
                        // turns into a file path.
                        CommonTakePhotoUtils.uploadFromAlbumRequest(FictionCopyrightActivity.this);
                    }
                }).show();
    }

    private void uploadPic(String path) {
        // The progress indicator is hidden in the callback on both success and failure.
        showProgress();
        UploadUtils.UploadBean uploadBean = new UploadUtils.UploadBean();
        uploadBean.setTag(this);
        uploadBean.setItemId("02010203");
        uploadBean.setDirId("02010203");
        uploadBean.setUserId(Constant.getUserInfo("id"));
        // Falls back to "1" when no shop id is stored.
        uploadBean.setShopId(getSharedPreferences("user", Context.MODE_PRIVATE).getString("shop_id", "1"));


        uploadBean.setUploadPath(path);
        UploadUtils.uploadPic(uploadBean, new UploadUtils.UploadCallback() {
            @Override
            public void onFinish(boolean isSuccess, UploadUtils.UploadBean result, String msg) {
                hideProgress();
                if (!isSuccess) {
                    showToast("上传失败");
                } else {
                    // The server URL is stored in dataRequest, which is what checkData tests to
                    // see whether an image was uploaded.
                    String imageUrl = result.getServerUrl();
                    ImageView pic = null;
                    // picKind picks both the request field and the ImageView; any value other than
                    // 1 to 3 goes to the signature.
                    if (picKind == 1) {
                        dataRequest.setOwnershipCertificateUrl(imageUrl);
                        pic = versionPic;
                    } else if (picKind == 2) {
                        dataRequest.setAgentCertificateUrl(imageUrl);
                        pic = agencyPic;
                    } else if (picKind == 3) {
                        dataRequest.setTransformCertificateUrl(imageUrl);
                        pic = changePic;
                    } else {
                        dataRequest.setSignatureUrl(imageUrl);
                        pic = signPic;
                    }
                    Glide.with(FictionCopyrightActivity.this).load(imageUrl).placeholder(R.drawable.img_placeholder)
                            .error(R.drawable.img_load_error)
                            .into(pic);
                    showToast("上传成功");
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from the next screen (REQUEST_CODE) are ignored here.
        if (resultCode == RESULT_OK && requestCode != REQUEST_CODE) {
            String path;
            switch (requestCode) {
                case 1:
                    // Uploads the file created by the camera option in pickPhoto.
                    uploadPic(file.getPath());
                    break;
                case 2:
                    if (data != null) {
                        // Resolves the returned Uri to a path through CropUtils; an empty path
                        // skips the upload.
                        path = CropUtils.getPath(this, data.getData());
                        if (!TextUtils.isEmpty(path)) {
                            uploadPic(path);
                        }
                    }
                    break;
                // Cases 93 to 95 match the REQUEST_CODE_EDIT_* fields and copy the edited text
                // back from the "data" extra.
                case 93:// 编辑创作目的
                    String description = data.getStringExtra("data");
                    product_sell.setText(description);
                    // Puts the cursor after the last character of the returned text.
                    product_sell.setSelection(product_sell.length());
                    break;
                case 94:
                    String process = data.getStringExtra("data");
                    create_process.setText(process);
                    create_process.setSelection(create_process.length());
                    break;
                case 95:
                    String product_product_story = data.getStringExtra("data");
                    product_story.setText(product_product_story);
                    product_story.setSelection(product_story.length());
                    break;
            }
        }
    }
}
