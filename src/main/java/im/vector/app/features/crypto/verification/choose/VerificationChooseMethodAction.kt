/*
 * Actions of the method-choice step; starting emoji (SAS) verification is the only one.
 */
package im.vector.app.features.crypto.verification.choose

import im.vector.app.core.platform.VectorViewModelAction

sealed class VerificationChooseMethodAction : VectorViewModelAction {
    object VerifyBySas : VerificationChooseMethodAction()
}
