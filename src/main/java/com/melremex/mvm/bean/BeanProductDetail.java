/*
 * Models a nested record as plain mutable fields: an outer holder with status and message strings
 * wraps one DataBean, which carries project attributes, a project type, five picture slots, crew
 * names and several lists of nested recruitment entry types. Data moves only by assignment: every
 * setter stores the reference it is given and every getter returns that same reference, with no
 * validation, parsing, copying or defaulting. Most scalar values, including dates, costs, counts
 * and flags, are kept as Strings, so callers must parse or compare them themselves. Several nested
 * classes repeat the same field set under different names, and none extends another, so an
 * instance of one cannot stand in for another. No call order is required, but an unset field reads
 * as null, 0.0 or false depending on its type.
 */
package com.melremex.mvm.bean;

import java.util.List;

/**
 * Top-level holder with no constructor of its own, so it is built with the implicit no-argument
 * constructor and then filled through its setters. Nothing ties status, message and data together:
 * a caller can set a data object while status is null, or set a status while data is null. Code
 * reading the payload must therefore check data for null before walking into DataBean, because
 * neither this class nor DataBean supplies an empty default.
 */
public class BeanProductDetail {

    /**
     * Single nested payload object; starts as null and stays null until setData is called, so
     * getData().getProjectId() throws NullPointerException on a fresh instance.
     */
    private DataBean data;
    /**
     * Kept as a raw String with no parsing or enumeration; compare it with equals rather than ==,
     * since two equal strings from different sources need not be the same object.
     */
    private String status;
    /**
     * Free text that is stored and returned unchanged; no code here derives it from status or
     * data, so it may be null even when status is set.
     */
    private String message;

    /**
     * Returns the stored reference itself, not a copy, so setters called on the returned DataBean
     * change the data held by this holder as well.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Accepts null without complaint; passing null clears the payload and later getData calls
     * return null again.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Returns null until setStatus has been called; nothing maps this string to a success or
     * failure outcome here, so that interpretation lives with the caller.
     */
    public String getStatus() {
        return status;
    }

    /**
     * Overwrites any earlier status with no check against message or data, so the three fields may
     * describe different states if set out of step.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Returns exactly what setMessage stored, including null or an empty string; no trimming or
     * fallback text is applied.
     */
    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Static nested class, so it can be created without an outer BeanProductDetail instance and
     * reused on its own. It mixes String, Object, double and List fields; only budgetedCost is a
     * primitive, so it is the only field that cannot read as null. The list fields each hold a
     * different nested element type, and none is initialised, so every list getter returns null
     * until its setter runs. Callers iterating a list must guard against null before calling size
     * or entering a for-each loop.
     */
    public static class DataBean {

        /**
         * Cost held as text; arithmetic needs an explicit parse such as Double.parseDouble, which
         * throws NumberFormatException on null-free but non-numeric input and NullPointerException
         * on null.
         */
        private String transferInputCost;
        /**
         * Score kept as a String, so ordering by it is lexical: "9" sorts after "10" because '9'
         * is greater than '1'. Parse to a number before ranking projects by score.
         */
        private String projectScore;
        /**
         * Identifier held as text; equality between ids must use equals, and an id of "007" does
         * not equal "7" even if both parse to the same number.
         */
        private String shopId;
        /**
         * Unlike createdBy just below, this timestamp is typed as String, so it can be formatted
         * or compared as text but carries no time zone or parsed date; comparison is only
         * chronological when both values share one fixed-width layout.
         */
        private String creationDate;
        /**
         * Declared as Object, so its runtime type is whatever the filler assigned; reading it
         * safely needs an instanceof check before any cast.
         */
        private Object createdBy;
        /**
         * Same String form as creationDate; no code checks that it is not earlier than
         * creationDate.
         */
        private String lastUpdateDate;
        /**
         * Object like createdBy; treat any non-null value as opaque unless its runtime type is
         * checked first.
         */
        private Object lastUpdatedBy;
        /**
         * Key for the record as a String; nested recruit entries carry their own projectId fields,
         * and nothing here checks that they match this one.
         */
        private String projectId;
        private String userId;
        /**
         * Display text stored verbatim, with no length limit or trimming applied by this class.
         */
        private String projectName;
        /**
         * Nested type object held alongside projectTypeId below; the two are set independently, so
         * projectType.getParaId() and projectTypeId may disagree or one may be null while the
         * other is set.
         */
        private ProjectTypeBean projectType;
        private String projectTypeId;
        /**
         * Raw state string with no enumeration of allowed values; any branching on it must cope
         * with null and with unexpected strings.
         */
        private String state;
        /**
         * Five separate picture slots rather than a list; to process all images a caller must call
         * each of the five getters and skip null entries, since any slot may be unset.
         */
        private String picture1;
        private String picture2;
        private String picture3;
        private String picture4;
        private String picture5;
        /**
         * Long text stored as given; no code here truncates or escapes it.
         */
        private String synopsis;
        /**
         * A yes/no flag kept as a String, not a boolean, so a test must compare against the
         * expected text with equals and decide how to treat null; the string "false" is non-null
         * and would pass a plain null check.
         */
        private String isReimbursement;
        /**
         * Currency code as text; recruit entries carry their own currencyType fields and nothing
         * keeps them in step with this value.
         */
        private String currencyType;
        /**
         * The only primitive numeric field in DataBean, so it defaults to 0.0 and can never be
         * null; an unset budget and a budget explicitly set to zero read back identically. Being a
         * double, sums of decimal amounts may not be exact: 0.1 + 0.2 yields 0.30000000000000004.
         */
        private double budgetedCost;
        /**
         * Unlike budgetedCost this cost is a String, so comparing the two needs a parse first; for
         * example "1500" must become 1500.0 before it can be checked against a budget of 2000.0.
         */
        private String fabricatingCost;
        /**
         * Start of a range kept as text, with recruitEnd as its end; no code checks that the start
         * precedes the end or that both are present.
         */
        private String recruitStart;
        private String recruitEnd;
        /**
         * Time value stored as a String with no parsing; format and zone are whatever the filler
         * supplied.
         */
        private String bootTime;
        /**
         * Place text stored verbatim with no structure such as separate city or address parts.
         */
        private String shootingPlace;
        /**
         * Numeric amount kept as text and meaningful only together with shootingCycleUnit; reading
         * "30" alone does not say whether it counts days or another unit, and the two are set
         * separately.
         */
        private String shootingCycle;
        /**
         * Unit text paired with shootingCycle; either may be null while the other is set, so
         * display code should handle each missing case.
         */
        private String shootingCycleUnit;
        /**
         * Crew name fields like this one and those following are independent Strings; none is
         * required and none is checked for duplicates across roles.
         */
        private String director;
        private String playwright;
        private String executiveProducer;
        private String producer;
        private String coordinator;
        /**
         * Contact number stored as a String, which preserves leading zeros and symbols that a
         * numeric type would drop.
         */
        private String coordinatorCell;
        /**
         * Free text stored as given; if it holds several names, splitting them is the caller's
         * job, since this class does no parsing.
         */
        private String explicitStardom;
        private String photographyGuidance;
        private String lightingGuidance;
        private String presentsPerson;
        private String presentsCompany;
        /**
         * Held separately from releaseTime further down; the two Strings are set by different
         * setters and nothing here keeps them consistent.
         */
        private String releaseTimedate;
        /**
         * One of several timestamp strings in this bean; none is parsed, so ordering them requires
         * converting each to a date value first.
         */
        private String upShelvesTime;
        private String submitCheckTime;
        /**
         * Text that may be null whenever no rejection has been recorded; this bean does not tie it
         * to the state field.
         */
        private String rejectReason;
        private String checkTime;
        private String releaseTime;
        /**
         * Deletion flag as a String rather than boolean, paired with delTime; nothing here checks
         * that delTime is set when the flag is set, or the reverse.
         */
        private String isDel;
        private String delTime;
        /**
         * List of VideoSubjectBean entries, null until set; the list object is kept by reference,
         * so later changes to it by the setter's caller show through getVideoSubject.
         */
        private List<VideoSubjectBean> videoSubject;
        /**
         * Holds RecruitListBean entries, which are structurally the same as RecruitRoleListBean
         * and RecruitPositionListBean entries but of a different class, so lists of one type
         * cannot be assigned to fields of another.
         */
        private List<RecruitListBean> recruitList;
        /**
         * Each element groups a name, a count string and its own list of entries; the groups are
         * stored as supplied and nothing recomputes count from the size of the inner list.
         */
        private List<RecruitRoleCountBean> recruitRoleCount;
        private List<RecruitPositionCountBean> recruitPositionCount;
        private List<RecruitContentCountBean> recruitContentCount;
        /**
         * Entry list whose element type carries a CategoryBeanXXX category; like every list field
         * here it is not initialised, so callers should treat null and empty as distinct cases.
         */
        private List<RecruitRoleListBean> recruitRoleList;
        private List<RecruitPositionListBean> recruitPositionList;
        private List<RecruitContentListBean> recruitContentList;

        /**
         * Returns the stored cost text unchanged, possibly null; parsing is left to the caller.
         */
        public String getTransferInputCost() {
            return transferInputCost;
        }

        public void setTransferInputCost(String transferInputCost) {
            this.transferInputCost = transferInputCost;
        }

        public String getProjectScore() {
            return projectScore;
        }

        public void setProjectScore(String projectScore) {
            this.projectScore = projectScore;
        }

        public String getShopId() {
            return shopId;
        }

        public void setShopId(String shopId) {
            this.shopId = shopId;
        }

        public String getCreationDate() {
            return creationDate;
        }

        public void setCreationDate(String creationDate) {
            this.creationDate = creationDate;
        }

        /**
         * Return type is Object, so the caller receives no compile-time type information and must
         * cast after an instanceof test; a wrong cast fails at run time with ClassCastException.
         */
        public Object getCreatedBy() {
            return createdBy;
        }

        public void setCreatedBy(Object createdBy) {
            this.createdBy = createdBy;
        }

        public String getLastUpdateDate() {
            return lastUpdateDate;
        }

        public void setLastUpdateDate(String lastUpdateDate) {
            this.lastUpdateDate = lastUpdateDate;
        }

        public Object getLastUpdatedBy() {
            return lastUpdatedBy;
        }

        public void setLastUpdatedBy(Object lastUpdatedBy) {
            this.lastUpdatedBy = lastUpdatedBy;
        }

        public String getProjectId() {
            return projectId;
        }

        public void setProjectId(String projectId) {
            this.projectId = projectId;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getProjectName() {
            return projectName;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        /**
         * Returns the nested type object itself, so changing its paraName through the result
         * changes this DataBean's data too.
         */
        public ProjectTypeBean getProjectType() {
            return projectType;
        }

        /**
         * Setting a new type here leaves projectTypeId untouched; update both when they must
         * agree.
         */
        public void setProjectType(ProjectTypeBean projectType) {
            this.projectType = projectType;
        }

        public String getProjectTypeId() {
            return projectTypeId;
        }

        public void setProjectTypeId(String projectTypeId) {
            this.projectTypeId = projectTypeId;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        /**
         * First of five parallel picture getters; each returns null for an empty slot rather than
         * an empty string, since no default is assigned.
         */
        public String getPicture1() {
            return picture1;
        }

        public void setPicture1(String picture1) {
            this.picture1 = picture1;
        }

        public String getPicture2() {
            return picture2;
        }

        public void setPicture2(String picture2) {
            this.picture2 = picture2;
        }

        public String getPicture3() {
            return picture3;
        }

        public void setPicture3(String picture3) {
            this.picture3 = picture3;
        }

        public String getPicture4() {
            return picture4;
        }

        public void setPicture4(String picture4) {
            this.picture4 = picture4;
        }

        public String getPicture5() {
            return picture5;
        }

        public void setPicture5(String picture5) {
            this.picture5 = picture5;
        }

        public String getSynopsis() {
            return synopsis;
        }

        public void setSynopsis(String synopsis) {
            this.synopsis = synopsis;
        }

        public String getIsReimbursement() {
            return isReimbursement;
        }

        public void setIsReimbursement(String isReimbursement) {
            this.isReimbursement = isReimbursement;
        }

        public String getCurrencyType() {
            return currencyType;
        }

        public void setCurrencyType(String currencyType) {
            this.currencyType = currencyType;
        }

        /**
         * Always returns a number, never null: 0.0 when setBudgetedCost was never called.
         */
        public double getBudgetedCost() {
            return budgetedCost;
        }

        /**
         * Stores the double exactly as passed, including negative values, NaN or infinity; no
         * range check is made.
         */
        public void setBudgetedCost(double budgetedCost) {
            this.budgetedCost = budgetedCost;
        }

        /**
         * Returns cost text, not a number; contrast with getBudgetedCost, which returns a double.
         */
        public String getFabricatingCost() {
            return fabricatingCost;
        }

        public void setFabricatingCost(String fabricatingCost) {
            this.fabricatingCost = fabricatingCost;
        }

        public String getRecruitStart() {
            return recruitStart;
        }

        public void setRecruitStart(String recruitStart) {
            this.recruitStart = recruitStart;
        }

        public String getRecruitEnd() {
            return recruitEnd;
        }

        public void setRecruitEnd(String recruitEnd) {
            this.recruitEnd = recruitEnd;
        }

        public String getBootTime() {
            return bootTime;
        }

        public void setBootTime(String bootTime) {
            this.bootTime = bootTime;
        }

        public String getShootingPlace() {
            return shootingPlace;
        }

        public void setShootingPlace(String shootingPlace) {
            this.shootingPlace = shootingPlace;
        }

        /**
         * Returns only the numeric part of the cycle as text; pair it with getShootingCycleUnit
         * before showing it.
         */
        public String getShootingCycle() {
            return shootingCycle;
        }

        public void setShootingCycle(String shootingCycle) {
            this.shootingCycle = shootingCycle;
        }

        public String getShootingCycleUnit() {
            return shootingCycleUnit;
        }

        public void setShootingCycleUnit(String shootingCycleUnit) {
            this.shootingCycleUnit = shootingCycleUnit;
        }

        public String getDirector() {
            return director;
        }

        public void setDirector(String director) {
            this.director = director;
        }

        public String getPlaywright() {
            return playwright;
        }

        public void setPlaywright(String playwright) {
            this.playwright = playwright;
        }

        public String getExecutiveProducer() {
            return executiveProducer;
        }

        public void setExecutiveProducer(String executiveProducer) {
            this.executiveProducer = executiveProducer;
        }

        public String getProducer() {
            return producer;
        }

        public void setProducer(String producer) {
            this.producer = producer;
        }

        public String getCoordinator() {
            return coordinator;
        }

        public void setCoordinator(String coordinator) {
            this.coordinator = coordinator;
        }

        public String getCoordinatorCell() {
            return coordinatorCell;
        }

        public void setCoordinatorCell(String coordinatorCell) {
            this.coordinatorCell = coordinatorCell;
        }

        public String getExplicitStardom() {
            return explicitStardom;
        }

        public void setExplicitStardom(String explicitStardom) {
            this.explicitStardom = explicitStardom;
        }

        public String getPhotographyGuidance() {
            return photographyGuidance;
        }

        public void setPhotographyGuidance(String photographyGuidance) {
            this.photographyGuidance = photographyGuidance;
        }

        public String getLightingGuidance() {
            return lightingGuidance;
        }

        public void setLightingGuidance(String lightingGuidance) {
            this.lightingGuidance = lightingGuidance;
        }

        public String getPresentsPerson() {
            return presentsPerson;
        }

        public void setPresentsPerson(String presentsPerson) {
            this.presentsPerson = presentsPerson;
        }

        public String getPresentsCompany() {
            return presentsCompany;
        }

        public void setPresentsCompany(String presentsCompany) {
            this.presentsCompany = presentsCompany;
        }

        public String getReleaseTimedate() {
            return releaseTimedate;
        }

        public void setReleaseTimedate(String releaseTimedate) {
            this.releaseTimedate = releaseTimedate;
        }

        public String getUpShelvesTime() {
            return upShelvesTime;
        }

        public void setUpShelvesTime(String upShelvesTime) {
            this.upShelvesTime = upShelvesTime;
        }

        public String getSubmitCheckTime() {
            return submitCheckTime;
        }

        public void setSubmitCheckTime(String submitCheckTime) {
            this.submitCheckTime = submitCheckTime;
        }

        public String getRejectReason() {
            return rejectReason;
        }

        public void setRejectReason(String rejectReason) {
            this.rejectReason = rejectReason;
        }

        public String getCheckTime() {
            return checkTime;
        }

        public void setCheckTime(String checkTime) {
            this.checkTime = checkTime;
        }

        public String getReleaseTime() {
            return releaseTime;
        }

        public void setReleaseTime(String releaseTime) {
            this.releaseTime = releaseTime;
        }

        public String getIsDel() {
            return isDel;
        }

        public void setIsDel(String isDel) {
            this.isDel = isDel;
        }

        public String getDelTime() {
            return delTime;
        }

        public void setDelTime(String delTime) {
            this.delTime = delTime;
        }

        /**
         * Hands back the same List instance that was stored, so adding or removing elements
         * through the result changes what this bean holds.
         */
        public List<VideoSubjectBean> getVideoSubject() {
            return videoSubject;
        }

        /**
         * Keeps the caller's list by reference without copying, so the caller's later edits to
         * that list are seen by this bean; pass a copy when that must be avoided.
         */
        public void setVideoSubject(List<VideoSubjectBean> videoSubject) {
            this.videoSubject = videoSubject;
        }

        public List<RecruitListBean> getRecruitList() {
            return recruitList;
        }

        public void setRecruitList(List<RecruitListBean> recruitList) {
            this.recruitList = recruitList;
        }

        /**
         * May return null; counting groups needs a null check before size().
         */
        public List<RecruitRoleCountBean> getRecruitRoleCount() {
            return recruitRoleCount;
        }

        public void setRecruitRoleCount(List<RecruitRoleCountBean> recruitRoleCount) {
            this.recruitRoleCount = recruitRoleCount;
        }

        public List<RecruitPositionCountBean> getRecruitPositionCount() {
            return recruitPositionCount;
        }

        public void setRecruitPositionCount(List<RecruitPositionCountBean> recruitPositionCount) {
            this.recruitPositionCount = recruitPositionCount;
        }

        public List<RecruitContentCountBean> getRecruitContentCount() {
            return recruitContentCount;
        }

        public void setRecruitContentCount(List<RecruitContentCountBean> recruitContentCount) {
            this.recruitContentCount = recruitContentCount;
        }

        /**
         * Returns the role entry list as stored; its elements carry typed CategoryBeanXXX
         * categories, unlike the content list whose category is an Object.
         */
        public List<RecruitRoleListBean> getRecruitRoleList() {
            return recruitRoleList;
        }

        public void setRecruitRoleList(List<RecruitRoleListBean> recruitRoleList) {
            this.recruitRoleList = recruitRoleList;
        }

        public List<RecruitPositionListBean> getRecruitPositionList() {
            return recruitPositionList;
        }

        public void setRecruitPositionList(List<RecruitPositionListBean> recruitPositionList) {
            this.recruitPositionList = recruitPositionList;
        }

        /**
         * Returns RecruitContentListBean entries, whose mainTypeList is typed and whose category
         * is an Object.
         */
        public List<RecruitContentListBean> getRecruitContentList() {
            return recruitContentList;
        }

        public void setRecruitContentList(List<RecruitContentListBean> recruitContentList) {
            this.recruitContentList = recruitContentList;
        }

        /**
         * Lookup-style record with an id, type and display name plus audit fields, all set
         * independently. paraParentId and childList are Object rather than String or List, so any
         * hierarchy built from them must check runtime types. It has the same field names as
         * VideoSubjectBean but is a separate class, so an instance of one cannot be assigned where
         * the other is expected.
         */
        public static class ProjectTypeBean {

            /**
             * Identifier as text; compare with equals, and expect null on a fresh instance.
             */
            private String paraId;
            private String paraType;
            private String paraName;
            /**
             * Typed as Object, so a parent reference could be a String, a number or another
             * object; inspect it with instanceof before use.
             */
            private Object paraParentId;
            private Object createdBy;
            private Object creationDate;
            private Object lastUpdateDate;
            private Object lastUpdatedBy;
            /**
             * Declared as Object rather than a List, so iterating it requires a check and cast;
             * the CategoryBean types declare the same-named field as List<?> instead.
             */
            private Object childList;

            public String getParaId() {
                return paraId;
            }

            public void setParaId(String paraId) {
                this.paraId = paraId;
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
             * Returns an Object; a caller expecting a String id must check instanceof String
             * before casting.
             */
            public Object getParaParentId() {
                return paraParentId;
            }

            public void setParaParentId(Object paraParentId) {
                this.paraParentId = paraParentId;
            }

            public Object getCreatedBy() {
                return createdBy;
            }

            public void setCreatedBy(Object createdBy) {
                this.createdBy = createdBy;
            }

            public Object getCreationDate() {
                return creationDate;
            }

            public void setCreationDate(Object creationDate) {
                this.creationDate = creationDate;
            }

            public Object getLastUpdateDate() {
                return lastUpdateDate;
            }

            public void setLastUpdateDate(Object lastUpdateDate) {
                this.lastUpdateDate = lastUpdateDate;
            }

            public Object getLastUpdatedBy() {
                return lastUpdatedBy;
            }

            public void setLastUpdatedBy(Object lastUpdatedBy) {
                this.lastUpdatedBy = lastUpdatedBy;
            }

            /**
             * Returns the raw Object; if it is a List, its element type is still unknown and each
             * element needs its own check.
             */
            public Object getChildList() {
                return childList;
            }

            public void setChildList(Object childList) {
                this.childList = childList;
            }
        }

        /**
         * Same fields as ProjectTypeBean, declared in another order, yet a distinct class; copying
         * between the two must be done field by field through the setters. Its audit fields and
         * childList are Object, so their runtime types must be checked before use.
         */
        public static class VideoSubjectBean {

            private Object creationDate;
            private Object createdBy;
            private Object lastUpdateDate;
            private Object lastUpdatedBy;
            /**
             * Text identifier; two subjects with equal ids are not merged or rejected, since no
             * code here compares elements of videoSubject.
             */
            private String paraId;
            private String paraName;
            /**
             * Object-typed parent link; the same rules as in ProjectTypeBean apply, including
             * checking instanceof before casting.
             */
            private Object paraParentId;
            private String paraType;
            /**
             * Object, not List, so for-each over it does not compile without a cast.
             */
            private Object childList;

            public Object getCreationDate() {
                return creationDate;
            }

            public void setCreationDate(Object creationDate) {
                this.creationDate = creationDate;
            }

            public Object getCreatedBy() {
                return createdBy;
            }

            public void setCreatedBy(Object createdBy) {
                this.createdBy = createdBy;
            }

            public Object getLastUpdateDate() {
                return lastUpdateDate;
            }

            public void setLastUpdateDate(Object lastUpdateDate) {
                this.lastUpdateDate = lastUpdateDate;
            }

            public Object getLastUpdatedBy() {
                return lastUpdatedBy;
            }

            public void setLastUpdatedBy(Object lastUpdatedBy) {
                this.lastUpdatedBy = lastUpdatedBy;
            }

            public String getParaId() {
                return paraId;
            }

            public void setParaId(String paraId) {
                this.paraId = paraId;
            }

            public String getParaName() {
                return paraName;
            }

            public void setParaName(String paraName) {
                this.paraName = paraName;
            }

            public Object getParaParentId() {
                return paraParentId;
            }

            public void setParaParentId(Object paraParentId) {
                this.paraParentId = paraParentId;
            }

            public String getParaType() {
                return paraType;
            }

            public void setParaType(String paraType) {
                this.paraType = paraType;
            }

            public Object getChildList() {
                return childList;
            }

            public void setChildList(Object childList) {
                this.childList = childList;
            }
        }

        /**
         * One recruitment entry with audit fields, ids, a typed CategoryBean, descriptive texts,
         * salary range strings and two deletion flag pairs. The same field set reappears in
         * RecruitListBeanX, RecruitListBeanXX, RecruitRoleListBean and RecruitPositionListBean,
         * each with its own category class, so changes to one do not carry over to the others.
         * None of the fields is required, and no method relates one field to another.
         */
        public static class RecruitListBean {

            /**
             * Audit fields here are all Object, unlike DataBean where the dates are Strings; treat
             * their values as opaque until their runtime type is known.
             */
            private Object creationDate;
            private Object createdBy;
            private Object lastUpdateDate;
            private Object lastUpdatedBy;
            /**
             * Entry id as text; nothing checks uniqueness across the list this entry sits in.
             */
            private String recruitId;
            private String projectId;
            /**
             * Untyped back-reference slot; distinct from projectId, and the two are not checked
             * against each other.
             */
            private Object project;
            /**
             * Id kept alongside the category object below; category.getCategoryId() and this field
             * are set separately and may differ.
             */
            private String categoryId;
            private CategoryBean category;
            /**
             * Type discriminator string; branching on it must use equals and must handle null and
             * unknown values.
             */
            private String recruitType;
            /**
             * Descriptive texts like this one and those that follow are plain Strings; none is
             * required and none is trimmed or checked for length.
             */
            private String characterName;
            private String characterSex;
            private String characterSummary;
            private String characterRequire;
            /**
             * Distinct from the state field further down; both are free Strings, set by separate
             * setters.
             */
            private String currentState;
            private String ownership;
            private String contentSynopsis;
            private String positionSummary;
            private String paymentMethod;
            /**
             * Stores the unit text paired with paymentMethod; the accessor pair is
             * getPayentMethodUnit and setPayentMethodUnit, so property-name lookups by reflection
             * must use that exact spelling.
             */
            private String payentMethodUnit;
            /**
             * Salary bounds are Strings, so compareTo orders them as text: "900".compareTo("1000")
             * is positive because '9' follows '1'. Parse both to numbers before checking that the
             * minimum does not exceed the maximum; nothing here enforces that rule.
             */
            private String salaryMax;
            private String salaryMin;
            private String currencyType;
            private String state;
            /**
             * Two separate deletion markers, each a String paired with its own time string; one
             * party's flag may be set while the other's is null.
             */
            private String isFirstPartyDel;
            private String firstPartyDelTime;
            private String isSecondPartyDel;
            private String secondPartyDelTime;
            /**
             * Both lists use the wildcard List<?>, so elements read back as Object and the
             * compiler rejects adding anything but null through these references.
             */
            private List<?> mainType;
            private List<?> mainTypeList;

            public Object getCreationDate() {
                return creationDate;
            }

            public void setCreationDate(Object creationDate) {
                this.creationDate = creationDate;
            }

            public Object getCreatedBy() {
                return createdBy;
            }

            public void setCreatedBy(Object createdBy) {
                this.createdBy = createdBy;
            }

            public Object getLastUpdateDate() {
                return lastUpdateDate;
            }

            public void setLastUpdateDate(Object lastUpdateDate) {
                this.lastUpdateDate = lastUpdateDate;
            }

            public Object getLastUpdatedBy() {
                return lastUpdatedBy;
            }

            public void setLastUpdatedBy(Object lastUpdatedBy) {
                this.lastUpdatedBy = lastUpdatedBy;
            }

            public String getRecruitId() {
                return recruitId;
            }

            public void setRecruitId(String recruitId) {
                this.recruitId = recruitId;
            }

            public String getProjectId() {
                return projectId;
            }

            public void setProjectId(String projectId) {
                this.projectId = projectId;
            }

            public Object getProject() {
                return project;
            }

            public void setProject(Object project) {
                this.project = project;
            }

            public String getCategoryId() {
                return categoryId;
            }

            public void setCategoryId(String categoryId) {
                this.categoryId = categoryId;
            }

            /**
             * Returns the typed CategoryBean held for this entry, or null when none was set; it
             * does not look anything up by categoryId.
             */
            public CategoryBean getCategory() {
                return category;
            }

            public void setCategory(CategoryBean category) {
                this.category = category;
            }

            public String getRecruitType() {
                return recruitType;
            }

            public void setRecruitType(String recruitType) {
                this.recruitType = recruitType;
            }

            public String getCharacterName() {
                return characterName;
            }

            public void setCharacterName(String characterName) {
                this.characterName = characterName;
            }

            public String getCharacterSex() {
                return characterSex;
            }

            public void setCharacterSex(String characterSex) {
                this.characterSex = characterSex;
            }

            public String getCharacterSummary() {
                return characterSummary;
            }

            public void setCharacterSummary(String characterSummary) {
                this.characterSummary = characterSummary;
            }

            public String getCharacterRequire() {
                return characterRequire;
            }

            public void setCharacterRequire(String characterRequire) {
                this.characterRequire = characterRequire;
            }

            public String getCurrentState() {
                return currentState;
            }

            public void setCurrentState(String currentState) {
                this.currentState = currentState;
            }

            public String getOwnership() {
                return ownership;
            }

            public void setOwnership(String ownership) {
                this.ownership = ownership;
            }

            public String getContentSynopsis() {
                return contentSynopsis;
            }

            public void setContentSynopsis(String contentSynopsis) {
                this.contentSynopsis = contentSynopsis;
            }

            public String getPositionSummary() {
                return positionSummary;
            }

            public void setPositionSummary(String positionSummary) {
                this.positionSummary = positionSummary;
            }

            public String getPaymentMethod() {
                return paymentMethod;
            }

            public void setPaymentMethod(String paymentMethod) {
                this.paymentMethod = paymentMethod;
            }

            /**
             * Returns the unit text stored by setPayentMethodUnit, without any link to
             * getPaymentMethod.
             */
            public String getPayentMethodUnit() {
                return payentMethodUnit;
            }

            public void setPayentMethodUnit(String payentMethodUnit) {
                this.payentMethodUnit = payentMethodUnit;
            }

            /**
             * Returns the text form of the upper bound; callers needing a number must parse it and
             * handle null.
             */
            public String getSalaryMax() {
                return salaryMax;
            }

            public void setSalaryMax(String salaryMax) {
                this.salaryMax = salaryMax;
            }

            public String getSalaryMin() {
                return salaryMin;
            }

            public void setSalaryMin(String salaryMin) {
                this.salaryMin = salaryMin;
            }

            public String getCurrencyType() {
                return currencyType;
            }

            public void setCurrencyType(String currencyType) {
                this.currencyType = currencyType;
            }

            public String getState() {
                return state;
            }

            public void setState(String state) {
                this.state = state;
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

            /**
             * Returns the wildcard list as stored; callers reading it receive Object elements and
             * must check each element's type.
             */
            public List<?> getMainType() {
                return mainType;
            }

            public void setMainType(List<?> mainType) {
                this.mainType = mainType;
            }

            public List<?> getMainTypeList() {
                return mainTypeList;
            }

            public void setMainTypeList(List<?> mainTypeList) {
                this.mainTypeList = mainTypeList;
            }

            /**
             * Category record with id, parent id, names, level, type, serial number, child list
             * and audit fields, all stored independently. pid is kept as text and nothing resolves
             * it to another category object, so walking up a tree means matching ids by hand.
             * Identical field sets appear in CategoryBeanX, CategoryBeanXX, CategoryBeanXXX,
             * CategoryBeanXXXX and both MainTypeList classes, each a separate type.
             */
            public static class CategoryBean {

                /**
                 * Alternate-language label stored as a separate String; nothing keeps it aligned
                 * with categoryName.
                 */
                private String categoryEnglish;
                private String categoryId;
                private String categoryName;
                private String categoryType;
                /**
                 * Wildcard list, unlike the Object-typed childList in ProjectTypeBean; elements
                 * read back as Object.
                 */
                private List<?> childList;
                private Object createdBy;
                private Object creationDate;
                private Object lastUpdateDate;
                private Object lastUpdatedBy;
                /**
                 * Level kept as text, so "10" sorts before "2" in a string sort; parse it before
                 * comparing depths.
                 */
                private String level;
                /**
                 * Parent id as a String; equality with another category's categoryId must use
                 * equals, and null here is not distinguished from an empty string.
                 */
                private String pid;
                /**
                 * Ordering key stored as text; sorting categories by it lexically places "12"
                 * before "3", so convert it to a number first when numeric order is meant.
                 */
                private String serialNumber;

                public Object getCreationDate() {
                    return creationDate;
                }

                public void setCreationDate(Object creationDate) {
                    this.creationDate = creationDate;
                }

                public Object getCreatedBy() {
                    return createdBy;
                }

                public void setCreatedBy(Object createdBy) {
                    this.createdBy = createdBy;
                }

                public Object getLastUpdateDate() {
                    return lastUpdateDate;
                }

                public void setLastUpdateDate(Object lastUpdateDate) {
                    this.lastUpdateDate = lastUpdateDate;
                }

                public Object getLastUpdatedBy() {
                    return lastUpdatedBy;
                }

                public void setLastUpdatedBy(Object lastUpdatedBy) {
                    this.lastUpdatedBy = lastUpdatedBy;
                }

                public String getCategoryId() {
                    return categoryId;
                }

                public void setCategoryId(String categoryId) {
                    this.categoryId = categoryId;
                }

                /**
                 * Returns the parent id text only; no parent object is resolved from it.
                 */
                public String getPid() {
                    return pid;
                }

                public void setPid(String pid) {
                    this.pid = pid;
                }

                public String getCategoryName() {
                    return categoryName;
                }

                public void setCategoryName(String categoryName) {
                    this.categoryName = categoryName;
                }

                public String getCategoryEnglish() {
                    return categoryEnglish;
                }

                public void setCategoryEnglish(String categoryEnglish) {
                    this.categoryEnglish = categoryEnglish;
                }

                /**
                 * Returns the level as text, possibly null; depth comparisons need a parse.
                 */
                public String getLevel() {
                    return level;
                }

                public void setLevel(String level) {
                    this.level = level;
                }

                public String getCategoryType() {
                    return categoryType;
                }

                public void setCategoryType(String categoryType) {
                    this.categoryType = categoryType;
                }

                /**
                 * Returns the raw ordering text; see the field note for lexical ordering pitfalls.
                 */
                public String getSerialNumber() {
                    return serialNumber;
                }

                public void setSerialNumber(String serialNumber) {
                    this.serialNumber = serialNumber;
                }

                /**
                 * Returns the stored wildcard list itself; its elements may be of any type.
                 */
                public List<?> getChildList() {
                    return childList;
                }

                public void setChildList(List<?> childList) {
                    this.childList = childList;
                }
            }
        }

        /**
         * A group with a display name, a count string, a type string, a category id, a boolean
         * flag and its own list of RecruitListBeanX entries. The count is stored as supplied and
         * is never derived from recruitList, so the two can disagree. The flag is the only
         * non-String scalar in the group and starts as false.
         */
        public static class RecruitRoleCountBean {

            /**
             * Group label as text; groups with equal names are not merged by this class.
             */
            private String name;
            /**
             * Count is a String, so "10" and "9" compare in the wrong numeric order as text; use
             * Integer.parseInt and handle null or non-digit input before arithmetic.
             */
            private String count;
            private String recruitType;
            private String categoryId;
            /**
             * Primitive boolean, so a fresh group reads false with no way to tell unset from
             * explicitly false; a caller toggling it keeps the change only in this object.
             */
            private boolean roleState;
            /**
             * Entries of type RecruitListBeanX; the count field above is not updated when this
             * list changes.
             */
            private List<RecruitListBeanX> recruitList;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getCount() {
                return count;
            }

            public void setCount(String count) {
                this.count = count;
            }

            public String getRecruitType() {
                return recruitType;
            }

            public void setRecruitType(String recruitType) {
                this.recruitType = recruitType;
            }

            public String getCategoryId() {
                return categoryId;
            }

            public void setCategoryId(String categoryId) {
                this.categoryId = categoryId;
            }

            /**
             * Getter uses the is prefix, which JavaBeans introspection pairs with setRoleState to
             * expose a boolean property named roleState.
             */
            public boolean isRoleState() {
                return roleState;
            }

            public void setRoleState(boolean roleState) {
                this.roleState = roleState;
            }

            /**
             * Returns the inner list as stored, possibly null; editing it does not update
             * getCount.
             */
            public List<RecruitListBeanX> getRecruitList() {
                return recruitList;
            }

            public void setRecruitList(List<RecruitListBeanX> recruitList) {
                this.recruitList = recruitList;
            }

            /**
             * Same field set as RecruitListBean, but nested inside the role count group and typed
             * with CategoryBeanX for its category. Because the classes are unrelated, moving an
             * entry between a RecruitListBean list and a role group means copying each field
             * through the setters.
             */
            public static class RecruitListBeanX {

                private Object creationDate;
                private Object createdBy;
                private Object lastUpdateDate;
                private Object lastUpdatedBy;
                private String recruitId;
                private String projectId;
                private Object project;
                private String categoryId;
                /**
                 * Typed CategoryBeanX reference, independent of the categoryId String above;
                 * either may be null.
                 */
                private CategoryBeanX category;
                private String recruitType;
                private String characterName;
                private String characterSex;
                private String characterSummary;
                private String characterRequire;
                private String currentState;
                private String ownership;
                private String contentSynopsis;
                private String positionSummary;
                private String paymentMethod;
                private String payentMethodUnit;
                /**
                 * Upper salary bound as text; parse before numeric comparison with salaryMin,
                 * which is also text.
                 */
                private String salaryMax;
                private String salaryMin;
                private String currencyType;
                private String state;
                private String isFirstPartyDel;
                private String firstPartyDelTime;
                private String isSecondPartyDel;
                private String secondPartyDelTime;
                /**
                 * Wildcard lists as in RecruitListBean; only RecruitListBeanXXX and
                 * RecruitContentListBean give mainTypeList a concrete element type.
                 */
                private List<?> mainType;
                private List<?> mainTypeList;

                public Object getCreationDate() {
                    return creationDate;
                }

                public void setCreationDate(Object creationDate) {
                    this.creationDate = creationDate;
                }

                public Object getCreatedBy() {
                    return createdBy;
                }

                public void setCreatedBy(Object createdBy) {
                    this.createdBy = createdBy;
                }

                public Object getLastUpdateDate() {
                    return lastUpdateDate;
                }

                public void setLastUpdateDate(Object lastUpdateDate) {
                    this.lastUpdateDate = lastUpdateDate;
                }

                public Object getLastUpdatedBy() {
                    return lastUpdatedBy;
                }

                public void setLastUpdatedBy(Object lastUpdatedBy) {
                    this.lastUpdatedBy = lastUpdatedBy;
                }

                public String getRecruitId() {
                    return recruitId;
                }

                public void setRecruitId(String recruitId) {
                    this.recruitId = recruitId;
                }

                public String getProjectId() {
                    return projectId;
                }

                public void setProjectId(String projectId) {
                    this.projectId = projectId;
                }

                public Object getProject() {
                    return project;
                }

                public void setProject(Object project) {
                    this.project = project;
                }

                public String getCategoryId() {
                    return categoryId;
                }

                public void setCategoryId(String categoryId) {
                    this.categoryId = categoryId;
                }

                /**
                 * Returns the CategoryBeanX object or null; no lookup by categoryId takes place.
                 */
                public CategoryBeanX getCategory() {
                    return category;
                }

                public void setCategory(CategoryBeanX category) {
                    this.category = category;
                }

                public String getRecruitType() {
                    return recruitType;
                }

                public void setRecruitType(String recruitType) {
                    this.recruitType = recruitType;
                }

                public String getCharacterName() {
                    return characterName;
                }

                public void setCharacterName(String characterName) {
                    this.characterName = characterName;
                }

                public String getCharacterSex() {
                    return characterSex;
                }

                public void setCharacterSex(String characterSex) {
                    this.characterSex = characterSex;
                }

                public String getCharacterSummary() {
                    return characterSummary;
                }

                public void setCharacterSummary(String characterSummary) {
                    this.characterSummary = characterSummary;
                }

                public String getCharacterRequire() {
                    return characterRequire;
                }

                public void setCharacterRequire(String characterRequire) {
                    this.characterRequire = characterRequire;
                }

                public String getCurrentState() {
                    return currentState;
                }

                public void setCurrentState(String currentState) {
                    this.currentState = currentState;
                }

                public String getOwnership() {
                    return ownership;
                }

                public void setOwnership(String ownership) {
                    this.ownership = ownership;
                }

                public String getContentSynopsis() {
                    return contentSynopsis;
                }

                public void setContentSynopsis(String contentSynopsis) {
                    this.contentSynopsis = contentSynopsis;
                }

                public String getPositionSummary() {
                    return positionSummary;
                }

                public void setPositionSummary(String positionSummary) {
                    this.positionSummary = positionSummary;
                }

                public String getPaymentMethod() {
                    return paymentMethod;
                }

                public void setPaymentMethod(String paymentMethod) {
                    this.paymentMethod = paymentMethod;
                }

                /**
                 * Accessor pair whose property name, as seen by reflection, is payentMethodUnit.
                 */
                public String getPayentMethodUnit() {
                    return payentMethodUnit;
                }

                public void setPayentMethodUnit(String payentMethodUnit) {
                    this.payentMethodUnit = payentMethodUnit;
                }

                public String getSalaryMax() {
                    return salaryMax;
                }

                public void setSalaryMax(String salaryMax) {
                    this.salaryMax = salaryMax;
                }

                public String getSalaryMin() {
                    return salaryMin;
                }

                public void setSalaryMin(String salaryMin) {
                    this.salaryMin = salaryMin;
                }

                public String getCurrencyType() {
                    return currencyType;
                }

                public void setCurrencyType(String currencyType) {
                    this.currencyType = currencyType;
                }

                public String getState() {
                    return state;
                }

                public void setState(String state) {
                    this.state = state;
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

                /**
                 * Elements of the returned list read as Object.
                 */
                public List<?> getMainType() {
                    return mainType;
                }

                public void setMainType(List<?> mainType) {
                    this.mainType = mainType;
                }

                public List<?> getMainTypeList() {
                    return mainTypeList;
                }

                public void setMainTypeList(List<?> mainTypeList) {
                    this.mainTypeList = mainTypeList;
                }

                /**
                 * Category record nested under RecruitListBeanX with the same fields as
                 * CategoryBean; a CategoryBean cannot be assigned here without copying each field.
                 */
                public static class CategoryBeanX {

                    private String categoryEnglish;
                    private String categoryId;
                    private String categoryName;
                    private String categoryType;
                    private List<?> childList;
                    private Object createdBy;
                    private Object creationDate;
                    private Object lastUpdateDate;
                    private Object lastUpdatedBy;
                    private String level;
                    /**
                     * Parent id text; compare with equals against another category's categoryId to
                     * walk up a hierarchy.
                     */
                    private String pid;
                    private String serialNumber;

                    public Object getCreationDate() {
                        return creationDate;
                    }

                    public void setCreationDate(Object creationDate) {
                        this.creationDate = creationDate;
                    }

                    public Object getCreatedBy() {
                        return createdBy;
                    }

                    public void setCreatedBy(Object createdBy) {
                        this.createdBy = createdBy;
                    }

                    public Object getLastUpdateDate() {
                        return lastUpdateDate;
                    }

                    public void setLastUpdateDate(Object lastUpdateDate) {
                        this.lastUpdateDate = lastUpdateDate;
                    }

                    public Object getLastUpdatedBy() {
                        return lastUpdatedBy;
                    }

                    public void setLastUpdatedBy(Object lastUpdatedBy) {
                        this.lastUpdatedBy = lastUpdatedBy;
                    }

                    public String getCategoryId() {
                        return categoryId;
                    }

                    public void setCategoryId(String categoryId) {
                        this.categoryId = categoryId;
                    }

                    public String getPid() {
                        return pid;
                    }

                    public void setPid(String pid) {
                        this.pid = pid;
                    }

                    public String getCategoryName() {
                        return categoryName;
                    }

                    public void setCategoryName(String categoryName) {
                        this.categoryName = categoryName;
                    }

                    public String getCategoryEnglish() {
                        return categoryEnglish;
                    }

                    public void setCategoryEnglish(String categoryEnglish) {
                        this.categoryEnglish = categoryEnglish;
                    }

                    public String getLevel() {
                        return level;
                    }

                    public void setLevel(String level) {
                        this.level = level;
                    }

                    public String getCategoryType() {
                        return categoryType;
                    }

                    public void setCategoryType(String categoryType) {
                        this.categoryType = categoryType;
                    }

                    public String getSerialNumber() {
                        return serialNumber;
                    }

                    public void setSerialNumber(String serialNumber) {
                        this.serialNumber = serialNumber;
                    }

                    /**
                     * Returns the child list as stored; element types are unchecked.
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

        /**
         * Same layout as RecruitPositionCountBean's sibling groups: name, count text, type,
         * category id, a boolean flag and a typed entry list, here of RecruitListBeanXX. Count is
         * not kept in step with the list size.
         */
        public static class RecruitPositionCountBean {

            private String name;
            /**
             * Count stored as text; Integer.parseInt("") throws NumberFormatException, so empty
             * strings need handling along with null.
             */
            private String count;
            private String recruitType;
            private String categoryId;
            /**
             * Primitive flag defaulting to false; its accessor pair is isPositonState and
             * setPositonState, which reflection exposes as property positonState.
             */
            private boolean positonState;
            private List<RecruitListBeanXX> recruitList;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getCount() {
                return count;
            }

            public void setCount(String count) {
                this.count = count;
            }

            public String getRecruitType() {
                return recruitType;
            }

            public void setRecruitType(String recruitType) {
                this.recruitType = recruitType;
            }

            public String getCategoryId() {
                return categoryId;
            }

            public void setCategoryId(String categoryId) {
                this.categoryId = categoryId;
            }

            /**
             * Returns false for a freshly built group, whether or not any entries exist.
             */
            public boolean isPositonState() {
                return positonState;
            }

            public void setPositonState(boolean positonState) {
                this.positonState = positonState;
            }

            /**
             * Returns the stored RecruitListBeanXX list, possibly null; changes made through it
             * are visible through this group.
             */
            public List<RecruitListBeanXX> getRecruitList() {
                return recruitList;
            }

            public void setRecruitList(List<RecruitListBeanXX> recruitList) {
                this.recruitList = recruitList;
            }

            /**
             * Another copy of the recruitment entry field set, nested in the position count group
             * and typed with CategoryBeanXX; unrelated by type to the other entry classes.
             */
            public static class RecruitListBeanXX {

                private Object creationDate;
                private Object createdBy;
                private Object lastUpdateDate;
                private Object lastUpdatedBy;
                private String recruitId;
                private String projectId;
                private Object project;
                private String categoryId;
                /**
                 * Category object typed CategoryBeanXX, set separately from categoryId.
                 */
                private CategoryBeanXX category;
                private String recruitType;
                private String characterName;
                private String characterSex;
                private String characterSummary;
                private String characterRequire;
                private String currentState;
                private String ownership;
                private String contentSynopsis;
                private String positionSummary;
                private String paymentMethod;
                private String payentMethodUnit;
                /**
                 * Salary bounds as text; a range check like min <= max must parse both values
                 * first, since "50" compared to "400" as text reports 50 as larger.
                 */
                private String salaryMax;
                private String salaryMin;
                private String currencyType;
                private String state;
                private String isFirstPartyDel;
                private String firstPartyDelTime;
                private String isSecondPartyDel;
                private String secondPartyDelTime;
                private List<?> mainType;
                private List<?> mainTypeList;

                public Object getCreationDate() {
                    return creationDate;
                }

                public void setCreationDate(Object creationDate) {
                    this.creationDate = creationDate;
                }

                public Object getCreatedBy() {
                    return createdBy;
                }

                public void setCreatedBy(Object createdBy) {
                    this.createdBy = createdBy;
                }

                public Object getLastUpdateDate() {
                    return lastUpdateDate;
                }

                public void setLastUpdateDate(Object lastUpdateDate) {
                    this.lastUpdateDate = lastUpdateDate;
                }

                public Object getLastUpdatedBy() {
                    return lastUpdatedBy;
                }

                public void setLastUpdatedBy(Object lastUpdatedBy) {
                    this.lastUpdatedBy = lastUpdatedBy;
                }

                public String getRecruitId() {
                    return recruitId;
                }

                public void setRecruitId(String recruitId) {
                    this.recruitId = recruitId;
                }

                public String getProjectId() {
                    return projectId;
                }

                public void setProjectId(String projectId) {
                    this.projectId = projectId;
                }

                public Object getProject() {
                    return project;
                }

                public void setProject(Object project) {
                    this.project = project;
                }

                public String getCategoryId() {
                    return categoryId;
                }

                public void setCategoryId(String categoryId) {
                    this.categoryId = categoryId;
                }

                /**
                 * Returns the CategoryBeanXX or null.
                 */
                public CategoryBeanXX getCategory() {
                    return category;
                }

                public void setCategory(CategoryBeanXX category) {
                    this.category = category;
                }

                public String getRecruitType() {
                    return recruitType;
                }

                public void setRecruitType(String recruitType) {
                    this.recruitType = recruitType;
                }

                public String getCharacterName() {
                    return characterName;
                }

                public void setCharacterName(String characterName) {
                    this.characterName = characterName;
                }

                public String getCharacterSex() {
                    return characterSex;
                }

                public void setCharacterSex(String characterSex) {
                    this.characterSex = characterSex;
                }

                public String getCharacterSummary() {
                    return characterSummary;
                }

                public void setCharacterSummary(String characterSummary) {
                    this.characterSummary = characterSummary;
                }

                public String getCharacterRequire() {
                    return characterRequire;
                }

                public void setCharacterRequire(String characterRequire) {
                    this.characterRequire = characterRequire;
                }

                public String getCurrentState() {
                    return currentState;
                }

                public void setCurrentState(String currentState) {
                    this.currentState = currentState;
                }

                public String getOwnership() {
                    return ownership;
                }

                public void setOwnership(String ownership) {
                    this.ownership = ownership;
                }

                public String getContentSynopsis() {
                    return contentSynopsis;
                }

                public void setContentSynopsis(String contentSynopsis) {
                    this.contentSynopsis = contentSynopsis;
                }

                public String getPositionSummary() {
                    return positionSummary;
                }

                public void setPositionSummary(String positionSummary) {
                    this.positionSummary = positionSummary;
                }

                public String getPaymentMethod() {
                    return paymentMethod;
                }

                public void setPaymentMethod(String paymentMethod) {
                    this.paymentMethod = paymentMethod;
                }

                public String getPayentMethodUnit() {
                    return payentMethodUnit;
                }

                public void setPayentMethodUnit(String payentMethodUnit) {
                    this.payentMethodUnit = payentMethodUnit;
                }

                public String getSalaryMax() {
                    return salaryMax;
                }

                public void setSalaryMax(String salaryMax) {
                    this.salaryMax = salaryMax;
                }

                public String getSalaryMin() {
                    return salaryMin;
                }

                public void setSalaryMin(String salaryMin) {
                    this.salaryMin = salaryMin;
                }

                public String getCurrencyType() {
                    return currencyType;
                }

                public void setCurrencyType(String currencyType) {
                    this.currencyType = currencyType;
                }

                public String getState() {
                    return state;
                }

                public void setState(String state) {
                    this.state = state;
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

                public List<?> getMainType() {
                    return mainType;
                }

                public void setMainType(List<?> mainType) {
                    this.mainType = mainType;
                }

                public List<?> getMainTypeList() {
                    return mainTypeList;
                }

                public void setMainTypeList(List<?> mainTypeList) {
                    this.mainTypeList = mainTypeList;
                }

                /**
                 * Category record for entries in the position count group; same fields and rules
                 * as CategoryBean, with pid, level and serialNumber all stored as text.
                 */
                public static class CategoryBeanXX {

                    private String categoryEnglish;
                    private String categoryId;
                    private String categoryName;
                    private String categoryType;
                    private List<?> childList;
                    private Object createdBy;
                    private Object creationDate;
                    private Object lastUpdateDate;
                    private Object lastUpdatedBy;
                    private String level;
                    private String pid;
                    private String serialNumber;

                    public Object getCreationDate() {
                        return creationDate;
                    }

                    public void setCreationDate(Object creationDate) {
                        this.creationDate = creationDate;
                    }

                    public Object getCreatedBy() {
                        return createdBy;
                    }

                    public void setCreatedBy(Object createdBy) {
                        this.createdBy = createdBy;
                    }

                    public Object getLastUpdateDate() {
                        return lastUpdateDate;
                    }

                    public void setLastUpdateDate(Object lastUpdateDate) {
                        this.lastUpdateDate = lastUpdateDate;
                    }

                    public Object getLastUpdatedBy() {
                        return lastUpdatedBy;
                    }

                    public void setLastUpdatedBy(Object lastUpdatedBy) {
                        this.lastUpdatedBy = lastUpdatedBy;
                    }

                    public String getCategoryId() {
                        return categoryId;
                    }

                    public void setCategoryId(String categoryId) {
                        this.categoryId = categoryId;
                    }

                    public String getPid() {
                        return pid;
                    }

                    public void setPid(String pid) {
                        this.pid = pid;
                    }

                    public String getCategoryName() {
                        return categoryName;
                    }

                    public void setCategoryName(String categoryName) {
                        this.categoryName = categoryName;
                    }

                    public String getCategoryEnglish() {
                        return categoryEnglish;
                    }

                    public void setCategoryEnglish(String categoryEnglish) {
                        this.categoryEnglish = categoryEnglish;
                    }

                    public String getLevel() {
                        return level;
                    }

                    public void setLevel(String level) {
                        this.level = level;
                    }

                    public String getCategoryType() {
                        return categoryType;
                    }

                    public void setCategoryType(String categoryType) {
                        this.categoryType = categoryType;
                    }

                    public String getSerialNumber() {
                        return serialNumber;
                    }

                    public void setSerialNumber(String serialNumber) {
                        this.serialNumber = serialNumber;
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

        /**
         * Group with name, count text, type, category id, a boolean flag and a RecruitListBeanXXX
         * entry list. Its entries differ from the other groups' entries: their category is untyped
         * and their mainTypeList is typed.
         */
        public static class RecruitContentCountBean {

            private String name;
            private String count;
            private String recruitType;
            private String categoryId;
            /**
             * Primitive boolean starting false; a caller cannot tell an unset flag from one set to
             * false.
             */
            private boolean contentState;
            private List<RecruitListBeanXXX> recruitList;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getCount() {
                return count;
            }

            public void setCount(String count) {
                this.count = count;
            }

            public String getRecruitType() {
                return recruitType;
            }

            public void setRecruitType(String recruitType) {
                this.recruitType = recruitType;
            }

            public String getCategoryId() {
                return categoryId;
            }

            public void setCategoryId(String categoryId) {
                this.categoryId = categoryId;
            }

            /**
             * Boolean accessor with is prefix; reflection treats it and setContentState as
             * property contentState.
             */
            public boolean isContentState() {
                return contentState;
            }

            public void setContentState(boolean contentState) {
                this.contentState = contentState;
            }

            /**
             * Returns the content entry list as stored; elements are RecruitListBeanXXX.
             */
            public List<RecruitListBeanXXX> getRecruitList() {
                return recruitList;
            }

            public void setRecruitList(List<RecruitListBeanXXX> recruitList) {
                this.recruitList = recruitList;
            }

            /**
             * Recruitment entry variant with three differences from the other entry classes:
             * category is a plain Object, mainTypeList holds typed MainTypeListBean elements, and
             * there is an extra mainTypeString field. Callers reading category must check its
             * runtime type, while mainTypeList elements can be used without casts.
             */
            public static class RecruitListBeanXXX {

                private Object creationDate;
                private Object createdBy;
                private Object lastUpdateDate;
                private Object lastUpdatedBy;
                private String recruitId;
                private String projectId;
                private Object project;
                private String categoryId;
                /**
                 * Object rather than a category class, so reading a category name from it needs an
                 * instanceof check and cast first.
                 */
                private Object category;
                private String recruitType;
                private String characterName;
                private String characterSex;
                private String characterSummary;
                private String characterRequire;
                private String currentState;
                private String ownership;
                private String contentSynopsis;
                private String positionSummary;
                private String paymentMethod;
                private String payentMethodUnit;
                private String salaryMax;
                private String salaryMin;
                private String currencyType;
                private String state;
                private String isFirstPartyDel;
                private String firstPartyDelTime;
                private String isSecondPartyDel;
                private String secondPartyDelTime;
                private List<?> mainType;
                /**
                 * Typed list, so iteration yields MainTypeListBean directly; add is allowed with
                 * that element type, unlike the wildcard lists elsewhere.
                 */
                private List<MainTypeListBean> mainTypeList;
                /**
                 * Extra text field present only in this entry class; no code here builds it from
                 * mainTypeList, so the two can disagree or one can be null while the other is set.
                 */
                private String mainTypeString;

                /**
                 * Returns only what setMainTypeString stored; it is not computed from the type
                 * list.
                 */
                public String getMainTypeString() {
                    return mainTypeString;
                }

                public void setMainTypeString(String mainTypeString) {
                    this.mainTypeString = mainTypeString;
                }

                public Object getCreationDate() {
                    return creationDate;
                }

                public void setCreationDate(Object creationDate) {
                    this.creationDate = creationDate;
                }

                public Object getCreatedBy() {
                    return createdBy;
                }

                public void setCreatedBy(Object createdBy) {
                    this.createdBy = createdBy;
                }

                public Object getLastUpdateDate() {
                    return lastUpdateDate;
                }

                public void setLastUpdateDate(Object lastUpdateDate) {
                    this.lastUpdateDate = lastUpdateDate;
                }

                public Object getLastUpdatedBy() {
                    return lastUpdatedBy;
                }

                public void setLastUpdatedBy(Object lastUpdatedBy) {
                    this.lastUpdatedBy = lastUpdatedBy;
                }

                public String getRecruitId() {
                    return recruitId;
                }

                public void setRecruitId(String recruitId) {
                    this.recruitId = recruitId;
                }

                public String getProjectId() {
                    return projectId;
                }

                public void setProjectId(String projectId) {
                    this.projectId = projectId;
                }

                public Object getProject() {
                    return project;
                }

                public void setProject(Object project) {
                    this.project = project;
                }

                public String getCategoryId() {
                    return categoryId;
                }

                public void setCategoryId(String categoryId) {
                    this.categoryId = categoryId;
                }

                /**
                 * Returns an Object; a caller cannot call category getters on it without a checked
                 * cast.
                 */
                public Object getCategory() {
                    return category;
                }

                public void setCategory(Object category) {
                    this.category = category;
                }

                public String getRecruitType() {
                    return recruitType;
                }

                public void setRecruitType(String recruitType) {
                    this.recruitType = recruitType;
                }

                public String getCharacterName() {
                    return characterName;
                }

                public void setCharacterName(String characterName) {
                    this.characterName = characterName;
                }

                public String getCharacterSex() {
                    return characterSex;
                }

                public void setCharacterSex(String characterSex) {
                    this.characterSex = characterSex;
                }

                public String getCharacterSummary() {
                    return characterSummary;
                }

                public void setCharacterSummary(String characterSummary) {
                    this.characterSummary = characterSummary;
                }

                public String getCharacterRequire() {
                    return characterRequire;
                }

                public void setCharacterRequire(String characterRequire) {
                    this.characterRequire = characterRequire;
                }

                public String getCurrentState() {
                    return currentState;
                }

                public void setCurrentState(String currentState) {
                    this.currentState = currentState;
                }

                public String getOwnership() {
                    return ownership;
                }

                public void setOwnership(String ownership) {
                    this.ownership = ownership;
                }

                public String getContentSynopsis() {
                    return contentSynopsis;
                }

                public void setContentSynopsis(String contentSynopsis) {
                    this.contentSynopsis = contentSynopsis;
                }

                public String getPositionSummary() {
                    return positionSummary;
                }

                public void setPositionSummary(String positionSummary) {
                    this.positionSummary = positionSummary;
                }

                public String getPaymentMethod() {
                    return paymentMethod;
                }

                public void setPaymentMethod(String paymentMethod) {
                    this.paymentMethod = paymentMethod;
                }

                public String getPayentMethodUnit() {
                    return payentMethodUnit;
                }

                public void setPayentMethodUnit(String payentMethodUnit) {
                    this.payentMethodUnit = payentMethodUnit;
                }

                /**
                 * Returns the upper bound as text; see salaryMin for the matching lower bound,
                 * also text.
                 */
                public String getSalaryMax() {
                    return salaryMax;
                }

                public void setSalaryMax(String salaryMax) {
                    this.salaryMax = salaryMax;
                }

                public String getSalaryMin() {
                    return salaryMin;
                }

                public void setSalaryMin(String salaryMin) {
                    this.salaryMin = salaryMin;
                }

                public String getCurrencyType() {
                    return currencyType;
                }

                public void setCurrencyType(String currencyType) {
                    this.currencyType = currencyType;
                }

                public String getState() {
                    return state;
                }

                public void setState(String state) {
                    this.state = state;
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

                public List<?> getMainType() {
                    return mainType;
                }

                public void setMainType(List<?> mainType) {
                    this.mainType = mainType;
                }

                /**
                 * Returns the typed list as stored; modifying it modifies this entry.
                 */
                public List<MainTypeListBean> getMainTypeList() {
                    return mainTypeList;
                }

                public void setMainTypeList(List<MainTypeListBean> mainTypeList) {
                    this.mainTypeList = mainTypeList;
                }

                /**
                 * Category-shaped element of mainTypeList with the same fields as CategoryBean;
                 * its own childList is still a wildcard list, so nested children read as Object.
                 */
                public static class MainTypeListBean {

                    private String categoryEnglish;
                    private String categoryId;
                    private String categoryName;
                    private String categoryType;
                    private List<?> childList;
                    private Object createdBy;
                    private Object creationDate;
                    private Object lastUpdateDate;
                    private Object lastUpdatedBy;
                    /**
                     * Level as text, with the same lexical ordering behaviour as in CategoryBean.
                     */
                    private String level;
                    private String pid;
                    private String serialNumber;

                    public Object getCreationDate() {
                        return creationDate;
                    }

                    public void setCreationDate(Object creationDate) {
                        this.creationDate = creationDate;
                    }

                    public Object getCreatedBy() {
                        return createdBy;
                    }

                    public void setCreatedBy(Object createdBy) {
                        this.createdBy = createdBy;
                    }

                    public Object getLastUpdateDate() {
                        return lastUpdateDate;
                    }

                    public void setLastUpdateDate(Object lastUpdateDate) {
                        this.lastUpdateDate = lastUpdateDate;
                    }

                    public Object getLastUpdatedBy() {
                        return lastUpdatedBy;
                    }

                    public void setLastUpdatedBy(Object lastUpdatedBy) {
                        this.lastUpdatedBy = lastUpdatedBy;
                    }

                    public String getCategoryId() {
                        return categoryId;
                    }

                    public void setCategoryId(String categoryId) {
                        this.categoryId = categoryId;
                    }

                    public String getPid() {
                        return pid;
                    }

                    public void setPid(String pid) {
                        this.pid = pid;
                    }

                    public String getCategoryName() {
                        return categoryName;
                    }

                    public void setCategoryName(String categoryName) {
                        this.categoryName = categoryName;
                    }

                    public String getCategoryEnglish() {
                        return categoryEnglish;
                    }

                    public void setCategoryEnglish(String categoryEnglish) {
                        this.categoryEnglish = categoryEnglish;
                    }

                    public String getLevel() {
                        return level;
                    }

                    public void setLevel(String level) {
                        this.level = level;
                    }

                    public String getCategoryType() {
                        return categoryType;
                    }

                    public void setCategoryType(String categoryType) {
                        this.categoryType = categoryType;
                    }

                    public String getSerialNumber() {
                        return serialNumber;
                    }

                    public void setSerialNumber(String serialNumber) {
                        this.serialNumber = serialNumber;
                    }

                    /**
                     * Returns the wildcard child list; elements need type checks before use.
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

        /**
         * Top-level role entry list element with the full recruitment field set and a typed
         * CategoryBeanXXX category. It matches RecruitListBeanX field for field, yet is a
         * different class, so entries from a role count group cannot be placed in recruitRoleList
         * without copying.
         */
        public static class RecruitRoleListBean {

            private Object creationDate;
            private Object createdBy;
            private Object lastUpdateDate;
            private Object lastUpdatedBy;
            private String recruitId;
            private String projectId;
            private Object project;
            private String categoryId;
            /**
             * Typed category reference for role entries; set separately from categoryId, with no
             * consistency check.
             */
            private CategoryBeanXXX category;
            private String recruitType;
            private String characterName;
            private String characterSex;
            private String characterSummary;
            private String characterRequire;
            private String currentState;
            private String ownership;
            private String contentSynopsis;
            private String positionSummary;
            private String paymentMethod;
            private String payentMethodUnit;
            /**
             * Both salary bounds are Strings; summing or comparing them requires parsing each and
             * handling null.
             */
            private String salaryMax;
            private String salaryMin;
            private String currencyType;
            private String state;
            private String isFirstPartyDel;
            private String firstPartyDelTime;
            private String isSecondPartyDel;
            private String secondPartyDelTime;
            private List<?> mainType;
            private List<?> mainTypeList;

            public Object getCreationDate() {
                return creationDate;
            }

            public void setCreationDate(Object creationDate) {
                this.creationDate = creationDate;
            }

            public Object getCreatedBy() {
                return createdBy;
            }

            public void setCreatedBy(Object createdBy) {
                this.createdBy = createdBy;
            }

            public Object getLastUpdateDate() {
                return lastUpdateDate;
            }

            public void setLastUpdateDate(Object lastUpdateDate) {
                this.lastUpdateDate = lastUpdateDate;
            }

            public Object getLastUpdatedBy() {
                return lastUpdatedBy;
            }

            public void setLastUpdatedBy(Object lastUpdatedBy) {
                this.lastUpdatedBy = lastUpdatedBy;
            }

            public String getRecruitId() {
                return recruitId;
            }

            public void setRecruitId(String recruitId) {
                this.recruitId = recruitId;
            }

            public String getProjectId() {
                return projectId;
            }

            public void setProjectId(String projectId) {
                this.projectId = projectId;
            }

            public Object getProject() {
                return project;
            }

            public void setProject(Object project) {
                this.project = project;
            }

            public String getCategoryId() {
                return categoryId;
            }

            public void setCategoryId(String categoryId) {
                this.categoryId = categoryId;
            }

            /**
             * Returns the CategoryBeanXXX object or null, never derived from categoryId.
             */
            public CategoryBeanXXX getCategory() {
                return category;
            }

            public void setCategory(CategoryBeanXXX category) {
                this.category = category;
            }

            public String getRecruitType() {
                return recruitType;
            }

            public void setRecruitType(String recruitType) {
                this.recruitType = recruitType;
            }

            public String getCharacterName() {
                return characterName;
            }

            public void setCharacterName(String characterName) {
                this.characterName = characterName;
            }

            public String getCharacterSex() {
                return characterSex;
            }

            public void setCharacterSex(String characterSex) {
                this.characterSex = characterSex;
            }

            public String getCharacterSummary() {
                return characterSummary;
            }

            public void setCharacterSummary(String characterSummary) {
                this.characterSummary = characterSummary;
            }

            public String getCharacterRequire() {
                return characterRequire;
            }

            public void setCharacterRequire(String characterRequire) {
                this.characterRequire = characterRequire;
            }

            public String getCurrentState() {
                return currentState;
            }

            public void setCurrentState(String currentState) {
                this.currentState = currentState;
            }

            public String getOwnership() {
                return ownership;
            }

            public void setOwnership(String ownership) {
                this.ownership = ownership;
            }

            public String getContentSynopsis() {
                return contentSynopsis;
            }

            public void setContentSynopsis(String contentSynopsis) {
                this.contentSynopsis = contentSynopsis;
            }

            public String getPositionSummary() {
                return positionSummary;
            }

            public void setPositionSummary(String positionSummary) {
                this.positionSummary = positionSummary;
            }

            public String getPaymentMethod() {
                return paymentMethod;
            }

            public void setPaymentMethod(String paymentMethod) {
                this.paymentMethod = paymentMethod;
            }

            public String getPayentMethodUnit() {
                return payentMethodUnit;
            }

            public void setPayentMethodUnit(String payentMethodUnit) {
                this.payentMethodUnit = payentMethodUnit;
            }

            public String getSalaryMax() {
                return salaryMax;
            }

            public void setSalaryMax(String salaryMax) {
                this.salaryMax = salaryMax;
            }

            public String getSalaryMin() {
                return salaryMin;
            }

            public void setSalaryMin(String salaryMin) {
                this.salaryMin = salaryMin;
            }

            public String getCurrencyType() {
                return currencyType;
            }

            public void setCurrencyType(String currencyType) {
                this.currencyType = currencyType;
            }

            public String getState() {
                return state;
            }

            public void setState(String state) {
                this.state = state;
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

            /**
             * Elements come back as Object through the wildcard type.
             */
            public List<?> getMainType() {
                return mainType;
            }

            public void setMainType(List<?> mainType) {
                this.mainType = mainType;
            }

            public List<?> getMainTypeList() {
                return mainTypeList;
            }

            public void setMainTypeList(List<?> mainTypeList) {
                this.mainTypeList = mainTypeList;
            }

            /**
             * Category record for role entries; same fields as CategoryBean, each set
             * independently.
             */
            public static class CategoryBeanXXX {

                private String categoryEnglish;
                private String categoryId;
                private String categoryName;
                private String categoryType;
                private List<?> childList;
                private Object createdBy;
                private Object creationDate;
                private Object lastUpdateDate;
                private Object lastUpdatedBy;
                private String level;
                /**
                 * Parent id as a String; resolving it to a parent category is left to the caller.
                 */
                private String pid;
                private String serialNumber;

                public Object getCreationDate() {
                    return creationDate;
                }

                public void setCreationDate(Object creationDate) {
                    this.creationDate = creationDate;
                }

                public Object getCreatedBy() {
                    return createdBy;
                }

                public void setCreatedBy(Object createdBy) {
                    this.createdBy = createdBy;
                }

                public Object getLastUpdateDate() {
                    return lastUpdateDate;
                }

                public void setLastUpdateDate(Object lastUpdateDate) {
                    this.lastUpdateDate = lastUpdateDate;
                }

                public Object getLastUpdatedBy() {
                    return lastUpdatedBy;
                }

                public void setLastUpdatedBy(Object lastUpdatedBy) {
                    this.lastUpdatedBy = lastUpdatedBy;
                }

                public String getCategoryId() {
                    return categoryId;
                }

                public void setCategoryId(String categoryId) {
                    this.categoryId = categoryId;
                }

                public String getPid() {
                    return pid;
                }

                public void setPid(String pid) {
                    this.pid = pid;
                }

                public String getCategoryName() {
                    return categoryName;
                }

                public void setCategoryName(String categoryName) {
                    this.categoryName = categoryName;
                }

                public String getCategoryEnglish() {
                    return categoryEnglish;
                }

                public void setCategoryEnglish(String categoryEnglish) {
                    this.categoryEnglish = categoryEnglish;
                }

                public String getLevel() {
                    return level;
                }

                public void setLevel(String level) {
                    this.level = level;
                }

                public String getCategoryType() {
                    return categoryType;
                }

                public void setCategoryType(String categoryType) {
                    this.categoryType = categoryType;
                }

                public String getSerialNumber() {
                    return serialNumber;
                }

                public void setSerialNumber(String serialNumber) {
                    this.serialNumber = serialNumber;
                }

                public List<?> getChildList() {
                    return childList;
                }

                public void setChildList(List<?> childList) {
                    this.childList = childList;
                }
            }
        }

        /**
         * Top-level position entry with the full recruitment field set and a typed
         * CategoryBeanXXXX category; not interchangeable with the role or count-group entry
         * classes.
         */
        public static class RecruitPositionListBean {

            private Object creationDate;
            private Object createdBy;
            private Object lastUpdateDate;
            private Object lastUpdatedBy;
            private String recruitId;
            private String projectId;
            private Object project;
            private String categoryId;
            /**
             * Category object typed CategoryBeanXXXX; no lookup by categoryId fills it.
             */
            private CategoryBeanXXXX category;
            private String recruitType;
            private String characterName;
            private String characterSex;
            private String characterSummary;
            private String characterRequire;
            private String currentState;
            private String ownership;
            private String contentSynopsis;
            private String positionSummary;
            private String paymentMethod;
            private String payentMethodUnit;
            /**
             * Salary range text; compare as numbers only after parsing, since string order and
             * numeric order differ.
             */
            private String salaryMax;
            private String salaryMin;
            private String currencyType;
            private String state;
            private String isFirstPartyDel;
            private String firstPartyDelTime;
            private String isSecondPartyDel;
            private String secondPartyDelTime;
            private List<?> mainType;
            private List<?> mainTypeList;

            public Object getCreationDate() {
                return creationDate;
            }

            public void setCreationDate(Object creationDate) {
                this.creationDate = creationDate;
            }

            public Object getCreatedBy() {
                return createdBy;
            }

            public void setCreatedBy(Object createdBy) {
                this.createdBy = createdBy;
            }

            public Object getLastUpdateDate() {
                return lastUpdateDate;
            }

            public void setLastUpdateDate(Object lastUpdateDate) {
                this.lastUpdateDate = lastUpdateDate;
            }

            public Object getLastUpdatedBy() {
                return lastUpdatedBy;
            }

            public void setLastUpdatedBy(Object lastUpdatedBy) {
                this.lastUpdatedBy = lastUpdatedBy;
            }

            public String getRecruitId() {
                return recruitId;
            }

            public void setRecruitId(String recruitId) {
                this.recruitId = recruitId;
            }

            public String getProjectId() {
                return projectId;
            }

            public void setProjectId(String projectId) {
                this.projectId = projectId;
            }

            public Object getProject() {
                return project;
            }

            public void setProject(Object project) {
                this.project = project;
            }

            public String getCategoryId() {
                return categoryId;
            }

            public void setCategoryId(String categoryId) {
                this.categoryId = categoryId;
            }

            /**
             * Returns the category object exactly as set, possibly null.
             */
            public CategoryBeanXXXX getCategory() {
                return category;
            }

            public void setCategory(CategoryBeanXXXX category) {
                this.category = category;
            }

            public String getRecruitType() {
                return recruitType;
            }

            public void setRecruitType(String recruitType) {
                this.recruitType = recruitType;
            }

            public String getCharacterName() {
                return characterName;
            }

            public void setCharacterName(String characterName) {
                this.characterName = characterName;
            }

            public String getCharacterSex() {
                return characterSex;
            }

            public void setCharacterSex(String characterSex) {
                this.characterSex = characterSex;
            }

            public String getCharacterSummary() {
                return characterSummary;
            }

            public void setCharacterSummary(String characterSummary) {
                this.characterSummary = characterSummary;
            }

            public String getCharacterRequire() {
                return characterRequire;
            }

            public void setCharacterRequire(String characterRequire) {
                this.characterRequire = characterRequire;
            }

            public String getCurrentState() {
                return currentState;
            }

            public void setCurrentState(String currentState) {
                this.currentState = currentState;
            }

            public String getOwnership() {
                return ownership;
            }

            public void setOwnership(String ownership) {
                this.ownership = ownership;
            }

            public String getContentSynopsis() {
                return contentSynopsis;
            }

            public void setContentSynopsis(String contentSynopsis) {
                this.contentSynopsis = contentSynopsis;
            }

            public String getPositionSummary() {
                return positionSummary;
            }

            public void setPositionSummary(String positionSummary) {
                this.positionSummary = positionSummary;
            }

            public String getPaymentMethod() {
                return paymentMethod;
            }

            public void setPaymentMethod(String paymentMethod) {
                this.paymentMethod = paymentMethod;
            }

            public String getPayentMethodUnit() {
                return payentMethodUnit;
            }

            public void setPayentMethodUnit(String payentMethodUnit) {
                this.payentMethodUnit = payentMethodUnit;
            }

            public String getSalaryMax() {
                return salaryMax;
            }

            public void setSalaryMax(String salaryMax) {
                this.salaryMax = salaryMax;
            }

            public String getSalaryMin() {
                return salaryMin;
            }

            public void setSalaryMin(String salaryMin) {
                this.salaryMin = salaryMin;
            }

            public String getCurrencyType() {
                return currencyType;
            }

            public void setCurrencyType(String currencyType) {
                this.currencyType = currencyType;
            }

            public String getState() {
                return state;
            }

            public void setState(String state) {
                this.state = state;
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

            public List<?> getMainType() {
                return mainType;
            }

            public void setMainType(List<?> mainType) {
                this.mainType = mainType;
            }

            /**
             * Wildcard list; callers cannot add typed elements through this reference.
             */
            public List<?> getMainTypeList() {
                return mainTypeList;
            }

            public void setMainTypeList(List<?> mainTypeList) {
                this.mainTypeList = mainTypeList;
            }

            /**
             * Category record for position entries with the same fields as CategoryBean.
             */
            public static class CategoryBeanXXXX {

                private String categoryEnglish;
                private String categoryId;
                private String categoryName;
                private String categoryType;
                private List<?> childList;
                private Object createdBy;
                private Object creationDate;
                private Object lastUpdateDate;
                private Object lastUpdatedBy;
                /**
                 * Level text; parse before any numeric depth comparison.
                 */
                private String level;
                private String pid;
                private String serialNumber;

                public Object getCreationDate() {
                    return creationDate;
                }

                public void setCreationDate(Object creationDate) {
                    this.creationDate = creationDate;
                }

                public Object getCreatedBy() {
                    return createdBy;
                }

                public void setCreatedBy(Object createdBy) {
                    this.createdBy = createdBy;
                }

                public Object getLastUpdateDate() {
                    return lastUpdateDate;
                }

                public void setLastUpdateDate(Object lastUpdateDate) {
                    this.lastUpdateDate = lastUpdateDate;
                }

                public Object getLastUpdatedBy() {
                    return lastUpdatedBy;
                }

                public void setLastUpdatedBy(Object lastUpdatedBy) {
                    this.lastUpdatedBy = lastUpdatedBy;
                }

                public String getCategoryId() {
                    return categoryId;
                }

                public void setCategoryId(String categoryId) {
                    this.categoryId = categoryId;
                }

                public String getPid() {
                    return pid;
                }

                public void setPid(String pid) {
                    this.pid = pid;
                }

                public String getCategoryName() {
                    return categoryName;
                }

                public void setCategoryName(String categoryName) {
                    this.categoryName = categoryName;
                }

                public String getCategoryEnglish() {
                    return categoryEnglish;
                }

                public void setCategoryEnglish(String categoryEnglish) {
                    this.categoryEnglish = categoryEnglish;
                }

                public String getLevel() {
                    return level;
                }

                public void setLevel(String level) {
                    this.level = level;
                }

                public String getCategoryType() {
                    return categoryType;
                }

                public void setCategoryType(String categoryType) {
                    this.categoryType = categoryType;
                }

                public String getSerialNumber() {
                    return serialNumber;
                }

                public void setSerialNumber(String serialNumber) {
                    this.serialNumber = serialNumber;
                }

                public List<?> getChildList() {
                    return childList;
                }

                public void setChildList(List<?> childList) {
                    this.childList = childList;
                }
            }
        }

        /**
         * Top-level content entry with fields declared in a different order from the other entry
         * classes but the same names apart from the missing mainTypeString. category is an Object
         * and mainTypeList holds typed MainTypeListBeanX elements, matching RecruitListBeanXXX in
         * those two respects while remaining a separate class.
         */
        public static class RecruitContentListBean {

            /**
             * Untyped category slot; check its runtime type before casting, since nothing here
             * constrains it.
             */
            private Object category;
            private String categoryId;
            private String characterName;
            private String characterRequire;
            private String characterSex;
            private String characterSummary;
            private String contentSynopsis;
            private Object creationDate;
            private Object createdBy;
            private String currencyType;
            private String currentState;
            private String firstPartyDelTime;
            private String isFirstPartyDel;
            private String isSecondPartyDel;
            private Object lastUpdateDate;
            private Object lastUpdatedBy;
            private List<?> mainType;
            /**
             * Typed list of MainTypeListBeanX elements, iterable without casts; it is a different
             * element type from MainTypeListBean, so lists cannot be shared between the two entry
             * classes.
             */
            private List<MainTypeListBeanX> mainTypeList;
            private String ownership;
            private String payentMethodUnit;
            private String paymentMethod;
            private String positionSummary;
            private Object project;
            private String projectId;
            private String recruitId;
            private String recruitType;
            /**
             * Salary bounds are Strings here as in every entry class; parse before any numeric
             * use.
             */
            private String salaryMax;
            private String salaryMin;
            private String secondPartyDelTime;
            private String state;

            public Object getCategory() {
                return category;
            }

            public void setCategory(Object category) {
                this.category = category;
            }

            public String getCategoryId() {
                return categoryId;
            }

            public void setCategoryId(String categoryId) {
                this.categoryId = categoryId;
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

            public String getCharacterSummary() {
                return characterSummary;
            }

            public void setCharacterSummary(String characterSummary) {
                this.characterSummary = characterSummary;
            }

            public String getContentSynopsis() {
                return contentSynopsis;
            }

            public void setContentSynopsis(String contentSynopsis) {
                this.contentSynopsis = contentSynopsis;
            }

            public Object getCreationDate() {
                return creationDate;
            }

            public void setCreationDate(Object creationDate) {
                this.creationDate = creationDate;
            }

            public Object getCreatedBy() {
                return createdBy;
            }

            public void setCreatedBy(Object createdBy) {
                this.createdBy = createdBy;
            }

            public String getCurrencyType() {
                return currencyType;
            }

            public void setCurrencyType(String currencyType) {
                this.currencyType = currencyType;
            }

            public String getCurrentState() {
                return currentState;
            }

            public void setCurrentState(String currentState) {
                this.currentState = currentState;
            }

            public String getFirstPartyDelTime() {
                return firstPartyDelTime;
            }

            public void setFirstPartyDelTime(String firstPartyDelTime) {
                this.firstPartyDelTime = firstPartyDelTime;
            }

            public String getIsFirstPartyDel() {
                return isFirstPartyDel;
            }

            public void setIsFirstPartyDel(String isFirstPartyDel) {
                this.isFirstPartyDel = isFirstPartyDel;
            }

            public String getIsSecondPartyDel() {
                return isSecondPartyDel;
            }

            public void setIsSecondPartyDel(String isSecondPartyDel) {
                this.isSecondPartyDel = isSecondPartyDel;
            }

            public Object getLastUpdateDate() {
                return lastUpdateDate;
            }

            public void setLastUpdateDate(Object lastUpdateDate) {
                this.lastUpdateDate = lastUpdateDate;
            }

            public Object getLastUpdatedBy() {
                return lastUpdatedBy;
            }

            public void setLastUpdatedBy(Object lastUpdatedBy) {
                this.lastUpdatedBy = lastUpdatedBy;
            }

            public List<?> getMainType() {
                return mainType;
            }

            public void setMainType(List<?> mainType) {
                this.mainType = mainType;
            }

            /**
             * Returns the stored typed list itself, possibly null.
             */
            public List<MainTypeListBeanX> getMainTypeList() {
                return mainTypeList;
            }

            public void setMainTypeList(List<MainTypeListBeanX> mainTypeList) {
                this.mainTypeList = mainTypeList;
            }

            public String getOwnership() {
                return ownership;
            }

            public void setOwnership(String ownership) {
                this.ownership = ownership;
            }

            public String getPayentMethodUnit() {
                return payentMethodUnit;
            }

            public void setPayentMethodUnit(String payentMethodUnit) {
                this.payentMethodUnit = payentMethodUnit;
            }

            public String getPaymentMethod() {
                return paymentMethod;
            }

            public void setPaymentMethod(String paymentMethod) {
                this.paymentMethod = paymentMethod;
            }

            public String getPositionSummary() {
                return positionSummary;
            }

            public void setPositionSummary(String positionSummary) {
                this.positionSummary = positionSummary;
            }

            public Object getProject() {
                return project;
            }

            public void setProject(Object project) {
                this.project = project;
            }

            public String getProjectId() {
                return projectId;
            }

            public void setProjectId(String projectId) {
                this.projectId = projectId;
            }

            public String getRecruitId() {
                return recruitId;
            }

            public void setRecruitId(String recruitId) {
                this.recruitId = recruitId;
            }

            public String getRecruitType() {
                return recruitType;
            }

            public void setRecruitType(String recruitType) {
                this.recruitType = recruitType;
            }

            public String getSalaryMax() {
                return salaryMax;
            }

            public void setSalaryMax(String salaryMax) {
                this.salaryMax = salaryMax;
            }

            public String getSalaryMin() {
                return salaryMin;
            }

            public void setSalaryMin(String salaryMin) {
                this.salaryMin = salaryMin;
            }

            public String getSecondPartyDelTime() {
                return secondPartyDelTime;
            }

            public void setSecondPartyDelTime(String secondPartyDelTime) {
                this.secondPartyDelTime = secondPartyDelTime;
            }

            public String getState() {
                return state;
            }

            public void setState(String state) {
                this.state = state;
            }

            /**
             * Category-shaped element for content entries; same fields as MainTypeListBean in a
             * different declaration order, and a distinct class.
             */
            public static class MainTypeListBeanX {

                private String categoryId;
                private String pid;
                private String categoryName;
                private String categoryEnglish;
                private String level;
                private String categoryType;
                private String serialNumber;
                private Object creationDate;
                private Object createdBy;
                private Object lastUpdateDate;
                private Object lastUpdatedBy;
                /**
                 * Wildcard child list; nested children read back as Object.
                 */
                private List<?> childList;

                public String getCategoryId() {
                    return categoryId;
                }

                public void setCategoryId(String categoryId) {
                    this.categoryId = categoryId;
                }

                public String getPid() {
                    return pid;
                }

                public void setPid(String pid) {
                    this.pid = pid;
                }

                public String getCategoryName() {
                    return categoryName;
                }

                public void setCategoryName(String categoryName) {
                    this.categoryName = categoryName;
                }

                public String getCategoryEnglish() {
                    return categoryEnglish;
                }

                public void setCategoryEnglish(String categoryEnglish) {
                    this.categoryEnglish = categoryEnglish;
                }

                public String getLevel() {
                    return level;
                }

                public void setLevel(String level) {
                    this.level = level;
                }

                public String getCategoryType() {
                    return categoryType;
                }

                public void setCategoryType(String categoryType) {
                    this.categoryType = categoryType;
                }

                public String getSerialNumber() {
                    return serialNumber;
                }

                public void setSerialNumber(String serialNumber) {
                    this.serialNumber = serialNumber;
                }

                public Object getCreationDate() {
                    return creationDate;
                }

                public void setCreationDate(Object creationDate) {
                    this.creationDate = creationDate;
                }

                public Object getCreatedBy() {
                    return createdBy;
                }

                public void setCreatedBy(Object createdBy) {
                    this.createdBy = createdBy;
                }

                public Object getLastUpdateDate() {
                    return lastUpdateDate;
                }

                public void setLastUpdateDate(Object lastUpdateDate) {
                    this.lastUpdateDate = lastUpdateDate;
                }

                public Object getLastUpdatedBy() {
                    return lastUpdatedBy;
                }

                public void setLastUpdatedBy(Object lastUpdatedBy) {
                    this.lastUpdatedBy = lastUpdatedBy;
                }

                /**
                 * Returns the child list as stored; callers must check both for null and for each
                 * element's runtime type.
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
