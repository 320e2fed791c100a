package im.vector.app.core.utils

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.fenlavel.chat.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder

val PERMISSIONS_FOR_CONTACTS = listOf(Manifest.permission.READ_CONTACTS)
val PERMISSION_CAMERA = listOf(Manifest.permission.CAMERA)

/**
 * Registers a request for permissions. [lambda] gets whether all were granted, and, when not, whether one of them
 * is denied for good (the system no longer asks the user, who has to grant it in the app's settings).
 */
fun Fragment.registerForPermissionsResult(lambda: (allGranted: Boolean, deniedPermanently: Boolean) -> Unit): ActivityResultLauncher<Array<String>> {
    return registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
        if (result.isNotEmpty() && result.values.all { it }) {
            lambda(true, false)
        } else {
            val deniedPermanently = result.any { (permission, granted) -> !granted && !shouldShowRequestPermissionRationale(permission) }
            lambda(false, deniedPermanently)
        }
    }
}

/**
 * Returns true when all [permissionsToBeGranted] are granted. Otherwise asks for the missing ones through
 * [activityResultLauncher], after explaining why with [rationaleMessage] when the system says so (0 for no explanation),
 * and returns false.
 */
fun checkPermissions(
        permissionsToBeGranted: List<String>,
        activity: Activity,
        activityResultLauncher: ActivityResultLauncher<Array<String>>,
        @StringRes rationaleMessage: Int = 0
): Boolean {
    val missingPermissions = permissionsToBeGranted.filter {
        ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
    }
    if (missingPermissions.isEmpty()) return true

    val showRationale = rationaleMessage != 0 &&
            missingPermissions.any { ActivityCompat.shouldShowRequestPermissionRationale(activity, it) }
    if (showRationale) {
        MaterialAlertDialogBuilder(activity)
                .setTitle(R.string.permissions_rationale_popup_title)
                .setMessage(rationaleMessage)
                .setPositiveButton(android.R.string.ok) { _, _ -> activityResultLauncher.launch(missingPermissions.toTypedArray()) }
                .setNegativeButton(android.R.string.cancel, null)
                .show()
    } else {
        activityResultLauncher.launch(missingPermissions.toTypedArray())
    }
    return false
}

/**
 * Tells the user that a permission denied for good is needed, with a button to the app's settings.
 */
fun showNotAllPermissionsGranted(activity: Activity, @StringRes messageRes: Int) {
    activity.onPermissionDeniedDialog(messageRes)
}

fun Activity.onPermissionDeniedDialog(@StringRes messageRes: Int) {
    MaterialAlertDialogBuilder(this)
            .setTitle(R.string.missing_permissions_title)
            .setMessage(messageRes)
            .setPositiveButton(R.string.open_settings) { _, _ -> openAppSettingsPage(this) }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
}

private fun openAppSettingsPage(activity: Activity) {
    activity.startActivity(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    )
}
