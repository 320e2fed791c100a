package com.fenlavel.ui.compose.screen.newchat

import android.content.ContentValues
import android.content.Intent
import android.os.Looper
import android.provider.ContactsContract
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.fenlavel.sms.repository.ContactInfoRepositoryTest
import im.vector.app.test.ProgramSession
import im.vector.app.test.composeRoot
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The new chat screen's contact picker, signed in, opened as the navigator opens it, on the phone's contacts. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1000dp")
class NewChatViewModelTest {
    private val program = ProgramSession()
    private val app = program.app

    @After
    fun tearDown() = program.close()

    private fun contact(id: Long, name: String, starred: Int, number: String) {
        app.contentResolver.insert(ContactsContract.Contacts.CONTENT_URI, ContentValues().apply {
            put("_id", id); put("display_name", name); put("starred", starred); put("has_phone_number", 1)
        })
        app.contentResolver.insert(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, ContentValues().apply {
            put("contact_id", id); put("data1", number); put("data2", ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE)
        })
    }

    @Test
    fun contactsAreListedByInitialWithTheStarredOnTopAndTypedTextFindsThemByNameOrNumber() {
        Robolectric.setupContentProvider(ContactInfoRepositoryTest.FakeContacts::class.java, ContactsContract.AUTHORITY)
        contact(1, "bob", 0, "+1 555 0101")
        contact(2, "Ann", 0, "+1 555 0100")
        contact(3, "9 Lives", 0, "+1 555 0109")
        contact(4, "Zed", 1, "+1 555 0126")
        val screen = Robolectric.buildActivity(NewSMSChatActivity::class.java, Intent(app, NewSMSChatActivity::class.java)).setup()
        val root = screen.get().window.decorView.composeRoot()!!
        shown = root
        val names = listOf("Zed", "9 Lives", "Ann", "Bob", "bob")

        // Each contact shows its avatar's initial and its name, capitalized; a name that starts with a digit goes under '#';
        // the starred are the favourites.
        await {
            root.texts().dropWhile { it != "Favorites" }.filterNot { it.startsWith("+") } ==
                    listOf("Favorites", "Z", "Zed", "#", "9", "9 Lives", "A", "A", "Ann", "B", "B", "Bob")
        }

        // The matches are the contacts as loaded, names not capitalized; a number typed without its formatting finds one too.
        type(root, "bo")
        await { root.texts().filter { it in names } == listOf("bob") }
        type(root, "5550100")
        await { root.texts().filter { it in names } == listOf("Ann") }
        screen.close()
        idle()
    }

    private fun ViewRootForTest.nodes(): List<SemanticsNode> = semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)

    private fun ViewRootForTest.texts(): List<String> =
            nodes().flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    private fun type(root: ViewRootForTest, text: String) {
        root.nodes().first { it.config.getOrNull(SemanticsActions.SetText) != null }.config[SemanticsActions.SetText].action!!(AnnotatedString(text))
        idle()
    }

    /** Runs the main looper; the list's rows are laid out on a layout pass (Robolectric draws no frames, where Compose lays out too). */
    private fun idle() = repeat(5) {
        shown?.view?.requestLayout()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(10)
    }

    private var shown: ViewRootForTest? = null

    private fun await(done: () -> Boolean) {
        repeat(100) {
            if (done()) return
            idle()
        }
        throw AssertionError("timed out: " + shown?.texts())
    }
}
