/*
 * Fills three fields of a SpaceSettingsMenuBottomSheet instance, namely its navigator, avatar
 * renderer and bug reporter, by pulling each value from its own Provider. create wraps the three
 * providers in an injector. injectMembers asks each provider for a value at call time and passes
 * it to the matching static inject method, in the order navigator, avatar renderer, bug reporter.
 * The static inject methods can also be called directly to set a single field without going
 * through a provider.
 */
package im.vector.app.features.spaces;

import dagger.MembersInjector;

import im.vector.app.features.home.AvatarRenderer;
import im.vector.app.features.navigation.Navigator;
import im.vector.app.features.rageshake.BugReporter;

import javax.inject.Provider;

/**
 * A {@link MembersInjector} for {@link SpaceSettingsMenuBottomSheet}.
 */
public final class SpaceSettingsMenuBottomSheet_MembersInjector implements MembersInjector<SpaceSettingsMenuBottomSheet> {
    /**
     * Source of the navigator value; it is read each time injectMembers runs, not once at
     * construction.
     */
    private final Provider<Navigator> navigatorProvider;

    private final Provider<AvatarRenderer> avatarRendererProvider;

    private final Provider<BugReporter> bugReporterProvider;

    public SpaceSettingsMenuBottomSheet_MembersInjector(Provider<Navigator> navigatorProvider,
                                                        Provider<AvatarRenderer> avatarRendererProvider, Provider<BugReporter> bugReporterProvider) {
        this.navigatorProvider = navigatorProvider;
        this.avatarRendererProvider = avatarRendererProvider;
        this.bugReporterProvider = bugReporterProvider;
    }

    public static MembersInjector<SpaceSettingsMenuBottomSheet> create(
            Provider<Navigator> navigatorProvider, Provider<AvatarRenderer> avatarRendererProvider,
            Provider<BugReporter> bugReporterProvider) {
        return new SpaceSettingsMenuBottomSheet_MembersInjector(navigatorProvider, avatarRendererProvider, bugReporterProvider);
    }

    public static void injectAvatarRenderer(SpaceSettingsMenuBottomSheet instance,
                                            AvatarRenderer avatarRenderer) {
        instance.avatarRenderer = avatarRenderer;
    }

    public static void injectBugReporter(SpaceSettingsMenuBottomSheet instance,
                                         BugReporter bugReporter) {
        instance.bugReporter = bugReporter;
    }

    public static void injectNavigator(SpaceSettingsMenuBottomSheet instance, Navigator navigator) {
        instance.navigator = navigator;
    }

    /**
     * Each call queries all three providers again, so two instances share an object only if the
     * provider itself hands back the same one.
     */
    @Override
    public void injectMembers(SpaceSettingsMenuBottomSheet instance) {
        injectNavigator(instance, navigatorProvider.get());
        injectAvatarRenderer(instance, avatarRendererProvider.get());
        injectBugReporter(instance, bugReporterProvider.get());
    }
}
