package settings;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * The chat SDK's build configuration: how much of each request its HTTP client logs.
 */
public final class BuildConfig {
    public static final HttpLoggingInterceptor.Level OKHTTP_LOGGING_LEVEL = HttpLoggingInterceptor.Level.BASIC;
}
