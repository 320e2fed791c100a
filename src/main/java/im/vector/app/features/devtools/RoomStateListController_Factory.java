/*
 * Provides RoomStateListController instances for the dependency graph. get draws a StringProvider
 * and a ColorProvider from the stored providers and passes them, in that order, to newInstance,
 * which calls the controller constructor. No scoping is applied here, so each get call returns a
 * new controller.
 */
package im.vector.app.features.devtools;

import javax.inject.Provider;

import dagger.internal.Factory;

import im.vector.app.core.resources.ColorProvider;

import im.vector.app.core.resources.StringProvider;

public final class RoomStateListController_Factory implements Factory<RoomStateListController> {
  private final Provider<StringProvider> stringProvider;

  private final Provider<ColorProvider> colorProvider;

  public RoomStateListController_Factory(Provider<StringProvider> stringProvider,
      Provider<ColorProvider> colorProvider) {
    this.stringProvider = stringProvider;
    this.colorProvider = colorProvider;
  }

  @Override
  public RoomStateListController get() {
    return newInstance(stringProvider.get(), colorProvider.get());
  }

  public static RoomStateListController_Factory create(Provider<StringProvider> stringProvider,
      Provider<ColorProvider> colorProvider) {
    return new RoomStateListController_Factory(stringProvider, colorProvider);
  }

  /**
   * Usable directly when both resources are already at hand, without going through providers.
   */
  public static RoomStateListController newInstance(StringProvider stringProvider,
      ColorProvider colorProvider) {
    return new RoomStateListController(stringProvider, colorProvider);
  }
}
