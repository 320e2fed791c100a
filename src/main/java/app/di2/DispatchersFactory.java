/*
 * Builds a CoroutineDispatchers bundle from the standard main, default and IO dispatchers, plus a
 * dispatcher over a Handler that HandlerUtils creates for a fixed name, plus one over a new
 * single-thread executor. Each get() makes a new handler and a new executor. MatrixComponent wraps
 * this factory in DoubleCheck.provider, so that happens only once per component.
 */
package app.di2;

import android.os.Handler;

import dispatchers.CoroutineDispatchers;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.ExecutorsKt;
import kotlinx.coroutines.android.HandlerContext;

import threads.HandlerUtils;

public final class DispatchersFactory implements dagger.internal.Factory {
	@Override
	public final Object get() {
		CoroutineDispatcher dispatcherHolder = Dispatchers.getMain();
		CoroutineDispatcher scopes = Dispatchers.getDefault();
		CoroutineDispatcher lockFreeIO = Dispatchers.getIO();

		String name = "Matrix-Crypto_Thread";
		Handler handler = HandlerUtils.createBackgroundHandler(name);
		// A null name and no immediate variant mean work is always posted to the handler, never run
		// inline.
		HandlerContext handlerThread = new HandlerContext(handler, null);
		ExecutorService executorService = Executors.newSingleThreadExecutor();
		kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(executorService, "newSingleThreadExecutor()");
		// Because the executor has one thread, coroutines sent to this dispatcher run one at a
		// time, in the order they were submitted.
		CoroutineDispatcher executorDispatcher = ExecutorsKt.from(executorService);
		return new CoroutineDispatchers(dispatcherHolder, scopes, lockFreeIO, handlerThread, executorDispatcher);
	}

	public static final class SingletonHolder {
		public static final DispatchersFactory instance = new DispatchersFactory();
	}
}
