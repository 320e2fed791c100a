/*
 * Builds ViewEditHistoryEpoxyController objects from five providers: string resources, color
 * resources, an HTML event renderer, a date formatter and a clock. get resolves each provider and
 * passes the results in constructor order to newInstance. create is a static alias for the
 * constructor.
 */
package im.vector.app.features.home.room.detail.timeline.edithistory;

import im.vector.app.core.date.DateFormatter;
import im.vector.app.features.html.EventHtmlRenderer;

import javax.inject.Provider;

import dagger.internal.Factory;

import im.vector.app.core.resources.ColorProvider;
import im.vector.app.core.resources.StringProvider;

import app.time.Clock;

/**
 * Holds nothing beyond the providers, so one factory can be shared, and every get builds a new
 * controller.
 */
public final class ViewEditHistoryEpoxyController_Factory implements Factory<ViewEditHistoryEpoxyController> {
  private final Provider<StringProvider> stringProvider;

  private final Provider<ColorProvider> colorProvider;

  private final Provider<EventHtmlRenderer> eventHtmlRendererProvider;

  private final Provider<DateFormatter> dateFormatterProvider;

  private final Provider<Clock> clockProvider;

  /**
   * Only stores the providers; none is called until get runs.
   */
  public ViewEditHistoryEpoxyController_Factory(Provider<StringProvider> stringProvider,
      Provider<ColorProvider> colorProvider,
      Provider<EventHtmlRenderer> eventHtmlRendererProvider,
      Provider<DateFormatter> dateFormatterProvider, Provider<Clock> clockProvider) {
    this.stringProvider = stringProvider;
    this.colorProvider = colorProvider;
    this.eventHtmlRendererProvider = eventHtmlRendererProvider;
    this.dateFormatterProvider = dateFormatterProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public ViewEditHistoryEpoxyController get() {
    // Calls each provider exactly once per get, from left to right: strings, colors, renderer,
    // date formatter, then clock. A provider that throws stops the controller from being built.
    return newInstance(stringProvider.get(), colorProvider.get(), eventHtmlRendererProvider.get(), dateFormatterProvider.get(), clockProvider.get());
  }

  public static ViewEditHistoryEpoxyController_Factory create(
      Provider<StringProvider> stringProvider, Provider<ColorProvider> colorProvider,
      Provider<EventHtmlRenderer> eventHtmlRendererProvider,
      Provider<DateFormatter> dateFormatterProvider, Provider<Clock> clockProvider) {
    return new ViewEditHistoryEpoxyController_Factory(stringProvider, colorProvider, eventHtmlRendererProvider, dateFormatterProvider, clockProvider);
  }

  /**
   * Bypasses the providers entirely and takes dependencies that are already built, in the
   * controller constructor's order.
   */
  public static ViewEditHistoryEpoxyController newInstance(StringProvider stringProvider,
      ColorProvider colorProvider, EventHtmlRenderer eventHtmlRenderer,
      DateFormatter dateFormatter, Clock clock) {
    return new ViewEditHistoryEpoxyController(stringProvider, colorProvider, eventHtmlRenderer, dateFormatter, clock);
  }
}
