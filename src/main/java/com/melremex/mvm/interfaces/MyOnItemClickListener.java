package com.melremex.mvm.interfaces;

import android.view.View;
import android.widget.AdapterView;

/**
 * 自定义item点击事件
 */
public interface MyOnItemClickListener {
    /**
     * 点击事件
     */
    public void onItemClick(AdapterView<?> parent, View view,int position, long id);
}
