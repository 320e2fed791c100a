package restoration

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListUpdateCallback

/**
 * Keeps a list at its top while the user is there: when rows come in above the first row (a room
 * moved up by a new message), the list shows them instead of keeping the old first row in view.
 * Told of the changes of each model build through [ListUpdateCallback], before they are laid out.
 */
class StateRestorer(var layoutManager: LinearLayoutManager?) : ListUpdateCallback {

    /** Returns this restorer, to be kept while the list's view lives. */
    fun register(): StateRestorer = this

    private fun isAtTop(): Boolean = (layoutManager?.findFirstCompletelyVisibleItemPosition() ?: 0) <= 0

    override fun onInserted(position: Int, count: Int) {
        if (position == 0 && isAtTop()) layoutManager?.scrollToPosition(0)
    }

    override fun onMoved(fromPosition: Int, toPosition: Int) {
        if (toPosition == 0 && isAtTop()) layoutManager?.scrollToPosition(0)
    }

    override fun onRemoved(position: Int, count: Int) = Unit

    override fun onChanged(position: Int, count: Int, payload: Any?) = Unit
}
