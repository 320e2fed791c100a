/*
 * A flexbox layout manager that can be built from XML attributes. generateLayoutParams turns
 * whatever params it receives into flexbox params.
 */
package com.fenlavel.util

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayoutManager

class SafeFlexboxLayoutManager(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) :
    FlexboxLayoutManager(context, attrs, defStyleAttr, defStyleRes) {
    // Always wraps the given params in flexbox layout params
    override fun generateLayoutParams(lp: ViewGroup.LayoutParams): RecyclerView.LayoutParams {
        // LayoutParams here is the flexbox manager's own nested class, built by copying from the
        // generic params passed in.
        return LayoutParams(lp)
    }
}
