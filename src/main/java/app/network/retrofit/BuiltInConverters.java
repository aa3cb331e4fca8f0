package app.network.retrofit;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

/**
 * Hands a ResponseBody over as it is, read whole so that it outlives the connection; other types
 * are left to the factories after it.
 */
public final class BuiltInConverters extends Converter.Factory {
    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return type == ResponseBody.class ? new BufferingConverter() : null;
    }

    static final class BufferingConverter implements Converter<ResponseBody, ResponseBody> {
        @Override
        public ResponseBody convert(ResponseBody value) throws IOException {
            try {
                return ResponseBody.create(value.contentType(), value.bytes());
            } finally {
                value.close();
            }
        }
    }
}
