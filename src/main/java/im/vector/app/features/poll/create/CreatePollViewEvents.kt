package im.vector.app.features.poll.create

import im.vector.app.core.platform.VectorViewEvents

sealed interface CreatePollViewEvents : VectorViewEvents {
    /** The poll was sent: the screen closes. */
    object Success : CreatePollViewEvents

    /** The poll can't be created yet: no question, or fewer than two options. */
    object NotEnoughOptions : CreatePollViewEvents
}
