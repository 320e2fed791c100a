package app.transcode;

/**
 * Receives the callbacks of a transcode run.
 *
 * @see TranscodeOptions
 */
public interface TranscodeListener {

  void onProgress(double progress);

  void onCompleted();

  void onFailed(Throwable exception);

  /**
   * Raw state code; no meaning or range is defined here.
   */
  void onStateChanged(int state);
}
