/*
 * Supplies LiveLocationShareMessageItemFactory objects to Dagger from seven stored providers,
 * covering the Session, dimension conversion, media and avatar sizes, map URLs, location pins and
 * a DateFormatter. The constructor and create only keep the providers. Each get() reads every
 * provider once and forwards the values to newInstance in a fixed order. newInstance calls the
 * LiveLocationShareMessageItemFactory constructor with that order and can be called on its own.
 */
package im.vector.app.features.home.room.detail.timeline.factory;

import im.vector.app.core.date.DateFormatter;
import im.vector.app.features.home.room.detail.timeline.helper.AvatarSizeProvider;
import im.vector.app.features.home.room.detail.timeline.helper.LocationPinProvider;
import im.vector.app.features.home.room.detail.timeline.helper.TimelineMediaSizeProvider;
import im.vector.app.features.location.UrlMapProvider;

import javax.inject.Provider;

import dagger.internal.Factory;

import im.vector.app.core.utils.DimensionConverter;

import org.gallarel.android.sdk.api.session.Session;

public final class LiveLocationShareMessageItemFactory_Factory implements Factory<LiveLocationShareMessageItemFactory> {
  private final Provider<Session> sessionProvider;

  private final Provider<DimensionConverter> dimensionConverterProvider;

  private final Provider<TimelineMediaSizeProvider> timelineMediaSizeProvider;

  private final Provider<AvatarSizeProvider> avatarSizeProvider;

  private final Provider<UrlMapProvider> urlMapProvider;

  private final Provider<LocationPinProvider> locationPinProvider;

  /**
   * Supplies the DateFormatter that ends up as the vectorDateFormatter argument, the last one the
   * built object receives.
   */
  private final Provider<DateFormatter> vectorDateFormatterProvider;

  /**
   * Only assigns the seven providers; calling them is deferred to get(), and a null provider would
   * show up there as a NullPointerException.
   */
  public LiveLocationShareMessageItemFactory_Factory(Provider<Session> sessionProvider,
      Provider<DimensionConverter> dimensionConverterProvider,
      Provider<TimelineMediaSizeProvider> timelineMediaSizeProvider,
      Provider<AvatarSizeProvider> avatarSizeProvider, Provider<UrlMapProvider> urlMapProvider,
      Provider<LocationPinProvider> locationPinProvider,
      Provider<DateFormatter> vectorDateFormatterProvider) {
    this.sessionProvider = sessionProvider;
    this.dimensionConverterProvider = dimensionConverterProvider;
    this.timelineMediaSizeProvider = timelineMediaSizeProvider;
    this.avatarSizeProvider = avatarSizeProvider;
    this.urlMapProvider = urlMapProvider;
    this.locationPinProvider = locationPinProvider;
    this.vectorDateFormatterProvider = vectorDateFormatterProvider;
  }

  /**
   * Every call makes seven provider lookups and constructs a new
   * LiveLocationShareMessageItemFactory. For example, two calls give fourteen lookups and two
   * different objects, even if the providers return shared dependencies.
   */
  @Override
  public LiveLocationShareMessageItemFactory get() {
    return newInstance(sessionProvider.get(), dimensionConverterProvider.get(), timelineMediaSizeProvider.get(), avatarSizeProvider.get(), urlMapProvider.get(), locationPinProvider.get(), vectorDateFormatterProvider.get());
  }

  /**
   * Static wrapper over the constructor that keeps the same provider order.
   */
  public static LiveLocationShareMessageItemFactory_Factory create(
      Provider<Session> sessionProvider, Provider<DimensionConverter> dimensionConverterProvider,
      Provider<TimelineMediaSizeProvider> timelineMediaSizeProvider,
      Provider<AvatarSizeProvider> avatarSizeProvider, Provider<UrlMapProvider> urlMapProvider,
      Provider<LocationPinProvider> locationPinProvider,
      Provider<DateFormatter> vectorDateFormatterProvider) {
    return new LiveLocationShareMessageItemFactory_Factory(sessionProvider, dimensionConverterProvider, timelineMediaSizeProvider, avatarSizeProvider, urlMapProvider, locationPinProvider, vectorDateFormatterProvider);
  }

  /**
   * Forwards the seven objects in the order received; get() depends on this order matching the
   * order it reads the providers in.
   */
  public static LiveLocationShareMessageItemFactory newInstance(Session session,
      DimensionConverter dimensionConverter,
      TimelineMediaSizeProvider timelineMediaSizeProvider,
      AvatarSizeProvider avatarSizeProvider, UrlMapProvider urlMapProvider,
      LocationPinProvider locationPinProvider, DateFormatter vectorDateFormatter) {
    return new LiveLocationShareMessageItemFactory(session, dimensionConverter, timelineMediaSizeProvider, avatarSizeProvider, urlMapProvider, locationPinProvider, vectorDateFormatter);
  }
}
