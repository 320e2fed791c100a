package im.vector.app.features.home

/**
 * The prompts home's view model asks the home screen to show.
 */
sealed class HomeActivityViewEvents {
    /** This session's cross-signing keys are no longer the account's (they were made anew elsewhere): verify it again. */
    object OnCrossSignedInvalidated : HomeActivityViewEvents()
}
