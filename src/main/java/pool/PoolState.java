package pool;

/**
 * Records whether a {@link FactoryPools.Poolable} object is currently released to its pool.
 */
public abstract class PoolState {

    /** The state the pools set and clear on release and acquire. */
    public static final class DefaultPoolState extends PoolState {
        public volatile boolean released;
    }
}
