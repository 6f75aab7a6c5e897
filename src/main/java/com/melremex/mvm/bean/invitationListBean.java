/*
 * Collects a recruit id, personnel id and project id through setters only. Each field stays null
 * until its setter is called, and the class has no getters.
 */
package com.melremex.mvm.bean;

import java.io.Serializable;

/**
 * 邀请影视人员：招募、人员、项目
 */
public class invitationListBean implements Serializable {
    private String recruitId;
    private String personnelId;
    private String projectId;

    public void setRecruitId(String recruitId) {
        this.recruitId = recruitId;
    }

    public void setPersonnelId(String personnelId) {
        this.personnelId = personnelId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }
}
