/*
 * Epoxy model for one row of an event's read receipts. matrixItem and timestamp take part in
 * Epoxy's diffing, so a change to them rebinds the row. The renderer and the click lambda are
 * marked DoNotHash, so a new lambda instance alone does not count as a change. bind fills the
 * avatar, name and time and sets the click; unbind removes the click before the holder is reused.
 */
package im.vector.app.features.home.room.detail.readreceipts

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import coil.load
import coil.transform.CircleCropTransformation
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.fenlavel.chat.R
import im.vector.app.core.epoxy.VectorEpoxyHolder
import im.vector.app.core.epoxy.VectorEpoxyModel
import im.vector.app.features.home.AvatarRenderer
import org.gallarel.android.sdk.api.util.MatrixItem

/**
 * One reader of an event in the read receipts list: avatar, name and when they read it; a tap opens the member.
 */
@EpoxyModelClass
abstract class DisplayReadReceiptItem : VectorEpoxyModel<DisplayReadReceiptItem.Holder>(R.layout.item_display_read_receipt) {

    @EpoxyAttribute lateinit var matrixItem: MatrixItem
    @EpoxyAttribute var timestamp: String? = null
    /**
     * DoNotHash leaves this out of the model's equality, so passing a new renderer does not cause
     * a rebind.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash) lateinit var avatarRenderer: AvatarRenderer
    /**
     * When null, bind sets a null click listener, which clears any listener left from an earlier
     * model.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash) var userClicked: ((View) -> Unit)? = null

    override fun bind(holder: Holder) {
        super.bind(holder)
        // Coil loads the resolved avatar URL and crops it to a circle.
        holder.avatarView.load(avatarRenderer.resolveUrl(matrixItem.avatarUrl)) {
            transformations(CircleCropTransformation())
        }
        // getBestName picks the name shown for the member.
        holder.displayNameView.text = matrixItem.getBestName()
        holder.timestampView.text = timestamp
        // Wraps the lambda in a View.OnClickListener, passing the clicked row view through.
        holder.view.setOnClickListener(userClicked?.let { listener -> View.OnClickListener { listener(it) } })
    }

    override fun unbind(holder: Holder) {
        // Clears the click so a recycled row does not keep calling this model's lambda.
        holder.view.setOnClickListener(null)
        super.unbind(holder)
    }

    /**
     * Views are looked up by id through the holder's bind delegates.
     */
    class Holder : VectorEpoxyHolder() {
        val avatarView by bind<ImageView>(R.id.readReceiptAvatar)
        val displayNameView by bind<TextView>(R.id.readReceiptName)
        val timestampView by bind<TextView>(R.id.readReceiptDate)
    }
}
