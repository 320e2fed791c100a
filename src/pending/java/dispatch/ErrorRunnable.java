package dispatch;

/**
 * Task that reports an error to the holder's listener.
 */
public final class ErrorRunnable implements Runnable {
    /**
     * Holder whose listener is notified.
     */
    public final CallbackHolder holder;

    /**
     * Error passed to the listener.
     */
    public final Throwable error;

    /**
     * Constructs a new {@link ErrorRunnable} instance.
     *
     * @param holder The holder whose listener is notified.
     * @param error The error passed to the listener.
     */
    public ErrorRunnable(final CallbackHolder holder, final Exception error) {
        this.holder = holder;
        // Only Exception is accepted, so an Error never reaches onFailed through this task. A null
        // error is stored as given.
        this.error = error;
    }

    /**
     * Calls {@link app.transcode.TranscodeListener#onFailed(Throwable)}.
     */
    @Override
    public final void run() {
        // Passes the stored error through unchanged, including null.
        this.holder.listener.onFailed(this.error);
    }
}
