package im.vector.app.features.start

/**
 * The service component's entry point that injects StartAppAndroidService.
 */
interface StartAppAndroidService_GeneratedInjector {
    fun injectStartAppAndroidService(startAppAndroidService: StartAppAndroidService)
}
