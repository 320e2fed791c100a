/*
 * Activity that shows the key backup settings fragment under the settings title; intent builds the
 * Intent that launches it.
 */
package im.vector.app.features.crypto.keysbackup.settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.commit
import com.fenlavel.chat.R

/**
 * The screen of the key backup settings.
 */
class KeysBackupManageActivity : Hilt_KeysBackupManageActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.keys_backup_settings_title)
        // The fragment is added only on first creation, so a recreated activity keeps the fragment
        // the fragment manager brings back instead of replacing it with a fresh one.
        if (isFirstCreation()) {
            supportFragmentManager.commit { replace(R.id.simpleFragmentContainer, KeysBackupSettingsFragment()) }
        }
    }

    companion object {
        fun intent(context: Context) = Intent(context, KeysBackupManageActivity::class.java)
    }
}
