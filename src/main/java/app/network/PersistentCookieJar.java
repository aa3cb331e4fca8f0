/*
 * Keeps cookies in an in-memory set backed by SharedPreferences-based storage. The singleton loads
 * stored cookies into the set when created, saveFromResponse writes received cookies to both, and
 * loadForRequest prunes expired cookies from both before returning the ones matching the URL. Both
 * methods are synchronized on the instance, so saving and loading never interleave.
 */
package app.network;

import com.franmontiel.persistentcookiejar.ClearableCookieJar;
import com.franmontiel.persistentcookiejar.cache.CookieCache;
import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.CookiePersistor;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;

import app.common.RandomUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * 支持持久化的CookieJar
 */
public class PersistentCookieJar implements ClearableCookieJar {
    public static PersistentCookieJar instance;

    public static CookieCache sessionCache;

    public static CookiePersistor persistor;

    /**
     * Double-checked creation under the class lock; the cache is seeded from storage once, when
     * the instance is first made.
     */
    public static PersistentCookieJar getInstance() {
        if (instance == null) {
            synchronized (PersistentCookieJar.class) {
                if (instance == null) {
                    instance = new PersistentCookieJar();

                    sessionCache = new SetCookieCache();
                    persistor = new SharedPrefsCookiePersistor(RandomUtils.getContext());
                    sessionCache.addAll(persistor.loadAll());
                }
            }
        }
        return instance;
    }

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        sessionCache.addAll(cookies);
        persistor.saveAll(cookies);
    }

    /**
     * 移除过期的cookie，返回与请求地址匹配的cookie
     */
    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> expiredCookies = new ArrayList<>();
        List<Cookie> validCookies = new ArrayList<>();

        for (Iterator<Cookie> it = sessionCache.iterator(); it.hasNext(); ) {
            Cookie currentCookie = it.next();
            // Expiry is compared in milliseconds: a cookie with expiresAt 1000 seen at time 2000
            // is dropped even if it matches the URL.
            if (currentCookie.expiresAt() < System.currentTimeMillis()) {
                expiredCookies.add(currentCookie);
                // Removing through the iterator avoids a ConcurrentModificationException while
                // looping over the cache.
                it.remove();

            } else if (currentCookie.matches(url)) {
                validCookies.add(currentCookie);
            }
        }

        // Stored copies of the expired cookies are deleted in one batch after the loop.
        persistor.removeAll(expiredCookies);

        return validCookies;
    }

    @Override
    public void clearSession() {
        /* Unsupported operation */
    }

    @Override
    public void clear() {
        /* Unsupported operation */
    }
}
