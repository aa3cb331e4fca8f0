package app.network.retrofit;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public final class Utils {
    public static <T> T checkNotNull(T object, String message) {
        if (object == null) {
            throw new NullPointerException(message);
        }
        return object;
    }

    /**
     * The class of a plain or parameterized type, e.g. Observable for Observable&lt;String&gt;.
     */
    public static Class<?> getRawType(Type type) {
        if (type instanceof ParameterizedType) {
            return (Class<?>) ((ParameterizedType) type).getRawType();
        }
        return type instanceof Class ? (Class<?>) type : null;
    }
}
