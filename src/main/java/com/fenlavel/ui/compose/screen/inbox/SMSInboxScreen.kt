/*
 * Renders the SMS inbox by switching on the conversation list state, and turns bridge threads into
 * the summaries that this screen lists. SMSInboxScreen shows one view per state and passes
 * selection, long-click, paging and permission actions back to its caller. toConversationSummary
 * builds each SmsConversationSummary, including its avatar letter and member list.
 * findMatchingMember maps an incoming broadcast address onto one of those members.
 */
package com.fenlavel.ui.compose.screen.inbox

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import app.bridge.store.BridgeThread
import app.sms.ConversationListState
import app.sms.SmsChatMember
import app.sms.SmsConversationSummary
import im.vector.app.features.themes.themeBackgroundColor
import im.vector.app.core.utils.copyToClipboard
import com.fenlavel.chat.R
import com.fenlavel.sms.provider.GuidProvider
import com.fenlavel.ui.compose.screen.inbox.SMSMissingPermissions
import com.fenlavel.ui.compose.screen.inbox.SMSThreadsSection
import im.vector.app.core.date.DateFormatter
import java.util.Locale
import kotlin.text.isLowerCase

@Composable
fun SMSInboxScreen(
    inboxState: ConversationListState,
    onConversationSelected: (SmsConversationSummary) -> Unit,
    onConversationLongClicked: (SmsConversationSummary) -> Boolean,
    onScrolledToTheBottom: () -> Unit,
    dateFormatter: DateFormatter,
    onScreenResumedTimestamp: State<Long>,
    requestPermissions: () -> Unit,
) {
    val context = LocalContext.current
    val theme = context.theme
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        backgroundColor = Color(themeBackgroundColor(theme)),
    ) { paddingValues ->
        Box(
            modifier = Modifier.padding(paddingValues),
        ) {
            // Initial shows an error text and Empty shows the permission prompt. Any state other
            // than these four renders nothing inside the padded Box.
            when (inboxState) {
                ConversationListState.Initial -> Text("Error loading the Inbox")
                ConversationListState.Empty -> SMSMissingPermissions(requestPermissions)
                ConversationListState.Loading -> Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    CircularProgressIndicator()
                }

                is ConversationListState.Loaded -> {
                    // Reading onScreenResumedTimestamp.value here makes the screen recompose
                    // whenever that State changes, and the section receives a plain Long.
                    SMSThreadsSection(
                        chats = inboxState.chats,
                        backwardPaginating = inboxState.backwardPaginating,
                        onChatSelected = { onConversationSelected(it) },
                        onChatLongClick = {
                            if (!onConversationLongClicked(it)) {
                                // This runs only when onConversationLongClicked returns false.
                                // Without a linked room the text falls back to the thread id, so
                                // thread 42 copies "RoomID: thread_id_42".
                                val details = it.relatedMatrixRoomId ?: "thread_id_${it.threadId}"
                                copyToClipboard(context, "RoomID: $details", true, R.string.copied_sms_details_to_clipboard)
                            }
                        },
                        onScrolledToTheBottom = onScrolledToTheBottom,
                        dateFormatter = dateFormatter,
                        onScreenResumedTimestamp = onScreenResumedTimestamp.value
                    )

                }

                else -> Unit
            }
        }

    }
}

/**
 * Returns null for a null address, or for one that normalizes to blank. The address gets the
 * prefix "SMS;+;" when there is more than one member and "SMS;-;" otherwise, so address 555 with
 * two members becomes "SMS;+;555" before normalizing.
 */
fun findMatchingMember(
    addressFromBroadcast: String?,
    members: List<SmsChatMember>
): SmsChatMember? {
    val broadcastAddress = addressFromBroadcast ?: return null
    val fullAddress = broadcastAddress.let {
        when (members.size > 1) {
            true -> "SMS;+;${it}"
            false -> "SMS;-;${it}"
        }
    }
    val normalizedUserId = GuidProvider.normalize(fullAddress)

    if (normalizedUserId.isBlank()) {
        return null
    }

    return members.find { member ->
        val normalizedMemberAddress = GuidProvider.normalize(member.address)
        // The containment test runs both ways and the first hit in list order wins. A member whose
        // normalized address is empty therefore matches any non-blank input.
        normalizedMemberAddress.contains(normalizedUserId) || normalizedUserId.contains(normalizedMemberAddress)
    }
}

/**
 * Maps a bridge thread to an inbox row. hasUnread is true when either the thread's own flag or
 * dbUnread is set.
 */
fun BridgeThread.toConversationSummary(dbUnread: Boolean): SmsConversationSummary {

    // Takes the first recipient that has a name and upper-cases only its first character, so
    // "alice" becomes "Alice". With no named recipient the result is "#", which keeps the first()
    // calls below from failing on an empty string.
    val firstNameWithFallbacks = this.recipients.mapNotNull { it.value.name }.firstOrNull()
        .let { name ->
            StringBuilder().apply {
                if (name.isNullOrEmpty().not()) {
                    name!!
                    if (name.first().isLowerCase()) {
                        append(name.first().titlecase(Locale.getDefault()))
                    } else {
                        append(name.first())
                    }
                    append(name.substring(1))
                } else {
                    append("#")
                }
            }
        }.toString()


    // The avatar URL and size come from the first recipient's uri and index. Both are null when
    // the thread has no recipients.
    val lastEssentialEvent = this.recipients.map {
        Pair(
            it.value.uri,
            it.value.index
        )
    }.firstOrNull()


    val lastEssentialEventUri = lastEssentialEvent?.first
    val lastEssentialEventTimestamp = lastEssentialEvent?.second
    val matrixMembershipCount = this.unread || dbUnread

    return SmsConversationSummary(
        threadId = this.id,
        name = this.roomId(),
        lastMessage = this.guid,
        timestamp = this.timestamp,
        firstLetter = when {
            // Names that start with a digit, '+' or '(' get "#" as their letter. For example, "+1
            // 555" shows "#" while "Alice" shows "A".
            firstNameWithFallbacks.first()
                .isDigit() || firstNameWithFallbacks.first() == '+' || firstNameWithFallbacks.first() == '(' -> "#"

            else -> firstNameWithFallbacks.first().toString()
        },
        avatarUrl = lastEssentialEventUri,
        avatarSize = lastEssentialEventTimestamp,
        hasUnread = matrixMembershipCount,
        recipients = this.recipients.mapNotNull { (_, smsParticipants) ->
            val displayName = smsParticipants.name ?: smsParticipants.address ?: "Unknown contact"
            // Recipients without an address are dropped from the list. The display name falls back
            // to the address, then to "Unknown contact".
            smsParticipants.address?.let {
                SmsChatMember(
                    pictureUrl = smsParticipants.uri,
                    address = it,
                    name = displayName
                )
            }
        }
    )
}
