/*
 * Holds the settings for one transcode run in public mutable fields: source, sink, tracks,
 * outputs, renderer, timer, buffer size, listeners and a Handler. The class has no logic, and
 * fields left unset stay null or zero.
 */
package app.transcode;

import android.os.Handler;

import java.util.List;

import events.StatusListener;
import output.Output;
import render.Renderer;
import sink.Sink;
import source.Source;
import timing.Timer;
import track.Track;

/** An object holding transcoding options and that will be used while transcoding. */
public final class TranscodeOptions {

  public Sink sink;
  public int bufferSize;
  public Timer timer;
  public StatusListener listener;
  public Source source;
  public Output audioOutput;
  public Output videoOutput;
  public List<Track> audioTracks;
  public List<Track> videoTracks;
  public Renderer renderer;
  public TranscodeListener callback;
  public Handler mainHandler;
}
