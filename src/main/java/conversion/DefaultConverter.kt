package conversion

import javax.inject.Provider

/** The one [Converter], which provides itself to the SDK graph. */
class DefaultConverter : Converter, Provider<Converter> {
    override fun get(): Converter = this

    class InstanceHolder {
        companion object {
            @JvmField
            val INSTANCE = DefaultConverter()
        }
    }
}
