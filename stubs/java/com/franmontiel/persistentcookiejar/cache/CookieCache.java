/*
 * Stand-in for the PersistentCookieJar library (not served in this build's registry): only the
 * members that app.network.PersistentCookieJar uses.
 */
package com.franmontiel.persistentcookiejar.cache;

import java.util.Collection;

import okhttp3.Cookie;

/**
 * The cookies in memory. Its iterator's remove takes a cookie out.
 */
public interface CookieCache extends Iterable<Cookie> {
    /**
     * Adds the cookies, each replacing the one with its name, domain and path.
     */
    void addAll(Collection<Cookie> cookies);
}
