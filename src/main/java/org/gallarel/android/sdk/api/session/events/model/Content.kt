package org.gallarel.android.sdk.api.session.events.model

/**
 * An event's content: its JSON object as a map.
 */
typealias Content = Map<String, Any>
