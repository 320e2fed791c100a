/*
 * Declares create and destroy callbacks, each given an Android Context.
 */
package app.plugin

import android.content.Context

interface ContextLifecycle {
    fun onCreate(context: Context)
    fun onDestroy(context: Context)
}
