package com.melremex.mvm.bean.server.merchandise.content.literary;

import java.io.Serializable;
import java.util.List;

/**
 * Serialization works only because every type reachable from data implements Serializable as well;
 * a new field of a non-serializable type would make writing the object fail with
 * NotSerializableException once that field holds a value. No serialVersionUID is declared, so the
 * JVM's computed default applies, and adding, removing or retyping a field changes it for
 * previously written streams.
 */
public class SampleDetailsInfoBean implements Serializable {

    /**
     * Null until setData is called; getData does not create a default, so readers must check for
     * null before reaching into DataBean.
     */
    private DataBean data;
    /**
     * status, messageDate and message are kept as raw text; an empty string and null stay distinct
     * because no setter normalises input, and any comparison of status must be done by the caller.
     */
    private String status;
    private String messageDate;
    private String message;

    /**
     * Returns the stored DataBean itself, not a copy, so changes made through the returned object
     * are seen by every other holder of this wrapper.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Replaces the reference wholesale; fields set on a previous DataBean are not merged into the
     * new one and are simply dropped from this wrapper.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * No date format is enforced here, so code that parses this value must cope with arbitrary
     * text as well as null.
     */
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
     * Almost every attribute is a String, including counts, flags and scores, so numeric or
     * boolean logic needs explicit parsing by callers; for example "10".compareTo("9") is
     * negative, so the text "10" sorts before "9" unless converted first. As a static nested class
     * it can be created as new SampleDetailsInfoBean.DataBean() without an outer instance, using
     * the implicit no-argument constructor.
     */
    public static class DataBean implements Serializable {

        private String worksId;
        private String name;
        private String wordsInterval;
        /**
         * mainType here and mainTypes (an object with its own mainType and mainTypeCN) are
         * independent fields; setting one never updates the other, so code that changes the type
         * must set both wherever both are read.
         */
        private String mainType;
        private MainTypesBean mainTypes;
        /**
         * Same split as mainType and mainTypes: the single subType string and the subTypes list
         * are stored separately and nothing keeps them in agreement.
         */
        private String subType;
        private List<SubTypesBean> subTypes;
        private String ownership;
        private String originalName;
        private String originalAuthor;
        private String tvName;
        private String gameName;
        private String contentUrl;
        private String contentUploadUrl;
        private String filmName;
        private String contentEra;
        private String contentBackground;
        /**
         * isPublish and isSale are strings, not booleans; because their accessors are getIsPublish
         * and getIsSale, JavaBeans introspection reports properties named isPublish and isSale
         * rather than publish and sale.
         */
        private String isPublish;
        private String isSale;
        private String achievement;
        private String contentSummit;
        private String contentBy;
        private String storyCoda;
        /**
         * Each of the four fields ending in Url on these lines has a same-named companion without
         * the suffix declared further down; the two halves of each pair are stored independently
         * and nothing keeps them consistent.
         */
        private String baiduIndexUrl;
        private String baiduRelevantDateUrl;
        private String doubanScoreUrl;
        private String weiboFansNumberUrl;
        /**
         * Certificate locations are plain strings; no URI or URL parsing happens here, so
         * malformed text is accepted and only fails in the code that uses it.
         */
        private String ownershipCertificateUrl;
        private String transformCertificateUrl;
        private String agentCertificateUrl;
        /**
         * A single object rather than a list, and null until set, so reading its fields needs a
         * null check on getIsShow first.
         */
        private IsShowBean isShow;
        private String worksTypeId;
        private String isFocus;
        private String isCollection;
        private String words;
        private String copyrightId;
        private String copyright;
        private String rightAttributeWay;
        private String publishIdentity;
        private String rightWay;
        private String authorSignature;
        private String creationSummary;
        private String creationProcess;
        private String contentOriginal;
        private String signatureUrl;
        /**
         * The property is exposed as getApplyate and setApplyate, so any mapping keyed by property
         * name has to use this exact spelling.
         */
        private String applyate;
        private String userId;
        private String currentState;
        private String category;
        private String storySynopsis;
        private String trialPart;
        private String diversityOutline;
        private String shopId;
        private String shopLogoUrl;
        private String shopName;
        private String contentNum;
        /**
         * Separate from the authorName on each PersonnelListBean entry; nothing copies one into
         * the other.
         */
        private String authorName;
        private String authorIntroduction;
        private String worksType;
        private String salesTime;
        private String sellingPoint;
        private String collectNumber;
        private String picUrl;
        private String baiduIndex;
        private String baiduRelevantDate;
        private String doubanScore;
        private String weiboFansNumber;
        private String filmWorks;
        private String introduction;
        /**
         * The four list fields start null, not empty, so iteration must check for null first. For
         * Java serialization the list object placed here must itself be serializable, since List
         * as an interface does not guarantee it.
         */
        private List<PersonnelListBean> personnelList;
        private List<AvailableCopyrightBean> availableCopyright;
        private List<SoldCopyrightBean> soldCopyright;
        private List<String> roleList;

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

        public String getWordsInterval() {
            return wordsInterval;
        }

        public void setWordsInterval(String wordsInterval) {
            this.wordsInterval = wordsInterval;
        }

        /**
         * Declared among the methods rather than with the other fields; the position has no
         * effect, because instance fields without initialisers all start null wherever they
         * appear.
         */
        private String uploadWay ;

        public String getUploadWay() {
            return uploadWay;
        }

        public void setUploadWay(String uploadWay) {
            this.uploadWay = uploadWay;
        }

        /**
         * 是否同意风险条款
         * */
        private String isAgreeRisk;

        /**
         * Returns the flag text unchanged; which values count as yes is left to callers, and null
         * means it was never set.
         */
        public String getIsAgreeRisk() {
            return isAgreeRisk;
        }

        public void setIsAgreeRisk(String isAgreeRisk) {
            this.isAgreeRisk = isAgreeRisk;
        }

        /**
         * Hands out the stored MainTypesBean itself, so setting its fields through the returned
         * object changes what this DataBean holds too.
         */
        public MainTypesBean getMainTypes() {
            return mainTypes;
        }

        public void setMainTypes(MainTypesBean mainTypes) {
            this.mainTypes = mainTypes;
        }

        /**
         * Returns the flat string only; it does not fall back to mainTypes.getMainType() when this
         * field is null.
         */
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

        public String getContentUploadUrl() {
            return contentUploadUrl;
        }

        public void setContentUploadUrl(String contentUploadUrl) {
            this.contentUploadUrl = contentUploadUrl;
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

        public IsShowBean getIsShow() {
            return isShow;
        }

        public void setIsShow(IsShowBean isShow) {
            this.isShow = isShow;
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

        public String getWords() {
            return words;
        }

        public void setWords(String words) {
            this.words = words;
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

        public String getCreationSummary() {
            return creationSummary;
        }

        public void setCreationSummary(String creationSummary) {
            this.creationSummary = creationSummary;
        }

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

        public String getDiversityOutline() {
            return diversityOutline;
        }

        public void setDiversityOutline(String diversityOutline) {
            this.diversityOutline = diversityOutline;
        }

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

        public String getAuthorIntroduction() {
            return authorIntroduction;
        }

        public void setAuthorIntroduction(String authorIntroduction) {
            this.authorIntroduction = authorIntroduction;
        }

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

        /**
         * Returns the live list, or null if never set; adding or removing through the returned
         * reference changes this bean's data.
         */
        public List<SubTypesBean> getSubTypes() {
            return subTypes;
        }

        /**
         * Keeps the caller's list object without copying or checking it, so later changes through
         * the caller's reference show up here, duplicate entries stay as given, and a null
         * argument clears the field.
         */
        public void setSubTypes(List<SubTypesBean> subTypes) {
            this.subTypes = subTypes;
        }

        /**
         * Entries come back in whatever order the list was built; nothing here sorts them or
         * removes duplicates by personnelId.
         */
        public List<PersonnelListBean> getPersonnelList() {
            return personnelList;
        }

        public void setPersonnelList(List<PersonnelListBean> personnelList) {
            this.personnelList = personnelList;
        }

        public List<AvailableCopyrightBean> getAvailableCopyright() {
            return availableCopyright;
        }

        /**
         * Keeps the caller's list as is; an empty list and null are both accepted and remain
         * distinguishable through the getter.
         */
        public void setAvailableCopyright(List<AvailableCopyrightBean> availableCopyright) {
            this.availableCopyright = availableCopyright;
        }

        public List<SoldCopyrightBean> getSoldCopyright() {
            return soldCopyright;
        }

        /**
         * Takes a list of SoldCopyrightBean only; entries of AvailableCopyrightBean cannot be
         * added, even though both types have the same fields.
         */
        public void setSoldCopyright(List<SoldCopyrightBean> soldCopyright) {
            this.soldCopyright = soldCopyright;
        }

        /**
         * The role strings are stored as one list; nothing here checks for empty, null or repeated
         * entries.
         */
        public List<String> getRoleList() {
            return roleList;
        }

        public void setRoleList(List<String> roleList) {
            this.roleList = roleList;
        }

        /**
         * Pairs a type value with its CN-suffixed counterpart as two independent strings; neither
         * is derived from the other, and either may be null.
         */
        public static class MainTypesBean implements Serializable{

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
         * Same two-string shape as MainTypesBean but a distinct type, so one cannot be used where
         * the other is expected without copying fields into a new object.
         */
        public static class SubTypesBean implements Serializable{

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
         * The field names are non-ASCII identifiers, which Java allows; each accessor is get or
         * set followed by the field name unchanged, so name-based mapping must use these exact
         * characters, and the source must be compiled with its real encoding (for example javac
         * -encoding UTF-8) or the identifiers will be read wrongly.
         */
        public static class IsShowBean implements Serializable{

            private String 相关作品;
            private String 相关指数;
            private String 更多作者信息;

            /**
             * Like the other two accessors in this class, returns the stored string unchanged,
             * with no default when unset.
             */
            public String get相关作品() {
                return 相关作品;
            }

            public void set相关作品(String 相关作品) {
                this.相关作品 = 相关作品;
            }

            public String get相关指数() {
                return 相关指数;
            }

            public void set相关指数(String 相关指数) {
                this.相关指数 = 相关指数;
            }

            public String get更多作者信息() {
                return 更多作者信息;
            }

            public void set更多作者信息(String 更多作者信息) {
                this.更多作者信息 = 更多作者信息;
            }
        }

        /**
         * One entry of personnelList; checkState is free-form text, so the set of states is
         * decided by whoever fills the entry.
         */
        public static class PersonnelListBean implements Serializable{
            private String personnelId;
            private String authorName;
            /**
             * 审核状态
             * */
            private String checkState;

            /**
             * The identifier is a string, so two entries with the same personnelId can coexist in
             * the list; nothing here enforces uniqueness.
             */
            public String getPersonnelId() {
                return personnelId;
            }

            public void setPersonnelId(String personnelId) {
                this.personnelId = personnelId;
            }

            public String getAuthorName() {
                return authorName;
            }

            public void setAuthorName(String authorName) {
                this.authorName = authorName;
            }

            public String getCheckState() {
                return checkState;
            }

            public void setCheckState(String checkState) {
                this.checkState = checkState;
            }
        }

        public static class AvailableCopyrightBean implements Serializable{

            private String copyrightType;
            private String authorizedType;

            public String getCopyrightType() {
                return copyrightType;
            }

            public void setCopyrightType(String copyrightType) {
                this.copyrightType = copyrightType;
            }

            public String getAuthorizedType() {
                return authorizedType;
            }

            public void setAuthorizedType(String authorizedType) {
                this.authorizedType = authorizedType;
            }
        }

        /**
         * Same fields as AvailableCopyrightBean but a separate type; moving an entry from the
         * available list to the sold list means building a new SoldCopyrightBean and copying both
         * strings across.
         */
        public static class SoldCopyrightBean implements Serializable{
            private String copyrightType;
            private String authorizedType;

            public String getCopyrightType() {
                return copyrightType;
            }

            public void setCopyrightType(String copyrightType) {
                this.copyrightType = copyrightType;
            }

            /**
             * Returns the stored text unchanged; as with every field in this tree, null means it
             * was never set.
             */
            public String getAuthorizedType() {
                return authorizedType;
            }

            public void setAuthorizedType(String authorizedType) {
                this.authorizedType = authorizedType;
            }
        }
    }
}
