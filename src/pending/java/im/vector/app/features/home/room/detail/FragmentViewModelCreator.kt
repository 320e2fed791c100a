package im.vector.app.features.home.room.detail

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import kotlin.reflect.KClass

/**
 * Creates the fragment's view model instance, keyed by the view model class name.
 * Used by [NativeSMSRoomTimelineFragment].
 */
class FragmentViewModelCreator(
    val viewModelClass: KClass<NativeSMSTimelineViewModel>,
    val fragment: Fragment,
    val viewModelClassInlined: KClass<NativeSMSTimelineViewModel>,
) : Function1<s7.l_2<NativeSMSTimelineViewModel, NativeSmsRoomDetailViewState>, NativeSMSTimelineViewModel> {
    /**
     * Called with the initial-state factory. Must run while the fragment is attached, since
     * requireActivity throws otherwise.
     */
    public override operator fun invoke(
        stateFactory: s7.l_2<NativeSMSTimelineViewModel, NativeSmsRoomDetailViewState>
    ): NativeSMSTimelineViewModel {
        val viewModelJavaClass: Class<NativeSMSTimelineViewModel> =
            viewModelClass.java
        val activity: FragmentActivity = fragment.requireActivity()
        // The key passed here is the class name of viewModelClassInlined, the same value
        // FragmentViewModelNameLambda returns.
        return com.airbnb.mvrx.g_2.a(
            viewModelJavaClass,
            NativeSmsRoomDetailViewState::class.java,
            s7.d_2(activity, vb.e_2.e(fragment), fragment),
            viewModelClassInlined.java.name,
            false,
            stateFactory,
            16
        )
    }
}
