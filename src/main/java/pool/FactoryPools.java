package pool;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.util.Pools;

/**
 * Provides factory methods for creating {@link Pools.Pool Pools}.
 */
public final class FactoryPools {

  /**
   * Returns a thread safe pool of objects with the given maximum size, using the given factory to
   * produce new objects as needed and a no-op {@link Resetter}.
   *
   * @param size The maximum size of the pool.
   * @param factory The factory to use to create new objects as needed.
   * @param <T> The type of objects the pool will contain.
   */
  @NonNull
  public static <T extends Poolable> Pools.Pool<T> createPool(int size, @NonNull Factory<T> factory) {
	// SynchronizedPool makes acquire and release thread safe; size caps how many idle instances it
	// keeps, not how many can be created.
	Pools.SynchronizedPool<T> pool = new Pools.SynchronizedPool<>(size);
	// One shared no-op resetter serves every T, so this unchecked cast is needed. Its reset
	// ignores the argument, so the type is never used.
	Resetter<T> resetter = (Resetter<T>) (Resetter) FactoryPools.NOOP_RESETTER;
	return new FactoryPools.FactoryPool<>(pool, factory, resetter);
  }

  /**
   * Stateless, so one instance is shared by every pool that needs no reset.
   */
  public static final Resetter<Object> NOOP_RESETTER =
	  new Resetter<Object>() {
		@Override
		public void reset(@NonNull Object object) {
		  // Do nothing.
		}
	  };

  /**
   * Wraps a plain pool. acquire falls back to the factory when the pool is empty, and release runs
   * the resetter before handing the object back.
   */
  public static final class FactoryPool<T> implements Pools.Pool<T> {

	@NonNull
	public final Factory<T> mFactory;
	@NonNull
	public final Resetter<T> mResetter;
	public final Pools.Pool<T> mPool;

	public FactoryPool(@NonNull Pools.Pool<T> pool, @NonNull Factory<T> factory,
					   @NonNull Resetter<T> resetter) {
		mPool = pool;
		mFactory = factory;
		mResetter = resetter;
	}

	@Override
	public T acquire() {
	  // Null when the pool holds no idle instance.
	  T result = mPool.acquire();

	  if (result == null) {
		result = mFactory.create();
		// The log check comes first so the message string is only built when verbose logging is
		// on.
		if (Log.isLoggable(FactoryPools.TAG, Log.VERBOSE)) {
		  Log.v(FactoryPools.TAG, "Created new " + result.getClass());
		}
	  }
	  // Every Poolable must return a PoolState.DefaultPoolState here, or the cast throws
	  // ClassCastException.
	  if (result instanceof Poolable) {
		((PoolState.DefaultPoolState) ((Poolable) result).getPoolState()).released = false;
	  }
	  return result;
	}

	@Override
	public boolean release(@NonNull T instance) {
	  // The released flag is set and reset runs even when the inner pool is full. In that case
	  // mPool.release returns false and the instance is not kept.
	  if (instance instanceof Poolable) {
		((PoolState.DefaultPoolState) ((Poolable) instance).getPoolState()).released = true;
	  }
	  mResetter.reset(instance);
	  return mPool.release(instance);
	}

  }

  /**
   * Interface for the type of objects that can be stored in the pool.
   */
  public interface Poolable {
	/**
	 * Returns the state that records whether the object is currently released to the pool.
	 */
	@NonNull
	PoolState getPoolState();
  }

  /**
   * 重置器，在对象放回池之前调用。
   *
   * @param <T> The type of object stored in the pool.
   */
  public interface Resetter<T> {
	/**
	 * Reset the given object before it enters the pool.
	 *
	 * @param object The object to reset.
	 */
	void reset(@NonNull T object);
  }

  /**
   * 对象创建者
   * Produces new instances of the given type.
   *
   * @param <T> The type of object to produce.
   */
  public interface Factory<T> {
	/**
	 * Returns a new instance.
	 */
	T create();
  }

  private static final String TAG = "FactoryPools";
}
