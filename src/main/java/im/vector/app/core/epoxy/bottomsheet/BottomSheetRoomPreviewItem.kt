package im.vector.app.core.epoxy.bottomsheet

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import coil.dispose
import coil.load
import com.fenlavel.chat.R
import im.vector.app.core.epoxy.VectorEpoxyHolder
import im.vector.app.core.epoxy.VectorEpoxyModel
import im.vector.app.core.resources.ColorProvider
import im.vector.app.core.resources.StringProvider
import im.vector.app.features.home.AvatarRenderer
import org.gallarel.android.sdk.api.util.MatrixItem

/**
 * The room a sheet is about, as its first row: its avatar and name, and its low priority and favourite toggles (in
 * the accent colour while on; each described by what a tap does). A tap on a toggle runs [leadingProvider] (low
 * priority) or [trailingProvider] (favourite), a tap on the room [footerProvider]: the listeners in the order of the
 * flags they go with.
 */
abstract class BottomSheetRoomPreviewItem : VectorEpoxyModel<BottomSheetRoomPreviewItem.RoomPreviewHolder>(R.layout.item_bottom_sheet_room_preview) {

    /** What a tap on a part of the row does. */
    fun interface ClickListener {
        fun invoke(view: View)
    }

    @JvmField var avatarRenderer: AvatarRenderer? = null
    @JvmField var matrixItem: MatrixItem? = null
    @JvmField var stringProvider: StringProvider? = null
    @JvmField var colorProvider: ColorProvider? = null
    @JvmField var izLowPriority: Boolean = false
    @JvmField var izFavorite: Boolean = false
    @JvmField var leadingProvider: ClickListener? = null
    @JvmField var trailingProvider: ClickListener? = null
    @JvmField var footerProvider: ClickListener? = null

    override fun bind(holder: RoomPreviewHolder) {
        super.bind(holder)
        holder.nameView.text = matrixItem?.getBestName()
        val url = avatarRenderer?.resolveUrl(matrixItem?.avatarUrl)
        if (url != null) holder.avatarView.load(url) else holder.avatarView.setImageDrawable(null)
        toggle(holder.lowPriorityView, izLowPriority, R.string.room_list_quick_actions_low_priority_remove, R.string.room_list_quick_actions_low_priority_add, leadingProvider)
        toggle(holder.favoriteView, izFavorite, R.string.room_list_quick_actions_favorite_remove, R.string.room_list_quick_actions_favorite_add, trailingProvider)
        holder.view.setOnClickListener { view -> footerProvider?.invoke(view) }
    }

    private fun toggle(view: ImageView, on: Boolean, offText: Int, onText: Int, listener: ClickListener?) {
        view.contentDescription = stringProvider?.getString(if (on) offText else onText)
        colorProvider?.let { view.setColorFilter(it.resolveColor(null, if (on) com.google.android.material.R.attr.colorPrimary else android.R.attr.textColorSecondary)) }
        view.setOnClickListener { listener?.invoke(it) }
    }

    override fun unbind(holder: RoomPreviewHolder) {
        holder.view.setOnClickListener(null)
        holder.lowPriorityView.setOnClickListener(null)
        holder.favoriteView.setOnClickListener(null)
        holder.avatarView.dispose()
        super.unbind(holder)
    }

    class RoomPreviewHolder : VectorEpoxyHolder() {
        val avatarView by bind<ImageView>(R.id.bottomSheetRoomPreviewAvatar)
        val nameView by bind<TextView>(R.id.bottomSheetRoomPreviewName)
        val lowPriorityView by bind<ImageView>(R.id.bottomSheetRoomPreviewLowPriority)
        val favoriteView by bind<ImageView>(R.id.bottomSheetRoomPreviewFavorite)
    }
}
