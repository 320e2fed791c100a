package bridges

import com.fenlavel.api.WhoAmI
import com.fenlavel.bridge.Bridge
import com.fenlavel.chat.R
import im.vector.app.core.resources.StringProvider

/**
 * The error to show for the network [bridgeName] from the bridges' states [bridgeStates]: the network's name
 * and the error of its account [remoteId] (of its first account in error when null), or null when the
 * network is unknown or has no error.
 */
fun formatBridgeError(
        bridgeStates: Map<String, WhoAmI.User.Bridge>?,
        stringProvider: StringProvider,
        bridgeName: String?,
        remoteId: String?
): String? {
    val bridge = bridgeStates?.get(bridgeName ?: return null) ?: return null
    val error = bridge.remoteState.values
            .filter { remoteId == null || it.remote_id == remoteId }
            .firstNotNullOfOrNull { it.errorMessage } ?: return null
    return stringProvider.getString(R.string.bridge_error_format, stringProvider.getString(Bridge.fromName(bridgeName).description), error)
}
