/*
 * A ZXing scanner view that draws its own viewfinder overlay and lets callers reserve space at its
 * bottom. The reserved height is stored and also passed to the overlay, so it takes effect whether
 * it is set before or after the overlay is created.
 */
package com.fenlavel.verification

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import me.dm7.barcodescanner.core.IViewFinder
import me.dm7.barcodescanner.zxing.ZXingScannerView
import scanner.ViewFinderOverlay

@SuppressLint("CustomViewStyleable")
class QrScannerView(context: Context, val attrs: AttributeSet?) : ZXingScannerView(context, attrs) {
    var reservedBottomHeight = 0
        set(value) {
            field = value
            // overlay is null until createViewFinderView runs; in that case the stored field is
            // applied when the overlay is created.
            overlay?.setReservedBottomHeight(value)
        }

    private var overlay: ViewFinderOverlay? = null

    override fun createViewFinderView(context: Context?): IViewFinder? {
        // With no context, the library's default viewfinder is used, overlay stays null, and the
        // reserved height is only stored.
        if (context == null) {
            return super.createViewFinderView(context)
        }
        return ViewFinderOverlay(context).apply {
            setReservedBottomHeight(reservedBottomHeight)
        }.also {
            overlay = it
        }
    }
}
