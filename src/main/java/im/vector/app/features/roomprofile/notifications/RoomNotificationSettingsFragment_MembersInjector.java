/*
 * Fills the three injectable fields of RoomNotificationSettingsFragment: the view-model factory,
 * the controller and the avatar renderer. Each value comes from a provider passed at construction.
 * injectMembers pulls one value from each provider and writes it through the static setters. Those
 * setters assign the fields directly, so the fields must stay visible to this package.
 */
package im.vector.app.features.roomprofile.notifications;

import dagger.MembersInjector;

import im.vector.app.features.home.AvatarRenderer;

import javax.inject.Provider;

public final class RoomNotificationSettingsFragment_MembersInjector implements MembersInjector<RoomNotificationSettingsFragment> {
    private final Provider<AvatarRenderer> avatarRendererProvider;
    private final Provider<RoomNotificationSettingsController> roomNotificationSettingsControllerProvider;
    private final Provider<RoomNotificationSettingsViewModel.Factory> viewModelFactoryProvider;

    /**
     * Parameter order (factory, controller, renderer) differs from the field declaration order.
     * create and its callers must pass the providers in this order.
     */
    public RoomNotificationSettingsFragment_MembersInjector(Provider<RoomNotificationSettingsViewModel.Factory> provider, Provider<RoomNotificationSettingsController> provider2, Provider<AvatarRenderer> provider3) {
        this.viewModelFactoryProvider = provider;
        this.roomNotificationSettingsControllerProvider = provider2;
        this.avatarRendererProvider = provider3;
    }

    public static MembersInjector<RoomNotificationSettingsFragment> create(Provider<RoomNotificationSettingsViewModel.Factory> provider, Provider<RoomNotificationSettingsController> provider2, Provider<AvatarRenderer> provider3) {
        return new RoomNotificationSettingsFragment_MembersInjector(provider, provider2, provider3);
    }

    /**
     * Plain field assignment with no check, so whatever value is passed, null included, is stored
     * as is.
     */
    public static void injectAvatarRenderer(RoomNotificationSettingsFragment roomNotificationSettingsFragment, AvatarRenderer avatarRenderer) {
        roomNotificationSettingsFragment.avatarRenderer = avatarRenderer;
    }

    public static void injectRoomNotificationSettingsController(RoomNotificationSettingsFragment roomNotificationSettingsFragment, RoomNotificationSettingsController roomNotificationSettingsController) {
        roomNotificationSettingsFragment.roomNotificationSettingsController = roomNotificationSettingsController;
    }

    public static void injectViewModelFactory(RoomNotificationSettingsFragment roomNotificationSettingsFragment, RoomNotificationSettingsViewModel.Factory factory) {
        roomNotificationSettingsFragment.viewModelFactory = factory;
    }

    @Override
    public void injectMembers(RoomNotificationSettingsFragment roomNotificationSettingsFragment) {
        // Each provider's get() is called once per injectMembers, in the order view-model factory,
        // controller, renderer. Whether a value is fresh or shared depends on that provider's
        // binding.
        injectViewModelFactory(roomNotificationSettingsFragment, this.viewModelFactoryProvider.get());
        injectRoomNotificationSettingsController(roomNotificationSettingsFragment, this.roomNotificationSettingsControllerProvider.get());
        injectAvatarRenderer(roomNotificationSettingsFragment, this.avatarRendererProvider.get());
    }
}
