// Stand-in for the GrowthBook feature flag SDK's builder (io.growthbook.sdk; the version with this builder is
// not served by Maven Central): there is no GrowthBook server here, so no feature is ever loaded, and the
// refresh handler is told that the refresh failed.
package com.sdk.growthbook

import com.sdk.growthbook.model.GBExperiment
import com.sdk.growthbook.model.GBExperimentResult

class GBSDKBuilderApp(
    apiKey: String,
    hostURL: String,
    private val attributes: Map<String, Any>,
    trackingCallback: (GBExperiment, GBExperimentResult) -> Unit,
) {
    private var refreshHandler: ((Boolean) -> Unit)? = null

    fun setRefreshHandler(refreshHandler: (Boolean) -> Unit): GBSDKBuilderApp {
        this.refreshHandler = refreshHandler
        return this
    }

    fun initialize(): GrowthBookSDK {
        val sdk = GrowthBookSDK(attributes)
        refreshHandler?.invoke(false)
        return sdk
    }
}
