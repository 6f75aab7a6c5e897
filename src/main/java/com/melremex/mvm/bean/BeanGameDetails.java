/*
 * Holds the parsed form of a game-details reply. An envelope of status, messageDate and an untyped
 * message wraps a DataBean payload, and the payload holds a game record, six system-requirement
 * slots and lists of trailers, songs, pictures and packages. As the SerializedName import shows,
 * Gson fills these classes by reflection, matching JSON keys to field names except where the
 * annotation renames them. It assigns the private fields directly, so parsing never calls the
 * setters; callers read the result through the getters. Every type is a plain mutable holder with
 * no validation and no shared state, and every nested class is static and Serializable, so a whole
 * tree can go through Java serialization.
 */
package com.melremex.mvm.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Top-level envelope that Gson maps a whole reply onto; data carries the payload while the other
 * three fields describe the reply. The class is Serializable and declares no serialVersionUID, so
 * Java computes one from the class shape. Adding or removing a field here or in any nested class
 * changes that value, and copies serialized earlier then fail to read back with
 * InvalidClassException.
 */
public class BeanGameDetails implements Serializable {

    /**
     * Stays null when the reply has no "data" key or sends it as JSON null, so a chain such as
     * getData().getGame() needs a null check at each step.
     */
    private DataBean data;
    /**
     * Kept as text and never interpreted in this class. If the server sends a JSON number, Gson's
     * string reading keeps its literal form, so 200 arrives as "200" and callers must compare with
     * equals, not numerically.
     */
    private String status;
    /**
     * Held as the raw string the server sent; no date parsing happens here, so any format check or
     * conversion is up to the caller, and a malformed value is accepted without error.
     */
    private String messageDate;
    /**
     * Typed as Object, so Gson picks the runtime type from the JSON token: a string becomes
     * String, a number becomes Double (3 arrives as 3.0), an object becomes a Map and an array
     * becomes a List. Readers must test with instanceof before casting. For Java serialization to
     * succeed, whatever ends up here must itself be Serializable, otherwise writing the envelope
     * throws NotSerializableException.
     */
    private Object message;

    /**
     * Returns the held payload reference itself, or null if none was parsed or set.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Stores the given reference as is, without copying; since Gson writes the field directly,
     * this setter matters only to code that builds or alters an envelope by hand.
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

    /**
     * Accepts any object, which keeps the field open to every JSON shape but leaves all type
     * checking to the readers of getMessage.
     */
    public void setMessage(Object message) {
        this.message = message;
    }

    /**
     * Payload of the reply, grouping one game record, its system requirement slots and four lists
     * of related items. Each of the six fields is filled independently, so any of them may be null
     * while others are present. Nothing here checks that the gameId values inside the parts agree
     * with each other.
     */
    public static class DataBean implements Serializable {

        /**
         * Null when the "systemInfo" key is missing; even when present, any of its six slots may
         * still be null.
         */
        private SystemInfoBean systemInfo;
        /**
         * A single game record rather than a list, so a JSON array under "game" makes Gson throw
         * JsonSyntaxException instead of taking the first entry.
         */
        private GameBean game;
        /**
         * A missing key leaves this null while an empty JSON array gives an empty list, so code
         * iterating it must handle both. Gson builds an ArrayList that keeps the array order, so
         * index 0 is the first trailer the server listed.
         */
        private List<TrailerListBean> trailerList;
        /**
         * Same null-versus-empty rule as the trailer list; entries keep the server's order.
         */
        private List<SongListBean> songList;
        private List<PictureListBean> pictureList;
        /**
         * Package entries keep their server order. Each carries its own isDel text, and no
         * filtering on it happens here, so entries arrive whatever their isDel value.
         */
        private List<PackageListBean> packageList;

        public SystemInfoBean getSystemInfo() {
            return systemInfo;
        }

        public void setSystemInfo(SystemInfoBean systemInfo) {
            this.systemInfo = systemInfo;
        }

        public GameBean getGame() {
            return game;
        }

        public void setGame(GameBean game) {
            this.game = game;
        }

        /**
         * Returns the stored list itself, so adding or removing items through the result changes
         * this bean for every other holder of it.
         */
        public List<TrailerListBean> getTrailerList() {
            return trailerList;
        }

        /**
         * Keeps the caller's list by reference: later changes the caller makes to that list show
         * through getTrailerList, and passing null makes the getter return null.
         */
        public void setTrailerList(List<TrailerListBean> trailerList) {
            this.trailerList = trailerList;
        }

        public List<SongListBean> getSongList() {
            return songList;
        }

        public void setSongList(List<SongListBean> songList) {
            this.songList = songList;
        }

        public List<PictureListBean> getPictureList() {
            return pictureList;
        }

        public void setPictureList(List<PictureListBean> pictureList) {
            this.pictureList = pictureList;
        }

        public List<PackageListBean> getPackageList() {
            return packageList;
        }

        public void setPackageList(List<PackageListBean> packageList) {
            this.packageList = packageList;
        }

        /**
         * Requirement table sent as a JSON object keyed by strings rather than as an array, which
         * is why each slot is its own field with its own class. An absent key leaves its slot
         * null: with only "01" and "02" in the reply, get_$03 through get_$06 all return null.
         * Keys beyond "06" have no field, and Gson skips them without error.
         */
        public static class SystemInfoBean implements Serializable {

            // System requirement entries, mapped from the JSON keys "01" to "06"
            @SerializedName("01")
            private _$01Bean _$01;
            /**
             * A Java field name cannot start with a digit, so this annotation is the only thing
             * binding the field to its key. Without it Gson would look for a key spelled "_$02",
             * and the slot would stay null for replies that use "02".
             */
            @SerializedName("02")
            private _$02Bean _$02;
            @SerializedName("03")
            private _$03Bean _$03;
            @SerializedName("04")
            private _$04Bean _$04;
            @SerializedName("05")
            private _$05Bean _$05;
            /**
             * Last mapped slot; handling a seventh key would need a new field, a new class and new
             * accessors, since nothing here loops over the slots.
             */
            @SerializedName("06")
            private _$06Bean _$06;

            /**
             * Accessor names keep the underscore and dollar sign of the field name, so code
             * reading the slots must call each getter by name.
             */
            public _$01Bean get_$01() {
                return _$01;
            }

            public void set_$01(_$01Bean _$01) {
                this._$01 = _$01;
            }

            public _$02Bean get_$02() {
                return _$02;
            }

            public void set_$02(_$02Bean _$02) {
                this._$02 = _$02;
            }

            public _$03Bean get_$03() {
                return _$03;
            }

            public void set_$03(_$03Bean _$03) {
                this._$03 = _$03;
            }

            public _$04Bean get_$04() {
                return _$04;
            }

            public void set_$04(_$04Bean _$04) {
                this._$04 = _$04;
            }

            public _$05Bean get_$05() {
                return _$05;
            }

            public void set_$05(_$05Bean _$05) {
                this._$05 = _$05;
            }

            public _$06Bean get_$06() {
                return _$06;
            }

            public void set_$06(_$06Bean _$06) {
                this._$06 = _$06;
            }

            /**
             * Holds one requirement entry. Every field is a String, so memory or storage sizes
             * arrive as text and any numeric comparison needs parsing first. The other five slot
             * classes declare the same twelve fields under the same names but are separate types.
             * A change to one field list must be repeated in all six, or the new key will stay
             * null in the slots that lack it.
             */
            public static class _$01Bean implements Serializable {

                /**
                 * Text as sent, units included: a JSON number such as 8 is read as "8", while a
                 * value like "8GB" would make Integer.parseInt throw NumberFormatException.
                 */
                private String memory;
                private String storageSpace;
                private String systemType;
                private String screenSize;
                private String system;
                private String cpu;
                private String soundCard;
                private String remarks;
                /**
                 * Each slot carries its own systemId and gameId read from the JSON; nothing here
                 * ties them to the slot key or to the gameId of GameBean.
                 */
                private String systemId;
                /**
                 * Gson matches the key "directXVersion" exactly, case included, so a reply
                 * spelling it "directxVersion" leaves this null.
                 */
                private String directXVersion;
                private String gameId;
                /**
                 * A JSON object or array under this key cannot fit a String, so Gson throws
                 * JsonSyntaxException and the whole reply fails to parse.
                 */
                private String graphicalGpu;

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

                public String getMemory() {
                    return memory;
                }

                public void setMemory(String memory) {
                    this.memory = memory;
                }

                public String getStorageSpace() {
                    return storageSpace;
                }

                public void setStorageSpace(String storageSpace) {
                    this.storageSpace = storageSpace;
                }

                public String getSystemType() {
                    return systemType;
                }

                public void setSystemType(String systemType) {
                    this.systemType = systemType;
                }

                public String getScreenSize() {
                    return screenSize;
                }

                public void setScreenSize(String screenSize) {
                    this.screenSize = screenSize;
                }

                public String getSystem() {
                    return system;
                }

                public void setSystem(String system) {
                    this.system = system;
                }

                public String getCpu() {
                    return cpu;
                }

                public void setCpu(String cpu) {
                    this.cpu = cpu;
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


                public String getDirectXVersion() {
                    return directXVersion;
                }

                public void setDirectXVersion(String directXVersion) {
                    this.directXVersion = directXVersion;
                }

                public String getGraphicalGpu() {
                    return graphicalGpu;
                }

                public void setGraphicalGpu(String graphicalGpu) {
                    this.graphicalGpu = graphicalGpu;
                }
            }

            /**
             * Filled only from key "02". Although it has the same fields as _$01Bean it is a
             * distinct type, so an instance cannot be stored in the "01" slot, and a helper that
             * formats any slot needs one overload per class or reflection.
             */
            public static class _$02Bean implements Serializable {

                private String memory;
                private String storageSpace;
                private String systemType;
                private String screenSize;
                private String system;
                private String cpu;
                private String soundCard;
                private String remarks;
                private String systemId;
                private String directXVersion;
                private String gameId;
                private String graphicalGpu;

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


                public String getMemory() {
                    return memory;
                }

                public void setMemory(String memory) {
                    this.memory = memory;
                }

                public String getStorageSpace() {
                    return storageSpace;
                }

                public void setStorageSpace(String storageSpace) {
                    this.storageSpace = storageSpace;
                }

                public String getSystemType() {
                    return systemType;
                }

                public void setSystemType(String systemType) {
                    this.systemType = systemType;
                }

                public String getScreenSize() {
                    return screenSize;
                }

                public void setScreenSize(String screenSize) {
                    this.screenSize = screenSize;
                }

                public String getSystem() {
                    return system;
                }

                public void setSystem(String system) {
                    this.system = system;
                }

                public String getCpu() {
                    return cpu;
                }

                public void setCpu(String cpu) {
                    this.cpu = cpu;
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


                public String getDirectXVersion() {
                    return directXVersion;
                }

                public void setDirectXVersion(String directXVersion) {
                    this.directXVersion = directXVersion;
                }

                public String getGraphicalGpu() {
                    return graphicalGpu;
                }

                public void setGraphicalGpu(String graphicalGpu) {
                    this.graphicalGpu = graphicalGpu;
                }
            }

            /**
             * Entry for key "03", with the same twelve string fields and no behaviour beyond
             * storing them.
             */
            public static class _$03Bean implements Serializable {

                private String memory;
                private String storageSpace;
                private String systemType;
                private String screenSize;
                private String system;
                private String cpu;
                private String soundCard;
                private String remarks;
                private String systemId;
                private String directXVersion;
                private String gameId;
                private String graphicalGpu;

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

                public String getMemory() {
                    return memory;
                }

                public void setMemory(String memory) {
                    this.memory = memory;
                }

                public String getStorageSpace() {
                    return storageSpace;
                }

                public void setStorageSpace(String storageSpace) {
                    this.storageSpace = storageSpace;
                }

                public String getSystemType() {
                    return systemType;
                }

                public void setSystemType(String systemType) {
                    this.systemType = systemType;
                }

                public String getScreenSize() {
                    return screenSize;
                }

                public void setScreenSize(String screenSize) {
                    this.screenSize = screenSize;
                }

                public String getSystem() {
                    return system;
                }

                public void setSystem(String system) {
                    this.system = system;
                }

                public String getCpu() {
                    return cpu;
                }

                public void setCpu(String cpu) {
                    this.cpu = cpu;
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


                public String getDirectXVersion() {
                    return directXVersion;
                }

                public void setDirectXVersion(String directXVersion) {
                    this.directXVersion = directXVersion;
                }

                public String getGraphicalGpu() {
                    return graphicalGpu;
                }

                public void setGraphicalGpu(String graphicalGpu) {
                    this.graphicalGpu = graphicalGpu;
                }
            }

            /**
             * Entry for key "04"; as in the other slots, a field missing from the JSON leaves its
             * getter returning null rather than an empty string.
             */
            public static class _$04Bean implements Serializable {

                private String memory;
                private String storageSpace;
                private String systemType;
                private String screenSize;
                private String system;
                private String cpu;
                private String soundCard;
                private String remarks;
                private String systemId;
                private String directXVersion;
                private String gameId;
                private String graphicalGpu;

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

                public String getMemory() {
                    return memory;
                }

                public void setMemory(String memory) {
                    this.memory = memory;
                }

                public String getStorageSpace() {
                    return storageSpace;
                }

                public void setStorageSpace(String storageSpace) {
                    this.storageSpace = storageSpace;
                }

                public String getSystemType() {
                    return systemType;
                }

                public void setSystemType(String systemType) {
                    this.systemType = systemType;
                }

                public String getScreenSize() {
                    return screenSize;
                }

                public void setScreenSize(String screenSize) {
                    this.screenSize = screenSize;
                }

                public String getSystem() {
                    return system;
                }

                public void setSystem(String system) {
                    this.system = system;
                }

                public String getCpu() {
                    return cpu;
                }

                public void setCpu(String cpu) {
                    this.cpu = cpu;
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


                public String getDirectXVersion() {
                    return directXVersion;
                }

                public void setDirectXVersion(String directXVersion) {
                    this.directXVersion = directXVersion;
                }

                public String getGraphicalGpu() {
                    return graphicalGpu;
                }

                public void setGraphicalGpu(String graphicalGpu) {
                    this.graphicalGpu = graphicalGpu;
                }
            }

            /**
             * Entry for key "05". Gson assigns the private fields directly and never calls these
             * setters, so validation added to a setter would not run during parsing.
             */
            public static class _$05Bean implements Serializable {

                private String memory;
                private String storageSpace;
                private String systemType;
                private String screenSize;
                private String system;
                private String cpu;
                private String soundCard;
                private String remarks;
                private String systemId;
                private String directXVersion;
                private String gameId;
                private String graphicalGpu;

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

                public String getMemory() {
                    return memory;
                }

                public void setMemory(String memory) {
                    this.memory = memory;
                }

                public String getStorageSpace() {
                    return storageSpace;
                }

                public void setStorageSpace(String storageSpace) {
                    this.storageSpace = storageSpace;
                }

                public String getSystemType() {
                    return systemType;
                }

                public void setSystemType(String systemType) {
                    this.systemType = systemType;
                }

                public String getScreenSize() {
                    return screenSize;
                }

                public void setScreenSize(String screenSize) {
                    this.screenSize = screenSize;
                }

                public String getSystem() {
                    return system;
                }

                public void setSystem(String system) {
                    this.system = system;
                }

                public String getCpu() {
                    return cpu;
                }

                public void setCpu(String cpu) {
                    this.cpu = cpu;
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


                public String getDirectXVersion() {
                    return directXVersion;
                }

                public void setDirectXVersion(String directXVersion) {
                    this.directXVersion = directXVersion;
                }

                public String getGraphicalGpu() {
                    return graphicalGpu;
                }

                public void setGraphicalGpu(String graphicalGpu) {
                    this.graphicalGpu = graphicalGpu;
                }
            }

            /**
             * Entry for key "06", the last slot the containing class maps.
             */
            public static class _$06Bean implements Serializable {

                private String memory;
                private String storageSpace;
                private String systemType;
                private String screenSize;
                private String system;
                private String cpu;
                private String soundCard;
                private String remarks;
                private String systemId;
                private String directXVersion;
                private String gameId;
                private String graphicalGpu;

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

                public String getMemory() {
                    return memory;
                }

                public void setMemory(String memory) {
                    this.memory = memory;
                }

                public String getStorageSpace() {
                    return storageSpace;
                }

                public void setStorageSpace(String storageSpace) {
                    this.storageSpace = storageSpace;
                }

                public String getSystemType() {
                    return systemType;
                }

                public void setSystemType(String systemType) {
                    this.systemType = systemType;
                }

                public String getScreenSize() {
                    return screenSize;
                }

                public void setScreenSize(String screenSize) {
                    this.screenSize = screenSize;
                }

                public String getSystem() {
                    return system;
                }

                public void setSystem(String system) {
                    this.system = system;
                }

                public String getCpu() {
                    return cpu;
                }

                public void setCpu(String cpu) {
                    this.cpu = cpu;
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


                public String getDirectXVersion() {
                    return directXVersion;
                }

                public void setDirectXVersion(String directXVersion) {
                    this.directXVersion = directXVersion;
                }

                public String getGraphicalGpu() {
                    return graphicalGpu;
                }

                public void setGraphicalGpu(String graphicalGpu) {
                    this.graphicalGpu = graphicalGpu;
                }
            }
        }

        public static class GameBean implements Serializable {

            private String copyrightCheckInfo;
            /**
             * Holds the state text as sent; no set of allowed values is enforced here, so an
             * unexpected state passes through unchanged to callers.
             */
            private String copyrightCheckState;
            private String copyrightUrl;
            private String registrationCertificateUrl;
            private String copyrightCertificateUrl;
            private String authorisedArea;
            private String copyrightPeriodEnd;
            private String copyrightPeriodStart;
            /**
             * Kept as text like the other flags here, so a JSON true is read as "true" and callers
             * must compare the exact string.
             */
            private String saleAuth;
            private String copyrightMode;
            private String baseCheckInfo;
            private String baseCheckState;
            private String briefIntroduction;
            /**
             * sketch and briefIntroduction are separate free-text fields; neither is derived from
             * or shortened to the other in this class.
             */
            private String sketch;
            private String releaseDate;
            private String gamePublisher;
            private String gameDevelopers;
            private String gameLanguage;
            /**
             * One string, so several labels can only arrive joined in a single value; any
             * splitting is left to the caller.
             */
            private String gameLabel;
            private String nameCheckInfo;
            private String nameCheckState;
            private String gameAlias;
            private String gameName;
            private String gameId;
            /**
             * Read as plain text with no enum behind it, so a new income mode from the server is
             * stored unchanged, and callers decide what an unknown value means.
             */
            private String incomeModel;//用来判断收益模式的字段

            public String getIncomeModel() {
                return incomeModel;
            }

            public void setIncomeModel(String incomeModel) {
                this.incomeModel = incomeModel;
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

            public String getCopyrightPeriodStart() {
                return copyrightPeriodStart;
            }

            public void setCopyrightPeriodStart(String copyrightPeriodStart) {
                this.copyrightPeriodStart = copyrightPeriodStart;
            }

            public String getCopyrightPeriodEnd() {
                return copyrightPeriodEnd;
            }

            public void setCopyrightPeriodEnd(String copyrightPeriodEnd) {
                this.copyrightPeriodEnd = copyrightPeriodEnd;
            }

            public String getAuthorisedArea() {
                return authorisedArea;
            }

            public void setAuthorisedArea(String authorisedArea) {
                this.authorisedArea = authorisedArea;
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

            public String getCopyrightUrl() {
                return copyrightUrl;
            }

            public void setCopyrightUrl(String copyrightUrl) {
                this.copyrightUrl = copyrightUrl;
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
        }

        /**
         * Trailer entry whose JSON keys use the notice prefix. The field names match those keys
         * exactly, so renaming a field here without adding SerializedName would stop it being
         * filled. It links back through productId, not gameId as the song, picture and package
         * entries do.
         */
        public static class TrailerListBean implements Serializable {

            private String noticeId;
            private String state;
            /**
             * Count kept as text: a JSON number 12 arrives as "12", and turning it into a number
             * needs Integer.parseInt, which throws NumberFormatException on an empty string or
             * non-digit text.
             */
            private String playCount;
            private String noticeTitle;
            private String productId;
            private String noticeUrl;
            /**
             * noticeUrl and noticeFolder are stored side by side with no joining logic; this class
             * does not build a full location from them.
             */
            private String noticeFolder;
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
         * Song entry: name, album, singer and author credits, the lyric text and its language in
         * two forms, plus a check state and info pair. Each field is null when the reply omits its
         * key.
         */
        public static class SongListBean implements Serializable {

            private String songId;
            private String gameId;
            private String songCheckInfo;
            private String songCheckState;
            /**
             * lyricLanguagesCN and lyricLanguages come from two separate keys; neither is computed
             * from the other, so they can disagree if the server sends different values.
             */
            private String lyricLanguagesCN;
            private String lyricLanguages;
            /**
             * The full lyric is one string; Gson decodes JSON escapes such as \n, so line breaks
             * sent inside the value are kept as real newlines.
             */
            private String lyric;
            private String writingWord;
            private String composing;
            private String singer;
            private String album;
            private String songName;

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

            public String getLyricLanguagesCN() {
                return lyricLanguagesCN;
            }

            public void setLyricLanguagesCN(String lyricLanguagesCN) {
                this.lyricLanguagesCN = lyricLanguagesCN;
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
         * Picture entry whose key field is the plain "id", unlike the prefixed ids of the other
         * list entries, so code matching entries by id must call getId here.
         */
        public static class PictureListBean implements Serializable {

            private String id;
            private String picUrl;
            private String gameId;
            private String folderName;
            /**
             * state and checkInfo mirror the trailer entry's pair; nothing here requires checkInfo
             * to be set for any particular state.
             */
            private String state;
            private String checkInfo;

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
         * Package entry with its platform, shipping type, two locations, a deletion flag and a
         * check pair; the field names are the JSON keys.
         */
        public static class PackageListBean implements Serializable {

            private String packageId;
            private String gameId;
            /**
             * Deletion flag held as text, not a boolean: a JSON true becomes "true" and a JSON 1
             * becomes "1", so a test for deleted entries must match the exact string the server
             * uses.
             */
            private String isDel;
            private String systemType;
            private String shippingType;
            /**
             * Kept as a String, so a value such as "007" stays "007", where parsing to int would
             * give 7.
             */
            private String trackNum;
            /**
             * url and storageUrl are two distinct values read from their own keys; this class
             * never derives one from the other.
             */
            private String url;
            private String storageUrl;
            private String packageCheckInfo;
            /**
             * Package check state as text; as with the other state fields here, no allowed values
             * are enforced.
             */
            private String packageCheckState;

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


    /**
     * Audit record with advice, state, type and a detail id. No field in this file has this type,
     * so parsing a BeanGameDetails never fills it; it must be parsed or built on its own. Like the
     * rest, it can go through Java serialization.
     */
    public static class AuditGameInfo implements Serializable {

        private String auditAdvise;
        private String state;
        private String type;
        /**
         * Gson matches the key "detailID" exactly, capitals included, so a reply using "detailId"
         * leaves this null.
         */
        private String detailID;

        /**
         * Getters come before setters here; the order has no effect, and both read and write the
         * same private fields Gson fills.
         */
        public String getAuditAdvise() {
            return auditAdvise;
        }

        public String getState() {
            return state;
        }


        public String getType() {
            return type;
        }

        public String getDetailID() {
            return detailID;
        }

        public void setAuditAdvise(String auditAdvise) {
            this.auditAdvise = auditAdvise;
        }

        public void setState(String state) {
            this.state = state;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setDetailID(String detailID) {
            this.detailID = detailID;
        }
    }

}
