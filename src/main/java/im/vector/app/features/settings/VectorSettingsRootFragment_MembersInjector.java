/*
 * Sets the single navigator field of a VectorSettingsRootFragment from a Provider, which is
 * resolved only when injectMembers is called.
 */
package im.vector.app.features.settings;

import dagger.MembersInjector;

import im.vector.app.features.navigation.Navigator;

import javax.inject.Provider;

public final class VectorSettingsRootFragment_MembersInjector implements MembersInjector<VectorSettingsRootFragment> {
  private final Provider<Navigator> navigatorProvider;

  public VectorSettingsRootFragment_MembersInjector(Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<VectorSettingsRootFragment> create(
      Provider<Navigator> navigatorProvider) {
    return new VectorSettingsRootFragment_MembersInjector(navigatorProvider);
  }

  @Override
  public void injectMembers(VectorSettingsRootFragment instance) {
    // One get() per injection, and the result is stored through the static setter below.
    injectNavigator(instance, navigatorProvider.get());
  }

  public static void injectNavigator(VectorSettingsRootFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }
}
