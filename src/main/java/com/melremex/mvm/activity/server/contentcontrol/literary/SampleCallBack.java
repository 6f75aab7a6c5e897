/*
 * Reports whether an audit submission succeeded or failed. BaseAuditLiteraryActivity passes one to
 * SampleSumbit.sumbit.
 */
package com.melremex.mvm.activity.server.contentcontrol.literary;

public interface SampleCallBack {
    void success();

    void defeated();
}
