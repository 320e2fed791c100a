package im.vector.app.features.settings.locale;

/**
 * Implemented by its Hilt component: fills a LocalePickerFragment's injected fields.
 */
public interface LocalePickerFragment_GeneratedInjector {
  void injectLocalePickerFragment(LocalePickerFragment localePickerFragment);
}
