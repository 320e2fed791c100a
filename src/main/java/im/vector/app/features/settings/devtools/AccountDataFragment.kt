/*
 * A developer screen over the user's account data. Each AccountDataViewState goes to
 * AccountDataEpoxyController. A tapped row opens a dialog that shows the entry's content printed
 * as indented JSON, with Close and Delete buttons. Delete is handled through DialogClickListener,
 * and onAccountDataDialogClick sends DeleteAccountData for the entry's type to the view model,
 * which then reloads the list.
 */
package im.vector.app.features.settings.devtools

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.FragmentGenericRecyclerBinding
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.fenlavel.chat.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import im.vector.app.features.call.conference.DialogClickListener
import im.vector.app.core.resources.ColorProvider
import org.gallarel.android.sdk.api.session.accountdata.UserAccountDataEvent
import org.json.JSONObject

/**
 * A developer screen with the user's account data: a tapped entry shows its JSON content and can be deleted.
 */
class AccountDataFragment : Hilt_AccountDataFragment<FragmentGenericRecyclerBinding>(),
        AccountDataEpoxyController.InteractionListener {

    lateinit var epoxyController: AccountDataEpoxyController
    lateinit var colorProvider: ColorProvider

    private val viewModel: AccountDataViewModel by fragmentViewModel()

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?) = FragmentGenericRecyclerBinding.inflate(inflater, container)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The controller keeps this listener until onDestroyView clears it along with the adapter.
        epoxyController.interactionListener = this
        views.genericRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        views.genericRecyclerView.adapter = epoxyController.adapter
    }

    override fun onDestroyView() {
        views.genericRecyclerView.adapter = null
        epoxyController.interactionListener = null
        super.onDestroyView()
    }

    /**
     * Mavericks calls this on each state change; the controller rebuilds all its rows from the
     * whole state.
     */
    override fun invalidate() = withState(viewModel) { state ->
        epoxyController.setData(state)
    }

    /**
     * The content map is wrapped in a JSONObject and printed with four spaces of indent per level.
     * Close has no listener, so it only dismisses the dialog.
     */
    override fun didTap(data: UserAccountDataEvent) {
        val dialog = MaterialAlertDialogBuilder(requireActivity())
                .setTitle(data.type)
                .setMessage(JSONObject(data.content).toString(4))
                .setPositiveButton(R.string.account_data_close, null)
                .setNegativeButton(R.string.account_data_delete, DialogClickListener(3, this, data))
                .show()
        // Deleting cannot be undone: its button has the error colour.
        dialog.getButton(android.content.DialogInterface.BUTTON_NEGATIVE)
                .setTextColor(colorProvider.resolveColor(requireContext(), com.google.android.material.R.attr.colorError))
    }

    companion object {
        /** The entry dialog's Delete (`call.conference.DialogClickListener`'s last kind): the entry leaves the account data. */
        @JvmStatic
        fun onAccountDataDialogClick(fragment: AccountDataFragment, data: UserAccountDataEvent, dialog: DialogInterface, which: Int) {
            // Only the entry's type is sent; the view model deletes by type and reloads the list
            // afterwards.
            fragment.viewModel.handle(AccountDataAction.DeleteAccountData(data.type))
        }
    }
}
