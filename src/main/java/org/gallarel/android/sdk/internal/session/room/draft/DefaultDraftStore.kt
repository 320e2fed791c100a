package org.gallarel.android.sdk.internal.session.room.draft

import app.composer.draft.DraftContent
import app.composer.draft.DraftStore
import com.zhuinden.monarchy.Monarchy
import io.realm.Realm
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.launch
import org.gallarel.android.sdk.internal.database.model.DraftEntity
import org.gallarel.android.sdk.internal.session.room.typing.SendTypingTask
import timber.log.Timber

/**
 * The composer's draft of the room [roomId], kept in the session's store as a [DraftEntity] (one a room), so that it
 * survives leaving the room; [notifyTyping] tells the server that the user is typing in the room.
 */
internal class DefaultDraftStore(
        private val roomId: String,
        private val monarchy: Monarchy,
        private val sendTypingTask: SendTypingTask,
        private val sessionScope: CoroutineScope
) : DraftStore {
    /** Makes the service of a room (the pending graph's `roomfactory.SessionRoomFactory` takes it). */
    interface Factory


    private var loaded: DraftContent? = null

    /** The draft last read from the store, read at the first call. */
    override val draft: DraftContent get() = loaded ?: read().also { loaded = it }

    private var typingSentAt = 0L

    override suspend fun loadDraft() {
        loaded = read()
    }

    /** Keeps [draft] as the room's draft; one that is not valid (a blank regular text) removes it. */
    override suspend fun saveDraft(draft: DraftContent) = withContext(writes) {
        write { realm ->
            if (draft.isValid()) {
                realm.createObject(DraftEntity::class.java).apply {
                    roomId = this@DefaultDraftStore.roomId
                    when (draft) {
                        is DraftContent.Regular -> set(REGULAR, draft.content, "")
                        is DraftContent.Quote -> set(QUOTE, draft.content, draft.linkedEventId)
                        is DraftContent.Edit -> set(EDIT, draft.content, draft.linkedEventId)
                        is DraftContent.Reply -> set(REPLY, draft.content, draft.linkedEventId)
                        is DraftContent.Voice -> set(VOICE, draft.content, "")
                    }
                }
            }
        }
        loaded = draft
    }

    override fun clear() {
        sessionScope.launch(writes) { write { } }
        loaded = DraftContent.Regular("")
    }

    /** Tells the server that the user is typing, at most once in [TYPING_RESEND_MS]. */
    override fun notifyTyping() {
        val now = System.currentTimeMillis()
        if (now - typingSentAt < TYPING_RESEND_MS) return
        typingSentAt = now
        sessionScope.launch {
            runCatching { sendTypingTask.execute(SendTypingTask.Params(roomId, isTyping = true)) }.onFailure { Timber.w(it, "Typing not sent") }
        }
    }

    private fun DraftEntity.set(mode: String, text: String, eventId: String) {
        draftMode = mode
        content = text
        linkedEventId = eventId
    }

    /** Runs [block] in a transaction (off the main thread, one at a time), after the room's stored draft is removed. */
    private fun write(block: (Realm) -> Unit) = Realm.getInstance(monarchy.getRealmConfiguration()).use { realm ->
        realm.executeTransaction {
            it.where(DraftEntity::class.java).equalTo("roomId", roomId).findAll().deleteAllFromRealm()
            block(it)
        }
    }

    private fun read(): DraftContent = Realm.getInstance(monarchy.getRealmConfiguration()).use { realm ->
        val entity = realm.where(DraftEntity::class.java).equalTo("roomId", roomId).findFirst() ?: return DraftContent.Regular("")
        when (entity.draftMode) {
            QUOTE -> DraftContent.Quote(entity.linkedEventId, entity.content)
            EDIT -> DraftContent.Edit(entity.linkedEventId, entity.content)
            REPLY -> DraftContent.Reply(entity.linkedEventId, entity.content)
            VOICE -> DraftContent.Voice(entity.content)
            else -> DraftContent.Regular(entity.content)
        }
    }

    private companion object {
        const val REGULAR = "REGULAR"
        const val QUOTE = "QUOTE"
        const val EDIT = "EDIT"
        const val REPLY = "REPLY"
        const val VOICE = "VOICE"
        const val TYPING_RESEND_MS = 10_000L
        val writes = Dispatchers.IO.limitedParallelism(1)
    }
}
