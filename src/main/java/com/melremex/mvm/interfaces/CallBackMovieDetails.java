/*
 * Callback delivering two BeanFeatureMovie results together with three TextViews for showing them.
 */
package com.melremex.mvm.interfaces;

import android.widget.TextView;

import com.melremex.mvm.bean.BeanFeatureMovie;

public interface CallBackMovieDetails {
    void getMovieBeanResult(BeanFeatureMovie info1, BeanFeatureMovie info2,TextView text1,TextView text2,TextView text3);
}
