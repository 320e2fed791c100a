/*
 * Resolves the fragment's NativeSMSTimelineViewModel through Mavericks when given a state factory.
 * It gathers the view model class, the hosting activity and the fragment's arguments into a
 * FragmentViewModelContext. It stores the instance under the class name, the same key that
 * FragmentViewModelNameLambda supplies, so a later lookup finds the same instance.
 */
package im.vector.app.features.home.room.detail

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import kotlin.reflect.KClass
import com.airbnb.mvrx.MavericksStateFactory
import com.airbnb.mvrx.MavericksViewModelProvider
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx._fragmentArgsProvider

/**
 * Creates the fragment's view model instance, keyed by the view model class name.
 * Used by [NativeSMSRoomTimelineFragment].
 */
class FragmentViewModelCreator(
    val viewModelClass: KClass<NativeSMSTimelineViewModel>,
    val fragment: Fragment,
    val viewModelClassInlined: KClass<NativeSMSTimelineViewModel>,
) : Function1<MavericksStateFactory<NativeSMSTimelineViewModel, NativeSmsRoomDetailViewState>, NativeSMSTimelineViewModel> {
    public override operator fun invoke(
        stateFactory: MavericksStateFactory<NativeSMSTimelineViewModel, NativeSmsRoomDetailViewState>
    ): NativeSMSTimelineViewModel {
        val viewModelJavaClass: Class<NativeSMSTimelineViewModel> =
            viewModelClass.java
        // requireActivity throws if the fragment is not attached, so this must only be invoked
        // while the fragment has an activity.
        val activity: FragmentActivity = fragment.requireActivity()
        // The false argument is the existing-view-model flag, and stateFactory builds the initial
        // state if no instance is stored under this key yet.
        return MavericksViewModelProvider.get(
            viewModelJavaClass,
            NativeSmsRoomDetailViewState::class.java,
            FragmentViewModelContext(activity, fragment._fragmentArgsProvider(), fragment),
            viewModelClassInlined.java.name,
            false,
            stateFactory
        )
    }
}
