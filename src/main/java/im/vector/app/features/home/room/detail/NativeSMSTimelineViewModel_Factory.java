/*
 * Builds NativeSMSTimelineViewModel instances from a caller-supplied initial state plus three
 * shared dependencies. The session, build metadata and application Context come from stored
 * providers, while the initial state is passed to get, because no stored provider supplies it.
 */
package im.vector.app.features.home.room.detail;

import android.content.Context;

import javax.inject.Provider;

import im.vector.app.core.resources.BuildMeta;

import org.gallarel.android.sdk.api.session.Session;

public final class NativeSMSTimelineViewModel_Factory {
  private final Provider<Session> sessionProvider;

  private final Provider<BuildMeta> buildMetaProvider;

  private final Provider<Context> applicationContextProvider;

  public NativeSMSTimelineViewModel_Factory(Provider<Session> sessionProvider,
      Provider<BuildMeta> buildMetaProvider, Provider<Context> applicationContextProvider) {
    this.sessionProvider = sessionProvider;
    this.buildMetaProvider = buildMetaProvider;
    this.applicationContextProvider = applicationContextProvider;
  }

  public static NativeSMSTimelineViewModel_Factory create(Provider<Session> sessionProvider,
      Provider<BuildMeta> buildMetaProvider, Provider<Context> applicationContextProvider) {
    return new NativeSMSTimelineViewModel_Factory(sessionProvider, buildMetaProvider, applicationContextProvider);
  }

  /**
   * Plain constructor call, usable without any provider when all four values are already at hand.
   */
  public static NativeSMSTimelineViewModel newInstance(NativeSmsRoomDetailViewState initialState,
      Session session, BuildMeta buildMeta, Context applicationContext) {
    return new NativeSMSTimelineViewModel(initialState, session, buildMeta, applicationContext);
  }

  /**
   * Fetches the three provider values on every call, in the order session, build metadata,
   * context, and pairs them with the given state; a null state is passed through unchecked.
   */
  public NativeSMSTimelineViewModel get(NativeSmsRoomDetailViewState initialState) {
    return newInstance(initialState, sessionProvider.get(), buildMetaProvider.get(), applicationContextProvider.get());
  }
}
