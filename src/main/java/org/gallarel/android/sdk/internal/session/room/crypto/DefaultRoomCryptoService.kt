/*
 * Reports a room as encrypted whenever any stored m.room.encryption state event exists, whatever
 * its content holds.
 */
package org.gallarel.android.sdk.internal.session.room.crypto

import org.gallarel.android.sdk.api.session.room.crypto.RoomCryptoService
import org.gallarel.android.sdk.api.session.room.state.StateService

internal class DefaultRoomCryptoService(private val stateService: StateService) : RoomCryptoService {
    override fun isEncrypted(): Boolean = stateService.getStateEvents(setOf("m.room.encryption")).isNotEmpty()
}
