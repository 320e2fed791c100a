/*
 * A troubleshooting test that finds the account's master override push rule and fails only when
 * that rule is enabled.
 */
package im.vector.app.features.settings.troubleshoot

import com.fenlavel.chat.R
import im.vector.app.core.di.ActiveSessionHolder
import im.vector.app.core.resources.StringProvider
import javax.inject.Inject

/**
 * A notification troubleshooting test: checks that the account's push rules let notifications through (its master
 * rule, which silences everything, is off).
 */
class TestAccountSettings @Inject constructor(
        private val stringProvider: StringProvider,
        private val activeSessionHolder: ActiveSessionHolder
) : TroubleshootTest(R.string.settings_troubleshoot_test_account_settings_title) {

    override fun perform() {
        // Searches only the override rules; missing account data or an empty rule list both give
        // null.
        val master = activeSessionHolder.getActiveSession().pushRules("override").firstOrNull { it["rule_id"] == ".m.rule.master" }
        // Compared with true, so a missing rule, a missing enabled field or a non-boolean value
        // all pass; e.g. enabled=false gives SUCCESS.
        if (master?.get("enabled") == true) {
            description = stringProvider.getString(R.string.settings_troubleshoot_test_account_settings_failed)
            status = TestStatus.FAILED
        } else {
            description = stringProvider.getString(R.string.settings_troubleshoot_test_account_settings_success)
            status = TestStatus.SUCCESS
        }
    }
}
