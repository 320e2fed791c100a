/*
 * Epoxy row for the key backup settings actions, with up to two buttons. bind copies each button's
 * text and installs a click listener that calls the matching callback. Holder finds both buttons
 * in the footer layout by id.
 */
package im.vector.app.features.crypto.keysbackup.settings

import android.view.View
import android.widget.Button
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.fenlavel.chat.R
import im.vector.app.core.epoxy.VectorEpoxyHolder
import im.vector.app.core.epoxy.VectorEpoxyModel
import im.vector.app.core.extensions.setTextOrHide

/**
 * The actions at the foot of the key backup settings: up to two buttons, each shown when it has a text.
 */
@EpoxyModelClass
abstract class KeysBackupSettingFooterItem : VectorEpoxyModel<KeysBackupSettingFooterItem.Holder>(R.layout.item_keys_backup_settings_footer) {

    @EpoxyAttribute var textButton1: String? = null

    /**
     * DoNotHash leaves the lambda out of the model's equality, so a new lambda on each build does
     * not count as a change that forces a rebind.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    var clickOnButton1: ((View) -> Unit)? = null

    @EpoxyAttribute var textButton2: String? = null

    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    var clickOnButton2: ((View) -> Unit)? = null

    override fun bind(holder: Holder) {
        super.bind(holder)
        holder.button1.setTextOrHide(textButton1)
        // The callback field is read at click time, so a null callback makes the click do nothing.
        holder.button1.setOnClickListener { clickOnButton1?.invoke(it) }
        holder.button2.setTextOrHide(textButton2)
        holder.button2.setOnClickListener { clickOnButton2?.invoke(it) }
    }

    class Holder : VectorEpoxyHolder() {
        val button1 by bind<Button>(R.id.keys_backup_settings_footer_button1)
        val button2 by bind<Button>(R.id.keys_backup_settings_footer_button2)
    }
}
