/*
 * Declares the one method a Hilt component uses to fill the injected fields of a
 * BeeperVerificationTroubleshootBottomSheetFragment.
 */
package im.vector.app.features.crypto.verification.conclusion;

public interface BeeperVerificationTroubleshootBottomSheetFragment_GeneratedInjector {
  void injectBeeperVerificationTroubleshootBottomSheetFragment(
      BeeperVerificationTroubleshootBottomSheetFragment beeperVerificationTroubleshootBottomSheetFragment);
}
