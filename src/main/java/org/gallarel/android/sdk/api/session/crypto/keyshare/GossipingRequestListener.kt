package org.gallarel.android.sdk.api.session.crypto.keyshare

import org.gallarel.android.sdk.api.session.crypto.model.IncomingRoomKeyRequest

/**
 * Told of the requests for room keys that other devices send to this one.
 */
interface GossipingRequestListener {
    /** A device asks for keys; the request waits until it is shared or ignored. */
    fun onRoomKeyRequest(request: IncomingRoomKeyRequest)

    /** The device took its request back. */
    fun onRoomKeyRequestCancellation(request: IncomingRoomKeyRequest)
}
