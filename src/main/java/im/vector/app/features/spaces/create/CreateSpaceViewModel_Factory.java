/*
 * Creates CreateSpaceViewModel instances. The caller supplies the initial CreateSpaceState, and
 * the other five arguments come from Providers held here. The class implements no Dagger
 * interface; CreateSpaceViewModel_Factory_Impl wraps it and forwards to get, which reads each
 * provider once and passes everything to newInstance.
 */
package im.vector.app.features.spaces.create;

import app.errors.ErrorDescriber;

import im.vector.app.features.analytics.AnalyticsTracker;

import javax.inject.Provider;

import im.vector.app.core.resources.StringProvider;

import org.gallarel.android.sdk.api.session.Session;

public final class CreateSpaceViewModel_Factory {
  private final Provider<Session> sessionProvider;

  private final Provider<StringProvider> stringProvider;

  private final Provider<CreateSpaceViewModelTask> createSpaceViewModelTaskProvider;

  /**
   * Named for a formatter but typed as ErrorDescriber; newInstance passes its value as the
   * errorFormatter argument.
   */
  private final Provider<ErrorDescriber> errorFormatterProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public CreateSpaceViewModel_Factory(Provider<Session> sessionProvider,
      Provider<StringProvider> stringProvider,
      Provider<CreateSpaceViewModelTask> createSpaceViewModelTaskProvider,
      Provider<ErrorDescriber> errorFormatterProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.sessionProvider = sessionProvider;
    this.stringProvider = stringProvider;
    this.createSpaceViewModelTaskProvider = createSpaceViewModelTaskProvider;
    this.errorFormatterProvider = errorFormatterProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  /**
   * Passes the state straight through instead of taking it from a provider, so each call can start
   * a view model from a different state. Every dependency is fetched again on each call.
   */
  public CreateSpaceViewModel get(CreateSpaceState createSpaceState) {
    return newInstance(createSpaceState, sessionProvider.get(), stringProvider.get(), createSpaceViewModelTaskProvider.get(), errorFormatterProvider.get(), analyticsTrackerProvider.get());
  }

  public static CreateSpaceViewModel_Factory create(Provider<Session> sessionProvider,
      Provider<StringProvider> stringProvider,
      Provider<CreateSpaceViewModelTask> createSpaceViewModelTaskProvider,
      Provider<ErrorDescriber> errorFormatterProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new CreateSpaceViewModel_Factory(sessionProvider, stringProvider, createSpaceViewModelTaskProvider, errorFormatterProvider, analyticsTrackerProvider);
  }

  /**
   * Argument order must match the CreateSpaceViewModel constructor: state first, then session,
   * strings, task, error describer and analytics tracker.
   */
  public static CreateSpaceViewModel newInstance(CreateSpaceState initialState, Session session,
      StringProvider stringProvider, CreateSpaceViewModelTask createSpaceViewModelTask,
      ErrorDescriber errorFormatter, AnalyticsTracker analyticsTracker) {
    return new CreateSpaceViewModel(initialState, session, stringProvider, createSpaceViewModelTask, errorFormatter, analyticsTracker);
  }
}
