package app.transcode;

import java.util.concurrent.Callable;

public final class TranscodeCallable implements Callable {

  public final TranscodeOptions state;

  public TranscodeCallable(TranscodeOptions state) {
    this.state = state;
  }

  @Override
  public final Object call() {
    // Hands the options over to the transcoder library.
    com.otaliastudios.transcoder.internal.transcode.b.a(state);
    // call() always returns null, so a Future over it yields no result; unchecked exceptions still
    // propagate.
    return null;
  }
}
