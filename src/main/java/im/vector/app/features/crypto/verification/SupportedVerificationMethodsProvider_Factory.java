/*
 * Builds SupportedVerificationMethodsProvider from one VerificationMethodsSource provider: get
 * resolves the source and passes it to newInstance, which calls the constructor.
 */
package im.vector.app.features.crypto.verification;

import im.vector.app.core.hardware.VerificationMethodsSource;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class SupportedVerificationMethodsProvider_Factory implements Factory<SupportedVerificationMethodsProvider> {
  private final Provider<VerificationMethodsSource> hardwareInfoProvider;

  public SupportedVerificationMethodsProvider_Factory(
      Provider<VerificationMethodsSource> hardwareInfoProvider) {
    this.hardwareInfoProvider = hardwareInfoProvider;
  }

  @Override
  public SupportedVerificationMethodsProvider get() {
    // The source is looked up on every call, so whether two results share one depends on how that
    // provider is scoped.
    return newInstance(hardwareInfoProvider.get());
  }

  public static SupportedVerificationMethodsProvider_Factory create(
      Provider<VerificationMethodsSource> hardwareInfoProvider) {
    return new SupportedVerificationMethodsProvider_Factory(hardwareInfoProvider);
  }

  public static SupportedVerificationMethodsProvider newInstance(
      VerificationMethodsSource hardwareInfo) {
    return new SupportedVerificationMethodsProvider(hardwareInfo);
  }
}
