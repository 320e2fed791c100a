package im.vector.app.features.crypto.recover

/**
 * What a secure backup setup does. [PASSPHRASE_AND_NEEDED_SECRETS_RESET]: a new secret storage key from a passphrase
 * becomes the account's default, and the secrets it needs (a new key backup's key) are made and stored with it.
 */
enum class SetupMode {
    PASSPHRASE_AND_NEEDED_SECRETS_RESET
}
