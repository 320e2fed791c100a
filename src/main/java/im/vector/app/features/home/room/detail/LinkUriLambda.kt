/*
 * Forwards each link URI it receives straight to the fragment's sendUri, with no checks of its
 * own.
 */
package im.vector.app.features.home.room.detail

import android.net.Uri
import kotlin.jvm.internal.Lambda

class LinkUriLambda(private val fragment: NativeSMSRoomTimelineFragment) :
        Lambda<Unit>(1),
        (Uri) -> Unit {

    override fun invoke(linkUri: Uri) {
        fragment.sendUri(linkUri)
    }
}
