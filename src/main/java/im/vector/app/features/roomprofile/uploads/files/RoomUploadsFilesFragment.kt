/*
 * Shows the files tab as a vertical list whose rows UploadsFileController builds from the parent's
 * RoomUploadsViewModel state on each invalidate. This fragment is the controller's listener and
 * turns a row's tap, save or share into an Open, Download or Share action for the shared view
 * model; reaching the list's end sends LoadMore. The listener and adapter are set in onViewCreated
 * and cleared in onDestroyView, so the controller keeps no reference to a destroyed view.
 */
package im.vector.app.features.roomprofile.uploads.files

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.FragmentGenericRecyclerBinding
import com.airbnb.mvrx.parentFragmentViewModel
import com.airbnb.mvrx.withState
import im.vector.app.features.roomprofile.uploads.RoomUploadsAction
import im.vector.app.features.roomprofile.uploads.RoomUploadsViewModel
import org.gallarel.android.sdk.api.session.room.uploads.UploadEvent

/**
 * The room's uploaded files other than images and videos; reaching the list's end loads older ones. A file's row
 * opens, saves or shares it through the uploads' view model.
 */
class RoomUploadsFilesFragment : Hilt_RoomUploadsFilesFragment<FragmentGenericRecyclerBinding>(), UploadsFileController.Listener {

    lateinit var controller: UploadsFileController

    /**
     * This is the same instance the parent RoomUploadsFragment holds, so both tabs see one list of
     * uploads and one paging token.
     */
    private val uploadsViewModel: RoomUploadsViewModel by parentFragmentViewModel()

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?) = FragmentGenericRecyclerBinding.inflate(inflater, container)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        views.genericRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        views.genericRecyclerView.adapter = controller.adapter
        controller.listener = this
        views.genericRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // canScrollVertically(1) is false once the last row is in view, and also when the
                // list is too short to scroll; LoadMore is sent on every such callback, and the
                // view model ignores it while a load runs or nothing is left.
                if (!recyclerView.canScrollVertically(1)) uploadsViewModel.handle(RoomUploadsAction.LoadMore)
            }
        })
    }

    override fun onOpenClicked(uploadEvent: UploadEvent) = uploadsViewModel.handle(RoomUploadsAction.Open(uploadEvent))

    override fun onDownloadClicked(uploadEvent: UploadEvent) = uploadsViewModel.handle(RoomUploadsAction.Download(uploadEvent))

    override fun onShareClicked(uploadEvent: UploadEvent) = uploadsViewModel.handle(RoomUploadsAction.Share(uploadEvent))

    override fun onDestroyView() {
        controller.listener = null
        views.genericRecyclerView.adapter = null
        super.onDestroyView()
    }

    /**
     * The whole state is handed over, and the controller reads only fileEvents from it.
     */
    override fun invalidate() = withState(uploadsViewModel) { controller.setData(it) }
}
