/*
 * Produces a new RoomDevToolRootController for Dagger on each get, built from a StringProvider
 * taken from its provider.
 */
package im.vector.app.features.devtools;

import javax.inject.Provider;

import dagger.internal.Factory;

import im.vector.app.core.resources.StringProvider;

public final class RoomDevToolRootController_Factory implements Factory<RoomDevToolRootController> {
  private final Provider<StringProvider> stringProvider;

  public RoomDevToolRootController_Factory(Provider<StringProvider> stringProvider) {
    this.stringProvider = stringProvider;
  }

  @Override
  public RoomDevToolRootController get() {
    // Asks the provider on every call, so each controller may or may not share its StringProvider
    // depending on that provider's scope.
    return newInstance(stringProvider.get());
  }

  public static RoomDevToolRootController_Factory create(
      Provider<StringProvider> stringProvider) {
    return new RoomDevToolRootController_Factory(stringProvider);
  }

  /**
   * Static path for callers that already hold a StringProvider.
   */
  public static RoomDevToolRootController newInstance(StringProvider stringProvider) {
    return new RoomDevToolRootController(stringProvider);
  }
}
