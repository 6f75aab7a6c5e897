/*
 * Maps the detail of an idea or request: data wraps a DataBean whose list holds ListBean entries.
 * Each entry carries picture, score, title, author, creation date, free flag, contract and
 * teamwork ids, creator, text, type and pricing, all as raw strings.
 */
package com.melremex.mvm.bean;

import java.util.List;

public class BeanWantDetail {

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
         * Detail arrives as a list, so callers usually read an element by index and must handle an
         * empty or null list first.
         */
        public static class ListBean {
            private String ideaPic;
            private String score;
            private String ideaTitle;
            private String ideaUser;
            private String creationDate;
            /**
             * A string flag that is compared as text; it is not converted to a boolean here.
             */
            private String isFree;
            /**
             * Contract and teamwork ids can be null when no such relation exists.
             */
            private String contractId;
            private String teamworkId;
            private String createdBy;
            private String ideaContent;
            private String type;
            /**
             * Price and priceType are separate strings, so how a price is shown depends on reading
             * both.
             */
            private String price;
            private String priceType;

            public String getIdeaPic() {
                return ideaPic;
            }

            public String getScore() {
                return score;
            }

            public String getIdeaTitle() {
                return ideaTitle;
            }

            public String getIdeaUser() {
                return ideaUser;
            }

            public String getCreationDate() {
                return creationDate;
            }

            public String getIsFree() {
                return isFree;
            }

            public String getContractId() {
                return contractId;
            }

            public String getTeamworkId() {
                return teamworkId;
            }

            public String getCreatedBy() {
                return createdBy;
            }

            public String getIdeaContent() {
                return ideaContent;
            }

            public String getType() {
                return type;
            }

            public String getPrice() {
                return price;
            }

            public String getPriceType() {
                return priceType;
            }
        }
    }
}
