/*
 * Injects an ErrorDescriber into the errorFormatter field of a MigrateRoomBottomSheet, taking a
 * fresh value from the provider on every injectMembers call.
 */
package im.vector.app.features.home.room.detail.upgrade;

import app.errors.ErrorDescriber;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MigrateRoomBottomSheet_MembersInjector implements MembersInjector<MigrateRoomBottomSheet> {
  private final Provider<ErrorDescriber> errorFormatterProvider;

  public MigrateRoomBottomSheet_MembersInjector(Provider<ErrorDescriber> errorFormatterProvider) {
    this.errorFormatterProvider = errorFormatterProvider;
  }

  public static MembersInjector<MigrateRoomBottomSheet> create(
      Provider<ErrorDescriber> errorFormatterProvider) {
    return new MigrateRoomBottomSheet_MembersInjector(errorFormatterProvider);
  }

  @Override
  public void injectMembers(MigrateRoomBottomSheet instance) {
    injectErrorFormatter(instance, errorFormatterProvider.get());
  }

  public static void injectErrorFormatter(MigrateRoomBottomSheet instance,
      ErrorDescriber errorFormatter) {
    // Writes the field directly, so it must be visible from this package; the static form lets
    // callers inject a value they already hold.
    instance.errorFormatter = errorFormatter;
  }
}
