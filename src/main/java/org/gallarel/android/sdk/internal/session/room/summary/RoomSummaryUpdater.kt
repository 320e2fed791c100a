package org.gallarel.android.sdk.internal.session.room.summary

/** The updater of the rooms' summaries that the pending graph hands around; the session's sync writes them itself. */
interface RoomSummaryUpdater
