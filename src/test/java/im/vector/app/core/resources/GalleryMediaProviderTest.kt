/*
 * Registers a content provider under the media store authority and checks GalleryMediaProvider.
 * Without storage permission a refresh leaves the list empty; after WRITE_EXTERNAL_STORAGE is
 * granted, it lists one image and one video. The provider answers two kinds of query: video
 * duration lookups, recognised by a "video" path segment, and the listing in
 * IMAGE_VIDEO_PROJECTION order. The ids in the listing reappear in the content URIs the gallery
 * builds.
 */
package im.vector.app.core.resources

import android.Manifest
import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.MediaStore
import androidx.test.core.app.ApplicationProvider
import im.vector.app.features.home.room.detail.IMAGE_VIDEO_PROJECTION
import im.vector.app.features.home.room.detail.LocalMedia
import im.vector.app.features.home.room.detail.LocalMediaType
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GalleryMediaProviderTest {

    /** The phone's media store: one picture and one video of 12 seconds. */
    class FakeMediaStore : ContentProvider() {
        override fun onCreate() = true

        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor {
            // Any path with a "video" segment gets the single duration 12000 ms, which the
            // expected Video type carries.
            if (uri.pathSegments.contains("video")) {
                return MatrixCursor(arrayOf(MediaStore.Video.VideoColumns.DURATION)).apply { addRow(arrayOf(12_000L)) }
            }
            // Column values follow IMAGE_VIDEO_PROJECTION's order; by their media type, rows 7 and
            // 9 are an image and a video.
            return MatrixCursor(IMAGE_VIDEO_PROJECTION).apply {
                addRow(arrayOf(7L, 1L, "beach.jpg", MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE, "image/jpeg", 640L, 480L, 1000L))
                addRow(arrayOf(9L, 1L, "party.mp4", MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO, "video/mp4", 1920L, 1080L, 5000L))
            }
        }

        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0
    }

    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun theGalleryListsThePhonesPicturesAndVideosOnceStorageMayBeRead() {
        Robolectric.setupContentProvider(FakeMediaStore::class.java, MediaStore.AUTHORITY)
        val provider = GalleryMediaProvider(app)
        provider.refreshUserMedia()
        // The flow's value is checked at once, so the denied refresh must leave it empty.
        assertEquals(emptyList<LocalMedia>(), provider.userMediaFlow.value)

        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        provider.refreshUserMedia()
        // first suspends until a non-empty list arrives, and withTimeout fails the test after 10
        // s.
        val media = runBlocking { withTimeout(10_000) { provider.userMediaFlow.first { it.isNotEmpty() } } }

        // Image 7 is addressed in the images collection, and video 9 in the video collection.
        assertEquals(
                listOf(
                        LocalMedia("beach.jpg", Uri.parse("content://media/external/images/media/7"), LocalMediaType.Image, "image/jpeg", 640, 480, 1000),
                        LocalMedia("party.mp4", Uri.parse("content://media/external/video/media/9"), LocalMediaType.Video(12_000), "video/mp4", 1920, 1080, 5000)
                ),
                media
        )
    }
}
