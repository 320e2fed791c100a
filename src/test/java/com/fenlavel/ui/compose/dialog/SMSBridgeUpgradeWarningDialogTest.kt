/*
 * Shows the SMS bridge upgrade dialog over a launched home activity and reads its buttons from the
 * Compose semantics tree. It then clicks the second button to check that it starts a request for
 * the SMS role.
 */
package com.fenlavel.ui.compose.dialog

import android.app.role.RoleManager
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import im.vector.app.test.ProgramSession
import im.vector.app.test.composeRoot
import im.vector.app.test.find
import im.vector.app.test.startFromLauncher
import im.vector.app.test.texts
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The SMS bridge's upgrade warning over home (the program started from its launcher): its two buttons, the first asking for the SMS role. */
@RunWith(RobolectricTestRunner::class)
class SMSBridgeUpgradeWarningDialogTest {

    @Test
    fun theDialogShowsItsTwoButtonsAndSelectingTheDefaultSmsAppAsksForTheSmsRole() {
        ProgramSession().use { program ->
            val home = program.startFromLauncher()
            val dialog = SMSBridgeUpgradeWarningDialog()
            dialog.show(home.get().supportFragmentManager, "sms_upgrade")
            // Lets the fragment transaction and the dialog's first composition run on the main
            // looper.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            // The dialog has its own window, so its Compose root is found under that window's
            // decor view.
            val root = dialog.requireDialog().window!!.decorView.composeRoot()!!.semanticsOwner.unmergedRootSemanticsNode
            assertEquals(listOf("NO THANKS", "SELECT DEFAULT SMS APP"), root.texts())

            // Invokes the OnClick of the node whose own texts are exactly the button label, with
            // no touch event involved.
            root.find { SemanticsActions.OnClick in it.config && it.texts() == listOf("SELECT DEFAULT SMS APP") }!!.config[SemanticsActions.OnClick].action!!.invoke()
            val request = shadowOf(home.get()).nextStartedActivityForResult.intent
            assertEquals("android.app.role.action.REQUEST_ROLE", request.action)
            assertEquals(RoleManager.ROLE_SMS, request.getStringExtra("android.intent.extra.ROLE_NAME"))
            // Takes home through its remaining lifecycle and idles, so the work this posts runs
            // before the session closes.
            home.pause().stop().destroy()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }
}
