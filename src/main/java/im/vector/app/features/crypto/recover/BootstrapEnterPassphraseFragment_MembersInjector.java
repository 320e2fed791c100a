/*
 * Sets the vectorLocale field on a BootstrapEnterPassphraseFragment that already exists:
 * injectMembers pulls one VectorLocaleProvider from the held provider and passes it to the static
 * injectVectorLocale, which assigns the field.
 */
package im.vector.app.features.crypto.recover;

import im.vector.app.features.settings.VectorLocaleProvider;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class BootstrapEnterPassphraseFragment_MembersInjector implements MembersInjector<BootstrapEnterPassphraseFragment> {
  private final Provider<VectorLocaleProvider> vectorLocaleProvider;

  public BootstrapEnterPassphraseFragment_MembersInjector(
      Provider<VectorLocaleProvider> vectorLocaleProvider) {
    this.vectorLocaleProvider = vectorLocaleProvider;
  }

  public static MembersInjector<BootstrapEnterPassphraseFragment> create(
      Provider<VectorLocaleProvider> vectorLocaleProvider) {
    return new BootstrapEnterPassphraseFragment_MembersInjector(vectorLocaleProvider);
  }

  @Override
  public void injectMembers(BootstrapEnterPassphraseFragment instance) {
    injectVectorLocale(instance, vectorLocaleProvider.get());
  }

  public static void injectVectorLocale(BootstrapEnterPassphraseFragment instance,
      VectorLocaleProvider vectorLocale) {
    // Plain field assignment with no check. The field must be visible from this package, and a
    // null value would be stored unchanged, so the fragment must not read vectorLocale before
    // injection has run.
    instance.vectorLocale = vectorLocale;
  }
}
