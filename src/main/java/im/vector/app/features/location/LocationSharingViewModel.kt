/*
 * Tracks the user's position for the sharing screen and sends it when asked. init requests the
 * user's pin drawable, registers with LocationTracker and starts it; each fix is stored in
 * lastKnownUserLocation. A one-off share sends the last fix to the room and closes the screen. A
 * live share only posts the event that makes the fragment start the service. onCleared
 * unregisters, which stops the tracker once no callback remains.
 */
package im.vector.app.features.location

import com.airbnb.mvrx.MavericksViewModelFactory
import im.vector.app.core.di.MavericksAssistedViewModelFactory
import im.vector.app.core.di.hiltMavericksViewModelFactory
import im.vector.app.core.platform.VectorViewModel
import im.vector.app.features.home.room.detail.timeline.helper.LocationPinProvider
import im.vector.app.features.location.domain.usecase.CompareLocationsUseCase
import im.vector.app.features.settings.VectorPreferences
import org.gallarel.android.sdk.api.session.Session

/**
 * The view model of the location sharing screen: it follows the user's place through the location tracker, shows
 * it with the user's pin, and sends it to the room through the session when the user shares it; a live share
 * is handed to the live location service.
 */
class LocationSharingViewModel(
        initialState: LocationSharingViewState,
        private val locationTracker: LocationTracker,
        private val locationPinProvider: LocationPinProvider,
        private val session: Session,
        private val compareLocationsUseCase: CompareLocationsUseCase,
        private val vectorPreferences: VectorPreferences
) : VectorViewModel<LocationSharingViewState, LocationSharingAction, LocationSharingViewEvents>(initialState), LocationTracker.Callback {

    interface Factory : MavericksAssistedViewModelFactory<LocationSharingViewModel, LocationSharingViewState> {
        override fun create(initialState: LocationSharingViewState): LocationSharingViewModel
    }

    companion object : MavericksViewModelFactory<LocationSharingViewModel, LocationSharingViewState> by hiltMavericksViewModelFactory()

    /**
     * Looked up once. If the session does not know the room, this is null, and a one-off share
     * then posts LocationNotAvailableError.
     */
    private val room = session.getRoom(initialState.roomId)

    init {
        /**
         * The pin arrives through a callback, so it is stored in state and shown whenever it
         * comes.
         */
        locationPinProvider.create(session.myUserId) { setState { copy(locationTargetDrawable = it) } }
        locationTracker.addCallback(this)
        /**
         * Without the permission, start() does nothing; StartTracking calls it again after the
         * grant.
         */
        locationTracker.start()
    }

    override fun handle(action: LocationSharingAction) {
        when (action) {
            LocationSharingAction.StartTracking -> locationTracker.start()
            LocationSharingAction.CurrentUserLocationSharing -> shareCurrentUserLocation()
            is LocationSharingAction.StartLiveLocationSharing -> startLiveLocationSharing(action.durationMillis)
        }
    }

    private fun shareCurrentUserLocation() = withState { state ->
        val location = state.lastKnownUserLocation
        // Both missing cases post the same event, so an unknown room is reported as no location.
        if (location == null || room == null) {
            _viewEvents.post(LocationSharingViewEvents.LocationNotAvailableError)
            return@withState
        }
        // The sent fix is whatever the tracker last gave, which may be the cached last-known
        // location that start() read.
        room.locationSharingService().sendStaticLocation(location.latitude, location.longitude, location.uncertainty, isUserLocation = true)
        _viewEvents.post(LocationSharingViewEvents.Close)
    }

    /**
     * Checks neither location nor room; the event carries only the session id, the room id and the
     * duration.
     */
    private fun startLiveLocationSharing(durationMillis: Long) = withState { state ->
        _viewEvents.post(LocationSharingViewEvents.StartLiveLocationService(session.sessionId, state.roomId, durationMillis))
    }

    override fun onLocationUpdate(locationData: LocationData) {
        setState { copy(lastKnownUserLocation = locationData) }
    }

    /**
     * Posted by the tracker's start() when no provider is enabled; the fragment shows it as a
     * toast.
     */
    override fun onNoLocationProviderAvailable() {
        _viewEvents.post(LocationSharingViewEvents.LocationNotAvailableError)
    }

    override fun onCleared() {
        // The tracker stops only when this was its last callback; if other callbacks remain, it
        // keeps running.
        locationTracker.removeCallback(this)
        super.onCleared()
    }
}
