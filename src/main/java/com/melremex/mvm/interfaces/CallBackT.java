/*
 * Generic callback that receives a single value of type T.
 */
package com.melremex.mvm.interfaces;

public interface CallBackT<T>{
    void callback(T e );
}
