/*
 * Holds a tree of plain values: an outer object with an int status, a String message and a
 * DataBean, which in turn carries four int paging counters and a list of PageListBean entries,
 * each a flat record of String and int properties. No method computes, checks or converts
 * anything; each getter returns its field as last set and each setter overwrites it, so the
 * classes share no state beyond the references a caller links together. Calls may come in any
 * order, and a value never set reads back as null for objects or 0 for ints. All three classes
 * implement Serializable, so a whole tree can be written as one object graph.
 */
package com.melremex.mvm.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class's shape;
 * adding, removing or retyping a field changes it, and bytes written from the earlier shape can
 * then no longer be read back. The same holds for both nested classes.
 */
public class PersonReviewListBean implements Serializable {

    /**
     * Null until setData is called; nothing here creates the nested objects, so code that walks
     * data and then pageList must handle null at each level.
     */
    private DataBean data;
    /**
     * A primitive int, so an instance built without setStatus reports 0, which cannot be told
     * apart from a status of 0 that was set on purpose.
     */
    private int status;
    /**
     * Stored as given, including null or empty text; nothing trims or checks it.
     */
    private String message;

    /**
     * Returns the stored reference itself, so changes made through the returned DataBean are seen
     * by every later caller of this getter.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Replaces the reference without copying it, so the caller and this bean then share one
     * DataBean.
     */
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
     * Static, so it holds no link to an enclosing instance and can be created, serialized and
     * passed around on its own; it must still implement Serializable itself, because serializing
     * the outer class reaches it through the data field.
     */
    public static class DataBean  implements Serializable {

        /**
         * The four counters below are independent ints with no derived relation between them:
         * after setTotalSize(25) and setPageSize(10), getTotalPage still returns whatever was last
         * set, or 0, not 3. A caller that needs totalPage to agree with the others must set it
         * alongside them.
         */
        private int totalSize;
        private int totalPage;
        private int pageSize;
        /**
         * Whether counting starts at 0 or 1 is not fixed here; the value is stored exactly as
         * given, and negative values are accepted too.
         */
        private int pageNum;
        /**
         * The list's own class decides whether the whole tree can be serialized: an ArrayList can
         * be, but writing the outer object fails with NotSerializableException if the list or any
         * element reached through it is not Serializable.
         */
        private List<PageListBean> pageList;

        public int getTotalSize() {
            return totalSize;
        }

        public void setTotalSize(int totalSize) {
            this.totalSize = totalSize;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public int getPageNum() {
            return pageNum;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        /**
         * Returns the live list, so adding or removing entries through the result changes this
         * bean's contents; it is null when never set.
         */
        public List<PageListBean> getPageList() {
            return pageList;
        }

        /**
         * Keeps the caller's list instance, so later changes the caller makes to that list show up
         * here; nothing checks that its size matches pageSize.
         */
        public void setPageList(List<PageListBean> pageList) {
            this.pageList = pageList;
        }

        /**
         * One element of pageList, holding every property as a separate field with no checks or
         * conversions; like its enclosing classes it is static and Serializable, so entries can be
         * moved between lists or serialized on their own.
         */
        public static class PageListBean  implements Serializable {

            /**
             * The achievement, basic, photo and production groups each have a describe text, a
             * state, a time and a submit time, all kept as Strings; nothing ties the four fields
             * of a group together, so setting a state leaves its time untouched.
             */
            private String achievementCheckDescribe;
            private String achievementCheckState;
            private String achievementCheckTime;
            private String achievementSubmitCheckTime;
            /**
             * Ints default to 0, so an entry built without setAge reports an age of 0.
             */
            private int age;
            private String alias;
            /**
             * amountMax and amountMin are Strings, so any comparison between them must parse
             * first: compared as text, "9" sorts after "10". Nothing here keeps amountMin at or
             * below amountMax.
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
             * Dates and times in this class, such as birthday, creationDate, delTime, putawayTime
             * and all the check times, are raw Strings with no parsing or format check, so any
             * text, null included, is accepted.
             */
            private String birthday;
            private String bloodType;
            private String business;
            /**
             * bust, height, hipline, waistline and weight are Strings too, so any units or
             * formatting stay exactly as the caller supplied them.
             */
            private String bust;
            private String cellphone;
            /**
             * checkState, checkTescribe, checkTime and submitCheckTime stand apart from the four
             * grouped sets; changing a grouped state never updates these.
             */
            private String checkState;
            private String checkTescribe;
            private String checkTime;
            private String colleges;
            private String corporateName;
            /**
             * country and nation are ints that default to 0 when unset; no lookup or range check
             * is applied, so any int value is kept.
             */
            private int country;
            private String createdBy;
            private String creationDate;
            private String currencyType;
            private String delTime;
            private String email;
            private String foreignName;
            private String height;
            private String hipline;
            private String introduction;
            /**
             * isDel and isHot are ints rather than booleans, so any value, not only 0 and 1, is
             * stored and returned unchanged; an unset entry reads 0.
             */
            private int isDel;
            private int isHot;
            private String lastUpdateDate;
            private String lastUpdatedBy;
            private String linkmanName;
            private String name;
            private int nation;
            private String obode;
            /**
             * Like shopId and userId, a primitive int, so an id that was never set reads back as 0
             * and cannot be told apart from a real id of 0.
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
            private String profession;
            private String putawayTime;
            private String realname;
            private String releaseObject;
            private String salaryType;
            /**
             * sex is an int with no range check; whatever value a caller stores is returned
             * unchanged.
             */
            private int sex;
            private int shopId;
            private String specialty;
            private String submitCheckTime;
            private String telephone;
            private String timeUnit;
            private int userId;
            private String userName;
            private String video;
            private String waistline;
            private String wechat;
            private String weight;          //体重

            /**
             * Each accessor pair below reads or writes only its own field, so the order of the
             * pairs, and adding new pairs, changes no existing behaviour.
             */
            public String getCurrencyType() {
                return currencyType;
            }

            public void setCurrencyType(String currencyType) {
                this.currencyType = currencyType;
            }

            /**
             * Returns 0 when setCountry was never called, because the field is a primitive int.
             */
            public int getCountry() {
                return country;
            }

            public void setCountry(int country) {
                this.country = country;
            }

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

            public String getProfession() {
                return profession;
            }

            public void setProfession(String profession) {
                this.profession = profession;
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

            /**
             * pictureUrl, authorizationUrl and video are stored as plain text; nothing here checks
             * that they are well-formed or fetches anything from them.
             */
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

            /**
             * Returns the stored int as is; callers that treat it as a flag must decide for
             * themselves how values other than 0 and 1 count.
             */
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

            /**
             * Returns the text exactly as stored; to compare it with getAmountMax a caller must
             * parse both values, and parsing can fail on null, empty or non-numeric text.
             */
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

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            /**
             * Returns 0 when setUserId was never called, the same default as every other int field
             * here.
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

            /**
             * Returns whatever int was stored; nothing in these classes hides or filters an entry
             * whose isDel is set, so callers walking pageList see every element whatever this
             * value is.
             */
            public int getIsDel() {
                return isDel;
            }

            public void setIsDel(int isDel) {
                this.isDel = isDel;
            }

            /**
             * age is stored independently of birthday; setting one never updates the other, so
             * after setBirthday alone getAge still returns 0, and the two can disagree.
             */
            public int getAge() {
                return age;
            }

            /**
             * Accepts any int, including negative values; no range check and no check against
             * birthday is made.
             */
            public void setAge(int age) {
                this.age = age;
            }
        }
    }
}
