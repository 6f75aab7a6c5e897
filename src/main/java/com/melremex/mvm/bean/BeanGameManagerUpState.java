/*
 * Groups four string values passed in one constructor call, with getters and setters to read and
 * replace them; no values are checked or derived.
 */
package com.melremex.mvm.bean;

public class BeanGameManagerUpState {
    /**
     * These fields have no access modifier, so any class in the same package can read or assign
     * them directly, bypassing the setters.
     */
    String gameId;
    String isDel;
    String checkState;
    String isRecommend;

    /**
     * As the only constructor it removes the no-arg form, so callers must supply all four values
     * in the order gameId, isDel, checkState, isRecommend.
     */
    public BeanGameManagerUpState(String gameId, String isDel, String checkState, String isRecommend) {
        this.gameId = gameId;
        this.isDel = isDel;
        this.checkState = checkState;
        this.isRecommend = isRecommend;
    }

    public String getGameId() {
        return gameId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public String getIsDel() {
        return isDel;
    }

    public void setIsDel(String isDel) {
        this.isDel = isDel;
    }

    public String getCheckState() {
        return checkState;
    }

    public void setCheckState(String checkState) {
        this.checkState = checkState;
    }

    public String getIsRecommend() {
        return isRecommend;
    }

    public void setIsRecommend(String isRecommend) {
        this.isRecommend = isRecommend;
    }
}
