/*
 * Builds a one-line summary of this process's ids and heap use.
 */
package im.vector.app.features.rageshake

import android.os.Process
import javax.inject.Inject

/**
 * Facts about this process, for bug reports.
 */
class ProcessInfo @Inject constructor() {
    fun getInfo(): String {
        val runtime = Runtime.getRuntime()
        // Heap used is total minus free bytes, in whole KiB, so 6,291,456 bytes shows as 6144.
        return "pid: ${Process.myPid()}, uid: ${Process.myUid()}, " +
                "memory used: ${(runtime.totalMemory() - runtime.freeMemory()) / 1024} KiB of ${runtime.maxMemory() / 1024} KiB"
    }
}
