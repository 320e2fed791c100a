/*
 * Builds a Mavericks view model whose state is app.chat.ui.EmptyState, used here as
 * SharedViewState, wrapped as a no-argument function object. Each call hands viewModelClass to
 * MavericksViewModelProvider in an activity context, keyed by the inlined class's name.
 */
@file:OptIn(InternalMavericksApi::class)

package im.vector.app.features.home

import androidx.activity.ComponentActivity
import com.airbnb.mvrx.ActivityViewModelContext
import com.airbnb.mvrx.InternalMavericksApi
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelProvider
import kotlin.reflect.KClass
import app.chat.ui.EmptyState as SharedViewState

/** Creates the view model for [activity], using the arguments from its intent. */
class HomeActivityViewModelDefault2(
    private val viewModelClass: KClass<*>,
    private val activity: ComponentActivity,
    private val inlinedViewModelClass: KClass<*>,
) : () -> MavericksViewModel<*> {

    /**
     * The argument comes from the intent's "mavericks:arg" extra, or is null without extras. The
     * same inlined class always yields the same key.
     */
    override fun invoke() =
        viewModelClass.java.let { viewModelClass ->
            MavericksViewModelProvider.get(
                viewModelClass = viewModelClass as Class<MavericksViewModel<SharedViewState>>,
                stateClass = SharedViewState::class.java,
                viewModelContext = ActivityViewModelContext(activity, activity.intent.extras?.get("mavericks:arg")),
                key = inlinedViewModelClass.java.name,
            )
        }
}
