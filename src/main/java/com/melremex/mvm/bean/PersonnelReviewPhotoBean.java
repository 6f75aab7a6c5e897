/*
 * Holds a flat list of photo URLs under data; neither class is Serializable, so ObjectOutputStream
 * rejects it.
 */
package com.melremex.mvm.bean;

import java.util.List;

/** 影人审核-照片 */
public class PersonnelReviewPhotoBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String photoUrl;

        public String getPhotoUrl() {
            return photoUrl;
        }
    }
}
