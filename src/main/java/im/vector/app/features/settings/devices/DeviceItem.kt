/*
 * Epoxy model for one row of the sessions list. Every field is an Epoxy attribute set through the
 * generated DeviceItem_, and bind reads all of them each time the row is shown. The shield's
 * visibility, description and tint all come from one verified flag. The id and last-seen lines are
 * filled only in detailed mode.
 */
package im.vector.app.features.settings.devices

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.core.widget.ImageViewCompat
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.fenlavel.chat.R
import im.vector.app.core.epoxy.VectorEpoxyHolder
import im.vector.app.core.epoxy.VectorEpoxyModel
import im.vector.app.core.extensions.setTextOrHide
import im.vector.app.core.resources.ColorProvider
import im.vector.app.core.utils.DimensionConverter
import org.gallarel.android.sdk.api.session.crypto.model.DeviceInfo
import org.gallarel.android.sdk.api.session.crypto.model.DeviceTrustLevel

/**
 * A session in the list of the user's sessions: its name (bold for this session), and in [detailedMode] its id and
 * when it was last seen. The shield shows whether the session is trusted when the account encrypts ([e2eCapable]):
 * by its manual verification in [legacyMode], else by cross-signing, which counts only once this session is
 * trusted itself ([trustedSession]).
 */
@EpoxyModelClass
abstract class DeviceItem : VectorEpoxyModel<DeviceItem.Holder>(R.layout.item_device) {

    @EpoxyAttribute
    lateinit var deviceInfo: DeviceInfo

    @EpoxyAttribute
    var lastSeenFormatted: String? = null

    @EpoxyAttribute
    var currentDevice = false

    /**
     * Excluded from the model's hash, so a fresh lambda on each rebuild does not count as a change
     * and force a rebind.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    var itemClickAction: ((View) -> Unit)? = null

    @EpoxyAttribute
    var detailedMode = false

    /**
     * Null counts as not verified in both legacy and cross-signing mode.
     */
    @EpoxyAttribute
    var trusted: DeviceTrustLevel? = null

    @EpoxyAttribute
    var e2eCapable = false

    @EpoxyAttribute
    var legacyMode = false

    @EpoxyAttribute
    var trustedSession = false

    /**
     * When null, bind sets no tint, and the shield keeps whatever tint the recycled view already
     * had.
     */
    @EpoxyAttribute
    var colorProvider: ColorProvider? = null

    @EpoxyAttribute
    var dimensionConverter: DimensionConverter? = null

    override fun bind(holder: Holder) {
        super.bind(holder)
        // The listener reads itemClickAction when tapped, so a null action makes the tap do
        // nothing.
        holder.view.setOnClickListener { itemClickAction?.invoke(it) }

        // In legacy mode only a manual local verification counts. Otherwise the device's trust
        // level must report verified and this session must itself be trusted. For example, a
        // verified device seen from an untrusted session still shows as not trusted.
        val verified = if (legacyMode) trusted?.locallyVerified == true else trustedSession && trusted?.isVerified() == true
        holder.trustIcon.isVisible = e2eCapable
        holder.trustIcon.contentDescription = holder.view.context.getString(
                if (verified) R.string.crypto_device_trusted else R.string.crypto_device_not_trusted
        )
        colorProvider?.let {
            // The primary theme color is used for verified sessions and the error color otherwise,
            // both resolved against the row's own context.
            val tint = it.getColor(holder.view.context, if (verified) com.google.android.material.R.attr.colorPrimary else com.google.android.material.R.attr.colorError)
            ImageViewCompat.setImageTintList(holder.trustIcon, ColorStateList.valueOf(tint))
        }

        // Falls back to the device id when the session has no display name.
        holder.displayName.text = deviceInfo.displayName ?: deviceInfo.deviceId
        holder.displayName.setTypeface(null, if (currentDevice) Typeface.BOLD else Typeface.NORMAL)
        // takeIf passes null to setTextOrHide outside detailed mode, for this line and the
        // last-seen one.
        holder.deviceId.setTextOrHide(deviceInfo.deviceId.takeIf { detailedMode })
        holder.lastSeen.setTextOrHide(lastSeenFormatted.takeIf { detailedMode })
    }

    class Holder : VectorEpoxyHolder() {
        val trustIcon by bind<ImageView>(R.id.itemDeviceTrustLevelIcon)
        val displayName by bind<TextView>(R.id.itemDeviceDisplayName)
        val deviceId by bind<TextView>(R.id.itemDeviceId)
        val lastSeen by bind<TextView>(R.id.itemDeviceLastSeen)
    }
}
