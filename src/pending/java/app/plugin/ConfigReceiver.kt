/*
 * Declares a single handler that receives a ConfigChange value.
 */
package app.plugin

import config.ConfigChange

interface ConfigReceiver {
    fun handle(config: ConfigChange)
}
