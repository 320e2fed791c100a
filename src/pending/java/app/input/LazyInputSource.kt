/*
 * Implements InputSource by holding an InputType in mutable state; sourceValue reads its current
 * Int.
 */
package app.input

import state.MutableValue
import stateutil.CoroutineUtils

class LazyInputSource(initialValue: Int, val predicate: ((InputType) -> Boolean)) : InputSource {

    val source: MutableValue<InputType> = CoroutineUtils.stateOf(InputType(initialValue))

    override val sourceValue: Int
        get() = source.value.value

}
