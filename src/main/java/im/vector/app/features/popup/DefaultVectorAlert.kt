package im.vector.app.features.popup

import androidx.annotation.DrawableRes

/**
 * An alert with only a title, a description and an icon.
 */
class DefaultVectorAlert(
        uid: String,
        title: String,
        description: String,
        @DrawableRes iconId: Int?
) : VectorAlert(uid, title, description, iconId)
