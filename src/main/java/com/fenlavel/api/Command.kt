/*
 * Models a websocket command as a name with untyped data, plus the known command names.
 */
package com.fenlavel.api

data class Command(
  var command: String?,
  var data: Any?,
) {
  internal companion object {
    internal const val BRIDGE_STATE: String = "bridge_state"
    internal const val REMOTE_STATE: String = "remote_state"
  }
}
