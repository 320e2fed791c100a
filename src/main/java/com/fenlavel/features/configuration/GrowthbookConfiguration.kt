/*
 * Supplies per-platform send timeout and timestamp settings read from GrowthBook feature flags. On
 * construction it watches the who-am-i state and builds a new SDK client whenever a loaded state
 * appears, keeping it in a nullable field. Both getters read that field, so they return null until
 * a client exists and its features are available. Values come from one JSON feature keyed first by
 * property name and then by the app component key, and timestamps are further gated by a separate
 * on/off feature.
 */
package com.fenlavel.features.configuration

import app.AppComponent
import com.fenlavel.api.WhoAmI
import com.sdk.growthbook.GBSDKBuilderApp
import com.sdk.growthbook.GrowthBookSDK
import config.BeeperConfiguration
import im.vector.app.core.di.ActiveSessionHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import timber.log.Timber
import app.di3.SpaceStateHandler
import app.di3.WhoAmIState

class GrowthbookConfiguration(
    private val activeSessionHolder: ActiveSessionHolder,
    spaceStateHandler: SpaceStateHandler,
) : BeeperConfiguration {
    private var growthBookSdk: GrowthBookSDK? = null

    /**
     * Collecting the flow handles later loads, while reading the current value handles a state
     * that was already loaded. Each Loaded state replaces the previous client.
     */
    init {
        spaceStateHandler
            .whoAmIState
            .filterIsInstance<WhoAmIState.Loaded>()
            .onEach {
                initGrowthbook(it.whoAmI)
            }
            .launchIn(CoroutineScope(SupervisorJob()))
        spaceStateHandler.whoAmIState.value.let {
            if (it is WhoAmIState.Loaded) {
                initGrowthbook(it.whoAmI)
            }
        }
    }

    /**
     * For example, with send-message-flags {"timeouts":{"k":"30"}} and key "k", this returns 30. A
     * non-numeric string returns null.
     */
    override fun getTimeout(appComponent: AppComponent): Int? =
        getFlagValue(appComponent, "timeouts")?.toIntOrNull()

    override fun getTimestamp(appComponent: AppComponent): Long? {
        // A missing SDK or missing feature counts as off, so no timestamp is returned.
        val sendMessageStatus = growthBookSdk?.feature("send-message-status")?.on ?: false
        Timber.v("send-message-status -> $sendMessageStatus")
        return if (sendMessageStatus) {
            getFlagValue(appComponent, "timestamps")?.toLongOrNull()
        } else {
            null
        }
    }

    // Reads send-message-flags[propertyName][appComponent.key] as a plain string.
    private fun getFlagValue(appComponent: AppComponent, propertyName: String): String? {
        // Each lookup step returns null when absent. A property value that is not an object, or an
        // entry that is not a primitive, makes the jsonObject/jsonPrimitive accessors throw.
        val value = growthBookSdk?.feature("send-message-flags")?.value
        val jsonMap = value as? JsonObject ?: return null
        val platformValue = jsonMap[propertyName] ?: return null
        return platformValue
            .jsonObject[appComponent.key]
            ?.jsonPrimitive
            ?.takeIf { it !is JsonNull }
            ?.content
    }

    private fun initGrowthbook(whoAmI: WhoAmI) {
        // Missing session data falls back to empty strings, so all three attributes are always
        // sent.
        val id = activeSessionHolder.getActiveSessionOrNull(true)
            ?.myUserId ?: ""
        val deviceId = activeSessionHolder.getActiveSessionOrNull(true)?.sessionParams
            ?.deviceId ?: ""
        val channel = whoAmI.userInfo.channel ?: ""
        val attributes = mapOf(
            "id" to id,
            "deviceId" to deviceId,
            "channel" to channel,
        )
        Timber.d("Initializing Growthbook: $attributes")
        growthBookSdk = GBSDKBuilderApp(
            "YOUR_GROWTHBOOK_CLIENT_KEY",
            "https://cdn.growthbook.io",
            attributes,
        ) { _, _ ->
        }.setRefreshHandler { success ->
            Timber.d("refresh success=$success")
            // The handler reads the field rather than the builder result. If it runs before the
            // assignment completes, it sees the previous client or null.
            val sdk = growthBookSdk
            if (sdk != null) {
                Timber.v(
                    "features\n" + sdk.features.map { (key, gbFeature) ->
                        sdk.feature(key).let { feature ->
                            "$key: value=${feature.value}, on=${feature.on}, off=${feature.off}, source=${feature.source} [${
                                Json.encodeToString(gbFeature)
                            }]"
                        }
                    }.joinToString("\n"),
                )
            } else {
                Timber.v("growthbook not initialized")
            }
        }.initialize()
    }
}
