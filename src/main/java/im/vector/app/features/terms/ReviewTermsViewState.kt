package im.vector.app.features.terms

import com.airbnb.mvrx.MavericksState

/**
 * The terms review's state.
 */
class ReviewTermsViewState : MavericksState
