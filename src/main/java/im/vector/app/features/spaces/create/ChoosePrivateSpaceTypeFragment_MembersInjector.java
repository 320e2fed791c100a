/*
 * Sets the StringProvider field of a ChoosePrivateSpaceTypeFragment for Dagger. injectMembers
 * pulls one value from the held Provider and hands it to the static setter, which writes the
 * fragment's field directly.
 */
package im.vector.app.features.spaces.create;

import dagger.MembersInjector;

import javax.inject.Provider;

import im.vector.app.core.resources.StringProvider;

public final class ChoosePrivateSpaceTypeFragment_MembersInjector implements MembersInjector<ChoosePrivateSpaceTypeFragment> {
  private final Provider<StringProvider> stringProvider;

  public ChoosePrivateSpaceTypeFragment_MembersInjector(Provider<StringProvider> stringProvider) {
    this.stringProvider = stringProvider;
  }

  public static MembersInjector<ChoosePrivateSpaceTypeFragment> create(
      Provider<StringProvider> stringProvider) {
    return new ChoosePrivateSpaceTypeFragment_MembersInjector(stringProvider);
  }

  @Override
  public void injectMembers(ChoosePrivateSpaceTypeFragment instance) {
    // Calls get() on every injection, so each fragment receives whatever the provider supplies at
    // that moment.
    injectStringProvider(instance, stringProvider.get());
  }

  public static void injectStringProvider(ChoosePrivateSpaceTypeFragment instance,
      StringProvider stringProvider) {
    instance.stringProvider = stringProvider;
  }
}
