package org.gallarel.android.sdk.internal.session

/**
 * The session's listeners of live events, as its graph's provider (`app.di4.StreamEventsManagerProvider`) makes one;
 * nothing in the tree adds a listener or reads one, so it has no member.
 */
class StreamEventsManager
