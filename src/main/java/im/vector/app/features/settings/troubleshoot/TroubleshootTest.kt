package im.vector.app.features.settings.troubleshoot

import androidx.annotation.StringRes

/**
 * One notification troubleshooting test: [perform] checks one thing and ends with [status] SUCCESS or FAILED and a
 * [description] of what it found, and a failed one may offer a [quickFix]; [statusListener] is told each change.
 */
abstract class TroubleshootTest(@StringRes val titleResId: Int) {

    enum class TestStatus {
        NOT_STARTED,
        RUNNING,
        FAILED,
        SUCCESS
    }

    /** What the user may do about a failed test: [titleResId] names it on the test's row, [doFix] does it. */
    class TroubleshootQuickFix(@StringRes val titleResId: Int, val doFix: () -> Unit)

    var description: String? = null

    var quickFix: TroubleshootQuickFix? = null

    var status: TestStatus = TestStatus.NOT_STARTED
        set(value) {
            field = value
            statusListener?.invoke(this)
        }

    var statusListener: ((TroubleshootTest) -> Unit)? = null

    abstract fun perform()

    fun isFinished() = status == TestStatus.FAILED || status == TestStatus.SUCCESS
}
