package im.vector.app.features.call.conference

/**
 * An event of a Jitsi conference, as the Jitsi Meet SDK broadcasts them to the room screen (`BroadcastJitsiEventHandler`).
 * The SDK is not served ([VectorJitsiActivity] stands in with a text), and no file tells the kinds of event or what
 * they hold: nothing makes one.
 */
interface ConferenceEvent
