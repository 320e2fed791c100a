/*
 * Fills the error-describing field of a JoinReplacementRoomBottomSheet after the sheet already
 * exists, following Dagger's MembersInjector contract. The injector is built once with a provider,
 * and injectMembers then asks that provider for a value on each call and writes it into the sheet.
 */
package im.vector.app.features.home.room.detail;

import app.errors.ErrorDescriber;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class JoinReplacementRoomBottomSheet_MembersInjector implements MembersInjector<JoinReplacementRoomBottomSheet> {
  private final Provider<ErrorDescriber> errorFormatterProvider;

  public JoinReplacementRoomBottomSheet_MembersInjector(Provider<ErrorDescriber> errorFormatterProvider) {
    this.errorFormatterProvider = errorFormatterProvider;
  }

  public static MembersInjector<JoinReplacementRoomBottomSheet> create(
      Provider<ErrorDescriber> errorFormatterProvider) {
    return new JoinReplacementRoomBottomSheet_MembersInjector(errorFormatterProvider);
  }

  /**
   * Writes the field directly with no null check, so a null argument leaves the field null; it can
   * also be called with a ready value and no provider.
   */
  public static void injectErrorFormatter(JoinReplacementRoomBottomSheet instance,
      ErrorDescriber errorFormatter) {
    instance.errorFormatter = errorFormatter;
  }

  @Override
  public void injectMembers(JoinReplacementRoomBottomSheet instance) {
    injectErrorFormatter(instance, errorFormatterProvider.get());
  }
}
