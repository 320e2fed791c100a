/*
 * Builds the text size list from the view state: the follow-the-system switch, a section header,
 * then one row per offered size. Row listeners reach the static handlers in the companion, which
 * forward to callback. The fragment sets callback while its view exists.
 */
package im.vector.app.features.settings.font

import android.widget.CompoundButton
import app.epoxy.items.FontScaleSectionItem
import com.airbnb.epoxy.TypedEpoxyController
import com.fenlavel.chat.R
import im.vector.app.core.epoxy.FontScaleItemModelBuilder
import im.vector.app.core.epoxy.FontScaleUseSystemSettingsItemModelBuilder
import im.vector.app.core.resources.StringProvider
import im.vector.app.features.settings.FontScaleValue
import javax.inject.Inject

/**
 * The text size list: the switch to follow the system, then the sizes, which can be chosen only when it is off.
 */
class FontScaleSettingController @Inject constructor(
        private val stringProvider: StringProvider,
) : TypedEpoxyController<FontScaleSettingViewState>() {

    /**
     * Null once the view is gone; changes made then are dropped.
     */
    var callback: Callback? = null

    override fun buildModels(data: FontScaleSettingViewState?) {
        data ?: return
        FontScaleUseSystemSettingsItemModelBuilder()
                .withDefaultId()
                .useSystemSettings(data.useSystemSettings)
                .checkChangeListener(SystemSettingsChangeListener(this))
                .addTo(this)
        FontScaleSectionItem()
                .sectionName(stringProvider.getString(R.string.font_size_section_manually))
                .id("font_scale_section")
                .addTo(this)
        // A row is checked when its index is the saved one, and it is disabled while the system
        // size is followed. Ids come from the index, so rows keep their identity across rebuilds.
        data.availableScaleOptions.forEach { value ->
            FontScaleItemModelBuilder()
                    .fontScale(value)
                    .selected(value.index == data.persistedSettingIndex)
                    .enabled(!data.useSystemSettings)
                    .checkChangeListener(FontScaleCheckedListener(this, value))
                    .id(value.index.toLong())
                    .addTo(this)
        }
    }

    interface Callback {
        fun onUseSystemSettingChanged(useSystemSettings: Boolean)
        fun onFontScaleChanged(fontScale: FontScaleValue)
    }

    companion object {
        /** A size's radio button: a size being checked is the new choice. */
        @JvmStatic
        fun onFontScaleChecked(controller: FontScaleSettingController, fontScaleValue: FontScaleValue, buttonView: CompoundButton, isChecked: Boolean) {
            // Only a check counts: a button being unchecked sends nothing, so a size is reported
            // once, when it is picked.
            if (isChecked) controller.callback?.onFontScaleChanged(fontScaleValue)
        }

        /** The use-system-settings switch. */
        @JvmStatic
        fun onUseSystemSettingChanged(controller: FontScaleSettingController, buttonView: CompoundButton, isChecked: Boolean) {
            // Both states are passed on, since either one is a setting.
            controller.callback?.onUseSystemSettingChanged(isChecked)
        }
    }
}
