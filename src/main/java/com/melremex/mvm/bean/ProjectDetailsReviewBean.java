/*
 * Holds one project record as a mutable object graph: an outer envelope with a numeric status, a
 * text message and one DataBean, which carries the project's text fields plus a type object, a
 * currency object and two lists of nested records. Each class has private fields with a matching
 * getter and setter per field and only the implicit no-argument constructor, so an instance is
 * built empty and filled by setters in any order. Nothing is validated, parsed or copied: each
 * getter hands back the very reference its setter stored, and unset fields stay null, or 0 for the
 * status. Each class implements Serializable, so the whole graph can go through Java serialization
 * as one unit.
 */
package com.melremex.mvm.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Envelope around a single DataBean. No serialVersionUID is declared, so the serialization runtime
 * derives one from the class structure; adding, removing or retyping a member changes that value,
 * and bytes written before the change will then fail to read back with an InvalidClassException.
 * equals and hashCode are not overridden, so two envelopes with identical contents compare unequal
 * and are kept apart in a HashSet or HashMap.
 */
public class ProjectDetailsReviewBean implements Serializable{

    /**
     * Null until setData is called. Callers must check for null before reaching into the project
     * fields, or they get a NullPointerException.
     */
    private DataBean data;
    /**
     * A primitive int cannot be null. An envelope whose status was never set reads as 0, which
     * looks the same as one explicitly set to 0.
     */
    private int status;
    private String message;

    /**
     * Returns the stored DataBean itself, not a copy. Any setter called on the returned object
     * changes what every other holder of this envelope sees.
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
     * Static nested class, so it is created as new ProjectDetailsReviewBean.DataBean() without an
     * outer instance. Being static also means it holds no hidden reference to an enclosing
     * envelope, so serializing a DataBean on its own does not drag an envelope along. The fields
     * are plain and unsynchronized, so one instance shared between threads needs outside
     * coordination.
     */
    public static class DataBean implements Serializable {

        /**
         * Kept as text even though the name suggests a count. Arithmetic needs a parse first, for
         * example Integer.parseInt("12") gives 12, and parseInt throws NumberFormatException on
         * null or on text such as "12.0".
         */
        private String countApplication;
        /**
         * Every time and date field in this class is a String with no format enforced. Comparing
         * two of them as strings orders them correctly only when both use the same fixed-width
         * layout with the largest unit first.
         */
        private String submitCheckTime;
        private String lastUpdateDate;
        /**
         * Separate from the projectTypeId string further down. Setting one never updates the
         * other, so a caller that changes the type must set both to keep them consistent.
         */
        private ProjectTypeBean projectType;
        /**
         * Five separate picture fields rather than a list. Their declaration order here has no
         * effect on behaviour, and reading all of them takes five getter calls, each of which may
         * return null independently.
         */
        private String picture1;
        private String picture5;
        private String picture4;
        private String picture3;
        private String picture2;
        /**
         * Plain text with no link to state. Nothing clears or requires it when state changes.
         */
        private String rejectReason;
        private String delTime;
        private String state;
        private String lastUpdatedBy;
        private String coordinator;
        private String bootTime;
        private String director;
        private String creationDate;
        private String transferAdvantage;
        /**
         * A String, not a boolean, so any text is accepted, and readers must compare the exact
         * text themselves. The same holds for isReimbursement, transferHasShoot and isDel.
         */
        private String ifInContract;
        private String upShelvesTime;
        private String releaseTime;
        private String producer;
        /**
         * The number and its unit are split across this field and shootingCycleUnit, and nothing
         * ties them together. Code that shows or converts the cycle must read both.
         */
        private String shootingCycle;
        private String projectName;
        private String projectId;
        /**
         * Stored separately from projectProgress and projectProgressObject. None of the three is
         * derived from another, so they can disagree if only one is set.
         */
        private String projectProgressName;
        /**
         * The unit code and its display name are stored in two independent fields,
         * transferInputCostUnit and this one. No lookup fills one from the other.
         */
        private String transferInputCostUnitName;
        private String isReimbursement;
        private String photographyGuidance;
        private String recruitEnd;
        private String executiveProducer;
        private String shootingPlace;
        private String presentsCompany;
        private String presentsPerson;
        private String explicitStardom;
        private String fabricatingCost;
        private String releaseTimedate;
        private String transferPriceUnitName;
        private String synopsis;
        private String lightingGuidance;
        private String coordinatorCell;
        private String investor;
        private String projectTypeId;
        private String budgetedCost;
        /**
         * Holds the currency as an id/name object, while currencyType below holds it as a plain
         * string. Both are independent and either may be null while the other is set.
         */
        private CurrencyTypeObjectBean currencyTypeObject;
        private String createdBy;
        private String currencyType;
        private String transferInputCostUnit;
        private String recruitStart;
        private String transferHasShoot;
        /**
         * Because the getter is named getIsDel, the bean property name derived from it is isDel.
         * Renaming the getter or setter changes that property name for anything that finds
         * properties through the getter and setter names.
         */
        private String isDel;
        private String userId;
        private String transferInputCost;
        private String playwright;
        private String projectProgress;
        private String projectProductType;
        private String shootingCycleUnit;
        private String checkTime;
        /**
         * Price bounds are text, so comparing them directly is lexical. For example,
         * "9".compareTo("10") is positive, which would place 9 after 10. Parse both values first.
         * Nothing here enforces transferPriceMin being no greater than transferPriceMax.
         */
        private String transferPriceMax;
        private String transferPriceMin;
        /**
         * Stored by reference. The list passed to setRecruitList is the one later returned by
         * getRecruitList, so the caller and this bean share ownership, and additions made through
         * either side show up in both. It is null until set, so loops over it must check for null
         * first.
         */
        private List<RecruitListBean> recruitList;
        /**
         * Same sharing rules as recruitList. Its elements are VideoSubjectBean entries.
         */
        private List<VideoSubjectBean> videoSubject;
        private String transferPriceUnit;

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

        /**
         * Returns a String field even though the name ends in Object. The field it reads is
         * declared just below these accessors.
         */
        public String getProjectProgressObject() {
            return projectProgressObject;
        }

        public void setProjectProgressObject(String projectProgressObject) {
            this.projectProgressObject = projectProgressObject;
        }

        /**
         * Java lets methods use a field declared later in the class body, so placing this field
         * after its accessors changes nothing. Moving it does not affect behaviour or the
         * serialized form.
         */
        private String projectProgressObject;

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

        public String getIsDel() {
            return isDel;
        }

        public void setIsDel(String isDel) {
            this.isDel = isDel;
        }

        /**
         * Returns the live list, not a copy. Sorting or clearing the result changes this bean's
         * contents.
         */
        public List<RecruitListBean> getRecruitList() {
            return recruitList;
        }

        public void setRecruitList(List<RecruitListBean> recruitList) {
            this.recruitList = recruitList;
        }

        public List<VideoSubjectBean> getVideoSubject() {
            return videoSubject;
        }

        public void setVideoSubject(List<VideoSubjectBean> videoSubject) {
            this.videoSubject = videoSubject;
        }

        /**
         * Has exactly the same members as VideoSubjectBean, but the two are distinct types. A
         * ProjectTypeBean cannot be assigned to a VideoSubjectBean variable; converting one into
         * the other means copying each field through the setters.
         */
        public static class ProjectTypeBean implements Serializable {

            /**
             * The ids here are independent strings. Nothing checks that paraParentId points at any
             * other object in the graph.
             */
            private String paraId;
            private String paraName;
            private String paraType;
            private String paraParentId;
            /**
             * The wildcard element type means elements come back as Object, and this reference
             * cannot be used to add non-null elements without a cast. For serialization to
             * succeed, the list and every element in it must be Serializable at run time;
             * otherwise writeObject throws NotSerializableException.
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

            public List<?> getChildList() {
                return childList;
            }

            /**
             * Accepts a list of any element type and stores it as given. Later changes the caller
             * makes to that list are visible through getChildList.
             */
            public void setChildList(List<?> childList) {
                this.childList = childList;
            }
        }

        /**
         * Id/name pair used by DataBean. It has the same shape as
         * RecruitListBean.CurrencyTypeObjectBeanX, but the two are not interchangeable types;
         * moving a currency from a project to a recruit entry needs a new X instance filled by
         * setId and setName.
         */
        public static class CurrencyTypeObjectBean implements Serializable {

            private String id;
            private String name;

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
         * One entry of DataBean.recruitList. It has its own projectId and project strings, and
         * nothing checks that these match the enclosing DataBean's projectId. Like the other
         * holders, it has no equals or hashCode, so duplicate entries with identical contents stay
         * distinct in sets.
         */
        public static class RecruitListBean implements Serializable {

            private String recruitId;
            private String project;
            private String projectId;
            private String state;
            /**
             * The currency appears in three forms here: this code string, currencyName and
             * currencyTypeObject. They are set independently, and none is filled from another.
             */
            private String currencyType;
            private String paymentMethod;
            private String mainType;
            private String recruitType;
            /**
             * Salary bounds are strings, so the lexical-order trap shown for transfer prices
             * applies here too: "500" sorts after "1000". Parse both before comparing. No rule
             * keeps salaryMin at or below salaryMax.
             */
            private String salaryMin;
            private String salaryMax;
            private String currencyName;
            private String creationDate;
            private String characterName;
            private String characterRequire;
            private String characterSex;
            private String workContent;
            private String characterSummary;
            private String ownership;
            /**
             * The category object and the categoryId string further down are separate. Replacing
             * one leaves the other unchanged.
             */
            private CategoryBean category;
            /**
             * mainType, this field and mainTypeList are three unlinked representations. Setting
             * one does not update the others.
             */
            private String mainTypeString;
            private String currentState;
            private String lastUpdateDate;
            private String lastUpdatedBy;
            private String contentSynopsis;
            /**
             * The getter and setter follow this exact spelling, so the derived bean property is
             * named payentMethodUnit. Renaming the field alone, without its accessors, would not
             * change that property name.
             */
            private String payentMethodUnit;
            /**
             * Each party's delete flag and delete time form a pair of independent strings. Nothing
             * requires the time to be set when the flag is, or cleared when it is not.
             */
            private String isFirstPartyDel;
            private String firstPartyDelTime;
            private String isSecondPartyDel;
            private String secondPartyDelTime;
            private String categoryId;
            private String createdBy;
            /**
             * Uses the X variant, not DataBean.CurrencyTypeObjectBean. Assigning a project-level
             * currency object here does not compile without a conversion.
             */
            private CurrencyTypeObjectBeanX currencyTypeObject;
            private String positionSummary;

            public String getRecruitId() {
                return recruitId;
            }

            public void setRecruitId(String recruitId) {
                this.recruitId = recruitId;
            }

            public String getProject() {
                return project;
            }

            public void setProject(String project) {
                this.project = project;
            }

            public String getProjectId() {
                return projectId;
            }

            public void setProjectId(String projectId) {
                this.projectId = projectId;
            }

            public String getState() {
                return state;
            }

            public void setState(String state) {
                this.state = state;
            }

            public String getCurrencyType() {
                return currencyType;
            }

            public void setCurrencyType(String currencyType) {
                this.currencyType = currencyType;
            }

            public String getPaymentMethod() {
                return paymentMethod;
            }

            public void setPaymentMethod(String paymentMethod) {
                this.paymentMethod = paymentMethod;
            }

            public String getMainType() {
                return mainType;
            }

            public void setMainType(String mainType) {
                this.mainType = mainType;
            }

            public String getRecruitType() {
                return recruitType;
            }

            public void setRecruitType(String recruitType) {
                this.recruitType = recruitType;
            }

            public String getSalaryMin() {
                return salaryMin;
            }

            public void setSalaryMin(String salaryMin) {
                this.salaryMin = salaryMin;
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

            public String getCreationDate() {
                return creationDate;
            }

            public void setCreationDate(String creationDate) {
                this.creationDate = creationDate;
            }

            public String getCharacterName() {
                return characterName;
            }

            public void setCharacterName(String characterName) {
                this.characterName = characterName;
            }

            public String getCharacterRequire() {
                return characterRequire;
            }

            public void setCharacterRequire(String characterRequire) {
                this.characterRequire = characterRequire;
            }

            public String getCharacterSex() {
                return characterSex;
            }

            public void setCharacterSex(String characterSex) {
                this.characterSex = characterSex;
            }

            public String getWorkContent() {
                return workContent;
            }

            public void setWorkContent(String workContent) {
                this.workContent = workContent;
            }

            public String getCharacterSummary() {
                return characterSummary;
            }

            public void setCharacterSummary(String characterSummary) {
                this.characterSummary = characterSummary;
            }

            public String getOwnership() {
                return ownership;
            }

            public void setOwnership(String ownership) {
                this.ownership = ownership;
            }

            public CategoryBean getCategory() {
                return category;
            }

            public void setCategory(CategoryBean category) {
                this.category = category;
            }

            public String getMainTypeString() {
                return mainTypeString;
            }

            public void setMainTypeString(String mainTypeString) {
                this.mainTypeString = mainTypeString;
            }

            public String getCurrentState() {
                return currentState;
            }

            public void setCurrentState(String currentState) {
                this.currentState = currentState;
            }

            public String getLastUpdatedBy() {
                return lastUpdatedBy;
            }

            public void setLastUpdatedBy(String lastUpdatedBy) {
                this.lastUpdatedBy = lastUpdatedBy;
            }

            public String getContentSynopsis() {
                return contentSynopsis;
            }

            public void setContentSynopsis(String contentSynopsis) {
                this.contentSynopsis = contentSynopsis;
            }

            public String getPayentMethodUnit() {
                return payentMethodUnit;
            }

            public void setPayentMethodUnit(String payentMethodUnit) {
                this.payentMethodUnit = payentMethodUnit;
            }

            public String getIsFirstPartyDel() {
                return isFirstPartyDel;
            }

            public void setIsFirstPartyDel(String isFirstPartyDel) {
                this.isFirstPartyDel = isFirstPartyDel;
            }

            public String getFirstPartyDelTime() {
                return firstPartyDelTime;
            }

            public void setFirstPartyDelTime(String firstPartyDelTime) {
                this.firstPartyDelTime = firstPartyDelTime;
            }

            public String getIsSecondPartyDel() {
                return isSecondPartyDel;
            }

            public void setIsSecondPartyDel(String isSecondPartyDel) {
                this.isSecondPartyDel = isSecondPartyDel;
            }

            public String getSecondPartyDelTime() {
                return secondPartyDelTime;
            }

            public void setSecondPartyDelTime(String secondPartyDelTime) {
                this.secondPartyDelTime = secondPartyDelTime;
            }

            public String getCategoryId() {
                return categoryId;
            }

            public void setCategoryId(String categoryId) {
                this.categoryId = categoryId;
            }

            public CurrencyTypeObjectBeanX getCurrencyTypeObject() {
                return currencyTypeObject;
            }

            public void setCurrencyTypeObject(CurrencyTypeObjectBeanX currencyTypeObject) {
                this.currencyTypeObject = currencyTypeObject;
            }

            public String getLastUpdateDate() {
                return lastUpdateDate;
            }

            public void setLastUpdateDate(String lastUpdateDate) {
                this.lastUpdateDate = lastUpdateDate;
            }

            public String getCreatedBy() {
                return createdBy;
            }

            public void setCreatedBy(String createdBy) {
                this.createdBy = createdBy;
            }

            /**
             * Nested two levels deep, so outside code names it
             * ProjectDetailsReviewBean.DataBean.RecruitListBean.CategoryBean. Because it is
             * static, it can be created without any RecruitListBean instance.
             */
            public static class CategoryBean implements Serializable {

                private String createdBy;
                private String lastUpdateDate;
                private String categoryId;
                /**
                 * level and serialNumber are strings, so ordering categories by them is lexical:
                 * "10" sorts before "2". Parse them to numbers before sorting numerically.
                 */
                private String level;
                private String categoryName;
                private String categoryType;
                private String pid;
                private String serialNumber;
                private String creationDate;
                private String categoryEnglish;
                private String url;
                private String lastUpdatedBy;
                /**
                 * Same wildcard rules as in ProjectTypeBean: elements come back as Object, and
                 * each one must be Serializable at run time for the graph to serialize.
                 */
                private List<?> childList;

                public String getCreatedBy() {
                    return createdBy;
                }

                public void setCreatedBy(String createdBy) {
                    this.createdBy = createdBy;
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
             * Id/name pair for recruit entries. It mirrors DataBean.CurrencyTypeObjectBean field
             * for field but is a separate type.
             */
            public static class CurrencyTypeObjectBeanX implements Serializable {

                private String id;
                private String name;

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
             * Returns the stored wildcard list. The field it reads is declared just below, which
             * Java permits, so its position has no effect.
             */
            public List<?> getMainTypeList() {
                return mainTypeList;
            }

            public void setMainTypeList(List<?> mainTypeList) {
                this.mainTypeList = mainTypeList;
            }

            /**
             * Null until setMainTypeList is called. Its elements must be Serializable at run time
             * for the enclosing recruit entry to serialize.
             */
            private List<?> mainTypeList;

            public String getPositionSummary() {
                return positionSummary;
            }

            public void setPositionSummary(String positionSummary) {
                this.positionSummary = positionSummary;
            }
        }

        /**
         * Element type of DataBean.videoSubject. It is a separate class with the same fields as
         * ProjectTypeBean, so code written for one cannot take the other without copying.
         */
        public static class VideoSubjectBean implements Serializable {

            private String paraId;
            private String paraName;
            private String paraType;
            private String paraParentId;
            /**
             * Wildcard list, stored and returned by reference. Readers get elements as Object, and
             * serialization needs every element to be Serializable.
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

            public List<?> getChildList() {
                return childList;
            }

            public void setChildList(List<?> childList) {
                this.childList = childList;
            }
        }
    }
}
