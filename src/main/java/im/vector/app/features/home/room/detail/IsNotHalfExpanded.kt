/*
 * Sheet-state predicate that is true for every value except HalfExpanded, so Hidden and Expanded
 * pass.
 */
package im.vector.app.features.home.room.detail

import androidx.compose.material.ModalBottomSheetValue

internal object IsNotHalfExpanded : (ModalBottomSheetValue) -> Boolean {
    override fun invoke(value: ModalBottomSheetValue) = value != ModalBottomSheetValue.HalfExpanded
}
