package im.vector.app.core.resources

import android.content.Context
import java.io.IOException
import javax.inject.Inject

/**
 * Reads the app's asset files, through [context].
 */
class AssetReader @Inject constructor(
        private val context: Context
) {
    /** The text of the asset [assetFilename], or null when it can't be read. */
    fun readAssetFile(assetFilename: String): String? = try {
        context.assets.open(assetFilename).use { it.bufferedReader().readText() }
    } catch (e: IOException) {
        null
    }
}
