/*
 * Builds an OkHttp logging interceptor whose verbosity is fixed at build time by
 * BuildConfig.OKHTTP_LOGGING_LEVEL. Its log output goes to a ChannelEventHandler, and each get()
 * returns a new interceptor.
 */
package app.di2;

import logging.ChannelEventHandler;

import okhttp3.logging.HttpLoggingInterceptor;

import settings.BuildConfig;

public final class LoggingInterceptorFactory implements dagger.internal.Factory {
	public static final class SingletonHolder {
		public static final LoggingInterceptorFactory instance = new LoggingInterceptorFactory();
	}

	@Override
	public final Object get() {
		HttpLoggingInterceptor.Level level = BuildConfig.OKHTTP_LOGGING_LEVEL;
		// This throws a NullPointerException at injection time if the build field is null, before
		// either object is created.
		kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(level, "OKHTTP_LOGGING_LEVEL");
		ChannelEventHandler channelEventHandler = new ChannelEventHandler(level);

		HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor(channelEventHandler);
		// The same build-time level is given to both the event handler and the interceptor.
		httpLoggingInterceptor.level(level);
		return httpLoggingInterceptor;
	}
}
