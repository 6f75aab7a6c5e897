/*
 * Models a nested record as plain mutable beans: an envelope with status, messageDate and message
 * wraps a DataBean, which carries one ProductBean and lists of PicBean, StorageBean and NoticeBean
 * entries. No method computes, converts or validates anything. Each getter returns exactly what
 * its setter last stored, or null if the setter was never called. Every class in the tree
 * implements Serializable, so the whole graph can go through Java object serialization as long as
 * the List objects placed in it are serializable too. Nothing is synchronized, so an instance
 * shared between threads needs outside locking.
 */
package com.melremex.mvm.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Top-level envelope with only the implicit no-argument constructor and no final fields, so it is
 * created empty and filled through the setters. No serialVersionUID is declared, so the JVM
 * derives one from the class shape. Adding, removing or retyping a field therefore makes
 * previously serialized copies fail to load with an InvalidClassException.
 */
public class BeanServerMerchandiseState implements Serializable{

    /**
     * Payload; it stays null until setData is called, so callers must null-check it before
     * reaching product or the lists.
     */
    private DataBean data;
    /**
     * Kept as raw text with no set of allowed values enforced here, so checks against expected
     * codes must use String.equals rather than ==.
     */
    private String status;
    /**
     * A date held as an unparsed String with no format enforced; a caller needing a real date must
     * parse it and handle text that does not parse.
     */
    private String messageDate;
    /**
     * Typed as Object, so it can hold a String, a map, any other object or null. Readers should
     * test it with instanceof before casting, or a ClassCastException follows.
     */
    private Object message;

    /**
     * Returns the stored reference itself, so changes made through the returned DataBean are seen
     * by every holder of this envelope.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Replaces the payload reference as given; passing null clears it, and no copy is taken.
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

    /**
     * The declared type is Object, so assigning the result to a String needs a cast that fails at
     * run time if something else was stored.
     */
    public Object getMessage() {
        return message;
    }

    public void setMessage(Object message) {
        this.message = message;
    }

    /**
     * Static nested class, so it has no hidden link to an enclosing envelope and can be built
     * alone with new BeanServerMerchandiseState.DataBean(). Product and the three lists are stored
     * independently, and no code here relates list entries to the product.
     */
    public static class DataBean implements Serializable{

        /**
         * A single record, unlike the three list fields below; null until setProduct is called.
         */
        private ProductBean product;
        /**
         * Held by reference: setPic stores the caller's list and getPic hands back that same
         * object, so adding to the returned list changes this bean. Callers iterating it must
         * handle both null and an empty list.
         */
        private List<PicBean> pic;
        /**
         * StorageBean declares the same field names as BeanServerStorageAudit.DataBean but types
         * every one as String, so copying values across from the audit record needs explicit
         * conversion of its Object fields.
         */
        private List<StorageBean> storage;
        /**
         * Entries use stateDate rather than checkDate for their date field, so code that walks all
         * three lists cannot share one date accessor.
         */
        private List<NoticeBean> notice;

        public ProductBean getProduct() {
            return product;
        }

        public void setProduct(ProductBean product) {
            this.product = product;
        }

        /**
         * Returns the live list or null; there is no defensive copy and no empty-list default.
         */
        public List<PicBean> getPic() {
            return pic;
        }

        /**
         * Stores the given reference unchanged; a null argument leaves the field null rather than
         * empty.
         */
        public void setPic(List<PicBean> pic) {
            this.pic = pic;
        }

        public List<StorageBean> getStorage() {
            return storage;
        }

        /**
         * Keeps the caller's list as is. Later changes the caller makes to that list show up here,
         * and a list from List.of or Arrays.asList keeps its immutability or fixed size.
         */
        public void setStorage(List<StorageBean> storage) {
            this.storage = storage;
        }

        /**
         * Same contract as getPic: the live list or null.
         */
        public List<NoticeBean> getNotice() {
            return notice;
        }

        public void setNotice(List<NoticeBean> notice) {
            this.notice = notice;
        }

        /**
         * Flat record of product attributes, every one a String. Nothing is parsed, trimmed or
         * cross-checked, so the fields whose names end in Date or Url hold whatever text was set.
         * Accessors follow JavaBean naming, so reflection-based tools see one property per field
         * under these names, and renaming a field's accessors renames that property.
         */
        public static class ProductBean implements Serializable{

            /**
             * Identifier kept as text; nothing here makes it unique or non-null.
             */
            private String productId;
            /**
             * Free-form status text. PicBean and NoticeBean each declare their own state field,
             * and StorageBean uses checkState; these are set independently and never synchronized.
             */
            private String state;
            /**
             * Text paired by name with state, but no code ties the two, so either can be set
             * without the other.
             */
            private String checkInfo;
            private String productName;
            private String productNameEn;
            /**
             * nameCheckState with nameCheckInfo, and checkCopyState with checkCopyInfo, are
             * separate fields; setting a state never clears or fills in its info text.
             */
            private String nameCheckState;
            private String nameCheckInfo;
            private String checkCopyState;
            private String checkCopyInfo;
            private String copyrightDetail;
            /**
             * Date as plain text; any string, including an empty one, is accepted.
             */
            private String copyrightDate;
            private String copyrightArea;
            private String copyrightType;
            private String incomeType;
            /**
             * The fields ending in Url hold text only; nothing checks that they are well formed or
             * reachable.
             */
            private String produceLicUrl;
            private String playLicUrl;
            private String copyrightUrl;
            /**
             * Category code as text; its meaning is not interpreted anywhere in these classes.
             */
            private String productCategory;
            private String productDescription;
            /**
             * Stored as text like every other field here; a caller treating it as a timestamp must
             * parse it.
             */
            private String productUpdate;
            private String productAuthor;
            private String productTime;
            private String productArea;
            private String productTitle;
            private String productActor;
            private String contentType;
            private String copyrightDetailString;
            private String copyrightTypeString;
            private String copyrightAreaString;
            private String incomeTypeString;
            /**
             * StorageBean also declares productLanguage; the two are separate copies and are not
             * kept in step.
             */
            private String productLanguage;
            private String relativeMovieContent;
            private String relativeMovieType;
            private String relativeMovieSongType;
            private String album;
            private String  songAuthor;
            private String wordAuthor;
            private String mvCopyrightUrl;
            private String mvWordAuthorUrl;
            private String mvSongAuthorUrl;
            private String proxyAllowUrl;
            private String mvCategory;
            private String mvMakeUrl;

            public String getProductId() {
                return productId;
            }

            public void setProductId(String productId) {
                this.productId = productId;
            }

            /**
             * Returns only this product's state; the states of the pictures, storage entries and
             * notices are read from their own beans.
             */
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

            public String getNameCheckInfo() {
                return nameCheckInfo;
            }

            public void setNameCheckInfo(String nameCheckInfo) {
                this.nameCheckInfo = nameCheckInfo;
            }

            public String getCheckCopyState() {
                return checkCopyState;
            }

            public void setCheckCopyState(String checkCopyState) {
                this.checkCopyState = checkCopyState;
            }

            public String getCheckCopyInfo() {
                return checkCopyInfo;
            }

            public void setCheckCopyInfo(String checkCopyInfo) {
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

            /**
             * Independent of incomeType in the same way as the other String-suffixed partners.
             */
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

        /**
         * Entry of DataBean.pic with five String fields, each null until set. equals and hashCode
         * are not overridden, so two PicBeans with identical field values still count as different
         * in a HashSet or under List.contains.
         */
        public static class PicBean implements Serializable{

            private String id;
            private String state;
            private String picUrl;
            private String checkInfo;
            /**
             * Date as text. StorageBean has its own checkDate, while NoticeBean names its date
             * field stateDate.
             */
            private String checkDate;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getState() {
                return state;
            }

            public void setState(String state) {
                this.state = state;
            }

            public String getPicUrl() {
                return picUrl;
            }

            /**
             * Stores the text as given, with no URL validation.
             */
            public void setPicUrl(String picUrl) {
                this.picUrl = picUrl;
            }

            public String getCheckInfo() {
                return checkInfo;
            }

            public void setCheckInfo(String checkInfo) {
                this.checkInfo = checkInfo;
            }

            public String getCheckDate() {
                return checkDate;
            }

            public void setCheckDate(String checkDate) {
                this.checkDate = checkDate;
            }
        }

        /**
         * Entry of DataBean.storage with nineteen String fields. The same nineteen names appear in
         * BeanServerStorageAudit.DataBean, where eight of them are typed Object, so copying
         * between the two needs casts or String.valueOf. No field is parsed or validated.
         */
        public static class StorageBean implements Serializable{

            private String detailId;
            private String storageUrl;
            private String checkState;
            private String checkInfo;
            private String checkDate;
            private String storageType;
            private String productFormat;
            /**
             * productMode with productModeText, and convertFormat with productConvertFormatText,
             * are separate fields; setting one never fills in the other.
             */
            private String productMode;
            private String productLanguage;
            private String transportType;
            private String transportCode;
            private String convertFormat;
            private String convertState;
            private String productModeText;
            private String productConvertFormatText;
            /**
             * convertUrl and convertUrlBack are independent strings, and nothing here substitutes
             * one when the other is null.
             */
            private String convertUrl;
            private String convertUrlBack;
            private String batchId;
            /**
             * Held as text, so arithmetic needs parsing: Integer.parseInt("3") gives 3, while
             * null, "" or "3a" throw NumberFormatException.
             */
            private String movieNum;

            public String getDetailId() {
                return detailId;
            }

            public void setDetailId(String detailId) {
                this.detailId = detailId;
            }

            public String getStorageUrl() {
                return storageUrl;
            }

            public void setStorageUrl(String storageUrl) {
                this.storageUrl = storageUrl;
            }

            public String getCheckState() {
                return checkState;
            }

            /**
             * Stores any text, including null; no transition between check states is enforced.
             */
            public void setCheckState(String checkState) {
                this.checkState = checkState;
            }

            public String getCheckInfo() {
                return checkInfo;
            }

            public void setCheckInfo(String checkInfo) {
                this.checkInfo = checkInfo;
            }

            public String getCheckDate() {
                return checkDate;
            }

            public void setCheckDate(String checkDate) {
                this.checkDate = checkDate;
            }

            public String getStorageType() {
                return storageType;
            }

            public void setStorageType(String storageType) {
                this.storageType = storageType;
            }

            public String getProductFormat() {
                return productFormat;
            }

            public void setProductFormat(String productFormat) {
                this.productFormat = productFormat;
            }

            public String getProductMode() {
                return productMode;
            }

            public void setProductMode(String productMode) {
                this.productMode = productMode;
            }

            public String getProductLanguage() {
                return productLanguage;
            }

            public void setProductLanguage(String productLanguage) {
                this.productLanguage = productLanguage;
            }

            public String getTransportType() {
                return transportType;
            }

            public void setTransportType(String transportType) {
                this.transportType = transportType;
            }

            public String getTransportCode() {
                return transportCode;
            }

            public void setTransportCode(String transportCode) {
                this.transportCode = transportCode;
            }

            public String getConvertFormat() {
                return convertFormat;
            }

            public void setConvertFormat(String convertFormat) {
                this.convertFormat = convertFormat;
            }

            public String getConvertState() {
                return convertState;
            }

            public void setConvertState(String convertState) {
                this.convertState = convertState;
            }

            /**
             * Returns only the stored text; it is not computed from productMode.
             */
            public String getProductModeText() {
                return productModeText;
            }

            public void setProductModeText(String productModeText) {
                this.productModeText = productModeText;
            }

            public String getProductConvertFormatText() {
                return productConvertFormatText;
            }

            public void setProductConvertFormatText(String productConvertFormatText) {
                this.productConvertFormatText = productConvertFormatText;
            }

            public String getConvertUrl() {
                return convertUrl;
            }

            public void setConvertUrl(String convertUrl) {
                this.convertUrl = convertUrl;
            }

            public String getConvertUrlBack() {
                return convertUrlBack;
            }

            public void setConvertUrlBack(String convertUrlBack) {
                this.convertUrlBack = convertUrlBack;
            }

            public String getBatchId() {
                return batchId;
            }

            public void setBatchId(String batchId) {
                this.batchId = batchId;
            }

            public String getMovieNum() {
                return movieNum;
            }

            public void setMovieNum(String movieNum) {
                this.movieNum = movieNum;
            }
        }

        /**
         * Entry of DataBean.notice with five String fields. Its date field is stateDate, not
         * checkDate as in PicBean and StorageBean, so code handling all three types must call each
         * class's own accessor.
         */
        public static class NoticeBean implements Serializable{

            private String noticeId;
            private String noticeUrl;
            private String state;
            private String checkInfo;
            /**
             * Date as unparsed text, set independently of state.
             */
            private String stateDate;

            public String getNoticeId() {
                return noticeId;
            }

            public void setNoticeId(String noticeId) {
                this.noticeId = noticeId;
            }

            public String getNoticeUrl() {
                return noticeUrl;
            }

            public void setNoticeUrl(String noticeUrl) {
                this.noticeUrl = noticeUrl;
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

            /**
             * Returns the text last stored, or null; no parsing happens here.
             */
            public String getStateDate() {
                return stateDate;
            }

            public void setStateDate(String stateDate) {
                this.stateDate = stateDate;
            }
        }
    }
}
