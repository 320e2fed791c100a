/*
 * Shows the signed-in user's own code, using the activity-wide shared view model. Each invalidate
 * copies the user's name, id, avatar and link QR code into the views. The scan button puts the QR
 * scanner in this fragment's container and adds the swap to the back stack, so Back returns here.
 */
package im.vector.app.features.usercode

import android.os.Bundle
import android.view.View
import androidx.fragment.app.commit
import com.fenlavel.chat.R
import im.vector.app.features.qrcode.QrCodeScannerFragment
import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.FragmentUserCodeShowBinding
import coil.load
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.withState
import im.vector.app.features.home.AvatarRenderer
import javax.inject.Inject

/**
 * Shows the user's own code: their avatar, name and id, and the QR code of their link; its button opens the scanner
 * of another user's code.
 */
class ShowUserCodeFragment : Hilt_ShowUserCodeFragment<FragmentUserCodeShowBinding>() {

    @Inject lateinit var avatarRenderer: AvatarRenderer

    /**
     * The view model is scoped to the activity, so its state outlives this fragment being replaced
     * by the scanner.
     */
    private val sharedViewModel: UserCodeSharedViewModel by activityViewModel()

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?) = FragmentUserCodeShowBinding.inflate(inflater, container)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        views.showUserCodeScanButton.setOnClickListener {
            parentFragmentManager.commit {
                replace(R.id.simpleFragmentContainer, QrCodeScannerFragment::class.java, null)
                addToBackStack(null)
            }
        }
    }

    override fun invalidate() {
        val state = withState(sharedViewModel) { it }
        // Nothing is drawn until the state has a user. The shared view model sets one in its init.
        val user = state.matrixItem ?: return
        views.showUserCodeName.text = user.getBestName()
        views.showUserCodeUserId.text = user.id
        val url = avatarRenderer.resolveUrl(user.avatarUrl)
        // The avatar is cleared when no url resolves, so an earlier image does not stay.
        if (url != null) views.showUserCodeAvatar.load(url) else views.showUserCodeAvatar.setImageDrawable(null)
        // With a null link, the QR image keeps whatever it showed before.
        state.shareLink?.let { views.showUserCodeQRImage.setData(it) }
    }
}
