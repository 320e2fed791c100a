package im.vector.app.core.di

import android.content.Context
import dagger.hilt.android.EntryPointAccessors
import org.gallarel.android.sdk.api.session.Session

/**
 * Reaches the application's singletons from a screen that Hilt does not inject.
 */
class Injector private constructor(private val singletonEntryPoint: SingletonEntryPoint) {

    fun searchComponent() = SearchComponent(singletonEntryPoint.provideActiveSessionHolder())

    /**
     * What the local message search works on: the active session.
     */
    class SearchComponent(private val activeSessionHolder: ActiveSessionHolder) {
        fun messageSearch(): Session = activeSessionHolder.getActiveSession()
    }

    companion object {
        fun from(context: Context) = Injector(EntryPointAccessors.fromApplication(context, SingletonEntryPoint::class.java))
    }
}
