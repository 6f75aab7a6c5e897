/*
 * Nests a shop's literary works under data.list, each with a picture URL, name, works type,
 * author, collect count, id and introduction, all held as strings.
 */
package com.melremex.mvm.bean;

import java.util.List;

/**
 * 店铺的文学作品列表
 */
public class BeanShopNovelHotSell {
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
            private String picUrl;
            private String name;
            private String worksType;
            private String authorName;
            /**
             * collectNumber is text, so ranking works by it needs parsing first, e.g. "120" to
             * 120, since string order puts "120" before "9".
             */
            private String collectNumber;
            private String worksId;
            private String introduction;

            public String getPicUrl() {
                return picUrl;
            }

            public String getName() {
                return name;
            }

            public String getWorksType() {
                return worksType;
            }

            public String getAuthorName() {
                return authorName;
            }

            public String getCollectNumber() {
                return collectNumber;
            }

            public String getWorksId() {
                return worksId;
            }

            public String getIntroduction() {
                return introduction;
            }
        }
    }
}
