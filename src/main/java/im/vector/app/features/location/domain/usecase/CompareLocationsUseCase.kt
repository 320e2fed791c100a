package im.vector.app.features.location.domain.usecase

import org.gallarel.android.sdk.api.session.Session

/**
 * Tells whether two locations are the same place, for the location sharing screen.
 */
class CompareLocationsUseCase(
        private val session: Session
)
