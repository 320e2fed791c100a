/*
 * Marks each track type true when its current index in the context is zero.
 */
package transcoder

import com.otaliastudios.transcoder.common.TrackType
import trackmap.TrackMap

class ZeroTrackCheck(
    private val context: SegmentContext
) : TrackMap<Boolean> {
    override fun has(type: TrackType) = true
    override fun get(type: TrackType) = context.current.get(type) == 0
}
