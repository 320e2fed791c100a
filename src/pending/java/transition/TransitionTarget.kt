package transition

import android.graphics.drawable.Drawable
import coil.target.Target

/**
 * A target whose [Drawable] is transitioning from the result of image loading.
 */
interface TransitionTarget : Target {

    /**
     * This is the starting drawable for CrossfadeTransition's fade, and it may be null.
     */
    val drawable: Drawable?
}
