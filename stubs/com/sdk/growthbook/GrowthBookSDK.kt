// Stand-in for the GrowthBook feature flag SDK (io.growthbook.sdk): no feature is loaded from a server, so
// every feature is unknown and off.
package com.sdk.growthbook

import com.sdk.growthbook.model.GBFeature
import com.sdk.growthbook.model.GBFeatureResult
import com.sdk.growthbook.model.GBFeatureSource

class GrowthBookSDK(val attributes: Map<String, Any>) {
    /** The features loaded from the server, by key: none here. */
    val features: Map<String, GBFeature> = emptyMap()

    fun feature(id: String): GBFeatureResult =
        GBFeatureResult(value = null, on = false, off = true, source = GBFeatureSource.unknownFeature)
}
