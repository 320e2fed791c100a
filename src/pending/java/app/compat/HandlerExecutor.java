/*
 * Executor that posts each command to a Handler, which runs it on that handler's looper thread.
 */
package app.compat;

import android.os.Handler;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public final class HandlerExecutor implements Executor {
    public final Handler handler;

    public HandlerExecutor(Handler handler) {
        this.handler = handler;
    }

    @Override
    public final void execute(Runnable command) {
        Handler handler = this.handler;
        // getClass forces a NullPointerException for a null command before anything is posted.
        command.getClass();
        // post returns false when the looper is quitting, and that is surfaced as
        // RejectedExecutionException.
        if (!handler.post(command)) {
            throw new RejectedExecutionException(handler + " is shutting down");
        }
    }
}
