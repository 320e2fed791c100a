package im.vector.app.core.extensions

import androidx.recyclerview.widget.RecyclerView

/**
 * Lets go of the list's adapter when its view is destroyed, so that the adapter does not keep the view.
 */
fun RecyclerView.cleanup() {
    adapter = null
}
