/*
 * Resetter that leaves every object unchanged when it is returned to a pool.
 */
package app.pool;

import android.support.annotation.NonNull;

public class NoOpResetter implements FactoryPools.Resetter<Object> {

    @Override
    public void reset(@NonNull Object object) {
        // do nothing
    }
}
