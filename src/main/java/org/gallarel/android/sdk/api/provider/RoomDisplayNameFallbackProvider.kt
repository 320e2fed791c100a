package org.gallarel.android.sdk.api.provider

/**
 * Given by the app in the SDK's configuration, for the names of rooms that have none. Nothing in the tree asks
 * it for a name yet, so it has no member.
 */
interface RoomDisplayNameFallbackProvider
