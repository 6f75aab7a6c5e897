/*
 * Models a project record with its recruiting positions as a four-level tree. The outer object
 * holds an int status, a message and a DataBean. The DataBean holds the project id, name and
 * recruit start/end texts plus a list of RecruitListBean groups, and each group holds a
 * recruitType and a list of RecruitTypeListBean entries, each entry carrying a CategoryBean and a
 * CurrencyTypeObjectBean. Every class only stores and returns fields, so the tree is exactly as
 * its builder left it, and unset lists and objects are null. Every class in the tree implements
 * Serializable, which lets the whole graph go through Java object serialization provided the
 * objects held in its lists are serializable too.
 */
package com.melremex.mvm.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared here or on the nested classes, so each gets one computed from
 * its shape. Changing the fields of any of them makes previously serialized trees fail to read.
 */
public class BeanArtistProjectOther implements Serializable {

    private DataBean data;
    /**
     * Because this is an int, an unset status reads as 0 and cannot be told apart from a status
     * that was really set to 0.
     */
    private int status;
    private String message;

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
     * recruitStart and recruitEnd are text with no format or ordering check between them.
     * Comparing the two requires the caller to parse them.
     */
    public static class DataBean implements Serializable {

        private String projectId;
        private String recruitEnd;
        private String recruitStart;
        private String projectName;

        public String getProjectName() {
            return projectName;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        /**
         * Null until setRecruitList runs. getRecruitList hands back this same list object, so
         * edits made through it change the bean, and setRecruitList keeps the caller's reference
         * without copying it.
         */
        private List<RecruitListBean> recruitList;

        public String getRecruitStart() {
            return recruitStart;
        }

        public void setRecruitStart(String recruitStart) {
            this.recruitStart = recruitStart;
        }

        public String getProjectId() {
            return projectId;
        }

        public void setProjectId(String projectId) {
            this.projectId = projectId;
        }

        public String getRecruitEnd() {
            return recruitEnd;
        }

        public void setRecruitEnd(String recruitEnd) {
            this.recruitEnd = recruitEnd;
        }

        public List<RecruitListBean> getRecruitList() {
            return recruitList;
        }

        public void setRecruitList(List<RecruitListBean> recruitList) {
            this.recruitList = recruitList;
        }

        /**
         * Groups entries under one recruitType. The group's recruitType and each entry's own
         * recruitType are separate fields, so nothing guarantees they match. For example, a group
         * set to "1" may hold an entry whose getRecruitType() returns "2" or null.
         */
        public static class RecruitListBean implements Serializable {

            private String recruitType;
            private List<RecruitTypeListBean> recruitTypeList;

            public String getRecruitType() {
                return recruitType;
            }

            public void setRecruitType(String recruitType) {
                this.recruitType = recruitType;
            }

            public List<RecruitTypeListBean> getRecruitTypeList() {
                return recruitTypeList;
            }

            public void setRecruitTypeList(List<RecruitTypeListBean> recruitTypeList) {
                this.recruitTypeList = recruitTypeList;
            }

            /**
             * One position's details, held almost entirely as unparsed Strings: salary bounds,
             * currency and payment fields, state values, deletion flags and times for two parties,
             * and audit fields. Only category, currencyTypeObject and mainTypeList hold objects,
             * and all three are null until their setters run.
             */
            public static class RecruitTypeListBean implements Serializable {

                private String characterName;
                private String recruitId;
                private String recruitType;
                private String currentState;
                /**
                 * This projectId is independent of DataBean.projectId. Keeping the two equal is
                 * left to whoever builds the tree.
                 */
                private String projectId;
                /**
                 * categoryId and category.getCategoryId() are stored separately, so an entry may
                 * carry a categoryId while category is null, or carry two different ids.
                 */
                private String categoryId;
                private CategoryBean category;
                /**
                 * Salary bounds are text, and no check keeps salaryMin at or below salaryMax. A
                 * caller doing arithmetic must parse both and handle null.
                 */
                private String salaryMin;
                private String salaryMax;
                /**
                 * currencyName, currencyType and currencyTypeObject are set separately, and none
                 * is derived from the others.
                 */
                private String currencyName;
                private String currencyType;
                private String payentMethodUnit;
                private String paymentMethod;
                /**
                 * state and currentState are two independent text fields. Setting one leaves the
                 * other unchanged.
                 */
                private String state;
                private String createdBy;
                /**
                 * The audit fields createdBy, creationDate, lastUpdatedBy and lastUpdateDate are
                 * plain text that only callers set. No setter in this class updates them as a side
                 * effect.
                 */
                private String creationDate;
                private String lastUpdatedBy;
                private String lastUpdateDate;
                private CurrencyTypeObjectBean currencyTypeObject;
                private String mainType;
                private String mainTypeString;
                private String characterSex;
                /**
                 * The two deletion flags and their two times are four independent Strings. Setting
                 * a flag neither sets nor clears the matching time.
                 */
                private String isSecondPartyDel;
                private String isFirstPartyDel;
                private String secondPartyDelTime;
                private String firstPartyDelTime;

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

                /**
                 * Declared after getCharacterSummary and setCharacterSummary. Java resolves fields
                 * anywhere in the class body, so the position here does not change behaviour.
                 */
                private String characterSummary;
                private String workContent;
                private String ownership;
                private String positionSummary;
                private String project;
                private String contentSynopsis;
                private String characterRequire;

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

                public List<?> getMainTypeList() {
                    return mainTypeList;
                }

                public void setMainTypeList(List<?> mainTypeList) {
                    this.mainTypeList = mainTypeList;
                }

                /**
                 * Typed List<?>, so code reading it sees elements only as Object and cannot add
                 * anything but null through the returned reference. setMainTypeList accepts a list
                 * of any element type and stores it without copying.
                 */
                private List<?> mainTypeList;

                /**
                 * Category description nested in each entry. pid and level are stored as text, and
                 * nothing here resolves pid to another CategoryBean or checks level against the
                 * depth of childList.
                 */
                public static class CategoryBean implements Serializable {

                    private String categoryId;
                    private String categoryName;
                    private String categoryEnglish;
                    private String categoryType;
                    private String serialNumber;
                    private String pid;
                    private String level;
                    private String createdBy;
                    private String lastUpdateDate;
                    private String lastUpdatedBy;
                    private String creationDate;
                    /**
                     * List<?> that is null until set. Every element must also be Serializable, or
                     * serializing an entry that holds this category throws
                     * NotSerializableException.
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

                    public String getLevel() {
                        return level;
                    }

                    public void setLevel(String level) {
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

                    public List<?> getChildList() {
                        return childList;
                    }

                    public void setChildList(List<?> childList) {
                        this.childList = childList;
                    }
                }

                /**
                 * Implements Serializable so that a RecruitTypeListBean holding one in
                 * currencyTypeObject can still be written. A non-serializable value in that field
                 * would make ObjectOutputStream throw NotSerializableException.
                 */
                public static class CurrencyTypeObjectBean implements Serializable {
                }
            }
        }
    }
}
