/*
 * Turns a SearchView's query text edits into a conflated flow that also exposes the current query
 * as its initial value.
 */
package selmedor.flowbinding.appcompat

import androidx.appcompat.widget.SearchView
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.conflate
import selmedor.flowbinding.common.InitialValueFlow
import selmedor.flowbinding.common.asInitialValueFlow
import selmedor.flowbinding.common.checkMainThread

/**
 * A flow emitting string query text changes events from view.
 *
 * @see androidx.appcompat.widget.SearchView.OnQueryTextListener
 */
fun SearchView.queryTextChanges(): InitialValueFlow<CharSequence> {
    return callbackFlow<String> {
        checkMainThread()
        val listener = object : SearchView.OnQueryTextListener {
            override fun onQueryTextChange(newText: String): Boolean {
                // trySend does not suspend, and with conflate a slow collector sees only the
                // latest text.
                trySend(newText)
                return true
            }

            // Returning false leaves submit handling to the SearchView's default behaviour.
            override fun onQueryTextSubmit(query: String): Boolean = false
        }
        setOnQueryTextListener(listener)
        // Clears the listener once collection stops.
        awaitClose {
            setOnQueryTextListener(null)
        }
    }.conflate().asInitialValueFlow { query }
}
