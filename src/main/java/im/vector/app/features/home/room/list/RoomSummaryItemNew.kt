/*
 * Binds one room row: [bind] copies each attribute into the views held by [Holder], and [unbind]
 * clears the click listeners and cancels the avatar load so a recycled row carries nothing of the
 * previous room. Epoxy compares the hashed attributes to decide when a row needs binding again;
 * listeners are left out of that comparison.
 */
package im.vector.app.features.home.room.list

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import coil.dispose
import coil.load
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.fenlavel.bridge.Bridge
import com.fenlavel.chat.R
import formatting.FormattedEvent
import im.vector.app.core.epoxy.VectorEpoxyHolder
import im.vector.app.core.epoxy.VectorEpoxyModel
import im.vector.app.features.call.dialpad.DialPadLongClickListener
import im.vector.app.features.home.AvatarRenderer
import im.vector.app.features.themes.ThemeUtils
import org.gallarel.android.sdk.api.session.crypto.model.RoomEncryptionTrustLevel
import org.gallarel.android.sdk.api.session.presence.model.PresenceEnum
import org.gallarel.android.sdk.api.util.MatrixItem
import presence.UserPresence

/**
 * A room of the room list: its avatar with the network's mark, the other user's presence and the
 * selection check; its name, favourite mark and the time of its latest event; the latest event (or
 * who is typing) with the draft and unsent marks, and the unread badge.
 */
@EpoxyModelClass
abstract class RoomSummaryItemNew : VectorEpoxyModel<RoomSummaryItemNew.Holder>(R.layout.item_room_summary) {

    @EpoxyAttribute
    @JvmField
    var typingMessage: String? = null

    /**
     * Used by bind to resolve the room's avatar URL whenever it has one; unset at that point, it
     * throws.
     */
    @EpoxyAttribute
    lateinit var avatarRenderer: AvatarRenderer

    /**
     * Without an item the row shows no name and no avatar.
     */
    @EpoxyAttribute
    @JvmField
    var matrixItem: MatrixItem? = null

    @EpoxyAttribute
    @JvmField
    var lastFormattedEvent: FormattedEvent? = null

    @EpoxyAttribute
    @JvmField
    var lastEventTime: String? = null

    @EpoxyAttribute
    var encryptionTrustLevel: RoomEncryptionTrustLevel? = null

    /**
     * The presence dot shows only when [showPresence] is set and this presence is ONLINE; a null
     * presence hides it.
     */
    @EpoxyAttribute
    var userPresence: UserPresence? = null

    @EpoxyAttribute
    var showPresence: Boolean = false

    @EpoxyAttribute
    var izPublic: Boolean = false

    @EpoxyAttribute
    var unreadNotificationCount: Int = 0

    /**
     * Passed to the badge as an unread count of 1 or 0, next to the notification count and the
     * highlight and marked-unread flags.
     */
    @EpoxyAttribute
    var hasUnreadMessage: Boolean = false

    /**
     * Network name looked up by Bridge.fromName for its outlined icon; null hides the icon.
     */
    @EpoxyAttribute
    var bridge: String? = null

    @EpoxyAttribute
    var markedUnread: Boolean = false

    @EpoxyAttribute
    var hasDraft: Boolean = false

    @EpoxyAttribute
    var showHighlighted: Boolean = false

    @EpoxyAttribute
    var hasFailedSending: Boolean = false

    /**
     * DoNotHash keeps listeners out of the model's equality, so a new lambda on each build does
     * not count as a change and cause a rebind.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    var itemLongClickListener: View.OnLongClickListener? = null

    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    var itemClickListener: ((View) -> Unit)? = null

    @EpoxyAttribute
    var showSelected: Boolean = false

    @EpoxyAttribute
    @JvmField
    var isFavorite: Boolean = false

    override fun bind(holder: Holder) {
        super.bind(holder)
        holder.rootView.setOnClickListener { view -> itemClickListener?.invoke(view) }
        holder.rootView.setOnLongClickListener(DialPadLongClickListener(this, 1))
        holder.nameView.text = matrixItem?.getBestName()
        // The image is cleared when there is no avatar, so a recycled view does not keep the
        // previous room's picture.
        val avatarUrl = matrixItem?.avatarUrl?.let { avatarRenderer.resolveUrl(it) }
        if (avatarUrl != null) holder.avatarImageView.load(avatarUrl) else holder.avatarImageView.setImageDrawable(null)
        holder.checkedImageView.isVisible = showSelected
        holder.bridgeImageView.isVisible = bridge != null
        if (bridge != null) holder.bridgeImageView.setImageResource(Bridge.fromName(bridge).outlinedIcon)
        holder.presenceView.isVisible = showPresence && userPresence?.presence == PresenceEnum.ONLINE
        holder.publicImageView.isVisible = izPublic
        holder.encryptionShieldView.isVisible = encryptionTrustLevel != null
        // The shield is tinted with a theme attribute resolved against the view's context; see
        // [shieldColor].
        encryptionTrustLevel?.let { holder.encryptionShieldView.setColorFilter(ThemeUtils.getColor(holder.view.context, shieldColor(it))) }
        holder.favoriteView.isVisible = isFavorite
        holder.lastEventTimeView.text = lastEventTime
        // An empty typing message counts as none: with "" the text falls back to the latest event.
        holder.subtitleView.text = typingMessage?.takeIf { it.isNotEmpty() } ?: lastFormattedEvent?.charSequence
        holder.draftBadge.isVisible = hasDraft
        holder.unsentBadge.isVisible = hasFailedSending
        holder.unreadCounterBadgeView.render(
                UnreadCounterBadgeView.State(unreadNotificationCount, showHighlighted, if (hasUnreadMessage) 1 else 0, markedUnread)
        )
    }

    override fun unbind(holder: Holder) {
        holder.rootView.setOnClickListener(null)
        holder.rootView.setOnLongClickListener(null)
        // Cancels an image request still running so it cannot land on the view after it is reused
        // for another room.
        holder.avatarImageView.dispose()
        super.unbind(holder)
    }

    /**
     * Trusted maps to the primary colour, Warning to the error colour, and any other level to the
     * on-surface colour.
     */
    private fun shieldColor(trustLevel: RoomEncryptionTrustLevel) = when (trustLevel) {
        RoomEncryptionTrustLevel.Trusted -> com.google.android.material.R.attr.colorPrimary
        RoomEncryptionTrustLevel.Warning -> com.google.android.material.R.attr.colorError
        else -> com.google.android.material.R.attr.colorOnSurface
    }

    /**
     * Returns false when no long-click listener is set, so the long press is not consumed.
     */
    companion object {
        /** The row's long press: its [itemLongClickListener] (home's quick actions). */
        @JvmStatic fun onItemLongClick(item: RoomSummaryItemNew, view: View): Boolean = item.itemLongClickListener?.onLongClick(view) ?: false
    }

    /**
     * Views are looked up by id in item_room_summary when first accessed.
     */
    class Holder : VectorEpoxyHolder() {
        val rootView by bind<View>(R.id.roomSummaryRoot)
        val avatarImageView by bind<ImageView>(R.id.roomAvatarImageView)
        val checkedImageView by bind<ImageView>(R.id.roomAvatarCheckedImageView)
        val bridgeImageView by bind<ImageView>(R.id.roomBridgeImageView)
        val presenceView by bind<View>(R.id.roomAvatarPresenceView)
        val publicImageView by bind<ImageView>(R.id.roomAvatarPublicImageView)
        val encryptionShieldView by bind<ImageView>(R.id.roomEncryptionShieldView)
        val nameView by bind<TextView>(R.id.roomNameView)
        val favoriteView by bind<ImageView>(R.id.roomFavoriteView)
        val lastEventTimeView by bind<TextView>(R.id.roomLastEventTimeView)
        val draftBadge by bind<ImageView>(R.id.roomDraftBadge)
        val subtitleView by bind<TextView>(R.id.subtitleView)
        val unsentBadge by bind<ImageView>(R.id.roomUnsentBadge)
        val unreadCounterBadgeView by bind<UnreadCounterBadgeView>(R.id.roomUnreadCounterBadgeView)
    }
}
