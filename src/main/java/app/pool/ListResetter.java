/*
 * Clears a pooled list on reset; a non-List object throws ClassCastException.
 */
package app.pool;

import android.support.annotation.NonNull;

import java.util.List;

public class ListResetter implements FactoryPools.Resetter {
    @Override
    public void reset(@NonNull Object object) {
        ((List<?>) object).clear();
    }
}
