/*
 * Maps the reply of the login, registration and binding calls: flat status flags at the top level
 * instead of a data wrapper, plus the signed-in user's id, name and type.
 */
package com.melremex.mvm.bean;

/**
 * 登录、注册、第三方绑定的返回
 */
public class BeanLogin {

    private String status;
    private String isControl;
    private String isSeller;
    /**
     * Null when the reply carries no user block, so read its fields only after a null check.
     */
    private AdminUserBean adminUser;

    public String getStatus() {
        return status;
    }

    public String getIsControl() {
        return isControl;
    }

    public String getIsSeller() {
        return isSeller;
    }

    public AdminUserBean getAdminUser() {
        return adminUser;
    }

    public static class AdminUserBean {
        private String userId;
        private String userName;
        private String userType;

        public String getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public String getUserType() {
            return userType;
        }
    }
}
