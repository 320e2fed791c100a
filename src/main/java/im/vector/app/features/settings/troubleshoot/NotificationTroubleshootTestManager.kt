package im.vector.app.features.settings.troubleshoot

import androidx.fragment.app.Fragment
import im.vector.app.features.settings.troubleshoot.TroubleshootTest.TestStatus

/**
 * Runs the troubleshooting tests of [fragment]'s screen one after the other; [adapter] lists them with their results,
 * and [diagStatus] is FAILED once they have all run when one failed.
 */
class NotificationTroubleshootTestManager(val fragment: Fragment) {

    private val testList = ArrayList<TroubleshootTest>()

    val adapter = NotificationTroubleshootRecyclerViewAdapter(testList)

    var statusListener: ((NotificationTroubleshootTestManager) -> Unit)? = null

    var diagStatus: TestStatus = TestStatus.NOT_STARTED
        private set(value) {
            field = value
            statusListener?.invoke(this)
        }

    fun addTest(test: TroubleshootTest) {
        testList.add(test)
        test.statusListener = { changed ->
            adapter.notifyItemChanged(testList.indexOf(changed))
            if (changed.isFinished()) runNext()
        }
    }

    fun runDiagnostic() {
        testList.forEach { it.status = TestStatus.NOT_STARTED; it.description = null }
        diagStatus = TestStatus.RUNNING
        runNext()
    }

    private fun runNext() {
        val next = testList.firstOrNull { it.status == TestStatus.NOT_STARTED }
        if (next == null) {
            diagStatus = if (testList.any { it.status == TestStatus.FAILED }) TestStatus.FAILED else TestStatus.SUCCESS
            return
        }
        next.status = TestStatus.RUNNING
        next.perform()
    }
}
