/*
 * Shows a two-item dialog, then starts either the system photo picker or the camera, and passes
 * the resulting image URI to the listener. For the camera, the target URI of a cache file is kept
 * in a field and also in the fragment's saved state, so a result that arrives after the process
 * was recreated still finds it. The launchers are registered while the helper is being
 * constructed, so it has to be built while the fragment is still being created.
 */
package dialogs

import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.time.Clock
import com.fenlavel.chat.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import im.vector.app.core.resources.StringProvider
import java.io.File

/**
 * Asks whether the avatar comes from the camera or the gallery, and hands the picked image to [listener].
 */
class GalleryOrCameraDialogHelper(
        private val fragment: Fragment,
        private val listener: Listener,
        private val stringProvider: StringProvider,
        private val clock: Clock
) {

    /**
     * The factory passes the fragment itself as the listener, and the code here calls it only with
     * a non-null URI.
     */
    interface Listener {
        fun onImageReady(uri: Uri?)
    }

    /** Where the camera writes the picture being taken. */
    private var pendingCameraImageUri: Uri? = null

    /**
     * Saves the pending URI under its key whenever the fragment's state is saved. When the field
     * is null, it falls back to a URI restored from an earlier process, so the value also survives
     * a second recreation.
     */
    init {
        fragment.savedStateRegistry.registerSavedStateProvider(PENDING_CAMERA_IMAGE_KEY) {
            bundleOf(PENDING_CAMERA_IMAGE_KEY to (pendingCameraImageUri ?: restoredCameraImageUri()))
        }
    }

    /**
     * Runs when the camera returns. The saved flag is false when the user cancelled or nothing was
     * written, and then the listener is not called.
     */
    private val takePicture: ActivityResultLauncher<Uri> = fragment.registerForActivityResult(ActivityResultContracts.TakePicture()) { saved ->
        val uri = pendingCameraImageUri ?: restoredCameraImageUri()
        // Cleared so that a later state save does not keep the URI of a capture that has already
        // finished.
        pendingCameraImageUri = null
        if (saved && uri != null) listener.onImageReady(uri)
    }

    private val pickImage: ActivityResultLauncher<PickVisualMediaRequest> = fragment.registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
        if (uri != null) listener.onImageReady(uri)
    }

    /**
     * The registry hands back a restored bundle only once per key, so any later call returns null.
     */
    private fun restoredCameraImageUri(): Uri? =
            fragment.savedStateRegistry.consumeRestoredStateForKey(PENDING_CAMERA_IMAGE_KEY)?.getParcelable(PENDING_CAMERA_IMAGE_KEY)

    private enum class Type { Gallery, Camera }

    fun show() {
        // The dialog rows follow this array's order, Gallery then Camera, so a tapped index such
        // as 1 maps back to Camera.
        val types = Type.values()
        MaterialAlertDialogBuilder(fragment.requireContext())
                .setTitle(stringProvider.getString(R.string.gallery_or_camera_title))
                .setItems(types.map { stringProvider.getString(it.titleRes()) }.toTypedArray()) { _, which ->
                    when (types[which]) {
                        Type.Camera -> openCamera()
                        // Asks the system photo picker for images only.
                        Type.Gallery -> pickImage.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
                    }
                }
                .setNegativeButton(android.R.string.cancel, null)
                .show()
    }

    private fun Type.titleRes() = when (this) {
        Type.Gallery -> R.string.gallery_or_camera_gallery
        Type.Camera -> R.string.gallery_or_camera_camera
    }

    private fun openCamera() {
        val context = fragment.requireContext()
        // Calling mkdirs is harmless when the folder already exists.
        val directory = File(context.cacheDir, CAMERA_DIRECTORY).apply { mkdirs() }
        // The current epoch milliseconds give each capture its own file name, for example
        // AVATAR_12345.jpg.
        val file = File(directory, "AVATAR_${clock.epochMillis()}.jpg")
        // The authority has to match a FileProvider declared by the app that exposes this cache
        // folder, or getUriForFile throws.
        val uri = FileProvider.getUriForFile(context, context.packageName + ".fileProvider", file)
        // Set before launching so that the result callback knows where the camera wrote the
        // picture.
        pendingCameraImageUri = uri
        takePicture.launch(uri)
    }

    companion object {
        private const val CAMERA_DIRECTORY = "camera"
        private const val PENDING_CAMERA_IMAGE_KEY = "pending_camera_image_uri"
    }
}
