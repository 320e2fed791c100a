/*
 * Draws one bar per amplitude in the idle colour: each amplitude's list index and value, with the
 * canvas size and maxFFT, go to the item's toRect, and drawBar paints the resulting rectangle.
 */
package im.vector.app.features.home.room.detail.timeline.item

import androidx.compose.ui.graphics.drawscope.DrawScope

internal class WaveformIdleBarsDrawer(
    private val amplitudes: List<Float>,
    private val item: MessageVoiceItem,
    private val maxFFT: Float,
    private val colorIdle: Int
) : (DrawScope) -> Unit {
    override fun invoke(canvas: DrawScope) {
        amplitudes
            .forEachIndexed { wave, height ->
                item.drawBar(
                    canvas = canvas,
                    rect = with(item) { height.toRect(wave, canvas.size, maxFFT) },
                    color = colorIdle
                )
            }
    }
}
