package im.vector.app.features.roomprofile.uploads.files

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.FragmentGenericRecyclerBinding

/**
 * The room's uploaded files tab with what its injector gives it; the session has no service that lists a room's uploads, so nothing shows it.
 */
class RoomUploadsFilesFragment : Hilt_RoomUploadsFilesFragment<FragmentGenericRecyclerBinding>() {

    lateinit var controller: UploadsFileController

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?) = FragmentGenericRecyclerBinding.inflate(inflater, container)

    override fun invalidate() = Unit
}
