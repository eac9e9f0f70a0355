// Stand-in for LPBaseViewModel of Baijiayun's live SDK (com.baijiayun.livecore.viewmodels.impl): the base of
// the SDK's view models, holding the shared context.
package com.baijiayun.livecore.viewmodels.impl;

import com.baijiayun.livecore.context.LPSDKContext;

public class LPBaseViewModel {
    private final LPSDKContext sdkContext;

    public LPBaseViewModel(LPSDKContext sdkContext) {
        this.sdkContext = sdkContext;
    }

    public LPSDKContext getLPSDKContext() {
        return sdkContext;
    }
}
