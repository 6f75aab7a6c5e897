/*
 * Holds the fields of a project publish form as one serializable object: identity and owner ids,
 * budget, schedule, credits, synopsis, transfer terms, recruit groups and images. Nearly every
 * value, including amounts and dates, is stored as a String. Each coded choice such as currency,
 * cycle unit or project type sits beside a second field ending in Name, and no code keeps the two
 * in step. Lists are stored and returned by reference, so whoever fills the object and whoever
 * reads it share the same list instances.
 */
package com.melremex.mvm.bean.publish.project;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * No serialVersionUID is declared, so the runtime computes one from the class structure, and
 * adding, removing or retyping a field stops older serialized instances from being read back.
 * Writing the object also needs every element in videoSubject, recruits, arrayList and bannerList
 * to be serializable at runtime, or it throws NotSerializableException.
 */
public class BeanProjectPublishRequest implements Serializable {
    /**
     * Primitive boolean, so it starts false and cannot be null, unlike transferHasShoot and
     * isReimbursement, which are Strings whose encoding is left to whoever fills them.
     */
    private boolean saveEnable;
    private String userId;
    /**
     * Has a setter but no getter, so other code cannot read it back through this class's methods,
     * only through serialization or reflection.
     */
    private String shopId;
    private String id;
    private String projectProductType;
    private String transferHasShoot;
    /**
     * Kept as text, so nothing here checks that it is numeric or non-negative, and the currency
     * fields next to it are not updated when it changes.
     */
    private String budgetedCost;
    /**
     * Code and display text are separate fields, and no setter touches both. The same holds for
     * shootingCycleUnit, transferInputCostUnit, transferPriceUnit, projectProgress and projectType
     * and their Name partners.
     */
    private String currencyType;
    private String currencyTypeName;
    /**
     * Date values are plain strings with no parsing or ordering check, so recruitStart may hold a
     * later value than recruitEnd without any error here.
     */
    private String bootTime;
    private String recruitStart;
    private String recruitEnd;
    private String shootingPlace;
    /**
     * A number held as text whose unit is kept only in shootingCycleUnit, so reading this field
     * alone gives an incomplete value.
     */
    private String shootingCycle;
    private String shootingCycleUnit;
    private String shootingCycleUnitName;
    private String presentsCompany;
    private String presentsPerson;
    private String investor;
    private String producer;
    private String director;
    private String playwright;
    private String executiveProducer;
    private String photographyGuidance;
    private String lightingGuidance;
    private String explicitStardom;
    private String synopsis;
    /**
     * Starts null, unlike recruits, so readers must check for null before iterating when no
     * subject list was set.
     */
    private ArrayList<VideoSubjectBean> videoSubject;
    private String transferInputCost;
    private String transferInputCostUnit;
    private String transferInputCostUnitName;
    /**
     * The bounds are separate strings with no check that the minimum is at most the maximum or
     * that either parses; both share the single unit in transferPriceUnit.
     */
    private String transferPriceMin;
    private String transferPriceMax;
    private String transferPriceUnit;
    private String transferPriceUnitName;
    private String transferAdvantage;
    /**
     * The only list created eagerly, so getRecruits returns an empty list rather than null until
     * setRecruits replaces it; setRecruits(null) removes that guarantee. Elements are raw Recruit,
     * so the item type inside each group is not checked at compile time and can differ between
     * groups.
     */
    private ArrayList<Recruit> recruits = new ArrayList<>();
    /**
     * Like bannerList, starts null and is replaced wholesale by its setter; nothing here merges or
     * copies lists.
     */
    private ArrayList<MangerPhotoInfoBean> arrayList;
    private ArrayList<String> bannerList;
    private String projectName;
    private String isReimbursement;
    private String projectProgressName;
    private String projectProgress;
    private String projectTypeName;
    private String projectType;
    private String coordinator;
    private String coordinatorCell;

    public boolean isSaveEnable() {
        return saveEnable;
    }

    public void setSaveEnable(boolean saveEnable) {
        this.saveEnable = saveEnable;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProjectProductType() {
        return projectProductType;
    }

    public void setProjectProductType(String projectProductType) {
        this.projectProductType = projectProductType;
    }

    public String getTransferHasShoot() {
        return transferHasShoot;
    }

    public void setTransferHasShoot(String transferHasShoot) {
        this.transferHasShoot = transferHasShoot;
    }

    public String getBudgetedCost() {
        return budgetedCost;
    }

    public void setBudgetedCost(String budgetedCost) {
        this.budgetedCost = budgetedCost;
    }

    public String getCurrencyType() {
        return currencyType;
    }

    public void setCurrencyType(String currencyType) {
        this.currencyType = currencyType;
    }

    public String getCurrencyTypeName() {
        return currencyTypeName;
    }

    public void setCurrencyTypeName(String currencyTypeName) {
        this.currencyTypeName = currencyTypeName;
    }

    public String getBootTime() {
        return bootTime;
    }

    public void setBootTime(String bootTime) {
        this.bootTime = bootTime;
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

    public String getShootingPlace() {
        return shootingPlace;
    }

    public void setShootingPlace(String shootingPlace) {
        this.shootingPlace = shootingPlace;
    }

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

    public String getShootingCycleUnitName() {
        return shootingCycleUnitName;
    }

    public void setShootingCycleUnitName(String shootingCycleUnitName) {
        this.shootingCycleUnitName = shootingCycleUnitName;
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

    public String getInvestor() {
        return investor;
    }

    public void setInvestor(String investor) {
        this.investor = investor;
    }

    public String getProducer() {
        return producer;
    }

    public void setProducer(String producer) {
        this.producer = producer;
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

    public String getExplicitStardom() {
        return explicitStardom;
    }

    public void setExplicitStardom(String explicitStardom) {
        this.explicitStardom = explicitStardom;
    }

    public String getSynopsis() {
        return synopsis;
    }

    public void setSynopsis(String synopsis) {
        this.synopsis = synopsis;
    }

    public ArrayList<VideoSubjectBean> getVideoSubject() {
        return videoSubject;
    }

    public void setVideoSubject(ArrayList<VideoSubjectBean> videoSubject) {
        this.videoSubject = videoSubject;
    }

    public String getTransferInputCost() {
        return transferInputCost;
    }

    public void setTransferInputCost(String transferInputCost) {
        this.transferInputCost = transferInputCost;
    }

    public String getTransferInputCostUnit() {
        return transferInputCostUnit;
    }

    public void setTransferInputCostUnit(String transferInputCostUnit) {
        this.transferInputCostUnit = transferInputCostUnit;
    }

    public String getTransferInputCostUnitName() {
        return transferInputCostUnitName;
    }

    public void setTransferInputCostUnitName(String transferInputCostUnitName) {
        this.transferInputCostUnitName = transferInputCostUnitName;
    }

    public String getTransferPriceMin() {
        return transferPriceMin;
    }

    public void setTransferPriceMin(String transferPriceMin) {
        this.transferPriceMin = transferPriceMin;
    }

    public String getTransferPriceMax() {
        return transferPriceMax;
    }

    public void setTransferPriceMax(String transferPriceMax) {
        this.transferPriceMax = transferPriceMax;
    }

    public String getTransferPriceUnit() {
        return transferPriceUnit;
    }

    public void setTransferPriceUnit(String transferPriceUnit) {
        this.transferPriceUnit = transferPriceUnit;
    }

    public String getTransferPriceUnitName() {
        return transferPriceUnitName;
    }

    public void setTransferPriceUnitName(String transferPriceUnitName) {
        this.transferPriceUnitName = transferPriceUnitName;
    }

    public String getTransferAdvantage() {
        return transferAdvantage;
    }

    public void setTransferAdvantage(String transferAdvantage) {
        this.transferAdvantage = transferAdvantage;
    }

    /**
     * Returns the live list, not a copy, so adding a group to the result changes this request
     * directly.
     */
    public ArrayList<Recruit> getRecruits() {
        return recruits;
    }

    /**
     * Stores the caller's list itself, so later changes the caller makes to that list show up
     * here.
     */
    public void setRecruits(ArrayList<Recruit> recruits) {
        this.recruits = recruits;
    }

    public ArrayList<MangerPhotoInfoBean> getArrayList() {
        return arrayList;
    }

    public void setArrayList(ArrayList<MangerPhotoInfoBean> arrayList) {
        this.arrayList = arrayList;
    }

    public ArrayList<String> getBannerList() {
        return bannerList;
    }

    public void setBannerList(ArrayList<String> bannerList) {
        this.bannerList = bannerList;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getIsReimbursement() {
        return isReimbursement;
    }

    public void setIsReimbursement(String isReimbursement) {
        this.isReimbursement = isReimbursement;
    }

    public String getProjectProgressName() {
        return projectProgressName;
    }

    public void setProjectProgressName(String projectProgressName) {
        this.projectProgressName = projectProgressName;
    }

    public String getProjectProgress() {
        return projectProgress;
    }

    public void setProjectProgress(String projectProgress) {
        this.projectProgress = projectProgress;
    }

    public String getProjectTypeName() {
        return projectTypeName;
    }

    public void setProjectTypeName(String projectTypeName) {
        this.projectTypeName = projectTypeName;
    }

    public String getProjectType() {
        return projectType;
    }

    public void setProjectType(String projectType) {
        this.projectType = projectType;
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

    /**
     * 一组招募信息（角色、职位或内容），title为组名
     */
    public static class Recruit<T> implements Serializable {
        /**
         * Public and created empty per instance, so callers add items directly. T is erased at
         * runtime, so serialization succeeds only if every item actually placed here is
         * serializable.
         */
        public ArrayList<T> arrayList = new ArrayList<>();
        /**
         * Public and unset by default, so a group built without a title carries null here.
         */
        public String title;
    }

    /**
     * Element type of videoSubject holding a paraId and paraName pair. It is Serializable so the
     * enclosing request can be written out with a non-empty videoSubject list.
     */
    public static class VideoSubjectBean implements Serializable {
        private String paraName;
        private String paraId;

        public String getParaName() {
            return paraName;
        }

        public void setParaName(String paraName) {
            this.paraName = paraName;
        }

        public String getParaId() {
            return paraId;
        }

        public void setParaId(String paraId) {
            this.paraId = paraId;
        }
    }
}
