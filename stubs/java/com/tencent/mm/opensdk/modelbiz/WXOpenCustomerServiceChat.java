/*
 * Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk, wechat-sdk-android), written from the
 * app's callers: the members they use and no more. The WeChat app it talks to is WeChatApp.
 */
package com.tencent.mm.opensdk.modelbiz;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;

public class WXOpenCustomerServiceChat {

    /** Opens a customer service chat of a company at its URL. */
    public static class Req extends BaseReq {
        public String corpId;
        public String url;

        @Override
        public int getType() {
            return ConstantsAPI.COMMAND_OPEN_CUSTOMER_SERVICE_CHAT;
        }

        @Override
        public String describe() {
            return "customer service " + url;
        }
    }
}
