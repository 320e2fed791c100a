package app.profile.epoxy

import androidx.core.view.isVisible

/**
 * A member's row with their role in the room or space ([powerLevelLabel], at the row's end, when they have one).
 * [ignoredUser] is held for the lists that set it.
 */
abstract class ProfileMatrixItemWithPowerLevelBaseModel : ProfileMatrixItemBaseModel() {

    @JvmField var ignoredUser: Boolean = false
    @JvmField var powerLevelLabel: CharSequence? = null

    override fun bind(holder: ProfileMatrixItemHolder) {
        super.bind(holder)
        holder.powerLevelLabelView.text = powerLevelLabel
        holder.powerLevelLabelView.isVisible = powerLevelLabel != null
    }
}
