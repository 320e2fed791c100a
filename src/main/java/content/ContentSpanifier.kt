package content

import android.content.Context

/**
 * Built by the graph, on the application context, for each timeline's message item factory.
 */
class ContentSpanifier(private val context: Context)
