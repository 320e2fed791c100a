/*
 * Declares the one method through which a component fills a NativeSMSRoomTimelineFragment.
 */
package im.vector.app.features.home.room.detail;

public interface NativeSMSRoomTimelineFragment_GeneratedInjector {
  void injectNativeSMSRoomTimelineFragment(
      NativeSMSRoomTimelineFragment nativeSMSRoomTimelineFragment);
}
