/*
 * Shows a bottom sheet on the generic titled-list layout; the sheet itself only inflates that
 * binding and holds an error describer.
 */
package im.vector.app.features.home.room.detail.upgrade

import android.view.LayoutInflater
import android.view.ViewGroup
import app.errors.ErrorDescriber
import app.ui.binding.BottomSheetGenericListWithTitleBinding

/**
 * Upgrades a room to a newer room version.
 */
class MigrateRoomBottomSheet : Hilt_MigrateRoomBottomSheet<BottomSheetGenericListWithTitleBinding>() {

    /**
     * Lateinit, so reading it before it has been assigned throws.
     */
    lateinit var errorFormatter: ErrorDescriber

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?) =
            BottomSheetGenericListWithTitleBinding.inflate(inflater, container)
}
