/*
 * Tints a large image by trust level: bind maps the level to a theme colour attribute and resolves
 * it against the view's context.
 */
package im.vector.app.features.crypto.verification.epoxy

import android.widget.ImageView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.fenlavel.chat.R
import im.vector.app.core.epoxy.VectorEpoxyHolder
import im.vector.app.core.epoxy.VectorEpoxyModel
import im.vector.app.features.themes.ThemeUtils
import org.gallarel.android.sdk.api.session.crypto.model.RoomEncryptionTrustLevel

/**
 * A big shield of a verification sheet, coloured by the trust it shows.
 */
@EpoxyModelClass
abstract class BottomSheetVerificationBigImageItem : VectorEpoxyModel<BottomSheetVerificationBigImageItem.Holder>(R.layout.item_verification_big_image) {

    /**
     * JvmField, so the Java-side setter writes the field directly.
     */
    @EpoxyAttribute
    @JvmField
    var roomEncryptionTrustLevel: RoomEncryptionTrustLevel? = null

    override fun bind(holder: Holder) {
        super.bind(holder)
        // Trusted uses primary and Warning uses error; any other level, null included, uses
        // onSurface. The conclusion step passes Trusted, which gives primary.
        val colorAttribute = when (roomEncryptionTrustLevel) {
            RoomEncryptionTrustLevel.Trusted -> com.google.android.material.R.attr.colorPrimary
            RoomEncryptionTrustLevel.Warning -> com.google.android.material.R.attr.colorError
            else -> com.google.android.material.R.attr.colorOnSurface
        }
        // Resolved on each bind from the view's context, so the tint follows the theme in use.
        holder.image.setColorFilter(ThemeUtils.getColor(holder.view.context, colorAttribute))
    }

    class Holder : VectorEpoxyHolder() {
        val image by bind<ImageView>(R.id.itemVerificationBigImage)
    }
}
