package statemapping

import javax.inject.Provider

/** The one [StateMapper], which provides itself to the SDK graph. */
class DefaultStateMapper : StateMapper, Provider<StateMapper> {
    override fun get(): StateMapper = this

    class InstanceHolder {
        companion object {
            @JvmField
            val INSTANCE = DefaultStateMapper()
        }
    }
}
