package app.di2;

import org.gallarel.android.sdk.internal.util.DefaultBackgroundDetectionObserver;

/**
 * Returns a new observer on every get(). MatrixComponent wraps this with DoubleCheck.provider to build
 * mediaStoreProvider.
 */
public final class BackgroundDetectionObserverFactory implements dagger.internal.Factory {
	public static final class SingletonHolder {
		public static final BackgroundDetectionObserverFactory instance = new BackgroundDetectionObserverFactory();
	}

	@Override
	public final Object get() {
		return new DefaultBackgroundDetectionObserver();
	}
}
