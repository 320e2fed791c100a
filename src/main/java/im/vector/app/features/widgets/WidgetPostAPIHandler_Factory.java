/*
 * Builds WidgetPostAPIHandler objects for a given widget id, adding a StringProvider and a Session
 * taken from their providers at call time. The widget id comes from the caller rather than from
 * injection, so one factory can build a separate handler for each widget id it is given.
 */
package im.vector.app.features.widgets;

import javax.inject.Provider;

import im.vector.app.core.resources.StringProvider;

import org.gallarel.android.sdk.api.session.Session;

public final class WidgetPostAPIHandler_Factory {
  private final Provider<StringProvider> stringProvider;

  private final Provider<Session> sessionProvider;

  public WidgetPostAPIHandler_Factory(Provider<StringProvider> stringProvider,
      Provider<Session> sessionProvider) {
    this.stringProvider = stringProvider;
    this.sessionProvider = sessionProvider;
  }

  /**
   * The widget id is forwarded unchanged as the first constructor argument, before the two
   * injected values.
   */
  public WidgetPostAPIHandler get(String widgetId) {
    return newInstance(widgetId, stringProvider.get(), sessionProvider.get());
  }

  public static WidgetPostAPIHandler_Factory create(Provider<StringProvider> stringProvider,
      Provider<Session> sessionProvider) {
    return new WidgetPostAPIHandler_Factory(stringProvider, sessionProvider);
  }

  public static WidgetPostAPIHandler newInstance(String widgetId, StringProvider stringProvider,
      Session session) {
    return new WidgetPostAPIHandler(widgetId, stringProvider, session);
  }
}
