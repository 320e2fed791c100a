package app.chat.bubble

/**
 * How far an avatar's picture has loaded; the initial-letter placeholder shows on [Error].
 */
sealed interface AvatarState {
    data object Loading : AvatarState

    data object Success : AvatarState

    data object Error : AvatarState
}
