/*
 * Generic callback that hands back a result list with raw data, a failure or success string, two
 * further lists, or a map of edited data.
 */
package com.melremex.mvm.interfaces;

import com.melremex.mvm.utils.SerializableMap;

import java.util.List;

public interface AdvCallBack<T> {
    void getResultList(List<T> list, String data);
    void commitFailed(String data);
    void commitSucceed(String successData);
    void getOtherList(List<T> listSecond,List<T> listThree);
    void getBackContent(SerializableMap mapEditeData);
}
