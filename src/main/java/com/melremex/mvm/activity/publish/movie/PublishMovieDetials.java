/*
 * Shows a read-only list of feature-movie entries that the caller passes in the "movieDetailsList"
 * extra; it loads no network data.
 */
package com.melremex.mvm.activity.publish.movie;

import android.widget.ListView;

import com.melremex.mvm.R;
import com.melremex.mvm.activity.BaseActivity;
import com.melremex.mvm.adapter.AdapterPublishMovieDetails;
import com.melremex.mvm.bean.BeanFeatureMovie;

import java.util.ArrayList;
import java.util.List;

public class PublishMovieDetials extends BaseActivity {
    private AdapterPublishMovieDetails adapterPublishMovieDetails;
    private ListView publishMovieDetails_ListView;
    private List<BeanFeatureMovie> mList = new ArrayList<>();
    @Override
    protected void initView() {
        setContentBaseView(R.layout.activity_publish_movie_detials,true,"正片详情",this);
        publishMovieDetails_ListView=(ListView) findViewById(R.id.publishMovieDetails_ListView);
        // The extra must be a serialized List of BeanFeatureMovie; a missing extra makes addAll
        // throw, and the cast is not checked against the element type.
        mList.addAll((List<BeanFeatureMovie>) getIntent().getSerializableExtra("movieDetailsList"));
        adapterPublishMovieDetails=new AdapterPublishMovieDetails(PublishMovieDetials.this,mList);
        publishMovieDetails_ListView.setAdapter(adapterPublishMovieDetails);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void connectNetLoadData() {

    }
}
