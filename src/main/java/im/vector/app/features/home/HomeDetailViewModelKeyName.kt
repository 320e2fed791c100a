/*
 * Returns the view model class's fully qualified JVM name each time it is invoked.
 */
package im.vector.app.features.home

import com.airbnb.mvrx.MavericksViewModel
import kotlin.reflect.KClass

class HomeDetailViewModelKeyName(private val inlinedViewModelClass: KClass<out MavericksViewModel<*>>) : () -> String {
override fun invoke(): String = inlinedViewModelClass.java.name
}
