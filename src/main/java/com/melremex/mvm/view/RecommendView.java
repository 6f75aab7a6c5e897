/*
 * Callbacks delivering a RecommendBean on success or signalling a network error.
 */
package com.melremex.mvm.view;

import com.melremex.mvm.bean.RecommendBean;

/**
 * 数据状态
 */
public interface RecommendView {

    public void getRecommendData(RecommendBean bean);

    public void netErr();
}
