// Stand-in for the me.dm7 barcode scanner's ZXing view: the library is not served and the camera is a device. A plain
// frame that holds the view finder (made on the first start) and the result handler; it has no camera, so it decodes
// no picture: a decoded code reaches the handler's handleResult as the library's decoding would hand it.
package me.dm7.barcodescanner.zxing

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.google.zxing.Result
import me.dm7.barcodescanner.core.IViewFinder

open class ZXingScannerView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    interface ResultHandler {
        fun handleResult(rawResult: Result?)
    }

    private var resultHandler: ResultHandler? = null
    private var viewFinder: IViewFinder? = null

    fun setResultHandler(resultHandler: ResultHandler?) {
        this.resultHandler = resultHandler
    }

    fun startCamera() {
        if (viewFinder == null) viewFinder = createViewFinderView(context)?.also { (it as? View)?.let(::addView) }
    }

    fun stopCamera() = Unit

    fun setAutoFocus(state: Boolean) = Unit

    protected open fun createViewFinderView(context: Context?): IViewFinder? = null
}
