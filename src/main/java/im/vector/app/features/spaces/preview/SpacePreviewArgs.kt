/*
 * Parcelable argument holder with a single value, idOrAlias, for space previews.
 */
package im.vector.app.features.spaces.preview

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SpacePreviewArgs(
        val idOrAlias: String
) : Parcelable
