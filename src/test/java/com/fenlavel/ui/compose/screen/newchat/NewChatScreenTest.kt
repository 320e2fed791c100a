/*
 * Renders the new chat screen and the number chooser dialog from fixed states in a plain activity.
 * It clicks rows through their Compose semantics and checks what the pick callbacks receive.
 */
package com.fenlavel.ui.compose.screen.newchat

import android.os.Looper
import android.view.View
import android.view.WindowManagerGlobal
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import app.ui.hilt.BridgePickerState
import app.ui.hilt.ConfirmationState
import app.ui.hilt.Contact
import app.ui.hilt.ContactListState
import app.ui.hilt.ContactSheetState
import app.ui.hilt.DialogState
import app.ui.hilt.NumberRevealState
import app.ui.hilt.SelectedContact
import app.ui.hilt.SelectionState
import app.ui.hilt.TopContactsState
import im.vector.app.test.composeRoot
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1000dp")
class NewChatScreenTest {
    private val ann = Contact("1", "Ann", null, false, listOf("+15551111"), listOf("Mobile"))
    /**
     * Bob has two numbers, so clicking him should not pick him at once.
     */
    private val bob = Contact("2", "Bob", null, false, listOf("+15552222", "+15553333"), listOf("Mobile", "Work"))

    @Test
    fun aContactWithOneNumberIsPickedAtOnceAndATypedNumberAsItIsButOneWithSeveralNumbersIsNot() {
        val picked = mutableListOf<SelectedContact>()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            NewChatScreen(
                ContactListState.ContactListData.Loaded(mapOf('A' to listOf(ann), 'B' to listOf(bob)), emptyList(), false),
                TopContactsState.Idle, BridgePickerState.Hidden, "", ConfirmationState.Dismissed, DialogState.Hidden,
                SelectionState.NoSelection, NumberRevealState.Showing("+15550000"),
                {}, { picked += it }, {}, {}, {}, {}, { _, _ -> }, {}, {},
            )
        }
        idle()

        click(activity.window.decorView, "Ann")
        click(activity.window.decorView, "Send to +15550000")
        click(activity.window.decorView, "Bob")
        // Ann comes with her only number and its label, and the typed number comes alone. Clicking
        // Bob adds nothing.
        assertEquals(listOf(SelectedContact("+15551111", "Mobile", ann), SelectedContact("+15550000")), picked)
    }

    @Test
    fun theNumberChooserGivesTheChosenNumberWithItsLabel() {
        val chosen = mutableListOf<Triple<String, String, Contact>>()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            // The last callback receives the chosen number, its label and the contact.
            ChooseNumberDialog(ContactSheetState.Open(bob), {}) { number, label, contact -> chosen += Triple(number, label, contact) }
        }
        idle()

        // The dialog is its own window, so its root is searched instead of the activity's decor
        // view.
        click(dialogRoot(), "+15553333")
        assertEquals(listOf(Triple("+15553333", "Work", bob)), chosen)
    }

    /**
     * Runs posted main looper work for 500 ms of fake time, so recomposition after each change
     * lands.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

    /** Clicks the clickable node whose merged texts include [text]. */
    private fun click(view: View, text: String) {
        // Invokes OnClick directly, then idles so the screen recomposes before the next lookup.
        clickable(view, text)!!.config[SemanticsActions.OnClick].action!!()
        idle()
    }

    /**
     * Merged semantics place a row's child texts on its clickable node. The first clickable node
     * with an exact text match wins; if none matches, the result is null and the click fails.
     */
    private fun clickable(view: View, text: String) = view.composeRoot()?.semanticsOwner?.getAllSemanticsNodes(mergingEnabled = true)?.firstOrNull { node ->
        node.config.getOrNull(SemanticsActions.OnClick) != null &&
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text }
    }

    /** The newest window's root: the dialog opened last. */
    private fun dialogRoot(): View = ReflectionHelpers.getField<List<View>>(WindowManagerGlobal.getInstance(), "mViews").last()
}
