/*
 * Supplies UploadsFileController objects. get() pulls a StringProvider and a DateFormatter from
 * their providers and passes them to newInstance, which calls the constructor. create only stores
 * the two providers and takes nothing from them, so no dependency is obtained until get is called.
 */
package im.vector.app.features.roomprofile.uploads.files;

import im.vector.app.core.date.DateFormatter;

import javax.inject.Provider;

import dagger.internal.Factory;

import im.vector.app.core.resources.StringProvider;

public final class UploadsFileController_Factory implements Factory<UploadsFileController> {
  private final Provider<StringProvider> stringProvider;

  private final Provider<DateFormatter> dateFormatterProvider;

  public UploadsFileController_Factory(Provider<StringProvider> stringProvider,
      Provider<DateFormatter> dateFormatterProvider) {
    this.stringProvider = stringProvider;
    this.dateFormatterProvider = dateFormatterProvider;
  }

  @Override
  public UploadsFileController get() {
    // The providers are read in constructor-argument order, the string provider first.
    return newInstance(stringProvider.get(), dateFormatterProvider.get());
  }

  public static UploadsFileController_Factory create(Provider<StringProvider> stringProvider,
      Provider<DateFormatter> dateFormatterProvider) {
    return new UploadsFileController_Factory(stringProvider, dateFormatterProvider);
  }

  public static UploadsFileController newInstance(StringProvider stringProvider,
      DateFormatter dateFormatter) {
    return new UploadsFileController(stringProvider, dateFormatter);
  }
}
