/*
 * Returns a new Stetho OkHttp interceptor on each get(), while the nested holder keeps a single
 * factory.
 */
package app.di2;

import com.facebook.stetho.okhttp3.StethoInterceptor;

public final class StethoInterceptorFactory implements dagger.internal.Factory {
	public static final class SingletonHolder {
		public static final StethoInterceptorFactory instance = new StethoInterceptorFactory();
	}

	@Override
	public final Object get() {
		return new StethoInterceptor();
	}
}
