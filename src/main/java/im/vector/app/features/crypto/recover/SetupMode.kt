package im.vector.app.features.crypto.recover

/**
 * What a secure backup setup does. [PASSPHRASE_AND_NEEDED_SECRETS_RESET]: a new secret storage key from a passphrase
 * becomes the account's default, and the secrets it needs (a new key backup's key) are made and stored with it.
 * [RESET_ALL]: the secure storage's reset; the user first chooses a passphrase or a recovery key only, then all its
 * secrets (cross-signing keys and the key backup's key) are made anew.
 */
enum class SetupMode {
    PASSPHRASE_AND_NEEDED_SECRETS_RESET,
    RESET_ALL
}
