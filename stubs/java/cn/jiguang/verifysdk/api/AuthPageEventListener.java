/*
 * Stand-in for JVerification one-tap login (cn.jiguang.verifysdk.api; not served by any registry here).
 * Events of the one-tap auth page (the app reads 6 and 7: privacy box ticked / unticked).
 */
package cn.jiguang.verifysdk.api;

public abstract class AuthPageEventListener {

    public abstract void onEvent(int cmd, String msg);
}
