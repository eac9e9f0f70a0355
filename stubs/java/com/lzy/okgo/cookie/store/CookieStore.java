// Stands in for OkGo 3.x (com.lzy.okgo, not served by any registry): the cookie store cookie.CookieStoreJar delegates to.
package com.lzy.okgo.cookie.store;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public interface CookieStore {

    /** The cookies to send with a request to url. */
    List<Cookie> loadCookie(HttpUrl url);

    /** Keeps the cookies a response from url set. */
    void saveCookie(HttpUrl url, List<Cookie> cookies);
}
