/*
 * Reuses AdapterGoodsCommit's rows but reports at most one item, so only the first comment shows:
 * 0 comments give 0 rows, and 3 give 1.
 */
package com.melremex.mvm.adapter;

import android.app.Activity;

import com.melremex.mvm.bean.BeanGoodsComment;

import java.util.List;

/**
 * 详情页的评论：同 AdapterGoodsDetailsCommit 只显示第一条，全部评论在评论页
 */
public class AdapterGoodsDetailsComment extends AdapterGoodsCommit {

    public AdapterGoodsDetailsComment(Activity activity, List<BeanGoodsComment.CommentListBean> list) {
        super(activity, list);
    }

    @Override
    public int getCount() {
        return Math.min(list.size(), 1);
    }
}
