/*
 * Scales dp by the display density and truncates the result. For example, 10 dp at density 2.625
 * gives 26.25, which becomes 26 px.
 */
package im.vector.app.core.utils

import android.content.res.Resources
import android.util.TypedValue
import androidx.annotation.Px
import javax.inject.Inject

class DimensionConverter @Inject constructor(val resources: Resources) {

    @Px
    fun dpToPx(dp: Int): Int {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), resources.displayMetrics).toInt()
    }
}
