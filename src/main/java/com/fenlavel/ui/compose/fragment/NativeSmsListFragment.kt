package com.fenlavel.ui.compose.fragment

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.fenlavel.ui.compose.screen.inbox.SMSMissingPermissions
import com.fenlavel.ui.compose.theme.BeeperTheme
import im.vector.app.core.date.DateFormatter
import im.vector.app.core.utils.registerForPermissionsResult
import im.vector.app.features.navigation.Navigator
import org.gallarel.android.sdk.api.session.Session
import javax.inject.Inject

/**
 * The home screen's list of the phone's SMS conversations. While the app may not read SMS, it shows the prompt that
 * asks for the permissions.
 */
class NativeSmsListFragment : Fragment() {

    @Inject lateinit var session: Session
    @Inject lateinit var dateFormatter: DateFormatter
    @Inject lateinit var navigator: Navigator

    private val hasSmsPermissions = mutableStateOf(false)

    private val smsPermissionsLauncher = registerForPermissionsResult { allGranted, _ ->
        hasSmsPermissions.value = allGranted
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        hasSmsPermissions.value = SMS_PERMISSIONS.all {
            ContextCompat.checkSelfPermission(requireContext(), it) == PackageManager.PERMISSION_GRANTED
        }
        return ComposeView(requireContext()).apply {
            setContent {
                BeeperTheme {
                    if (!hasSmsPermissions.value) {
                        SMSMissingPermissions { smsPermissionsLauncher.launch(SMS_PERMISSIONS) }
                    }
                }
            }
        }
    }

    companion object {
        private val SMS_PERMISSIONS = arrayOf(Manifest.permission.READ_SMS, Manifest.permission.SEND_SMS, Manifest.permission.RECEIVE_SMS)
    }
}
