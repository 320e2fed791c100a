package core

import android.content.Context
import app.plugin.ContextLifecycle

/**
 * The screens' debug receiver, given to each activity by the graph: the activity calls it as it is created and
 * destroyed. This build has no debug actions to receive, so it registers nothing.
 */
class DebugReceiver : ContextLifecycle {
    override fun onCreate(context: Context) = Unit

    override fun onDestroy(context: Context) = Unit
}
