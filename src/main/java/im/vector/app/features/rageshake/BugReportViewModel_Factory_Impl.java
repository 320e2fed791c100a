/*
 * Adapts BugReportViewModel_Factory to the BugReportViewModel.Factory interface, so a caller
 * passes a BugReportState and gets a view model built by the delegate, while the static create
 * wraps one adapter in a Provider.
 */
package im.vector.app.features.rageshake;

import javax.inject.Provider;

import dagger.internal.InstanceFactory;

public final class BugReportViewModel_Factory_Impl implements BugReportViewModel.Factory {
  private final BugReportViewModel_Factory delegateFactory;

  public BugReportViewModel_Factory_Impl(BugReportViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public BugReportViewModel create(BugReportState initialState) {
    return delegateFactory.get(initialState);
  }

  public static Provider<BugReportViewModel.Factory> create(
      BugReportViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new BugReportViewModel_Factory_Impl(delegateFactory));
  }
}
