package im.vector.app.features.home.room.detail

/**
 * The warning the room screen shows above its composer; [NoWarning] shows none.
 */
sealed class WarningState {
    object NoWarning : WarningState()
}
