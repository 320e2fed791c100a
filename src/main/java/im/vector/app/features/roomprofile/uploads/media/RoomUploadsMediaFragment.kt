/*
 * Shows the images-and-videos tab as a grid of COLUMNS columns, its cells built by
 * UploadsMediaController from the shared RoomUploadsViewModel state. A tap on a cell opens
 * VectorAttachmentViewerActivity for the room and that upload's event id, and reaching the grid's
 * end asks the view model for more, as the files tab does. The controller's listener and the
 * adapter are set with the view and cleared in onDestroyView.
 */
package im.vector.app.features.roomprofile.uploads.media

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.FragmentGenericRecyclerBinding
import com.airbnb.mvrx.parentFragmentViewModel
import com.airbnb.mvrx.withState
import im.vector.app.core.utils.DimensionConverter
import im.vector.app.features.media.VectorAttachmentViewerActivity
import im.vector.app.features.roomprofile.uploads.RoomUploadsAction
import im.vector.app.features.roomprofile.uploads.RoomUploadsViewModel
import javax.inject.Inject

/**
 * The room's uploaded images and videos, in a grid; reaching its end loads older ones, and a tap opens the media viewer.
 */
class RoomUploadsMediaFragment : Hilt_RoomUploadsMediaFragment<FragmentGenericRecyclerBinding>() {

    @Inject lateinit var controller: UploadsMediaController
    lateinit var dimensionConverter: DimensionConverter

    private val uploadsViewModel: RoomUploadsViewModel by parentFragmentViewModel()

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?) = FragmentGenericRecyclerBinding.inflate(inflater, container)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        views.genericRecyclerView.layoutManager = GridLayoutManager(requireContext(), COLUMNS)
        views.genericRecyclerView.adapter = controller.adapter
        controller.listener = { upload ->
            withState(uploadsViewModel) { startActivity(VectorAttachmentViewerActivity.newIntent(requireContext(), it.roomId, upload.eventId)) }
        }
        views.genericRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // As in the files tab, this fires whenever the end is in view, a short grid
                // included, and the view model drops the extra requests.
                if (!recyclerView.canScrollVertically(1)) uploadsViewModel.handle(RoomUploadsAction.LoadMore)
            }
        })
    }

    override fun onDestroyView() {
        views.genericRecyclerView.adapter = null
        controller.listener = null
        super.onDestroyView()
    }

    /**
     * The controller reads only mediaEvents from the state it is given.
     */
    override fun invalidate() = withState(uploadsViewModel) { controller.setData(it) }

    private companion object {
        const val COLUMNS = 3
    }
}
