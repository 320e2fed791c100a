package app.request.tracking

/** The session's events, as the SDK graph hands them to the live location aggregation. */
interface EventStore
