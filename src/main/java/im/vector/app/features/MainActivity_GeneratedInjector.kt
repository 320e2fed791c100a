package im.vector.app.features

/**
 * The activity component's entry point that injects MainActivity.
 */
interface MainActivity_GeneratedInjector {
    fun injectMainActivity(activity: MainActivity)
}
