/*
 * Dagger factory with no inputs: every get returns the same DefaultRequestExecutor.INSTANCE, and
 * Holder.instance is one shared factory for it.
 */
package app.factories;

import org.gallarel.android.sdk.internal.network.DefaultRequestExecutor;

public final class RequestExecutorProvider implements dagger.internal.Factory {

    public static final class Holder {
        public static final RequestExecutorProvider instance = new RequestExecutorProvider();
    }

    @Override
    public final Object get() {
        return DefaultRequestExecutor.INSTANCE;
    }
}
