package org.gallarel.android.sdk.internal.session.profile

import android.content.ContentResolver
import android.net.Uri
import app.factories.SessionContext
import app.profile.factory.ProfileStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.gallarel.android.sdk.api.session.profile.ProfileService
import org.gallarel.android.sdk.internal.network.executeRequest
import org.gallarel.android.sdk.internal.session.content.ContentUploadAPI
import java.io.FileNotFoundException

/**
 * Reads and sets the user's profile through the server's profile API; a new avatar is uploaded first.
 */
internal class DefaultProfileService(
        private val profileAPI: ProfileStore,
        private val globalErrorReceiver: SessionContext,
        private val setAvatarUrlTask: SetAvatarUrlTask,
        private val contentUploadAPI: ContentUploadAPI,
        private val contentResolver: ContentResolver
) : ProfileService {
    override suspend fun getDisplayName(userId: String): String? =
            executeRequest(globalErrorReceiver) { profileAPI.getDisplayName(userId) }["displayname"]

    override suspend fun setDisplayName(userId: String, newDisplayName: String) {
        executeRequest(globalErrorReceiver) { profileAPI.setDisplayName(userId, SetDisplayNameBody(newDisplayName)) }
    }

    override suspend fun updateAvatar(userId: String, newAvatarUri: Uri, fileName: String) {
        val bytes = withContext(Dispatchers.IO) { contentResolver.openInputStream(newAvatarUri)?.use { it.readBytes() } }
                ?: throw FileNotFoundException(newAvatarUri.toString())
        val upload = executeRequest(globalErrorReceiver) {
            contentUploadAPI.upload(fileName, bytes.toRequestBody(contentResolver.getType(newAvatarUri)?.toMediaTypeOrNull()))
        }
        setAvatarUrlTask.execute(SetAvatarUrlTask.Params(userId, upload["content_uri"] as String))
    }
}
