package app.session.factories

/** The server's push rules API, as the SDK graph's tasks take it: `RoomSummaryStore` holds its calls. */
interface PushRuleStore
