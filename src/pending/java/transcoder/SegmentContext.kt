/*
 * Bundles source, target and current track indices, exposing the indices read-only and building
 * encoders and two checks that read this context back.
 */
package transcoder

import com.otaliastudios.transcoder.internal.`Codecs$encoders$1`
import trackmap.MutableTrackMap
import trackmap.TrackMap

class SegmentContext(
    val source: Session,
    val target: AppComponent,
    current: MutableTrackMap<Int>
) {
    val current: TrackMap<Int> = current
    val encoders = `Codecs$encoders$1`(this)
    val zeroCheck = ZeroTrackCheck(this)
    val matchCheck = MatchTrackCheck(this)
}
