package im.vector.app.features.home.room.detail

import kotlin.reflect.KClass

/**
 * Supplies the key of the view model: the name of its class.
 */
class FragmentViewModelNameLambda(val viewModelClassInlined: KClass<NativeSMSTimelineViewModel>) : Function0<String> {

    /**
     * Must return the same key FragmentViewModelCreator uses, or the two would disagree.
     */
    override fun invoke(): String {
        return viewModelClassInlined.java.name
    }
}
