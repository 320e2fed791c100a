package im.vector.app.features.crypto.verification

sealed class VerificationBottomSheetViewEvents {
    object Dismiss : VerificationBottomSheetViewEvents()
}
