package im.vector.app.features.crypto.quads

sealed class SharedSecureStorageViewEvent {
    object Dismiss : SharedSecureStorageViewEvent()
    data class FinishSuccess(val secrets: Map<String, String>) : SharedSecureStorageViewEvent()

    /** A failure that ends the screen once told. */
    data class Error(val message: String) : SharedSecureStorageViewEvent()

    /** A wrong passphrase or key, shown under the field. */
    data class InlineError(val message: String) : SharedSecureStorageViewEvent()
    object ShowModalLoading : SharedSecureStorageViewEvent()
    object HideModalLoading : SharedSecureStorageViewEvent()

    /** The reset of all the secrets was asked: the secure backup setup makes them anew. */
    object ShowResetBottomSheet : SharedSecureStorageViewEvent()
}
