/*
 * Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk, wechat-sdk-android), written from the
 * app's callers: the members they use and no more. The WeChat app it talks to is WeChatApp.
 */
package com.tencent.mm.opensdk.constants;

/** The command types of the requests and answers between an app and WeChat. */
public interface ConstantsAPI {
    int COMMAND_SENDMESSAGE_TO_WX = 2;
    int COMMAND_PAY_BY_WX = 5;
    int COMMAND_LAUNCH_WX_MINIPROGRAM = 19;
    int COMMAND_OPEN_CUSTOMER_SERVICE_CHAT = 37;
}
