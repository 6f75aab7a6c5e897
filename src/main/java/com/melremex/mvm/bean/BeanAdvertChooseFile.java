/*
 * Holds the advert file list returned for selection: data wraps a list of files, each with an int
 * id, a name, a format and a checkState flag. checkState starts false and is the only field that
 * can be changed after creation without reflection.
 */
package com.melremex.mvm.bean;

import java.util.List;

/**
 * 广告文件列表（content/advert/getAdvertFormatList）
 */
public class BeanAdvertChooseFile {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            /**
             * advertDetailId is a primitive int, so an absent id reads as 0 rather than null.
             */
            private int advertDetailId;
            private String fileName;
            private String fileFormat;
            private boolean checkState;

            public int getAdvertDetailId() {
                return advertDetailId;
            }

            public String getFileName() {
                return fileName;
            }

            public String getFileFormat() {
                return fileFormat;
            }

            public boolean isCheckState() {
                return checkState;
            }

            public void setCheckState(boolean checkState) {
                this.checkState = checkState;
            }
        }
    }
}
