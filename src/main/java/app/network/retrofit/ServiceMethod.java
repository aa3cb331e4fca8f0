package app.network.retrofit;

import app.http.Get;
import app.http.Query;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;

import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.ResponseBody;

/**
 * One service method read from its annotations: a GET of the base URL plus the @Get path, with
 * each argument sent as the @Query parameter of its position. Null arguments are left out.
 */
final class ServiceMethod {
    final String relativeUrl;
    final Query[] queries;
    final CallAdapter callAdapter;
    final Converter<ResponseBody, ?> converter;

    ServiceMethod(Retrofit retrofit, Method method) {
        Get get = method.getAnnotation(Get.class);
        if (get == null) {
            throw new IllegalArgumentException("Only @Get methods are supported: " + method);
        }
        relativeUrl = get.value();
        Annotation[][] parameterAnnotations = method.getParameterAnnotations();
        queries = new Query[parameterAnnotations.length];
        for (int i = 0; i < queries.length; i++) {
            for (Annotation annotation : parameterAnnotations[i]) {
                if (annotation instanceof Query) {
                    queries[i] = (Query) annotation;
                }
            }
            if (queries[i] == null) {
                throw new IllegalArgumentException("No @Query on parameter " + (i + 1) + " of " + method);
            }
        }
        callAdapter = retrofit.callAdapter(method.getGenericReturnType(), method.getAnnotations());
        converter = retrofit.responseBodyConverter(callAdapter.responseType(), method.getAnnotations());
    }

    Object invoke(Retrofit retrofit, Object[] args) {
        HttpUrl.Builder url = retrofit.baseUrl.resolve(relativeUrl).newBuilder();
        for (int i = 0; i < queries.length; i++) {
            if (args[i] != null) {
                if (queries[i].encoded()) {
                    url.addEncodedQueryParameter(queries[i].value(), String.valueOf(args[i]));
                } else {
                    url.addQueryParameter(queries[i].value(), String.valueOf(args[i]));
                }
            }
        }
        Request request = new Request.Builder().url(url.build()).get().build();
        return callAdapter.adapt(retrofit.callFactory.newCall(request), converter);
    }
}
