/*
 * Stand-in for JVerification one-tap login (cn.jiguang.verifysdk.api; not served by any registry here).
 * Click on a view the app adds to the auth page (addCustomView / addNavControlView).
 */
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.view.View;

public interface JVerifyUIClickCallback {

    void onClicked(Context context, View view);
}
