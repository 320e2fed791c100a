/*
 * Shows a fixed list of prebuilt views as RecyclerView pages. Each page is an empty full-size
 * FrameLayout holder, and binding moves the view for that position into it, taking it out of any
 * earlier parent first.
 */
package ui.pager2

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView

class ChildViewAdapter : RecyclerView.Adapter<ChildViewHolder>() {

    /**
     * Position i shows the view at index i, and the item count is this list's size.
     */
    val childrenViews = ArrayList<View>()

    override fun getItemCount(): Int = childrenViews.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChildViewHolder {
        return ChildViewHolder(FrameLayout(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            // The container saves no view state of its own, so only the child views placed inside
            // it can save any.
            isSaveEnabled = false
        })
    }


    override fun onBindViewHolder(holder: ChildViewHolder, position: Int) {
        val container = (holder.itemView as FrameLayout)
        val child = childrenViews[position]

        // A recycled holder may still hold the view of an earlier position, so it is emptied
        // before the new child goes in.
        if (container.childCount > 0) {
            container.removeAllViews()
        }

        // A view can have only one parent, and addView throws if the child is still attached to
        // another holder.
        if (child.parent != null) {
            (child.parent as FrameLayout).removeView(child)
        }

        container.addView(child)


    }
}
