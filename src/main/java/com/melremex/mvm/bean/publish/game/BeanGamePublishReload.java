/*
 * Holds a tree of text values: a top-level message, message date and status, plus one DataBean
 * whose scalar fields are all strings and whose six list fields hold smaller beans for packages,
 * pictures, prices, songs, system entries and videos. Every method is a plain getter or setter, so
 * there is no validation, conversion or cross-field logic, and values pass in and out unchanged.
 * All the classes implement Serializable, and the nested ones are static, so a filled instance can
 * be written out as one object graph. No call order is enforced, and any field never set reads
 * back as null.
 */
package com.melremex.mvm.bean.publish.game;

import java.io.Serializable;
import java.util.List;

/**
 * No constructor is declared, so the compiler supplies a public no-argument one and every field
 * starts as null. Because no serialVersionUID is declared, the runtime computes one from the class
 * shape. Adding, removing or retyping a field, or adding a public accessor, therefore makes bytes
 * written under the earlier shape fail to deserialize.
 */
public class BeanGamePublishReload implements Serializable {

    /**
     * Nothing assigns a default, so a reader must check message for null before calling methods on
     * it.
     */
    private String message;
    /**
     * The date is kept as unparsed text with no format enforced. Turning it into a date type must
     * happen elsewhere and must cope with null or unexpected text.
     */
    private String messageDate;
    /**
     * Status is text, not a number or enum. Any check against a known value must use String
     * equality rather than ==, and must guard against null first.
     */
    private String status;

    /**
     * Returns the same DataBean reference the field holds, so edits made through the result change
     * this object too. The result is null until setData has been called.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Stores the given reference without copying it. Passing null clears the payload, and later
     * edits to the passed object show through getData.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Declared below its accessors, which Java allows because the position of a field in the class
     * body does not affect methods that use it. It is the only non-String field of the outer
     * class. Its type must stay Serializable for the outer object to serialize once this field is
     * non-null.
     */
    private DataBean data;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessageDate() {
        return messageDate;
    }

    public void setMessageDate(String messageDate) {
        this.messageDate = messageDate;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Because the class is static, a DataBean holds no hidden reference to an outer instance. It
     * can be created and serialized on its own, and serializing it does not pull in the
     * surrounding message and status. Every scalar member is a String, including ones that hold
     * counts, scores or times, so no numeric or date check happens on assignment.
     */
    public static class DataBean implements Serializable {

        private String agentStorageUrl;
        private String agentUrl;
        private String authorisedArea;
        /**
         * Each field ending in CheckState has a partner ending in CheckInfo, but the two are set
         * independently. A state can be present while its info is null, or the reverse.
         */
        private String baseCheckInfo;
        private String baseCheckState;
        private String briefIntroduction;
        private String checkDescribe;
        /**
         * checkTime, submitCheckTime, putawayTime and the other time-like fields are plain
         * strings. Comparing two of them as strings gives chronological order only if both use the
         * same fixed-width, most-significant-first layout.
         */
        private String checkTime;
        private String copyrightCertificateStorageUrl;
        private String copyrightCertificateUrl;
        private String copyrightCheckInfo;
        private String copyrightCheckState;
        private String copyrightMode;
        private String copyrightPeriodEnd;
        private String copyrightPeriodStart;
        private String createdBy;
        private String creationDate;
        private String delTime;
        private String gameAlias;
        private String gameDevelopers;
        private String gameId;
        private String gameLabel;
        /**
         * Each field ending in CN is stored apart from its partner without the suffix. Setting
         * gameLabel does not touch gameLabelCN or the reverse, so the two can disagree if only one
         * is updated; gameLanguage and gameLanguageCN behave the same way.
         */
        private String gameLabelCN;
        private String gameLanguage;
        private String gameLanguageCN;
        private String gameName;
        private String gamePublisher;
        /**
         * DataBean keeps its own incomeModel, and each GamePriceBean keeps another one. No code
         * links them, so changing one leaves the others unchanged.
         */
        private String incomeModel;
        /**
         * Held as text, so code that needs a number must convert it. Integer.parseInt throws
         * NumberFormatException for null, empty or non-numeric text, so such a conversion needs a
         * guard.
         */
        private String inventoryNum;
        private String inventoryState;
        /**
         * isDel is a String rather than a boolean, and the same holds for isRecommend. Any yes/no
         * test must compare text and must decide how a null value is treated.
         */
        private String isDel;
        private String isRecommend;
        private String lastUpdateDate;
        private String lastUpdatedBy;
        private String nameCheckInfo;
        private String nameCheckState;
        private String putawayTime;
        private String registrationCertificateStorageUrl;
        private String registrationCertificateUrl;
        private String releaseDate;
        private String saleAuth;
        /**
         * Like inventoryNum, salesVolume and score are strings, so arithmetic needs explicit
         * parsing. Sorting the raw strings orders them by character, so "9" sorts after "10".
         */
        private String salesVolume;
        private String score;
        private String shippingType;
        private String shopId;
        private String sketch;
        private String state;
        private String submitCheckTime;
        /**
         * Each of the six list fields below starts as null, not as an empty list. Iterating one
         * without a null check throws NullPointerException when nothing was supplied, so an empty
         * list and a missing list are distinct states.
         */
        private List<GamePackageBean> gamePackage;
        /**
         * A List field serializes only if the concrete list assigned to it is Serializable.
         * ArrayList is, but the List interface does not require it, so some list implementations
         * make writing the graph fail with NotSerializableException.
         */
        private List<GamePictureBean> gamePicture;
        private List<GamePriceBean> gamePrice;
        private List<GameSongBean> gameSong;
        private List<GameSystemBean> gameSystem;
        private List<GameVideoBean> gameVideo;
        /**
         * userId sits after the list fields but is an ordinary String. Default Java serialization
         * matches fields by name, so moving this declaration changes nothing at runtime.
         */
        private String userId;

        /**
         * gameId also appears in GamePackageBean, GamePictureBean, GamePriceBean, GameSongBean and
         * GameSystemBean. Nothing here copies this value into them, so whatever fills the lists
         * decides whether the values match.
         */
        public String getGameId() {
            return gameId;
        }

        public void setGameId(String gameId) {
            this.gameId = gameId;
        }

        public String getShopId() {
            return shopId;
        }

        public void setShopId(String shopId) {
            this.shopId = shopId;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getGameName() {
            return gameName;
        }

        public void setGameName(String gameName) {
            this.gameName = gameName;
        }

        public String getGameAlias() {
            return gameAlias;
        }

        public void setGameAlias(String gameAlias) {
            this.gameAlias = gameAlias;
        }

        public String getGameLabel() {
            return gameLabel;
        }

        public void setGameLabel(String gameLabel) {
            this.gameLabel = gameLabel;
        }

        public String getGameLanguage() {
            return gameLanguage;
        }

        public void setGameLanguage(String gameLanguage) {
            this.gameLanguage = gameLanguage;
        }

        public String getGameDevelopers() {
            return gameDevelopers;
        }

        public void setGameDevelopers(String gameDevelopers) {
            this.gameDevelopers = gameDevelopers;
        }

        public String getGamePublisher() {
            return gamePublisher;
        }

        public void setGamePublisher(String gamePublisher) {
            this.gamePublisher = gamePublisher;
        }

        public String getReleaseDate() {
            return releaseDate;
        }

        public void setReleaseDate(String releaseDate) {
            this.releaseDate = releaseDate;
        }

        public String getSketch() {
            return sketch;
        }

        public void setSketch(String sketch) {
            this.sketch = sketch;
        }

        public String getBriefIntroduction() {
            return briefIntroduction;
        }

        public void setBriefIntroduction(String briefIntroduction) {
            this.briefIntroduction = briefIntroduction;
        }

        public String getCopyrightMode() {
            return copyrightMode;
        }

        public void setCopyrightMode(String copyrightMode) {
            this.copyrightMode = copyrightMode;
        }

        public String getSaleAuth() {
            return saleAuth;
        }

        public void setSaleAuth(String saleAuth) {
            this.saleAuth = saleAuth;
        }

        public String getCopyrightPeriodEnd() {
            return copyrightPeriodEnd;
        }

        public void setCopyrightPeriodEnd(String copyrightPeriodEnd) {
            this.copyrightPeriodEnd = copyrightPeriodEnd;
        }

        public String getCopyrightPeriodStart() {
            return copyrightPeriodStart;
        }

        public void setCopyrightPeriodStart(String copyrightPeriodStart) {
            this.copyrightPeriodStart = copyrightPeriodStart;
        }

        public String getAuthorisedArea() {
            return authorisedArea;
        }

        public void setAuthorisedArea(String authorisedArea) {
            this.authorisedArea = authorisedArea;
        }

        public String getCopyrightCertificateStorageUrl() {
            return copyrightCertificateStorageUrl;
        }

        public void setCopyrightCertificateStorageUrl(String copyrightCertificateStorageUrl) {
            this.copyrightCertificateStorageUrl = copyrightCertificateStorageUrl;
        }

        public String getCopyrightCertificateUrl() {
            return copyrightCertificateUrl;
        }

        public void setCopyrightCertificateUrl(String copyrightCertificateUrl) {
            this.copyrightCertificateUrl = copyrightCertificateUrl;
        }

        public String getRegistrationCertificateStorageUrl() {
            return registrationCertificateStorageUrl;
        }

        public void setRegistrationCertificateStorageUrl(String registrationCertificateStorageUrl) {
            this.registrationCertificateStorageUrl = registrationCertificateStorageUrl;
        }

        public String getRegistrationCertificateUrl() {
            return registrationCertificateUrl;
        }

        public void setRegistrationCertificateUrl(String registrationCertificateUrl) {
            this.registrationCertificateUrl = registrationCertificateUrl;
        }

        /**
         * DataBean.shippingType and each GamePackageBean.shippingType are separate fields. Reading
         * one tells nothing about the other unless both were filled consistently.
         */
        public String getShippingType() {
            return shippingType;
        }

        public void setShippingType(String shippingType) {
            this.shippingType = shippingType;
        }

        public String getInventoryState() {
            return inventoryState;
        }

        public void setInventoryState(String inventoryState) {
            this.inventoryState = inventoryState;
        }

        public String getInventoryNum() {
            return inventoryNum;
        }

        public void setInventoryNum(String inventoryNum) {
            this.inventoryNum = inventoryNum;
        }

        /**
         * DataBean, GameVideoBean and GamePictureBean each have their own field named state. This
         * getter returns only the DataBean one, so a per-picture or per-video state must be read
         * from the list entries.
         */
        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getSubmitCheckTime() {
            return submitCheckTime;
        }

        public void setSubmitCheckTime(String submitCheckTime) {
            this.submitCheckTime = submitCheckTime;
        }

        public String getCheckTime() {
            return checkTime;
        }

        public void setCheckTime(String checkTime) {
            this.checkTime = checkTime;
        }

        public String getCheckDescribe() {
            return checkDescribe;
        }

        public void setCheckDescribe(String checkDescribe) {
            this.checkDescribe = checkDescribe;
        }

        public String getIsDel() {
            return isDel;
        }

        public void setIsDel(String isDel) {
            this.isDel = isDel;
        }

        public String getDelTime() {
            return delTime;
        }

        public void setDelTime(String delTime) {
            this.delTime = delTime;
        }

        public String getPutawayTime() {
            return putawayTime;
        }

        public void setPutawayTime(String putawayTime) {
            this.putawayTime = putawayTime;
        }

        public String getIsRecommend() {
            return isRecommend;
        }

        public void setIsRecommend(String isRecommend) {
            this.isRecommend = isRecommend;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getSalesVolume() {
            return salesVolume;
        }

        public void setSalesVolume(String salesVolume) {
            this.salesVolume = salesVolume;
        }

        public String getCreatedBy() {
            return createdBy;
        }

        public void setCreatedBy(String createdBy) {
            this.createdBy = createdBy;
        }

        public String getCreationDate() {
            return creationDate;
        }

        public void setCreationDate(String creationDate) {
            this.creationDate = creationDate;
        }

        public String getLastUpdatedBy() {
            return lastUpdatedBy;
        }

        public void setLastUpdatedBy(String lastUpdatedBy) {
            this.lastUpdatedBy = lastUpdatedBy;
        }

        public String getLastUpdateDate() {
            return lastUpdateDate;
        }

        public void setLastUpdateDate(String lastUpdateDate) {
            this.lastUpdateDate = lastUpdateDate;
        }

        public String getBaseCheckState() {
            return baseCheckState;
        }

        public void setBaseCheckState(String baseCheckState) {
            this.baseCheckState = baseCheckState;
        }

        public String getBaseCheckInfo() {
            return baseCheckInfo;
        }

        public void setBaseCheckInfo(String baseCheckInfo) {
            this.baseCheckInfo = baseCheckInfo;
        }

        public String getCopyrightCheckState() {
            return copyrightCheckState;
        }

        public void setCopyrightCheckState(String copyrightCheckState) {
            this.copyrightCheckState = copyrightCheckState;
        }

        public String getCopyrightCheckInfo() {
            return copyrightCheckInfo;
        }

        public void setCopyrightCheckInfo(String copyrightCheckInfo) {
            this.copyrightCheckInfo = copyrightCheckInfo;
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

        public String getGameLanguageCN() {
            return gameLanguageCN;
        }

        public void setGameLanguageCN(String gameLanguageCN) {
            this.gameLanguageCN = gameLanguageCN;
        }

        public String getGameLabelCN() {
            return gameLabelCN;
        }

        public void setGameLabelCN(String gameLabelCN) {
            this.gameLabelCN = gameLabelCN;
        }

        public String getAgentUrl() {
            return agentUrl;
        }

        public void setAgentUrl(String agentUrl) {
            this.agentUrl = agentUrl;
        }

        public String getAgentStorageUrl() {
            return agentStorageUrl;
        }

        public void setAgentStorageUrl(String agentStorageUrl) {
            this.agentStorageUrl = agentStorageUrl;
        }

        public String getIncomeModel() {
            return incomeModel;
        }

        public void setIncomeModel(String incomeModel) {
            this.incomeModel = incomeModel;
        }

        /**
         * Returns the live list, not a copy, so adding or removing elements through the result
         * changes this bean. If the stored list is unmodifiable, such edits throw
         * UnsupportedOperationException. The other five list getters share both rules.
         */
        public List<GamePackageBean> getGamePackage() {
            return gamePackage;
        }

        /**
         * Keeps the caller's list object itself, so later changes the caller makes to that list
         * are seen here. The other list setters store their argument the same way.
         */
        public void setGamePackage(List<GamePackageBean> gamePackage) {
            this.gamePackage = gamePackage;
        }

        public List<GamePictureBean> getGamePicture() {
            return gamePicture;
        }

        public void setGamePicture(List<GamePictureBean> gamePicture) {
            this.gamePicture = gamePicture;
        }

        public List<GamePriceBean> getGamePrice() {
            return gamePrice;
        }

        public void setGamePrice(List<GamePriceBean> gamePrice) {
            this.gamePrice = gamePrice;
        }

        public List<GameSongBean> getGameSong() {
            return gameSong;
        }

        public void setGameSong(List<GameSongBean> gameSong) {
            this.gameSong = gameSong;
        }

        public List<GameSystemBean> getGameSystem() {
            return gameSystem;
        }

        public void setGameSystem(List<GameSystemBean> gameSystem) {
            this.gameSystem = gameSystem;
        }

        public List<GameVideoBean> getGameVideo() {
            return gameVideo;
        }

        public void setGameVideo(List<GameVideoBean> gameVideo) {
            this.gameVideo = gameVideo;
        }

        /**
         * Each entry describes one item of the gameVideo list through fields prefixed notice plus
         * productId. Unlike the other list element types it has no gameId field, so an entry alone
         * cannot be matched to its DataBean by that key.
         */
        public static class GameVideoBean implements Serializable {

            private String checkInfo;
            private String noticeFolder;
            private String noticeId;
            private String noticeTitle;
            private String noticeUrl;
            /**
             * playCount is text like every other field, so numeric comparison or sorting needs
             * parsing first, for the same reason given for salesVolume.
             */
            private String playCount;
            private String productId;
            private String state;

            public String getNoticeId() {
                return noticeId;
            }

            public void setNoticeId(String noticeId) {
                this.noticeId = noticeId;
            }

            public String getNoticeFolder() {
                return noticeFolder;
            }

            public void setNoticeFolder(String noticeFolder) {
                this.noticeFolder = noticeFolder;
            }

            public String getNoticeUrl() {
                return noticeUrl;
            }

            public void setNoticeUrl(String noticeUrl) {
                this.noticeUrl = noticeUrl;
            }

            public String getProductId() {
                return productId;
            }

            public void setProductId(String productId) {
                this.productId = productId;
            }

            public String getPlayCount() {
                return playCount;
            }

            public void setPlayCount(String playCount) {
                this.playCount = playCount;
            }

            public String getNoticeTitle() {
                return noticeTitle;
            }

            public void setNoticeTitle(String noticeTitle) {
                this.noticeTitle = noticeTitle;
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
        }

        /**
         * Holds one entry of the gameSystem list in twenty-one String fields. Eight of them (cpu,
         * directXVersion, graphicalGpu, memory, screenSize, soundCard, storageSpace, system) each
         * have a partner ending in CN, and setting either one never updates the other.
         */
        public static class GameSystemBean implements Serializable {

            private String cpu;
            private String cpuCN;
            private String directXVersion;
            private String directXVersionCN;
            private String gameId;
            private String graphicalGpu;
            private String graphicalGpuCN;
            private String memory;
            private String memoryCN;
            private String remarks;
            private String screenSize;
            private String screenSizeCN;
            private String soundCard;
            private String soundCardCN;
            private String storageSpace;
            private String storageSpaceCN;
            private String system;
            private String systemCN;
            /**
             * systemId is this entry's own identifier, separate from the gameId it also carries.
             * Two entries for the same game can therefore share gameId while differing in
             * systemId.
             */
            private String systemId;
            private String systemType;
            /**
             * systemType and type are two unrelated fields. A filter over entries must choose
             * which one it keys on, since setting one leaves the other null.
             */
            private String type;

            public String getSystemId() {
                return systemId;
            }

            public void setSystemId(String systemId) {
                this.systemId = systemId;
            }

            public String getGameId() {
                return gameId;
            }

            public void setGameId(String gameId) {
                this.gameId = gameId;
            }

            public String getSystemType() {
                return systemType;
            }

            public void setSystemType(String systemType) {
                this.systemType = systemType;
            }

            public String getCpu() {
                return cpu;
            }

            public void setCpu(String cpu) {
                this.cpu = cpu;
            }

            public String getSystem() {
                return system;
            }

            public void setSystem(String system) {
                this.system = system;
            }

            public String getMemory() {
                return memory;
            }

            public void setMemory(String memory) {
                this.memory = memory;
            }

            public String getGraphicalGpu() {
                return graphicalGpu;
            }

            public void setGraphicalGpu(String graphicalGpu) {
                this.graphicalGpu = graphicalGpu;
            }

            public String getDirectXVersion() {
                return directXVersion;
            }

            public void setDirectXVersion(String directXVersion) {
                this.directXVersion = directXVersion;
            }

            public String getStorageSpace() {
                return storageSpace;
            }

            public void setStorageSpace(String storageSpace) {
                this.storageSpace = storageSpace;
            }

            public String getScreenSize() {
                return screenSize;
            }

            public void setScreenSize(String screenSize) {
                this.screenSize = screenSize;
            }

            public String getSoundCard() {
                return soundCard;
            }

            public void setSoundCard(String soundCard) {
                this.soundCard = soundCard;
            }

            public String getRemarks() {
                return remarks;
            }

            public void setRemarks(String remarks) {
                this.remarks = remarks;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getCpuCN() {
                return cpuCN;
            }

            public void setCpuCN(String cpuCN) {
                this.cpuCN = cpuCN;
            }

            public String getSystemCN() {
                return systemCN;
            }

            public void setSystemCN(String systemCN) {
                this.systemCN = systemCN;
            }

            public String getMemoryCN() {
                return memoryCN;
            }

            public void setMemoryCN(String memoryCN) {
                this.memoryCN = memoryCN;
            }

            public String getGraphicalGpuCN() {
                return graphicalGpuCN;
            }

            public void setGraphicalGpuCN(String graphicalGpuCN) {
                this.graphicalGpuCN = graphicalGpuCN;
            }

            public String getDirectXVersionCN() {
                return directXVersionCN;
            }

            public void setDirectXVersionCN(String directXVersionCN) {
                this.directXVersionCN = directXVersionCN;
            }

            public String getStorageSpaceCN() {
                return storageSpaceCN;
            }

            public void setStorageSpaceCN(String storageSpaceCN) {
                this.storageSpaceCN = storageSpaceCN;
            }

            public String getScreenSizeCN() {
                return screenSizeCN;
            }

            public void setScreenSizeCN(String screenSizeCN) {
                this.screenSizeCN = screenSizeCN;
            }

            public String getSoundCardCN() {
                return soundCardCN;
            }

            public void setSoundCardCN(String soundCardCN) {
                this.soundCardCN = soundCardCN;
            }
        }

        /**
         * One entry of the gameSong list. Its check state and check info are stored per song, so a
         * check state on DataBean says nothing about the state of an individual song.
         */
        public static class GameSongBean implements Serializable {

            private String album;
            private String composing;
            private String gameId;
            private String lyric;
            private String lyricLanguages;
            private String singer;
            private String songCheckInfo;
            private String songCheckState;
            /**
             * songId identifies the song within this entry; nothing here prevents two entries in
             * the list from carrying the same songId.
             */
            private String songId;
            private String songName;
            private String writingWord;

            public String getSongId() {
                return songId;
            }

            public void setSongId(String songId) {
                this.songId = songId;
            }

            public String getGameId() {
                return gameId;
            }

            public void setGameId(String gameId) {
                this.gameId = gameId;
            }

            public String getSongName() {
                return songName;
            }

            public void setSongName(String songName) {
                this.songName = songName;
            }

            public String getAlbum() {
                return album;
            }

            public void setAlbum(String album) {
                this.album = album;
            }

            public String getSinger() {
                return singer;
            }

            public void setSinger(String singer) {
                this.singer = singer;
            }

            public String getComposing() {
                return composing;
            }

            public void setComposing(String composing) {
                this.composing = composing;
            }

            public String getWritingWord() {
                return writingWord;
            }

            public void setWritingWord(String writingWord) {
                this.writingWord = writingWord;
            }

            public String getLyric() {
                return lyric;
            }

            public void setLyric(String lyric) {
                this.lyric = lyric;
            }

            public String getLyricLanguages() {
                return lyricLanguages;
            }

            public void setLyricLanguages(String lyricLanguages) {
                this.lyricLanguages = lyricLanguages;
            }

            public String getSongCheckState() {
                return songCheckState;
            }

            public void setSongCheckState(String songCheckState) {
                this.songCheckState = songCheckState;
            }

            public String getSongCheckInfo() {
                return songCheckInfo;
            }

            public void setSongCheckInfo(String songCheckInfo) {
                this.songCheckInfo = songCheckInfo;
            }
        }

        /**
         * One entry of the gamePrice list, so a DataBean can hold several prices, each with its
         * own incomeModel and incomeModelCN. Nothing enforces one entry per incomeModel, so
         * duplicates are possible.
         */
        public static class GamePriceBean implements Serializable {

            private String gameId;
            private String incomeModel;
            private String incomeModelCN;
            /**
             * Price is text. new BigDecimal(price) keeps the decimal digits exactly, whereas
             * Double.parseDouble can introduce binary rounding. Both reject malformed text with
             * NumberFormatException and null with NullPointerException.
             */
            private String price;
            private String priceId;

            public String getPriceId() {
                return priceId;
            }

            public void setPriceId(String priceId) {
                this.priceId = priceId;
            }

            public String getGameId() {
                return gameId;
            }

            public void setGameId(String gameId) {
                this.gameId = gameId;
            }

            public String getIncomeModel() {
                return incomeModel;
            }

            public void setIncomeModel(String incomeModel) {
                this.incomeModel = incomeModel;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getIncomeModelCN() {
                return incomeModelCN;
            }

            public void setIncomeModelCN(String incomeModelCN) {
                this.incomeModelCN = incomeModelCN;
            }
        }

        /**
         * One entry of the gamePicture list with its own state and checkInfo, the same field names
         * GameVideoBean uses. The two are unrelated types, so code handling both must treat them
         * separately.
         */
        public static class GamePictureBean implements Serializable {

            private String checkInfo;
            private String folderName;
            private String gameId;
            /**
             * Here the identifier is named id, while the other element types use packageId,
             * priceId, songId, systemId or noticeId. Code that keys entries generically has to
             * handle each name.
             */
            private String id;
            private String picUrl;
            private String state;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getPicUrl() {
                return picUrl;
            }

            public void setPicUrl(String picUrl) {
                this.picUrl = picUrl;
            }

            public String getGameId() {
                return gameId;
            }

            public void setGameId(String gameId) {
                this.gameId = gameId;
            }

            public String getFolderName() {
                return folderName;
            }

            public void setFolderName(String folderName) {
                this.folderName = folderName;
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
        }

        /**
         * One entry of the gamePackage list. It repeats the names shippingType, systemType and
         * isDel found elsewhere, but each value is stored only here, so a package can hold a
         * different value from the DataBean or from GameSystemBean entries.
         */
        public static class GamePackageBean implements Serializable {

            private String gameId;
            private String isDel;
            private String packageCheckInfo;
            private String packageCheckState;
            private String packageId;
            private String shippingType;
            /**
             * url and storageUrl are separate strings, mirroring the Url and StorageUrl pairs on
             * DataBean. Neither is derived from the other, so both must be set if both are read.
             */
            private String storageUrl;
            private String systemType;
            /**
             * trackNum is stored as text, so any leading zeros or non-digit characters are kept as
             * given; converting it to a number would drop leading zeros.
             */
            private String trackNum;
            private String url;

            public String getPackageId() {
                return packageId;
            }

            public void setPackageId(String packageId) {
                this.packageId = packageId;
            }

            public String getGameId() {
                return gameId;
            }

            public void setGameId(String gameId) {
                this.gameId = gameId;
            }

            public String getShippingType() {
                return shippingType;
            }

            public void setShippingType(String shippingType) {
                this.shippingType = shippingType;
            }

            public String getSystemType() {
                return systemType;
            }

            public void setSystemType(String systemType) {
                this.systemType = systemType;
            }

            public String getIsDel() {
                return isDel;
            }

            public void setIsDel(String isDel) {
                this.isDel = isDel;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getStorageUrl() {
                return storageUrl;
            }

            public void setStorageUrl(String storageUrl) {
                this.storageUrl = storageUrl;
            }

            public String getTrackNum() {
                return trackNum;
            }

            public void setTrackNum(String trackNum) {
                this.trackNum = trackNum;
            }

            public String getPackageCheckState() {
                return packageCheckState;
            }

            public void setPackageCheckState(String packageCheckState) {
                this.packageCheckState = packageCheckState;
            }

            public String getPackageCheckInfo() {
                return packageCheckInfo;
            }

            public void setPackageCheckInfo(String packageCheckInfo) {
                this.packageCheckInfo = packageCheckInfo;
            }
        }
    }
}
