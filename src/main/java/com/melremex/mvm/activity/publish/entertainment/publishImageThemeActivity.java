/*
 * Lets the user pick up to three video subjects from a grid and returns the picks to the calling
 * screen. The current picks arrive in the launching intent's bundle under sermap and are kept in
 * videoSubjectList. The full subject list is then fetched from the server, entries whose paraId
 * matches a pick are flagged isSelect, and the grid adapter is created. A grid tap toggles an
 * entry's flag and adds or removes the matching VideoSubjectBean, so the flags and the list change
 * together. The back arrow, the save button and the system back key each return the list under
 * thememap with RESULT_OK and finish.
 */
package com.melremex.mvm.activity.publish.entertainment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.bean.publish.project.BeanProjectPublishRequest;
import com.melremex.mvm.bean.publish.project.PublishImageThemeBean;
import com.melremex.mvm.utils.UrlCollect;

import java.util.ArrayList;
import java.util.HashMap;

public class publishImageThemeActivity extends BaseActivity {
    private GridView mGridTheme;
    private PublishImageThemeBean publishImageThemeBean;
    private ImageThemeAdapter adapter;
    /**
     * Picked subjects in the order they were picked. This list is what gets returned, and its
     * first three entries seed the grid's selection flags.
     */
    private ArrayList<BeanProjectPublishRequest.VideoSubjectBean> videoSubjectList = new ArrayList<>();

    @Override
    protected void initView() {
        setContentBaseView(R.layout.activity_image_theme, true, "影像題材", this);
        mGridTheme = findViewById(R.id.grid_theme);
        ImageView mImgBack = findViewById(R.id.back);
        mImgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setData4Result();
            }
        });
        TextView mTvButton = findViewById(R.id.title_right_btn);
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
        // The launching intent must carry a bundle extra named bundle. If that bundle has no
        // sermap entry, the list just stays empty.
        ArrayList<BeanProjectPublishRequest.VideoSubjectBean> data = (ArrayList<BeanProjectPublishRequest.VideoSubjectBean>) getIntent().getBundleExtra("bundle").getSerializable("sermap");
        if (data != null) {
            videoSubjectList.clear();
            videoSubjectList.addAll(data);
        }
        // The listener is set before the adapter exists. Taps made before the subject list loads
        // do nothing, because publishImageThemeBean is still null.
        mGridTheme.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                if (publishImageThemeBean != null && publishImageThemeBean.data.get(position) != null) {
                    // index is the tapped subject's position in videoSubjectList, or -1 when it
                    // has not been picked.
                    int index = -1;
                    String currentId = publishImageThemeBean.data.get(position).paraId;
                    for (int j = 0; j < videoSubjectList.size(); j++) {
                        if (currentId.equals(videoSubjectList.get(j).getParaId())) {
                            index = j;
                            break;
                        }
                    }
                    // With three picks already made, only removal is allowed. Example: with picks
                    // A, B and C, tapping D shows the limit toast, while tapping B removes it and
                    // leaves A and C.
                    if (videoSubjectList.size() >= 3) {

                        if (index < 0) {
                            Toast.makeText(publishImageThemeActivity.this, "最多选择三个题材", Toast.LENGTH_SHORT).show();
                        } else {
                            videoSubjectList.remove(index);
                            publishImageThemeBean.data.get(position).isSelect = false;
                        }

                    } else {
                        if (publishImageThemeBean.data.get(position).isSelect) {
                            publishImageThemeBean.data.get(position).isSelect = false;
                            videoSubjectList.remove(index);
                        } else {
                            // Adding copies paraId and paraName into a new VideoSubjectBean and
                            // appends it to the end of the list.
                            publishImageThemeBean.data.get(position).isSelect = true;
                            BeanProjectPublishRequest.VideoSubjectBean bean = new BeanProjectPublishRequest.VideoSubjectBean();
                            bean.setParaId(publishImageThemeBean.data.get(position).paraId);
                            bean.setParaName(publishImageThemeBean.data.get(position).paraName);
                            videoSubjectList.add(bean);
                        }
                    }
                    // Tells the adapter its data changed so the new isSelect flags are drawn.
                    adapter.notifyDataSetChanged();
                }
            }
        });
        // Fetches the full subject list, passing an empty parameter map.
        PubilshGetSelectInfoUtils.getSelectInfo(UrlCollect.HOST + "artist_product/projectSystemParam/findAllVideoSubject" +
                ".do", new HashMap<String, String>(), new SelectInfoCallBack() {
            @Override
            public void loadSuccess(String s) {
                Gson gson = new Gson();
                publishImageThemeBean = gson.fromJson(s, PublishImageThemeBean.class);
                // Only the first three picks are read, matching the three-subject limit. A null
                // stands for a missing pick, and equals never matches null.
                String select1 = null, select2 = null, select3 = null;
                if (videoSubjectList.size() > 0) {
                    select1 = videoSubjectList.get(0).getParaId();
                }
                if (videoSubjectList.size() > 1) {
                    select2 = videoSubjectList.get(1).getParaId();
                }
                if (videoSubjectList.size() > 2) {
                    select3 = videoSubjectList.get(2).getParaId();
                }
                for (int i = 0; i < publishImageThemeBean.data.size(); i++) {
                    if (publishImageThemeBean.data.get(i).paraId.equals(select1) || publishImageThemeBean.data.get(i)
                            .paraId

                            .equals(select2) || publishImageThemeBean.data.get(i).paraId.equals(select3)) {
                        publishImageThemeBean.data.get(i).isSelect = true;
                    }
                }
                // The adapter is created only here, once the data has arrived; the tap handler's
                // notifyDataSetChanged relies on this having run.
                adapter = new ImageThemeAdapter(publishImageThemeBean, publishImageThemeActivity.this);
                mGridTheme.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void loadDefeated(int code, String msg) {
                // On failure the grid stays empty, and the picks passed in are returned unchanged
                // on exit.
                Toast.makeText(publishImageThemeActivity.this, "题材加载失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void connectNetLoadData() {

    }

    /**
     * 将所选题材回传给上一页面并关闭
     */
    private void setData4Result() {
        // The list goes back under thememap inside a bundle extra, using the same bundle key the
        // screen was launched with.
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("thememap", videoSubjectList);
        intent.putExtra("bundle", bundle);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // System back also returns the picks, so leaving the screen by any route counts as saving.
        setData4Result();
    }
}
