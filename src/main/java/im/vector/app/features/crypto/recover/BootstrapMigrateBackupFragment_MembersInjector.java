/*
 * Injects the colorProvider field into a BootstrapMigrateBackupFragment after construction:
 * injectMembers reads the held provider once per call and passes the result to the static
 * injectColorProvider, which performs the assignment.
 */
package im.vector.app.features.crypto.recover;

import javax.inject.Provider;

import im.vector.app.core.resources.ColorProvider;
import dagger.MembersInjector;

public final class BootstrapMigrateBackupFragment_MembersInjector implements MembersInjector<BootstrapMigrateBackupFragment> {
  private final Provider<ColorProvider> colorProvider;

  public BootstrapMigrateBackupFragment_MembersInjector(Provider<ColorProvider> colorProvider) {
    this.colorProvider = colorProvider;
  }

  public static MembersInjector<BootstrapMigrateBackupFragment> create(
      Provider<ColorProvider> colorProvider) {
    return new BootstrapMigrateBackupFragment_MembersInjector(colorProvider);
  }

  @Override
  public void injectMembers(BootstrapMigrateBackupFragment instance) {
    injectColorProvider(instance, colorProvider.get());
  }

  public static void injectColorProvider(BootstrapMigrateBackupFragment instance,
      ColorProvider colorProvider) {
    // Writes the field directly, so it must stay non-private. The value is stored as given, with
    // no null check.
    instance.colorProvider = colorProvider;
  }
}
