// Stands in for NewbieGuide 2.x (com.app.hubert.guide, not served by any registry):
// entry point: NewbieGuide.with(activity) starts building a guide overlay for that activity.
package com.app.hubert.guide;

import android.app.Activity;

import com.app.hubert.guide.core.Builder;

public class NewbieGuide {

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }
}
