/*
 * Hands out the shared JsonAdapters.moshi instance instead of building one, and fails fast if that
 * field is null.
 */
package app.di2;

import com.squareup.moshi.Moshi;

public final class MoshiFactory implements dagger.internal.Factory {
	public static final class SingletonHolder {
		public static final MoshiFactory instance = new MoshiFactory();
	}

	@Override
	public final Object get() {
		Moshi myInstance = JsonAdapters.moshi;
		dagger.internal.Preconditions.checkNotNullFromProvides(myInstance);
		return myInstance;
	}
}
