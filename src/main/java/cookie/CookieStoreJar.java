/*
 * Adapts a cookie store to OkHttp's CookieJar: cookies for an outgoing request are loaded from the
 * store, and cookies from a response are saved back to it.
 */
package cookie;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import com.lzy.okgo.cookie.store.CookieStore;

public class CookieStoreJar implements CookieJar {

    private CookieStore cookieStore;

    public CookieStoreJar(CookieStore cookieStore) {
        if (cookieStore == null) {
            throw new IllegalArgumentException("cookieStore can not be null!");
        }
        this.cookieStore = cookieStore;
    }

    public CookieStore getCookieStore() {
        return cookieStore;
    }

    /**
     * Both overrides are synchronized on this jar, so a load and a save made through it never
     * overlap.
     */
    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl httpUrl) {
        return cookieStore.loadCookie(httpUrl);
    }

    @Override
    public synchronized void saveFromResponse(HttpUrl httpUrl, List<Cookie> list) {
        cookieStore.saveCookie(httpUrl, list);
    }
}
