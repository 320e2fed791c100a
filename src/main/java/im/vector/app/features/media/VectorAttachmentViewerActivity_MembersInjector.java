/*
 * Sets the three injectable fields of a VectorAttachmentViewerActivity: its session holder, its
 * AttachmentProviderFactory (held in the field dataSourceFactory) and its ImageContentRenderer.
 * injectMembers reads each provider once and routes each value through its own public static
 * setter, so other code can set one field without touching the others. These direct assignments
 * only compile because the fields are not private.
 */
package im.vector.app.features.media;

import dagger.MembersInjector;

import im.vector.app.core.di.ActiveSessionHolder;

import javax.inject.Provider;

public final class VectorAttachmentViewerActivity_MembersInjector implements MembersInjector<VectorAttachmentViewerActivity> {
  private final Provider<ActiveSessionHolder> sessionHolderProvider;

  /**
   * Provides the AttachmentProviderFactory that is assigned to the activity's dataSourceFactory
   * field.
   */
  private final Provider<AttachmentProviderFactory> dataSourceFactoryProvider;

  private final Provider<ImageContentRenderer> imageContentRendererProvider;

  public VectorAttachmentViewerActivity_MembersInjector(
      Provider<ActiveSessionHolder> sessionHolderProvider,
      Provider<AttachmentProviderFactory> dataSourceFactoryProvider,
      Provider<ImageContentRenderer> imageContentRendererProvider) {
    this.sessionHolderProvider = sessionHolderProvider;
    this.dataSourceFactoryProvider = dataSourceFactoryProvider;
    this.imageContentRendererProvider = imageContentRendererProvider;
  }

  public static MembersInjector<VectorAttachmentViewerActivity> create(
      Provider<ActiveSessionHolder> sessionHolderProvider,
      Provider<AttachmentProviderFactory> dataSourceFactoryProvider,
      Provider<ImageContentRenderer> imageContentRendererProvider) {
    return new VectorAttachmentViewerActivity_MembersInjector(sessionHolderProvider, dataSourceFactoryProvider, imageContentRendererProvider);
  }

  @Override
  public void injectMembers(VectorAttachmentViewerActivity instance) {
    // Assignment runs in the order session holder, data source factory, then renderer; if a
    // provider throws, the later fields are left as they were.
    injectSessionHolder(instance, sessionHolderProvider.get());
    injectDataSourceFactory(instance, dataSourceFactoryProvider.get());
    injectImageContentRenderer(instance, imageContentRendererProvider.get());
  }

  public static void injectSessionHolder(VectorAttachmentViewerActivity instance,
      ActiveSessionHolder sessionHolder) {
    instance.sessionHolder = sessionHolder;
  }

  public static void injectDataSourceFactory(VectorAttachmentViewerActivity instance,
      AttachmentProviderFactory dataSourceFactory) {
    instance.dataSourceFactory = dataSourceFactory;
  }

  public static void injectImageContentRenderer(VectorAttachmentViewerActivity instance,
      ImageContentRenderer imageContentRenderer) {
    instance.imageContentRenderer = imageContentRenderer;
  }
}
