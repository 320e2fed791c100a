package menu

import contextmenu.MessageOverflowActions

/** The SMS thread's message menu (a bottom sheet): closed, or open on a message with its actions. */
interface ContextualMenuState : MessageOverflowActions {
    object Closed : ContextualMenuState

    interface Open : ContextualMenuState
}
