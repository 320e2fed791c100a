package im.vector.app.features.settings.legals

/**
 * The legal documents that the app's build flavour adds to the legals screen.
 */
interface FlavorLegals
