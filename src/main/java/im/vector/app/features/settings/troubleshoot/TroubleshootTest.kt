package im.vector.app.features.settings.troubleshoot

import androidx.annotation.StringRes

/**
 * One notification troubleshooting test: [perform] checks one thing and ends with [status] SUCCESS or FAILED and a
 * [description] of what it found; [statusListener] is told each change.
 */
abstract class TroubleshootTest(@StringRes val titleResId: Int) {

    enum class TestStatus {
        NOT_STARTED,
        RUNNING,
        FAILED,
        SUCCESS
    }

    var description: String? = null

    var status: TestStatus = TestStatus.NOT_STARTED
        set(value) {
            field = value
            statusListener?.invoke(this)
        }

    var statusListener: ((TroubleshootTest) -> Unit)? = null

    abstract fun perform()

    fun isFinished() = status == TestStatus.FAILED || status == TestStatus.SUCCESS
}
