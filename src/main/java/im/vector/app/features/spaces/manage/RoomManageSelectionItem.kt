/*
 * An Epoxy row model: the controller sets its attributes, bind copies them onto the recycled views
 * held by Holder, and unbind undoes what bind attached. Avatar images are loaded with Coil from
 * the URL that AvatarRenderer resolves. The pick box and the suggested label follow the selected
 * and suggested attributes.
 */
package im.vector.app.features.spaces.manage

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import coil.dispose
import coil.load
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.fenlavel.chat.R
import im.vector.app.core.epoxy.VectorEpoxyHolder
import im.vector.app.core.epoxy.VectorEpoxyModel
import im.vector.app.features.home.AvatarRenderer
import org.gallarel.android.sdk.api.util.MatrixItem

/**
 * A room of a space on the space's rooms screen: its avatar and name, a "suggested" mark when the space suggests
 * it, and a box ticked while it is picked. A tap on the row toggles it.
 */
@EpoxyModelClass
abstract class RoomManageSelectionItem : VectorEpoxyModel<RoomManageSelectionItem.Holder>(R.layout.item_room_to_manage_in_space) {

    @EpoxyAttribute lateinit var avatarRenderer: AvatarRenderer
    @EpoxyAttribute lateinit var matrixItem: MatrixItem
    @EpoxyAttribute var selected: Boolean = false
    @EpoxyAttribute var suggested: Boolean = false

    /**
     * Left out of the model's hash, so a new lambda on each build does not count as a change or
     * force a rebind.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    var itemClickListener: ((View) -> Unit)? = null

    override fun bind(holder: Holder) {
        super.bind(holder)
        // Set on the whole row rather than only the checkbox. The listener decides what a tap
        // does.
        holder.view.setOnClickListener { view -> itemClickListener?.invoke(view) }
        val url = avatarRenderer.resolveUrl(matrixItem.avatarUrl)
        // With no URL the image is cleared, so a recycled row does not keep the previous room's
        // avatar.
        if (url != null) holder.avatarImageView.load(url) else holder.avatarImageView.setImageDrawable(null)
        holder.titleText.text = matrixItem.getBestName()
        holder.suggestedText.isVisible = suggested
        holder.checkbox.isChecked = selected
    }

    override fun unbind(holder: Holder) {
        holder.view.setOnClickListener(null)
        // Cancels any pending load, so it cannot land in this view after the view is reused for
        // another room.
        holder.avatarImageView.dispose()
        super.unbind(holder)
    }

    class Holder : VectorEpoxyHolder() {
        val avatarImageView by bind<ImageView>(R.id.roomManageAvatar)
        val titleText by bind<TextView>(R.id.roomManageName)
        val suggestedText by bind<TextView>(R.id.roomManageSuggested)
        val checkbox by bind<CheckBox>(R.id.roomManageCheckBox)
    }
}
