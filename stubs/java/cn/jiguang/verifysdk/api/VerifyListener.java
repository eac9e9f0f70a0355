/*
 * Stand-in for JVerification one-tap login (cn.jiguang.verifysdk.api; not served by any registry here).
 * Answer to loginAuth: the app treats 6000 as "content is the login token", 6002 as "user cancelled",
 * anything else as failure.
 */
package cn.jiguang.verifysdk.api;

public interface VerifyListener {

    void onResult(int code, String content, String operator);
}
