/*
 * Turns a completion request from the message composer into a list of suggestion items and writes
 * it to viewModel.completablesState. A CompletableContent carries the typed filter text and a
 * CompletableType. Commands are filtered inline. Members, rooms and emoji are looked up in
 * coroutines on the view model's scope, and each coroutine replaces the whole list when it
 * finishes. NoContent clears the list straight away. Members are sorted twice with the same
 * comparator: the first pass counts shared names, and the second pass turns members into items.
 */
package com.fenlavel.features.room.conversation

import android.graphics.Typeface
import app.composer.AvatarCompletableUIItem
import app.composer.CompletableContent
import app.composer.CompletableResult
import app.composer.EmojiCompletableUIItem
import app.composer.NoContent
import app.composer.TextWithDescriptionUIItem
import app.coroutines.DispatcherHolder
import app.membership.roomMemberQueryParams
import app.util.toMatrixItem
import im.vector.app.core.extensions.contentUrl
import im.vector.app.features.command.Command
import kotlinx.coroutines.launch
import org.gallarel.android.sdk.api.query.QueryStringValue
import org.gallarel.android.sdk.api.session.room.roomSummaryQueryParams
import org.gallarel.android.sdk.api.session.room.model.Membership
import java.util.Locale

class CompletableTextFieldHandler(
    private val viewModel: CompletableViewModel
) : suspend (CompletableResult) -> Unit {

    /**
     * Because the class implements a suspend function type, the handler can be passed wherever
     * such a callback is expected. For members, rooms and emoji, invoke returns as soon as the
     * coroutine is launched, before any result is published.
     */
    override suspend fun invoke(completableResult: CompletableResult) {

        when(completableResult) {
            is CompletableContent -> {
                val filterText = completableResult.content
                val completableType = completableResult.type
                when(completableType) {
                    CompletableType.Command -> {
                        viewModel.completablesState.value  =
                            Command.values()
                                .filterNot {
                                    // Commands flagged isDevCommand never appear in suggestions.
                                    it.isDevCommand
                                }.filter {
                                    // An empty filter lists every command. Otherwise the filter
                                    // must be a case-insensitive prefix of the word after the
                                    // "/", so "SP" matches "/spoiler".
                                    filterText.isEmpty() || it.command.removePrefix("/").startsWith(
                                        filterText,
                                        ignoreCase = true
                                    )
                                }.map {
                                    // Each command left after filtering becomes one item with its
                                    // literal command text, its parameters, its description
                                    // resource and the unchanged filter text.
                                    TextWithDescriptionUIItem(
                                        completableField = it.command,
                                        parameters = it.parameters,
                                        descriptionResource = it.description,
                                        matchText = filterText,
                                        type = completableType
                                    )
                                }
                    }

                    CompletableType.Member -> {
                        // The query runs on the IO dispatcher, and the list is published from
                        // inside that coroutine.
                        viewModel.viewModelScope.launch(DispatcherHolder.io) {
                            val userQueryParams = roomMemberQueryParams {
                                // The query matches on userId, not display name. A blank filter
                                // such as "" or "  " accepts any non-empty id. Otherwise the id
                                // must contain the filter in any case, so "ali" matches
                                // "@Alice:server".
                                this.userId =
                                    if (filterText.isNotBlank()) {
                                        QueryStringValue.Contains(
                                            filterText,
                                            QueryStringValue.Case.INSENSITIVE
                                        )
                                    } else {
                                        QueryStringValue.IsNotEmpty
                                    }
                                // Only joined members are suggested, and the current user is
                                // excluded.
                                this.memberships = listOf(Membership.JOIN)
                                this.excludeSelf = true
                            }

                            // If mediaProvider or the membership service is null, there are no
                            // members, but "@room" can still be offered below.
                            val members = viewModel.mediaProvider?.membershipService()?.getRoomMembers(userQueryParams) ?: emptyList()

                            // Case-insensitive display name counts, used to disambiguate members sharing a name
                            val countsMembersByName = HashMap<String?, Int>()
                            // Names are lowercased with Locale.ROOT, so "Bob" and "bob" both add
                            // to the key "bob", giving a count of 2. Members with a null display
                            // name are not counted.
                            members.asSequence().sortedWith(MemberDisplayNameComparator()).forEach { member ->
                                val displayName = member.displayName
                                if (displayName != null) {
                                    val name = displayName.lowercase(Locale.ROOT)
                                    // getOrPut stores 0 for a name seen for the first time, and
                                    // the result is then set to that value plus one.
                                    countsMembersByName[name] = countsMembersByName.getOrPut(name) { 0 } + 1
                                }
                            }

                            // Members go through the same sort again and are passed to
                            // disambiguate along with the name counts.
                            val memberItems = members.asSequence().sortedWith(MemberDisplayNameComparator())
                                .disambiguate(countsMembersByName)
                                .map { member ->
                                    val matrixItem = member.toMatrixItem()
                                    AvatarCompletableUIItem(
                                        completableField = when {
                                            // With no suffix, one leading '@' is dropped, so
                                            // "@bob" becomes "bob". With a suffix, it is cut from
                                            // the end of the display name if present.
                                            matrixItem.suffix.isNullOrEmpty() -> if (matrixItem.displayName.isNotEmpty() && matrixItem.displayName.first() == '@') matrixItem.displayName.substring(
                                                1
                                            ) else matrixItem.displayName

                                            else -> {
                                                matrixItem.displayName.removeSuffix(
                                                    matrixItem.suffix
                                                )
                                            }
                                        },
                                        subName = "",
                                        avatarUrl = viewModel.session.contentUrl(matrixItem.avatarUrl),
                                        firstLetter = matrixItem.getBestName().firstOrNull() ?: 'B',
                                        type = completableType,
                                        matchText = filterText,
                                        matrixId = matrixItem.id
                                    )
                                }.toMutableList()

                            // The check is case-sensitive and prefix-only. The filters "" and
                            // "@ro" add the entry, but "ro" and "@RO" do not. The entry is
                            // appended after all members.
                            if (filterText.isEmpty() || "@room".startsWith(filterText)) {
                                memberItems += AvatarCompletableUIItem(
                                    completableField = "@room",
                                    firstLetter = 'R',
                                    subName = "Notify the whole room",
                                    type = completableType,
                                    matchText = filterText,
                                    matrixId = "room",
                                    avatarUrl = null
                                )
                            }
                            viewModel.completablesState.value = memberItems
                        }
                    }

                    CompletableType.Room -> {
                        viewModel.viewModelScope.launch(DispatcherHolder.io) {
                            val roomQueryParams = roomSummaryQueryParams {
                                // A non-blank filter must appear somewhere in the room's display
                                // name, in any case. A blank filter lists every room whose display
                                // name is not null.
                                this.displayName =
                                    if (filterText.isNotBlank()) {
                                        QueryStringValue.Contains(
                                            filterText,
                                            QueryStringValue.Case.INSENSITIVE
                                        )
                                    } else {
                                        QueryStringValue.IsNotNull
                                    }
                            }
                            // The query filters on displayName, but RoomNameComparator sorts by
                            // the name field.
                            val roomSummaries = viewModel.session.roomService().getRoomSummaries(roomQueryParams).asSequence().sortedWith(RoomNameComparator())
                            // toList runs the lazy sequence before it is assigned, so the state
                            // receives a finished list.
                            viewModel.completablesState.value = roomSummaries.map { roomSummary ->
                                val matrixItem = roomSummary.toMatrixItem()
                                AvatarCompletableUIItem(
                                    completableField = when {
                                        matrixItem.suffix.isNullOrEmpty() -> if (matrixItem.displayName.isNotEmpty() && matrixItem.displayName.first() == '@') matrixItem.displayName.substring(
                                            1
                                        ) else matrixItem.displayName

                                        else -> {
                                            matrixItem.displayName.removeSuffix(
                                                matrixItem.suffix
                                            )
                                        }
                                    },
                                    subName = roomSummary.displayName ?: matrixItem.displayName,
                                    avatarUrl = viewModel.session.contentUrl(matrixItem.avatarUrl),
                                    firstLetter = matrixItem.getBestName().firstOrNull() ?: 'B',
                                    type = completableType,
                                    matchText = filterText,
                                    matrixId = roomSummary.displayName ?: matrixItem.displayName
                                )
                            }.toList()
                        }
                    }
                    CompletableType.Emoji -> {
                        // A blank filter shows the quick reactions. Any other filter is passed to
                        // filterWith.
                        viewModel.viewModelScope.launch(DispatcherHolder.default) {
                            val emojis = if (filterText.isNotBlank()) viewModel.emojiDataSource.filterWith(filterText)
                            else viewModel.emojiDataSource.getQuickReactions()

                            viewModel.completablesState.value = emojis.map {
                                EmojiCompletableUIItem(
                                    completableField = it.unicode,
                                    name = it.name,
                                    keyword = it.keywords.joinToString(),
                                    typeface = viewModel.fontProvider.typeface ?: Typeface.DEFAULT,
                                    type = completableType,
                                    matchText = filterText
                                )
                            }
                        }
                    }
                }
            }
            NoContent -> {
                // This clears the list synchronously, with no coroutine.
                viewModel.completablesState.value = emptyList()
            }
        }
    }
}
