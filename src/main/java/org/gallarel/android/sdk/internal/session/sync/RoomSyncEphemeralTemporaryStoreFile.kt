package org.gallarel.android.sdk.internal.session.sync

import com.squareup.moshi.Moshi
import java.io.File

/** The sync's rooms' ephemeral events kept in files of [fileDirectory], as the SDK graph makes it; nothing runs it. */
internal class RoomSyncEphemeralTemporaryStoreFile(
        private val fileDirectory: File,
        private val moshi: Moshi
)
