/*
 * Hosts a DialPadFragment in a container built in code and forwards each key it types to this
 * sheet's callback.
 */
package im.vector.app.features.call.dialpad

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.commitNow
import app.ui.binding.SingleFragmentContainerBinding
import com.fenlavel.chat.R
import im.vector.app.features.settings.VectorLocaleProvider

/**
 * The dial pad of a call, as a bottom sheet: each key typed is handed to [callback], which sends it to
 * the call as a tone.
 */
class CallDialPadBottomSheet : Hilt_CallDialPadBottomSheet<SingleFragmentContainerBinding>() {

    lateinit var vectorLocale: VectorLocaleProvider

    /**
     * Read at each key, so it can be set or changed after the view is made. While it is null, keys
     * are dropped.
     */
    var callback: DialPadFragment.Callback? = null

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?) =
            SingleFragmentContainerBinding(FragmentContainerView(inflater.context).apply { id = R.id.callDialPadContainer })

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The child is added only on first creation. After recreation the fragment manager
        // restores it, and replacing it would lose the typed number. commitNow makes it findable
        // on the next line.
        if (savedInstanceState == null) {
            childFragmentManager.commitNow { replace(R.id.callDialPadContainer, DialPadFragment()) }
        }
        (childFragmentManager.findFragmentById(R.id.callDialPadContainer) as DialPadFragment).callback = object : DialPadFragment.Callback {
            override fun onDigitAppended(digit: String) {
                callback?.onDigitAppended(digit)
            }
        }
    }
}
