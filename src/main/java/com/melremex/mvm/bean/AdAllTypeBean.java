/*
 * Carries ten option lists on DataBean, and every top-level entry is a paraName/paraId pair. Two
 * lists nest deeper. mediaType goes from MediaTypeBean to ListBeanX (a typeName plus a list) to
 * ListBean, whose select flag is the only boolean in the tree. mediaFormat goes from
 * MediaFormatBean to ListBeanXXX to ListBeanXX. Every class implements Serializable, so the whole
 * tree can go through Java serialization, for example Bundle.putSerializable. Getters return the
 * stored references, so one loaded instance is shared state for every holder.
 */
package com.melremex.mvm.bean;

import java.io.Serializable;
import java.util.List;

public class AdAllTypeBean implements Serializable {
    /**
     * Null until assigned from outside, since no method here sets it; callers must check getData()
     * for null before reading any list.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * The ten lists are independent, so an index into mediaType means nothing in budgetRange. A
     * list that was never assigned stays null rather than empty, so iterate only after a null
     * check.
     */
    public static class DataBean implements Serializable {
        private List<MediaTypeBean> mediaType;
        private List<MediaFormatBean> mediaFormat;
        private List<AdvertTypeBean> advertType;
        private List<MediaProxyBean> mediaProxy;
        private List<PurposeTypeBean> purposeType;
        private List<BudgetRangeBean> budgetRange;
        private List<PutTimeBean> putTime;
        private List<EarlyPutTimeBean> earlyPutTime;
        private List<QuotedOfferBean> quotedOffer;
        private List<DcpFormatBean> dcpFormat;

        public List<MediaTypeBean> getMediaType() {
            return mediaType;
        }

        public List<MediaFormatBean> getMediaFormat() {
            return mediaFormat;
        }

        public List<AdvertTypeBean> getAdvertType() {
            return advertType;
        }

        public List<MediaProxyBean> getMediaProxy() {
            return mediaProxy;
        }

        public List<PurposeTypeBean> getPurposeType() {
            return purposeType;
        }

        public List<BudgetRangeBean> getBudgetRange() {
            return budgetRange;
        }

        public List<PutTimeBean> getPutTime() {
            return putTime;
        }

        public List<EarlyPutTimeBean> getEarlyPutTime() {
            return earlyPutTime;
        }

        public List<QuotedOfferBean> getQuotedOffer() {
            return quotedOffer;
        }

        public List<DcpFormatBean> getDcpFormat() {
            return dcpFormat;
        }

        /**
         * Flat option type, like BudgetRangeBean, DcpFormatBean and the others that hold only
         * paraName and paraId. They share a shape but not a type, so one cannot be passed where
         * another is expected.
         */
        public static class AdvertTypeBean implements Serializable {
            private String paraName;
            private String paraId;

            public String getParaName() {
                return paraName;
            }

            public String getParaId() {
                return paraId;
            }
        }

        public static class BudgetRangeBean implements Serializable {
            private String paraName;
            private String paraId;

            public String getParaName() {
                return paraName;
            }

            public String getParaId() {
                return paraId;
            }
        }

        public static class DcpFormatBean implements Serializable {
            private String paraName;
            private String paraId;

            public String getParaName() {
                return paraName;
            }

            public String getParaId() {
                return paraId;
            }
        }

        public static class EarlyPutTimeBean implements Serializable {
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
         * Unlike the flat option types, this one has setters for list and paraId, so a caller can
         * rebuild the nested choices or retag the entry. After setList(null), getList returns
         * null.
         */
        public static class MediaFormatBean implements Serializable {
            private List<ListBeanXXX> list;
            private String paraName;
            private String paraId;

            public List<ListBeanXXX> getList() {
                return list;
            }

            public void setList(List<ListBeanXXX> list) {
                this.list = list;
            }

            public String getParaName() {
                return paraName;
            }

            public String getParaId() {
                return paraId;
            }

            public void setParaId(String paraId) {
                this.paraId = paraId;
            }

            /**
             * Adds one level of grouping with no name of its own: each ListBeanXXX only wraps a
             * list of ListBeanXX entries.
             */
            public static class ListBeanXXX implements Serializable {
                private List<ListBeanXX> list;

                public List<ListBeanXX> getList() {
                    return list;
                }

                public void setList(List<ListBeanXX> list) {
                    this.list = list;
                }

                public static class ListBeanXX implements Serializable {
                    private String paraId;
                    private String paraName;

                    public String getParaId() {
                        return paraId;
                    }

                    public String getParaName() {
                        return paraName;
                    }
                }
            }
        }

        public static class MediaProxyBean implements Serializable {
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
         * The only branch that carries selection state. Reaching one option takes
         * mediaType.get(i).getList().get(j).getList().get(k), with a null check possible at each
         * level.
         */
        public static class MediaTypeBean implements Serializable {
            private String paraName;
            private String paraId;
            private List<ListBeanX> list;

            public String getParaName() {
                return paraName;
            }

            public String getParaId() {
                return paraId;
            }

            public List<ListBeanX> getList() {
                return list;
            }

            public static class ListBeanX implements Serializable {
                private List<ListBean> list;
                private String typeName;

                public List<ListBean> getList() {
                    return list;
                }

                public String getTypeName() {
                    return typeName;
                }

                public static class ListBean implements Serializable {
                    private String paraId;
                    /**
                     * Starts false on each instance and changes only through setSelect. Because
                     * getters hand out the same objects, a flag set through one reference is seen
                     * by every holder of this bean, and it is carried along when the tree is
                     * serialized.
                     */
                    private boolean select;
                    private String paraName;

                    public String getParaId() {
                        return paraId;
                    }

                    public void setSelect(boolean select) {
                        this.select = select;
                    }

                    public boolean isSelect() {
                        return select;
                    }

                    public String getParaName() {
                        return paraName;
                    }
                }
            }
        }

        public static class PurposeTypeBean implements Serializable {
            private String paraName;
            private String paraId;

            public String getParaName() {
                return paraName;
            }

            public String getParaId() {
                return paraId;
            }
        }

        public static class PutTimeBean implements Serializable {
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
         * Last of the flat option types; like the others it has no setters, so no method of this
         * class can change its values.
         */
        public static class QuotedOfferBean implements Serializable {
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
