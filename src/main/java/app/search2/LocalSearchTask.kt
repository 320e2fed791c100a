/*
 * Runs a full-text search against a local index database and converts its hits into SDK
 * SearchResults. execute reads the database from the holder on each call, builds a SearchConfig
 * from the task params, and maps each returned event source into an SDK Event of message, name or
 * topic type. Failures do not throw. A missing database or a failed search yields empty results,
 * and a hit that cannot be parsed is left out, with errors logged.
 */
package app.search2

import app.search.index.DatabaseHolder
import com.fenlavel.android_seshat.event.Event
import com.fenlavel.android_seshat.event.EventType
import com.fenlavel.android_seshat.search.SearchConfig
import com.fenlavel.android_seshat.util.Error
import com.fenlavel.android_seshat.util.Success
import timber.log.Timber
import org.gallarel.android.sdk.api.session.search.SearchResultItem
import org.gallarel.android.sdk.api.session.search.SearchResults

class LocalSearchTask(
    private val databaseHolder: DatabaseHolder,
) : searchdata.SearchDataSource {

    override suspend fun execute(params: SearchTask.Params): SearchResults {
        val database = databaseHolder.database

        // With no database open, returns an empty timeline with one null group entry, the same
        // shape the search-error branch returns.
        if (database == null) {
            return SearchResults(
                null,
                listOf(null),
                emptyList(),
            )
        }

        return when (
            val response = database.search(
                params.searchTerm,
                SearchConfig(params.limit, params.beforeLimit, params.afterLimit, true, params.roomId, nextBatch = params.nextBatch),
            )
        ) {
            is Success -> {
                val results = response.value.results

                // mapNotNull drops hits whose source fails to parse, so the timeline can be
                // shorter than the result list.
                val timeline = results.mapNotNull { result ->
                    when (val er = Event.eventFromSource(result.eventSource)) {
                        is Success -> {
                            val content = er.value
                            val type = when (content.eventType) {
                                EventType.Message -> "m.room.message"
                                EventType.Name -> "m.room.name"
                                EventType.Topic -> "m.room.topic"
                            }
                            // Only the text value is carried, stored under the body key. The event
                            // gets no other content fields.
                            val event = org.gallarel.android.sdk.api.session.events.model.Event(
                                type = type,
                                eventId = content.eventId,
                                content = mapOf("body" to content.contentValue),
                                originServerTs = content.serverTs,
                                senderId = content.sender,
                                roomId = content.roomId,
                            )
                            SearchResultItem(event, null)
                        }

                        is Error -> {
                            Timber.e("LocalSearch: Serialization Error ${er.reason.code} ${er.reason.message} ")
                            null
                        }
                    }
                }

                val groupInfo = listOf(null)
                SearchResults(null, groupInfo, timeline)
            }
            is Error -> {
                Timber.e("LocalSearch: Result Error ${response.reason.code} ${response.reason.name} ")
                val groupInfo = listOf(null)
                SearchResults(null, groupInfo, emptyList())
            }
        }
    }
}
