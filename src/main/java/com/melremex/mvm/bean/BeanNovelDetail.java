package com.melremex.mvm.bean;

import java.util.List;

/**
 * Its envelope fields match BeanMyStoreInfo's four, so code that reads status or message can treat
 * both wrappers alike, though they share no common type.
 */
public class BeanNovelDetail {

    /**
     * Stays null until setData runs, so check it before reading any nested value.
     */
    private DataBean data;
    private String status;
    private String messageDate;
    /**
     * Typed Object, so it takes any value; check its runtime type before casting, or a wrong cast
     * throws ClassCastException.
     */
    private Object message;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessageDate() {
        return messageDate;
    }

    public void setMessageDate(String messageDate) {
        this.messageDate = messageDate;
    }

    public Object getMessage() {
        return message;
    }

    public void setMessage(Object message) {
        this.message = message;
    }

    /**
     * Plain holder for one work. Reference fields start null and int fields start at 0, so an
     * unset userId, shopId or worksId reads as 0 and cannot be told from a real 0 by this class
     * alone.
     */
    public static class DataBean {

        private String category;
        /**
         * A count kept as text; turning it into a number needs Integer.parseInt or similar, which
         * throws NumberFormatException on null or on non-digit text such as 12k.
         */
        private String contentNum;
        private String currentState;
        /**
         * Unlike contentNum this count is an int, so values above 2147483647 cannot be held.
         */
        private int weiboFansNumber;
        private String wordsInterval;
        /**
         * diversityOutline, picUrl, filmWorks, trialPart and collectNumber are typed Object, so
         * any value fits; read them through instanceof checks rather than a fixed cast.
         */
        private Object diversityOutline;
        private String shopName;
        /**
         * Kept apart from the String mainType further down; setting one leaves the other
         * untouched, so code that changes the type must set both if both are read.
         */
        private MainTypesBean mainTypes;
        private String authorName;
        private Object picUrl;
        private String shopLogoUrl;
        /**
         * A single String next to the subTypes list; the two are independent, and nothing here
         * checks that subType appears in subTypes.
         */
        private String subType;
        private int worksId;
        private String baiduIndexUrl;
        private String introduction;
        private int userId;
        /**
         * tvName, filmName and gameName sit beside name as separate fields; none is copied into
         * another, so a caller picks which one to show.
         */
        private String tvName;
        private String salesTime;
        private String authorIntroduction;
        private String baiduRelevantDate;
        private String name;
        private String doubanScoreUrl;
        private Object filmWorks;
        private String weiboFansNumberUrl;
        private String filmName;
        /**
         * An int like weiboFansNumber, while worksScore is a String; the two scores are separate
         * fields of different types, so comparing or sorting across them needs a conversion.
         */
        private int doubanScore;
        private String gameName;
        private String fileWords;
        private String worksScore;
        private Object trialPart;
        private String baiduIndex;
        private String baiduRelevantDateUrl;
        private String sellingPoint;
        private Object collectNumber;
        private int shopId;
        private String storySynopsis;
        private String worksType;
        /**
         * Setter and getter pass the same list object through, so adding to the list returned by
         * getAvailableCopyright changes this bean too; null stays null rather than becoming an
         * empty list.
         */
        private List<AvailableCopyrightBean> availableCopyright;
        private List<SoldCopyrightBean> soldCopyright;
        private List<SubTypesBean> subTypes;
        private String words;
        private String mainType;
        /**
         * Flags held as Strings, not booleans; test them with equals against the expected text,
         * since == compares object identity.
         */
        private String isFocus;
        private String isCollection;
        /**
         * worksTypeId and worksType are two separate Strings; neither is looked up from the other.
         */
        private String worksTypeId;

        public String getWords() {
            return words;
        }

        public void setWords(String words) {
            this.words = words;
        }

        public String getWorksTypeId() {
            return worksTypeId;
        }

        public void setWorksTypeId(String worksTypeId) {
            this.worksTypeId = worksTypeId;
        }

        public String getIsFocus() {
            return isFocus;
        }

        public void setIsFocus(String isFocus) {
            this.isFocus = isFocus;
        }

        public String getIsCollection() {
            return isCollection;
        }

        public void setIsCollection(String isCollection) {
            this.isCollection = isCollection;
        }

        public String getCategory() {
            return category;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public String getContentNum() {
            return contentNum;
        }

        public void setContentNum(String contentNum) {
            this.contentNum = contentNum;
        }

        public String getCurrentState() {
            return currentState;
        }

        public void setCurrentState(String currentState) {
            this.currentState = currentState;
        }

        public int getWeiboFansNumber() {
            return weiboFansNumber;
        }

        public void setWeiboFansNumber(int weiboFansNumber) {
            this.weiboFansNumber = weiboFansNumber;
        }

        public String getWordsInterval() {
            return wordsInterval;
        }

        public void setWordsInterval(String wordsInterval) {
            this.wordsInterval = wordsInterval;
        }

        public Object getDiversityOutline() {
            return diversityOutline;
        }

        /**
         * These accessors sit between the diversityOutline pair; the order of methods has no
         * effect on behavior.
         */
        public String getMainType() {
            return mainType;
        }

        public void setMainType(String mainType) {
            this.mainType = mainType;
        }

        public void setDiversityOutline(Object diversityOutline) {
            this.diversityOutline = diversityOutline;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public MainTypesBean getMainTypes() {
            return mainTypes;
        }

        public void setMainTypes(MainTypesBean mainTypes) {
            this.mainTypes = mainTypes;
        }

        public String getAuthorName() {
            return authorName;
        }

        public void setAuthorName(String authorName) {
            this.authorName = authorName;
        }

        public Object getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(Object picUrl) {
            this.picUrl = picUrl;
        }

        public String getShopLogoUrl() {
            return shopLogoUrl;
        }

        public void setShopLogoUrl(String shopLogoUrl) {
            this.shopLogoUrl = shopLogoUrl;
        }

        public String getSubType() {
            return subType;
        }

        public void setSubType(String subType) {
            this.subType = subType;
        }

        public int getWorksId() {
            return worksId;
        }

        public void setWorksId(int worksId) {
            this.worksId = worksId;
        }

        public String getBaiduIndexUrl() {
            return baiduIndexUrl;
        }

        public void setBaiduIndexUrl(String baiduIndexUrl) {
            this.baiduIndexUrl = baiduIndexUrl;
        }

        public String getIntroduction() {
            return introduction;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public String getTvName() {
            return tvName;
        }

        public void setTvName(String tvName) {
            this.tvName = tvName;
        }

        public String getSalesTime() {
            return salesTime;
        }

        public void setSalesTime(String salesTime) {
            this.salesTime = salesTime;
        }

        public String getAuthorIntroduction() {
            return authorIntroduction;
        }

        public void setAuthorIntroduction(String authorIntroduction) {
            this.authorIntroduction = authorIntroduction;
        }

        public String getBaiduRelevantDate() {
            return baiduRelevantDate;
        }

        public void setBaiduRelevantDate(String baiduRelevantDate) {
            this.baiduRelevantDate = baiduRelevantDate;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDoubanScoreUrl() {
            return doubanScoreUrl;
        }

        public void setDoubanScoreUrl(String doubanScoreUrl) {
            this.doubanScoreUrl = doubanScoreUrl;
        }

        public Object getFilmWorks() {
            return filmWorks;
        }

        public void setFilmWorks(Object filmWorks) {
            this.filmWorks = filmWorks;
        }

        public String getWeiboFansNumberUrl() {
            return weiboFansNumberUrl;
        }

        public void setWeiboFansNumberUrl(String weiboFansNumberUrl) {
            this.weiboFansNumberUrl = weiboFansNumberUrl;
        }

        public String getFilmName() {
            return filmName;
        }

        public void setFilmName(String filmName) {
            this.filmName = filmName;
        }

        public int getDoubanScore() {
            return doubanScore;
        }

        public void setDoubanScore(int doubanScore) {
            this.doubanScore = doubanScore;
        }

        public String getGameName() {
            return gameName;
        }

        public void setGameName(String gameName) {
            this.gameName = gameName;
        }

        public String getFileWords() {
            return fileWords;
        }

        public void setFileWords(String fileWords) {
            this.fileWords = fileWords;
        }

        public String getWorksScore() {
            return worksScore;
        }

        public void setWorksScore(String worksScore) {
            this.worksScore = worksScore;
        }

        public Object getTrialPart() {
            return trialPart;
        }

        public void setTrialPart(Object trialPart) {
            this.trialPart = trialPart;
        }

        public String getBaiduIndex() {
            return baiduIndex;
        }

        public void setBaiduIndex(String baiduIndex) {
            this.baiduIndex = baiduIndex;
        }

        public String getBaiduRelevantDateUrl() {
            return baiduRelevantDateUrl;
        }

        public void setBaiduRelevantDateUrl(String baiduRelevantDateUrl) {
            this.baiduRelevantDateUrl = baiduRelevantDateUrl;
        }

        public String getSellingPoint() {
            return sellingPoint;
        }

        public void setSellingPoint(String sellingPoint) {
            this.sellingPoint = sellingPoint;
        }

        public Object getCollectNumber() {
            return collectNumber;
        }

        public void setCollectNumber(Object collectNumber) {
            this.collectNumber = collectNumber;
        }

        public int getShopId() {
            return shopId;
        }

        public void setShopId(int shopId) {
            this.shopId = shopId;
        }

        public String getStorySynopsis() {
            return storySynopsis;
        }

        public void setStorySynopsis(String storySynopsis) {
            this.storySynopsis = storySynopsis;
        }

        public String getWorksType() {
            return worksType;
        }

        public void setWorksType(String worksType) {
            this.worksType = worksType;
        }

        public List<AvailableCopyrightBean> getAvailableCopyright() {
            return availableCopyright;
        }

        public void setAvailableCopyright(List<AvailableCopyrightBean> availableCopyright) {
            this.availableCopyright = availableCopyright;
        }

        public List<SoldCopyrightBean> getSoldCopyright() {
            return soldCopyright;
        }

        public void setSoldCopyright(List<SoldCopyrightBean> soldCopyright) {
            this.soldCopyright = soldCopyright;
        }

        public List<SubTypesBean> getSubTypes() {
            return subTypes;
        }

        public void setSubTypes(List<SubTypesBean> subTypes) {
            this.subTypes = subTypes;
        }

        /**
         * Its mainType field belongs to this nested object and is separate from DataBean's own
         * mainType; mainTypeCN is a second string alongside it, set on its own and not derived
         * from it.
         */
        public static class MainTypesBean {

            private String mainTypeCN;
            private String mainType;

            public String getMainTypeCN() {
                return mainTypeCN;
            }

            public void setMainTypeCN(String mainTypeCN) {
                this.mainTypeCN = mainTypeCN;
            }

            public String getMainType() {
                return mainType;
            }

            public void setMainType(String mainType) {
                this.mainType = mainType;
            }
        }

        /**
         * These fields are package-private, so code in com.melremex.mvm.bean can read and write
         * them directly, without the accessors. AvailableCopyrightBean and SoldCopyrightBean have
         * the same shape but are distinct types, so a list of one cannot be assigned to the
         * other's field.
         */
        public static class AvailableCopyrightBean {

            String authorizedType;
            String copyrightType;

            public String getAuthorizedType() {
                return authorizedType;
            }

            public void setAuthorizedType(String authorizedType) {
                this.authorizedType = authorizedType;
            }

            public String getCopyrightType() {
                return copyrightType;
            }

            public void setCopyrightType(String copyrightType) {
                this.copyrightType = copyrightType;
            }
        }

        public static class SoldCopyrightBean {

            String authorizedType;
            String copyrightType;

            public String getAuthorizedType() {
                return authorizedType;
            }

            public void setAuthorizedType(String authorizedType) {
                this.authorizedType = authorizedType;
            }

            public String getCopyrightType() {
                return copyrightType;
            }

            public void setCopyrightType(String copyrightType) {
                this.copyrightType = copyrightType;
            }
        }

        /**
         * Holds a subType and subTypeCN pair for one entry of DataBean.subTypes; both are plain
         * strings set independently.
         */
        public static class SubTypesBean {

            private String subTypeCN;
            private String subType;

            public String getSubTypeCN() {
                return subTypeCN;
            }

            public void setSubTypeCN(String subTypeCN) {
                this.subTypeCN = subTypeCN;
            }

            public String getSubType() {
                return subType;
            }

            public void setSubType(String subType) {
                this.subType = subType;
            }
        }

        /**
         * Though declared after the nested classes, roleList and personnelList are ordinary
         * instance fields of DataBean, exactly as if they sat with the others at the top.
         */
        private List<String> roleList;
        private List<PersonnelListBean> personnelList;

        /**
         * Returns the stored list itself, so edits through it reach this bean; it is null until
         * setPersonnelList runs.
         */
        public List<PersonnelListBean> getPersonnelList() {
            return personnelList;
        }

        public void setPersonnelList(List<PersonnelListBean> personnelList) {
            this.personnelList = personnelList;
        }

        /**
         * Its authorName is typed Object while DataBean.authorName is a String, so moving this
         * value into DataBean needs a type check and a cast.
         */
        public static class PersonnelListBean{
            private String checkState;
            /**
             * A String, while DataBean.userId is an int; comparing them needs an explicit
             * conversion, and equals between a String and an Integer is always false.
             */
            private String personnelId;
            private Object authorName;

            public String getCheckState() {
                return checkState;
            }

            public void setCheckState(String checkState) {
                this.checkState = checkState;
            }

            public String getPersonnelId() {
                return personnelId;
            }

            public void setPersonnelId(String personnelId) {
                this.personnelId = personnelId;
            }

            public Object getAuthorName() {
                return authorName;
            }

            public void setAuthorName(Object authorName) {
                this.authorName = authorName;
            }
        }

        /**
         * Returns the stored list itself, so callers that modify it modify this bean; it is null
         * until setRoleList runs.
         */
        public List<String> getRoleList() {
            return roleList;
        }

        public void setRoleList(List<String> roleList) {
            this.roleList = roleList;
        }
    }
}
