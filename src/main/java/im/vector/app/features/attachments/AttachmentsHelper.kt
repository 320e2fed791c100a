/*
 * Starts the camera app, the document picker or the contact picker through launchers that register
 * on the callback screen. It reads what comes back into attachments on the IO dispatcher through
 * MultiPickerIncomingFiles, and hands non-empty lists to the callback from the screen's lifecycle
 * scope. While a picture is being taken, its target URI is held in a field and is also saved in
 * the screen's saved state, so the result can still be matched after the screen is recreated.
 * register must run before any open or select call, because those calls use the lateinit
 * launchers.
 */
package im.vector.app.features.attachments

import android.content.Context
import android.net.Uri
import android.provider.ContactsContract
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.savedstate.SavedStateRegistryOwner
import im.vector.app.core.resources.BuildMeta
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.gallarel.android.sdk.api.session.content.ContentAttachmentData
import java.io.File

/**
 * Takes a picture, or picks pictures and videos, files or a contact, and hands them to [callback] as attachments.
 * [register] must be called while the screen is being created.
 */
class AttachmentsHelper(
        private val context: Context,
        private val callback: Callback,
        private val buildMeta: BuildMeta
) {

    /** The screen that receives the attachments; it also receives the pickers' results. */
    interface Callback : ActivityResultCaller, LifecycleOwner {
        fun onContentAttachmentsReady(attachments: List<ContentAttachmentData>)
    }

    /**
     * Does all the reading of picked files, camera pictures and contact cards.
     */
    private val files = MultiPickerIncomingFiles(context)

    /** Where the camera writes the picture being taken. */
    private var pendingCameraImageUri: Uri? = null

    /**
     * These launchers are set only in register; using one earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var takePicture: ActivityResultLauncher<Uri>
    private lateinit var pickDocuments: ActivityResultLauncher<Array<String>>
    private lateinit var pickContact: ActivityResultLauncher<Void?>

    /**
     * The ActivityResult API only accepts registration before the screen is started. A second call
     * would register the same saved-state key again, which SavedStateRegistry rejects. Returns
     * this so the call can be chained.
     */
    fun register(): AttachmentsHelper {
        (callback as? SavedStateRegistryOwner)?.savedStateRegistry?.registerSavedStateProvider(PENDING_CAMERA_IMAGE_KEY) {
            // Falls back on the restored URI, so a capture that is still pending also survives a
            // second recreation.
            bundleOf(PENDING_CAMERA_IMAGE_KEY to (pendingCameraImageUri ?: restoredCameraImageUri()))
        }
        // Runs on the main thread; saved is false when the capture was cancelled or failed, and
        // then uri becomes null and nothing is delivered.
        takePicture = callback.registerForActivityResult(ActivityResultContracts.TakePicture()) { saved ->
            val uri = (pendingCameraImageUri ?: restoredCameraImageUri()).takeIf { saved }
            // Cleared so that a later capture cannot pick up this URI.
            pendingCameraImageUri = null
            // Launched because the handler is suspending; the work is cancelled with the screen's
            // lifecycle.
            callback.lifecycleScope.launch { onCameraImageResultWithUri(uri) }
        }
        // Gallery and file selection share this launcher, so both take the same result path; an
        // empty list of URIs delivers nothing.
        pickDocuments = callback.registerForActivityResult(ActivityResultContracts.OpenMultipleDocuments()) { uris ->
            callback.lifecycleScope.launch { deliver(withContext(Dispatchers.IO) { files.attachmentsOf(uris) }) }
        }
        // A null contactUri means the picker was cancelled, and the handler returns early.
        pickContact = callback.registerForActivityResult(ActivityResultContracts.PickContact()) { contactUri ->
            contactUri ?: return@registerForActivityResult
            // A contact whose card can't be read gives an empty list, which deliver drops.
            callback.lifecycleScope.launch { deliver(withContext(Dispatchers.IO) { listOfNotNull(contactCardOf(contactUri)) }) }
        }
        return this
    }

    /** Takes a picture with the phone's camera app. */
    fun openCamera(context: Context) {
        // mkdirs does nothing when the directory already exists.
        val directory = File(context.cacheDir, CAMERA_DIRECTORY).apply { mkdirs() }
        // createTempFile adds a unique middle part to the name, so captures never overwrite each
        // other.
        val file = File.createTempFile("IMG_", ".jpg", directory)
        // The authority must match a FileProvider declared for this application id; otherwise
        // getUriForFile throws IllegalArgumentException.
        val uri = FileProvider.getUriForFile(context, buildMeta.applicationId + ".fileProvider", file)
        // Stored before the launch so that the result callback can find it.
        pendingCameraImageUri = uri
        takePicture.launch(uri)
    }

    /**
     * The MIME filters limit the picker to pictures and videos.
     */
    fun selectGallery() = pickDocuments.launch(arrayOf("image/*", "video/*"))

    fun selectFile() = pickDocuments.launch(arrayOf("*/*"))

    /**
     * PickContact takes no input, hence null.
     */
    fun selectContact() = pickContact.launch(null)

    /** A picture taken by the camera, or none when it was cancelled. */
    suspend fun onCameraImageResultWithUri(uri: Uri?) {
        // A null uri means a cancelled or failed capture.
        uri ?: return
        // Passing image/jpeg sends the file down the image branch, where its dimensions are read,
        // without asking the resolver for a type.
        deliver(withContext(Dispatchers.IO) { listOfNotNull(files.attachmentOf(uri, "image/jpeg")) })
    }

    /**
     * consumeRestoredStateForKey hands the value out only once and returns null afterwards; the
     * result is also null when the callback is not a SavedStateRegistryOwner.
     */
    private fun restoredCameraImageUri(): Uri? =
            (callback as? SavedStateRegistryOwner)?.savedStateRegistry
                    ?.consumeRestoredStateForKey(PENDING_CAMERA_IMAGE_KEY)
                    ?.getParcelable(PENDING_CAMERA_IMAGE_KEY)

    private fun deliver(attachments: List<ContentAttachmentData>) {
        // When every file failed to read, the callback is not called at all.
        if (attachments.isNotEmpty()) callback.onContentAttachmentsReady(attachments)
    }

    /** The picked contact as a vCard file. */
    private fun contactCardOf(contactUri: Uri): ContentAttachmentData? {
        // use closes the cursor; a null cursor or a cursor with no rows yields null and ends the
        // method.
        val lookupKey = context.contentResolver.query(contactUri, arrayOf(ContactsContract.Contacts.LOOKUP_KEY), null, null, null)?.use {
            if (it.moveToFirst()) it.getString(0) else null
        } ?: return null
        // The vCard URI is built from the lookup key; text/x-vcard falls into the plain-file
        // branch.
        return files.attachmentOf(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_VCARD_URI, lookupKey), "text/x-vcard")
    }

    companion object {
        private const val CAMERA_DIRECTORY = "camera"
        /**
         * The same key names both the registry provider and the entry inside its bundle.
         */
        private const val PENDING_CAMERA_IMAGE_KEY = "pending_camera_image_uri"
    }
}
