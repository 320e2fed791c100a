package app.profile.epoxy

import androidx.core.view.isVisible
import org.gallarel.android.sdk.api.session.presence.model.PresenceEnum
import powerlevel.PowerLevelLabel
import presence.UserPresence

/**
 * A room member's row with their role ([powerLevelLabel], in its colour, when they have one) and, while [showPresence],
 * a mark on the avatar when [userPresence] is online. [ignoredUser] is held for the lists that set it.
 */
abstract class ProfileMatrixItemBase : ProfileMatrixItemBaseModel() {

    @JvmField var showPresence: Boolean = false
    @JvmField var userPresence: UserPresence? = null
    @JvmField var ignoredUser: Boolean = false
    @JvmField var powerLevelLabel: PowerLevelLabel? = null

    override fun bind(holder: ProfileMatrixItemHolder) {
        super.bind(holder)
        holder.presenceView.isVisible = showPresence && userPresence?.presence == PresenceEnum.ONLINE
        holder.powerLevelLabelView.isVisible = powerLevelLabel != null
        powerLevelLabel?.let { label ->
            holder.powerLevelLabelView.text = label.text
            holder.powerLevelLabelView.setTextColor(label.color)
        }
    }
}
