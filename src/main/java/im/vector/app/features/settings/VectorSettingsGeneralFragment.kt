/*
 * Lets the user change the account's avatar, display name and password. The avatar row opens the
 * gallery-or-camera helper, whose chosen image comes back through onImageReady and is uploaded.
 * The display name is read from the server when the rows are bound, and written back when edited.
 * The password row opens a dialog whose two fields go to changePassword. Every server call goes
 * through run, which launches on the lifecycleScope and toasts the outcome; the session comes from
 * the hosting VectorSettingsActivity.
 */
package im.vector.app.features.settings

import android.net.Uri
import android.os.Bundle
import android.widget.EditText
import android.widget.Toast
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import androidx.preference.EditTextPreference
import androidx.preference.Preference
import com.fenlavel.chat.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dialogs.GalleryOrCameraDialogHelper
import dialogs.GalleryOrCameraDialogHelperFactory
import kotlinx.coroutines.launch
import org.gallarel.android.sdk.api.session.Session
import javax.inject.Inject

/**
 * The general settings page: the account's avatar (from the gallery or camera), its display name and its password.
 */
class VectorSettingsGeneralFragment : Hilt_VectorSettingsGeneralFragment(), GalleryOrCameraDialogHelper.Listener {

    @Inject lateinit var vectorPreferences: VectorPreferences
    @Inject lateinit var galleryOrCameraDialogHelperFactory: GalleryOrCameraDialogHelperFactory

    override var titleRes = R.string.settings_general_title
    override val preferenceXmlRes = R.xml.vector_settings_general

    /**
     * Read anew on each use; the cast throws if any other activity hosts this fragment.
     */
    private val session: Session get() = (requireActivity() as VectorSettingsActivity).session

    private lateinit var galleryOrCameraDialogHelper: GalleryOrCameraDialogHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // PreferenceFragmentCompat binds the rows during super.onCreate, before this line, so the
        // picture row's listener must read this helper only when clicked, never while binding.
        galleryOrCameraDialogHelper = galleryOrCameraDialogHelperFactory.create(this)
    }

    override fun onImageReady(uri: Uri?) {
        // A null result, with no image picked, uploads nothing and shows nothing.
        uri ?: return
        run(getString(R.string.settings_profile_picture_updated)) { session.profileService.updateAvatar(session.myUserId, uri, "avatar") }
    }

    override fun bindPref() {
        findPreference<Preference>(SETTINGS_PROFILE_PICTURE_PREFERENCE_KEY)!!.setOnPreferenceClickListener { galleryOrCameraDialogHelper.show(); true }
        val displayName = findPreference<EditTextPreference>(SETTINGS_DISPLAY_NAME_PREFERENCE_KEY)!!
        // The empty done text keeps a successful read silent; a null name leaves the row as
        // inflated.
        run("") { session.profileService.getDisplayName(session.myUserId)?.let { showDisplayName(displayName, it) } }
        displayName.setOnPreferenceChangeListener { _, newValue ->
            val name = (newValue as String).trim()
            // Typed text is trimmed, so "  Ann " is sent and shown as "Ann", and a blank entry
            // sends nothing. Returning false below stops the row from saving the text itself: text
            // and summary change only after the server accepts the name.
            if (name.isNotEmpty()) run("") { session.profileService.setDisplayName(session.myUserId, name); showDisplayName(displayName, name) }
            false
        }
        findPreference<Preference>(SETTINGS_CHANGE_PASSWORD_PREFERENCE_KEY)!!.setOnPreferenceClickListener { showChangePasswordDialog(); true }
    }

    private fun showDisplayName(preference: EditTextPreference, name: String) {
        preference.text = name
        preference.summary = name
    }

    private fun showChangePasswordDialog() {
        val view = layoutInflater.inflate(R.layout.dialog_change_password, null)
        MaterialAlertDialogBuilder(requireContext())
                .setTitle(R.string.settings_change_password)
                .setView(view)
                .setPositiveButton(android.R.string.ok) { _, _ ->
                    val oldPassword = ViewCompat.requireViewById<EditText>(view, R.id.changePasswordOldPwdText).text.toString()
                    val newPassword = ViewCompat.requireViewById<EditText>(view, R.id.changePasswordNewPwdText).text.toString()
                    // An empty new password closes the dialog with no request and no message; the
                    // old password is sent as typed, even when empty.
                    if (newPassword.isNotEmpty()) {
                        run(getString(R.string.settings_password_updated)) { session.accountService().changePassword(oldPassword, newPassword) }
                    }
                }
                .setNegativeButton(android.R.string.cancel, null)
                .show()
    }

    /** Runs [action] against the server; tells [done] (when not empty) or the failure. */
    private fun run(done: String, action: suspend () -> Unit) {
        lifecycleScope.launch {
            val message = try {
                action()
                done
            } catch (failure: Throwable) {
                // Any throwable from action becomes the toast text, with its localizedMessage
                // inside.
                getString(R.string.settings_general_failed, failure.localizedMessage)
            }
            // An empty message, as in the silent calls above, shows no toast.
            if (message.isNotEmpty()) Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
        }
    }

    companion object {
        private const val SETTINGS_PROFILE_PICTURE_PREFERENCE_KEY = "SETTINGS_PROFILE_PICTURE_PREFERENCE_KEY"
        private const val SETTINGS_DISPLAY_NAME_PREFERENCE_KEY = "SETTINGS_DISPLAY_NAME_PREFERENCE_KEY"
        private const val SETTINGS_CHANGE_PASSWORD_PREFERENCE_KEY = "SETTINGS_CHANGE_PASSWORD_PREFERENCE_KEY"
    }
}
