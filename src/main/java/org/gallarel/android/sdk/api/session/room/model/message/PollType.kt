package org.gallarel.android.sdk.api.session.room.model.message

/**
 * Whether a poll's voters see the results while it is open, or only once it has ended.
 */
enum class PollType {
    DISCLOSED,
    UNDISCLOSED
}
