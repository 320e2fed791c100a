/*
 * Offers two ways to run work: mainThreadExecutor posts each command to a handler on the main
 * looper, and executeSerially hands runnables to an AppComponent built around the given
 * ExecutorService.
 */
package app.threading2;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import executor.AppComponent;

public final class MainThreadExecutor implements RealmReference {

    // Initialize our {@code Handler} with a {@code Looper} on the main thread.
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public final AppComponent serialExecutor;

    public MainThreadExecutor(final ExecutorService executor) {
        this.serialExecutor = new AppComponent(executor);
    }

    /**
     * Posting queues the command to run later, even when the caller is already on the main thread.
     */
    public final Executor mainThreadExecutor = new Executor() {
        @Override
        public void execute(final Runnable command) {
            mainHandler.post(command);
        }
    };

    public void executeSerially(final Runnable runnable) {
        this.serialExecutor.execute(runnable);
    }
}
