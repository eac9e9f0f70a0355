/*
 * Stand-in for Umeng U-Share (com.umeng.socialize, share-core; not served by any registry here).
 * Written from the app's callers: the share targets they name, compare and print with name().
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE,
    WEIXIN_FAVORITE,
    QQ,
    QZONE,
    SINA,
    SMS,
    EMAIL,
    MORE,
    EVERNOTE,
    FLICKR,
    FOURSQUARE,
    GOOGLEPLUS,
    INSTAGRAM,
    LINKEDIN,
    PINTEREST,
    POCKET,
    TUMBLR,
    YNOTE
}
