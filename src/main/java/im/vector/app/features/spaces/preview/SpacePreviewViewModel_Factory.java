/*
 * Builds SpacePreviewViewModel, which needs a SpacePreviewState supplied at creation time
 * alongside injected dependencies. get takes that state and combines it with an ErrorDescriber and
 * a Session drawn from the providers on each call. SpacePreviewViewModel_Factory_Impl exposes this
 * through SpacePreviewViewModel.Factory.
 */
package im.vector.app.features.spaces.preview;

import app.errors.ErrorDescriber;

import javax.inject.Provider;

import org.gallarel.android.sdk.api.session.Session;

public final class SpacePreviewViewModel_Factory {
  private final Provider<ErrorDescriber> errorFormatterProvider;

  private final Provider<Session> sessionProvider;

  public SpacePreviewViewModel_Factory(Provider<ErrorDescriber> errorFormatterProvider,
      Provider<Session> sessionProvider) {
    this.errorFormatterProvider = errorFormatterProvider;
    this.sessionProvider = sessionProvider;
  }

  public SpacePreviewViewModel get(SpacePreviewState state) {
    return newInstance(state, errorFormatterProvider.get(), sessionProvider.get());
  }

  public static SpacePreviewViewModel_Factory create(
      Provider<ErrorDescriber> errorFormatterProvider, Provider<Session> sessionProvider) {
    return new SpacePreviewViewModel_Factory(errorFormatterProvider, sessionProvider);
  }

  public static SpacePreviewViewModel newInstance(SpacePreviewState state,
      ErrorDescriber errorFormatter, Session session) {
    return new SpacePreviewViewModel(state, errorFormatter, session);
  }
}
