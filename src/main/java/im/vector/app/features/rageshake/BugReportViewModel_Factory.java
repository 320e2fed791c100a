/*
 * Dependency injection factory for the bug report view model. get takes the session holder from
 * its provider at call time, newInstance takes one directly, and both end at the view model's
 * constructor.
 */
package im.vector.app.features.rageshake;

import im.vector.app.core.di.ActiveSessionHolder;
import javax.inject.Provider;

/**
 * Builds BugReportViewModel from the caller's initial state and the session holder's provider;
 * BugReportViewModel_Factory_Impl exposes it as BugReportViewModel.Factory.
 */
public final class BugReportViewModel_Factory {
  private final Provider<ActiveSessionHolder> activeSessionHolderProvider;

  public BugReportViewModel_Factory(Provider<ActiveSessionHolder> activeSessionHolderProvider) {
    this.activeSessionHolderProvider = activeSessionHolderProvider;
  }

  public BugReportViewModel get(BugReportState initialState) {
    // The provider is queried on every call, so whether two view models share a holder depends on
    // how that provider is scoped.
    return newInstance(initialState, activeSessionHolderProvider.get());
  }

  public static BugReportViewModel_Factory create(
      Provider<ActiveSessionHolder> activeSessionHolderProvider) {
    return new BugReportViewModel_Factory(activeSessionHolderProvider);
  }

  public static BugReportViewModel newInstance(BugReportState initialState,
      ActiveSessionHolder activeSessionHolder) {
    return new BugReportViewModel(initialState, activeSessionHolder);
  }
}
