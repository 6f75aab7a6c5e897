/*
 * Models a nested response: a top-level object with status, messageDate and message holds a
 * DataBean, which holds one GameVoBean, which in turn holds lists of smaller item beans. Every
 * level is a plain mutable holder with getters and setters and no logic. No field has a starting
 * value, so each object and list reads as null until set, and a walk such as
 * getData().getGameVo().getGamePrice() needs a null check at every step. Fields typed Object
 * accept any value and carry no type information, so readers must test and cast them.
 */
package com.melremex.mvm.bean;

import java.util.List;

/**
 * Unlike BeanFeatureMovie and BeanFormatStatus, neither this class nor its nested classes
 * implement Serializable, so Java serialization of any of them throws NotSerializableException.
 */
public class BeanGameDetail {

    /**
     * Starts null; getData returns null until setData is called, so chained reads through it must
     * check first.
     */
    private DataBean data;
    private String status;
    /**
     * Kept as plain text; nothing here parses it, so any conversion or comparison of its value is
     * up to the caller.
     */
    private String messageDate;
    /**
     * Typed Object, so it may hold a string, a map or any other value; code reading it must check
     * the runtime type before casting, or a ClassCastException results.
     */
    private Object message;

    public DataBean getData() {
        return data;
    }

    /**
     * Replaces the whole DataBean, so a GameVoBean reached through the old one is no longer
     * reachable from this object.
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
     * Static nested class, so it can be created on its own as new BeanGameDetail.DataBean()
     * without an outer instance; it only wraps a single GameVoBean.
     */
    public static class DataBean {

        /**
         * The field name starts with an uppercase letter, but JavaBeans introspection derives the
         * property name gameVo from getGameVo and setGameVo; anything that matches by field name
         * sees GameVo instead, so the two names differ by case.
         */
        private GameVoBean GameVo;

        public GameVoBean getGameVo() {
            return GameVo;
        }

        public void setGameVo(GameVoBean GameVo) {
            this.GameVo = GameVo;
        }

        /**
         * Static nested class holding one record's scalar details plus eight lists of child beans;
         * with no constructor logic, all its strings and lists start null.
         */
        public static class GameVoBean {

            /**
             * This gameId and the gameId fields of the child beans are separate values; nothing
             * links or checks them, so keeping them equal is left to whoever fills the beans.
             */
            private String gameId;
            private String shopId;
            private String userId;
            private String gameName;
            private String gameAlias;
            private String gameLabel;
            private String gameLanguage;
            private String gameDevelopers;
            private String gamePublisher;
            /**
             * Plain text, so ordering by it with String comparison follows value order only when
             * every value shares one fixed-width layout; with mixed layouts text comparison can
             * misorder them.
             */
            private String releaseDate;
            private String sketch;
            private String briefIntroduction;
            /**
             * score and salesVolume are strings, so compareTo is lexical: "10".compareTo("9") is
             * negative, and sorting by these needs parsing to a number first.
             */
            private String score;
            private String salesVolume;
            private String shopName;
            private String shopGrade;
            /**
             * Typed Object unlike the scalar fields around it, so it may hold a string, a number
             * or null; callers must check its type before use.
             */
            private Object lastUpdateDate;
            /**
             * Also text; converting it with Integer.parseInt throws NumberFormatException for null
             * or non-digit input, so readers converting it must handle that.
             */
            private String collectNumber;
            /**
             * Typed Object rather than boolean, so there is no isIsPostage accessor, and a null, a
             * Boolean or a string are all possible; callers decide how to read it.
             */
            private Object isPostage;
            /**
             * Each list starts null rather than empty, so iterating one before its setter runs
             * throws NullPointerException.
             */
            private List<GamePackageBean> gamePackage;
            private List<GamePictureBean> gamePicture;
            private List<GamePriceBean> gamePrice;
            private List<GameSongBean> gameSong;
            private List<GameSystemBean> gameSystem;
            private List<GameVideoBean> gameVideo;
            /**
             * gameLabel and gameLanguage exist both as single strings above and as these lists;
             * nothing here keeps them in step, so setting one leaves the other as it was.
             */
            private List<GameLabelListBean> gameLabelList;
            private List<GameLanguageListBean> gameLanguageList;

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

            public String getShopName() {
                return shopName;
            }

            public void setShopName(String shopName) {
                this.shopName = shopName;
            }

            public String getShopGrade() {
                return shopGrade;
            }

            public void setShopGrade(String shopGrade) {
                this.shopGrade = shopGrade;
            }

            public Object getLastUpdateDate() {
                return lastUpdateDate;
            }

            public void setLastUpdateDate(Object lastUpdateDate) {
                this.lastUpdateDate = lastUpdateDate;
            }

            public String getCollectNumber() {
                return collectNumber;
            }

            public void setCollectNumber(String collectNumber) {
                this.collectNumber = collectNumber;
            }

            public Object getIsPostage() {
                return isPostage;
            }

            public void setIsPostage(Object isPostage) {
                this.isPostage = isPostage;
            }

            /**
             * Returns the stored list itself, so changes through the result alter this bean; the
             * other list getters below behave the same way.
             */
            public List<GamePackageBean> getGamePackage() {
                return gamePackage;
            }

            /**
             * Stores the given list by reference without copying; passing null brings back the
             * unset state that readers of gamePackage must guard against.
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

            public List<GameLabelListBean> getGameLabelList() {
                return gameLabelList;
            }

            public void setGameLabelList(List<GameLabelListBean> gameLabelList) {
                this.gameLabelList = gameLabelList;
            }

            public List<GameLanguageListBean> getGameLanguageList() {
                return gameLanguageList;
            }

            public void setGameLanguageList(List<GameLanguageListBean> gameLanguageList) {
                this.gameLanguageList = gameLanguageList;
            }

            /**
             * Four String fields and six Object fields; the Object ones can hold values of any
             * type, so readers of isDel, url, storageUrl and the rest must check and cast them.
             */
            public static class GamePackageBean {

                private String packageId;
                private String gameId;
                private String shippingType;
                private String systemType;
                /**
                 * Typed Object here while BeanGameManagerUpState keeps isDel as a String, so
                 * moving a value between them needs a conversion such as String.valueOf, which
                 * turns null into the text "null".
                 */
                private Object isDel;
                private Object url;
                private Object storageUrl;
                private Object trackNum;
                private Object packageCheckState;
                private Object packageCheckInfo;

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

                public Object getIsDel() {
                    return isDel;
                }

                public void setIsDel(Object isDel) {
                    this.isDel = isDel;
                }

                public Object getUrl() {
                    return url;
                }

                public void setUrl(Object url) {
                    this.url = url;
                }

                public Object getStorageUrl() {
                    return storageUrl;
                }

                public void setStorageUrl(Object storageUrl) {
                    this.storageUrl = storageUrl;
                }

                public Object getTrackNum() {
                    return trackNum;
                }

                public void setTrackNum(Object trackNum) {
                    this.trackNum = trackNum;
                }

                public Object getPackageCheckState() {
                    return packageCheckState;
                }

                public void setPackageCheckState(Object packageCheckState) {
                    this.packageCheckState = packageCheckState;
                }

                public Object getPackageCheckInfo() {
                    return packageCheckInfo;
                }

                public void setPackageCheckInfo(Object packageCheckInfo) {
                    this.packageCheckInfo = packageCheckInfo;
                }
            }

            /**
             * One picture entry: id, picUrl, gameId and folderName are strings while state and
             * checkInfo are Object, so the last two need type checks before use.
             */
            public static class GamePictureBean {

                private String id;
                private String picUrl;
                private String gameId;
                private String folderName;
                private Object state;
                private Object checkInfo;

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

                public Object getState() {
                    return state;
                }

                public void setState(Object state) {
                    this.state = state;
                }

                public Object getCheckInfo() {
                    return checkInfo;
                }

                public void setCheckInfo(Object checkInfo) {
                    this.checkInfo = checkInfo;
                }
            }

            /**
             * The only nested bean with a primitive field, so it mixes a boolean flag with four
             * string values.
             */
            public static class GamePriceBean {

                private String priceId;
                private String gameId;
                private String incomeModel;
                /**
                 * Kept as text, so arithmetic needs parsing first, e.g. new BigDecimal(price); a
                 * null or non-numeric value makes that call throw.
                 */
                private String price;
                /**
                 * Primitive boolean, so it reads false on a new instance and a value that was
                 * never set cannot be told apart from false; unlike the Object state fields in
                 * GamePictureBean it is never null.
                 */
                private boolean state;

                /**
                 * The boolean getter uses the JavaBeans is-prefix, so introspection reports the
                 * property as state, matching the setter setState.
                 */
                public boolean isState() {
                    return state;
                }

                public void setState(boolean state) {
                    this.state = state;
                }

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
            }

            /**
             * Nine String fields followed by three Object fields; only lyricLanguagesCN,
             * songCheckState and songCheckInfo are untyped.
             */
            public static class GameSongBean {

                private String songId;
                private String gameId;
                private String songName;
                private String album;
                private String singer;
                private String composing;
                private String writingWord;
                private String lyric;
                private String lyricLanguages;
                /**
                 * Typed Object while lyricLanguages is a String, so
                 * lyricLanguages.equals(lyricLanguagesCN) is true only when this field holds an
                 * equal String.
                 */
                private Object lyricLanguagesCN;
                private Object songCheckState;
                private Object songCheckInfo;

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

                public Object getLyricLanguagesCN() {
                    return lyricLanguagesCN;
                }

                public void setLyricLanguagesCN(Object lyricLanguagesCN) {
                    this.lyricLanguagesCN = lyricLanguagesCN;
                }

                public Object getSongCheckState() {
                    return songCheckState;
                }

                public void setSongCheckState(Object songCheckState) {
                    this.songCheckState = songCheckState;
                }

                public Object getSongCheckInfo() {
                    return songCheckInfo;
                }

                public void setSongCheckInfo(Object songCheckInfo) {
                    this.songCheckInfo = songCheckInfo;
                }
            }

            /**
             * Holds two parallel sets of the same string fields, the plain ones and a second set
             * with the _02 suffix, each with its own id and type code; nothing ties a field to its
             * _02 twin, so each must be set and read separately.
             */
            public static class GameSystemBean {

                private String systemId;
                /**
                 * Typed Object here but String in the other nested beans that have a gameId, so
                 * comparing it with GamePackageBean.getGameId() through equals is true only if it
                 * holds an equal String.
                 */
                private Object gameId;
                private String systemType;
                private String cpu;
                private String system;
                private String memory;
                private String graphicalGpu;
                private String directXVersion;
                private String storageSpace;
                private String screenSize;
                private String soundCard;
                private String remarks;
                /**
                 * First field of the _02 set; JavaBeans introspection keeps the suffix in property
                 * names, e.g. getCpu_02 yields the property cpu_02.
                 */
                private String systemType_02;
                private String cpu_02;
                private String system_02;
                private String memory_02;
                private String graphicalGpu_02;
                private String directXVersion_02;
                private String storageSpace_02;
                private String screenSize_02;
                private String soundCard_02;
                private String remarks_02;
                /**
                 * Stored beside systemType as a separate string; nothing here derives one from the
                 * other, so updating one leaves the other unchanged.
                 */
                private String systemTypeCode;
                /**
                 * Declared after the _02 set yet named like it; the class treats every field
                 * independently, so grouping exists only in the names.
                 */
                private String systemId_02;
                private String systemTypeCode_02;

                public String getSystemId() {
                    return systemId;
                }

                public void setSystemId(String systemId) {
                    this.systemId = systemId;
                }

                public Object getGameId() {
                    return gameId;
                }

                public void setGameId(Object gameId) {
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

                public String getSystemType_02() {
                    return systemType_02;
                }

                public void setSystemType_02(String systemType_02) {
                    this.systemType_02 = systemType_02;
                }

                public String getCpu_02() {
                    return cpu_02;
                }

                public void setCpu_02(String cpu_02) {
                    this.cpu_02 = cpu_02;
                }

                public String getSystem_02() {
                    return system_02;
                }

                public void setSystem_02(String system_02) {
                    this.system_02 = system_02;
                }

                public String getMemory_02() {
                    return memory_02;
                }

                public void setMemory_02(String memory_02) {
                    this.memory_02 = memory_02;
                }

                public String getGraphicalGpu_02() {
                    return graphicalGpu_02;
                }

                public void setGraphicalGpu_02(String graphicalGpu_02) {
                    this.graphicalGpu_02 = graphicalGpu_02;
                }

                public String getDirectXVersion_02() {
                    return directXVersion_02;
                }

                public void setDirectXVersion_02(String directXVersion_02) {
                    this.directXVersion_02 = directXVersion_02;
                }

                public String getStorageSpace_02() {
                    return storageSpace_02;
                }

                public void setStorageSpace_02(String storageSpace_02) {
                    this.storageSpace_02 = storageSpace_02;
                }

                public String getScreenSize_02() {
                    return screenSize_02;
                }

                public void setScreenSize_02(String screenSize_02) {
                    this.screenSize_02 = screenSize_02;
                }

                public String getSoundCard_02() {
                    return soundCard_02;
                }

                public void setSoundCard_02(String soundCard_02) {
                    this.soundCard_02 = soundCard_02;
                }

                public String getRemarks_02() {
                    return remarks_02;
                }

                public void setRemarks_02(String remarks_02) {
                    this.remarks_02 = remarks_02;
                }

                public String getSystemTypeCode() {
                    return systemTypeCode;
                }

                public void setSystemTypeCode(String systemTypeCode) {
                    this.systemTypeCode = systemTypeCode;
                }

                public String getSystemId_02() {
                    return systemId_02;
                }

                public void setSystemId_02(String systemId_02) {
                    this.systemId_02 = systemId_02;
                }

                public String getSystemTypeCode_02() {
                    return systemTypeCode_02;
                }

                public void setSystemTypeCode_02(String systemTypeCode_02) {
                    this.systemTypeCode_02 = systemTypeCode_02;
                }
            }

            /**
             * All eight fields are Strings, including state and checkInfo, which GamePictureBean
             * types as Object, so these can be compared with equals directly; there is no gameId
             * field here, only productId.
             */
            public static class GameVideoBean {

                private String noticeId;
                private String noticeFolder;
                private String noticeUrl;
                private String productId;
                /**
                 * Stored as text, so incrementing it means parsing, adding and formatting back:
                 * "41" becomes 41, then 42, then "42".
                 */
                private String playCount;
                private String noticeTitle;
                private String state;
                private String checkInfo;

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
             * A code and name pair of strings; GameLanguageListBean has the same two fields but is
             * a separate type, so a list of one cannot be passed to the setter expecting the
             * other.
             */
            public static class GameLabelListBean {

                private String code;
                private String name;

                public String getCode() {
                    return code;
                }

                public void setCode(String code) {
                    this.code = code;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }
            }

            /**
             * Neither this class nor GameLabelListBean overrides equals or hashCode, so two
             * instances with identical code and name are not equal and a HashSet keeps both.
             */
            public static class GameLanguageListBean {

                private String code;
                private String name;

                public String getCode() {
                    return code;
                }

                public void setCode(String code) {
                    this.code = code;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }
            }
        }
    }
}
