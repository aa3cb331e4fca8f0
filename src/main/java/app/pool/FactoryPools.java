package app.pool;

import android.support.annotation.NonNull;
import android.support.v4.util.Pools;
import android.util.Log;

import java.util.List;

/**
 * Manages a pool of objects using a factory.
 */
public final class FactoryPools {

    /**
     * 使用工厂方法创建池中的新对象
     */
    public interface Factory<T> {
        T create();
    }

    /**
     * 对象被回收时清空状态信息，以便下次复用时是初始化的状态
     */
    public interface Resetter<T> {
        void reset(@NonNull T object);
    }

    /**
     * 可池化对象，方便缓存池检测其是否已被回收
     */
    public interface Poolable {
        /**
         * Returns a {@link StateVerifier} that can be used to detect when Objects implementing this
         * interface are incorrectly kept by the developer and either recycled while in use or reused after
         * being recycled.
         */
        @NonNull
        StateVerifier getStateVerifier();
    }

    /**
     * 不做任何重置的默认实现
     */
    public static final Resetter<Object> noOpResetter = new NoOpResetter();

    /**
     * 使用Pool接口创建单线程缓存池
     *
     * @param size    The maximum number of ManagedPool instances to pool.
     * @param factory The factory to use to create new instances.
     * @param <T>     The type of data contained in the pool.
     * @return An {@link android.support.v4.util.Pools.Pool} backed by an
     * {@link android.support.v4.util.Pools.SimplePool}
     * @see #createSynchronizedPool(int, app.pool.FactoryPools.Factory)
     */
    @NonNull
    public static <T extends Poolable> Pools.Pool<T> createSimplePool(int size,
                                                                     @NonNull Factory<T> factory) {
        // SimplePool has no locking, so this pool must only be used from one thread; a size of
        // zero or less makes SimplePool throw.
        return createPool(new Pools.SimplePool<T>(size), factory);
    }

    @SuppressWarnings("WeakerAccess")
    @NonNull
    public static <T extends Poolable> Pools.Pool<T> createSynchronizedPool(int size,
                                                                           @NonNull Factory<T> factory) {
        // Same as createSimplePool, but the delegate synchronizes acquire and release, so the pool
        // can be shared across threads.
        return createPool(new Pools.SynchronizedPool<T>(size), factory);
    }

    /**
     * listFactory 用于创建 List 对象。
     * listResetter 的作用是在列表放回池中时，清除其所有元素，这样我们可以确保每次我们借到的列表都是空列表
     *
     * Pools down a {@link java.util.List}.
     *
     * @param <T> The type of object contained in the list.
     */
    @NonNull
    public static <T> Pools.Pool<List<T>> createListPool() {
        // Holds at most 20 idle lists; releasing one more makes the delegate return false and that
        // list is dropped.
        return createPool(new Pools.SynchronizedPool<List<T>>(20)/*缓存池的容量*/, new ListFactory(),
                new ListResetter());
    }

    /**
     * Wraps a pool so acquire never returns null: an empty delegate falls back to the factory, and
     * each object is reset on its way back in.
     */
    private static final class FactoryPool<T> implements Pools.Pool<T> {
        public final Pools.Pool<T> delegate;

        public final Factory<T> factory;

        // 重置池中对象
        public final Resetter<T> resetter;

        public FactoryPool(@NonNull Pools.Pool<T> pool,
                           @NonNull Factory<T> factory,
                           @NonNull Resetter<T> resetter) {
            this.delegate = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

        @SuppressWarnings("unchecked")
        @Override
        public T acquire() {
            T result = delegate.acquire();
            if (result == null) {
                result = factory.create();
                // Creation is only logged when verbose logging is enabled for this tag.
                if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
                    Log.v("FactoryPools", "Created new " + result.getClass());
                }
            }

            // Clears the released flag so verify() passes while the caller holds the object. The
            // cast holds because StateVerifier's private constructor lets no class outside it
            // extend it.
            if (result instanceof Poolable) {
                ((StateVerifier.ReleasedStateVerifier) ((Poolable) result).getStateVerifier()).released = false;
            }

            return result;
        }

        @SuppressWarnings("unchecked")
        @Override
        public boolean release(@NonNull T instance) {
            // The flag is set and the object reset before the delegate sees it, even when the
            // delegate then refuses it because it is full. Releasing an object already in a
            // SimplePool makes the delegate throw.
            if (instance instanceof Poolable) {
                ((StateVerifier.ReleasedStateVerifier) ((Poolable) instance).getStateVerifier()).released = true;
            }
            resetter.reset(instance);
            return delegate.release(instance);
        }
    }

    /**
     * @param pool       非线程安全的pool{@link android.support.v4.util.Pools.SimplePool SimplePool} or
     *                   线程安全的pool{@link android.support.v4.util.Pools.SynchronizedPool SynchronizedPool}.
     * @param factory    实例化对象
     * @param resetter   刷新 pool or a no-op resetter.
     */
    @NonNull
    public static <T> Pools.Pool<T> createPool(@NonNull Pools.Pool<T> pool, @NonNull Factory<T> factory,
                                               @NonNull Resetter<T> resetter) {
        return new FactoryPool<T>(pool, factory, resetter);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public static <T extends Poolable> Pools.Pool<T> createPool(@NonNull Pools.Pool<T> pool,
                                                               @NonNull Factory<T> factory) {
        // Unchecked cast: noOpResetter never touches its argument, so it serves any T.
        return createPool(pool, factory, (Resetter<T>) (Resetter) noOpResetter);
    }
}
