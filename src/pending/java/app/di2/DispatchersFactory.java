package app.di2;

import android.os.Handler;

import core.CoroutineDispatchers;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlinx.coroutines.android.HandlerContext;

import ny.f1;
import ny.i0_2;
import ny.q0_2;

import internal.lockfree.m_2;

import threads.HandlerUtils;

/**
 * Each get() starts a new background handler thread and a new single-thread executor. The
 * arguments must match the parameter order of CoroutineDispatchers.
 */
public final class DispatchersFactory implements dagger.internal.Factory {
	@Override
	public final Object get() {
		ty.a_2 dispatcherHolder = i0_2.c;
		ty.b scopes = i0_2.a;
		f1 lockFreeIO = m_2.a;

		String name = "Matrix-Crypto_Thread";
		Handler handler = HandlerUtils.createBackgroundHandler(name);
		int ignored = oy.f_2.a;
		// A null name and invokeImmediately false mean work is always posted to the handler, never
		// run inline.
		HandlerContext handlerThread = new HandlerContext(handler, null, false);
		ExecutorService executorService = Executors.newSingleThreadExecutor();
		kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(executorService, "newSingleThreadExecutor()");
		q0_2 executorDispatcher = new q0_2(executorService);
		return new CoroutineDispatchers(dispatcherHolder, scopes, lockFreeIO, handlerThread, executorDispatcher);
	}

	public static final class SingletonHolder {
		public static final DispatchersFactory instance = new DispatchersFactory();
	}
}
