/*
 * Holds one personnel record as plain mutable data. An outer object pairs an int status and a
 * message with a single DataBean. DataBean carries the profile fields plus lists of labels,
 * professions and events, typed by three nested bean classes. No method computes anything: every
 * getter returns its field and every setter overwrites it, so values go in through setters and
 * come out through getters. Objects are linked by reference, so a change made through a nested
 * list or bean is seen by every holder of the same instance.
 */
package com.melremex.mvm.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Every class in this file implements Serializable but declares no serialVersionUID. The
 * serialization runtime therefore derives one from each class's structure, and adding, removing or
 * retyping a field makes bytes written before the change fail to read back with an
 * InvalidClassException. No equals or hashCode is defined, so two beans with identical field
 * values still compare unequal and hash apart.
 */
public class PersonnelReviewBasicBean implements Serializable {

    /**
     * Null until setData is called, so a chained read such as getData().getName() throws
     * NullPointerException on a bean whose payload was never set.
     */
    private DataBean data;
    /**
     * Defaults to 0 when never set, so an unset status reads the same as an explicit 0. Nothing in
     * this class attaches meaning to any value or limits its range.
     */
    private int status;
    /**
     * Null by default and stored exactly as given, including empty or null.
     */
    private String message;

    /**
     * Returns the same DataBean instance that was stored, so edits made through the returned
     * object change this bean as well.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Replaces only the reference. The previously held DataBean is left untouched, and passing
     * null clears the payload.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Stored as given with no range check, so negative values are accepted.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Every scalar field is a String except personnelId, productionSum, shopId and userId, which
     * are int. Values that read like numbers or dates, such as age, height, amountMax, birthday or
     * creationDate, are therefore kept as text, and the bean neither parses nor validates them.
     * The format is whatever the setter received, and callers must parse and handle bad input
     * themselves.
     */
    public static class DataBean implements Serializable {

        /**
         * The fields achievementCheckDescribe, achievementCheckState, achievementCheckTime and
         * achievementSubmitCheckTime form a set of four. The same set repeats with the prefixes
         * basic, photo and production, and again unprefixed as checkTescribe, checkState,
         * checkTime and submitCheckTime. Nothing keeps a set consistent: setting a state never
         * changes its times, and no field is derived from another.
         */
        private String achievementCheckDescribe;
        private String achievementCheckState;
        private String achievementCheckTime;
        private String achievementSubmitCheckTime;
        /**
         * Independent of birthday. Both are free text set separately, so they can disagree, and
         * nothing here recomputes one from the other.
         */
        private String age;
        private String alias;
        /**
         * Both bounds are free strings with no ordering enforced. For example, amountMin "500"
         * with amountMax "100" is stored as is. salaryType, timeUnit and the currency fields sit
         * beside them but are not tied to them by any code.
         */
        private String amountMax;
        private String amountMin;
        private String authorizationUrl;
        private String basicCheckDescribe;
        private String basicCheckState;
        private String basicCheckTime;
        private String basicSubmitCheckTime;
        private String birthPlace;
        private String birthday;
        /**
         * Each code field and its name field are stored separately, and setting one never updates
         * the other. This applies to bloodType and bloodTypeName, country and countryName, nation
         * and nationName, and currencyType and currencyName.
         */
        private String bloodType;
        private String bloodTypeName;
        private String business;
        /**
         * bust, height, hipline, waistline and weight are plain strings, and the bean records no
         * unit for them. Any comparison or arithmetic needs parsing by the caller.
         */
        private String bust;
        private String cellphone;
        private String checkState;
        /**
         * Under the JavaBeans convention, getCheckTescribe and setCheckTescribe expose the
         * property as checkTescribe. Renaming the field or its accessors changes that property
         * name for anything that maps values by accessor name.
         */
        private String checkTescribe;
        private String checkTime;
        private String colleges;
        private String corporateName;
        private String country;
        private String countryName;
        private String createdBy;
        private String creationDate;
        private String currencyName;
        private String currencyType;
        private String delTime;
        private String email;
        private String foreignName;
        private String height;
        private String hipline;
        private String introduction;
        /**
         * isDel and isHot are Strings, not booleans, and their accessors are getIsDel and
         * getIsHot. By JavaBeans naming, the properties are therefore isDel and isHot, not del and
         * hot.
         */
        private String isDel;
        private String isHot;
        private String lastUpdateDate;
        private String lastUpdatedBy;
        private String linkmanName;
        private String name;
        private String nation;
        private String nationName;
        private String obode;
        /**
         * Defaults to 0 when unset, so 0 cannot be told apart from a missing id. The nested label
         * and event beans carry their own personnelId, and nothing checks that theirs match this
         * one.
         */
        private int personnelId;
        private String photoCheckDescribe;
        private String photoCheckState;
        private String photoCheckTime;
        private String photoSubmitCheckTime;
        private String pictureUrl;
        private String productionCheckDescribe;
        private String productionCheckState;
        private String productionCheckTime;
        private String productionSubmitCheckTime;
        /**
         * Stored, not counted. It is not recomputed from productionList or productionTypeSum, so
         * the three can disagree.
         */
        private int productionSum;
        /**
         * Separate from the typed professionList and from the untyped profession and
         * professionName lists. None of these is built from another.
         */
        private String professionListString;
        private String putawayTime;
        private String realname;
        private String releaseObject;
        private String salaryType;
        private String scenarioId;
        private String sex;
        private int shopId;
        private String shopName;
        private String specialty;
        private String submitCheckTime;
        private String telephone;
        private String timeUnit;
        private int userId;
        private String video;
        private String waistline;
        private String wechat;
        private String weight;
        /**
         * Every List<?> field has an unknown element type. Elements read back only as Object and
         * must be cast by the caller, and nothing but null can be added through the List<?>
         * reference itself.
         */
        private List<?> achievementList;
        private List<?> achievementTiterList;
        /**
         * The event list is typed as EventListBean, while eventTiterList beside it stays untyped.
         */
        private List<EventListBean> eventList;
        private List<?> eventTiterList;
        private List<?> insertLabel;
        private List<?> label;
        private List<?> labelName;
        /**
         * The only typed label list. label, labelName and insertLabel are separate untyped lists,
         * and no code here keeps them in step with this one.
         */
        private List<PersonalLabelListBean> personalLabelList;
        private List<?> photoList;
        private List<?> productionList;
        private List<?> productionTiterList;
        private List<?> productionTypeSum;
        private List<?> profession;
        /**
         * The only typed profession list. profession, professionName and professionListString are
         * held separately from it.
         */
        private List<ProfessionListBean> professionList;
        private List<?> professionName;
        /**
         * Like the other list fields, null until set. An unset list and an empty list are
         * different states, and callers iterating it must handle null.
         */
        private List<?> scheduleList;

        public String getCurrencyType() {
            return currencyType;
        }

        public void setCurrencyType(String currencyType) {
            this.currencyType = currencyType;
        }

        public String getCountry() {
            return country;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public String getSpecialty() {
            return specialty;
        }

        public void setSpecialty(String specialty) {
            this.specialty = specialty;
        }

        public String getNation() {
            return nation;
        }

        public void setNation(String nation) {
            this.nation = nation;
        }

        public String getPhotoCheckDescribe() {
            return photoCheckDescribe;
        }

        public void setPhotoCheckDescribe(String photoCheckDescribe) {
            this.photoCheckDescribe = photoCheckDescribe;
        }

        public String getLastUpdateDate() {
            return lastUpdateDate;
        }

        public void setLastUpdateDate(String lastUpdateDate) {
            this.lastUpdateDate = lastUpdateDate;
        }

        public String getCorporateName() {
            return corporateName;
        }

        public void setCorporateName(String corporateName) {
            this.corporateName = corporateName;
        }

        public String getHipline() {
            return hipline;
        }

        public void setHipline(String hipline) {
            this.hipline = hipline;
        }

        public String getReleaseObject() {
            return releaseObject;
        }

        public void setReleaseObject(String releaseObject) {
            this.releaseObject = releaseObject;
        }

        public String getProfessionListString() {
            return professionListString;
        }

        public void setProfessionListString(String professionListString) {
            this.professionListString = professionListString;
        }

        public String getPhotoCheckTime() {
            return photoCheckTime;
        }

        public void setPhotoCheckTime(String photoCheckTime) {
            this.photoCheckTime = photoCheckTime;
        }

        public String getWaistline() {
            return waistline;
        }

        public void setWaistline(String waistline) {
            this.waistline = waistline;
        }

        public String getCheckState() {
            return checkState;
        }

        public void setCheckState(String checkState) {
            this.checkState = checkState;
        }

        public String getBasicSubmitCheckTime() {
            return basicSubmitCheckTime;
        }

        public void setBasicSubmitCheckTime(String basicSubmitCheckTime) {
            this.basicSubmitCheckTime = basicSubmitCheckTime;
        }

        public String getDelTime() {
            return delTime;
        }

        public void setDelTime(String delTime) {
            this.delTime = delTime;
        }

        public String getProductionCheckState() {
            return productionCheckState;
        }

        public void setProductionCheckState(String productionCheckState) {
            this.productionCheckState = productionCheckState;
        }

        /**
         * Returns 0 when no shop id was ever set.
         */
        public int getShopId() {
            return shopId;
        }

        public void setShopId(int shopId) {
            this.shopId = shopId;
        }

        public String getHeight() {
            return height;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        /**
         * Returns the stored count as set, not the size of any list in this bean.
         */
        public int getProductionSum() {
            return productionSum;
        }

        public void setProductionSum(int productionSum) {
            this.productionSum = productionSum;
        }

        public String getBloodTypeName() {
            return bloodTypeName;
        }

        public void setBloodTypeName(String bloodTypeName) {
            this.bloodTypeName = bloodTypeName;
        }

        public String getLastUpdatedBy() {
            return lastUpdatedBy;
        }

        public void setLastUpdatedBy(String lastUpdatedBy) {
            this.lastUpdatedBy = lastUpdatedBy;
        }

        public String getSalaryType() {
            return salaryType;
        }

        public void setSalaryType(String salaryType) {
            this.salaryType = salaryType;
        }

        public String getBasicCheckTime() {
            return basicCheckTime;
        }

        public void setBasicCheckTime(String basicCheckTime) {
            this.basicCheckTime = basicCheckTime;
        }

        public String getPutawayTime() {
            return putawayTime;
        }

        public void setPutawayTime(String putawayTime) {
            this.putawayTime = putawayTime;
        }

        public String getPictureUrl() {
            return pictureUrl;
        }

        public void setPictureUrl(String pictureUrl) {
            this.pictureUrl = pictureUrl;
        }

        public String getWeight() {
            return weight;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        public String getTelephone() {
            return telephone;
        }

        public void setTelephone(String telephone) {
            this.telephone = telephone;
        }

        public String getLinkmanName() {
            return linkmanName;
        }

        public void setLinkmanName(String linkmanName) {
            this.linkmanName = linkmanName;
        }

        public String getCreationDate() {
            return creationDate;
        }

        public void setCreationDate(String creationDate) {
            this.creationDate = creationDate;
        }

        public String getAchievementCheckDescribe() {
            return achievementCheckDescribe;
        }

        public void setAchievementCheckDescribe(String achievementCheckDescribe) {
            this.achievementCheckDescribe = achievementCheckDescribe;
        }

        public String getAuthorizationUrl() {
            return authorizationUrl;
        }

        public void setAuthorizationUrl(String authorizationUrl) {
            this.authorizationUrl = authorizationUrl;
        }

        public String getCheckTime() {
            return checkTime;
        }

        public void setCheckTime(String checkTime) {
            this.checkTime = checkTime;
        }

        /**
         * Returns 0 when unset, which a caller cannot distinguish from a real id of 0.
         */
        public int getPersonnelId() {
            return personnelId;
        }

        public void setPersonnelId(int personnelId) {
            this.personnelId = personnelId;
        }

        public String getProductionCheckDescribe() {
            return productionCheckDescribe;
        }

        public void setProductionCheckDescribe(String productionCheckDescribe) {
            this.productionCheckDescribe = productionCheckDescribe;
        }

        public String getObode() {
            return obode;
        }

        public void setObode(String obode) {
            this.obode = obode;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhotoSubmitCheckTime() {
            return photoSubmitCheckTime;
        }

        public void setPhotoSubmitCheckTime(String photoSubmitCheckTime) {
            this.photoSubmitCheckTime = photoSubmitCheckTime;
        }

        public String getCountryName() {
            return countryName;
        }

        public void setCountryName(String countryName) {
            this.countryName = countryName;
        }

        public String getAchievementCheckState() {
            return achievementCheckState;
        }

        public void setAchievementCheckState(String achievementCheckState) {
            this.achievementCheckState = achievementCheckState;
        }

        /**
         * Returns the raw string or null. Any truth test is left to the caller, since the bean
         * defines no accepted values.
         */
        public String getIsHot() {
            return isHot;
        }

        public void setIsHot(String isHot) {
            this.isHot = isHot;
        }

        public String getSubmitCheckTime() {
            return submitCheckTime;
        }

        public void setSubmitCheckTime(String submitCheckTime) {
            this.submitCheckTime = submitCheckTime;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getBasicCheckState() {
            return basicCheckState;
        }

        public void setBasicCheckState(String basicCheckState) {
            this.basicCheckState = basicCheckState;
        }

        public String getProductionSubmitCheckTime() {
            return productionSubmitCheckTime;
        }

        public void setProductionSubmitCheckTime(String productionSubmitCheckTime) {
            this.productionSubmitCheckTime = productionSubmitCheckTime;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public String getVideo() {
            return video;
        }

        public void setVideo(String video) {
            this.video = video;
        }

        public String getBloodType() {
            return bloodType;
        }

        public void setBloodType(String bloodType) {
            this.bloodType = bloodType;
        }

        public String getBirthPlace() {
            return birthPlace;
        }

        public void setBirthPlace(String birthPlace) {
            this.birthPlace = birthPlace;
        }

        /**
         * Part of the unprefixed check set, alongside getCheckState, getCheckTime and
         * getSubmitCheckTime.
         */
        public String getCheckTescribe() {
            return checkTescribe;
        }

        public void setCheckTescribe(String checkTescribe) {
            this.checkTescribe = checkTescribe;
        }

        public String getCurrencyName() {
            return currencyName;
        }

        public void setCurrencyName(String currencyName) {
            this.currencyName = currencyName;
        }

        public String getForeignName() {
            return foreignName;
        }

        public void setForeignName(String foreignName) {
            this.foreignName = foreignName;
        }

        public String getAmountMin() {
            return amountMin;
        }

        public void setAmountMin(String amountMin) {
            this.amountMin = amountMin;
        }

        public String getAlias() {
            return alias;
        }

        public void setAlias(String alias) {
            this.alias = alias;
        }

        public String getBasicCheckDescribe() {
            return basicCheckDescribe;
        }

        public void setBasicCheckDescribe(String basicCheckDescribe) {
            this.basicCheckDescribe = basicCheckDescribe;
        }

        public String getCellphone() {
            return cellphone;
        }

        public void setCellphone(String cellphone) {
            this.cellphone = cellphone;
        }

        public String getBust() {
            return bust;
        }

        public void setBust(String bust) {
            this.bust = bust;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getIntroduction() {
            return introduction;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public String getTimeUnit() {
            return timeUnit;
        }

        public void setTimeUnit(String timeUnit) {
            this.timeUnit = timeUnit;
        }

        public String getAmountMax() {
            return amountMax;
        }

        public void setAmountMax(String amountMax) {
            this.amountMax = amountMax;
        }

        public String getNationName() {
            return nationName;
        }

        public void setNationName(String nationName) {
            this.nationName = nationName;
        }

        public String getBusiness() {
            return business;
        }

        public void setBusiness(String business) {
            this.business = business;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getColleges() {
            return colleges;
        }

        public void setColleges(String colleges) {
            this.colleges = colleges;
        }

        public String getWechat() {
            return wechat;
        }

        public void setWechat(String wechat) {
            this.wechat = wechat;
        }

        public String getProductionCheckTime() {
            return productionCheckTime;
        }

        public void setProductionCheckTime(String productionCheckTime) {
            this.productionCheckTime = productionCheckTime;
        }

        public String getAchievementSubmitCheckTime() {
            return achievementSubmitCheckTime;
        }

        public void setAchievementSubmitCheckTime(String achievementSubmitCheckTime) {
            this.achievementSubmitCheckTime = achievementSubmitCheckTime;
        }

        /**
         * Returns 0 when unset, the same default as shopId and personnelId.
         */
        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public String getPhotoCheckState() {
            return photoCheckState;
        }

        public void setPhotoCheckState(String photoCheckState) {
            this.photoCheckState = photoCheckState;
        }

        public String getRealname() {
            return realname;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }

        public String getAchievementCheckTime() {
            return achievementCheckTime;
        }

        public void setAchievementCheckTime(String achievementCheckTime) {
            this.achievementCheckTime = achievementCheckTime;
        }

        public String getCreatedBy() {
            return createdBy;
        }

        public void setCreatedBy(String createdBy) {
            this.createdBy = createdBy;
        }

        public String getIsDel() {
            return isDel;
        }

        public void setIsDel(String isDel) {
            this.isDel = isDel;
        }

        public String getScenarioId() {
            return scenarioId;
        }

        public void setScenarioId(String scenarioId) {
            this.scenarioId = scenarioId;
        }

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        /**
         * Returns the live list reference or null. The caller must cast each element, because the
         * list is declared List<?>.
         */
        public List<?> getPhotoList() {
            return photoList;
        }

        public void setPhotoList(List<?> photoList) {
            this.photoList = photoList;
        }

        public List<EventListBean> getEventList() {
            return eventList;
        }

        /**
         * Stores the caller's list itself, not a copy, so later changes the caller makes to that
         * list show through getEventList.
         */
        public void setEventList(List<EventListBean> eventList) {
            this.eventList = eventList;
        }

        public List<?> getScheduleList() {
            return scheduleList;
        }

        public void setScheduleList(List<?> scheduleList) {
            this.scheduleList = scheduleList;
        }

        public List<?> getProductionTypeSum() {
            return productionTypeSum;
        }

        public void setProductionTypeSum(List<?> productionTypeSum) {
            this.productionTypeSum = productionTypeSum;
        }

        public List<?> getProductionTiterList() {
            return productionTiterList;
        }

        public void setProductionTiterList(List<?> productionTiterList) {
            this.productionTiterList = productionTiterList;
        }

        public List<?> getProfession() {
            return profession;
        }

        public void setProfession(List<?> profession) {
            this.profession = profession;
        }

        public List<?> getProductionList() {
            return productionList;
        }

        public void setProductionList(List<?> productionList) {
            this.productionList = productionList;
        }

        public List<?> getEventTiterList() {
            return eventTiterList;
        }

        public void setEventTiterList(List<?> eventTiterList) {
            this.eventTiterList = eventTiterList;
        }

        /**
         * Returns the stored list, which may be null, and edits through it alter this bean's
         * contents.
         */
        public List<ProfessionListBean> getProfessionList() {
            return professionList;
        }

        public void setProfessionList(List<ProfessionListBean> professionList) {
            this.professionList = professionList;
        }

        public List<?> getProfessionName() {
            return professionName;
        }

        public void setProfessionName(List<?> professionName) {
            this.professionName = professionName;
        }

        public List<?> getLabelName() {
            return labelName;
        }

        public void setLabelName(List<?> labelName) {
            this.labelName = labelName;
        }

        /**
         * Returns the stored typed list. Its entries are PersonalLabelListBean objects, or null if
         * a null was placed in it.
         */
        public List<PersonalLabelListBean> getPersonalLabelList() {
            return personalLabelList;
        }

        public void setPersonalLabelList(List<PersonalLabelListBean> personalLabelList) {
            this.personalLabelList = personalLabelList;
        }


        /**
         * Untyped like achievementTiterList. Element handling is up to the caller.
         */
        public List<?> getAchievementList() {
            return achievementList;
        }

        public void setAchievementList(List<?> achievementList) {
            this.achievementList = achievementList;
        }

        public List<?> getLabel() {
            return label;
        }

        public void setLabel(List<?> label) {
            this.label = label;
        }

        public List<?> getAchievementTiterList() {
            return achievementTiterList;
        }

        public void setAchievementTiterList(List<?> achievementTiterList) {
            this.achievementTiterList = achievementTiterList;
        }

        /**
         * Kept apart from label and labelName. Setting one of these lists leaves the others as
         * they were.
         */
        public List<?> getInsertLabel() {
            return insertLabel;
        }

        public void setInsertLabel(List<?> insertLabel) {
            this.insertLabel = insertLabel;
        }

        /**
         * One label entry: three int fields (labelId, personnelId and remark) and six strings. The
         * ints default to 0 when unset. The entry holds no reference back to its DataBean, so its
         * personnelId is only a stored number.
         */
        public static class PersonalLabelListBean implements Serializable {

            private String createdBy;
            private String creationDate;
            /**
             * Defaults to 0, so an entry without a set id reads as id 0.
             */
            private int labelId;
            private String labelName;
            private String labelType;
            private String lastUpdateDate;
            private String lastUpdatedBy;
            private int personnelId;
            /**
             * An int here, so it holds a number rather than text and defaults to 0.
             */
            private int remark;

            public String getLastUpdatedBy() {
                return lastUpdatedBy;
            }

            public void setLastUpdatedBy(String lastUpdatedBy) {
                this.lastUpdatedBy = lastUpdatedBy;
            }

            public int getLabelId() {
                return labelId;
            }

            public void setLabelId(int labelId) {
                this.labelId = labelId;
            }

            public int getPersonnelId() {
                return personnelId;
            }

            public void setPersonnelId(int personnelId) {
                this.personnelId = personnelId;
            }

            public String getCreatedBy() {
                return createdBy;
            }

            public void setCreatedBy(String createdBy) {
                this.createdBy = createdBy;
            }

            public String getLastUpdateDate() {
                return lastUpdateDate;
            }

            public void setLastUpdateDate(String lastUpdateDate) {
                this.lastUpdateDate = lastUpdateDate;
            }

            public String getLabelType() {
                return labelType;
            }

            public void setLabelType(String labelType) {
                this.labelType = labelType;
            }

            /**
             * Returns 0 when unset.
             */
            public int getRemark() {
                return remark;
            }

            public void setRemark(int remark) {
                this.remark = remark;
            }

            public String getLabelName() {
                return labelName;
            }

            public void setLabelName(String labelName) {
                this.labelName = labelName;
            }

            public String getCreationDate() {
                return creationDate;
            }

            public void setCreationDate(String creationDate) {
                this.creationDate = creationDate;
            }
        }

        /**
         * One profession entry. level is an int defaulting to 0, while categoryId, pid and
         * serialNumber are Strings compared and parsed, if at all, by callers. Nothing in this
         * class links pid, level or childList to any other entry, so any relation among entries
         * depends only on the values supplied.
         */
        public static class ProfessionListBean implements Serializable {

            private String categoryEnglish;
            private String categoryId;
            private String categoryName;
            private String categoryType;
            private String createdBy;
            private String creationDate;
            private String lastUpdateDate;
            private String lastUpdatedBy;
            /**
             * Defaults to 0 when never set and is not checked against anything.
             */
            private int level;
            private String pid;
            private String serialNumber;
            /**
             * Untyped, so its elements are not statically ProfessionListBean. The caller casts or
             * inspects them.
             */
            private List<?> childList;

            public String getCategoryType() {
                return categoryType;
            }

            public void setCategoryType(String categoryType) {
                this.categoryType = categoryType;
            }

            public String getLastUpdatedBy() {
                return lastUpdatedBy;
            }

            public void setLastUpdatedBy(String lastUpdatedBy) {
                this.lastUpdatedBy = lastUpdatedBy;
            }

            public String getSerialNumber() {
                return serialNumber;
            }

            public void setSerialNumber(String serialNumber) {
                this.serialNumber = serialNumber;
            }

            public int getLevel() {
                return level;
            }

            public void setLevel(int level) {
                this.level = level;
            }

            public String getCreatedBy() {
                return createdBy;
            }

            public void setCreatedBy(String createdBy) {
                this.createdBy = createdBy;
            }

            public String getLastUpdateDate() {
                return lastUpdateDate;
            }

            public void setLastUpdateDate(String lastUpdateDate) {
                this.lastUpdateDate = lastUpdateDate;
            }

            public String getPid() {
                return pid;
            }

            public void setPid(String pid) {
                this.pid = pid;
            }

            public String getCreationDate() {
                return creationDate;
            }

            public void setCreationDate(String creationDate) {
                this.creationDate = creationDate;
            }

            public String getCategoryName() {
                return categoryName;
            }

            public void setCategoryName(String categoryName) {
                this.categoryName = categoryName;
            }

            public String getCategoryId() {
                return categoryId;
            }

            public void setCategoryId(String categoryId) {
                this.categoryId = categoryId;
            }

            public String getCategoryEnglish() {
                return categoryEnglish;
            }

            public void setCategoryEnglish(String categoryEnglish) {
                this.categoryEnglish = categoryEnglish;
            }

            /**
             * Returns the stored list or null, without copying.
             */
            public List<?> getChildList() {
                return childList;
            }

            public void setChildList(List<?> childList) {
                this.childList = childList;
            }
        }

        /**
         * One event entry: eventId and personnelId are ints defaulting to 0, and every other field
         * is a String. eventTime stays text, so any ordering of events by time needs parsing
         * outside this class.
         */
        public static class EventListBean implements Serializable {

            private String createdBy;
            private String creationDate;
            private String eventDescription;
            /**
             * Defaults to 0 when unset, so an unset id and an id of 0 look alike.
             */
            private int eventId;
            private String eventLabel;
            /**
             * Kept as text with no format enforced, and not related to creationDate or
             * lastUpdateDate by any code here.
             */
            private String eventTime;
            private String eventType;
            private String lastUpdateDate;
            private String lastUpdatedBy;
            private int personnelId;

            public int getEventId() {
                return eventId;
            }

            public void setEventId(int eventId) {
                this.eventId = eventId;
            }

            public String getLastUpdatedBy() {
                return lastUpdatedBy;
            }

            public void setLastUpdatedBy(String lastUpdatedBy) {
                this.lastUpdatedBy = lastUpdatedBy;
            }

            public int getPersonnelId() {
                return personnelId;
            }

            public void setPersonnelId(int personnelId) {
                this.personnelId = personnelId;
            }

            public String getCreatedBy() {
                return createdBy;
            }

            public void setCreatedBy(String createdBy) {
                this.createdBy = createdBy;
            }

            public String getLastUpdateDate() {
                return lastUpdateDate;
            }

            public void setLastUpdateDate(String lastUpdateDate) {
                this.lastUpdateDate = lastUpdateDate;
            }

            public String getEventDescription() {
                return eventDescription;
            }

            public void setEventDescription(String eventDescription) {
                this.eventDescription = eventDescription;
            }

            /**
             * Returns the raw string as stored, or null if never set.
             */
            public String getEventTime() {
                return eventTime;
            }

            public void setEventTime(String eventTime) {
                this.eventTime = eventTime;
            }

            public String getEventType() {
                return eventType;
            }

            public void setEventType(String eventType) {
                this.eventType = eventType;
            }

            public String getCreationDate() {
                return creationDate;
            }

            public void setCreationDate(String creationDate) {
                this.creationDate = creationDate;
            }

            public String getEventLabel() {
                return eventLabel;
            }

            public void setEventLabel(String eventLabel) {
                this.eventLabel = eventLabel;
            }
        }
    }
}
