package im.vector.app.features.home.room.detail.search

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.FragmentGenericRecyclerBinding

/**
 * The results of a search in a room's messages.
 */
class SearchFragment : Hilt_SearchFragment<FragmentGenericRecyclerBinding>() {

    lateinit var controller: SearchResultController

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?) =
            FragmentGenericRecyclerBinding.inflate(inflater, container)
}
