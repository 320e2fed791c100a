package im.vector.app.features.settings

import com.fenlavel.chat.R
import dialogs.GalleryOrCameraDialogHelperFactory

/**
 * The general settings page.
 */
class VectorSettingsGeneralFragment : Hilt_VectorSettingsGeneralFragment() {

    lateinit var vectorPreferences: VectorPreferences
    lateinit var galleryOrCameraDialogHelperFactory: GalleryOrCameraDialogHelperFactory

    override var titleRes = R.string.settings_general_title
    override val preferenceXmlRes = R.xml.vector_settings_general

    override fun bindPref() = Unit
}
