/*
 * Holds the capabilities key, named EngineCapabilities, and a default set with the single entry
 * io.ktor.client.features.f_2.
 */
package engine.client

internal object EngineCapabilities {

    /**
     * Key for engine capabilities.
     */
    val capabilitiesKey: cw.a_2<Map<EngineCapability<*>, Any?>> =
        cw.a_2<Map<EngineCapability<*>, Any?>>("EngineCapabilities")

    /**
     * Capabilities supported by default.
     */
    val defaultFeatures: Set<io.ktor.client.features.f_2.a_2> =
        setOf<io.ktor.client.features.f_2.a_2>(io.ktor.client.features.f_2)
}
