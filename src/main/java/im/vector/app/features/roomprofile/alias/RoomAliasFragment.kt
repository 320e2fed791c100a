/*
 * Hosts the addresses list and passes its clicks to RoomAliasViewModel. Tapping an address opens
 * RoomAliasBottomSheet as a child. The sheet's choice arrives through an activity-scoped shared
 * stream and becomes a view-model action, a share chooser or a delete confirmation. Each state
 * change refreshes the list and the toolbar.
 */
package im.vector.app.features.roomprofile.alias

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.FragmentRoomSettingGenericBinding
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.fenlavel.chat.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import im.vector.app.features.crypto.quads.DialogClickDispatcher
import im.vector.app.features.home.AvatarRenderer
import im.vector.app.features.roomprofile.alias.detail.RoomAliasBottomSheet
import im.vector.app.features.roomprofile.alias.detail.RoomAliasBottomSheetSharedAction
import im.vector.app.features.roomprofile.alias.detail.RoomAliasBottomSheetSharedActionViewModel
import im.vector.app.features.roomprofile.renderRoomToolbar
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import javax.inject.Inject

/**
 * The room's published addresses: each opens its sheet, whose choice (share it, publish or remove it, make it
 * the main address) comes back here; another address can be published.
 */
class RoomAliasFragment : Hilt_RoomAliasFragment<FragmentRoomSettingGenericBinding>(),
        RoomAliasController.Callback {

    @Inject lateinit var controller: RoomAliasController
    @Inject lateinit var avatarRenderer: AvatarRenderer

    private val viewModel: RoomAliasViewModel by fragmentViewModel()

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?) =
            FragmentRoomSettingGenericBinding.inflate(inflater, container)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The shared settings layout's search bar is hidden on this page.
        views.searchViewAppBarLayout.isVisible = false
        controller.callback = this
        views.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        views.recyclerView.adapter = controller.adapter
        // Collected in the view's lifecycle scope, so collection stops with the view and restarts
        // with the next one. The sheet posts to the same activity-scoped instance.
        activityViewModelProvider[RoomAliasBottomSheetSharedActionViewModel::class.java].stream()
                .onEach { handleAliasAction(it) }
                .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * The controller outlives the view. Clearing adapter and callback drops references to the
     * destroyed view and makes stray clicks no-ops.
     */
    override fun onDestroyView() {
        views.recyclerView.adapter = null
        controller.callback = null
        super.onDestroyView()
    }

    override fun invalidate() = withState(viewModel) { state ->
        controller.setData(state)
        // A null summary clears the toolbar's title and avatar.
        views.renderRoomToolbar(state.roomSummary(), avatarRenderer)
        Unit
    }

    /**
     * Sharing sends action.matrixTo as plain text through the system chooser. Publish and
     * main-address choices go straight to the view model. Delete only opens a confirmation, whose
     * positive button calls confirmAliasDeletion.
     */
    private fun handleAliasAction(action: RoomAliasBottomSheetSharedAction) {
        when (action) {
            is RoomAliasBottomSheetSharedAction.ShareAlias -> startActivity(Intent.createChooser(
                    Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, action.matrixTo), null))
            is RoomAliasBottomSheetSharedAction.PublishAlias -> viewModel.handle(RoomAliasAction.PublishAlias(action.alias))
            is RoomAliasBottomSheetSharedAction.UnPublishAlias -> viewModel.handle(RoomAliasAction.UnpublishAlias(action.alias))
            is RoomAliasBottomSheetSharedAction.SetMainAlias -> viewModel.handle(RoomAliasAction.SetCanonicalAlias(action.alias))
            // Clearing the main address is sent as a null canonical alias.
            RoomAliasBottomSheetSharedAction.UnsetMainAlias -> viewModel.handle(RoomAliasAction.SetCanonicalAlias(null))
            is RoomAliasBottomSheetSharedAction.DeleteAlias -> MaterialAlertDialogBuilder(requireContext())
                    .setMessage(getString(R.string.room_alias_delete_confirmation, action.alias))
                    .setPositiveButton(R.string.room_alias_action_delete, DialogClickDispatcher(4, this, action.alias))
                    .setNegativeButton(android.R.string.cancel, null)
                    .show()
        }
    }

    /**
     * Whether the address is published is looked up in the current publishedAliases. isMainAlias
     * comes from the tapped row, and the main address is always editable here.
     */
    override fun openAliasDetail(alias: String, isMainAlias: Boolean) {
        val isPublished = withState(viewModel) { alias in it.publishedAliases }
        RoomAliasBottomSheet.newInstance(alias, isPublished = isPublished, isMainAlias = isMainAlias, canEditCanonicalAlias = true)
                .show(childFragmentManager, "ROOM_ALIAS_ACTIONS")
    }

    override fun setNewAlias(alias: String) {
        viewModel.handle(RoomAliasAction.SetNewAlias(alias))
    }

    override fun publishNewAlias() {
        viewModel.handle(RoomAliasAction.PublishNewAlias)
    }

    override fun setNewLocalAlias(aliasLocalPart: String) {
        viewModel.handle(RoomAliasAction.SetNewLocalAlias(aliasLocalPart))
    }

    override fun addLocalAlias() {
        viewModel.handle(RoomAliasAction.AddLocalAlias)
    }

    companion object {
        /** An address dialog's button (`call.conference.DialogClickListener`'s kind 2; Delete asks through `confirmAliasDeletion`): it closes the dialog. */
        @JvmStatic
        fun onAliasDialogClick(fragment: RoomAliasFragment, alias: String, dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }

        /** The Delete confirmation's button (`quads.DialogClickDispatcher`'s last id): the address leaves the server's directory. */
        @JvmStatic
        fun confirmAliasDeletion(fragment: RoomAliasFragment, alias: String, dialog: DialogInterface, which: Int) {
            // Deletion goes through changeLocalAliases like adding, so the local list is read
            // again once it succeeds.
            fragment.viewModel.handle(RoomAliasAction.RemoveLocalAlias(alias))
        }
    }
}
