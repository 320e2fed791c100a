package im.vector.app.core.resources

import android.content.Context
import javax.inject.Inject

/**
 * Reads the app's asset files, through [context].
 */
class AssetReader @Inject constructor(
        private val context: Context
)
