package app

/**
 * A part of the app that the remote configuration sets values for, by its [key].
 */
interface AppComponent {
    val key: String
}
