/*
 * Wraps one Android Context so it can be passed around as a type.
 */
package app.analytics

import android.content.Context

class AppContextHolder(val context: Context)
