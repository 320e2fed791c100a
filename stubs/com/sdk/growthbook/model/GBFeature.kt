// Stand-in for the GrowthBook SDK's feature types (io.growthbook.sdk), with the members the app reads.
package com.sdk.growthbook.model

/** A feature as the server defines it. */
class GBFeature

/** What a feature evaluates to for the user, and why. */
data class GBFeatureResult(
    val value: Any?,
    val on: Boolean,
    val off: Boolean,
    val source: GBFeatureSource,
)

enum class GBFeatureSource {
    unknownFeature,
}

/** An experiment the user was put in, and its result, as told to the tracking callback. */
class GBExperiment

class GBExperimentResult
