package app.di4

import android.content.Context
import javax.inject.Provider

/**
 * The session graph (the implementation of [SdkComponent]) as its factories name it: only the providers they take by
 * type are written. The build's session is made by hand in `DefaultSessionManager`.
 */
object SessionComponent {
    /** The application's context, for the session's services. */
    class ContextProvider(private val context: Context) : Provider<Context> {
        override fun get(): Context = context
    }
}
