/*
 * Hosts the terms review in the simple activity layout and hands that layout's coordinator layout
 * to the base activity.
 */
package im.vector.app.features.terms

import app.errors.ErrorDescriber
import app.ui.binding.ActivitySimpleBinding

/**
 * Hosts the terms review.
 */
class ReviewTermsActivity : Hilt_ReviewTermsActivity() {

    lateinit var errorFormatter: ErrorDescriber

    override fun getBinding() = ActivitySimpleBinding.inflate(layoutInflater)

    override fun getCoordinatorLayout() = (views as ActivitySimpleBinding).coordinatorLayout
}
