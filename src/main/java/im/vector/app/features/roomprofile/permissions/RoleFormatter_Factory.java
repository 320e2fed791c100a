/*
 * Supplies RoleFormatter objects for Dagger. Each get resolves a StringProvider from its provider
 * and passes it to a new RoleFormatter, while newInstance builds one from a StringProvider the
 * caller already holds.
 */
package im.vector.app.features.roomprofile.permissions;

import javax.inject.Provider;

import dagger.internal.Factory;

import im.vector.app.core.resources.StringProvider;

public final class RoleFormatter_Factory implements Factory<RoleFormatter> {
    private final Provider<StringProvider> stringProvider;

    public RoleFormatter_Factory(Provider<StringProvider> provider) {
        this.stringProvider = provider;
    }

    public static RoleFormatter_Factory create(Provider<StringProvider> provider) {
        return new RoleFormatter_Factory(provider);
    }

    public static RoleFormatter newInstance(StringProvider stringProvider) {
        return new RoleFormatter(stringProvider);
    }

    @Override
    public RoleFormatter get() {
        return newInstance(this.stringProvider.get());
    }
}
