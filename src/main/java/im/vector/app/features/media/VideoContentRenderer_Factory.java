/*
 * Creates VideoContentRenderer instances for Dagger from providers of a local file helper, the
 * active session holder and an ErrorDescriber. get reads each provider once and passes the three
 * values to newInstance, which calls the renderer's constructor. create only stores the providers
 * in a new factory. Each get call builds a new renderer.
 */
package im.vector.app.features.media;

import app.errors.ErrorDescriber;

import media.LocalFileHelper;

import im.vector.app.core.di.ActiveSessionHolder;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class VideoContentRenderer_Factory implements Factory<VideoContentRenderer> {
  private final Provider<LocalFileHelper> localFilesHelperProvider;

  private final Provider<ActiveSessionHolder> activeSessionHolderProvider;

  /**
   * Supplies the ErrorDescriber that is passed to the renderer's constructor as its errorFormatter
   * argument.
   */
  private final Provider<ErrorDescriber> errorFormatterProvider;

  public VideoContentRenderer_Factory(Provider<LocalFileHelper> localFilesHelperProvider,
      Provider<ActiveSessionHolder> activeSessionHolderProvider,
      Provider<ErrorDescriber> errorFormatterProvider) {
    this.localFilesHelperProvider = localFilesHelperProvider;
    this.activeSessionHolderProvider = activeSessionHolderProvider;
    this.errorFormatterProvider = errorFormatterProvider;
  }

  @Override
  public VideoContentRenderer get() {
    return newInstance(localFilesHelperProvider.get(), activeSessionHolderProvider.get(), errorFormatterProvider.get());
  }

  public static VideoContentRenderer_Factory create(
      Provider<LocalFileHelper> localFilesHelperProvider,
      Provider<ActiveSessionHolder> activeSessionHolderProvider,
      Provider<ErrorDescriber> errorFormatterProvider) {
    return new VideoContentRenderer_Factory(localFilesHelperProvider, activeSessionHolderProvider, errorFormatterProvider);
  }

  /**
   * Lets a caller that already holds the three dependencies build a renderer without going through
   * providers.
   */
  public static VideoContentRenderer newInstance(LocalFileHelper localFilesHelper,
      ActiveSessionHolder activeSessionHolder, ErrorDescriber errorFormatter) {
    return new VideoContentRenderer(localFilesHelper, activeSessionHolder, errorFormatter);
  }
}
