/*
 * Hands out service implementations from a Retrofit built per base URL, keeping up to five
 * Retrofit instances in an LRU cache. createRetrofit checks that the URL ends in a slash and takes
 * the shared OkHttpClient. It assembles converter factories (built-ins, Gson, platform defaults)
 * and call adapter factories (Rx, then platform defaults) around the platform's callback executor.
 */
package app.network;

import app.config.ApiConfig;
import com.google.gson.Gson;
import app.network.json.GsonConverterFactory;
import app.network.retrofit.BuiltInConverters;
import app.network.retrofit.Platform;
import app.network.retrofit.Retrofit;
import app.network.retrofit.Utils;
import app.network.rx.RxCallAdapterFactory;

import android.util.LruCache;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

/**
 * Service工厂
 */
public class ServiceFactory {

    /**
     * BASE_URL is not final, so this copies its value when ServiceFactory is initialized; later
     * changes to ApiConfig.BASE_URL are not seen here.
     */
    public static final String baseUrl = ApiConfig.BASE_URL;

    public static LruCache<String, Retrofit> serviceCache;

    static {
        // Holds at most five URLs; the least recently used Retrofit is evicted and rebuilt on its
        // next request.
        serviceCache = new LruCache<>(5);
    }

    public static <T> T createService(String url, Class<T> serviceClass) {
        // Locking on the class makes the lookup and insert one step, so two threads asking for a
        // new URL build only one Retrofit.
        synchronized (ServiceFactory.class) {
            // 对APi服务接口进行缓存
            Retrofit retrofit = serviceCache.get(url);
            if (retrofit == null) {
                retrofit = createRetrofit(url);
                serviceCache.put(url, retrofit);
            }
            return retrofit.create(serviceClass);
        }
    }

    public static Retrofit createRetrofit(String url) {
        // 当前运行平台
        final Platform platform = Platform.INSTANCE;
        final List converterFactories = new ArrayList<>();
        final List callAdapterFactories = new ArrayList<>();

        Utils.checkNotNull(url, "baseUrl == null");
        final HttpUrl httpUrl = HttpUrl.get(url);
        Utils.checkNotNull(httpUrl, "baseUrl == null");
        List<String> pathSegments = httpUrl.pathSegments();
        // The last path segment is empty only with a trailing slash: a path of /api/ gives
        // segments api and an empty one and passes, while /api gives only api and throws.
        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            throw new IllegalArgumentException("baseUrl must end in /: " + httpUrl);
        }

        // 1. 创建okhttp的client
        OkHttpClient callFactory = HttpClientProvider.HttpClientHolder.INSTANCE.getClient();
        Utils.checkNotNull(callFactory, "client == null");
        Utils.checkNotNull(callFactory, "factory == null");

        // 2. 创建gsonFactory实例，添加到转换器工厂列表
        final Gson gson = new Gson();
        GsonConverterFactory gsonFactory = new GsonConverterFactory(gson);
        Utils.checkNotNull(gsonFactory, "factory == null");

        converterFactories.add(gsonFactory);

        // 3. 添加到调用Adapter工厂列表
        RxCallAdapterFactory rxJavaFactory = new RxCallAdapterFactory(null, false);
        Utils.checkNotNull(rxJavaFactory, "factory == null");

        callAdapterFactories.add(rxJavaFactory);

        if (httpUrl == null) {
            throw new IllegalStateException("Base URL required.");
        }

        // step 1. 创建okhttpclient
        if (callFactory == null) {
            callFactory = new OkHttpClient();
        }

        // step 2. 创建执行器
        Executor callbackExecutor = platform.defaultCallbackExecutor();

        // step 3. 添加调用Adapter工厂集合
        List adapterFactories = new ArrayList<>(callAdapterFactories);
        adapterFactories.addAll(platform.defaultCallAdapterFactories(callbackExecutor));

        // step 4. 添加数据转换工厂集合
        int size = 1 + converterFactories.size() + platform.defaultConverterFactoriesSize();
        // Capacity counts the built-in converter, the Gson one and the platform defaults.
        List allConverterFactories = new ArrayList<>(size);
        // Add the built-in BuiltInConverters.
        allConverterFactories.add(new BuiltInConverters());
        allConverterFactories.addAll(converterFactories);
        allConverterFactories.addAll(platform.defaultConverterFactories());

        // Both factory lists are wrapped unmodifiable, so the Retrofit cannot change their order.
        return new Retrofit(callFactory, httpUrl, Collections.unmodifiableList(allConverterFactories),
                Collections.unmodifiableList(adapterFactories), callbackExecutor, false);
    }
}
