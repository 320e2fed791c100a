/*
 * Draws the played bars: playbackTicks is called at draw time, so the bar count follows current
 * playback, and each bar is placed by the item's toRect at the same index the idle drawer uses and
 * painted in colorPlayed.
 */
package im.vector.app.features.home.room.detail.timeline.item

import androidx.compose.ui.graphics.drawscope.DrawScope

internal class WaveformPlayedBarsDrawer(
    private val playbackTicks: () -> List<Float>,
    private val item: MessageVoiceItem,
    private val maxFFT: Float,
    private val colorPlayed: Int
) : (DrawScope) -> Unit {
    override fun invoke(canvas: DrawScope) {
        playbackTicks()
            .forEachIndexed { wave, height ->
                item.drawBar(
                    canvas = canvas,
                    rect = with(item) { height.toRect(wave, canvas.size, maxFFT) },
                    color = colorPlayed
                )
            }
    }
}
