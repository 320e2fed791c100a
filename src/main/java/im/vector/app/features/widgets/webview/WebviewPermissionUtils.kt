package im.vector.app.features.widgets.webview

import android.Manifest
import android.content.Context
import android.webkit.PermissionRequest
import androidx.activity.result.ActivityResultLauncher
import com.fenlavel.chat.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import im.vector.app.features.settings.VectorPreferences
import javax.inject.Inject

/**
 * Camera and microphone for a widget's web view: a prompt lists what the page asks for; once the user allows it, the
 * app's own Android permissions for those are asked for, and the page is granted what they allow, or denied.
 */
class WebviewPermissionUtils @Inject constructor(private val vectorPreferences: VectorPreferences) {

    /** The page's request waiting for the Android permissions' answer. */
    private var pendingRequest: PermissionRequest? = null

    fun promptForPermissions(request: PermissionRequest, context: Context, launcher: ActivityResultLauncher<Array<String>>) {
        MaterialAlertDialogBuilder(context)
                .setTitle(R.string.room_widget_resource_permission_title)
                .setMessage(request.resources.joinToString("\n") { context.getString(RESOURCES.getValue(it).second) })
                .setPositiveButton(R.string.room_widget_permission_allow) { _, _ ->
                    pendingRequest = request
                    launcher.launch(request.resources.map { RESOURCES.getValue(it).first }.toTypedArray())
                }
                .setNegativeButton(R.string.room_widget_permission_block) { _, _ -> request.deny() }
                .show()
    }

    /** The Android permissions' answer: the waiting page is granted what they allow, denied when they allow nothing. */
    fun onPermissionResult(result: Map<String, Boolean>) {
        val request = pendingRequest ?: return
        pendingRequest = null
        val granted = request.resources.filter { result[RESOURCES.getValue(it).first] == true }
        if (granted.isEmpty()) request.deny() else request.grant(granted.toTypedArray())
    }

    companion object {
        /** What a page may ask for: its Android permission and its name in the prompt. */
        val RESOURCES = mapOf(
                PermissionRequest.RESOURCE_VIDEO_CAPTURE to (Manifest.permission.CAMERA to R.string.room_widget_resource_camera),
                PermissionRequest.RESOURCE_AUDIO_CAPTURE to (Manifest.permission.RECORD_AUDIO to R.string.room_widget_resource_microphone)
        )
    }
}
