package im.vector.app.core.di

import app.di3.DaggerViewModelBase
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import dagger.hilt.EntryPoints

/**
 * Creates the view model of [viewModelClass] for Mavericks: it builds the view models' component
 * from the application's graph and calls the factory registered there for the class.
 */
class HiltMavericksViewModelFactory<VM : MavericksViewModel<S>, S : MavericksState>(
    private val viewModelClass: Class<out MavericksViewModel<S>>
) : MavericksViewModelFactory<VM, S> {

    override fun create(viewModelContext: ViewModelContext, state: S): VM {
        val component = EntryPoints.get(viewModelContext.app<android.app.Application>(), DaggerViewModelBase.ComponentEntryPoint::class.java)
            .viewModelComponentBuilder()
            .build()
        val factory = component.viewModelInitializers()[viewModelClass]
            ?: error("No factory for ${viewModelClass.name}")
        @Suppress("UNCHECKED_CAST")
        return (factory as MavericksAssistedViewModelFactory<VM, S>).create(state)
    }
}

/** The factory for [VM], for a view model's companion object. */
inline fun <reified VM : MavericksViewModel<S>, S : MavericksState> hiltMavericksViewModelFactory() =
    HiltMavericksViewModelFactory<VM, S>(VM::class.java)
