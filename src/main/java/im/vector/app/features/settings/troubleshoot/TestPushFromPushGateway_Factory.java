/*
 * Creates TestPushFromPushGateway objects from a StringProvider, an ErrorDescriber, a
 * PushersManager and an ActiveSessionHolder. The factory keeps one provider for each, set by the
 * constructor or by create, and asks them for values only when get() runs. get() passes the four
 * results to newInstance, which builds a new instance with a direct constructor call.
 */
package im.vector.app.features.settings.troubleshoot;

import app.errors.ErrorDescriber;

import im.vector.app.core.di.ActiveSessionHolder;

import javax.inject.Provider;

import dagger.internal.Factory;

import im.vector.app.core.pushers.PushersManager;

import im.vector.app.core.resources.StringProvider;

public final class TestPushFromPushGateway_Factory implements Factory<TestPushFromPushGateway> {
  private final Provider<StringProvider> stringProvider;

  /**
   * Yields an ErrorDescriber, which newInstance passes on as the errorFormatter argument.
   */
  private final Provider<ErrorDescriber> errorFormatterProvider;

  private final Provider<PushersManager> pushersManagerProvider;

  private final Provider<ActiveSessionHolder> activeSessionHolderProvider;

  public TestPushFromPushGateway_Factory(Provider<StringProvider> stringProvider,
      Provider<ErrorDescriber> errorFormatterProvider,
      Provider<PushersManager> pushersManagerProvider,
      Provider<ActiveSessionHolder> activeSessionHolderProvider) {
    this.stringProvider = stringProvider;
    this.errorFormatterProvider = errorFormatterProvider;
    this.pushersManagerProvider = pushersManagerProvider;
    this.activeSessionHolderProvider = activeSessionHolderProvider;
  }

  public static TestPushFromPushGateway_Factory create(Provider<StringProvider> stringProvider,
      Provider<ErrorDescriber> errorFormatterProvider,
      Provider<PushersManager> pushersManagerProvider,
      Provider<ActiveSessionHolder> activeSessionHolderProvider) {
    return new TestPushFromPushGateway_Factory(stringProvider, errorFormatterProvider, pushersManagerProvider, activeSessionHolderProvider);
  }

  public static TestPushFromPushGateway newInstance(StringProvider stringProvider,
      ErrorDescriber errorFormatter, PushersManager pushersManager,
      ActiveSessionHolder activeSessionHolder) {
    // Parameter order mirrors the constructor, and because all four types differ, a reordering
    // would be caught at compile time.
    return new TestPushFromPushGateway(stringProvider, errorFormatter, pushersManager, activeSessionHolder);
  }

  @Override
  public TestPushFromPushGateway get() {
    // Each call resolves the providers afresh, so whether instances share dependencies depends on
    // how those providers are bound.
    return newInstance(stringProvider.get(), errorFormatterProvider.get(), pushersManagerProvider.get(), activeSessionHolderProvider.get());
  }
}
