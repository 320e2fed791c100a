package im.vector.app.features

import javax.inject.Inject

/**
 * The switches of the shipped build.
 */
class DefaultVectorFeatures @Inject constructor() : VectorFeatures
