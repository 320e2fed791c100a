/*
 * Epoxy model for one user row in the live location sheet. bind fills in the avatar, the name, the
 * preformatted remaining-time text and a "last updated" text computed from the clock. It also
 * shows or hides the stop button and hooks that button to the callback, and unbind removes the
 * click listener. The controller sets every attribute.
 */
package im.vector.app.features.location.live.map

import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import app.time.Clock
import coil.load
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.fenlavel.chat.R
import im.vector.app.core.epoxy.VectorEpoxyHolder
import im.vector.app.core.epoxy.VectorEpoxyModel
import im.vector.app.core.resources.StringProvider
import im.vector.app.features.home.AvatarRenderer
import org.gallarel.android.sdk.api.util.MatrixItem
import java.util.concurrent.TimeUnit

/**
 * A user's row under the live location map: their avatar and name, until when they share, how long ago their place
 * came, and for the user's own share the button that stops it.
 */
@EpoxyModelClass
abstract class LiveLocationUserItem : VectorEpoxyModel<LiveLocationUserItem.Holder>(R.layout.item_live_location_users_bottom_sheet) {

    interface Callback {
        fun onStopSharingClicked()
    }

    /**
     * The controller passes a new callback object on every build, so Epoxy treats the row as
     * changed from its previous model each time.
     */
    @EpoxyAttribute
    var callback: Callback? = null

    @JvmField
    @EpoxyAttribute
    var matrixItem: MatrixItem? = null

    /**
     * The renderer, the string provider and the clock are helpers, not row data. DoNotHash leaves
     * them out of Epoxy's change comparison so they never make a row look changed.
     */
    @JvmField
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    var avatarRenderer: AvatarRenderer? = null

    @JvmField
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    var stringProvider: StringProvider? = null

    @JvmField
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    var clock: Clock? = null

    @EpoxyAttribute
    var remainingTime: String? = null

    @EpoxyAttribute
    var locationUpdateTimeMillis: Long? = null

    @EpoxyAttribute
    var showStopSharingButton: Boolean = false

    override fun bind(holder: Holder) {
        super.bind(holder)
        // The renderer turns the avatar url into one that can be loaded. With no renderer or no
        // url, load gets null.
        holder.itemUserAvatarImageView.load(avatarRenderer?.resolveUrl(matrixItem?.avatarUrl))
        // When the member has no display name, the row shows the user id instead.
        holder.itemUserDisplayNameTextView.text = matrixItem?.displayName ?: matrixItem?.id
        holder.itemRemainingTimeTextView.text = remainingTime
        // With no location timestamp, the text is set to null.
        holder.itemLastUpdatedAtTextView.text = locationUpdateTimeMillis?.let { updatedAt ->
            val minutes = TimeUnit.MILLISECONDS.toMinutes((clock?.epochMillis() ?: updatedAt) - updatedAt)
            stringProvider?.getString(R.string.live_location_bottom_sheet_last_updated_at, minutes)
        }
        holder.stopSharingButton.isVisible = showStopSharingButton
        // The callback is read at click time, so a later callback set on the model is the one
        // used.
        holder.stopSharingButton.setOnClickListener { callback?.onStopSharingClicked() }
    }

    override fun unbind(holder: Holder) {
        // Clearing the listener stops a recycled view from calling this model's callback.
        holder.stopSharingButton.setOnClickListener(null)
        super.unbind(holder)
    }

    class Holder : VectorEpoxyHolder() {
        val itemUserAvatarImageView by bind<ImageView>(R.id.itemUserAvatarImageView)
        val itemUserDisplayNameTextView by bind<TextView>(R.id.itemUserDisplayNameTextView)
        val itemRemainingTimeTextView by bind<TextView>(R.id.itemRemainingTimeTextView)
        val itemLastUpdatedAtTextView by bind<TextView>(R.id.itemLastUpdatedAtTextView)
        val stopSharingButton by bind<Button>(R.id.stopSharingButton)
    }
}
