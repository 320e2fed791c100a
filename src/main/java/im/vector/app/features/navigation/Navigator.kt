package im.vector.app.features.navigation

/**
 * Opens the app's screens. It has a member for each screen that is in the build.
 */
interface Navigator
