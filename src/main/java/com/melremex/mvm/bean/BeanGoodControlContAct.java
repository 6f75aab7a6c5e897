/*
 * Holds a page of result records as three plain mutable objects: an outer envelope with status and
 * message text and a DataBean, a DataBean with paging figures and a list of PageListBean rows, and
 * the rows themselves. Data moves only through setters in and getters out. No method checks,
 * converts or derives anything, so each getter returns exactly what its setter last stored, or
 * null if that setter was never called. The three levels share no state except the references a
 * caller links with setData and setPageList. No call order is required, but readers must allow for
 * any level being null.
 */
package com.melremex.mvm.bean;

import java.util.List;

/**
 * No constructor is declared, so Java supplies a public no-argument one and every field starts as
 * null. A filled object exists only after a caller has run the setters it needs.
 */
public class BeanGoodControlContAct {

    /**
     * The only link from the envelope to the paged payload. getData hands back this same
     * reference, so changes made to the returned DataBean are visible through this envelope as
     * well.
     */
    private DataBean data;
    /**
     * Status is kept as free text, not a number or enum, and the class allows any value including
     * null. Callers testing it must compare with equals against the exact string, since ==
     * compares references.
     */
    private String status;
    /**
     * Message text carried beside status. Nothing here ties it to status, so either may be set
     * without the other.
     */
    private String message;

    /**
     * Returns null until setData has run, so a caller going on to getPageList must guard both this
     * level and the DataBean level.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Stores the argument as is, with no copy and no null check. Passing null drops the payload,
     * and a DataBean passed to two envelopes is shared by both.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Replaces the previous status outright; no history or validation is kept.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Static nested, so it is created as new BeanGoodControlContAct.DataBean() without an outer
     * instance and holds no hidden reference to one. The same instance can be attached to more
     * than one envelope.
     */
    public static class DataBean {

        /**
         * The paging figures are all strings, so arithmetic needs parsing first. For example, the
         * next page after pageNum "3" is Integer.parseInt("3") + 1 = 4. Integer.parseInt throws
         * NumberFormatException for null or non-numeric text.
         */
        private String totalSize;
        /**
         * Not derived from totalSize and pageSize. With totalSize "45" and pageSize "10", a caller
         * computing pages would get ceil(45 / 10) = 5, but this field keeps whatever text was set,
         * so the three values can disagree.
         */
        private String totalPage;
        private String pageSize;
        private String pageNum;
        /**
         * The only list in this document with a concrete element type. Elements read back as
         * PageListBean without casts, unlike the List<?> fields in the row class. Nothing here
         * compares its size with pageSize.
         */
        private List<PageListBean> pageList;

        public String getTotalSize() {
            return totalSize;
        }

        public void setTotalSize(String totalSize) {
            this.totalSize = totalSize;
        }

        public String getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(String totalPage) {
            this.totalPage = totalPage;
        }

        public String getPageSize() {
            return pageSize;
        }

        public void setPageSize(String pageSize) {
            this.pageSize = pageSize;
        }

        public String getPageNum() {
            return pageNum;
        }

        public void setPageNum(String pageNum) {
            this.pageNum = pageNum;
        }

        /**
         * Returns the stored list itself, so adding or removing rows through the result changes
         * this bean's contents.
         */
        public List<PageListBean> getPageList() {
            return pageList;
        }

        /**
         * Keeps the caller's list object and accepts null. Later changes the caller makes to that
         * list are seen through getPageList.
         */
        public void setPageList(List<PageListBean> pageList) {
            this.pageList = pageList;
        }

        /**
         * One row record made of flat string fields plus lists typed List<?>. Static nested, so it
         * can be built on its own. Several fields form parallel review groups (state, describe,
         * check time, submit-check time) for the basic, photo, production and achievement parts.
         * The class does nothing to keep those groups consistent with each other or with the
         * unprefixed check fields.
         */
        public static class PageListBean {

            /**
             * First of the achievement review group. The same four-part shape repeats for basic,
             * photo and production. A state can be set without its times or description, since no
             * setter touches any field but its own.
             */
            private String achievementCheckDescribe;
            private String achievementCheckState;
            private String achievementCheckTime;
            private String achievementSubmitCheckTime;
            /**
             * Age is text and is not computed from birthday; the two are stored independently and
             * can disagree.
             */
            private String age;
            private String alias;
            /**
             * The amount pair is not checked against itself, so amountMin may hold a larger figure
             * than amountMax. As strings, "900" compares greater than "1000" with compareTo, so
             * numeric comparisons need parsing first.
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
             * Several values come as a raw field plus a ...Name field (bloodType/bloodTypeName,
             * country/countryName, nation/nationName). Neither is derived from the other, so
             * setting one leaves its partner unchanged.
             */
            private String bloodType;
            private String bloodTypeName;
            private String business;
            /**
             * Body measurements such as bust, height, hipline, waistline and weight are free text.
             * No unit or range is enforced here, and a caller comparing them must parse them
             * itself.
             */
            private String bust;
            private String cellphone;
            /**
             * Unprefixed review state, stored apart from the four prefixed states. Setting
             * basicCheckState, for instance, does not change this field.
             */
            private String checkState;
            /**
             * Reached only through getCheckTescribe and setCheckTescribe, which follow this
             * field's spelling exactly.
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
            /**
             * Currency, salary type and time unit are kept beside the amounts but are not linked
             * to them. Changing currencyType does not touch currencyName or any amount.
             */
            private String currencyType;
            private String delTime;
            private String email;
            private String foreignName;
            private String height;
            private String hipline;
            /**
             * Flags are held as strings, not booleans, and the class defines no allowed values. A
             * caller filtering rows on isDel or isHot must compare the exact text and handle null.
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
            private String personnelId;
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
             * Held as text and not computed from productionList or productionTypeSum, so it can
             * differ from their sizes.
             */
            private String productionSum;
            /**
             * Kept separately from the profession, professionList and professionName lists.
             * Updating any one of the four leaves the others as they were.
             */
            private String professionListString;
            private String putawayTime;
            private String realname;
            private String releaseObject;
            private String salaryType;
            private String scenarioId;
            private String sex;
            private String shopId;
            private String shopName;
            private String specialty;
            private String submitCheckTime;
            private String telephone;
            private String timeUnit;
            private String userId;
            private String video;
            private String waistline;
            private String wechat;
            private String weight;
            /**
             * The List<?> fields accept a list of any element type. Their elements read back as
             * Object, so callers must cast each one. Through a List<?> reference the compiler
             * allows adding only null.
             */
            private List<?> achievementList;
            private List<?> achievementTiterList;
            private List<?> eventList;
            private List<?> eventTiterList;
            /**
             * The label-related lists (insertLabel, label, labelName, personalLabelList) are
             * independent fields. Nothing here keeps their lengths or contents aligned.
             */
            private List<?> insertLabel;
            private List<?> label;
            private List<?> labelName;
            private List<?> personalLabelList;
            private List<?> photoList;
            private List<?> productionList;
            private List<?> productionTiterList;
            private List<?> productionTypeSum;
            private List<?> profession;
            private List<?> professionList;
            private List<?> professionName;
            private List<?> scheduleList;
            /**
             * The only field here whose name starts with an uppercase letter. Its accessors are
             * getStringroduction and setStringroduction, and callers must use those names as
             * spelled.
             */
            private String Stringroduction;

            /**
             * The accessors below follow a different order from the field list. Each setter
             * replaces the old value outright, with no merging, trimming or null check.
             */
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

            /**
             * Stored as text. No date format is enforced, so callers parsing it must be ready for
             * whatever string was set.
             */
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

            /**
             * Returns only the unprefixed state. The basic, photo, production and achievement
             * states must be read through their own getters.
             */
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

            public String getShopId() {
                return shopId;
            }

            public void setShopId(String shopId) {
                this.shopId = shopId;
            }

            public String getHeight() {
                return height;
            }

            public void setHeight(String height) {
                this.height = height;
            }

            /**
             * Returns text, not a count. Turning it into a number needs Integer.parseInt, which
             * throws NumberFormatException for null or non-numeric values.
             */
            public String getProductionSum() {
                return productionSum;
            }

            public void setProductionSum(String productionSum) {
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

            /**
             * Basic review time, separate from basicSubmitCheckTime. No order between the two is
             * checked, so a check time earlier than its submit time is accepted.
             */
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

            /**
             * Creation and last-update audit fields are plain setters. Nothing updates
             * lastUpdateDate or lastUpdatedBy automatically when other fields change.
             */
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

            public String getPersonnelId() {
                return personnelId;
            }

            public void setPersonnelId(String personnelId) {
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
             * Returns the flag text exactly as stored, which may be null.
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
             * Pairs with checkState, checkTime and submitCheckTime as the unprefixed review set.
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

            /**
             * Returns the raw lower bound. Comparing it with getAmountMax as numbers needs
             * parsing: Integer.parseInt("900") < Integer.parseInt("1000") is true, while
             * "900".compareTo("1000") is positive.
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

            /**
             * Returns null until setStringroduction has run; no other field feeds it.
             */
            public String getStringroduction() {
                return Stringroduction;
            }

            public void setStringroduction(String Stringroduction) {
                this.Stringroduction = Stringroduction;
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

            /**
             * Achievement submit time, stored independently of achievementCheckTime and
             * achievementCheckState.
             */
            public String getAchievementSubmitCheckTime() {
                return achievementSubmitCheckTime;
            }

            public void setAchievementSubmitCheckTime(String achievementSubmitCheckTime) {
                this.achievementSubmitCheckTime = achievementSubmitCheckTime;
            }

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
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
             * Returns text, not a boolean. A row counts as deleted only by whatever string
             * comparison the caller applies.
             */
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

            /**
             * Not derived from birthday, so a caller needing both must read both.
             */
            public String getAge() {
                return age;
            }

            public void setAge(String age) {
                this.age = age;
            }

            /**
             * Returns the stored list, not a copy. With List<?> the element type is unknown here,
             * so each element reads as Object and must be cast.
             */
            public List<?> getPhotoList() {
                return photoList;
            }

            public void setPhotoList(List<?> photoList) {
                this.photoList = photoList;
            }

            public List<?> getEventList() {
                return eventList;
            }

            public void setEventList(List<?> eventList) {
                this.eventList = eventList;
            }

            public List<?> getScheduleList() {
                return scheduleList;
            }

            public void setScheduleList(List<?> scheduleList) {
                this.scheduleList = scheduleList;
            }

            /**
             * Kept apart from productionSum and productionList. None of the three is recomputed
             * when another is set.
             */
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
             * Separate from professionListString and from the profession and professionName lists.
             * Updating this list does not rebuild the string.
             */
            public List<?> getProfessionList() {
                return professionList;
            }

            public void setProfessionList(List<?> professionList) {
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

            public List<?> getPersonalLabelList() {
                return personalLabelList;
            }

            public void setPersonalLabelList(List<?> personalLabelList) {
                this.personalLabelList = personalLabelList;
            }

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

            public List<?> getInsertLabel() {
                return insertLabel;
            }

            /**
             * Like the other list setters, it stores the caller's list with no copy and accepts
             * null. label, labelName, insertLabel and personalLabelList can therefore each be
             * replaced on their own.
             */
            public void setInsertLabel(List<?> insertLabel) {
                this.insertLabel = insertLabel;
            }
        }
    }
}
