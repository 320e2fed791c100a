/*
 * Builds MatrixToBottomSheetViewModel instances that need an initial state from the caller plus
 * five services taken from Dagger providers. get reads every provider on each call and hands their
 * values, along with the state, to newInstance, which calls the view model's constructor in its
 * own parameter order.
 */
package im.vector.app.features.matrixto;

import app.errors.ErrorDescriber;

import im.vector.app.features.analytics.AnalyticsTracker;
import im.vector.app.features.createdirect.DirectRoomHelper;

import javax.inject.Provider;

import im.vector.app.core.resources.StringProvider;

import org.gallarel.android.sdk.api.session.Session;

public final class MatrixToBottomSheetViewModel_Factory {
  private final Provider<Session> sessionProvider;

  private final Provider<StringProvider> stringProvider;

  private final Provider<DirectRoomHelper> directRoomHelperProvider;

  private final Provider<ErrorDescriber> errorFormatterProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  /**
   * Only stores the providers; none of them is read until get runs.
   */
  public MatrixToBottomSheetViewModel_Factory(Provider<Session> sessionProvider,
      Provider<StringProvider> stringProvider, Provider<DirectRoomHelper> directRoomHelperProvider,
      Provider<ErrorDescriber> errorFormatterProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.sessionProvider = sessionProvider;
    this.stringProvider = stringProvider;
    this.directRoomHelperProvider = directRoomHelperProvider;
    this.errorFormatterProvider = errorFormatterProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  /**
   * Same as the constructor, offered as a static entry point for wiring code.
   */
  public static MatrixToBottomSheetViewModel_Factory create(Provider<Session> sessionProvider,
      Provider<StringProvider> stringProvider, Provider<DirectRoomHelper> directRoomHelperProvider,
      Provider<ErrorDescriber> errorFormatterProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new MatrixToBottomSheetViewModel_Factory(sessionProvider, stringProvider, directRoomHelperProvider, errorFormatterProvider, analyticsTrackerProvider);
  }

  /**
   * Needs no providers, so a caller already holding all six values can build the view model
   * directly; each argument goes to the constructor unchanged and in the same order.
   */
  public static MatrixToBottomSheetViewModel newInstance(MatrixToBottomSheetState initialState,
      Session session, StringProvider stringProvider, DirectRoomHelper directRoomHelper,
      ErrorDescriber errorFormatter, AnalyticsTracker analyticsTracker) {
    return new MatrixToBottomSheetViewModel(initialState, session, stringProvider, directRoomHelper, errorFormatter, analyticsTracker);
  }

  /**
   * The state comes from the caller on each call, not from a provider, so two calls with different
   * states give two separate view models, each fed whatever the providers return at that moment.
   */
  public MatrixToBottomSheetViewModel get(MatrixToBottomSheetState initialState) {
    return newInstance(initialState, sessionProvider.get(), stringProvider.get(), directRoomHelperProvider.get(), errorFormatterProvider.get(), analyticsTrackerProvider.get());
  }
}
