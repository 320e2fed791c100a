/*
 * Marks each track type true when its current index equals the source's last index for that type.
 */
package transcoder

import com.otaliastudios.transcoder.common.TrackType
import trackmap.TrackMap

class MatchTrackCheck(
    private val context: SegmentContext
) : TrackMap<Boolean> {
    override fun has(type: TrackType) = true
    override fun get(type: TrackType) = context.current.get(type) == context.source.get(type).lastIndex
}
