/*
 * Sets the font list controller on a FontScaleSettingFragment after the fragment exists:
 * injectMembers takes one controller from the provider and passes it to the static
 * injectFontListController, which writes the field directly. Because of that direct write, the
 * fragment's field cannot be private.
 */
package im.vector.app.features.settings.font;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FontScaleSettingFragment_MembersInjector implements MembersInjector<FontScaleSettingFragment> {
  private final Provider<FontScaleSettingController> fontListControllerProvider;

  public FontScaleSettingFragment_MembersInjector(
      Provider<FontScaleSettingController> fontListControllerProvider) {
    this.fontListControllerProvider = fontListControllerProvider;
  }

  public static MembersInjector<FontScaleSettingFragment> create(
      Provider<FontScaleSettingController> fontListControllerProvider) {
    return new FontScaleSettingFragment_MembersInjector(fontListControllerProvider);
  }

  @Override
  public void injectMembers(FontScaleSettingFragment instance) {
    // The provider is asked again on each call, so injecting the same fragment twice overwrites
    // the field.
    injectFontListController(instance, fontListControllerProvider.get());
  }

  public static void injectFontListController(FontScaleSettingFragment instance,
      FontScaleSettingController fontListController) {
    instance.fontListController = fontListController;
  }
}
