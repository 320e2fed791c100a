package app.coroutines

import kotlinx.coroutines.Dispatchers

/**
 * The dispatchers the app's background work runs on: [io] for store and network reads, [default] for computing.
 */
object DispatcherHolder {
    val io = Dispatchers.IO
    val default = Dispatchers.Default
}
