/*
 * Supplies RoomSummaryItemFactory objects through Dagger's Factory interface, so unlike the room
 * list view model factory it needs no caller-supplied argument. The six dependencies are held as
 * providers and resolved only when get() runs. get() passes them to newInstance(), the one place
 * that calls the RoomSummaryItemFactory constructor.
 */
package im.vector.app.features.home.room.list;

import android.content.Context;

import dagger.internal.Factory;

import im.vector.app.core.date.DateFormatter;
import im.vector.app.features.home.AvatarRenderer;
import im.vector.app.features.home.room.detail.timeline.format.DisplayableEventFormatter;
import im.vector.app.features.home.room.typing.TypingHelper;

import javax.inject.Provider;

import org.gallarel.android.sdk.api.session.Session;

public final class RoomSummaryItemFactory_Factory implements Factory<RoomSummaryItemFactory> {
  private final Provider<DisplayableEventFormatter> displayableEventFormatterProvider;

  private final Provider<DateFormatter> dateFormatterProvider;

  private final Provider<TypingHelper> typingHelperProvider;

  private final Provider<AvatarRenderer> avatarRendererProvider;

  private final Provider<Session> sessionProvider;

  private final Provider<Context> contextProvider;

  /**
   * Holds the providers without calling them. The order here (formatter, date formatter, typing
   * helper, avatar renderer, session, context) is repeated in create(), newInstance() and get().
   */
  public RoomSummaryItemFactory_Factory(
      Provider<DisplayableEventFormatter> displayableEventFormatterProvider,
      Provider<DateFormatter> dateFormatterProvider, Provider<TypingHelper> typingHelperProvider,
      Provider<AvatarRenderer> avatarRendererProvider, Provider<Session> sessionProvider,
      Provider<Context> contextProvider) {
    this.displayableEventFormatterProvider = displayableEventFormatterProvider;
    this.dateFormatterProvider = dateFormatterProvider;
    this.typingHelperProvider = typingHelperProvider;
    this.avatarRendererProvider = avatarRendererProvider;
    this.sessionProvider = sessionProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Static equivalent of the constructor, passing the six providers through in the same order.
   */
  public static RoomSummaryItemFactory_Factory create(
      Provider<DisplayableEventFormatter> displayableEventFormatterProvider,
      Provider<DateFormatter> dateFormatterProvider, Provider<TypingHelper> typingHelperProvider,
      Provider<AvatarRenderer> avatarRendererProvider, Provider<Session> sessionProvider,
      Provider<Context> contextProvider) {
    return new RoomSummaryItemFactory_Factory(displayableEventFormatterProvider, dateFormatterProvider, typingHelperProvider, avatarRendererProvider, sessionProvider, contextProvider);
  }

  /**
   * Lets a caller that already has the six objects build the item factory directly without
   * providers. The parameter order must match the RoomSummaryItemFactory constructor.
   */
  public static RoomSummaryItemFactory newInstance(
      DisplayableEventFormatter displayableEventFormatter, DateFormatter dateFormatter,
      TypingHelper typingHelper, AvatarRenderer avatarRenderer, Session session, Context context) {
    return new RoomSummaryItemFactory(displayableEventFormatter, dateFormatter, typingHelper, avatarRenderer, session, context);
  }

  /**
   * Every call builds a new RoomSummaryItemFactory and calls get() on all six providers; whether
   * the dependencies themselves are shared depends on what those providers return.
   */
  @Override
  public RoomSummaryItemFactory get() {
    return newInstance(displayableEventFormatterProvider.get(), dateFormatterProvider.get(), typingHelperProvider.get(), avatarRendererProvider.get(), sessionProvider.get(), contextProvider.get());
  }
}
