package im.vector.app.core.di

/**
 * What an activity's component hands its screens besides injection: the factory of the view models
 * it provides.
 */
interface ActivityEntryPoint {
    fun getViewModelFactoryMap(): ViewModelFactory
}
