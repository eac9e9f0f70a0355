/*
 * Stand-in for JPush (cn.jpush.android, 3.x-era API; not served by any registry here).
 * Answer to JPushInterface.setAliasAndTags: responseCode 0 means the alias and tags were set.
 */
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {

    void gotResult(int responseCode, String alias, Set<String> tags);
}
