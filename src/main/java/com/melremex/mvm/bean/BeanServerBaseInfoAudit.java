/*
 * Holds one audit result: a small envelope (status text, a message date and a loosely typed
 * message) around a single nested DataBean. The DataBean carries product details, review states
 * and uploaded-file locations. Every member is a plain field with a getter and a setter, and no
 * method checks, converts, trims or copies a value, so whatever is set is returned unchanged.
 * Nothing ties one field to another, so callers must keep related fields consistent themselves.
 */
package com.melremex.mvm.bean;

//产品基本信息_审核状态
public class BeanServerBaseInfoAudit {

    /**
     * Holds one record rather than a list; it stays null until setData is called, so code reading
     * getData must handle null.
     */
    private DataBean data;
    /**
     * Kept as text and never compared here, so any value is accepted, including null or an empty
     * string.
     */
    private String status;
    /**
     * A String rather than a date type, so no parsing or format check happens; the stored text
     * comes back exactly as given.
     */
    private String messageDate;
    /**
     * Typed Object, so it can hold a value of any type; a reader must test the runtime type before
     * casting, or the cast throws ClassCastException.
     */
    private Object message;

    /**
     * Returns the stored reference itself, so changes made through it to the DataBean are seen by
     * every other holder of this envelope.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Replaces the reference without copying it; passing null clears the payload.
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
     * Static nested class, so it can be created as new BeanServerBaseInfoAudit.DataBean() without
     * an outer instance, and it keeps no link back to an envelope.
     */
    public static class DataBean {

        /**
         * Stored as text, so identifiers with leading zeros or non-digit characters keep their
         * exact form.
         */
        private String productId;
        /**
         * state and checkInfo are independent fields; nothing here requires checkInfo to be filled
         * when state has any particular value.
         */
        private String state;

        private String checkInfo;
        private String productName;

        private String productNameEn;
        /**
         * The state is a String but its companion nameCheckInfo is an Object, so the info may
         * arrive as any type and needs a type check before use.
         */
        private String nameCheckState;

        private Object nameCheckInfo;

        /**
         * Same pairing as the name check: a String state beside an Object info, with no rule
         * linking the two.
         */
        private String checkCopyState;
        private Object checkCopyInfo;

        private String copyrightDetail;
        /**
         * Held as plain text with no date parsing, so ordering or comparing these values compares
         * characters, not dates.
         */
        private String copyrightDate;

        private String copyrightArea;
        private String copyrightType;
        private String incomeType;
        /**
         * Location fields are plain strings with no syntax check, so malformed, relative or empty
         * values pass through unchanged.
         */
        private String produceLicUrl;
        private String playLicUrl;
        private String copyrightUrl;
        private String productCategory;
        private String productDescription;
        private String productUpdate;
        private String productAuthor;//编剧
        /**
         * One declaration creates four separate String fields, each starting as null and each with
         * its own getter and setter below.
         */
        private String productTime, productArea, productTitle, productActor;//时间地点标签演员
        private String contentType;//剧集类型
        /**
         * Each of these four fields is set only through its own setter and is never derived from
         * its coded partner above, so both must be written if they are to agree.
         */
        private String copyrightDetailString;
        private String copyrightTypeString;
        private String copyrightAreaString;
        private String incomeTypeString;

        private String productLanguage;//语言
        private String relativeMovieContent;
        private String relativeMovieType;
        private String relativeMovieSongType;

        private String album;//专辑
        private String songAuthor;//作曲
        private String wordAuthor;//作词

        /**
         * Like the other location fields, these upload addresses are unchecked strings; a missing
         * upload simply leaves the field null.
         */
        private String mvCopyrightUrl;//上传影视文件地址
        private String mvWordAuthorUrl;//上传作词人文件地址
        private String mvSongAuthorUrl;//上传作曲人文件地址
        private String proxyAllowUrl;//上传代理版权许可文件地址
        private String mvCategory;//MV种类
        private String mvMakeUrl;
        /**
         * Each accessor below follows one pattern: the getter returns the field as stored and the
         * setter overwrites it, with no trimming, validation or rejection of null.
         */
        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getCheckInfo() {
            return checkInfo;
        }

        public void setCheckInfo(String checkInfo) {
            this.checkInfo = checkInfo;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getProductNameEn() {
            return productNameEn;
        }

        public void setProductNameEn(String productNameEn) {
            this.productNameEn = productNameEn;
        }

        public String getNameCheckState() {
            return nameCheckState;
        }

        public void setNameCheckState(String nameCheckState) {
            this.nameCheckState = nameCheckState;
        }

        /**
         * Returns an Object, so the caller must cast after checking the type, since no single type
         * is enforced on the setter.
         */
        public Object getNameCheckInfo() {
            return nameCheckInfo;
        }

        public void setNameCheckInfo(Object nameCheckInfo) {
            this.nameCheckInfo = nameCheckInfo;
        }

        public String getCheckCopyState() {
            return checkCopyState;
        }

        public void setCheckCopyState(String checkCopyState) {
            this.checkCopyState = checkCopyState;
        }

        /**
         * Also an Object; a value set as one type here is handed back as that same type, not
         * converted to text.
         */
        public Object getCheckCopyInfo() {
            return checkCopyInfo;
        }

        public void setCheckCopyInfo(Object checkCopyInfo) {
            this.checkCopyInfo = checkCopyInfo;
        }

        public String getCopyrightDetail() {
            return copyrightDetail;
        }

        public void setCopyrightDetail(String copyrightDetail) {
            this.copyrightDetail = copyrightDetail;
        }

        public String getCopyrightDate() {
            return copyrightDate;
        }

        public void setCopyrightDate(String copyrightDate) {
            this.copyrightDate = copyrightDate;
        }

        public String getCopyrightArea() {
            return copyrightArea;
        }

        public void setCopyrightArea(String copyrightArea) {
            this.copyrightArea = copyrightArea;
        }

        public String getCopyrightType() {
            return copyrightType;
        }

        public void setCopyrightType(String copyrightType) {
            this.copyrightType = copyrightType;
        }

        public String getIncomeType() {
            return incomeType;
        }

        public void setIncomeType(String incomeType) {
            this.incomeType = incomeType;
        }

        public String getProduceLicUrl() {
            return produceLicUrl;
        }

        public void setProduceLicUrl(String produceLicUrl) {
            this.produceLicUrl = produceLicUrl;
        }

        public String getPlayLicUrl() {
            return playLicUrl;
        }

        public void setPlayLicUrl(String playLicUrl) {
            this.playLicUrl = playLicUrl;
        }

        public String getCopyrightUrl() {
            return copyrightUrl;
        }

        public void setCopyrightUrl(String copyrightUrl) {
            this.copyrightUrl = copyrightUrl;
        }

        public String getProductCategory() {
            return productCategory;
        }

        public void setProductCategory(String productCategory) {
            this.productCategory = productCategory;
        }

        public String getProductDescription() {
            return productDescription;
        }

        public void setProductDescription(String productDescription) {
            this.productDescription = productDescription;
        }

        public String getProductUpdate() {
            return productUpdate;
        }

        public void setProductUpdate(String productUpdate) {
            this.productUpdate = productUpdate;
        }

        public String getProductAuthor() {
            return productAuthor;
        }

        public void setProductAuthor(String productAuthor) {
            this.productAuthor = productAuthor;
        }

        public String getProductTime() {
            return productTime;
        }

        public void setProductTime(String productTime) {
            this.productTime = productTime;
        }

        public String getProductArea() {
            return productArea;
        }

        public void setProductArea(String productArea) {
            this.productArea = productArea;
        }

        public String getProductTitle() {
            return productTitle;
        }

        public void setProductTitle(String productTitle) {
            this.productTitle = productTitle;
        }

        public String getProductActor() {
            return productActor;
        }

        public void setProductActor(String productActor) {
            this.productActor = productActor;
        }

        public String getContentType() {
            return contentType;
        }

        public void setContentType(String contentType) {
            this.contentType = contentType;
        }

        public String getCopyrightDetailString() {
            return copyrightDetailString;
        }

        public void setCopyrightDetailString(String copyrightDetailString) {
            this.copyrightDetailString = copyrightDetailString;
        }

        public String getCopyrightTypeString() {
            return copyrightTypeString;
        }

        public void setCopyrightTypeString(String copyrightTypeString) {
            this.copyrightTypeString = copyrightTypeString;
        }

        public String getCopyrightAreaString() {
            return copyrightAreaString;
        }

        public void setCopyrightAreaString(String copyrightAreaString) {
            this.copyrightAreaString = copyrightAreaString;
        }

        public String getIncomeTypeString() {
            return incomeTypeString;
        }

        public void setIncomeTypeString(String incomeTypeString) {
            this.incomeTypeString = incomeTypeString;
        }

        public String getProductLanguage() {
            return productLanguage;
        }

        public void setProductLanguage(String productLanguage) {
            this.productLanguage = productLanguage;
        }

        public String getRelativeMovieContent() {
            return relativeMovieContent;
        }

        public void setRelativeMovieContent(String relativeMovieContent) {
            this.relativeMovieContent = relativeMovieContent;
        }

        public String getRelativeMovieType() {
            return relativeMovieType;
        }

        public void setRelativeMovieType(String relativeMovieType) {
            this.relativeMovieType = relativeMovieType;
        }

        public String getRelativeMovieSongType() {
            return relativeMovieSongType;
        }

        public void setRelativeMovieSongType(String relativeMovieSongType) {
            this.relativeMovieSongType = relativeMovieSongType;
        }

        public String getAlbum() {
            return album;
        }

        public void setAlbum(String album) {
            this.album = album;
        }

        public String getSongAuthor() {
            return songAuthor;
        }

        public void setSongAuthor(String songAuthor) {
            this.songAuthor = songAuthor;
        }

        public String getWordAuthor() {
            return wordAuthor;
        }

        public void setWordAuthor(String wordAuthor) {
            this.wordAuthor = wordAuthor;
        }

        public String getMvCopyrightUrl() {
            return mvCopyrightUrl;
        }

        public void setMvCopyrightUrl(String mvCopyrightUrl) {
            this.mvCopyrightUrl = mvCopyrightUrl;
        }

        public String getMvWordAuthorUrl() {
            return mvWordAuthorUrl;
        }

        public void setMvWordAuthorUrl(String mvWordAuthorUrl) {
            this.mvWordAuthorUrl = mvWordAuthorUrl;
        }

        public String getMvSongAuthorUrl() {
            return mvSongAuthorUrl;
        }

        public void setMvSongAuthorUrl(String mvSongAuthorUrl) {
            this.mvSongAuthorUrl = mvSongAuthorUrl;
        }

        public String getProxyAllowUrl() {
            return proxyAllowUrl;
        }

        public void setProxyAllowUrl(String proxyAllowUrl) {
            this.proxyAllowUrl = proxyAllowUrl;
        }

        public String getMvCategory() {
            return mvCategory;
        }

        public void setMvCategory(String mvCategory) {
            this.mvCategory = mvCategory;
        }

        public String getMvMakeUrl() {
            return mvMakeUrl;
        }

        public void setMvMakeUrl(String mvMakeUrl) {
            this.mvMakeUrl = mvMakeUrl;
        }
    }

}
