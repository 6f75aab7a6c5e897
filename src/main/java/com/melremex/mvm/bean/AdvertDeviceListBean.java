/*
 * Declares a Serializable type that has no fields or methods of its own.
 */
package com.melremex.mvm.bean;

import java.io.Serializable;

public class AdvertDeviceListBean implements Serializable {

}
