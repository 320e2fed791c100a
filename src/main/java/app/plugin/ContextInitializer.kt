/*
 * Declares a single setup step that receives an Android Context.
 */
package app.plugin

import android.content.Context

interface ContextInitializer {
    fun setUp(context: Context)
}
