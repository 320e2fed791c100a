package im.vector.app.features.call

import android.content.Context
import im.vector.app.core.resources.StringProvider
import javax.inject.Inject

/**
 * Screen-off while the phone is held to the ear during a call. Its callers in the tree only
 * construct it.
 */
class CallProximityManager @Inject constructor(
        private val context: Context,
        private val stringProvider: StringProvider,
)
