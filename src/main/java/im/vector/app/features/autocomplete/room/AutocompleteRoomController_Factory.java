/*
 * Builds AutocompleteRoomController instances for dependency injection: create stores an
 * AvatarRenderer provider, and each get call asks that provider for a renderer and passes it to
 * the controller constructor through newInstance.
 */
package im.vector.app.features.autocomplete.room;

import dagger.internal.Factory;

import im.vector.app.features.home.AvatarRenderer;

import javax.inject.Provider;

public final class AutocompleteRoomController_Factory implements Factory<AutocompleteRoomController> {
    private final Provider<AvatarRenderer> avatarRendererProvider;

    public AutocompleteRoomController_Factory(Provider<AvatarRenderer> provider) {
        this.avatarRendererProvider = provider;
    }

    public static AutocompleteRoomController_Factory create(Provider<AvatarRenderer> provider) {
        return new AutocompleteRoomController_Factory(provider);
    }

    public static AutocompleteRoomController newInstance(AvatarRenderer avatarRenderer) {
        return new AutocompleteRoomController(avatarRenderer);
    }

    @Override // javax.inject.Provider
    public AutocompleteRoomController get() {
        // Each call builds a new controller, and the provider decides whether the renderer is
        // shared.
        return newInstance(this.avatarRendererProvider.get());
    }
}
