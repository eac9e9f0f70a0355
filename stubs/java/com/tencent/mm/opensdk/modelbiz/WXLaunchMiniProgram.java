/*
 * Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk, wechat-sdk-android), written from the
 * app's callers: the members they use and no more. The WeChat app it talks to is WeChatApp.
 */
package com.tencent.mm.opensdk.modelbiz;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;

public class WXLaunchMiniProgram {

    /** Opens a mini program at a path. */
    public static class Req extends BaseReq {
        public String userName;
        public String path;
        public int miniprogramType;

        @Override
        public int getType() {
            return ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM;
        }

        @Override
        public String describe() {
            return "mini program " + userName + " path=" + path;
        }
    }
}
