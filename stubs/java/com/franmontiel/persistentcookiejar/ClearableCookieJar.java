/*
 * Stand-in for the PersistentCookieJar library (not served in this build's registry): only the
 * members that app.network.PersistentCookieJar uses.
 */
package com.franmontiel.persistentcookiejar;

import okhttp3.CookieJar;

/**
 * A CookieJar whose cookies can be cleared, for this session or for good.
 */
public interface ClearableCookieJar extends CookieJar {
    void clearSession();

    void clear();
}
