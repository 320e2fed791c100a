/*
 * Reads the account's push rules of the override, content and underride kinds and keeps the five
 * default rules named in testedRules. The test fails if none of them is found or if any found rule
 * would not notify; otherwise it passes.
 */
package im.vector.app.features.settings.troubleshoot

import com.fenlavel.chat.R
import im.vector.app.core.di.ActiveSessionHolder
import im.vector.app.core.resources.StringProvider
import javax.inject.Inject

/**
 * A notification troubleshooting test: checks the account's default push rules: those the account has of the
 * messages, mentions and one-to-one rooms are on and notify.
 */
class TestPushRulesSettings @Inject constructor(
        private val activeSessionHolder: ActiveSessionHolder,
        private val stringProvider: StringProvider
) : TroubleshootTest(R.string.settings_troubleshoot_test_push_rules_title) {

    private val testedRules = listOf(
            ".m.rule.contains_display_name",
            ".m.rule.contains_user_name",
            ".m.rule.room_one_to_one",
            ".m.rule.message",
            ".m.rule.encrypted"
    )

    override fun perform() {
        val session = activeSessionHolder.getActiveSession()
        // Each rule is read as a map, and only those whose rule_id is in testedRules are kept,
        // whatever kind they came from.
        val rules = listOf("override", "content", "underride").flatMap { session.pushRules(it) }.filter { it["rule_id"] in testedRules }
        // A rule counts as off if enabled is false or its actions lack notify. A missing or
        // non-list actions value becomes empty, so that rule is off too; for example, actions
        // [dont_notify] is off.
        val off = rules.filter { it["enabled"] == false || !(it["actions"] as? List<*>).orEmpty().contains("notify") }
        when {
            rules.isEmpty() -> {
                description = stringProvider.getString(R.string.settings_troubleshoot_test_push_rules_none)
                status = TestStatus.FAILED
            }
            off.isNotEmpty() -> {
                description = stringProvider.getString(R.string.settings_troubleshoot_test_push_rules_failed, off.joinToString { it["rule_id"].toString() })
                status = TestStatus.FAILED
            }
            else -> {
                description = stringProvider.getString(R.string.settings_troubleshoot_test_push_rules_success)
                status = TestStatus.SUCCESS
            }
        }
    }
}
