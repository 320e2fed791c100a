package im.vector.app.features.spaces.create

import im.vector.app.features.settings.VectorPreferences
import org.gallarel.android.sdk.api.session.Session
import raw.RawService

/**
 * Makes a space from the creation form, with what the graph gives it. The creation flow that would call it is not in
 * the tree yet, so it has no work yet.
 */
class CreateSpaceViewModelTask(
        @Suppress("unused") private val session: Session,
        @Suppress("unused") private val vectorPreferences: VectorPreferences,
        @Suppress("unused") private val rawService: RawService
)
