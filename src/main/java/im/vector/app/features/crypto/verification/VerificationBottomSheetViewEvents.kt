package im.vector.app.features.crypto.verification

sealed class VerificationBottomSheetViewEvents {
    object Dismiss : VerificationBottomSheetViewEvents()

    /** Open the secret storage to read the cross-signing secrets. */
    object AccessSecretStore : VerificationBottomSheetViewEvents()
}
