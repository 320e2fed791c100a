/*
 * Serialises tasks over another executor. Each command is queued inside a wrapper that, when the
 * command finishes or throws, hands the next queued task to the wrapped executor. active holds the
 * task now submitted, or null when idle.
 */
package app.data.bridge;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/**
 * Runs submitted tasks one at a time, in submission order, on the wrapped executor.
 */
public final class SerialExecutor implements Executor {
    public Runnable active;
    public final Executor executor;
    public final ArrayDeque<Runnable> tasks = new ArrayDeque<>();

    public SerialExecutor(Executor executor) {
        this.executor = executor;
    }

    public final synchronized void scheduleNext() {
        this.active = this.tasks.poll();
        if (this.active != null) {
            this.executor.execute(this.active);
        }
    }

    @Override
    public final synchronized void execute(final Runnable command) {
        this.tasks.offer(new Runnable() {
            @Override
            public final void run() {
                try {
                    command.run();
                } finally {
                    SerialExecutor.this.scheduleNext();
                }
            }
        });
        // Only start the chain when idle; otherwise the running wrapper's finally block picks this
        // task up.
        if (this.active == null) {
            scheduleNext();
        }
    }
}
