package dispatch;

/**
 * Task that reports a state change with an index to the holder's listener.
 */
public final class IndexedRunnable implements Runnable {
    /**
     * Holder whose listener is notified.
     */
    public final CallbackHolder holder;

    /**
     * Index passed to the listener.
     */
    public final int index;

    /**
     * Constructs a new {@link IndexedRunnable} instance.
     *
     * @param holder The holder whose listener is notified.
     * @param index The index passed to the listener.
     */
    public IndexedRunnable(final CallbackHolder holder, final int index) {
        this.holder = holder;
        // The index is stored by value, so later changes at the caller do not alter what run()
        // reports.
        this.index = index;
    }

    /**
     * Calls {@link app.transcode.TranscodeListener#onStateChanged(int)}.
     */
    @Override
    public final void run() {
        // Passes the stored index unchanged; the listener decides what the value means.
        this.holder.listener.onStateChanged(this.index);
    }
}
