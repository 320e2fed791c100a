package im.vector.app.core.resources

import com.fenlavel.chat.R

/**
 * Facts about the running build.
 */
class BuildMeta {
    /** The application id, which is the package of the app's R class. */
    val applicationId: String = R::class.java.`package`!!.name
}
