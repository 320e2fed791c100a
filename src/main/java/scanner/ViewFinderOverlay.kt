package scanner

import android.content.Context
import android.view.View
import me.dm7.barcodescanner.core.IViewFinder

/**
 * The scanner's view finder over the camera's picture; its frame keeps clear of the bottom part that the page's foot
 * covers ([setReservedBottomHeight]).
 */
class ViewFinderOverlay(context: Context) : View(context), IViewFinder {

    private var reservedBottomHeight = 0

    fun setReservedBottomHeight(height: Int) {
        reservedBottomHeight = height
        setPadding(0, 0, 0, height)
    }
}
