package im.vector.app.features.settings.legals

import im.vector.app.core.resources.StringProvider
import javax.inject.Inject

/**
 * The app's own legal documents, named through [stringProvider].
 */
class ElementLegals @Inject constructor(
        private val stringProvider: StringProvider
)
