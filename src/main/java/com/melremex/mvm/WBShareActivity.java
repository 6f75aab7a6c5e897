/*
 * Subclasses Umeng's Weibo share callback activity, inheriting all behavior unchanged.
 */
package com.melremex.mvm;

import com.umeng.socialize.media.WBShareCallBackActivity;

public class WBShareActivity extends WBShareCallBackActivity {

}
