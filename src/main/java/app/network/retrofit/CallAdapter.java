package app.network.retrofit;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.ResponseBody;

/**
 * Turns an HTTP call into what a service method returns.
 */
public interface CallAdapter {
    /**
     * The type that the response body is converted to.
     */
    Type responseType();

    Object adapt(Call call, Converter<ResponseBody, ?> converter);

    abstract class Factory {
        /**
         * An adapter for the method's return type, or null when this factory does not handle it.
         */
        public abstract CallAdapter get(Type returnType, Annotation[] annotations, Retrofit retrofit);
    }
}
