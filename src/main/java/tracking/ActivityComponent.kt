package tracking

import android.os.Handler

/**
 * A piece of the SDK that runs while it is started, posting its work to the handler it is started with.
 */
interface ActivityComponent {
    fun start(handler: Handler)
    fun stop()
}
