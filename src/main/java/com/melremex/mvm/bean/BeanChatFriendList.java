/*
 * Holds contacts as rows of numeric user id and name plus an unread flag, the only field with a
 * setter, so the flag can be changed in place on a row.
 */
package com.melremex.mvm.bean;

import java.util.List;

/**
 * 聊天服务器返回的联系人列表（get_link_user）
 */
public class BeanChatFriendList {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private int user_to;
        private String user_name;
        //是否有未读消息
        private boolean oralSpotState;

        public int getUser_to() {
            return user_to;
        }

        public String getUser_name() {
            return user_name;
        }

        public boolean isOralSpotState() {
            return oralSpotState;
        }

        public void setOralSpotState(boolean oralSpotState) {
            this.oralSpotState = oralSpotState;
        }
    }
}
