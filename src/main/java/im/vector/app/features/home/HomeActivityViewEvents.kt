package im.vector.app.features.home

/**
 * The prompts home's view model asks the home screen to show.
 */
sealed class HomeActivityViewEvents {
    /** This session's cross-signing keys are no longer the account's (they were made anew elsewhere): verify it again. */
    object OnCrossSignedInvalidated : HomeActivityViewEvents()

    /** The account has cross-signing keys, but this session is not verified and no other session of the user can verify it: reset them. */
    object OnCantVerify : HomeActivityViewEvents()

    /** The account has no cross-signing keys and they could not be set up with the password kept at sign-in: ask for it. */
    object AskPasswordToInitCrossSigning : HomeActivityViewEvents()
}
