/*
 * Holds one page of people nested under data and pageList. Each PageListBean has a personnel id,
 * name, picture URL and introduction, all read-only strings. All three levels are Serializable, so
 * the whole page can be serialized together.
 */
package com.melremex.mvm.bean.publish;

import java.io.Serializable;
import java.util.List;

public class BeanCorrelatingPerson implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private List<PageListBean> pageList;

        /**
         * Returns the stored list without copying; null if it was never assigned.
         */
        public List<PageListBean> getPageList() {
            return pageList;
        }

        public static class PageListBean implements Serializable {
            private String personnelId;
            private String name;
            private String pictureUrl;
            private String introduction;

            public String getPersonnelId() {
                return personnelId;
            }

            public String getName() {
                return name;
            }

            public String getPictureUrl() {
                return pictureUrl;
            }

            public String getIntroduction() {
                return introduction;
            }
        }
    }
}
