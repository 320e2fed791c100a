/*
 * Builds SpaceDefaultRoomEpoxyController instances for dependency injection. It stores providers
 * for a string provider and a colour provider, resolves them on each get call and passes them to
 * newInstance, so every call returns a new controller.
 */
package im.vector.app.features.spaces.create;

import javax.inject.Provider;

import dagger.internal.Factory;

import im.vector.app.core.resources.ColorProvider;

import im.vector.app.core.resources.StringProvider;

public final class SpaceDefaultRoomEpoxyController_Factory implements Factory<SpaceDefaultRoomEpoxyController> {
   private final Provider<StringProvider> stringProvider;
   private final Provider<ColorProvider> colorProvider;

   /**
    * Only stores the providers; no dependency is resolved until get.
    */
   public SpaceDefaultRoomEpoxyController_Factory(Provider<StringProvider> stringProvider, Provider<ColorProvider> colorProvider) {
      this.stringProvider = stringProvider;
      this.colorProvider = colorProvider;
   }

   public static SpaceDefaultRoomEpoxyController_Factory create(Provider<StringProvider> stringProvider, Provider<ColorProvider> colorProvider) {
      return new SpaceDefaultRoomEpoxyController_Factory(stringProvider, colorProvider);
   }

   public static SpaceDefaultRoomEpoxyController newInstance(StringProvider stringProvider, ColorProvider colorProvider) {
      return new SpaceDefaultRoomEpoxyController(stringProvider, colorProvider);
   }

   @Override
   public SpaceDefaultRoomEpoxyController get() {
      // The providers are resolved in constructor-argument order: strings, then colours.
      return newInstance(this.stringProvider.get(), this.colorProvider.get());
   }
}
