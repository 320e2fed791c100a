/*
 * Dagger members injector that fills the userListController and dimensionConverter fields of an
 * existing UserListFragment, taking each value from its provider.
 */
package im.vector.app.features.userdirectory;

import dagger.MembersInjector;

import javax.inject.Provider;

import im.vector.app.core.utils.DimensionConverter;

public final class UserListFragment_MembersInjector implements MembersInjector<UserListFragment> {
    private final Provider<DimensionConverter> dimensionConverterProvider;
    private final Provider<UserListController> userListControllerProvider;

    public UserListFragment_MembersInjector(Provider<UserListController> provider, Provider<DimensionConverter> provider2) {
        this.userListControllerProvider = provider;
        this.dimensionConverterProvider = provider2;
    }

    public static MembersInjector<UserListFragment> create(Provider<UserListController> provider, Provider<DimensionConverter> provider2) {
        return new UserListFragment_MembersInjector(provider, provider2);
    }

    /**
     * Writes the field directly, so dimensionConverter and userListController must stay visible to
     * this package.
     */
    public static void injectDimensionConverter(UserListFragment userListFragment, DimensionConverter dimensionConverter) {
        userListFragment.dimensionConverter = dimensionConverter;
    }

    public static void injectUserListController(UserListFragment userListFragment, UserListController userListController) {
        userListFragment.userListController = userListController;
    }

    @Override
    public void injectMembers(UserListFragment userListFragment) {
        injectUserListController(userListFragment, this.userListControllerProvider.get());
        injectDimensionConverter(userListFragment, this.dimensionConverterProvider.get());
    }
}
