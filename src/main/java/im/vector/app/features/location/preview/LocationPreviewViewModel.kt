/*
 * Holds the preview's state. When it is built with a pin provider, it asks that provider once for
 * the owner's pin and stores the result in the state, which the fragment redraws from. It handles
 * no actions.
 */
package im.vector.app.features.location.preview

import com.airbnb.mvrx.MavericksViewModelFactory
import im.vector.app.core.di.MavericksAssistedViewModelFactory
import im.vector.app.core.di.hiltMavericksViewModelFactory
import im.vector.app.core.platform.VectorViewModel
import im.vector.app.core.platform.VectorViewModelAction
import im.vector.app.features.home.room.detail.timeline.helper.LocationPinProvider

/**
 * The view model of the location preview: the shared place with its owner's pin.
 */
class LocationPreviewViewModel @JvmOverloads constructor(
        initialState: LocationPreviewViewState,
        private val locationPinProvider: LocationPinProvider? = null
) : VectorViewModel<LocationPreviewViewState, VectorViewModelAction, Unit>(initialState) {

    interface Factory : MavericksAssistedViewModelFactory<LocationPreviewViewModel, LocationPreviewViewState> {
        override fun create(initialState: LocationPreviewViewState): LocationPreviewViewModel
    }

    companion object : MavericksViewModelFactory<LocationPreviewViewModel, LocationPreviewViewState> by hiltMavericksViewModelFactory()

    init {
        locationPinProvider?.create(initialState.locationOwnerId) { setState { copy(pinDrawable = it) } }
    }

    override fun handle(action: VectorViewModelAction) = Unit
}
