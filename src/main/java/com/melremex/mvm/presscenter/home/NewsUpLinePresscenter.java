/*
 * Declares a public class in the home package with no members.
 */
package com.melremex.mvm.presscenter.home;

public class NewsUpLinePresscenter {
}
