/*
 * Suspends while the fragment's attachments helper processes a camera image URI.
 */
package im.vector.app.features.home.room.detail

import android.net.Uri

suspend fun NativeSMSRoomTimelineFragment.handleCameraImageResult(uri: Uri) {
    attachmentsHelper.onCameraImageResultWithUri(uri)
}
