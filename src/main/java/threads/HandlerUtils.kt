package threads

import android.os.Handler
import android.os.HandlerThread

object HandlerUtils {
    /**
     * A handler on a new started thread named [name].
     */
    @JvmStatic
    fun createBackgroundHandler(name: String): Handler {
        val thread = HandlerThread(name)
        thread.start()
        return Handler(thread.looper)
    }
}
