package coroutines

import kotlinx.coroutines.CompletableDeferred

/** A deferred value that its creator completes (with the reply a command waits for). */
fun <T> createCompletableDeferred(): CompletableDeferred<T> = CompletableDeferred()
