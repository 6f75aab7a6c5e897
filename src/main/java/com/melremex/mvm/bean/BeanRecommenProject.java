package com.melremex.mvm.bean;

import java.util.List;

public class BeanRecommenProject {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private List<PicturesBean> pictures;
        private String projectId;

        public List<PicturesBean> getPictures() {
            return pictures;
        }

        public String getProjectId() {
            return projectId;
        }

        public static class PicturesBean {
        }
    }
}
