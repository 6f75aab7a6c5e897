// Stand-in for the WeChat SDK's BaseResp: WeChat's reply (errCode 0 paid, -2 cancelled, else failed).
package com.tencent.mm.sdk.modelbase;

public abstract class BaseResp {

    public int errCode;

    public abstract int getType();
}
