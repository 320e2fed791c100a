/*
 * The two answers a user can give after comparing emojis: they match or they don't.
 */
package im.vector.app.features.crypto.verification.emoji

import im.vector.app.core.platform.VectorViewModelAction

sealed class VerificationEmojiCodeAction : VectorViewModelAction {
    object SasMatch : VerificationEmojiCodeAction()
    object SasDoNotMatch : VerificationEmojiCodeAction()
}
