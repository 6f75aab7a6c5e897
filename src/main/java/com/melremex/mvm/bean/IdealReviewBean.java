/*
 * Review list of ideas: data holds a list, and each ListBean carries the idea's id, title, user
 * fields, short and detailed content, picture, type, free and price-type flags, price, creation
 * and check dates, review state and remark. Every field is a String with only a getter. The outer
 * class and DataBean are not Serializable while ListBean is, so a single entry can be serialized
 * but the whole response cannot.
 */
package com.melremex.mvm.bean;

import java.io.Serializable;
import java.util.List;

/** 想法审核列表 */
public class IdealReviewBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * Serializable although its enclosing classes are not. One entry can be serialized alone,
         * but passing an IdealReviewBean or DataBean to an ObjectOutputStream throws
         * NotSerializableException.
         */
        public static class ListBean implements Serializable {
            private String ideaId;
            private String ideaTitle;
            private String ideaUser;
            private String ideaUserApp;
            private String ideaContent;
            private String detailedContent;
            private String ideaPic;
            /** 01..05 媒介类型 */
            private String type;
            /** 0/1 */
            private String isFree;
            /** 0/1 */
            private String priceType;
            /**
             * The price is text like the flags above, and nothing here enforces any link between
             * it and isFree or priceType, so callers must check those together themselves.
             */
            private String price;
            private String creationDate;
            /**
             * Both dates are unparsed text, so ordering them or formatting them needs a parse done
             * by the caller.
             */
            private String checkDate;
            /** 0-待审核 1-审核成功 2-审核失败 */
            private String state;
            /**
             * The remark is returned as filled in; no code here ties it to a particular state.
             */
            private String remark;

            public String getIdeaId() {
                return ideaId;
            }

            public String getIdeaTitle() {
                return ideaTitle;
            }

            public String getIdeaUser() {
                return ideaUser;
            }

            public String getIdeaUserApp() {
                return ideaUserApp;
            }

            public String getIdeaContent() {
                return ideaContent;
            }

            public String getDetailedContent() {
                return detailedContent;
            }

            public String getIdeaPic() {
                return ideaPic;
            }

            public String getType() {
                return type;
            }

            public String getIsFree() {
                return isFree;
            }

            public String getPriceType() {
                return priceType;
            }

            public String getPrice() {
                return price;
            }

            public String getCreationDate() {
                return creationDate;
            }

            public String getCheckDate() {
                return checkDate;
            }

            public String getState() {
                return state;
            }

            public String getRemark() {
                return remark;
            }
        }
    }
}
