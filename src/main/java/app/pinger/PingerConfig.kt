package app.pinger

import dispatchers.CoroutineDispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

/**
 * Runs the SDK's background work: [dispatcher] is the scope it is launched in, on the SDK's
 * computation dispatcher, and a failing job does not cancel the others.
 */
class PingerConfig(val coroutineDispatchers: CoroutineDispatchers) {
    val dispatcher: CoroutineScope = CoroutineScope(SupervisorJob() + coroutineDispatchers.computation)
}
