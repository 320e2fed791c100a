/*
 * A Mavericks view model for the terms review. Hilt builds it through an assisted factory that
 * passes in the initial state and injects the session.
 */
package im.vector.app.features.terms

import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import im.vector.app.core.di.MavericksAssistedViewModelFactory
import im.vector.app.core.di.hiltMavericksViewModelFactory
import org.gallarel.android.sdk.api.session.Session

/**
 * The terms review's view model, on the session whose terms are reviewed.
 */
class ReviewTermsViewModel @AssistedInject constructor(
        @Assisted initialState: ReviewTermsViewState,
        private val session: Session
) : MavericksViewModel<ReviewTermsViewState>(initialState) {

    @AssistedFactory
    interface Factory : MavericksAssistedViewModelFactory<ReviewTermsViewModel, ReviewTermsViewState> {
        override fun create(initialState: ReviewTermsViewState): ReviewTermsViewModel
    }

    /**
     * Through this companion, Mavericks creates the view model with the Hilt-backed assisted
     * factory above.
     */
    companion object : MavericksViewModelFactory<ReviewTermsViewModel, ReviewTermsViewState> by hiltMavericksViewModelFactory()
}
