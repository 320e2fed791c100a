package im.vector.app.test

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.fenlavel.chat.R

/** The title of the alert [activity] shows now, null when none. */
fun Activity.alertTitle(): String? = findViewById<TextView>(R.id.alertTitle)?.text?.toString()

/** Taps the alert shown now (its clickable frame). */
fun Activity.tapAlert() = generateSequence<View>(findViewById(R.id.alertText)) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()

/**
 * Waits for an alert other than home's "New session" one, which a second sign-in of the account raises and which is
 * dismissed on the way.
 */
fun Activity.awaitAlertAfterNewSession() = awaitMain {
    if (alertTitle() == getString(R.string.new_session)) findViewById<View>(R.id.alertDismiss)!!.performClick()
    alertTitle().let { it != null && it != getString(R.string.new_session) }
}
