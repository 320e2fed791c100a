/*
 * Produces a string from the supplied view model class, namely its fully qualified JVM name.
 */
package im.vector.app.features.home

import com.airbnb.mvrx.MavericksViewModel
import kotlin.reflect.KClass

class SpaceListViewModelKeyName(private val inlinedViewModelClass: KClass<out MavericksViewModel<*>>) : () -> String {
override fun invoke(): String = inlinedViewModelClass.java.name
}
