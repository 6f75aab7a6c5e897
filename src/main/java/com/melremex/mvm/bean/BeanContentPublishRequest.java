package com.melremex.mvm.bean;

import java.io.Serializable;
import java.util.List;

public class BeanContentPublishRequest implements Serializable {

    public static final String CATEGORY_ = "";

    /**
     * Primitive, so it starts false and can never be null. It is the only boolean among the
     * top-level fields.
     */
    private boolean saveEnable;

    /**
     * 必须，用户ID
     */
    private String userId;
    /**
     * 必须，	所属影视店ID
     */
    private String shopId;
    /**
     * 由获取内容列表接口或者获取存版作品数据接口获取，以后传多少就是在内容表中多少主键，用于更新内容状态，可为空
     * 注解：为空时创建新主键并保存内容表（状态为未发布），有主键时直接更新内容表
     */
    private String worksId;
    /**
     * 状态为上层传准备格式化（格式化后上传为DCP）时须传
     */
    private int productType = 0;//类型为影视或短视频时必须，  0≤string≤5；影视长片：0，影视短片：1，动漫长片：2，动漫短片：3，微电影：4，短视频：5；

    /**
     * 必须  作品类型  0≤string≤9；影视作品：0，短视频：1，录音作品：2，音乐作品：3，舞蹈作品：4，美术作品（包括绘画，设计，雕塑，书法）：5，摄影作品：6，文学作品：7，链式作品：8，其他作品：9
     */
    private String worksType;
    /**
     * 必须  0 影视（包括电影、电视剧、纪录片）
     * 1 短视频
     * 2 录音（包括广播剧、有声书）
     * 3 音乐（包括曲谱）
     * 4 舞蹈（包括舞蹈表演、舞谱）
     * 5 美术（包括绘画、设计、雕塑）
     * 6 摄影（包括照片）
     * 7 文学（包括文字作品、文学图书、报刊、教育培训文档）
     * 8 链式作品
     * 9 其他(包括网络作品、艺术品、衍生品、玩具、服装、游戏作品、软件资料、动态模型、平面模型、建筑模型、各体水平脚本、数据库内容)
     */
    private String mainType;//(枚举)作品主类型
    /**
     * 必须，作品子类型
     */
    private String subType;
    /**
     * 必须	（枚举）		当前状态  0未发布，1已发布，2已签约，3待签约       4 版权展示 5 内容展示6 制片审核中
     */
    private String currentState;

    /**
     * 可选，    0≤string≤6 时代，不限：101，古代：102，现代：103，未来：104，近代：105，当代：106
     */
    private String contentEra;
    /**
     * 必须，    是否发布：0否，1是
     */
    private String isPublish;
    /**
     * 必须，    作品名称
     */

    private String name;
    /**
     *  作者姓名（该字段针对多个作者只传第一个作者的信息，其他作者信息在作者信息列表中传）
     */
    private String authorName;

    /**
     * 作者姓名列表
     */
    private List<AuthorNameBean> authorNameList;

    /**
     * 可选，    作品卖点
     */
    private String sellingPoint;
    /**
     * 可选，    作品简介
     */
    private String introduction;
    /**
     *    封面（ID）
     */
    private String picUrl;

    /**
     * 可选，    作品所有权认证
     */
    private String ownership;

    /**
     * 可选，    该值首次更新后其后无法更可，所有权认证凭证封面
     */
    private String ownershipCertificateUrl;

    /**
     * 必须，    代理权认证凭证封面
     */
    private String agentCertificateUrl;

    /**
     * 未知，    版权归属认证凭证封面
     */
    private String transformCertificateUrl;

    /**
     * 苹果下单时必传，苹果下单原始名称
     */
    private String originalName;

    /**
     * 苹果下单时必传，苹果下单原始作者
     */
    private String originalAuthor;

    /**
     * 可选，    版权所有权归属
     */
    private String rightAttributeWay;

    /**
     * 必须，    版权发表身份
     */
    private String publishIdentity;

    /**
     * 可选，    版权归属
     */
    private String rightWay;

    /**
     * 可选，    版权声明
     */
    private String authorSignature;

    /**
     * 可选，    创作概要
     */
    private String creationSummary;

    /**
     * 可选，    创作过程
     */
    private String creationProcess;

    /**
     * 可选，    原创声明
     */
    private String contentOriginal;

    /**
     * 可选，    原创声明签名
     */
    private String signatureUrl;

    /**
     * 可选，
     * 是否了解相关风险：
     * 0否
     * 1是
     */
    private String isAgreeRisk;

    /**
     * 可选，
     * <p>
     * 授权区域范围
     */
    private List<BeanScriptSaveType> authorizedList;

    /**
     * 可选，    作者简介
     */
    private String authorIntroduction;

    /**
     * 可选，    作者成就
     */
    private String achievement;

    ///////////////////////////////影视

    /**
     * 必须，    是否有改编过电影：0否，1是
     */
    private String hasFilm;

    /**
     * 可选，    电影名称
     */
    private String filmName;

    /**
     * 可选，    电视剧名称
     */
    private String tvName;

    /**
     * 可选，    游戏名称
     */
    private String gameName;

    /**
     * 可选，    百度指数，可以上传一张或者多张图片，如果多张以英文逗号隔开
     */
    private String baiduIndexUrl;

    /**
     * 可选，    相关日期，可以上传一张或者多张图片，如果多张以英文逗号隔开
     */
    private String baiduRelevantDateUrl;

    /**
     * 可选，    豆瓣评分，可以上传一张或者多张图片，如果多张以英文逗号隔开
     */
    private String doubanScoreUrl;

    /**
     * 可选，    微博粉丝数，可以上传一张或者多张图片，如果多张以英文逗号隔开
     */
    private String weiboFansNumberUrl;

    /**
     * 可选，    普通角色列表
     */
    private List<RolesBean> rolesList;

    /**
     * 可选，    故事背景，限制字数：500
     */
    private String contentBackground;

    /**
     * 可选，    故事原由，限制字数：500
     */
    private String contentBy;

    /**
     * 可选，    故事高潮，限制字数：500
     */
    private String contentSummit;

    /**
     * 可选，    故事尾声，限制字数：500
     */
    private String storyCoda;

    ////////////////一、	广播剧/有声书

    /**
     * （枚举）广播剧文本上传  文件导入：0，文本录入：1，暂无：2
     * 广播剧 只有文本录入
     * 有声书 只有文件导入
     * 文学作品只有 文本录入
     * 可选，    文章上传方式
     */
    private String uploadWay;

    /**
     * 可选，    文件名（文本原稿时传）
     * 当文本上传方式为文件导入时必传
     */
    private String fileName;

    /**
     * 可选，    文件字数（文本原稿时传）
     * 当文本上传方式为文件导入时必传
     */
    private String fileWords;

    /**
     * 可选，    章节字数（文本原稿时传）
     */
    private String sectionWords;

    /**
     * 可选，    文件页数（文本非原稿时传）
     * 当文本上传方式为文件导入时必传
     */
    private String filePage;

    /**
     * 可选，    作品章节数
     */
    private String sectionNum;

    /**
     * 可选，    已发布章节数
     */
    private String sectionPublishNum;

    /**
     * 可选，    是否支持\部分\按章节购买：是，否，部分按字数，按章节
     */
    private String readBuyType;


    /**
     * 可选，    每章节卖价格
     */
    private String sectionPrice;

    /**
     * 可选，    每页卖价格
     */
    private String pagePrice;

    /**
     * 可选，    阅读页面价格币种
     */
    private String readPagePriceCurrency;

    /**
     * 可选，    整本原价
     */
    private String originalPrice;

    /**
     * 可选，    整本销售价格
     */
    private String readPriceCurrency;

    /**
     * 可选，    整本价格币种
     */
    private String originalCurrency;

    /**
     * （枚举）试读方式  按页：0，按大约时间：1，按章节：2，按全书7.5%：3
     * 可选，    试读方式
     */
    private String trialType;

    /**
     * （枚举）试读方式 按页：0，按大约时间：1，按章节：2，按全书7.5%：3 可选，    试读方式： 按页：0_02（x代表页数）
     */
    private String tryReadType;

    /**
     * 可选，    试读数量 注意和tryReadType配合使用
     */
    private String trialNum;


    /**
     * Uses the is prefix of a boolean bean property, so introspection reports the property name
     * saveEnable.
     */
    public boolean isSaveEnable() {
        return saveEnable;
    }

    public void setSaveEnable(boolean saveEnable) {
        this.saveEnable = saveEnable;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getWorksId() {
        return worksId;
    }

    /**
     * Stored as given with no check, so a null or empty id passes through unchanged to whatever
     * consumes the request.
     */
    public void setWorksId(String worksId) {
        this.worksId = worksId;
    }

    /**
     * Being an int, the value cannot be null. A request that never called setProductType cannot be
     * told apart from one that set 0.
     */
    public int getProductType() {
        return productType;
    }

    /**
     * Accepts any int, including negatives or values above the 0 to 5 range in the field comment,
     * so range checking is left to the caller.
     */
    public void setProductType(int productType) {
        this.productType = productType;
    }

    public String getWorksType() {
        return worksType;
    }

    /**
     * worksType and mainType are separate Strings with overlapping code lists. Nothing here keeps
     * them consistent, and setting one does not change the other.
     */
    public void setWorksType(String worksType) {
        this.worksType = worksType;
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

    /**
     * Stored as raw text. The class has no mapping between subType values and mainType.
     */
    public void setSubType(String subType) {
        this.subType = subType;
    }

    public String getContentEra() {
        return contentEra;
    }

    public void setContentEra(String contentEra) {
        this.contentEra = contentEra;
    }

    public String getCurrentState() {
        return currentState;
    }

    /**
     * Holds the state code as text, so comparisons must use equals on strings such as "1", not
     * numeric comparison.
     */
    public void setCurrentState(String currentState) {
        this.currentState = currentState;
    }

    public String getIsPublish() {
        return isPublish;
    }

    /**
     * For a String property, getIsPublish and setIsPublish make introspection report the property
     * name isPublish, unlike the boolean saveEnable, which uses isSaveEnable.
     */
    public void setIsPublish(String isPublish) {
        this.isPublish = isPublish;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAuthorName() {
        return authorName;
    }

    /**
     * authorName and authorNameList are independent. This setter does not add to or update the
     * list, and setAuthorNameList does not update this field, so the caller must keep the first
     * list entry and this value in step.
     */
    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public List<AuthorNameBean> getAuthorNameList() {
        return authorNameList;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so entries added to that list
     * afterwards are part of this request too.
     */
    public void setAuthorNameList(List<AuthorNameBean> authorNameList) {
        this.authorNameList = authorNameList;
    }

    public String getSellingPoint() {
        return sellingPoint;
    }

    public void setSellingPoint(String sellingPoint) {
        this.sellingPoint = sellingPoint;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getPicUrl() {
        return picUrl;
    }

    /**
     * The cover is kept as a plain String that the class neither resolves nor checks.
     */
    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getOwnership() {
        return ownership;
    }

    public void setOwnership(String ownership) {
        this.ownership = ownership;
    }

    public String getOwnershipCertificateUrl() {
        return ownershipCertificateUrl;
    }

    /**
     * The setter has no guard against a second call, so any rule about this value staying fixed
     * after its first update has to be kept outside this class.
     */
    public void setOwnershipCertificateUrl(String ownershipCertificateUrl) {
        this.ownershipCertificateUrl = ownershipCertificateUrl;
    }

    public String getAgentCertificateUrl() {
        return agentCertificateUrl;
    }

    public void setAgentCertificateUrl(String agentCertificateUrl) {
        this.agentCertificateUrl = agentCertificateUrl;
    }

    public String getTransformCertificateUrl() {
        return transformCertificateUrl;
    }

    public void setTransformCertificateUrl(String transformCertificateUrl) {
        this.transformCertificateUrl = transformCertificateUrl;
    }

    public String getOriginalName() {
        return originalName;
    }

    /**
     * Stored without checks. Whether it is present in the ordering case the field comment names is
     * up to the caller, since this class has no notion of the order type.
     */
    public void setOriginalName(String originalName) {
        this.originalName = originalName;
    }

    public String getOriginalAuthor() {
        return originalAuthor;
    }

    public void setOriginalAuthor(String originalAuthor) {
        this.originalAuthor = originalAuthor;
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

    /**
     * Nothing here rejects null, so a request can exist without this value. Any required-field
     * check lives where the request is sent or handled.
     */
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

    public String getIsAgreeRisk() {
        return isAgreeRisk;
    }

    /**
     * Stored as text, and the class does not test it against the 0 and 1 codes.
     */
    public void setIsAgreeRisk(String isAgreeRisk) {
        this.isAgreeRisk = isAgreeRisk;
    }

    public List<BeanScriptSaveType> getAuthorizedList() {
        return authorizedList;
    }

    /**
     * Elements are BeanScriptSaveType objects. For this request to survive Java serialization, the
     * list implementation and those elements must be serializable.
     */
    public void setAuthorizedList(List<BeanScriptSaveType> authorizedList) {
        this.authorizedList = authorizedList;
    }

    public String getAuthorIntroduction() {
        return authorIntroduction;
    }

    public void setAuthorIntroduction(String authorIntroduction) {
        this.authorIntroduction = authorIntroduction;
    }

    public String getAchievement() {
        return achievement;
    }

    public void setAchievement(String achievement) {
        this.achievement = achievement;
    }

    public String getHasFilm() {
        return hasFilm;
    }

    /**
     * hasFilm is not linked to filmName, tvName or gameName, so setting "0" here leaves any names
     * already set in place.
     */
    public void setHasFilm(String hasFilm) {
        this.hasFilm = hasFilm;
    }

    public String getFilmName() {
        return filmName;
    }

    public void setFilmName(String filmName) {
        this.filmName = filmName;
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

    public String getBaiduIndexUrl() {
        return baiduIndexUrl;
    }

    /**
     * Several images travel as one comma-joined String, and this class neither splits nor joins
     * them. A caller adding an image appends "," plus the new value, so "a,b" becomes "a,b,c".
     */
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

    /**
     * Returns the stored reference, which is null if setRolesList was never called. Modifying the
     * returned list changes this request.
     */
    public List<RolesBean> getRolesList() {
        return rolesList;
    }

    /**
     * Stores the list reference. Each RolesBean carries its own userId and worksId, which are not
     * filled from this request's fields.
     */
    public void setRolesList(List<RolesBean> rolesList) {
        this.rolesList = rolesList;
    }

    public String getContentBackground() {
        return contentBackground;
    }

    /**
     * No length check is made, so text over the 500-character limit in the field comment is stored
     * whole. The same holds for contentBy, contentSummit and storyCoda.
     */
    public void setContentBackground(String contentBackground) {
        this.contentBackground = contentBackground;
    }

    public String getContentBy() {
        return contentBy;
    }

    public void setContentBy(String contentBy) {
        this.contentBy = contentBy;
    }

    public String getContentSummit() {
        return contentSummit;
    }

    public void setContentSummit(String contentSummit) {
        this.contentSummit = contentSummit;
    }

    public String getStoryCoda() {
        return storyCoda;
    }

    public void setStoryCoda(String storyCoda) {
        this.storyCoda = storyCoda;
    }

    public String getUploadWay() {
        return uploadWay;
    }

    /**
     * uploadWay is not checked against fileName, fileWords or filePage. Making sure those
     * accompany file import is up to the caller.
     */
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

    /**
     * Word and page counts are text, so a caller comparing them must parse them first. An unset
     * count is null, not "0".
     */
    public void setFileWords(String fileWords) {
        this.fileWords = fileWords;
    }

    public String getSectionWords() {
        return sectionWords;
    }

    public void setSectionWords(String sectionWords) {
        this.sectionWords = sectionWords;
    }

    public String getFilePage() {
        return filePage;
    }

    public void setFilePage(String filePage) {
        this.filePage = filePage;
    }

    public String getSectionNum() {
        return sectionNum;
    }

    /**
     * sectionNum and sectionPublishNum are separate Strings, and nothing checks that the published
     * count stays at or below the total. For example, "3" of "10" and "12" of "10" are both
     * accepted.
     */
    public void setSectionNum(String sectionNum) {
        this.sectionNum = sectionNum;
    }

    public String getSectionPublishNum() {
        return sectionPublishNum;
    }

    public void setSectionPublishNum(String sectionPublishNum) {
        this.sectionPublishNum = sectionPublishNum;
    }

    public String getReadBuyType() {
        return readBuyType;
    }

    /**
     * Kept as free text. The class does not decide which of sectionPrice or pagePrice applies for
     * a given value.
     */
    public void setReadBuyType(String readBuyType) {
        this.readBuyType = readBuyType;
    }

    public String getSectionPrice() {
        return sectionPrice;
    }

    /**
     * Prices are Strings with their currencies in separate fields. A caller building a total must
     * parse the amount and pair it with the matching currency itself.
     */
    public void setSectionPrice(String sectionPrice) {
        this.sectionPrice = sectionPrice;
    }

    public String getPagePrice() {
        return pagePrice;
    }

    public void setPagePrice(String pagePrice) {
        this.pagePrice = pagePrice;
    }

    public String getReadPagePriceCurrency() {
        return readPagePriceCurrency;
    }

    public void setReadPagePriceCurrency(String readPagePriceCurrency) {
        this.readPagePriceCurrency = readPagePriceCurrency;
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

    public String getTrialType() {
        return trialType;
    }

    /**
     * trialType and tryReadType are independent fields with the same code list, so setting one
     * leaves the other unchanged.
     */
    public void setTrialType(String trialType) {
        this.trialType = trialType;
    }

    public String getTryReadType() {
        return tryReadType;
    }

    public void setTryReadType(String tryReadType) {
        this.tryReadType = tryReadType;
    }

    public String getTrialNum() {
        return trialNum;
    }

    /**
     * Stored as text with no checked link to tryReadType. Parsing it and reading it in the unit
     * chosen there is up to the consumer.
     */
    public void setTrialNum(String trialNum) {
        this.trialNum = trialNum;
    }

    /**
     * Static nested and final. It is built with new BeanContentPublishRequest.RolesBean() without
     * an enclosing request, cannot be subclassed, and serializing it does not drag in an outer
     * instance.
     */
    public final static class RolesBean implements Serializable {

        /**
         * 可选，
         */
        private String userId;

        /**
         * 可选，
         */
        private String worksId;

        /**
         * 可选，    角色类型
         */
        private String roleIntroduction;

        /**
         * Public no-arg constructor that leaves all three fields null. Values are supplied
         * afterwards through the setters.
         */
        public RolesBean() {
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getWorksId() {
            return worksId;
        }

        public void setWorksId(String worksId) {
            this.worksId = worksId;
        }

        public String getRoleIntroduction() {
            return roleIntroduction;
        }

        public void setRoleIntroduction(String roleIntroduction) {
            this.roleIntroduction = roleIntroduction;
        }
    }

    /**
     * Pairs an actor id with a name. Both start null and are set independently, so either may be
     * missing.
     */
    public static final class ActorNameBean implements Serializable {

        /**
         * 可选，    演员ID
         */
        private String actorId;

        /**
         * 可选，    演员名字
         */
        private String actorName;

        public ActorNameBean() {
        }

        public String getActorId() {
            return actorId;
        }

        public void setActorId(String actorId) {
            this.actorId = actorId;
        }

        public String getActorName() {
            return actorName;
        }

        public void setActorName(String actorName) {
            this.actorName = actorName;
        }
    }

    /**
     * Element type of authorNameList. Each entry's authorName is separate from the request's own
     * authorName field.
     */
    public static final class AuthorNameBean implements Serializable {

        /**
         * 可选，    作者ID
         */
        private String authorId;

        /**
         * 可选，    作者名字
         */
        private String authorName;

        /**
         * Creates an empty entry with both fields null, to be filled through the setters.
         */
        public AuthorNameBean() {
        }

        public String getAuthorId() {
            return authorId;
        }

        public void setAuthorId(String authorId) {
            this.authorId = authorId;
        }

        public String getAuthorName() {
            return authorName;
        }

        public void setAuthorName(String authorName) {
            this.authorName = authorName;
        }
    }

}
