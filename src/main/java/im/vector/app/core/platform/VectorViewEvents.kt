package im.vector.app.core.platform

/**
 * A one-time event that a view model sends to its screen.
 */
interface VectorViewEvents
