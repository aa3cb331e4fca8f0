package init;

import android.app.Application;

import app.activity.ActivityStack;
import app.common.RandomUtils;

public final class AppInitializer {
    /**
     * Makes the application the context that RandomUtils.getContext() returns, and keeps
     * ActivityStack in step with the activities from now on.
     */
    public static void init(Application application) {
        RandomUtils.context = application;
        application.registerActivityLifecycleCallbacks(new ActivityStack());
    }
}
