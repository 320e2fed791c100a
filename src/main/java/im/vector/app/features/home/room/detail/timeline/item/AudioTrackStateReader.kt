/*
 * Returns the playback State's current value when called, so a lambda wrapping it reads fresh
 * state each time.
 */
package im.vector.app.features.home.room.detail.timeline.item

import androidx.compose.runtime.State

import im.vector.app.features.home.room.detail.timeline.helper.AudioMessagePlaybackTracker

internal fun AudioTrackStateReader(
    audioTrackState: State<AudioMessagePlaybackTracker.Listener.State>,
) = audioTrackState.value
