/*
 * Predicate that is true only when the activity is a HomeActivity.
 */
package im.vector.app.features.home

import android.app.Activity

object HomeActivityHandlePromptToEnablePush : (Activity) -> Boolean {
    override fun invoke(it: Activity) = it is HomeActivity
}
