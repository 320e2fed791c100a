/*
 * A fragment on the generic recycler layout, holding the terms controller that lists the terms.
 */
package im.vector.app.features.terms

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.FragmentGenericRecyclerBinding

/**
 * The list of terms to review.
 */
class ReviewTermsFragment : Hilt_ReviewTermsFragment<FragmentGenericRecyclerBinding>() {

    lateinit var termsController: TermsController

    /**
     * Inflates the generic recycler binding into the container it is given.
     */
    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?) = FragmentGenericRecyclerBinding.inflate(inflater, container)
}
