/*
 * Declares the one method a Hilt component uses to inject a
 * BeeperVerificationTroubleshootSsssFragment.
 */
package im.vector.app.features.crypto.verification.conclusion;

public interface BeeperVerificationTroubleshootSsssFragment_GeneratedInjector {
  void injectBeeperVerificationTroubleshootSsssFragment(
      BeeperVerificationTroubleshootSsssFragment beeperVerificationTroubleshootSsssFragment);
}
