/*
 * Adapts a session's handler to Executor, so each task given to execute is passed on to that
 * handler's post.
 */
package app.ui.threading;

import java.util.concurrent.Executor;

import kotlin.jvm.internal.Intrinsics;

public final class MainThreadExecutor implements Executor {
    public final Session owner;

    public MainThreadExecutor(Session session) {
        this.owner = session;
    }

    @Override
    public final void execute(Runnable runnable) {
        Session session = this.owner;
        // A null session or a null task throws here, before anything reaches the handler.
        Intrinsics.checkNotNull(session, "this$0");
        Intrinsics.checkNotNull(runnable, "runnable");
        session.handler.post(runnable);
    }
}
