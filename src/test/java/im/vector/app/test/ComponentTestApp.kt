package im.vector.app.test

import android.app.Application
import dagger.hilt.internal.GeneratedComponentManager

/** Application whose component is [component]: the test's object that implements the receivers' and services' injectors as the app's graph does. */
class ComponentTestApp : Application(), GeneratedComponentManager<Any> {
    var component: Any = Unit

    override fun generatedComponent(): Any = component
}
