package im.vector.app.core.resources

import android.content.Context
import javax.inject.Inject

/**
 * Reads the installed package's facts (version name and code) for the version and crash reports.
 */
class AppInfoProvider @Inject constructor(private val context: Context) {
    /** The installed package's version name, or null when it has none. */
    fun getAppVersionName(): String? = context.packageManager.getPackageInfo(context.packageName, 0).versionName
}
