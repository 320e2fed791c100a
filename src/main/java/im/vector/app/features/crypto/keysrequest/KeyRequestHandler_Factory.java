/*
 * Builds a KeyRequestHandler from three providers: a Context, a PopupAlertManager and a
 * DateFormatter. The providers are stored when the factory is constructed and are queried only
 * inside get. Each get therefore pulls current values from them and returns a new handler.
 */
package im.vector.app.features.crypto.keysrequest;

import android.content.Context;

import im.vector.app.core.date.DateFormatter;
import im.vector.app.features.popup.PopupAlertManager;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class KeyRequestHandler_Factory implements Factory<KeyRequestHandler> {
  private final Provider<Context> contextProvider;

  private final Provider<PopupAlertManager> popupAlertManagerProvider;

  private final Provider<DateFormatter> dateFormatterProvider;

  public KeyRequestHandler_Factory(Provider<Context> contextProvider,
      Provider<PopupAlertManager> popupAlertManagerProvider,
      Provider<DateFormatter> dateFormatterProvider) {
    this.contextProvider = contextProvider;
    this.popupAlertManagerProvider = popupAlertManagerProvider;
    this.dateFormatterProvider = dateFormatterProvider;
  }

  @Override
  public KeyRequestHandler get() {
    // Calls each provider in argument order and hands the results to newInstance. Whether a
    // provider returns a shared object or a new one is up to that provider.
    return newInstance(contextProvider.get(), popupAlertManagerProvider.get(), dateFormatterProvider.get());
  }

  public static KeyRequestHandler_Factory create(Provider<Context> contextProvider,
      Provider<PopupAlertManager> popupAlertManagerProvider,
      Provider<DateFormatter> dateFormatterProvider) {
    return new KeyRequestHandler_Factory(contextProvider, popupAlertManagerProvider, dateFormatterProvider);
  }

  public static KeyRequestHandler newInstance(Context context,
      PopupAlertManager popupAlertManager, DateFormatter dateFormatter) {
    return new KeyRequestHandler(context, popupAlertManager, dateFormatter);
  }
}
