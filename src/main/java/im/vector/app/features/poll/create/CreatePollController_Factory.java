/*
 * Supplies poll-creation controllers for Dagger, built from a string provider and a color
 * provider. get() resolves both providers on each call and passes them to newInstance, so each
 * request gets a new controller.
 */
package im.vector.app.features.poll.create;

import javax.inject.Provider;

import dagger.internal.Factory;

import im.vector.app.core.resources.ColorProvider;
import im.vector.app.core.resources.StringProvider;

public final class CreatePollController_Factory implements Factory<CreatePollController> {
  /**
   * Despite its name, this field is a Dagger Provider that yields a StringProvider, not the
   * StringProvider itself; the same holds for colorProvider.
   */
  private final Provider<StringProvider> stringProvider;

  private final Provider<ColorProvider> colorProvider;

  public CreatePollController_Factory(Provider<StringProvider> stringProvider,
      Provider<ColorProvider> colorProvider) {
    this.stringProvider = stringProvider;
    this.colorProvider = colorProvider;
  }

  @Override
  public CreatePollController get() {
    return newInstance(stringProvider.get(), colorProvider.get());
  }

  public static CreatePollController_Factory create(Provider<StringProvider> stringProvider,
      Provider<ColorProvider> colorProvider) {
    return new CreatePollController_Factory(stringProvider, colorProvider);
  }

  public static CreatePollController newInstance(StringProvider stringProvider,
      ColorProvider colorProvider) {
    return new CreatePollController(stringProvider, colorProvider);
  }
}
