package im.vector.app.features.crypto.verification

import im.vector.app.core.platform.VectorViewModelAction

sealed class VerificationAction : VectorViewModelAction {
    object RequestVerification : VerificationAction()
    object ReadyPendingVerification : VerificationAction()
    object CancelPendingVerification : VerificationAction()
    object GotItConclusion : VerificationAction()
}
