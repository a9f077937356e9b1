// Stand-in for the WeChat SDK's BaseReq (not rebuilt): the type IWXAPI.sendReq takes.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {
}
