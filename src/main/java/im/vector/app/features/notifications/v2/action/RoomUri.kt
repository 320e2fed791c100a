package im.vector.app.features.notifications.v2.action

import android.net.Uri

/**
 * The room as a URI, so that the PendingIntents of two rooms differ in their data and are not
 * matched as one.
 */
fun String.toRoomUri(): Uri = Uri.fromParts("room", this, null)
