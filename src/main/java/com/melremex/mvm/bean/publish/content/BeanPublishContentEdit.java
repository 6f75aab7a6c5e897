package com.melremex.mvm.bean.publish.content;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class shape. Adding,
 * removing or retyping fields or methods changes that value, and bytes written under the earlier
 * shape then fail to deserialize with InvalidClassException; the same holds for each nested class.
 */
public class BeanPublishContentEdit implements Serializable {

    /**
     * Stores the reference passed to setData without copying, so changes made through getData()
     * alter the object this envelope holds. It is null until set, and callers must check for that
     * before reading nested fields.
     */
    private DataBean data;
    /**
     * Kept as a String with no allowed-value check; any success test is a string comparison that
     * the caller makes.
     */
    private String status;
    /**
     * A plain String that is never parsed here; its format is whatever the sender wrote.
     */
    private String messageDate;
    private String message;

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

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Flat carrier for one record, with almost every field typed as String. No accessor reads or
     * writes any field but its own, so setting one property never updates a related one. For
     * example, setMainType leaves mainTypes untouched, and the two can disagree.
     */
    public static class DataBean implements Serializable {

        private String category;
        /**
         * Held as free text; nothing here restricts it to a known set, so branching on it belongs
         * to the caller.
         */
        private String worksType;
        private String worksId;
        private String name;
        private String storySynopsis;
        private String authorName;
        private String introduction;
        /**
         * Count-like values are kept as Strings, so arithmetic needs parsing by the caller.
         * Integer.parseInt("12") yields 12, but a null or empty value here makes parseInt throw
         * NumberFormatException, so both cases need handling first.
         */
        private String contentNum;
        private String contentBackground;
        /**
         * Separate from contentEras below: this holds one bare String while contentEras holds a
         * ContentErasBean pair, and neither setter touches the other.
         */
        private String contentEra;
        private String contentBy;
        private String creationProcess;
        private String userId;
        private String ownership;
        private String originalName;
        private String originalAuthor;
        private String gameName;
        private String contentUrl;
        /**
         * The list reference is stored as given and returned as is, so adding to the list returned
         * by getRoleList() changes this bean. It stays null when never set, so iterate only after
         * a null check.
         */
        private List<String> roleList;
        private String filmWorks;
        /**
         * Null until setContentEras is called; reading getContentEras().getContentEra() on an
         * unset bean throws NullPointerException.
         */
        private ContentErasBean contentEras;
        /**
         * Holds SubTypesBean entries, while the subType String declared further down is an
         * independent field; keeping them consistent is up to whoever fills the bean.
         */
        private List<SubTypesBean> subTypes;
        /**
         * Available and sold entries use two distinct nested types with identical fields, so an
         * AvailableCopyrightBean cannot be put into soldCopyright. Moving an entry between them
         * means copying field by field into a new object.
         */
        private List<AvailableCopyrightBean> availableCopyright;
        private List<SoldCopyrightBean> soldCopyright;
        /**
         * Price and currency travel as two unrelated Strings; nothing checks that a price has a
         * currency or that the price is numeric.
         */
        private String originalCurrency;
        private String originalPrice;
        private String shopName;
        private String achievement;
        private String ownershipCertificateUrl;
        private String transformCertificateUrl;
        private String agentCertificateUrl;
        /**
         * Flag-like values such as this one, isSale, isShow and isAgreeRisk are Strings rather
         * than booleans. Any truth test is therefore a string comparison, and a null field fails
         * an equals test against any literal.
         */
        private String isPublish;
        private String copyrightId;
        private String copyright;
        private String rightAttributeWay;
        private String rightWay;
        private String publishIdentity;
        private String isSale;
        /**
         * Stored unparsed; ordering or comparing times needs the caller to parse them with a known
         * format.
         */
        private String salesTime;
        private String sellingPoint;
        private String collectNumber;
        private String trialType;
        /**
         * Each metric field has a matching ...Url field with its own setter, and nothing links
         * them, so a value can be present while its Url stays null or the reverse.
         */
        private String baiduIndex;
        private String baiduRelevantDate;
        private String doubanScore;
        private String weiboFansNumber;
        private String baiduIndexUrl;
        private String baiduRelevantDateUrl;
        private String doubanScoreUrl;
        private String weiboFansNumberUrl;
        private String picUrl;
        private String tvName;
        private String filmName;
        private String isAgreeRisk;
        private String signatureUrl;
        /**
         * mainTypes holds a MainTypesBean pair, while mainType just below is a separate bare
         * String; the class never derives one from the other.
         */
        private MainTypesBean mainTypes;
        private String mainType;

        /**
         * trialType, tryReadType, trialPart and trialNum are four independent fields, and each
         * accessor touches only its own.
         */
        public String getTrialType() {
            return trialType;
        }

        public void setTrialType(String trialType) {
            this.trialType = trialType;
        }

        public String getIsAgreeRisk() {
            return isAgreeRisk;
        }

        public void setIsAgreeRisk(String isAgreeRisk) {
            this.isAgreeRisk = isAgreeRisk;
        }

        /**
         * Field declarations are interleaved with accessors throughout this class; Java resolves
         * instance fields regardless of where they are declared in the body, so their position
         * changes no behaviour.
         */
        private String subType;
        private String uploadWay;
        private String fileName;
        private String fileWords;
        private String filePage;
        private String words;
        private String sectionPage;

        public String getUploadWay() {
            return uploadWay;
        }

        public void setUploadWay(String uploadWay) {
            this.uploadWay = uploadWay;
        }

        public String getFileName() {
            return fileName;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public String getFileWords() {
            return fileWords;
        }

        public void setFileWords(String fileWords) {
            this.fileWords = fileWords;
        }

        public String getFilePage() {
            return filePage;
        }

        public void setFilePage(String filePage) {
            this.filePage = filePage;
        }

        public String getWords() {
            return words;
        }

        public void setWords(String words) {
            this.words = words;
        }

        /**
         * Returns pagePrice, which is declared a few lines below; that is legal because instance
         * fields are visible to every method in the class.
         */
        public String getPagePrice() {
            return pagePrice;
        }

        public void setPagePrice(String pagePrice) {
            this.pagePrice = pagePrice;
        }

        /**
         * pagePrice and readPagePriceCurrency form one price with its currency, and sectionPrice
         * and readPriceCurrency another; all are free Strings, and setting a price never sets a
         * currency.
         */
        private String pagePrice;
        private String readPagePriceCurrency;

        public String getReadPagePriceCurrency() {
            return readPagePriceCurrency;
        }

        public void setReadPagePriceCurrency(String readPagePriceCurrency) {
            this.readPagePriceCurrency = readPagePriceCurrency;
        }

        /**
         * A String choice value with no enumeration here; unknown values are stored as readily as
         * expected ones.
         */
        private String readBuyType;
        private String sectionPrice;

        private String readPriceCurrency;
        private String tryReadType;

        public String getSectionPage() {
            return sectionPage;
        }

        public void setSectionPage(String sectionPage) {
            this.sectionPage = sectionPage;
        }

        public String getReadBuyType() {
            return readBuyType;
        }

        public void setReadBuyType(String readBuyType) {
            this.readBuyType = readBuyType;
        }

        public String getSectionPrice() {
            return sectionPrice;
        }

        public void setSectionPrice(String sectionPrice) {
            this.sectionPrice = sectionPrice;
        }

        public String getOriginalPrice() {
            return originalPrice;
        }

        public void setOriginalPrice(String originalPrice) {
            this.originalPrice = originalPrice;
        }

        public String getReadPriceCurrency() {
            return readPriceCurrency;
        }

        public void setReadPriceCurrency(String readPriceCurrency) {
            this.readPriceCurrency = readPriceCurrency;
        }

        public String getOriginalCurrency() {
            return originalCurrency;
        }

        public void setOriginalCurrency(String originalCurrency) {
            this.originalCurrency = originalCurrency;
        }

        public String getTryReadType() {
            return tryReadType;
        }

        public void setTryReadType(String tryReadType) {
            this.tryReadType = tryReadType;
        }

        public String getWorksId() {
            return worksId;
        }

        public void setWorksId(String worksId) {
            this.worksId = worksId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Stored as a single String; whether it encodes a range is not interpreted by this class.
         */
        public String getWordsInterval() {
            return wordsInterval;
        }

        public void setWordsInterval(String wordsInterval) {
            this.wordsInterval = wordsInterval;
        }

        private String wordsInterval;

        public MainTypesBean getMainTypes() {
            return mainTypes;
        }

        public void setMainTypes(MainTypesBean mainTypes) {
            this.mainTypes = mainTypes;
        }

        public String getMainType() {
            return mainType;
        }

        public void setMainType(String mainType) {
            this.mainType = mainType;
        }

        public String getSubType() {
            return subType;
        }

        public void setSubType(String subType) {
            this.subType = subType;
        }

        public String getOwnership() {
            return ownership;
        }

        public void setOwnership(String ownership) {
            this.ownership = ownership;
        }

        public String getOriginalName() {
            return originalName;
        }

        public void setOriginalName(String originalName) {
            this.originalName = originalName;
        }

        public String getOriginalAuthor() {
            return originalAuthor;
        }

        public void setOriginalAuthor(String originalAuthor) {
            this.originalAuthor = originalAuthor;
        }

        public String getTvName() {
            return tvName;
        }

        public void setTvName(String tvName) {
            this.tvName = tvName;
        }

        public String getGameName() {
            return gameName;
        }

        public void setGameName(String gameName) {
            this.gameName = gameName;
        }

        public String getContentUrl() {
            return contentUrl;
        }

        public void setContentUrl(String contentUrl) {
            this.contentUrl = contentUrl;
        }

        public String getFilmName() {
            return filmName;
        }

        public void setFilmName(String filmName) {
            this.filmName = filmName;
        }

        public String getContentEra() {
            return contentEra;
        }

        public void setContentEra(String contentEra) {
            this.contentEra = contentEra;
        }

        public String getContentBackground() {
            return contentBackground;
        }

        public void setContentBackground(String contentBackground) {
            this.contentBackground = contentBackground;
        }

        public String getIsPublish() {
            return isPublish;
        }

        public void setIsPublish(String isPublish) {
            this.isPublish = isPublish;
        }

        public String getIsSale() {
            return isSale;
        }

        public void setIsSale(String isSale) {
            this.isSale = isSale;
        }

        public String getAchievement() {
            return achievement;
        }

        public void setAchievement(String achievement) {
            this.achievement = achievement;
        }

        /**
         * Another String flag, independent of isPublish and isSale; none of the three setters
         * affects the others.
         */
        private String isShow;
        /**
         * Used only by its own getter and setter; the spelling of the name is what accessors and
         * any name-based mapping will see.
         */
        private String contentSummit;

        public String getContentSummit() {
            return contentSummit;
        }

        public void setContentSummit(String contentSummit) {
            this.contentSummit = contentSummit;
        }

        public String getContentBy() {
            return contentBy;
        }

        public void setContentBy(String contentBy) {
            this.contentBy = contentBy;
        }

        public String getStoryCoda() {
            return storyCoda;
        }

        public void setStoryCoda(String storyCoda) {
            this.storyCoda = storyCoda;
        }

        private String storyCoda;

        public String getBaiduIndexUrl() {
            return baiduIndexUrl;
        }

        public void setBaiduIndexUrl(String baiduIndexUrl) {
            this.baiduIndexUrl = baiduIndexUrl;
        }

        public String getBaiduRelevantDateUrl() {
            return baiduRelevantDateUrl;
        }

        public void setBaiduRelevantDateUrl(String baiduRelevantDateUrl) {
            this.baiduRelevantDateUrl = baiduRelevantDateUrl;
        }

        public String getDoubanScoreUrl() {
            return doubanScoreUrl;
        }

        public void setDoubanScoreUrl(String doubanScoreUrl) {
            this.doubanScoreUrl = doubanScoreUrl;
        }

        public String getWeiboFansNumberUrl() {
            return weiboFansNumberUrl;
        }

        public void setWeiboFansNumberUrl(String weiboFansNumberUrl) {
            this.weiboFansNumberUrl = weiboFansNumberUrl;
        }

        public String getOwnershipCertificateUrl() {
            return ownershipCertificateUrl;
        }

        public void setOwnershipCertificateUrl(String ownershipCertificateUrl) {
            this.ownershipCertificateUrl = ownershipCertificateUrl;
        }

        public String getTransformCertificateUrl() {
            return transformCertificateUrl;
        }

        public void setTransformCertificateUrl(String transformCertificateUrl) {
            this.transformCertificateUrl = transformCertificateUrl;
        }

        public String getAgentCertificateUrl() {
            return agentCertificateUrl;
        }

        public void setAgentCertificateUrl(String agentCertificateUrl) {
            this.agentCertificateUrl = agentCertificateUrl;
        }

        public String getIsShow() {
            return isShow;
        }

        public void setIsShow(String isShow) {
            this.isShow = isShow;
        }

        public String getCopyrightId() {
            return copyrightId;
        }

        public void setCopyrightId(String copyrightId) {
            this.copyrightId = copyrightId;
        }

        public String getCopyright() {
            return copyright;
        }

        public void setCopyright(String copyright) {
            this.copyright = copyright;
        }

        public String getRightAttributeWay() {
            return rightAttributeWay;
        }

        public void setRightAttributeWay(String rightAttributeWay) {
            this.rightAttributeWay = rightAttributeWay;
        }

        public String getPublishIdentity() {
            return publishIdentity;
        }

        public void setPublishIdentity(String publishIdentity) {
            this.publishIdentity = publishIdentity;
        }

        public String getRightWay() {
            return rightWay;
        }

        public void setRightWay(String rightWay) {
            this.rightWay = rightWay;
        }

        public String getAuthorSignature() {
            return authorSignature;
        }

        public void setAuthorSignature(String authorSignature) {
            this.authorSignature = authorSignature;
        }

        /**
         * authorSignature and signatureUrl are stored separately, and neither setter fills the
         * other.
         */
        private String authorSignature;

        public String getCreationSummary() {
            return creationSummary;
        }

        public void setCreationSummary(String creationSummary) {
            this.creationSummary = creationSummary;
        }

        private String creationSummary;
        /**
         * The name is kept exactly as spelled, and its accessors getApplyate/setApplyate follow
         * it, so renaming the field alone leaves the accessors unchanged.
         */
        private String applyate;
        private String currentState;

        public String getCreationProcess() {
            return creationProcess;
        }

        public void setCreationProcess(String creationProcess) {
            this.creationProcess = creationProcess;
        }

        public String getContentOriginal() {
            return contentOriginal;
        }

        public void setContentOriginal(String contentOriginal) {
            this.contentOriginal = contentOriginal;
        }

        private String contentOriginal;

        public String getSignatureUrl() {
            return signatureUrl;
        }

        public void setSignatureUrl(String signatureUrl) {
            this.signatureUrl = signatureUrl;
        }

        public String getApplyate() {
            return applyate;
        }

        public void setApplyate(String applyate) {
            this.applyate = applyate;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getCurrentState() {
            return currentState;
        }

        public void setCurrentState(String currentState) {
            this.currentState = currentState;
        }

        public String getCategory() {
            return category;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public String getStorySynopsis() {
            return storySynopsis;
        }

        public void setStorySynopsis(String storySynopsis) {
            this.storySynopsis = storySynopsis;
        }

        public String getTrialPart() {
            return trialPart;
        }

        public void setTrialPart(String trialPart) {
            this.trialPart = trialPart;
        }

        public String getTrialNum() {
            return trialNum;
        }

        public void setTrialNum(String trialNum) {
            this.trialNum = trialNum;
        }

        /**
         * Both are Strings; trialNum is not range-checked, so a negative or non-numeric value is
         * kept as given.
         */
        private String trialPart;
        private String trialNum;

        public String getDiversityOutline() {
            return diversityOutline;
        }

        public void setDiversityOutline(String diversityOutline) {
            this.diversityOutline = diversityOutline;
        }

        private String diversityOutline;

        public String getShopId() {
            return shopId;
        }

        public void setShopId(String shopId) {
            this.shopId = shopId;
        }

        public String getShopLogoUrl() {
            return shopLogoUrl;
        }

        public void setShopLogoUrl(String shopLogoUrl) {
            this.shopLogoUrl = shopLogoUrl;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        /**
         * shopId and shopLogoUrl sit with shopName, declared near the top, but all three are
         * independent fields set one by one.
         */
        private String shopId;
        private String shopLogoUrl;

        public String getContentNum() {
            return contentNum;
        }

        public void setContentNum(String contentNum) {
            this.contentNum = contentNum;
        }

        public String getAuthorName() {
            return authorName;
        }

        public void setAuthorName(String authorName) {
            this.authorName = authorName;
        }

        /**
         * authorNameList and the single authorName String are both kept; nothing merges entries
         * from the list into authorName or the reverse.
         */
        public List<AuthorNameListBean> getAuthorNameList() {
            return authorNameList;
        }

        public void setAuthorNameList(List<AuthorNameListBean> authorNameList) {
            this.authorNameList = authorNameList;
        }

        /**
         * Null until set; callers that iterate it must check for null, and the stored list is
         * shared with whoever passed it in.
         */
        private List<AuthorNameListBean> authorNameList;

        public String getAuthorIntroduction() {
            return authorIntroduction;
        }

        public void setAuthorIntroduction(String authorIntroduction) {
            this.authorIntroduction = authorIntroduction;
        }

        private String authorIntroduction;

        public String getWorksType() {
            return worksType;
        }

        public void setWorksType(String worksType) {
            this.worksType = worksType;
        }

        public String getSalesTime() {
            return salesTime;
        }

        public void setSalesTime(String salesTime) {
            this.salesTime = salesTime;
        }

        public String getSellingPoint() {
            return sellingPoint;
        }

        public void setSellingPoint(String sellingPoint) {
            this.sellingPoint = sellingPoint;
        }

        public String getCollectNumber() {
            return collectNumber;
        }

        public void setCollectNumber(String collectNumber) {
            this.collectNumber = collectNumber;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public String getBaiduIndex() {
            return baiduIndex;
        }

        public void setBaiduIndex(String baiduIndex) {
            this.baiduIndex = baiduIndex;
        }

        public String getBaiduRelevantDate() {
            return baiduRelevantDate;
        }

        public void setBaiduRelevantDate(String baiduRelevantDate) {
            this.baiduRelevantDate = baiduRelevantDate;
        }

        public String getDoubanScore() {
            return doubanScore;
        }

        public void setDoubanScore(String doubanScore) {
            this.doubanScore = doubanScore;
        }

        public String getWeiboFansNumber() {
            return weiboFansNumber;
        }

        public void setWeiboFansNumber(String weiboFansNumber) {
            this.weiboFansNumber = weiboFansNumber;
        }

        public String getFilmWorks() {
            return filmWorks;
        }

        public void setFilmWorks(String filmWorks) {
            this.filmWorks = filmWorks;
        }

        public String getIntroduction() {
            return introduction;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public ContentErasBean getContentEras() {
            return contentEras;
        }

        public void setContentEras(ContentErasBean contentEras) {
            this.contentEras = contentEras;
        }

        /**
         * Returns the stored list itself rather than a copy, so sorting or removing through the
         * result reorders or shrinks this bean's data.
         */
        public List<SubTypesBean> getSubTypes() {
            return subTypes;
        }

        public void setSubTypes(List<SubTypesBean> subTypes) {
            this.subTypes = subTypes;
        }

        public List<AvailableCopyrightBean> getAvailableCopyright() {
            return availableCopyright;
        }

        /**
         * Stores the caller's list object. If it is later serialized with the bean, its concrete
         * class must be serializable, or writing fails with NotSerializableException.
         */
        public void setAvailableCopyright(List<AvailableCopyrightBean> availableCopyright) {
            this.availableCopyright = availableCopyright;
        }

        public List<SoldCopyrightBean> getSoldCopyright() {
            return soldCopyright;
        }

        public void setSoldCopyright(List<SoldCopyrightBean> soldCopyright) {
            this.soldCopyright = soldCopyright;
        }

        public List<String> getRoleList() {
            return roleList;
        }

        public void setRoleList(List<String> roleList) {
            this.roleList = roleList;
        }

        /**
         * Pairs an era code with a second String named with a CN suffix; both are plain Strings,
         * and nothing ties one value to the other.
         */
        public static class ContentErasBean implements Serializable {

            /**
             * These fields start with a capital letter, while the accessors follow
             * getContentEra/setContentEra. Tools that read fields see ContentEra, and tools that
             * read bean properties see contentEra.
             */
            private String ContentEra;
            private String ContentEraCN;

            public String getContentEra() {
                return ContentEra;
            }

            public void setContentEra(String ContentEra) {
                this.ContentEra = ContentEra;
            }

            public String getContentEraCN() {
                return ContentEraCN;
            }

            public void setContentEraCN(String ContentEraCN) {
                this.ContentEraCN = ContentEraCN;
            }
        }

        /**
         * Value pair for one entry of subTypes; equality is identity-based because equals and
         * hashCode are not overridden, so two entries with the same strings count as different in
         * a Set.
         */
        public static class SubTypesBean implements Serializable {

            private String subType;
            private String subTypeCN;

            public String getSubType() {
                return subType;
            }

            public void setSubType(String subType) {
                this.subType = subType;
            }

            public String getSubTypeCN() {
                return subTypeCN;
            }

            public void setSubTypeCN(String subTypeCN) {
                this.subTypeCN = subTypeCN;
            }
        }

        /**
         * One offer entry; every attribute, prices and times included, is a String, and nothing
         * here checks that the values agree with one another.
         */
        public static class AvailableCopyrightBean implements Serializable {

            private String authorizedId;
            private String copyrightType;
            private String authorizedName;
            private String worksId;
            /**
             * minPrice and maxPrice are unparsed Strings, and nothing enforces min not above max.
             * Compared as text, "9" sorts after "10", so numeric ordering needs parsing first.
             */
            private String minPrice;
            private String buyType;
            /**
             * startTime and endTime are Strings; their order is not checked, so an end before the
             * start is stored without complaint.
             */
            private String startTime;
            private String currency;
            private String maxPrice;
            private String authorizedType;
            private String endTime;
            /**
             * The snake_case name carries into the accessors getIs_available/setIs_available, so
             * the bean property name is is_available rather than a camel-case form.
             */
            private String is_available;
            private String copyrightTypeCN;
            private String buyTypeCN;
            private String currencyCN;

            public String getCopyrightTypeCN() {
                return copyrightTypeCN;
            }

            public void setCopyrightTypeCN(String copyrightTypeCN) {
                this.copyrightTypeCN = copyrightTypeCN;
            }

            public String getBuyTypeCN() {
                return buyTypeCN;
            }

            public void setBuyTypeCN(String buyTypeCN) {
                this.buyTypeCN = buyTypeCN;
            }

            public String getCurrencyCN() {
                return currencyCN;
            }

            public void setCurrencyCN(String currencyCN) {
                this.currencyCN = currencyCN;
            }

            public String getAuthorizedId() {
                return authorizedId;
            }

            public void setAuthorizedId(String authorizedId) {
                this.authorizedId = authorizedId;
            }

            public String getCopyrightType() {
                return copyrightType;
            }

            public void setCopyrightType(String copyrightType) {
                this.copyrightType = copyrightType;
            }

            public String getAuthorizedName() {
                return authorizedName;
            }

            public void setAuthorizedName(String authorizedName) {
                this.authorizedName = authorizedName;
            }

            public String getWorksId() {
                return worksId;
            }

            public void setWorksId(String worksId) {
                this.worksId = worksId;
            }

            public String getMinPrice() {
                return minPrice;
            }

            public void setMinPrice(String minPrice) {
                this.minPrice = minPrice;
            }

            public String getBuyType() {
                return buyType;
            }

            public void setBuyType(String buyType) {
                this.buyType = buyType;
            }

            public String getStartTime() {
                return startTime;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public String getCurrency() {
                return currency;
            }

            public void setCurrency(String currency) {
                this.currency = currency;
            }

            public String getMaxPrice() {
                return maxPrice;
            }

            public void setMaxPrice(String maxPrice) {
                this.maxPrice = maxPrice;
            }

            public String getAuthorizedType() {
                return authorizedType;
            }

            public void setAuthorizedType(String authorizedType) {
                this.authorizedType = authorizedType;
            }

            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            /**
             * Returns the raw String; any test of availability is a string comparison done by the
             * caller.
             */
            public String getIs_available() {
                return is_available;
            }

            public void setIs_available(String is_available) {
                this.is_available = is_available;
            }
        }

        /**
         * Same fields and accessors as AvailableCopyrightBean but a separate type, so code that
         * handles both lists has to be written once per type.
         */
        public static class SoldCopyrightBean implements Serializable {

            private String authorizedId;
            private String copyrightType;
            private String authorizedName;
            private String worksId;
            private String minPrice;
            private String buyType;
            private String startTime;
            private String currency;
            private String maxPrice;
            private String authorizedType;
            private String endTime;
            private String is_available;
            private String copyrightTypeCN;
            private String buyTypeCN;
            private String currencyCN;

            public String getCopyrightTypeCN() {
                return copyrightTypeCN;
            }

            public void setCopyrightTypeCN(String copyrightTypeCN) {
                this.copyrightTypeCN = copyrightTypeCN;
            }

            public String getBuyTypeCN() {
                return buyTypeCN;
            }

            public void setBuyTypeCN(String buyTypeCN) {
                this.buyTypeCN = buyTypeCN;
            }

            public String getCurrencyCN() {
                return currencyCN;
            }

            public void setCurrencyCN(String currencyCN) {
                this.currencyCN = currencyCN;
            }

            public String getAuthorizedId() {
                return authorizedId;
            }

            public void setAuthorizedId(String authorizedId) {
                this.authorizedId = authorizedId;
            }

            public String getCopyrightType() {
                return copyrightType;
            }

            public void setCopyrightType(String copyrightType) {
                this.copyrightType = copyrightType;
            }

            public String getAuthorizedName() {
                return authorizedName;
            }

            public void setAuthorizedName(String authorizedName) {
                this.authorizedName = authorizedName;
            }

            public String getWorksId() {
                return worksId;
            }

            public void setWorksId(String worksId) {
                this.worksId = worksId;
            }

            public String getMinPrice() {
                return minPrice;
            }

            public void setMinPrice(String minPrice) {
                this.minPrice = minPrice;
            }

            public String getBuyType() {
                return buyType;
            }

            public void setBuyType(String buyType) {
                this.buyType = buyType;
            }

            public String getStartTime() {
                return startTime;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public String getCurrency() {
                return currency;
            }

            public void setCurrency(String currency) {
                this.currency = currency;
            }

            public String getMaxPrice() {
                return maxPrice;
            }

            public void setMaxPrice(String maxPrice) {
                this.maxPrice = maxPrice;
            }

            public String getAuthorizedType() {
                return authorizedType;
            }

            public void setAuthorizedType(String authorizedType) {
                this.authorizedType = authorizedType;
            }

            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public String getIs_available() {
                return is_available;
            }

            public void setIs_available(String is_available) {
                this.is_available = is_available;
            }
        }

        /**
         * Pairs a main type code with a CN-suffixed String; the outer mainType field is kept apart
         * from this pair.
         */
        public static class MainTypesBean implements Serializable {

            private String mainType;
            private String mainTypeCN;

            public String getMainType() {
                return mainType;
            }

            public void setMainType(String mainType) {
                this.mainType = mainType;
            }

            public String getMainTypeCN() {
                return mainTypeCN;
            }

            public void setMainTypeCN(String mainTypeCN) {
                this.mainTypeCN = mainTypeCN;
            }
        }

        /**
         * One author entry of authorNameList; equals is not overridden, so duplicate entries with
         * the same id are not collapsed by a Set.
         */
        public static class AuthorNameListBean implements Serializable {

            private String authorName;
            /**
             * Stored as a String; an empty or null id is kept as given and not validated.
             */
            private String authorId;

            public String getAuthorName() {
                return authorName;
            }

            public void setAuthorName(String authorName) {
                this.authorName = authorName;
            }

            public String getAuthorId() {
                return authorId;
            }

            public void setAuthorId(String authorId) {
                this.authorId = authorId;
            }
        }
    }
}
