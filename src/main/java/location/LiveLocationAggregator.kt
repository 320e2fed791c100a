package location

import app.request.tracking.EventStore
import relation.RelationStore

/** Gathers the live location shares of a room from its events and their relations. As the SDK graph makes it; nothing runs it. */
class LiveLocationAggregator(
        private val eventStore: EventStore,
        private val relationStore: RelationStore
)
