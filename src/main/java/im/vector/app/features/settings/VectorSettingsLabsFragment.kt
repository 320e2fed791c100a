/*
 * A screen built only from the vector_settings_labs XML. bindPref binds nothing, so each switch on
 * it is handled by the preference library under its XML key. Hilt fills the injected fields when
 * the fragment is attached.
 */
package im.vector.app.features.settings

import com.fenlavel.chat.R
import im.vector.app.core.di.ActiveSessionHolder
import im.vector.app.features.VectorFeatures
import im.vector.app.features.home.room.threads.ThreadsManager
import im.vector.app.features.navigation.Navigator
import javax.inject.Inject

/**
 * Labs: features still being tried, each behind its own switch (the thread messages).
 */
class VectorSettingsLabsFragment : Hilt_VectorSettingsLabsFragment() {

    @Inject lateinit var vectorPreferences: VectorPreferences
    @Inject lateinit var navigator: Navigator
    @Inject lateinit var lightweightSettingsStorage: UpdateRepository
    @Inject lateinit var threadsManager: ThreadsManager
    @Inject lateinit var holder: ActiveSessionHolder
    @Inject lateinit var vectorFeatures: VectorFeatures

    override var titleRes: Int = R.string.settings_labs
    override val preferenceXmlRes = R.xml.vector_settings_labs

    override fun bindPref() = Unit
}
