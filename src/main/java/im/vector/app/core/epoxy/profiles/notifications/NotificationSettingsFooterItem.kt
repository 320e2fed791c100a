package im.vector.app.core.epoxy.profiles.notifications

import android.view.View
import android.widget.TextView
import com.fenlavel.chat.R
import im.vector.app.core.epoxy.VectorEpoxyHolder
import im.vector.app.core.epoxy.VectorEpoxyModel

/**
 * The note under a room's notification settings. In an encrypted room it says that mentions and keywords
 * cannot be found, with a link to the account settings.
 */
abstract class NotificationSettingsFooterItem : VectorEpoxyModel<NotificationSettingsFooterItem.Holder>(R.layout.item_notifications_footer) {

    @JvmField
    var encrypted: Boolean = false

    @JvmField
    var listener: ((View) -> Unit)? = null

    override fun bind(holder: Holder) {
        super.bind(holder)
        val context = holder.view.context
        holder.textView.text = if (encrypted) {
            context.getString(R.string.room_settings_room_notifications_encryption_notice)
        } else {
            context.getString(R.string.room_settings_room_notifications_account_settings)
        }
        holder.textView.setOnClickListener { view -> listener?.invoke(view) }
    }

    class Holder : VectorEpoxyHolder() {
        val textView by bind<TextView>(R.id.notificationsFooterText)
    }
}
