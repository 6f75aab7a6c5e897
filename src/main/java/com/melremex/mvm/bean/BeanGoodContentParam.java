/*
 * Models content parameters, where data holds three lists of paraId and paraName pairs: buy types,
 * literary works and fiction types. Only the literary works and fiction type entries add a state
 * flag with a setter. Selection can therefore be tracked on those two lists but not on buy types.
 */
package com.melremex.mvm.bean;

import java.util.List;

/**
 * 内容的参数（content/param）：作品类型、题材和购买方式，可选中
 */
public class BeanGoodContentParam {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<BuyTypetListBean> buyTypetList;
        private List<LiteraryWorksListBean> literaryWorksList;
        private List<FictionTypeListBean> fictionTypeList;

        public List<BuyTypetListBean> getBuyTypetList() {
            return buyTypetList;
        }

        public List<LiteraryWorksListBean> getLiteraryWorksList() {
            return literaryWorksList;
        }

        public List<FictionTypeListBean> getFictionTypeList() {
            return fictionTypeList;
        }

        /**
         * Buy types carry no state field, so they cannot record a selection on the bean itself.
         */
        public static class BuyTypetListBean {
            private String paraName;
            private String paraId;

            public String getParaName() {
                return paraName;
            }

            public String getParaId() {
                return paraId;
            }
        }

        public static class LiteraryWorksListBean {
            /**
             * A primitive flag, so every entry starts unselected (false) and changes only through
             * setState.
             */
            private boolean state;
            private String paraId;
            private String paraName;

            public boolean isState() {
                return state;
            }

            public void setState(boolean state) {
                this.state = state;
            }

            public String getParaId() {
                return paraId;
            }

            public String getParaName() {
                return paraName;
            }
        }

        public static class FictionTypeListBean {
            /**
             * The same shape as LiteraryWorksListBean but a separate class, so a change to one is
             * not picked up by the other.
             */
            private boolean state;
            private String paraId;
            private String paraName;

            public boolean isState() {
                return state;
            }

            public void setState(boolean state) {
                this.state = state;
            }

            public String getParaId() {
                return paraId;
            }

            public String getParaName() {
                return paraName;
            }
        }
    }
}
