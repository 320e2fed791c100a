/*
 * Holds one FrameLayout page container; the only view type is 0.
 */
package ui.pager2

import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView

class ChildViewHolder(frameLayout: FrameLayout) : RecyclerView.ViewHolder(frameLayout) {
    companion object {
        const val viewType = 0
    }
}
