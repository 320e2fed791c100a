/*
 * Immutable Mavericks state for the composer, where every mode carries the draft's TextFieldState.
 * withTextFieldState swaps only the text and selection and keeps the active mode with its other
 * fields, such as Media's images or the event held by Edit, Reply and Quote. Those three modes
 * expose that event through EventComposerMode, so callers can read it without caring which of the
 * three is active.
 */
package app.composer

import app.chat.ui.ComposerMedia
import org.gallarel.android.sdk.api.session.room.timeline.TimelineEvent
import com.airbnb.mvrx.MavericksState

/**
 * Represents how the composer should render/act.
 */
sealed interface ComposerMode : MavericksState {
    val textFieldState: TextFieldState

    /**
     * The when has no else branch, so adding a mode without a branch here stops compilation.
     */
    fun withTextFieldState(text: TextFieldState): ComposerMode {
        return when (this) {
            is Edit -> copy(textFieldState = text)
            is Reply -> copy(textFieldState = text)
            is Quote -> copy(textFieldState = text)
            is Regular -> copy(textFieldState = text)
            is Media -> copy(textFieldState = text)
            is Voice -> copy(textFieldState = text)
        }
    }

    data class Regular(
        override val textFieldState: TextFieldState
    ) : ComposerMode

    data class Voice(
        override val textFieldState: TextFieldState
    ): ComposerMode

    data class Edit(
        override val timelineEvent: TimelineEvent,
        override val textFieldState: TextFieldState
    ) : ComposerMode, EventComposerMode

    data class Media(
        override val textFieldState: TextFieldState,
        val images: List<ComposerMedia>,
    ) : ComposerMode

    data class Reply(
        override val timelineEvent: TimelineEvent,
        override val textFieldState: TextFieldState,
    ) : ComposerMode, EventComposerMode

    data class Quote(
        override val timelineEvent: TimelineEvent,
        override val textFieldState: TextFieldState,
    ) : ComposerMode, EventComposerMode

    /**
     * Sealed, so Edit, Reply and Quote are its only implementations in this code.
     */
    sealed interface EventComposerMode : ComposerMode {
        val timelineEvent: TimelineEvent
    }
}
