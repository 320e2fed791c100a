/*
 * Builds the permissions list from the view state: a title, then either a single row saying there
 * are no power levels, or a notice row and one row per entry of Permission.all with its role. Rows
 * are clickable only when the state says the user may change power levels. A click hands the
 * permission, its level and the roles to pick from to the callback, which the fragment sets.
 */
package im.vector.app.features.roomprofile.permissions

import com.airbnb.epoxy.TypedEpoxyController
import com.fenlavel.chat.R
import im.vector.app.core.resources.StringProvider
import im.vector.app.features.discovery.SettingsInfoItem_
import im.vector.app.features.discovery.SettingsSectionTitleItem_

/**
 * The room's permissions, each with the role it needs; they can be picked when the user may change them.
 */
class RoomPermissionsController(
        private val stringProvider: StringProvider,
        private val roleFormatter: RoleFormatter
) : TypedEpoxyController<RoomPermissionsViewState>() {

    interface Callback {
        /** [roles] are the levels to pick from, with their names. */
        fun onEditPermission(permission: Permission, currentPowerLevel: Int, roles: List<Pair<Int, String>>)
    }

    var callback: Callback? = null

    override fun buildModels(data: RoomPermissionsViewState?) {
        data ?: return
        val host = this
        SettingsSectionTitleItem_()
                .id("title")
                .title(stringProvider.getString(R.string.room_permissions_title))
                .addTo(this)
        val powerLevels = data.powerLevels
        if (powerLevels == null) {
            SettingsInfoItem_()
                    .id("none")
                    .helperText(stringProvider.getString(R.string.room_permissions_none))
                    .addTo(this)
            return
        }
        val editable = data.canChangePowerLevels
        SettingsInfoItem_()
                .id("notice")
                .helperText(stringProvider.getString(if (editable) R.string.room_permissions_notice else R.string.room_permissions_notice_read_only))
                .addTo(this)
        Permission.all.forEach { permission ->
            val level = powerLevels.levelOf(permission)
            SettingsInfoItem_()
                    .id(stringProvider.getString(permission.titleRes))
                    .helperText(stringProvider.getString(R.string.room_permissions_row, stringProvider.getString(permission.titleRes), roleFormatter.format(level)))
                    .itemClickListener(if (editable) { _ -> host.callback?.onEditPermission(permission, level, host.roles(level)) } else null)
                    .addTo(this)
        }
    }

    // Admin, moderator and default, and the current level when it is another one.
    private fun roles(currentPowerLevel: Int) = listOf(ADMIN, MODERATOR, DEFAULT)
            .let { if (currentPowerLevel in it) it else it + currentPowerLevel }
            .map { it to roleFormatter.format(it) }

    /**
     * These are the three levels RoleFormatter names. For example, a current level of 75 gives
     * roles 100, 50, 0 and 75, while a current level of 50 gives only the three.
     */
    private companion object {
        const val ADMIN = 100
        const val MODERATOR = 50
        const val DEFAULT = 0
    }
}
