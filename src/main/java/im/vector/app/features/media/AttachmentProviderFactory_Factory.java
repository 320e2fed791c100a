/*
 * Builds AttachmentProviderFactory instances for Dagger from four providers: an image renderer, a
 * date formatter, a string provider and the session. The constructor, or create, stores the
 * providers. Each get call asks every provider for a value at that moment and passes the values,
 * in constructor order, to newInstance, which calls the constructor directly. Nothing is cached
 * here, so whether two get calls share dependencies depends only on how the providers themselves
 * are scoped.
 */
package im.vector.app.features.media;

import im.vector.app.core.date.DateFormatter;

import javax.inject.Provider;

import dagger.internal.Factory;

import im.vector.app.core.resources.StringProvider;

import org.gallarel.android.sdk.api.session.Session;

public final class AttachmentProviderFactory_Factory implements Factory<AttachmentProviderFactory> {
  private final Provider<ImageContentRenderer> imageContentRendererProvider;

  private final Provider<DateFormatter> vectorDateFormatterProvider;

  private final Provider<StringProvider> stringProvider;

  private final Provider<Session> sessionProvider;

  public AttachmentProviderFactory_Factory(
      Provider<ImageContentRenderer> imageContentRendererProvider,
      Provider<DateFormatter> vectorDateFormatterProvider, Provider<StringProvider> stringProvider,
      Provider<Session> sessionProvider) {
    this.imageContentRendererProvider = imageContentRendererProvider;
    this.vectorDateFormatterProvider = vectorDateFormatterProvider;
    this.stringProvider = stringProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public AttachmentProviderFactory get() {
    // Each call builds a new AttachmentProviderFactory, with a fresh lookup from each of the four
    // providers.
    return newInstance(imageContentRendererProvider.get(), vectorDateFormatterProvider.get(), stringProvider.get(), sessionProvider.get());
  }

  public static AttachmentProviderFactory_Factory create(
      Provider<ImageContentRenderer> imageContentRendererProvider,
      Provider<DateFormatter> vectorDateFormatterProvider, Provider<StringProvider> stringProvider,
      Provider<Session> sessionProvider) {
    return new AttachmentProviderFactory_Factory(imageContentRendererProvider, vectorDateFormatterProvider, stringProvider, sessionProvider);
  }

  /**
   * Takes ready values instead of providers, so a caller that already holds the dependencies can
   * build an instance without going through Dagger.
   */
  public static AttachmentProviderFactory newInstance(ImageContentRenderer imageContentRenderer,
      DateFormatter vectorDateFormatter, StringProvider stringProvider, Session session) {
    return new AttachmentProviderFactory(imageContentRenderer, vectorDateFormatter, stringProvider, session);
  }
}
