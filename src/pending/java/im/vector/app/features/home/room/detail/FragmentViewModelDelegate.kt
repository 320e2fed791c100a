/*
 * Builds the lazy view-model delegate for a Fragment property declared with "by". It gives
 * Mavericks the view model class, the state class, a key taken from the class name, the
 * existing-view-model flag and a provider function, such as FragmentViewModelCreator.
 */
package im.vector.app.features.home.room.detail

import androidx.fragment.app.Fragment
import kotlin.reflect.KClass
import kotlin.reflect.KProperty
import com.airbnb.mvrx.MavericksStateFactory
import com.airbnb.mvrx.MavericksDelegateProvider
import com.airbnb.mvrx.Mavericks

/**
 * Creates delegates for properties that are lazily initialised with a view model instance.
 * Used by [NativeSMSRoomTimelineFragment].
 */
class FragmentViewModelDelegate(
    val viewModelClass: KClass<NativeSMSTimelineViewModel>,
    val existingViewModel: Boolean,
    val viewModelProvider: Function1<MavericksStateFactory<NativeSMSTimelineViewModel, NativeSmsRoomDetailViewState>, NativeSMSTimelineViewModel>,
    val viewModelClassInlined: KClass<NativeSMSTimelineViewModel>,
) : MavericksDelegateProvider<Fragment, NativeSMSTimelineViewModel>() {

    /**
     * Kotlin calls this once for each delegated property, and the returned Lazy resolves the view
     * model only when the property is first read.
     */
    public override operator fun provideDelegate(thisRef: Fragment, property: KProperty<*>): Lazy<NativeSMSTimelineViewModel> {
        return Mavericks.viewModelDelegateFactory.createLazyViewModel(
            thisRef,
            property,
            viewModelClass,
            FragmentViewModelNameLambda(viewModelClassInlined),
            NativeSmsRoomDetailViewState::class,
            existingViewModel,
            viewModelProvider
        )
    }
}
