/*
 * Supplies the legals screen's view by inflating the shared single-list layout, and holds a legals
 * controller and the flavour's legal documents in late-set fields.
 */
package im.vector.app.features.settings.legals

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.FragmentGenericRecyclerBinding

/**
 * The legals screen: the documents' list.
 */
class LegalsFragment : Hilt_LegalsFragment<FragmentGenericRecyclerBinding>() {

    lateinit var controller: LegalsController
    lateinit var flavorLegals: FlavorLegals

    /**
     * Inflates the layout that holds one recycler view, passing the parent container along.
     */
    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?) = FragmentGenericRecyclerBinding.inflate(inflater, container)
}
