/*
 * Declares an empty public class with no fields or methods.
 */
package com.melremex.mvm.bean;

public class BeanScriptVersionData {
}
