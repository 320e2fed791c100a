package installer

import android.content.Context
import android.os.Build

/**
 * Which app store installed this app.
 */
object InstallerSource {
    /** The package name of the app that installed this one; null when it was not installed by one. */
    fun getInstallerPackageName(context: Context): String? =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                context.packageManager.getInstallSourceInfo(context.packageName).installingPackageName
            } else {
                @Suppress("DEPRECATION")
                context.packageManager.getInstallerPackageName(context.packageName)
            }
}
