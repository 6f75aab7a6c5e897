/*
 * Holds a project record as a tree of plain mutable objects. An outer envelope carries status,
 * message and a DataBean payload. The payload carries project-type, currency and video-subject
 * objects plus a recruit list, and each recruit entry carries its own currency and category
 * objects. Every method here only returns or assigns one field, so nothing is checked, converted
 * or derived. Most leaf values, including those named as times, prices, costs and counts, are
 * Strings that callers parse themselves. A tree is built top-down with the implicit no-argument
 * constructors and setters; any field never set stays null, and no call order is required.
 */
package com.melremex.mvm.bean;

import java.util.List;

/**
 * Declares no constructor, so Java supplies a public no-argument one and a new envelope starts
 * with data, status and message all null. Whatever status holds, nothing here guarantees that data
 * is present.
 */
public class BeanProjectConvertSellDetail {

    /**
     * The whole project payload hangs off this one reference, so a chain such as
     * getData().getProjectName() throws NullPointerException whenever data was never set or was
     * set to null.
     */
    private DataBean data;
    /**
     * Kept as text rather than a number or enum; compare it as expected.equals(getStatus()) with a
     * non-null constant first, which yields false instead of throwing when status is null.
     */
    private String status;
    /**
     * Free text carried beside status; nothing here ties a particular message to a particular
     * status value.
     */
    private String message;

    /**
     * Returns the stored reference itself, not a copy, so setters called on the returned DataBean
     * change what this envelope holds.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Replaces the payload reference outright; null is accepted and makes later getData calls
     * return null.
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
     * Static nested, so it can be created on its own as new
     * BeanProjectConvertSellDetail.DataBean() without an outer instance. Since setData stores only
     * the reference, one DataBean may be shared by several envelopes and edits through one show in
     * all.
     */
    public static class DataBean {

        /**
         * Independent of currencyTypeObject further down: setting one leaves the other untouched,
         * so the two can disagree and reading code must settle which one it uses.
         */
        private String currencyType;
        /**
         * Stored as a String; for arithmetic, Integer.parseInt turns "12" into 12 but throws
         * NumberFormatException for null or "12.0", so the parse needs a guard.
         */
        private String countApplication;
        //更新时间
        private String lastUpdateDate;
        /**
         * A nested ProjectTypeBean that stays null until setProjectType is called;
         * getProjectType().getParaName() needs a null check first.
         */
        private ProjectTypeBean projectType;
        /**
         * The picture fields are five separate members rather than a list, so code showing them
         * all calls getPicture1 through getPicture5 in turn and skips each that is null;
         * declaration order has no effect on access.
         */
        private String picture1;
        private String picture5;
        private String recruitStart;
        private String picture4;
        /**
         * Kept apart from transferInputCost and transferInputCostUnitName; no method combines
         * amount, unit and unit name, so any display text is assembled from the three getters.
         */
        private String transferInputCostUnit;
        private String picture3;
        private String picture2;
        //拒绝理由
        private String rejectReason;
        /**
         * Text like the other costs; new BigDecimal(getTransferInputCost()) keeps decimals exactly
         * but throws on null or non-numeric text.
         */
        private String transferInputCost;
        //编剧
        private String playwright;
        /**
         * projectProgress, projectProgressObject and projectProgressName are three unrelated
         * Strings; setting one neither fills nor clears the others.
         */
        private String projectProgress;
        //删除时间
        private String delTime;
        //审核状态
        private String state;
        /**
         * lastUpdatedBy and createdBy are plain Strings that nothing stamps automatically; they
         * change only through their own setters.
         */
        private String lastUpdatedBy;
        //统筹
        private String coordinator;
        //开机时间
        private String bootTime;
        /**
         * Held as a String rather than a boolean, as are ifInContract, isReimbursement and isDel.
         * Boolean.parseBoolean returns true only for "true" in any letter case and false for null
         * or any other text, so it fits only if the stored values are exactly those words.
         */
        private String transferHasShoot;
        //导演
        private String director;
        /**
         * Stored separately from shootingCycle; nothing checks that the two are set together, so
         * either may be null while the other holds a value.
         */
        private String shootingCycleUnit;
        //创建时间
        private String creationDate;
        /**
         * Opaque text passed through unchanged; the setter applies no length or content limit.
         */
        private String transferAdvantage;
        //是否签约
        private String ifInContract;
        //上架时间
        private String upShelvesTime;
        //审核时间
        private String checkTime;
        //制片人
        private String producer;
        /**
         * Typed String despite its name, so it cannot hold a nested bean; any structured content
         * arrives as text for the caller to parse.
         */
        private String projectProgressObject;
        private String shootingCycle;
        /**
         * Plain text with no default; an unset name reads as null, so display code supplies its
         * own placeholder.
         */
        private String projectName;
        /**
         * DataBean and each RecruitListBean have their own projectId; nothing copies this value
         * into the recruit entries, so matching them is up to the caller.
         */
        private String projectId;
        //提交审核时间
        private String submitCheckTime;
        private String projectProgressName;
        /**
         * releaseTime and releaseTimedate are independent; neither accessor reads the other, so
         * they can hold different text.
         */
        private String releaseTime;
        private String transferInputCostUnitName;
        //是否可报销
        private String isReimbursement;
        //项目产品类型
        private String projectProductType;
        //摄影指导
        private String photographyGuidance;
        //招募截止日期
        private String recruitEnd;
        //价格
        private String transferPriceMax;
        //总制片人
        private String executiveProducer;
        //拍摄地点
        private String shootingPlace;
        //冠名公司
        private String presentsCompany;
        /**
         * presentsPerson and presentsCompany are separate Strings with nothing linking them.
         */
        private String presentsPerson;
        private String explicitStardom;
        //价格
        private String transferPriceMin;
        //制作成本
        private String fabricatingCost;
        private String releaseTimedate;
        /**
         * transferPriceUnit and transferPriceUnitName are stored apart; any combination of the two
         * may be set or null.
         */
        private String transferPriceUnitName;
        //简介
        private String synopsis;
        private String transferPriceUnit;
        /**
         * A plain String with no enforced relation to createdBy or lastUpdatedBy.
         */
        private String userId;
        //灯光指导
        private String lightingGuidance;
        //统筹电话
        private String coordinatorCell;
        //投资方
        private String investor;
        /**
         * Separate from the projectType object: neither setter updates the other, so
         * getProjectTypeId() and getProjectType().getParaId() can hold unrelated values.
         */
        private String projectTypeId;
        //预算成本
        private String budgetedCost;
        /**
         * Same two fields as RecruitListBean's CurrencyTypeObjectBeanX but a distinct class, so
         * one cannot be passed where the other is expected; moving a value across means copying id
         * and name.
         */
        private CurrencyTypeObjectBean currencyTypeObject;
        private String createdBy;
        /**
         * isDel and delTime are set independently; a record can carry a deletion time alongside
         * any isDel value, including null.
         */
        private String isDel;
        /**
         * May be null rather than empty when unset; a for-each over getRecruitList() then throws
         * NullPointerException, so check for null first.
         */
        private List<RecruitListBean> recruitList;
        /**
         * Element type is VideoSubjectBean, which matches ProjectTypeBean field for field but is a
         * different class, so a List of one cannot be assigned to a List of the other.
         */
        private List<VideoSubjectBean> videoSubject;

        /**
         * Like every accessor in this class, it only returns or assigns its field, with no
         * trimming, defaulting or conversion; null and empty text come back exactly as stored.
         */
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
         * Returns the shared nested object, so setParaName on the result changes this DataBean's
         * project type directly.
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
         * recruitStart and recruitEnd are Strings, so compareTo orders them character by
         * character: with "9" and "10", "9" sorts after "10" because '9' > '1'. Parse both before
         * ordering them.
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

        public String getProjectProgressObject() {
            return projectProgressObject;
        }

        public void setProjectProgressObject(String projectProgressObject) {
            this.projectProgressObject = projectProgressObject;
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

        /**
         * transferPriceMax and transferPriceMin are text, so "1000".compareTo("500") is negative
         * and a String comparison would rank 1000 below 500; parse both bounds to numbers first.
         */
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

        /**
         * No setter checks that this minimum stays below transferPriceMax; either bound may be
         * null or exceed the other.
         */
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

        /**
         * Returns the stored currency object by reference; calling setName or setId on it edits
         * this DataBean.
         */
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
         * Returns the live list, not a copy: adding or removing entries on the result changes this
         * bean's list directly.
         */
        public List<RecruitListBean> getRecruitList() {
            return recruitList;
        }

        /**
         * Stores the caller's list by reference, so later changes the caller makes to that list
         * show up in this bean as well.
         */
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
         * Carries an id, a parent id, a type, a name and a child list. Nothing resolves
         * paraParentId to another object, so building a hierarchy from these entries means
         * matching ids by hand.
         */
        public static class ProjectTypeBean {

            private String paraId;
            private String paraParentId;
            private String paraType;
            private String paraName;
            /**
             * Wildcard element type: reading yields Object, and only null can be added through
             * this reference.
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
             * Elements come back as Object; casting one to the wrong type throws
             * ClassCastException at the caller's cast, not here.
             */
            public List<?> getChildList() {
                return childList;
            }

            /**
             * Accepts a List of any element type, so the compiler cannot tell readers what the
             * children hold.
             */
            public void setChildList(List<?> childList) {
                this.childList = childList;
            }
        }

        /**
         * DataBean's currency holder with only an id and a name, both free text with no check that
         * they correspond.
         */
        public static class CurrencyTypeObjectBean {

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
         * Same five fields and accessors as ProjectTypeBean but its own class, so a helper written
         * for one will not accept the other.
         */
        public static class VideoSubjectBean {

            private String paraId;
            private String paraParentId;
            private String paraType;
            private String paraName;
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

        /**
         * Neither this class nor the others here override equals or hashCode, so two entries with
         * identical fields are unequal, and recruitList.contains or a HashSet does not detect such
         * duplicates.
         */
        public static class RecruitListBean {

            /**
             * recruitType, 招募类型
             * contentSynopsis, 项目简介
             * firstPartyDelTime, 甲方冲销时间
             * isFirstPartyDel, 甲方是否已冲销
             * isSecondPartyDel; 乙方是否已冲销
             * secondPartyDelTime- 乙方冲销时间
             * positionSummary, 岗位概述
             */

            private String currencyType;
            /**
             * isSecondPartyDel and secondPartyDelTime, like the first-party pair, are set
             * independently; a deletion time may sit beside any flag value, including null.
             */
            private String isSecondPartyDel;
            /**
             * Its accessors use the same spelling, getPayentMethodUnit and setPayentMethodUnit;
             * nothing links it to paymentMethod below.
             */
            private String payentMethodUnit;
            private String characterSummary;
            private String workContent;
            private String lastUpdateDate;
            private String characterSex;
            private String project;
            /**
             * salaryMax and salaryMin are Strings with no ordering check; compared as text, "90"
             * ranks above "100", so parse them before comparing.
             */
            private String salaryMax;
            /**
             * currencyName, currencyType and currencyTypeObject are independent, so this name need
             * not match getCurrencyTypeObject().getName().
             */
            private String currencyName;
            private String characterName;
            private String contentSynopsis;
            /**
             * state and currentState are separate fields; setting one leaves the other unchanged.
             */
            private String state;
            private String salaryMin;
            private String firstPartyDelTime;
            private String lastUpdatedBy;
            private String recruitType;
            /**
             * maStringype, maStringypeString and maStringypeList are three independent fields; no
             * accessor builds one from another.
             */
            private String maStringype;
            private String creationDate;
            private String isFirstPartyDel;
            private String positionSummary;
            private String ownership;
            private String paymentMethod;
            private String secondPartyDelTime;
            /**
             * Typed CurrencyTypeObjectBeanX, not DataBean.CurrencyTypeObjectBean, even though both
             * carry only an id and a name.
             */
            private CurrencyTypeObjectBeanX currencyTypeObject;
            private String createdBy;
            private String recruitId;
            /**
             * category and categoryId are stored apart; setCategory does not touch categoryId, so
             * getCategory().getCategoryId() and getCategoryId() can differ.
             */
            private CategoryBean category;
            private String currentState;
            private String projectId;
            private String categoryId;
            private String maStringypeString;
            private String characterRequire;
            /**
             * Wildcard list: elements are read as Object and must be cast by the caller.
             */
            private List<?> maStringypeList;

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

            public String getMaStringype() {
                return maStringype;
            }

            public void setMaStringype(String maStringype) {
                this.maStringype = maStringype;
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

            /**
             * No uniqueness is enforced; two entries in one recruitList can carry the same
             * recruitId and both are kept.
             */
            public String getRecruitId() {
                return recruitId;
            }

            public void setRecruitId(String recruitId) {
                this.recruitId = recruitId;
            }

            /**
             * Null until setCategory runs, so chained calls such as
             * getCategory().getCategoryName() need a null check.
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

            public String getMaStringypeString() {
                return maStringypeString;
            }

            public void setMaStringypeString(String maStringypeString) {
                this.maStringypeString = maStringypeString;
            }

            public String getCharacterRequire() {
                return characterRequire;
            }

            public void setCharacterRequire(String characterRequire) {
                this.characterRequire = characterRequire;
            }

            public List<?> getMaStringypeList() {
                return maStringypeList;
            }

            public void setMaStringypeList(List<?> maStringypeList) {
                this.maStringypeList = maStringypeList;
            }

            /**
             * Referenced as RecruitListBean.CurrencyTypeObjectBeanX; its accessors behave exactly
             * like those of DataBean's CurrencyTypeObjectBean.
             */
            public static class CurrencyTypeObjectBeanX {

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
             * A category record with names, type, level, pid, url, serial number and its own
             * untyped child list; as with the para beans, nothing resolves pid to another
             * CategoryBean.
             */
            public static class CategoryBean {

                private String lastUpdatedBy;
                private String categoryName;
                private String categoryEnglish;
                private String categoryType;
                /**
                 * A String, so sorting categories by it as text puts "10" before "2"; parse it
                 * when numeric order matters.
                 */
                private String level;
                private String createdBy;
                private String pid;
                private String creationDate;
                private String lastUpdateDate;
                private String categoryId;
                /**
                 * A plain String, not java.net.URL, so no syntax is checked when it is set.
                 */
                private String url;
                private List<?> childList;

                public String getLastUpdatedBy() {
                    return lastUpdatedBy;
                }

                public void setLastUpdatedBy(String lastUpdatedBy) {
                    this.lastUpdatedBy = lastUpdatedBy;
                }

                /**
                 * Reads serialNumber, which is declared a few members below; Java lets methods use
                 * fields declared later in the class body.
                 */
                public String getSerialNumber() {
                    return serialNumber;
                }

                public void setSerialNumber(String serialNumber) {
                    this.serialNumber = serialNumber;
                }

                /**
                 * Declared between accessors rather than with the other fields; placement does not
                 * affect behavior, and it starts null like the rest.
                 */
                private String serialNumber;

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
                 * The same wildcard list as the para beans' childList; elements must be cast by
                 * the caller.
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
}
