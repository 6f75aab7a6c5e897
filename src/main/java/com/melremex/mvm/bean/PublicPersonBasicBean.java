/*
 * Carries a person's public profile as one mutable object. It holds contact details, personal
 * attributes, a salary range with its currency and time unit, four record lists (events,
 * productions, photos and achievements) and a schedule list. Every top-level field has a setter,
 * so a form can fill the object step by step and then pass it on. scheduleLists starts as an empty
 * ArrayList while the other four lists start as null, so callers must treat them differently.
 * Every class here implements Serializable, so the list implementations and elements stored in it
 * must be Serializable too.
 */
package com.melremex.mvm.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape; adding, removing
 * or retyping any of these many fields makes copies serialized earlier fail to load with
 * InvalidClassException.
 */
public class PublicPersonBasicBean implements Serializable {
    /**
     * salaryType is free text; no set of allowed values is enforced here.
     */
    private String salaryType;
    /**
     * This is the only field with an initializer, so getScheduleLists returns an empty list on a
     * new object and adding dates needs no null check; setScheduleLists(null) removes that
     * guarantee.
     */
    private List<ScheduleListBean> scheduleLists = new ArrayList<>();
    private String linkmanName;
    private String business;
    private String cellphone;
    private String telephone;
    private String email;
    private String wechat;
    private String corporateName;
    /**
     * portraitUrl, video and authorizationUrl are plain Strings, and nothing here checks that they
     * hold a URL.
     */
    private String portraitUrl;
    private String name;
    private String profession;
    private String label;
    private String insertLabel;
    /**
     * The birthday is kept in whatever text format the setter was given; it is not parsed or
     * validated.
     */
    private String birthday;
    private String colleges;
    private String alias;
    private String realname;
    private String foreignName;
    private String sex;
    private String birthPlac;
    private String obode;
    private String country;
    private String nation;
    /**
     * Height, weight and the three body measurements are Strings with no unit or range check.
     */
    private String height;
    private String weight;
    private String bust;
    private String waistline;
    private String hipline;
    private String specialty;
    private String bloodType;
    private String introduction;
    private String video;
    private String releaseObject;
    private String authorizationUrl;
    /**
     * Unlike scheduleLists, these four lists start as null, so getEventList().add(...) on a new
     * object throws NullPointerException.
     */
    private List<EventList> eventList;
    private List<ProductionList> productionList;
    private List<PhotoList> photoList;
    private List<AchievementList> achievementList;
    /**
     * timeUnit, amountMax and amountMin are Strings, and nothing checks that amountMin is not
     * above amountMax. Compared as text, "9" sorts after "10", so parse the values before
     * comparing them.
     */
    private String timeUnit;
    private String amountMax;
    private String amountMin;
    /**
     * currencyType and currencyName are set separately and nothing keeps them matched, so a caller
     * that changes one must change the other.
     */
    private String currencyType;
    private String currencyName;

    public String getSalaryType() {
        return salaryType;
    }

    public void setSalaryType(String salaryType) {
        this.salaryType = salaryType;
    }

    /**
     * Returns the live list, so getScheduleLists().add(item) changes this object's schedule
     * directly.
     */
    public List<ScheduleListBean> getScheduleLists() {
        return scheduleLists;
    }

    /**
     * Stores the caller's list reference instead of copying its entries, so later changes to that
     * list show through here.
     */
    public void setScheduleLists(List<ScheduleListBean> scheduleLists) {
        this.scheduleLists = scheduleLists;
    }

    public String getLinkmanName() {
        return linkmanName;
    }

    public void setLinkmanName(String linkmanName) {
        this.linkmanName = linkmanName;
    }

    public String getBusiness() {
        return business;
    }

    public void setBusiness(String business) {
        this.business = business;
    }

    public String getCellphone() {
        return cellphone;
    }

    public void setCellphone(String cellphone) {
        this.cellphone = cellphone;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getWechat() {
        return wechat;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }

    public String getCorporateName() {
        return corporateName;
    }

    public void setCorporateName(String corporateName) {
        this.corporateName = corporateName;
    }

    public String getPortraitUrl() {
        return portraitUrl;
    }

    public void setPortraitUrl(String portraitUrl) {
        this.portraitUrl = portraitUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProfession() {
        return profession;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getInsertLabel() {
        return insertLabel;
    }

    public void setInsertLabel(String insertLabel) {
        this.insertLabel = insertLabel;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getColleges() {
        return colleges;
    }

    public void setColleges(String colleges) {
        this.colleges = colleges;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getForeignName() {
        return foreignName;
    }

    public void setForeignName(String foreignName) {
        this.foreignName = foreignName;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getBirthPlac() {
        return birthPlac;
    }

    public void setBirthPlac(String birthPlac) {
        this.birthPlac = birthPlac;
    }

    public String getObode() {
        return obode;
    }

    public void setObode(String obode) {
        this.obode = obode;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getNation() {
        return nation;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getBust() {
        return bust;
    }

    public void setBust(String bust) {
        this.bust = bust;
    }

    public String getWaistline() {
        return waistline;
    }

    public void setWaistline(String waistline) {
        this.waistline = waistline;
    }

    public String getHipline() {
        return hipline;
    }

    public void setHipline(String hipline) {
        this.hipline = hipline;
    }

    public String getSpecialty() {
        return specialty;
    }

    public void setSpecialty(String specialty) {
        this.specialty = specialty;
    }

    public String getBloodType() {
        return bloodType;
    }

    public void setBloodType(String bloodType) {
        this.bloodType = bloodType;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public String getReleaseObject() {
        return releaseObject;
    }

    public void setReleaseObject(String releaseObject) {
        this.releaseObject = releaseObject;
    }

    public String getAuthorizationUrl() {
        return authorizationUrl;
    }

    public void setAuthorizationUrl(String authorizationUrl) {
        this.authorizationUrl = authorizationUrl;
    }

    public List<EventList> getEventList() {
        return eventList;
    }

    public void setEventList(List<EventList> eventList) {
        this.eventList = eventList;
    }

    public List<ProductionList> getProductionList() {
        return productionList;
    }

    public void setProductionList(List<ProductionList> productionList) {
        this.productionList = productionList;
    }

    public List<PhotoList> getPhotoList() {
        return photoList;
    }

    /**
     * Like the other list setters, this keeps the reference as given, so passing null makes
     * getPhotoList return null.
     */
    public void setPhotoList(List<PhotoList> photoList) {
        this.photoList = photoList;
    }

    public List<AchievementList> getAchievementList() {
        return achievementList;
    }

    public void setAchievementList(List<AchievementList> achievementList) {
        this.achievementList = achievementList;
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

    public String getAmountMin() {
        return amountMin;
    }

    public void setAmountMin(String amountMin) {
        this.amountMin = amountMin;
    }

    public String getCurrencyType() {
        return currencyType;
    }

    public void setCurrencyType(String currencyType) {
        this.currencyType = currencyType;
    }

    public String getCurrencyName() {
        return currencyName;
    }

    public void setCurrencyName(String currencyName) {
        this.currencyName = currencyName;
    }

    /**
     * One achievement entry. The codes isWin and achievementType travel beside their display names
     * isWinName and achievementTypeName, and a long time sits beside the String achievementTime.
     */
    public static class AchievementList implements Serializable {
        private String achievementTime;
        private String achievementTypeName;
        private String isWinName;
        private String isWin;
        private String achievementName;
        private String projectName;
        private String achievementType;
        /**
         * As a primitive long, time is 0 until it is set, so an entry built empty has time 0 even
         * after achievementTime is filled.
         */
        private long time;
        private String opusName;

        /**
         * Declaring the nine-argument constructor removes Java's implicit no-argument one, so
         * without this, new AchievementList() would not compile.
         */
        public AchievementList() {
        }

        /**
         * The parameter order differs from the field order: isWin and isWinName come first and
         * opusName is eighth. Eight of the nine parameters are Strings, so swapped arguments still
         * compile and silently land in the wrong fields.
         */
        public AchievementList(String isWin, String isWinName, String achievementName, String projectName,
                               String achievementType, String achievementTypeName, String achievementTime,
                               String opusName, long time) {
            this.isWin = isWin;
            this.isWinName = isWinName;
            this.achievementName = achievementName;
            this.projectName = projectName;
            this.achievementType = achievementType;
            this.achievementTypeName = achievementTypeName;
            this.achievementTime = achievementTime;
            this.opusName = opusName;
            this.time = time;
        }

        public String getAchievementTime() {
            return achievementTime;
        }

        public void setAchievementTime(String achievementTime) {
            this.achievementTime = achievementTime;
        }

        public String getAchievementTypeName() {
            return achievementTypeName;
        }

        public void setAchievementTypeName(String achievementTypeName) {
            this.achievementTypeName = achievementTypeName;
        }

        public String getIsWinName() {
            return isWinName;
        }

        public void setIsWinName(String isWinName) {
            this.isWinName = isWinName;
        }

        public String getIsWin() {
            return isWin;
        }

        /**
         * Here isWin is a String, unlike the int isWin in PersonnelReviewHonorBean, so comparisons
         * must use equals.
         */
        public void setIsWin(String isWin) {
            this.isWin = isWin;
        }

        public String getAchievementName() {
            return achievementName;
        }

        public void setAchievementName(String achievementName) {
            this.achievementName = achievementName;
        }

        public String getProjectName() {
            return projectName;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public String getAchievementType() {
            return achievementType;
        }

        public void setAchievementType(String achievementType) {
            this.achievementType = achievementType;
        }

        public long getTime() {
            return time;
        }

        /**
         * Setting time does not update achievementTime and the reverse is also true, so a caller
         * that keeps both must set both.
         */
        public void setTime(long time) {
            this.time = time;
        }

        public String getOpusName() {
            return opusName;
        }

        public void setOpusName(String opusName) {
            this.opusName = opusName;
        }
    }

    /**
     * One event: the String eventTime and the long eventTimestamp are set independently, so
     * nothing keeps them describing the same moment; eventType and eventTypeName are likewise
     * unlinked.
     */
    public static class EventList implements Serializable {
        private String eventTime;
        private String eventTypeName;
        private String eventDescription;
        private String eventType;
        /**
         * This is 0 until setEventTimestamp is called.
         */
        private long eventTimestamp;

        public String getEventTime() {
            return eventTime;
        }

        public void setEventTime(String eventTime) {
            this.eventTime = eventTime;
        }

        public String getEventTypeName() {
            return eventTypeName;
        }

        public void setEventTypeName(String eventTypeName) {
            this.eventTypeName = eventTypeName;
        }

        public String getEventDescription() {
            return eventDescription;
        }

        public void setEventDescription(String eventDescription) {
            this.eventDescription = eventDescription;
        }

        public String getEventType() {
            return eventType;
        }

        public void setEventType(String eventType) {
            this.eventType = eventType;
        }

        public long getEventTimestamp() {
            return eventTimestamp;
        }

        public void setEventTimestamp(long eventTimestamp) {
            this.eventTimestamp = eventTimestamp;
        }
    }

    /**
     * One production record. Like AchievementList, it keeps codes beside display names
     * (productionType with productionTypeName, categoryId with categoryIdName) and a long time
     * beside the String showTime.
     */
    public static class ProductionList implements Serializable {
        private long time;
        private String currentState;
        private String productionType;
        private String productionSubject;
        private String productionName;
        private String portrayRole;
        private String prortagonistName;
        private String directorName;
        private String showTime;
        private String categoryId;
        private String stillsUrl;
        private String productionTypeName;
        private String categoryIdName;
        private String productionSubjectName;
        /**
         * checked and num are primitives that start as false and 0, so a new record is unchecked
         * with num 0 until their setters run.
         */
        private boolean checked;
        private int num;
        private String testimonial;
        private String productionId;

        public void setProductionId(String productionId) {
            this.productionId = productionId;
        }

        public long getTime() {
            return time;
        }

        /**
         * Setting time leaves showTime unchanged; the two fields are independent.
         */
        public void setTime(long time) {
            this.time = time;
        }

        public String getCurrentState() {
            return currentState;
        }

        public void setCurrentState(String currentState) {
            this.currentState = currentState;
        }

        public String getProductionType() {
            return productionType;
        }

        public void setProductionType(String productionType) {
            this.productionType = productionType;
        }

        public String getProductionSubject() {
            return productionSubject;
        }

        public void setProductionSubject(String productionSubject) {
            this.productionSubject = productionSubject;
        }

        public String getProductionName() {
            return productionName;
        }

        public void setProductionName(String productionName) {
            this.productionName = productionName;
        }

        public String getPortrayRole() {
            return portrayRole;
        }

        public void setPortrayRole(String portrayRole) {
            this.portrayRole = portrayRole;
        }

        public String getPrortagonistName() {
            return prortagonistName;
        }

        public void setPrortagonistName(String prortagonistName) {
            this.prortagonistName = prortagonistName;
        }

        public String getDirectorName() {
            return directorName;
        }

        public void setDirectorName(String directorName) {
            this.directorName = directorName;
        }

        public String getShowTime() {
            return showTime;
        }

        public void setShowTime(String showTime) {
            this.showTime = showTime;
        }

        public String getCategoryId() {
            return categoryId;
        }

        public void setCategoryId(String categoryId) {
            this.categoryId = categoryId;
        }

        public String getStillsUrl() {
            return stillsUrl;
        }

        public void setStillsUrl(String stillsUrl) {
            this.stillsUrl = stillsUrl;
        }

        public String getProductionTypeName() {
            return productionTypeName;
        }

        public void setProductionTypeName(String productionTypeName) {
            this.productionTypeName = productionTypeName;
        }

        public String getCategoryIdName() {
            return categoryIdName;
        }

        public void setCategoryIdName(String categoryIdName) {
            this.categoryIdName = categoryIdName;
        }

        public void setProductionSubjectName(String productionSubjectName) {
            this.productionSubjectName = productionSubjectName;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public boolean isChecked() {
            return checked;
        }

        public int getNum() {
            return num;
        }

        /**
         * No range check is made, so any int, including a negative one, is stored as given.
         */
        public void setNum(int num) {
            this.num = num;
        }

        public void setTestimonial(String testimonial) {
            this.testimonial = testimonial;
        }
    }

    /**
     * A photo entry whose checked flag starts as false; setChecked changes only this entry and not
     * other photos in photoList.
     */
    public static class PhotoList implements Serializable {
        private String photoUrl;
        private boolean checked;

        public String getPhotoUrl() {
            return photoUrl;
        }

        public void setPhotoUrl(String photoUrl) {
            this.photoUrl = photoUrl;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public boolean isChecked() {
            return checked;
        }
    }

    /**
     * Holds one date as a String; entries go into scheduleLists, the one list in the outer bean
     * that starts non-null.
     */
    public static class ScheduleListBean implements Serializable {
        private String scheduleDate;

        public String getScheduleDate() {
            return scheduleDate;
        }

        public void setScheduleDate(String scheduleDate) {
            this.scheduleDate = scheduleDate;
        }
    }
}
