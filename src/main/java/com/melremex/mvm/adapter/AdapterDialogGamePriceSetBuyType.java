/*
 * Shows the game-pricing buy-type strings in the shared text drop-down and passes the tapped
 * string to the BackName listener, if one is set.
 */
package com.melremex.mvm.adapter;

import android.content.Context;

import java.util.List;

/**
 * 游戏定价的购买方式下拉列表（次数、买断、分账、时段），选中时给出名称
 */
public class AdapterDialogGamePriceSetBuyType extends AdapterChooseText<String> {
    private BackName backName;

    public interface BackName {
        void backName(String name);
    }

    public AdapterDialogGamePriceSetBuyType(Context context, List<String> list) {
        super(context, list);
    }

    public void setBackName(BackName backName) {
        this.backName = backName;
    }

    @Override
    protected String getText(String item) {
        return item;
    }

    @Override
    protected void choose(String item) {
        if (backName != null) {
            backName.backName(item);
        }
    }
}
