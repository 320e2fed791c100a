/*
 * Passes a possibly null URL straight to the fragment's resolvedUrl and returns that result as is.
 */
package im.vector.app.features.home.room.detail

import kotlin.jvm.internal.Lambda

class ResolveUrlLambda(private val fragment: NativeSMSRoomTimelineFragment) :
        Lambda<String?>(1),
        (String?) -> String? {

    override fun invoke(url: String?): String? {
        return fragment.resolvedUrl(url)
    }
}
