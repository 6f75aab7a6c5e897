/*
 * Wraps a list of demand records under data.list; each record is a flat set of String fields plus
 * a list of work names. Most fields are read-only, but shelfState and demandState have setters, so
 * a loaded record's status can be changed in place without rebuilding it. All three levels
 * implement Serializable, so a record can pass whole through standard Java serialization.
 */
package com.melremex.mvm.bean;

import java.io.Serializable;
import java.util.List;

public class MyDemandListBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * This is null when the input carries no list, so callers must handle a missing list as
         * well as an empty one.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean implements Serializable {
            private String demandTitle;
            private String demandThemeArr;
            private String exceptAdaptationArr;
            private String submitTime;
            private String checkState;
            /**
             * This is the only list-valued field in a record, and it can be null even when the
             * other fields are filled.
             */
            private List<String> worksNameList;
            /**
             * The count is stored as a String, so arithmetic needs Integer.parseInt, which throws
             * NumberFormatException for null, for "" and for a value such as "3.0".
             */
            private String submissionCount;
            private String shelfState;
            private String demandState;
            private String checkNote;
            private String demandId;

            public String getDemandTitle() {
                return demandTitle;
            }

            public String getDemandThemeArr() {
                return demandThemeArr;
            }

            public String getExceptAdaptationArr() {
                return exceptAdaptationArr;
            }

            public String getSubmitTime() {
                return submitTime;
            }

            public String getCheckState() {
                return checkState;
            }

            public List<String> getWorksNameList() {
                return worksNameList;
            }

            public String getSubmissionCount() {
                return submissionCount;
            }

            public String getShelfState() {
                return shelfState;
            }

            /**
             * Only this in-memory record changes; other copies of the same demand keep their old
             * value.
             */
            public void setShelfState(String shelfState) {
                this.shelfState = shelfState;
            }

            public String getDemandState() {
                return demandState;
            }

            public void setDemandState(String demandState) {
                this.demandState = demandState;
            }

            public String getCheckNote() {
                return checkNote;
            }

            public String getDemandId() {
                return demandId;
            }
        }
    }
}
