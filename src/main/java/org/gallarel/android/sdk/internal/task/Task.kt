package org.gallarel.android.sdk.internal.task

/**
 * One unit of SDK work: takes [PARAMS] and suspends until it yields a [RESULT] or throws.
 */
interface Task<PARAMS, RESULT> {
    suspend fun execute(params: PARAMS): RESULT
}
