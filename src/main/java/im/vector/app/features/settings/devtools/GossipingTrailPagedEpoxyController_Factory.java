/*
 * Builds GossipingTrailPagedEpoxyController objects from two injected helpers, a DateFormatter and
 * a ColorProvider. Both providers are stored at construction. Each get() asks them for values,
 * date formatter first, and passes them to newInstance, which calls the controller's constructor
 * in the same order. The static create and newInstance are stand-alone forms of the constructor
 * and get().
 */
package im.vector.app.features.settings.devtools;

import im.vector.app.core.date.DateFormatter;

import javax.inject.Provider;

import dagger.internal.Factory;

import im.vector.app.core.resources.ColorProvider;

public final class GossipingTrailPagedEpoxyController_Factory implements Factory<GossipingTrailPagedEpoxyController> {
  private final Provider<DateFormatter> vectorDateFormatterProvider;

  private final Provider<ColorProvider> colorProvider;

  public GossipingTrailPagedEpoxyController_Factory(
      Provider<DateFormatter> vectorDateFormatterProvider, Provider<ColorProvider> colorProvider) {
    this.vectorDateFormatterProvider = vectorDateFormatterProvider;
    this.colorProvider = colorProvider;
  }

  @Override
  public GossipingTrailPagedEpoxyController get() {
    // Both values are fetched on each call, so each controller gets whatever instances the
    // providers return at that moment.
    return newInstance(vectorDateFormatterProvider.get(), colorProvider.get());
  }

  public static GossipingTrailPagedEpoxyController_Factory create(
      Provider<DateFormatter> vectorDateFormatterProvider, Provider<ColorProvider> colorProvider) {
    return new GossipingTrailPagedEpoxyController_Factory(vectorDateFormatterProvider, colorProvider);
  }

  /**
   * The two parameters have different types, so swapping their order would not compile.
   */
  public static GossipingTrailPagedEpoxyController newInstance(DateFormatter vectorDateFormatter,
      ColorProvider colorProvider) {
    return new GossipingTrailPagedEpoxyController(vectorDateFormatter, colorProvider);
  }
}
