/*
 * Plain serializable data holders for one personnel record under review: the outer class pairs an
 * int status and a text message with a single nested DataBean that holds the record. No method
 * computes, validates or converts anything. Each setter stores its argument as given, and each
 * getter returns the stored value or reference. Fields start at Java defaults until a setter runs:
 * 0 for every int and null for every String and for data. The state lives only in these fields,
 * and setters may be called in any order.
 */
package com.melremex.mvm.bean;

import java.io.Serializable;

/**
 * No constructor is declared, so only the implicit public no-arg one exists. Any mapper or caller
 * that builds an instance creates it empty and then fills it through setters. No serialVersionUID
 * is declared, so the runtime derives one from the class structure. Adding, removing or retyping a
 * field changes that value, and bytes serialized before the change then fail to deserialize with
 * InvalidClassException.
 */
public class PersonnelReviewBasicListBean implements Serializable {

    /**
     * Holds one DataBean, whereas PersonnelReviewWorkBean keeps a List of its own DataBean type
     * under the same name. Code that handles both must not treat the two data fields alike.
     */
    private DataBean data;
    /**
     * A primitive int, so a bean whose status was never set reads 0 and cannot be told apart from
     * one whose status was explicitly set to 0.
     */
    private int status;
    private String message;

    /**
     * Returns the stored reference itself, so changes made through it show in this bean. The
     * result is null until setData has been called with a non-null value.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getStatus() {
        return status;
    }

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
     * Static, so an instance carries no hidden reference to an outer bean and can be created or
     * serialized alone. It must implement Serializable itself: serializing the outer bean writes
     * this object through the data field, and a non-serializable type there would throw
     * NotSerializableException whenever data is non-null.
     */
    public static class DataBean implements Serializable {

        /**
         * Four groups repeat one pattern of describe, state, check time and submit-check time:
         * achievement, basic, photo and production. An ungrouped set also exists: checkState,
         * checkTescribe, checkTime and submitCheckTime. All are free Strings. Nothing restricts
         * the allowed states, ties a state to its time, or keeps the ungrouped set consistent with
         * the four groups.
         */
        private String achievementCheckDescribe;
        private String achievementCheckState;
        /**
         * Every time and date field in this class is a String with no parsing or format check.
         * Ordering a submit time against its check time needs the caller to parse both first.
         */
        private String achievementCheckTime;
        private String achievementSubmitCheckTime;
        /**
         * One of nine int fields, alongside isDel, isHot, nation, personnelId, sex, shopId, userId
         * and country. Each defaults to 0, so an unset value looks the same as a real 0.
         */
        private int age;
        private String alias;
        /**
         * The amounts are text, and nothing checks that they are numeric or that amountMin is not
         * above amountMax. Comparing them as strings misorders values: "900".compareTo("1000") is
         * positive because '9' sorts after '1', although 900 is less than 1000. Parse the amounts
         * before comparing them.
         */
        private String amountMax;
        private String amountMin;
        private String authorizationUrl;
        private String basicCheckDescribe;
        private String basicCheckState;
        private String basicCheckTime;
        private String basicSubmitCheckTime;
        private String birthPlace;
        /**
         * Birthday and age are stored independently. Nothing derives one from the other, so they
         * can disagree.
         */
        private String birthday;
        private String bloodType;
        private String business;
        private String bust;
        private String cellphone;
        private String checkState;
        private String checkTescribe;
        private String checkTime;
        private String colleges;
        private String createdBy;
        private String creationDate;
        private String currencyType;
        private String delTime;
        private String email;
        private String foreignName;
        /**
         * Height, weight, bust, waistline and hipline are all Strings carrying no unit. Arithmetic
         * on them needs parsing, and blank or non-numeric text would make Integer.parseInt or
         * Double.parseDouble throw NumberFormatException.
         */
        private String height;
        private String hipline;
        private String introduction;
        private int isDel;
        private int isHot;
        private String lastUpdateDate;
        private String lastUpdatedBy;
        private String linkmanName;
        private String name;
        private int nation;
        private String obode;
        /**
         * An int here but a String in PersonnelReviewWorkBean.DataBean. To match a work entry to
         * this record, convert one side first: String.valueOf(42) equals "42". Integer.parseInt on
         * a null or non-numeric personnelId from the work bean throws.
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
        private String putawayTime;
        private String realname;
        private String releaseObject;
        private String salaryType;
        private int sex;
        private int shopId;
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
         * The field list runs to here, but country is declared separately further down. It is
         * still an ordinary instance field and part of the serialized state.
         */
        private String corporateName;//个人公司

        public String getCurrencyType() {
            return currencyType;
        }

        public void setCurrencyType(String currencyType) {
            this.currencyType = currencyType;
        }

        /**
         * Reads country, which is declared below this method. Java allows an instance method to
         * use a field declared anywhere in the class body, so moving the declaration does not
         * change behaviour.
         */
        public int getCountry() {
            return country;
        }

        public void setCountry(int country) {
            this.country = country;
        }

        /**
         * Declaration order does not affect access or the derived serialVersionUID. Renaming or
         * retyping the field does change that value.
         */
        private int country;

        public String getSpecialty() {
            return specialty;
        }

        public void setSpecialty(String specialty) {
            this.specialty = specialty;
        }

        public int getNation() {
            return nation;
        }

        public void setNation(int nation) {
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
         * Returns 0 when no id was ever set, so callers that look up a record by this value should
         * treat 0 as possibly missing.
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

        public String getAchievementCheckState() {
            return achievementCheckState;
        }

        public void setAchievementCheckState(String achievementCheckState) {
            this.achievementCheckState = achievementCheckState;
        }

        public int getIsHot() {
            return isHot;
        }

        public void setIsHot(int isHot) {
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
         * The accessor pair keeps the field's spelling. Under the JavaBeans naming rule the
         * property is exposed as checkTescribe, so renaming the field and these methods changes
         * the property name seen by any name-based mapping.
         */
        public String getCheckTescribe() {
            return checkTescribe;
        }

        public void setCheckTescribe(String checkTescribe) {
            this.checkTescribe = checkTescribe;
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

        public String getBusiness() {
            return business;
        }

        public void setBusiness(String business) {
            this.business = business;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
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

        /**
         * Stored as a raw int with no meaning enforced here. Nothing in this class hides, filters
         * or rejects a record because of its value.
         */
        public int getIsDel() {
            return isDel;
        }

        public void setIsDel(int isDel) {
            this.isDel = isDel;
        }

        /**
         * Returns the stored age as is. It is not recomputed from birthday, which may hold a value
         * that implies a different age.
         */
        public int getAge() {
            return age;
        }

        public void setAge(int age) {
            this.age = age;
        }
    }
}
