/*
 * Builds TestEndpointAsTokenRegistration objects from five dependencies: a FragmentActivity, a
 * StringProvider, a PushersManager, an ActiveSessionHolder and a UnifiedPushHelper. Each one
 * arrives through its own provider, stored by the constructor or by the equivalent static create.
 * get() resolves all five in that order and passes them to newInstance. newInstance calls the
 * constructor directly and can also be used when the values are already at hand. Every get()
 * constructs a new object.
 */
package im.vector.app.features.settings.troubleshoot;

import androidx.fragment.app.FragmentActivity;

import im.vector.app.core.di.ActiveSessionHolder;
import im.vector.app.core.pushers.UnifiedPushHelper;

import javax.inject.Provider;

import dagger.internal.Factory;

import im.vector.app.core.pushers.PushersManager;

import im.vector.app.core.resources.StringProvider;

public final class TestEndpointAsTokenRegistration_Factory implements Factory<TestEndpointAsTokenRegistration> {
  /**
   * Supplies a FragmentActivity rather than a plain Context, so the built object always receives
   * an activity as its context argument.
   */
  private final Provider<FragmentActivity> contextProvider;

  private final Provider<StringProvider> stringProvider;

  private final Provider<PushersManager> pushersManagerProvider;

  private final Provider<ActiveSessionHolder> activeSessionHolderProvider;

  private final Provider<UnifiedPushHelper> unifiedPushHelperProvider;

  public TestEndpointAsTokenRegistration_Factory(Provider<FragmentActivity> contextProvider,
      Provider<StringProvider> stringProvider, Provider<PushersManager> pushersManagerProvider,
      Provider<ActiveSessionHolder> activeSessionHolderProvider,
      Provider<UnifiedPushHelper> unifiedPushHelperProvider) {
    this.contextProvider = contextProvider;
    this.stringProvider = stringProvider;
    this.pushersManagerProvider = pushersManagerProvider;
    this.activeSessionHolderProvider = activeSessionHolderProvider;
    this.unifiedPushHelperProvider = unifiedPushHelperProvider;
  }

  public static TestEndpointAsTokenRegistration_Factory create(Provider<FragmentActivity> contextProvider,
      Provider<StringProvider> stringProvider, Provider<PushersManager> pushersManagerProvider,
      Provider<ActiveSessionHolder> activeSessionHolderProvider,
      Provider<UnifiedPushHelper> unifiedPushHelperProvider) {
    return new TestEndpointAsTokenRegistration_Factory(contextProvider, stringProvider, pushersManagerProvider, activeSessionHolderProvider, unifiedPushHelperProvider);
  }

  public static TestEndpointAsTokenRegistration newInstance(FragmentActivity context,
      StringProvider stringProvider, PushersManager pushersManager,
      ActiveSessionHolder activeSessionHolder, UnifiedPushHelper unifiedPushHelper) {
    // The five parameter types are all distinct, so passing them to the constructor in the wrong
    // order fails to compile.
    return new TestEndpointAsTokenRegistration(context, stringProvider, pushersManager, activeSessionHolder, unifiedPushHelper);
  }

  @Override
  public TestEndpointAsTokenRegistration get() {
    // No null checks are made on the providers, so a missing one fails here with a
    // NullPointerException.
    return newInstance(contextProvider.get(), stringProvider.get(), pushersManagerProvider.get(), activeSessionHolderProvider.get(), unifiedPushHelperProvider.get());
  }
}
