package im.vector.app.features.call.webrtc;

/**
 * Entry point that takes the service whose members are to be filled.
 */
public interface ScreenCaptureAndroidService_GeneratedInjector {
  void injectScreenCaptureAndroidService(ScreenCaptureAndroidService screenCaptureAndroidService);
}
