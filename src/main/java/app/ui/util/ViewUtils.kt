package app.ui.util

import android.util.TypedValue
import android.widget.TextView

object ViewUtils {

    /**
     * Sets the largest text size, from [defaultTextSize] down to [minTextSize] (both in pixels), at which the
     * view's text fits in its width.
     */
    @JvmStatic
    fun fitTextSize(view: TextView, defaultTextSize: Int, minTextSize: Int) {
        val width = view.width - view.paddingLeft - view.paddingRight
        if (width <= 0) return
        val text = view.text?.toString().orEmpty()
        val paint = view.paint
        var size = defaultTextSize
        paint.textSize = size.toFloat()
        while (size > minTextSize && paint.measureText(text) > width) {
            size--
            paint.textSize = size.toFloat()
        }
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, size.toFloat())
    }
}
