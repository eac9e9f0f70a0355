/*
 * Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk, wechat-sdk-android), written from the
 * app's callers: the members they use and no more. The WeChat app it talks to is WeChatApp.
 */
package com.tencent.mm.opensdk.modelbase;

/** A request an app sends to WeChat. */
public abstract class BaseReq {
    public String transaction;
    public String openId;

    public abstract int getType();

    /** What the request hands on, for WeChat's log. */
    public String describe() {
        return "";
    }
}
