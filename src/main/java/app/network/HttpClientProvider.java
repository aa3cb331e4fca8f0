/*
 * Lazily builds one OkHttpClient and shares it through a static field, reached via the holder's
 * single provider instance. The client gets 15-second connect, read and write timeouts, any queued
 * interceptors, a RequestInterceptor and the PersistentCookieJar singleton.
 */
package app.network;

import app.network.interceptor.RequestInterceptor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * 提供HttpClient的全局访问点
 */
public class HttpClientProvider {
    public static OkHttpClient client;
    /**
     * Read only when getClient first builds the client; interceptors added after the client exists
     * are never applied.
     */
    public final List<Interceptor> interceptors = new ArrayList<>();

    public synchronized OkHttpClient getClient() {
        if (client == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(15, TimeUnit.SECONDS)
                    .writeTimeout(15, TimeUnit.SECONDS);
            if (interceptors != null && !interceptors.isEmpty()) {
                for (Interceptor interceptor : interceptors)
                    builder.addInterceptor(interceptor);
            }

            // Added after the queued interceptors, so it runs after them.
            builder.addInterceptor(new RequestInterceptor());
            builder.cookieJar(PersistentCookieJar.getInstance());

            client = builder.build();
        }
        return client;
    }

    static class HttpClientHolder {
        public static final HttpClientProvider INSTANCE = new HttpClientProvider();
    }
}
