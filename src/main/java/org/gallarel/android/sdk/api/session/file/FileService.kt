package org.gallarel.android.sdk.api.session.file

import android.net.Uri
import org.gallarel.android.sdk.api.session.room.model.message.ImageContent
import java.io.File

/**
 * Downloads the files of messages into the app's cache.
 */
interface FileService {
    /** The file of [messageContent] in the cache, downloaded from the chat server unless it is there already. */
    suspend fun downloadFile(messageContent: ImageContent): File

    /** A uri that other apps may read the downloaded file of [messageContent] by; null when it is not downloaded. */
    fun getTempUri(messageContent: ImageContent): Uri?
}
