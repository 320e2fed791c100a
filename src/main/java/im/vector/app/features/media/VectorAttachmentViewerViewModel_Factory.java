/*
 * Builds VectorAttachmentViewerViewModel instances that need a caller-supplied initial state along
 * with a Session and a DownloadMediaUseCase taken from providers. It does not implement Dagger's
 * Factory, because get needs the state argument. VectorAttachmentViewerViewModel_Factory_Impl
 * adapts it to the view model's own Factory interface.
 */
package im.vector.app.features.media;

import im.vector.app.features.media.domain.usecase.DownloadMediaUseCase;

import javax.inject.Provider;

import org.gallarel.android.sdk.api.session.Session;

import viewstate.VectorAttachmentViewerState;

public final class VectorAttachmentViewerViewModel_Factory {
  private final Provider<Session> sessionProvider;

  private final Provider<DownloadMediaUseCase> downloadMediaUseCaseProvider;

  public VectorAttachmentViewerViewModel_Factory(Provider<Session> sessionProvider,
      Provider<DownloadMediaUseCase> downloadMediaUseCaseProvider) {
    this.sessionProvider = sessionProvider;
    this.downloadMediaUseCaseProvider = downloadMediaUseCaseProvider;
  }

  public VectorAttachmentViewerViewModel get(
      VectorAttachmentViewerState initialState) {
    // The initial state comes from the caller and is passed through unchanged; only the session
    // and the download use case come from providers, each read once per call.
    return newInstance(initialState, sessionProvider.get(), downloadMediaUseCaseProvider.get());
  }

  public static VectorAttachmentViewerViewModel_Factory create(
      Provider<Session> sessionProvider,
      Provider<DownloadMediaUseCase> downloadMediaUseCaseProvider) {
    return new VectorAttachmentViewerViewModel_Factory(sessionProvider, downloadMediaUseCaseProvider);
  }

  public static VectorAttachmentViewerViewModel newInstance(
      VectorAttachmentViewerState initialState, Session session,
      DownloadMediaUseCase downloadMediaUseCase) {
    return new VectorAttachmentViewerViewModel(initialState, session, downloadMediaUseCase);
  }
}
