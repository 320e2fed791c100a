package relation

/** The relations between the session's events, as the SDK graph hands them to the live location aggregation. */
interface RelationStore
