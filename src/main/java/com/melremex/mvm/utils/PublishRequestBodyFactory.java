/*
 * Converts saved publish records into editable request beans and flattens those beans into string
 * parameter maps for three kinds of publication: film projects, content works and games. Each
 * reload converter (newProjectBeanPublishRequest, newEditBeanContentPublishRequest,
 * newGameBeanPublishRequest) returns the same bean type that the matching map builder accepts, so
 * a loaded record can be edited and then turned back into request parameters. The map builders add
 * a scalar field only when it is non-blank and send nested lists as JSON text produced by Gson.
 * Every method is static and keeps no state between calls, and each call builds fresh collections
 * and beans.
 */
package com.melremex.mvm.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.melremex.mvm.bean.BeanContentPublishRequest;
import com.melremex.mvm.bean.BeanScriptSaveType;
import com.melremex.mvm.bean.publish.content.BeanPublishContentEdit;
import com.melremex.mvm.bean.publish.game.BeanGamePublishReload;
import com.melremex.mvm.bean.publish.game.BeanGamePublishRequest;
import com.melremex.mvm.bean.publish.project.BeanProjectPublishReload;
import com.melremex.mvm.bean.publish.project.BeanProjectPublishRequest;
import com.melremex.mvm.bean.publish.project.MangerPhotoInfoBean;
import com.melremex.mvm.bean.publish.project.RecruitContextBean;
import com.melremex.mvm.bean.publish.project.RecruitJobBean;
import com.melremex.mvm.bean.publish.project.RecruitRoleBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 发布作品的数据数据包
 */

public class PublishRequestBodyFactory {

    /**
     * 发布项目的数据包
     *
     * @param bean 数据类
     * @return 返回请求参数包
     */
    public static Map<String, String> newProjectPublishRequestBody(BeanProjectPublishRequest bean) {
        // A HashMap keeps no insertion order, so the order of keys in the final request is not the
        // order of the put calls below; every value is a String.
        Map<String, String> params = new HashMap<>();
        String userId = bean.getUserId();
        // TextUtils.isEmpty is true for both null and a zero-length string, so a missing or blank
        // value leaves its key out of the map rather than sending it empty; every scalar field
        // below follows this same pattern.
        if (!TextUtils.isEmpty(userId)) {
            params.put("userId", userId);
        }
        String projectId = bean.getId();
        if (!TextUtils.isEmpty(projectId)) {
            params.put("projectId", projectId);
        }
        // Unlike the optional fields below, the banner list is used without a null check, so the
        // bean must hold a non-null list, even if it is empty.
        List<String> bannerList = bean.getBannerList();

        int size = bannerList.size();

        // Keys are numbered from 1, not 0: with two banners, picture1 and picture2 get their URLs.
        // Every banner is written, so a list longer than five also produces picture6 and higher.
        for (int i = 0; i < size; i++) {
            params.put("picture" + (i + 1), bannerList.get(i));
        }

        // 未使用的图片位置传空串，共 5 个位置
        for (int i = size, count = 5; i < count; i++) {
            // These slots are sent explicitly as empty strings, unlike the scalar fields, which
            // are left out when blank. With two banners, picture3, picture4 and picture5 are sent
            // as ""; with five or more banners this loop does not run at all.
            params.put("picture" + (i + 1), "");
        }

        String productType = bean.getProjectProductType();
        if (!TextUtils.isEmpty(productType)) {
            params.put("projectProductType", productType);
        }
        String projectName = bean.getProjectName();
        if (!TextUtils.isEmpty(projectName)) {
            params.put("projectName", projectName);
        }
        String progress = bean.getProjectProgress();
        if (!TextUtils.isEmpty(progress)) {
            params.put("projectProgress", progress);
        }
        if (!TextUtils.isEmpty(bean.getProjectType())) {
            params.put("projectType", bean.getProjectType());
        }
        String isReimbursement = bean.getIsReimbursement();
        if (!TextUtils.isEmpty(isReimbursement)) {
            params.put("isReimbursement", isReimbursement);
        }

        String coordinator = bean.getCoordinator();
        if (!TextUtils.isEmpty(coordinator)) {
            params.put("coordinator", coordinator);
        }
        String coordinatorCell = bean.getCoordinatorCell();
        if (!TextUtils.isEmpty(coordinatorCell)) {
            params.put("coordinatorCell", coordinatorCell);
        }
        String transferInputCost = bean.getTransferInputCost();
        if (!TextUtils.isEmpty(transferInputCost)) {
            params.put("transferInputCost", transferInputCost);
        }
        String transferInputCostUnit = bean.getTransferInputCostUnit();
        if (!TextUtils.isEmpty(transferInputCostUnit)) {
            params.put("transferInputCostUnit", transferInputCostUnit);
        }
        String transferPriceMin = bean.getTransferPriceMin();
        if (!TextUtils.isEmpty(transferPriceMin)) {
            params.put("transferPriceMin", transferPriceMin);
        }
        String transferPriceMax = bean.getTransferPriceMax();
        if (!TextUtils.isEmpty(transferPriceMax)) {
            params.put("transferPriceMax", transferPriceMax);
        }
        String transferPriceUnit = bean.getTransferPriceUnit();
        if (!TextUtils.isEmpty(transferPriceUnit)) {
            params.put("transferPriceUnit", transferPriceUnit);
        }
        String transferAdvantage = bean.getTransferAdvantage();
        if (!TextUtils.isEmpty(transferAdvantage)) {
            params.put("transferAdvantage", transferAdvantage);
        }

        String budgetedCost = bean.getBudgetedCost();
        if (!TextUtils.isEmpty(budgetedCost)) {
            params.put("budgetedCost", budgetedCost);
        }
        String currencyType = bean.getCurrencyType();
        if (!TextUtils.isEmpty(currencyType)) {
            params.put("currencyType", currencyType);
        }
        String bootTime = bean.getBootTime();
        if (!TextUtils.isEmpty(bootTime)) {
            params.put("bootTime", bootTime);
        }
        String recruitStart = bean.getRecruitStart();
        if (!TextUtils.isEmpty(recruitStart)) {
            params.put("recruitStart", recruitStart);
        }
        String recruitEnd = bean.getRecruitEnd();
        if (!TextUtils.isEmpty(recruitEnd)) {
            params.put("recruitEnd", recruitEnd);
        }
        String transferHasShoot = bean.getTransferHasShoot();
        if (!TextUtils.isEmpty(transferHasShoot)) {
            params.put("transferHasShoot", transferHasShoot);
        }
        String shootingPlace = bean.getShootingPlace();
        if (!TextUtils.isEmpty(shootingPlace)) {
            params.put("shootingPlace", shootingPlace);
        }
        String shootingCycle = bean.getShootingCycle();
        if (!TextUtils.isEmpty(shootingCycle)) {
            params.put("shootingCycle", shootingCycle);
        }
        String shootingCycleUnit = bean.getShootingCycleUnit();
        if (!TextUtils.isEmpty(shootingCycleUnit)) {
            params.put("shootingCycleUnit", shootingCycleUnit);
        }

        String presentsCompany = bean.getPresentsCompany();
        if (!TextUtils.isEmpty(presentsCompany)) {
            params.put("presentsCompany", presentsCompany);
        }

        String presentsPerson = bean.getPresentsPerson();
        if (!TextUtils.isEmpty(presentsPerson)) {
            params.put("presentsPerson", presentsPerson);
        }

        String investor = bean.getInvestor();
        if (!TextUtils.isEmpty(investor)) {
            params.put("investor", investor);
        }

        String producer = bean.getProducer();
        if (!TextUtils.isEmpty(producer)) {
            params.put("producer", producer);
        }

        String director = bean.getDirector();
        if (!TextUtils.isEmpty(director)) {
            params.put("director", director);
        }

        String playwright = bean.getPlaywright();
        if (!TextUtils.isEmpty(playwright)) {
            params.put("playwright", playwright);
        }

        String executiveProducer = bean.getExecutiveProducer();
        if (!TextUtils.isEmpty(executiveProducer)) {
            params.put("executiveProducer", executiveProducer);
        }

        String photographyGuidance = bean.getPhotographyGuidance();
        if (!TextUtils.isEmpty(photographyGuidance)) {
            params.put("photographyGuidance", photographyGuidance);
        }

        String lightingGuidance = bean.getLightingGuidance();
        if (!TextUtils.isEmpty(lightingGuidance)) {
            params.put("lightingGuidance", lightingGuidance);
        }

        String explicitStardom = bean.getExplicitStardom();
        if (!TextUtils.isEmpty(explicitStardom)) {
            params.put("explicitStardom", explicitStardom);
        }

        String synopsis = bean.getSynopsis();
        if (!TextUtils.isEmpty(synopsis)) {
            params.put("synopsis", synopsis);
        }
        // The subject list is null-checked here, so a bean with no subjects at all simply produces
        // no videoSubject key.
        ArrayList<BeanProjectPublishRequest.VideoSubjectBean> videoSubject = bean.getVideoSubject();

        if (videoSubject != null && videoSubject.size() > 0) {
            // Only the paraId of each subject is sent, joined by commas: subjects with ids 3 and 7
            // produce "3,7".
            StringBuilder videoSubjectIds = new StringBuilder();
            for (BeanProjectPublishRequest.VideoSubjectBean subjectBean : videoSubject) {
                // The comma is added before every item except the first, so the result never
                // starts with a separator.
                if (videoSubjectIds.length() > 0) {
                    videoSubjectIds.append(",");
                }
                // StringBuilder.append writes the text "null" for a null String, so a subject
                // whose paraId is null still contributes an entry to the joined list.
                videoSubjectIds.append(subjectBean.getParaId());
            }
            // The builder can still be empty after the loop when every id appended was an empty
            // string, such as a single subject with id "". In that case the key is left out rather
            // than sent blank.
            if (videoSubjectIds.length() > 0) {
                params.put("videoSubject", videoSubjectIds.toString());
            }
        }

        // Holds role, job and content items together in one list, which is why its element type is
        // Object.
        ArrayList<Object> recruitAllList = new ArrayList<>();

        // Positions 0, 1 and 2 are read as the role, job and content groups. This is the order
        // newProjectBeanPublishRequest builds, so a non-empty recruit list must hold at least
        // three groups in that order. getRecruits() itself is dereferenced without a null check.
        if (bean.getRecruits().size() > 0) {
            BeanProjectPublishRequest.Recruit<RecruitRoleBean> role = bean.getRecruits().get(0);
            BeanProjectPublishRequest.Recruit<RecruitJobBean> job = bean.getRecruits().get(1);
            BeanProjectPublishRequest.Recruit<RecruitContextBean> context = bean.getRecruits().get(2);

            if (role.arrayList.size() > 0) {
                recruitAllList.addAll(role.arrayList);
            }

            if (job.arrayList.size() > 0) {
                recruitAllList.addAll(job.arrayList);
            }

            if (context.arrayList.size() > 0) {
                recruitAllList.addAll(context.arrayList);
            }

            // Gson writes one flat JSON array with all role items first, then job items, then
            // content items. If all three groups are empty the value is "[]", and it is still sent
            // because the recruit list itself was non-empty.
            String recruitListJson = new Gson().toJson(recruitAllList);

            // When getRecruits() is empty the recruitList key is never written, which differs from
            // sending an empty array.
            params.put("recruitList", recruitListJson);
        }

        return params;

    }

    //转换为项目bean

    public static BeanProjectPublishRequest newProjectBeanPublishRequest(BeanProjectPublishReload beanData) {
        // Builds a fresh request bean from a server reload so an existing project can be edited
        // and later passed to newProjectPublishRequestBody.
        BeanProjectPublishRequest request = new BeanProjectPublishRequest();
        // getData() is dereferenced straight away, so the reload must carry a non-null data
        // object.
        BeanProjectPublishReload.DataBean data = beanData.getData();
        request.setId(data.getProjectId());
        // Two parallel lists are filled from the five fixed picture slots. picList holds the plain
        // URLs used as the banner list, and arrayList wraps each URL in a MangerPhotoInfoBean with
        // its flag set to false.
        ArrayList<String> picList = new ArrayList<>();
        ArrayList<MangerPhotoInfoBean> arrayList = new ArrayList<>();
        String picture1 = data.getPicture1();
        // Blank slots are skipped, so the lists are compacted. If picture1 and picture3 are set
        // and picture2 is blank, the banner list is [picture1, picture3]. The map builder then
        // renumbers them as picture1 and picture2 and sends picture3 to picture5 as empty strings.
        if (!TextUtils.isEmpty(picture1)) {
            picList.add(picture1);
            arrayList.add(new MangerPhotoInfoBean(picture1, false));
        }
        String picture2 = data.getPicture2();
        if (!TextUtils.isEmpty(picture2)) {
            picList.add(picture2);
            arrayList.add(new MangerPhotoInfoBean(picture2, false));
        }
        String picture3 = data.getPicture3();
        if (!TextUtils.isEmpty(picture3)) {
            picList.add(picture3);
            arrayList.add(new MangerPhotoInfoBean(picture3, false));
        }
        String picture4 = data.getPicture4();
        if (!TextUtils.isEmpty(picture4)) {
            picList.add(picture4);
            arrayList.add(new MangerPhotoInfoBean(picture4, false));
        }
        String picture5 = data.getPicture5();
        if (!TextUtils.isEmpty(picture5)) {
            picList.add(picture5);
            arrayList.add(new MangerPhotoInfoBean(picture5, false));
        }
        request.setBannerList(picList);
        request.setArrayList(arrayList);
        request.setProjectProductType(data.getProjectProductType());
        request.setProjectName(data.getProjectName());
        request.setProjectProgress(data.getProjectProgress());
        request.setProjectProgressName(data.getProjectProgressName());
        // The project type arrives as an object and is split into its id and display name. When
        // the object is null both stay unset, and the map builder then leaves projectType out.
        BeanProjectPublishReload.DataBean.ProjectTypeBean projectTypeObject = data.getProjectType();
        if (projectTypeObject != null) {
            request.setProjectType(projectTypeObject.getParaId());
            request.setProjectTypeName(projectTypeObject.getParaName());
        }
        request.setIsReimbursement(data.getIsReimbursement());
        request.setCoordinator(data.getCoordinator());
        request.setCoordinatorCell(data.getCoordinatorCell());
        request.setTransferInputCost(data.getTransferInputCost());
        request.setTransferInputCostUnit(data.getTransferInputCostUnit());
        request.setTransferPriceUnitName(data.getTransferPriceUnitName());
        request.setTransferPriceMin(data.getTransferPriceMin());
        request.setTransferPriceMax(data.getTransferPriceMax());
        request.setTransferPriceUnit(data.getTransferPriceUnit());
        request.setTransferPriceUnitName(data.getTransferPriceUnitName());
        request.setTransferAdvantage(data.getTransferAdvantage());
        request.setBudgetedCost(data.getBudgetedCost());
        // The currency object is split the same way into an id and a name. A null object leaves
        // both unset, so currencyType is later left out of the map.
        if (data.getCurrencyTypeObject() != null) {
            request.setCurrencyType(data.getCurrencyTypeObject().getId());
            request.setCurrencyTypeName(data.getCurrencyTypeObject().getName());
        }
        String bootTime = data.getBootTime();
        // Only the text before the first space is kept, so a value "x y" becomes "x" and a value
        // with no space is kept whole. A value that starts with a space yields an empty string,
        // because split returns an empty first element.
        if (!TextUtils.isEmpty(bootTime)) {
            bootTime = bootTime.split(" ")[0];
        }
        request.setBootTime(bootTime);
        // Both recruit bounds are trimmed the same way as bootTime before either setter is called
        // below; null or empty values pass through unchanged.
        String recruitStart = data.getRecruitStart();
        if (!TextUtils.isEmpty(recruitStart)) {
            recruitStart = recruitStart.split(" ")[0];
        }
        String recruitEnd = data.getRecruitEnd();
        if (!TextUtils.isEmpty(recruitEnd)) {
            recruitEnd = recruitEnd.split(" ")[0];
        }
        request.setRecruitStart(recruitStart);
        request.setRecruitEnd(recruitEnd);
        request.setTransferHasShoot(data.getTransferHasShoot());
        request.setShootingPlace(data.getShootingPlace());
        request.setShootingCycle(data.getShootingCycle());
        request.setShootingCycleUnit(data.getShootingCycleUnit());
        // The unit name is not copied from the server; it is derived from the unit code through
        // FormatStr.getTimeType.
        request.setShootingCycleUnitName(FormatStr.getTimeType(data.getShootingCycleUnit()));
        request.setPresentsCompany(data.getPresentsCompany());
        request.setPresentsPerson(data.getPresentsPerson());
        request.setInvestor(data.getInvestor());
        request.setProducer(data.getProducer());
        request.setDirector(data.getDirector());
        request.setPlaywright(data.getPlaywright());
        request.setExecutiveProducer(data.getExecutiveProducer());
        request.setPhotographyGuidance(data.getPhotographyGuidance());
        request.setLightingGuidance(data.getLightingGuidance());
        request.setExplicitStardom(data.getExplicitStardom());
        request.setSynopsis(data.getSynopsis());
        // A null subject list from the server becomes an empty list here, so the rebuilt request
        // always holds a non-null subject list.
        List<BeanProjectPublishReload.DataBean.VideoSubjectBean> videoSubject = data.getVideoSubject();
        ArrayList<BeanProjectPublishRequest.VideoSubjectBean> videoSubjectBeen = new ArrayList<>();
        if (videoSubject != null) {
            for (BeanProjectPublishReload.DataBean.VideoSubjectBean subjectBean : videoSubject) {
                // Each server subject is copied field by field into the request's own subject
                // type, keeping both the id and the display name.
                BeanProjectPublishRequest.VideoSubjectBean subjectBean1 = new BeanProjectPublishRequest.VideoSubjectBean();
                subjectBean1.setParaId(subjectBean.getParaId());
                subjectBean1.setParaName(subjectBean.getParaName());
                videoSubjectBeen.add(subjectBean1);
            }
        }
        request.setVideoSubject(videoSubjectBeen);

        // All three recruit groups are always created with fixed display titles, even when the
        // server sends no items for them. This guarantees the three-element list that
        // newProjectPublishRequestBody reads by index.
        BeanProjectPublishRequest.Recruit<RecruitRoleBean> role = new BeanProjectPublishRequest.Recruit<>();
        role.title = "招募角色";

        BeanProjectPublishRequest.Recruit<RecruitJobBean> job = new BeanProjectPublishRequest.Recruit<>();
        job.title = "招募职位";

        BeanProjectPublishRequest.Recruit<RecruitContextBean> context = new BeanProjectPublishRequest.Recruit<>();
        context.title = "找内容(小说/剧本)";

        // The list order role, job, content must match the indexes 0, 1 and 2 used in
        // newProjectPublishRequestBody; reordering these adds would send the wrong groups under
        // each type.
        ArrayList<BeanProjectPublishRequest.Recruit> recruitList = new ArrayList<>();
        recruitList.add(role);
        recruitList.add(job);
        recruitList.add(context);
        // The recruit list is iterated without a null check, so the server data must supply a
        // list. An empty list leaves all three groups empty.
        List<BeanProjectPublishReload.DataBean.RecruitListBean> recruitBeans = data.getRecruitList();
        for (BeanProjectPublishReload.DataBean.RecruitListBean list : recruitBeans) {
            // The recruit type code picks the target group: "01" gives a role, "02" a job, and
            // "03" or "04" a content item. Any other code, including null, matches no branch and
            // the entry is dropped. Calling equals on the literal avoids a NullPointerException
            // for a null type.
            if ("01".equals(list.getRecruitType())) {
                RecruitRoleBean roleBean = new RecruitRoleBean();
                roleBean.setCharacterName(list.getCharacterName());
                roleBean.setCharacterSex(list.getCharacterSex());
                // Only the code "1" selects the first label; any other value, including null, gets
                // the second.
                roleBean.setCharacterSexName("1".equals(list.getCharacterSex()) ? "男" : "女");
                BeanProjectPublishReload.DataBean.RecruitListBean.CategoryBean category = list.getCategory();
                // A null category leaves the category id and name unset instead of failing.
                if (category != null) {
                    roleBean.setCategoryId(category.getCategoryId());
                    roleBean.setCategoryName(category.getCategoryName());
                }

                roleBean.setCharacterSummary(list.getCharacterSummary());
                roleBean.setCharacterRequire(list.getCharacterRequire());
                roleBean.setPaymentMethod(list.getPaymentMethod());
                // The display name is the result of FormatStr.getExpectSalaryType for the payment
                // method code with a fixed suffix appended, so it is rebuilt from the code rather
                // than taken from the server.
                roleBean.setPaymentMethodName(FormatStr.getExpectSalaryType(list.getPaymentMethod()) + "支付");
                roleBean.setSalaryMax(list.getSalaryMax());
                roleBean.setSalaryMin(list.getSalaryMin());
                BeanProjectPublishReload.DataBean.RecruitListBean.CurrencyTypeObjectBeanX currencyTypeObject = list.getCurrencyTypeObject();
                // A null currency object leaves the role's currency id and name unset.
                if (currencyTypeObject != null) {
                    roleBean.setCurrencyType(currencyTypeObject.getId());
                    roleBean.setCurrencyTypeName(currencyTypeObject.getName());
                }
                // The unit fields are filled from the same payment method code as above, and the
                // unit name comes from FormatStr.getTimeType.
                roleBean.setPayentMethodUnit(list.getPaymentMethod());
                roleBean.setPayentMethodUnitName(FormatStr.getTimeType(list.getPaymentMethod()));


                role.arrayList.add(roleBean);

            } else if ("02".equals(list.getRecruitType())) {

                // A job item carries the same category, payment, salary and currency fields as a
                // role, plus a position summary and without the character fields.
                RecruitJobBean jobBean = new RecruitJobBean();
                BeanProjectPublishReload.DataBean.RecruitListBean.CategoryBean category = list.getCategory();
                if (category != null) {
                    jobBean.setCategoryId(category.getCategoryId());
                    jobBean.setCategoryName(category.getCategoryName());
                }
                jobBean.setPositionSummary(list.getPositionSummary());
                jobBean.setPaymentMethod(list.getPaymentMethod());
                jobBean.setPaymentMethodName(FormatStr.getExpectSalaryType(list.getPaymentMethod()) + "支付");
                jobBean.setSalaryMax(list.getSalaryMax());
                jobBean.setSalaryMin(list.getSalaryMin());
                BeanProjectPublishReload.DataBean.RecruitListBean.CurrencyTypeObjectBeanX currencyTypeObject = list.getCurrencyTypeObject();
                if (currencyTypeObject != null) {
                    jobBean.setCurrencyType(currencyTypeObject.getId());
                    jobBean.setCurrencyTypeName(currencyTypeObject.getName());
                }
                jobBean.setPayentMethodUnit(list.getPaymentMethod());
                jobBean.setPayentMethodUnitName(FormatStr.getTimeType(list.getPaymentMethod()));
                job.arrayList.add(jobBean);
            } else if ("03".equals(list.getRecruitType()) || "04".equals(list.getRecruitType())) {
                RecruitContextBean contextBean = new RecruitContextBean();
                // The type code is stored on the item because two codes share this branch; the
                // display label is the first option only for "03" and the second for "04".
                String recruitType = list.getRecruitType();
                contextBean.setRecruitType(recruitType);
                contextBean.setRecruitTypeName("03".equals(recruitType) ? "小说" : "剧本");

                // Three parallel results are built from the main types: beans holding both id and
                // name, a list of ids, and a comma-joined string of names. Types named A with id 5
                // and B with id 9 give ids [5, 9] and the name text "A,B".
                ArrayList<RecruitContextBean.MainTypeListBean> mainTypeListBeans = new ArrayList<>();
                ArrayList<String> strings = new ArrayList<>();
                StringBuilder mainTypeLists = new StringBuilder();
                List<BeanProjectPublishReload.DataBean.RecruitListBean.MainTypeListBean> beanList = list.getMainTypeList();
                // A null main type list leaves all three results empty rather than null.
                if (beanList != null) {
                    for (BeanProjectPublishReload.DataBean.RecruitListBean.MainTypeListBean listBean : beanList) {
                        RecruitContextBean.MainTypeListBean item = new RecruitContextBean.MainTypeListBean();
                        String categoryName = listBean.getCategoryName();
                        String categoryIdX = listBean.getCategoryIdX();
                        item.setCategoryName(categoryName);
                        item.setCategoryId(categoryIdX);
                        mainTypeListBeans.add(item);
                        strings.add(categoryIdX);
                        // The comma goes before every name except the first, so the joined name
                        // string has no leading separator.
                        if (mainTypeLists.length() > 0) {
                            mainTypeLists.append(",");
                        }
                        mainTypeLists.append(categoryName);
                    }
                }

                contextBean.setMainTypeList(mainTypeListBeans);
                contextBean.setMainType(strings);
                contextBean.setMainTypeName(mainTypeLists.toString());

                String currentState = list.getCurrentState();
                contextBean.setCurrentState(currentState);
                // Only "1" selects the first state label; any other value, including null, gets
                // the second.
                contextBean.setCurrentStateName("1".equals(currentState) ? "创作中" : "已完结");

                String ownerShip = list.getOwnership();
                contextBean.setOwnership(ownerShip);
                // Only "01" selects the first ownership label; every other value, including null,
                // gets the second.
                contextBean.setOwnershipName("01".equals(ownerShip) ? "自由" : "授权");

                contextBean.setContentSynopsis(list.getContentSynopsis());

                contextBean.setPaymentMethod(list.getPaymentMethod());
                // As for roles and jobs, the payment name is built from
                // FormatStr.getExpectSalaryType plus the same fixed suffix.
                contextBean.setPaymentMethodName(FormatStr.getExpectSalaryType(list.getPaymentMethod()) + "支付");
                contextBean.setSalaryMax(list.getSalaryMax());
                contextBean.setSalaryMin(list.getSalaryMin());
                BeanProjectPublishReload.DataBean.RecruitListBean.CurrencyTypeObjectBeanX currencyTypeObject = list.getCurrencyTypeObject();
                if (currencyTypeObject != null) {
                    contextBean.setCurrencyType(currencyTypeObject.getId());
                    contextBean.setCurrencyTypeName(currencyTypeObject.getName());
                }
                contextBean.setPayentMethodUnit(list.getPaymentMethod());
                contextBean.setPayentMethodUnitName(FormatStr.getTimeType(list.getPaymentMethod()));
                context.arrayList.add(contextBean);
            }
        }
        // The request receives all three groups, empty or not, in the order role, job, content.
        request.setRecruits(recruitList);
        return request;
    }


    /**
     * Rebuilds a content work request bean from the server's edit data so it can be changed and
     * then flattened by newContentPublishRequestBody.
     */
    public static BeanContentPublishRequest newEditBeanContentPublishRequest(BeanPublishContentEdit beanData) {
        // getData() is dereferenced without a check, so the edit response must carry a data
        // object.
        BeanPublishContentEdit.DataBean data = beanData.getData();
        BeanContentPublishRequest result = new BeanContentPublishRequest();
        result.setWorksId(data.getWorksId());
        result.setUserId(data.getUserId());
        result.setShopId(data.getShopId());
        result.setWorksType(data.getWorksType());
        // A null main type object leaves mainType unset, so the map builder later omits it.
        if (data.getMainTypes() != null) {
            result.setMainType(data.getMainTypes().getMainType());
        }

        List<BeanPublishContentEdit.DataBean.SubTypesBean> subTypes = data.getSubTypes();
        if (subTypes != null) {
            // The subtype codes are joined with commas. The key starts as null, which isEmpty
            // treats as empty, so no comma comes before the first code. For a, b and c the steps
            // are "a", then "a," and "a,b", then "a,b," and "a,b,c". An empty subtype list leaves
            // the key null, and a leading empty code is absorbed without a comma.
            String subTypesKey = null;
            for (BeanPublishContentEdit.DataBean.SubTypesBean typesBean : subTypes) {
                if (!TextUtils.isEmpty(subTypesKey)) {
                    subTypesKey += ",";
                }
                subTypesKey = subTypesKey == null ? typesBean.getSubType() : subTypesKey + typesBean.getSubType();
            }
            result.setSubType(subTypesKey);
        }

        // A null era object leaves contentEra unset, matching the handling of mainType above.
        if (data.getContentEras() != null) {
            result.setContentEra(data.getContentEras().getContentEra());
        }
        result.setCurrentState(data.getCurrentState());
        result.setIsPublish(data.getIsPublish());
        result.setName(data.getName());
        result.setAuthorName(data.getAuthorName());
        // Author entries are copied into request-side beans. A null server list becomes an empty
        // list, which Gson later serializes as "[]", so the authorNameList key is still sent.
        List<BeanPublishContentEdit.DataBean.AuthorNameListBean> authorNameList = data.getAuthorNameList();
        List<BeanContentPublishRequest.AuthorNameBean> authorName = new ArrayList<>();
        if (authorNameList != null) {
            for (BeanPublishContentEdit.DataBean.AuthorNameListBean authorNameBean : authorNameList) {
                BeanContentPublishRequest.AuthorNameBean bean = new BeanContentPublishRequest.AuthorNameBean();
                bean.setAuthorId(authorNameBean.getAuthorId());
                bean.setAuthorName(authorNameBean.getAuthorName());
                authorName.add(bean);
            }

        }
        result.setAuthorNameList(authorName);

        result.setSellingPoint(data.getSellingPoint());
        result.setIntroduction(data.getIntroduction());
        result.setPicUrl(data.getPicUrl());
        result.setOwnership(data.getOwnership());
        result.setOwnershipCertificateUrl(data.getOwnershipCertificateUrl());
        result.setAgentCertificateUrl(data.getAgentCertificateUrl());
        result.setTransformCertificateUrl(data.getTransformCertificateUrl());
        result.setOriginalName(data.getOriginalName());
        result.setOriginalAuthor(data.getOriginalAuthor());
        result.setRightAttributeWay(data.getRightAttributeWay());
        result.setPublishIdentity(data.getPublishIdentity());
        result.setRightWay(data.getRightWay());
        result.setAuthorSignature(data.getAuthorSignature());
        result.setCreationSummary(data.getCreationSummary());
        result.setCreationProcess(data.getCreationProcess());
        result.setContentOriginal(data.getContentOriginal());
        result.setSignatureUrl(data.getSignatureUrl());
        result.setIsAgreeRisk(data.getIsAgreeRisk());

        List<BeanScriptSaveType> beanScriptSaveTypes = new ArrayList<>();
        List<BeanPublishContentEdit.DataBean.SoldCopyrightBean> soldCopyright = data.getSoldCopyright();
        if (soldCopyright != null) {
            // Each name field is copied from the matching server field with the CN suffix, or from
            // getAuthorizedName for the authorized type, next to its code.
            for (BeanPublishContentEdit.DataBean.SoldCopyrightBean copyrightBean : soldCopyright) {
                BeanScriptSaveType type = new BeanScriptSaveType();
                type.setWorksId(copyrightBean.getWorksId());
                type.setIsAvailable(copyrightBean.getIs_available());
                type.setCopyrightType(copyrightBean.getCopyrightType());
                type.setCopyrightTypeName(copyrightBean.getCopyrightTypeCN());
                type.setBuyType(copyrightBean.getBuyType());
                type.setBuyTypeName(copyrightBean.getBuyTypeCN());
                type.setAuthorizedType(copyrightBean.getAuthorizedType());
                type.setAuthorizedTypeName(copyrightBean.getAuthorizedName());
                type.setMinPrice(copyrightBean.getMinPrice());
                type.setMaxPrice(copyrightBean.getMaxPrice());
                type.setStartTime(copyrightBean.getStartTime());
                type.setEndTime(copyrightBean.getEndTime());
                type.setCurrency(copyrightBean.getCurrency());
                type.setCurrencyName(copyrightBean.getCurrencyCN());
                beanScriptSaveTypes.add(type);
            }
        }
        // A null available list simply adds nothing, so the merged list can hold only sold
        // entries, only available ones, or be empty.
        List<BeanPublishContentEdit.DataBean.AvailableCopyrightBean> availableCopyright = data.getAvailableCopyright();
        if (availableCopyright != null) {
            for (BeanPublishContentEdit.DataBean.AvailableCopyrightBean copyrightBean : availableCopyright) {
                BeanScriptSaveType type = new BeanScriptSaveType();
                type.setWorksId(copyrightBean.getWorksId());
                type.setIsAvailable(copyrightBean.getIs_available());
                type.setCopyrightType(copyrightBean.getCopyrightType());
                type.setCopyrightTypeName(copyrightBean.getCopyrightTypeCN());
                type.setBuyType(copyrightBean.getBuyType());
                type.setBuyTypeName(copyrightBean.getBuyTypeCN());
                type.setAuthorizedType(copyrightBean.getAuthorizedType());
                type.setAuthorizedTypeName(copyrightBean.getAuthorizedName());
                type.setMinPrice(copyrightBean.getMinPrice());
                type.setMaxPrice(copyrightBean.getMaxPrice());
                type.setStartTime(copyrightBean.getStartTime());
                type.setEndTime(copyrightBean.getEndTime());
                type.setCurrency(copyrightBean.getCurrency());
                type.setCurrencyName(copyrightBean.getCurrencyCN());
                beanScriptSaveTypes.add(type);
            }
        }

        result.setAuthorizedList(beanScriptSaveTypes);
        result.setAuthorIntroduction(data.getAuthorIntroduction());
        result.setAchievement(data.getAchievement());
        result.setFilmName(data.getFilmName());
        result.setTvName(data.getTvName());
        result.setGameName(data.getGameName());
        result.setBaiduIndexUrl(data.getBaiduIndexUrl());
        result.setBaiduRelevantDateUrl(data.getBaiduRelevantDateUrl());
        result.setDoubanScoreUrl(data.getDoubanScoreUrl());
        result.setWeiboFansNumberUrl(data.getWeiboFansNumberUrl());

        // Each role description string becomes its own RolesBean tagged with the work id and user
        // id from the same data object.
        List<BeanContentPublishRequest.RolesBean> roles = new ArrayList<>();
        List<String> roleList = data.getRoleList();
        // roleList is iterated without a null check, so the edit data must supply a list; an empty
        // list yields an empty roles list.
        for (String roleString : roleList) {
            BeanContentPublishRequest.RolesBean bean = new BeanContentPublishRequest.RolesBean();
            bean.setWorksId(data.getWorksId());
            bean.setUserId(data.getUserId());
            bean.setRoleIntroduction(roleString);
            roles.add(bean);
        }
        result.setRolesList(roles);

        result.setContentBackground(data.getContentBackground());
        result.setContentBy(data.getContentBy());
        result.setContentSummit(data.getContentSummit());
        result.setStoryCoda(data.getStoryCoda());

        result.setUploadWay(data.getUploadWay());
        result.setFileName(data.getFileName());
        result.setFileWords(data.getFileWords());
        // The request field names differ from the server ones here: sectionWords is filled from
        // getWords and sectionNum from getSectionPage, so renaming either side has to keep this
        // pairing.
        result.setSectionWords(data.getWords());
        result.setFilePage(data.getFilePage());
        result.setSectionNum(data.getSectionPage());
        result.setReadBuyType(data.getReadBuyType());
        result.setSectionPrice(data.getSectionPrice());
        result.setPagePrice(data.getPagePrice());
        result.setOriginalPrice(data.getOriginalPrice());
        result.setReadPagePriceCurrency(data.getReadPagePriceCurrency());
        result.setReadPriceCurrency(data.getReadPriceCurrency());
        result.setOriginalCurrency(data.getOriginalCurrency());
        result.setTrialType(data.getTrialType());
        result.setTryReadType(data.getTryReadType());
        result.setTrialNum(data.getTrialNum());

        return result;
    }

    /**
     * Flattens a content work request bean into form parameters, adding each scalar only when it
     * is non-blank and sending the author, authorized and role lists as JSON text.
     */
    public static Map<String, String> newContentPublishRequestBody(BeanContentPublishRequest data) {
        Map<String, String> params = new HashMap<>();
        String userId = data.getUserId();
        if (!TextUtils.isEmpty(userId)) {
            params.put("userId", userId);
        }
        String shopId = data.getShopId();
        if (!TextUtils.isEmpty(shopId)) {
            params.put("shopId", shopId);
        }
        String worksId = data.getWorksId();
        if (!TextUtils.isEmpty(worksId)) {
            params.put("worksId", worksId);
        }
        String worksType = data.getWorksType();
        if (!TextUtils.isEmpty(worksType)) {
            params.put("worksType", worksType);
        }

        String mainType = data.getMainType();
        if (!TextUtils.isEmpty(mainType)) {
            params.put("mainType", mainType);
        }
        String subType = data.getSubType();
        if (!TextUtils.isEmpty(subType)) {
            params.put("subType", subType);
        }
        String contentEra = data.getContentEra();
        if (!TextUtils.isEmpty(contentEra)) {
            params.put("contentEra", contentEra);
        }
        String currentState = data.getCurrentState();
        if (!TextUtils.isEmpty(currentState)) {
            params.put("currentState", currentState);
        }
        String isPublish = data.getIsPublish();
        if (!TextUtils.isEmpty(isPublish)) {
            params.put("isPublish", isPublish);
        }
        String name = data.getName();
        if (!TextUtils.isEmpty(name)) {
            params.put("name", name);
        }
        String authorName = data.getAuthorName();
        if (!TextUtils.isEmpty(authorName)) {
            params.put("authorName", authorName);
        }

        // Gson turns a null list into the text "null", which this check filters out, so a null
        // author list leaves the key out. An empty list serializes to "[]" and is still sent.
        String authorNameList = new Gson().toJson(data.getAuthorNameList());
        if (!TextUtils.isEmpty(authorNameList) && !"null".equals(authorNameList)) {
            params.put("authorNameList", authorNameList);
        }

        String sellingPoint = data.getSellingPoint();
        if (!TextUtils.isEmpty(sellingPoint)) {
            params.put("sellingPoint", sellingPoint);
        }
        String introduction = data.getIntroduction();
        if (!TextUtils.isEmpty(introduction)) {
            params.put("introduction", introduction);
        }
        String picUrl = data.getPicUrl();
        if (!TextUtils.isEmpty(picUrl)) {
            params.put("picUrl", picUrl);
        }
        String ownership = data.getOwnership();
        if (!TextUtils.isEmpty(ownership)) {
            params.put("ownership", ownership);
        }

        String ownershipCertificateUrl = data.getOwnershipCertificateUrl();
        if (!TextUtils.isEmpty(ownershipCertificateUrl)) {
            params.put("ownershipCertificateUrl", ownershipCertificateUrl);
        }
        String agentCertificateUrl = data.getAgentCertificateUrl();
        if (!TextUtils.isEmpty(agentCertificateUrl)) {
            params.put("agentCertificateUrl", agentCertificateUrl);
        }
        String transformCertificateUrl = data.getTransformCertificateUrl();
        if (!TextUtils.isEmpty(transformCertificateUrl)) {
            params.put("transformCertificateUrl", transformCertificateUrl);
        }
        String originalName = data.getOriginalName();
        if (!TextUtils.isEmpty(originalName)) {
            params.put("originalName", originalName);
        }
        String originalAuthor = data.getOriginalAuthor();
        if (!TextUtils.isEmpty(originalAuthor)) {
            params.put("originalAuthor", originalAuthor);
        }
        String rightAttributeWay = data.getRightAttributeWay();
        if (!TextUtils.isEmpty(rightAttributeWay)) {
            params.put("rightAttributeWay", rightAttributeWay);
        }
        String publishIdentity = data.getPublishIdentity();
        if (!TextUtils.isEmpty(publishIdentity)) {
            params.put("publishIdentity", publishIdentity);
        }
        String rightWay = data.getRightWay();
        if (!TextUtils.isEmpty(rightWay)) {
            params.put("rightWay", rightWay);
        }
        String authorSignature = data.getAuthorSignature();
        if (!TextUtils.isEmpty(authorSignature)) {
            params.put("authorSignature", authorSignature);
        }
        String creationSummary = data.getCreationSummary();
        if (!TextUtils.isEmpty(creationSummary)) {
            params.put("creationSummary", creationSummary);
        }
        String creationProcess = data.getCreationProcess();
        if (!TextUtils.isEmpty(creationProcess)) {
            params.put("creationProcess", creationProcess);
        }
        String contentOriginal = data.getContentOriginal();
        if (!TextUtils.isEmpty(contentOriginal)) {
            params.put("contentOriginal", contentOriginal);
        }
        String signatureUrl = data.getSignatureUrl();
        if (!TextUtils.isEmpty(signatureUrl)) {
            params.put("signatureUrl", signatureUrl);
        }

        String isAgreeRisk = data.getIsAgreeRisk();
        if (!TextUtils.isEmpty(isAgreeRisk)) {
            params.put("isAgreeRisk", isAgreeRisk);
        }
        // Same JSON rule as the author list: null omits the key and an empty list sends "[]". A
        // bean from newEditBeanContentPublishRequest always has a non-null list here.
        String authorizedList = new Gson().toJson(data.getAuthorizedList());
        if (!TextUtils.isEmpty(authorizedList) && !"null".equals(authorizedList)) {
            params.put("authorizedList", authorizedList);
        }
        String authorIntroduction = data.getAuthorIntroduction();
        if (!TextUtils.isEmpty(authorIntroduction)) {
            params.put("authorIntroduction", authorIntroduction);
        }
        String achievement = data.getAchievement();
        if (!TextUtils.isEmpty(achievement)) {
            params.put("achievement", achievement);
        }
        String filmName = data.getFilmName();
        if (!TextUtils.isEmpty(filmName)) {
            params.put("filmName", filmName);
        }
        String tvName = data.getTvName();
        if (!TextUtils.isEmpty(tvName)) {
            params.put("tvName", tvName);
        }
        String gameName = data.getGameName();
        if (!TextUtils.isEmpty(gameName)) {
            params.put("gameName", gameName);
        }
        String baiduIndexUrl = data.getBaiduIndexUrl();
        if (!TextUtils.isEmpty(baiduIndexUrl)) {
            params.put("baiduIndexUrl", baiduIndexUrl);
        }
        String baiduRelevantDateUrl = data.getBaiduRelevantDateUrl();
        if (!TextUtils.isEmpty(baiduRelevantDateUrl)) {
            params.put("baiduRelevantDateUrl", baiduRelevantDateUrl);
        }
        String doubanScoreUrl = data.getDoubanScoreUrl();
        if (!TextUtils.isEmpty(doubanScoreUrl)) {
            params.put("doubanScoreUrl", doubanScoreUrl);
        }
        String weiboFansNumberUrl = data.getWeiboFansNumberUrl();
        if (!TextUtils.isEmpty(weiboFansNumberUrl)) {
            params.put("weiboFansNumberUrl", weiboFansNumberUrl);
        }
        // The roles list follows the same rule; newEditBeanContentPublishRequest always sets a
        // non-null list, so beans built there always send rolesList.
        String rolesList = new Gson().toJson(data.getRolesList());
        if (!TextUtils.isEmpty(rolesList) && !"null".equals(rolesList)) {
            params.put("rolesList", rolesList);
        }
        String contentBackground = data.getContentBackground();
        if (!TextUtils.isEmpty(contentBackground)) {
            params.put("contentBackground", contentBackground);
        }
        String contentBy = data.getContentBy();
        if (!TextUtils.isEmpty(contentBy)) {
            params.put("contentBy", contentBy);
        }
        String contentSummit = data.getContentSummit();
        if (!TextUtils.isEmpty(contentSummit)) {
            params.put("contentSummit", contentSummit);
        }
        String storyCoda = data.getStoryCoda();
        if (!TextUtils.isEmpty(storyCoda)) {
            params.put("storyCoda", storyCoda);
        }
        //小说
        String uploadWay = data.getUploadWay();
        // The fields from here down are filled from the novel upload and reading price data, and
        // each is again sent only when non-blank.
        if (!TextUtils.isEmpty(uploadWay)) {
            params.put("uploadWay", uploadWay);
        }

        String fileName = data.getFileName();
        if (!TextUtils.isEmpty(fileName)) {
            params.put("fileName", fileName);
        }

        String fileWords = data.getFileWords();
        if (!TextUtils.isEmpty(fileWords)) {
            params.put("fileWords", fileWords);
        }

        String filePage = data.getFilePage();
        if (!TextUtils.isEmpty(filePage)) {
            params.put("filePage", filePage);
        }

        String trialType = data.getTrialType();
        if (!TextUtils.isEmpty(trialType)) {
            params.put("trialType", trialType);
        }
        String tryReadType = data.getTryReadType();
        if (!TextUtils.isEmpty(tryReadType)) {
            params.put("tryReadType", tryReadType);
        }

        String readBuyType = data.getReadBuyType();
        if (!TextUtils.isEmpty(readBuyType)) {
            params.put("readBuyType", readBuyType);
        }

        String pagePrice = data.getPagePrice();
        if (!TextUtils.isEmpty(pagePrice)) {
            params.put("pagePrice", pagePrice);
        }

        String sectionPrice = data.getSectionPrice();
        if (!TextUtils.isEmpty(sectionPrice)) {
            params.put("sectionPrice", sectionPrice);
        }

        String originalPrice = data.getOriginalPrice();
        if (!TextUtils.isEmpty(originalPrice)) {
            params.put("originalPrice", originalPrice);
        }

        String readPagePriceCurrency = data.getReadPagePriceCurrency();
        if (!TextUtils.isEmpty(readPagePriceCurrency)) {
            params.put("readPagePriceCurrency", readPagePriceCurrency);
        }

        String readPriceCurrency = data.getReadPriceCurrency();
        if (!TextUtils.isEmpty(readPriceCurrency)) {
            params.put("readPriceCurrency", readPriceCurrency);
        }

        String originalCurrency = data.getOriginalCurrency();
        if (!TextUtils.isEmpty(originalCurrency)) {
            params.put("originalCurrency", originalCurrency);
        }

        String trialNum = data.getTrialNum();
        if (!TextUtils.isEmpty(trialNum)) {
            params.put("trialNum", trialNum);
        }

        return params;
    }

    /**
     * Rebuilds a game request bean from the server's reload data so the game can be edited and
     * then flattened by newGamePublishRequestBody.
     */
    public static BeanGamePublishRequest newGameBeanPublishRequest(BeanGamePublishReload beanData) {
        // getData() is dereferenced immediately, so the reload must carry a data object.
        BeanGamePublishReload.DataBean data = beanData.getData();
        BeanGamePublishRequest result = new BeanGamePublishRequest();
        result.setGameId(data.getGameId());
        result.setUserId(data.getUserId());
        result.setShopId(data.getShopId());
        result.setGameName(data.getGameName());
        result.setGameAlias(data.getGameAlias());
        result.setGameLabel(data.getGameLabel());
        result.setGameLanguage(data.getGameLanguage());
        result.setGameDevelopers(data.getGameDevelopers());
        result.setGamePublisher(data.getGamePublisher());
        result.setReleaseDate(data.getReleaseDate());
        result.setSketch(data.getSketch());
        result.setBriefIntroduction(data.getBriefIntroduction());
        result.setCopyrightMode(data.getCopyrightMode());
        result.setSaleAuth(data.getSaleAuth());
        result.setCopyrightPeriodEnd(data.getCopyrightPeriodEnd());
        result.setCopyrightPeriodStart(data.getCopyrightPeriodStart());
        result.setAuthorisedArea(data.getAuthorisedArea());
        result.setCopyrightCertificateUrl(data.getCopyrightCertificateUrl());
        result.setCopyrightCertificateStorageUrl(data.getCopyrightCertificateStorageUrl());
        result.setRegistrationCertificateUrl(data.getRegistrationCertificateUrl());
        result.setRegistrationCertificateStorageUrl(data.getRegistrationCertificateStorageUrl());
        result.setAgentUrl(data.getAgentUrl());
        result.setAgentStorageUrl(data.getAgentStorageUrl());
        result.setIncomeModel(data.getIncomeModel());

        // Each price entry is copied into a request-side bean with its price and income model. A
        // null server list becomes an empty list, which later serializes as "[]".
        List<BeanGamePublishRequest.GamePriceStringBean> priceList = new ArrayList<>();
        List<BeanGamePublishReload.DataBean.GamePriceBean> gamePrice = data.getGamePrice();
        if (gamePrice != null) {
            for (BeanGamePublishReload.DataBean.GamePriceBean priceBean : gamePrice) {
                BeanGamePublishRequest.GamePriceStringBean priceStringBean = new BeanGamePublishRequest.GamePriceStringBean();
                priceStringBean.setPrice(priceBean.getPrice());
                priceStringBean.setIncomeModel(priceBean.getIncomeModel());
                priceList.add(priceStringBean);
            }
        }
        result.setGamePriceString(priceList);

        result.setShippingType(data.getShippingType());
        result.setInventoryState(data.getInventoryState());
        result.setInventoryNum(data.getInventoryNum());


        // Each system requirement entry is copied field by field into the request-side type.
        List<BeanGamePublishRequest.GameSystemStringBean> gameSystem = new ArrayList<>();
        List<BeanGamePublishReload.DataBean.GameSystemBean> systemBeen = data.getGameSystem();
        if (systemBeen != null) {
            for (BeanGamePublishReload.DataBean.GameSystemBean systemBean : systemBeen) {
                BeanGamePublishRequest.GameSystemStringBean systemStringBean = new BeanGamePublishRequest.GameSystemStringBean();
                systemStringBean.setSystemType(systemBean.getSystemType());
                systemStringBean.setSystem(systemBean.getSystem());
                systemStringBean.setCpu(systemBean.getCpu());
                systemStringBean.setMemory(systemBean.getMemory());
                systemStringBean.setStorageSpace(systemBean.getStorageSpace());
                systemStringBean.setGraphicalGpu(systemBean.getGraphicalGpu());
                systemStringBean.setDirectXVersion(systemBean.getDirectXVersion());
                systemStringBean.setSoundCard(systemBean.getSoundCard());
                systemStringBean.setScreenSize(systemBean.getScreenSize());
                systemStringBean.setRemarks(systemBean.getRemarks());
                // Every system entry loaded from the server gets its save flag set to true,
                // whatever the server data holds.
                systemStringBean.setSave(true);
                gameSystem.add(systemStringBean);
            }
        }
        result.setGameSystemString(gameSystem);

        // Both picUrl and folderName of each picture get the same value, chosen as shown below.
        List<BeanGamePublishRequest.GamePictureStringBean> gamePicture = new ArrayList<>();
        List<BeanGamePublishReload.DataBean.GamePictureBean> gamePictureBeans = data.getGamePicture();
        if (gamePictureBeans != null) {
            for (BeanGamePublishReload.DataBean.GamePictureBean gameBean : gamePictureBeans) {
                BeanGamePublishRequest.GamePictureStringBean pictureBean = new BeanGamePublishRequest.GamePictureStringBean();
                String fileName = gameBean.getPicUrl();
                // When the server picUrl begins with "http", that value is used for both fields.
                // Otherwise, including when picUrl is null, the server folderName is used for
                // both.
                if (fileName != null && fileName.startsWith("http")) {
                    pictureBean.setPicUrl(gameBean.getPicUrl());
                    pictureBean.setFolderName(gameBean.getPicUrl());
                } else {
                    pictureBean.setPicUrl(gameBean.getFolderName());
                    pictureBean.setFolderName(gameBean.getFolderName());
                }
                gamePicture.add(pictureBean);
            }
        }
        result.setGamePictureString(gamePicture);

        // Video entries follow the same rule as pictures, using noticeUrl and noticeFolder.
        List<BeanGamePublishRequest.GameVideoStringBean> gameVideo = new ArrayList<>();
        List<BeanGamePublishReload.DataBean.GameVideoBean> gameVideoBeans = data.getGameVideo();

        if (gameVideoBeans != null) {
            for (BeanGamePublishReload.DataBean.GameVideoBean vBean : gameVideoBeans) {
                BeanGamePublishRequest.GameVideoStringBean videoBean = new BeanGamePublishRequest.GameVideoStringBean();
                String fileUrl = vBean.getNoticeUrl();
                // A noticeUrl beginning with "http" fills both fields; a null or other value makes
                // both fields take the server noticeFolder instead.
                if (fileUrl != null && fileUrl.startsWith("http")) {
                    videoBean.setNoticeUrl(fileUrl);
                    videoBean.setNoticeFolder(fileUrl);
                } else {
                    videoBean.setNoticeUrl(vBean.getNoticeFolder());
                    videoBean.setNoticeFolder(vBean.getNoticeFolder());
                }
                gameVideo.add(videoBean);
            }
        }
        result.setGameVideoString(gameVideo);


        // Song entries are copied field by field; a null server list becomes an empty list.
        List<BeanGamePublishRequest.GameSongStringBean> gameSongStringBeans = new ArrayList<>();
        List<BeanGamePublishReload.DataBean.GameSongBean> gameSong = data.getGameSong();
        if (gameSong != null) {
            for (BeanGamePublishReload.DataBean.GameSongBean songBean : gameSong) {
                BeanGamePublishRequest.GameSongStringBean stringBean = new BeanGamePublishRequest.GameSongStringBean();
                stringBean.setSongName(songBean.getSongName());
                stringBean.setAlbum(songBean.getAlbum());
                stringBean.setSinger(songBean.getSinger());
                stringBean.setWritingWord(songBean.getWritingWord());
                stringBean.setComposing(songBean.getComposing());
                stringBean.setLyric(songBean.getLyric());
                stringBean.setLyricLanguages(songBean.getLyricLanguages());
                gameSongStringBeans.add(stringBean);
            }
        }
        result.setGameSongString(gameSongStringBeans);

        // Package entries are copied with their system type, shipping type, tracking number and
        // both URLs; a null list becomes an empty one.
        List<BeanGamePublishRequest.GamePackageStringBean> packageStringBeans = new ArrayList<>();
        List<BeanGamePublishReload.DataBean.GamePackageBean> gamePackage = data.getGamePackage();
        if (gamePackage != null) {
            for (BeanGamePublishReload.DataBean.GamePackageBean packageBean : gamePackage) {
                BeanGamePublishRequest.GamePackageStringBean packageStringBean = new BeanGamePublishRequest.GamePackageStringBean();
                packageStringBean.setSystemType(packageBean.getSystemType());
                packageStringBean.setShippingType(packageBean.getShippingType());
                packageStringBean.setTrackNum(packageBean.getTrackNum());
                packageStringBean.setStorageUrl(packageBean.getStorageUrl());
                packageStringBean.setUrl(packageBean.getUrl());
                packageStringBeans.add(packageStringBean);
            }
        }
        result.setGamePackageString(packageStringBeans);
        return result;
    }

    /**
     * Flattens a game request bean into form parameters. Scalars are sent only when non-blank and
     * the five nested lists are sent as JSON text.
     */
    public static Map<String, String> newGamePublishRequestBody(BeanGamePublishRequest data) {
        Map<String, String> params = new HashMap<>();
        String userId = data.getUserId();
        if (!TextUtils.isEmpty(userId)) {
            params.put("userId", userId);
        }
        String shopId = data.getShopId();
        if (!TextUtils.isEmpty(shopId)) {
            params.put("shopId", shopId);
        }
        String gameId = data.getGameId();
        if (!TextUtils.isEmpty(gameId)) {
            params.put("gameId", gameId);
        }
        String gameName = data.getGameName();
        if (!TextUtils.isEmpty(gameName)) {
            params.put("gameName", gameName);
        }
        String gameAlias = data.getGameAlias();
        if (!TextUtils.isEmpty(gameAlias)) {
            params.put("gameAlias", gameAlias);
        }
        String gameLabel = data.getGameLabel();
        if (!TextUtils.isEmpty(gameLabel)) {
            params.put("gameLabel", gameLabel);
        }
        String gameLanguage = data.getGameLanguage();
        if (!TextUtils.isEmpty(gameLanguage)) {
            params.put("gameLanguage", gameLanguage);
        }
        String gameDevelopers = data.getGameDevelopers();
        if (!TextUtils.isEmpty(gameDevelopers)) {
            params.put("gameDevelopers", gameDevelopers);
        }
        String gamePublisher = data.getGamePublisher();
        if (!TextUtils.isEmpty(gamePublisher)) {
            params.put("gamePublisher", gamePublisher);
        }
        String releaseDate = data.getReleaseDate();
        if (!TextUtils.isEmpty(releaseDate)) {
            params.put("releaseDate", releaseDate);
        }
        String sketch = data.getSketch();
        if (!TextUtils.isEmpty(sketch)) {
            params.put("sketch", sketch);
        }
        String briefIntroduction = data.getBriefIntroduction();
        if (!TextUtils.isEmpty(briefIntroduction)) {
            params.put("briefIntroduction", briefIntroduction);
        }
        String copyrightMode = data.getCopyrightMode();
        if (!TextUtils.isEmpty(copyrightMode)) {
            params.put("copyrightMode", copyrightMode);
        }
        String saleAuth = data.getSaleAuth();
        if (!TextUtils.isEmpty(saleAuth)) {
            params.put("saleAuth", saleAuth);
        }
        String copyrightPeriodEnd = data.getCopyrightPeriodEnd();
        if (!TextUtils.isEmpty(copyrightPeriodEnd)) {
            params.put("copyrightPeriodEnd", copyrightPeriodEnd);
        }
        String copyrightPeriodStart = data.getCopyrightPeriodStart();
        if (!TextUtils.isEmpty(copyrightPeriodStart)) {
            params.put("copyrightPeriodStart", copyrightPeriodStart);
        }
        String authorisedArea = data.getAuthorisedArea();
        if (!TextUtils.isEmpty(authorisedArea)) {
            params.put("authorisedArea", authorisedArea);
        }
        String copyrightCertificateUrl = data.getCopyrightCertificateUrl();
        if (!TextUtils.isEmpty(copyrightCertificateUrl)) {
            params.put("copyrightCertificateUrl", copyrightCertificateUrl);
        }
        String copyrightCertificateStorageUrl = data.getCopyrightCertificateStorageUrl();
        if (!TextUtils.isEmpty(copyrightCertificateStorageUrl)) {
            params.put("copyrightCertificateStorageUrl", copyrightCertificateStorageUrl);
        }
        String registrationCertificateUrl = data.getRegistrationCertificateUrl();
        if (!TextUtils.isEmpty(registrationCertificateUrl)) {
            params.put("registrationCertificateUrl", registrationCertificateUrl);
        }
        String registrationCertificateStorageUrl = data.getRegistrationCertificateStorageUrl();
        if (!TextUtils.isEmpty(registrationCertificateStorageUrl)) {
            params.put("registrationCertificateStorageUrl", registrationCertificateStorageUrl);
        }
        String agentUrl = data.getAgentUrl();
        if (!TextUtils.isEmpty(agentUrl)) {
            params.put("agentUrl", agentUrl);
        }
        String agentStorageUrl = data.getAgentStorageUrl();
        if (!TextUtils.isEmpty(agentStorageUrl)) {
            params.put("agentStorageUrl", agentStorageUrl);
        }
        String incomeModel = data.getIncomeModel();
        if (!TextUtils.isEmpty(incomeModel)) {
            params.put("incomeModel", incomeModel);
        }
        // The key is gamePriceString, not the local name. Gson gives "null" for a null list, which
        // is filtered out, while an empty list gives "[]" and is sent. Beans from
        // newGameBeanPublishRequest always hold non-null lists, so all five list keys are present
        // for them.
        String gamePrice = new Gson().toJson(data.getGamePriceString());
        if (!TextUtils.isEmpty(gamePrice) && !"null".equals(gamePrice)) {
            params.put("gamePriceString", gamePrice);
        }
        String shippingType = data.getShippingType();
        if (!TextUtils.isEmpty(shippingType)) {
            params.put("shippingType", shippingType);
        }
        String inventoryState = data.getInventoryState();
        if (!TextUtils.isEmpty(inventoryState)) {
            params.put("inventoryState", inventoryState);
        }
        String inventoryNum = data.getInventoryNum();
        if (!TextUtils.isEmpty(inventoryNum)) {
            params.put("inventoryNum", inventoryNum);
        }

        // The system, picture, video, song and package lists below follow the same JSON rule, each
        // under a key ending in String.
        String gameSystem = new Gson().toJson(data.getGameSystemString());
        if (!TextUtils.isEmpty(gameSystem) && !"null".equals(gameSystem)) {
            params.put("gameSystemString", gameSystem);
        }

        String gamePicture = new Gson().toJson(data.getGamePictureString());
        if (!TextUtils.isEmpty(gamePicture) && !"null".equals(gamePicture)) {
            params.put("gamePictureString", gamePicture);
        }

        String gameVideo = new Gson().toJson(data.getGameVideoString());
        if (!TextUtils.isEmpty(gameVideo) && !"null".equals(gameVideo)) {
            params.put("gameVideoString", gameVideo);
        }

        String gameSong = new Gson().toJson(data.getGameSongString());
        if (!TextUtils.isEmpty(gameSong) && !"null".equals(gameSong)) {
            params.put("gameSongString", gameSong);
        }
        String gamePackage = new Gson().toJson(data.getGamePackageString());
        if (!TextUtils.isEmpty(gamePackage) && !"null".equals(gamePackage)) {
            params.put("gamePackageString", gamePackage);
        }


        return params;
    }
}
