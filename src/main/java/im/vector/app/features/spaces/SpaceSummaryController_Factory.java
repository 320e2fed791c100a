/*
 * Builds SpaceSummaryController instances from two Providers, one for ScSdkPreferences and one for
 * AvatarRenderer. get fetches a value from each provider and passes both to newInstance, which
 * just calls the controller constructor. newInstance can also be used directly when both
 * dependencies are already in hand.
 */
package im.vector.app.features.spaces;

import im.vector.app.features.home.AvatarRenderer;
import im.vector.app.features.home.room.ScSdkPreferences;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class SpaceSummaryController_Factory implements Factory<SpaceSummaryController> {
    private final Provider<ScSdkPreferences> scSdkPreferencesProvider;

    private final Provider<AvatarRenderer> avatarRendererProvider;

    public SpaceSummaryController_Factory(Provider<ScSdkPreferences> scSdkPreferencesProvider,
                                          Provider<AvatarRenderer> avatarRendererProvider) {
        this.scSdkPreferencesProvider = scSdkPreferencesProvider;
        this.avatarRendererProvider = avatarRendererProvider;
    }

    @Override
    public SpaceSummaryController get() {
        // No instance is cached here, so every call to get constructs a new controller.
        return newInstance(scSdkPreferencesProvider.get(), avatarRendererProvider.get());
    }

    public static SpaceSummaryController_Factory create(
            Provider<ScSdkPreferences> scSdkPreferencesProvider,
            Provider<AvatarRenderer> avatarRendererProvider) {
        return new SpaceSummaryController_Factory(scSdkPreferencesProvider, avatarRendererProvider);
    }

    public static SpaceSummaryController newInstance(ScSdkPreferences scSdkPreferences,
                                                     AvatarRenderer avatarRenderer) {
        return new SpaceSummaryController(scSdkPreferences, avatarRenderer);
    }
}
