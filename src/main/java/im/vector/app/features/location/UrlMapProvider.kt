package im.vector.app.features.location

import org.gallarel.android.sdk.api.session.Session
import raw.RawService

/**
 * The map style and static map urls of the session's server (its well-known, read through the raw service), with
 * the app's map key as fallback.
 */
class UrlMapProvider(
        private val session: Session,
        private val rawService: RawService,
        private val locationSharingConfig: LocationSharingConfig
)
