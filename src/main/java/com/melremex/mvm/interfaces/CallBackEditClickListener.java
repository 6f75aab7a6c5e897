/*
 * Callbacks for editing or deleting a list item, identified by its position.
 */
package com.melremex.mvm.interfaces;

public interface CallBackEditClickListener {
    void editDetails(int position);//position记录当前点击的item位置的接口

    void deleteDetails(int position);
}
