package com.fenlavel.ui.compose.screen.newchat

import android.content.ContentValues
import android.content.Context
import android.os.Looper
import android.provider.ContactsContract
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.ui.hilt.ContactListState
import app.ui.hilt.TopContactsState
import com.fenlavel.api.RegistrationProvider
import com.fenlavel.bridge.BridgeContactService
import com.fenlavel.sms.database.BridgedEntitiesDatabase
import com.fenlavel.sms.provider.ChatThreadProvider
import com.fenlavel.sms.provider.ContactInfoHelper
import com.fenlavel.sms.provider.ContactProvider
import com.fenlavel.sms.repository.ContactInfoRepository
import com.fenlavel.sms.repository.ContactInfoRepositoryTest
import com.fenlavel.sms.repository.RecipientRepository
import im.vector.app.test.TestGraph
import im.vector.app.test.signedIn
import im.vector.app.test.testSession
import im.vector.app.test.unimplemented
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NewChatViewModelTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    private fun contact(id: Long, name: String, starred: Int, number: String) {
        context.contentResolver.insert(ContactsContract.Contacts.CONTENT_URI, ContentValues().apply {
            put("_id", id); put("display_name", name); put("starred", starred); put("has_phone_number", 1)
        })
        context.contentResolver.insert(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, ContentValues().apply {
            put("contact_id", id); put("data1", number); put("data2", ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE)
        })
    }

    private fun <T> await(get: () -> T?): T {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            get()?.let { return it }
            Thread.sleep(20)
        }
        error("timed out")
    }

    /** An instance made without its constructor, for a dependency the picker only holds. */
    private fun <T> unused(type: Class<T>): T = sun.misc.Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }
        .let { type.cast((it.get(null) as sun.misc.Unsafe).allocateInstance(type)) }

    @Test
    fun contactsAreListedByInitialWithTheStarredOnTopAndTypedTextFindsThemByNameOrNumber() {
        Robolectric.setupContentProvider(ContactInfoRepositoryTest.FakeContacts::class.java, ContactsContract.AUTHORITY)
        contact(1, "bob", 0, "+1 555 0101")
        contact(2, "Ann", 0, "+1 555 0100")
        contact(3, "9 Lives", 0, "+1 555 0109")
        contact(4, "Zed", 1, "+1 555 0126")
        val db = Room.inMemoryDatabaseBuilder(context, BridgedEntitiesDatabase::class.java).allowMainThreadQueries().build()
        val session = testSession("@me:example.org")
        val graph = TestGraph(context, signedIn(session))
        val model = NewChatViewModel(
            ContactInfoRepository(db.contactInfoCacheDao(), ContactProvider(context), ContactInfoHelper(context)),
            RecipientRepository(context, db.recipientCacheDao()), ChatThreadProvider(context),
            graph.activeSessionHolder, unused(RegistrationProvider::class.java), graph.vectorPreferences,
            BridgeContactService(graph.vectorPreferences, session), unimplemented(),
        )

        val loaded = await { model.contactListState.value as? ContactListState.ContactListData.Loaded }
        // Names are capitalized; a name that starts with a digit goes under '#'.
        assertEquals(mapOf('#' to listOf("9 Lives"), 'A' to listOf("Ann"), 'B' to listOf("Bob")),
            loaded.contacts.mapValues { (_, contacts) -> contacts.map { it.displayName } })
        assertEquals(listOf("Zed"), (model.topContactsState.value as TopContactsState.TopContactsData.Loaded).topContacts.map { it.displayName })

        // The matches are the contacts as loaded, names not capitalized.
        model._filterText.value = "bo"
        assertEquals(listOf("bob"), await { (model.contactListState.value as ContactListState.ContactListData).filteredContacts.takeIf { it.isNotEmpty() } }.map { it.displayName })
        // A number typed without its formatting finds the contact too.
        model._filterText.value = "5550100"
        assertEquals(listOf("Ann"), await { (model.contactListState.value as ContactListState.ContactListData).filteredContacts.takeIf { it.map { c -> c.displayName } != listOf("bob") && it.isNotEmpty() } }.map { it.displayName })
        db.close()
    }
}
