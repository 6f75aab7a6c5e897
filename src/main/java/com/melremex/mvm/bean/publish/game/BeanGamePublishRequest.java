package com.melremex.mvm.bean.publish.game;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of this class reaches every field, including the six lists. That is why each
 * list element type is declared Serializable, and the List objects passed to the setters must be
 * serializable as well (ArrayList is); otherwise writing the object throws
 * NotSerializableException. No serialVersionUID is declared, so the runtime computes one from the
 * class shape. Adding, removing or retyping a field changes that value, and bytes written before
 * the change no longer deserialize. Neither equals nor hashCode is overridden, so two requests
 * holding the same text are still unequal.
 */
public class BeanGamePublishRequest implements Serializable {
    /**
     * userId : 分点id
     * gameName : 游戏名称
     * gameAlias : 游戏别名
     * gameLabel : 游戏标签
     * gameLanguage : 游戏语言
     * gameDevelopers : 游戏开发商
     * gamePublisher : 游戏发行商
     * releaseDate : 全球发售日期
     * sketch : 游戏简述
     * briefIntroduction : 游戏简介
     * copyrightMode : 版权授权状况
     * saleAuth : 销售授权机构
     * copyrightPeriodEnd : 版权期限止
     * copyrightPeriodStart : 版权期限起
     * authorisedArea : 授权地区范围
     * copyrightCertificateStorageUrl : 版权证书地址
     * registrationCertificateStorageUrl : 版权登记证书地址
     * agentUrl : 委托书地址
     * agentStorageUrl 委托书原地址
     * incomeModel : 收入模式
     * gamePriceString : [{"incomeModel":"","price":""}]
     * shippingType : 发货方式
     * inventoryState : 存货状态
     * inventoryNum : 存货数量
     * gameSystemString : [{"system":""}]
     * gamePictureString : [{"picUrl":"izx1031000103659201500000000000","folderName":"izx1031000103659201500000000000"}]
     * gameVideoString : [{"noticeFolder":"izx1031000103659206100000000000","noticeUrl":"izx1031000103659206100000000000","localPath":"xxxxxxxx"}]
     * gameSongString : [{"songName":"xxx","album":"专辑","singer":"歌手","composing":"作曲","writingWord":"填词","lyricLanguages":"xxx","lyric":"歌词"}]
     * gamePackageString : [{"systemType":"ANDROID","url":"izx1031000103659207700000000000","storageUrl":"izx1031000103659207700000000000"}]
     * shopId : 商品id
     * gameId : 游戏id
     */

    private String userId;
    /**
     * The descriptive fields from here on start null on a new instance. Nothing in this class
     * requires any of them to be filled before the object is used or serialized.
     */
    private String gameName;
    private String gameAlias;
    private String gameLabel;
    private String gameLanguage;
    private String gameDevelopers;
    private String gamePublisher;
    /**
     * Kept as raw text like the other scalar fields. Nothing here parses or checks the date
     * format, so any format rule lives with whoever sets or reads it.
     */
    private String releaseDate;
    private String sketch;
    private String briefIntroduction;
    private String copyrightMode;
    private String saleAuth;
    private String copyrightPeriodEnd;
    private String copyrightPeriodStart;
    private String authorisedArea;
    private String copyrightCertificateStorageUrl;
    private String registrationCertificateStorageUrl;
    private String agentUrl;
    private String agentStorageUrl;
    /**
     * This request-level income model is separate from the incomeModel inside each
     * GamePriceStringBean entry. Setting one leaves the others unchanged, and nothing here checks
     * that they agree.
     */
    private String incomeModel;
    private String shippingType;
    private String inventoryState;
    /**
     * The stock count is a String, not a number. A value like "12" stays text, and a non-numeric
     * or negative entry is stored without complaint, so converting it is up to the reader.
     */
    private String inventoryNum;
    /**
     * shopId and gameId are read and written like the descriptive fields. This class does not
     * require either to be set, so a request with both null is still a complete object here.
     */
    private String shopId;
    private String gameId;
    /**
     * This field and registrationCertificateUrl sit beside the StorageUrl fields for the same
     * certificates and are missing from the field notes above. Each of the four is set and read on
     * its own, and nothing copies one into another.
     */
    private String copyrightCertificateUrl;
    private String registrationCertificateUrl;
    /**
     * A primitive boolean, so it starts false on a new instance and can never be null. Every other
     * scalar field here is a String that starts null.
     */
    private boolean saveEnable;

    public boolean isSaveEnable() {
        return saveEnable;
    }

    public void setSaveEnable(boolean saveEnable) {
        this.saveEnable = saveEnable;
    }

    /**
     * The six list fields start null and stay null until a setter runs, so readers must check for
     * null as well as for empty. The setters keep the caller's list reference and the getters hand
     * the same reference back. Adding to a list after setting it, or to the list a getter returns,
     * therefore changes this request directly.
     */
    private List<GamePriceStringBean> gamePriceString;
    private List<GameSystemStringBean> gameSystemString;
    private List<GamePictureStringBean> gamePictureString;
    private List<GameVideoStringBean> gameVideoString;
    private List<GameSongStringBean> gameSongString;
    private List<GamePackageStringBean> gamePackageString;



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

    public String getGameId() {
        return gameId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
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

    public String getRegistrationCertificateStorageUrl() {
        return registrationCertificateStorageUrl;
    }

    public void setRegistrationCertificateStorageUrl(String registrationCertificateStorageUrl) {
        this.registrationCertificateStorageUrl = registrationCertificateStorageUrl;
    }

    public String getCopyrightCertificateUrl() {
        return copyrightCertificateUrl;
    }

    public void setCopyrightCertificateUrl(String copyrightCertificateUrl) {
        this.copyrightCertificateUrl = copyrightCertificateUrl;
    }

    public String getRegistrationCertificateUrl() {
        return registrationCertificateUrl;
    }

    public void setRegistrationCertificateUrl(String registrationCertificateUrl) {
        this.registrationCertificateUrl = registrationCertificateUrl;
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

    public List<GamePriceStringBean> getGamePriceString() {
        return gamePriceString;
    }

    public void setGamePriceString(List<GamePriceStringBean> gamePriceString) {
        this.gamePriceString = gamePriceString;
    }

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

    public List<GameSystemStringBean> getGameSystemString() {
        return gameSystemString;
    }

    public void setGameSystemString(List<GameSystemStringBean> gameSystemString) {
        this.gameSystemString = gameSystemString;
    }

    public List<GamePictureStringBean> getGamePictureString() {
        return gamePictureString;
    }

    public void setGamePictureString(List<GamePictureStringBean> gamePictureString) {
        this.gamePictureString = gamePictureString;
    }

    public List<GameVideoStringBean> getGameVideoString() {
        return gameVideoString;
    }

    public void setGameVideoString(List<GameVideoStringBean> gameVideoString) {
        this.gameVideoString = gameVideoString;
    }

    public List<GameSongStringBean> getGameSongString() {
        return gameSongString;
    }

    public void setGameSongString(List<GameSongStringBean> gameSongString) {
        this.gameSongString = gameSongString;
    }

    public List<GamePackageStringBean> getGamePackageString() {
        return gamePackageString;
    }

    public void setGamePackageString(List<GamePackageStringBean> gamePackageString) {
        this.gamePackageString = gamePackageString;
    }

    /**
     * One price entry, pairing an income model with a price, both as strings. The price is not
     * parsed, so "9.99" and "abc" are stored alike. The list does not remove duplicates, and with
     * no equals override, two entries holding the same text are still distinct to contains or
     * remove.
     */
    public static class GamePriceStringBean implements Serializable{

        private String incomeModel;
        private String price;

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
     * One system-requirements entry. Most specs come as a pair of strings: a plain field such as
     * cpu and a matching Name field such as cpuName, each set separately. Nothing here ties a
     * value to its name, so a caller that changes one must change the other itself.
     */
    public static class GameSystemStringBean implements Serializable{
        /**
         * system :1
         * systemName : Android2.3
         * cpu : 2
         * cpuName : 1.8G
         * memory : 3
         * memoryName:4G
         * graphicalGpu : 4
         * graphicalGpuName : 2G
         * directXVersion : 5
         * directXVersionName : directx9
         * storageSpace : 5
         * storageSpaceName : 3G
         * screenSize : 6
         * screenSizeName : 4.7
         * soundCard : 1
         * soundCardName : 机载
         * remarks : 备注
         */
        private String system;
        /**
         * The field is named isSave, but its accessors are isSave() and setSave(). Bean
         * introspection therefore sees a property called save, not isSave, and any tool that maps
         * by property name uses save. As a primitive it starts false.
         */
        private boolean isSave;

        public boolean isSave() {
            return isSave;
        }

        public void setSave(boolean save) {
            isSave = save;
        }

        private String systemName;
        private String cpu;
        private String cpuName;
        private String memory;
        private String memoryName;
        private String graphicalGpu;
        private String graphicalGpuName;
        private String directXVersion;
        private String directXVersionName;
        private String storageSpace;
        private String storageSpaceName;
        private String screenSize;
        private String screenSizeName;
        private String soundCard;
        private String soundCardName;
        /**
         * remarks has no paired Name field and, like the rest, may be null or any length of free
         * text.
         */
        private String remarks;

        /**
         * systemType is missing from the field notes above and is a separate string from system
         * and systemName. The package bean below has its own systemType, and nothing here keeps
         * the two in step.
         */
        private String systemType;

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

        public String getCpuName() {
            return cpuName;
        }

        public void setCpuName(String cpuName) {
            this.cpuName = cpuName;
        }

        public String getSystem() {
            return system;
        }

        public void setSystem(String system) {
            this.system = system;
        }

        public String getSystemName() {
            return systemName;
        }

        public void setSystemName(String systemName) {
            this.systemName = systemName;
        }

        public String getMemory() {
            return memory;
        }

        public void setMemory(String memory) {
            this.memory = memory;
        }

        public String getMemoryName() {
            return memoryName;
        }

        public void setMemoryName(String memoryName) {
            this.memoryName = memoryName;
        }

        public String getGraphicalGpu() {
            return graphicalGpu;
        }

        public void setGraphicalGpu(String graphicalGpu) {
            this.graphicalGpu = graphicalGpu;
        }

        public String getGraphicalGpuName() {
            return graphicalGpuName;
        }

        public void setGraphicalGpuName(String graphicalGpuName) {
            this.graphicalGpuName = graphicalGpuName;
        }

        public String getDirectXVersion() {
            return directXVersion;
        }

        public void setDirectXVersion(String directXVersion) {
            this.directXVersion = directXVersion;
        }

        public String getDirectXVersionName() {
            return directXVersionName;
        }

        public void setDirectXVersionName(String directXVersionName) {
            this.directXVersionName = directXVersionName;
        }

        public String getStorageSpace() {
            return storageSpace;
        }

        public void setStorageSpace(String storageSpace) {
            this.storageSpace = storageSpace;
        }

        public String getStorageSpaceName() {
            return storageSpaceName;
        }

        public void setStorageSpaceName(String storageSpaceName) {
            this.storageSpaceName = storageSpaceName;
        }

        public String getScreenSize() {
            return screenSize;
        }

        public void setScreenSize(String screenSize) {
            this.screenSize = screenSize;
        }

        public String getScreenSizeName() {
            return screenSizeName;
        }

        public void setScreenSizeName(String screenSizeName) {
            this.screenSizeName = screenSizeName;
        }

        public String getSoundCard() {
            return soundCard;
        }

        public void setSoundCard(String soundCard) {
            this.soundCard = soundCard;
        }

        public String getSoundCardName() {
            return soundCardName;
        }

        public void setSoundCardName(String soundCardName) {
            this.soundCardName = soundCardName;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }
    }

    /**
     * One picture entry holding a picture location and a folder name. Both are opaque strings
     * stored as given; neither is derived from or checked against the other.
     */
    public static class GamePictureStringBean implements Serializable{
        /**
         * picUrl : izx1031000103659201500000000000
         * folderName : izx1031000103659201500000000000
         */

        private String picUrl;
        private String folderName;

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public String getFolderName() {
            return folderName;
        }

        public void setFolderName(String folderName) {
            this.folderName = folderName;
        }
    }

    /**
     * One video entry. noticeFolder and noticeUrl are stored beside localPath, and none of the
     * three is checked or derived from another.
     */
    public static class GameVideoStringBean implements Serializable{
        /**
         * noticeFolder : izx1031000103659206100000000000
         * noticeUrl : izx1031000103659206100000000000
         * localPath : xxxxxxxx
         */

        private String noticeFolder;
        private String noticeUrl;
        /**
         * localPath is set on its own. A caller that fills only noticeUrl leaves it null, and
         * nothing here checks that it points anywhere.
         */
        private String localPath;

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

        public String getLocalPath() {
            return localPath;
        }

        public void setLocalPath(String localPath) {
            this.localPath = localPath;
        }
    }

    /**
     * One song's credits and lyric text. Every field is an optional string, so a song with only
     * songName set is as valid here as a fully filled one.
     */
    public static class GameSongStringBean implements Serializable{
        /**
         * songName : xxx
         * album : 专辑
         * singer : 歌手
         * composing : 作曲
         * writingWord : 填词
         * lyricLanguages : xxx
         * lyric : 歌词
         */

        private String songName;
        private String album;
        private String singer;
        private String composing;
        private String writingWord;
        private String lyricLanguages;
        /**
         * Lyric text is stored whole as one string with no length limit here. lyricLanguages is
         * kept separately and is not derived from it.
         */
        private String lyric;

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
    }

    /**
     * One install package entry. Nothing stops gamePackageString from holding two entries with the
     * same systemType, or an entry whose systemType matches no GameSystemStringBean.
     */
    public static class GamePackageStringBean implements Serializable{
        /**
         * systemType : ANDROID
         * url : izx1031000103659207700000000000
         * storageUrl : izx1031000103659207700000000000
         */

        private String shippingType;
        /**
         * shippingType and trackNum are missing from the field notes above. This shippingType is
         * separate from the request-level shippingType, so the two can differ, and nothing here
         * reconciles them.
         */
        private String systemType;
        /**
         * url and storageUrl are independent strings. The sample values in the field notes show
         * them equal, but setting one leaves the other unchanged.
         */
        private String url;
        private String storageUrl;
        private String trackNum;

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

        /**
         * Stored as text, so a tracking value with leading zeros, such as "0042", keeps them.
         * Nothing here ties it to this entry's shippingType.
         */
        public void setTrackNum(String trackNum) {
            this.trackNum = trackNum;
        }
    }
}
