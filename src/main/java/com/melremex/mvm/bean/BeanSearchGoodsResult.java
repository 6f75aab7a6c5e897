/*
 * Models one search response whose data splits hits into seven categories: products, content
 * works, artists, adverts, ideas, demands and shops. Each category has an int total and a list of
 * matching entries. The getters return the stored references, not copies, so a caller that mutates
 * a returned list changes this object. Totals and lists are separate fields with no check tying
 * them together, so a total of 40 beside a list of 10 entries can be held. Most entry fields are
 * strings, including scores, prices and times.
 */
package com.melremex.mvm.bean;

import java.util.List;

public class BeanSearchGoodsResult {

    /**
     * Stays null until something outside the getters assigns it, so check getData() before reading
     * any category.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Each total is a primitive int, so an unset count reads as 0, the same as a real zero.
         */
        private int productTotal;
        private int contentTotal;
        private int artistTotal;
        private int advertTotal;
        private int ideaTotal;
        private int demandTotal;
        private int shopTotal;
        /**
         * Each list can be null when never set, independently of its total being 0, so null-check
         * before iterating.
         */
        private List<ProductListBean> productList;
        private List<ContentListBean> contentList;
        private List<ArtistListBean> artistList;
        private List<AdvertListBean> advertList;
        private List<IdeaListBean> ideaList;
        private List<DemandListBean> demandList;
        private List<ShopListBean> shopList;

        public int getProductTotal() {
            return productTotal;
        }

        public int getContentTotal() {
            return contentTotal;
        }

        public int getArtistTotal() {
            return artistTotal;
        }

        public int getAdvertTotal() {
            return advertTotal;
        }

        public int getIdeaTotal() {
            return ideaTotal;
        }

        public int getDemandTotal() {
            return demandTotal;
        }

        public int getShopTotal() {
            return shopTotal;
        }

        /**
         * Returns the list itself, so adding or removing entries through it changes this result
         * for every other reader.
         */
        public List<ProductListBean> getProductList() {
            return productList;
        }

        public List<ContentListBean> getContentList() {
            return contentList;
        }

        public List<ArtistListBean> getArtistList() {
            return artistList;
        }

        public List<AdvertListBean> getAdvertList() {
            return advertList;
        }

        public List<IdeaListBean> getIdeaList() {
            return ideaList;
        }

        public List<DemandListBean> getDemandList() {
            return demandList;
        }

        public List<ShopListBean> getShopList() {
            return shopList;
        }

        /**
         * One product hit holding two groups of fields in one type, product-named and game-named;
         * which group is filled for a given hit is not decided here.
         */
        public static class ProductListBean {
            /**
             * productCat appears in every entry type of this response, while productCatCn appears
             * in all but ContentListBean and ShopListBean; nothing links the two values.
             */
            private String productCat;
            private String productCatCn;
            private String productId;
            private String productPicUrl;
            private String productName;
            /**
             * score is text, so sorting hits numerically needs parsing, e.g. "8.5" to 8.5, plus
             * handling for null or non-numeric values.
             */
            private String score;
            private String productActor;
            private String productTime;
            private String productDescription;
            private String mvLanguage;
            private String gameId;
            private String gamePicUrl;
            private String gameName;
            private String gameScore;
            /**
             * putawayTime is a plain String; no date format is fixed or checked here.
             */
            private String putawayTime;
            private String gameDevelopers;
            private String gamePublisher;

            public String getProductCat() {
                return productCat;
            }

            public String getProductCatCn() {
                return productCatCn;
            }

            public String getProductId() {
                return productId;
            }

            public String getProductPicUrl() {
                return productPicUrl;
            }

            public String getProductName() {
                return productName;
            }

            public String getScore() {
                return score;
            }

            public String getProductActor() {
                return productActor;
            }

            public String getProductTime() {
                return productTime;
            }

            public String getProductDescription() {
                return productDescription;
            }

            public String getMvLanguage() {
                return mvLanguage;
            }

            public String getGameId() {
                return gameId;
            }

            public String getGamePicUrl() {
                return gamePicUrl;
            }

            public String getGameName() {
                return gameName;
            }

            public String getGameScore() {
                return gameScore;
            }

            public String getPutawayTime() {
                return putawayTime;
            }

            public String getGameDevelopers() {
                return gameDevelopers;
            }

            public String getGamePublisher() {
                return gamePublisher;
            }
        }

        /**
         * One content-work hit keyed by worksId rather than a productId; its rating sits in
         * productScore, not in a field named score as in ProductListBean.
         */
        public static class ContentListBean {
            private String productCat;
            private String productScore;
            private String introduction;
            private String authorName;
            private String currentState;
            private String name;
            private String picUrl;
            private String worksTypeCn;
            private String worksId;

            public String getProductCat() {
                return productCat;
            }

            public String getProductScore() {
                return productScore;
            }

            public String getIntroduction() {
                return introduction;
            }

            public String getAuthorName() {
                return authorName;
            }

            public String getCurrentState() {
                return currentState;
            }

            public String getName() {
                return name;
            }

            public String getPicUrl() {
                return picUrl;
            }

            public String getWorksTypeCn() {
                return worksTypeCn;
            }

            public String getWorksId() {
                return worksId;
            }
        }

        /**
         * One artist-category hit with both project fields and person fields; it carries two ids,
         * projectId and personnelId, and this type does not say which one identifies the hit.
         */
        public static class ArtistListBean {
            private String productCat;
            private String productCatCn;
            private String projectId;
            /**
             * picture and pictureUrl are independent fields; nothing here copies one into the
             * other when only one is set.
             */
            private String picture;
            private String projectName;
            private String projectProductType;
            private String projectType;
            /**
             * budgetedCost is a String, so it must be parsed before any arithmetic or comparison.
             */
            private String budgetedCost;
            private String score;
            private String personnelId;
            private String pictureUrl;
            private String name;
            private String productNum;
            private String productionName;
            private String introduction;
            private String productScore;

            public String getProductCat() {
                return productCat;
            }

            public String getProductCatCn() {
                return productCatCn;
            }

            public String getProjectId() {
                return projectId;
            }

            public String getPicture() {
                return picture;
            }

            public String getProjectName() {
                return projectName;
            }

            public String getProjectProductType() {
                return projectProductType;
            }

            public String getProjectType() {
                return projectType;
            }

            public String getBudgetedCost() {
                return budgetedCost;
            }

            public String getScore() {
                return score;
            }

            public String getPersonnelId() {
                return personnelId;
            }

            public String getPictureUrl() {
                return pictureUrl;
            }

            public String getName() {
                return name;
            }

            public String getProductNum() {
                return productNum;
            }

            public String getProductionName() {
                return productionName;
            }

            public String getIntroduction() {
                return introduction;
            }

            public String getProductScore() {
                return productScore;
            }
        }

        /**
         * One advert hit with two ids, advertId and advertLocationId, and two image strings,
         * coverPicUrl and advertPicUrl, each kept independently.
         */
        public static class AdvertListBean {
            private String productCat;
            private String productCatCn;
            private String advertLocationId;
            private String coverPicUrl;
            private String mediumName;
            private String advertOffer;
            private String dateType;
            private String earlyPutTime;
            private String advertSupportForms;
            private String productScore;
            private String advertId;
            private String advertPicUrl;
            private String advertName;
            private String advertType;
            private String purposeType;

            public String getProductCat() {
                return productCat;
            }

            public String getProductCatCn() {
                return productCatCn;
            }

            public String getAdvertLocationId() {
                return advertLocationId;
            }

            public String getCoverPicUrl() {
                return coverPicUrl;
            }

            public String getMediumName() {
                return mediumName;
            }

            /**
             * advertOffer is text; parse it before comparing offers, since string order puts "100"
             * before "9".
             */
            public String getAdvertOffer() {
                return advertOffer;
            }

            public String getDateType() {
                return dateType;
            }

            public String getEarlyPutTime() {
                return earlyPutTime;
            }

            public String getAdvertSupportForms() {
                return advertSupportForms;
            }

            public String getProductScore() {
                return productScore;
            }

            public String getAdvertId() {
                return advertId;
            }

            public String getAdvertPicUrl() {
                return advertPicUrl;
            }

            public String getAdvertName() {
                return advertName;
            }

            public String getAdvertType() {
                return advertType;
            }

            public String getPurposeType() {
                return purposeType;
            }
        }

        /**
         * One idea hit keyed by ideaId; isFreeCn is a text label, not a boolean, so any free or
         * paid test has to compare strings.
         */
        public static class IdeaListBean {
            private String productCat;
            private String productScore;
            private String ideaContent;
            private String ideaUser;
            private String isFreeCn;
            private String ideaTitle;
            private String ideaPic;
            private String productCatCn;
            private String ideaId;

            public String getProductCat() {
                return productCat;
            }

            public String getProductScore() {
                return productScore;
            }

            public String getIdeaContent() {
                return ideaContent;
            }

            public String getIdeaUser() {
                return ideaUser;
            }

            public String getIsFreeCn() {
                return isFreeCn;
            }

            public String getIdeaTitle() {
                return ideaTitle;
            }

            public String getIdeaPic() {
                return ideaPic;
            }

            public String getProductCatCn() {
                return productCatCn;
            }

            public String getIdeaId() {
                return ideaId;
            }
        }

        /**
         * One demand hit that carries project fields and demand fields side by side, nests a list
         * of recruit entries, and keeps its price range and times as text.
         */
        public static class DemandListBean {
            private String productCat;
            private String productCatCn;
            private String projectId;
            private String picture;
            private String projectName;
            private String projectProductType;
            private String recruitState;
            private String projectType;
            /**
             * Can be null or empty; each element wraps a single recruit string.
             */
            private List<ProjectRecruitListBean> projectRecruitList;
            private String releaseTime;
            private String productScore;
            private String demandId;
            private String demandTitle;
            private String demandState;
            private String exceptAdaptation;
            /**
             * lowestPrice and highestPrice are separate strings beside currency, and nothing here
             * orders them, so "500" and "100" can be stored as lowest and highest.
             */
            private String lowestPrice;
            private String highestPrice;
            private String currency;
            private String putawayTime;

            public String getProductCat() {
                return productCat;
            }

            public String getProductCatCn() {
                return productCatCn;
            }

            public String getProjectId() {
                return projectId;
            }

            public String getPicture() {
                return picture;
            }

            public String getProjectName() {
                return projectName;
            }

            public String getProjectProductType() {
                return projectProductType;
            }

            public String getRecruitState() {
                return recruitState;
            }

            public String getProjectType() {
                return projectType;
            }

            public List<ProjectRecruitListBean> getProjectRecruitList() {
                return projectRecruitList;
            }

            public String getReleaseTime() {
                return releaseTime;
            }

            public String getProductScore() {
                return productScore;
            }

            public String getDemandId() {
                return demandId;
            }

            public String getDemandTitle() {
                return demandTitle;
            }

            public String getDemandState() {
                return demandState;
            }

            public String getExceptAdaptation() {
                return exceptAdaptation;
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

            public String getPutawayTime() {
                return putawayTime;
            }

            /**
             * Wraps one recruit string; a demand's recruits are read by walking
             * getProjectRecruitList() and calling getRecruit() on each.
             */
            public static class ProjectRecruitListBean {
                private String recruit;

                public String getRecruit() {
                    return recruit;
                }
            }
        }

        /**
         * One shop hit keyed by shopId; shopGrade is text rather than a number, and managerClass
         * has no concrete type.
         */
        public static class ShopListBean {
            private Object managerClass;
            private String productCat;
            private String shopGrade;
            private String shopName;
            private String shopLogoUrl;
            private String shopId;

            /**
             * Returns Object, so its runtime type depends on whatever filled the field, and
             * callers must check with instanceof before casting.
             */
            public Object getManagerClass() {
                return managerClass;
            }

            public String getProductCat() {
                return productCat;
            }

            public String getShopGrade() {
                return shopGrade;
            }

            public String getShopName() {
                return shopName;
            }

            public String getShopLogoUrl() {
                return shopLogoUrl;
            }

            public String getShopId() {
                return shopId;
            }
        }
    }
}
