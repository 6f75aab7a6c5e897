/*
 * Wraps one traffic ranking result with two independent lists, one keyed by source name and one by
 * commodity name. Each entry carries a browse volume and a proportion as strings. Reading goes
 * through data to either list, and any level is null if nothing filled it.
 */
package com.melremex.mvm.bean.seller;

import java.util.List;

/**
 * 店铺流量排行（artist_product/sellerCenter/flowRanking.do）：按来源和按商品
 */
public class TrafficRankBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<SourceListBean> sourceList;
        private List<CommodityListBean> commodityList;

        public List<SourceListBean> getSourceList() {
            return sourceList;
        }

        public List<CommodityListBean> getCommodityList() {
            return commodityList;
        }

        public static class SourceListBean {
            private String sourceName;
            private String browseVolume;
            /**
             * Proportion is text, so any percent sign or decimal form passes through unparsed, and
             * nothing checks that a list's proportions add up.
             */
            private String proportion;

            public String getSourceName() {
                return sourceName;
            }

            public String getBrowseVolume() {
                return browseVolume;
            }

            public String getProportion() {
                return proportion;
            }
        }

        public static class CommodityListBean {
            private String commodityName;
            private String browseVolume;
            private String proportion;

            public String getCommodityName() {
                return commodityName;
            }

            public String getBrowseVolume() {
                return browseVolume;
            }

            public String getProportion() {
                return proportion;
            }
        }
    }
}
