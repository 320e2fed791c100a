package dispatch;

/**
 * Task that reports progress to the holder's listener.
 */
public final class ValueRunnable implements Runnable {
    /**
     * Holder whose listener is notified.
     */
    public final CallbackHolder holder;

    /**
     * Progress value passed to the listener.
     */
    public final double value;

    /**
     * Constructs a new {@link ValueRunnable} instance.
     *
     * @param holder The holder whose listener is notified.
     * @param progressValue The progress value passed to the listener.
     */
    public ValueRunnable(final CallbackHolder holder, double progressValue) {
        this.holder = holder;
        // Stored without clamping, so NaN or values outside the expected range reach the listener
        // as given.
        this.value = progressValue;
    }

    /**
     * Calls {@link app.transcode.TranscodeListener#onProgress(double)}.
     */
    @Override
    public final void run() {
        // Runs on whichever thread executes this task.
        this.holder.listener.onProgress(this.value);
    }
}
