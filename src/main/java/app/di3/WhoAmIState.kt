package app.di3

import com.fenlavel.api.WhoAmI

/**
 * What the app knows of the account from the server's who-am-I answer.
 */
sealed interface WhoAmIState {
    /** Nothing known yet. */
    object Empty : WhoAmIState

    /** The last answer. */
    data class Loaded(val whoAmI: WhoAmI) : WhoAmIState

    /** The server answered without account data. */
    object None : WhoAmIState
}
