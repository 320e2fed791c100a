/*
 * Builds SpaceDetailEpoxyController instances for dependency injection from three providers:
 * strings, an avatar renderer and a room-alias error formatter. create wraps the providers in a
 * factory. Each get resolves all three and passes them to newInstance, which calls the controller
 * constructor directly.
 */
package im.vector.app.features.spaces.create;

import im.vector.app.features.home.AvatarRenderer;
import im.vector.app.features.roomdirectory.createroom.RoomAliasErrorFormatter;

import javax.inject.Provider;

import dagger.internal.Factory;

import im.vector.app.core.resources.StringProvider;

public final class SpaceDetailEpoxyController_Factory implements Factory<SpaceDetailEpoxyController> {
   private final Provider<StringProvider> stringProvider;
   private final Provider<AvatarRenderer> avatarRendererProvider;
   private final Provider<RoomAliasErrorFormatter> roomAliasErrorFormatterProvider;

   /**
    * Only stores the three providers; nothing is resolved until get, so building the factory does
    * not create any dependencies.
    */
   public SpaceDetailEpoxyController_Factory(Provider<StringProvider> stringProvider, Provider<AvatarRenderer> avatarRendererProvider, Provider<RoomAliasErrorFormatter> roomAliasErrorFormatterProvider) {
      this.stringProvider = stringProvider;
      this.avatarRendererProvider = avatarRendererProvider;
      this.roomAliasErrorFormatterProvider = roomAliasErrorFormatterProvider;
   }

   public static SpaceDetailEpoxyController_Factory create(Provider<StringProvider> stringProvider, Provider<AvatarRenderer> avatarRendererProvider, Provider<RoomAliasErrorFormatter> roomAliasErrorFormatterProvider) {
      return new SpaceDetailEpoxyController_Factory(stringProvider, avatarRendererProvider, roomAliasErrorFormatterProvider);
   }

   /**
    * The argument order matches the controller constructor: strings, then avatar renderer, then
    * alias error formatter. It can also be used with ready-made instances.
    */
   public static SpaceDetailEpoxyController newInstance(StringProvider stringProvider, AvatarRenderer avatarRenderer, RoomAliasErrorFormatter roomAliasErrorFormatter) {
      return new SpaceDetailEpoxyController(stringProvider, avatarRenderer, roomAliasErrorFormatter);
   }

   @Override
   public SpaceDetailEpoxyController get() {
      // Every call resolves each provider and returns a new controller. Whether the dependencies
      // themselves are shared depends on the provider scopes.
      return newInstance(this.stringProvider.get(), this.avatarRendererProvider.get(), this.roomAliasErrorFormatterProvider.get());
   }
}
