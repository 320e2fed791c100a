/*
 * Records the measured pixel size of a laid-out component into a MutableState as a float Size, so
 * Compose code reading that state sees the latest size.
 */
package im.vector.app.features.home.room.detail.timeline.item

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.toSize

internal class WaveformComponentSizeListener(private val componentSize: MutableState<Size>) : (LayoutCoordinates) -> Unit {
    override fun invoke(layoutCoordinates: LayoutCoordinates) {
        componentSize.value = layoutCoordinates.size.toSize()
    }
}
