/*
 * Displays a return or complaint page titled by the "status" extra. When that text contains "投诉",
 * the two buttons are relabelled. Up to three photos picked with GalleryFinal are held in
 * mPhotoList and shown in a horizontal list by AdapterPhotoChoose. The add-photo layout is hidden
 * at three photos and shown again when the adapter's delete callback finds fewer. Clicks on the
 * registered views arrive in onClick(int): the add layout opens the picker and refuse opens
 * ReturnGoodsRefuseActivity.
 */
package com.melremex.mvm.activity.my.store;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.finalteam.galleryfinal.CoreConfig;
import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.ImageLoader;
import cn.finalteam.galleryfinal.ThemeConfig;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.adapter.AdapterPhotoChoose;
import com.melremex.mvm.widget.PicassoImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 退货异议活动  内容展示页面
 */
public class ReturnGoodsActivity extends BaseActivity {

    private TextView textOne,textTwo,textThree,textFour,textFive,textSix,textSiven;
    private EditText ed;
    private LinearLayout addPhotoLayout;//选择图片布局
    private RecyclerView recyclerView;//显示选择的图片
    private AdapterPhotoChoose adapter;
    private TextView refuse,agree;

    /**
     * Passed to openGalleryMuti as the request code.
     */
    private final int REQUEST_CODE_GALLERY=1001;
    /**
     * One list is shared by the adapter, the picker's preselection and the result callback.
     */
    private List<PhotoInfo> mPhotoList=new ArrayList<>();
    String title,status;
    @Override
    protected void initView() {
        // The "status" extra is required: it becomes the title and is searched below.
        status=getIntent().getStringExtra("status");
        setContentBaseView(R.layout.activity_return_goods, true, status, this);
        textOne= (TextView) findViewById(R.id.text_one);
        textTwo= (TextView) findViewById(R.id.text_two);
        textThree= (TextView) findViewById(R.id.text_three);
        textFour= (TextView) findViewById(R.id.text_four);
        textFive= (TextView) findViewById(R.id.text_one);
        textSix= (TextView) findViewById(R.id.text_one);
        ed = (EditText) findViewById(R.id.edit_reason);//问题描述
        textSiven= (TextView) findViewById(R.id.text_one);
        addPhotoLayout= (LinearLayout) findViewById(R.id.choose_pic_layout);
        recyclerView= (RecyclerView) findViewById(R.id.pic_choose_recycler);
        adapter=new AdapterPhotoChoose(this,mPhotoList);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false));
        // Runs after the adapter removes a photo and re-shows the add layout while fewer than
        // three remain.
        adapter.setDeletePic(new AdapterPhotoChoose.DeletePic() {
            @Override
            public void deleteAdd() {
                if (mPhotoList.size()<3){
                    addPhotoLayout.setVisibility(View.VISIBLE);
                }else {
                    addPhotoLayout.setVisibility(View.GONE);
                }

            }
        });
        refuse= (TextView) findViewById(R.id.refuse);
        agree= (TextView) findViewById(R.id.agree);
        if (status.contains("投诉")){
            refuse.setText("已解决");
            agree.setText("联系卖家");
        }

        // Clicks on these views are handled in onClick(int) below, keyed by view id.
        initListeners(addPhotoLayout,refuse,agree);

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void connectNetLoadData() {

    }


    @Override
    protected void onClick(int id) {
        switch (id) {
            case R.id.choose_pic_layout://选择图片
                loadPhoto();
                break;

            case R.id.refuse://拒绝退款申请
                startActivity(new Intent(this, ReturnGoodsRefuseActivity.class));
                break;

        }
    }

    /**
     * 选择图片
     */
    private void loadPhoto() {
        //设置主题
        ThemeConfig theme = new ThemeConfig.Builder()
                .setTitleBarBgColor(Color.rgb(0xFF, 0x57, 0x22))
                .setTitleBarTextColor(Color.BLACK)
                .setTitleBarIconColor(Color.BLACK)
                .setFabNornalColor(Color.RED)
                .setFabPressedColor(Color.BLUE)
                .setCheckNornalColor(Color.WHITE)
                .setCheckSelectedColor(Color.BLACK)
                .build();
        //配置功能
        FunctionConfig functionConfig = new FunctionConfig.Builder()
                .setMutiSelectMaxSize(3-mPhotoList.size())
                .setEnableCamera(true)
                .setEnableEdit(true)
                .setEnableCrop(true)
                .setEnableRotate(true)
                .setCropSquare(true)
                .setEnablePreview(true)
                .setSelected(mPhotoList)
                .build();

        // The function config above limits each pick to 3 minus the photos already held: with one
        // photo, at most two more. It also passes the current list as the preselection.
        ImageLoader imageLoader = new PicassoImageLoader();

        CoreConfig coreConfig = new CoreConfig.Builder(this,imageLoader, theme)
                .setFunctionConfig(functionConfig)
                .build();
        // Initialised on every open so the limit and preselection reflect the current count.
        GalleryFinal.init(coreConfig);
        // Results arrive in mOnHanlderResultCallback below.
        GalleryFinal.openGalleryMuti(REQUEST_CODE_GALLERY,3,mOnHanlderResultCallback);
    }

    /**
     * A successful pick replaces the whole list, since the picker began from the current
     * selection.
     */
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback=new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            if (resultList!=null){
                mPhotoList.clear();
                mPhotoList.addAll(resultList);
                // The layout is hidden only at exactly three; with fewer it stays as it was.
                if (mPhotoList.size()==3){
                    addPhotoLayout.setVisibility(View.GONE);//隐藏继续添加照片的布局
                }
                adapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            // Failures only show the picker's own error message; the list is left unchanged.
            Toast.makeText(ReturnGoodsActivity.this,errorMsg,Toast.LENGTH_SHORT).show();
        }
    };

}
