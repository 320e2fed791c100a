package im.vector.app.features.version

import im.vector.app.core.resources.AppInfoProvider
import im.vector.app.core.resources.BuildMeta
import javax.inject.Inject

/**
 * The app's version, from the installed package and the build.
 */
class VersionProvider @Inject constructor(
    private val appInfoProvider: AppInfoProvider,
    private val buildMeta: BuildMeta,
) {
    /** The installed package's version name, or "" when it has none. */
    fun getVersion(): String = appInfoProvider.getAppVersionName().orEmpty()
}
