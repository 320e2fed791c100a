/*
 * Builds a Mavericks view model whose state is ServerBackupStatusViewState, exposed as a
 * no-argument function object. Invoking it asks MavericksViewModelProvider for viewModelClass in
 * an activity view model context, keyed by the Java name of inlinedViewModelClass.
 */
@file:OptIn(InternalMavericksApi::class)

package im.vector.app.features.home

import androidx.activity.ComponentActivity
import com.airbnb.mvrx.ActivityViewModelContext
import com.airbnb.mvrx.InternalMavericksApi
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelProvider
import im.vector.app.features.workers.signout.ServerBackupStatusViewState
import kotlin.reflect.KClass

/** Creates the view model for [activity], using the arguments from its intent. */
class HomeActivityViewModelDefault4(
    private val viewModelClass: KClass<*>,
    private val activity: ComponentActivity,
    private val inlinedViewModelClass: KClass<*>,
) : () -> MavericksViewModel<*> {

    /**
     * The intent's "mavericks:arg" extra is passed as the context argument, or null if the intent
     * carries no extras. Factories built with the same inlined class produce the same key.
     */
    override fun invoke() =
        viewModelClass.java.let { viewModelClass ->
            MavericksViewModelProvider.get(
                viewModelClass = viewModelClass as Class<MavericksViewModel<ServerBackupStatusViewState>>,
                stateClass = ServerBackupStatusViewState::class.java,
                viewModelContext = ActivityViewModelContext(activity, activity.intent.extras?.get("mavericks:arg")),
                key = inlinedViewModelClass.java.name,
            )
        }
}
