/*
 * Builds SpaceDirectoryController instances for dependency injection. It keeps four providers
 * (avatar renderer, strings, colours and an ErrorDescriber) and resolves all of them on each get
 * call. The resolved values are passed to newInstance, which calls the controller constructor
 * directly, so each get yields a new controller.
 */
package im.vector.app.features.spaces.explore;

import app.errors.ErrorDescriber;

import im.vector.app.features.home.AvatarRenderer;

import javax.inject.Provider;

import dagger.internal.Factory;

import im.vector.app.core.resources.ColorProvider;

import im.vector.app.core.resources.StringProvider;

public final class SpaceDirectoryController_Factory implements Factory<SpaceDirectoryController> {
   private final Provider<AvatarRenderer> avatarRendererProvider;
   private final Provider<StringProvider> stringProvider;
   private final Provider<ColorProvider> colorProvider;
   /**
    * The name says formatter but the type is ErrorDescriber. This provider supplies the
    * constructor's fourth argument.
    */
   private final Provider<ErrorDescriber> errorFormatterProvider;

   /**
    * Only stores the providers; no dependency is created until get.
    */
   public SpaceDirectoryController_Factory(Provider<AvatarRenderer> avatarRendererProvider, Provider<StringProvider> stringProvider, Provider<ColorProvider> colorProvider, Provider<ErrorDescriber> errorFormatterProvider) {
      this.avatarRendererProvider = avatarRendererProvider;
      this.stringProvider = stringProvider;
      this.colorProvider = colorProvider;
      this.errorFormatterProvider = errorFormatterProvider;
   }

   public static SpaceDirectoryController_Factory create(Provider<AvatarRenderer> avatarRendererProvider, Provider<StringProvider> stringProvider, Provider<ColorProvider> colorProvider, Provider<ErrorDescriber> errorFormatterProvider) {
      return new SpaceDirectoryController_Factory(avatarRendererProvider, stringProvider, colorProvider, errorFormatterProvider);
   }

   /**
    * The argument order must match the controller constructor: avatar renderer, strings, colours,
    * then error describer.
    */
   public static SpaceDirectoryController newInstance(AvatarRenderer avatarRenderer, StringProvider stringProvider, ColorProvider colorProvider, ErrorDescriber errorFormatter) {
      return new SpaceDirectoryController(avatarRenderer, stringProvider, colorProvider, errorFormatter);
   }

   @Override
   public SpaceDirectoryController get() {
      // Each provider is resolved on every call, in constructor order. Whether those objects are
      // shared depends on the provider scopes, not on this factory.
      return newInstance(this.avatarRendererProvider.get(), this.stringProvider.get(), this.colorProvider.get(), this.errorFormatterProvider.get());
   }
}
