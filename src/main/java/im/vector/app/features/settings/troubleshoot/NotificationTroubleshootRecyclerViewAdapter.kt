/*
 * Binds each troubleshooting test to a row: its title, a status text chosen from its status, and
 * its description when there is one. A fix button appears only when the test failed and offers a
 * fix. The list is held by reference, so tests added or changed later appear once the adapter is
 * notified.
 */
package im.vector.app.features.settings.troubleshoot

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.fenlavel.chat.R
import im.vector.app.features.settings.troubleshoot.TroubleshootTest.TestStatus

/**
 * The rows of the troubleshooting tests: each one's title, result and what it found, and a failed one's quick fix.
 */
class NotificationTroubleshootRecyclerViewAdapter(
        private val tests: List<TroubleshootTest>
) : RecyclerView.Adapter<NotificationTroubleshootRecyclerViewAdapter.ViewHolder>() {

    /**
     * Every row uses the same layout, so viewType is ignored.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_notification_troubleshoot, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val test = tests[position]
        holder.title.setText(test.titleResId)
        // Maps each of the four statuses to its own label, e.g. RUNNING gives the running text.
        holder.status.setText(when (test.status) {
            TestStatus.NOT_STARTED -> R.string.settings_troubleshoot_test_not_started
            TestStatus.RUNNING -> R.string.settings_troubleshoot_test_running
            TestStatus.FAILED -> R.string.settings_troubleshoot_test_failed
            TestStatus.SUCCESS -> R.string.settings_troubleshoot_test_success
        })
        holder.description.text = test.description
        // Hidden only for null; an empty description keeps the view visible.
        holder.description.isVisible = test.description != null
        // takeIf drops the fix unless the test failed, e.g. a SUCCESS test that has a fix gets a
        // hidden button.
        val quickFix = test.quickFix.takeIf { test.status == TestStatus.FAILED }
        holder.fixButton.isVisible = quickFix != null
        quickFix?.let { fix -> holder.fixButton.setText(fix.titleResId) }
        // Set on every bind, replacing the listener left by the row this recycled holder showed
        // before; with no fix the click does nothing.
        holder.fixButton.setOnClickListener { quickFix?.doFix?.invoke() }
    }

    /**
     * Read live from the list, so tests added after creation count once notified.
     */
    override fun getItemCount() = tests.size

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * requireViewById throws at once if the row layout lacks the id.
         */
        val title: TextView = view.requireViewById<TextView>(R.id.troubleshootTestTitle)
        val status: TextView = view.requireViewById<TextView>(R.id.troubleshootTestStatus)
        val description: TextView = view.requireViewById<TextView>(R.id.troubleshootTestDescription)
        val fixButton: Button = view.requireViewById<Button>(R.id.troubleshootTestButton)
    }
}
