/*
 * Returns a new LogStorage on each get(), while the nested holder exposes one shared factory
 * instance.
 */
package app.di2;

import logging.LogStorage;

public final class StorageFactory implements dagger.internal.Factory {
	public static final class SingletonHolder {
		public static final StorageFactory instance = new StorageFactory();
	}

	@Override
	public final Object get() {
		return new LogStorage();
	}
}
