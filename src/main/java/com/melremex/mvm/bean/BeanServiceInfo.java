/*
 * Nests messages two levels deep: the outer data is a DataBeanX whose own data field is the list
 * of DataBean messages. Each message holds text data, a read state, a time, a content type and an
 * id, all as strings.
 */
package com.melremex.mvm.bean;

import java.util.List;

public class BeanServiceInfo {
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            /**
             * A plain String and the third field named data in this file, so reading one is
             * getData().getData().get(i).getData().
             */
            private String data;
            private String readState;
            private String dataTime;
            private String contentType;
            private String messageId;

            public String getData() {
                return data;
            }

            public String getReadState() {
                return readState;
            }

            public String getDataTime() {
                return dataTime;
            }

            public String getContentType() {
                return contentType;
            }

            public String getMessageId() {
                return messageId;
            }
        }
    }
}
