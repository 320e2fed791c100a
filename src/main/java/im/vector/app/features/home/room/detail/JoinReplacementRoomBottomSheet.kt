/*
 * A bottom sheet whose view is the generic titled-list layout, inflated into the given container;
 * Hilt injection fills its error describer before use.
 */
package im.vector.app.features.home.room.detail

import android.view.LayoutInflater
import android.view.ViewGroup
import app.errors.ErrorDescriber
import app.ui.binding.BottomSheetGenericListWithTitleBinding
import javax.inject.Inject

/**
 * Offers to join the room that replaced a tombstoned room.
 */
class JoinReplacementRoomBottomSheet : Hilt_JoinReplacementRoomBottomSheet<BottomSheetGenericListWithTitleBinding>() {

    @Inject lateinit var errorFormatter: ErrorDescriber

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?) =
            BottomSheetGenericListWithTitleBinding.inflate(inflater, container)
}
