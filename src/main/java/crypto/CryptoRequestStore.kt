package crypto

/** The server's encryption API, as the SDK graph's tasks take it: the SDK's `CryptoApi` implements it. */
internal interface CryptoRequestStore
