package app.pool;

/**
 * 使用某种中间状态表示当前处于准备复用、初始化但尚未入池或已经出池的状态
 *
 * Allows classes that are part of a pool to detect when they're incorrectly recycled while still in
 * use or reused from outside the pool.
 */
public abstract class StateVerifier {
    /**
     * Private, so only classes nested in this one can extend it.
     */
    private StateVerifier() {
    }

    public abstract void verify();

    // released 为 true 表示对象已放回池中
    static class ReleasedStateVerifier extends StateVerifier {
        /**
         * Volatile so a release on one thread is seen by verify() on another.
         */
        public volatile boolean released;

        public ReleasedStateVerifier() {
        }

        @Override
        public void verify() {
            // Throws on any use after release until acquire clears the flag again.
            if (released) {
                throw new IllegalStateException("Already released");
            }
        }
    }
}
