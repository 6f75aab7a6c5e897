/*
 * Carries the option lists for a content form. data holds eleven lists, and each element pairs a
 * name, paraName, with an id, paraId; WordsTypeListBean adds a typeName. The element classes share
 * one shape but are distinct types, so one list cannot stand in for another, and code that turns
 * them into choices must go through each getter separately. Nothing here is Serializable and
 * nothing has a setter.
 */
package com.melremex.mvm.bean.publish.content;

import java.util.List;

public class BeanContentParam {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Each list getter below returns the stored list itself, not a copy. It returns null when
         * the list was never assigned, and nothing substitutes an empty list.
         */
        private List<CopyrightTypeListBean> copyrightTypeList;
        private List<FictionTypeListBean> fictionTypeList;
        private List<WordsTypeListBean> wordsTypeList;
        private List<CurrencyListBean> currencyList;
        private List<CopyrightNameListBean> copyrightNameList;
        private List<BuyTypetListBean> buyTypetList;
        private List<LiteraryWorksListBean> literaryWorksList;
        private List<ScriptSortListBean> scriptSortList;
        private List<SubTypeListBean> subTypeList;
        private List<WorksEraListBean> worksEraList;
        private List<OwnershipListBean> ownershipList;

        public List<CopyrightTypeListBean> getCopyrightTypeList() {
            return copyrightTypeList;
        }

        public List<FictionTypeListBean> getFictionTypeList() {
            return fictionTypeList;
        }

        public List<WordsTypeListBean> getWordsTypeList() {
            return wordsTypeList;
        }

        public List<CurrencyListBean> getCurrencyList() {
            return currencyList;
        }

        public List<CopyrightNameListBean> getCopyrightNameList() {
            return copyrightNameList;
        }

        public List<BuyTypetListBean> getBuyTypetList() {
            return buyTypetList;
        }

        public List<LiteraryWorksListBean> getLiteraryWorksList() {
            return literaryWorksList;
        }

        public List<ScriptSortListBean> getScriptSortList() {
            return scriptSortList;
        }

        public List<SubTypeListBean> getSubTypeList() {
            return subTypeList;
        }

        public List<WorksEraListBean> getWorksEraList() {
            return worksEraList;
        }

        public List<OwnershipListBean> getOwnershipList() {
            return ownershipList;
        }

        /**
         * Element type of getBuyTypetList(); a read-only paraName and paraId pair.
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

        /**
         * Element type of getCopyrightNameList(); same two read-only fields.
         */
        public static class CopyrightNameListBean {
            private String paraName;
            private String paraId;

            public String getParaName() {
                return paraName;
            }

            public String getParaId() {
                return paraId;
            }
        }

        public static class CopyrightTypeListBean {
            private String paraName;
            private String paraId;

            public String getParaName() {
                return paraName;
            }

            public String getParaId() {
                return paraId;
            }
        }

        /**
         * Element type of getCurrencyList().
         */
        public static class CurrencyListBean {
            private String paraName;
            private String paraId;

            public String getParaName() {
                return paraName;
            }

            public String getParaId() {
                return paraId;
            }
        }

        /**
         * Element type of getFictionTypeList().
         */
        public static class FictionTypeListBean {
            private String paraName;
            private String paraId;

            public String getParaName() {
                return paraName;
            }

            public String getParaId() {
                return paraId;
            }
        }

        /**
         * Element type of getLiteraryWorksList().
         */
        public static class LiteraryWorksListBean {
            private String paraName;
            private String paraId;

            public String getParaName() {
                return paraName;
            }

            public String getParaId() {
                return paraId;
            }
        }

        /**
         * Element type of getOwnershipList().
         */
        public static class OwnershipListBean {
            private String paraName;
            private String paraId;

            public String getParaName() {
                return paraName;
            }

            public String getParaId() {
                return paraId;
            }
        }

        /**
         * Element type of getScriptSortList().
         */
        public static class ScriptSortListBean {
            private String paraName;
            private String paraId;

            public String getParaName() {
                return paraName;
            }

            public String getParaId() {
                return paraId;
            }
        }

        /**
         * Element type of getSubTypeList().
         */
        public static class SubTypeListBean {
            private String paraName;
            private String paraId;

            public String getParaName() {
                return paraName;
            }

            public String getParaId() {
                return paraId;
            }
        }

        /**
         * The only element class with a third field. typeName is read alongside paraName and
         * paraId, so code shared with the other lists ignores it unless handled here.
         */
        public static class WordsTypeListBean {
            private String paraName;
            private String typeName;
            private String paraId;

            public String getParaName() {
                return paraName;
            }

            public String getTypeName() {
                return typeName;
            }

            public String getParaId() {
                return paraId;
            }
        }

        /**
         * Element type of getWorksEraList().
         */
        public static class WorksEraListBean {
            private String paraName;
            private String paraId;

            public String getParaName() {
                return paraName;
            }

            public String getParaId() {
                return paraId;
            }
        }
    }
}
