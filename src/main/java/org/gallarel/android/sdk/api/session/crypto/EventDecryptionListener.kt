package org.gallarel.android.sdk.api.session.crypto

import org.gallarel.android.sdk.api.session.events.model.Event

/**
 * Told of each event once it is decrypted.
 */
interface EventDecryptionListener {
    fun onEventDecrypted(event: Event)
}
