package im.vector.app.features.spaces.create

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.FragmentGenericRecyclerBinding
import im.vector.app.core.resources.StringProvider

/**
 * The step choosing who a private space is for of the space creation flow, with what its injector gives it; the flow is not written (the session cannot make a space), so nothing shows it.
 */
class ChoosePrivateSpaceTypeFragment : Hilt_ChoosePrivateSpaceTypeFragment<FragmentGenericRecyclerBinding>() {

    lateinit var stringProvider: StringProvider

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?) = FragmentGenericRecyclerBinding.inflate(inflater, container)

    override fun invalidate() = Unit
}
