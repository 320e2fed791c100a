/*
 * Returns a new OlmManager on each get(). MatrixComponent caches it with DoubleCheck, so each
 * component holds one.
 */
package app.di2;

import org.gallarel.olm.OlmManager;

public final class OlmManagerFactory implements dagger.internal.Factory {
	public static final class SingletonHolder {
		public static final OlmManagerFactory instance = new OlmManagerFactory();
	}

	@Override
	public final Object get() {
		return new OlmManager();
	}
}
