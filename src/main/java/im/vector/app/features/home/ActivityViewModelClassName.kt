/*
 * Supplies a view model's fully qualified JVM class name as a zero-argument string function.
 */
package im.vector.app.features.home

import com.airbnb.mvrx.MavericksViewModel
import kotlin.reflect.KClass

class ActivityViewModelClassName(private val viewModelClass: KClass<out MavericksViewModel<*>>) : () -> String {
override fun invoke(): String = viewModelClass.java.name
}
