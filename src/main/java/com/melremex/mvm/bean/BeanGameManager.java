/*
 * A mutable pair of check state and game id, built through its setters. A field left unset stays
 * null.
 */
package com.melremex.mvm.bean;

/**
 * 游戏上下架请求 processingJson 数组中的一项
 */
public class BeanGameManager {
    private String checkState;
    private String gameId;

    public String getCheckState() {
        return checkState;
    }

    public void setCheckState(String checkState) {
        this.checkState = checkState;
    }

    public String getGameId() {
        return gameId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }
}
