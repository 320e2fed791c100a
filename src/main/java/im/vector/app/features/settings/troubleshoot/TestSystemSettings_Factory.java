/*
 * Builds TestSystemSettings objects from a FragmentActivity and a StringProvider, both obtained
 * lazily through providers stored by the constructor or by create.
 */
package im.vector.app.features.settings.troubleshoot;

import androidx.fragment.app.FragmentActivity;

import javax.inject.Provider;

import dagger.internal.Factory;

import im.vector.app.core.resources.StringProvider;

public final class TestSystemSettings_Factory implements Factory<TestSystemSettings> {
  /**
   * Yields a FragmentActivity, which is passed to the target as its context argument.
   */
  private final Provider<FragmentActivity> contextProvider;

  private final Provider<StringProvider> stringProvider;

  public TestSystemSettings_Factory(Provider<FragmentActivity> contextProvider,
      Provider<StringProvider> stringProvider) {
    this.contextProvider = contextProvider;
    this.stringProvider = stringProvider;
  }

  public static TestSystemSettings_Factory create(Provider<FragmentActivity> contextProvider,
      Provider<StringProvider> stringProvider) {
    return new TestSystemSettings_Factory(contextProvider, stringProvider);
  }

  public static TestSystemSettings newInstance(FragmentActivity context, StringProvider stringProvider) {
    return new TestSystemSettings(context, stringProvider);
  }

  @Override
  public TestSystemSettings get() {
    // Resolves the activity before the string provider and returns a newly constructed
    // TestSystemSettings each time.
    return newInstance(contextProvider.get(), stringProvider.get());
  }
}
