package app.di2;

import com.squareup.moshi.p_2;

/**
 * Never creates a new Moshi. It always returns the shared JsonAdapters.moshi instance.
 */
public final class MoshiFactory implements ot.c_2 {
	public static final class SingletonHolder {
		public static final MoshiFactory instance = new MoshiFactory();
	}

	@Override
	public final Object get() {
		p_2 myInstance = JsonAdapters.moshi;
		a00.f_2.S(myInstance);
		return myInstance;
	}
}
