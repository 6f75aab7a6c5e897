/*
 * Models a reply that lists demands. Each demand has a title, a type object, a list of adaptation
 * objects, a price range with a currency, a deadline and an id. Data flows through getData, then
 * getList, then each item. The nested beans only unwrap the single paraName that the reply nests
 * inside an object. Every field starts null, and nothing here sets it.
 */
package com.melremex.mvm.bean;

import java.util.List;

public class BeanContentHomeNeed {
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
            private String demandTitle;
            private DemandTypeVOBean demandTypeVO;
            /**
             * Themes arrive here as one string, unlike the type and adaptations, which are
             * objects. Any splitting of that string is left to callers.
             */
            private String demandThemeArr;
            private List<ExceptAdaptationListBean> exceptAdaptationList;
            /**
             * Lowest and highest price are separate strings. Nothing here checks that either one
             * is numeric or that one is below the other.
             */
            private String lowestPrice;
            private String highestPrice;
            private String currency;
            private String deadlineTime;
            private String demandId;

            public String getDemandTitle() {
                return demandTitle;
            }

            public DemandTypeVOBean getDemandTypeVO() {
                return demandTypeVO;
            }

            public String getDemandThemeArr() {
                return demandThemeArr;
            }

            public List<ExceptAdaptationListBean> getExceptAdaptationList() {
                return exceptAdaptationList;
            }

            public String getLowestPrice() {
                return lowestPrice;
            }

            public String getHighestPrice() {
                return highestPrice;
            }

            public String getCurrency() {
                return currency;
            }

            public String getDeadlineTime() {
                return deadlineTime;
            }

            public String getDemandId() {
                return demandId;
            }

            public static class ExceptAdaptationListBean {
                private String paraName;

                public String getParaName() {
                    return paraName;
                }
            }

            public static class DemandTypeVOBean {
                private String paraName;

                public String getParaName() {
                    return paraName;
                }
            }
        }
    }
}
