/*
 * Display-name calls are single requests. Updating the avatar runs in order: it reads the picked
 * file's bytes on the IO dispatcher, uploads them to get a content URI, sets that URI on the
 * server through SetAvatarUrlTask, then writes it into the local UserEntity. The steps share only
 * that URI, and a failure at any step stops the later ones.
 */
package org.gallarel.android.sdk.internal.session.profile

import android.content.ContentResolver
import android.net.Uri
import app.factories.SessionContext
import app.profile.factory.ProfileStore
import com.zhuinden.monarchy.Monarchy
import io.realm.Realm
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.gallarel.android.sdk.api.session.profile.ProfileService
import org.gallarel.android.sdk.internal.database.model.UserEntity
import org.gallarel.android.sdk.internal.network.executeRequest
import org.gallarel.android.sdk.internal.session.content.ContentUploadAPI
import java.io.FileNotFoundException

/**
 * Reads and sets the user's profile through the server's profile API; a new avatar is uploaded first, and
 * the store's user takes it.
 */
internal class DefaultProfileService(
        private val profileAPI: ProfileStore,
        private val globalErrorReceiver: SessionContext,
        private val setAvatarUrlTask: SetAvatarUrlTask,
        private val contentUploadAPI: ContentUploadAPI,
        private val contentResolver: ContentResolver,
        private val monarchy: Monarchy
) : ProfileService {
    /**
     * Returns null when the response map has no "displayname" key.
     */
    override suspend fun getDisplayName(userId: String): String? =
            executeRequest(globalErrorReceiver) { profileAPI.getDisplayName(userId) }["displayname"]

    override suspend fun setDisplayName(userId: String, newDisplayName: String) {
        executeRequest(globalErrorReceiver) { profileAPI.setDisplayName(userId, SetDisplayNameBody(newDisplayName)) }
    }

    override suspend fun updateAvatar(userId: String, newAvatarUri: Uri, fileName: String) {
        // A null stream from the resolver becomes a FileNotFoundException that carries the URI,
        // before anything is uploaded.
        val bytes = withContext(Dispatchers.IO) { contentResolver.openInputStream(newAvatarUri)?.use { it.readBytes() } }
                ?: throw FileNotFoundException(newAvatarUri.toString())
        val upload = executeRequest(globalErrorReceiver) {
            // The content type comes from the resolver; if it is unknown or can't be parsed, the
            // body is sent with no media type.
            contentUploadAPI.upload(fileName, bytes.toRequestBody(contentResolver.getType(newAvatarUri)?.toMediaTypeOrNull()))
        }
        // The upload response must hold a "content_uri" string; otherwise the cast throws and the
        // avatar is not set.
        setAvatarUrlTask.execute(SetAvatarUrlTask.Params(userId, upload["content_uri"] as String))
        // The store's user follows at once (a user in no room has no member event to bring it).
        withContext(Dispatchers.IO) {
            Realm.getInstance(monarchy.getRealmConfiguration()).use { realm -> realm.executeTransaction {
                val name = it.where(UserEntity::class.java).equalTo("userId", userId).findFirst()?.displayName
                // The stored display name is kept, and a user with no row yet gets an empty one.
                it.insertOrUpdate(UserEntity(userId, name.orEmpty(), upload["content_uri"] as String))
            } }
        }
    }
}
