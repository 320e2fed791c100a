/*
 * Fills the colorProvider field of a BootstrapConclusionFragment that already exists:
 * injectMembers reads the held provider once per call and hands the value to the static
 * injectColorProvider, which writes the field.
 */
package im.vector.app.features.crypto.recover;

import javax.inject.Provider;

import im.vector.app.core.resources.ColorProvider;
import dagger.MembersInjector;

public final class BootstrapConclusionFragment_MembersInjector implements MembersInjector<BootstrapConclusionFragment> {
  private final Provider<ColorProvider> colorProvider;

  public BootstrapConclusionFragment_MembersInjector(Provider<ColorProvider> colorProvider) {
    this.colorProvider = colorProvider;
  }

  public static MembersInjector<BootstrapConclusionFragment> create(
      Provider<ColorProvider> colorProvider) {
    return new BootstrapConclusionFragment_MembersInjector(colorProvider);
  }

  @Override
  public void injectMembers(BootstrapConclusionFragment instance) {
    injectColorProvider(instance, colorProvider.get());
  }

  public static void injectColorProvider(BootstrapConclusionFragment instance,
      ColorProvider colorProvider) {
    // A direct field assignment, so the fragment's field cannot be private. Nothing checks the
    // value, and whatever the provider returned, null included, is stored.
    instance.colorProvider = colorProvider;
  }
}
