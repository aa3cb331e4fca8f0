package app.network.retrofit;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * The platform's defaults: none. The Rx adapter decides where results are delivered, and Gson
 * converts the bodies.
 */
public class Platform {
    public static final Platform INSTANCE = new Platform();

    public Executor defaultCallbackExecutor() {
        return null;
    }

    public List<CallAdapter.Factory> defaultCallAdapterFactories(Executor callbackExecutor) {
        return Collections.emptyList();
    }

    public int defaultConverterFactoriesSize() {
        return 0;
    }

    public List<Converter.Factory> defaultConverterFactories() {
        return Collections.emptyList();
    }
}
