/*
 * Declares an empty class with no fields, methods or state.
 */
package com.melremex.mvm.bean;

public class BeanJEPGMPEG {
}
