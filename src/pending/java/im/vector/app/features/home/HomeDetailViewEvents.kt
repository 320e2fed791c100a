package im.vector.app.features.home

import events.ViewEvents

/**
 * Sealed, so subclasses must stay in this module and package, and when over them can be
 * exhaustive.
 */
sealed class HomeDetailViewEvents : ViewEvents
