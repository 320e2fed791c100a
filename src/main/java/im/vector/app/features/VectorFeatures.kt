package im.vector.app.features

/**
 * The app's feature switches, handed to the screens and helpers that depend on them.
 */
interface VectorFeatures
