/*
 * Declares a public type in this package that has no fields or methods.
 */
package com.melremex.mvm.bean;

public class AdTypeListBean {
}
