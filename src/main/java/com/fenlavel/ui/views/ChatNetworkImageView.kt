/*
 * Shows the outlined icon, tint and accessibility label that Bridge.fromId gives for a bridge id.
 * Callers fill it through setBridge, and in the layout editor it fills itself with the entry for a
 * null id.
 */
package com.fenlavel.ui.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.fenlavel.bridge.Bridge

class ChatNetworkImageView : AppCompatImageView {

    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : super(context, attrs) {
        // The layout editor preview gets the entry for a null id, so it shows an icon without any
        // data.
        if (isInEditMode) {
            setBridge(null)
        }
    }

    fun setBridge(id: String?) {
        Bridge.fromId(id).run {
            setImageResource(outlinedIcon)

            // If the bridge has no colour, the filter is cleared, so a tint from an earlier id
            // does not stay on a reused view.
            color?.let { color ->
                setColorFilter(ContextCompat.getColor(context, color))
            } ?: run {
                colorFilter = null
            }

            contentDescription = context.getString(description)
        }
    }
}
