/*
 * Models a JSON reply as a tree of plain holders: the outer type carries status and message text
 * plus one nested data record, and that record nests two small typed objects and three lists of
 * further holders. The Gson annotation import marks the intended filler, which matches each JSON
 * key to the field of the same name, so the field names here are the wire contract. Every getter
 * hands back its field and every setter stores the given value or reference as is, with no checks,
 * copies or derived values. All types implement Serializable, and each nested type is static, so
 * it can be built and serialized without an enclosing instance.
 */
package com.melremex.mvm.bean.publish.project;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Top of the tree, with no logic beyond the implicit no-argument constructor, which leaves all
 * three fields null until a parse or a setter fills them. Gson ignores unknown top-level keys
 * rather than rejecting them. No serialVersionUID is declared, so Java serialization derives one
 * from the class shape, and adding or removing fields changes it; bytes written before such a
 * change will not read back.
 */
public class BeanProjectPublishReload implements Serializable{

    /**
     * Expects a JSON object or null under the key data. An array or a string there makes Gson fail
     * the whole parse rather than leave this null. A reply without the key leaves it null, so
     * readers must test getData before walking into the record.
     */
    private DataBean data;
    /**
     * Typed as String, so Gson also accepts a JSON number or boolean here and keeps its text: a
     * status of 200 arrives as "200" and true arrives as "true". Compare it as text, not as a
     * number.
     */
    private String status;
    /**
     * Free text carried next to status; nothing here ties the two together or fills one from the
     * other.
     */
    private String message;

    /**
     * Returns the held reference, not a copy, so changes made through the returned record are seen
     * by every later caller of this getter.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Replaces the whole record by reference. Null is accepted, and with Gson's default settings a
     * null field is left out entirely when the object is turned back into JSON.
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

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Flat record with more than sixty fields, almost all String, including counts, prices, dates
     * and flags. Converting them is left to callers, who must handle null for any key the reply
     * omits. Two fields hold nested objects and three hold lists, and each is filled only when its
     * JSON key carries an object or an array.
     */
    public static class DataBean implements Serializable {

        /**
         * Kept as its own key next to currencyTypeObject. Setting one never updates the other, so
         * code that changes the currency must set both if readers rely on both.
         */
        private String currencyType;
        /**
         * A count held as text: a JSON value of 7 is stored as "7", so arithmetic needs
         * Integer.parseInt, which throws on null or on an empty string.
         */
        private String countApplication;
        private String lastUpdateDate;
        /**
         * Filled from a nested JSON object with the para fields. It stays null when the key is
         * absent, and a string under this key makes the parse fail.
         */
        private ProjectTypeBean projectType;
        /**
         * The five picture fields are separate keys, not an array, and they are not declared in
         * numeric order. Code that collects all pictures must call the five getters by name and
         * skip the null ones.
         */
        private String picture1;
        private String picture5;
        private String recruitStart;
        private String picture4;
        private String transferInputCostUnit;
        private String picture3;
        private String picture2;
        /**
         * Plain text stored as received; nothing here sets or clears it when state changes.
         */
        private String rejectReason;
        /**
         * transferInputCost, transferInputCostUnit and transferInputCostUnitName arrive as three
         * independent strings, and no code here checks that the name matches the unit.
         */
        private String transferInputCost;
        private String playwright;
        private String projectProgress;
        /**
         * Held apart from isDel. The record keeps both exactly as sent and does not derive one
         * from the other.
         */
        private String delTime;
        /**
         * Kept as text, so comparisons must be string comparisons; a numeric 2 in the reply
         * becomes "2" and will not equal an int.
         */
        private String state;
        private String lastUpdatedBy;
        private String coordinator;
        /**
         * Times and dates in this record, such as bootTime, checkTime and upShelvesTime, are kept
         * as the raw text sent. No format is checked, so any parsing must cope with whatever shape
         * arrives, including null.
         */
        private String bootTime;
        private String transferHasShoot;
        private String director;
        /**
         * shootingCycle and shootingCycleUnit are stored separately and never validated together.
         */
        private String shootingCycleUnit;
        private String creationDate;
        private String transferAdvantage;
        /**
         * A flag held as String rather than boolean: a JSON true becomes "true" and a JSON 1
         * becomes "1", so a test written for one form misses the other.
         */
        private String ifInContract;
        private String upShelvesTime;
        private String checkTime;
        private String producer;
        private String shootingCycle;
        private String projectName;
        /**
         * Each RecruitListBean entry carries its own projectId field; the two are filled from
         * separate keys and are never compared.
         */
        private String projectId;
        private String submitCheckTime;
        private String projectProgressName;
        private String releaseTime;
        private String transferInputCostUnitName;
        private String isReimbursement;
        private String projectProductType;
        private String photographyGuidance;
        private String recruitEnd;
        /**
         * transferPriceMax and transferPriceMin are stored independently as text with no ordering
         * check. To compare them, parse both first: as strings, "90".compareTo("100") is positive,
         * so a min of "90" would look larger than a max of "100".
         */
        private String transferPriceMax;
        private String executiveProducer;
        private String shootingPlace;
        private String presentsCompany;
        private String presentsPerson;
        private String explicitStardom;
        private String transferPriceMin;
        private String fabricatingCost;
        /**
         * A separate key from releaseTime. Gson matches names exactly and case-sensitively, so a
         * reply spelled releaseTimeDate would leave this null.
         */
        private String releaseTimedate;
        private String transferPriceUnitName;
        private String synopsis;
        private String transferPriceUnit;
        /**
         * userId and createdBy are separate keys and are never reconciled here.
         */
        private String userId;
        private String lightingGuidance;
        private String coordinatorCell;
        private String investor;
        /**
         * Held beside the projectType object; the string and the object are filled from different
         * keys and are not compared.
         */
        private String projectTypeId;
        private String budgetedCost;
        /**
         * Nested object type; a JSON string under this key instead of an object makes the parse
         * fail.
         */
        private CurrencyTypeObjectBean currencyTypeObject;
        private String createdBy;
        private String isDel;
        /**
         * All three lists stay null, not empty, when their keys are missing, so loops need a null
         * check; an empty JSON array gives an empty list.
         */
        private List<RecruitListBean> recruitList;
        /**
         * Declared as a List, so the JSON under this key must be an array; a single object there
         * fails the parse.
         */
        private List<ProjectProgressObjectBean> projectProgressObject;
        private List<VideoSubjectBean> videoSubject;

        public String getCurrencyType() {
            return currencyType;
        }

        public void setCurrencyType(String currencyType) {
            this.currencyType = currencyType;
        }

        public String getCountApplication() {
            return countApplication;
        }

        public void setCountApplication(String countApplication) {
            this.countApplication = countApplication;
        }

        public String getLastUpdateDate() {
            return lastUpdateDate;
        }

        public void setLastUpdateDate(String lastUpdateDate) {
            this.lastUpdateDate = lastUpdateDate;
        }

        /**
         * Returns the nested holder itself, so setting fields on it alters this record too.
         */
        public ProjectTypeBean getProjectType() {
            return projectType;
        }

        public void setProjectType(ProjectTypeBean projectType) {
            this.projectType = projectType;
        }

        public String getPicture1() {
            return picture1;
        }

        public void setPicture1(String picture1) {
            this.picture1 = picture1;
        }

        public String getPicture5() {
            return picture5;
        }

        public void setPicture5(String picture5) {
            this.picture5 = picture5;
        }

        /**
         * recruitStart and recruitEnd are independent text values, and nothing checks that the
         * start comes before the end.
         */
        public String getRecruitStart() {
            return recruitStart;
        }

        public void setRecruitStart(String recruitStart) {
            this.recruitStart = recruitStart;
        }

        public String getPicture4() {
            return picture4;
        }

        public void setPicture4(String picture4) {
            this.picture4 = picture4;
        }

        public String getTransferInputCostUnit() {
            return transferInputCostUnit;
        }

        public void setTransferInputCostUnit(String transferInputCostUnit) {
            this.transferInputCostUnit = transferInputCostUnit;
        }

        public String getPicture3() {
            return picture3;
        }

        public void setPicture3(String picture3) {
            this.picture3 = picture3;
        }

        public String getPicture2() {
            return picture2;
        }

        public void setPicture2(String picture2) {
            this.picture2 = picture2;
        }

        public String getRejectReason() {
            return rejectReason;
        }

        public void setRejectReason(String rejectReason) {
            this.rejectReason = rejectReason;
        }

        public String getTransferInputCost() {
            return transferInputCost;
        }

        public void setTransferInputCost(String transferInputCost) {
            this.transferInputCost = transferInputCost;
        }

        public String getPlaywright() {
            return playwright;
        }

        public void setPlaywright(String playwright) {
            this.playwright = playwright;
        }

        /**
         * projectProgress, projectProgressName and the projectProgressObject list are three
         * unlinked keys. Updating one through its setter leaves the other two as they were.
         */
        public String getProjectProgress() {
            return projectProgress;
        }

        public void setProjectProgress(String projectProgress) {
            this.projectProgress = projectProgress;
        }

        public String getDelTime() {
            return delTime;
        }

        public void setDelTime(String delTime) {
            this.delTime = delTime;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getLastUpdatedBy() {
            return lastUpdatedBy;
        }

        public void setLastUpdatedBy(String lastUpdatedBy) {
            this.lastUpdatedBy = lastUpdatedBy;
        }

        public String getCoordinator() {
            return coordinator;
        }

        public void setCoordinator(String coordinator) {
            this.coordinator = coordinator;
        }

        public String getBootTime() {
            return bootTime;
        }

        public void setBootTime(String bootTime) {
            this.bootTime = bootTime;
        }

        public String getTransferHasShoot() {
            return transferHasShoot;
        }

        public void setTransferHasShoot(String transferHasShoot) {
            this.transferHasShoot = transferHasShoot;
        }

        public String getDirector() {
            return director;
        }

        public void setDirector(String director) {
            this.director = director;
        }

        public String getShootingCycleUnit() {
            return shootingCycleUnit;
        }

        public void setShootingCycleUnit(String shootingCycleUnit) {
            this.shootingCycleUnit = shootingCycleUnit;
        }

        public String getCreationDate() {
            return creationDate;
        }

        public void setCreationDate(String creationDate) {
            this.creationDate = creationDate;
        }

        public String getTransferAdvantage() {
            return transferAdvantage;
        }

        public void setTransferAdvantage(String transferAdvantage) {
            this.transferAdvantage = transferAdvantage;
        }

        public String getIfInContract() {
            return ifInContract;
        }

        public void setIfInContract(String ifInContract) {
            this.ifInContract = ifInContract;
        }

        public String getUpShelvesTime() {
            return upShelvesTime;
        }

        public void setUpShelvesTime(String upShelvesTime) {
            this.upShelvesTime = upShelvesTime;
        }

        public String getCheckTime() {
            return checkTime;
        }

        public void setCheckTime(String checkTime) {
            this.checkTime = checkTime;
        }

        public String getProducer() {
            return producer;
        }

        public void setProducer(String producer) {
            this.producer = producer;
        }

        public String getShootingCycle() {
            return shootingCycle;
        }

        public void setShootingCycle(String shootingCycle) {
            this.shootingCycle = shootingCycle;
        }

        public String getProjectName() {
            return projectName;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public String getProjectId() {
            return projectId;
        }

        public void setProjectId(String projectId) {
            this.projectId = projectId;
        }

        public String getSubmitCheckTime() {
            return submitCheckTime;
        }

        public void setSubmitCheckTime(String submitCheckTime) {
            this.submitCheckTime = submitCheckTime;
        }

        public String getProjectProgressName() {
            return projectProgressName;
        }

        public void setProjectProgressName(String projectProgressName) {
            this.projectProgressName = projectProgressName;
        }

        public String getReleaseTime() {
            return releaseTime;
        }

        public void setReleaseTime(String releaseTime) {
            this.releaseTime = releaseTime;
        }

        public String getTransferInputCostUnitName() {
            return transferInputCostUnitName;
        }

        public void setTransferInputCostUnitName(String transferInputCostUnitName) {
            this.transferInputCostUnitName = transferInputCostUnitName;
        }

        public String getIsReimbursement() {
            return isReimbursement;
        }

        public void setIsReimbursement(String isReimbursement) {
            this.isReimbursement = isReimbursement;
        }

        public String getProjectProductType() {
            return projectProductType;
        }

        public void setProjectProductType(String projectProductType) {
            this.projectProductType = projectProductType;
        }

        public String getPhotographyGuidance() {
            return photographyGuidance;
        }

        public void setPhotographyGuidance(String photographyGuidance) {
            this.photographyGuidance = photographyGuidance;
        }

        public String getRecruitEnd() {
            return recruitEnd;
        }

        public void setRecruitEnd(String recruitEnd) {
            this.recruitEnd = recruitEnd;
        }

        public String getTransferPriceMax() {
            return transferPriceMax;
        }

        public void setTransferPriceMax(String transferPriceMax) {
            this.transferPriceMax = transferPriceMax;
        }

        public String getExecutiveProducer() {
            return executiveProducer;
        }

        public void setExecutiveProducer(String executiveProducer) {
            this.executiveProducer = executiveProducer;
        }

        public String getShootingPlace() {
            return shootingPlace;
        }

        public void setShootingPlace(String shootingPlace) {
            this.shootingPlace = shootingPlace;
        }

        public String getPresentsCompany() {
            return presentsCompany;
        }

        public void setPresentsCompany(String presentsCompany) {
            this.presentsCompany = presentsCompany;
        }

        public String getPresentsPerson() {
            return presentsPerson;
        }

        public void setPresentsPerson(String presentsPerson) {
            this.presentsPerson = presentsPerson;
        }

        public String getExplicitStardom() {
            return explicitStardom;
        }

        public void setExplicitStardom(String explicitStardom) {
            this.explicitStardom = explicitStardom;
        }

        public String getTransferPriceMin() {
            return transferPriceMin;
        }

        public void setTransferPriceMin(String transferPriceMin) {
            this.transferPriceMin = transferPriceMin;
        }

        public String getFabricatingCost() {
            return fabricatingCost;
        }

        public void setFabricatingCost(String fabricatingCost) {
            this.fabricatingCost = fabricatingCost;
        }

        public String getReleaseTimedate() {
            return releaseTimedate;
        }

        public void setReleaseTimedate(String releaseTimedate) {
            this.releaseTimedate = releaseTimedate;
        }

        public String getTransferPriceUnitName() {
            return transferPriceUnitName;
        }

        public void setTransferPriceUnitName(String transferPriceUnitName) {
            this.transferPriceUnitName = transferPriceUnitName;
        }

        public String getSynopsis() {
            return synopsis;
        }

        public void setSynopsis(String synopsis) {
            this.synopsis = synopsis;
        }

        public String getTransferPriceUnit() {
            return transferPriceUnit;
        }

        public void setTransferPriceUnit(String transferPriceUnit) {
            this.transferPriceUnit = transferPriceUnit;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getLightingGuidance() {
            return lightingGuidance;
        }

        public void setLightingGuidance(String lightingGuidance) {
            this.lightingGuidance = lightingGuidance;
        }

        public String getCoordinatorCell() {
            return coordinatorCell;
        }

        public void setCoordinatorCell(String coordinatorCell) {
            this.coordinatorCell = coordinatorCell;
        }

        public String getInvestor() {
            return investor;
        }

        public void setInvestor(String investor) {
            this.investor = investor;
        }

        public String getProjectTypeId() {
            return projectTypeId;
        }

        public void setProjectTypeId(String projectTypeId) {
            this.projectTypeId = projectTypeId;
        }

        public String getBudgetedCost() {
            return budgetedCost;
        }

        public void setBudgetedCost(String budgetedCost) {
            this.budgetedCost = budgetedCost;
        }

        public CurrencyTypeObjectBean getCurrencyTypeObject() {
            return currencyTypeObject;
        }

        public void setCurrencyTypeObject(CurrencyTypeObjectBean currencyTypeObject) {
            this.currencyTypeObject = currencyTypeObject;
        }

        public String getCreatedBy() {
            return createdBy;
        }

        public void setCreatedBy(String createdBy) {
            this.createdBy = createdBy;
        }

        /**
         * The getter adds the get prefix to a field already named isDel, so bean introspection
         * maps it to a property called isDel.
         */
        public String getIsDel() {
            return isDel;
        }

        public void setIsDel(String isDel) {
            this.isDel = isDel;
        }

        /**
         * Returns the live list: adding or removing items through it changes this record. A null
         * result means the key was absent, not that there were no entries.
         */
        public List<RecruitListBean> getRecruitList() {
            return recruitList;
        }

        /**
         * Stores the caller's list by reference, so later changes the caller makes to that list
         * show through getRecruitList.
         */
        public void setRecruitList(List<RecruitListBean> recruitList) {
            this.recruitList = recruitList;
        }

        public List<ProjectProgressObjectBean> getProjectProgressObject() {
            return projectProgressObject;
        }

        public void setProjectProgressObject(List<ProjectProgressObjectBean> projectProgressObject) {
            this.projectProgressObject = projectProgressObject;
        }

        /**
         * Returns the stored list as is, which may be null.
         */
        public List<VideoSubjectBean> getVideoSubject() {
            return videoSubject;
        }

        public void setVideoSubject(List<VideoSubjectBean> videoSubject) {
            this.videoSubject = videoSubject;
        }

        /**
         * Has the same five fields as ProjectTypeBean but is a distinct type, so an instance of
         * one cannot be passed where the other is expected; converting needs a field-by-field
         * copy.
         */
        public static class VideoSubjectBean implements Serializable {

            private String paraId;
            private String paraParentId;
            private String paraType;
            private String paraName;
            /**
             * Wildcard element type, so Gson has no class to build. It fills the elements with its
             * generic forms, such as maps for objects and Double for numbers, and callers must
             * inspect or cast each element.
             */
            private List<?> childList;

            public String getParaId() {
                return paraId;
            }

            public void setParaId(String paraId) {
                this.paraId = paraId;
            }

            public String getParaParentId() {
                return paraParentId;
            }

            public void setParaParentId(String paraParentId) {
                this.paraParentId = paraParentId;
            }

            public String getParaType() {
                return paraType;
            }

            public void setParaType(String paraType) {
                this.paraType = paraType;
            }

            public String getParaName() {
                return paraName;
            }

            public void setParaName(String paraName) {
                this.paraName = paraName;
            }

            /**
             * The wildcard type lets callers read elements as Object but add only null. To put
             * items in, build a typed list and pass it to setChildList.
             */
            public List<?> getChildList() {
                return childList;
            }

            public void setChildList(List<?> childList) {
                this.childList = childList;
            }
        }

        /**
         * One entry of recruitList. Like its parent, it keeps ids, dates, money and flags as text,
         * and it nests a category object, a currency object and a list of type entries.
         */
        public static class RecruitListBean implements Serializable {

            /**
             * Filled from the category key. categoryId below is a separate key, and the two are
             * not compared.
             */
            private CategoryBean category;
            private String categoryId;
            private String characterName;
            private String characterRequire;
            private String characterSex;
            private String characterSummary;
            private String contentSynopsis;
            private String createdBy;
            private String creationDate;
            private String currencyName;
            /**
             * currencyType, currencyName and currencyTypeObject come from three keys and are kept
             * side by side without any check that they agree.
             */
            private String currencyType;
            private CurrencyTypeObjectBeanX currencyTypeObject;
            private String currentState;
            private String firstPartyDelTime;
            /**
             * isFirstPartyDel and isSecondPartyDel, with their two time fields, are four
             * independent strings; nothing here sets a time when a flag changes.
             */
            private String isFirstPartyDel;
            private String isSecondPartyDel;
            private String lastUpdateDate;
            private String lastUpdatedBy;
            private String mainType;
            /**
             * mainType, mainTypeList and mainTypeString are unlinked, so replacing the list does
             * not rebuild the string or the single value.
             */
            private List<MainTypeListBean> mainTypeList;
            private String mainTypeString;
            private String ownership;
            /**
             * The field name is the JSON key, so renaming this field would stop Gson filling it
             * unless a SerializedName annotation keeps the current key.
             */
            private String payentMethodUnit;
            private String paymentMethod;
            private String positionSummary;
            /**
             * Held as a String, not a nested object, so a reply carrying an object under project
             * makes the parse fail.
             */
            private String project;
            private String projectId;
            private String recruitId;
            private String recruitType;
            /**
             * salaryMax and salaryMin are text with no ordering check. Parse both before
             * comparing, since as strings "900" sorts after "1000".
             */
            private String salaryMax;
            private String salaryMin;
            private String secondPartyDelTime;
            /**
             * state and currentState are two keys kept as received; neither is derived from the
             * other.
             */
            private String state;
            private String workContent;

            public String getCurrencyType() {
                return currencyType;
            }

            public void setCurrencyType(String currencyType) {
                this.currencyType = currencyType;
            }

            public String getIsSecondPartyDel() {
                return isSecondPartyDel;
            }

            public void setIsSecondPartyDel(String isSecondPartyDel) {
                this.isSecondPartyDel = isSecondPartyDel;
            }

            public String getPayentMethodUnit() {
                return payentMethodUnit;
            }

            public void setPayentMethodUnit(String payentMethodUnit) {
                this.payentMethodUnit = payentMethodUnit;
            }

            public String getCharacterSummary() {
                return characterSummary;
            }

            public void setCharacterSummary(String characterSummary) {
                this.characterSummary = characterSummary;
            }

            public String getWorkContent() {
                return workContent;
            }

            public void setWorkContent(String workContent) {
                this.workContent = workContent;
            }

            public String getLastUpdateDate() {
                return lastUpdateDate;
            }

            public void setLastUpdateDate(String lastUpdateDate) {
                this.lastUpdateDate = lastUpdateDate;
            }

            public String getCharacterSex() {
                return characterSex;
            }

            public void setCharacterSex(String characterSex) {
                this.characterSex = characterSex;
            }

            public String getProject() {
                return project;
            }

            public void setProject(String project) {
                this.project = project;
            }

            public String getSalaryMax() {
                return salaryMax;
            }

            public void setSalaryMax(String salaryMax) {
                this.salaryMax = salaryMax;
            }

            public String getCurrencyName() {
                return currencyName;
            }

            public void setCurrencyName(String currencyName) {
                this.currencyName = currencyName;
            }

            public String getCharacterName() {
                return characterName;
            }

            public void setCharacterName(String characterName) {
                this.characterName = characterName;
            }

            public String getContentSynopsis() {
                return contentSynopsis;
            }

            public void setContentSynopsis(String contentSynopsis) {
                this.contentSynopsis = contentSynopsis;
            }

            public String getState() {
                return state;
            }

            public void setState(String state) {
                this.state = state;
            }

            public String getSalaryMin() {
                return salaryMin;
            }

            public void setSalaryMin(String salaryMin) {
                this.salaryMin = salaryMin;
            }

            public String getFirstPartyDelTime() {
                return firstPartyDelTime;
            }

            public void setFirstPartyDelTime(String firstPartyDelTime) {
                this.firstPartyDelTime = firstPartyDelTime;
            }

            public String getLastUpdatedBy() {
                return lastUpdatedBy;
            }

            public void setLastUpdatedBy(String lastUpdatedBy) {
                this.lastUpdatedBy = lastUpdatedBy;
            }

            public String getRecruitType() {
                return recruitType;
            }

            public void setRecruitType(String recruitType) {
                this.recruitType = recruitType;
            }

            public String getMainType() {
                return mainType;
            }

            public void setMainType(String mainType) {
                this.mainType = mainType;
            }

            public String getCreationDate() {
                return creationDate;
            }

            public void setCreationDate(String creationDate) {
                this.creationDate = creationDate;
            }

            public String getIsFirstPartyDel() {
                return isFirstPartyDel;
            }

            public void setIsFirstPartyDel(String isFirstPartyDel) {
                this.isFirstPartyDel = isFirstPartyDel;
            }

            public String getPositionSummary() {
                return positionSummary;
            }

            public void setPositionSummary(String positionSummary) {
                this.positionSummary = positionSummary;
            }

            public String getOwnership() {
                return ownership;
            }

            public void setOwnership(String ownership) {
                this.ownership = ownership;
            }

            /**
             * Returns the X-suffixed currency type. It is not assignable to the
             * CurrencyTypeObjectBean used by the parent record, even though both hold a name and
             * an id.
             */
            public CurrencyTypeObjectBeanX getCurrencyTypeObject() {
                return currencyTypeObject;
            }

            public void setCurrencyTypeObject(CurrencyTypeObjectBeanX currencyTypeObject) {
                this.currencyTypeObject = currencyTypeObject;
            }

            public String getCreatedBy() {
                return createdBy;
            }

            public void setCreatedBy(String createdBy) {
                this.createdBy = createdBy;
            }

            public String getPaymentMethod() {
                return paymentMethod;
            }

            public void setPaymentMethod(String paymentMethod) {
                this.paymentMethod = paymentMethod;
            }

            public String getSecondPartyDelTime() {
                return secondPartyDelTime;
            }

            public void setSecondPartyDelTime(String secondPartyDelTime) {
                this.secondPartyDelTime = secondPartyDelTime;
            }

            public String getRecruitId() {
                return recruitId;
            }

            public void setRecruitId(String recruitId) {
                this.recruitId = recruitId;
            }

            /**
             * Returns the shared nested holder, or null when the category key was absent.
             */
            public CategoryBean getCategory() {
                return category;
            }

            public void setCategory(CategoryBean category) {
                this.category = category;
            }

            public String getCurrentState() {
                return currentState;
            }

            public void setCurrentState(String currentState) {
                this.currentState = currentState;
            }

            public String getProjectId() {
                return projectId;
            }

            public void setProjectId(String projectId) {
                this.projectId = projectId;
            }

            public String getCategoryId() {
                return categoryId;
            }

            public void setCategoryId(String categoryId) {
                this.categoryId = categoryId;
            }

            public String getMainTypeString() {
                return mainTypeString;
            }

            public void setMainTypeString(String mainTypeString) {
                this.mainTypeString = mainTypeString;
            }

            public String getCharacterRequire() {
                return characterRequire;
            }

            public void setCharacterRequire(String characterRequire) {
                this.characterRequire = characterRequire;
            }

            /**
             * Returns the stored list of MainTypeListBean entries, or null if the key was missing.
             * The entries are the same objects the parse created.
             */
            public List<MainTypeListBean> getMainTypeList() {
                return mainTypeList;
            }

            public void setMainTypeList(List<MainTypeListBean> mainTypeList) {
                this.mainTypeList = mainTypeList;
            }

            /**
             * Has the same field set as ProjectProgressObjectBean but is a separate type. Its
             * level is a String here, while MainTypeListBean keeps level as an int.
             */
            public static class CategoryBean implements Serializable {

                private String categoryEnglish;
                private String categoryId;
                private String categoryName;
                private String categoryType;
                private String createdBy;
                private String creationDate;
                private String lastUpdateDate;
                private String lastUpdatedBy;
                /**
                 * Level as text: a JSON 2 is stored as "2", and a missing key leaves null rather
                 * than 0.
                 */
                private String level;
                /**
                 * Kept as the raw text sent; nothing here resolves it to another holder.
                 */
                private String pid;
                private String serialNumber;
                private String url;
                /**
                 * Elements arrive as Gson's generic values, so a nested child object shows up as a
                 * map, not as a CategoryBean.
                 */
                private List<?> childList;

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

                public String getLevel() {
                    return level;
                }

                public void setLevel(String level) {
                    this.level = level;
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

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }

                public String getCategoryEnglish() {
                    return categoryEnglish;
                }

                public void setCategoryEnglish(String categoryEnglish) {
                    this.categoryEnglish = categoryEnglish;
                }

                public String getCategoryType() {
                    return categoryType;
                }

                public void setCategoryType(String categoryType) {
                    this.categoryType = categoryType;
                }

                public String getCreatedBy() {
                    return createdBy;
                }

                public void setCreatedBy(String createdBy) {
                    this.createdBy = createdBy;
                }

                public String getCategoryId() {
                    return categoryId;
                }

                public void setCategoryId(String categoryId) {
                    this.categoryId = categoryId;
                }

                public List<?> getChildList() {
                    return childList;
                }

                public void setChildList(List<?> childList) {
                    this.childList = childList;
                }
            }

            /**
             * Shares CategoryBean's shape with two differences that matter to parsing: five fields
             * carry an X suffix and are tied back to the plain JSON keys by SerializedName, and
             * level is a primitive int.
             */
            public static class MainTypeListBean implements Serializable {

                private String categoryEnglish;
                /**
                 * The annotation fixes the JSON key as categoryId, so the X in the Java name never
                 * reaches the wire. Removing it would make Gson look for categoryIdX and leave
                 * this null.
                 */
                @SerializedName("categoryId")
                private String categoryIdX;
                private String categoryName;
                private String categoryType;
                /**
                 * Same mapping: read from and written to the createdBy key.
                 */
                @SerializedName("createdBy")
                private String createdByX;
                /**
                 * When this bean is written back to JSON the key is creationDate, not
                 * creationDateX.
                 */
                @SerializedName("creationDate")
                private String creationDateX;
                /**
                 * Only the Java side carries the X; the reply and any JSON output use
                 * lastUpdateDate.
                 */
                @SerializedName("lastUpdateDate")
                private String lastUpdateDateX;
                /**
                 * Maps the lastUpdatedBy key onto the X-suffixed field and accessors.
                 */
                @SerializedName("lastUpdatedBy")
                private String lastUpdatedByX;
                /**
                 * Primitive int, unlike level elsewhere. A missing or null value leaves 0, which
                 * cannot be told from a real 0; a quoted "3" is still read as 3, and text that is
                 * not a number makes the parse throw.
                 */
                private int level;
                private String pid;
                private String serialNumber;
                private String url;
                private List<?> childList;

                /**
                 * The accessor keeps the field's X suffix; the JSON key it maps to is
                 * lastUpdatedBy.
                 */
                public String getLastUpdatedByX() {
                    return lastUpdatedByX;
                }

                public void setLastUpdatedByX(String lastUpdatedByX) {
                    this.lastUpdatedByX = lastUpdatedByX;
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

                public String getLastUpdateDateX() {
                    return lastUpdateDateX;
                }

                public void setLastUpdateDateX(String lastUpdateDateX) {
                    this.lastUpdateDateX = lastUpdateDateX;
                }

                public String getPid() {
                    return pid;
                }

                public void setPid(String pid) {
                    this.pid = pid;
                }

                public String getCreationDateX() {
                    return creationDateX;
                }

                public void setCreationDateX(String creationDateX) {
                    this.creationDateX = creationDateX;
                }

                public String getCategoryName() {
                    return categoryName;
                }

                public void setCategoryName(String categoryName) {
                    this.categoryName = categoryName;
                }

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }

                public String getCategoryEnglish() {
                    return categoryEnglish;
                }

                public void setCategoryEnglish(String categoryEnglish) {
                    this.categoryEnglish = categoryEnglish;
                }

                public String getCategoryType() {
                    return categoryType;
                }

                public void setCategoryType(String categoryType) {
                    this.categoryType = categoryType;
                }

                public String getCreatedByX() {
                    return createdByX;
                }

                public void setCreatedByX(String createdByX) {
                    this.createdByX = createdByX;
                }

                /**
                 * Returns the value read from the categoryId key. Callers used to
                 * CategoryBean.getCategoryId must use this name here.
                 */
                public String getCategoryIdX() {
                    return categoryIdX;
                }

                public void setCategoryIdX(String categoryIdX) {
                    this.categoryIdX = categoryIdX;
                }

                public List<?> getChildList() {
                    return childList;
                }

                public void setChildList(List<?> childList) {
                    this.childList = childList;
                }
            }

            /**
             * Holds a name and an id exactly like CurrencyTypeObjectBean but is a separate type
             * nested under RecruitListBean; copying between the two means setting the name and the
             * id by hand.
             */
            public static class CurrencyTypeObjectBeanX implements Serializable {

                private String name;
                private String id;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }
            }
        }

        /**
         * Filled from the projectType object. The para fields are kept as text, and childList
         * takes its elements as Gson's generic values.
         */
        public static class ProjectTypeBean implements Serializable {

            /**
             * Declared first here but last in VideoSubjectBean; declaration order does not affect
             * reading, because Gson matches by key.
             */
            private List<?> childList;
            private String paraId;
            private String paraName;
            private String paraParentId;
            private String paraType;

            public String getParaId() {
                return paraId;
            }

            public void setParaId(String paraId) {
                this.paraId = paraId;
            }

            public String getParaParentId() {
                return paraParentId;
            }

            public void setParaParentId(String paraParentId) {
                this.paraParentId = paraParentId;
            }

            public String getParaType() {
                return paraType;
            }

            public void setParaType(String paraType) {
                this.paraType = paraType;
            }

            public String getParaName() {
                return paraName;
            }

            public void setParaName(String paraName) {
                this.paraName = paraName;
            }

            public List<?> getChildList() {
                return childList;
            }

            public void setChildList(List<?> childList) {
                this.childList = childList;
            }
        }

        /**
         * Two-field holder for the record's currencyTypeObject key. A missing key leaves the
         * parent field null, and an object without an id leaves id null.
         */
        public static class CurrencyTypeObjectBean implements Serializable {

            private String name;
            private String id;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }

        /**
         * Element type of the projectProgressObject list. Gson builds each array element as one of
         * these through the no-argument constructor, then fills it by key.
         */
        public static class ProjectProgressObjectBean implements Serializable {

            private String categoryEnglish;
            private String categoryId;
            private String categoryName;
            private String categoryType;
            private String createdBy;
            private String creationDate;
            private String lastUpdateDate;
            private String lastUpdatedBy;
            /**
             * String level, stored as "1" from a JSON 1, unlike MainTypeListBean, whose level is
             * an int.
             */
            private String level;
            private String pid;
            private String serialNumber;
            private String url;
            private List<?> childList;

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

            public String getLevel() {
                return level;
            }

            public void setLevel(String level) {
                this.level = level;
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

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getCategoryEnglish() {
                return categoryEnglish;
            }

            public void setCategoryEnglish(String categoryEnglish) {
                this.categoryEnglish = categoryEnglish;
            }

            public String getCategoryType() {
                return categoryType;
            }

            public void setCategoryType(String categoryType) {
                this.categoryType = categoryType;
            }

            public String getCreatedBy() {
                return createdBy;
            }

            public void setCreatedBy(String createdBy) {
                this.createdBy = createdBy;
            }

            public String getCategoryId() {
                return categoryId;
            }

            public void setCategoryId(String categoryId) {
                this.categoryId = categoryId;
            }

            /**
             * Returns the child list as stored. Its elements are Gson's generic maps and values,
             * not ProjectProgressObjectBean instances, so casting them to this type fails with
             * ClassCastException.
             */
            public List<?> getChildList() {
                return childList;
            }

            public void setChildList(List<?> childList) {
                this.childList = childList;
            }
        }
    }
}
