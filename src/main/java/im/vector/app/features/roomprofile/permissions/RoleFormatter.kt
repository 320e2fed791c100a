/*
 * Turns a power level into the role name shown for it; the permissions controller uses it for each
 * row and for each role it offers.
 */
package im.vector.app.features.roomprofile.permissions

import com.fenlavel.chat.R
import im.vector.app.core.resources.StringProvider

/**
 * The name of a power level: admin (100), moderator (50), default (0), else the level itself.
 */
class RoleFormatter(private val stringProvider: StringProvider) {

    /**
     * Only exact values match a named role: 99 or 51 fall to the custom string, which gets the
     * number as its argument.
     */
    fun format(powerLevel: Int): String = when (powerLevel) {
        ADMIN -> stringProvider.getString(R.string.power_level_admin)
        MODERATOR -> stringProvider.getString(R.string.power_level_moderator)
        DEFAULT -> stringProvider.getString(R.string.power_level_default)
        else -> stringProvider.getString(R.string.power_level_custom, powerLevel)
    }

    private companion object {
        const val ADMIN = 100
        const val MODERATOR = 50
        const val DEFAULT = 0
    }
}
