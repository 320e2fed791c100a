package im.vector.app.features.settings.legals

import javax.inject.Inject

/**
 * This build's flavour legals.
 */
class AppFlavorLegals @Inject constructor() : FlavorLegals
