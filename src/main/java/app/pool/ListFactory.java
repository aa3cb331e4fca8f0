/*
 * Creates a fresh empty ArrayList on each call, as the list pool's factory.
 */
package app.pool;

import android.support.annotation.NonNull;

import java.util.ArrayList;

public class ListFactory implements FactoryPools.Factory {
    @Override
    @NonNull
    public Object create() {
        return new ArrayList<>();
    }
}
