/*
 * Casts the producer's result to ViewModelStoreOwner on each call, so a null or another type
 * throws at run time.
 */
package im.vector.app.features.home

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerProducer(private val ownerProducer: () -> Any?) : () -> ViewModelStoreOwner {
override fun invoke(): ViewModelStoreOwner = ownerProducer.invoke() as ViewModelStoreOwner
}
