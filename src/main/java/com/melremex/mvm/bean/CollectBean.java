/*
 * Maps the user's favorites, grouped by kind: data wraps a DataBean holding five independent lists
 * for movies, content, project people, adverts and ideas. Each list has its own element type with
 * its own field set, and there is no shared base class. No field has a setter, so values come only
 * from reflective deserialization. Any kind absent from the response leaves its list null rather
 * than empty, so each list needs its own check.
 */
package com.melremex.mvm.bean;

import java.util.List;

public class CollectBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Five separate lists mean one favorites tab can be empty or null while the others still
         * have data.
         */
        private List<MovieCollectionListBean> movieCollectionList;
        private List<ContentCollectionListBean> contentCollectionList;
        private List<ProjectPersonCollectionListBean> projectPersonCollectionList;
        private List<AdvertCollectionListBean> advertCollectionList;
        private List<IdeaCollectionListBean> ideaCollectionList;

        public List<MovieCollectionListBean> getMovieCollectionList() {
            return movieCollectionList;
        }

        public List<ContentCollectionListBean> getContentCollectionList() {
            return contentCollectionList;
        }

        public List<ProjectPersonCollectionListBean> getProjectPersonCollectionList() {
            return projectPersonCollectionList;
        }

        public List<AdvertCollectionListBean> getAdvertCollectionList() {
            return advertCollectionList;
        }

        public List<IdeaCollectionListBean> getIdeaCollectionList() {
            return ideaCollectionList;
        }

        /**
         * Advert favorites use id as their key, where movie and content favorites use productId
         * and ideas use ideaId.
         */
        public static class AdvertCollectionListBean {
            private String id;
            private String advertType;
            private String shopName;
            /**
             * The budget range is stored as a single string and is not split into bounds here.
             */
            private String budgetRange;
            private String advertName;
            private String picUrl;

            public String getId() {
                return id;
            }

            public String getAdvertType() {
                return advertType;
            }

            public String getShopName() {
                return shopName;
            }

            public String getBudgetRange() {
                return budgetRange;
            }

            public String getAdvertName() {
                return advertName;
            }

            public String getPicUrl() {
                return picUrl;
            }
        }

        /**
         * collectNumber here and collectionNum in ideas hold similar counts under different key
         * names, so each must match its own response key.
         */
        public static class ContentCollectionListBean {
            private String productId;
            /**
             * The state is kept as raw text and is not interpreted here.
             */
            private String currentState;
            private String collectNumber;
            private String authorName;
            private String name;
            private String picUrl;

            public String getProductId() {
                return productId;
            }

            public String getCurrentState() {
                return currentState;
            }

            public String getCollectNumber() {
                return collectNumber;
            }

            public String getAuthorName() {
                return authorName;
            }

            public String getName() {
                return name;
            }

            public String getPicUrl() {
                return picUrl;
            }
        }

        /**
         * is_free keeps the response's snake_case key, unlike isFree in the other idea beans, so
         * the two cannot share one mapping.
         */
        public static class IdeaCollectionListBean {
            private String ideaId;
            /**
             * A string flag, compared as text by callers.
             */
            private String is_free;
            private String collectionNum;
            private String ideaUser;
            private String ideaName;
            private String ideaPic;

            public String getIdeaId() {
                return ideaId;
            }

            public String getIs_free() {
                return is_free;
            }

            public String getCollectionNum() {
                return collectionNum;
            }

            public String getIdeaUser() {
                return ideaUser;
            }

            public String getIdeaName() {
                return ideaName;
            }

            public String getIdeaPic() {
                return ideaPic;
            }
        }

        /**
         * Shaped like content favorites but with score, shop and description instead of state,
         * count and author.
         */
        public static class MovieCollectionListBean {
            private String productId;
            private String score;
            private String shopName;
            private String content;
            private String productName;
            private String picUrl;

            public String getProductId() {
                return productId;
            }

            public String getScore() {
                return score;
            }

            public String getShopName() {
                return shopName;
            }

            public String getContent() {
                return content;
            }

            public String getProductName() {
                return productName;
            }

            public String getPicUrl() {
                return picUrl;
            }
        }

        /**
         * Project-person favorites hold counts as strings (collectSize, recruitSize, productSize),
         * so callers parse them before any arithmetic.
         */
        public static class ProjectPersonCollectionListBean {
            private String collectSize;
            private String recruitSize;
            private String projectTypeName;
            private String id;
            private String productSize;
            /**
             * Product names come as one string, while the count comes separately in productSize;
             * nothing here checks that the two agree.
             */
            private String productNames;
            /**
             * The collection type is a raw string that tells apart the kinds of record in this
             * list; its values are not checked here.
             */
            private String collectionType;
            private String name;
            private String picUrl;

            public String getCollectSize() {
                return collectSize;
            }

            public String getRecruitSize() {
                return recruitSize;
            }

            public String getProjectTypeName() {
                return projectTypeName;
            }

            public String getId() {
                return id;
            }

            public String getProductSize() {
                return productSize;
            }

            public String getProductNames() {
                return productNames;
            }

            public String getCollectionType() {
                return collectionType;
            }

            public String getName() {
                return name;
            }

            public String getPicUrl() {
                return picUrl;
            }
        }
    }
}
