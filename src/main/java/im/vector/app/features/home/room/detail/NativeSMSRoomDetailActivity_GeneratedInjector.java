/*
 * Declares the one method through which a component fills a NativeSMSRoomDetailActivity.
 */
package im.vector.app.features.home.room.detail;

public interface NativeSMSRoomDetailActivity_GeneratedInjector {
  void injectNativeSMSRoomDetailActivity(NativeSMSRoomDetailActivity nativeSMSRoomDetailActivity);
}
