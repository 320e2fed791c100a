/*
 * The picture source is either a Uri or an absolute file path, and both may be null. Each variant
 * stores the first letter of the name privately and exposes it through one shared abstract getter.
 */
package app.chat.bubble

import android.net.Uri

sealed class PictureInfo {

    abstract fun getFirstLetterOfName(): String

    data class UriPictureInfo(private val firstLetterOfName: String,
                              val pictureUri: Uri?) : PictureInfo() {
        override fun getFirstLetterOfName() = firstLetterOfName

    }

    data class PathPictureInfo(private val firstLetterOfName: String,
                               val pictureAbsolutePath: String?) : PictureInfo() {
        override fun getFirstLetterOfName() = firstLetterOfName
    }
}
