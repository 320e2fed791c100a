package org.gallarel.android.sdk.api.session.crypto.model

/**
 * What an import of room keys did: how many keys the file held, and how many of them were new to the store.
 */
data class ImportRoomKeysResult(
        val totalNumberOfKeys: Int,
        val successfullyNumberOfImportedKeys: Int
)
