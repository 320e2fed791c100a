/*
 * Contract for building an AndroidClientEngine from a configuration block applied to T.
 */
package engine.client

import io.ktor.client.engine.android.AndroidClientEngine

interface EngineFactory<T : EngineConfig> {
    fun createEngine(block: T.() -> Unit): AndroidClientEngine
}
