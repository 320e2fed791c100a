package dispatch;

/**
 * Task that reports completion to the holder's listener.
 */
public final class FlushRunnable implements Runnable {
    /**
     * Holder whose listener is notified.
     */
    public final CallbackHolder holder;

    /**
     * Constructs a new {@link FlushRunnable} instance.
     *
     * @param holder The holder whose listener is notified.
     */
    public FlushRunnable(final CallbackHolder holder) {
        // No null check here, so a null holder fails only when run() executes.
        this.holder = holder;
    }

    /**
     * Calls {@link app.transcode.TranscodeListener#onCompleted()}.
     */
    @Override
    public final void run() {
        // Throws NullPointerException at run time if the holder's listener is null.
        this.holder.listener.onCompleted();
    }
}
