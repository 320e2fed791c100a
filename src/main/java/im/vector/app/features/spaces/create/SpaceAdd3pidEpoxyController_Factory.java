/*
 * Builds SpaceAdd3pidEpoxyController instances for dependency injection. The string and colour
 * providers are held until get is called, and each get resolves both and constructs a new
 * controller through newInstance.
 */
package im.vector.app.features.spaces.create;

import javax.inject.Provider;

import dagger.internal.Factory;

import im.vector.app.core.resources.ColorProvider;

import im.vector.app.core.resources.StringProvider;

public final class SpaceAdd3pidEpoxyController_Factory implements Factory<SpaceAdd3pidEpoxyController> {
   private final Provider<StringProvider> stringProvider;
   private final Provider<ColorProvider> colorProvider;

   public SpaceAdd3pidEpoxyController_Factory(Provider<StringProvider> stringProvider, Provider<ColorProvider> colorProvider) {
      this.stringProvider = stringProvider;
      this.colorProvider = colorProvider;
   }

   public static SpaceAdd3pidEpoxyController_Factory create(Provider<StringProvider> stringProvider, Provider<ColorProvider> colorProvider) {
      return new SpaceAdd3pidEpoxyController_Factory(stringProvider, colorProvider);
   }

   /**
    * Lets callers that already hold the two dependencies build a controller directly, without
    * going through providers.
    */
   public static SpaceAdd3pidEpoxyController newInstance(StringProvider stringProvider, ColorProvider colorProvider) {
      return new SpaceAdd3pidEpoxyController(stringProvider, colorProvider);
   }

   @Override
   public SpaceAdd3pidEpoxyController get() {
      // Each call builds a fresh controller. Whether the string and colour objects are shared
      // depends on the scopes of the injected providers.
      return newInstance(this.stringProvider.get(), this.colorProvider.get());
   }
}
