/*
 * Declares a class whose single method takes no arguments and has an empty body.
 */
package com.melremex.mvm.presscenter.home;

public class PlayPresscenter {

    public void getPlayData() {
    }
}
