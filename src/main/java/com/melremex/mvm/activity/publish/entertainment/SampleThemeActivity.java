/*
 * Lets the user pick up to three themes from a grid fetched for the given categoryType and returns
 * the picks to the caller. The launching intent supplies the themes already chosen, which fill
 * list and are marked in the grid once the server reply arrives. Each grid tap toggles an entry in
 * list together with its isSelect flag, then refreshes the adapter. The back arrow, the save
 * button and the system back key all end in setData4Result, so the current list is returned with
 * RESULT_OK on every one of those exits.
 */
package com.melremex.mvm.activity.publish.entertainment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.bean.publish.project.RecruitContextBean;
import com.melremex.mvm.bean.publish.project.SampleThemeBean;
import com.melremex.mvm.utils.UrlCollect;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SampleThemeActivity extends BaseActivity {

    private GridView mGridTheme;
    private SampleThemeBean sampleThemeBean;
    private SampleThemeAdapter adapter;
    private String categoryType;
    /**
     * Selected themes in selection order; this is what the screen returns, and the click handler
     * never lets a tap add past three.
     */
    private ArrayList<RecruitContextBean.MainTypeListBean> list = new ArrayList<>();

    @Override
    protected void initView() {
        setContentBaseView(R.layout.activity_image_theme, true, "作品题材", this);
        mGridTheme = (GridView) findViewById(R.id.grid_theme);
        ImageView mImgBack = (ImageView) findViewById(R.id.back);
        mImgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setData4Result();
            }
        });
        TextView mTvButton = (TextView) findViewById(R.id.title_right_btn);
        mTvButton.setText("保存");
        mTvButton.setVisibility(View.VISIBLE);
        mTvButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setData4Result();
            }
        });


    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        Bundle extra = intent.getBundleExtra("bundle");

        // Reads the starting picks from the "bundle" extra; the bundle itself must be present.
        ArrayList<RecruitContextBean.MainTypeListBean> data = (ArrayList<RecruitContextBean.MainTypeListBean>) extra.getSerializable("sermap");

        if (data != null) {
            list.clear();
            list.addAll(data);
        }


        categoryType = intent.getStringExtra("categoryType");
        mGridTheme.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Taps before the server reply arrives are ignored, since sampleThemeBean is still
                // null.
                if (sampleThemeBean == null || sampleThemeBean.data.get(i) == null) {
                    return;
                }
                // Position of the tapped theme in list, found by category id, or -1 when it is not
                // picked.
                int index = -1;
                String currentId = sampleThemeBean.data.get(i).categoryId;
                for(int j=0;j<list.size();j++){
                    if(currentId.equals(list.get(j).getCategoryId())){
                        index = j;
                        break;
                    }
                }
                // At three picks only removal is possible. Example: list holds A, B, C; tapping D
                // shows the limit toast, tapping B removes it and leaves two.
                if (list.size() >= 3) {
                    if(index<0) {
                        showToast("最多选择三个题材");
                    }else{
                        list.remove(index);
                        sampleThemeBean.data.get(i).isSelect = false;
                    }
                } else {
                    // Below the limit the tap flips the flag; unselecting also removes the entry
                    // when it is in list.
                    if(sampleThemeBean.data.get(i).isSelect){
                        sampleThemeBean.data.get(i).isSelect = false;
                        if (index >= 0) {
                            list.remove(index);
                        }
                    }else {
                        sampleThemeBean.data.get(i).isSelect = true;
                        RecruitContextBean.MainTypeListBean bean = new RecruitContextBean.MainTypeListBean();
                        bean.setCategoryId(sampleThemeBean.data.get(i).categoryId);
                        bean.setCategoryName(sampleThemeBean.data.get(i).categoryName);
                        list.add(bean);
                    }
                }

                adapter.notifyDataSetChanged();
            }
        });
        Map<String, String> maps = new HashMap<String, String>();
        maps.put("categoryType", categoryType);
        PubilshGetSelectInfoUtils.getSelectInfo(UrlCollect.HOST + "artist_product/category/listCategoryByCategoryType.do", maps, new SelectInfoCallBack() {
            @Override
            public void loadSuccess(String data) {
                Gson gson = new Gson();
                sampleThemeBean = gson.fromJson(data, SampleThemeBean.class);
                String select1 = null;
                String select2 = null;
                String select3 = null;
                // Only the first three entries of list are matched; a missing one stays null, and
                // equals(null) is false, so it marks nothing.
                if(list.size()>0){
                    select1 = list.get(0).getCategoryId();
                }
                if(list.size()>1){
                    select2 = list.get(1).getCategoryId();
                }
                if(list.size()>2){
                    select3 = list.get(2).getCategoryId();
                }
                for (int i = 0; i < sampleThemeBean.data.size(); i++) {
                    if(sampleThemeBean.data.get(i).categoryId.equals(select1)||sampleThemeBean.data.get(i).categoryId.equals(select2)||sampleThemeBean.data.get(i).categoryId.equals(select3)){
                        sampleThemeBean.data.get(i).isSelect =true;
                    }
                }
                // The adapter is created only here, so the click handler's notifyDataSetChanged
                // relies on the reply having arrived.
                adapter = new SampleThemeAdapter(sampleThemeBean, SampleThemeActivity.this);
                mGridTheme.setAdapter(adapter);
            }

            @Override
            public void loadDefeated(int code, String message) {

            }
        });
    }

    @Override
    protected void connectNetLoadData() {

    }
    /**
     * Packs list into a bundle under "thememap", sets RESULT_OK and closes.
     */
    private  void  setData4Result(){
        Intent i = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("thememap",list);
        i.putExtra("bundle",bundle);
        setResult(RESULT_OK,i);
        finish();
    }

    @Override
    public void onBackPressed() {
        setData4Result();
    }
}
