/*
 * Creates RoomPermissionsController objects from a StringProvider and a RoleFormatter, each
 * resolved from its own provider on every get call. The constructor and create take the string
 * provider first and the role-formatter provider second. Their generic types differ, so swapping
 * them fails to compile.
 */
package im.vector.app.features.roomprofile.permissions;

import javax.inject.Provider;

import dagger.internal.Factory;

import im.vector.app.core.resources.StringProvider;

public final class RoomPermissionsController_Factory implements Factory<RoomPermissionsController> {
    private final Provider<RoleFormatter> roleFormatterProvider;
    private final Provider<StringProvider> stringProvider;

    public RoomPermissionsController_Factory(Provider<StringProvider> provider, Provider<RoleFormatter> provider2) {
        this.stringProvider = provider;
        this.roleFormatterProvider = provider2;
    }

    public static RoomPermissionsController_Factory create(Provider<StringProvider> provider, Provider<RoleFormatter> provider2) {
        return new RoomPermissionsController_Factory(provider, provider2);
    }

    public static RoomPermissionsController newInstance(StringProvider stringProvider, RoleFormatter roleFormatter) {
        return new RoomPermissionsController(stringProvider, roleFormatter);
    }

    @Override
    public RoomPermissionsController get() {
        // Whether the controller gets a fresh or a shared RoleFormatter depends on that provider's
        // binding, not on this factory.
        return newInstance(this.stringProvider.get(), this.roleFormatterProvider.get());
    }
}
