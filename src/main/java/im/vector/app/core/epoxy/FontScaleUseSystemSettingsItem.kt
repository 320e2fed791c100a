/*
 * Binds the follow-system-text-size option to a switch in an Epoxy list, in the same order as the
 * font-scale rows: listener off, state set, listener back on.
 */
package im.vector.app.core.epoxy

import androidx.appcompat.widget.SwitchCompat
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.fenlavel.chat.R
import im.vector.app.features.settings.font.SystemSettingsChangeListener

/**
 * The switch that makes the app follow the system's text size.
 */
@EpoxyModelClass
abstract class FontScaleUseSystemSettingsItem : VectorEpoxyModel<FontScaleUseSystemSettingsItem.Holder>(R.layout.item_font_scale_system) {

    @JvmField @EpoxyAttribute var useSystemSettings: Boolean = false

    /**
     * Not hashed, so a new listener alone does not make Epoxy rebind the row.
     */
    @JvmField @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash) var checkChangeListener: SystemSettingsChangeListener? = null

    override fun bind(holder: Holder) {
        super.bind(holder)
        // Removed before isChecked is set, so the bind itself is not reported as the user's
        // change.
        holder.switchView.setOnCheckedChangeListener(null)
        holder.switchView.isChecked = useSystemSettings
        holder.switchView.setOnCheckedChangeListener(checkChangeListener)
    }

    class Holder : VectorEpoxyHolder() {
        val switchView by bind<SwitchCompat>(R.id.font_scale_use_system_settings)
    }
}
