package org.gallarel.android.sdk.api.session.room.alias

/**
 * The room's local addresses: those its server's directory points at the room, published or not.
 */
interface AliasService {
    /** The room's local addresses, as the server's directory holds them. */
    suspend fun getRoomAliases(): List<String>

    /** Makes the address [aliasLocalPart] on the user's server point at the room. */
    suspend fun addAlias(aliasLocalPart: String)

    /** Removes the address [alias] from the server's directory. */
    suspend fun deleteAlias(alias: String)
}
