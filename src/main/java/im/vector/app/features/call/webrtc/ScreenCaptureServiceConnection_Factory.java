/*
 * Builds a fresh ScreenCaptureServiceConnection on each get, from the Context its Provider returns
 * at that moment.
 */
package im.vector.app.features.call.webrtc;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ScreenCaptureServiceConnection_Factory implements Factory<ScreenCaptureServiceConnection> {
  private final Provider<Context> contextProvider;

  public ScreenCaptureServiceConnection_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ScreenCaptureServiceConnection get() {
    return newInstance(contextProvider.get());
  }

  public static ScreenCaptureServiceConnection_Factory create(Provider<Context> contextProvider) {
    return new ScreenCaptureServiceConnection_Factory(contextProvider);
  }

  /**
   * Static so a caller holding a Context can build a connection directly, without any Provider;
   * get uses this same path, so both callers build a connection the same way.
   */
  public static ScreenCaptureServiceConnection newInstance(Context context) {
    return new ScreenCaptureServiceConnection(context);
  }
}
