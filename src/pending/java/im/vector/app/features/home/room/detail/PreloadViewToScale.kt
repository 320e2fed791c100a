package im.vector.app.features.home.room.detail

import android.view.View
import android.widget.ImageView
import r7.d_2

/**
 * Reads the scale type of an image view; other views give no metadata.
 */
object PreloadViewToScale : (View) -> r7.i? {

    /**
     * Views other than ImageView give null, so they have no scale type.
     */
    override operator fun invoke(view: View): r7.i? {
        return if (view is ImageView) d_2(view.scaleType) else null
    }

}
