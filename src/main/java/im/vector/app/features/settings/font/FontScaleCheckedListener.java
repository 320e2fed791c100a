/*
 * Forwards a compound button's checked-state changes to the font scale controller, binding each
 * listener to one controller and one font scale value.
 */
package im.vector.app.features.settings.font;

import android.widget.CompoundButton;

import im.vector.app.features.settings.FontScaleValue;

public final class FontScaleCheckedListener implements CompoundButton.OnCheckedChangeListener {
  public final FontScaleSettingController controller;

  public final FontScaleValue fontScaleValue;

  public FontScaleCheckedListener(FontScaleSettingController controller, FontScaleValue fontScaleValue) {
    this.controller = controller;
    this.fontScaleValue = fontScaleValue;
  }

  @Override
  public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    // Passes both fields along with the button and its new state, so the static handler knows
    // which option row changed.
    FontScaleSettingController.onFontScaleChecked(controller, fontScaleValue, buttonView, isChecked);
  }
}
