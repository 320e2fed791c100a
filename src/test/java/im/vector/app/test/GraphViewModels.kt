package im.vector.app.test

import app.di3.DaggerViewModelBase
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.MavericksViewModel
import dagger.hilt.EntryPoints
import im.vector.app.core.di.MavericksAssistedViewModelFactory

/**
 * The view model [VM] for [state], made as a screen's Mavericks factory makes it: by the assisted factory that the
 * program's graph registers for the class.
 */
inline fun <reified VM : MavericksViewModel<S>, S : MavericksState> ProgramSession.viewModel(state: S): VM {
    val factory = EntryPoints.get(app, DaggerViewModelBase.ComponentEntryPoint::class.java).viewModelComponentBuilder().build()
            .viewModelInitializers()[VM::class.java] ?: error("the graph has no factory for ${VM::class.java.name}")
    @Suppress("UNCHECKED_CAST")
    return (factory as MavericksAssistedViewModelFactory<VM, S>).create(state)
}
