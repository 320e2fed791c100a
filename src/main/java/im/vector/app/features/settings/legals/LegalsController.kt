package im.vector.app.features.settings.legals

import android.content.res.Resources
import app.errors.ErrorDescriber
import im.vector.app.core.resources.StringProvider
import javax.inject.Inject

/**
 * Lists the legals screen's documents: the app's, the flavour's and the servers'.
 */
class LegalsController @Inject constructor(
        private val stringProvider: StringProvider,
        private val resources: Resources,
        private val elementLegals: ElementLegals,
        private val errorFormatter: ErrorDescriber,
        private val flavorLegals: FlavorLegals
)
