package im.vector.app.features.userdirectory

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.FragmentGenericRecyclerBinding
import im.vector.app.core.utils.DimensionConverter

/**
 * The user list page, with what its injector gives it; nothing opens it (the session has no user directory
 * search).
 */
class UserListFragment : Hilt_UserListFragment<FragmentGenericRecyclerBinding>() {

    lateinit var userListController: UserListController
    lateinit var dimensionConverter: DimensionConverter

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?) = FragmentGenericRecyclerBinding.inflate(inflater, container)

    override fun invalidate() = Unit
}
