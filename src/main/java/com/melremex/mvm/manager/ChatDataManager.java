/*
 * Keeps two boolean unread flags, one for the buyer and one for the seller, in the "ChatData"
 * preferences behind a lazily created singleton. getInstance builds the object from the
 * application context on the first call and returns that same object afterwards, ignoring later
 * contexts. The getters return false when a flag was never saved. The save methods use commit,
 * which writes synchronously and reports whether the write succeeded.
 */
package com.melremex.mvm.manager;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 管理聊天的数据
 * <p>
 * 1. 买方是否未读文本的判断
 * 2. 卖方是否未读文本的判断
 */
public class ChatDataManager {
    private static ChatDataManager mgr;
    /**
     * sp is static but is assigned in the constructor, so it is only usable after getInstance has
     * run.
     */
    private static SharedPreferences sp;


    private static final String CHAT_DATA = "ChatData";
    //表示买方是否存未读过消息
    private static final String KEY_STATE_UNREAD_BUYER = "unreadStateBuyer";
    //表示卖方是否存未读过消息
    private static final String KEY_STATE_UNREAD_SELLER = "unreadStateSeller";


    public static ChatDataManager getInstance(Context ctx) {
        if (mgr == null) {
            // Using the application context means the singleton never holds on to the caller's
            // Activity.
            mgr = new ChatDataManager(ctx.getApplicationContext());
        }
        return mgr;
    }

    private ChatDataManager(Context ctx) {
        sp = ctx.getSharedPreferences(CHAT_DATA, Context.MODE_PRIVATE);
    }

    public boolean saveBuyerUnreadState(boolean isUnread) {
        return sp.edit().putBoolean(KEY_STATE_UNREAD_BUYER, isUnread).commit();
    }

    public boolean getBuyerUnreadState() {
        return sp.getBoolean(KEY_STATE_UNREAD_BUYER, false);
    }

    public boolean saveSellerUnreadState(boolean isUnread) {
        return sp.edit().putBoolean(KEY_STATE_UNREAD_SELLER, isUnread).commit();
    }

    public boolean getSellerUnreadState() {
        return sp.getBoolean(KEY_STATE_UNREAD_SELLER, false);
    }

}
