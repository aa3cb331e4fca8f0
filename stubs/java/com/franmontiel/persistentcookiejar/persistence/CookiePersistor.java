/*
 * Stand-in for the PersistentCookieJar library (not served in this build's registry): only the
 * members that app.network.PersistentCookieJar uses.
 */
package com.franmontiel.persistentcookiejar.persistence;

import java.util.Collection;
import java.util.List;

import okhttp3.Cookie;

/**
 * Keeps cookies across restarts.
 */
public interface CookiePersistor {
    List<Cookie> loadAll();

    void saveAll(Collection<Cookie> cookies);

    void removeAll(Collection<Cookie> cookies);
}
