/*
 * Forwards each change of the follow-the-system switch to the controller's static handler,
 * together with the controller it was built for.
 */
package im.vector.app.features.settings.font;

import android.widget.CompoundButton;

/**
 * The use-system-settings switch's listener: hands the change to its controller.
 */
public final class SystemSettingsChangeListener implements CompoundButton.OnCheckedChangeListener {
  public final FontScaleSettingController controller;

  public SystemSettingsChangeListener(FontScaleSettingController controller) {
    this.controller = controller;
  }

  @Override
  public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    // Both checked and unchecked are passed on.
    FontScaleSettingController.onUseSystemSettingChanged(controller, buttonView, isChecked);
  }
}
