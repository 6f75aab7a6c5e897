/*
 * Callback delivering a single BeanFeatureMovie result.
 */
package com.melremex.mvm.interfaces;

import com.melremex.mvm.bean.BeanFeatureMovie;

public interface CallBackMovie {
    void getMovieBeanResult(BeanFeatureMovie result);
}
