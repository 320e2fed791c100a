/*
 * Builds RoomListViewModel instances for Dagger-style assisted injection. The eight dependencies
 * arrive as Provider fields, and the caller supplies the RoomListViewState at creation time.
 * create() and the constructor only store the providers; nothing is resolved until
 * get(initialState) runs. get(initialState) calls get() on each provider and hands the results,
 * together with the state, to newInstance(), the single place that calls the view model
 * constructor.
 */
package im.vector.app.features.home.room.list;

import android.content.Context;

import im.vector.app.core.date.DateFormatter;
import im.vector.app.features.analytics.AnalyticsTracker;
import im.vector.app.features.home.room.detail.timeline.format.DisplayableEventFormatter;
import im.vector.app.features.settings.VectorPreferences;

import javax.inject.Provider;

import im.vector.app.core.resources.StringProvider;

import org.gallarel.android.sdk.api.session.Session;

import app.di3.SpaceStateHandler;

public final class RoomListViewModel_Factory {
  private final Provider<Session> sessionProvider;

  private final Provider<DisplayableEventFormatter> displayableEventFormatterProvider;

  private final Provider<DateFormatter> dateFormatterProvider;

  private final Provider<StringProvider> stringProvider;

  private final Provider<SpaceStateHandler> spaceStateHandlerProvider;

  private final Provider<VectorPreferences> vectorPreferencesProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<Context> contextProvider;

  /**
   * Only stores the providers and calls none of them, so their objects are first requested when
   * get runs.
   */
  public RoomListViewModel_Factory(Provider<Session> sessionProvider,
      Provider<DisplayableEventFormatter> displayableEventFormatterProvider,
      Provider<DateFormatter> dateFormatterProvider, Provider<StringProvider> stringProvider,
      Provider<SpaceStateHandler> spaceStateHandlerProvider,
      Provider<VectorPreferences> vectorPreferencesProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<Context> contextProvider) {
    this.sessionProvider = sessionProvider;
    this.displayableEventFormatterProvider = displayableEventFormatterProvider;
    this.dateFormatterProvider = dateFormatterProvider;
    this.stringProvider = stringProvider;
    this.spaceStateHandlerProvider = spaceStateHandlerProvider;
    this.vectorPreferencesProvider = vectorPreferencesProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Static entry point equivalent to the constructor; it passes the eight providers through in the
   * same order.
   */
  public static RoomListViewModel_Factory create(Provider<Session> sessionProvider,
      Provider<DisplayableEventFormatter> displayableEventFormatterProvider,
      Provider<DateFormatter> dateFormatterProvider, Provider<StringProvider> stringProvider,
      Provider<SpaceStateHandler> spaceStateHandlerProvider,
      Provider<VectorPreferences> vectorPreferencesProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<Context> contextProvider) {
    return new RoomListViewModel_Factory(sessionProvider, displayableEventFormatterProvider,
        dateFormatterProvider, stringProvider, spaceStateHandlerProvider, vectorPreferencesProvider, analyticsTrackerProvider, contextProvider);
  }

  /**
   * The argument order here, with the initial state first, must line up with RoomListViewModel's
   * constructor. Adding a dependency means changing this signature, the fields, the constructor,
   * create() and get() together.
   */
  public static RoomListViewModel newInstance(RoomListViewState initialState,
      Session session, DisplayableEventFormatter displayableEventFormatter,
      DateFormatter dateFormatter, StringProvider stringProvider,
      SpaceStateHandler spaceStateHandler, VectorPreferences vectorPreferences,
      AnalyticsTracker analyticsTracker, Context context) {
    return new RoomListViewModel(initialState, session, displayableEventFormatter, dateFormatter, stringProvider, spaceStateHandler, vectorPreferences, analyticsTracker, context);
  }

  /**
   * Each call asks every provider afresh, so two view models share objects only if those providers
   * return shared instances. initialState is passed straight through unchanged.
   */
  public RoomListViewModel get(RoomListViewState initialState) {
    return newInstance(initialState, sessionProvider.get(), displayableEventFormatterProvider.get(), dateFormatterProvider.get(), stringProvider.get(), spaceStateHandlerProvider.get(), vectorPreferencesProvider.get(), analyticsTrackerProvider.get(), contextProvider.get());
  }
}
